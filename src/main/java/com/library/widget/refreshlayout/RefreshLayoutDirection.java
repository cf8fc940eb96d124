package com.library.widget.refreshlayout;

/**
 * 刷新方向: TOP 下拉刷新, BOTTOM 上拉加载, BOTH 两者都可
 */
public enum RefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
