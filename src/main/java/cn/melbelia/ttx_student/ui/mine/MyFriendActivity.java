/*
 * Lists the friends returned by myConcern and decorates each with the last message and unread
 * count from the chat SDK's recent contacts. Each onResume calls getData; its success refills
 * mData, refreshes the list, then calls getNearData, which queries recent contacts asynchronously,
 * writes matches into the same FriendDto objects and refreshes again. A tap starts a one-to-one
 * chat through Utils.tryStartP2PChatting with the friend's IM account and nickname. On a load
 * failure the error is shown and the old list is kept.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.FriendDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.mine.Adapter.MyFriendAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.netease.nim.demo.session.extension.StickerAttachment;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MyFriendActivity extends NimBaseActivity {


    @BindView(R.id.ll_no)
    LinearLayout mLlNo;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_have)
    LinearLayout mLlHave;
    MyFriendAdapter mMyFriendAdapter;

    private List<FriendDto> mData = new ArrayList<>();
    private OnItemListener mOnItemListener = new OnItemListener() {
        @Override
        public void onItem(View v, int position) {

           // The IM account is the chat target and the nickname is passed along with it.
           Utils.tryStartP2PChatting(MyFriendActivity.this,mData.get(position).getIm(), mData.get(position).getNickName());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        showLoading();
        Api.MINEAPI.myConcern(Http.sessionId).enqueue(new CallBack<List<FriendDto>>() {
            @Override
            public void success(List<FriendDto> list) {
                dismissLoading();
                mData.clear();
                mData.addAll(list);
                mMyFriendAdapter.notifyDataSetChanged();
                // Runs only after mData holds the new list, so recent-contact data lands on the
                // entries actually shown rather than on ones about to be cleared.
                getNearData();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissLoading();
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected void onGetBundle(@Nullable Bundle bundle) {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setTitle("我的好友");

        mMyFriendAdapter = new MyFriendAdapter(mData);
        mMyFriendAdapter.setOnItemClickListener(mOnItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mMyFriendAdapter);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_friend;
    }


    private void getNearData() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // recents参数即为最近联系人列表（最近会话列表）
                        if (code==ResponseCode.RES_SUCCESS&&recents!=null) {
                            // Nested scan over friends and contacts: 20 friends and 30 contacts
                            // means 600 comparisons. A friend matches when its IM account equals
                            // the contact id under CheckUtil.checkEqual; if several contacts match
                            // one friend, the last in recents wins.
                            for (int i = 0; i < mData.size(); i++) {
                                for (int j = 0; j < recents.size(); j++) {
                                    if (CheckUtil.checkEqual(mData.get(i).getIm(), recents.get(j).getContactId())) {
                                        mData.get(i).setNearData(recents.get(j).getContent());
                                        mData.get(i).setUnRead(recents.get(j).getUnreadCount());
                                    }
                                }
                            }
                            // One refresh after the whole merge instead of one per match.
                            mMyFriendAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


        /**
         * Builds a customization that turns a sticker's category and item into a
         * StickerAttachment.
         */
        private static SessionCustomization getP2pCustomization() {
            return new SessionCustomization() {
                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }
            };
        }

}
