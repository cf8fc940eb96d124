/*
 * Base holder that binds its annotated views with ButterKnife in the constructor and sets no click
 * handling. The adapter fills mContext and mData after construction, and build renders one
 * element.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

/**
 * @Description: 不对任何view设置点击事件的基类ViewHolder(解决事件冲突)
 */

public abstract class NotonClickBaseViewHolder<T>  extends RecyclerView.ViewHolder {

    public Context mContext;

    /**
     * The adapter's own list object, assigned only after the constructor returns, so it is still
     * null inside subclass constructors.
     */
    public List<T> mData;

    /**
     * 构造方法，使用ButterKnife绑定itemView中的控件
     *
     * @param itemView
     */
    public NotonClickBaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void build(T t,int position);
}
