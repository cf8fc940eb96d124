/*
 * Base fragment that mirrors BaseActivity for content inside a BaseActivity host. It caches its
 * root view across view recreations, optionally wrapping the layout in a StateLayoutManager, and
 * re-detaches it from any old parent before returning it. Each view creation binds ButterKnife and
 * registers on EventBus, and onDestroyView unregisters. init runs on every onActivityCreated,
 * while firstInit runs only once per fragment instance. Loading, toast, finish and navigation
 * helpers delegate to the host activity.
 */
package com.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.library.R;
import com.library.utils.statusview.OnRetryListener;
import com.library.utils.statusview.StateLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Cast from getActivity in onCreate, so the host must be a BaseActivity or the cast throws;
     * all delegating helpers use it.
     */
    protected BaseActivity mContext;

    protected StateLayoutManager mStatusLayoutManager;
    /**
     * Becomes true after the first onActivityCreated and is never reset, so a retained instance
     * whose view is rebuilt skips firstInit.
     */
    protected boolean mIsCreated;

    /**
     * Built once in setContentView and reused for later onCreateView calls.
     */
    protected View mRootView;//父布局

    /**
     * @return R.layout.*
     */
    protected abstract int getViewId();

    /**
     * 1.第一次运行会调用该方法
     * 2.每次重新启动，firstInit依旧会被调用到
     */
    protected abstract void firstInit(Bundle savedInstanceState);

    /**
     * 初始化控件
     */
    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (BaseActivity)getActivity();
    }

    /**
     * Returns the cached root when one exists, so the layout is not inflated again after the view
     * is destroyed and recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        return setContentView(inflater, getViewId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and registration happen per view, paired with the unregister in onDestroyView,
        // so a recreated view registers again without a duplicate.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs each time the view is rebuilt; firstInit below runs only for the first build of
        // this instance.
        init(savedInstanceState);//初始化组件
        if (!mIsCreated) {
            firstInit(savedInstanceState);//第一次初始化
        }
        mIsCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    /**
     * 该方法需要在oncreateview 中调用
     */
    public View setContentView(LayoutInflater inflater, int resId) {
        // Later calls ignore resId and return the cached root, whatever layout is passed.
        if (mRootView == null) {
            if (isUseStatusView()) {//判断是否要状态布局
                mStatusLayoutManager = StateLayoutManager.newBuilder(getContext())
                        .contentView(resId)
                        .emptyDataView(R.layout.layout_emptydata)
                        .netWorkErrorView(R.layout.layout_networkerror)
                        .netWorkErrorRetryViewId(R.id.ll_network_error)
                        .errorView(R.layout.layout_error)
                        .onRetryListener(new OnRetryListener() {
                                             @Override
                                             public void onRetry() {
                                                 BaseFragment.this.onRetry();
                                             }
                                         }
                        )
                        .build();
                mRootView = mStatusLayoutManager.getRootLayout();
            }else{
                mRootView = inflater.inflate(resId, null);
            }
        }
        /**缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。*/
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        // A cached root may still be attached to the container of a previous view; it must be
        // removed first, or adding it again throws because the view already has a parent.
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }
    /** 获取 mRootView*/
    public View  getContentView(){
        return this.mRootView;
    }
    /**返回，进行一些操作*/
    protected boolean onBackKeyPressed(){
        // Default does not consume the back press.
        return false;
    }

    /**
     * 关闭Activity
     */
    protected void finish() {
        mContext.finish();
    }

    /**
     * 只是简单的关闭，不做Activity过渡动画
     */
    protected void finishSimple() {
        mContext.finishSimple();
    }

    /**
     * 启动的Activity关闭并返回结果
     */
    public void finishResult(Intent data) {
        mContext.finishResult(data);
    }

    /**
     * 启动的Activity关闭并返回结果
     */
    public void finishResult() {
        mContext.finishResult();
    }

    /**
     * 跳转新Activity
     */
    public void startActivity(Bundle bundle, Class<?> cla) {
        mContext.startActivity(bundle, cla);
    }

    /**
     * 跳转到新的Activity并监听返回值
     */
    public void startForResult(Bundle bundle, int reuqestCode, Class<?> cla) {
        // Uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult rather than only to the activity's.
        Intent intent = new Intent(mContext, cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, reuqestCode);
        mContext.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void showLoading() {
        showLoading(true);
    }

    public void dismissLoading() {
        mContext.dismissLoading();
    }

    public void showLoading(boolean cancelable) {
        mContext.showLoading(cancelable);
    }

    public void showToast(int hintRes) {
        // The string is resolved here with the fragment's getString, then shown through the
        // activity's shared toast.
        mContext.showToast(getString(hintRes));
    }

    public void showToast(Object hint) {
        mContext.showToast(hint);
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
        // Same rules as the activity version, but the error views switched here are this
        // fragment's state views, not the activity's.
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

    /**
     * Off by default, unlike BaseActivity, so mStatusLayoutManager stays null and the show*
     * methods do nothing unless a subclass returns true.
     */
    protected boolean isUseStatusView(){
        return false;
    }
    /**点击网络重连按钮*/
    protected void onRetry(){
        showContent();
    }

}
