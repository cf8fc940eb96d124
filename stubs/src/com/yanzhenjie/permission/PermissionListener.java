package com.yanzhenjie.permission;

/*
 * Stand-in for AndPermission's PermissionListener (com.yanzhenjie.permission; no served version
 * has the static AndPermission.onRequestPermissionsResult the app calls): told whether the
 * permissions of a request were all granted.
 */

import java.util.List;

public interface PermissionListener {
    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
