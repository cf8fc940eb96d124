/*
 * Exercises the purchase of a class course from end to end against the test server. checkout opens
 * the course's detail page and follows its enrol bar to the checkout. pickCoupon runs the coupon
 * list as a for-result screen and hands its result back. The pay buttons lead to the balance
 * screen, to the WeChat payment entry, or straight to the home screen. logIn and isPayRecord call
 * the API directly to switch accounts and to read a course's payment record without going through
 * screens. mainFor scans the application's start queue for the home screen of one course, because
 * leftover screens may start others.
 */
package cn.melbelia.ttx_student.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.library.http.Http;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.melbelia.ttx_student.BackendTest;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.dialog.ShareCourseDialog;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.wxapi.WXPayEntryActivity;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy a class course, pay with the balance, WeChat/Alipay, share after buying. */
public class BuyJobsTest extends BackendTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void logIn(String phone) throws Exception {
        // Sets the global session id straight from the API login with the shared password, so
        // later screens run as that account without the login screen.
        Http.sessionId = Api.AUTHAPI.login(phone, "123456").execute().body().object.getSessionId();
    }

    private static String isPayRecord(String courseId) throws Exception {
        // Returns the server's payment record for the course; the tests expect "1" while unpaid
        // and "2" once paid.
        return Api.COURSEAPI.isPayRecord(courseId).execute().body().object;
    }

    /** The checkout of a course, reached from its detail page's 报名 as the app goes there. */
    private static CourseBuyActivity checkout(String courseId) {
        CourseDetailClassActivity detail = open(CourseDetailClassActivity.class,
                new Intent().putExtra("id", courseId));
        // Waiting for the enrol bar to be shown also waits for the detail to load, since it is
        // hidden for a bought course.
        await(() -> detail.findViewById(R.id.ll_enter_name).isShown());
        click(detail, R.id.ll_enter_name);
        CourseBuyActivity buy = next(detail, CourseBuyActivity.class);
        // The cost text is filled from the backend's answer, so an empty text means the checkout
        // has not loaded yet.
        await(() -> text(buy, R.id.tv_cost_num).length() > 0);
        return buy;
    }

    /** Opens the coupon list from the checkout and taps the rows in turn until one is taken. */
    private static CouponSelectActivity pickCoupon(CourseBuyActivity buy, int... rows) {
        click(buy, R.id.ll_coupon);
        // The coupon screen is started for a result: the request is taken from the for-result
        // queue, and the matching plain start is popped as well so that later next calls on buy do
        // not see it.
        await(() -> shadowOf(buy).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(buy).getNextStartedActivityForResult();
        shadowOf(buy).getNextStartedActivity();
        // The checkout asks with request code 100, and receiveResult below replays this same
        // request intent.
        assertEquals(100, request.requestCode);
        CouponSelectActivity coupons = open(CouponSelectActivity.class, request.intent);
        RecyclerView rv = coupons.findViewById(R.id.rv);
        for (int row : rows) {
            // Each tap waits for that row to be laid out; a row the screen refuses leaves it open,
            // so the next row in rows is tried.
            await(() -> rv.getChildCount() > row);
            click(rv.getChildAt(row));
        }
        // Only a finishing coupon screen has a result to deliver; otherwise the checkout keeps its
        // previous coupon, which the threshold test relies on.
        if (coupons.isFinishing()) {
            shadowOf(buy).receiveResult(request.intent, shadowOf(coupons).getResultCode(),
                    shadowOf(coupons).getResultIntent());
        }
        return coupons;
    }

    /** Waits for a MainActivity started for the course (stale screens of other tests may start others). */
    private static MainActivity mainFor(String courseId) {
        // A one-slot array lets the lambda store the match; each poll drains every queued start
        // and keeps the last home screen whose id extra equals courseId.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(MainActivity.class.getName())
                        && courseId.equals(i.getStringExtra("id"))) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // Opens a fresh home screen from the matched intent, so callers can read its extras and
        // views.
        return open(MainActivity.class, found[0]);
    }

    @Test
    public void buyWithACouponAndTheBalance() throws Exception {
        loggedIn();
        CourseBuyActivity buy = checkout("102");
        // Course 102 costs 150.00; the first coupon takes 20.00, giving 150.00 - 20.00 = 130.00 on
        // both the checkout and the balance screen.
        assertEquals("¥ 150.00", text(buy, R.id.tv_cost_num));
        assertTrue(buy.findViewById(R.id.tv_coupon_num).isShown());
        pickCoupon(buy, 0);
        assertEquals("-¥ 20.00", text(buy, R.id.tv_coupon_num));
        assertEquals("¥ 130.00", text(buy, R.id.tv_cost_num));
        click(buy, R.id.ll_balancepay);
        click(buy, R.id.tv_pay);
        BalancePayActivity pay = next(buy, BalancePayActivity.class);
        assertEquals("¥ 130.00", text(pay, R.id.tv_pay_num));
        // The balance is loaded after the screen opens, so it is awaited: 500.00 before paying and
        // 500.00 - 130.00 = 370.00 after, as the reopened screen below shows.
        await(() -> text(pay, R.id.tv_balance_num).equals("我的余额：¥ 500.00"));
        click(pay, R.id.btn_pay);
        MainActivity main = next(pay, MainActivity.class);
        assertTrue(ShadowToast.showedToast("购买课程成功"));
        assertEquals("102", main.getIntent().getStringExtra("id"));
        assertEquals("初二物理实验课", main.getIntent().getStringExtra("coursename"));
        // paid: the balance is down by the price after the coupon, the coupon is gone, and the
        // checkout sends the student straight on to the home screen
        BalancePayActivity again = open(BalancePayActivity.class, pay.getIntent());
        await(() -> text(again, R.id.tv_balance_num).equals("我的余额：¥ 370.00"));
        // A coupon list opened for a 150 price now holds a single row, the used coupon being gone.
        RecyclerView left = open(CouponSelectActivity.class, new Intent().putExtra("price", 150d)).findViewById(R.id.rv);
        await(() -> left.getChildCount() > 0);
        assertEquals(1, left.getChildCount());
        // Reopening the checkout of a course that is already bought must start that course's home
        // screen and finish itself.
        CourseBuyActivity paid = open(CourseBuyActivity.class, buy.getIntent());
        mainFor("102");
        assertTrue(paid.isFinishing());
    }

    @Test
    public void aCouponOnlyAboveItsThresholdAndAFreeOrderByAlipayThenShare() throws Exception {
        loggedIn();
        CourseBuyActivity buy = checkout("105");
        assertEquals("¥ 10.00", text(buy, R.id.tv_cost_num));
        // the first coupon needs 100 spent: tapping it does nothing; the second has no threshold
        CouponSelectActivity coupons = pickCoupon(buy, 0);
        assertFalse(coupons.isFinishing());
        pickCoupon(buy, 1);
        assertEquals("-¥ 10.00", text(buy, R.id.tv_coupon_num));
        assertEquals("¥ 0.00", text(buy, R.id.tv_cost_num));
        click(buy, R.id.ll_alipay);
        click(buy, R.id.tv_pay);
        // A zero total goes straight to the home screen and the server records the course as paid.
        MainActivity main = next(buy, MainActivity.class);
        assertEquals("2", isPayRecord("105"));
        // after the purchase: My Courses and the share panel, each platform with the course
        assertTrue(((RadioButton) main.findViewById(R.id.rb_mycourse)).isChecked());
        Dialog share = null;
        // Every dialog shown is checked and the last ShareCourseDialog among them is kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ShareCourseDialog) share = d;
        }
        // ids and names are parallel arrays: each button must share to the platform at the same
        // index, with the course's share URL and name.
        int[] ids = {R.id.ll_weibo, R.id.ll_qzone, R.id.ll_wechat, R.id.ll_friend, R.id.ll_qq};
        String[] names = {SinaWeibo.NAME, QZone.NAME, Wechat.NAME, WechatMoments.NAME, QQ.NAME};
        for (int i = 0; i < ids.length; i++) {
            click(share.findViewById(ids[i]));
            assertEquals(names[i], OnekeyShare.lastShared.getPlatform());
            assertEquals("http://share.example/share-details.html?type=1&courseId=105", OnekeyShare.lastShared.getUrl());
            assertEquals("初三物理体验课", OnekeyShare.lastShared.getText());
        }
    }

    @Test
    public void tooLittleBalanceThenAFreeOrderByBalance() throws Exception {
        // This account's balance is 0.00, so paying course 104 by balance is refused with a toast,
        // nothing is started and the record stays "1".
        logIn("13800000003");
        CourseBuyActivity buy = checkout("104");
        assertTrue(buy.findViewById(R.id.tv_coupon_no).isShown());
        click(buy, R.id.ll_balancepay);
        click(buy, R.id.tv_pay);
        BalancePayActivity pay = next(buy, BalancePayActivity.class);
        await(() -> text(pay, R.id.tv_balance_num).equals("我的余额：¥ 0.00"));
        click(pay, R.id.btn_pay);
        assertEquals("余额不足", awaitToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("1", isPayRecord("104"));

        loggedIn();
        buy = checkout("105");
        // Row 1 makes course 105 free, so the balance screen shows 0.00 to pay and the 500.00
        // balance is unchanged afterwards.
        pickCoupon(buy, 1);
        click(buy, R.id.ll_balancepay);
        click(buy, R.id.tv_pay);
        BalancePayActivity free = next(buy, BalancePayActivity.class);
        assertEquals("¥ 0.00", text(free, R.id.tv_pay_num));
        click(free, R.id.btn_pay);
        next(free, MainActivity.class);
        BalancePayActivity again = open(BalancePayActivity.class, free.getIntent());
        await(() -> text(again, R.id.tv_balance_num).equals("我的余额：¥ 500.00"));
    }

    @Test
    public void pricedOrdersStayUnpaidUntilWeChatReportsAPayment() throws Exception {
        loggedIn();
        CourseBuyActivity buy = checkout("104");
        click(buy, R.id.ll_alipay);
        click(buy, R.id.tv_pay);
        // A priced order by Alipay is refused here with a failure toast and no screen.
        assertEquals("操作失败", awaitToast());
        // WeChat is the default; no WeChat app here, so the request goes nowhere
        click(buy, R.id.ll_wechatpay);
        click(buy, R.id.tv_pay);
        // Half a second of looper time gives the WeChat request room to act; the record still
        // reads "1" and the checkout started nothing.
        idleFor(500);
        assertEquals("1", isPayRecord("104"));
        assertNull(shadowOf(buy).getNextStartedActivity());

        WXPayEntryActivity wx = open(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled payment only shows a toast; only ERR_OK leads on to the course's home
        // screen, checked through mainFor.
        wx.onResp(resp);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(buy).getNextStartedActivity());
        // A fresh entry screen is opened for the second response, reusing the same response object
        // with its code changed.
        wx = open(WXPayEntryActivity.class, new Intent());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        wx.onResp(resp);
        assertEquals("高一英语阅读精讲", mainFor("104").getIntent().getStringExtra("coursename"));

        // a free order through WeChat is paid at once
        buy = checkout("105");
        // Row 1 again makes course 105 free; with WeChat as the default way to pay, tapping pay
        // finishes the order at once.
        pickCoupon(buy, 1);
        click(buy, R.id.tv_pay);
        next(buy, MainActivity.class);
        assertEquals("2", isPayRecord("105"));

        // the order could not be made: paying asks the backend and shows its failure
        server.stop();
        CourseBuyActivity failed = open(CourseBuyActivity.class, buy.getIntent());
        settle();
        ShadowToast.reset();
        click(failed, R.id.tv_pay);
        assertEquals("网络错误", awaitToast());
    }
}
