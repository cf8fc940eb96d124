/*
 * Lists the classes of the current session and opens a team chat for the one tapped. init builds
 * the adapter over mData, and every onResume refetches the list with Http.sessionId, refilling
 * mData in place. A tap stores the class id and name in static fields and then starts the team
 * session with a customization whose single options button reads those statics when pressed,
 * opening ClassDetailActivity with them as extras.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.ClassDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.mine.Adapter.MyClassAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;

import java.util.ArrayList;
import java.util.List;

public class MyClassActivity extends NimBaseActivity {


    @BindView(R.id.ll_no)
    LinearLayout mLlNo;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_have)
    LinearLayout mLlHave;
    MyClassAdapter mClassAdapter;

    /**
     * Static so the static options button can read them; they hold the last tapped class and stay
     * empty strings until the first tap.
     */
    private static String id = "";
    private static String classname = "";


    private List<ClassDto> mData = new ArrayList<>();
    private OnItemListener mOnItemListener = new OnItemListener() {
        @Override
        public void onItem(View v, int position) {
            // Set before startTeamSession so the button in the session that opens next shows
            // detail for this class.
            id = mData.get(position).getId();
            classname = mData.get(position).getClassName();
            NimUIKit.startTeamSession(MyClassActivity.this, mData.get(position).getGroupId(), MyClassActivity.getTeamCustomization(), null);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        showLoading();
        // success uses mClassAdapter, so init must have created it before the first resume.
        Api.MINEAPI.myClass(Http.sessionId).enqueue(new CallBack<List<ClassDto>>() {
            @Override
            public void success(List<ClassDto> list) {
                dismissLoading();
                // Cleared and refilled rather than reassigned, because the adapter was built over
                // this same list object.
                mData.clear();
                mData.addAll(list);
                mClassAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissLoading();
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected void onGetBundle(@Nullable Bundle bundle) {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setTitle("我的班级");

        mClassAdapter = new MyClassAdapter(mData);
        mClassAdapter.setOnItemClickListener(mOnItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mClassAdapter);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_class;
    }

    /**
     * A fresh customization per tap; its buttons list is cleared so the only button is the "more"
     * one added below.
     */
    private static SessionCustomization getTeamCustomization() {
        SessionCustomization teamCustomization = new DefaultTeamSessionCustomization();
        SessionCustomization.OptionsButton more = new SessionCustomization.OptionsButton() {

            @Override
            public void onClick(Context context, View view, String account) {

                // id and classname are read at press time, not when the button was built, so they
                // reflect the most recent tap.
                Intent intent = new Intent(context, ClassDetailActivity.class);
                LogUtil.e("-------------------------classIs:" + id);
                intent.putExtra("id", id);
                intent.putExtra("classname", classname);
                context.startActivity(intent);
            }
        };
        more.iconId = R.mipmap.ic_more;
        teamCustomization.buttons.clear();
        teamCustomization.buttons.add(more);
        return teamCustomization;
    }
}
