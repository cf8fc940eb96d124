/*
 * Shows one text-type question of a task and collects the student's typed reply plus up to three
 * pictures, then turns them into a StudentAnswerDto. firstInit renders the question, blocks emoji
 * input and builds the picture grid. In the editable state, mData ends with an empty-string slot
 * that acts as the add button. Tapping that slot opens the shared ISNav picker with a per-page
 * request code, and onActivityResult swaps the returned paths back into mData. setAnswer refills
 * the views from a local mAnswerDto, while setRemoteAnswer shows a stored answer in a grid with no
 * add slot.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.StudentAnswerDto;
import cn.melbelia.ttx_student.Dto.TaskDetailDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.ui.mytask.adapter.PicSelectAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.bridato.flexiblerichtextview.PoorFiltrationUtils;
import com.library.activity.BigImageShowActivity;
import com.library.utils.LogUtil;
import com.library.widget.NGridView;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.Constant;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本提交页面
 */
public class TaskTextFragment extends TaskBaseFragment {

    @BindView(R.id.tv_questions)
    FlexibleRichTextView mTvQuestions;
    @BindView(R.id.tv_reply)
    EditText mTvReply;
    @BindView(R.id.gv_pic)
    NGridView mGvPic;
    /**
     * Picture paths of the reply; in the editable grid the last entry is "" and stands for the add
     * button, so the real images are the entries before it.
     */
    private ArrayList<String> mData = new ArrayList<>();
    private ArrayList<String> mQuestionsData = new ArrayList<>();

    private PicSelectAdapter mAdapter;
    /**
     * Picker settings, built once in initPicSelector; its maxNum of 3 also caps the grid in the
     * item click handler.
     */
    private ISListConfig mConfig;
    private int mRequestCode;

    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_type)
    TextView mTvType;
    private PicSelectAdapter mQuestionsAdapter;
    @BindView(R.id.gv_pic_questions)
    NGridView mGvPicQuestions;

    @Override
    protected void continueInit() {
        mTvNum.setText("题目" + (mPos + 1) + "/" + mSize);
        mTvType.setText("文本题");
        // Page position plus 100, so pages 0 and 1 use 100 and 101; each fragment then accepts
        // only picker results that carry its own code in onActivityResult.
        mRequestCode = mPos + 100;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        PoorFiltrationUtils.setFlexibleRichText(mTvQuestions, mDto.getItem());

        // A two-character insertion that holds an emoji is undone by restoring tmp, the text from
        // before the change.
        mTvReply.addTextChangedListener(new TextWatcher() {
            private boolean resetText;  // 防止递归
            private String tmp = "";  // 变化前文本

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher's own setText below fires this callback again; resetText makes that
                // nested call just clear the flag instead of checking the restored text.
                if (!resetText) {
                    if (count == 2 && Utils.containsEmoji(s.toString().substring(start, start + 2))) {
                        /** 拦截表情输入，把之前的文本赋给输入框 */
                        resetText = true;
                        mTvReply.setText(tmp);
                        mTvReply.invalidate();
                        // Puts the caret after the restored text; with zero or one character this
                        // step is skipped.
                        if (mTvReply.getText().length() > 1) {
                            Selection.setSelection(mTvReply.getText(), mTvReply.getText().length());
                        }
                        Toast.makeText(mContext, "不支持表情输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    resetText = false;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!resetText) {
                    // Skipped during a reset so that tmp keeps the text from before the emoji, not
                    // the text that still holds it.
                    tmp = s.toString();
                }
            }

            public void afterTextChanged(Editable s) {
            }

        });

        initPicSelector();
        // Starts the grid with only the add slot, so it shows one button and no images.
        mData.add("");
        mAdapter = new PicSelectAdapter(mContext, mData);
        mGvPic.setAdapter(mAdapter);

        initListener();
    }

    private void initPicSelector() {
        // Registers Glide as the thumbnail loader on the shared ISNav instance that the click
        // handler later opens.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        mConfig = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(true)
                .btnBgColor(Color.TRANSPARENT)
                .btnTextColor(ContextCompat.getColor(mContext, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(mContext, R.color.main_color))
                .backResId(R.mipmap.ic_back)
                .title("图片")
                .titleColor(ContextCompat.getColor(mContext, R.color.main_color))
                .titleBgColor(ContextCompat.getColor(mContext, R.color.title_bar_color))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(3)
                .allImagesText("所有图片")
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("-------------------requestCode:" + requestCode + "-----------------Fragment 回调");
        // Results for other pages' codes, cancelled picks and intents without data are ignored.
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            if (mData == null || mAdapter == null) {
                return;
            }
            // The chosen paths replace the old images rather than adding to them, and the add slot
            // is put back at the end.
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                LogUtil.e("path=" + path);
            }
            mData.clear();
            mData.addAll(pathList);
            mData.add("");
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While the task is still uncommitted, the last cell adds pictures and the others
                // preview; in any other status every cell previews.
                if (mStatus == TaskPageActivity.NO_COMMIT) {
                    if (position == mData.size() - 1) {
                        // With maxNum 3, three images plus the add slot give size 4, which is
                        // refused with a toast.
                        if (mData.size() >= mConfig.maxNum + 1) {
                            showToast("最多选择" + mConfig.maxNum + "张图片");
                            return;
                        }
                        // Seeds the picker's shared preselection with the current images;
                        // remove("") takes out the first empty string, which is the add slot.
                        Constant.imageList.clear();
                        Constant.imageList.addAll(mData);
                        Constant.imageList.remove("");
                        LogUtil.e("-------------------requestCode:" + mRequestCode + "-----------------Fragment 调用");
                        ISNav.getInstance().toListActivity(mContext, mConfig, mRequestCode);
                    } else {
                        BigImageShowActivity.start(mContext, mData.get(position));
                    }
                } else {
                    BigImageShowActivity.start(mContext, mData.get(position));
                }
            }
        });

        mGvPicQuestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BigImageShowActivity.start(mContext, mQuestionsData.get(position));
            }
        });
    }

    @Override
    protected void isLockQuestion(boolean isLock) {
        // Locking only disables the text box; the picture grid is guarded by mStatus in its click
        // handler instead.
        mTvReply.setEnabled(!isLock);
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_task_text;
    }

    @Override
    public StudentAnswerDto getStudentAnswerDto() {
        LogUtil.e("-------------------------------调用文本题  getStudentAnswerDto");
        StudentAnswerDto answerDto = new StudentAnswerDto();
        answerDto.setId(mDto.getId());
        answerDto.setQuestionType(3);
        List<String> content = new ArrayList<>();
        // The text goes in as the single element of content, even when empty, matching how
        // setAnswer and setRemoteAnswer read element 0.
        String contentStr = mTvReply.getText().toString();
        if (contentStr != null) {
            content.add(contentStr);
        }
        answerDto.setContent(content);

        List<String> images = new ArrayList<>();
        // Skipping empty strings drops the add slot, so only real paths are sent.
        for (String image : mData) {
            if (!TextUtils.isEmpty(image)) {
                images.add(image);
            }
        }
        answerDto.setImage(images);
        return answerDto;
    }

    @Override
    public void setAnswer() {
        if (mAnswerDto != null) {
            // Each part is restored only when present; with no saved images the grid keeps what it
            // already shows.
            if (mAnswerDto.getContent() != null && mAnswerDto.getContent().size() > 0) {
                mTvReply.setText(mAnswerDto.getContent().get(0));
            }
            if (mAnswerDto.getImage() != null && mAnswerDto.getImage().size() > 0) {
                mData.clear();
                mData.addAll(mAnswerDto.getImage());
                mData.add("");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void setRemoteAnswer() {
        if (mDto != null) {
            if (!TextUtils.isEmpty(mDto.getAnswer())) {
                // The stored answer is a JSON string array holding the text, so ["abc"] shows abc
                // and line breaks or quotes come back as they were typed.
                List<String> answer = new Gson().fromJson(mDto.getAnswer(), new TypeToken<List<String>>() {
                }.getType());
                mTvReply.setText(answer == null || answer.isEmpty() ? "" : answer.get(0));
            }


            // mData is cleared and the grid gets a new adapter with the extra true flag, then is
            // filled only with pics whose type is 1, with no add slot appended.
            mData.clear();
            mAdapter = new PicSelectAdapter(mContext, mData, true);
            mGvPic.setAdapter(mAdapter);

            for (TaskDetailDto.PicBean pic : getPics()) {
                if (pic.getPicType() == 1) {
                    mData.add(pic.getPath());
                }
            }

            mAdapter.notifyDataSetChanged();
        }
    }

}
