/*
 * Shows one class. The class id from the extras is used to load its data, which fills the subject,
 * date range, lesson count, grade plus class name, teacher and student list. mData is shared with
 * the student adapter and refilled in place on each load. Tapping a student opens
 * MembDetailActivity with that student's IM value, and the QR row shows a QR code of "course:"
 * plus the class id. The teacher row opens TeacherActivity with the teacherId saved by the last
 * successful load.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.ClassDetailDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.dialog.QrDialog;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.TeacherActivity;
import cn.melbelia.ttx_student.ui.mine.Adapter.StudentAdapter;

import com.google.zxing.WriterException;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程 班级详情
 */

public class ClassDetailActivity extends NimBaseActivity {
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.tv_start_end)
    TextView mTvStartEnd;
    @BindView(R.id.tv_class_num)
    TextView mTvClassNum;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_qrcode)
    LinearLayout mLlQrcode;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * The adapter holds this same list, so it must be cleared and refilled rather than replaced,
     * or the adapter would keep showing the old data.
     */
    private List<ClassDetailDto.StudentsBean> mData = new ArrayList<>();
    StudentAdapter mStudentAdapter;
    /**
     * Start as "" but are overwritten by the extras in onGetBundle.
     */
    private String id = "";
    private String classname = "";
    /**
     * Stays null until a load succeeds, so tapping the teacher row before then passes a null id.
     */
    private String teacherId;

    @Override
    protected int getViewId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id");
        classname = bundle.getString("classname");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title comes from the extras, so it shows before the network data arrives.
        setTitle(classname);

        mStudentAdapter = new StudentAdapter(mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mStudentAdapter);
        //item点击跳转 传IM  获取 详情
        mStudentAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mData directly, which matches the rows because the adapter
                // shows this same list.
                bundle.putString("im", mData.get(position).getIm());
                startActivity(bundle, MembDetailActivity.class);
            }
        });
        // Runs after the adapter is attached, so the success callback's notifyDataSetChanged
        // reaches the list.
        getData();
    }

    private void getData() {
        showLoading();
        Api.MINEAPI.classMember(id).enqueue(new CallBack<ClassDetailDto>() {
            @Override
            public void success(ClassDetailDto dto) {
                dismissLoading();
                mTvSub.setText(dto.getSubjectName());
                // Keeps the first ten characters of each time string; a string shorter than ten
                // throws StringIndexOutOfBoundsException.
                mTvStartEnd.setText(dto.getStartTime().substring(0, 10) + " - " + dto.getEndTime().substring(0, 10));
                mTvClassNum.setText(dto.getCourseHour() + "节课");
                String gradeName = "";
                // Grade codes "1" to "12" map to primary grades one to six, then junior years 初一
                // to 初三 and senior years 高一 to 高三. Any other code leaves gradeName empty, so the
                // class name follows two spaces. getGrade must be non-null.
                if (dto.getGrade().equals("1")) {
                    gradeName = "一年级";
                } else if (dto.getGrade().equals("2")) {
                    gradeName = "二年级";
                } else if (dto.getGrade().equals("3")) {
                    gradeName = "三年级";
                } else if (dto.getGrade().equals("4")) {
                    gradeName = "四年级";
                } else if (dto.getGrade().equals("5")) {
                    gradeName = "五年级";
                } else if (dto.getGrade().equals("6")) {
                    gradeName = "六年级";
                } else if (dto.getGrade().equals("7")) {
                    gradeName = "初一";
                } else if (dto.getGrade().equals("8")) {
                    gradeName = "初二";
                } else if (dto.getGrade().equals("9")) {
                    gradeName = "初三";
                } else if (dto.getGrade().equals("10")) {
                    gradeName = "高一";
                } else if (dto.getGrade().equals("11")) {
                    gradeName = "高二";
                } else if (dto.getGrade().equals("12")) {
                    gradeName = "高三";
                }
                mTvName.setText(gradeName + "  " + dto.getName());
                mTvTeacherName.setText(dto.getTeacherName());
                GlideUtil.loadPicture(dto.getTeacherAvatar(), mIvAvatar, R.mipmap.img01_default);
                // Clear, add and notify, in that order, so the adapter redraws from the new
                // contents of the shared list.
                mData.clear();
                mData.addAll(dto.getStudents());
                mStudentAdapter.notifyDataSetChanged();
                // Saved for the teacher row's click handler.
                teacherId = dto.getTeacherId();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissLoading();
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }

    @OnClick({R.id.ll_qrcode, R.id.ll_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qrcode:
                try {
                    // The QR content is "course:" plus the class id, and 1600 is the size passed
                    // to the encoder. If encoding throws WriterException, the stack trace is
                    // printed and no dialog appears.
                    Bitmap qrcode = EncodingHandler.createQRCode("course:" + id, 1600);
                    new QrDialog(this, qrcode).show();
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_teacher:
                Bundle bundle = new Bundle();
                // teacherId comes from the last successful getData and may still be null.
                bundle.putString("id", teacherId);
                startActivity(bundle, TeacherActivity.class);
                break;

        }
    }
}
