/*
 * Builds the settings screen, where each row either opens another screen, starts a
 * customer-service chat, checks for an update, or logs out after confirmation. onViewClicked picks
 * the action by view id. checkUpData sends the installed version code to the server and shows a
 * loading state until a callback arrives. On success it offers to open a download page through a
 * VIEW intent. getP2pCustomization builds a chat-session customization that creates sticker
 * attachments from a category and an item.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.dialog.CommonDialog;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.LogUtil;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nim.demo.session.extension.StickerAttachment;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class SettingActivity extends NimBaseActivity {


    @BindView(R.id.ll_our)
    LinearLayout mLlOur;
    @BindView(R.id.ll_help)
    LinearLayout mLlHelp;
    @BindView(R.id.ll_remind)
    LinearLayout mLlRemind;
    @BindView(R.id.ll_version)
    LinearLayout mLlVersion;
    @BindView(R.id.btn_drop_out)
    Button mBtnDropOut;
    @BindView(R.id.ll_customer)
    LinearLayout mLlCustomer;
    @BindView(R.id.ll_opinion)
    LinearLayout mLlOpinion;
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;
    @BindView(R.id.ll_teaching)
    LinearLayout mLlTeaching;

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置");
    }

    @OnClick({R.id.ll_our, R.id.ll_help, R.id.ll_remind, R.id.ll_version, R.id.btn_drop_out, R.id.ll_customer, R.id.ll_opinion, R.id.ll_update, R.id.ll_teaching})
    public void onViewClicked(View view) {
        // Rows that only open another screen pass a null first argument to startActivity.
        switch (view.getId()) {
            case R.id.ll_our:
                startActivity(null, AboutWeActivity.class);
                break;
            case R.id.ll_help:
                startActivity(null, HelpCenterActivity.class);
                break;
            case R.id.ll_remind:
                startActivity(null, CourseRemindActivity.class);
                break;
            case R.id.ll_version:
              startActivity(null, VersionActivity.class);
                break;
            case R.id.btn_drop_out:
                // LogoutHelper.logout runs only when the dialog reports confirm as true; otherwise
                // nothing happens.
                new CommonDialog(SettingActivity.this, new CommonDialog.OnClick() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LogoutHelper.logout(SettingActivity.this, true);
                        }
                    }
                }).setTitle("确认退出当前账户吗？").show();
                break;
            case R.id.ll_customer:
                // Opens a one-to-one chat with the account "admin1", shown under the given title.
                Utils.tryStartP2PChatting(this, "admin1", "客服");
                break;

            case R.id.ll_opinion:
                startActivity(null, FeedbackActivity.class);
                break;
            case R.id.ll_update:
                checkUpData();
                break;
            default:
                break;
        }
    }


    private void checkUpData() {
        LogUtil.e("---------------Version:" + Utils.packageCode(this));
        // The loading state shown here is dismissed in both success and fail.
        showLoading();
        // The version code is sent as a string between two fixed "1" arguments.
        Api.MINEAPI.version("1", Utils.packageCode(this) + "", "1").enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                // Every success callback shows the update dialog without reading the response
                // body.
                new CommonDialog(SettingActivity.this, new CommonDialog.OnClick() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // An ACTION_VIEW intent with the download address lets whatever app
                            // handles web links open it.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri uri = Uri.parse("https://www.pgyer.com/C9Pn");
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                }).setTitle("有新的版本，可以更新！").setNegativeButton("算了").setPositiveButton("立刻更新").show();
            }

            @Override
            public void fail(String errCode, String message) {
                dismissLoading();
                // Errors from the version check go through showErrorMsg with the server's code and
                // message.
                showErrorMsg(errCode, message);
            }
        });
    }


    private static SessionCustomization getP2pCustomization() {
        // Each call returns a new customization whose createStickerAttachment wraps the category
        // and item in a StickerAttachment.
        return new SessionCustomization() {
            @Override
            public MsgAttachment createStickerAttachment(String category, String item) {
                return new StickerAttachment(category, item);
            }
        };
    }
}
