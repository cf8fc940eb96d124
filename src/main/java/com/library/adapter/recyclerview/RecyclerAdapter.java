/*
 * Single-layout base adapter: every view type inflates the same layout resource, the subclass
 * wraps it in a BaseViewHolder through holder(), and the adapter then gives the holder the
 * parent's context and the shared data list. On each bind the holder receives the current item
 * listener and, for a non-null element, renders it through build. The list is kept by reference,
 * so the item count follows any later changes the caller makes to it.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用基类RecyclerAdapter
 *
 * Step 1、创建子类继承此类，需要带两个参数List<T> data和一个布局ID int resource
 * Step 2、继承BaseViewHolder
 * Step 3、在子类实现抽象方法holder(View view, int viewType)，并return 步骤2的BaseViewHolder数据类型
 *
 * 多布局，数据类型转型用：mContext = parent.getContext();再在holder(View view, int viewType)里面使用
 *
 */
@SuppressWarnings("all")
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    //初始化mContext。多类型的情况下，从ViewGroup里面拿到mContext，传进holder()方法里面去进行初始化赋值
    protected Context mContext;

    protected List<T> mData;

    /**
     * Layout resource ID inflated for every row regardless of viewType.
     */
    private int resource;

    protected OnItemListener mItemListener;

    protected ItemAccurateClickListener mAccurateClickListener;
    /**
     * Kept for subclasses; unlike the item listener, this class does not hand the accurate-click
     * or checkbox listener to holders.
     */
    protected ItemCheckBoxClickListener mItemCheckBoxClickListener;


    //创建RecyclerAdapter对象时，将数据传进来
    public RecyclerAdapter(List<T> data, int resource){
        this.mData = data;
        this.resource = resource;
    }

    public abstract BaseViewHolder holder(View itemView, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot must stay false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(resource,parent,false);
        BaseViewHolder baseViewHolder = holder(view,viewType);
        baseViewHolder.mContext = mContext;
        // Holders share the adapter's list, not a copy, so they see the same contents the adapter
        // counts.
        baseViewHolder.mData = mData;
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Runs before the null check, so every bound holder, including one for a null element,
        // carries the current listener.
        holder.setOnItemClickListener(mItemListener);

        //跳过为null的数据项
        if (mData.get(position) != null) {
            holder.build(mData.get(position), position);
        }
    }



    /**
     * 设置监听
     * @param itemListener
     */
    public void setOnItemClickListener(OnItemListener itemListener){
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

    public void setItemCheckBoxClickListener(ItemCheckBoxClickListener listener){
        mItemCheckBoxClickListener = listener;
    }

    /**
     * 得到数据长度
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

}
