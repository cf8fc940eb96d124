/*
 * Shows one choice question: the question's rich text, one selectable row per option, and a label
 * saying whether it is single or multiple choice. The options come from a JSON string array and
 * become unselected ChioceBean rows in mData, which ChioceReplyAdapter displays in a RecyclerView.
 * The row positions later become the letters in the student's answer. firstInit creates mAdapter,
 * so isLockQuestion, setAnswer and setRemoteAnswer, which all use it, depend on firstInit having
 * run first.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.ChioceBean;
import cn.melbelia.ttx_student.Dto.StudentAnswerDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.mytask.adapter.ChioceReplyAdapter;

import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.bridato.flexiblerichtextview.PoorFiltrationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.http.JsonUtil;
import com.library.utils.LogUtil;
import com.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

public class TaskChioceFragment extends TaskBaseFragment {
    @BindView(R.id.tv_questions)
    FlexibleRichTextView mTvQuestions;
    @BindView(R.id.rv_reply)
    RecyclerView mRvReply;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.iv_right_wrong)
    ImageView mIvRightWrong;
    @BindView(R.id.tv_look_answer)
    TextView mTvLookAnswer;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;
    @BindView(R.id.tv_teacher_notation)
    TextView mTvTeacherNotation;
    @BindView(R.id.gv_pic_teacher_notation)
    NGridView mGvPicTeacherNotation;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.ll_answer)
    LinearLayout mLlAnswer;

    private ChioceReplyAdapter mAdapter;


    /**
     * One entry per option, in the order of the option array; a row's index is what maps it to an
     * answer letter in getStudentAnswerDto.
     */
    private List<ChioceBean> mData = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_task_chioce;
    }

    @Override
    protected void continueInit() {
        // mPos is zero-based, so mPos 0 with mSize 10 shows "题目1/10".
        mTvNum.setText("题目" + (mPos + 1) + "/" + mSize);
        //单选题OR多选题
        int size = 0;
        String rightAnswers = mDto.getRightAnswers();
        Gson gson = new Gson();
        TypeToken<List<String>> token = new TypeToken<List<String>>() {
        };
        // The right answers are a JSON string array; only their count matters here.
        List<String> lst = gson.fromJson(rightAnswers, token.getType());
        for (String answer : lst) {
            size++;
        }
        // For example, ["A","C"] counts 2 and gives 多选题, while ["B"] gives 单选题; an empty array
        // also counts as single choice.
        if (size > 1) {
            mTvType.setText("多选题");
        } else {
            mTvType.setText("单选题");
        }

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        PoorFiltrationUtils.setFlexibleRichText(mTvQuestions, mDto.getItem());
        // Options are filled into mData before the adapter is built from that list.
        getTheOptions();
        mAdapter = new ChioceReplyAdapter(mData);
        mRvReply.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvReply.setAdapter(mAdapter);
    }

    //获取选项
    private void getTheOptions() {
        String option = mDto.getOption();
        Gson gson = new Gson();
        TypeToken<List<String>> token = new TypeToken<List<String>>() {
        };
        // Each string in the option array becomes a ChioceBean that starts unselected and is
        // appended after any entries already in mData.
        List<String> lst = gson.fromJson(option, token.getType());
        for (String answer : lst) {
            ChioceBean item = new ChioceBean();
            item.setSelect(false);
            item.setItem(answer);
            mData.add(item);
        }
    }

    @Override
    protected void isLockQuestion(boolean isLock) {
        // Locking is left to the adapter.
        mAdapter.setLock(isLock);
    }

    @Override
    public StudentAnswerDto getStudentAnswerDto() {
        LogUtil.e("-------------------------------调用选择题  getStudentAnswerDto");
        StudentAnswerDto dto = new StudentAnswerDto();
        dto.setId(mDto.getId());
        // Type 1 marks a choice answer; the completion fragment sends 2.
        dto.setQuestionType(1);

        List<String> data = new ArrayList<>();
        // Each selected row adds the letter at its own index, in option order; rows 0 and 2
        // selected give [BIG_LETTERS[0], BIG_LETTERS[2]], and no selection gives an empty list.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                data.add(ChioceReplyAdapter.BIG_LETTERS[i]);
            }
        }

        dto.setContent(data);
        // Choice answers never carry images, so an empty list is sent.
        dto.setImage(new ArrayList<>());

        LogUtil.e("StudentAnswerDto to json:", JsonUtil.toJson(dto));
        return dto;
    }

    @Override
    public void setAnswer() {
        // Only a non-empty local answer is applied; a null or empty one leaves the adapter's
        // current selection as it is.
        if (mAnswerDto != null && mAnswerDto.getContent() != null && mAnswerDto.getContent().size() > 0) {
            mAdapter.setAnswer(mAnswerDto.getContent());
        }

    }

    @Override
    protected void setRemoteAnswer() {

        if (mDto != null && mDto.getAnswer() != null) {
            Gson gson = new Gson();
            TypeToken<List<String>> token = new TypeToken<List<String>>() {
            };
            // The saved answer uses the same JSON string-array shape as the content list; if it
            // parses to null or empty, nothing changes.
            List<String> myAnswerList = gson.fromJson(mDto.getAnswer(), token.getType());
            if (myAnswerList != null && myAnswerList.size() > 0) {
                mAdapter.setAnswer(myAnswerList);
            }

        }
    }
}
