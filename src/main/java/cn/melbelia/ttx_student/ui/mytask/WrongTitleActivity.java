/*
 * Lists the student's wrong answers across tasks, optionally narrowed to one subject, and opens a
 * tapped entry in TaskPageActivity. Two subject lists are loaded: subids from MINEAPI pairs names
 * with ids, and mSubjectData from TASK_API gives the names offered in the picker. A picked name is
 * matched by name against subids to set subject; upDateUI then restyles the header and getData
 * reloads the list for that subject, where -1 means all. The list is also reloaded on every
 * onResume.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.MistakesTaskDto;
import cn.melbelia.ttx_student.Dto.SubIdDto;
import cn.melbelia.ttx_student.Dto.SubjectDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.mytask.adapter.WrongTitleAdapter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.SimpCallBack;
import com.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题集界面
 */
public class WrongTitleActivity extends NimBaseActivity {


    @BindView(R.id.rv)
    RecyclerView mRv;
    private WrongTitleAdapter mAdapter;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.v_all)
    View mVAll;
    @BindView(R.id.fl_all)
    RelativeLayout mFlAll;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.iv_ddm)
    ImageView mIvDdm;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    /**
     * Subject ids with names; the only source for turning a picked name into subject and for
     * showing the chosen name in the header.
     */
    private List<SubIdDto> subids = new ArrayList<>();
    private List<MistakesTaskDto> mData = new ArrayList<>();
    private int subject = -1;//选择的科目，-1 表示全部
    private OptionsPickerView pvOptions;
    /**
     * Names shown in the picker, in the same order as mSubjectResponse.
     */
    private List<String> mSubjectData = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_wrong_title;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.wrong_title_this);
        mAdapter = new WrongTitleAdapter(mData);
        mAdapter.setOnItemClickListener(onItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        // Both subject requests run without waiting for each other; until both have finished,
        // picking a subject cannot change the filter.
        InitSubId();
        getSubjectList();
        // Drawn with subject at -1, so the screen starts on the all-subjects tab.
        upDateUI();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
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
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the activity resumes, such as when coming back from a task
        // page.
        getData();
    }
    private void getSubjectList() {
        Api.TASK_API.subjectList().enqueue(new SimpCallBack<List<SubjectDto>>(this) {
            @Override
            public void success(List<SubjectDto> response) {
                mSubjectResponse = response;
                mSubjectData.clear();
                for (SubjectDto dto : mSubjectResponse) {
                    mSubjectData.add(dto.getName());
                }
            }
        });
    }
    private void getData() {
        showLoading();
        // subject is sent as text, so the all filter goes out as "-1".
        Api.TASK_API.mistakesTaskList(subject + "", "1", "999").enqueue(new SimpCallBack<List<MistakesTaskDto>>(this) {
            @Override
            public void success(List<MistakesTaskDto> response) {
                // The response replaces the list as a whole, so switching subject never mixes old
                // and new entries.
                mData.clear();
                mData.addAll(response);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    @OnClick({R.id.fl_all, R.id.ll_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_all:
                // Resetting to -1 selects all subjects again.
                subject =-1;
                upDateUI();
                getData();
                break;

            case R.id.ll_subject:
                // Passes mSubjectData itself, so the picker shows whatever names have arrived by
                // the time of the tap.
                showSelect(mSubjectData, "");
                break;
        }
    }
    private List<SubjectDto> mSubjectResponse;
    private void showSelect(List<String> data, String title) {
        // The picker is built once and reused; only its items are set again on each call.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // If no name matches, or the names have not come, subject keeps its previous
                    // value. If several match, the last one wins. Integer.parseInt throws on a
                    // non-numeric id.
                    for (int i = 0; options1 < mSubjectData.size() && i < subids.size(); i++) {
                        if (mSubjectData.get(options1).equals(subids.get(i).getName())) {
                            subject = Integer.parseInt(subids.get(i).getId());
                            LogUtil.e("-------------------NAME:" + mSubjectData.get(options1) + "------------ID:" + subject);
                        }
                    }
                    // Even when no id matched, the header and list are refreshed for the current
                    // subject.
                    upDateUI();
                    getData();
                }
            })
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .setSubmitText(getString(R.string.done))
                    .setCancelText(getString(R.string.cencel))
                    .setTitleText(title)
                    .setSubCalSize(18)
                    .setTitleSize(18)
                    .setTitleColor(getResources().getColor(R.color.main_color))
                    .setSubmitColor(getResources().getColor(R.color.main_color))
                    .setCancelColor(getResources().getColor(R.color.second_text_color))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setContentTextSize(18)
                    .setLabels("", "", "")
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .isRestoreItem(true)
                    .build();
        }
        pvOptions.setPicker(data);
        pvOptions.show();
    }

    private void upDateUI() {
        // -1 highlights the all tab and its underline view and resets the subject label; any other
        // value dims the tab and highlights the label.
        if (subject == -1) {
            mTvAll.setTextColor(getResources().getColor(R.color.main_color));
            mVAll.setVisibility(View.VISIBLE);

            mTvSubject.setTextColor(getResources().getColor(R.color.second_text_color));
            mTvSubject.setText("科目");
        } else {
            mTvAll.setTextColor(getResources().getColor(R.color.second_text_color));
            mVAll.setVisibility(View.GONE);
            mTvSubject.setTextColor(getResources().getColor(R.color.main_color));
            // The label takes the name whose id equals subject as text; for example, subject 5
            // matches id "5". When no id matches, the label keeps its previous text.
            for (int i = 0; i < subids.size(); i++) {
                if ((subject + "").equals(subids.get(i).getId())) {
                    mTvSubject.setText(subids.get(i).getName());
                }
            }
        }
    }
    private OnItemListener onItemListener = new OnItemListener() {
        @Override
        public void onItem(View v, int position) {
            Bundle bundle = new Bundle();
            // The entry at the tapped position is opened in the already-approved status with
            // isWorngTitle set.
            bundle.putString("taskId", mData.get(position).getId());
            bundle.putInt("status", TaskPageActivity.ALREADY_APPROVAL);
            bundle.putBoolean("isWorngTitle", true);
            startActivity(bundle, TaskPageActivity.class);
        }
    };
}
