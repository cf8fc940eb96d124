/*
 * Shows a one-to-one course order and takes payment for it by WeChat, Alipay, account balance or a
 * zero-amount path. init preselects WeChat and loads the order through getData, which fills the
 * views and stores the order number, base price and payable amount in fields that the pay
 * handlers, the coupon result in onActivityResult and the navigation bundles all read. Choosing a
 * coupon rewrites payPrice, and the tv_pay handler picks its server call by mPayType and by
 * whether payPrice is exactly "0.00". Completion is detected three ways: the Alipay result string,
 * a WeChat PayFinish event gated by the static WXPayEntryActivity.PAY_TYPE, and the isPayRecord
 * check repeated on every resume.
 */
package cn.melbelia.ttx_student.ui.onetoone;

import android.text.TextUtils;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.OneToOneBuyDto;
import cn.melbelia.ttx_student.Dto.PayDto;
import cn.melbelia.ttx_student.Dto.WXPayDto;
import cn.melbelia.ttx_student.Dto.ZeroDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.BalancePayActivity;
import cn.melbelia.ttx_student.ui.course.CouponSelectActivity;
import cn.melbelia.ttx_student.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.library.http.CallBack;
import com.library.utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseBuyOne2Activity extends NimBaseActivity {
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_sub_detail)
    TextView mTvSubDetail;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_coupon_num)
    TextView mTvCouponNum;
    @BindView(R.id.iv_yes)
    ImageView mIvYes;
    @BindView(R.id.tv_cost_num)
    TextView mTvCostNum;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_coupon_no)
    TextView mTvCouponNo;
    /**
     * Selected payment method: 0 is WeChat, 1 Alipay, 2 balance; upDatePayType mirrors it onto the
     * three radio icons and the pay button branches on it.
     */
    private int mPayType = 0;
    @BindView(R.id.iv_select_wechatpay)
    ImageView mIvSelectWechatpay;
    @BindView(R.id.ll_wechatpay)
    LinearLayout mLlWechatpay;
    @BindView(R.id.iv_select_alipay)
    ImageView mIvSelectAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @BindView(R.id.iv_select_balancepay)
    ImageView mIvSelectBalancepay;
    @BindView(R.id.ll_balancepay)
    LinearLayout mLlBalancepay;
    @BindView(R.id.ll_enter_name)
    LinearLayout mLlEnterName;
    @BindView(R.id.tv_course_num)
    TextView mTvCourseNum;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    /**
     * Course id from the launching bundle, used both to load the order and for the isPayRecord
     * check on each resume.
     */
    private String id = "";
    /**
     * Server price after Utils.ToMoney formatting; the base that a coupon amount is subtracted
     * from in onActivityResult.
     */
    private String price = "0.00";
    /**
     * Amount still to pay: the raw server price at first, replaced after a coupon is chosen; the
     * pay handlers compare it as a string with "0.00" to choose the zero-amount calls.
     */
    private String payPrice = "0.00";
    /**
     * Sent as the discount id with every pay call and to BalancePayActivity; stays "0" until a
     * coupon result replaces it.
     */
    private String couponId = "0";
    /**
     * Order number from the loaded order, sent with every pay call; it stays empty until getData
     * succeeds.
     */
    private String OrderSn = "";
    private String CourseName = "";

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Both keys fall back to an empty string when the bundle lacks them.
        id = bundle.getString("id", "");
        shareid = bundle.getString("shareid", "");

    }

    /**
     * Passed under the key "id" to MainActivity and BalancePayActivity after payment, kept
     * separate from the course id above.
     */
    private String shareid = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("购买课程");
        // WeChat is shown as selected before the order data arrives.
        mPayType = 0;
        upDatePayType();
        getData();
    }

    private void getData() {
        showLoading();
        // Loads the order; on success every view and the price, payPrice, OrderSn and CourseName
        // fields are filled, on failure only the error is shown and the fields keep their
        // defaults.
        Api.ONETOONEAPI.payOneononeCourse(id).enqueue(new CallBack<OneToOneBuyDto>() {
            @Override
            public void success(OneToOneBuyDto dto) {
                dismissLoading();
                mTvSubject.setText(dto.getSubjectName());
                String grade = "";
                // A one-character grade is a single code; anything longer, including "10" to "12"
                // on their own, goes to the split branch, which gives the same label because one
                // code leaves a single trailing slash to strip.
                if(dto.getGrade().length()<2){

                    // Codes 1 to 12 map to grade labels; an unmatched code leaves grade empty, so
                    // only the spaces and the course name are shown.
                    if(dto.getGrade().equals("1")){
                        grade ="一年级";
                    }else if(dto.getGrade().equals("2")){
                        grade ="二年级";
                    }else if(dto.getGrade().equals("3")){
                        grade ="三年级";
                    }else if(dto.getGrade().equals("4")){
                        grade ="四年级";
                    }else if(dto.getGrade().equals("5")){
                        grade ="五年级";
                    }else if(dto.getGrade().equals("6")){
                        grade ="六年级";
                    }else if(dto.getGrade().equals("7")){
                        grade ="初一";
                    }else if(dto.getGrade().equals("8")){
                        grade ="初二";
                    }else if(dto.getGrade().equals("9")){
                        grade ="初三";
                    }else if(dto.getGrade().equals("10")){
                        grade ="高一";
                    }else if(dto.getGrade().equals("11")){
                        grade ="高二";
                    }else if(dto.getGrade().equals("12")){
                        grade ="高三";
                    }
                    mTvSubDetail.setText(grade+"  "+dto.getCourseName());
                }else{
                     // Comma-separated codes are each mapped and joined with slashes, e.g. "7,8"
                     // builds 初一/初二/ and then loses the last slash; unknown codes add nothing.
                     String[] codes = dto.getGrade().split(",");
                    String names="";
                    for(int i=0;i<codes.length;i++) {
                        if(codes[i].equals("1")){
                            names+="一年级/";
                        }else if(codes[i].equals("2")){
                            names+="二年级/";
                        }else if(codes[i].equals("3")){
                            names+="三年级/";
                        }else if(codes[i].equals("4")){
                            names+="四年级/";
                        }else if(codes[i].equals("5")){
                            names+="五年级/";
                        }else if(codes[i].equals("6")){
                            names+="六年级/";
                        }else if(codes[i].equals("7")){
                            names+="初一/";
                        }else if(codes[i].equals("8")){
                            names+="初二/";
                        }else if(codes[i].equals("9")){
                            names+="初三/";
                        }else if(codes[i].equals("10")){
                            names+="高一/";
                        }else if(codes[i].equals("11")){
                            names+="高二/";
                        }else if(codes[i].equals("12")){
                            names+="高三/";
                        }
                    }
                    String label = names;
                    // Without this guard, a string where no code matched would call substring with
                    // an end index of -1.
                    if (!TextUtils.isEmpty(names)) {
                        label = names.substring(0, names.length() - 1);
                    }
                    mTvSubDetail.setText(label+"  "+dto.getCourseName());
                }
                CourseName = dto.getCourseName();
                mTvTeacher.setText(dto.getTeacherName());
                mTvPrice.setText("¥ "+ Utils.ToMoney(dto.getPrice()));
                // Kept in formatted form because the coupon row and onActivityResult parse it back
                // with Double.parseDouble.
                price = Utils.ToMoney(dto.getPrice());
                mTvCostNum.setText("¥ "+ price);
                // Drops the first five characters of the time, then turns the remaining dash into
                // 月 and appends 日, so a yyyy-MM-dd value shows as MM月dd日 followed by the weekday.
                mTvDate.setText(dto.getTime().substring(5, dto.getTime().length()).replace("-", "月")+"日 "+dto.getWeek());
                 //服务端返回0没有优惠，否则有优惠。
                if(dto.getIsDiscount().equals("0")){
                    mTvCouponNum.setVisibility(View.GONE);
                    mIvYes.setVisibility(View.GONE);
                    mTvCouponNo.setVisibility(View.VISIBLE);
                } else {
                    mTvCouponNum.setVisibility(View.VISIBLE);
                    mIvYes.setVisibility(View.VISIBLE);
                    mTvCouponNo.setVisibility(View.GONE);
                }
                OrderSn = dto.getSn();
                // payPrice takes the unformatted price here, so the zero-amount branches need the
                // server to send the exact string "0.00" or a coupon to bring the amount down.
                payPrice = dto.getPrice();
            }

            @Override
            public void fail(String code, String message) {
                dismissLoading();
                showErrorMsg(code,message);
            }
        });
    }

    /**
     * One handler for the three method rows, the coupon row and the pay button; the method rows
     * only set mPayType and refresh the icons.
     */
    @OnClick({R.id.ll_wechatpay, R.id.ll_alipay, R.id.ll_balancepay, R.id.ll_coupon, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechatpay:
                mPayType = 0;
                upDatePayType();
                break;
            case R.id.ll_alipay:
                mPayType = 1;
                upDatePayType();
                break;
            case R.id.ll_balancepay:
                mPayType = 2;
                upDatePayType();
                break;
            case R.id.ll_coupon:
                Bundle bundle = new Bundle();
                // The coupon screen gets the formatted base price as a double and answers under
                // request code 100.
                bundle.putDouble("price", Double.parseDouble(price));
                startForResult(bundle, 100, CouponSelectActivity.class);
                break;
            case R.id.tv_pay:
                // Balance payment hands the coupon, amount, order number and names to
                // BalancePayActivity, started with the same request code 100 that the coupon
                // result check in onActivityResult uses.
                if (mPayType == 2){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("couponid", couponId);
                    bundle1.putString("payprice", payPrice);
                    bundle1.putString("ordersn", OrderSn);
                    bundle1.putString("id", shareid);
                    bundle1.putString("coursename", CourseName);
                    startForResult(bundle1, 100, BalancePayActivity.class);
                    return;
                }
                if (mPayType == 1){
                    // Alipay is server pay type "2"; a zero amount calls Pay2 and moves to
                    // MainActivity only when the reply's pay code equals 10011, otherwise nothing
                    // further happens.
                    if(payPrice.equals("0.00")){
                        showLoading();
                        Api.COURSEAPI.Pay2("2", OrderSn, couponId).enqueue(new CallBack<ZeroDto>() {
                            @Override
                            public void success(ZeroDto dto) {
                                dismissLoading();
                                if (dto.getPayCode().equals("10011")){
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("id", shareid);
                                    bundle1.putString("coursename", CourseName);
                                    startActivity(bundle1, MainActivity.class);
                                }
                            }

                            @Override
                            public void fail(String code, String message) {
                                dismissLoading();
                                showErrorMsg(code,message);
                            }
                        });
                    }else {
                        showLoading();
                        // A non-zero amount uses a plain Retrofit callback; the body's object
                        // string is the order info handed to the Alipay SDK.
                        Api.COURSEAPI.Pay("2", OrderSn, couponId).enqueue(new Callback<PayDto>() {
                            @Override
                            public void onResponse(Call<PayDto> call, Response<PayDto> response) {
                                dismissLoading();
                                // A missing body just dismisses the loading dialog without a
                                // message.
                                if (response != null && response.body() != null){
                                    gotoaliPay(response.body().getObject());
                                }
                            }

                            @Override
                            public void onFailure(Call<PayDto> call, Throwable t) {
                                dismissLoading();
                                showToast("操作失败");
                            }
                        });
                    }
                    return;
                }
                // Any mPayType other than 1 or 2 reaches this point and pays by WeChat, server pay
                // type "1"; the zero-amount call mirrors the Alipay one.
                if(payPrice.equals("0.00")){
                    showLoading();
                    LogUtil.e("------------------payType:1    orderSn:" + OrderSn + "         discountId:" + couponId);
                    Api.COURSEAPI.wechatPay2("1", OrderSn, couponId).enqueue(new CallBack<ZeroDto>() {
                        @Override
                        public void success(ZeroDto dto) {
                            dismissLoading();
                            if (dto.getPayCode().equals("10011")){
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", shareid);
                                bundle1.putString("coursename", CourseName);
                                startActivity(bundle1, MainActivity.class);
                            }
                        }

                        @Override
                        public void fail(String code, String message) {
                            dismissLoading();
                            showErrorMsg(code,message);
                        }
                    });
                return;
                }
                // Set before the request so that onWXPayFinish treats the next PayFinish event as
                // belonging to this screen.
                WXPayEntryActivity.PAY_TYPE = 1;
                showLoading();
                LogUtil.e("------------------payType:1    orderSn:" + OrderSn + "         discountId:" + couponId);
                Api.COURSEAPI.wechatPay("1", OrderSn, couponId).enqueue(new Callback<WXPayDto>() {
                    @Override
                    public void onResponse(Call<WXPayDto> call, Response<WXPayDto> response) {
                        dismissLoading();
                        if (response != null && response.body() != null){

                            // The object field is itself a JSON string, parsed again into the
                            // prepay parameters.
                            WXPayDto.TocodeurlBean wxOrder = new Gson().fromJson(response.body().getObject(), WXPayDto.TocodeurlBean.class);
                            // A refused order comes with no object.
                            if (wxOrder == null) {
                                showToast("操作失败");
                                return;
                            }
                            // The app must be registered with the SDK before sendReq; the payment
                            // outcome does not come back through this callback but through the
                            // PayFinish event.
                            IWXAPI iwxapi=WXAPIFactory.createWXAPI(CourseBuyOne2Activity.this,"YOUR_WECHAT_APP_ID", true);
                            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq payReq = new PayReq();
                            // Each request field is copied unchanged from the server's prepay
                            // order.
                            payReq.appId = wxOrder.getAppid();
                            payReq.partnerId =wxOrder.getPartnerid();
                            payReq.prepayId = wxOrder.getPrepayid();
                            payReq.packageValue = wxOrder.getPackageX();
                            payReq.nonceStr = wxOrder.getNoncestr();
                            payReq.timeStamp = wxOrder.getTimestamp();
                            payReq.sign = wxOrder.getSign();
                            iwxapi.sendReq(payReq);
                        }
                    }

                    @Override
                    public void onFailure(Call<WXPayDto> call, Throwable t) {
                        dismissLoading();
                        showToast("操作失败");
                    }
                });
                break;
        }
    }

    private void gotoaliPay(final String tocodeurl) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and posts the
        // outcome back with runOnUiThread, where the toast and startActivity calls are made.
        new Thread(new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(CourseBuyOne2Activity.this);

                final String result = alipay.pay(tocodeurl, true);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("-------------result:"+result);

                        // Any result string containing 9000 counts as paid and leads to
                        // MainActivity; every other result shows the failure toast.
                        if (result.contains("9000")) {
                            showToast("操作成功");
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("id", shareid);
                            bundle1.putString("coursename", CourseName);
                            startActivity(bundle1, MainActivity.class);
                        } else {
                            showToast("操作失败");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Marks exactly one of the three radio icons as selected; a value outside 0 to 2 leaves all
     * three as they were.
     */
    private void upDatePayType() {
        switch (mPayType) {
            case 0:
                mIvSelectWechatpay.setImageResource(R.mipmap.ic_radiobox_s);
                mIvSelectAlipay.setImageResource(R.mipmap.ic_radiobox_n);
                mIvSelectBalancepay.setImageResource(R.mipmap.ic_radiobox_n);
                break;
            case 1:
                mIvSelectWechatpay.setImageResource(R.mipmap.ic_radiobox_n);
                mIvSelectAlipay.setImageResource(R.mipmap.ic_radiobox_s);
                mIvSelectBalancepay.setImageResource(R.mipmap.ic_radiobox_n);
                break;
            case 2:
                mIvSelectWechatpay.setImageResource(R.mipmap.ic_radiobox_n);
                mIvSelectAlipay.setImageResource(R.mipmap.ic_radiobox_n);
                mIvSelectBalancepay.setImageResource(R.mipmap.ic_radiobox_s);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: price "100.00" with coupon 30 gives payPrice Utils.ToMoney("70.0"); a coupon of
        // 120 gives a negative difference, clamped to "0.00", which sends the next payment to the
        // zero-amount calls.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Double coupon = data.getDoubleExtra("coupon", 0);
            mTvCouponNum.setText("-¥ "+ Utils.ToMoney(coupon+""));
            if (Double.parseDouble(price)-coupon <= 0){
                payPrice = "0.00";
            }else{
                payPrice = Utils.ToMoney(( Double.parseDouble(price)-coupon)+"");
            }
            mTvCostNum.setText("¥ "+payPrice);
            // The chosen coupon's id replaces the default and goes out with the next pay call.
            couponId = data.getStringExtra("couponid");
        }else if(requestCode ==1000){
           finishSimple();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayFinish(WXPayEntryActivity.PayFinish payFinish) {
        // PAY_TYPE is a static value shared with WXPayEntryActivity; only the value 1, set by this
        // screen's WeChat path, leads to MainActivity here, and unlike the resume check this
        // screen is not finished.
        if (WXPayEntryActivity.PAY_TYPE == 1) {
            LogUtil.e("------------------微信支付回调成功");
            Bundle bundle = new Bundle();
            bundle.putString("id", shareid);
            bundle.putString("coursename", CourseName);
            startActivity(bundle, MainActivity.class);
        }
    }
    @Override
    public void onResume() {
        // This runs on every resume, including the return from a payment screen or app, so the
        // purchase state is fetched again; a reply of "2" sends the user to MainActivity and closes
        // this screen, so that leaving the home screen does not land here and go home again.
        super.onResume();
        showLoading();
        Api.COURSEAPI.isPayRecord(id).enqueue(new CallBack<String>() {
            @Override
            public void success(String str) {
                dismissLoading();
                if (str.equals("2")){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", shareid);
                    bundle1.putString("coursename", CourseName);
                    startActivity(bundle1, MainActivity.class);
                    finish();
                }
            }
            @Override
            public void fail(String code, String message) {
                dismissLoading();
                // A failed check shows the error but keeps the user on this screen.
                showErrorMsg(code,message);
            }
        });
    }
    @Override
    protected int getViewId() {
        return R.layout.activity_course_buy_one2;
    }
}
