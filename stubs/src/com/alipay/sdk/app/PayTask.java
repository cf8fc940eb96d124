package com.alipay.sdk.app;

/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry). It is a
 * billing stand-in: no Alipay app or account is reached, so pay() logs the order and answers as
 * the SDK does when the user leaves the payment (resultStatus 6001), which the app reads as not
 * paid. It never answers paid (9000).
 */

import android.app.Activity;
import android.util.Log;

public class PayTask {
    private static final String TAG = "PayTask";

    public PayTask(Activity activity) {
    }

    /** Blocking in the real SDK, so callers run it off the main thread. */
    public String pay(String orderInfo, boolean showLoading) {
        Log.i(TAG, "Alipay is not available, order not paid: " + orderInfo);
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
