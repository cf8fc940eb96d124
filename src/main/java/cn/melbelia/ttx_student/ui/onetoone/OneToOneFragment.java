/*
 * Shows a paged list of one-to-one courses that can be filtered by grade, subject, date and price
 * order. init sets up pull-to-refresh and the adapter, then fetches the server's subject list;
 * only when that succeeds does InitData reset the filters and load the first page. The current
 * filters live in the text of four TextViews plus gradeValue, and getData reads them back, turning
 * placeholder labels into empty parameters, subject names into server ids and price labels into
 * sort codes. The picker callbacks and pull-down reset mPageNum to 1 so the next result replaces
 * the list, while pull-up advances it so the result is appended.
 */
package cn.melbelia.ttx_student.ui.onetoone;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.CourseOneDto;
import cn.melbelia.ttx_student.Dto.SubIdDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.course.SearchActivity;
import cn.melbelia.ttx_student.ui.onetoone.adapter.OneToOneClassAdapter;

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
import com.library.widget.ClearEditText;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OneToOneFragment extends BaseFragment {

  @BindView(R.id.iv_scan)
  ImageView mIvScan;
  @BindView(R.id.iv_search)
  ImageView mIvSearch;
  @BindView(R.id.et_search)
  ClearEditText mEtSearch;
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
  @BindView(R.id.ref_layout)
  RefreshLayout mRefLayout;
  @BindView(R.id.rv)
  RecyclerView mRv;

  /**
   * mData is the same list instance the adapter displays, so getData mutates it in place and then
   * calls notifyDataSetChanged.
   */
  private OneToOneClassAdapter mAdapter;
  private List<CourseOneDto> mData = new ArrayList<>();
  /**
   * cost, grade and subject hold the fixed picker labels; subids maps subject names to server ids
   * and is filled only by InitSubId.
   */
  private List<String> cost = new ArrayList<>();
  private List<String> grade = new ArrayList<>();
  private List<String> subject = new ArrayList<>();
  private List<SubIdDto> subids = new ArrayList<>();

  /**
   * pvOptions is rebuilt on every showSelect, while pvTime is built on first use and then reused.
   */
  private OptionsPickerView pvOptions;
  private TimePickerView pvTime;
  /**
   * One-based position in grade: "一年级" is "1" and "高三" is "12". An empty value means no grade
   * filter, as the label "年级" shows until a grade is picked.
   */
  private String gradeValue = "";
  private String d = "";
  /**
   * Selects which list the options callback reads: 0 grade, 1 subject, 2 cost.
   */
  private int pickerType = 0;
  @Override
  protected int getViewId() {
    return R.layout.fragment_one_to_one;
  }

  @Override
  protected void firstInit(Bundle savedInstanceState) {

  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // Keeps the search field from taking focus and opening the keyboard; a tap on it goes to
    // onViewClicked and opens SearchActivity.
    mEtSearch.setFocusable(false);
    // BOTH enables pull-down (refresh from page 1) and pull-up (next page).
    mRefLayout.setDirection(RefreshLayoutDirection.BOTH);
    mRefLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
      @Override
      public void onPullDownToRefresh() {
        mPageNum = 1;
        // The visible labels are passed as filter values; getData turns placeholders such as
        // "授课时段" into empty parameters.
        getData(gradeValue,mTvSubject.getText().toString(),mTvSessionTime.getText().toString(),mTvCost.getText().toString());
      }

      @Override
      public void onPullUpToRefresh() {
        // The page is advanced before the request; the fail handler in getData steps it back.
        ++mPageNum;
        getData(gradeValue,mTvSubject.getText().toString(),mTvSessionTime.getText().toString(),mTvCost.getText().toString());
      }
    });
    // The label lists must be filled before any picker opens, since showSelect reads them by
    // index.
    InitGradeData();
    InitSubject();
    InitCost();
    mAdapter = new OneToOneClassAdapter(mData);
    mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRv.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new OnItemListener() {
      @Override
      public void onItem(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mData directly, which lines up with the adapter because both share the
        // same list.
        bundle.putString("id",mData.get(position).getId());
        startActivity(bundle, CourseDetailOneActivity.class);
      }
    });
    // The first course request waits for the subject list, because getData needs subids to turn a
    // subject name into an id.
    InitSubId();
  }
  /**
   * On failure only an error is shown and no course request is made, so the list stays empty until
   * the user pulls down.
   */
  private void InitSubId(){
    showLoading();
    Api.MINEAPI.subjectList(Http.sessionId)
        .enqueue(new CallBack<List<SubIdDto>>() {
          @Override
          public void success(List<SubIdDto> result) {
            dismissLoading();
            subids.clear();
            // The server's list replaces the old one, so a repeated call does not leave duplicate
            // names.
            subids.addAll(result);
            InitData();
          }

          @Override
          public void fail(String code, String msg) {
            dismissLoading();
            showErrorMsg(code, msg);
          }
        });
  }
  /**
   * Resets all filters to their placeholder labels and requests with every filter empty; mPageNum
   * is not reset here and is 1 only on the first load.
   */
  private void InitData(){
    gradeValue = "";
    mTvGrade.setText("年级");
    mTvSubject.setText("科目");
    mTvSessionTime.setText("授课时段");
    mTvCost.setText("费用");
    getData(gradeValue,"","","");
  }
  private int mPageNum = 1;
  /**
   * Example: subject "数学" with a server entry of that name gives that entry's id, cost "降序排序"
   * gives sort "2", and date "授课时段" gives "", so the request carries grade, id, "", "2", the
   * current page and page size "999".
   */
  private void getData(String grade,String subject,String date,String cost){
      String subid = "";
      // The loop does not stop at a match, so with duplicate names the last entry's id wins; no
      // match, as with the placeholder "科目", leaves subid empty.
      for (int i = 0;i<subids.size();i++){
        if (subject.equals(subids.get(i).getName())){
          subid = subids.get(i).getId();
        }
      }
      // "1" asks for ascending price, "2" for descending; any other label, including the
      // placeholder "费用", sends an empty sort.
      String sort = "";
      if (cost.equals("降序排序")){
        sort = "2";
      }else if (cost.equals("升序排序")){
        sort = "1";
      }
      if (date.equals("授课时段")){
        date = "";
      }
      LogUtil.e("---------------------CourseFragment:---grade:"+grade+"----------subid:"+subid+"--------data:"+date+"---------sort:"+sort);
      showLoading();
      Api.ONETOONEAPI.courseoneList(grade,subid,date,sort,mPageNum+"","999")
              .enqueue(new CallBack<List<CourseOneDto>>() {
                @Override
                public void success(List<CourseOneDto> result) {
                  dismissLoading();
                  if (mRefLayout.isRefreshing()) {
                    mRefLayout.setRefreshing(false);
                  }
                  // Page 1 replaces the list; later pages are appended.
                  if (mPageNum == 1) {
                    mData.clear();
                  }
                  mData.addAll(result);
                  mAdapter.notifyDataSetChanged();
                  // The click listener is set again after every successful load; it reads mData at
                  // click time, so it always uses the current list.
                  mAdapter.setAccurateClickListener(new ItemAccurateClickListener() {
                    @Override
                    public void onItemClick(int type, int position) {
                      Api.COURSEAPI.isPayRecord(mData.get(position).getId())
                              .enqueue(new CallBack<String>() {
                                @Override
                                public void success(String result) {
                                  // A result of "1" shows a toast that the course has not been
                                  // bought; any other value opens a peer chat with the teacher's
                                  // IM account and name.
                                  if (result.equals("1")) {
                                    showToast("您暂未购买过此课程，点击头像不可直接进入私聊");
                                  }else {
                                    Utils.tryStartP2PChatting(getActivity(), mData.get(position).getTeacherIm(), mData.get(position).getTeacherName());
                                  }
                                }

                                @Override
                                public void fail(String code, String msg) {
                                  showErrorMsg(code, msg);
                                }
                              });
                    }
                  });
                }

                @Override
                public void fail(String code, String msg) {
                  dismissLoading();
                  if (mRefLayout.isRefreshing()) {
                    mRefLayout.setRefreshing(false);
                  }
                  // A page that did not come is asked for again by the next pull-up.
                  if (mPageNum > 1) {
                    mPageNum--;
                  }
                  showErrorMsg(code, msg);
                }
              });
  }
  /**
   * getData compares against these exact strings, so changing a label here without changing
   * getData drops the sort parameter.
   */
  private void InitCost() {
    cost.clear();
    cost.add("升序排序");
    cost.add("降序排序");
  }
  /**
   * A label yields a subject id only if a server entry in subids has exactly the same name;
   * otherwise the request has no subject filter.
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
   * The order matters: showSelect sends the list position plus one as the grade, so inserting or
   * reordering entries changes the value sent for each label.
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

  @OnClick({R.id.iv_scan, R.id.iv_search, R.id.et_search, R.id.ll_grade, R.id.ll_subject, R.id.ll_session_time, R.id.ll_cost})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_scan:
        // Only the CAMERA permission request is sent here, with MainActivity's request code; a
        // rationale dialog is shown when the system asks for one.
        AndPermission.with(getActivity())
            .requestCode(MainActivity.REQUEST_ZXINGCODE_SETTING)
            .permission(Manifest.permission.CAMERA)
            .rationale(new RationaleListener() {
              @Override
              public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                AndPermission.rationaleDialog(getActivity(), rationale).show();
              }
            })
            .send();
        break;
      case R.id.iv_search:
      case R.id.et_search:
        // Both the icon and the unfocusable field open SearchActivity with no extras.
        startActivity(null, SearchActivity.class);
        break;
      case R.id.ll_grade:
        pickerType = 0;
        showSelect(grade, getString(R.string.grade));
        break;
      case R.id.ll_subject:
        pickerType = 1;
        showSelect(subject, getString(R.string.subject));
        break;
      case R.id.ll_session_time:
        // The date picker has its own select listener, so pickerType is left unchanged.
        showTimeSelect();
        break;
      case R.id.ll_cost:
        pickerType = 2;
        showSelect(cost,getString(R.string.cost));
        break;
    }
  }
  /**
   * Builds the date picker once and shows the same instance on later calls.
   */
  private void showTimeSelect() {
    if (pvTime == null) {
      pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
          // The formatted date is both the visible label and, through getData, the date filter
          // sent to the server.
          mTvSessionTime.setText(DateFormat.format("yyyy-MM-dd", date));
          mPageNum = 1;
          getData(gradeValue,mTvSubject.getText().toString(),mTvSessionTime.getText().toString(),mTvCost.getText().toString());
        }
      })
          .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
          })
          .setType(new boolean[]{true, true, true, false, false, false})
          .isDialog(true)
          .setSubmitText(getString(R.string.confirm))
          .setCancelText(getString(R.string.cencel))
          .setTitleText(getString(R.string.session_time))
          .setSubCalSize(18)
          .setTitleSize(18)
          .setTitleColor(getResources().getColor(R.color.main_color))
          .setSubmitColor(getResources().getColor(R.color.main_text_color))
          .setCancelColor(getResources().getColor(R.color.second_text_color))
          .setTitleBgColor(Color.WHITE)
          .setBgColor(Color.WHITE)
          .setContentTextSize(18)
          .isCenterLabel(false)
          .setOutSideCancelable(true)
          .build();

      // Because the picker runs as a dialog, its container is stretched to full width and the
      // window is anchored at the bottom with a slide animation.
      Dialog mDialog = pvTime.getDialog();
      if (mDialog != null) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM);

        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
          dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
          dialogWindow.setGravity(Gravity.BOTTOM);
        }
      }
    }
    pvTime.show();
  }
  /**
   * Rebuilt on each call because the list and title differ per filter. pickerType must be set before
   * calling, since the select handler picks which list to read by pickerType, not from data.
   */
  private void showSelect(final List<String> data, String title) {
    pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int option1, int option2, int options3, View view) {
        // Only the grade branch also updates gradeValue; subject and cost are read back from their
        // labels in getData.
        if (pickerType == 0) {
          mTvGrade.setText(grade.get(option1));
          gradeValue = "" + (option1+1);
        }else if (pickerType == 1) {
          mTvSubject.setText(subject.get(option1));
        }else if (pickerType == 2) {
          mTvCost.setText(cost.get(option1));
        }
        // Any new filter starts again from page 1, so the result replaces the list instead of
        // being appended.
        mPageNum = 1;
        getData(gradeValue,mTvSubject.getText().toString(),mTvSessionTime.getText().toString(),mTvCost.getText().toString());
      }
    })
        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
          @Override
          public void onOptionsSelectChanged(int options1, int options2, int options3) {
            //返回的分别是三个级别的选中位置
          }
        })
        .setSubmitText(getString(R.string.confirm))
        .setCancelText(getString(R.string.cencel))
        .setTitleText(title)
        .setSubCalSize(18)
        .setTitleSize(18)
        .setTitleColor(getResources().getColor(R.color.main_color))
        .setSubmitColor(getResources().getColor(R.color.main_text_color))
        .setCancelColor(getResources().getColor(R.color.second_text_color))
        .setTitleBgColor(Color.WHITE)
        .setBgColor(Color.WHITE)
        .setContentTextSize(18)
        .setLabels("", "", "")
        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        .setCyclic(false, false, false)
        .setSelectOptions(0, 0, 0)
        .setOutSideCancelable(true)
        .isDialog(false)
        .isRestoreItem(true)//是否恢复上次位置
        .build();

    // The data source is set after build, and the picker opens at the first item because of
    // setSelectOptions(0, 0, 0).
    pvOptions.setPicker(data);//添加数据源
    pvOptions.show();

  }
}
