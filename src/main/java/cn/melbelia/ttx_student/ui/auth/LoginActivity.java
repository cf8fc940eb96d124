/*
 * Checks the mobile and password locally, sends them to the server, and on its answer logs into IM
 * with the account and token the server returns. The loading indicator stays up across both
 * requests, and every end path hides it. Nothing is stored until the IM login succeeds; then the
 * session and IM account are saved, the home screen is opened and this screen finishes.
 */
package cn.melbelia.ttx_student.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.LoginDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.MainActivity;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.hawk.Hawk;

/**
 * Logs in with mobile and password, then into IM with the account the server gives. Only when both
 * succeed is the login kept (session in Hawk, IM account in Preferences) and the home screen
 * opened.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_password)
    TextView mTvPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_procotol)
    TextView mTvProcotol;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Swipe-back is disabled here as on the guide screen.
        getSwipeBackLayout().setEnableGesture(false);
    }

    @OnClick({R.id.tv_register, R.id.tv_password, R.id.btn_login, R.id.tv_procotol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(null, RegisterActivity.class);
                break;
            case R.id.tv_password:
                startActivity(null, PasswordForgetActivity.class);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_procotol:
                startActivity(null, ProcotolUser.class);
                break;
        }
    }

    private void login() {
        String mobile = mEtMobile.getText().toString();
        String password = mEtPassword.getText().toString();
        // A failing local check shows a toast and returns before any request or loading indicator.
        if (!CheckUtil.isMobile(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (!CheckUtil.checkLength(password, 6, 16)) {
            showToast("请输入6-16位密码，\n可使用英文、数字、符号");
            return;
        }
        // Not dismissed on server success; loginIm hides it when the IM login ends.
        showLoading();
        Api.AUTHAPI.login(mobile, password).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto loginDto) {
                // loginDto is carried into the IM callback, which reads the session id from it
                // only on success.
                loginIm(loginDto);
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                dismissLoading();
                showErrorMsg(errorCode, errorMessage);
            }
        });
    }

    private void loginIm(final LoginDto loginDto) {
        // Account and token are final so the IM callback can store them; Preferences keeps the
        // account as given while DemoCache gets it in lower case.
        final String account = loginDto.getIm();
        final String token = loginDto.getImToken();
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                dismissLoading();
                // The session id is set in memory for Http and also written to Hawk, which keeps
                // it across restarts.
                Http.sessionId = loginDto.getSessionId();
                Hawk.put("hawk_session_id", loginDto.getSessionId());
                Preferences.saveUserAccount(account);
                Preferences.saveUserToken(token);
                DemoCache.setAccount(account.toLowerCase());
                // Written after the session and IM account, so the login flag is stored only once
                // those have been.
                Hawk.put("hawk_has_login", true);
                startActivity(null, MainActivity.class);
                finish();
            }

            @Override
            public void onFailed(int code) {
                // Failure and exception end the same way: the indicator is hidden, a toast is
                // shown, nothing is stored, and the screen stays open for a retry.
                dismissLoading();
                showToast("登录失败");
            }

            @Override
            public void onException(Throwable exception) {
                dismissLoading();
                showToast("登录失败");
            }
        });
    }
}
