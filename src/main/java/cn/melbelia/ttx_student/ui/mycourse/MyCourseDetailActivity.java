/*
 * Shows one enrolled course: each resume fetches the course detail, fills the header views and the
 * image strip, and reloads the lesson list behind the RecyclerView. Tapping a lesson branches on
 * its status: it opens a live chat room, requests a replay video, or does nothing. The loaded
 * response, course name, teacher id and first lesson's course id are kept in fields for later use
 * by sharing, the teacher and class links, and the evaluate button. None of those paths has data
 * until getData has succeeded once. The course id, name and class id are static, so the
 * team-session button built in getTeamCustomization reads whatever the latest load stored.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.CourseContentDto;
import cn.melbelia.ttx_student.Dto.MyClassCourseDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.TeacherActivity;
import cn.melbelia.ttx_student.ui.mine.ClassDetailActivity;
import cn.melbelia.ttx_student.ui.mycourse.adapter.CourseAdapter;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.SimpCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.netease.nim.demo.chatroom.activity.BackChatRoomActivity;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MyCourseDetailActivity extends NimBaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Static, so it outlives this instance and is shared by every open copy of this screen;
     * onGetBundle overwrites it with the extra named id, or an empty string when that extra is
     * absent.
     */
    private static String id;
    @BindView(R.id.btn_evaluate)
    Button mBtnEvaluate;

    /**
     * Set from the course name on each successful load and read both by share and by the
     * team-session button, so it is null before the first load.
     */
    private static String courseName;
    /**
     * Course id of the first lesson from the last load that had lessons; read by the team-session
     * button when it opens the class details.
     */
    private static String classId;
    private static final int PERMISSION_REQUEST_CODE = 10001;
    @BindView(R.id.iv01)
    ImageView mIv01;
    @BindView(R.id.iv02)
    ImageView mIv02;
    @BindView(R.id.iv03)
    ImageView mIv03;


    @Override
    protected int getViewId() {
        return R.layout.activity_my_course_detail;

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Stops the RecyclerView from taking focus when its items are filled in.
        mRv.setFocusable(false);
        setTitle(R.string.course_detail);
        mTvRight.setTextColor(getResources().getColor(R.color.main_text_color));
        mTvRight.setText(R.string.share);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        mTvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The adapter is given the mData list itself, so getData refreshes the list by clearing
        // and refilling that same list and then calling notifyDataSetChanged.
        mAdapter = new CourseAdapter(mData);
        mAdapter.setOnItemClickListener(onItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the evaluation, teacher or chat screens
        // shows fresh course data.
        getData();
    }

    /**
     * Builds a share sheet whose title link and link both point to the share page for the first
     * lesson's course id. The course name is the text and a bundled icon copied to the cache is
     * the image.
     */
    private void share() {
        LogUtil.e("-----------------------courseId;" + id);
        // the share links need a lesson's course id
        if (mData.isEmpty()) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl("http://teacher.course-share.example/share-details.html?courseId=" + mData.get(0).getCourseId());
        LogUtil.e("-----------------------https://www.course-share.example/build/html/share-details.html?courseId=" + mData.get(0).getCourseId());
        oks.setText(courseName);
        // getShareImagePath writes the icon to disk again on every share, before the path is
        // handed to the share sheet.
        oks.setImagePath(getShareImagePath());
        oks.setUrl("http://teacher.course-share.example/share-details.html?courseId=" + mData.get(0).getCourseId());
        // 启动分享GUI
        oks.show(this);

    }

    /**
     * Null until the first load succeeds; both the lesson tap handler and the class link check it
     * before acting.
     */
    private MyClassCourseDto mResponse;
    private List<MyClassCourseDto.ContentsBean> mData = new ArrayList<>();
    /**
     * Empty until a load succeeds, so tapping the teacher row earlier opens TeacherActivity with
     * an empty id.
     */
    private String teachId = "";
    private CourseAdapter mAdapter;
    private Boolean isAppraise = false;
    /**
     * Branches on the tapped lesson's status string. Status 0 is ignored. Status 1 is a live
     * lesson: it opens the chat room with the lesson's room id, pull URL, time and hour only when
     * checkEqual matches the pay record to 2, and otherwise shows a toast. Status 2 requests the
     * replay unless the pay record matches 1. Any other status does nothing.
     */
    private OnItemListener onItemListener = new OnItemListener() {
        @Override
        public void onItem(View itemView, int position) {
            switch (mData.get(position).getStatus()) {
                case "0":
                    break;
                case "1":
                    if (mResponse != null) {
                        if (CheckUtil.checkEqual(mData.get(position).getIsPayRecord(), "2")) {
                            ChatRoomActivity.start(MyCourseDetailActivity.this, mData.get(position).getRoomid(), mData.get(position).getRtmpPullUrl(), mData.get(position).getTime(), mData.get(position).getHour());
                        }else {
                            showToast("您未购买此节课时，请下一节记得观看");
                        }

                    }
                    break;
                case "2":
                    if (!CheckUtil.checkEqual(mData.get(position).getIsPayRecord(), "1")) {
                        rePlay(mData.get(position).getId());
                    }
                    break;
            }
        }
    };
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_sub_detail)
    TextView mTvSubDetail;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.tv_class)
    TextView mTvClass;

    /**
     * Fetches the course by the static id. On success it refreshes every header view, the image
     * strip, the lesson list, the evaluate button and the stored ids from the response. On failure
     * it only closes the loading indicator and shows the error.
     */
    private void getData() {
        showLoading();
        Api.MYCOURSEAPI.MyClassCourseView(id).enqueue(new CallBack<MyClassCourseDto>() {
            @Override
            public void success(MyClassCourseDto response) {
                dismissLoading();
                mResponse = response;
                courseName = response.getName();
                mTvSubject.setText(response.getSubjectName());
                // Grades 1 to 12 map to a fixed label; for example, grade 3 gives the third
                // primary-year label and grade 10 the first senior-year label. Any other value
                // leaves grade empty, so the detail line then starts with the two separating
                // spaces.
                String grade = "";
                if (response.getGrade().equals("1")) {
                    grade = "一年级";
                } else if (response.getGrade().equals("2")) {
                    grade = "二年级";
                } else if (response.getGrade().equals("3")) {
                    grade = "三年级";
                } else if (response.getGrade().equals("4")) {
                    grade = "四年级";
                } else if (response.getGrade().equals("5")) {
                    grade = "五年级";
                } else if (response.getGrade().equals("6")) {
                    grade = "六年级";
                } else if (response.getGrade().equals("7")) {
                    grade = "初一";
                } else if (response.getGrade().equals("8")) {
                    grade = "初二";
                } else if (response.getGrade().equals("9")) {
                    grade = "初三";
                } else if (response.getGrade().equals("10")) {
                    grade = "高一";
                } else if (response.getGrade().equals("11")) {
                    grade = "高二";
                } else if (response.getGrade().equals("12")) {
                    grade = "高三";
                }
                mTvSubDetail.setText(grade + "  " + response.getName());
                mTvData.setText(response.getStartTime() + " - " + response.getEndTime());
                mTvTime.setText(response.getWeek() + "  " + response.getStartTimeHms() + "-" + response.getEndTimeHms());
                // Shown as enrolled count over limit; for example, 12 enrolled with a limit of 30
                // reads 12/30.
                mTvNum.setText("报名人数  " + response.getEnrollNum() + "/" + response.getLimitNum());
                mTvCourse.setText(response.getCourseHour() + "节课");
                GlideUtil.loadPicture(response.getTeacherAvatar(), mIv, R.mipmap.img01_default);
                mTvTeacherName.setText(response.getTeacherName());
                mTvPrice.setText(response.getPrice());
                mTvClass.setText("班级:  " + response.getClassName());
                mTvNotice.setText(response.getNotice());
                // Shows one image view per picture for up to three pictures and hides the rest.
                // When there are more than three pictures no branch matches, so the three views
                // keep whatever the previous load left in them.
                if (response.getImages().size() == 0) {
                    mIv01.setVisibility(View.GONE);
                    mIv02.setVisibility(View.GONE);
                    mIv03.setVisibility(View.GONE);
                } else if (response.getImages().size() == 1) {
                    mIv01.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(response.getImages().get(0).getPath(), mIv01);
                    mIv02.setVisibility(View.GONE);
                    mIv03.setVisibility(View.GONE);
                } else if (response.getImages().size() == 2) {
                    mIv01.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(response.getImages().get(0).getPath(), mIv01);
                    mIv02.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(response.getImages().get(1).getPath(), mIv02);
                    mIv03.setVisibility(View.GONE);
                } else if (response.getImages().size() == 3) {
                    mIv01.setVisibility(View.VISIBLE);
                    mIv02.setVisibility(View.VISIBLE);
                    mIv03.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(response.getImages().get(0).getPath(), mIv01);
                    GlideUtil.loadPicture(response.getImages().get(1).getPath(), mIv02);
                    GlideUtil.loadPicture(response.getImages().get(2).getPath(), mIv03);
                }
                // Clearing first keeps repeated resumes from appending the same lessons to the
                // list again.
                mData.clear();
                mData.addAll(response.getContents());
                mAdapter.notifyDataSetChanged();
                // The evaluate button is visible only when the course status is 2; its label and
                // target are set below either way.
                if (response.getStatus().equals("2")) {
                    mBtnEvaluate.setVisibility(View.VISIBLE);
                } else {
                    mBtnEvaluate.setVisibility(View.GONE);
                }
                // isAppraise picks the screen in onViewClicked: true opens CheckEvaluateActivity,
                // false opens EvaluateActivity.
                if (response.getIsEvaluate().equals("0")) {
                    mBtnEvaluate.setText("查看评价");
                    isAppraise = true;
                } else {
                    mBtnEvaluate.setText("去评价");
                    isAppraise = false;
                }

                teachId = response.getTeacherId();
                // With no lessons, classId keeps whatever an earlier load stored.
                if (!response.getContents().isEmpty()) {
                    classId = response.getContents().get(0).getCourseId();
                }

            }

            @Override
            public void fail(String code, String message) {
                dismissLoading();
                showErrorMsg(code, message);
            }


        });
    }

    /**
     * Fetches the lesson's content by its id and starts the playback chat room with the video URL
     * and the extra data. An empty URL shows a no-replay toast, and a null response does nothing.
     */
    private void rePlay(String courseid) {
        showLoading();
        Api.TASK_API.courseContent(courseid).enqueue(new SimpCallBack<CourseContentDto>(this) {
            @Override
            public void success(CourseContentDto response) {
                if (response != null) {
                    String videoUrl = response.getVideoUrl();
                    if (!TextUtils.isEmpty(videoUrl)) {
                        BackChatRoomActivity.start(MyCourseDetailActivity.this, videoUrl, response.getGzData());
                    } else {
                        showToast("没有回放");
                    }
                }

            }
        });
    }

    /**
     * Bound to three views by the binding class. The teacher row passes teachId. The class row
     * opens the team chat only after a load that returned a group id. The evaluate button passes
     * the course id with the key tyle set to class and picks the target screen from isAppraise.
     */
    @OnClick({R.id.ll_teacher, R.id.ll_class, R.id.btn_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_teacher:
                Bundle bundle = new Bundle();
                bundle.putString("id", teachId);
                startActivity(bundle, TeacherActivity.class);
                break;
            case R.id.ll_class:
                if (mResponse != null && mResponse.getGroupId() != null) {
                    NimUIKit.startTeamSession(this, mResponse.getGroupId(), getTeamCustomization(), null);
                }
                break;
            case R.id.btn_evaluate:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", id);
                bundle1.putString("tyle", "class");
                if (isAppraise) {
                    startActivity(bundle1, CheckEvaluateActivity.class);
                } else {
                    startActivity(bundle1, EvaluateActivity.class);
                }
                break;
        }
    }


    /**
     * Starts from the default team session setup but clears its buttons, leaving only the one
     * added below. That button opens the class details using the static classId and courseName.
     */
    private static SessionCustomization getTeamCustomization() {
        SessionCustomization customization = new DefaultTeamSessionCustomization();

        // 定制按钮和利用按钮点击事件
        SessionCustomization.OptionsButton button = new SessionCustomization.OptionsButton() {
            @Override
            public void onClick(Context context, View view, String sessionId) {
                // classId and courseName are read when the button is clicked, not when it is
                // built, so the values come from the latest load.
                Intent intent = new Intent(context, ClassDetailActivity.class);
                intent.putExtra("id", classId);
                LogUtil.e("-------------------------classIs:" + classId);
                intent.putExtra("classname", courseName);
                context.startActivity(intent);

            }
        };
        button.iconId = R.mipmap.ic_more;
        customization.buttons.clear();
        customization.buttons.add(button);
        return customization;
    }

    /**
     * Decodes the bundled student icon and writes it as a PNG under a fixed file name in the app
     * cache directory, replacing the previous copy each time. A write error is only printed and
     * the path is still returned.
     */
    private String getShareImagePath() {
        String filePath = "";


        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.student);

        String filename = "tubiao.png";
        //获取保存图片的目录
        filePath = getCacheDir().getAbsolutePath();
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
            return "";
        }
        filePath = filePath + "/" + filename;
        file = new File(filePath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }


}
