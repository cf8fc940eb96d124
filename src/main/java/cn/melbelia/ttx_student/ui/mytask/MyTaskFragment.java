/*
 * Shows the student's task list with an optional subject filter, and opens a task when a row is
 * tapped. init wires the adapter to mData, fills the local subject names and requests the server's
 * subject list. onResume then loads tasks with the current subId. Choosing a name in the picker
 * looks up its server id in subids by exact name match, stores it in subId and reloads; tapping
 * ll01 clears subId and reloads. Each successful load refills mData and switches between the list
 * and the empty layout.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.SubIdDto;
import cn.melbelia.ttx_student.Dto.TaskDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.mytask.adapter.TaskAdapter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTaskFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView mRv;
    private TaskAdapter mAdapter;
    @BindView(R.id.ll_have)
    LinearLayout mLlHave;
    @BindView(R.id.ll_no)
    LinearLayout mLlNo;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    /**
     * Rebuilt on every showSelect call; only the latest picker is kept here.
     */
    private OptionsPickerView pvOptions;
    /**
     * Current subject filter. It is empty at start and after an ll01 tap, and is set from a subids
     * entry when a picker choice matches. onResume and the picker both reload with it.
     */
    private String subId = "";
    @BindView(R.id.tv_wrong_title_this)
    TextView mTvWrongTitleThis;
    @BindView(R.id.tv01)
    TextView mTv01;
    @BindView(R.id.iv01)
    View mIv01;
    @BindView(R.id.ll01)
    LinearLayout mLl01;

    /**
     * Task rows for the adapter and the item click handler. The field is never reassigned; each
     * successful load clears and refills it.
     */
    private List<TaskDto> mData = new ArrayList<>();

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter starts with an empty list and shows rows only once getData succeeds.
        mAdapter = new TaskAdapter(mData);
        mAdapter.setOnItemClickListener(onItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter);
        // Local names are set synchronously, but the server ids arrive later in a callback. A
        // picker choice made before InitSubId succeeds therefore matches nothing.
        InitSubject();
        InitSubId();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_task;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with whatever subId is current, so a chosen filter survives
        // leaving and returning to the fragment.
        getData(subId);
    }

    /**
     * Fixed display names in picker order. The picker's first index selects from this list, and a
     * name must equal a SubIdDto name to map to an id. The list is cleared first so repeated calls
     * do not duplicate entries.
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

    private void getData(final String subId) {
        LogUtil.e("-----------------------------subjectId:" + subId);
        showLoading();
        // The request is asynchronous, and mData is only touched in the success callback. On
        // failure the previous rows stay on screen and only an error is shown.
        Api.TASK_API.myTaskList(subId, "1",
                "999")
                .enqueue(new CallBack<List<TaskDto>>() {
                    @Override
                    public void success(List<TaskDto> response) {
                        dismissLoading();
                        // Clearing before addAll drops stale rows when the new result is shorter.
                        // notifyDataSetChanged redraws every row because any position may have
                        // changed.
                        mData.clear();
                        mData.addAll(response);
                        mAdapter.notifyDataSetChanged();
                        update();

                        // With a filter active, the ll01 marker is hidden and its text is set to
                        // #222222, which reverses what an ll01 tap does. With an empty subId both
                        // stay as they are.
                        if (!subId.equals("")) {
                            mIv01.setVisibility(View.GONE);
                            mTv01.setTextColor(Color.parseColor("#222222"));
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
     * Chooses between the empty-state layout and the list. For example, 0 tasks shows ll_no and
     * hides ll_have, and 3 tasks does the opposite.
     */
    public void update() {
        if (mData.size() == 0) {
            mLlNo.setVisibility(View.VISIBLE);
            mLlHave.setVisibility(View.GONE);
        } else {
            mLlNo.setVisibility(View.GONE);
            mLlHave.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds a fresh single-column picker over options with the given title, preselecting index 0
     * each time it opens. Confirming a choice maps the name to a server id and reloads.
     * Cancelling, or tapping outside the picker, leaves the filter unchanged.
     */
    private void showSelect(final List<String> options, String title) {
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // No break, so the last matching name wins. If nothing matches, for example before
                // InitSubId returns, subId and the label keep their previous values.
                for (int i = 0; i < subids.size(); i++) {
                    if (subject.get(options1).equals(subids.get(i).getName())) {
                        mTvSubject.setText(subject.get(options1));
                        subId = subids.get(i).getId();
                    }
                }
                // Reloads even when no name matched, which repeats the previous query.
                getData(subId);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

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
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    /**
     * Fetches the server's subject entries for Http.sessionId and replaces the contents of subids
     * with them. On failure subids keeps its earlier contents, which are empty on the first run.
     */
    private void InitSubId() {
        showLoading();
        Api.MINEAPI.subjectList(Http.sessionId)
                .enqueue(new CallBack<List<SubIdDto>>() {
                    @Override
                    public void success(List<SubIdDto> response) {
                        dismissLoading();
                        subids.clear();
                        subids.addAll(response);
                    }

                    @Override
                    public void fail(String code, String msg) {
                        dismissLoading();
                        showErrorMsg(code, msg);
                    }
                });
    }

    @OnClick({R.id.ll01, R.id.ll_subject, R.id.tv_wrong_title_this})
    public void onViewClicked(View view) {
        // ll01 clears the filter and restores its selected look, ll_subject opens the subject
        // picker, and tv_wrong_title_this opens WrongTitleActivity with no extras.
        switch (view.getId()) {
            case R.id.ll01:
                mIv01.setVisibility(View.VISIBLE);
                mTv01.setTextColor(Color.parseColor("#12A2ED"));
                subId = "";
                mTvSubject.setText("科目");
                getData(subId);
                break;
            case R.id.ll_subject:
                showSelect(subject, getString(R.string.subject));
                break;
            case R.id.tv_wrong_title_this:
                startActivity(null, WrongTitleActivity.class);
                break;
        }
    }
    /**
     * Picker positions match these indexes because this same list is passed to showSelect.
     */
    private List<String> subject = new ArrayList<>();
    /**
     * Server subject entries with id and name; empty until InitSubId succeeds.
     */
    private List<SubIdDto> subids = new ArrayList<>();

    /**
     * Passes the tapped row's task id and status to TaskPageActivity. position indexes mData, so
     * adapter rows must stay in mData's order.
     */
    private OnItemListener onItemListener = new OnItemListener() {
        @Override
        public void onItem(View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", mData.get(position).getId());
            bundle.putInt("status", mData.get(position).getStatus());
            startActivity(bundle, TaskPageActivity.class);
        }
    };
}
