/*
 * Shows one teacher's profile, namely sex, birth date, city and introduction text. getInstances
 * puts the teacher id in the arguments under "para", and init reads it into teacherId. Each
 * onResume calls teacherView with that id, fills the four TextViews on success, or shows the error
 * code and message on failure.
 */
package cn.melbelia.ttx_student.ui.course;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.TeacherDataDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.utils.LogUtil;

public class IntroductionFrafment extends BaseFragment {
    public static IntroductionFrafment getInstances(String teacherId) {
        IntroductionFrafment fragment = new IntroductionFrafment();
        Bundle bundle = new Bundle();
        bundle.putString("para",teacherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_brithday)
    TextView mTvBrithday;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    /**
     * Stays null when the fragment has no arguments, and is then sent to teacherView as is.
     */
    String teacherId;
    @Override
    protected int getViewId() {
        return R.layout.fragment_introduction;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getArguments()!=null){
            teacherId=getArguments().getString("para");
        }
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested again on each resume rather than once, so every return to this
        // screen reloads it.
        getData();
    }

    private void getData() {
        LogUtil.e("--------------IntroductionFrafment:teacherId:"+teacherId);
        showLoading();
        Api.COURSEAPI.teacherView(teacherId).enqueue(new CallBack<TeacherDataDto>() {
            @Override
            public void success(TeacherDataDto dto) {
                dismissLoading();
                // A sex value of "0" shows 男, and any other value shows 女.
                if (dto.getSex().equals("0")){
                    mTvSex.setText("男");
                }else {
                    mTvSex.setText("女");
                }
                // The remaining three fields are copied from the response into their TextViews
                // unchanged.
                mTvBrithday.setText(dto.getBirthTime());
                mTvCity.setText(dto.getAreaName());
                mTvIntroduction.setText(dto.getintroduce());

            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code,msg);
            }
        });


    }
}
