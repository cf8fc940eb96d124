package com.netease.nim.demo.login;

import android.content.Context;
import android.content.Intent;

import cn.melbelia.ttx_student.ui.auth.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.orhanobut.hawk.Hawk;

/**
 * Logs out by hand (settings) or by force (session expired, logged in elsewhere): the session and
 * the IM login are dropped, every screen is closed and the login screen opens. The callers show
 * their own message first, so isKickOut changes nothing here.
 */
public class LogoutHelper {

    public static void logout(Context context, boolean isKickOut) {
        NIMClient.getService(AuthService.class).logout();
        Preferences.saveUserAccount(null);
        Preferences.saveUserToken(null);
        DemoCache.setAccount(null);

        Http.sessionId = null;
        Hawk.delete("hawk_session_id");
        Hawk.put("hawk_has_login", false);

        BaseActivity.finishAll();
        // The context may be the Application, so the login screen starts in a task of its own.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
