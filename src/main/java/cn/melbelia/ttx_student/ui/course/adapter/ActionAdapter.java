/*
 * Lists ActDto items in rows inflated from item_action. holder wraps each row view in ViewHolder,
 * and build writes the item's title and publish date into it.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.ActDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class ActionAdapter extends RecyclerAdapter<ActDto> {
    public ActionAdapter(List<ActDto> tDatas) {
        super(tDatas, R.layout.item_action);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<ActDto> {
        @BindView(R.id.item_title)
        TextView mItemTitle;
        @BindView(R.id.item_date)
        TextView mItemDate;

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Called per position with that row's item. It overwrites both texts each time, so nothing
         * from the row's earlier item remains.
         */
        @Override
        public void build(ActDto dto, int position) {
            mItemTitle.setText(dto.getTitle());
            mItemDate.setText(dto.getPublishDate());
        }
    }
}
