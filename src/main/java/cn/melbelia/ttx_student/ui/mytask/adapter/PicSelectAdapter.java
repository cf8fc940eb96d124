/*
 * Shows picture paths as items, each of which except the last can be deleted unless the adapter
 * was built show-only. newView stores a ViewHolder in each new view's tag and holderView reads it
 * back, so newView must run for a view before holderView. A delete removes the path from both this
 * adapter's list and the shared Constant.imageList, then redraws.
 */
package cn.melbelia.ttx_student.ui.mytask.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melbelia.ttx_student.R;

import com.library.adapter.MBaseAdapter;
import com.library.utils.glide.GlideUtil;
import com.yuyh.library.imgsel.common.Constant;

import java.util.List;

public class PicSelectAdapter extends MBaseAdapter<String> {

    private boolean mOnlyShow;

    public PicSelectAdapter(Context context, List<String> datas) {
        this(context, datas, false);

    }

    public PicSelectAdapter(Context context, List<String> datas, boolean onlyShow) {
        super(context, datas, R.layout.item_select_pic);
        this.mOnlyShow = onlyShow;

    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, String object, final int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        GlideUtil.loadPicture(object, holder.mIvPic, R.mipmap.ic_add);
        if (mOnlyShow) {
            holder.mIvDelete.setVisibility(View.INVISIBLE);
        } else {
            // The last position offers no delete button, whatever its content.
            if (position == mData.size() - 1) {
                holder.mIvDelete.setVisibility(View.INVISIBLE);
            } else {
                holder.mIvDelete.setVisibility(View.VISIBLE);
            }
            holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mData.remove(position) returns the removed path, and the first equal entry
                    // in Constant.imageList is then removed. position is fixed at bind time, and
                    // the full redraw rebinds every row with its new index.
                    Constant.imageList.remove(mData.remove(position));
                    notifyDataSetChanged();
                }
            });
        }

    }

    static class ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView mIvPic;

        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
