/*
 * Checks how CallBack and SimpCallBack turn Retrofit responses and failures into success or fail
 * calls, and how BaseActivity's error display posts a forced-logout code on EventBus. The
 * callbacks are driven by hand through onResponse and onFailure with a null Call, so no request is
 * made. In the Robolectric tests the main looper is idled before dialog and toast state is
 * checked, so any work the callback posts to the main thread has already run.
 */
package com.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.library.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallBackTest {

    /**
     * Empty init and bundle hooks plus a framework list-item layout give BaseActivity just enough
     * to be set up under Robolectric.
     */
    public static class TestActivity extends BaseActivity {
        @Override
        protected void init(Bundle savedInstanceState) {
        }

        @Override
        protected void onGetBundle(Bundle bundle) {
        }

        @Override
        protected int getViewId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    /**
     * Records each Integer posted on the default EventBus while it is registered, in posting
     * order.
     */
    public static class CodeSubscriber {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onCode(Integer code) {
            codes.add(code);
        }
    }

    /**
     * Keeps the last success value and fail code and message, so each case can tell which branch
     * ran. A fresh Recorder per case stops fields from an earlier case leaking into the next
     * assertions.
     */
    static class Recorder extends CallBack<String> {
        String value;
        String code;
        String message;

        @Override
        public void success(String s) {
            value = s;
        }

        @Override
        public void fail(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Response.success gives an HTTP 200, so only the JsonResult code decides between success and
     * fail.
     */
    private static Response<JsonResult<String>> body(String code, String message, String object) {
        return Response.success(new JsonResult<>(code, message, object));
    }

    @Test
    public void callBackOutcomes() {
        Recorder r = new Recorder();
        // Code "1" counts as success and hands over the object; code staying null shows fail was
        // not called.
        r.onResponse(null, body("1", null, "ok"));
        assertEquals("ok", r.value);
        assertNull(r.code);

        r = new Recorder();
        // Any other code goes to fail with the server's code and message unchanged.
        r.onResponse(null, body("0", "密码错误", null));
        assertNull(r.value);
        assertEquals("0", r.code);
        assertEquals("密码错误", r.message);

        r = new Recorder();
        // An empty server message is expected to be replaced by the generic network error, code
        // 500001, even though the server sent "0".
        r.onResponse(null, body("0", "", null));
        assertEquals("500001", r.code);
        assertEquals("网络错误", r.message);

        r = new Recorder();
        // A non-2xx response, here 500 with an empty body, is also expected to end in the
        // network-error message.
        r.onResponse(null, Response.<JsonResult<String>>error(500, ResponseBody.create(null, "")));
        assertEquals("网络错误", r.message);

        r = new Recorder();
        // A Gson parse failure is expected to map to code -10001 and the data-error message, apart
        // from other throwables.
        r.onFailure(null, new JsonSyntaxException("Expected BEGIN_OBJECT"));
        assertEquals("-10001", r.code);
        assertEquals("数据错误", r.message);

        r = new Recorder();
        r.onFailure(null, new IOException("Connection refused"));
        assertEquals("网络错误", r.message);
    }

    @Test
    public void simpCallBackDismissesLoadingAndShowsError() {
        // setup() takes the activity through create, start and resume, so showLoading has a live
        // window to attach its dialog to.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        final List<String> got = new ArrayList<>();
        SimpCallBack<String> callBack = new SimpCallBack<String>(activity) {
            @Override
            public void success(String s) {
                got.add(s);
            }
        };

        activity.showLoading();
        // This one dialog reference is the one checked for dismissal in all three cases below.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // A failing code with a message is expected to dismiss loading, show that message as a
        // toast and never reach success.
        callBack.onResponse(null, body("2", "余额不足", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(got.isEmpty());

        activity.showLoading();
        callBack.onFailure(null, new JsonSyntaxException("bad"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());

        activity.showLoading();
        callBack.onResponse(null, body("1", null, "ok"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        // Only the last case succeeds, so exactly one "ok" is expected in total.
        assertEquals(Collections.singletonList("ok"), got);
    }

    @Test
    public void code10001PostsForcedLogout() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        CodeSubscriber subscriber = new CodeSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            activity.showErrorMsg("500001", "网络错误");
            assertTrue(subscriber.codes.isEmpty());
            // Only code 10001 is expected to post 5000103, and exactly once.
            activity.showErrorMsg("10001", "登录已过期");
            assertEquals(Collections.singletonList(5000103), subscriber.codes);
        } finally {
            // The default EventBus is a process-wide singleton, so unregistering in finally keeps
            // this subscriber out of later tests even when an assertion fails.
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
