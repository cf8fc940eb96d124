/*
 * Base RecyclerView holder that binds its subclass's @BindView fields with ButterKnife and reports
 * taps on the whole row to an OnItemListener. The click handler is set once in the constructor and
 * reads mItemListener only when a click happens, so the listener can be set or replaced later.
 * build fills the row for one item.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 基类ViewHolder, 点击itemView回调OnItemListener
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public Context mContext;

    public List<T> mData;

    private OnItemListener mItemListener;

    /**
     * 构造方法，使用ButterKnife绑定itemView中的控件
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was just
                    // removed or layout is pending.
                    mItemListener.onItem(view, getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemListener itemListener) {
        mItemListener = itemListener;
    }

    public abstract void build(T t, int position);
}
