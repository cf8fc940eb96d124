/*
 * Shows one fill-in-the-blank question: the question's rich text and a list of blanks shown by
 * CompletionReplyAdapter. The number of blanks comes from the number of right answers, and each
 * blank starts as an empty string in mData. getStudentAnswerDto sends mData, in blank order, as
 * the answer content. Both ways of restoring an answer clear mData and refill it in place, then
 * tell the adapter to redraw. firstInit creates mAdapter, so the lock and restore methods depend
 * on it having run first.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.StudentAnswerDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.mytask.adapter.CompletionReplyAdapter;

import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.bridato.flexiblerichtextview.PoorFiltrationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionFragment extends TaskBaseFragment {
    @BindView(R.id.tv_questions)
    FlexibleRichTextView mTvQuestions;
    @BindView(R.id.rv_reply)
    RecyclerView mRvReply;
    //题目	1/10
    @BindView(R.id.tv_num)
    TextView mTvNum;
    //填空题
    @BindView(R.id.tv_type)
    TextView mTvType;

    private CompletionReplyAdapter mAdapter;


    /**
     * One string per blank, in blank order; it is always refilled in place and never reassigned.
     */
    private List<String> mData = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_task_completion;
    }

    @Override
    protected void continueInit() {
        // Uses the same zero-based numbering as the choice fragment, so mPos 2 of 5 shows "题目3/5".
        mTvNum.setText("题目" + (mPos + 1) + "/" + mSize);
        mTvType.setText("填空题");
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        PoorFiltrationUtils.setFlexibleRichText(mTvQuestions, mDto.getItem());
        getTheCompletions();

        mAdapter = new CompletionReplyAdapter(mData);
        mRvReply.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvReply.setAdapter(mAdapter);
    }

    //获取填空选项
    private void getTheCompletions() {
        String rightAnswers = mDto.getRightAnswers();
        Gson gson = new Gson();
        TypeToken<List<String>> token = new TypeToken<List<String>>() {
        };
        // Only the count of right answers is used, never their text: ["x","y","z"] gives three
        // empty blanks.
        List<String> lst = gson.fromJson(rightAnswers, token.getType());
        for (String answer : lst) {
            mData.add("");
        }
    }

    @Override
    protected void isLockQuestion(boolean isLock) {
        mAdapter.setLock(isLock);
    }

    @Override
    public StudentAnswerDto getStudentAnswerDto() {
        LogUtil.e("-------------------------------调用填空题  getStudentAnswerDto");
        StudentAnswerDto dto = new StudentAnswerDto();
        // Type 2 marks a fill-in answer; the choice fragment sends 1.
        dto.setQuestionType(2);
        dto.setId(mDto.getId());
        // The content is the list of blank strings in blank order; unfilled blanks are sent as
        // empty strings.
        dto.setContent(mData);
        dto.setImage(new ArrayList<>());

        return dto;
    }

    @Override
    public void setAnswer() {
        // Unlike the choice fragment, an empty local content list is still applied, which leaves
        // no blanks at all.
        if (mAnswerDto != null && mAnswerDto.getContent() != null) {
            mData.clear();
            mData.addAll(mAnswerDto.getContent());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setRemoteAnswer() {
        if (mDto != null && mDto.getAnswer() != null) {
            Gson gson = new Gson();
            TypeToken<List<String>> token = new TypeToken<List<String>>() {
            };
            // A non-empty saved answer replaces every blank, so the number of blanks follows the
            // saved list and can differ from the count of right answers.
            List<String> myAnswerList = gson.fromJson(mDto.getAnswer(), token.getType());
            if (myAnswerList != null && myAnswerList.size() > 0) {
                mData.clear();
                mData.addAll(myAnswerList);
                mAdapter.notifyDataSetChanged();
            }

        }
    }
}
