/*
 * Shows one booked one-to-one course. The id passed in the bundle is fetched again on every
 * onResume through Api.MYCOURSEAPI, and the success callback fills the bound views and stores
 * courseId, courseName and teachId. Those stored fields feed later actions: the share action in
 * the title bar uses courseId and courseName, and the teacher row opens TeacherActivity with
 * teachId, so both read null or empty values until the first response arrives. The status label
 * joins a live room while the record status is "1". The evaluate button is shown only for status
 * "2" and opens either a view screen or a write screen, depending on the evaluate flag.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.text.TextUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.MyOneOnOneCourseDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.TeacherActivity;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.glide.GlideUtil;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @desc： 一对一课程详情
 */
public class MyOneToOneDetailActivity extends NimBaseActivity {
    /**
     * Views assigned by MyOneToOneDetailActivity_ViewBinding from the layout returned by
     * getViewId; they must not be private, because that class writes them directly.
     */
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_sub_detail)
    TextView mTvSubDetail;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_class_tips)
    TextView mTvClassTips;
    @BindView(R.id.iv01)
    ImageView mIv01;
    @BindView(R.id.iv02)
    ImageView mIv02;
    @BindView(R.id.iv03)
    ImageView mIv03;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.btn_evaluate)
    Button mBtnEvaluate;
    /**
     * Course record id from the caller's bundle; it is empty when the key is absent, and it is
     * also passed on to the evaluation screens.
     */
    private String id;

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_one_to_one_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.one_to_one_course_details);
        // mTvRight is the title bar's right-hand text, reused here as the share action.
        mTvRight.setTextColor(getResources().getColor(R.color.main_text_color));
        mTvRight.setText(R.string.share);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        // Reads teachId at tap time, and teachId is only set at the end of a successful load, so a
        // tap before that passes an empty id.
        mLlTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("id", teachId);
                startActivity(b, TeacherActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in init refreshes the status and evaluation state each time
        // the screen returns to the front, for example after the user comes back from writing an
        // evaluation.
        getData();
    }

    /**
     * Filled by getData's success callback and read by share; both stay null until then.
     */
    private String courseId;
    private String courseName;

    /**
     * The title link and the share link are the same URL, built from courseId with type=1.
     */
    private void share() {
        // The course name is the share text and a cached copy of the app icon is the image;
        // getShareImagePath writes that file on the calling thread before the dialog opens.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(getString(R.string.app_name));
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://teacher.example/share-details.html?courseId=" + courseId + "&type=1");
        // text是分享文本
        oks.setText(courseName);
        // imagePath是图片的本地路径
        oks.setImagePath(getShareImagePath());
        // url是分享链接
        oks.setUrl("http://teacher.example/share-details.html?courseId=" + courseId + "&type=1");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Teacher id from the latest response, passed to TeacherActivity; it starts empty rather than
     * null.
     */
    private String teachId = "";

    /**
     * Shows the loading indicator, requests the course view by id, and dismisses the indicator on
     * both success and failure; a failure leaves every view and stored field as it was.
     */
    private void getData() {
        showLoading();
        Api.MYCOURSEAPI.MyOneOnOneCourseView(id).enqueue(new CallBack<MyOneOnOneCourseDto>() {
            @Override
            public void success(final MyOneOnOneCourseDto response) {
                dismissLoading();
                courseId = response.getId();
                courseName = response.getName();
                mTvSubject.setText(response.getSubjectName());
                String grade = "";
                // A grade shorter than two characters is read as one single-digit grade; longer
                // values go to the comma-separated branch, so "10" to "12" as a lone value are
                // handled there, and a single digit outside 1 to 9 leaves grade empty.
                if (response.getGrade().length() < 2) {
                    if (response.getGrade().equals("1")) {
                        grade = grade + "一年级";
                    } else if (response.getGrade().equals("2")) {
                        grade = grade + "二年级";
                    } else if (response.getGrade().equals("3")) {
                        grade = grade + "三年级";
                    } else if (response.getGrade().equals("4")) {
                        grade = grade + "四年级";
                    } else if (response.getGrade().equals("5")) {
                        grade = grade + "五年级";
                    } else if (response.getGrade().equals("6")) {
                        grade = grade + "六年级";
                    } else if (response.getGrade().equals("7")) {
                        grade = grade + "初一";
                    } else if (response.getGrade().equals("8")) {
                        grade = grade + "初二";
                    } else if (response.getGrade().equals("9")) {
                        grade = grade + "初三";
                    } else if (response.getGrade().equals("10")) {
                        grade = grade + "高一";
                    } else if (response.getGrade().equals("11")) {
                        grade = grade + "高二";
                    } else if (response.getGrade().equals("12")) {
                        grade = grade + "高三";
                    }
                    mTvSubDetail.setText(grade + "  " + response.getName());
                } else {
                    // For example "7,8,9" gives three items and builds "初一/初二/初三/", and the
                    // trailing slash is cut below; items outside 1 to 12 add nothing.
                    String[] grades = response.getGrade().split(",");
                    for (int i = 0; i < grades.length; i++) {
                        if (grades[i].equals("1")) {
                            grade = grade + "一年级/";
                        } else if (grades[i].equals("2")) {
                            grade = grade + "二年级/";
                        } else if (grades[i].equals("3")) {
                            grade = grade + "三年级/";
                        } else if (grades[i].equals("4")) {
                            grade = grade + "四年级/";
                        } else if (grades[i].equals("5")) {
                            grade = grade + "五年级/";
                        } else if (grades[i].equals("6")) {
                            grade = grade + "六年级/";
                        } else if (grades[i].equals("7")) {
                            grade = grade + "初一/";
                        } else if (grades[i].equals("8")) {
                            grade = grade + "初二/";
                        } else if (grades[i].equals("9")) {
                            grade = grade + "初三/";
                        } else if (grades[i].equals("10")) {
                            grade = grade + "高一/";
                        } else if (grades[i].equals("11")) {
                            grade = grade + "高二/";
                        } else if (grades[i].equals("12")) {
                            grade = grade + "高三/";
                        }
                    }
                    // Guards the cut so that a list with no known grades, which leaves grade
                    // empty, does not call substring with an end of -1.
                    if (!TextUtils.isEmpty(grade)) {
                        grade = grade.substring(0, grade.length() - 1);
                    }
                    mTvSubDetail.setText(grade + "  " + response.getName());
                }


                GlideUtil.loadPicture(response.getTeacherAvatar(), mIvAvatar, R.mipmap.img01_default);
                mTvName.setText(response.getTeacherName());
                mTvPrice.setText("¥ " + response.getPrice() + " /");
                mTvUnit.setText("45分钟 / 课时");
                mTvTime.setText(response.getRecord().getDateline() + "  " + response.getRecord().getTime());
                // Status "0" hides the label, while "1", "2" and "3" show it with their own text
                // and colour; any other value leaves the label as a previous load set it.
                if (response.getRecord().getCourseStatus().equals("0")) {
                    mTvStatus.setVisibility(View.GONE);
                } else if (response.getRecord().getCourseStatus().equals("1")) {
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setText("上课中");
                    mTvStatus.setTextColor(Color.parseColor("#078ED5"));

                } else if (response.getRecord().getCourseStatus().equals("2")) {
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setTextColor(Color.parseColor("#999999"));
                    mTvStatus.setText("已结束");

                } else if (response.getRecord().getCourseStatus().equals("3")) {
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setTextColor(Color.parseColor("#999999"));
                    mTvStatus.setText("已失效");

                }
                // The listener reads the status from the captured response at tap time, so only a
                // record in status "1" opens the chat room with its room id, pull URL, date and
                // time.
                mTvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckUtil.checkEqual(response.getRecord().getCourseStatus(), "1")) {
                            ChatRoomActivity.start(MyOneToOneDetailActivity.this, response.getRecord().getRoomid(), response.getRecord().getRtmpPullUrl(), response.getRecord().getDateline(), response.getRecord().getTime(), 2);
                        }
                    }
                });
                mTvClassTips.setText(response.getNotice());
                // The three image views show the first images in order, and unused views are
                // hidden; a list longer than three matches no branch and leaves the views as they
                // were.
                if (response.getImages().size() == 0) {//0
                    mIv01.setVisibility(View.GONE);
                    mIv02.setVisibility(View.GONE);
                    mIv03.setVisibility(View.GONE);
                } else if (response.getImages().size() == 1) {//1
                    mIv01.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(response.getImages().get(0).getPath(), mIv01);
                    mIv02.setVisibility(View.GONE);
                    mIv03.setVisibility(View.GONE);
                } else if (response.getImages().size() == 2) {//2
                    mIv01.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(response.getImages().get(0).getPath(), mIv01);
                    mIv02.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(response.getImages().get(1).getPath(), mIv02);
                    mIv03.setVisibility(View.GONE);
                } else if (response.getImages().size() == 3) {//3
                    mIv01.setVisibility(View.VISIBLE);
                    mIv02.setVisibility(View.VISIBLE);
                    mIv03.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(response.getImages().get(0).getPath(), mIv01);
                    GlideUtil.loadPicture(response.getImages().get(1).getPath(), mIv02);
                    GlideUtil.loadPicture(response.getImages().get(2).getPath(), mIv03);
                }

                // Ended courses (status "2") are the only ones that show the evaluate button.
                if (response.getRecord().getCourseStatus().equals("2")) {
                    mBtnEvaluate.setVisibility(View.VISIBLE);
                } else {
                    mBtnEvaluate.setVisibility(View.GONE);
                }

                // An evaluate flag of "0" opens CheckEvaluateActivity and any other value opens
                // EvaluateActivity; both get the record id, not courseId, and the "tyle" key set
                // to "one".
                if (response.getIsEvaluate().equals("0")) {
                    mBtnEvaluate.setText("查看评价");
                    mBtnEvaluate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle b = new Bundle();
                            b.putString("id", id);
                            b.putString("tyle", "one");
                            startActivity(b, CheckEvaluateActivity.class);
                        }
                    });
                } else {
                    mBtnEvaluate.setText("去评价");
                    mBtnEvaluate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle b = new Bundle();
                            b.putString("id", id);
                            b.putString("tyle", "one");
                            startActivity(b, EvaluateActivity.class);

                        }
                    });
                }
                teachId = response.getTeacherId();
            }

            @Override
            public void fail(String code, String error) {
                // On failure only the indicator is dismissed; there is no retry until the next
                // onResume.
                dismissLoading();
            }
        });
    }

    /**
     * Decodes the R.mipmap.student bitmap, writes it as PNG into the cache directory and returns
     * the file's path. If the cache directory does not exist yet, it is created and an empty
     * string is returned.
     */
    private String getShareImagePath() {
        String path = "";
        // Save the app icon to the cache dir so it can be shared
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.student);
        path = getCacheDir().getAbsolutePath();

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
            return "";
        } else {
            // The fixed file name means each share overwrites the previous copy instead of adding
            // files to the cache.
            File file = new File(path + "/" + "tubiao" + ".png");
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                // PNG is lossless, so Android ignores the quality value 90 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                fOut.flush();
            } catch (Exception e) {
                // A write error is only printed, and the path is still returned below.
                e.printStackTrace();
            }
            return file.getPath();
        }
    }
}
