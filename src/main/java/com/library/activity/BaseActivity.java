/*
 * Base activity that builds every screen the same way. It inflates activity_base, optionally
 * appends a title bar, and adds either a StateLayoutManager root wrapping the content layout or
 * the plain content layout. onCreate calls the hooks in a fixed order: onGetBundle, getViewId and
 * the is* flags, then view lookup, then init, then EventBus registration and entry into the static
 * BASE_ACTIVITYS list, which onDestroy undoes. The class also offers thread-hopping helpers for
 * title, toast, loading dialog and state views, and slide-animated navigation. It forces portrait
 * and keeps fontScale at 1.0.
 */
package com.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.library.R;
import com.library.utils.StatusBarUtil;
import com.library.utils.statusview.OnRetryListener;
import com.library.utils.statusview.StateLayoutManager;
import com.library.widget.DialogLoading;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 */
public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * Set to this in onCreate and used as the Context for inflation, toasts and the loading
     * dialog; BaseFragment reaches the activity helpers through its own copy.
     */
    protected BaseActivity mContext;

    protected ImageView mIvBack;

    protected TextView mTvTitle;

    /**
     * Runs after the content is set, bound and the title views and loading dialog exist, but
     * before EventBus registration.
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * Called only when the launching intent has extras, and before getViewId and
     * isUseBaseTitleBar, so subclasses can pick layout or title visibility from the bundle.
     */
    protected abstract void onGetBundle(Bundle bundle);

    protected abstract int getViewId();

    /**
     * Created in onCreate and nulled in onDestroy; showLoading and dismissLoading do nothing while
     * it is null.
     */
    private DialogLoading mLoading;

    /**
     * One Toast is reused, so a new hint replaces the text of the one on screen instead of
     * queueing another.
     */
    private Toast mToast;

    /**
     * Stays null when isUseStatusView returns false; every show* method checks for that.
     */
    protected StateLayoutManager mStatusLayoutManager;

    protected boolean isUseStatusView() {
        return true;
    }

    protected boolean isUseBaseTitleBar() {
        return true;
    }

    protected boolean isSetDefaultFitSystemWindow() {
        return true;
    }

    protected boolean isSetStatusBarDarkMode() {
        return true;
    }

    protected int getTitleLayout() {
        return R.layout.widget_title;
    }

    /**
     * Each activity adds itself at the end of onCreate and removes itself in onDestroy; finishAll
     * walks this list.
     */
    public static final List<BaseActivity> BASE_ACTIVITYS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContext = this;
        if (getIntent() != null && getIntent().getExtras() != null) {
            onGetBundle(getIntent().getExtras());
        }
        int viewId = getViewId();
        // Inflated with no parent; title bar and content are appended in that order, so the title
        // precedes the content among the root's children.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.activity_base, null);
        if (isUseBaseTitleBar()) {//判断是否要需要标题栏
            rootView.addView(LayoutInflater.from(mContext).inflate(getTitleLayout(), null));
        }
        if (isUseStatusView()) {//判断是否要状态布局
            // The retry view ll_network_error inside the network-error layout forwards clicks to
            // onRetry, which subclasses can override to reload.
            mStatusLayoutManager = StateLayoutManager.newBuilder(this)
                    .contentView(viewId)
                    .emptyDataView(R.layout.layout_emptydata)
                    .netWorkErrorView(R.layout.layout_networkerror)
                    .netWorkErrorRetryViewId(R.id.ll_network_error)
                    .errorView(R.layout.layout_error)
                    .onRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            BaseActivity.this.onRetry();
                        }
                    })
                    .build();
            rootView.addView(mStatusLayoutManager.getRootLayout());
        } else {
            // Without the state manager, the content is added directly, filling the root.
            View view = LayoutInflater.from(mContext).inflate(viewId, null);
            rootView.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        // Goes through the setContentView(View) override, which applies fitsSystemWindows and runs
        // ButterKnife.bind before init sees any field.
        setContentView(rootView);
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);//设置滑动边缘
        // A scrim colour of 0 removes the dimming behind the page while swiping back from the left
        // edge.
        getSwipeBackLayout().setScrimColor(0);
        if (isSetStatusBarDarkMode()) {//判断是否改变顶部状态栏颜色
            StatusBarUtil.statusBarDarkMode(mContext);
        }

        // Both may be null when the title layout is not used; setBackClick and setTitle check for
        // that.
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        setBackClick();

        mLoading = new DialogLoading(mContext);
        init(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        // The EventBus registration just above needs at least one @Subscribe method, which
        // onMessageEvent supplies for every subclass.
        BASE_ACTIVITYS.add(this);
    }

    /**
     * Default retry just returns to the content view.
     */
    protected void onRetry() {
        showContent();
    }

    private void setBackClick() {
        if (mIvBack != null) {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    /**
     * 设置标题
     */
    public void setTitle(final String title) {
        // Posted to the UI thread so it can be called from background callbacks; ignored when no
        // title bar exists.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mTvTitle != null) {
                    mTvTitle.setText(title);
                }
            }
        });
    }

    /**
     * 设置右侧文字
     *
     * @param titleId 文字id
     */
    public void setRightText(int titleId) {
        setRightText(getString(titleId));
    }

    /**
     * 设置右侧文字
     *
     * @param text 文字
     */
    public void setRightText(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Looked up on every call, so a missing tv_right is silently ignored.
                TextView tvRight = findViewById(R.id.tv_right);
                if (tvRight != null) {
                    tvRight.setText(text);
                }
            }
        });
    }

    /**
     * 设置右侧图片
     *
     * @param src 图片id
     */
    public void setRightImage(final int src) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView ivRight = findViewById(R.id.iv_right);
                if (ivRight != null) {
                    ivRight.setImageResource(src);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setContentView(int layoutResID) {
        // fitsSystemWindows is set only when StatusBarUtil reports dark mode was applied and both
        // subclass flags allow it; each overload ends with ButterKnife.bind.
        if (StatusBarUtil.isSetBarDarkMode() && isSetStatusBarDarkMode() && isSetDefaultFitSystemWindow()) {
            View view = LayoutInflater.from(this).inflate(layoutResID, null);
            view.setFitsSystemWindows(true);
            super.setContentView(view);
        } else {
            super.setContentView(layoutResID);
        }
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (StatusBarUtil.isSetBarDarkMode() && isSetStatusBarDarkMode() && isSetDefaultFitSystemWindow()) {
            view.setFitsSystemWindows(true);
        }
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        if (StatusBarUtil.isSetBarDarkMode() && isSetStatusBarDarkMode() && isSetDefaultFitSystemWindow()) {
            view.setFitsSystemWindows(true);
        }
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-right transition is set after finish, so every finish path through this
        // override animates, including finishResult and finishAll.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public static void finishAll() {
        for (BaseActivity activity : BASE_ACTIVITYS) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 只是简单的关闭，不做Activity过渡动画
     */
    public void finishSimple() {
        // Calls the superclass directly to skip the slide animation added in finish.
        super.finish();
    }

    /**
     * 关闭并返回result
     *
     * @param data result
     */
    public void finishResult(Intent data) {
        // Always RESULT_OK; callers cannot return another result code through this helper.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 关闭并返回result
     */
    public void finishResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's registrations and drops the dialog before the superclass teardown.
        EventBus.getDefault().unregister(this);
        dismissLoading();
        mLoading = null;
        BASE_ACTIVITYS.remove(this);
        super.onDestroy();
    }

    /**
     * Eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /**
     * 打开某个Activity
     *
     * @param bundle 传递的数据
     * @param cla    打开的Activity
     */
    public void startActivity(Bundle bundle, Class<?> cla) {
        Intent intent = new Intent(this, cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Applies the slide-left transition for the newly started activity.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startForResult(Bundle bundle, int reuqestCode, Class<?> cla) {
        Intent intent = new Intent(this, cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, reuqestCode);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * 显示Toast
     *
     * @param hintRes 文字内容的id
     */
    public void showToast(int hintRes) {
        showToast(getString(hintRes));
    }

    /**
     * 显示Toast
     *
     * @param hint 文字内容
     */
    public void showToast(final Object hint) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    // Concatenation turns any object, including null, into text, so a null hint
                    // shows "null".
                    mToast = Toast.makeText(mContext, hint + "", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    mToast.setText(hint + "");
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        showLoading(true);
    }

    /**
     * 显示加载
     */
    public void showLoading(final boolean cancelable) {
        // The showing check runs on the caller's thread; the actual show is posted to the UI
        // thread.
        if (mLoading != null && !mLoading.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoading.show(cancelable);
                }
            });
        }
    }

    /**
     * 关闭加载
     */
    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoading.dismiss();
                }
            });
        }
    }

    /**
     * 处理网络请求错误
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    public void showErrorMsg(String errorCode, String msg) {
        showErrorMsg(errorCode, msg, false);
    }

    /**
     * 处理网络请求错误
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    public void showErrorMsg(String errorCode, String msg, boolean isShowErrorView) {
        // Always toasts. Code "10001" posts the integer 5000103 on EventBus and never switches
        // views; otherwise, if the flag is set, "-10001" shows the data error view and any other
        // code the network error view, e.g. ("500", msg, true) gives toast plus network error
        // view.
        showToast(msg);
        if ("10001".equals(errorCode)) {
            EventBus.getDefault().post(5000103);
        } else if (isShowErrorView) {
            if ("-10001".equals(errorCode)) {
                showDataErrorView();
            } else {
                showNetworkErrorView();
            }
        }
    }

    /** 显示状态布局 */
    public void showContent() {
        if (isUseStatusView() && mStatusLayoutManager != null) {
            mStatusLayoutManager.showContent();
        }
    }

    public void showDataEmptyView() {
        if (isUseStatusView() && mStatusLayoutManager != null) {
            mStatusLayoutManager.showEmptyData();
        }
    }

    public void showDataErrorView() {
        if (isUseStatusView() && mStatusLayoutManager != null) {
            mStatusLayoutManager.showError();
        }
    }

    public void showNetworkErrorView() {
        if (isUseStatusView() && mStatusLayoutManager != null) {
            mStatusLayoutManager.showNetWorkError();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here reapplies the default configuration when the new one carries a
        // non-default font scale.
        if (newConfig != null && newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 字体缩放不是默认值时恢复为默认配置
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When the system font scale differs from 1.0, e.g. 1.3, the resources are updated with a
        // default Configuration, so text is measured at scale 1.0. Every field is reset to its
        // default, not only fontScale.
        if (res.getConfiguration().fontScale != 1.0F) { //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();   //设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
