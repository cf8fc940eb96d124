/*
 * Lists HelpDto items in rows from the item_help layout, which is passed to the base adapter with
 * the list. holder wraps each row view in a ViewHolder, and its build copies the item's title into
 * mItemTitle; position is not used.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.HelpDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class HelpCenterAdapter extends RecyclerAdapter<HelpDto> {

    public HelpCenterAdapter(List<HelpDto> data) {
        super(data, R.layout.item_help);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<HelpDto> {

        @BindView(R.id.item_title)
        TextView mItemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(HelpDto data, int position) {
            // The title is set on every build, so a reused row never keeps an earlier item's
            // title.
            mItemTitle.setText(data.getTitle());
        }
    }
}
