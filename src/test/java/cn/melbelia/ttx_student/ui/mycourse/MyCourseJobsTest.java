/*
 * Checks the student's bought-course screens against the test backend: the My Courses tab with its
 * status tabs and pull-to-refresh, a class course's lectures, teacher, class chat and share, a
 * one-to-one lesson both live and ended, and the evaluation round trip. Each test logs in with
 * loggedIn, then opens screens with open or a Robolectric controller when it must pause and resume
 * them later. Results are read back through helpers: awaitRows and rowTexts read list rows,
 * started consumes the next launched intent and checks its class, stars counts lit star icons, and
 * shared reads the last share URL. Some steps call Api directly to change backend state before a
 * screen refreshes. The h1600dp qualifier gives a tall screen, so every row the tests expect can
 * be laid out as a child of its list.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.netease.nim.demo.chatroom.activity.BackChatRoomActivity;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.netease.nim.uikit.business.session.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.melbelia.ttx_student.BackendTest;
import cn.melbelia.ttx_student.Dto.MyCourse;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.course.TeacherActivity;
import cn.melbelia.ttx_student.ui.mine.ClassDetailActivity;
import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses, a bought class course, a bought one-to-one lesson, evaluations. */
@Config(qualifiers = "h1600dp")
public class MyCourseJobsTest extends BackendTest {

    @Test
    public void myCoursesByStatusWithPullToRefresh() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rb_mycourse);
        // The fragment is added by tag and its view is created later, so both must exist before
        // rows are read.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("myCourseFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("myCourseFragment").getView() != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("myCourseFragment").getView();
        RecyclerView rv = tab.findViewById(R.id.rv);
        RefreshLayout refresh = tab.findViewById(R.id.ref_layout);
        // Rows read as "name status" in backend order, live and ended courses mixed.
        awaitRows(rv, "初中物理答疑一对一 进行中", "初中数学一对一 已结束", "初一数学思维提升班 进行中", "初一数学基础巩固 已结束");
        // the demo student has nothing not started yet: the empty panel
        click(tab.findViewById(R.id.tv02));
        await(() -> tab.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
        // a course bought meanwhile comes in with a pull down, on the tab shown
        String sn = Api.COURSEAPI.payClassCourse("105").execute().body().object.getSn();
        assertEquals("1", Api.COURSEAPI.coursePay2("3", sn, "").execute().body().code);
        // Pulling down on the refresh layout's parent reloads the shown tab, and the new course
        // appears there.
        pull((View) refresh.getParent(), 600);
        awaitRows(rv, "初三物理体验课 未开始");
        assertEquals(View.GONE, tab.findViewById(R.id.ll_empty).getVisibility());
        // a pull up brings the next (empty) page: the list stays
        pull((View) refresh.getParent(), -600);
        await(() -> !refresh.isRefreshing());
        awaitRows(rv, "初三物理体验课 未开始");
        // a tab shows its own courses from the first page on
        click(tab.findViewById(R.id.tv04));
        awaitRows(rv, "初中数学一对一 已结束", "初一数学基础巩固 已结束");
        click(rv.getChildAt(0));
        Intent one = started(main, MyOneToOneDetailActivity.class);
        // A one-to-one row opens the lesson detail with an id starting "201"; a class row opens
        // the class course detail.
        assertTrue(one.getStringExtra("id").startsWith("201"));
        click(rv.getChildAt(1));
        assertEquals("103", started(main, MyCourseDetailActivity.class).getStringExtra("id"));
        // the teacher's avatar opens the chat with the teacher
        click(rv.getChildAt(1).findViewById(R.id.iv_teacher));
        assertEquals("teacher1", started(main, MessageActivity.class).getStringExtra("session_id"));
    }

    @Test
    public void aBoughtClassCourseItsLecturesTeacherClassChatAndShare() throws Exception {
        loggedIn();
        MyCourseDetailActivity detail = open(MyCourseDetailActivity.class, new Intent().putExtra("id", "101"));
        // The class label and value are separated by two spaces, as the screen shows them.
        await(() -> "班级:  数学思维一班".equals(text(detail, R.id.tv_class)));
        assertEquals("初一  初一数学思维提升班", text(detail, R.id.tv_sub_detail));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_evaluate).getVisibility());
        RecyclerView lectures = detail.findViewById(R.id.rv);
        // The rows give each lecture's state: two ended, one live, two not started.
        awaitRows(lectures, R.id.tv_state, "回放", "回放", "上课中", "未开始", "未开始");
        // the live lecture opens the live class in its room
        click(lectures.getChildAt(2));
        Intent live = started(detail, ChatRoomActivity.class);
        assertEquals("81003", live.getStringExtra(ChatRoomActivity.EXTRA_ROOM_ID));
        // The live lecture passes room 81003 and a pull URL ending in that room.
        assertTrue(live.getStringExtra("pullUrl").endsWith("/live/81003"));
        // a lecture not started yet does nothing
        click(lectures.getChildAt(3));
        idleFor(500);
        // A not-started lecture starts nothing, even after 500 ms.
        assertNull(shadowOf(detail).getNextStartedActivity());
        // an ended one opens its replay with the whiteboard strokes
        click(lectures.getChildAt(0));
        Intent replay = started(detail, BackChatRoomActivity.class);
        assertTrue(replay.getStringExtra("url").endsWith("/files/replay-1001.mp4"));
        // The replay intent carries the video URL and the whiteboard data, which includes the
        // coordinates "0.20,0.30".
        assertTrue(replay.getStringExtra("rtsData").contains("0.20,0.30"));

        click(detail, R.id.ll_teacher);
        assertEquals("1", started(detail, TeacherActivity.class).getStringExtra("id"));
        // the class chat, whose "more" button opens the class
        click(detail, R.id.ll_class);
        MessageActivity chat = next(detail, MessageActivity.class);
        assertEquals("team101", chat.getIntent().getStringExtra("session_id"));
        // The first ImageView in the chat window is its "more" button, which opens the class with
        // its id and name.
        click(firstImage(chat.getWindow().getDecorView()));
        Intent cls = started(chat, ClassDetailActivity.class);
        assertEquals("101", cls.getStringExtra("id"));
        assertEquals("初一数学思维提升班", cls.getStringExtra("classname"));

        click(detail, R.id.tv_right);
        // The share URL ends with the course id.
        assertTrue(shared().endsWith("share-details.html?courseId=101"));
    }

    @Test
    public void aBoughtOneToOneLessonLiveAndEnded() throws Exception {
        loggedIn();
        // One request with a page size of 999 fetches the whole list; entry 0 is the live lesson
        // and entry 1 the ended one, in the backend's order.
        List<MyCourse> mine = Api.MYCOURSEAPI.myCourseList("1", "999", "").execute().body().object;
        MyOneToOneDetailActivity live = open(MyOneToOneDetailActivity.class, new Intent().putExtra("id", mine.get(0).getId()));
        await(() -> "上课中".equals(text(live, R.id.tv_status)));
        assertEquals("初二/初三  初中物理答疑一对一", text(live, R.id.tv_sub_detail));
        assertTrue(text(live, R.id.tv_time).endsWith("  00:00-23:59"));
        assertEquals(View.GONE, live.findViewById(R.id.btn_evaluate).getVisibility());
        click(live, R.id.tv_status);
        Intent room = started(live, ChatRoomActivity.class);
        assertEquals("9" + mine.get(0).getId(), room.getStringExtra(ChatRoomActivity.EXTRA_ROOM_ID));
        // The room id is the lesson id with "9" in front, and the room is opened with type 2.
        assertEquals(2, room.getIntExtra("type", 0));

        // The ended lesson is built through a controller so that it can be paused and resumed
        // after the evaluation.
        ActivityController<MyOneToOneDetailActivity> ended = Robolectric.buildActivity(MyOneToOneDetailActivity.class,
                new Intent().putExtra("id", mine.get(1).getId())).setup();
        MyOneToOneDetailActivity done = ended.get();
        await(() -> "已结束".equals(text(done, R.id.tv_status)));
        click(done, R.id.tv_status);
        idleFor(500);
        assertNull(shadowOf(done).getNextStartedActivity());
        click(done, R.id.ll_teacher);
        assertEquals("1", started(done, TeacherActivity.class).getStringExtra("id"));
        click(done, R.id.tv_right);
        // A one-to-one share URL adds "&type=1" to the course id.
        assertTrue(shared().endsWith("share-details.html?courseId=201&type=1"));
        // the ended lesson is evaluated, and then shows its evaluation
        assertEquals("去评价", text(done, R.id.btn_evaluate));
        click(done, R.id.btn_evaluate);
        EvaluateActivity evaluate = next(done, EvaluateActivity.class);
        // The evaluation screen receives the kind of course in the "tyle" extra.
        assertEquals("one", evaluate.getIntent().getStringExtra("tyle"));
        click(evaluate, R.id.iv5);
        type(evaluate, R.id.et, "口语进步很大");
        click(evaluate, R.id.tv_commit);
        await(evaluate::isFinishing);
        // Pausing and resuming makes the detail load again, and the button then reads as a view of
        // the evaluation.
        ended.pause().resume();
        await(() -> "查看评价".equals(text(done, R.id.btn_evaluate)));
        click(done, R.id.btn_evaluate);
        CheckEvaluateActivity check = next(done, CheckEvaluateActivity.class);
        await(() -> "口语进步很大".equals(text(check, R.id.tv)));
        assertEquals(5, stars(check));
    }

    @Test
    public void evaluateAnEndedClassCourseThenReadTheEvaluation() throws Exception {
        loggedIn();
        ActivityController<MyCourseDetailActivity> controller = Robolectric.buildActivity(MyCourseDetailActivity.class,
                new Intent().putExtra("id", "103")).setup();
        MyCourseDetailActivity detail = controller.get();
        await(() -> "去评价".equals(text(detail, R.id.btn_evaluate)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_evaluate).getVisibility());
        // an ended lecture without a video has no replay
        RecyclerView lectures = detail.findViewById(R.id.rv);
        // All three lectures are ended, but row 1 has no video.
        awaitRows(lectures, R.id.tv_state, "回放", "回放", "回放");
        click(lectures.getChildAt(1));
        assertEquals("没有回放", awaitToast());

        click(detail, R.id.btn_evaluate);
        EvaluateActivity evaluate = next(detail, EvaluateActivity.class);
        assertEquals("class", evaluate.getIntent().getStringExtra("tyle"));
        type(evaluate, R.id.et, "讲得很清楚");
        click(evaluate, R.id.tv_commit);
        // Submitting without a star rating is refused with a toast.
        assertEquals("请先评价星级，再提交", ShadowToast.getTextOfLatestToast());
        click(evaluate, R.id.iv5);
        // Tapping the fifth star and then the third leaves three lit, as checked when the
        // evaluation is read back.
        click(evaluate, R.id.iv3);
        // Text of spaces only is refused, and the screen stays open.
        type(evaluate, R.id.et, "   ");
        click(evaluate, R.id.tv_commit);
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(evaluate.isFinishing());
        // The text ends in an emoji (a surrogate pair) and is accepted; when read back it is
        // compared without the emoji.
        type(evaluate, R.id.et, "讲得很清楚\uD83D\uDE00");
        click(evaluate, R.id.tv_commit);
        await(evaluate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        await(() -> "查看评价".equals(text(detail, R.id.btn_evaluate)));
        click(detail, R.id.btn_evaluate);
        CheckEvaluateActivity check = next(detail, CheckEvaluateActivity.class);
        await(() -> "讲得很清楚".equals(text(check, R.id.tv)));
        assertEquals(3, stars(check));
        assertEquals(View.GONE, check.findViewById(R.id.tv_reply).getVisibility());

        // another student's evaluation of it, which the teacher has answered
        Http.sessionId = Api.AUTHAPI.login("13800000002", "123456").execute().body().object.getSessionId();
        CheckEvaluateActivity answered = open(CheckEvaluateActivity.class, new Intent().putExtra("id", "103").putExtra("tyle", "class"));
        await(() -> "老师回复： 谢谢认可，继续加油！".equals(text(answered, R.id.tv_reply)));
        assertEquals(5, stars(answered));
    }

    // ------------------------------------------------------------------ helpers

    private static String text(Activity a, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of a course list as "name status" (a class row's tv_status, a one-to-one row's tv_state). */
    private static void awaitRows(RecyclerView rv, String... rows) {
        // Id 0 makes rowTexts build each row as "name status".
        await(() -> rowTexts(rv, 0).equals(Arrays.asList(rows)));
    }

    private static void awaitRows(RecyclerView rv, int id, String... rows) {
        // With an id, each row contributes only that TextView's text, e.g. a lecture's tv_state.
        await(() -> rowTexts(rv, id).equals(Arrays.asList(rows)));
    }

    /**
     * Returns an empty list while the list is hidden or waiting for layout, so a waiting caller
     * retries rather than reading stale children. Only rows currently attached as children are
     * read. For id 0 the name is cut after its first double space, e.g. "初一  初一数学思维提升班" becomes
     * "初一数学思维提升班"; a name with no double space loses its first character, because indexOf gives
     * -1.
     */
    private static List<String> rowTexts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE || rv.isLayoutRequested()) return out;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (id != 0) {
                out.add(((TextView) row.findViewById(id)).getText().toString());
                continue;
            }
            String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            // Class rows carry tv_status and one-to-one rows carry tv_state, so whichever exists
            // is used.
            TextView status = row.findViewById(R.id.tv_status) != null ? row.findViewById(R.id.tv_status) : row.findViewById(R.id.tv_state);
            out.add(name.substring(name.indexOf("  ") + 2) + " " + status.getText());
        }
        return out;
    }

    /** A finger pulling down (dy > 0) or up (dy < 0) over the view. */
    private static void pull(View view, float dy) {
        // Pending work on the main looper is run first, so the gesture hits a laid-out view.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A pull down starts near the top and a pull up near the bottom: dy = 600 moves 20 → 220 →
        // 620, and dy = -600 moves 700 → 500 → 100, with events 10 ms apart.
        float y = dy > 0 ? 20 : 700;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + dy / 3, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    private static Intent started(Activity from, Class<?> cls) {
        // Waits without consuming, then takes the intent, so the next call sees the activity
        // started after this one.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String shared() {
        // Nothing shared gives an empty string, so a caller's endsWith check fails instead of
        // throwing.
        return OnekeyShare.lastShared == null ? "" : OnekeyShare.lastShared.getUrl();
    }

    /** How many of iv1..iv5 show the lit star. */
    private static int stars(Activity a) {
        int lit = 0;
        for (int id : new int[]{R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5}) {
            ImageView star = a.findViewById(id);
            // A star counts as lit when its drawable was created from ic_star_y.
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.ic_star_y) lit++;
        }
        return lit;
    }

    /**
     * Depth-first search in child order that returns the view itself if it is an ImageView, or
     * null when the tree has none.
     */
    private static View firstImage(View v) {
        if (v instanceof ImageView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstImage(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
