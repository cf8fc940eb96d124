/*
 * Shows a full-screen splash, asks for a fixed set of runtime permissions, and once they are
 * granted waits 1.5 seconds before choosing the next screen. MPermission matches the system's
 * permission result to the annotated granted and denied methods by request code. The request and
 * the annotations therefore share one constant. Two stored Hawk flags decide the route. On first
 * install it goes to GuideActivity, without a login flag to LoginActivity, and otherwise to
 * MainActivity. A denial shows a toast and closes the splash.
 */
package cn.melbelia.ttx_student.ui.auth;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.MainActivity;

import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.orhanobut.hawk.Hawk;

public class SplashActivity extends BaseActivity {
    public static final String TAG = "SplashActivity";
    /**
     * All seven permissions are requested together under one request code, and only the granted
     * callback leads on to the next screen.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Used both in the request and as the annotation value, which must be a compile-time constant.
     * A final field with a literal initializer qualifies, and changing one side alone would stop
     * the callbacks from firing.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        // The full-screen window flag is set as a side effect of supplying the layout id.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle bundle) {
        // The system sets this flag when an existing task is brought forward, so the splash closes
        // at once instead of asking for permissions and routing a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finishSimple();
            return;
        }
        LogUtil.e("text", "初始化SplashActivity");
        // With swipe-back disabled and onBackPressed empty, the user can leave only through the
        // routing or the denial path.
        getSwipeBackLayout().setEnableGesture(false);
        requestBasicPermission();
    }

    private void requestBasicPermission() {
        MPermission.with(SplashActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, MPermission never sees the result and neither annotated method
        // is called.
        MPermission.onRequestPermissionsResult(SplashActivity.this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        gotoActivity();
    }

    /**
     * Both a plain denial and "never ask again" end here.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        ToastHelper.showToast(SplashActivity.this, "授权失败");
        finish();
    }

    private void gotoActivity() {

        // The check runs 1500 ms later on the thread that created the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing key defaults to true, so a fresh install goes to the guide and writes
                // false first. On the next launch the first-install flag is false and a missing
                // login flag defaults to false, so the app goes to login.
                if(Hawk.get("hawk_first_install",true)){
                    Hawk.put("hawk_first_install",false);
                    startActivity(null,GuideActivity.class);
                    finish();
                }
                else if(!Hawk.get("hawk_has_login",false)){
                    startActivity(null,LoginActivity.class);
                    finish();
                }else{
                    gotoMain();
                }
            }
        }, 1500);
    }

    private void gotoMain() {

        startActivity(null, MainActivity.class);
        finish();


    }

    /**
     * Left empty so back presses are ignored while the splash waits.
     */
    @Override
    public void onBackPressed() {
    }
}
