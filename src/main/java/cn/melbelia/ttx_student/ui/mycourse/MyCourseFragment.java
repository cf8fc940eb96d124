/*
 * Shows the student's courses in a RecyclerView that can be filtered by four status tabs and
 * loaded page by page through pull-to-refresh. A tab tap, a pull-down and onResume all set
 * mPageNum to 1; a pull-up increments it. Each then calls getData with the current status filter.
 * The success callback replaces mData on page 1, appends to it on later pages, and refreshes the
 * adapter. It also toggles between the list and an empty view. Item taps open a detail activity
 * chosen by the course type, and a tap on an item's inner view opens a chat with that course's
 * teacher.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.MyCourse;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.mycourse.adapter.MyCourseAdapter;

import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.ItemAccurateClickListener;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.LogUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.ref_layout)
    RefreshLayout mRefLayout;
    @BindView(R.id.tv01)
    TextView mTv01;
    @BindView(R.id.tv02)
    TextView mTv02;
    @BindView(R.id.tv03)
    TextView mTv03;
    @BindView(R.id.tv04)
    TextView mTv04;
    private MyCourseAdapter mAdapter;
    /**
     * One-based page number. It is reset to 1 on pull-down and on a tab tap, and incremented on
     * pull-up, and the result handler relies on it to choose between replacing and appending.
     */
    private int mPageNum = 1;


    @Override
    protected int getViewId() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    /**
     * Course status filter sent with every request: an empty string for tv01, and "0", "1" or "2"
     * for tv02 to tv04. It is kept between reloads so that pull-down, pull-up and onResume reuse
     * the last tab's filter.
     */
    private String status = "";

    /**
     * Single list read by the adapter and by both click listeners. It is only cleared or appended
     * to, never reassigned, and notifyDataSetChanged follows each change.
     */
    private List<MyCourse> mData = new ArrayList<MyCourse>();

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new MyCourseAdapter(mData);
        mAdapter.setOnItemClickListener(onItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter);
        // BOTH enables the pull-down (reload) and pull-up (next page) callbacks below.
        mRefLayout.setDirection(RefreshLayoutDirection.BOTH);
        mRefLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                mPageNum = 1;
                getData(status);
            }

            @Override
            public void onPullUpToRefresh() {
                mPageNum++;
                getData(status);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment with the current filter, from page 1, so pages
        // pulled up before are not appended twice.
        mPageNum = 1;
        getData(status);
    }

    /**
     * Highlights the tapped tab, greys the other three, stores its status and reloads from page 1.
     * For example, tapping tv03 sets status to "1" and requests page 1 with that filter.
     */
    @OnClick({R.id.tv01, R.id.tv02, R.id.tv03, R.id.tv04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv01:
                mTv01.setTextColor(Color.parseColor("#12A2ED"));
                mTv02.setTextColor(Color.parseColor("#222222"));
                mTv03.setTextColor(Color.parseColor("#222222"));
                mTv04.setTextColor(Color.parseColor("#222222"));
                status = "";
                break;
            case R.id.tv02:
                mTv02.setTextColor(Color.parseColor("#12A2ED"));
                mTv01.setTextColor(Color.parseColor("#222222"));
                mTv03.setTextColor(Color.parseColor("#222222"));
                mTv04.setTextColor(Color.parseColor("#222222"));
                status = "0";
                break;
            case R.id.tv03:
                mTv03.setTextColor(Color.parseColor("#12A2ED"));
                mTv02.setTextColor(Color.parseColor("#222222"));
                mTv01.setTextColor(Color.parseColor("#222222"));
                mTv04.setTextColor(Color.parseColor("#222222"));
                status = "1";
                break;
            case R.id.tv04:
                mTv04.setTextColor(Color.parseColor("#12A2ED"));
                mTv02.setTextColor(Color.parseColor("#222222"));
                mTv03.setTextColor(Color.parseColor("#222222"));
                mTv01.setTextColor(Color.parseColor("#222222"));
                status = "2";
                break;
        }
        mPageNum = 1;
        getData(status);
    }

    /**
     * 获取数据
     */
    private void getData(String courseStatus) {
        LogUtil.e("-----------------------------------courseStatus:" + courseStatus);
        showLoading();
        // The page number and size go to the request as strings.
        Api.MYCOURSEAPI.myCourseList(mPageNum + "", "999", courseStatus).enqueue(new CallBack<List<MyCourse>>() {
            @Override
            public void success(List<MyCourse> myCourses) {
                dismissLoading();
                // The refresh indicator is stopped here whether the load came from a gesture or
                // from a tab tap or onResume.
                if (mRefLayout.isRefreshing()) {
                    mRefLayout.setRefreshing(false);
                }
                // Page 1 replaces the list and later pages append to it. For example, after a
                // pull-up mPageNum is 2, so the new courses are added after the existing ones.
                if (mPageNum == 1) {
                    mData.clear();
                }
                mData.addAll(myCourses);
                mAdapter.notifyDataSetChanged();
                //去聊天
                mAdapter.setAccurateClickListener(new ItemAccurateClickListener() {
                    @Override
                    public void onItemClick(int viewId, int position) {
                        Utils.tryStartP2PChatting(getActivity(), mData.get(position).getTeacherIm(), mData.get(position).getTeacherName());
                    }
                });
                // Checked after merging, so an empty later page still shows the list when earlier
                // pages had items.
                if (mData.size() == 0) {
                    showEmpty(true);
                } else {
                    showEmpty(false);
                }
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                dismissLoading();
                if (mRefLayout.isRefreshing()) {
                    mRefLayout.setRefreshing(false);
                }
                showErrorMsg(errorCode, errorMessage);
            }
        });
    }

    /**
     * Keeps exactly one of the list and the empty placeholder visible.
     */
    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            mRv.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }

    }

    private OnItemListener onItemListener = new OnItemListener() {
        @Override
        public void onItem(View v, int position) {
            // A type of "0" opens MyCourseDetailActivity, and any other type opens
            // MyOneToOneDetailActivity. Both receive the course id under the key "id".
            if (mData.get(position).getType().equals("0")) {

                //跳转到课程详情
                Bundle bundle = new Bundle();
                bundle.putString("id", mData.get(position).getId());
                startActivity(bundle, MyCourseDetailActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", mData.get(position).getId());
                startActivity(bundle, MyOneToOneDetailActivity.class);
            }
        }
    };


}
