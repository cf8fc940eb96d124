/*
 * Retrofit callback tied to a BaseActivity or BaseFragment screen: it unwraps JsonResult the same
 * way as CallBack, closes that screen's loading indicator, and by default shows the error code and
 * message there. Each constructor sets one host and leaves the other null; the code checks the
 * activity first and otherwise uses the fragment.
 */
package com.library.http;

import com.library.activity.BaseActivity;
import com.library.activity.BaseFragment;
import com.library.utils.CheckUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SimpCallBack<T> implements Callback<JsonResult<T>> {

    /**
     * 引用BaseActivity, 方便控制Dialog的取消
     */
    private BaseActivity mBaseActivity;
    private BaseFragment mBaseFragment;

    public SimpCallBack(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;
    }

    public SimpCallBack(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }

    @Override
    public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
        try {
            JsonResult<T> jsonResult = response.body();
            if (jsonResult == null) {
                fail("500001", "网络错误");
                return;
            }
            // Loading is closed here before success runs; on every error path the default fail
            // closes it instead.
            if (jsonResult.isOk()) {
                //关闭Dialog
                if (mBaseActivity != null) {
                    mBaseActivity.dismissLoading();
                } else {
                    mBaseFragment.dismissLoading();
                }
                success(jsonResult.object);
            } else {
                if (CheckUtil.isNull(jsonResult.message)) {
                    fail("500001", "网络错误");
                } else {
                    fail(jsonResult.code, jsonResult.message);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<JsonResult<T>> call, Throwable t) {
        try {

            // Parse errors from Gson arrive here and are told apart only by the throwable's text.
            if (t != null && t.toString().contains("JsonSyntaxException"))
                fail("-10001", "数据错误");
            else
                fail("500001", "网络错误");
            t.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void success(T t);

    /**
     * An override replaces the dismissal as well, so it must close the loading indicator itself or
     * call super.
     */
    public void fail(String code, String message) {
        if (mBaseActivity != null) {
            mBaseActivity.dismissLoading();
            mBaseActivity.showErrorMsg(code,message);
        } else {
            mBaseFragment.dismissLoading();
            mBaseFragment.showErrorMsg(code,message);
        }
    }
}
