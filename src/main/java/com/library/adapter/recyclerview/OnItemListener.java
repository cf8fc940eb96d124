/*
 * Called by BaseViewHolder when a row is tapped, with its adapter position.
 */
package com.library.adapter.recyclerview;

import android.view.View;

/**
 * 列表项点击监听
 */
public interface OnItemListener {
    void onItem(View view, int position);
}
