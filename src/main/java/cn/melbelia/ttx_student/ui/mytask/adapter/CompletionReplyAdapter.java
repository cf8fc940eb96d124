package cn.melbelia.ttx_student.ui.mytask.adapter;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * Fill-in answer list. Each row's text is written straight back into mData at its position.
 */
public class CompletionReplyAdapter extends RecyclerAdapter<String> {


    private boolean lock;

    public CompletionReplyAdapter(List<String> datas) {
        super(datas, R.layout.item_completion_reply);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * Refreshes the rows so every EditText picks up the new enabled state.
     */
    public void setLock(boolean lock) {
        this.lock = lock;
        notifyDataSetChanged();

    }

    class ViewHolder extends BaseViewHolder<String> {


        @BindView(R.id.et)
        EditText mEt;
        // The watcher of the position this row is bound to now.
        private TextWatcher mWatcher;

        public ViewHolder(View view) {
            super(view);

        }

        @Override
        public void build(String object, final int position) {

            // The watcher of an earlier binding goes first, so that neither the text set here nor
            // later typing is written to that binding's position.
            mEt.removeTextChangedListener(mWatcher);
            mEt.setHint((position + 1) + ".请输入您的答案");
            if (!TextUtils.isEmpty(object)) {
                // Strips a leading [" and a trailing "] wrapper, so ["abc"] shows as abc.
                mEt.setText(object.replace("[\"", "").replace("\"]", ""));
            } else {
                mEt.setText("");
            }
            mEt.setEnabled(!lock);
            mEt.addTextChangedListener(mWatcher = new TextWatcher() {

                // Holds the text from before the current edit, which is put back if the edit is
                // rejected.
                private String tmp = "";
                // Set before setText(tmp), so the nested onTextChanged that this call fires is
                // ignored once and clears the flag.
                private boolean resetText;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    if (!resetText) {
                        tmp = charSequence.toString();
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (!resetText) {
                        if (count == 2) {//表情符号的字符长度最小为2
                            if (Utils.containsEmoji(charSequence.toString().substring(start, start + 2))) {//判断是否有表情
                                resetText = true;
                                mEt.setText(tmp);
                                mEt.invalidate();
                                if (mEt.getText().length() > 1)//Selection the cursor
                                    Selection.setSelection(mEt.getText(), mEt.getText().length());
                                Toast.makeText(mContext, "不支持表情输入", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        resetText = false;
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs for every change, including the restore, so mData holds whatever the
                    // field currently shows. It reads the field: after a refused emoji, editable
                    // is the replaced text that still holds it.
                    mData.set(position, mEt.getText().toString());
                }
            });


        }
    }
}
