/*
 * Lets the user edit one line of text, either a nickname or a school name (when the "from" extra
 * is "school"), and hands the trimmed text back to the calling screen. onGetBundle stores "from",
 * and init reads it to pick the title. init then caps input at 20 characters with an inner filter
 * and wires the save button. A text watcher shows the delete icon only while the field has text,
 * and the icon clears the field.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.utils.CheckUtil;

public class ChangeActivity extends NimBaseActivity {

    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_right)
    TextView mTvRight;


    @Override
    protected int getViewId() {
        return R.layout.activity_nick_name;
    }

    /**
     * Holds the "from" extra; only the exact value "school" changes the title.
     */
    private String from;

    @Override
    protected void onGetBundle(Bundle bundle) {
        from = bundle.getString("from");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // from must be non-null here, so the "from" extra is required; every value other than
        // "school" gets the nickname title.
        if (from.equals("school")) {
            setTitle("学校");
        } else {
            setTitle("昵称");
        }
        mTvRight.setText("保存");
        mTvRight.setTextColor(Color.parseColor("#222222"));
        // setFilters replaces any filters set on the field before, so this length cap is the only
        // filter in effect.
        mEtNickname.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});

        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole field rather than the changed range, so the icon follows the
                // final content after each edit.
                if (TextUtils.isEmpty(mEtNickname.getText().toString())) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is both checked and returned, and it always goes under the
                // "nickname" key, even when editing the school.
                String name = mEtNickname.getText().toString().trim();
                if (CheckUtil.isNull(name)) {
                    showToast("内容不能为空");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("nickname", name);
                finishResult(intent);
            }
        });

    }

    /**
     * Caps the field's total length at mMaxLength characters, counted as Java chars, by cutting
     * down whatever is being inserted. It shows a toast whenever an insertion has to be shortened
     * or rejected.
     */
    class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced range is taken out. For example, with a max
            // of 20, 18 chars present, nothing selected and 5 chars pasted, keep = 20 - 18 = 2,
            // num = 5, so a toast shows and the first 2 pasted chars are kept.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int num = end - start;
            if (keep < num) {
                showToast("最多只能输入" + mMaxLength + "个字");
            }
            // By the InputFilter contract, "" drops the insertion, null accepts the source
            // unchanged, and a subsequence is inserted in its place.
            if (keep <= 0) {
                return "";
            } else if (keep >= num) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    /**
     * Clearing the text fires onTextChanged, which hides this icon again.
     */
    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        mEtNickname.setText("");
    }

}
