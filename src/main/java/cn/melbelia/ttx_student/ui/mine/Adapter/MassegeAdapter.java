/*
 * Lists MessageDto items in item_massege rows that show push time and title. Each row also shows
 * or hides an image, depending on a boolean stored in the given SharedPreferences under that
 * message's id. The adapter only reads those flags, and every row's bind uses the same preferences
 * object.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.MessageDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class MassegeAdapter extends RecyclerAdapter<MessageDto> {

    /**
     * Read on every build, so a flag changed elsewhere shows up only when a row is next bound.
     */
    private SharedPreferences sharedPreferences;

    public MassegeAdapter(List<MessageDto> data, SharedPreferences sharedPreferences) {
        super(data, R.layout.item_massege);
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<MessageDto> {
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_title)
        TextView mTvTitle;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MessageDto data, int position) {
            mTvDate.setText(data.getPushTime());
            mTvTitle.setText(data.getTitle());

            // A missing key reads as false, so mIv shows; only a stored true hides it. Both
            // branches set visibility, so a reused row does not keep the last message's state.
            if (sharedPreferences.getBoolean(data.getMessageId(), false)) {
                mIv.setVisibility(View.GONE);
            } else {
                mIv.setVisibility(View.VISIBLE);
            }
        }
    }
}
