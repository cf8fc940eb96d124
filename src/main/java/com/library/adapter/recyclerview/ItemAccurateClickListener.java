/*
 * Reports a tap on one view inside a list row, with its position.
 */
package com.library.adapter.recyclerview;

/**
 * 列表项中某个控件的点击监听, viewId为被点击控件的id
 */
public interface ItemAccurateClickListener {
    void onItemClick(int viewId, int position);
}
