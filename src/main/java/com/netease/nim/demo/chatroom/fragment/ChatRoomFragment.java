/*
 * Runs the audience side of a live chat room: it plays the pull stream in a video view, shows a
 * tabbed message pager, lets the viewer apply for and hold a mic link with the room creator, sends
 * text messages and uploads pictures. initLiveVideo must run before anything else touches the
 * views, because it binds them, builds the pager and tabs, registers the custom-notification and
 * AV-state observers and starts the player. Mic linking runs on point-to-point custom
 * notifications: the viewer sends JOIN_QUEUE, the creator answers with CONNECTING_MIC, which leads
 * to a permission request and then joinChannel, and DISCONNECT_MIC or the viewer's own cancel
 * leaves the channel. The flags isMyAlreadyApply, isAgreeToLink and isMeOnMic carry that state
 * between the callbacks and pick the mic button icon in upDataApplyBtn. Full-screen mode swaps
 * layout parameters and hides its overlay controls through a delayed Runnable, and onDestroy
 * releases the player and unregisters the observers.
 */
package com.netease.nim.demo.chatroom.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melbelia.ttx_student.Dto.TokenDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.PermissionUtil;
import cn.melbelia.ttx_student.Utils.PictureUtils;
import cn.melbelia.ttx_student.Utils.StatusBarUtil;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.app.MyApplication;
import cn.melbelia.ttx_student.dialog.AvatarDialog;
import cn.melbelia.ttx_student.dialog.CommonDialog;
import cn.melbelia.ttx_student.dialog.MsgDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.library.http.CallBack;
import com.library.http.Http;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.netease.nim.demo.chatroom.adapter.ChatRoomTabPagerAdapter;
import com.netease.nim.demo.chatroom.fragment.tab.ChatRoomTabFragment;
import com.netease.nim.demo.common.ui.viewpager.FadeInOutPageTransformer;
import com.netease.nim.demo.common.ui.viewpager.PagerSlidingTabStrip;
import com.netease.nim.demo.miclink.MicHelper;
import com.netease.nim.demo.miclink.constant.LiveType;
import com.netease.nim.demo.miclink.constant.MicApplyEnum;
import com.netease.nim.demo.miclink.constant.MicStateEnum;
import com.netease.nim.demo.miclink.constant.PushMicNotificationType;
import com.netease.nim.demo.video.NEVideoView;
import com.netease.nim.demo.video.VideoPlayer;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.helper.ChatRoomHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.List;
import java.util.Map;

/**
 * 聊天室观众界面：直播播放、连麦申请、消息收发与图片上传。
 */
public class ChatRoomFragment extends ChatRoomTabFragment implements ViewPager.OnPageChangeListener, VideoPlayer.VideoPlayerProxy, AVChatStateObserver{

    private static final String TAG = "ChatRoomFragment";
    /**
     * Channel name passed to MicHelper when joining and leaving the audio/video channel.
     */
    protected String meetingName;
    public static final int GO_TO_FULL_CODE = 111;

    //tab和viewPager相关
    private ChatRoomTabPagerAdapter adapter;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabs;
    /**
     * Last scroll state reported by the ViewPager; selectPage forwards a selection to the adapter
     * only while this is SCROLL_STATE_IDLE.
     */
    private int scrollState; // ViewPager 状态

    /**
     * Set true only in initLiveVideo, and only when the pull URL is non-empty.
     */
    private boolean isLive = false;
    /**
     * Set true in onPrepared unless the room type is NOT_ONLINE.
     */
    private boolean isStartLive = false;
    /**
     * Stays null until getLiveMode finds a "type" key, so until then every comparison against a
     * LiveType constant is false.
     */
    protected LiveType liveType;           // 直播间类型：视频、语音、仅聊天
    /**
     * Defaults to video, is overwritten from the style field of a CONNECTING_MIC notification, and
     * decides whether preview starts and which kind of channel is left.
     */
    private boolean isMyVideoLink = true; // 是否视频连接    true：视频  false：音频

    protected String pullUrl;               // 拉流地址
    private String roomId;
    private ChatRoomInfo roomInfo;

    /**
     * Becomes true only after the JOIN_QUEUE notification is sent successfully, and goes back to
     * false in cancelLinking, onMicCanceling and on a failed channel join.
     */
    private boolean isMyAlreadyApply = false; //申请连麦
    /**
     * Set by onMicLinking once the creator selects this viewer; it picks the busy icon and the
     * dialog title "stop link" rather than "cancel application".
     */
    private boolean isAgreeToLink=false; //同意连麦
    protected boolean isOnMic=false;  //连麦中
    /**
     * Set when this account's channel join succeeds; exit() sends the cancel sequence only when it
     * is true.
     */
    protected boolean isMeOnMic=false;
    /**
     * Checked in onLivePermissionGranted: when no agreement is pending and it equals VIDEO_AUDIO,
     * a grant starts an audio link application.
     */
    private MicApplyEnum micApplyEnum; //权限申请


    //播放器
    private VideoPlayer videoPlayer;
    /**
     * Surface that plays the pull stream; it is muted while a link is agreed and unmuted in
     * cancelLinking.
     */
    private NEVideoView mNEVideoView;
    private RelativeLayout mRlBackLayout;
    private LinearLayout mLLFull;
    private ImageView mIvFull,mIvFullClose;
    private TextView mTvFull;
    private EditText mEtFull;
    /**
     * A single toggle button that both applies and cancels; upDataApplyBtn sets its background
     * from the apply flags.
     */
    private ImageView mIvCloseApplyBtn;
    /**
     * Raw style value taken from the creator's CONNECTING_MIC notification.
     */
    protected int style;


    /**
     * Created lazily by joinChannel and set back to null after each channel leave, so the next
     * join builds a fresh capturer.
     */
    private AVChatCameraCapturer mVideoCapturer;
    /**
     * Player container whose height is saved and swapped when entering and leaving full screen.
     */
    private FrameLayout flPlayer;

    //AOP检测相关
    protected static final String[] LIVE_PERMISSIONS = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, };
    /**
     * Ties the request in requestLivePermission to the three annotated result methods.
     */
    protected final int LIVE_PERMISSION_REQUEST_CODE = 100;

    /**
     * UI
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; view fields stay null until initLiveVideo calls findViews.
        return inflater.inflate(R.layout.chat_room_fragment, container, false);
    }

    @Override
    protected void onInit() {
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player, unregistering both observers and dropping a pending hide of the
        // full-screen controls keep callbacks from reaching a destroyed fragment.
        releaseVideoPlayer();
        registerObservers(false);
        fullContorlHandler.removeCallbacks(fullRunnable);
    }
    /**
     * Binds every view field and installs the click handlers; initLiveVideo calls it, and it must
     * run before the pager, tabs or player are set up.
     */
    private void findViews() {

        mNEVideoView = findView(R.id.video_view);
        ImageView ivBack=findView(R.id.back_arrow);
        mIvCloseApplyBtn=findView(R.id.close_apply_btn);
        tabs =  findView(R.id.chat_room_tabs);
        viewPager = findView(R.id.chat_room_viewpager);
        mRlBackLayout=findView(R.id.back_layout);
        mIvFull=findView(R.id.iv_full);
        flPlayer=findView(R.id.fl_player);
        mLLFull=findView(R.id.ll_full);
        mEtFull=findView(R.id.ed_full);
        mTvFull=findView(R.id.send);
        mIvFullClose=findView(R.id.iv_full_close);
        // The photo button id comes from the picture library's resource class, not the app's.
        mIvPhoto=findView(com.luck.picture.lib.R.id.iv_photo);
        // A tap on the video only does something in full screen, where it shows the overlay
        // controls again.
        mNEVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoViewClick();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In full screen, back only leaves full screen; otherwise a confirmation dialog
                // guards exit().
                if(isFullScreen){
                    cencelFullScreen();
                    return;
                }
                new CommonDialog(getActivity(), new CommonDialog.OnClick() {
                    @Override
                    public void onClick(Dialog dialog, boolean isOk) {
                        if(isOk){
                        exit();}
                    }
                }).setTitle("确定退出？").show();
            }
        });
        mIvCloseApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once an application exists the button cancels it (or stops an agreed link);
                // otherwise it asks to apply.
                if (isMyAlreadyApply) {//已申请
                    new CommonDialog(getActivity(), new CommonDialog.OnClick() {
                        @Override
                        public void onClick(Dialog dialog, boolean isOk) {
                            if (isOk) {
                                cancelLinking();
                            }
                        }
                    }).setTitle(isAgreeToLink?"是否停止连麦？":"是否取消连麦申请？").show();
                } else {//未申请
                    new CommonDialog(getActivity(), new CommonDialog.OnClick() {

                        @Override
                        public void onClick(Dialog dialog, boolean isOk) {
                            if (isOk) {
                                    LogUtil.e(TAG, "开始连麦");
                                    // An application from this button is always an audio link
                                    // request.
                                    doAudioLink();
                            }
                        }

                    }).setTitle("是否申请连麦？").show();
                }
            }
        });
        mIvFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFullScreen();
            }
        });
        mIvFullClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              cencelFullScreen();
            }
        });
        mTvFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtFull.getText().toString();
                // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
                if(TextUtils.isEmpty(content.trim())){
                    Toast.makeText(getActivity(), "输入不能为空哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // sendMessage always returns true, so the field is cleared as soon as the message
                // is handed off, before the server answers.
                if (sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, content))) {
                    mEtFull.getText().clear();
                }
            }
        });
        mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelePic();
            }
        });
    }

    /**
     * 图片上传
     */
    private AvatarDialog upLoadDialog;
    private ImageView mIvPhoto;

    /**
     * Builds a new dialog on each call: the top action opens the camera and the middle action
     * opens the album.
     */
    private void showSelePic() {
        upLoadDialog = new AvatarDialog(getActivity());
        upLoadDialog.setOnUpdateInfoListener(new AvatarDialog.OnUpdateInfoListener() {
            @Override
            public void onTop() {
                //拍照上传
                upLoadDialog.dismiss();
                takePhoto();
            }

            @Override
            public void onMiddle() {
                //从相册中上传
                upLoadDialog.dismiss();
                openAlbum();
            }
        });
        upLoadDialog.show();
    }


    /**
     * Request code 1002 comes back through onActivityResult; when the camera permission check
     * fails nothing happens.
     */
    private void takePhoto() {
        if (PermissionUtil.checkCamera()) {
            PictureUtils.openCameraNoCrop(getActivity(), 1002);
        }
    }

    /**
     * Request code 1001 shares the same result branch as the camera; when the storage check fails
     * nothing happens.
     */
    private void openAlbum() {
        if (PermissionUtil.checkExternalStorage()) {
            PictureUtils.openAluamOneNoCrop(getActivity(), 1001);
        }
    }


    /**
     * Player container height saved by enterFullScreenLayout and restored by exitFullScreenLayout;
     * it is 0 until full screen has been entered once.
     */
    private int flPlayerHeight=0;

    /**
     * 初始化基本参数
     */
    public void initLiveVideo(ChatRoomInfo roomInfo, String pullUrl, String meetingName,int type) {

        // roomInfo must be non-null; the roomId taken from it identifies this room in every
        // notification sent and filters every one received.
        this.roomInfo = roomInfo;
        this.roomId=roomInfo.getRoomId();
        this.meetingName = meetingName;
        LogUtil.e(TAG, "initLiveVideo:" + roomId);
        this.pullUrl = pullUrl;
        // A null or empty pull URL leaves isLive false, yet the player below is still created with
        // that URL.
        if (!TextUtils.isEmpty(pullUrl)) {
            isLive = true;
        }
        // Views must be bound first, because the pager, tabs, player and photo button below all
        // use the view fields.
        findViews();
        StatusBarUtil.setPaddingSmart(getActivity(),flPlayer);
        setupPager(type);
        setupTabs();

        /**
         * 注册监听消息
          */
        registerObservers(true);
        // Playback starts before liveType is read from the room extension, so an early onPrepared
        // can still see a null liveType.
        initAudienceParam();
        // The room type comes from the creator's room extension and is read once at
        // initialization.
        getLiveMode(roomInfo.getExtension());
        // Type 2 shows the photo button at once; in other modes it appears only after a
        // GIVE_UPLOAD_PIC notification. The same type also picked the adapter mode in setupPager.
        if(type==2){
            mIvPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取直播间的类型
     */
    private void getLiveMode(Map<String, Object> extension) {
        // A missing extension or key leaves liveType unchanged; the stored value must be an
        // Integer or the cast throws.
        if (extension != null && extension.containsKey("type")) {
            liveType = LiveType.typeOfValue((Integer) extension.get("type"));
        }
    }

    /**
     * 初始化观众播放地址
     */
    private void initAudienceParam() {
        mNEVideoView.setVisibility(View.VISIBLE);
        com.library.utils.LogUtil.e("xxxxx    " + pullUrl);
        // The fragment is passed as the player proxy, so onPrepared, onInfo, onCompletion and
        // onError below receive the player's callbacks.
        videoPlayer = new VideoPlayer(getActivity(), mNEVideoView, null, pullUrl, 0, this, 2);
        /**
         * 开启播放器
         */
        videoPlayer.openVideo();
    }

    /**
     * 初始化 ViewPage
     */
    private void setupPager(int mode) {
        // The int mode from initLiveVideo chooses which set of tab pages the adapter provides.
        adapter = new ChatRoomTabPagerAdapter(getFragmentManager(), getActivity(), viewPager,
          mode);
        // Keeps as many pages alive off screen as the adapter reports it caches.
        viewPager.setOffscreenPageLimit(adapter.getCacheCount());
        viewPager.setPageTransformer(true, new FadeInOutPageTransformer());
        viewPager.setAdapter(adapter);
        // The fragment itself listens, and forwards scroll events to the tab strip and the
        // adapter.
        viewPager.setOnPageChangeListener(this);
    }

    private void setupTabs() {
        // Every tab is inflated from the same layout and adapts to the screen width.
        tabs.setOnCustomTabListener(new PagerSlidingTabStrip.OnCustomTabListener() {
            @Override
            public int getTabLayoutResId(int position) {
                return R.layout.chat_room_tab_layout;
            }

            @Override
            public boolean screenAdaptation() {
                return true;
            }
        });

        // 初始化 Slice Tab, 和 ViewPager 关联
        tabs.setViewPager(viewPager);
        // The adapter receives tab clicks and double taps directly.
        tabs.setOnTabClickListener(adapter);
        tabs.setOnTabDoubleTapListener(adapter);
    }

    //  ViewPager onPageChangeListener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwarded on every scroll frame so the tab indicator follows the finger.
        tabs.onPageScrolled(position, positionOffset, positionOffsetPixels);
        adapter.onPageScrolled(position);
    }

    @Override
    public void onPageSelected(int position) {
        tabs.onPageSelected(position);
        // Ignored while a swipe is still settling; the idle state change below delivers the final
        // page.
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        tabs.onPageScrollStateChanged(state);
        this.scrollState = state;
        // Example: a swipe from page 0 to 1 fires onPageSelected(1) while settling, which
        // selectPage ignores; the later IDLE state calls selectPage again, and the adapter then
        // gets page 1 exactly once.
        selectPage(viewPager.getCurrentItem());
    }

    private void selectPage(int currentPosition) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // Reads the pager's current item rather than the argument, so both callers report the
            // same settled page.
            adapter.onPageSelected(viewPager.getCurrentItem());
        }
    }

    //--------------------------------------------- 云信IM server音视频  -----------------------------------------------------------
    /**
     * 连麦主要逻辑：
     * 1，点击连麦按钮触发操作，发送请求连麦到主播端
     * 2, 主播同意，则申请端加入相应频道
     */


    /**
     * 申请语音连麦
     */
    private void doAudioLink() {
        // Sends the AUDIO style with the JOIN_QUEUE command to the creator; the flag and icon
        // change only in the send's success callback.
        this.sendPushMicLinkNotify(AVChatType.AUDIO.getValue(), PushMicNotificationType.JOIN_QUEUE.getValue());
    }

    /**
     * 麦序列表显示布局中追加扩展字段
     */
    private String getPushLinkExt(int style) {

        // Builds the mic-queue extension: the requested style, the WAITING state and the viewer's
        // nick with the fixed placeholder avatar.
        JSONObject json = new JSONObject();
        json.put("style", style);
        json.put("state", MicStateEnum.WAITING.getValue());
        JSONObject user = new JSONObject();
        user.put("nick", DemoCache.getUserInfo().getName());
        user.put("avatar", AVATAR_DEFAULT);
        json.put("info", user);
        return json.toString();
    }

    /**
     * 发送连麦邀请，所需参数：
     * @param style 关联连麦类型
     * @param command 邀请连麦（观众主动）、踢出（主播）
     */
    private void sendPushMicLinkNotify(int style, int command) {
        /**
         * 发送点对点的自定义系统通知
         */
        CustomNotification sysMsg = new CustomNotification();
        // The application goes point-to-point to the room creator, not to the chat room.
        sysMsg.setSessionId(roomInfo.getCreator());
        sysMsg.setSessionType(SessionTypeEnum.P2P);

        JSONObject json = new JSONObject();
        // The "roomid" key is what the receiving side filters on, as customNotificationObserver
        // does for incoming notifications here.
        json.put("roomid", roomId);
        json.put("style", style);
        json.put("command", command);

        JSONObject user = new JSONObject();
        // The nick comes from the cached user info, and the avatar is always the placeholder
        // AVATAR_DEFAULT.
        user.put("nick", DemoCache.getUserInfo().getName());
        user.put("avatar", AVATAR_DEFAULT);
        json.put("info", user);

        com.library.utils.LogUtil.e("xxxxx",json.toString());
        sysMsg.setContent(json.toString());

        // Only a successful send marks the viewer as applied and turns the button blue; a failure
        // or exception shows a toast and leaves the state unchanged.
        NIMClient.getService(MsgService.class).sendCustomNotification(sysMsg).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.d(TAG, "send push mic success");
                // 申请成功，设置已申请
                isMyAlreadyApply = true;
                upDataApplyBtn();
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d(TAG, "send push mic failed, code:" + code);
                Toast.makeText(getActivity(), "申请失败, code:" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(getActivity(), "申请失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 开始连麦，申请端
     */
    private void doMicLinking() {
        // Reached only from onLivePermissionGranted while isAgreeToLink is true.
        joinChannel();
    }


    protected void joinChannel() {
        // RTC is enabled before the capturer and parameters are set up, and before the join
        // itself.
        AVChatManager.getInstance().enableRtc();
        // 创建并设置视频采集器
        if (mVideoCapturer == null) {
            mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer();
            AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        }

        AVChatParameters parameters = new AVChatParameters();

        // 开启直播模式
        parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);

        parameters.setInteger(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 1);

        int orientation = getResources().getConfiguration().orientation;
        // A portrait configuration sends capture orientation 0; landscape or any other value sends
        // 1.
        parameters.setInteger(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1);
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false);
        AVChatManager.getInstance().setParameters(parameters);

        // Video is enabled only for video rooms, while preview depends on the link style, so the
        // two checks are independent.
        if (liveType == LiveType.VIDEO_TYPE){
            AVChatManager.getInstance().enableVideo();
        }

        if (isMyVideoLink) {
            AVChatManager.getInstance().startVideoPreview();
        }

        // On success the speaker is turned on, the mic queue is fetched, this account is marked on
        // mic and the icon refreshed; on failure the applied flag is cleared so the icon returns
        // to white.
        MicHelper.getInstance().joinChannel(meetingName, isMyVideoLink, new MicHelper.ChannelCallback() {
            @Override
            public void onJoinChannelSuccess() {
                AVChatManager.getInstance().setSpeaker(true);
                fetchMicList();
                // Passing this account's own id always sets isMeOnMic to true.
                showOnMicView(DemoCache.getAccount());
                upDataApplyBtn();
            }

            @Override
            public void onJoinChannelFailed() {
                Toast.makeText(DemoCache.getContext(), "join channel failed", Toast.LENGTH_SHORT).show();
                isMyAlreadyApply = false;
                upDataApplyBtn();
            }
        });
    }

    /**
     * ********************************* 播放器回调 ********************************
     */
    @Override
    public void onPrepared() {
        LogUtil.d(TAG, "on prepared, hide preparedText");
        // A room marked NOT_ONLINE keeps isStartLive false; a null liveType passes this check.
        if (liveType == LiveType.NOT_ONLINE) {
            return;
        }
        isStartLive = true;
        mNEVideoView.setVisibility(View.VISIBLE);
    }

    /**
     * Player info, completion and error callbacks need no handling here.
     */
    @Override
    public void onInfo(NELivePlayer mp, int what, int extra) {
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onError() {
    }

    /***************************** AVChatStateObserver  ******************************************/

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }
    /**
     * The AV-state callbacks below that have empty bodies need no handling on the audience side.
     */
    @Override
    public void onConnectionTypeChanged(int netType) {

    }
    @Override
    public void onAVRecordingCompletion(String account, String filePath) {

    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onFirstVideoFrameRendered(String account) {
    }


    @Override
    public boolean isDisconnected() {
        // Always reports a connected state to the AV SDK.
        return false;
    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    @Override
    public void onAudioMixingEvent(int event) {

    }

    @Override
    public void onAudioMixingProgressUpdated(long progressMs, long durationMs) {

    }

    @Override
    public void onAudioDeviceChanged(int device) {

    }

    @Override
    public void onDisconnectServer(int code) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }

    @Override
    public void onProtocolIncompatible(int status) {
    }

    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    @Override
    public void onLiveEvent(int event) {
        // Shows the raw live event code to the user as a toast.
        Toast.makeText(getActivity(), "onLiveEvent:" + event, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeviceEvent(int code, String desc) {
    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {

    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return true;
    }

    /**
     * ************************** 消息收发 ****************************
     */

    /**
     * 注册消息通知观察者
     */
    private void registerObservers(boolean register) {
        // Both subscriptions are toggled by one flag: true in initLiveVideo, false in onDestroy.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
        AVChatManager.getInstance().observeAVChatState(this, register);
    }

    /**
     * Placeholder sent as the avatar value in every link notification this fragment builds.
     */
    protected static final String AVATAR_DEFAULT = "avatar_default";

    public void updateOnlineStatus(boolean isOnline) {
    }


    /**
     * Handles the creator's commands for this room: it drops notifications for other rooms or from
     * other senders, then branches on the "command" value.
     */
    Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            LogUtil.e(TAG, "收到自定义通知");
            // A null notification is ignored before any parsing.
            if (message == null) {
                return;
            }
            String content = message.getContent();
            LogUtil.e(TAG,"收到自定义通知"+content);
            try {
                // Any parse failure, or a null result whose field access then fails, ends in the
                // catch below and is only logged.
                JSONObject json = JSON.parseObject(content);
                String roomId = json.getString("roomid");
                // A notification without "roomid" compares unequal here and is dropped.
                if (!ChatRoomFragment.this.roomId.equals(roomId)) {
                    return;
                }
                // Only the room creator's notifications are acted on, so other members cannot
                // trigger linking or exit.
                if (roomInfo == null || !TextUtils.equals(message.getFromAccount(), roomInfo.getCreator())) {
                    return;
                }
                int command = json.getIntValue("command");
                LogUtil.e(TAG, "receive command type:" + command + "   meetingName:" + meetingName);
                // The queue join, queue exit and reject commands are only logged on this side.
                if (command == PushMicNotificationType.JOIN_QUEUE.getValue()) {//加入队列
                    LogUtil.e(TAG, "加入连麦队列");
                } else if (command == PushMicNotificationType.EXIT_QUEUE.getValue()) {//退出队列
                    LogUtil.e(TAG, "退出连麦队列");
                } else if (command == PushMicNotificationType.CONNECTING_MIC.getValue()) {//连麦
                    LogUtil.e(TAG, "主播选中某人连麦");
                    // The creator picked this viewer; onMicLinking checks the application and
                    // starts the permission step.
                    onMicLinking(json);
                } else if (command == PushMicNotificationType.DISCONNECT_MIC.getValue()) {//停止连麦
                    LogUtil.e(TAG, "被主播断开连麦");
                    // A disconnect from the creator runs the same teardown as a user cancel,
                    // including sending EXIT_QUEUE back.
                    cancelLinking();
                } else if (command == PushMicNotificationType.REJECT_CONNECTING.getValue()) {//拒绝连麦
                    LogUtil.e(TAG, "观众由于重新进入了房间而拒绝连麦");
                } else if (command == PushMicNotificationType.EXITED.getValue()){
                    //主播已退出直播间
                    LogUtil.e(TAG, "主播已推出直播间");
                    // The dialog's button runs exit(), which also notifies the creator and logs
                    // out of the chat room.
                    new MsgDialog(getActivity(), "老师已结束课程", new MsgDialog.OnClick() {
                        @Override
                        public void onClick() {
                            exit();
                        }
                    }).show();
                }else if (command == PushMicNotificationType.GIVE_UPLOAD_PIC.getValue()){
                    //主播给观众上传图片的权限
                    LogUtil.e(TAG, "上传图片权限");
                    // Upload permission only changes the photo button's visibility; the upload
                    // path itself checks nothing.
                    mIvPhoto.setVisibility(View.VISIBLE);
                }else if (command == PushMicNotificationType.CENCEL_UPLPAD_PIC.getValue()){
                    //主播取消给观众上传图片的权限
                    LogUtil.e(TAG, "取消上传图片权限");
                    mIvPhoto.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "解析json错误");
                LogUtil.e(TAG, e.toString());
            }
        }
    };

    /**
     * 主播端同意观众端连麦申请后，观众端接收到通知，则加入频道进行连麦
     * ext中应包含style关键字，存储要连麦的类型
     *
     * @param ext 通知内容
     */
    protected void onMicLinking(JSONObject ext) {
        LogUtil.d(TAG, "on mic linking");
        // A link offer arriving without a successful application from this viewer is answered with
        // REJECT_CONNECTING and ignored.
        if (!isMyAlreadyApply) {
            LogUtil.d(TAG, "first coming, send reject");
            MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
            return;
        }
        // An offer without a style is dropped without changing any flag.
        if (!ext.containsKey("style")) {
            return;
        }
        isAgreeToLink = true;
        // The pull stream stays muted from agreement until cancelLinking unmutes it.
        mNEVideoView.setMute(true);
        upDataApplyBtn();
        // Example: a style equal to the VIDEO value makes a video link; any other value, such as
        // the AUDIO value from doAudioLink, makes an audio link.
        isMyVideoLink = ext.getIntValue("style") == AVChatType.VIDEO.getValue();
        style=ext.getIntValue("style");
        LogUtil.d(TAG, "audience request permission and join channel");
        // Joining continues asynchronously in the permission callbacks, which check isAgreeToLink.
        requestLivePermission();
    }

    /**
     * 观众端连麦断开（或拒绝连麦申请回调），重新播放视频流
     */
    protected void onMicCanceling() {
        // Resets all three link flags and the icon first; the channel leave and player restart run
        // only when the room is not NOT_ONLINE.
        isMyAlreadyApply = false;
        isAgreeToLink=false;
        isMeOnMic = false;
        upDataApplyBtn();
        if (liveType != LiveType.NOT_ONLINE) {
            MicHelper.getInstance().leaveChannel(isMyVideoLink, liveType == LiveType.VIDEO_TYPE, true, meetingName);
            mVideoCapturer = null;
            switchVideoPlayer();
        }
    }

    /**
     * 取消连接后，重新播放视频流，增加对直播间状态的验证
     */
    private void switchVideoPlayer() {
        // Builds a new player only after releaseVideoPlayer has nulled the old one; an existing
        // player is kept as is.
        if (videoPlayer == null && liveType != LiveType.NOT_ONLINE) {
            initAudienceParam();
        }

    }

    public void updateView() {
    }

    protected void requestLivePermission() {
        // MPermission reports the result through the method annotated with the matching request
        // code.
        MPermission.with(this)
                .setRequestCode(LIVE_PERMISSION_REQUEST_CODE)
                .permissions(LIVE_PERMISSIONS)
                .request();
    }

    @OnMPermissionGranted(LIVE_PERMISSION_REQUEST_CODE)
    public void onLivePermissionGranted() {
        Toast.makeText(getActivity(), "授权成功", Toast.LENGTH_SHORT).show();
        // An agreed link goes straight to joining; otherwise a pending VIDEO_AUDIO application is
        // sent once permission arrives.
        if (isAgreeToLink) {
            /**
             * 开始连麦
             */
            doMicLinking();
        } else if (micApplyEnum == MicApplyEnum.VIDEO_AUDIO) {
            LogUtil.e(TAG, "授权成功 MicApplyEnum.VIDEO_AUDIO");
            doAudioLink();
        }
    }

    @OnMPermissionDenied(LIVE_PERMISSION_REQUEST_CODE)
    public void onLivePermissionDenied() {
        MPermission.getDeniedPermissions(this, LIVE_PERMISSIONS);
        Toast.makeText(getActivity(), "您拒绝了权限，无法开启直播", Toast.LENGTH_SHORT).show();
        // When the creator had already agreed, a denial tells the creator with REJECT_CONNECTING
        // so the link is not left waiting.
        if (isAgreeToLink) {
            LogUtil.d(TAG, "permission denied, send reject");
            MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
        }
    }

    @OnMPermissionNeverAskAgain(LIVE_PERMISSION_REQUEST_CODE)
    public void onLivePermissionDeniedAsNeverAskAgain() {
        MPermission.getDeniedPermissionsWithoutNeverAskAgain(this, LIVE_PERMISSIONS);
        MPermission.getNeverAskAgainPermissions(this, LIVE_PERMISSIONS);
        Toast.makeText(getActivity(), "无法开启直播，请到系统设置页面开启权限", Toast.LENGTH_LONG).show();
        // Same rejection as a plain denial, but the toast points the user to system settings,
        // since the system will not ask again.
        if (isAgreeToLink) {
            LogUtil.d(TAG, "permission denied as never ask again, send reject");
            MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
        }
    }


    /**
     * Shows or hides the back bar and the full-screen button together.
     */
    private void showControlLayout(boolean isShow) {
        if (isShow) {
            mRlBackLayout.setVisibility(View.VISIBLE);
            mIvFull.setVisibility(View.VISIBLE);
        } else {
            mRlBackLayout.setVisibility(View.GONE);
            mIvFull.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and camera captures are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001://相册
            case 1002://拍照
                {
                    // Album and camera results share one branch, and only the first selected item
                    // is uploaded.
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    String path=medias.get(0).getPath();
                    com.library.utils.LogUtil.e("-----------------------UserDataActivity:AvastarPath:"+path);
                    uploadImage(path);
                }
                break;
        }
    }

    /**
     * Fetches an upload token first, uploads the file under a new key, then sends the resulting
     * URL to the creator. The loading dialog is dismissed on every completion path while the
     * room is still open.
     */
    private void uploadImage(final String path) {
        final UploadManager uploadManager = MyApplication.getUploadManager();
        // A fresh UUID is used as the storage key for each upload; the link sent later is the
        // token's domain string with this key appended, with no separator added.
        final String key = Utils.getUUID();
        ((ChatRoomActivity)getActivity()).showLoading(false);
        Api.MINEAPI.getToken(Http.sessionId).enqueue(new CallBack<TokenDto>() {

            @Override
            public void success(final TokenDto response) {
                uploadManager.put(path, key, response.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, org.json.JSONObject res) {
                        // The upload callback can arrive after the fragment is detached, so the
                        // loading dialog is dismissed only while an activity exists.
                        if (getActivity() != null) {
                            ((ChatRoomActivity)getActivity()).dismissLoading();
                        }
                        // A failed upload is only logged; the creator is sent nothing.
                        if (info.isOK()) {
                            com.library.utils.LogUtil.e("-----------------------qiniu","---------Upload Success");
                            MicHelper.getInstance().sendImageCustomNotify(roomId,roomInfo.getCreator(),response.getDomain()+key);
                        } else {
                            com.library.utils.LogUtil.e("--------------------------------qiniu", "Upload Fail");
                        }
                        com.library.utils.LogUtil.e("-----------------------------qiniu", key + ", " + info + ", " + res);
                    }
                }, null);
            }

            @Override
            public void fail(String errCode, String msg) {
                // A failed token request ends the flow after dismissing the loading dialog; no
                // upload is attempted.
                if (getActivity() != null) {
                    ((ChatRoomActivity)getActivity()).dismissLoading();
                }
            }
        });
    }

    /**
     * Resets the player and always nulls the reference, which is what lets switchVideoPlayer build
     * a new one.
     */
    private void releaseVideoPlayer() {
        if (videoPlayer != null) {
            videoPlayer.resetVideo();
        }
        videoPlayer = null;
    }


    /**
     * 请求获取麦序列表
     */
    private void fetchMicList() {
        // Requests the room's mic queue; the result and the error callbacks are ignored.
        NIMClient.getService(ChatRoomService.class).fetchQueue(roomId).setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 标记自己是否处于连麦中
     */
    private void showOnMicView(String account) {
        // Marks the on-mic flag only for this device's own account; other accounts change nothing.
        if (DemoCache.getAccount().equals(account)) {
            isMeOnMic = true;
        }


    }

    /**
     * Three icons: white when not applied, blue while an application waits, and the busy icon once
     * the creator has agreed.
     */
    private void upDataApplyBtn(){
        if(isMyAlreadyApply){
            if(isAgreeToLink){
                mIvCloseApplyBtn.setBackgroundResource(R.mipmap.ic_mic_by);
            }else {
                mIvCloseApplyBtn.setBackgroundResource(R.mipmap.ic_mic_blue);
            }

        }else {
            mIvCloseApplyBtn.setBackgroundResource(R.mipmap.ic_mic_white);
        }
    }

    /**
     * Shared teardown for a user cancel, a creator disconnect and exit: unmute the stream, send
     * EXIT_QUEUE, leave the channel, then clear all three flags and refresh the icon.
     */
    private void cancelLinking(){
        LogUtil.e(TAG,"取消连麦");
        mNEVideoView.setMute(false);
        MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.EXIT_QUEUE.getValue(), null, true);
        MicHelper.getInstance().leaveChannel(isMyVideoLink, liveType == LiveType.VIDEO_TYPE, true, meetingName);
        isMyAlreadyApply = false;
        isMeOnMic = false;
        isAgreeToLink=false;
        upDataApplyBtn();
    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int uid) {
        // Only audio rooms turn the speaker on here.
        if (code == ResponseCode.RES_SUCCESS) {
            if (liveType == LiveType.AUDIO_TYPE) {
                AVChatManager.getInstance().setSpeaker(true);
            }
        }
    }


    @Override
    public void onUserJoined(String account) {
        if (liveType == LiveType.VIDEO_TYPE) {
            if (account.equals(roomInfo.getCreator())) {

            }
        }
    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onUserLeave(String account, int event) {
        LogUtil.d(TAG,"onUserLeave");
        // When the creator leaves, the viewer leaves the channel too and drops the capturer; when
        // this viewer's own account leaves, playback is rebuilt if needed.
        if (account.equals(roomInfo.getCreator())) {
            MicHelper.getInstance().leaveChannel(isMyVideoLink, liveType == LiveType.VIDEO_TYPE, true, meetingName);
            mVideoCapturer = null;
        } else if (account.equals(DemoCache.getAccount())) {

            switchVideoPlayer();

        }
    }

    @Override
    public void onCallEstablished() {
        LogUtil.d(TAG, "audience onCallEstablished");
        // Audience-only role is switched off once the call is established, so this viewer can
        // publish on the link.
        AVChatManager.getInstance().enableAudienceRole(false);
    }

    /**
     * Hides the tabs and pager, stretches the container, centers the video and schedules the
     * overlay controls to hide after OFF_FULLCONTORL_TIME.
     */
    public void enterFullScreenLayout() {
        tabs.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)flPlayer.getLayoutParams();
        // The original height is saved before the layout switches to MATCH_PARENT and the
        // video to WRAP_CONTENT, so exitFullScreenLayout can restore it.
        flPlayerHeight=layoutParams.height;
        layoutParams.height =ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width =ViewGroup.LayoutParams.MATCH_PARENT;
        flPlayer.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams frameParams=(FrameLayout.LayoutParams) mNEVideoView.getLayoutParams();
        frameParams.height =ViewGroup.LayoutParams.WRAP_CONTENT;
        frameParams.width =ViewGroup.LayoutParams.WRAP_CONTENT;
        frameParams.gravity = Gravity.CENTER;
        mNEVideoView.setLayoutParams(frameParams);
        mNEVideoView.setVideoScalingMode(3);
        mIvFull.setVisibility(View.GONE);
        mLLFull.setVisibility(View.VISIBLE);
        fullContorlHandler.postDelayed(fullRunnable,OFF_FULLCONTORL_TIME);
    }
    /**
     * Restores the container's saved height, fills it with the video again and brings back the
     * tabs, pager and full-screen button; a pending control hide is cancelled elsewhere, in
     * cencelFullScreen.
     */
    public void exitFullScreenLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)flPlayer.getLayoutParams();
        // Restores the height saved by enterFullScreenLayout. Without a prior call it is 0.
        layoutParams.height =flPlayerHeight;
        layoutParams.width =ViewGroup.LayoutParams.MATCH_PARENT;
        flPlayer.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams frameParams=(FrameLayout.LayoutParams) mNEVideoView.getLayoutParams();
        frameParams.height =ViewGroup.LayoutParams.MATCH_PARENT;
        frameParams.width =ViewGroup.LayoutParams.MATCH_PARENT;
        frameParams.gravity = Gravity.CENTER;
        mNEVideoView.setLayoutParams(frameParams);
        mNEVideoView.setVideoScalingMode(2);
        tabs.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        mIvFull.setVisibility((View.VISIBLE));
        mLLFull.setVisibility(View.GONE);
    }
    /**
     * Delay in milliseconds before the full-screen overlay controls hide.
     */
    public static final int OFF_FULLCONTORL_TIME=5000;
    /**
     * Created with the fragment and bound to the looper of the thread that constructs it.
     */
    private Handler fullContorlHandler=new Handler();
    private Runnable fullRunnable=new Runnable() {
        @Override
        public void run() {
            showFullControls(false);
        }
    };
    /**
     * Static, so the value is shared by every instance and outlives this fragment; only
     * doFullScreen and cencelFullScreen change it.
     */
    public static boolean isFullScreen =false;
    public boolean isFullScreen() {
        return isFullScreen;
    }
    /**
     * The activity switches the screen first, and the flag is set afterwards.
     */
    private void doFullScreen(){
        ((ChatRoomActivity)getActivity()).fullScreen();
        isFullScreen=true;
    }
    /**
     * The pending hide is cancelled and the controls shown before the activity leaves full screen,
     * so the controls are visible after the switch back.
     */
    public void cencelFullScreen(){
        fullContorlHandler.removeCallbacks(fullRunnable);
        showFullControls(true);
        ((ChatRoomActivity)getActivity()).cencelfullScreen();
        isFullScreen=false;
    }
    private void onVideoViewClick(){
        if(isFullScreen){
            showFullControls(true);
            // An earlier pending hide is dropped, so the controls stay 5 s after the latest tap.
            fullContorlHandler.removeCallbacks(fullRunnable);
            fullContorlHandler.postDelayed(fullRunnable,OFF_FULLCONTORL_TIME);
        }
    }

    /**
     * Posts the visibility change to the UI thread, so it also works from the handler callback; it
     * needs an attached activity.
     */
    private void showFullControls(final boolean isShow){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isShow){
                    mRlBackLayout.setVisibility(View.VISIBLE);
                    mLLFull.setVisibility(View.VISIBLE);
                }else {
                    mRlBackLayout.setVisibility(View.GONE);
                    mLLFull.setVisibility(View.GONE);
                }
            }
        });

    }

    public void exit() {
        // An active link is torn down first, which sends EXIT_QUEUE before the EXITED notice
        // below.
        if (isMeOnMic){
            cancelLinking();}
        CustomNotification sysMsg = new CustomNotification();
        sysMsg.setSessionId(roomInfo.getCreator());
        sysMsg.setSessionType(SessionTypeEnum.P2P);

        JSONObject json = new JSONObject();
        json.put("roomid", roomId);
        json.put("command", PushMicNotificationType.EXITED.getValue());

        com.library.utils.LogUtil.e("xxxxx",json.toString());
        sysMsg.setContent(json.toString());
        // The loading dialog is shown only while the fragment is attached.
        if(getActivity()!=null){
            ((ChatRoomActivity)getActivity()).showLoading(false);}
       NIMClient.getService(MsgService.class).sendCustomNotification(sysMsg).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // All three outcomes cancel the pending hide, dismiss loading and log out of the
                // chat room, so leaving never depends on the notice being delivered.
                fullContorlHandler.removeCallbacks(fullRunnable);
                if(getActivity()!=null){
                    ((ChatRoomActivity)getActivity()).dismissLoading();
                    ((ChatRoomActivity)getActivity()).logoutChatRoom();}
            }
            @Override
            public void onFailed(int code) {
                LogUtil.d(TAG, "send push mic failed, code:" + code);
                fullContorlHandler.removeCallbacks(fullRunnable);
                if(getActivity()!=null){
                    ((ChatRoomActivity)getActivity()).dismissLoading();
                ((ChatRoomActivity)getActivity()).logoutChatRoom();}
            }

            @Override
            public void onException(Throwable exception) {
                fullContorlHandler.removeCallbacks(fullRunnable);
                if(getActivity()!=null){
                    ((ChatRoomActivity)getActivity()).dismissLoading();
                    ((ChatRoomActivity)getActivity()).logoutChatRoom();}
            }
        });
    }

    public boolean sendMessage(IMMessage msg) {
        // The message must be a ChatRoomMessage, or the cast throws.
        ChatRoomMessage message = (ChatRoomMessage) msg;
        // Adds this member's type to the remote extension before the message is sent.
        ChatRoomHelper.buildMemberTypeInRemoteExt(message, roomId);

        // send message to server
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void param) {
                ToastHelper.showToast(NimUIKit.getContext(), "发送成功");
            }

            @Override
            public void onFailed(int code) {
                // The two known error codes get specific toast texts, and any other code is shown
                // as a number.
                if (code == 13004) {// 用户被禁言
                    ToastHelper.showToast(NimUIKit.getContext(), "用户被禁言");
                } else if (code == 13006) {// 全体禁言
                    ToastHelper.showToast(NimUIKit.getContext(), "全体禁言");
                } else {
                    ToastHelper.showToast(NimUIKit.getContext(), "消息发送失败：code:" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(NimUIKit.getContext(), "消息发送失败！");
            }
        });
        ((ChatRoomActivity)getActivity()).onMsgSend(message);
        // Always true: the delivery result is shown only through the toasts above, and the
        // activity's onMsgSend has already been told about the message.
        return true;
    }
}
