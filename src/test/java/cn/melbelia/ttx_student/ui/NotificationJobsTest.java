/*
 * Drives HandleMessageActivity with the extras a tapped notification carries, then reads back the
 * screens it started, in the order it started them. notified wraps messages into the
 * notify-content list extra. dispatched opens the dispatcher, checks that it is finishing and
 * drains its queue of started intents. tapped first clears the static
 * MainActivity.isMainActivityExist flag and then requires the home screen to be the last start.
 * session turns a chat intent into a "type:id" string for comparison. The static flag is shared by
 * every test, so it is put back to false whenever it has been set.
 */
package cn.melbelia.ttx_student.ui;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

import cn.melbelia.ttx_student.BackendTest;

import com.netease.nim.avchatkit.constant.AVChatExtras;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped chat or call notification opens its chat (HandleMessageActivity). */
public class NotificationJobsTest extends BackendTest {

    /** "type:session" of a started session screen. */
    private static String session(Intent intent) {
        // Fails unless the intent targets MessageActivity; a missing session_type reads as -1, and
        // the assertions below expect 0 for a P2P chat and 1 for a team.
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("session_type", -1) + ":" + intent.getStringExtra("session_id");
    }

    /** The screens the dispatcher started for that intent (the last first), the home screen closed. */
    private static ArrayList<Intent> tapped(Intent intent) {
        // With the flag false the dispatcher must also start the home screen, which this helper
        // then requires as the last entry.
        MainActivity.isMainActivityExist = false;
        ArrayList<Intent> started = dispatched(intent);
        assertEquals(MainActivity.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
        return started;
    }

    private static ArrayList<Intent> dispatched(Intent intent) {
        Activity dispatcher = open(HandleMessageActivity.class, intent);
        assertTrue(dispatcher.isFinishing());
        ArrayList<Intent> started = new ArrayList<>();
        // getNextStartedActivity pops each intent, so the loop empties this dispatcher's queue and
        // returns every start in order.
        for (Intent i = shadowOf(dispatcher).getNextStartedActivity(); i != null; i = shadowOf(dispatcher).getNextStartedActivity()) {
            started.add(i);
        }
        return started;
    }

    private static Intent notified(IMMessage... messages) {
        ArrayList<IMMessage> list = new ArrayList<>();
        for (IMMessage message : messages) {
            list.add(message);
        }
        // The ArrayList goes in as a Serializable extra under the key the dispatcher reads the
        // tapped messages from.
        return new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", list);
    }

    @Test
    public void aTappedNotificationOpensItsChat() throws Exception {
        loggedIn();
        IMMessage p2p = MessageBuilder.createEmptyMessage("teacher2", SessionTypeEnum.P2P, 0L);
        p2p.setPushPayload(Collections.<String, Object>singletonMap("nickname", "李静"));
        assertEquals("0:teacher2", session(tapped(notified(p2p)).get(0)));
        // a message sent without a push payload
        assertEquals("1:team101", session(tapped(notified(MessageBuilder.createEmptyMessage("team101", SessionTypeEnum.Team, 0L))).get(0)));
        assertEquals("0:teacher3", session(tapped(new Intent().putExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION, true)
                .putExtra(AVChatExtras.EXTRA_ACCOUNT, "teacher3")).get(0)));
        // several messages at once, or a call tap without an account: only the home screen
        assertEquals(1, tapped(notified(p2p, p2p)).size());
        assertEquals(1, tapped(new Intent().putExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION, true)).size());
        // the home screen already open: just the chat
        MainActivity.isMainActivityExist = true;
        ArrayList<Intent> started = dispatched(notified(p2p));
        // The flag is put back before the assertions, so a failing check cannot leave it set for
        // the tests that follow.
        MainActivity.isMainActivityExist = false;
        assertEquals(1, started.size());
        assertEquals("0:teacher2", session(started.get(0)));
    }
}
