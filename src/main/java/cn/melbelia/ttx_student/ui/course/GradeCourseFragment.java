/*
 * Shows one teacher's courses in a vertical list and opens the detail screen for a tapped course.
 * getInstances stores the teacher id under "para", and init reads it back, wraps mData in the
 * adapter and sets up the RecyclerView. Each onResume then requests teacherCourse for that id and
 * refills mData in place before notifying the adapter.
 */
package cn.melbelia.ttx_student.ui.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.TeacherClassCourseDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.course.adapter.GradeCourseAdapter;

import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GradeCourseFragment extends BaseFragment {

    /**
     * This one list instance is shared by the adapter and the click listener, so it is cleared and
     * refilled rather than reassigned, and item positions index straight into it.
     */
    private List<TeacherClassCourseDto.CourseBean> mData=new ArrayList<>();
    GradeCourseAdapter mGradeCourseAdapter;
    private String teacherId;

    public static GradeCourseFragment getInstances(String teacherId) {
        GradeCourseFragment fragment = new GradeCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("para",teacherId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.rv)
    RecyclerView mRv;
    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume, so coming back from the detail screen reloads
        // it.
        getData();
    }

    private void getData() {
        LogUtil.e("--------------------GradeCourseFragment:teacherId:"+teacherId);
        showLoading();
        Api.COURSEAPI.teacherCourse(teacherId).enqueue(new CallBack<TeacherClassCourseDto>() {
            @Override
            public void success(TeacherClassCourseDto dto) {
                dismissLoading();
                // A successful response replaces the old contents completely; an empty course list
                // leaves the list empty.
                mData.clear();
                mData.addAll(dto.getCourse());
                mGradeCourseAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                // On failure only the loading view is dismissed, and the previously shown courses
                // stay in mData.
                showErrorMsg(code,msg);
            }
        });


    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_gradecourse;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without arguments teacherId stays null and is passed to the request as is.
        if (getArguments()!=null){
            teacherId=getArguments().getString("para");
        }

        mGradeCourseAdapter = new GradeCourseAdapter(mData);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mGradeCourseAdapter);

        mGradeCourseAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle=new Bundle();
                // The tapped position is looked up in mData, and that course's id is sent to
                // CourseDetailClassActivity under the key "id".
                bundle.putString("id",mData.get(position).getId());
                startActivity(bundle,CourseDetailClassActivity.class);
            }
        });
    }
}
