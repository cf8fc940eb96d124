package com.yanzhenjie.permission;

/*
 * Stand-in for AndPermission's RationaleListener (com.yanzhenjie.permission): called instead of
 * asking when the system says the user should first be told why the permission is needed.
 */

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
