package cn.melbelia.ttx_student.ui.onetoone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.library.http.Http;
import com.netease.nim.uikit.business.session.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import cn.melbelia.ttx_student.BackendTest;
import cn.melbelia.ttx_student.Dto.CouponDto;
import cn.melbelia.ttx_student.Dto.DayDetailDto;
import cn.melbelia.ttx_student.Dto.MyCourse;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.SecondActivity;
import cn.melbelia.ttx_student.ui.course.BalancePayActivity;
import cn.melbelia.ttx_student.ui.course.CouponSelectActivity;
import cn.melbelia.ttx_student.ui.course.OneCourseFragmnet;
import cn.melbelia.ttx_student.ui.course.SearchActivity;
import cn.melbelia.ttx_student.ui.course.TeacherActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-to-one list, a one-to-one course's detail, booking and paying a slot. */
public class OneToOneJobsTest extends BackendTest {

    private static final String MATH = "初一/初二/初三  初中数学一对一";
    private static final String ENGLISH = "高一/高二/高三  高中英语口语一对一";
    private static final String PHYSICS = "初二/初三  初中物理答疑一对一";

    @Test
    public void browseOneToOneCoursesWithTheFilters() throws Exception {
        // the subjects could not load at first: a filter picked later leaves the grade open
        loggedIn();
        server.stop();
        MainActivity early = open(MainActivity.class, new Intent());
        click(early, R.id.rb_onetoone);
        settle();
        restartBackend();
        click(early, R.id.ll_cost);
        choose(w -> w.get(0).setValue(1));
        await(() -> texts(list(early), R.id.tv_name).equals(Arrays.asList(ENGLISH, MATH, PHYSICS)));

        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rb_onetoone);
        await(() -> texts(list(main), R.id.tv_name).equals(Arrays.asList(MATH, ENGLISH, PHYSICS)));
        assertEquals("￥150.00/", texts(list(main), R.id.tv_price).get(1));
        click(row(list(main), 0));
        Activity detail = next(main, CourseDetailOneActivity.class);
        assertEquals("201", detail.getIntent().getStringExtra("id"));
        await(() -> MATH.equals(text(detail, R.id.tv_sub_detail)));

        click(main, R.id.ll_cost);
        choose(w -> w.get(0).setValue(1));
        await(() -> texts(list(main), R.id.tv_name).equals(Arrays.asList(ENGLISH, MATH, PHYSICS)));
        // 初二 is the 8th grade: only the courses that teach it stay, still by price down
        click(main, R.id.ll_grade);
        choose(w -> w.get(0).setValue(7));
        await(() -> texts(list(main), R.id.tv_name).equals(Arrays.asList(MATH, PHYSICS)));
        click(main, R.id.ll_subject);
        choose(w -> w.get(0).setValue(5));
        await(() -> texts(list(main), R.id.tv_name).equals(Collections.singletonList(PHYSICS)));
        assertEquals("物理", ((TextView) main.findViewById(R.id.tv_subject)).getText().toString());
        // today the physics course has a lesson, a year on none
        click(main, R.id.ll_session_time);
        choose(w -> { });
        assertEquals(LocalDate.now().toString(), ((TextView) main.findViewById(R.id.tv_session_time)).getText().toString());
        settle();
        assertEquals(Collections.singletonList(PHYSICS), texts(list(main), R.id.tv_name));
        click(main, R.id.ll_session_time);
        choose(w -> w.get(0).setValue(w.get(0).getValue() + 1));
        await(() -> texts(list(main), R.id.tv_name).isEmpty());
    }

    @Test
    public void theAvatarChatsOnlyAfterABookingAndSearchAndScanOpen() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rb_onetoone);
        await(() -> texts(list(main), R.id.tv_name).size() == 3 && row(list(main), 2) != null);
        // the seeded student has booked a lesson of the maths course, none of the English one
        click(row(list(main), 1).findViewById(R.id.iv_teacher));
        seeToast("您暂未购买过此课程，点击头像不可直接进入私聊");
        assertNull(shadowOf(main).getNextStartedActivity());
        click(row(list(main), 0).findViewById(R.id.iv_teacher));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("teacher1", chat.getStringExtra("session_id"));

        click(main, R.id.iv_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.et_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.iv_scan);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(SecondActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDetailShowsThreeMonthsCollectsAndLeadsToTheTeacher() throws Exception {
        loggedIn();
        CourseDetailOneActivity detail = detail("203");
        await(() -> PHYSICS.equals(text(detail, R.id.tv_sub_detail)));
        assertEquals("物理", text(detail, R.id.tv_subject));
        assertEquals("陈晨", text(detail, R.id.tv_teacher_name));
        assertEquals("¥ 100.00 /", text(detail, R.id.tv_sub_time));
        YearMonth month = YearMonth.now();
        assertEquals(month.toString(), text(detail, R.id.tv_date01));
        assertEquals(month.plusMonths(1).toString(), text(detail, R.id.tv_date02));
        assertEquals(month.plusMonths(2).toString(), text(detail, R.id.tv_date03));
        // this month: the days gone are expired, the days to come have their one lesson free
        RecyclerView days = detail.findViewById(R.id.rv);
        await(() -> !texts(days, R.id.item_time).isEmpty() && !texts(days, R.id.item_time).contains(null));
        LocalDate today = LocalDate.now();
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            View row = row(days, i);
            LocalDate day = month.atDay(Integer.parseInt(text(row, R.id.item_time).substring(3, 5)));
            assertEquals(text(row, R.id.item_time), day.format(java.time.format.DateTimeFormatter.ofPattern("MM.dd")) + week(day));
            if (day.isBefore(today)) {
                assertEquals("已失效", text(row, R.id.item_state));
                assertEquals("—", text(row, R.id.item_check));
            } else if (day.isAfter(today)) {
                assertEquals("1 课时可预约", text(row, R.id.item_state));
                assertEquals("查看", text(row, R.id.item_check));
            }
        }
        click(detail, R.id.tv_date02);
        await(() -> texts(days, R.id.item_time).size() == month.plusMonths(1).lengthOfMonth()
                && texts(days, R.id.item_time).get(0).startsWith(String.format("%02d.01", month.plusMonths(1).getMonthValue())));
        click(detail, R.id.tv_date03);
        await(() -> !texts(days, R.id.item_time).isEmpty()
                && texts(days, R.id.item_time).get(0).startsWith(String.format("%02d.01", month.plusMonths(2).getMonthValue())));

        // collect, then uncollect: the icon and the server's state follow
        assertEquals(R.mipmap.ic_collect_line, icon(detail));
        click(detail, R.id.cb);
        seeToast("收藏成功");
        assertEquals(R.mipmap.ic_collect_surface, icon(detail));
        CourseDetailOneActivity again = detail("203");
        await(() -> PHYSICS.equals(text(again, R.id.tv_sub_detail)));
        assertEquals(R.mipmap.ic_collect_surface, icon(again));
        click(again, R.id.cb);
        seeToast("取消收藏成功");
        assertEquals(R.mipmap.ic_collect_line, icon(again));
        CourseDetailOneActivity collected = detail("202");
        await(() -> ENGLISH.equals(text(collected, R.id.tv_sub_detail)));
        assertEquals(R.mipmap.ic_collect_surface, icon(collected));

        click(detail, R.id.tv_advisory);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("teacher3", chat.getStringExtra("session_id"));
        click(detail, R.id.ll_teacher);
        Intent teacher = shadowOf(detail).getNextStartedActivity();
        assertEquals(TeacherActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("3", teacher.getStringExtra("id"));

        // a course that is not there: its message, and nothing to book
        CourseDetailOneActivity missing = detail("999");
        seeToast("课程不存在");
        click(missing, R.id.ll_enter_name);
        assertEquals("没有可以报名的课程", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void bookASlotWithACouponAndPayWithTheBalance() throws Exception {
        loggedIn();
        CourseDetailOneActivity detail = detail("203");
        RecyclerView days = detail.findViewById(R.id.rv);
        // this month's days first, as a student sees them before choosing another month
        await(() -> !texts(days, R.id.item_time).isEmpty());
        click(detail, R.id.tv_date02);
        YearMonth month = YearMonth.now().plusMonths(1);
        await(() -> texts(days, R.id.item_time).size() == month.lengthOfMonth());
        click(row(days, 0).findViewById(R.id.item_check));
        CourseBuyOneActivity buy = next(detail, CourseBuyOneActivity.class);
        assertEquals(month.atDay(1).toString(), text(buy, R.id.tv_date));
        assertEquals("￥100.00", text(buy, R.id.tv_cost_num));
        RecyclerView slots = buy.findViewById(R.id.rv);
        reload(slots, null);
        click(buy, R.id.iv_left);
        seeToast("这已经是可预约的最早时间了");
        reload(slots, () -> click(buy, R.id.iv_right2));
        LocalDate day = month.atDay(2);
        assertEquals(day.toString(), text(buy, R.id.tv_date));
        await(() -> texts(slots, R.id.item_time).equals(Collections.singletonList("16:00-16:45")));
        assertEquals("可预约", texts(slots, R.id.item_state).get(0));
        click(buy, R.id.tv_pay);
        assertEquals("还没有选择课程", ShadowToast.getTextOfLatestToast());
        // a slot tapped again is no longer chosen
        click(row(slots, 0));
        click(row(slots, 0));
        click(buy, R.id.tv_pay);
        settle();
        assertNull(shadowOf(buy).peekNextStartedActivity());
        click(row(slots, 0));
        click(buy, R.id.tv_pay);

        CourseBuyOne2Activity order = next(buy, CourseBuyOne2Activity.class);
        await(() -> PHYSICS.equals(text(order, R.id.tv_sub_detail)));
        assertEquals("陈晨", text(order, R.id.tv_teacher));
        assertEquals("¥ 100.00", text(order, R.id.tv_price));
        assertEquals(String.format("%02d月02日 ", month.getMonthValue()) + week(day), text(order, R.id.tv_date));
        // the coupon of 20 off from 100 can be had on a lesson of 100
        click(order, R.id.ll_coupon);
        CouponSelectActivity coupons = next(order, CouponSelectActivity.class);
        RecyclerView rows = coupons.findViewById(R.id.rv);
        await(() -> row(rows, 0) != null);
        click(row(rows, 0));
        assertTrue(coupons.isFinishing());
        shadowOf(order).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("¥ 80.00", text(order, R.id.tv_cost_num));
        click(order, R.id.ll_balancepay);
        click(order, R.id.tv_pay);
        BalancePayActivity pay = next(order, BalancePayActivity.class);
        await(() -> "我的余额：¥ 500.00".equals(text(pay, R.id.tv_balance_num)));
        assertEquals("¥ 80.00", text(pay, R.id.tv_pay_num));
        click(pay, R.id.btn_pay);
        MainActivity main = next(pay, MainActivity.class);
        assertTrue(ShadowToast.showedToast("购买课程成功"));
        assertEquals("203", main.getIntent().getStringExtra("id"));
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_mycourse)).isChecked());

        // the slot is taken, the lesson is among my courses, the balance and the coupon are spent
        DayDetailDto slot = Api.ONETOONEAPI.daydetail("203", day.toString()).execute().body().object.get(0);
        assertEquals("2", slot.getStatus());
        assertEquals("2", Api.COURSEAPI.isPayRecord(slot.getId()).execute().body().object);
        assertTrue(mine(slot.getId()));
        assertEquals("420.00", Api.MINEAPI.profile(Http.sessionId).execute().body().object.getBalance());
        boolean used = false;
        for (CouponDto c : Api.MINEAPI.couponAcquire(1).execute().body().object) {
            used |= c.getId().equals("1");
        }
        assertTrue(used);
        // back on the order screen of a paid slot: home
        CourseBuyOne2Activity paid = open(CourseBuyOne2Activity.class, order.getIntent());
        seeToast("您已预约该时段");
        await(() -> shadowOf(paid).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paid.isFinishing());
        CourseBuyOneActivity taken = open(CourseBuyOneActivity.class, buy.getIntent());
        RecyclerView takenSlots = taken.findViewById(R.id.rv);
        reload(takenSlots, null);
        reload(takenSlots, () -> click(taken, R.id.iv_right2));
        await(() -> "已预约".equals(texts(takenSlots, R.id.item_state).get(0)));
        click(row(takenSlots, 0));
        click(taken, R.id.tv_pay);
        assertEquals("还没有选择课程", ShadowToast.getTextOfLatestToast());
        CourseDetailOneActivity full = detail("203");
        RecyclerView fullDays = full.findViewById(R.id.rv);
        await(() -> !texts(fullDays, R.id.item_time).isEmpty());
        click(full, R.id.tv_date02);
        await(() -> texts(fullDays, R.id.item_time).size() == month.lengthOfMonth()
                && "预约已满".equals(texts(fullDays, R.id.item_state).get(1)));
        assertEquals("1 课时可预约", texts(fullDays, R.id.item_state).get(0));
        // on the teacher's page too, and a row that showed a free day before no longer books the full one
        TeacherActivity page = open(TeacherActivity.class, new Intent().putExtra("id", "3"));
        ((ViewPager) page.findViewById(R.id.vp)).setCurrentItem(2);
        idleFor(0);
        View tab = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            tab = f instanceof OneCourseFragmnet ? f.getView() : tab;
        }
        RecyclerView teacherDays = tab.findViewById(R.id.rv);
        click(tab.findViewById(R.id.tv_date02));
        await(() -> texts(teacherDays, R.id.item_state).size() == month.lengthOfMonth()
                && "预约已满".equals(texts(teacherDays, R.id.item_state).get(1)));
        RecyclerView.ViewHolder reused = teacherDays.getChildViewHolder(row(teacherDays, 0));
        teacherDays.getAdapter().onBindViewHolder(reused, 1);
        click(reused.itemView.findViewById(R.id.item_check));
        assertNull(shadowOf(page).peekNextStartedActivity());
    }

    @Test
    public void theLastDayStopsAndThePaymentAppsLeaveTheSlotFree() throws Exception {
        loginAs("13800000003");
        LocalDate first = LocalDate.now().plusDays(20);
        Intent intent = new Intent().putStringArrayListExtra("datalist",
                new ArrayList<>(Arrays.asList(first.toString(), first.plusDays(1).toString())))
                .putExtra("position", 1).putExtra("price", "100.00").putExtra("id", "203");
        CourseBuyOneActivity buy = open(CourseBuyOneActivity.class, intent);
        RecyclerView slots = buy.findViewById(R.id.rv);
        reload(slots, null);
        click(buy, R.id.iv_right2);
        seeToast("这已经是可预约的最晚时间了");
        assertEquals(first.plusDays(1).toString(), text(buy, R.id.tv_date));
        reload(slots, () -> click(buy, R.id.iv_left));
        assertEquals(first.toString(), text(buy, R.id.tv_date));
        await(() -> "可预约".equals(texts(slots, R.id.item_state).get(0)));
        click(row(slots, 0));
        click(buy, R.id.tv_pay);
        CourseBuyOne2Activity order = next(buy, CourseBuyOne2Activity.class);
        await(() -> PHYSICS.equals(text(order, R.id.tv_sub_detail)));
        String slotId = order.getIntent().getStringExtra("id");

        // Alipay and WeChat never report paid
        click(order, R.id.ll_alipay);
        click(order, R.id.tv_pay);
        seeToast("操作失败");
        click(order, R.id.ll_wechatpay);
        click(order, R.id.tv_pay);
        idleFor(500);
        assertEquals("1", Api.COURSEAPI.isPayRecord(slotId).execute().body().object);
        // this student's balance is empty
        click(order, R.id.ll_balancepay);
        click(order, R.id.tv_pay);
        BalancePayActivity pay = next(order, BalancePayActivity.class);
        await(() -> "我的余额：¥ 0.00".equals(text(pay, R.id.tv_balance_num)));
        click(pay, R.id.btn_pay);
        seeToast("余额不足");
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("1", Api.COURSEAPI.isPayRecord(slotId).execute().body().object);
        assertFalse(mine(slotId));

        // the order cannot reach the backend: either app's failure shows and the loading goes
        server.stop();
        click(order, R.id.ll_alipay);
        ShadowToast.reset();
        click(order, R.id.tv_pay);
        seeToast("操作失败");
        click(order, R.id.ll_wechatpay);
        ShadowToast.reset();
        click(order, R.id.tv_pay);
        seeToast("操作失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- helpers

    private static void loginAs(String phone) throws Exception {
        Http.sessionId = Api.AUTHAPI.login(phone, "123456").execute().body().object.getSessionId();
    }

    /** Waits for the toast (the home screen's own toasts may come after it). */
    private static void seeToast(String text) {
        await(() -> ShadowToast.showedToast(text));
    }

    /** Runs the action and waits for the slot list that it loads (without one, for the first list). */
    private static void reload(RecyclerView rv, Runnable action) {
        RecyclerView.Adapter before = action == null ? null : rv.getAdapter();
        if (action != null) {
            action.run();
        }
        await(() -> rv.getAdapter() != null && rv.getAdapter() != before && !texts(rv, R.id.item_state).contains(null));
    }

    /** Whether the one-to-one lesson (slot) is among my courses. */
    private static boolean mine(String slotId) throws Exception {
        for (MyCourse c : Api.MYCOURSEAPI.myCourseList("1", "999", "").execute().body().object) {
            if (c.getType().equals("1") && c.getId().equals(slotId)) {
                return true;
            }
        }
        return false;
    }

    private static CourseDetailOneActivity detail(String id) {
        return open(CourseDetailOneActivity.class, new Intent().putExtra("id", id));
    }

    /** The list of the one-to-one tab (an empty one until the tab is there). */
    private static RecyclerView list(MainActivity main) {
        android.support.v4.app.Fragment tab = main.getSupportFragmentManager().findFragmentByTag("oneToOneFragment");
        return tab == null || tab.getView() == null ? new RecyclerView(main) : (RecyclerView) tab.getView().findViewById(R.id.rv);
    }

    /** The row at position i, scrolled to (null while it is not laid out). */
    private static View row(RecyclerView rv, int i) {
        if (rv.findViewHolderForAdapterPosition(i) == null) {
            rv.scrollToPosition(i);
            idleFor(16);
        }
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /** The text of the view id in each row (null for a row not laid out yet). */
    private static List<String> texts(RecyclerView rv, int id) {
        // a frame passes, so the list lays out what it was given
        idleFor(16);
        List<String> out = new ArrayList<>();
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            out.add(row == null ? null : text(row, id));
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.cb)).getDrawable()).getCreatedFromResId();
    }

    private static String week(LocalDate day) {
        return "周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
    }

    /** Sets the wheels of the picker just shown and taps 确定. */
    private static void choose(Consumer<List<NumberPicker>> turn) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        List<NumberPicker> wheels = new ArrayList<>();
        TextView confirm = null;
        for (View v : all) {
            if (v instanceof NumberPicker && ((View) v.getParent()).getVisibility() == View.VISIBLE) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                confirm = (TextView) v;
            }
        }
        turn.accept(wheels);
        confirm.performClick();
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
