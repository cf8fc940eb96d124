/*
 * Lists search-history keywords, one string per row, using the item_search_history layout that is
 * passed to RecyclerAdapter. Each ViewHolder gets mTvKeyword bound by ButterKnife inside
 * BaseViewHolder's constructor, and build writes the row's keyword into it whenever that row is
 * shown.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * The search history: one keyword per cell.
 */
public class SearchAdapter extends RecyclerAdapter<String> {
    public SearchAdapter(List<String> datas) {
        super(datas, R.layout.item_search_history);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.tv_keyword)
        TextView mTvKeyword;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(String keyword, int position) {
            mTvKeyword.setText(keyword);
        }
    }
}
