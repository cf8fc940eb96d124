/*
 * Stand-in for NetEase IM UIKit's session screens (com.netease.nim.uikit.business.session): one
 * plain screen for a P2P or team session, opened by NimUIKit.startP2PSession / startTeamSession.
 * Its window shows the session's name and id, one button per SessionCustomization button (its
 * iconId; a tap calls its onClick), the messages sent and received since it opened, and a text
 * field with a "发送" button that sends the text through MsgService. Opening it, and each message
 * received while it is open, marks the session read. Built in code: it has no layout resource.
 * It extends UI, so its manifest entry needs an AppCompat theme.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends UI {

    private static final String EXTRA_SESSION_ID = "session_id";
    private static final String EXTRA_SESSION_TYPE = "session_type";

    /** A customization holds code, so it waits here for its screen, by session. */
    private static final Map<String, SessionCustomization> customizations = new HashMap<>();

    private String sessionId;
    private SessionTypeEnum sessionType;
    private TextView mTvMessages;
    private EditText mEtInput;

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType, SessionCustomization customization) {
        customizations.put(sessionType.getValue() + ":" + sessionId, customization);
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_SESSION_TYPE, sessionType.getValue());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        sessionType = SessionTypeEnum.typeOfValue(getIntent().getIntExtra(EXTRA_SESSION_TYPE, SessionTypeEnum.P2P.getValue()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        String name = sessionType == SessionTypeEnum.P2P ? UserInfoHelper.getUserDisplayName(sessionId) : sessionId;
        title.setText(sessionId.equals(name) ? sessionId : name + "（" + sessionId + "）");
        root.addView(title);

        SessionCustomization customization = customizations.get(sessionType.getValue() + ":" + sessionId);
        if (customization != null && !customization.buttons.isEmpty()) {
            LinearLayout buttons = new LinearLayout(this);
            for (final SessionCustomization.OptionsButton button : customization.buttons) {
                ImageView icon = new ImageView(this);
                icon.setImageResource(button.iconId);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        button.onClick(MessageActivity.this, v, sessionId);
                    }
                });
                buttons.addView(icon);
            }
            root.addView(buttons);
        }

        ScrollView scroll = new ScrollView(this);
        mTvMessages = new TextView(this);
        scroll.addView(mTvMessages);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(this);
        mEtInput = new EditText(this);
        mEtInput.setHint("输入消息");
        bottom.addView(mEtInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        bottom.addView(send);
        root.addView(bottom);

        setContentView(root);

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, true);
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, false);
        super.onDestroy();
    }

    private void sendText() {
        String text = mEtInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        final IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        // A message joins the list only after the send succeeds, and a failed one is never listed,
        // only toasted; the real session screen lists a sent message at once and marks a failed
        // one so it can be sent again.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                mEtInput.setText("");
                show(message);
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToast(MessageActivity.this, "消息发送失败：code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(MessageActivity.this, "消息发送失败！");
            }
        });
    }

    private void show(IMMessage message) {
        String from = message.getFromAccount() != null && message.getFromAccount().equals(NimCloud.getAccount())
                ? "我" : UserInfoHelper.getUserDisplayName(message.getFromAccount());
        // Each message becomes one line of plain text, the sender's name and then the content; the
        // real session screen draws each message as a bubble with the sender's avatar.
        mTvMessages.append(from + "：" + message.getContent() + "\n");
    }

    private final Observer<List<IMMessage>> receiver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getSessionType() == sessionType && sessionId.equals(message.getSessionId())) {
                    show(message);
                    NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
                }
            }
        }
    };
}
