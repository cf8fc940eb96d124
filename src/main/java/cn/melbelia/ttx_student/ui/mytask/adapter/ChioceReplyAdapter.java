/*
 * Shows a list of lettered answer choices, and tapping a row toggles it. build labels row n with
 * the nth capital letter and the item text, then picks the checked or unchecked icon from the
 * item's select flag. Tapping flips that flag unless lock is set, then redraws every row.
 * setAnswer marks choices from a list of letters and redraws.
 */
package cn.melbelia.ttx_student.ui.mytask.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.ChioceBean;
import cn.melbelia.ttx_student.R;

import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.bridato.flexiblerichtextview.PoorFiltrationUtils;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.CheckUtil;

import java.util.List;

public class ChioceReplyAdapter extends RecyclerAdapter<ChioceBean> {

    /**
     * Letter labels by position: index 0 is A and index 25 is Z, so build and setAnswer can reach
     * at most 26 choices.
     */
    public static final String[] BIG_LETTERS = {"A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Read at tap time, so a change takes effect on the next tap without a redraw.
     */
    private boolean lock;

    public ChioceReplyAdapter(List<ChioceBean> datas) {
        super(datas, R.layout.item_chioce_reply);
    }


    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setAnswer(List<String> datas) {
        for (String answer : datas) {
            if (TextUtils.isEmpty(answer)) {
                continue;
            }
            // Letter index i selects mData item i, so the list must hold more items than the
            // highest letter index given; for example, "C" selects item 2. Selections that are
            // already set are not cleared here.
            for (int i = 0; i < BIG_LETTERS.length; i++) {
                if (CheckUtil.checkEqual(answer, BIG_LETTERS[i])) {
                    mData.get(i).setSelect(true);
                }
            }

        }
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder<ChioceBean> {

        @BindView(R.id.iv)
        ImageView mIv;

        @BindView(R.id.tv)
        FlexibleRichTextView mTv;

        @BindView(R.id.ll)
        LinearLayout mLl;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(final ChioceBean object, int position) {
            PoorFiltrationUtils.setFlexibleRichText(mTv,BIG_LETTERS[position] + "." + object.getItem());


            if (object.isSelect()) {
                mIv.setBackgroundResource(R.mipmap.ic_yes_b);
            } else {
                mIv.setBackgroundResource(R.mipmap.ic_radiobox_n);
            }
            mLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!lock) {
                        object.setSelect(!object.isSelect());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
