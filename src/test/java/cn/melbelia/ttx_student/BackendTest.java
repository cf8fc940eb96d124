package cn.melbelia.ttx_student;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.melbelia.ttx_student.Dto.LoginDto;
import cn.melbelia.ttx_student.api.Api;

import com.orhanobut.hawk.Hawk;

import butterknife.internal.DebouncingOnClickListener;

import com.library.http.Http;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend replacement on the port of the app's base URL, every
 * permission granted, and helpers that let the main looper run until a Retrofit answer is back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static StubServer server;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife's click guard is static: a test that ended before it re-armed would block
        // every later click
        java.lang.reflect.Field armed = DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.setBoolean(null, true);
        if (server != null) server.stop();
        server = StubServer.start(java.net.URI.create(Http.baseUrl).getPort());
        Http.sessionId = "";
        NimCloud.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopBackend() {
        if (server != null) server.stop();
        server = null;
    }

    /** Runs the main looper until the condition holds (the OkHttp threads answer meanwhile). */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until every call the app has made is answered and the answer handled. */
    protected static void settle() throws Exception {
        java.lang.reflect.Field retrofit = Http.class.getDeclaredField("mRetrofit");
        retrofit.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(Http.http)).callFactory()).dispatcher();
        await(() -> {
            idleFor(16);
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Lets delayed main-looper work run (a splash delay, a countdown). */
    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Waits for a toast and returns its text. */
    protected static String awaitToast() {
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity that {@code from} started, checked against {@code cls}, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks once the main looper is idle (ButterKnife ignores a click until it has re-armed). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** After server.stop(): a fresh backend on the same port, and the student logged in to it again. */
    protected static void restartBackend() throws Exception {
        server = StubServer.start(java.net.URI.create(Http.baseUrl).getPort());
        loggedIn();
    }

    /** Logs the seeded student in through the app's own login call, as LoginActivity keeps it. */
    protected static void loggedIn() throws Exception {
        LoginDto login = Api.AUTHAPI.login("13800000001", "123456").execute().body().object;
        Http.sessionId = login.getSessionId();
        Hawk.put("hawk_session_id", login.getSessionId());
        Hawk.put("hawk_first_install", false);
        Hawk.put("hawk_has_login", true);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
