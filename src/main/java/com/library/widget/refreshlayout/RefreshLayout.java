/*
 * Turns vertical drags on the first inflated child into pull-to-refresh. onInterceptTouchEvent
 * watches each gesture and takes it over once a drag passes the touch slop at a scroll edge; from
 * then on onTouchEvent moves the child by setting its translation. A release past the trigger
 * distance calls startRefresh, which shows the header or footer ProgressBar and calls the
 * listener. While mRefreshing is set, canPull blocks every new pull until the owner calls
 * setRefreshing(false).
 */
package com.library.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新、上拉加载布局
 * <p>
 * 包裹一个内容控件(RecyclerView、ScrollView等)。内容已到顶部时下拉, 或已到底部时上拉,
 * 拉动距离足够时松手即开始刷新并回调OnRefreshListener, 刷新中在顶部或底部显示进度圈,
 * 结束时调用setRefreshing(false)。
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    /**
     * Limits the pulls dragDirection accepts: TOP allows only pulling down, BOTTOM only pulling
     * up, and BOTH allows either.
     */
    private RefreshLayoutDirection mDirection = RefreshLayoutDirection.TOP;
    private OnRefreshListener mListener;
    private boolean mRefreshing;

    /**
     * mTriggerDistance is 60dp rounded to pixels. For example, density 2.75 gives 165 + 0.5 =
     * 165.5, which is cut to 165 px.
     */
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    /**
     * Null when the layout was inflated with no children; canPull then refuses every pull, so no
     * event is taken.
     */
    private View mTarget;

    /**
     * Y of the last ACTION_DOWN in this layout's coordinates. Both the slop test and pullOffset
     * measure from it.
     */
    private float mDownY;
    /**
     * 正在拉动的方向: TOP 下拉, BOTTOM 上拉, null 未拉动
     */
    private RefreshLayoutDirection mDragging;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (getResources().getDisplayMetrics().density * 60 + 0.5f);
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content is read before the indicators are added, so index 0 is the wrapped view and
        // not a ProgressBar.
        if (getChildCount() > 0) {
            mTarget = getChildAt(0);
        }
        addIndicator(mHeader, Gravity.TOP);
        addIndicator(mFooter, Gravity.BOTTOM);
    }

    /**
     * Indicators start hidden and sit centred at the given edge. They are added after the content,
     * so they draw on top of it.
     */
    private void addIndicator(ProgressBar progressBar, int gravity) {
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
    }

    public void setDirection(RefreshLayoutDirection direction) {
        mDirection = direction;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * 设置刷新状态, 不回调监听
     */
    public void setRefreshing(boolean refreshing) {
        // false hides both indicators. true shows the header unless the footer is already up from
        // a pull-up refresh, so a refresh never shows two spinners.
        mRefreshing = refreshing;
        if (!refreshing) {
            mHeader.setVisibility(GONE);
            mFooter.setVisibility(GONE);
        } else if (mFooter.getVisibility() != VISIBLE) {
            mHeader.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled or refreshing, every event goes on to the child untouched.
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // The first MOVE that dragDirection accepts makes this return true. The child then
                // gets CANCEL, and the rest of the gesture comes to onTouchEvent.
                mDragging = dragDirection(ev.getY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = null;
                break;
        }
        return mDragging != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Reached without an intercept when the child left the gesture to this layout, so
                // the direction is decided here instead.
                if (mDragging == null) {
                    mDragging = dragDirection(ev.getY() - mDownY);
                }
                if (mDragging != null) {
                    mTarget.setTranslationY(pullOffset(ev.getY()));
                }
                break;
            case MotionEvent.ACTION_UP:
                // Both the trigger and from are read before reset clears mDragging. The child
                // moves half as far as the finger, so at 165 px the finger must travel 330 px.
                boolean trigger = mDragging != null && Math.abs(pullOffset(ev.getY())) >= mTriggerDistance;
                RefreshLayoutDirection from = mDragging;
                reset();
                if (trigger) {
                    startRefresh(from);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        // Consuming DOWN as well keeps the rest of the gesture coming to this method.
        return true;
    }

    private boolean canPull() {
        return isEnabled() && !mRefreshing && mTarget != null;
    }

    /**
     * 移动距离超过touchSlop, 且内容已到顶部(下拉)或底部(上拉)时返回拉动方向
     */
    private RefreshLayoutDirection dragDirection(float dy) {
        // A positive dy means the finger moved down. That is a pull-down, allowed only when the
        // content can no longer scroll toward its top.
        if (dy > mTouchSlop && mDirection != RefreshLayoutDirection.BOTTOM && !canScroll(mTarget, -1)) {
            return RefreshLayoutDirection.TOP;
        }
        if (dy < -mTouchSlop && mDirection != RefreshLayoutDirection.TOP && !canScroll(mTarget, 1)) {
            return RefreshLayoutDirection.BOTTOM;
        }
        return null;
    }

    /**
     * 内容控件或其中任一可见子控件还能向该方向滚动
     */
    private boolean canScroll(View view, int direction) {
        // Nested views are checked too, so a scrollable view inside a plain wrapper still blocks a
        // pull until it reaches its edge.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 内容跟随手指移动一半的距离, 只沿拉动方向
     */
    private float pullOffset(float y) {
        // The offset is clamped to the pull's own side. For a pull-down from 100, y 300 gives 100,
        // and y 50 gives -25, clamped to 0.
        float offset = (y - mDownY) / 2;
        return mDragging == RefreshLayoutDirection.TOP ? Math.max(offset, 0) : Math.min(offset, 0);
    }

    private void reset() {
        mDragging = null;
        // Puts the child back at rest. Every end of a gesture goes through here.
        mTarget.setTranslationY(0);
    }

    private void startRefresh(RefreshLayoutDirection from) {
        // Set before the listener runs, so a listener that calls setRefreshing(false) at once
        // still ends the refresh.
        mRefreshing = true;
        // Every other direction, which here can only be BOTTOM, shows the footer.
        if (from == RefreshLayoutDirection.TOP) {
            mHeader.setVisibility(VISIBLE);
            if (mListener != null) {
                mListener.onPullDownToRefresh();
            }
        } else {
            mFooter.setVisibility(VISIBLE);
            if (mListener != null) {
                mListener.onPullUpToRefresh();
            }
        }
    }
}
