/*
 * Keeps a screen's content, empty, network-error and error layouts as children of one FrameLayout,
 * which the caller places on screen through getRootLayout. The Builder collects the layout ids,
 * the retry view id and the retry listener. build inflates the content layout at once and shows
 * it, while each other layout is inflated on its first show call and then reused. Every show
 * method goes through show, which leaves its own view as the only visible child.
 */
package com.library.utils.statusview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 状态布局管理: 内容、空数据、网络错误、数据错误四种布局, 每次只显示一种
 */
public class StateLayoutManager {

    private final Context mContext;
    private final FrameLayout mRootLayout;
    private final int mEmptyDataRes;
    private final int mNetWorkErrorRes;
    private final int mNetWorkErrorRetryViewId;
    private final int mErrorRes;
    private final OnRetryListener mOnRetryListener;

    private final View mContentView;
    private View mEmptyDataView;
    private View mNetWorkErrorView;
    private View mErrorView;

    /**
     * Copies the builder's values, so later changes to the Builder do not reach this manager.
     */
    private StateLayoutManager(Builder builder) {
        mContext = builder.mContext;
        mEmptyDataRes = builder.mEmptyDataRes;
        mNetWorkErrorRes = builder.mNetWorkErrorRes;
        mNetWorkErrorRetryViewId = builder.mNetWorkErrorRetryViewId;
        mErrorRes = builder.mErrorRes;
        mOnRetryListener = builder.mOnRetryListener;

        mRootLayout = new FrameLayout(mContext);
        mRootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 0: the screen has no layout of its own (HandleMessageActivity), so no content view
        mContentView = builder.mContentRes == 0 ? null : inflate(builder.mContentRes);
        // inflate leaves views GONE, so the content is made visible here as the first state seen.
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public View getRootLayout() {
        return mRootLayout;
    }

    /**
     * With no content view, show(null) matches no child, so every state layout is hidden.
     */
    public void showContent() {
        show(mContentView);
    }

    public void showEmptyData() {
        if (mEmptyDataView == null) {
            // mEmptyDataRes must be a layout set on the builder; the default 0 names no resource.
            mEmptyDataView = inflate(mEmptyDataRes);
        }
        show(mEmptyDataView);
    }

    public void showNetWorkError() {
        if (mNetWorkErrorView == null) {
            mNetWorkErrorView = inflate(mNetWorkErrorRes);
            // The retry view is looked up and wired only on first inflation, so its id and the
            // listener must be given to the builder beforehand.
            View retryView = mNetWorkErrorView.findViewById(mNetWorkErrorRetryViewId);
            // Without such a view or a listener, the layout still shows, just with no retry
            // action.
            if (retryView != null && mOnRetryListener != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnRetryListener.onRetry();
                    }
                });
            }
        }
        show(mNetWorkErrorView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = inflate(mErrorRes);
        }
        show(mErrorView);
    }

    /**
     * 加载布局并加入根布局, 先隐藏
     */
    private View inflate(int layoutRes) {
        // attachToRoot false lets the root build layout params from the layout's attributes;
        // addView below then adds the view once.
        View view = LayoutInflater.from(mContext).inflate(layoutRes, mRootLayout, false);
        // Hidden before adding, so a new state does not appear beside the current one until show
        // selects it.
        view.setVisibility(View.GONE);
        mRootLayout.addView(view);
        return view;
    }

    /**
     * Walks all children, so views added in any order (content first, then others on first show)
     * are handled the same way.
     */
    private void show(View view) {
        for (int i = 0; i < mRootLayout.getChildCount(); i++) {
            View child = mRootLayout.getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Values left unset stay 0 or null; each setter returns this for chaining, and each build call
     * creates a manager with its own root layout.
     */
    public static class Builder {
        private final Context mContext;
        private int mContentRes;
        private int mEmptyDataRes;
        private int mNetWorkErrorRes;
        private int mNetWorkErrorRetryViewId;
        private int mErrorRes;
        private OnRetryListener mOnRetryListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder contentView(int layoutRes) {
            mContentRes = layoutRes;
            return this;
        }

        public Builder emptyDataView(int layoutRes) {
            mEmptyDataRes = layoutRes;
            return this;
        }

        public Builder netWorkErrorView(int layoutRes) {
            mNetWorkErrorRes = layoutRes;
            return this;
        }

        public Builder netWorkErrorRetryViewId(int viewId) {
            mNetWorkErrorRetryViewId = viewId;
            return this;
        }

        public Builder errorView(int layoutRes) {
            mErrorRes = layoutRes;
            return this;
        }

        public Builder onRetryListener(OnRetryListener listener) {
            mOnRetryListener = listener;
            return this;
        }

        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}
