/*
 * Collects feedback text and a contact entry and sends them once both are filled. On success it
 * shows a toast and closes the screen. On failure it shows the error and stays open with the input
 * intact, so the user can submit again.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.dto.EmptyDto;
import com.library.http.CallBack;

public class FeedbackActivity extends NimBaseActivity {


    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("意见反馈");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Wired to the submit button by the binding class. Trimming before isEmpty makes
     * whitespace-only input count as empty. Content is checked before contact, so only the first
     * empty field is reported.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String content = mEtContent.getText().toString().trim();
        String phone = mEtContact.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("反馈内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("联系方式不能为空");
            return;
        }
        showLoading();
        Api.MINEAPI.feedback(content, phone).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                showToast("意见反馈成功");
                finish();
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }
}
