/*
 * Shows one class course's details and outline, identified by the "id" string passed in the launch
 * bundle, and lets the user enroll, favourite it, open the teacher page or message the teacher.
 * Each resume reloads the course detail and the user profile through asynchronous calls; the
 * course response fills the header views, replaces the outline list and decides which bottom
 * buttons appear. The stored course response, the outline list and the favourite flag are shared
 * between that loader and the click handlers. Outline taps are gated first by the course's pay
 * state and then by each lesson's status.
 */
package cn.melbelia.ttx_student.ui.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.BuyClassCourseDto;
import cn.melbelia.ttx_student.Dto.CourseContentDto;
import cn.melbelia.ttx_student.Dto.CourseDetailDto;
import cn.melbelia.ttx_student.Dto.UserProfileDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.adapter.OutlineAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.SimpCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.netease.nim.demo.chatroom.activity.BackChatRoomActivity;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.netease.nim.demo.session.extension.StickerAttachment;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程章节说明
 */

public class CourseDetailClassActivity extends NimBaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_advisory)
    TextView mTvAdvisory;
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
    @BindView(R.id.iv01)
    ImageView mIv01;
    @BindView(R.id.iv02)
    ImageView mIv02;
    @BindView(R.id.iv03)
    ImageView mIv03;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb)
    ImageView mCb;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_enter_name)
    LinearLayout mLlEnterName;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Backing list owned by mOutlineAdapter; it is cleared and refilled in place on each course
     * load so the adapter keeps the same reference.
     */
    private List<CourseDetailDto.ContentsBean> mData=new ArrayList<>();
    OutlineAdapter mOutlineAdapter;
    /**
     * Course id taken from the launch bundle, or "" when the key is absent; it is sent to the
     * detail, enroll and favourite calls.
     */
    private String id;
    /**
     * Creator id from the last course response; it stays null until the first successful load, and
     * that value is what the teacher row forwards.
     */
    private String teacherId;
    private String tyle;
    /**
     * Local favourite state; each load sets it from collectionStatus and each successful favourite
     * call flips it.
     */
    private Boolean collect=false;
    /**
     * Latest course response, read by outline taps and the advisory button; null until the first
     * load succeeds.
     */
    private CourseDetailDto mCourseDetailDto;
    private String userAvatar;//头像
    private String userNickName;//昵称
    private String userAge;//年龄
    private String userSchool;//学校
    private String userGrade;//年级
    private String userCity;

    /**
     * Returning false drops the shared title bar; the layout's own iv_back view handles going
     * back.
     */
    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_course_introduction;
    }

    /**
     * Runs before the loaders so that id is set when getData sends it.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("课程介绍");
        // The adapter must exist before any course response arrives, because getData's success
        // calls notifyDataSetChanged on it.
        mOutlineAdapter= new OutlineAdapter(mData);
        mOutlineAdapter.setOnItemClickListener(new OnItemListener() {
            //跳转
            @Override
            public void onItem(View view, int position) {
                // The course-level pay state must equal "3" before any lesson opens. Otherwise a
                // toast is shown and the tap ends.
                if (!CheckUtil.checkEqual(mCourseDetailDto.getIsPayRecord(), "3")){
                    showToast("请先购买课程");
                    return;
                }
                // The lesson's status picks the action: "0" does nothing, "1" may open the live
                // room and "2" may open a replay.
                switch (mData.get(position).getStatus()){
                    case "0":


                        break;
                    case "1":
                        if (CheckUtil.checkEqual(mData.get(position).getStatus(), "1")) {
                            if (null != mCourseDetailDto) {
                                // A status "1" lesson opens ChatRoomActivity only when its own pay
                                // state is "2", passing its room id, pull URL, time and hour; any
                                // other value shows a toast.
                                if (CheckUtil.checkEqual(mData.get(position).getIsPayRecord(),"2")) {
                                    ChatRoomActivity.start(CourseDetailClassActivity.this, mData.get(position).getRoomid(), mData.get(position).getRtmpPullUrl(), mData.get(position).getTime(),mData.get(position).getHour());
                                }else {
                                    showToast("您未购买此节课时，请下一节记得观看");
                                }
                            }
                        }
                        break;
                    case "2":
                        // Any pay state other than "1" starts replay. Example: status "2" with pay
                        // state "0" calls rePlay with that lesson's id.
                        if (!CheckUtil.checkEqual(mData.get(position).getIsPayRecord(), "1")){
                            rePlay(mData.get(position).getId());
                        }

                        break;

                }
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mOutlineAdapter);
    }
    //当切换回来时刷新数据
    @Override
    public void onResume(){
        super.onResume();
        // Both requests run again on every return to the screen, so enrollment or favourite
        // changes made elsewhere show up here.
        getData();
        getUserData();
    }

    /**
     * 回放
     */
    private void rePlay(String id) {
        showLoading();
        // Fetches one lesson's content by id. A replay screen opens only if the response is
        // non-null and has a non-empty video URL, passing that URL and the response's gzData.
        Api.TASK_API.courseContent(id).enqueue(new SimpCallBack<CourseContentDto>(this){

            @Override
            public void success(CourseContentDto dto){
                    if (dto !=null){
                        String videoUrl = dto.getVideoUrl();
                        if (!TextUtils.isEmpty(videoUrl)){
                            BackChatRoomActivity.start(CourseDetailClassActivity.this,videoUrl,dto.getGzData());
                        }else {
                            showToast("没有回放");
                        }
                    }
            }
        });
    }

    /**
     * 获取个人信息
     */

    private void getUserData() {
        showLoading();
        // Uses the shared session id; on success the profile fields are stored in this activity's
        // fields.
        Api.MINEAPI.profile(Http.sessionId).enqueue(new CallBack<UserProfileDto>() {
            @Override
            public void success(UserProfileDto dto) {
                dismissLoading();
                userAvatar = dto.getAvatar();
                userNickName = dto.getNickName();
                userAge = dto.getAge();
                userSchool = dto.getSchool();
                userGrade = dto.getGrade();
                userCity = dto.getAreaName();

            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }

    /**
     * 课程介绍接口
     */
    private void getData() {
        showLoading();
        LogUtil.e("-------------teacherId:"+id);
        // On success the whole screen is rebuilt from this response; on failure the previous views
        // and data stay as they were.
        Api.COURSEAPI.CourseView(id).enqueue(new CallBack<CourseDetailDto>() {
            @Override
            public void success(CourseDetailDto dto) {
                dismissLoading();
                mCourseDetailDto = dto;
                // Clear-then-add replaces the old outline instead of appending to it on each
                // resume.
                mData.clear();
                mData.addAll(dto.getContents());
                mOutlineAdapter.notifyDataSetChanged();
                mTvSubject.setText(dto.getSubjectName());
                // Grade codes "1" to "12" map to fixed labels, for example "7" gives "初一". Any
                // other code leaves grade empty, so the subtitle begins with the two spaces and
                // then the course name.
                String grade="";
                if (dto.getGrade().equals("1")){
                    grade="一年级";
                }else if (dto.getGrade().equals("2")){
                    grade="二年级";
                }else if (dto.getGrade().equals("3")){
                    grade="三年级";
                }else if (dto.getGrade().equals("4")){
                    grade="四年级";
                }else if (dto.getGrade().equals("5")){
                    grade="五年级";
                }else if (dto.getGrade().equals("6")){
                    grade="六年级";
                }else if (dto.getGrade().equals("7")){
                    grade="初一";
                }else if (dto.getGrade().equals("8")){
                    grade="初二";
                }else if (dto.getGrade().equals("9")){
                    grade="初三";
                }else if (dto.getGrade().equals("10")){
                    grade="高一";
                }else if (dto.getGrade().equals("11")){
                    grade="高二";
                }else if (dto.getGrade().equals("12")){
                    grade="高三";
                }
                mTvSubDetail.setText(grade+"  "+dto.getName());
                mTvData.setText(dto.getStartTime()+" - "+dto.getEndTime());
                mTvTime.setText(dto.getWeek()+"  "+dto.getStartTimeHms()+"-"+dto.getEndTimeHms());
                // Shows enrolled over limit, for example enrollNum 5 and limitNum 30 give "报名人数
                // 5/30".
                mTvNum.setText("报名人数  "+dto.getEnrollNum()+"/"+dto.getLimitNum());
                mTvCourse.setText(dto.getCourseHour()+"节课");
                GlideUtil.loadPicture(dto.getCreatorAvatar(),mIv,R.mipmap.img01_default);
                mTvTeacherName.setText(dto.getCreatorName());
                mTvPrice.setText(dto.getPrice());
                mTvNotice.setText(dto.getNotice());
                teacherId = dto.getCreator();
                // Concatenating with "" always yields a String, so a null pay state becomes
                // "null". The equals check below cannot throw and that case falls through to the
                // status check.
                tyle = dto.getIsPayRecord() + "";
                LogUtil.e("---------------------isPayRecord:" + tyle+"-----------------status:"+dto.getStatus());

                // The advisory, enroll and bottom bar are hidden when the pay state is "3" or the
                // course status is "2". All other combinations show all three, for example pay
                // state "1" with status "0".
                if (tyle.equals("3")){
                    //隐藏报名按钮
                    LogUtil.e("-----------------隐藏报名按钮");
                    mTvAdvisory.setVisibility(View.GONE);
                    mLlEnterName.setVisibility(View.GONE);
                    mLlBottom.setVisibility(View.GONE);

                }else {

                    if (dto.getStatus().equals("2")){
                        //隐藏报名按钮
                        LogUtil.e("-----------------隐藏报名按钮");
                        mTvAdvisory.setVisibility(View.GONE);
                        mLlEnterName.setVisibility(View.GONE);
                        mLlBottom.setVisibility(View.GONE);

                    }else {
                        //显示报名按钮
                        LogUtil.e("-----------------显示报名按钮");
                        mLlBottom.setVisibility(View.VISIBLE);
                        mTvAdvisory.setVisibility(View.VISIBLE);
                        mLlEnterName.setVisibility(View.VISIBLE);
                    }
                }

                // Status "0" shows the filled icon and sets collect to true; any other value shows
                // the outline icon and sets it to false.
                if (dto.getCollectionStatus().equals("0"))
                {
                    mCb.setImageResource(R.mipmap.ic_collect_surface);
                    collect = true;
                }else {
                    mCb.setImageResource(R.mipmap.ic_collect_line);
                    collect = false;
                }

                // Up to three image slots are filled in order. With four or more images the first
                // three are shown.
                if (dto.getImages().size() == 0) {
                    mIv01.setVisibility(View.GONE);
                    mIv02.setVisibility(View.GONE);
                    mIv03.setVisibility(View.GONE);
                } else if (dto.getImages().size() == 1) {
                    mIv01.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(dto.getImages().get(0).getPath(), mIv01);
                    mIv02.setVisibility(View.GONE);
                    mIv03.setVisibility(View.GONE);
                } else if (dto.getImages().size() == 2) {
                    mIv01.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(dto.getImages().get(0).getPath(), mIv01);
                    mIv02.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(dto.getImages().get(1).getPath(), mIv02);
                    mIv03.setVisibility(View.GONE);
                } else if (dto.getImages().size() >= 3) {
                    mIv01.setVisibility(View.VISIBLE);
                    mIv02.setVisibility(View.VISIBLE);
                    mIv03.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(dto.getImages().get(0).getPath(), mIv01);
                    GlideUtil.loadPicture(dto.getImages().get(1).getPath(), mIv02);
                    GlideUtil.loadPicture(dto.getImages().get(2).getPath(), mIv03);
                }
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }

    /**
     * Clicks from these five views, bound through ButterKnife, all end up in this switch.
     */
    @OnClick({R.id.iv_back, R.id.ll_enter_name,R.id.ll_teacher,R.id.cb,R.id.tv_advisory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_enter_name:
                showLoading();
                // Enrollment first calls payClassCourse with the course id. Only on success does
                // it open CourseBuyActivity with the same id, and the response body is not read.
                Api.COURSEAPI.payClassCourse(id).enqueue(new CallBack<BuyClassCourseDto>() {
                    @Override
                    public void success(BuyClassCourseDto dto) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        startActivity(bundle, CourseBuyActivity.class);
                    }

                    @Override
                    public void fail(String code, String msg) {
                        dismissLoading();
                        showErrorMsg(code, msg);
                    }
                });
                break;
            case R.id.ll_teacher:
                // The teacher page receives teacherId, which comes from the last course response.
                Bundle bundle = new Bundle();
                bundle.putString("id", teacherId);
                startActivity(bundle, TeacherActivity.class);
                break;
            case R.id.cb:
                showLoading();
                // The same endpoint is called whichever way the flag currently points. The icon
                // and toast follow the flipped local flag, for example false becomes true and
                // gives the filled icon with "收藏成功".
                Api.ONETOONEAPI.collect(id).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoading();
                        collect = !collect;
                        if (collect) {
                            mCb.setImageResource(R.mipmap.ic_collect_surface);
                            showToast("收藏成功");
                        } else {
                            mCb.setImageResource(R.mipmap.ic_collect_line);
                            showToast("取消收藏成功");
                        }
                    }

                    @Override
                    public void fail(String code, String msg) {
                        dismissLoading();
                        showErrorMsg(code, msg);
                    }
                });
                break;

            case R.id.tv_advisory:
                // Nothing happens until a course has loaded and its outline is non-empty. The chat
                // account is "teacher" plus the first lesson's teacher id, for example id 42 gives
                // "teacher42", with the creator name as the title.
                if (null != mCourseDetailDto) {
                    if (mCourseDetailDto.getContents().size()>0){
                        //启动一个点对点会话
                        Utils.tryStartP2PChatting(this, "teacher" + mCourseDetailDto.getContents().get(0).getTeacherId(), mCourseDetailDto.getCreatorName());
                    }
                }
                break;
        }
    }


    /**
     * Builds a session customization whose sticker messages are created as StickerAttachment
     * objects from the category and item names.
     */
    private static SessionCustomization getP2pCustomization() {
        return new SessionCustomization() {
            @Override
            public MsgAttachment createStickerAttachment(String category, String item) {
                return new StickerAttachment(category, item);
            }
        };
    }
}
