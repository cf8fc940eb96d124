/*
 * Lists activity articles fetched from the course API and opens the detail screen when one is
 * tapped. init builds the adapter over the shared list mData. Each onResume fetches again,
 * replacing the list contents in place and notifying the adapter. A tap passes the tapped item's
 * id to ActionDetailActivity under the key "id".
 */
package cn.melbelia.ttx_student.ui.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.ActDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.adapter.ActionAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;

import java.util.ArrayList;
import java.util.List;

public class ActionActivity extends NimBaseActivity {


    ActionAdapter mActionAdapter;
    @BindView(R.id.ll_no)
    LinearLayout mLlNo;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_have)
    LinearLayout mLlHave;

    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    private List<ActDto> mData = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, including when returning from the detail screen.
        getData();
    }

    private void getData() {
        showLoading();
        // The three arguments are fixed strings, so the same single request is sent each time and
        // no further page is fetched.
        Api.COURSEAPI.articleList("1", "1", "999").enqueue(new CallBack<List<ActDto>>() {
            @Override
            public void success(List<ActDto> dtos) {
                dismissLoading();
                // Clearing before addAll makes a refetch replace the rows rather than append
                // duplicates.
                mData.clear();
                mData.addAll(dtos);
                mActionAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code,msg);
            }
        });
    }
    @Override
    protected void init(Bundle bundle) {

        setTitle("活动列表");
        // The success callback dereferences mActionAdapter, so the adapter has to exist before any
        // response arrives.
        mActionAdapter = new ActionAdapter(mData);
        mActionAdapter.setOnItemClickListener(mOnItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mActionAdapter);

    }

    private OnItemListener mOnItemListener = new OnItemListener() {
        @Override
        public void onItem(View view, int position) {
            Bundle bundle = new Bundle();
            // position indexes mData, which is the list the adapter displays.
            bundle.putString("id",mData.get(position).getId());
            startActivity(bundle,ActionDetailActivity.class);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_action;
    }
}
