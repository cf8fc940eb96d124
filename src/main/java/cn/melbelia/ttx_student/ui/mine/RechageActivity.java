/*
 * Lets the user type a recharge amount, pick WeChat Pay or Alipay, and start the payment. init
 * resets the choice to WeChat, limits the field to a decimal number with at most two digits after
 * the dot, and switches the text size between empty and filled. The recharge button sends the
 * amount and the chosen type to the server. For Alipay, the returned order string goes to PayTask
 * on a background thread, and the result is shown on the UI thread. For WeChat, the returned JSON
 * fills a PayReq that is sent to the WeChat app. mPayType is shared by the selection clicks,
 * upDatePayType and the recharge branch.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.PayDto;
import cn.melbelia.ttx_student.Dto.WXPayDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.library.utils.CheckUtil;
import com.library.utils.Dp2PxUtil;
import com.library.utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechageActivity extends NimBaseActivity {


    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.iv_select_wechatpay)
    ImageView mIvSelectWechatpay;
    @BindView(R.id.ll_wechatpay)
    LinearLayout mLlWechatpay;
    @BindView(R.id.iv_select_alipay)
    ImageView mIvSelectAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;

    /**
     * 0 means WeChat Pay and 1 means Alipay. The server gets mPayType + 1, so WeChat is sent as
     * "1" and Alipay as "2".
     */
    private int mPayType = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_rechage;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("充值");
        // Each run of init starts from WeChat, and upDatePayType makes the radio icons match that
        // choice.
        mPayType = 0;
        upDatePayType();
        // Brings up a numeric keyboard that also allows a decimal point.
        mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEtMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." into an empty field inserts "0." instead, so the amount never starts
                // with a bare dot.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // With "12.34" in the field, the part from the dot is ".34", length 3, so new
                    // input after the dot is rejected by returning ""; digits before the dot are
                    // still taken. Returning null keeps the input as typed.
                    int man = dest.toString().substring(index).length();
                    // With "5.1" in the field, the part from the dot is ".1", length 2, so one
                    // more digit after the dot is still accepted and the field becomes "5.12".
                    if (man == 3 && dstart > index) {
                        return "";
                    }
                }
                return null;
            }
        }
        });

        mEtMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change: the smaller size applies while the field is empty and the
                // larger size once any amount is typed.
                if(TextUtils.isEmpty(mEtMoney.getText().toString())){
                    mEtMoney.setTextSize(Dp2PxUtil.dip2px(RechageActivity.this, 6));
                }else{
                    mEtMoney.setTextSize(Dp2PxUtil.dip2px(RechageActivity.this, 12));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.ll_wechatpay, R.id.ll_alipay, R.id.btn_recharge})
    public void onViewClicked(View view) {
        // The two payment rows only change the selection, and only the recharge button sends a
        // request.
        switch (view.getId()) {
            case R.id.ll_wechatpay:
                mPayType = 0;
                upDatePayType();
                break;
            case R.id.ll_alipay:
                mPayType = 1;
                upDatePayType();
                break;
            case R.id.btn_recharge:

                String money = mEtMoney.getText().toString();
                // If CheckUtil.isNull reports the amount as missing, a toast is shown and no
                // request is made.
                if (CheckUtil.isNull(money)) {
                    showToast("充值金额不能为空");
                    return;
                }
                if(mPayType==1){
                    // The amount goes out as the raw typed text. mPayType + 1 + "" evaluates left
                    // to right, so 1 + 1 = 2 becomes "2".
                    Api.MINEAPI.balancePay(money, mPayType + 1 + "").enqueue(new Callback<PayDto>() {
                        @Override
                        public void onResponse(Call<PayDto> call, Response<PayDto> response) {
                            // Only a response with a body goes on to Alipay; the body's object is
                            // the order string handed to PayTask.
                            if (response != null && response.body() != null) {
                                gotoaliPay(response.body().getObject());
                            }
                        }

                        @Override
                        public void onFailure(Call<PayDto> call, Throwable t) {
                            showToast("操作失败");
                        }
                    });
                }else {
                    WXPayEntryActivity.PAY_TYPE = 2;
                    // Here mPayType is 0, so the type sent is "1".
                    Api.MINEAPI.wechatPay(money, mPayType + 1 + "").enqueue(new Callback<WXPayDto>() {
                        @Override
                        public void onResponse(Call<WXPayDto> call, Response<WXPayDto> response) {
                            dismissLoading();
                            if (response != null && response.body() != null) {
                                Gson gson = new Gson();
                                // The response object is a JSON string that is parsed into the
                                // bean carrying the WeChat payment fields.
                                WXPayDto.TocodeurlBean wxpay = gson.fromJson(response.body().getObject(), WXPayDto.TocodeurlBean.class);
                                // A refused recharge (an amount of 0, say) comes with no object.
                                if (wxpay == null) {
                                    showToast("操作失败");
                                    return;
                                }

                                // Each successful response creates and registers a fresh WeChat
                                // API handle before the request is sent.
                                IWXAPI api = WXAPIFactory.createWXAPI(RechageActivity.this, "YOUR_WECHAT_APP_ID", true); //初始化微信api
                                api.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
                                // Every PayReq field is copied one-to-one from the server's
                                // response; none is computed on the device.
                                PayReq request = new PayReq();
                                request.appId = wxpay.getAppid();
                                request.partnerId = wxpay.getPartnerid();
                                request.prepayId = wxpay.getPrepayid();
                                request.packageValue = wxpay.getPackageX();
                                request.nonceStr = wxpay.getNoncestr();
                                request.timeStamp = wxpay.getTimestamp();
                                request.sign = wxpay.getSign();
                                api.sendReq(request);
                                // The activity closes right after handing off to WeChat, so this
                                // screen does not handle the outcome.
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<WXPayDto> call, Throwable t) {
                            dismissLoading();
                            // Network failure and any thrown error both end with the same toast.
                            showToast("操作失败");
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
    /**
     * 跳转支付
     */
    private void gotoaliPay(final String tocodeurl) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The result is
        // then handled on the UI thread, because showToast and finish touch the UI.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechageActivity.this);
                final String result = alipay.pay(tocodeurl, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("-------------result:" + result);
                        // Any result text containing "9000" counts as success, with a toast and
                        // finish. Anything else shows a failure toast and leaves the screen open.
                        if (result.contains("9000")) {
                            showToast("充值成功");
                            finish();
                        } else {
                            showToast("充值失败");
                        }
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void upDatePayType() {
        // The selected option gets the _s icon and the other gets the _n icon. A value other than
        // 0 or 1 leaves both icons unchanged.
        switch (mPayType) {
            case 0:
                mIvSelectWechatpay.setImageResource(R.mipmap.ic_radiobox_s);
                mIvSelectAlipay.setImageResource(R.mipmap.ic_radiobox_n);
                break;
            case 1:
                mIvSelectWechatpay.setImageResource(R.mipmap.ic_radiobox_n);
                mIvSelectAlipay.setImageResource(R.mipmap.ic_radiobox_s);
                break;
        }
    }
}
