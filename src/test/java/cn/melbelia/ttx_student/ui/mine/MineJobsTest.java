/*
 * Drives the screens reached from the mine tab in Robolectric against the backend that BackendTest
 * runs, and checks what each screen shows and what it saves, reading the backend's answers through
 * the same Api calls. Helpers collect TextViews from view trees, lay out RecyclerViews so their
 * rows exist, capture toasts, set picker wheels and fetch URLs with OkHttp. Each test uses these
 * helpers. All tests but one call loggedIn() first, because profile() and the other Api calls send
 * Http.sessionId. A test opens a screen with open, follows the activity it starts with next, and
 * drives clicks, typing and activity results by hand.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.library.http.Http;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.melbelia.ttx_student.BackendTest;
import cn.melbelia.ttx_student.Dto.RemindDto;
import cn.melbelia.ttx_student.Dto.UserProfileDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.MainActivity;
import cn.melbelia.ttx_student.ui.auth.ProcotolUser;
import cn.melbelia.ttx_student.ui.course.CourseDetailClassActivity;
import cn.melbelia.ttx_student.ui.course.TeacherActivity;
import cn.melbelia.ttx_student.ui.onetoone.CourseDetailOneActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: profile, edit it, wallet, coupons, classes, collects,
 *  friends, messages, settings and help, reminders, the web pages. */
public class MineJobsTest extends BackendTest {

    // ---------------------------------------------------------------- helpers

    private static <T extends View> List<T> find(View v, Class<T> cls, List<T> out) {
        // Walks the tree depth first and checks v before its children, so matches come out in
        // layout order. The same out list is filled at every level and returned, so callers pass a
        // fresh ArrayList.
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) {
            // Only ViewGroups are descended into; any other view ends its branch.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), cls, out);
        }
        return out;
    }

    /** The texts of the visible TextViews under v, joined by "|". */
    private static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : find(v, TextView.class, new ArrayList<>())) {
            // isShown() is false for a view whose root has no parent, so views not attached to a
            // window are kept whatever their visibility. Attached views count only when they and
            // their ancestors are visible. Every text gets a trailing '|', so two texts give
            // "a|b|", and no text gives "".
            if (t.isShown() || !t.isAttachedToWindow()) sb.append(t.getText()).append('|');
        }
        return sb.toString();
    }

    private static String text(Activity a, int id) {
        // Casts without a check: an id that is not a TextView throws ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row at pos of the screen's list, once the list has laid it out. */
    private static View row(Activity a, int pos) {
        // Every list screen used here keeps its RecyclerView under R.id.rv.
        return row((RecyclerView) a.findViewById(R.id.rv), pos);
    }

    private static View row(RecyclerView rv, int pos) {
        // Waits until the adapter holds more than pos items. pos 0 needs at least one item, and
        // pos 2 needs three.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        // A fixed 1080 by 4000 pixel frame lets the layout manager create views for the rows that
        // fit in it. A row placed below that height gets no view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // findViewByPosition returns null for a position the layout did not create.
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    private static UserProfileDto profile() throws Exception {
        // Runs the profile request synchronously on the test thread and unwraps the object from
        // the response envelope. It needs the session set by loggedIn().
        return Api.MINEAPI.profile(Http.sessionId).execute().body().object;
    }

    /** Clears the toasts, runs the action, and returns the toast it brings. */
    private static String toastOf(Runnable action) {
        // Resetting first keeps a toast from an earlier step from being taken as this action's
        // toast.
        ShadowToast.reset();
        action.run();
        return awaitToast();
    }

    /** Picks these wheel values in the latest picker and submits them. */
    private static void pick(int... values) {
        // The latest dialog must be the picker that the click just before this call opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheels come in view-tree order, and values[i] goes to wheel i. pick(2, 2) therefore sets
        // both the first and the second wheel of the city picker.
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < values.length; i++) {
            // as a user's scroll does, the change reaches the wheel's listener
            int old = wheels.get(i).getValue();
            // old is read before setValue so that the listener gets both the previous and the new
            // value.
            wheels.get(i).setValue(values[i]);
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), old, values[i]);
        }
        for (TextView t : find(picker.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            // Clicks every TextView whose text equals the done string; that click submits the
            // picked values.
            if (t.getText().toString().equals(picker.getContext().getString(R.string.done))) click(t);
        }
    }

    private static File png() throws Exception {
        // A 4 by 4 ARGB bitmap is written as PNG, and PNG ignores the quality argument of 100. Its
        // bytes are later compared with the file the backend serves.
        File file = File.createTempFile("avatar", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static byte[] get(String url) throws Exception {
        // try-with-resources closes the response after its body has been read into bytes.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The url is the assertion message, so a failed fetch names the address.
            assertEquals(url, 200, r.code());
            return r.body().bytes();
        }
    }

    @Test
    public void mineTabShowsTheProfileIdAndBadges() throws Exception {
        // Two texts from the same sender are delivered before the main screen opens, so the unread
        // badge must read "2".
        loggedIn();
        NimCloud.deliverText("teacher1", "明天上课");
        NimCloud.deliverText("teacher1", "记得预习");
        MainActivity main = open(MainActivity.class, new Intent());
        // while the profile cannot load, a tap on it opens nothing
        settle();
        server.stop();
        click(main, R.id.rb_mine);
        settle();
        assertTrue(ShadowToast.showedToast("网络错误"));
        // With no profile loaded, the tap toasts a failure and starts no activity.
        click(main, R.id.ll_user_data);
        assertTrue(ShadowToast.showedToast("获取信息失败"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // After the restart, switching to the course tab and back to mine makes the tab load the
        // profile again.
        restartBackend();
        click(main, R.id.rb_course);
        click(main, R.id.rb_mine);
        await(() -> "小明".equals(text(main, R.id.tv_name)));
        assertEquals("ID：0000000001", text(main, R.id.tv_id));
        // The message count is compared with the backend's own number rather than a fixed one.
        assertEquals(String.valueOf(profile().getMessageNum()), text(main, R.id.tv_massege));
        assertTrue(main.findViewById(R.id.tv_massege).isShown());
        assertEquals("2", text(main, R.id.tv_massage_unread));
        click(main, R.id.ll_user_data);
        UserDataActivity data = next(main, UserDataActivity.class);
        await(() -> "初一".equals(text(data, R.id.tv_grade)));
        assertEquals("13岁", text(data, R.id.tv_age));
        assertEquals("杭州市", text(data, R.id.tv_city));
        // The wallet receives the balance shown by the tab, 500.00.
        click(main, R.id.ll_wallet);
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        assertEquals("500.00", text(wallet, R.id.tv_money));
    }

    /**
     * Opens the edit screen with the live profile in the "userdata" extra. It waits for the school
     * row so that callers start from a filled screen.
     */
    private static UserDataActivity userData() throws Exception {
        loggedIn();
        Intent intent = new Intent().putExtra("userdata", profile());
        UserDataActivity data = open(UserDataActivity.class, intent);
        await(() -> "实验中学".equals(text(data, R.id.tv_school)));
        return data;
    }

    /** Edits the text through ChangeActivity as the row opens it, and hands the result back. */
    private static void change(UserDataActivity data, int row, String title, String value) {
        click(data, row);
        // The request is peeked, not taken. It stays available to next, and receiveResult needs
        // the same intent to match the result to its request.
        Intent request = shadowOf(data).peekNextStartedActivity();
        ChangeActivity change = next(data, ChangeActivity.class);
        assertEquals(title, text(change, R.id.tv_title));
        type(change, R.id.et_nickname, value);
        click(change, R.id.tv_right);
        // tv_right only sets the result and finishes. The result is handed back to the edit screen
        // by hand.
        assertTrue(change.isFinishing());
        // Cleared here so that awaitToast returns the toast raised by saving the result.
        ShadowToast.reset();
        shadowOf(data).receiveResult(request, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        assertEquals("修改信息成功", awaitToast());
    }

    @Test
    public void editNicknameSchoolAgeGradeAndCity() throws Exception {
        UserDataActivity data = userData();
        change(data, R.id.ll_nickname, "昵称", "明明");
        change(data, R.id.ll_school, "学校", "第一中学");
        // On the age wheel, pick(3) is saved as age "8", the value asserted below.
        click(data, R.id.ll_age);
        assertEquals("修改信息成功", toastOf(() -> pick(3)));
        // On the grade wheel, pick(9) is saved as grade "10", which a new visit shows as 高一.
        click(data, R.id.ll_grade);
        assertEquals("修改信息成功", toastOf(() -> pick(9)));
        // On the city picker, pick(2, 2) is saved as area 320500, named 苏州市.
        click(data, R.id.ll_city);
        assertEquals("修改信息成功", toastOf(() -> pick(2, 2)));
        UserProfileDto p = profile();
        assertEquals(Arrays.asList("明明", "第一中学", "8", "10", "320500", "苏州市"),
                Arrays.asList(p.getNickName(), p.getSchool(), p.getAge(), p.getGrade(), p.getAreaId(), p.getAreaName()));
        // shown again by a new visit
        UserDataActivity again = open(UserDataActivity.class, new Intent().putExtra("userdata", p));
        await(() -> "高一".equals(text(again, R.id.tv_grade)));
        assertEquals("明明|8岁|第一中学|苏州市", text(again, R.id.tv_nickname) + "|" + text(again, R.id.tv_age)
                + "|" + text(again, R.id.tv_school) + "|" + text(again, R.id.tv_city));
    }

    @Test
    public void changeRefusesEmptyAndCutsPastTwentyCharacters() {
        // With the "from" extra set to "nickname", the screen edits the nickname.
        ChangeActivity change = open(ChangeActivity.class, new Intent().putExtra("from", "nickname"));
        assertEquals("内容不能为空", toastOf(() -> click(change, R.id.tv_right)));
        // Input of spaces alone is refused like empty input.
        type(change, R.id.et_nickname, "   ");
        assertEquals("内容不能为空", toastOf(() -> click(change, R.id.tv_right)));
        // The typed text has 22 characters. The field keeps the first 20 and toasts the limit.
        assertEquals("最多只能输入20个字", toastOf(() -> type(change, R.id.et_nickname, "一二三四五六七八九十一二三四五六七八九十多余")));
        assertEquals("一二三四五六七八九十一二三四五六七八九十", text(change, R.id.et_nickname));
        assertFalse(change.isFinishing());
        // iv_delete empties the field.
        click(change, R.id.iv_delete);
        assertEquals("", text(change, R.id.et_nickname));
    }

    @Test
    public void avatarFromTheAlbumAndTheCameraIsUploaded() throws Exception {
        UserDataActivity data = userData();
        // the album: the picked picture is uploaded and becomes the avatar
        click(data, R.id.ll_avatar);
        // The avatar dialog's album option starts a GET_CONTENT request for a result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent album = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picked = png();
        // Returning a file URI as the album's result makes the screen upload that picture.
        assertEquals("修改信息成功", toastOf(() -> shadowOf(data).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)))));
        String avatar = profile().getAvatar();
        // The new avatar address lies under the backend's files/ path.
        assertTrue(avatar, avatar.startsWith(Http.baseUrl + "files/"));
        // The served bytes equal the picked file, so the picture was stored unchanged.
        assertArrayEquals(java.nio.file.Files.readAllBytes(picked.toPath()), get(avatar));

        // the camera, first refused, then allowed
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(data, R.id.ll_avatar);
        // With the camera denied, the screen asks for the permission. Robolectric records that
        // request as an activity started for a result, here with request code 1004.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        assertEquals(1004, shadowOf(data).getNextStartedActivityForResult().requestCode);
        // The denied callback is called directly. It toasts the permission message and must start
        // no camera activity.
        assertEquals(data.getString(R.string.need_camera_permission), toastOf(() -> data.onRequestPermissionsResult(
                1004, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED})));
        assertEquals(null, shadowOf(data).getNextStartedActivityForResult());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the permission is granted, the same callback starts the capture intent.
        data.onRequestPermissionsResult(1004, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes the shot where it was asked to
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The shot file sits in the app's external pictures directory under the output URI's last
        // segment. The test writes a PNG there, as the camera would.
        File shot = new File(data.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        java.nio.file.Files.copy(png().toPath(), shot.toPath());
        assertEquals("修改信息成功", toastOf(() -> shadowOf(data).receiveResult(camera, Activity.RESULT_OK, new Intent())));
        // each upload has its own key, so the album's picture keeps its address
        assertNotEquals(avatar, profile().getAvatar());
        assertArrayEquals(java.nio.file.Files.readAllBytes(shot.toPath()), get(profile().getAvatar()));
    }

    @Test
    public void rechargeStaysUnpaidAndAnEmptyAmountIsRefused() throws Exception {
        loggedIn();
        // The wallet starts from the balance extra and is refreshed later in onResume.
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent().putExtra("balance", "500.00"));
        click(wallet, R.id.btn_recharge);
        RechageActivity recharge = next(wallet, RechageActivity.class);
        // An empty amount is refused before any payment method is used.
        assertEquals("充值金额不能为空", toastOf(() -> click(recharge, R.id.btn_recharge)));
        // Alipay's stand-in answers unpaid
        click(recharge, R.id.ll_alipay);
        type(recharge, R.id.et_money, "50.5");
        // The alipay row's payment comes back unpaid: it toasts a failure and the screen stays
        // open.
        assertEquals("充值失败", toastOf(() -> click(recharge, R.id.btn_recharge)));
        assertFalse(recharge.isFinishing());
        // WeChat: an amount of 0 is refused, another goes to the SDK and the screen closes
        click(recharge, R.id.ll_wechatpay);
        type(recharge, R.id.et_money, "0");
        // With the wechatpay row, an amount of 0 is refused with a toast and the screen stays
        // open.
        assertEquals("操作失败", toastOf(() -> click(recharge, R.id.btn_recharge)));
        assertFalse(recharge.isFinishing());
        type(recharge, R.id.et_money, "50.5");
        click(recharge, R.id.btn_recharge);
        // A valid amount hands off and finishes the screen, but no payment completes, so the
        // balance stays 500.00.
        await(recharge::isFinishing);
        assertEquals("500.00", profile().getBalance());
        // Calling onResume directly makes the wallet reload its balance.
        wallet.onResume();
        await(() -> "500.00".equals(text(wallet, R.id.tv_money)));
    }

    @Test
    public void balanceRecordsOpenTheirDetail() throws Exception {
        loggedIn();
        // a class course paid with the balance and coupon 1 (20 off from 100)
        String sn = Api.COURSEAPI.payClassCourse("102").execute().body().object.getSn();
        // Code "1" means the payment with method "3" and coupon "1" succeeded.
        assertEquals("1", Api.COURSEAPI.coursePay("3", sn, "1").execute().body().code);
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent().putExtra("balance", "500.00"));
        // 500.00 minus the 130.00 charged gives 370.00, the amount the first record shows.
        await(() -> "370.00".equals(text(wallet, R.id.tv_money)));
        click(wallet, R.id.iv_right);
        BalanceDetailActivity list = next(wallet, BalanceDetailActivity.class);
        // Row text must be title, any middle text, then the amount, each followed by '|'.
        assertTrue(shown(row(list, 0)), shown(row(list, 0)).matches("购买课程\\|.*\\|-130.00\\|"));
        click(row(list, 0));
        BalanceDetail2Activity detail = next(list, BalanceDetail2Activity.class);
        await(() -> "¥ 130.00".equals(text(detail, R.id.tv_pay)));
        // The detail's name, teacher, coupon and pay-type fields joined with '|': 20.00 off, paid
        // from the balance.
        assertEquals("初二 | 物理 | 初二物理实验课|陈晨|20.00|余额", text(detail, R.id.tv_name) + "|"
                + text(detail, R.id.tv_teacher) + "|" + text(detail, R.id.tv_coupon) + "|" + text(detail, R.id.tv_pay_tyle));
        int charge = 0;
        while (!shown(row(list, charge)).startsWith("充值|")) charge++;
        assertTrue(shown(row(list, charge)).endsWith("|+300.00|"));
        click(row(list, charge));
        BalanceDetail2Activity recharge = next(list, BalanceDetail2Activity.class);
        await(() -> "¥ 300.00".equals(text(recharge, R.id.tv_pay)));
        // The recharge record's detail shows how it was paid.
        assertEquals("支付宝", text(recharge, R.id.tv_pay_tyle));
    }

    @Test
    public void couponsByState() throws Exception {
        loggedIn();
        CouponActivity coupons = open(CouponActivity.class, new Intent());
        ViewPager vp = coupons.findViewById(R.id.vp);
        // Each entry holds a tab title followed by text fragments, one for each expected row. The
        // loop reads length - 1 rows per tab.
        String[][] tabs = {{"待使用", "￥20|满100可用|", "￥10|无门槛使用|"}, {"已使用", "￥50|满200可用|"}, {"已过期", "￥5|满50可用|"}};
        for (int i = 0; i < 3; i++) {
            // Clicks the tab strip entry whose text matches the title; the pager must then show
            // page i.
            for (TextView tab : find(coupons.findViewById(R.id.stl), TextView.class, new ArrayList<>())) {
                if (tab.getText().toString().equals(tabs[i][0])) click(tab);
            }
            assertEquals(i, vp.getCurrentItem());
            Fragment page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
            // Waits until the page fragment has a view before its list is read.
            await(() -> page.getView() != null);
            RecyclerView rv = page.getView().findViewById(R.id.rv);
            List<String> rows = new ArrayList<>();
            for (int r = 0; r < tabs[i].length - 1; r++) rows.add(shown(row(rv, r)));
            for (int r = 1; r < tabs[i].length; r++) {
                // Fragments are looked up in the joined rows, so the order of rows within a tab
                // does not matter.
                assertTrue(rows + "", rows.toString().contains(tabs[i][r]));
            }
            // The first row of every tab ends with its validity text, "前使用".
            assertTrue(rows.get(0).endsWith("前使用|"));
        }
    }

    @Test
    public void myClassDetailMemberAndFollow() throws Exception {
        loggedIn();
        MyClassActivity classes = open(MyClassActivity.class, new Intent());
        // The class row shows its name followed by "(".
        assertTrue(shown(row(classes, 0)), shown(row(classes, 0)).contains("数学思维一班("));
        click(row(classes, 0));
        MessageActivity chat = next(classes, MessageActivity.class);
        // The chat opened for the class shows the team account.
        assertTrue(shown(chat.getWindow().getDecorView()).contains("team101"));
        // the chat's "more" button opens the class detail
        click(find(chat.getWindow().getDecorView(), android.widget.ImageView.class, new ArrayList<>()).get(0));
        ClassDetailActivity detail = next(chat, ClassDetailActivity.class);
        await(() -> text(detail, R.id.tv_name).endsWith("初一数学思维提升班"));
        assertEquals("王磊", text(detail, R.id.tv_teacher_name));
        // The QR code opens a dialog. It is dismissed so that it does not stay the latest dialog.
        click(detail, R.id.ll_qrcode);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(detail, R.id.ll_teacher);
        // The teacher row opens the teacher page with id "1".
        assertEquals("1", next(detail, TeacherActivity.class).getIntent().getStringExtra("id"));
        // the members: 小红 is followed already, 小刚 not
        List<String> names = new ArrayList<>();
        // Waits for at least three members before the count is taken.
        row(detail, 2);
        int members = detail.<RecyclerView>findViewById(R.id.rv).getAdapter().getItemCount();
        for (int i = 0; i < members; i++) names.add(shown(row(detail, i)));
        // Positions are found by text, so the test does not depend on the member order.
        int red = names.indexOf("小红|学生·实验中学|");
        int gang = names.indexOf("小刚|学生·第二中学|");
        click(row(detail, red));
        MembDetailActivity member = next(detail, MembDetailActivity.class);
        // An already-followed member shows 已关注, and tapping it unfollows, so the label turns to
        // 关注.
        await(() -> "已关注".equals(text(member, R.id.tv_atten)));
        assertEquals("小红   12岁", text(member, R.id.tv_name));
        click(member, R.id.tv_atten);
        await(() -> "关注".equals(text(member, R.id.tv_atten)));
        click(row(detail, gang));
        MembDetailActivity other = next(detail, MembDetailActivity.class);
        await(() -> text(other, R.id.tv_name).startsWith("小刚"));
        assertEquals("关注", text(other, R.id.tv_atten));
        assertEquals("第二中学  (初二)", text(other, R.id.tv_school));
        // Tapping follows the member who was not followed, so the label turns to 已关注.
        click(other, R.id.tv_atten);
        await(() -> "已关注".equals(text(other, R.id.tv_atten)));
        click(other, R.id.tv_chat);
        assertNotNull(next(other, MessageActivity.class));
        // the follows are the friends list's
        MyFriendActivity friends = open(MyFriendActivity.class, new Intent());
        String rows = shown(row(friends, 1));
        assertTrue(rows, rows.startsWith("小刚|学生|·第二中学|"));
        // After one unfollow and one follow, the friends list holds two rows, with the newly
        // followed member at row 1.
        assertEquals(2, friends.<RecyclerView>findViewById(R.id.rv).getAdapter().getItemCount());
        // one cannot follow oneself
        int me = names.indexOf("小明|学生·实验中学|");
        click(row(detail, me));
        MembDetailActivity self = next(detail, MembDetailActivity.class);
        await(() -> text(self, R.id.tv_name).startsWith("小明"));
        // Following one's own entry is refused with a toast.
        assertEquals("不能关注自己", toastOf(() -> click(self, R.id.tv_atten)));
    }

    @Test
    public void collectedCoursesOpenTheirDetail() throws Exception {
        loggedIn();
        MyCollectActivity collects = open(MyCollectActivity.class, new Intent());
        assertTrue(shown(row(collects, 0)), shown(row(collects, 0)).contains("高中英语口语一对一"));
        click(row(collects, 0));
        // A one-to-one course opens CourseDetailOneActivity with id 202, and a class course opens
        // CourseDetailClassActivity with id 104.
        assertEquals("202", next(collects, CourseDetailOneActivity.class).getIntent().getStringExtra("id"));
        click(row(collects, 1));
        assertEquals("104", next(collects, CourseDetailClassActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void friendsShowTheLastMessageAndUnreadCount() throws Exception {
        loggedIn();
        // Two unread texts, so the sender's row shows the later text and the count 2.
        NimCloud.deliverText("teacher1", "你好");
        NimCloud.deliverText("teacher1", "作业收到了吗");
        MyFriendActivity friends = open(MyFriendActivity.class, new Intent());
        await(() -> shown(row(friends, 0)).contains("作业收到了吗"));
        assertEquals("王磊|老师|作业收到了吗|2|", shown(row(friends, 0)));
        // A student friend's school is shown with a leading "·".
        assertTrue(shown(row(friends, 1)).startsWith("小红|学生|·实验中学|"));
        click(row(friends, 0));
        MessageActivity chat = next(friends, MessageActivity.class);
        assertTrue(shown(chat.getWindow().getDecorView()).contains("teacher1"));
    }

    @Test
    public void readingAMessageKeepsItsMarkAndLowersTheBadge() throws Exception {
        loggedIn();
        // The controller is kept so that the main screen can be paused and resumed later, which
        // refreshes its badge.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main, R.id.rb_mine);
        await(() -> main.findViewById(R.id.tv_massege) != null && main.findViewById(R.id.tv_massege).isShown());
        int before = Integer.parseInt(text(main, R.id.tv_massege));
        click(main, R.id.ll_massege);
        MassegeCenterActivity center = next(main, MassegeCenterActivity.class);
        View first = row(center, 0);
        // iv is the unread mark; the first message starts unread.
        assertTrue(first.findViewById(R.id.iv).isShown());
        String title = ((TextView) first.findViewById(R.id.tv_title)).getText().toString();
        click(first);
        MassegeDtaileActivity detail = next(center, MassegeDtaileActivity.class);
        await(() -> title.equals(text(detail, R.id.tv_title2)));
        assertFalse(text(detail, R.id.tv_content).isEmpty());
        // back in the list the mark is kept, also on a new visit
        MassegeCenterActivity again = open(MassegeCenterActivity.class, new Intent());
        // On a new visit the read message has lost its mark and the second message keeps its own.
        assertFalse(row(again, 0).findViewById(R.id.iv).isShown());
        assertTrue(row(again, 1).findViewById(R.id.iv).isShown());
        c.pause().resume();
        // After resume the badge drops by exactly one: from 5 it would read 4.
        await(() -> String.valueOf(before - 1).equals(text(main, R.id.tv_massege)));
    }

    @Test
    public void helpFeedbackAndCustomerService() throws Exception {
        loggedIn();
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.ll_help);
        HelpCenterActivity help = next(settings, HelpCenterActivity.class);
        assertEquals("如何购买课程？|", shown(row(help, 0)));
        // The third help row opens the detail with that question's title.
        click(row(help, 2));
        HelpDetailActivity detail = next(help, HelpDetailActivity.class);
        await(() -> "余额如何充值？".equals(text(detail, R.id.tv_title)));

        click(settings, R.id.ll_opinion);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // The content is checked first, then the contact. Only with both filled does the feedback
        // go through and close the screen.
        assertEquals("反馈内容不能为空", toastOf(() -> click(feedback, R.id.btn_submit)));
        type(feedback, R.id.et_content, "希望增加夜间模式");
        assertEquals("联系方式不能为空", toastOf(() -> click(feedback, R.id.btn_submit)));
        type(feedback, R.id.et_contact, "13800000001");
        assertEquals("意见反馈成功", toastOf(() -> click(feedback, R.id.btn_submit)));
        assertTrue(feedback.isFinishing());

        // The customer-service entry opens a chat with the admin account.
        click(settings, R.id.ll_customer);
        MessageActivity chat = next(settings, MessageActivity.class);
        assertTrue(shown(chat.getWindow().getDecorView()).contains("admin1"));
    }

    private static String reminders() throws Exception {
        RemindDto r = Api.MINEAPI.viewCourseRemind(Http.sessionId).execute().body().object;
        // Joins the four flags in the order ten, twenty, thirty, end. The first visit expects
        // "1|0|0|1", since only ten and end are checked.
        return r.getCourseAgoTen() + "|" + r.getCourseAgoTwenty() + "|" + r.getCourseAgoThirty() + "|" + r.getCourseEnd();
    }

    @Test
    public void courseRemindersAreReadAndSaved() throws Exception {
        loggedIn();
        CourseRemindActivity remind = open(CourseRemindActivity.class, new Intent());
        CheckBox ten = remind.findViewById(R.id.cb_10), twenty = remind.findViewById(R.id.cb_20),
                thirty = remind.findViewById(R.id.cb_30), end = remind.findViewById(R.id.cb_comple);
        await(() -> ten.isChecked() && end.isChecked());
        assertFalse(twenty.isChecked() || thirty.isChecked());
        // Each click saves on its own. Checking twenty gives "1|1|0|1", then unchecking ten gives
        // "0|1|0|1". The backend is polled until the save arrives.
        click(twenty);
        await(() -> "1|1|0|1".equals(reminders()));
        click(ten);
        await(() -> "0|1|0|1".equals(reminders()));
        // A new visit reads the saved flags back into the boxes.
        CourseRemindActivity again = open(CourseRemindActivity.class, new Intent());
        CheckBox twenty2 = again.findViewById(R.id.cb_20);
        await(twenty2::isChecked);
        assertFalse(((CheckBox) again.findViewById(R.id.cb_10)).isChecked());
    }

    @Test
    public void agreementAboutAndVersionPagesComeFromTheBackend() throws Exception {
        loggedIn();
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.ll_our);
        AboutWeActivity about = next(settings, AboutWeActivity.class);
        click(settings, R.id.ll_version);
        VersionActivity version = next(settings, VersionActivity.class);
        ProcotolUser agreement = open(ProcotolUser.class, new Intent());
        String[][] pages = {
                {shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl(), "关于我们"},
                {shadowOf((WebView) version.findViewById(R.id.web_view)).getLastLoadedUrl(), "版本说明"},
                {shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl(), "用户协议"}};
        // Only the version page has its full address checked; the other two pages are checked for
        // the base URL alone.
        assertEquals(Http.baseUrl + "view/article/29.jhtml", pages[1][0]);
        for (String[] page : pages) {
            assertTrue(page[0], page[0].startsWith(Http.baseUrl));
            // Each page is fetched, decoded as UTF-8, and must carry its title in an h2 element.
            assertTrue(new String(get(page[0]), "UTF-8").contains("<h2>" + page[1] + "</h2>"));
        }
    }
}
