/*
 * Shows a task's questions as swipeable pages, one fragment per question, and drives answering,
 * draft saving and submission. On start it restores a stored draft for uncommitted tasks. It then
 * loads the questions, either as a list from the task view or, in mistake-list mode, as a single
 * question, and builds the pages from them. The pager and the up/down buttons share curItem, which
 * upDateView reads to show the arrows and the submit label. Submitting runs in order: commitStep1
 * checks every answer, uploadImages sends answer images one at a time and swaps local paths for
 * remote addresses, and commitStep2 posts the whole list and clears the draft.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.StudentAnswerDto;
import cn.melbelia.ttx_student.Dto.TaskDetailDto;
import cn.melbelia.ttx_student.Dto.TokenDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.app.MyApplication;
import cn.melbelia.ttx_student.dialog.CommonDialog;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.http.SimpCallBack;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskPageActivity extends NimBaseActivity {
    /**
     * Named values of mStatus as read from the bundle; this class tests only for NO_COMMIT and
     * ALREADY_APPROVAL.
     */
    public static final int ALREADY_APPROVAL = 2;
    public static final int NO_COMMIT = 0;
    public static final int WAIT_APPROVAL = 1;
    @BindView(R.id.vp)
    ViewPager mVp;

    @BindView(R.id.iv_up)
    ImageView mIvUp;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private List<TaskDetailDto> mData = new ArrayList<>();
    private List<TaskBaseFragment> fragments = new ArrayList<>();
    /**
     * Index of the page on screen, kept in step by onPageSelected and by the up/down handler, and
     * read by upDateView, onClick and addToWrongTitle.
     */
    private int curItem;
    private int mStatus;
    /**
     * Cursor pair for uploadImages: which answer, and which of its images, is being uploaded. They
     * live in fields because each step resumes from an asynchronous callback.
     */
    private int mAnswerIndex;
    private int mImageIndex;
    private String mTaskId = "";
    /**
     * Draft restored from Hawk and matched to questions by position; null when there is no draft
     * or the task is not uncommitted.
     */
    private List<StudentAnswerDto> answerDtos;
    /**
     * True when opened from the mistake list: questions come from mistakesTaskView, and reviewed
     * tasks offer removal.
     */
    private boolean isWrongTitle = false;

    @Override
    protected void onGetBundle(Bundle bundle) {
        mTaskId = bundle.getString("taskId");
        mStatus = bundle.getInt("status");
        isWrongTitle = bundle.getBoolean("isWorngTitle", false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // The draft key is "student_answers" plus the task id; a draft is read only for
        // uncommitted tasks, so pages of a submitted task get no stored answer.
        if (Hawk.contains("student_answers" + mTaskId) && mStatus == NO_COMMIT) {
            answerDtos = Hawk.get("student_answers" + mTaskId);
        }
        // The remove action exists only for reviewed tasks opened from the mistake list, and it
        // asks for confirmation before calling remove.
        if (mStatus == ALREADY_APPROVAL && isWrongTitle) {
            setTitle("错题本");
            mTvRight.setText("移除错题本");
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CommonDialog(TaskPageActivity.this, new CommonDialog.OnClick() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                remove();
                            }
                        }
                    }).setTitle("确定移出错题本？").show();
                }
            });
        } else {
            setTitle(R.string.coursework);
        }

        getData();

    }

    /**
     * Deletes this task from the mistake list, then closes the page once the server confirms.
     */
    private void remove() {
        Api.COURSEAPI.delMistakesTaskList(mTaskId).enqueue(new SimpCallBack<EmptyDto>(this) {
            @Override
            public void success(EmptyDto response) {
                showToast("移除成功");
                finish();
            }
        });
    }

    private void addToWrongTitle() {
        showLoading();
        Api.TASK_API.addMistakesTaskList(mData.get(curItem).getId()).enqueue(new SimpCallBack<EmptyDto>(this) {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                showToast("加入错题本成功");
            }
        });
    }

    private void getData() {
        showLoading();
        // Both branches end in getDataStep2 with a list, the mistake view wrapping its single
        // question so the pages are built the same way.
        if (isWrongTitle) {
            Api.TASK_API.mistakesTaskView(mTaskId).enqueue(new SimpCallBack<TaskDetailDto>(this) {
                @Override
                public void success(TaskDetailDto response) {
                    List<TaskDetailDto> list = new ArrayList<>();
                    list.add(response);
                    getDataStep2(list);
                }
            });
        } else {
            Api.TASK_API.taskView(mTaskId).enqueue(new SimpCallBack<List<TaskDetailDto>>(this) {
                @Override
                public void success(List<TaskDetailDto> response) {
                    getDataStep2(response);
                }
            });
        }
    }

    private void getDataStep2(List<TaskDetailDto> response) {
        // Rebuilds the questions and one page per question. Type 1 gets the choice page, 2 the
        // completion page and 3 the text page; other types get no page. Each page receives the
        // status, its position, the total count, its question, the draft answer at the same
        // position and the mistake flag.
        mData.clear();
        fragments.clear();
        mData.addAll(response);
        for (int i = 0; i < mData.size(); i++) {
            switch (mData.get(i).getQuestionType()) {
                case 1:
                    fragments.add(TaskBaseFragment.getInstance(new TaskChioceFragment(), mStatus, i, mData.size(), mData.get(i), answerDtos != null ? answerDtos.get(i) : null, isWrongTitle));
                    break;
                case 2:
                    fragments.add(TaskBaseFragment.getInstance(new TaskCompletionFragment(), mStatus, i, mData.size(), mData.get(i), answerDtos != null ? answerDtos.get(i) : null, isWrongTitle));
                    break;
                case 3:
                    fragments.add(TaskBaseFragment.getInstance(new TaskTextFragment(), mStatus, i, mData.size(), mData.get(i), answerDtos != null ? answerDtos.get(i) : null, isWrongTitle));
                    break;
                default:
                    break;
            }

        }
        // A limit equal to the page count keeps every page alive when off screen, so commitStep1
        // and save can read answers from all of them.
        mVp.setOffscreenPageLimit(fragments.size());
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the shared index, so the buttons continue from the visible page.
                curItem = position;
                upDateView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mVp.setAdapter(adapter);

        // Sets the arrows for page 0 right away, since setting the adapter does not report the
        // first page as selected.
        upDateView();
    }

    /**
     * With five questions, curItem 0 hides the up arrow, 1 to 3 show both arrows, and 4 hides the
     * down arrow and shows the submit label only for an uncommitted task. With one question, both
     * arrows are hidden.
     */
    private void upDateView() {
        //第一页没有上页 最后一页没有下一页
        if (curItem == mData.size() - 1) {
            if (mStatus == NO_COMMIT) {
                mTvCommit.setVisibility(View.VISIBLE);
            } else {
                mTvCommit.setVisibility(View.GONE);
            }
            mIvDown.setVisibility(View.GONE);
        } else {
            mTvCommit.setVisibility(View.GONE);
            mIvDown.setVisibility(View.VISIBLE);

        }
        if (curItem == 0) {
            mIvUp.setVisibility(View.GONE);
        } else {
            mIvUp.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_task_page;
    }

    @OnClick({R.id.fl_up, R.id.fl_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_up:
                // Stepping below page 0 puts the index back to 0 and leaves the pager unchanged.
                curItem--;
                if (curItem < 0) {
                    curItem = 0;
                    return;
                }
                mVp.setCurrentItem(curItem);
                break;
            case R.id.fl_down:
                curItem++;
                // Going past the last page starts submission for uncommitted tasks. Otherwise the
                // index stays on the last page, so that the next fl_up turns back at once.
                if (curItem > mData.size() - 1) {
                    if (mStatus == NO_COMMIT) {
                        curItem = mData.size() - 1;
                        commitStep1();
                    } else {
                        curItem = mData.size() - 1;
                        mVp.setCurrentItem(curItem);
                    }
                } else {
                    mVp.setCurrentItem(curItem);
                }
                break;
        }
    }

    /**
     * 检查有没有漏的题目
     */
    private void commitStep1() {
        // Each answer needs at least one content entry and no empty entry; the first failing
        // answer stops the check with a toast and clears the loading indicator. Otherwise the
        // indicator stays up through the image uploads until commitStep2 or an error dismisses it.
        showLoading();
        List<StudentAnswerDto> data = new ArrayList<>();
        for (TaskBaseFragment fragment : fragments) {
            StudentAnswerDto dto = fragment.getStudentAnswerDto();
            if (dto.getContent().size() == 0) {
                dismissLoading();
                showToast("还有题目未作答，请检查");
                return;
            }
            for (String str : dto.getContent()) {
                if (TextUtils.isEmpty(str)) {
                    dismissLoading();
                    showToast("还有题目未作答，请检查");
                    return;
                }
            }
            data.add(fragment.getStudentAnswerDto());
        }
        LogUtil.e("-----------------------list.size:" + data.size());
        uploadImages(data, true);

    }

    /**
     * 看有没有图片  有就上传  没有就下一步
     */
    private void uploadImages(final List<StudentAnswerDto> data, boolean first) {
        // With first set, the walk starts at answer 0 and image 0; recursive calls continue from
        // the saved cursors.
        if (first) {
            mImageIndex = 0;
            mAnswerIndex = 0;
        }
        if (mAnswerIndex >= data.size()) {
            commitStep2(data);
            return;
        }
        //不是解答题就跳过
        if (data.get(mAnswerIndex).getQuestionType() != 3) {
            mAnswerIndex += 1;
            mImageIndex = 0;
            uploadImages(data, false);
            return;
        }
        //已经提交完了
        if (mImageIndex == data.get(mAnswerIndex).getImage().size()) {
            if (mAnswerIndex == data.size() - 1) {
                //最后一到题也提交成功了  提交所有数据
                commitStep2(data);
                return;
            } else {
                //提交下一题
                mAnswerIndex += 1;
                mImageIndex = 0;
            }
        }

        // A fresh upload token is requested before each image, so an answer with two images costs
        // two token requests.
        Api.MINEAPI.getToken(Http.sessionId).enqueue(new CallBack<TokenDto>() {
            @Override
            public void success(final TokenDto response) {
                //如果这一题没有图片直接提交下一题
                if (data.get(mAnswerIndex).getImage().size() == 0) {
                    uploadImages(data, false);
                    return;
                }

                // Uploads the local image under a random key with the token; the trailing null
                // passes no upload options.
                MyApplication.getUploadManager().put(data.get(mAnswerIndex).getImage().get(mImageIndex), Utils.getUUID(), response.getToken(),
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject object) {
                                if (info.isOK()) {
                                    LogUtil.e("-----------------------qiniu", "---------Upload Success");
                                    // The local path is replaced in place by the token's domain
                                    // plus the stored key, so the submitted JSON holds remote
                                    // addresses.
                                    data.get(mAnswerIndex).getImage().set(mImageIndex, response.getDomain() + key);
                                    mImageIndex += 1;
                                    uploadImages(data, false);

                                } else {
                                    LogUtil.e("--------------------------------qiniu", "Upload Fail");
                                    // A failed image ends the whole submission; images already
                                    // uploaded keep their remote addresses in the list.
                                    uploadImageError();
                                }
                            }
                        }, null);

            }

            @Override
            public void fail(String errorCode, String msg) {
                dismissLoading();
                showErrorMsg(errorCode, msg);
            }


        });
    }


    /**
     * 图片上传失败
     */
    private void uploadImageError() {
        dismissLoading();
        showToast("提交失败");
    }

    /**
     * 更新图片完成 提交整个学生答案
     */
    private void commitStep2(List<StudentAnswerDto> list) {
        // The answers go as one JSON string. Only on success is the stored draft deleted and the
        // page closed; on failure both stay as they were.
        Api.TASK_API.submitTask(mTaskId, JsonUtil.toJson(list)).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                if (Hawk.contains("student_answers" + mTaskId)) {
                    Hawk.delete("student_answers" + mTaskId);
                }
                finish();
            }

            @Override
            public void fail(String errorCode, String msg) {
                dismissLoading();
                showErrorMsg(errorCode, msg);
            }


        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 100 plus a position goes to the page at that position, and
        // only if that page holds a type 3 question; the question at index 2 gets code 102.
        for (int i = 0; i < fragments.size(); i++) {
            if (mData.get(i).getQuestionType() == 3) {
                if (requestCode == 100 + i) {
                    LogUtil.e("-------------------requestCode:" + requestCode + "-----------------Activity");
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through save, which stores the draft and closes, in place of the
        // default behaviour.
        save();
    }

    /**
     * Back from the toolbar or the back key stores the current answers as a draft for uncommitted
     * tasks, then always closes. Before the questions have come there is nothing to keep: an
     * empty draft would be restored by position and break the next opening.
     */
    private void save() {
        if (mStatus == NO_COMMIT && fragments.size() > 0) {
            List<StudentAnswerDto> list = new ArrayList<>();
            for (TaskBaseFragment fragment : fragments) {
                list.add(fragment.getStudentAnswerDto());
            }
            Hawk.put("student_answers" + mTaskId, list);
        }
        finish();
    }
}
