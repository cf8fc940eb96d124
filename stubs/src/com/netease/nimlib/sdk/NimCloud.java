/*
 * Stand-in for the NetEase IM cloud behind com.netease.nimlib.sdk: an in-process replacement that
 * keeps, for this one client, its login, its observers, the chat rooms (info, members, mic queue),
 * the recent contacts, the custom notifications sent, and the audio/video channels; and serves
 * the SDK's services (NIMClient.getService).
 *
 * Entry points for tries and tests (static; call them on the main thread, which is the test
 * thread under Robolectric; what they deliver is posted on the main looper):
 *   void reset()                                     forget everything (rooms, contacts, login,
 *                                                    observers, channels, notifications sent)
 *   void setUpRoom(String roomId, String creator, Map<String, Object> extension)
 *                                                    make (or remake) a chat room, as the
 *                                                    teacher's side does: its creator (the
 *                                                    teacher) is a member; extension e.g.
 *                                                    {"type": Integer}. A room nobody set up
 *                                                    opens when a client first enters it, with
 *                                                    no creator (this client cannot know the
 *                                                    teacher), so it takes no teacher commands
 *   void putRoomQueue(String roomId, String key, String value)
 *                                                    add or change an entry of the room's mic queue
 *   void deliverCustomNotification(String fromAccount, String content)
 *                                                    a P2P custom notification from that account
 *                                                    (e.g. the room's creator) to this client
 *   void deliverOnlineStatus(StatusCode status)      this client's status changes, e.g.
 *                                                    StatusCode.KICKOUT (logged in elsewhere)
 *   void deliverText(String fromAccount, String text)
 *                                                    a P2P text from that account to this client
 *   void deliverTeamText(String teamId, String fromAccount, String text)
 *                                                    a text of that team from that account
 *   boolean deliverRoomText(String roomId, String fromAccount, String text)
 *                                                    a chat-room text from that account; false
 *                                                    (nothing sent) unless this client is in the
 *                                                    room
 *   void userJoinChannel(String channel, String account)
 *   void userLeaveChannel(String channel, String account)
 *                                                    another account (e.g. the teacher) enters or
 *                                                    leaves an audio/video channel
 *   String getAccount()                              the account logged in (lower case), or null
 *   ChatRoomInfo getRoomInfo(String roomId)          the room's info, or null
 *   List<CustomNotification> getSentNotifications()  the custom notifications this client sent,
 *                                                    oldest first, stamped with its account
 *
 * Codes the calls fail with: 302 login with an empty account or token; 403 not logged in, or not
 * in the chat room; 404 no such chat room (entering one with an empty id), or not in that
 * audio/video channel. Every callback and event is posted on the main looper; each call ends in
 * exactly one of onSuccess, onFailed or onException (a RuntimeException inside a call).
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NimCloud {

    private static final int BAD_LOGIN = 302;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;

    // This client.
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;

    // Its observers, each list by identity.
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private static final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
    private static final List<Observer<List<ChatRoomMessage>>> roomMessageObservers = new ArrayList<>();
    private static final List<AVChatStateObserver> avChatObservers = new ArrayList<>();

    // The cloud's data.
    private static final Map<String, Room> rooms = new HashMap<>();
    /** By session; the last touched last. */
    private static final LinkedHashMap<String, Recent> recents = new LinkedHashMap<>();
    private static final List<CustomNotification> sentNotifications = new ArrayList<>();
    /** Audio/video channel name to the accounts in it. */
    private static final Map<String, List<String>> channels = new HashMap<>();
    /** The channel this client is in, or null. */
    private static String myChannel;
    private static long lastChatId;

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, new AuthObserver());
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, new MsgObserver());
        services.put(ChatRoomService.class, new ChatRoom());
        services.put(ChatRoomServiceObserver.class, new ChatRoomObserver());
        services.put(MixPushService.class, new MixPush());
        services.put(AVChatManager.class, new AVChat());
    }

    private NimCloud() {
    }

    // ---------------------------------------------------------------- entry points for tests

    public static void reset() {
        dropObservers();
        account = null;
        status = StatusCode.UNLOGIN;
        rooms.clear();
        recents.clear();
        sentNotifications.clear();
        channels.clear();
        myChannel = null;
        services.put(AVChatManager.class, new AVChat());
    }

    public static void setUpRoom(String roomId, String creator, Map<String, Object> extension) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        room.info = new ChatRoomInfo(roomId, creator, extension == null ? null : new HashMap<>(extension));
        if (!room.members.containsKey(creator)) {
            room.enter(creator, null);
        }
    }

    public static void putRoomQueue(String roomId, String key, String value) {
        rooms.get(roomId).queue.put(key, value);
    }

    public static void deliverCustomNotification(String fromAccount, String content) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(fromAccount);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content);
        notification.setFromAccount(fromAccount);
        notification.setTime(System.currentTimeMillis());
        fire(notificationObservers, notification);
    }

    public static void deliverOnlineStatus(StatusCode newStatus) {
        setStatus(newStatus);
    }

    public static void deliverText(String fromAccount, String text) {
        receive(new IMMessage(fromAccount, SessionTypeEnum.P2P, text), fromAccount);
    }

    public static void deliverTeamText(String teamId, String fromAccount, String text) {
        receive(new IMMessage(teamId, SessionTypeEnum.Team, text), fromAccount);
    }

    public static boolean deliverRoomText(String roomId, String fromAccount, String text) {
        Room room = rooms.get(roomId);
        if (room == null || account == null || !room.members.containsKey(account)) {
            return false;
        }
        ChatRoomMessage message = new ChatRoomMessage(roomId, text);
        stamp(message, fromAccount);
        fire(roomMessageObservers, Collections.singletonList(message));
        return true;
    }

    public static void userJoinChannel(String channel, final String otherAccount) {
        List<String> members = channelMembers(channel);
        if (!members.contains(otherAccount)) {
            members.add(otherAccount);
        }
        if (channel.equals(myChannel)) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (AVChatStateObserver observer : new ArrayList<>(avChatObservers)) {
                        observer.onUserJoined(otherAccount);
                    }
                }
            });
        }
    }

    public static void userLeaveChannel(String channel, final String otherAccount) {
        channelMembers(channel).remove(otherAccount);
        if (channel.equals(myChannel)) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (AVChatStateObserver observer : new ArrayList<>(avChatObservers)) {
                        observer.onUserLeave(otherAccount, 0);
                    }
                }
            });
        }
    }

    public static String getAccount() {
        return account;
    }

    public static ChatRoomInfo getRoomInfo(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? null : room.info;
    }

    public static List<CustomNotification> getSentNotifications() {
        return new ArrayList<>(sentNotifications);
    }

    // ---------------------------------------------------------------- used by NIMClient

    static void init(Context context, LoginInfo info) {
        // A new start of the client: the observers of the one before are gone.
        dropObservers();
        // A saved LoginInfo sets LOGINED at once, without checking its token and without telling
        // any status observer, since setStatus is not called here; the real SDK logs in from it in
        // the background, so its status passes through connecting and logging in first.
        if (info != null) {
            account = info.getAccount().toLowerCase();
            status = StatusCode.LOGINED;
        } else {
            account = null;
            status = StatusCode.UNLOGIN;
        }
    }

    static <T> T service(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }

    static StatusCode status() {
        return status;
    }

    // ---------------------------------------------------------------- the services

    private static final class Auth implements AuthService {

        @Override
        public InvocationFuture<LoginInfo> login(final LoginInfo info) {
            return call(new Work<LoginInfo>() {
                @Override
                public LoginInfo run() {
                    // Any non-empty token is accepted, whatever the account, because nothing here
                    // keeps tokens to compare with; the real cloud refuses a wrong one. On success
                    // the status goes straight to LOGINED, and status observers are told.
                    if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                        throw new Refusal(BAD_LOGIN);
                    }
                    account = info.getAccount().toLowerCase();
                    setStatus(StatusCode.LOGINED);
                    return info;
                }
            });
        }

        @Override
        public void logout() {
            for (Room room : rooms.values()) {
                room.members.remove(account);
            }
            if (myChannel != null) {
                channelMembers(myChannel).remove(account);
                myChannel = null;
            }
            account = null;
            setStatus(StatusCode.LOGOUT);
        }
    }

    private static final class AuthObserver implements AuthServiceObserver {

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(statusObservers, observer, register);
        }
    }

    private static final class Msg implements MsgService {

        @Override
        public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
            return call(new Work<Void>() {
                @Override
                public Void run() {
                    requireLogin();
                    stamp(message, account);
                    // The message reaches no other client here. It only becomes this session's
                    // recent contact and leaves the unread count as it was; the real cloud
                    // delivers it to the account or team it is addressed to.
                    record(message, false);
                    return null;
                }
            });
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(final CustomNotification notification) {
            return call(new Work<Void>() {
                @Override
                public Void run() {
                    requireLogin();
                    notification.setFromAccount(account);
                    notification.setTime(System.currentTimeMillis());
                    sentNotifications.add(notification);
                    // Only a notification addressed to this client's own account comes back to its
                    // observers. One sent to any other account reaches no client here and is only
                    // kept for getSentNotifications; the real cloud would deliver it to that
                    // account.
                    if (account.equals(notification.getSessionId())) {
                        fire(notificationObservers, notification);
                    }
                    return null;
                }
            });
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return call(new Work<List<RecentContact>>() {
                @Override
                public List<RecentContact> run() {
                    List<RecentContact> list = new ArrayList<>();
                    for (Recent recent : recents.values()) {
                        list.add(0, new RecentContact(recent.contactId, recent.sessionType, recent.content, recent.unread, recent.time));
                    }
                    return list;
                }
            });
        }

        @Override
        public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
            Recent recent = recents.get(sessionType.getValue() + ":" + contactId);
            if (recent != null) {
                recent.unread = 0;
            }
        }
    }

    private static final class MsgObserver implements MsgServiceObserve {

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            observe(notificationObservers, observer, register);
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            observe(messageObservers, observer, register);
        }
    }

    private static final class ChatRoom implements ChatRoomService {

        /**
         * retryCount is not used: the entry is tried once, when the call is made, whereas the real
         * service retries a failed entry up to that many times.
         */
        @Override
        public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(final EnterChatRoomData data, int retryCount) {
            return call(new Work<EnterChatRoomResultData>() {
                @Override
                public EnterChatRoomResultData run() {
                    requireLogin();
                    if (!TextUtils.isEmpty(data.getRoomId()) && !rooms.containsKey(data.getRoomId())) {
                        // Not set up by the teacher's side yet: the room opens on this first
                        // entry, with no creator known (setUpRoom gives it one later).
                        Room opened = new Room();
                        opened.info = new ChatRoomInfo(data.getRoomId(), null, null);
                        rooms.put(data.getRoomId(), opened);
                    }
                    Room room = room(data.getRoomId());
                    room.enter(account, data.getNick());
                    return new EnterChatRoomResultData(data.getRoomId(), room.info);
                }
            });
        }

        @Override
        public void exitChatRoom(String roomId) {
            Room room = rooms.get(roomId);
            if (room != null) {
                room.members.remove(account);
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(final ChatRoomMessage message, boolean resend) {
            return call(new Work<Void>() {
                @Override
                public Void run() {
                    requireLogin();
                    Room room = room(message.getSessionId());
                    if (!room.members.containsKey(account)) {
                        throw new Refusal(FORBIDDEN);
                    }
                    stamp(message, account);
                    // The sender's own message is also fired to this client's room-message
                    // observers, so they get this client's sends as received messages. The real
                    // service does not hand a client its own sent message back as received.
                    fire(roomMessageObservers, Collections.singletonList(message));
                    return null;
                }
            });
        }

        @Override
        public InvocationFuture<List<Entry<String, String>>> fetchQueue(final String roomId) {
            return call(new Work<List<Entry<String, String>>>() {
                @Override
                public List<Entry<String, String>> run() {
                    List<Entry<String, String>> list = new ArrayList<>();
                    for (Map.Entry<String, String> entry : room(roomId).queue.entrySet()) {
                        list.add(new Entry<>(entry.getKey(), entry.getValue()));
                    }
                    return list;
                }
            });
        }

        /**
         * The query type is not used, so every member counts, whatever its kind. time is read as
         * an entry time: when time > 0, only members who entered before it are kept. The list runs
         * newest entry first and is then cut to limit. For example, entries at 100, 200 and 300
         * with time 250 and limit 1 give only the member who entered at 200.
         */
        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(final String roomId, MemberQueryType memberQueryType, final long time, final int limit) {
            return call(new Work<List<ChatRoomMember>>() {
                @Override
                public List<ChatRoomMember> run() {
                    Room room = room(roomId);
                    List<ChatRoomMember> list = new ArrayList<>();
                    for (ChatRoomMember member : room.members.values()) {
                        if (time <= 0 || room.enterTimes.get(member.getAccount()) < time) {
                            list.add(0, member);
                        }
                    }
                    return list.size() > limit ? new ArrayList<>(list.subList(0, limit)) : list;
                }
            });
        }
    }

    private static final class ChatRoomObserver implements ChatRoomServiceObserver {

        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            observe(roomMessageObservers, observer, register);
        }
    }

    private static final class MixPush implements MixPushService {

        @Override
        public boolean isFCMIntent(Intent intent) {
            return false;
        }

        @Override
        public String parseFCMPayload(Intent intent) {
            // This always returns null, because there is no push payload to read here.
            return null;
        }
    }

    /** The audio/video engine: there are no devices, so their settings do nothing; channels are the cloud's. */
    private static final class AVChat extends AVChatManager {

        @Override
        public void enableRtc() {
        }

        @Override
        public void disableRtc() {
        }

        @Override
        public void setupVideoCapturer(AVChatCameraCapturer videoCapturer) {
        }

        @Override
        public void setParameters(AVChatParameters avChatParameters) {
        }

        @Override
        public void enableVideo() {
        }

        @Override
        public void disableVideo() {
        }

        @Override
        public void startVideoPreview() {
        }

        @Override
        public void stopVideoPreview() {
        }

        @Override
        public void setSpeaker(boolean on) {
        }

        @Override
        public void enableAudienceRole(boolean audienceRole) {
        }

        @Override
        public void observeAVChatState(AVChatStateObserver observer, boolean register) {
            observe(avChatObservers, observer, register);
        }

        @Override
        public void joinRoom2(String roomName, AVChatType type, final AVChatCallback<AVChatData> callback) {
            if (status != StatusCode.LOGINED) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(FORBIDDEN);
                    }
                });
                return;
            }
            // A channel that nobody has made is made on this join, because channelMembers creates
            // its list. The real engine's joinRoom2 needs the channel created first and fails
            // otherwise.
            final List<String> members = channelMembers(roomName);
            if (!members.contains(account)) {
                members.add(account);
            }
            myChannel = roomName;
            // The uid passed to onJoinedChannel is this account's place in the channel's join
            // order, counting from 1. If the teacher is already in, this client gets 2. A rejoin
            // keeps the old place, because the account is added only when it is missing.
            final int uid = members.indexOf(account) + 1;
            final List<String> others = new ArrayList<>(members);
            others.remove(account);
            final AVChatData data = new AVChatData(++lastChatId);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data);
                    for (AVChatStateObserver observer : new ArrayList<>(avChatObservers)) {
                        observer.onJoinedChannel(ResponseCode.RES_SUCCESS, null, null, uid);
                    }
                    for (String other : others) {
                        for (AVChatStateObserver observer : new ArrayList<>(avChatObservers)) {
                            observer.onUserJoined(other);
                        }
                    }
                    for (AVChatStateObserver observer : new ArrayList<>(avChatObservers)) {
                        observer.onCallEstablished();
                    }
                }
            });
        }

        @Override
        public void leaveRoom2(String roomName, final AVChatCallback<Void> callback) {
            if (myChannel == null || !myChannel.equals(roomName)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(NOT_FOUND);
                    }
                });
                return;
            }
            channelMembers(roomName).remove(account);
            myChannel = null;
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(null);
                    for (AVChatStateObserver observer : new ArrayList<>(avChatObservers)) {
                        observer.onLeaveChannel();
                    }
                }
            });
        }
    }

    // ---------------------------------------------------------------- data of the cloud

    private static final class Room {
        ChatRoomInfo info;
        /** By account, in the order they entered. */
        final LinkedHashMap<String, ChatRoomMember> members = new LinkedHashMap<>();
        final Map<String, Long> enterTimes = new HashMap<>();
        final LinkedHashMap<String, String> queue = new LinkedHashMap<>();

        void enter(String memberAccount, String nick) {
            members.remove(memberAccount);
            members.put(memberAccount, new ChatRoomMember(memberAccount, nick));
            enterTimes.put(memberAccount, System.currentTimeMillis());
        }
    }

    private static final class Recent {
        String contactId;
        SessionTypeEnum sessionType;
        String content;
        int unread;
        long time;
    }

    private static Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            throw new Refusal(NOT_FOUND);
        }
        return room;
    }

    private static List<String> channelMembers(String channel) {
        List<String> members = channels.get(channel);
        if (members == null) {
            members = new ArrayList<>();
            channels.put(channel, members);
        }
        return members;
    }

    private static void requireLogin() {
        if (status != StatusCode.LOGINED) {
            throw new Refusal(FORBIDDEN);
        }
    }

    private static void setStatus(StatusCode newStatus) {
        status = newStatus;
        fire(statusObservers, newStatus);
    }

    private static void stamp(IMMessage message, String fromAccount) {
        message.setFromAccount(fromAccount);
        message.setTime(System.currentTimeMillis());
    }

    /** A P2P or team message reaches this client: it counts as unread until the session is read. */
    private static void receive(IMMessage message, String fromAccount) {
        stamp(message, fromAccount);
        record(message, true);
        fire(messageObservers, Collections.singletonList(message));
    }

    private static void record(IMMessage message, boolean received) {
        String key = message.getSessionType().getValue() + ":" + message.getSessionId();
        Recent recent = recents.remove(key);
        if (recent == null) {
            recent = new Recent();
            recent.contactId = message.getSessionId();
            recent.sessionType = message.getSessionType();
        }
        recent.content = message.getContent();
        recent.time = message.getTime();
        if (received) {
            recent.unread++;
        }
        recents.put(key, recent);
    }

    // ---------------------------------------------------------------- observers and delivery

    private static void dropObservers() {
        statusObservers.clear();
        notificationObservers.clear();
        messageObservers.clear();
        roomMessageObservers.clear();
        avChatObservers.clear();
    }

    private static <T> void observe(List<T> observers, T observer, boolean register) {
        int index = -1;
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) == observer) {
                index = i;
            }
        }
        if (register && index < 0) {
            observers.add(observer);
        } else if (!register && index >= 0) {
            observers.remove(index);
        }
    }

    /** Each observer registered when the event runs gets it. */
    private static <T> void fire(final List<Observer<T>> observers, final T event) {
        post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : new ArrayList<>(observers)) {
                    observer.onEvent(event);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private interface Work<T> {
        T run();
    }

    /** Ends a call with onFailed(code). */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code) {
            this.code = code;
        }
    }

    /** Runs the work now; its outcome goes to the callback when one is set. */
    private static <T> InvocationFuture<T> call(Work<T> work) {
        Call<T> call = new Call<>();
        try {
            call.result = work.run();
            call.code = ResponseCode.RES_SUCCESS;
        } catch (Refusal refusal) {
            call.code = refusal.code;
        } catch (RuntimeException e) {
            call.exception = e;
        }
        return call;
    }

    private static final class Call<T> implements InvocationFuture<T> {
        T result;
        int code;
        Throwable exception;
        private boolean answered;

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (answered || callback == null) {
                return;
            }
            answered = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (exception != null) {
                        callback.onException(exception);
                    } else if (code == ResponseCode.RES_SUCCESS) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }
    }
}
