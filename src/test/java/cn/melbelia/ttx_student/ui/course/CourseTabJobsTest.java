/*
 * Covers the course tab of the home screen and the screens it leads to, each test starting from
 * home(false) or a login and driving real views against the test server. The helpers carry the
 * shared mechanics. row and awaitRows scroll a RecyclerView and idle until holders exist. views
 * walks a view tree for shown views of one type. pick sets the wheels of the last dialog and
 * presses its confirm text. pull feeds a raw touch sequence to the RefreshLayout. started and
 * nextController pop an activity's next start after checking its class. Started intents queue up
 * per activity, so each test pops what it checks, and later checks see only new starts.
 */
package cn.melbelia.ttx_student.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.melbelia.ttx_student.BackendTest;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.dialog.CommonDialog;
import cn.melbelia.ttx_student.dialog.InviteShareDialog;
import cn.melbelia.ttx_student.dialog.QrDialog;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.SecondActivity;
import cn.melbelia.ttx_student.ui.mine.InviteShareActivity;
import cn.melbelia.ttx_student.ui.mine.SettingActivity;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course tab: update check, banners, class-course list, the avatar's purchase
 * check, search, a teacher's page, QR scan, class-course detail, sign-in,
 * activities, invitations.
 */
public class CourseTabJobsTest extends BackendTest {

    /** The app started logged in on the course tab; checkVersion: the start checks the version. */
    private static MainActivity home(boolean checkVersion) throws Exception {
        // Sets MainActivity's static update field by reflection before the screen is built, so the
        // start runs the version check only when a test asks for it; setBoolean(null, ...) works
        // only because the field is static.
        loggedIn();
        java.lang.reflect.Field update = MainActivity.class.getDeclaredField("update");
        update.setAccessible(true);
        update.setBoolean(null, checkVersion);
        return open(MainActivity.class, new Intent());
    }

    private static Intent with(String key, String value) {
        return new Intent().putExtra(key, value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row at position, scrolled to once the list has laid it out. */
    private static View row(RecyclerView rv, int position) {
        // scrollToPosition only requests a layout, so each poll idles 16 ms, about one frame,
        // until the holder for that position exists.
        rv.scrollToPosition(position);
        await(() -> {
            idleFor(16);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }


    /** Waits until the list holds exactly these texts (it may change while it is being read). */
    private static void awaitRows(RecyclerView rv, int id, String... expected) {
        await(() -> {
            // Checking the adapter count first fails fast while the list is still loading or holds
            // a different number of rows than expected.
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() != expected.length) return false;
            for (int i = 0; i < expected.length; i++) {
                // Rows are checked one by one after scrolling to each, since only laid-out rows
                // have holders; any mismatch returns false and the whole check is polled again,
                // which covers a list that refreshes while it is being read.
                rv.scrollToPosition(i);
                idleFor(16);
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                if (holder == null || !expected[i].equals(((TextView) holder.itemView.findViewById(id)).getText().toString())) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Depth-first, a parent before its children, adding only views that are shown, so hidden views
     * are skipped and the result is in tree order; pick relies on that order to pair values with
     * wheels.
     */
    private static <T extends View> List<T> views(View root, Class<T> cls, List<T> found) {
        if (cls.isInstance(root) && root.isShown()) found.add(cls.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), cls, found);
            }
        }
        return found;
    }

    /** Turns the wheels of the picker shown last to these values and confirms. */
    private static void pick(int... values) {
        // Works on the newest dialog's decor view: values go to the shown wheels in tree order,
        // and every shown TextView reading "确定" is clicked to confirm.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(root, NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < values.length; i++) {
            // NumberPicker.setValue does not call the wheel's value-change listener, so the choice
            // is only picked up when confirm is pressed.
            wheels.get(i).setValue(values[i]);
        }
        for (TextView tv : views(root, TextView.class, new ArrayList<>())) {
            if (tv.getText().toString().equals("确定")) click(tv);
        }
    }

    /** A finger pulling the list down (dy > 0) or up (dy < 0) and letting go. */
    private static void pull(RefreshLayout layout, int dy) {
        // Down at y=400, a move by dy and an up at that point, all sharing one down time: dy=-300
        // ends at y=100, a pull up, and dy=300 ends at y=700, a pull down.
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 400 + dy, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        // Returns only once the layout is no longer refreshing, so the caller reads the list after
        // the load that the pull started.
        await(() -> !layout.isRefreshing());
    }

    private static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) {
        // Unlike started, this builds and sets up the new screen and returns its controller, so
        // the test can pause and resume it later.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The next activity that from started, checked against cls. */
    private static Intent started(Activity from, Class<?> cls) {
        // peek waits without consuming; the class check then fails on the first queued start, so
        // any older starts must have been popped before.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The update offer showing, other than the one given (the list's loading may show after it). */
    private static Dialog offer(Dialog other) {
        // Only a showing CommonDialog other than the given one counts, so passing the first offer
        // finds a second offer even while the first is still in the shown list.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommonDialog && d != other && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void theVersionCheckOffersOnlyANewerVersion() throws Exception {
        // the server holds the app's own versionCode 1: the start only says so
        home(true);
        assertEquals("已是最新版本", awaitToast());
        assertNull(offer(null));

        // After the server publishes version 2, the update row in the settings offers it, and
        // confirming starts an ACTION_VIEW intent for the download page.
        server.publishVersion(2);
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.ll_update);
        await(() -> offer(null) != null);
        Dialog offer = offer(null);
        assertEquals("有新的版本，可以更新！", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        click(offer.findViewById(R.id.tv_confirm));
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://www.pgyer.com/C9Pn", download.getDataString());

        // the next start of the app offers it too; "算了" leaves it
        MainActivity main = home(true);
        // The second home screen builds its own offer, which offer(offer) tells apart from the
        // first; cancelling closes it and starts nothing.
        await(() -> offer(offer) != null);
        Dialog again = offer(offer);
        click(again.findViewById(R.id.tv_cancel));
        assertFalse(again.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aBannerOpensItsAdvert() throws Exception {
        MainActivity main = home(false);
        // The banner's first child is its ViewPager; the wait needs all 3 adverts in the adapter
        // and at least two pages built, because the clicks use children 0 and 1.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && pager.getChildCount() > 1);
        // the first banner is a web page
        click(pager.getChildAt(0));
        AdvertisementActivity web = next(main, AdvertisementActivity.class);
        assertEquals("新学期报名季", text(web, R.id.tv_title));
        // The first advert loads a page under the backend's base URL; the second loads its HTML as
        // data, which must hold its text and the max-width style.
        assertEquals(Http.baseUrl + "view/article/7.jhtml",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // the second one shows its own HTML
        click(pager.getChildAt(1));
        AdvertisementActivity html = next(main, AdvertisementActivity.class);
        assertEquals("一对一名师辅导", text(html, R.id.tv_title));
        String page = shadowOf((WebView) html.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("按需预约，随时上课。") && page.contains("max-width:100%"));
    }

    @Test
    public void theCourseListFollowsTheFiltersAndThePulls() throws Exception {
        MainActivity main = home(false);
        RecyclerView rv = main.findViewById(R.id.rv);
        RefreshLayout refresh = main.findViewById(R.id.ref_layout);
        // Each name is shown as grade and title joined by two spaces; page 1 holds five courses
        // before any filter is chosen.
        awaitRows(rv, R.id.tv_name, "初一  初一数学思维提升班", "初二  初二物理实验课", "初一  初一数学基础巩固",
                "高一  高一英语阅读精讲", "初三  初三物理体验课");

        // the teacher's avatar opens the chat only for a bought course
        click(row(rv, 1).findViewById(R.id.iv_teacher));
        assertEquals("您暂未购买过此课程，点击头像不可直接进入私聊", awaitToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(row(rv, 0).findViewById(R.id.iv_teacher));
        assertEquals("teacher1", started(main, MessageActivity.class).getStringExtra("session_id"));

        click(main, R.id.ll_grade);
        // Grade wheel value 6 is the one the label check below expects to read as 初一, leaving two
        // courses.
        pick(6);
        awaitRows(rv, R.id.tv_name, "初一  初一数学思维提升班", "初一  初一数学基础巩固");
        assertEquals("初一", text(main, R.id.tv_grade));
        // pulling up finds no next page; a filter chosen after it still starts from page 1
        pull(refresh, -300);
        assertEquals(2, rv.getAdapter().getItemCount());
        click(main, R.id.ll_cost);
        pick(0);
        awaitRows(rv, R.id.tv_price, "99.00", "199.00");
        // pulling down reloads page 1 in place
        pull(refresh, 300);
        awaitRows(rv, R.id.tv_price, "99.00", "199.00");

        Calendar today = Calendar.getInstance();
        click(main, R.id.ll_session_time);
        // The year, month and day wheels get today's year minus 1900, Calendar's zero-based month
        // and the day minus 1, which the label check below ties to today's date in yyyy-MM-dd.
        pick(today.get(Calendar.YEAR) - 1900, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 1);
        awaitRows(rv, R.id.tv_name, "初一  初一数学思维提升班");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(main, R.id.tv_session_time));
        click(main, R.id.ll_subject);
        // Subject wheel value 5 reads as 物理 and leaves no course in the list.
        pick(5);
        await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("物理", text(main, R.id.tv_subject));
    }

    @Test
    public void searchTeachersAndKeepTheLastSevenKeywords() throws Exception {
        MainActivity main = home(false);
        click(main, R.id.et_search);
        SearchActivity search = next(main, SearchActivity.class);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_norecord).getVisibility());
        // A keyword of only spaces is refused with a toast and starts nothing, while " 物理 " with
        // spaces around it is searched.
        type(search, R.id.et_search, "  ");
        click(search, R.id.iv_search);
        assertEquals("查询关键词不能为空", awaitToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        type(search, R.id.et_search, " 物理 ");
        click(search, R.id.iv_search);
        SearchResultActivity result = next(search, SearchResultActivity.class);
        RecyclerView found = result.findViewById(R.id.rv);
        awaitRows(found, R.id.item_name, "陈晨");
        // The teacher's row joins the subject and the grades with a spaced dot.
        assertEquals("物理  ·  初二/初三", ((TextView) row(found, 0).findViewById(R.id.item_subject)).getText().toString());
        click(row(found, 0));
        assertEquals("3", next(result, TeacherActivity.class).getIntent().getStringExtra("id"));
        type(result, R.id.et_search, "化学");
        click(result, R.id.iv_search);
        // An unmatched keyword shows the empty view and hides the result block.
        await(() -> result.findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.ll_have).getVisibility());

        // eight keywords keep the newest seven; a repeated one moves to the front
        for (String keyword : new String[]{"k1", "k2", "k3", "k4", "k5", "k6", "k7", "k3"}) {
            type(search, R.id.et_search, keyword);
            click(search, R.id.iv_search);
            assertEquals(keyword, shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
        }
        RecyclerView history = search.findViewById(R.id.rv);
        awaitRows(history, R.id.tv_keyword, "k3", "k7", "k6", "k5", "k4", "k2", "k1");
        // Tapping row 3 (k5) searches it again and moves it to the front, shifting k3, k7 and k6
        // down by one.
        click(row(history, 3));
        assertEquals("k5", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
        awaitRows(history, R.id.tv_keyword, "k5", "k3", "k7", "k6", "k4", "k2", "k1");

        click(search, R.id.tv_clear);
        // Cancelling the clear dialog keeps all seven entries; only confirm empties the list and
        // shows the no-record text.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals(7, history.getAdapter().getItemCount());
        click(search, R.id.tv_clear);
        assertEquals("确定清除所有搜索历史？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_norecord).getVisibility());
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void aTeachersPageFollowsAndShowsItsTabsAndQr() throws Exception {
        loggedIn();
        TeacherActivity teacher = open(TeacherActivity.class, with("id", "1"));
        await(() -> text(teacher, R.id.tv_name).equals("王磊"));
        assertEquals("ID：T1001", text(teacher, R.id.tv_id));
        assertEquals("已关注", text(teacher, R.id.tv_atten));
        // Each tap on the follow row flips the label between followed and follow once the server
        // answers, so both states are awaited.
        click(teacher, R.id.ll_atten);
        await(() -> text(teacher, R.id.tv_atten).equals("关注"));
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.iv_atten).getVisibility());
        click(teacher, R.id.ll_atten);
        await(() -> text(teacher, R.id.tv_atten).equals("已关注"));

        await(() -> text(teacher, R.id.tv_city).equals("杭州市"));
        assertEquals("男", text(teacher, R.id.tv_sex));
        ViewPager pager = teacher.findViewById(R.id.vp);
        // A page is only built once selected: after setCurrentItem and an idle, views finds the
        // shown RecyclerView, and the first one in tree order is that page's list.
        pager.setCurrentItem(1);
        idleFor(0);
        RecyclerView courses = views(pager, RecyclerView.class, new ArrayList<>()).get(0);
        await(() -> courses.getAdapter().getItemCount() == 2);
        click(row(courses, 1));
        assertEquals("103", next(teacher, CourseDetailClassActivity.class).getIntent().getStringExtra("id"));
        pager.setCurrentItem(3);
        idleFor(0);
        RecyclerView reviews = views(pager, RecyclerView.class, new ArrayList<>()).get(0);
        await(() -> reviews.getAdapter().getItemCount() == 2);

        // The QR icon must open a QrDialog that is showing at once.
        click(teacher, R.id.iv_qrcode);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QrDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // An unknown teacher id gets a toast and leaves the name empty.
        TeacherActivity unknown = open(TeacherActivity.class, with("id", "99"));
        assertEquals("老师不存在", awaitToast());
        assertEquals("", text(unknown, R.id.tv_name));
    }

    /** A picture file holding this bitmap, as the album would give it. */
    private static Uri picture(Bitmap bitmap) throws Exception {
        // The PNG is written to a temp file in the app's cache dir, and its file Uri is returned
        // as the album's result data.
        File file = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedCodeOpensItsTeacherOrCourse() throws Exception {
        MainActivity main = home(false);
        for (String code : new String[]{"tea:2", "course:102"}) {
            click(main, R.id.iv_scan);
            await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(SecondActivity.class.getName(), scan.intent.getComponent().getClassName());
            SecondActivity scanner = Robolectric.buildActivity(SecondActivity.class, scan.intent).setup().get();
            // The scanner asks for a picture through a chooser as soon as it is set up.
            Intent chooser = shadowOf(scanner).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            if (code.startsWith("tea:")) {
                // an album picture without a code can be replaced
                Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
                blank.eraseColor(Color.WHITE);
                shadowOf(scanner).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture(blank)));
                assertEquals("未识别到二维码", awaitToast());
                assertFalse(scanner.isFinishing());
                click(scanner, R.id.tv_pick);
                chooser = shadowOf(scanner).getNextStartedActivityForResult().intent;
                shadowOf(scanner).receiveResult(chooser, Activity.RESULT_OK,
                        new Intent().setData(picture(EncodingHandler.createQRCode(code, 400))));
            } else {
                // the camera writes its photo where the scanner asked
                Intent camera = ((Intent[]) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
                Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                File file = new File(scanner.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
                try (OutputStream out = new FileOutputStream(file)) {
                    EncodingHandler.createQRCode(code, 800).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                shadowOf(scanner).receiveResult(chooser, Activity.RESULT_OK, null);
            }
            assertTrue(scanner.isFinishing());
            assertEquals(code, shadowOf(scanner).getResultIntent().getStringExtra("result_string"));
            // The scanner's result is handed back to the home screen, which opens the screen for
            // the prefix with the id after the colon; for example "course:102" opens
            // CourseDetailClassActivity with id 102.
            shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            Intent opened = started(main, code.startsWith("tea:") ? TeacherActivity.class : CourseDetailClassActivity.class);
            assertEquals(code.substring(code.indexOf(':') + 1), opened.getStringExtra("id"));
            shadowOf(main).getNextStartedActivityForResult(); // Robolectric logs that start here too
        }

        // giving up the picture closes the scanner with nothing
        click(main, R.id.iv_scan);
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        SecondActivity scanner = Robolectric.buildActivity(SecondActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // Cancelling the picture chooser must finish the scanner with RESULT_CANCELED and no code.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
    }

    @Test
    public void aClassCourseDetailCollectsConsultsAndEnrols() throws Exception {
        MainActivity main = home(false);
        RecyclerView rv = main.findViewById(R.id.rv);
        // Waits for all five courses so that row 1 is course 102, whose detail values follow.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        click(row(rv, 1));
        CourseDetailClassActivity detail = next(main, CourseDetailClassActivity.class);
        assertEquals("course", detail.getIntent().getStringExtra("from"));
        // The subject is awaited because the detail comes from the backend; the other fields are
        // filled from the same answer.
        await(() -> text(detail, R.id.tv_subject).equals("物理"));
        assertEquals("初二  初二物理实验课", text(detail, R.id.tv_sub_detail));
        assertEquals("报名人数  1/25", text(detail, R.id.tv_num));
        assertEquals("3节课", text(detail, R.id.tv_course));
        assertEquals("陈晨", text(detail, R.id.tv_teacher_name));
        assertEquals("150.00", text(detail, R.id.tv_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_enter_name).getVisibility());
        RecyclerView outline = detail.findViewById(R.id.rv);
        await(() -> outline.getAdapter().getItemCount() == 3);
        // The first outline row of a course that is not bought is refused with a toast asking to
        // buy it.
        click(row(outline, 0));
        assertEquals("请先购买课程", awaitToast());

        assertEquals("收藏成功", toastAfter(() -> click(detail, R.id.cb)));
        // the collection is the server's: a new visit shows it collected
        CourseDetailClassActivity again = open(CourseDetailClassActivity.class, with("id", "102"));
        await(() -> text(again, R.id.tv_subject).equals("物理"));
        assertEquals("取消收藏成功", toastAfter(() -> click(again, R.id.cb)));

        // Consulting opens a chat with teacher3, the teacher row opens teacher 3, and enrolling
        // starts the checkout for course 102.
        click(detail, R.id.tv_advisory);
        assertEquals("teacher3", started(detail, MessageActivity.class).getStringExtra("session_id"));
        click(detail, R.id.ll_teacher);
        assertEquals("3", next(detail, TeacherActivity.class).getIntent().getStringExtra("id"));
        click(detail, R.id.ll_enter_name);
        assertEquals("102", started(detail, CourseBuyActivity.class).getStringExtra("id"));

        // a bought course has no enrol bar and no consulting; an unknown one is refused
        CourseDetailClassActivity bought = open(CourseDetailClassActivity.class, with("id", "101"));
        await(() -> text(bought, R.id.tv_subject).equals("数学"));
        // Bought course 101 hides both the enrol bar and the consult button; an unknown id only
        // gets a toast.
        assertEquals(View.GONE, bought.findViewById(R.id.ll_enter_name).getVisibility());
        assertEquals(View.GONE, bought.findViewById(R.id.tv_advisory).getVisibility());
        assertEquals("课程不存在", toastAfter(() -> open(CourseDetailClassActivity.class, with("id", "999"))));
    }

    /** The toast that the action leads to (the answer may come back while a screen opens). */
    private static String toastAfter(Runnable action) {
        // Clearing the toasts first means an older toast cannot be taken for the one the action
        // leads to.
        ShadowToast.reset();
        action.run();
        return awaitToast();
    }

    @Test
    public void signingInThroughTheShareCountsOnceADay() throws Exception {
        MainActivity main = home(false);
        click(main, R.id.iv_sign);
        ActivityController<SignActivity> controller = nextController(main, SignActivity.class);
        SignActivity sign = controller.get();
        // The first read of the sign-in count shows 2.
        await(() -> text(sign, R.id.tv_num).equals("2"));
        assertTrue(text(sign, R.id.tv_content).contains("每天分享签到一次"));
        for (int time = 0; time < 2; time++) {
            // lastShared is cleared each round, so the URL check proves that this tap shared
            // again.
            OnekeyShare.lastShared = null;
            click(sign, R.id.tv_right);
            assertEquals("http://app.example/share.html", OnekeyShare.lastShared.getUrl());
            // Polls the API until the server reports 3 sign-ins; the second round expects 3 again,
            // since a sign-in counts only once a day.
            await(() -> Api.COURSEAPI.SignIn(Http.sessionId).execute().body().object.getSignInCount().equals("3"));
            // back from the share sheet, the screen reads the count again
            controller.pause().resume();
            await(() -> text(sign, R.id.tv_num).equals("3"));
        }
    }

    @Test
    public void activitiesOpenTheirArticles() throws Exception {
        MainActivity main = home(false);
        click(main, R.id.iv_activity);
        ActionActivity list = next(main, ActionActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Waits for the three activities before tapping row 1, whose article follows.
        await(() -> rv.getAdapter().getItemCount() == 3);
        click(row(rv, 1));
        ActionDetailActivity detail = next(list, ActionDetailActivity.class);
        await(() -> text(detail, R.id.tv_title2).equals("暑期数学思维训练营"));
        // The article's date is expected to be ten days before today, matching what the server
        // returns.
        assertEquals(java.time.LocalDate.now().minusDays(10).toString(), text(detail, R.id.tv_data));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data
                .contains("七天思维训练"));
        // An unknown article id gets a toast.
        assertEquals("文章不存在", toastAfter(() -> open(ActionDetailActivity.class, with("id", "404"))));
    }

    @Test
    public void inviteFriendsWithTheCode() throws Exception {
        MainActivity main = home(false);
        click(main, R.id.iv_invite);
        InviteShareActivity invite = next(main, InviteShareActivity.class);
        // The invite code and the number of friends already invited come from the server.
        await(() -> text(invite, R.id.tv_code).equals("TTX001"));
        assertTrue(text(invite, R.id.tv_content).contains("您已成功邀请 1 位好友"));
        click(invite, R.id.tv_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InviteShareDialog);
        // The student option shares a register link that carries type=1 and the code; the teacher
        // option shares one without type, with its own text.
        click(dialog.findViewById(R.id.tv_student));
        assertEquals("http://teacher.app.example/share-register.html?type=1&invitationCode=TTX001",
                OnekeyShare.lastShared.getUrl());
        click(dialog.findViewById(R.id.tv_teacher));
        assertEquals("邀请老师", OnekeyShare.lastShared.getText());
        assertEquals("http://teacher.app.example/share-register.html?invitationCode=TTX001",
                OnekeyShare.lastShared.getUrl());
        // Sharing leaves the dialog open; only the close button dismisses it.
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_close));
        assertFalse(dialog.isShowing());
    }
}
