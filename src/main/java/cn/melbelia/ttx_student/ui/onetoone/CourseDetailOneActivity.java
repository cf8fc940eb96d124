/*
 * Shows one one-to-one course: it fetches the course's details for a chosen month and fills the
 * header, grade line, price, notice, favourite icon, up to three pictures and a lesson list from
 * the reply. init builds three month tabs (this month and the next two, rolling over the year
 * end), sets up the list adapter and loads the current month. onResume and tab clicks reload
 * through getData, using currentMonth. Each successful load refreshes the shared state that the
 * click handlers read to open chat, the teacher page or the purchase screen, or to toggle the
 * favourite.
 */
package cn.melbelia.ttx_student.ui.onetoone;

import android.text.TextUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.CourseDetailOneDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.TeacherActivity;
import cn.melbelia.ttx_student.ui.course.adapter.CoursePlanAdapter;

import com.library.adapter.recyclerview.ItemAccurateClickListener;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.netease.nim.demo.session.extension.StickerAttachment;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课程详情及简介
 */

public class CourseDetailOneActivity extends NimBaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_detail)
    TextView mTvSubDetail;
    @BindView(R.id.tv_sub_time)
    TextView mTvSubTime;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_condition)
    TextView mTvCondition;
    @BindView(R.id.tv_advisory)
    TextView mTvAdvisory;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.tv_date01)
    TextView mTvDate01;//日期01
    @BindView(R.id.tv_date02)
    TextView mTvDate02;//日期02
    @BindView(R.id.tv_date03)
    TextView mTvDate03;//日期03
    @BindView(R.id.ll_enter_name)
    LinearLayout mLlEnterName;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.iv01)
    ImageView mIv01;
    @BindView(R.id.iv02)
    ImageView mIv02;
    @BindView(R.id.iv03)
    ImageView mIv03;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.cb)
    ImageView mCb;
    /**
     * Created in init before the first getData call, because each successful load calls
     * notifyDataSetChanged on it.
     */
    CoursePlanAdapter mCoursePlanAdapter;
    /**
     * The adapter shares this list. getData clears and refills this same instance instead of
     * replacing it, so the adapter keeps seeing the current lessons.
     */
    private List<CourseDetailOneDto.CourseHourRecordBean> mData = new ArrayList<>();
    /**
     * Read from the launch bundle and sent with every details request, the favourite toggle and
     * each purchase-screen bundle.
     */
    private String courseid;//课程ID
    /**
     * The mCb icon mirrors this flag: true goes with ic_collect_surface and false with
     * ic_collect_line. Each load sets it from collectionStatus, and each successful collect call
     * flips it.
     */
    private Boolean collect = false;

    @Override
    protected int getViewId() {
        return R.layout.activity_course_intro_one;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to an empty string when the bundle has no "id" entry, so courseid is never null
        // after this runs.
        courseid = bundle.getString("id", "");
    }

    /**
     * The last successful reply. It stays null until a load succeeds, which the advisory click
     * checks before opening chat.
     */
    private CourseDetailOneDto mCourseDetailOneDto;

    /**
     * Year and month of each tab as strings. mon01 comes from the yyyy-MM format so it is already
     * two digits, and init pads mon02 and mon03 to match.
     */
    private String year01, year02, year03, mon01, mon02, mon03;

    /**
     * Takes a month as "yyyy-MM" and sends its first day by appending "-01", so "yyyy-MM" becomes
     * "yyyy-MM-01".
     */
    private void getData(String id, String time) {
        String firstDay = time + "-01";
        LogUtil.e("-------------------------id:" + id + "---------------时间：" + firstDay);
        // A loading indicator covers the request, and both callbacks dismiss it.
        showLoading();
        Api.ONETOONEAPI.oneOnOneCourseView(id, firstDay).enqueue(new CallBack<CourseDetailOneDto>() {
            @Override
            public void success(CourseDetailOneDto courseDetailDto) {
                dismissLoading();

                // Kept for the advisory click, which needs the teacher's id and name after this
                // callback ends.
                mCourseDetailOneDto = courseDetailDto;
                // The list is refilled in place and redrawn whole, so lessons from the previously
                // shown month do not linger.
                mData.clear();
                mData.addAll(courseDetailDto.getCourseHourRecord());
                mCoursePlanAdapter.notifyDataSetChanged();
                mTvSubject.setText(courseDetailDto.getSubjectName());
                String grade = "";
                // A grade shorter than two characters is looked up as a single value. An unmatched
                // value leaves grade empty, so the line starts with two spaces and then the course
                // name.
                if (courseDetailDto.getGrade().length() < 2) {
                    if (courseDetailDto.getGrade().equals("1")) {
                        grade = "一年级";
                    } else if (courseDetailDto.getGrade().equals("2")) {
                        grade = "二年级";

                    } else if (courseDetailDto.getGrade().equals("3")) {
                        grade = "三年级";

                    } else if (courseDetailDto.getGrade().equals("4")) {
                        grade = "四年级";

                    } else if (courseDetailDto.getGrade().equals("5")) {
                        grade = "五年级";

                    } else if (courseDetailDto.getGrade().equals("6")) {
                        grade = "六年级";

                    } else if (courseDetailDto.getGrade().equals("7")) {
                        grade = "初一";

                    } else if (courseDetailDto.getGrade().equals("8")) {
                        grade = "初二";

                    } else if (courseDetailDto.getGrade().equals("9")) {
                        grade = "初三";

                    } else if (courseDetailDto.getGrade().equals("10")) {
                        grade = "高一";

                    } else if (courseDetailDto.getGrade().equals("11")) {
                        grade = "高二";

                    } else if (courseDetailDto.getGrade().equals("12")) {
                        grade = "高三";

                    }
                    mTvSubDetail.setText(grade + "  " + courseDetailDto.getName());
                } else {
                    // A longer grade is read as a comma-separated list. Each known code appends
                    // its label and a slash, and unknown codes are skipped.
                    String[] split = courseDetailDto.getGrade().split(",");
                    String names = "";
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].equals("1")) {
                            names += "一年级/";
                        } else if (split[i].equals("2")) {
                            names += "二年级/";
                        } else if (split[i].equals("3")) {
                            names += "三年级/";
                        } else if (split[i].equals("4")) {
                            names += "四年级/";
                        } else if (split[i].equals("5")) {
                            names += "五年级/";
                        } else if (split[i].equals("6")) {
                            names += "六年级/";
                        } else if (split[i].equals("7")) {
                            names += "初一/";
                        } else if (split[i].equals("8")) {
                            names += "初二/";
                        } else if (split[i].equals("9")) {
                            names += "初三/";
                        } else if (split[i].equals("10")) {
                            names += "高一/";
                        } else if (split[i].equals("11")) {
                            names += "高二/";
                        } else if (split[i].equals("12")) {
                            names += "高三/";
                        }
                    }

                    // Drops the trailing slash, so "7,8" builds "初一/初二/" and shows "初一/初二". With
                    // no known grade there is no slash to drop, and no grade is shown.
                    if (!TextUtils.isEmpty(names)) {
                        names = names.substring(0, names.length() - 1);
                    }
                    mTvSubDetail.setText(names + "  " + courseDetailDto.getName());

                }

                GlideUtil.loadPicture(courseDetailDto.getTeacherAvatar(), mIv, R.mipmap.img01_default);
                mTvTeacherName.setText(courseDetailDto.getTeacherName());
                // The price is shown as "¥ <price> /".
                mTvSubTime.setText("¥ " + courseDetailDto.getPrice() + " /");
                mTvNotice.setText(courseDetailDto.getNotice());

                // A collectionStatus of "0" sets collect to true with the filled icon. Any other
                // value sets it to false with the outline icon.
                if (courseDetailDto.getCollectionStatus().equals("0")) {
                    mCb.setImageResource(R.mipmap.ic_collect_surface);
                    collect = true;
                } else {
                    mCb.setImageResource(R.mipmap.ic_collect_line);
                    collect = false;
                }
                // teacherId, datalist and price outlive this callback and feed the teacher, enrol
                // and list-item clicks.
                teacherId = courseDetailDto.getTeacherId();
                // datalist gets each lesson record's time in list order, so a datalist index lines
                // up with an adapter position.
                datalist.clear();
                for (int i = 0; i < courseDetailDto.getCourseHourRecord().size(); i++) {
                    datalist.add(courseDetailDto.getCourseHourRecord().get(i).getTime());
                }
                // Replaces the "0.00" default that the purchase screen would otherwise receive.
                price = courseDetailDto.getPrice();

                // The gallery shows at most three pictures, one per fixed ImageView. With more, the
                // first three are shown.
                if (courseDetailDto.getImages().size() == 0) {
                    mIv01.setVisibility(View.GONE);
                    mIv02.setVisibility(View.GONE);
                    mIv03.setVisibility(View.GONE);
                } else if (courseDetailDto.getImages().size() == 1) {
                    mIv01.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(courseDetailDto.getImages().get(0).getPath(), mIv01);
                    mIv02.setVisibility(View.GONE);
                    mIv03.setVisibility(View.GONE);
                } else if (courseDetailDto.getImages().size() == 2) {
                    mIv01.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(courseDetailDto.getImages().get(0).getPath(), mIv01);

                    mIv02.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(courseDetailDto.getImages().get(1).getPath(), mIv02);

                    mIv03.setVisibility(View.GONE);
                } else if (courseDetailDto.getImages().size() >= 3) {
                    mIv01.setVisibility(View.VISIBLE);
                    mIv02.setVisibility(View.VISIBLE);
                    mIv03.setVisibility(View.VISIBLE);

                    GlideUtil.loadPicture(courseDetailDto.getImages().get(0).getPath(), mIv01);
                    GlideUtil.loadPicture(courseDetailDto.getImages().get(1).getPath(), mIv02);
                    GlideUtil.loadPicture(courseDetailDto.getImages().get(2).getPath(), mIv03);

                }


            }

            @Override
            public void fail(String code, String message) {
                // On failure the previously loaded data stays on screen. Only the indicator is
                // dismissed and the error is shown.
                dismissLoading();
                showErrorMsg(code, message);
            }
        });

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Months come from the device clock, formatted with the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date now = new Date(System.currentTimeMillis());

        mTvDate01.setText(simpleDateFormat.format(now));
        mon01 = simpleDateFormat.format(now).split("-")[1];
        year01 = simpleDateFormat.format(now).split("-")[0];

        LogUtil.e("--------------CourseDetailOneActivity:year01:" + year01 + "-----mon01:" + mon01);


        // Finds next month. December rolls over to month 1 of the next year: year01 Y with mon01
        // "12" gives year02 Y+1 and mon02 "1", which is padded below to "01".
        if (Integer.parseInt(mon01) + 1 == 13) {
            mon02 = "1";
            year02 = Integer.parseInt(year01) + 1 + "";
        } else {
            mon02 = Integer.parseInt(mon01) + 1 + "";
            year02 = year01;
        }

        LogUtil.e("--------------CourseDetailOneActivity:year02:" + year02 + "-----mon03:" + mon02);
        // Padding keeps the yyyy-MM shape, so getData's "-01" suffix forms a full date and the tab
        // text matches mTvDate01.
        if (mon02.length() == 1) {
            mon02 = "0" + mon02;
        }
        mTvDate02.setText(year02 + "-" + mon02);

        // Same roll-over from the second tab to the third: mon02 "11" gives mon03 "12" in the same
        // year, and mon02 "12" gives "1" of the next year.
        if (Integer.parseInt(mon02) + 1 == 13) {
            mon03 = "1";
            year03 = Integer.parseInt(year02) + 1 + "";
        } else {
            mon03 = Integer.parseInt(mon02) + 1 + "";
            year03 = year02;
        }

        LogUtil.e("--------------CourseDetailOneActivity:year03:" + year03 + "-----mon03:" + mon03);
        if (mon03.length() == 1) {
            mon03 = "0" + mon03;
        }
        mTvDate03.setText(year03 + "-" + mon03);

        // The adapter is built on the shared mData, so refills in getData reach it without
        // creating a new adapter.
        mCoursePlanAdapter = new CoursePlanAdapter(mData);
        mCoursePlanAdapter.setAccurateClickListener(new ItemAccurateClickListener() {
            @Override
            public void onItemClick(int viewId, int position) {
                // Only taps on the item_check view open the purchase screen. The tapped position
                // goes with the full datalist, the price and the course id.
                if (viewId == R.id.item_check) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("datalist", datalist);
                    bundle.putInt("position", position);
                    bundle.putString("price", price);
                    bundle.putString("id", courseid);
                    startActivity(bundle, CourseBuyOneActivity.class);

                }
            }
        });
        // A vertical linear layout lists one lesson record per row.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mCoursePlanAdapter);
        // currentMonth must be set before the first load, because onResume reloads whatever month
        // it holds.
        currentMonth = year01 + "-" + mon01;
        getData(courseid, currentMonth);

    }

    /**
     * currentMonth is the month the user last selected. It lets onResume refetch that same month,
     * for example after returning from the purchase screen.
     */
    private String currentMonth = "";

    @Override
    public void onResume() {
        // Refetches whichever month currentMonth holds on each resume, so returning from the
        // purchase or teacher screens shows fresh lesson data for the selected tab.
        super.onResume();

        getData(courseid, currentMonth);

    }

    /**
     * Lesson times from the last successful load, passed to the purchase screen under "datalist".
     * It is empty until a load succeeds.
     */
    private ArrayList<String> datalist = new ArrayList<>();

    @OnClick({R.id.iv_back, R.id.tv_advisory, R.id.tv_date01, R.id.tv_date02, R.id.tv_date03, R.id.ll_teacher, R.id.ll_enter_name, R.id.cb})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_advisory:
                // Chat opens only after details have loaded. The chat account is "teacher"
                // followed by the teacher id, and the teacher name is passed with it.
                if (mCourseDetailOneDto != null) {
                    Utils.tryStartP2PChatting(this, "teacher" + mCourseDetailOneDto.getTeacherId(), mCourseDetailOneDto.getTeacherName());
                }
                break;
            case R.id.tv_date01:
                // The selected month tab turns blue and the other two reset to dark grey.
                // currentMonth then follows the selection so that a resume keeps it.
                mTvDate01.setTextColor(Color.parseColor("#12A2ED"));
                mTvDate02.setTextColor(Color.parseColor("#222222"));
                mTvDate03.setTextColor(Color.parseColor("#222222"));
                currentMonth = year01 + "-" + mon01;
                getData(courseid, year01 + "-" + mon01);
                break;
            case R.id.tv_date02:
                mTvDate02.setTextColor(Color.parseColor("#12A2ED"));
                mTvDate01.setTextColor(Color.parseColor("#222222"));
                mTvDate03.setTextColor(Color.parseColor("#222222"));
                currentMonth = year02 + "-" + mon02;
                getData(courseid, year02 + "-" + mon02);
                break;
            case R.id.tv_date03:
                mTvDate03.setTextColor(Color.parseColor("#12A2ED"));
                mTvDate02.setTextColor(Color.parseColor("#222222"));
                mTvDate01.setTextColor(Color.parseColor("#222222"));

                currentMonth = year03 + "-" + mon03;
                getData(courseid, year03 + "-" + mon03);
                break;
            case R.id.ll_teacher:
                // Sends the teacherId from the last successful load. Before any load it is still
                // null.
                Bundle bundle = new Bundle();
                bundle.putString("id", teacherId);
                startActivity(bundle, TeacherActivity.class);
                break;
            case R.id.ll_enter_name:
                // With no lesson times there is nothing to enrol in, so a toast is shown instead.
                // Otherwise the purchase screen opens at position 0 with the same extras as a
                // list-item tap.
                if (datalist.size() == 0) {
                    showToast("没有可以报名的课程");
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putStringArrayList("datalist", datalist);
                    bundle2.putInt("position", 0);
                    bundle2.putString("price", price);
                    bundle2.putString("id", courseid);
                    startActivity(bundle2, CourseBuyOneActivity.class);
                }

                break;
            case R.id.cb:
                // The collect request carries only the course id, not a target state. The icon and
                // collect flip locally only after success, so a failed call leaves both unchanged.
                showLoading();
                Api.ONETOONEAPI.collect(courseid).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoading();
                        // Flipping before choosing the icon means the new value decides the
                        // result: false becomes true, which shows the filled icon and "收藏成功".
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
                    public void fail(String code, String message) {
                        dismissLoading();
                        showErrorMsg(code, message);
                    }
                });
                break;
        }
    }

    /**
     * teacherId and price both come from the last successful load and are read by the click
     * handlers. price starts at "0.00" until then.
     */
    private String teacherId;
    private String price = "0.00";

    /**
     * Builds a chat session customization whose sticker attachments are created as
     * StickerAttachment from the given category and item.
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
