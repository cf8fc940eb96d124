/*
 * A fragment that lists evaluations for one teacher. The teacher id arrives as the "para" argument
 * set by getInstances. init reads that argument and attaches an adapter over the shared list
 * mData. Every onResume requests the evaluations, replaces mData's contents with the response's
 * comment list and notifies the adapter.
 */
package cn.melbelia.ttx_student.ui.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.TeacherAppraiseDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.course.adapter.AppraiseAdapter;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;

import java.util.ArrayList;
import java.util.List;

public class AppraiseFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;
    AppraiseAdapter mAppraiseAdapter;

    private List<TeacherAppraiseDto.CommentBean> mData = new ArrayList<>();
    private String teacherId;

    /**
     * Creating the fragment through this factory is what puts the teacher id under "para", the key
     * init reads.
     */
    public static AppraiseFragment getInstances(String tid) {
        AppraiseFragment fragment = new AppraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("para", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        showLoading();
        Api.COURSEAPI.teacherEvaluate(teacherId).enqueue(new CallBack<TeacherAppraiseDto>() {
            @Override
            public void success(TeacherAppraiseDto dto) {
                dismissLoading();
                mData.clear();
                // The comment list from the response replaces the old rows; the clear above
                // prevents duplicates on each resume.
                mData.addAll(dto.getComment());
                mAppraiseAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code,msg);
            }
        });
    }

    @Override
    protected void firstInit(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        // Without arguments, teacherId stays null and the request is still sent with it.
        if (getArguments() != null) {
            teacherId = getArguments().getString("para");

        }
        // The adapter keeps a reference to mData, which getData later refills in place.
        mAppraiseAdapter = new AppraiseAdapter(mData);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAppraiseAdapter);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_appraise;
    }
}
