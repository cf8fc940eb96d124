/*
 * Lists the chat room's messages and sends new text ones. onInit connects the RecyclerView to a
 * ChatRoomMsgAdapter over the messages list and registers incomingMessageObserver with the SDK;
 * onDestroy unregisters it. Incoming batches are filtered to this room. Both they and the echoes
 * of sent messages go through addMessages, which drops any uuid already listed, refreshes the
 * adapter and scrolls to the newest. ChatRoomFragment does the actual sending.
 */
package com.netease.nim.demo.chatroom.fragment.tab;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.melbelia.ttx_student.R;

import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.netease.nim.demo.chatroom.adapter.ChatRoomMsgAdapter;
import com.netease.nim.demo.chatroom.fragment.ChatRoomFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 聊天室的消息页：列出收到的和自己发出的消息，并可输入发送。
 */
public class ChatRoomMessageFragment extends ChatRoomTabFragment {

    /**
     * Read from the activity's intent. It addresses outgoing messages and filters incoming ones.
     */
    private String roomId;

    private RecyclerView mRvMessage;
    private EditText mEtMessage;

    /**
     * The adapter is built over this same list, so messages added here show up after
     * notifyDataSetChanged.
     */
    private final List<ChatRoomMessage> messages = new ArrayList<>();
    // A message sent here is shown at once (onMsgSend) and comes back from the room's observer,
    // so each message is listed once by its uuid.
    private final Set<String> uuids = new HashSet<>();
    private ChatRoomMsgAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_room_message_fragment, container, false);
    }

    @Override
    protected void onInit() {
        roomId = getActivity().getIntent().getStringExtra(ChatRoomActivity.EXTRA_ROOM_ID);
        mRvMessage = findView(R.id.rv_message);
        mEtMessage = findView(R.id.et_message);
        TextView tvSend = findView(R.id.tv_send);
        adapter = new ChatRoomMsgAdapter(messages);
        mRvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMessage.setAdapter(adapter);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        // Registered here and unregistered with false in onDestroy, so the observer lives as long
        // as this fragment.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    private void sendText() {
        String content = mEtMessage.getText().toString();
        // Only text that is empty or all spaces is refused. Other text is sent as typed, so "  hi
        // " keeps its spaces.
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(getActivity(), "输入不能为空哦", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sent through the live fragment, which shows the outcome and echoes the message here.
        ChatRoomFragment fragment = (ChatRoomFragment) getFragmentManager().findFragmentById(R.id.chat_rooms_fragment);
        // The input is cleared only when sendMessage returns true; a refused send keeps the typed
        // text.
        if (fragment.sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, content))) {
            mEtMessage.getText().clear();
        }
    }

    /**
     * 自己发出的消息
     */
    public void onMsgSend(ChatRoomMessage message) {
        addMessages(Collections.singletonList(message));
    }

    private Observer<List<ChatRoomMessage>> incomingMessageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> list) {
            // The observer gets messages for any room. Only those whose session id matches roomId
            // are kept; TextUtils.equals also handles a null id.
            List<ChatRoomMessage> ofThisRoom = new ArrayList<>();
            for (ChatRoomMessage message : list) {
                if (TextUtils.equals(message.getSessionId(), roomId)) {
                    ofThisRoom.add(message);
                }
            }
            addMessages(ofThisRoom);
        }
    };

    private void addMessages(List<ChatRoomMessage> list) {
        boolean added = false;
        for (ChatRoomMessage message : list) {
            // Set.add returns false for a uuid already listed. So a message shown first through
            // onMsgSend and then received again is added once.
            if (uuids.add(message.getUuid())) {
                messages.add(message);
                added = true;
            }
        }
        // Before onInit the adapter is null. Messages are still stored and show up once the
        // adapter is built over the same list.
        if (added && adapter != null) {
            adapter.notifyDataSetChanged();
            onCurrent();
        }
    }

    /**
     * 滚到最新的消息
     */
    @Override
    public void onCurrent() {
        // Guards against a call before the view is set up and against an empty list, where the
        // last index would be -1.
        if (mRvMessage != null && !messages.isEmpty()) {
            mRvMessage.scrollToPosition(messages.size() - 1);
        }
    }
}
