/*
 * Routes a tap on a chat or call notification to the right screen once the messaging UI kit has
 * finished loading its cache. init polls until the kit is ready, then handleMessage normalises the
 * launching intent. A local notification's message list or a cloud push payload is rewrapped as a
 * new intent holding a single IMMessage, an audio/video call intent is kept as it is, and any
 * other intent becomes null. The main activity is started if its static flag shows it is not
 * alive, parseIntent opens the chat or call screen, and the activity then finishes.
 */
package cn.melbelia.ttx_student.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;

import com.alibaba.fastjson.JSON;
import com.library.activity.BaseActivity;
import com.netease.nim.avchatkit.AVChatProfile;
import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.netease.nim.avchatkit.constant.AVChatExtras;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class HandleMessageActivity extends BaseActivity {
    private static final String TAG = "HandleMessageActivity";
    @Override
    protected int getViewId() {
        // Returns 0 instead of a layout id; nothing is shown here because handleMessage ends with
        // finish().
        return 0;
    }


    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        // The runnable re-posts itself every 100 ms on a Handler bound to the calling thread's
        // looper until NimUIKit reports its init complete, so handleMessage never reads session
        // data before the kit's cache is loaded.
        Runnable parseRunnable = new Runnable() {
            @Override
            public void run() {
                if (!NimUIKit.isInitComplete()) {
                    LogUtil.i(TAG, "wait for uikit cache!");
                    new Handler().postDelayed(this, 100);

                    return;
                }

                // 处理intent
                handleMessage();
            }
        };
        // The first check runs synchronously; the delayed retry loop only starts when the kit is
        // not yet ready.
        parseRunnable.run();

    }
    private void handleMessage() {
        Intent intent = getIntent();
        // 1.如果是push点击事件,走这里
        if (intent != null) {
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                // The replacement intent carries only the extracted message, so any other extras
                // of the notification intent are dropped.
                intent = parseNotifyIntent(intent);
            }
            // 2.如果是FCM点击事件走这里
            else if ( NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
                intent = parseFCMNotifyIntent(NIMClient.getService(MixPushService.class).parseFCMPayload(intent));
            }
        // 3.如果是音视频点击事件走这里
            else if (intent.hasExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION) || intent.hasExtra("INTENT_ACTION_AVCHAT")) {
                //音视频
            } else {
                // Unrecognised launches become null, so parseIntent returns at once and only the
                // main-activity start and finish take effect.
                intent = null;
            }
        }

        // 如果没有打开则打开应用
        if (!MainActivity.isMainActivityExist) {
            // Started before parseIntent, so the target chat or call screen is launched after the
            // main activity.
            startActivity(null, MainActivity.class);
        }

        // 解析intent,根据push的类型,跳转到不同的界面
        parseIntent(intent);

        finish();
    }

    private Intent parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Only a single-message notification is routed; a list of two or more messages returns
        // null, so no chat screen opens.
        if (messages == null || messages.size() > 1) {
            return null;
        } else {
            // 将消息取出来包装到新的Intent里
            Intent intent1 = new Intent();
            intent1.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages.get(0));
            return intent1;
        }
    }

    private Intent parseFCMNotifyIntent(String payloadJson) {
        Map<String, String> values = JSON.parseObject(payloadJson, Map.class);
        String sessionID = values.get("sessionID");
        String sessionType = values.get("sessionType");
        if (sessionID != null && sessionType != null) {
            // The session type arrives as a numeric string, which Integer.valueOf turns into an
            // int for SessionTypeEnum.typeOfValue. The empty message, with time 0, only carries
            // the session id and type for parseIntent.
            IMMessage fcmMsg = MessageBuilder.createEmptyMessage(sessionID, SessionTypeEnum.typeOfValue(Integer.valueOf(sessionType)), 0L);
            Intent intent = new Intent();
            intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", fcmMsg);
            return intent;
        } else {
            // A payload missing either key yields null, which parseIntent treats as nothing to
            // route.
            return null;
        }
    }

    /**
     * @desc 解析intent,根据push的类型,跳转到不同的界面
     */
    private boolean parseIntent(Intent intent) {
        // Returns true when a screen was started and false otherwise. The checks run in a fixed
        // order: a notification message first, then an in-progress call, then a call notification
        // with an account.
        if (intent == null) {
            return false;
        }
        Bundle bundle = intent.getExtras();
        if(bundle == null){
            return false;
        }

        //1.点击消息消息通知
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            // 获取被点击的那条消息
            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // 移除被点击的消息
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            //获取被点击的那条消息的扩展信息
            Map<String, Object> map = message.getPushPayload();
            // Stays empty unless the push payload has a "nickname" key; the value is passed to the
            // single-chat screen.
            String nickname = "";
            /**您可以在extension map中添加一些额外的信息，接收方在收到消息后可以从 IMMessage.getPushPayload() 中取得。
             对于连接到 第三方推送 的应用，这些extension字段会推送给苹果和安卓设备*/
            // The map is null when the message was sent without a push payload (an FCM tap
            // builds an empty message), and the nickname then stays "".
            for (String key : map == null ? Collections.<String>emptySet() : map.keySet()) {

                switch (key) {
                    case "nickname":
                        nickname = map.get("nickname").toString();
                        break;
                    case "imType":
                        String imType = map.get("imType").toString();
                        break;
                    case "imId":
                        String imId = map.get("imId").toString();
                        break;
                }
            }
            // Only P2P and Team sessions open a screen; any other session type opens nothing, but
            // the method still returns true.
            switch (message.getSessionType()) {
                case P2P:
                    // 点击的是一对一单聊消息,则跳转到单聊界面
                    Utils.tryStartP2PChatting(this,message.getSessionId(),nickname);
                    break;
                case Team:
                    // 点击的是群聊消息,则跳转到群聊界面
                    NimUIKit.startTeamSession(this, message.getSessionId(), getTeamCustomization(), null);
                    break;
            }
            return true;
        }
        //2.点击音视频通知
        else if (intent.hasExtra("INTENT_ACTION_AVCHAT") && AVChatProfile.getInstance().isAVChatting()) {
            // Removing the marker extra keeps a later parse of this intent from taking this branch
            // again. This branch is only reached while a call is in progress; otherwise control
            // falls through to the third check.
            intent.removeExtra("INTENT_ACTION_AVCHAT");
            Intent localIntent = new Intent();
            localIntent.setClass(this, AVChatActivity.class);
            startActivity(localIntent);
            return true;
        }
        //3.点击音视频通知
        String account = intent.getStringExtra(AVChatExtras.EXTRA_ACCOUNT);
        // A call notification opens a single chat with the caller's account rather than the call
        // screen; an empty or missing account falls through to return false.
        if (intent.hasExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION) && !TextUtils.isEmpty(account)) {
            intent.removeExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION);
            SessionHelper.startP2PSession(this, account);
            return true;
        }
        return false;
    }
    /**
     * Builds a team session setup whose plus-menu holds just one button, with the more icon and an
     * onClick that does nothing. Clearing the list first removes whatever buttons
     * DefaultTeamSessionCustomization put there.
     */
    private static SessionCustomization getTeamCustomization() {
        SessionCustomization custom = new DefaultTeamSessionCustomization();
        // 定制+号点出来的布局 消息
        SessionCustomization.OptionsButton reciprocateOptionsButton = new SessionCustomization.OptionsButton() {
            @Override
            public void onClick(Context context, View view, String sessionId) {
            }
        };
        // 定制+图片
        reciprocateOptionsButton.iconId = R.mipmap.ic_more;
        custom.buttons.clear();
        custom.buttons.add(reciprocateOptionsButton);
        return custom;
    }
}
