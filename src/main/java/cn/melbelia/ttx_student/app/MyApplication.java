/*
 * Sets up the app process. It installs multidex, restores the saved HTTP session id and starts the
 * IM SDK with any stored login. In the main process only, it then wires up push, the UI kit,
 * audio/video calls and the whiteboard module, and crash reporting is switched on last. It also
 * exposes a static application Context and one shared upload manager, built the first time it is
 * asked for. Order matters: getLoginInfo runs before NIMClient.init because its result is passed
 * in, and initUIKit runs before initAVChatKit because the call module's user-info provider reads
 * NimUIKit's provider.
 */
package cn.melbelia.ttx_student.app;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.auth.SplashActivity;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.library.http.Http;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.NIMInitManager;
import com.netease.nim.demo.NimSDKOptionConfig;
import com.netease.nim.demo.chatroom.ChatRoomSessionHelper;
import com.netease.nim.demo.common.util.LogHelper;
import com.netease.nim.demo.common.util.crash.AppCrashHandler;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nim.demo.contact.ContactHelper;
import com.netease.nim.demo.event.DemoOnlineStateContentProvider;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nim.demo.mixpush.DemoMixPushMessageHandler;
import com.netease.nim.demo.mixpush.DemoPushContentProvider;
import com.netease.nim.demo.redpacket.NIMRedPacketClient;
import com.netease.nim.demo.rts.RTSHelper;
import com.netease.nim.demo.session.NimDemoLocationProvider;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.rtskit.RTSKit;
import com.netease.nim.rtskit.api.config.RTSOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.hawk.Hawk;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.squareup.leakcanary.LeakCanary;

import io.fabric.sdk.android.Fabric;

/**
 * APP入口Application
 * <p/>
 */
public class MyApplication extends Application {

    /**
     * Stays null until onCreate assigns it, so getContext returns null to anything that runs
     * before the application is created.
     */
    private static Context context;

    /**
     * Created once, under the class lock, by getUploadManager and then reused; its host is fixed
     * when it is first built.
     */
    private static UploadManager uploadManager;

    public static Context getContext() {
        return context;
    }

    /**
     * Built on first use. The upload host is the setting "ttx.upload.host", by default the
     * backend's (its replacement serves uploads), reached over plain http.
     */
    public static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            // getAuthority keeps any port, so a base URL on some host at port 8080 gives
            // "host:8080" as the only entry in the upload zone.
            String host = System.getProperty("ttx.upload.host", Uri.parse(Http.baseUrl).getAuthority());
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps(false)
                    .build();
            // Cached for the rest of the process, so later changes to the property or to
            // Http.baseUrl have no effect on uploads.
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

        @Override
        protected void attachBaseContext(Context base) {
                super.attachBaseContext(base);
                // Must run in attachBaseContext, before onCreate touches any class that may live
                // in a secondary dex file.
                MultiDex.install(this);
        }

        @Override
        public void onCreate() {
                super.onCreate();
                context = this;

                // Storage is initialised and built before the session id is read from it on the
                // next lines.
                Hawk.init(this).build();
                // The session kept by the login, so a restart stays logged in.
                Http.sessionId = Hawk.get("hawk_session_id");

                LeakCanary.isInAnalyzerProcess(this);

                DemoCache.setContext(this);

                // With a saved account and token, the SDK receives a LoginInfo; otherwise it
                // receives null and has no stored login to use.
                NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));

                // crash handler
                AppCrashHandler.getInstance(this);

                // 以下逻辑只在主进程初始化时执行
                if (NIMUtil.isMainProcess(this)) {
                        // 注册混合推送接收通道
                        NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());
                        // 初始化红包模块
                        NIMRedPacketClient.init(this);
                        PinYin.init(this);
                        PinYin.validate();

                        // 初始化 UIKit模块
                        initUIKit();

                        // 设置是否启用通知栏

                        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                        NIMInitManager.getInstance().init(true);
                        // 音视频通话初始化
                        initAVChatKit();
                        // 白板初始化
                        initRTSKit();
                }
                // Sits outside the main-process check, so crash reporting is set up in every
                // process of the app, with the core explicitly enabled.
                Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
        }


    // 返回已保存的登录信息，没有则返回 null
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // Both the account and the token must be non-empty; if either is missing, no login is
        // restored.
        if (!TextUtils.isEmpty(account) && (!TextUtils.isEmpty(token))) {
            // Only the cached copy is lower-cased; LoginInfo receives the account exactly as it
            // was stored.
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private void initUIKit() {
        // 初始化
        NimUIKit.init(this, buildUIKitOptions());
        // 设置地理位置提供者。如果需要发送地理位置消息，该参数必须提供。如果不需要，可以忽略。
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());

        // IM 会话窗口的定制初始化。
        SessionHelper.init();

        // 聊天室聊天窗口的定制初始化。
        ChatRoomSessionHelper.init();

        // 通讯录列表定制初始化
        ContactHelper.init();

        // These providers are registered after NimUIKit.init above, so the kit is configured
        // before they are attached.
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());
    }

    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/" + "app";
        return options;
    }

    private void initAVChatKit() {
        // Logout from a call and from the whiteboard both go through LogoutHelper.logout(context,
        // true).
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
                LogoutHelper.logout(context, true);
            }
        };
        // The call kit is given SplashActivity as its entrance activity and the app's notification
        // icon for its notifications.
        avChatOptions.entranceActivity = SplashActivity.class;
        avChatOptions.notificationIconRes = R.drawable.ic_stat_notify_msg;
        AVChatKit.init(avChatOptions);

        // 初始化日志系统
        LogHelper.init();
        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                // Delegates to the UI kit's provider, which is why initUIKit has to run before
                // this method.
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }
        });
        // 设置群组数据提供者
        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                // Team names shown in calls come from the same TeamHelper that the UI kit uses.
                return TeamHelper.getDisplayNameWithoutMe(teamId, account);
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return TeamHelper.getTeamMemberDisplayName(teamId, account);
            }
        });
    }

    /**
     * ****************************************** 白板 ***************************************
     */

    private void initRTSKit() {
        // 白板模块初始化
        RTSOptions options = new RTSOptions() {
            @Override
            public void logout(Context context) {
                // Logging out from the whiteboard takes the same LogoutHelper path as logging out
                // from a call.
                LogoutHelper.logout(context, true);
            }
        };
        RTSKit.init(options);

        // RTSHelper is initialised only after RTSKit.init has received its options.
        RTSHelper.init();
    }
}
