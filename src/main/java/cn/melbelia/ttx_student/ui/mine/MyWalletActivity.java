/*
 * Shows the account balance and links to the balance details and recharge screens. The value
 * passed in the launch bundle under "balance" is shown first by init, then each onResume fetches
 * the profile and overwrites it with the server's balance. isUseBaseTitleBar returns false, and
 * the layout's own iv_back closes the screen.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.UserProfileDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.http.CallBack;
import com.library.http.Http;

public class MyWalletActivity extends NimBaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    private String balance;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(@Nullable Bundle bundle) {
        // Runs before init, which shows this value until the profile request answers.
        balance = bundle.getString("balance");
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mTvMoney.setText(balance);
    }


    /**
     * Three ids route here; iv_right and btn_recharge open their screens with no extras.
     */
    @OnClick({R.id.iv_back, R.id.btn_recharge, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(null, BalanceDetailActivity.class);
                break;
            case R.id.btn_recharge:
                startActivity(null, RechageActivity.class);
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * On failure the text keeps the bundle value or the last fetched balance, whichever was shown.
     */
    private void getData() {
        showLoading();
        Api.MINEAPI.profile(Http.sessionId).enqueue(new CallBack<UserProfileDto>() {
            @Override
            public void success(UserProfileDto dto) {
                dismissLoading();
                mTvMoney.setText(dto.getBalance());
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissLoading();
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }
}
