package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.UserProfileDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.glide.GlideUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * "Mine" tab. Shows the user's profile, the message and chat unread counts, and entries to the
 * account screens.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.ll_user_data)
    LinearLayout mLlUserData;
    @BindView(R.id.tv_massege)
    TextView mTvMassege;
    @BindView(R.id.ll_massege)
    LinearLayout mLlMassege;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.ll_wallet)
    LinearLayout mLlWallet;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.ll_invite)
    LinearLayout mLlInvite;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.ll_friend)
    LinearLayout mLlFriend;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume updates the counts after returning from the message center or
        // a chat.
        getData();
    }


    private UserProfileDto userProfileDto;
    @BindView(R.id.tv_massage_unread)
    TextView mTvUnRead;

    private void getData() {
        showLoading();
        // Two independent requests run here: the profile from the server and the IM unread total.
        // Either may finish first.
        Api.MINEAPI.profile(Http.sessionId).enqueue(new CallBack<UserProfileDto>() {
            @Override
            public void success(UserProfileDto dto) {


                dismissLoading();
                // Kept for the user-data screen. It stays null until the first successful load,
                // which the ll_user_data click checks.
                userProfileDto = dto;
                balance = dto.getBalance();
                GlideUtil.loadPicture(dto.getAvatar(), mIv, R.mipmap.img01_default);
                mTvName.setText(dto.getNickName());
                // Left-pads the id with zeros to 10 characters, e.g. "4321" becomes "0000004321".
                // An id of 10 or more characters gives size ≤ 0 and is shown unchanged.
                int size = 10 - dto.getId().length();
                // 左侧补零到10位
                String padding = "";
                for (int i = 0; i < size; i++) {
                    padding += "0";
                }
                mTvId.setText("ID：" + padding + dto.getId());
                // Any value other than the exact string "0" shows the badge with the server's
                // count text.
                if (!dto.getMessageNum().equals("0")) {
                    mTvMassege.setVisibility(View.VISIBLE);
                    mTvMassege.setText(dto.getMessageNum());
                } else {
                    mTvMassege.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });

        NIMClient.getService(MsgService.class).queryRecentContacts()  // 查询最近联系人列表
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        int unread = 0;
                        // On failure or a null list, the badge is left as it was rather than
                        // hidden.
                        if (code != ResponseCode.RES_SUCCESS || recents == null) {
                            return;
                        }
                        // Sums unread messages over all recent contacts to give one total for the
                        // badge.
                        for (int i = 0; i < recents.size(); i++) {
                            unread += recents.get(i).getUnreadCount();
                        }

                        // A total of zero hides the badge instead of showing "0".
                        if (unread <= 0) {
                            mTvUnRead.setVisibility(View.GONE);
                        } else {
                            mTvUnRead.setVisibility(View.VISIBLE);
                            mTvUnRead.setText(String.valueOf(unread));
                        }
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.mine_fragment;
    }

    /**
     * Passed to MyWalletActivity under "balance". It is null until the profile has loaded.
     */
    private String balance;//钱包余额

    @OnClick({R.id.ll_user_data, R.id.ll_wallet, R.id.ll_class, R.id.ll_collect, R.id.ll_massege, R.id.ll_coupon, R.id.ll_friend, R.id.ll_invite, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_data:
                // A tap before the profile has loaded shows a toast instead of opening an empty
                // data screen.
                if (userProfileDto != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userdata", userProfileDto);
                    startActivity(bundle, UserDataActivity.class);
                } else {
                    showToast("获取信息失败");
                }
                break;
            case R.id.ll_wallet:
                Bundle bundle = new Bundle();
                bundle.putString("balance", balance);
                startActivity(bundle, MyWalletActivity.class);
                break;
            case R.id.ll_class:
                startActivity(null, MyClassActivity.class);
                break;
            case R.id.ll_collect:
                startActivity(null, MyCollectActivity.class);
                break;
            case R.id.ll_massege:
                //消息中心
                startActivity(null, MassegeCenterActivity.class);
                break;
            case R.id.ll_coupon:
                //优惠券
                startActivity(null, CouponActivity.class);
                break;
            case R.id.ll_invite:
                //邀请好友
                startActivity(null, InviteShareActivity.class);
                break;
            case R.id.ll_friend:
                //我的好友
                startActivity(null, MyFriendActivity.class);
                break;
            case R.id.ll_setting:
                //设置
                startActivity(null, SettingActivity.class);
                break;

        }
    }
}
