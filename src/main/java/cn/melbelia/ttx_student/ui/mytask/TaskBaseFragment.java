/*
 * Shared base for one question page of a task: it holds the question data and draws the parts
 * common to every question type, while subclasses fill in the question through abstract hooks.
 * getInstance stores position, size, question, saved answer, status and the wrong-title flag as
 * arguments, and init reads them back. init then calls continueInit and shows the right/wrong
 * icon, the correct answers and the answer images. Outside wrong-title mode it also shows the
 * teacher's reply and annotation pictures. onActivityCreated uses mStatus to decide whether the
 * result section shows, whether a local or a remote answer loads, and whether the question is
 * locked.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.StudentAnswerDto;
import cn.melbelia.ttx_student.Dto.TaskDetailDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.mytask.adapter.PicSelectAdapter;

import com.bridato.flexiblerichtextview.PoorFiltrationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseFragment;
import com.library.activity.BigImageShowActivity;
import com.library.utils.LogUtil;
import com.library.widget.NGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class TaskBaseFragment extends BaseFragment {
    /**
     * Copied from the arguments for subclasses; this class itself only logs mPos.
     */
    protected int mPos;
    protected int mSize;
    @BindView(R.id.iv_right_wrong)
    ImageView mIvRightWrong;
    @BindView(R.id.tv_look_answer)
    TextView mTvLookAnswer;
    @BindView(R.id.ll_check)
    LinearLayout mLlCheck;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.gv_pic_answer)
    NGridView mGvPicAnswer;
    @BindView(R.id.tv_teacher_notation)
    TextView mTvTeacherNotation;
    @BindView(R.id.gv_pic_teacher_notation)
    NGridView mGvPicTeacherNotation;
    @BindView(R.id.ll_answer)
    LinearLayout mLlAnswer;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;
    protected TaskDetailDto mDto;
    /**
     * Compared against TaskPageActivity's status constants in onActivityCreated. It stays 0 when
     * no arguments were supplied.
     */
    protected int mStatus;
    /**
     * Flipped by each tap on tv_look_answer. Because it starts false, the first tap shows
     * ll_answer.
     */
    private boolean mShowAnswer = false;
    private PicSelectAdapter mAnswerAdapter;
    private PicSelectAdapter mTeacherNotationAdapter;
    @BindView(R.id.tv_teacher_reply)
    TextView mTvTeacherReply;
    @BindView(R.id.ll_teacher_reply)
    LinearLayout mLlTeacherReply;

    /**
     * True for wrong-title review. In that mode the teacher reply section is hidden, and getPics
     * reads studentAnswerPic instead of taskStudentAnswerPic.
     */
    private boolean isWrongTitle = false;

    protected StudentAnswerDto mAnswerDto;

    /**
     * Image paths that back each picture grid. The grid tap handlers index these same lists by
     * position.
     */
    private ArrayList<String> mAnswerData = new ArrayList<>();
    private ArrayList<String> mTeacherNotationData = new ArrayList<>();

    /**
     * Fills the arguments of the given fragment and returns it, so the caller chooses the concrete
     * subclass. The key "isWorngTitle" must match the key that init reads.
     */
    public static TaskBaseFragment getInstance(TaskBaseFragment fragment, int status, int pos, int size,
                                               TaskDetailDto dto, StudentAnswerDto answerDto, boolean isWrongTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putInt("size", size);
        bundle.putSerializable("dto", dto);
        bundle.putInt("status", status);
        bundle.putSerializable("answerDto", answerDto);
        bundle.putBoolean("isWorngTitle", isWrongTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mPos = getArguments().getInt("pos");
            mSize = getArguments().getInt("size");
            mDto = (TaskDetailDto) getArguments().getSerializable("dto");
            LogUtil.e("xxxxx" + mPos, mDto.toString());
            mStatus = getArguments().getInt("status");
            mAnswerDto = (StudentAnswerDto) getArguments().getSerializable("answerDto");
            // Defaults to false when the key is absent.
            isWrongTitle = getArguments().getBoolean("isWorngTitle", false);

        }
        // Runs after the arguments are applied, so subclasses can use mDto, mStatus and
        // mAnswerDto. It also runs before the shared views below are filled.
        continueInit();
        //查看答案点击事件
        mTvLookAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowAnswer = !mShowAnswer;
                if (mShowAnswer) {
                    mLlAnswer.setVisibility(View.VISIBLE);
                } else {
                    mLlAnswer.setVisibility(View.GONE);
                }
            }
        });
        //对错
        if (mDto.getIsRight() == 1) {
            mIvRightWrong.setImageResource(R.mipmap.ic_right_red);
        } else {
            mIvRightWrong.setImageResource(R.mipmap.ic_wrong_red);
        }
        // rightAnswers holds a JSON array of strings, such as ["A","C"], which is parsed into a
        // list.
        String rightAnswers = mDto.getRightAnswers();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> answers = new Gson().fromJson(rightAnswers, listType);

        StringBuffer stringBuffer = new StringBuffer();
        for (String answer : answers) {
            // poorFiltration wraps the text in [b]...[/b] for the rich text views; tv_answer is plain
            String filtered = PoorFiltrationUtils.poorFiltration(answer);
            // Drops the first 3 and last 4 characters: for "[b]A[/b]" (length 8), substring(3, 4)
            // gives "A". Each answer gets a trailing space, so ["A","C"] shows as "A C ".
            stringBuffer.append(filtered.substring(3, filtered.length() - 4) + " ");
        }
        mTvAnswer.setText(stringBuffer.toString());
        for (TaskDetailDto.ImagesBean imagesBean : mDto.getImages()) {
            mAnswerData.add(imagesBean.getPath());
        }

        mAnswerAdapter = new PicSelectAdapter(mContext, mAnswerData, true);
        mGvPicAnswer.setAdapter(mAnswerAdapter);
        mGvPicAnswer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Opens the tapped image full size, using the path at the same position in
                // mAnswerData.
                BigImageShowActivity.start(mContext, mAnswerData.get(position));
            }
        });
        if (!isWrongTitle) {
            mLlTeacherReply.setVisibility(View.VISIBLE);
            mTvTeacherNotation.setText(mDto.getCheckReply());
            for (TaskDetailDto.PicBean picBean : getPics()) {
                // In this branch getPics reads taskStudentAnswerPic because isWrongTitle is false.
                // Pictures with any other type are skipped.
                if (picBean.getPicType() == 2) {
                    mTeacherNotationData.add(picBean.getPath());
                }
            }

            mTeacherNotationAdapter = new PicSelectAdapter(mContext, mTeacherNotationData, true);
            mGvPicTeacherNotation.setAdapter(mTeacherNotationAdapter);
            mGvPicTeacherNotation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    BigImageShowActivity.start(mContext, mTeacherNotationData.get(position));
                }
            });
            // Hides tv_teacher_reply only when the reply text is null or empty and no annotation
            // picture was found. Either one alone keeps it visible.
            if (TextUtils.isEmpty(mDto.getCheckReply()) && mTeacherNotationData.size() == 0) {
                mTvTeacherReply.setVisibility(View.GONE);
            }
        } else {
            mLlTeacherReply.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new list on each call. A null source gives an empty list, and the source depends
     * on isWrongTitle.
     */
    protected List<TaskDetailDto.PicBean> getPics() {
        List<TaskDetailDto.PicBean> pics = new ArrayList<>();
        if (isWrongTitle) {
            if (mDto.getStudentAnswerPic() != null) {
                pics.addAll(mDto.getStudentAnswerPic());
            }
        } else {
            if (mDto.getTaskStudentAnswerPic()!= null) {
                pics.addAll(mDto.getTaskStudentAnswerPic());
            }
        }
        return pics;
    }

    /**
     * 初始化
     */
    protected abstract void continueInit();

    /**
     * 设置作答状态
     */
    protected abstract void isLockQuestion(boolean isLock);

    public abstract StudentAnswerDto getStudentAnswerDto();

    /**
     * Called from onActivityCreated when the status is NO_COMMIT.
     */
    public abstract void setAnswer();

    /**
     * Called from onActivityCreated for WAIT_APPROVAL and ALREADY_APPROVAL.
     */
    protected abstract void setRemoteAnswer();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // NO_COMMIT hides results and loads the local answer, WAIT_APPROVAL hides results and
        // loads the remote answer, and ALREADY_APPROVAL shows results with the remote answer. Any
        // other value does neither.
        switch (mStatus) {
            case TaskPageActivity.NO_COMMIT:
                isShowResultLayout(false);
                setAnswer();
                break;
            case TaskPageActivity.WAIT_APPROVAL:

                isShowResultLayout(false);
                setRemoteAnswer();
                break;
            case TaskPageActivity.ALREADY_APPROVAL:
                isShowResultLayout(true);
                setRemoteAnswer();
                break;
            default:
                break;
        }
        // Only NO_COMMIT leaves the question open for input. Every other status, including
        // unlisted ones, locks it.
        if (mStatus == TaskPageActivity.NO_COMMIT) {
            isLockQuestion(false);
        } else {
            isLockQuestion(true);
        }
    }
    /**
     * 是否显示解析
     * @param isVisible
     */
    private void isShowResultLayout(boolean isVisible) {
        if (isVisible) {
            mLlResult.setVisibility(View.VISIBLE);
        } else {
            mLlResult.setVisibility(View.GONE);
        }
    }
}
