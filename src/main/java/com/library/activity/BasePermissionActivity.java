/*
 * Activity base that asks for runtime permissions through EasyPermissions and reports success once
 * through permissionsGranted. requiresPermission(perms, reason) stores the request, resets the
 * call counter and checks. If all are granted, it also checks the location app-op when a location
 * permission is involved, otherwise it requests them with the reason as rationale. The platform
 * result is forwarded to EasyPermissions, which calls back onPermissionsGranted or
 * onPermissionsDenied and reruns the annotated check after a full grant. A permanent denial opens
 * the app settings dialog.
 */
package com.library.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import com.library.R;
import com.library.utils.CheckUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 处理权限的基类
 */
public abstract class BasePermissionActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int RC_PERMISSION = 32769;

    /**
     * Shown both as the request rationale and in the settings dialog after a permanent denial.
     */
    protected String mReason = "";

    private String[] mPerms;

    /**
     * Both the annotated rerun and onPermissionsGranted can fire after one grant; this counter
     * limits permissionsGranted to a single call per request.
     */
    private int mExcuteCount;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 转发结果给 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }

    /**
     * 请求权限
     *
     * @param perms  需要的权限
     * @param reason 申请理由
     */
    protected void requiresPermission(String[] perms, String reason) {
        mReason = reason;
        mPerms = perms;

        // Reset so each new request can report a grant once more.
        mExcuteCount = 0;
        requiresPermission();
    }

    /**
     * 检查权限，已授予则回调，否则发起请求
     */
    @AfterPermissionGranted(RC_PERMISSION)
    private void requiresPermission() {
        if (EasyPermissions.hasPermissions(this, mPerms)) {

            boolean asksLocation = false;
            for (String str : mPerms) {
                if (CheckUtil.checkEqual(str, Manifest.permission.ACCESS_COARSE_LOCATION)
                        || CheckUtil.checkEqual(str, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    asksLocation = true;
                    break;
                }
            }
            // A granted location permission can still be ignored by app-ops; MODE_IGNORED is
            // treated like a refusal and leads to the settings dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && asksLocation) {
                AppOpsManager appOpsManager = (AppOpsManager) getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsManager.checkOp("android:fine_location", android.os.Process.myUid(), getPackageName());
                if (mode == AppOpsManager.MODE_IGNORED) {//位置操作被系统忽略
                    refuseOperate();
                    return;
                }
            }
            if (mExcuteCount == 0) {
                mExcuteCount++;
                permissionsGranted(mPerms);
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, mReason,
                    RC_PERMISSION, mPerms);
        }
    }

    abstract protected void permissionsGranted(String[] perms);

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == RC_PERMISSION) {
            // Only the permissions granted in this callback are passed on, which may be fewer than
            // were requested.
            String[] permissions = new String[perms.size()];

            int size = perms.size();
            for (int i = 0; i < size; i++) {
                permissions[i] = perms.get(i);
            }
            if (mExcuteCount == 0) {
                mExcuteCount++;
                permissionsGranted(permissions);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial that is not permanent does nothing here, so the user can be asked again on the
        // next request.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {//权限被永久拒绝
            refuseOperate();
        }
    }

    /**
     * Opens the app settings dialog with mReason as its message.
     */
    protected void refuseOperate() {
        new AppSettingsDialog
                .Builder(this)
                .setTitle(R.string.no_permission)
                .setRationale(mReason)
                .setPositiveButton(R.string.confirm)
                .setNegativeButton(R.string.cancel)
                .build()
                .show();
    }

}
