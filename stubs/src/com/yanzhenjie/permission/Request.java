package com.yanzhenjie.permission;

/*
 * Stand-in for AndPermission's Request (com.yanzhenjie.permission): one permission request of an
 * Activity, asked through android.support.v4.app.ActivityCompat. The answer goes to the
 * Activity's onRequestPermissionsResult, which hands it to AndPermission.onRequestPermissionsResult;
 * when everything is already granted, that answer is posted at once.
 */

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.Arrays;

public class Request implements Rationale {
    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];
    private RationaleListener mRationaleListener;

    Request(Activity activity) {
        mActivity = activity;
    }

    public Request requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        mRationaleListener = listener;
        return this;
    }

    public void send() {
        boolean allGranted = true;
        boolean showRationale = false;
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
            }
        }
        if (allGranted) {
            int[] results = new int[mPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            deliver(results);
        } else if (showRationale && mRationaleListener != null) {
            mRationaleListener.showRequestPermissionRationale(mRequestCode, this);
        } else {
            resume();
        }
    }

    @Override
    public void resume() {
        ActivityCompat.requestPermissions(mActivity, mPermissions, mRequestCode);
    }

    @Override
    public void cancel() {
        int[] results = new int[mPermissions.length];
        for (int i = 0; i < mPermissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(mActivity, mPermissions[i]);
        }
        deliver(results);
    }

    private void deliver(final int[] results) {
        if (!(mActivity instanceof ActivityCompat.OnRequestPermissionsResultCallback)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((ActivityCompat.OnRequestPermissionsResultCallback) mActivity)
                        .onRequestPermissionsResult(mRequestCode, mPermissions, results);
            }
        });
    }
}
