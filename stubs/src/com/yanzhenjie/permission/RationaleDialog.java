/*
 * Wraps an AlertDialog the user cannot dismiss by tapping outside; its positive button resumes the
 * Rationale and its negative button cancels it.
 */
package com.yanzhenjie.permission;

/*
 * Stand-in for AndPermission's RationaleDialog (com.yanzhenjie.permission): an AlertDialog telling
 * why the permission is needed; "继续" resumes the request, "取消" cancels it.
 */

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class RationaleDialog {
    private final AlertDialog.Builder mBuilder;

    RationaleDialog(Context context, final Rationale rationale) {
        mBuilder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage("此功能需要您授予相应的权限，拒绝后将无法使用，请允许。")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                });
    }

    public void show() {
        mBuilder.show();
    }
}
