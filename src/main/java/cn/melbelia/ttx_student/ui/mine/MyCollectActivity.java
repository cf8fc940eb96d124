/*
 * Shows the current session's saved courses and opens the matching course detail screen when one
 * is tapped. init builds the adapter over mData; every onResume refetches the list and refills
 * mData in place, so the adapter sees the new entries after notifyDataSetChanged.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.MyCollectDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.CourseDetailClassActivity;
import cn.melbelia.ttx_student.ui.mine.Adapter.CollectAdapter;
import cn.melbelia.ttx_student.ui.onetoone.CourseDetailOneActivity;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.Http;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends NimBaseActivity {


    @BindView(R.id.rv)
    RecyclerView mRv;
    CollectAdapter mCollectAdapter;

    private List<MyCollectDto> mData = new ArrayList<>();
    private OnItemListener mOnItemListener = new OnItemListener() {
        @Override
        public void onItem(View v, int position) {

            // Type "0" opens CourseDetailClassActivity; any other value opens
            // CourseDetailOneActivity. Both receive only the item's id under key "id".
            if (mData.get(position).getType().equals("0")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mData.get(position).getId());
                startActivity(bundle, CourseDetailClassActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", mData.get(position).getId());
                startActivity(bundle, CourseDetailOneActivity.class);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * The loading indicator is dismissed on both outcomes; on failure mData is left untouched, so
     * the previously shown list stays on screen.
     */
    private void getData() {
        showLoading();
        Api.MINEAPI.myCollect(Http.sessionId).enqueue(new CallBack<List<MyCollectDto>>() {
            @Override
            public void success(List<MyCollectDto> list) {
                dismissLoading();
                // Clear then addAll keeps the list object the adapter holds; reassigning mData
                // would leave the adapter showing the old list.
                mData.clear();
                mData.addAll(list);
                mCollectAdapter.notifyDataSetChanged();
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
        setTitle("我的收藏");

        // Must run before the first onResume, since getData's success callback refreshes this
        // adapter.
        mCollectAdapter = new CollectAdapter(mData);
        mCollectAdapter.setOnItemClickListener(mOnItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mCollectAdapter);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_collect;
    }
}
