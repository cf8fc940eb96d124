/*
 * Base for ListView and GridView adapters over a List. getCount, getItem and getItemId read the
 * list by position. getView inflates mLayoutRes only when no recycled row is offered; newView runs
 * once for each inflated row, for one-time setup, and holderView runs on every getView call to
 * fill the row for its current item.
 */
package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView的通用基类Adapter
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;

    protected List<T> mData;

    private int mLayoutRes;

    public MBaseAdapter(Context context, List<T> data, int layoutRes) {
        mContext = context;
        mData = data;
        mLayoutRes = layoutRes;
    }

    /**
     * 布局加载后调用一次
     */
    protected abstract void newView(View view, int position);

    /**
     * 每次显示时调用
     */
    protected abstract void holderView(View view, T item, int position);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it, since AdapterView rejects addView.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            newView(convertView, position);
        }
        holderView(convertView, getItem(position), position);
        return convertView;
    }
}
