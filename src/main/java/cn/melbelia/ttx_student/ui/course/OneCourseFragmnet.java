/*
 * Shows one teacher's one-to-one course for a chosen month and lets the student open a purchase
 * screen for one of its time slots. The teacher id arrives through the fragment arguments, and
 * init labels three month tabs starting from the current month, then loads the current month.
 * getData fetches the course and fills the header, the grade text, the price, the notice text and
 * up to three notice images. It also refreshes the shared lists that the adapter and the purchase
 * click read. Tapping a month tab highlights it and calls getData again for that month.
 */
package cn.melbelia.ttx_student.ui.course;

import android.text.TextUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.TeacherOneCourseDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.course.adapter.TeachCoursePlanAdapter;
import cn.melbelia.ttx_student.ui.onetoone.CourseBuyOneActivity;

import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.ItemAccurateClickListener;
import com.library.http.CallBack;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OneCourseFragmnet extends BaseFragment {

    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_sub_time)
    TextView mTvSubTime;
    @BindView(R.id.tv_condition)
    TextView mTvCondition;
    @BindView(R.id.tv_date01)
    TextView mTvDate01;
    @BindView(R.id.tv_date02)
    TextView mTvDate02;
    @BindView(R.id.tv_date03)
    TextView mTvDate03;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.iv01)
    ImageView mIv01;
    @BindView(R.id.iv02)
    ImageView mIv02;
    @BindView(R.id.iv03)
    ImageView mIv03;

    /**
     * Read from the "para" argument in init; it stays null if the fragment was created without
     * arguments.
     */
    private String teacherId;

    TeachCoursePlanAdapter mTeachCoursePlanAdapter;
    /**
     * The adapter holds this same list instance, so getData changes it in place and then notifies
     * the adapter instead of building a new adapter.
     */
    private List<TeacherOneCourseDto.CourseHourRecordBean> mData = new ArrayList<>();

    /**
     * Year and month strings for the three tabs; the month values are zero-padded to two digits so
     * that "year-month" matches the "yyyy-MM" form of the first tab.
     */
    private String mon01;
    private String mon02;
    private String mon03;
    private String year01;
    private String year02;
    private String year03;
    /**
     * Each record's time, in the same order as mData, so an adapter position picked by the user
     * indexes the matching slot in the purchase screen.
     */
    private ArrayList<String> datalist = new ArrayList<>();
    /**
     * Defaults sent to the purchase screen if a slot is tapped before any load has succeeded;
     * getData overwrites them.
     */
    private String price = "0.00";
    private String courseId = "";

    /**
     * Stores the teacher id under the "para" key that init reads back.
     */
    public static OneCourseFragmnet getInstances(String teacherId) {
        OneCourseFragmnet fragmnet = new OneCourseFragmnet();
        Bundle bundle = new Bundle();
        bundle.putString("para", teacherId);
        fragmnet.setArguments(bundle);
        return fragmnet;
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_onecourse;
    }

    @Override
    protected void init(Bundle state) {
        if (getArguments() != null) {
            teacherId = getArguments().getString("para");
        }
        // The adapter and layout manager are attached before any data exists; the list starts
        // empty and is filled when getData succeeds.
        mTeachCoursePlanAdapter = new TeachCoursePlanAdapter(mData);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mTeachCoursePlanAdapter);
        // Only taps on the item_check view react; the bundle carries every slot time plus the
        // tapped index, so the purchase screen receives the whole month and not just one slot.
        mTeachCoursePlanAdapter.setAccurateClickListener(new ItemAccurateClickListener() {
            @Override
            public void onItemClick(int viewId, int position) {
                if (viewId == R.id.item_check) {//去购买
                    //position标记选中的是哪一个时间
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("datalist", datalist);
                    bundle.putInt("position", position);
                    bundle.putString("price", price);
                    bundle.putString("id", courseId);
                    startActivity(bundle, CourseBuyOneActivity.class);
                }
            }
        });
        //获取当前时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        // The current time is formatted as "yyyy-MM", so splitting on "-" gives a four-digit year
        // at index 0 and a two-digit month at index 1.
        Date date = new Date(System.currentTimeMillis());
        mTvDate01.setText(format.format(date));
        //获取当前月
        mon01 = format.format(date).split("-")[1];
        year01 = format.format(date).split("-")[0];
        LogUtil.e("--------------CourseDetailOneActivity:year01:" + year01 + "-----mon01:" + mon01);

        // Month rollover: a mon01 of "12" gives 13, so the next tab becomes month "1" of the
        // following year; otherwise the month goes up by one within the same year.
        if (Integer.parseInt(mon01) + 1 == 13) {
            mon02 = "1";
            year02 = (Integer.parseInt(year01) + 1) + "";
        } else {
            mon02 = (Integer.parseInt(mon01) + 1) + "";
            year02 = year01;
        }
        LogUtil.e("--------------CourseDetailOneActivity:year02:" + year02 + "-----mon03:" + mon02);
        // The integer arithmetic drops the leading zero, so a month such as "3" is padded back to
        // "03"; Integer.parseInt still reads padded values such as "08" as 8.
        if (mon02.length() == 1) {
            mon02 = "0" + mon02;
        }

        mTvDate02.setText(year02 + "-" + mon02);

        // The same rollover is applied to the second tab, so a mon02 of "12" makes the third tab
        // "01" of the year after year02.
        if (Integer.parseInt(mon02) + 1 == 13) {
            mon03 = "1";
            year03 = (Integer.parseInt(year02) + 1) + "";
        } else {
            mon03 = (Integer.parseInt(mon02) + 1) + "";
            year03 = year02;
        }

        LogUtil.e("--------------CourseDetailOneActivity:year03:" + year03 + "-----mon03:" + mon03);
        if (mon03.length() == 1) {
            mon03 = "0" + mon03;
        }
        mTvDate03.setText(year03 + "-" + mon03);

        // The first tab is the one selected at startup, so the current month is loaded right away.
        getData(teacherId, year01 + "-" + mon01);

    }

    /**
     * Loads the course for one month; the loading indicator is shown here and dismissed in both
     * callbacks, so it always closes whether the request succeeds or fails.
     */
    private void getData(String teacherId, String time) {
        showLoading();
        // The month string "year-month" gets "-01" appended, so the request always names the first
        // day of that month.
        Api.COURSEAPI.teacherOneononeCourse(teacherId, time + "-01")
                .enqueue(new CallBack<TeacherOneCourseDto>() {
                    @Override
                    public void success(TeacherOneCourseDto dto) {
                        dismissLoading();
                        // Replaces the old month's records instead of adding to them, then
                        // refreshes the list.
                        mData.clear();
                        mData.addAll(dto.getCourseHourRecord());
                        mTeachCoursePlanAdapter.notifyDataSetChanged();

                        mTvSubject.setText(dto.getCourseOneonone().getSubjectName());
                        String gradeName = "";
                        // A grade string shorter than two characters is a single one-digit code
                        // that maps to one name; an unmatched code leaves gradeName empty, and the
                        // text then begins with the two spaces.
                        if (dto.getGrade().length() < 2) {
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
                            mTvContent.setText(gradeName + "  " + dto.getCourseOneonone().getName());
                        } else {
                            // Longer strings, which include a single two-digit code such as "10",
                            // are split on commas and each known code adds its name followed by
                            // "/"; unknown codes add nothing. For "7,8" this builds "初一/初二/".
                            String grade[] = dto.getGrade().split(",");
                            String names = "";
                            for (int i = 0; i < grade.length; i++) {
                                if (grade[i].equals("1")) {
                                    names += "一年级/";
                                } else if (grade[i].equals("2")) {
                                    names += "二年级/";
                                } else if (grade[i].equals("3")) {
                                    names += "三年级/";
                                } else if (grade[i].equals("4")) {
                                    names += "四年级/";
                                } else if (grade[i].equals("5")) {
                                    names += "五年级/";
                                } else if (grade[i].equals("6")) {
                                    names += "六年级/";
                                } else if (grade[i].equals("7")) {
                                    names += "初一/";
                                } else if (grade[i].equals("8")) {
                                    names += "初二/";
                                } else if (grade[i].equals("9")) {
                                    names += "初三/";
                                } else if (grade[i].equals("10")) {
                                    names += "高一/";
                                } else if (grade[i].equals("11")) {
                                    names += "高二/";
                                } else if (grade[i].equals("12")) {
                                    names += "高三/";
                                }
                            }
                            // Removes the trailing "/" so that "初一/初二/" becomes "初一/初二"; the empty
                            // check keeps substring from running on an empty string when no code
                            // matched.
                            if (!TextUtils.isEmpty(names)) {
                                names = names.substring(0,names.length()-1);
                            }
                            mTvContent.setText(names + "  " + dto.getCourseOneonone().getName());
                        }

                        // The header shows the pay price, while the price passed to the purchase
                        // screen comes from getPrice below.
                        mTvSubTime.setText("¥ " + dto.getCourseOneonone().getPayPrice() + " /");

                        // Rebuilt from the same records that were put into mData, keeping the two
                        // lists aligned by index.
                        datalist.clear();
                        for (int i = 0; i < dto.getCourseHourRecord().size(); i++) {
                            datalist.add(dto.getCourseHourRecord().get(i).getTime());
                        }
                        price = dto.getCourseOneonone().getPrice();
                        courseId = dto.getCourseOneonone().getId();
                        mTvNotice.setText(dto.getNotice());
                        // Shows as many image slots as there are notice images, up to three; with
                        // more than three, only the first three are loaded, and unused slots are
                        // hidden.
                        if (dto.getNoticeImage().size() == 0) {
                            mIv01.setVisibility(View.GONE);
                            mIv02.setVisibility(View.GONE);
                            mIv03.setVisibility(View.GONE);
                        } else if (dto.getNoticeImage().size() == 1) {
                            mIv01.setVisibility(View.VISIBLE);
                            GlideUtil.loadPicture(dto.getNoticeImage().get(0).getPath(), mIv01);
                            mIv02.setVisibility(View.GONE);
                            mIv03.setVisibility(View.GONE);
                        } else if (dto.getNoticeImage().size() == 2) {
                            mIv01.setVisibility(View.VISIBLE);
                            GlideUtil.loadPicture(dto.getNoticeImage().get(0).getPath(), mIv01);
                            mIv02.setVisibility(View.VISIBLE);
                            GlideUtil.loadPicture(dto.getNoticeImage().get(1).getPath(), mIv02);
                            mIv03.setVisibility(View.GONE);
                        } else if (dto.getNoticeImage().size() >= 3) {
                            mIv01.setVisibility(View.VISIBLE);
                            mIv02.setVisibility(View.VISIBLE);
                            mIv03.setVisibility(View.VISIBLE);
                            GlideUtil.loadPicture(dto.getNoticeImage().get(0).getPath(), mIv01);
                            GlideUtil.loadPicture(dto.getNoticeImage().get(1).getPath(), mIv02);
                            GlideUtil.loadPicture(dto.getNoticeImage().get(2).getPath(), mIv03);
                        }

                    }

                    @Override
                    public void fail(String errorCode, String msg) {
                        // On failure the previous month's data, slot times, price and course id
                        // stay as they were.
                        dismissLoading();
                        showErrorMsg(errorCode, msg);
                    }
                });
    }

    /**
     * Left empty; all setup happens in init.
     */
    @Override
    protected void firstInit(Bundle state) {

    }


    /**
     * Each tab highlights itself, resets the other two to the plain colour and reloads the list
     * with its own year and month; the fields set in init must already exist before any tab is
     * tapped.
     */
    @OnClick({R.id.tv_date01, R.id.tv_date02, R.id.tv_date03})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date01:
                mTvDate01.setTextColor(Color.parseColor("#12A2ED"));
                mTvDate02.setTextColor(Color.parseColor("#222222"));
                mTvDate03.setTextColor(Color.parseColor("#222222"));

                getData(teacherId, year01 + "-" + mon01);

                break;
            case R.id.tv_date02:
                mTvDate02.setTextColor(Color.parseColor("#12A2ED"));
                mTvDate01.setTextColor(Color.parseColor("#222222"));
                mTvDate03.setTextColor(Color.parseColor("#222222"));
                getData(teacherId, year02 + "-" + mon02);
                break;
            case R.id.tv_date03:
                mTvDate03.setTextColor(Color.parseColor("#12A2ED"));
                mTvDate02.setTextColor(Color.parseColor("#222222"));
                mTvDate01.setTextColor(Color.parseColor("#222222"));
                getData(teacherId, year03 + "-" + mon03);
                break;
        }
    }

}
