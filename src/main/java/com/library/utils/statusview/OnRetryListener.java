/*
 * Called by StateLayoutManager when the network-error layout's retry view is clicked.
 */
package com.library.utils.statusview;

/**
 * 网络错误布局的重试监听
 */
public interface OnRetryListener {
    void onRetry();
}
