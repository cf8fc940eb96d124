/*
 * Base adapter for multi-layout lists. Subclasses supply onCreateViewHolder, while this class
 * binds each position by giving the holder the current item listener and then calling its build
 * with that element. The list is kept by reference, so the item count and the bound data follow
 * whatever the caller later changes in that same list.
 */
package com.library.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 适用于多布局RecyclerView的adapter基类
 *
 * 子类需要带一个参数List<T> data，并自行实现onCreateViewHolder，返回继承BaseViewHolder的子布局
 */

public abstract class MutiRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mData;

    protected OnItemListener itemListener;
    /**
     * Stored for subclasses only; this class never passes this or the checkbox listener on to
     * holders.
     */
    protected ItemAccurateClickListener mAccurateClickListener;
    protected ItemCheckBoxClickListener mItemCheckBoxClickListener;

    //创建MutiRecyclerAdapter对象时，将数据传进来
    public MutiRecyclerAdapter(List<T> data){
        this.mData = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Set on every bind before build, so a recycled holder always carries the latest listener;
        // null elements are passed to build unchanged.
        holder.setOnItemClickListener(itemListener);
        holder.build(mData.get(position),position);
    }



    /**
     * 设置监听
     */
    public void setOnItemClickListener(OnItemListener itemListener){
        this.itemListener = itemListener;
    }

    /**
     * 得到数据长度
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setAccurateClickListener(ItemAccurateClickListener listener){
        mAccurateClickListener = listener;
    }

    public void setItemCheckBoxClickListener(ItemCheckBoxClickListener listener){
        mItemCheckBoxClickListener = listener;
    }
}
