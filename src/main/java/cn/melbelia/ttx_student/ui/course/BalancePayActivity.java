/*
 * A balance-payment screen. Price, coupon id, order number, course id and course name come from
 * the launching bundle, and the amount is shown in init. Each resume fetches the user profile to
 * show the current balance. The pay button sends payment type "3" with the order number and coupon
 * id. It calls coursePay2 when the price string is exactly "0.00" and coursePay otherwise. Either
 * success shows a toast and opens MainActivity with the course id and name.
 */
package cn.melbelia.ttx_student.ui.course;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.BalancePayDto;
import cn.melbelia.ttx_student.Dto.UserProfileDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;

public class BalancePayActivity extends NimBaseActivity {

    @BindView(R.id.tv_pay_num)
    TextView mTvPayNum;
    @BindView(R.id.tv_balance_num)
    TextView mTvBalanceNum;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    private String payPrice;
    /**
     * These defaults apply until onGetBundle runs. For the price and coupon id, onGetBundle also
     * supplies defaults when the key is absent.
     */
    private String couponid = "0";
    private String ordersn="";
    private String id="";
    private String CourseName="";




    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing price becomes "0.00", which selects the zero-price branch in both init and
        // onViewClicked.
        payPrice = bundle.getString("payprice", "0.00");
        LogUtil.e("----------------BalancePayActivity:payPrice:"+payPrice);
        couponid = bundle.getString("couponid", "0");
        ordersn=bundle.getString("ordersn");
        id=bundle.getString("id");
        CourseName=bundle.getString("coursename");

    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("余额支付");

        // This is an exact string comparison. A price of "0" fails it, is formatted through
        // Utils.ToMoney, and later goes to coursePay rather than coursePay2.
        if(payPrice.equals("0.00")){
            mTvPayNum.setText("¥ 0.00");
        }else {
            mTvPayNum.setText("¥ " + Utils.ToMoney(payPrice));
        }



    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        showLoading();
        // The session id is taken from Http at call time. The balance is shown exactly as the
        // server returns it, without ToMoney formatting.
        Api.MINEAPI.profile(Http.sessionId).enqueue(new CallBack<UserProfileDto>() {
            @Override
            public void success(UserProfileDto dto) {

                dismissLoading();
                mTvBalanceNum.setText("我的余额：¥ " + dto.getBalance());

            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code,msg);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_balance_pay;
    }


    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        //支付方式 3=余额支付
        if(payPrice.equals("0.00")){//为0元时
            // Zero-price orders use coursePay2, whose result is parsed as a BalancePayDto. The
            // success path here ignores that result.
            showLoading();
            Api.COURSEAPI.coursePay2("3",ordersn,couponid).enqueue(new CallBack<BalancePayDto>() {
                @Override
                public void success(BalancePayDto dto) {
                    dismissLoading();
                    showToast("购买课程成功");
                    LogUtil.e("---------------------------余额支付界面-------courseId:"+id);
                    Bundle bundle=new Bundle();
                    bundle.putString("id",id);
                    bundle.putString("coursename",CourseName);
                    // MainActivity receives the course id and name under "id" and "coursename".
                    startActivity(bundle,MainActivity.class);
                }

                @Override
                public void fail(String code, String msg) {
                    dismissLoading();
                    showErrorMsg(code,msg);
                }
            });
        }else {
            showLoading();
            // Paid orders use coursePay, whose result is a plain string. Its success path matches
            // the zero-price one.
            Api.COURSEAPI.coursePay("3",ordersn,couponid).enqueue(new CallBack<String>() {
                @Override
                public void success(String dto) {
                    dismissLoading();
                    showToast("购买课程成功");
                    LogUtil.e("---------------------------余额支付界面-------courseId:"+id);
                    Bundle bundle=new Bundle();
                    bundle.putString("id",id);
                    bundle.putString("coursename",CourseName);
                    startActivity(bundle,MainActivity.class);
                }

                @Override
                public void fail(String code, String msg) {
                    dismissLoading();
                    showErrorMsg(code,msg);
                }
            });
        }
    }
}
