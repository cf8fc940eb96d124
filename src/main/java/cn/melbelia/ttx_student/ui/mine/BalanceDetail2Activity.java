/*
 * Shows the details of one balance entry handed over by the previous screen. onGetBundle reads the
 * serialised BalanceDto stored under "dto". If that entry is present, init requests the payment
 * details for its payment id along with the session id, showing a loading indicator until the call
 * succeeds or fails. On success the response fills the date, hours, teacher, discount, price and
 * payment method, plus a "grade | subject | course" line.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.BalanceDto;
import cn.melbelia.ttx_student.Dto.paymentDetailsDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;

public class BalanceDetail2Activity extends BaseActivity {
    private BalanceDto dto;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_pay_tyle)
    TextView mTvPayTyle;

    @Override
    protected int getViewId() {
        return R.layout.activity_balance_detail2;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        dto = (BalanceDto) bundle.getSerializable("dto");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("收支明细");
        // Without a dto no request is made, and the views keep their layout defaults.
        if (dto != null) {
            getdata();
        }
    }

    private void getdata() {
        LogUtil.e("-----------------------paymentId:"+dto.getPaymentId());
        showLoading();
        Api.MINEAPI.paymentDetails(dto.getPaymentId(), Http.sessionId).enqueue(new CallBack<paymentDetailsDto>() {
            @Override
            public void success(paymentDetailsDto dto) {
                dismissLoading();
                mTvData.setText(dto.getCreateTime());
                mTvNum.setText(dto.getHour());
                mTvTeacher.setText(dto.getTeacherName());
                mTvCoupon.setText(dto.getDiscountPrice());
                // The price is shown after a yuan sign and a space, for example "¥ 120".
                mTvPay.setText("¥ " + dto.getPrice());

                // Pay types "1", "2" and "3" map to the three payment-method labels. Any other
                // value leaves mTvPayTyle as the layout set it.
                if (dto.getPayType().equals("1")) {
                    mTvPayTyle.setText("微信");
                } else if (dto.getPayType().equals("2")) {
                    mTvPayTyle.setText("支付宝");
                } else if (dto.getPayType().equals("3")) {
                    mTvPayTyle.setText("余额");
                }
                // This is the same 1–12 grade mapping as the search result rows. An unknown code
                // gives an empty grade, so the line then starts with " | ".
                String gradename="";
                if (dto.getGrade().equals("1")){
                    gradename+="一年级";
                }else if (dto.getGrade().equals("2")){
                    gradename+="二年级";
                }else if (dto.getGrade().equals("3")){
                    gradename+="三年级";
                }else if (dto.getGrade().equals("4")){
                    gradename+="四年级";
                }else if (dto.getGrade().equals("5")){
                    gradename+="五年级";
                }else if (dto.getGrade().equals("6")){
                    gradename+="六年级";
                }else if (dto.getGrade().equals("7")){
                    gradename+="初一";
                }else if (dto.getGrade().equals("8")){
                    gradename+="初二";
                }else if (dto.getGrade().equals("9")){
                    gradename+="初三";
                }else if (dto.getGrade().equals("10")){
                    gradename+="高一";
                }else if (dto.getGrade().equals("11")){
                    gradename+="高二";
                }else if (dto.getGrade().equals("12")){
                    gradename+="高三";
                }
                mTvName.setText(gradename+" | "+dto.getSubjectName()+" | "+dto.getCourseName());

            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                // Loading is dismissed on both outcomes, so the indicator does not stay up after a
                // failed call.
                dismissLoading();
                showErrorMsg(errorCode, errorMsg);
            }
        });

    }


}
