/*
 * Drives the student's live-class flows end to end against the test backend: entering a lecture's
 * chat room, exchanging room texts, answering teacher commands, sending a picture in a one-to-one
 * lesson, and watching a replay. Every test calls logIn first, because room entry and custom
 * notifications depend on the IM login it performs. NimCloud holds the shared state the assertions
 * read: rooms registered with setUpRoom, the notifications the student sent, and the online
 * status. teacher injects a JSON custom notification into the open room, and sent reads the
 * student's replies back as "session:command" strings, so a test sees a command go in and the
 * reply come out.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.melbelia.ttx_student.BackendTest;
import cn.melbelia.ttx_student.Dto.GZDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.auth.LoginActivity;
import cn.melbelia.ttx_student.ui.course.CourseDetailClassActivity;

import com.netease.nim.demo.chatroom.activity.BackChatRoomActivity;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attend a live class, watch a replay (and the kick-out there). */
public class LiveClassJobsTest extends BackendTest {

    /** Lecture 1003 of class course 101 (bought by the demo student) is live all day today. */
    private static final String ROOM = "81003";

    /** Logs the demo student in on the login screen, which logs into the IM cloud too. */
    private static void logIn() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        next(login, MainActivity.class);
    }

    /**
     * Returns the item view at an adapter position in the activity's R.id.rv list. The list is
     * measured and laid out by hand at 1080×8000 px so that a view holder exists for every row up
     * to position; without that layout pass findViewHolderForAdapterPosition returns null and the
     * caller's click would fail.
     */
    private static View row(Activity a, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv);
        // The adapter must hold more than position items, e.g. position 2 needs at least three
        // lectures loaded.
        await(() -> rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the detail of course 101 and taps the lecture row at the given position, expecting the
     * live room next; the 200 ms idle lets the room settle before the caller checks isFinishing.
     */
    private static ChatRoomActivity enterFromMyCourse(int lecture) {
        MyCourseDetailActivity detail = open(MyCourseDetailActivity.class, new Intent().putExtra("id", "101"));
        click(row(detail, lecture));
        ChatRoomActivity room = next(detail, ChatRoomActivity.class);
        idleFor(200);
        return room;
    }

    private static void confirm() {
        // Works only while the most recent dialog is one that has a tv_confirm view.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleFor(200);
    }

    /** The custom notifications the student sent: "to:command". */
    private static List<String> sent() {
        // Each entry joins the session id and the integer "command" of the JSON content, e.g. a
        // notification to teacher1 with {"command":1} gives "teacher1:1"; the order is the order
        // in NimCloud's list.
        List<String> out = new ArrayList<>();
        for (CustomNotification n : NimCloud.getSentNotifications()) {
            out.add(n.getSessionId() + ":" + JSON.parseObject(n.getContent()).getIntValue("command"));
        }
        return out;
    }

    private static void teacher(String from, String room, int command) {
        // The JSON is built by concatenation, e.g. teacher("teacher1", "81003", 3) delivers
        // {"roomid":"81003","command":3,"style":1}; room is inserted unescaped, so it must be
        // plain digits.
        NimCloud.deliverCustomNotification(from, "{\"roomid\":\"" + room + "\",\"command\":" + command + ",\"style\":1}");
        idleFor(200);
    }

    private static void awaitToast(String text) {
        // Only the newest toast counts, so an older toast with the same text does not end the
        // wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int messages(Activity room) {
        return ((RecyclerView) room.findViewById(R.id.rv_message)).getAdapter().getItemCount();
    }

    @Test
    public void attendALiveClass() {
        logIn();
        // ROOM is registered with teacher1 as its teacher, so commands from teacher1 about ROOM
        // are heeded; position 2 is the third lecture, the live one.
        NimCloud.setUpRoom(ROOM, "teacher1", null);
        ChatRoomActivity room = enterFromMyCourse(2);
        assertFalse(room.isFinishing());

        // An empty input only shows a toast; the count of two at the end shows it added no
        // message.
        click(room, R.id.tv_send);
        assertEquals("输入不能为空哦", ShadowToast.getTextOfLatestToast());
        type(room, R.id.et_message, "老师好");
        click(room, R.id.tv_send);
        awaitToast("发送成功");
        NimCloud.deliverRoomText(ROOM, "teacher1", "同学们好");
        idleFor(200);
        // Two messages: the student's own and the teacher's.
        assertEquals(2, messages(room));

        // asks for the mic; the teacher lets the student speak, then takes the mic back
        click(room, R.id.close_apply_btn);
        assertEquals("是否申请连麦？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        confirm();
        // Confirming the mic request sends command 1 to the teacher.
        assertEquals(Arrays.asList("teacher1:1"), sent());
        teacher("teacher1", ROOM, 3);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        // Command 3 produced the toast; command 4 makes the student answer with command 2,
        // appended after the 1.
        teacher("teacher1", ROOM, 4);
        assertEquals(Arrays.asList("teacher1:1", "teacher1:2"), sent());

        // full screen, a word from its own input, and back
        click(room, R.id.iv_full);
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_full).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        type(room, R.id.ed_full, "明白了");
        click(room, R.id.send);
        idleFor(200);
        // The full-screen input adds the third message to the same list.
        assertEquals(3, messages(room));
        room.onBackPressed();
        assertEquals(View.GONE, room.findViewById(R.id.ll_full).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());

        // the teacher ends the class
        teacher("teacher1", ROOM, 6);
        assertEquals("老师已结束课程", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        await(room::isFinishing);
        // Acknowledging the end dialog sends command 6 back, the third notification overall.
        assertEquals("teacher1:6", sent().get(2));
        // Delivery into the room now fails, which shows the student has left it.
        assertFalse(NimCloud.deliverRoomText(ROOM, "teacher1", "还在吗"));
    }

    @Test
    public void aRoomNobodySetUpOpensButTakesNoTeacherCommands() {
        logIn();
        // No setUpRoom here, and the room is entered from the public course detail rather than My
        // Courses.
        CourseDetailClassActivity course = open(CourseDetailClassActivity.class, new Intent().putExtra("id", "101"));
        click(row(course, 2));
        ChatRoomActivity room = next(course, ChatRoomActivity.class);
        idleFor(200);
        assertFalse(room.isFinishing());
        type(room, R.id.et_message, "有人吗");
        click(room, R.id.tv_send);
        awaitToast("发送成功");
        // The room has no registered teacher, so command 6 opens no end dialog.
        teacher("teacher1", ROOM, 6);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // leaving by the back arrow
        click(room, R.id.back_arrow);
        confirm();
        assertTrue(room.isFinishing());
        // the room closed by the system within 5 s of going full screen: the controls' pending hide goes with it
        ActivityController<ChatRoomActivity> closed = Robolectric.buildActivity(ChatRoomActivity.class, room.getIntent()).setup();
        idleFor(200);
        click(closed.get(), R.id.iv_full);
        closed.pause().stop().destroy();
        idleFor(5000);

        // logged in elsewhere meanwhile: the room refuses the student
        NimCloud.deliverOnlineStatus(StatusCode.KICKOUT);
        room = enterFromMyCourse(2);
        assertEquals("进入聊天室失败, code:403", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
    }

    @Test
    public void aOneToOneLessonSendsThePictureTheTeacherAllows() throws Exception {
        logIn();
        // The slot id is "203", today as eight digits, then "0000"; the lesson's room id is that
        // slot with "9" in front.
        String slot = "203" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "0000";
        NimCloud.setUpRoom("9" + slot, "teacher3", null);
        MyOneToOneDetailActivity lesson = open(MyOneToOneDetailActivity.class, new Intent().putExtra("id", slot));
        // tv_status is only tapped once it is visible, after the lesson has loaded.
        await(() -> lesson.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
        click(lesson, R.id.tv_status);
        ChatRoomActivity room = next(lesson, ChatRoomActivity.class);
        idleFor(200);
        View photo = room.findViewById(R.id.iv_photo);
        assertEquals(View.VISIBLE, photo.getVisibility());

        // only the room's teacher, about this room, is heeded; an unasked mic offer is declined
        teacher("teacher3", "81003", 8);
        teacher("teacher1", "9" + slot, 8);
        assertEquals(View.VISIBLE, photo.getVisibility());
        teacher("teacher3", "9" + slot, 8);
        assertEquals(View.GONE, photo.getVisibility());
        teacher("teacher3", "9" + slot, 7);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // Command 3 arrives without a mic request, and the student answers with command 5.
        teacher("teacher3", "9" + slot, 3);
        assertEquals(Arrays.asList("teacher3:5"), sent());

        click(photo);
        // The album choice starts an activity for result; the test answers it with an 8×8 PNG
        // written to the room's cache directory.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        File picture = new File(room.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        await(() -> sent().size() == 2);
        assertEquals("teacher3:9", sent().get(1));
        // The picture goes out as command 9 with a "url" field; fetching that URL and comparing
        // bytes with the file shows the upload is intact.
        String url = JSON.parseObject(NimCloud.getSentNotifications().get(1).getContent()).getString("url");
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served);

        // the lesson left while a picture is still uploading: the picture still goes to the teacher
        ActivityController<ChatRoomActivity> left = Robolectric.buildActivity(ChatRoomActivity.class, room.getIntent()).setup();
        idleFor(200);
        click(left.get().findViewById(R.id.iv_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        shadowOf(left.get()).receiveResult(shadowOf(left.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        left.pause().stop().destroy();
        await(() -> sent().size() == 3);
        assertEquals("teacher3:9", sent().get(2));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void replayALectureWithItsWhiteboard() throws Exception {
        logIn();
        MyCourseDetailActivity detail = open(MyCourseDetailActivity.class, new Intent().putExtra("id", "101"));
        // Row 0 is an ended lecture, so it opens the replay screen rather than the live room.
        click(row(detail, 0));
        BackChatRoomActivity replay = next(detail, BackChatRoomActivity.class);
        // the board draws the lecture's four points once the video plays, the second stroke 1.5 s in
        Object board = replay.findViewById(R.id.doodle_view);
        // The doodle view's private mData list is read by reflection and watched as strokes are
        // added.
        Field points = board.getClass().getDeclaredField("mData");
        points.setAccessible(true);
        List<GZDto> drawn = (List<GZDto>) points.get(board);
        await(() -> drawn.size() == 4);
        assertEquals(1, drawn.get(0).getAction());
        assertEquals(0, drawn.get(1).getAction());

        // logged in on another device while watching
        NimCloud.deliverOnlineStatus(StatusCode.KICKOUT);
        idleFor(200);
        assertEquals("您的账号在其他设备登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(replay.isFinishing());
        assertTrue(detail.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Hawk.get defaults to true, so this passes only when the flag was stored as false, not
        // when the key is missing.
        assertFalse(Hawk.get("hawk_has_login", true));
        assertNull(NimCloud.getAccount());
    }
}
