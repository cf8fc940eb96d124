/*
 * Runs sign-up by phone. The code view requests a verification code for the entered mobile. The
 * submit button validates the form and sends the mobile, the code, both password entries and the
 * invite code. Either agreement link opens ProcotolUser. Each request shows a loading indicator
 * first and dismisses it in both callbacks; success closes the screen after a toast, and failure
 * passes the server's code and message to showErrorMsg.
 */
package cn.melbelia.ttx_student.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password2)
    EditText mEtPassword2;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.tv_server_procotol)
    TextView mTvServerProcotol;
    @BindView(R.id.tv_secrecy_procotol)
    TextView mTvSecrecyProcotol;

    @Override
    protected int getViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("注册");

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick({R.id.tv_verification_code, R.id.btn_register, R.id.tv_server_procotol, R.id.tv_secrecy_procotol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_code:
                getCode();
                break;
            case R.id.btn_register:
                signup();
                break;
            case R.id.tv_server_procotol:
                // A null bundle means the agreement screen gets no extras, and both agreement
                // links open the same page.
                startActivity(null, ProcotolUser.class);
                break;
            case R.id.tv_secrecy_procotol:
                startActivity(null, ProcotolUser.class);
                break;
        }
    }

    /**
     * Validation stops at the first failed check with a toast and no request, in this order:
     * mobile format, non-empty code, password length 6 to 16, then an exact match of the two
     * entries. A user who leaves both code and password blank sees the code message first.
     */
    private void signup() {
        String mobile = mEtMobile.getText().toString();
        String verificationCode = mEtVerificationCode.getText().toString();
        String password1 = mEtPassword.getText().toString();
        String password2 = mEtPassword2.getText().toString();
        // The invite code is never checked, so an empty field is sent as an empty string.
        String inviteCode = mEtInviteCode.getText().toString() + "";
        if (!CheckUtil.isMobile(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            showToast("请输入验证码");
            return;
        }
        if (!CheckUtil.checkLength(password1, 6, 16)) {
            showToast("请输入6-16位密码，\n可使用英文、数字、符号");
            return;
        }
        if (!password1.equals(password2)) {
            showToast("两次密码不一致");
            return;
        }
        showLoading();
        // password2 is sent as well, even though it has already been checked equal to password1.
        Api.AUTHAPI.register(mobile, verificationCode, password1, password2, inviteCode).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast("注册成功");
                finish();
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                dismissLoading();
                showErrorMsg(errorCode, errorMessage);
            }
        });
    }

    private void getCode() {
        String mobile = mEtMobile.getText().toString();
        if (!CheckUtil.isMobile(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        showLoading();
        Api.AUTHAPI.code(mobile).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast("发送验证码成功");

            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                dismissLoading();
                showErrorMsg(errorCode, errorMessage);
            }
        });
        // This runs as soon as the request is queued rather than in a callback, so the code view
        // is handed to Utils.interval whatever the response.
        Utils.interval(mTvVerificationCode);
    }


}
