/*
 * Runs a teacher search for a keyword and lists the results. onGetBundle takes the "keyword"
 * extra, and init shows it in the search box and issues the first request through getData. Later
 * searches from the box or the search icon call getData again with the new text; unlike
 * SearchActivity, they write no history. getData refills mData, the list the adapter was built
 * with, and update switches between the no-result and result panels. Tapping a row opens
 * TeacherActivity with that teacher's id.
 */
package cn.melbelia.ttx_student.ui.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.TeacherDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.adapter.SearchResultAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends NimBaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rl_search)
    LinearLayout mRlSearch;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.ll_no)
    LinearLayout mLlNo;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_have)
    LinearLayout mLlHave;
    SearchResultAdapter mSearchResultAdapter;
    /**
     * Set from the extras, then overwritten by each search typed on this screen.
     */
    private String keyword;
    /**
     * Shared with mSearchResultAdapter and refilled in place, so the adapter sees the new results.
     */
    private List<TeacherDto> mData = new ArrayList<>();
    @Override
    protected int getViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        keyword = bundle.getString("keyword");
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mEtSearch.setText(keyword);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same key test as in SearchActivity: IME send or done, or a hardware Enter
                // key-down, where event is null for IME actions.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE || ((null != event) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
                    keyword = mEtSearch.getText().toString().trim();
                    if (keyword.equals("")) {
                        showToast("查询关键词不能为空");
                    }else {
                        getData();
                    }

                }
                return false;
            }
        });
        // mOnItemListener is already set here, because field initializers run when the activity
        // object is constructed, before init.
        mSearchResultAdapter = new SearchResultAdapter(mData);
        mSearchResultAdapter.setOnItemClickListener(mOnItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mSearchResultAdapter);
        // The first search uses the keyword passed in, without the empty check that typed input
        // gets.
        getData();
    }


    private OnItemListener mOnItemListener = new OnItemListener() {
        @Override
        public void onItem(View itemView, int position) {
            Bundle bundle = new Bundle();
            // position indexes mData, which matches the adapter rows because both use the same
            // list.
            bundle.putString("id", mData.get(position).getId());
            startActivity(bundle,TeacherActivity.class);
        }
    };

    private void getData() {
        // Both callbacks dismiss the loader, so it does not stay on screen after a response or an
        // error.
        showLoading();
        Api.COURSEAPI.searchTeacher(keyword).enqueue(new CallBack<List<TeacherDto>>() {
            @Override
            public void success(List<TeacherDto> teacherDtos) {
                dismissLoading();
                // New results replace the old list entirely instead of being appended.
                mData.clear();
                mData.addAll(teacherDtos);
                mSearchResultAdapter.notifyDataSetChanged();
                update();
            }

            @Override
            public void fail(String errorCode, String message) {
                dismissLoading();
                // On failure, mData and the panels keep showing the previous results.
                showErrorMsg(errorCode, message);

            }
        });
    }
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                keyword = mEtSearch.getText().toString().trim();
                if (keyword.equals("")) {
                    showToast("查询关键词不能为空");
                } else {

                    getData();

                }
                break;
            case R.id.tv_cancle:
                finish();

                break;
        }
    }
    /**
     * Called only after a successful load; an empty result shows the no-result panel and hides the
     * list panel.
     */
    public void update(){
        if (mData.size()==0){
            mLlNo.setVisibility(View.VISIBLE);
            mLlHave.setVisibility(View.GONE);
        }else {
            mLlNo.setVisibility(View.GONE);
            mLlHave.setVisibility(View.VISIBLE);
        }
    }
}
