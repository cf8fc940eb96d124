/*
 * Lists help entries in a RecyclerView and opens the detail screen for the one tapped. init builds
 * the adapter over mData. onResume reloads the list from the server each time the screen comes
 * back. The item listener passes the tapped entry's id to HelpDetailActivity.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.HelpDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.mine.Adapter.HelpCenterAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.Http;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends NimBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Filled in place by getData and indexed by the click listener. It is the list handed to the
     * adapter, so it is never replaced.
     */
    private List<HelpDto> mData = new ArrayList<>();
    HelpCenterAdapter helpCenterAdapter;
    @Override
    protected int getViewId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
    /**
     * Reloading on every resume makes the list reflect the server again after the user returns
     * from a detail page.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
    private void getData() {
        showLoading();
        Api.MINEAPI.helpCentre(Http.sessionId).enqueue(new CallBack<List<HelpDto>>() {
            @Override
            public void success(List<HelpDto> helpDtos) {
                dismissLoading();
                // Clearing before addAll keeps repeated resumes from stacking duplicate entries.
                mData.clear();
                mData.addAll(helpDtos);
                helpCenterAdapter.notifyDataSetChanged();
            }
            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("帮助中心");
        helpCenterAdapter = new HelpCenterAdapter(mData);
        helpCenterAdapter.setOnItemClickListener(mOnItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(helpCenterAdapter);
    }

    private OnItemListener mOnItemListener = new OnItemListener() {
        @Override
        public void onItem(View v, int position) {
            Bundle bundle = new Bundle();
            // position indexes mData, so it must match the adapter's order. The "id" key is the
            // one HelpDetailActivity.onGetBundle reads.
            bundle.putString("id",mData.get(position).getId());
            startActivity(bundle,HelpDetailActivity.class);
        }
    };

}
