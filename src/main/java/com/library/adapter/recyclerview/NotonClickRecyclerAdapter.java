/*
 * Single-layout adapter that inflates one layout resource for every view type, lets the subclass
 * wrap it in a holder, then gives that holder the context and the shared data list. Binding calls
 * build only for non-null elements and attaches no listeners, so any click wiring is up to
 * subclasses.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * @Description: 不对任何view设置点击事件的通用基类RecyclerAdapter(解决事件冲突)
 */
@SuppressWarnings("all")
public abstract class NotonClickRecyclerAdapter<T> extends RecyclerView.Adapter<NotonClickBaseViewHolder> {

    protected Context mContext;

    protected List<T> mData;

    private int resource;

    /**
     * Stored for subclasses only; onBindViewHolder never passes this or the accurate-click
     * listener to holders.
     */
    protected OnItemListener mItemListener;

    protected ItemAccurateClickListener mAccurateClickListener;


    //创建NotonClickRecyclerAdapter对象时，将数据传进来
    public NotonClickRecyclerAdapter(List<T> data, int resource) {
        this.mData = data;
        this.resource = resource;
    }

    public abstract NotonClickBaseViewHolder holder(View itemView, int viewType);

    @Override
    public NotonClickBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on each holder creation with the parent's context, so it is null until the
        // first holder is created.
        mContext = parent.getContext();
        // attachToRoot false lets RecyclerView add the view itself while the parent still supplies
        // layout params; viewType never changes the layout, it only reaches holder().
        View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        NotonClickBaseViewHolder baseViewHolder = holder(view, viewType);
        baseViewHolder.mContext = mContext;
        baseViewHolder.mData = mData;
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(NotonClickBaseViewHolder holder, int position) {
        // When an element is null, build is skipped, so a recycled holder keeps showing the
        // content of the row it last displayed.
        if (mData.get(position) != null) {
            holder.build(mData.get(position), position);
        }
    }

    /**
     * 设置监听
     *
     * @param itemListener
     */
    public void setOnItemClickListener(OnItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    /**
     * 设置精准监听
     *
     * @param listener
     */
    public void setAccurateClickListener(ItemAccurateClickListener listener) {
        this.mAccurateClickListener = listener;
    }

    /**
     * 得到数据长度
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

}
