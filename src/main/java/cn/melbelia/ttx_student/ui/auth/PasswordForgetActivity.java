/*
 * Lets a user reset a password by phone. One click sends a verification code to the entered mobile
 * number. Another validates the form, submits the mobile, the code and both password entries, and
 * closes the screen on success. Both flows check input locally first, show a loading indicator
 * before the asynchronous request, dismiss it in both callbacks and report server failures through
 * showErrorMsg.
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

public class PasswordForgetActivity extends BaseActivity {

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
    @BindView(R.id.btn_register)
    Button mBtnRegister;

    @Override
    protected int getViewId() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("忘记密码");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Both bound views share this handler, so the view id picks which flow runs.
     */
    @OnClick({R.id.tv_verification_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_code:
                getCode();
                break;
            case R.id.btn_register:
                rePwd();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns without a
     * request: mobile format, password length 6 to 16, non-empty code, then exact equality of the
     * two entries. So a too-short pair that also differs reports the length message, not the
     * mismatch.
     */
    private void rePwd() {
        String mobile = mEtMobile.getText().toString();
        String verificationCode = mEtVerificationCode.getText().toString();
        String password = mEtPassword.getText().toString();
        String password2 = mEtPassword2.getText().toString();
        if (!CheckUtil.isMobile(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (!CheckUtil.checkLength(password, 6, 16)) {
            showToast("请输入6-16位密码，\n可使用英文、数字、符号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            showToast("请输入验证码");
            return;
        }
        // Only the first entry is length-checked; equality makes that cover the second as well.
        // For example, "abc123" against "abc124" stops here.
        if (!password.equals(password2)) {
            showToast("两次密码不一致");
            return;
        }
        showLoading();
        Api.AUTHAPI.resrtPassword(mobile, verificationCode, password, password2).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast("修改密码成功");
                // finish closes the screen only on success; on failure the form stays filled for
                // another try.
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
        // This is called right after the request is queued, not inside a callback, so it runs on
        // the code view whatever the response turns out to be.
        Utils.interval(mTvVerificationCode);
    }
}
