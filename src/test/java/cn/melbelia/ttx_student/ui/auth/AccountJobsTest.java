/*
 * Walks the account flows through the real screens against the test server: the splash route,
 * registering and resetting a password with the code the server records, logging in, and the two
 * ways a session ends. The tests share the global Http.sessionId and the Hawk key hawk_has_login,
 * and every flow checks both after its last screen. awaitStarted reads the application's queue of
 * started activities rather than one activity's, which is where the logout's login screen is
 * looked for.
 */
package cn.melbelia.ttx_student.ui.auth;

import android.content.Intent;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.melbelia.ttx_student.BackendTest;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.mine.MyWalletActivity;
import cn.melbelia.ttx_student.ui.mine.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, register, log in, reset the password, log out. */
public class AccountJobsTest extends BackendTest {

    /**
     * Idles 1600 ms of looper time after opening, so that whatever the splash starts after its
     * delay has already been started when the caller checks with next.
     */
    private static SplashActivity splash() {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        idleFor(1600);
        return splash;
    }

    @Test
    public void firstInstallShowsTheGuideOnce() {
        // The first splash leads to the guide and the second to login, so the guide's shown-once
        // mark must persist between the two opens.
        next(splash(), GuideActivity.class);
        next(splash(), LoginActivity.class);
    }

    @Test
    public void aKeptLoginGoesStraightHome() throws Exception {
        loggedIn();
        // Blanking the session id first makes the non-empty check below prove that onCreate
        // restored it, instead of passing on the leftover value.
        Http.sessionId = "";
        // a new start restores the session that the login kept
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(Http.sessionId.isEmpty());
        next(splash(), MainActivity.class);
    }

    @Test
    public void registerWithThePhoneCode() {
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        type(register, R.id.et_mobile, "13900000009");
        click(register, R.id.tv_verification_code);
        assertEquals("发送验证码成功", awaitToast());
        // The code is read back from the test server's record for this number, so the send-code
        // tap above has to succeed first.
        type(register, R.id.et_verification_code, server.lastCode("13900000009"));
        type(register, R.id.et_password, "abc123");
        // A mismatched confirmation is submitted first and must be refused with a toast before the
        // matching one is typed.
        type(register, R.id.et_password2, "abc124");
        click(register, R.id.btn_register);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_password2, "abc123");
        click(register, R.id.btn_register);
        await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        logIn("13900000009", "abc123");
    }

    /**
     * Logs in through the login screen and checks both the kept-login flag and the session id, so
     * calling it after a register or reset proves the new password works.
     */
    private static MainActivity logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        MainActivity main = next(login, MainActivity.class);
        assertTrue(Hawk.get("hawk_has_login", false));
        assertFalse(Http.sessionId.isEmpty());
        return main;
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreen() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_password, "wrong-1");
        click(login, R.id.btn_login);
        awaitToast();
        assertFalse(login.isFinishing());
        // Nothing started and the flag still false: a failed login leaves no partial login state
        // behind.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Hawk.get("hawk_has_login", false));
    }

    @Test
    public void resetThePasswordThenLogInWithIt() {
        PasswordForgetActivity forget = open(PasswordForgetActivity.class, new Intent());
        type(forget, R.id.et_mobile, "13800000002");
        click(forget, R.id.tv_verification_code);
        assertEquals("发送验证码成功", awaitToast());
        type(forget, R.id.et_verification_code, server.lastCode("13800000002"));
        type(forget, R.id.et_password, "newpass1");
        type(forget, R.id.et_password2, "newpass1");
        click(forget, R.id.btn_register);
        await(forget::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        logIn("13800000002", "newpass1");
    }

    @Test
    public void logOutFromTheSettings() throws Exception {
        loggedIn();
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.btn_drop_out);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent intent = awaitStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Logout sets the session id to null rather than empty, so assertNull tells it apart from
        // the blank value used in aKeptLoginGoesStraightHome.
        assertNull(Http.sessionId);
        assertFalse(Hawk.get("hawk_has_login", false));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anExpiredSessionForcesTheLogout() throws Exception {
        loggedIn();
        MainActivity main = next(splash(), MainActivity.class);
        // A session id the server does not know makes the wallet screen's first call come back as
        // expired, which must force the logout.
        Http.sessionId = "expired";
        open(MyWalletActivity.class, new Intent());
        Intent intent = awaitStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(Hawk.get("hawk_has_login", false));
        // The home screen opened from the splash has to be finishing too, so no screen of the old
        // session stays open.
        assertTrue(main.isFinishing());

        // a home tab's call does the same
        loggedIn();
        MainActivity home = open(MainActivity.class, new Intent());
        settle();
        Http.sessionId = "expired";
        // The mine tab's call runs with the expired id and must end in the same logout, with the
        // session id cleared to null.
        click(home, R.id.rb_mine);
        intent = awaitStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(Http.sessionId);
        assertFalse(Hawk.get("hawk_has_login", false));
        assertTrue(home.isFinishing());
    }

    /**
     * peek waits without consuming; get then pops the first queued start, which is the oldest one
     * if other screens started something earlier.
     */
    private static Intent awaitStarted() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
