/*
 * Shows chat room messages in a RecyclerView through the library's RecyclerAdapter. The adapter
 * supplies the item layout and a ViewHolder, and each ViewHolder's build fills one row from one
 * message.
 */
package com.netease.nim.demo.chatroom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * 聊天室消息列表：发送者的名字（自己显示“我”）和消息内容。
 */
public class ChatRoomMsgAdapter extends RecyclerAdapter<ChatRoomMessage> {
    public ChatRoomMsgAdapter(List<ChatRoomMessage> messages) {
        super(messages, R.layout.item_chat_room_message);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<ChatRoomMessage> {
        @BindView(R.id.item_name)
        TextView mItemName;
        @BindView(R.id.item_content)
        TextView mItemContent;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(ChatRoomMessage message, int position) {
            String from = message.getFromAccount();
            // A sender equal to DemoCache's logged-in account is shown as "我". A null sender or
            // any other account gets the name UserInfoHelper gives for it.
            mItemName.setText(from != null && from.equals(DemoCache.getAccount()) ? "我" : UserInfoHelper.getUserDisplayName(from));
            mItemContent.setText(message.getContent());
        }
    }
}
