/*
 * Shows a class course's order details and pays for it by WeChat, Alipay or account balance, with
 * an optional coupon. init selects WeChat and loads the order from payClassCourse, which fills the
 * views and stores the order sn, price and course name in fields that the later steps read. The
 * coupon row opens CouponSelectActivity for request 100, and its result lowers payPrice. The pay
 * button picks a route from mPayType and payPrice: balance goes to BalancePayActivity, a payPrice
 * of "0.00" uses a zero-amount endpoint, and otherwise the chosen app's SDK is driven; success
 * opens MainActivity with the course id and name.
 */
package cn.melbelia.ttx_student.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.BuyClassCourseDto;
import cn.melbelia.ttx_student.Dto.PayDto;
import cn.melbelia.ttx_student.Dto.WXPayDto;
import cn.melbelia.ttx_student.Dto.ZeroDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.library.http.CallBack;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseBuyActivity extends NimBaseActivity {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_sub_detail)
    TextView mTvSubDetail;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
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
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_cost_num)
    TextView mTvCostNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_enter_name)
    LinearLayout mLlEnterName;
    @BindView(R.id.tv_coupon_num)
    TextView mTvCouponNum;
    @BindView(R.id.tv_coupon_no)
    TextView mTvCouponNo;
    @BindView(R.id.iv_yes)
    ImageView mIvYes;
    /**
     * Selected method: 0 is WeChat (the default), 1 is Alipay and 2 is balance. It is set by the
     * row clicks and read by upDatePayType and by the pay button.
     */
    private int mPayType = 0;
    /**
     * price holds the server's order price as a string and stays "0.00" until the order loads, so
     * opening the coupon list earlier passes 0.0. OrderSn is likewise empty until then.
     */
    private String id, price = "0.00", OrderSn = "";
    /**
     * The amount actually due, as money text. The pay routes compare it literally with "0.00" to
     * choose the zero-amount endpoints, so it must keep that exact format.
     */
    private String payPrice = "0.00";
    /**
     * Sent as the discount id in every pay call and passed to the balance screen; it stays "0"
     * unless a coupon is chosen.
     */
    private String couponId = "0";
    private String CourseName = "";

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_course_buy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("购买课程");
        // Default to WeChat and paint the radio icons before the order data arrives.
        mPayType=0;
        upDatePayType();
        getData();
    }

    private void getData() {

        LogUtil.e("--------------------CourseBuyActivity:courseId:" + id);
        showLoading();
        Api.COURSEAPI.payClassCourse(id).enqueue(new CallBack<BuyClassCourseDto>() {
            @Override
            public void success(final BuyClassCourseDto dto) {
                dismissLoading();
                OrderSn = dto.getSn();
                price = dto.getPrice();
                mTvSubject.setText(dto.getSubjectName());


                String Grade="";
                // Grade codes "1" to "12" map to labels for primary grades one to six, junior
                // middle one to three and senior one to three. Any other code leaves the label
                // empty, and only the course name is meaningful after it.
                if (dto.getGrade().equals("1"))Grade="一年级";
                else if (dto.getGrade().equals("2"))Grade="二年级";
                else if (dto.getGrade().equals("3"))Grade="三年级";
                else if (dto.getGrade().equals("4"))Grade="四年级";
                else if (dto.getGrade().equals("5"))Grade="五年级";
                else if (dto.getGrade().equals("6"))Grade="六年级";
                else if (dto.getGrade().equals("7"))Grade="初一";
                else if (dto.getGrade().equals("8"))Grade="初二";
                else if (dto.getGrade().equals("9"))Grade="初三";
                else if (dto.getGrade().equals("10"))Grade="高一";
                else if (dto.getGrade().equals("11"))Grade="高二";
                else if (dto.getGrade().equals("12"))Grade="高三";



                CourseName=dto.getCourseName();
                mTvSubDetail.setText( Grade +"  "+dto.getCourseName());
                mTvDate.setText(dto.getStartTime() + " - " + dto.getEndTime());
                mTvTime.setText(dto.getWeek() + "  " + dto.getStartTimeHms() + "-" + dto.getEndTimeHms());
                mTvNum.setText("报名人数  " + dto.getEnrollNum() + "/" + dto.getLimitNum());
                mTvCourse.setText(dto.getCourseHour() + "节课");
                GlideUtil.loadPicture(dto.getTeacherAvatar(), mIvAvatar);
                mTvTeacherName.setText(dto.getTeacherName());
                mTvPrice.setText("¥ " + Utils.ToMoney(dto.getPrice()));
                mTvCostNum.setText("¥ " + Utils.ToMoney(dto.getPrice()));
                // payPrice starts at the full price; a coupon result later recomputes it from
                // price, not from this value.
                payPrice = Utils.ToMoney(dto.getPrice() + "");
                // An isDiscount of "0" hides the coupon amount and check icon and shows the
                // no-coupon text; any other value shows the amount. The coupon row stays clickable
                // either way.
                if (dto.getIsDiscount().equals("0")){
                    mTvCouponNum.setVisibility(View.GONE);
                    mIvYes.setVisibility(View.GONE);
                    mTvCouponNo.setVisibility(View.VISIBLE);
                }else {
                    mTvCouponNum.setVisibility(View.VISIBLE);
                    mIvYes.setVisibility(View.VISIBLE);
                    mTvCouponNo.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String code, String error) {
                dismissLoading();
                showErrorMsg(code, error);

            }
        });

    }

    @OnClick({R.id.ll_wechatpay, R.id.ll_alipay, R.id.ll_balancepay, R.id.ll_coupon, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon:
                Bundle bundle = new Bundle();
                // Parsed to a double so the coupon screen can compare it with each coupon's
                // minimum spend.
                bundle.putDouble("price", Double.parseDouble(price));
                startForResult(bundle, 100, CouponSelectActivity.class);
                break;
            case R.id.ll_wechatpay:
                mPayType=0;
                upDatePayType();
                break;
            case R.id.ll_alipay:
                mPayType=1;
                upDatePayType();
                break;
            case R.id.ll_balancepay:
                mPayType=2;
                upDatePayType();
                break;
            case R.id.tv_pay:
                // Balance payment is handed to BalancePayActivity with the amount, order sn,
                // coupon id, course id and name; nothing is charged from this screen.
                if (mPayType==2){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("payprice", payPrice);
                    bundle1.putString("ordersn", OrderSn);
                    bundle1.putString("couponid", couponId);
                    bundle1.putString("id", id);
                    bundle1.putString("coursename",CourseName);
                    startActivity(bundle1,BalancePayActivity.class);
                }else if (mPayType==1){
                    // This is an exact string match. A fully covered order skips the Alipay SDK
                    // and calls Pay2 with type "2". Pay code "10011" is the only reply that moves
                    // on to MainActivity; any other code leaves the screen as it is.
                    if (payPrice.equals("0.00")){
                        showLoading();
                        Api.COURSEAPI.Pay2("2", OrderSn, couponId).enqueue(new CallBack<ZeroDto>() {
                            @Override
                            public void success(ZeroDto zero) {
                                dismissLoading();
                                if (zero.getPayCode().equals("10011")){
                                    Bundle bundle2 =new Bundle();
                                    bundle2.putString("id",id);
                                    bundle2.putString("coursename",CourseName);
                                    startActivity(bundle2,MainActivity.class);
                                }
                            }

                            @Override
                            public void fail(String code, String error) {
                                dismissLoading();
                                showErrorMsg(code, error);

                            }
                        });
                    }else {
                        showLoading();
                        // This uses a plain Retrofit Callback rather than the library CallBack, so
                        // an unsuccessful HTTP reply still reaches onResponse. The body's object
                        // is the order string handed to the Alipay SDK.
                        Api.COURSEAPI.Pay("2", OrderSn, couponId).enqueue(new Callback<PayDto>() {
                            @Override
                            public void onResponse(Call<PayDto> call, Response<PayDto> response) {
                                dismissLoading();
                                if (response != null) {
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

                }else {
                    // This is the WeChat route, using type "1", with the same zero-amount handling
                    // as the Alipay branch.
                    if (payPrice.equals("0.00")){
                        showLoading();
                        LogUtil.e("------------------payType:" + 1 + "    orderSn:" + OrderSn + "         discountId:" + couponId);
                        Api.COURSEAPI.wechatPay2("1", OrderSn, couponId).enqueue(new CallBack<ZeroDto>() {
                            @Override
                            public void success(ZeroDto zero) {
                                dismissLoading();
                                if (zero.getPayCode().equals("10011")){
                                    Bundle bundle2 =new Bundle();
                                    bundle2.putString("id",id);
                                    bundle2.putString("coursename",CourseName);
                                    startActivity(bundle2,MainActivity.class);

                                }
                            }

                            @Override
                            public void fail(String code, String error) {
                                dismissLoading();
                                showErrorMsg(code, error);
                            }
                        });
                    }else {
                        // Set before the request so that the PayFinish event later received by
                        // onWXPayFinish is acted on by this screen.
                        WXPayEntryActivity.PAY_TYPE = 1;
                        showLoading();
                        LogUtil.e("------------------payType:" + 1 + "    orderSn:" + OrderSn + "         discountId:" + couponId);
                        Api.COURSEAPI.wechatPay("1", OrderSn, couponId).enqueue(new Callback<WXPayDto>() {
                            @Override
                            public void onResponse(Call<WXPayDto> call, Response<WXPayDto> response) {
                                dismissLoading();
                                if (response != null) {
                                    // The object field is a JSON string, decoded here into the
                                    // fields WeChat needs for a payment request.
                                    WXPayDto.TocodeurlBean wxOrder = new Gson().fromJson(response.body().getObject(), WXPayDto.TocodeurlBean.class);
                                    // A refused order comes with no object.
                                    if (wxOrder == null) {
                                        showToast("操作失败");
                                        return;
                                    }
                                    // Creates and registers the WeChat API with the app id, then
                                    // sends a PayReq built from the reply's fields, including its
                                    // sign. The payment outcome comes back through
                                    // WXPayEntryActivity and the PayFinish event, not through this
                                    // callback.
                                    IWXAPI msgApi = WXAPIFactory.createWXAPI(CourseBuyActivity.this, "YOUR_WECHAT_APP_ID", true);
                                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                                    PayReq request = new PayReq();
                                    request.appId = wxOrder.getAppid();
                                    request.partnerId = wxOrder.getPartnerid();
                                    request.prepayId = wxOrder.getPrepayid();
                                    request.packageValue = wxOrder.getPackageX();
                                    request.nonceStr = wxOrder.getNoncestr();
                                    request.timeStamp = wxOrder.getTimestamp();
                                    request.sign = wxOrder.getSign();
                                    msgApi.sendReq(request);
                                }
                            }

                            @Override
                            public void onFailure(Call<WXPayDto> call, Throwable t) {
                                dismissLoading();
                                showToast("操作失败");


                            }
                        });
                    }

                }
                break;
        }
    }

    /**
     * Alipay's PayTask.pay blocks until the user finishes, so it runs on a new thread and its
     * result is handled back on the UI thread. A result string containing "9000" counts as success
     * and opens MainActivity with the course id and name; anything else shows a failure toast.
     */
    private void gotoaliPay(final String tocodeurl) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(CourseBuyActivity.this);
                // 调用支付接口，获取支付结果
                final String result = alipay.pay(tocodeurl, true);
                CourseBuyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("-------------result:" + result);
                        if (result.contains("9000")) {
                            showToast("操作成功");
                            Bundle b = new Bundle();
                            b.putString("id", id);
                            b.putString("coursename",CourseName);
                            startActivity(b, MainActivity.class);

                        } else {
                            showToast("操作失败");
                        }
                    }
                });
            }
        };
        new Thread(payRunnable).start();

    }

    /**
     * Marks only the radio icon of the method in mPayType as selected. A value outside 0 to 2
     * leaves all icons unchanged.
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
        // For a coupon result, the discount is subtracted from price and floored at zero. Example:
        // price "100.00" with coupon 30 gives payPrice formatted from 70.0. With coupon 120 the
        // difference is -20, so payPrice becomes "0.00" and the next pay uses a zero-amount
        // endpoint.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Double coupon = data.getDoubleExtra("coupon", 0d);
            mTvCouponNum.setText("-¥ " + Utils.ToMoney(coupon+""));
            if (Double.parseDouble(price)-coupon<=0){
                payPrice="0.00";
            }else {
                payPrice=Utils.ToMoney((Double.parseDouble(price)-coupon)+"");
            }
            mTvCostNum.setText("¥ "+payPrice);
            // Kept for the later pay calls and for the balance screen bundle.
            couponId = data.getStringExtra("couponid");
        }
        // Request 1000 closes this screen only when its "result" extra equals "success"; any other
        // result keeps it open.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (result.equals("success")) {
               finishSimple();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayFinish(WXPayEntryActivity.PayFinish payFinish) {
        // EventBus delivers PayFinish on the main thread. Only PAY_TYPE 1, which this screen's
        // WeChat branch sets, leads to MainActivity, so events with any other PAY_TYPE are ignored
        // here.
        if (WXPayEntryActivity.PAY_TYPE == 1) {
            LogUtil.e("------------------微信支付回调成功");
            Bundle b = new Bundle();
            b.putString("id", id);
            b.putString("coursename",CourseName);
            startActivity(b, MainActivity.class);
        }
    }
    /**
     * Checks the payment record on every resume, including after returning from a payment app. A
     * reply of "2" sends the user on to MainActivity, as after a completed payment, and closes this
     * screen, so that leaving the home screen does not land here and go home again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This request also runs on the first resume, right after init has started the order load
        // with its own loading indicator.
        showLoading();
        Api.COURSEAPI.isPayRecord(id).enqueue(new CallBack<String>() {
            @Override
            public void success(String s) {
                dismissLoading();
                if (s.equals("2")){
                    Bundle b = new Bundle();
                    b.putString("id",id);
                    b.putString("coursename",CourseName);
                    startActivity(b,MainActivity.class);
                    finish();
                }
            }

            @Override
            public void fail(String code, String error) {
                dismissLoading();
                showErrorMsg(code, error);

            }
        });
    }
}
