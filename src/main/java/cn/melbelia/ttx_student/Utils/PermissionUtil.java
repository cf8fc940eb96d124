package cn.melbelia.ttx_student.Utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import cn.melbelia.ttx_student.app.MyApplication;

/**
 * Whether a permission is granted already; the callers ask for it themselves when it is not.
 */
public class PermissionUtil {

    public static boolean checkExternalStorage() {
        return isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkCamera() {
        return isGranted(Manifest.permission.CAMERA);
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(MyApplication.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
