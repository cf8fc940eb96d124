/*
 * Shows a filterable, paged course list under an advertisement banner, with shortcut icons that
 * open search, sign-in, invite, activity and camera-permission flows. init fills the local picker
 * lists, then starts two requests: the banner ads and the server subject list. The subject list's
 * success calls InitData, which resets the filters and loads page one, so the course list never
 * loads before subject ids are known. The visible texts of the grade, subject, date and cost
 * labels, plus gradeValue, are the filter state: every reload reads them back, and getData turns
 * them into request parameters. Pickers, pull-to-refresh and the initial load all go through
 * getData, and mPageNum decides whether a result replaces or extends mData.
 */
package cn.melbelia.ttx_student.ui.course;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.melbelia.ttx_student.Dto.BannerDto;
import cn.melbelia.ttx_student.Dto.CourseDto;
import cn.melbelia.ttx_student.Dto.SubIdDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.course.adapter.ClassCourseAdapter;
import cn.melbelia.ttx_student.ui.mine.InviteShareActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.ItemAccurateClickListener;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the banner delegate so taps on a banner image arrive in onBannerItemClick with the
 * tapped position.
 */
public class CourseFragment extends BaseFragment implements BGABanner.Delegate<ImageView, String> {


    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.iv_sign)
    ImageView mIvSign;
    @BindView(R.id.iv_invite)
    ImageView mIvInvite;
    @BindView(R.id.iv_activity)
    ImageView mIvActivity;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.tv_session_time)
    TextView mTvSessionTime;
    @BindView(R.id.ll_session_time)
    LinearLayout mLlSessionTime;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.ll_cost)
    LinearLayout mLlCost;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ref_layout)
    RefreshLayout mRefLayout;
    /**
     * Adapter over mData; it holds the same list instance, so changes to mData show after
     * notifyDataSetChanged.
     */
    private ClassCourseAdapter mAdapter;
    /**
     * Course rows in display order; positions reported by the adapter's listeners index straight
     * into this list.
     */
    private List<CourseDto> mData = new ArrayList<>();
    /**
     * Rebuilt on every showSelect call, so the old instance is just replaced.
     */
    private OptionsPickerView pvOptions;
    /**
     * Built lazily on first use in showTimeSelect and reused afterwards.
     */
    private TimePickerView pvTime;
    /**
     * The picker's selected index is used to read back the matching text from this list, so list
     * order must match what the picker shows.
     */
    private List<String> cost = new ArrayList<>();
    private List<String> grade = new ArrayList<>();
    private List<String> subject = new ArrayList<>();
    /**
     * Subject name to id pairs from the server; getData scans them to turn the subject label into
     * an id.
     */
    private List<SubIdDto> subids = new ArrayList<>();
    /**
     * Which list the shared options picker shows: 0 grade, 1 subject, 2 cost.
     */
    private int pickerType = 0;
    /**
     * Grade sent to the server as a one-based index string; empty means no grade filter.
     */
    private String gradeValue = "";
    @BindView(R.id.banner)
    BGABanner mBanner;
    /**
     * Kept in the same order as mBannerImageUrl, so a banner position indexes both lists.
     */
    private List<BannerDto> mBannerData = new ArrayList<>();
    private List<String> mBannerImageUrl = new ArrayList<>();
    /**
     * One-based page of the course list; 1 means the next result replaces mData instead of
     * extending it.
     */
    private int mPageNum = 1;

    @Override
    protected int getViewId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Not focusable, so a tap is handled by onViewClicked, which opens SearchActivity, rather
        // than bringing up the keyboard.
        mEtSearch.setFocusable(false);
        mRv.setFocusable(false);
        // BOTH enables pull-down (reload page one) and pull-up (next page).
        mRefLayout.setDirection(RefreshLayoutDirection.BOTH);
        mRefLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                mPageNum = 1;
                // Filters come from the current label texts; placeholder texts are turned into
                // empty parameters inside getData.
                getData(gradeValue, mTvSubject.getText().toString(), mTvSessionTime.getText().toString(), mTvCost.getText().toString());
            }

            @Override
            public void onPullUpToRefresh() {
                // Advanced before the request; a failed load steps it back in getData's fail
                // handler.
                mPageNum++;
                getData(gradeValue, mTvSubject.getText().toString(), mTvSessionTime.getText().toString(), mTvCost.getText().toString());
            }
        });
        // The picker lists are filled here, before any filter bar tap can open a picker that reads
        // them.
        InitGradeData();
        InitSubject();
        InitCost();
        mAdapter = new ClassCourseAdapter(mData);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                Bundle bundle = new Bundle();
                // Passes the course id and a fixed source tag to the detail screen.
                bundle.putString("id", mData.get(position).getId());
                bundle.putString("from", "course");
                startActivity(bundle, CourseDetailClassActivity.class);
            }
        });
        // The banner and subject requests run in parallel; only the subject request's success goes
        // on to load courses.
        getBannerData();
        InitSubId();
    }

    private void getBannerData() {
        showLoading();
        // Both success and fail close the loading indicator opened just before.
        Api.COURSEAPI.appAd(Http.sessionId).enqueue(new CallBack<List<BannerDto>>() {
            @Override
            public void success(List<BannerDto> response) {
                dismissLoading();
                mBannerData.clear();
                mBannerData.addAll(response);
                mBannerImageUrl.clear();
                // Collects image addresses in banner order; each becomes the model that
                // fillBannerItem receives.
                for (int i = 0; i < mBannerData.size(); i++) {
                    mBannerImageUrl.add(mBannerData.get(i).getImage());
                }
                // Adapter and delegate are set again on each success, right before setData.
                mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                        GlideUtil.loadPicture(model, itemView);
                    }
                });
                mBanner.setDelegate(CourseFragment.this);
                mBanner.setData(R.layout.item_carousel, mBannerImageUrl, null);
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissLoading();
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }

    /**
     * Puts every filter label back to its placeholder and clears gradeValue, then loads with all
     * filters empty.
     */
    private void InitData() {
        mTvGrade.setText("年级");
        gradeValue="";
        mTvSubject.setText("科目");
        mTvSessionTime.setText("授课时段");
        mTvCost.setText("费用");
        // mPageNum is not reset here; InitData only runs from InitSubId, while mPageNum still has
        // the starting value 1 unless the user has already pulled up.
        getData("", "", "", "");
    }

    /**
     * Maps the label texts to request parameters and merges the response into mData according to
     * mPageNum.
     */
    private void getData(String grade, String subject, String sessionTime, String cost) {
        String subId = "";
        // Last match wins. A label that matches no server name, such as the placeholder "科目",
        // leaves subId empty, so no subject filter is sent.
        for (int i = 0; i < subids.size(); i++) {
            if (subject.equals(subids.get(i).getName())) {
                subId = subids.get(i).getId();
            }
        }
        // "其它" always gets this fixed id, whether or not the server list contains it.
        if (subject.equals("其它")) {
            subId = "14";
        }
        String sort = "";
        // Example: label "降序排序" sends sort "2", "升序排序" sends "1", and the placeholder "费用" sends
        // empty.
        if (cost.equals("降序排序")) {
            sort = "2";
        } else if (cost.equals("升序排序")) {
            sort = "1";
        }
        String date = sessionTime;
        // Any other text is sent as is, which is the yyyy-MM-dd string set by the date picker.
        if (date.equals("授课时段")) {
            date = "";
        }
        LogUtil.e("---------------------CourseFragment:---grade:" + grade + "----------subid:" + subId + "--------data:" + date + "---------sort:" + sort);
        showLoading();
        // Page number and the fixed last argument are sent as strings.
        Api.COURSEAPI.courseList(
                grade, subId, date, sort, mPageNum + "", "999").enqueue(new CallBack<List<CourseDto>>() {
            @Override
            public void success(List<CourseDto> response) {
                dismissLoading();
                // Stops the pull animation whether the load came from a pull or a picker.
                if (mRefLayout.isRefreshing()) {
                    mRefLayout.setRefreshing(false);
                }
                // Example: a picker change sets mPageNum to 1, so the old rows are cleared; a
                // pull-up to page 2 appends its rows after page 1.
                if (mPageNum == 1) {
                    mData.clear();
                }
                mData.addAll(response);
                mAdapter.notifyDataSetChanged();

                // The listener is replaced on every successful load; it receives the row position
                // and reads the course from mData when tapped.
                mAdapter.setAccurateClickListener(new ItemAccurateClickListener() {
                    @Override
                    public void onItemClick(int viewType, final int positionInAdapter) {
                        Api.COURSEAPI.isPayRecord(mData.get(positionInAdapter).getId()).enqueue(new CallBack<String>() {
                            @Override
                            public void success(String response) {
                                // The server answers "1" for a course the user has not bought, and
                                // the toast explains that the teacher avatar cannot open a chat.
                                // Any other answer opens a one-to-one chat with the row's teacher.
                                if (response.equals("1")) {
                                    showToast("您暂未购买过此课程，点击头像不可直接进入私聊");
                                } else {
                                    Utils.tryStartP2PChatting(getActivity(), mData.get(positionInAdapter).getTeacherIm(), mData.get(positionInAdapter).getTeacherName());
                                }
                            }

                            @Override
                            public void fail(String errorCode, String errorMsg) {
                                showErrorMsg(errorCode, errorMsg);
                            }
                        });

                    }
                });

            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissLoading();
                if (mRefLayout.isRefreshing()) {
                    mRefLayout.setRefreshing(false);
                }
                // A page that did not come is asked for again by the next pull-up.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }

    /**
     * Loads the subject ids getData needs, then triggers the first course load through InitData.
     */
    private void InitSubId() {
        showLoading();
        Api.MINEAPI.subjectList(Http.sessionId).enqueue(new CallBack<List<SubIdDto>>() {
            @Override
            public void success(List<SubIdDto> response) {
                dismissLoading();
                subids.clear();
                subids.addAll(response);
                // Runs only after subids is filled, so the first course request can already map a
                // subject label.
                InitData();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissLoading();
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }

    /**
     * Text order matters: getData compares these exact strings to choose the sort code.
     */
    private void InitCost() {
        cost.clear();
        cost.add("升序排序");
        cost.add("降序排序");
    }

    /**
     * Index order here is what the picker shows; getData converts the chosen text to an id through
     * subids, except for "其它".
     */
    private void InitSubject() {
        subject.clear();
        subject.add("语文");
        subject.add("数学");
        subject.add("英语");
        subject.add("科学");
        subject.add("历史与社会");
        subject.add("物理");
        subject.add("化学");
        subject.add("历史");
        subject.add("政治");
        subject.add("地理");
        subject.add("生物");
        subject.add("雅思");
        subject.add("托福");
        subject.add("奥数");
        subject.add("其它");
    }

    /**
     * Grade position becomes the sent value: index plus one, set in showSelect.
     */
    private void InitGradeData() {
        grade.clear();
        grade.add("一年级");
        grade.add("二年级");
        grade.add("三年级");
        grade.add("四年级");
        grade.add("五年级");
        grade.add("六年级");
        grade.add("初一");
        grade.add("初二");
        grade.add("初三");
        grade.add("高一");
        grade.add("高二");
        grade.add("高三");
    }

    @OnClick({R.id.et_search, R.id.iv_sign, R.id.iv_invite, R.id.iv_scan, R.id.iv_activity, R.id.ll_grade, R.id.ll_subject, R.id.ll_session_time, R.id.ll_cost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // Asks for camera permission with MainActivity's request code; when the library
                // calls for a rationale, its own dialog is shown.
                AndPermission.with(getActivity()).requestCode(MainActivity.REQUEST_ZXINGCODE_SETTING)
                        .permission(Manifest.permission.CAMERA)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(getActivity(), rationale).show();
                            }
                        }).send();
                break;
            case R.id.iv_invite:
                startActivity(null, InviteShareActivity.class);
                break;
            case R.id.iv_sign:
                startActivity(null, SignActivity.class);
                break;
            case R.id.et_search:
                startActivity(null, SearchActivity.class);
                break;
            case R.id.iv_activity:
                startActivity(null, ActionActivity.class);
                break;
            case R.id.ll_grade:
                // pickerType records which list the picker shows. The shared select listener reads it
                // when an option is confirmed to decide which label to update.
                pickerType = 0;
                // The options picker is rebuilt with the grade list and title on each tap.
                showSelect(grade, getString(R.string.grade));
                break;
            case R.id.ll_subject:
                pickerType = 1;
                showSelect(subject, getString(R.string.subject));
                break;
            case R.id.ll_session_time:
                // Uses its own date picker, so pickerType is left unchanged.
                showTimeSelect();
                break;
            case R.id.ll_cost:
                pickerType = 2;
                showSelect(cost, getString(R.string.cost));
                break;
        }
    }

    /**
     * Opens the date picker; the first call builds it and adjusts its dialog, later calls only
     * show it again.
     */
    private void showTimeSelect() {
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The formatted text is both what the user sees and the date value getData
                    // sends.
                    mTvSessionTime.setText(DateFormat.format("yyyy-MM-dd", date));
                    mPageNum = 1;
                    // A new date always restarts from page one with the other filters unchanged.
                    getData(gradeValue, mTvSubject.getText().toString(), mTvSessionTime.getText().toString(), mTvCost.getText().toString());
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true)
                    .setSubmitText(getString(R.string.confirm))
                    .setCancelText(getString(R.string.cencel))
                    .setSubCalSize(18)
                    .setTitleText("授课时段")
                    .setTitleSize(18)
                    .setTitleColor(getResources().getColor(R.color.main_color))
                    .setSubmitColor(getResources().getColor(R.color.main_text_color))
                    .setCancelColor(getResources().getColor(R.color.second_text_color))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setContentTextSize(18)
                    .isCenterLabel(false)
                    .setOutSideCancelable(true)//图层可不可点击
                    .build();


            // The picker is built as a dialog, so its container is stretched to full width and
            // pinned to the bottom of the dialog window.
            Dialog mDialog = pvTime.getDialog();
            if (mDialog != null) {

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                // Replaces the container's layout params with the full-width, bottom-gravity ones
                // built above.
                pvTime.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
        }
        pvTime.show();
    }

    /**
     * Builds a new options picker for the given list and title on every call; the confirm listener
     * reads pickerType to decide which label to change.
     */
    private void showSelect(List<String> options, String title) {
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // pickerType was set by onViewClicked just before this picker was built.
                if (pickerType == 0) {
                    mTvGrade.setText(grade.get(options1));
                    // Example: choosing "初一" at index 6 sets gradeValue to "7".
                    gradeValue = (options1 + 1) + "";
                } else if (pickerType == 1) {
                    mTvSubject.setText(subject.get(options1));
                } else if (pickerType == 2) {
                    mTvCost.setText(cost.get(options1));
                }
                // Any confirmed option restarts from page one, using the current text of all
                // labels.
                mPageNum = 1;
                getData(gradeValue, mTvSubject.getText().toString(), mTvSessionTime.getText().toString(), mTvCost.getText().toString());
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setSubmitText(getString(R.string.confirm))//确定按钮文字
                .setCancelText(getString(R.string.cencel))//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.main_color))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_text_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.second_text_color))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // The picker shows exactly the list passed in, so options1 indexes the list that
        // pickerType names.
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mBannerData.get(position));
        startActivity(bundle, AdvertisementActivity.class);
    }
}
