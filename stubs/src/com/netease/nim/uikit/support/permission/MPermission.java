/*
 * Stand-in for NetEase IM UIKit's MPermission (com.netease.nim.uikit.support.permission): asks for
 * runtime permissions and answers by calling the target's method annotated with the request code:
 * - request(): when every permission is granted already, the @OnMPermissionGranted(code) method
 *   is called at once; otherwise the missing ones are asked for (ActivityCompat for an activity,
 *   Fragment.requestPermissions for a support fragment).
 * - onRequestPermissionsResult (the target forwards its own): all granted calls
 *   @OnMPermissionGranted(code); else, when a denied one may not be asked again, the
 *   @OnMPermissionNeverAskAgain(code) method (the @OnMPermissionDenied one if there is none);
 *   else the @OnMPermissionDenied(code) method.
 * The methods take no parameters and are found on the target's class and its superclasses.
 */
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MPermission {

    private final Object target;
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Object target, Activity activity) {
        this.target = target;
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity, activity);
    }

    public static MPermission with(Fragment fragment) {
        return new MPermission(fragment, fragment.getActivity());
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> denied = denied(activity, permissions);
        if (denied.isEmpty()) {
            invoke(target, OnMPermissionGranted.class, requestCode);
            return;
        }
        String[] ask = denied.toArray(new String[0]);
        if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(ask, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, ask, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(activity, activity, requestCode, permissions, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(fragment, fragment.getActivity(), requestCode, permissions, grantResults);
    }

    public static List<String> getDeniedPermissions(Fragment fragment, String[] permissions) {
        return denied(fragment.getActivity(), permissions);
    }

    public static List<String> getDeniedPermissionsWithoutNeverAskAgain(Fragment fragment, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : denied(fragment.getActivity(), permissions)) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    public static List<String> getNeverAskAgainPermissions(Fragment fragment, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : denied(fragment.getActivity(), permissions)) {
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    private static List<String> denied(Activity activity, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list;
    }

    private static void dispatch(Object target, Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean denied = false;
        boolean neverAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        if (!denied) {
            invoke(target, OnMPermissionGranted.class, requestCode);
        } else if (!neverAskAgain || !invoke(target, OnMPermissionNeverAskAgain.class, requestCode)) {
            invoke(target, OnMPermissionDenied.class, requestCode);
        }
    }

    /** Calls the target's method with that annotation and request code; false when it has none. */
    private static boolean invoke(Object target, Class<? extends Annotation> annotation, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation found = method.getAnnotation(annotation);
                if (found != null && codeOf(found) == requestCode) {
                    method.setAccessible(true);
                    try {
                        method.invoke(target);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException) {
                            throw (RuntimeException) e.getCause();
                        }
                        throw new RuntimeException(e.getCause());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private static int codeOf(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        } else if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        }
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }
}
