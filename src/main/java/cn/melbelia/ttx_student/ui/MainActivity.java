/*
 * Hosts the five bottom-tab fragments, switching between them with tagged fragment replacements
 * driven by a radio group. On init it sets the static isMainActivityExist flag, which onDestroy
 * clears and the notification router reads. It then opens the course tab or, when a course id was
 * passed in, the purchased-courses tab plus a share dialog. It also creates two notification
 * channels on Android O and later and runs a version check once per process. It turns QR scan
 * results into teacher or course screens, and it logs the user out when a matching EventBus code
 * arrives.
 */
package cn.melbelia.ttx_student.ui;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.dialog.CommonDialog;
import cn.melbelia.ttx_student.dialog.ShareCourseDialog;
import cn.melbelia.ttx_student.ui.course.CourseDetailClassActivity;
import cn.melbelia.ttx_student.ui.course.CourseFragment;
import cn.melbelia.ttx_student.ui.course.TeacherActivity;
import cn.melbelia.ttx_student.ui.mine.MineFragment;
import cn.melbelia.ttx_student.ui.mycourse.MyCourseFragment;
import cn.melbelia.ttx_student.ui.mytask.MyTaskFragment;
import cn.melbelia.ttx_student.ui.onetoone.OneToOneFragment;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.netease.nim.demo.login.LogoutHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends NimBaseActivity {

    public static final int REQUEST_ZXINGCODE_SETTING = 1;

    /**
     * 主页面是否存在
     */
    public static boolean isMainActivityExist;

    @BindView(R.id.fl)
    FrameLayout mFl;
    @BindView(R.id.rb_course)
    RadioButton mRbCourse;
    @BindView(R.id.rb_onetoone)
    RadioButton mRbOnetoone;
    @BindView(R.id.rb_mycourse)
    RadioButton mRbMycourse;
    @BindView(R.id.rb_mytask)
    RadioButton mRbMytask;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.rg_menu)
    RadioGroup mRgMenu;

    /**
     * The five fragments are created once in init and reused; replaceFragment prefers an instance
     * already registered under the same tag.
     */
    private CourseFragment courseFragment;
    private OneToOneFragment oneToOneFragment;
    private MyCourseFragment myCourseFragment;
    private MyTaskFragment myTaskFragment;
    private MineFragment mineFragment;

    /**
     * Each tag identifies a tab's fragment in the fragment manager and also names its back stack
     * entry.
     */
    private final String TAG_COURSE ="courseFragment";
    private final String TAG_ONE_TO_ONE ="oneToOneFragment";
    private final String TAG_MY_COURSE ="myCourseFragment";
    private final String TAG_MY_TASK ="myTaskFragment";
    private final String TAG_MINE ="mineFragment";

    /**
     * Filled from the launch bundle. A non-empty id switches init to the purchase path and is
     * appended to both share links, and CourseName becomes the share text.
     */
    private String id="";
    private String CourseName="";


    /**
     * Static, so it outlives re-creation of the activity and limits the version check to the first
     * init in the process.
     */
    private static boolean update=true;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getString returns null for a missing key, so both fields can be null here; init picks
        // its route from id.
        id=bundle.getString("id");
        CourseName=bundle.getString("coursename");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        isMainActivityExist = true;
        LogUtil.e("text", "MainActivity init");
        //禁用滑动退出Activity
        getSwipeBackLayout().setEnableGesture(false);
        courseFragment=new CourseFragment();
        mineFragment=new MineFragment();
        myCourseFragment=new MyCourseFragment();
        myTaskFragment =new MyTaskFragment();
        oneToOneFragment=new OneToOneFragment();

        // The tab listener is attached before either route runs, so the later setChecked calls
        // reach it.
        initMenu();
        if(CheckUtil.isNull(id)){
            LogUtil.e("---------------------------初始化-------courseId:"+id);
            replaceFragment(TAG_COURSE, courseFragment);

        }else{
            //购买成功后切换到我的课程并弹出分享
            LogUtil.e("-----------------------------购买成功-----courseId:"+id);
            replaceFragment(TAG_MY_COURSE, myCourseFragment);
            mRbCourse.setChecked(false);
            // Checking this button also fires the menu listener, so replaceFragment(TAG_MY_COURSE, ...)
            // is called a second time.
            mRbMycourse.setChecked(true);
            share();
        }

        // 设置通知渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Chat messages get a high-importance channel and subscriptions a default-importance
            // one, each with a fixed id.
            createNotificationChannel("chat_4", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel("subscribe_4", "订阅消息", NotificationManager.IMPORTANCE_DEFAULT);
        }
        if(update){
            // The flag is cleared before the request is sent, so a recreated activity never sends
            // a second check, even if this one fails.
            update=false;
            checkUpdte();
        }
    }

    /**
     * 检查版本
     */
    private void checkUpdte() {
        LogUtil.e("---------------Version:"+Utils.packageCode(this));
        showLoading();
        // Sends the installed package code as a string together with two fixed "1" arguments. Any
        // success response shows the update dialog, and a failure shows the server's error code
        // and message.
        Api.MINEAPI.version("1",Utils.packageCode(this)+"","1").enqueue(new CallBack<EmptyDto>() {

            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                new CommonDialog(MainActivity.this, new CommonDialog.OnClick() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Confirm opens the download page with an ACTION_VIEW intent and lets the
                        // system pick the app; the negative choice does nothing here.
                        if (confirm) {        //使用内置浏览器打开页面
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse("https://www.pgyer.com/C9Pn"));
                            startActivity(intent);
                        }
                    }
                })
                        .setTitle("有新的版本，可以更新！")
                        .setNegativeButton("算了")
                        .setPositiveButton("立刻更新")
                        .show();
            }

            @Override
            public void fail(String errorCode, String msg) {
                dismissLoading();
                showErrorMsg(errorCode, msg);
            }
        });
    }

    @TargetApi(android.os.Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Once a channel with this id exists, Android keeps its original sound and vibration
        // settings, so changing them here only takes effect under a new channel id.
        channel.setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.notification_ring), Notification.AUDIO_ATTRIBUTES_DEFAULT);
        channel.enableVibration(true);
        // Values are in milliseconds: the first is the delay before vibrating, then on and off
        // times alternate, giving a 100 wait, 200 vibrate and 300 pause.
        channel.setVibrationPattern(new long[]{100, 200, 300});
        notificationManager.createNotificationChannel(channel);
    }




    /**
     * 购买成功后分享
     *
     */
    private void share() {
            // Each dialog callback maps to one share platform name and passes it to Share.
            ShareCourseDialog dialog= new ShareCourseDialog(this);
            dialog.setListener(new ShareCourseDialog.Listener() {
                @Override
                public void weibo() {
                   Share(SinaWeibo.NAME);
                }

                @Override
                public void qzone() {
                    Share(QZone.NAME);
                }

                @Override
                public void wechat() {
                    Share(Wechat.NAME);
                }

                @Override
                public void qq() {
                    Share(QQ.NAME);
                }

                @Override
                public void friend() {
                    Share(WechatMoments.NAME);
                }
            });
        dialog.show();
    }


    private void Share(String Name) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //标题
        oks.setTitle(getString(R.string.app_name));
        //标题链接
        oks.setTitleUrl("http://share.example/share-details.html?type=1&courseId="+id);
        //分享文本
        oks.setText(CourseName);
        oks.setImagePath(getShareImagePath());
        oks.setUrl("http://share.example/share-details.html?type=1&courseId="+id);
        // setPlatform sends the share straight to the named platform instead of showing the
        // platform picker.
        oks.setPlatform(Name);

        oks.show(this);
    }



    private String getShareImagePath() {
        // Decodes the student mipmap and writes it as tubiao.png in the cache directory; the
        // returned path is used as the share image.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.student);
        String url=getCacheDir().getAbsolutePath();
        File appDir=new File(url);
        // When the cache directory has to be created, nothing is written and an empty path is
        // returned.
        if(!appDir.exists()){
            appDir.mkdirs();
            return "";
        }else{
            String fileName="/tubiao.png";
            File file=new File(url+fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 90 is ignored. A write failure is only
                // printed, and the path is still returned.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            }catch (Exception e){
                e.printStackTrace();
            }
            return url+fileName;
        }

    }

    /**
     * 初始化底部导航按钮
     */
    private void initMenu() {
        // Each radio button id maps to one tag and fragment; an id not listed leaves the current
        // fragment in place.
        mRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.rb_course:
                        replaceFragment(TAG_COURSE, courseFragment);
                        break;
                    case R.id.rb_onetoone:
                        replaceFragment(TAG_ONE_TO_ONE, oneToOneFragment);
                        break;
                    case R.id.rb_mycourse:
                        replaceFragment(TAG_MY_COURSE, myCourseFragment);
                        break;
                    case R.id.rb_mytask:
                        replaceFragment(TAG_MY_TASK, myTaskFragment);
                        break;
                    case R.id.rb_mine:
                        replaceFragment(TAG_MINE, mineFragment);
                        break;
                }
            }
        });
    }



    private void replaceFragment(String tag,Fragment fragment) {
        boolean isExist = true;
        // A fragment already registered under the tag is reused instead of the fresh instance, so
        // it keeps its state; only a first-time add is pushed onto the back stack.
        Fragment fragmentTmp = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragmentTmp == null) {
            isExist = false;
            fragmentTmp = fragment;

        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl, fragmentTmp, tag);
        if (!isExist) {
            transaction.addToBackStack(tag);
        }
        // Allowing state loss lets the switch run even after the activity state has been saved,
        // but the change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 记录用户首次点击返回键的时间
     */
    private long mLastTimePressed = 0;

    @Override
    public void onBackPressed() {
        // super is never called, so back does not pop fragments. Example: a press at time t shows
        // the toast and stores t; a second press at t+800 exits, while one at t+1500 shows the
        // toast again and restarts the 1000 ms window.
        if (System.currentTimeMillis() - mLastTimePressed < 1000) {
            finishSimple();
        } else {
            mLastTimePressed = System.currentTimeMillis();
            showToast("再按一次退出" + getString(R.string.app_name));
        }
    }
    PermissionListener mypermissionlistener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            switch (requestCode) {
                case REQUEST_ZXINGCODE_SETTING://扫描二维码
                    // Request code 100 ties the scan screen's result to onActivityResult.
                    startForResult(null, 100, SecondActivity.class);
                    break;



            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

        }
    };

    /**
     * requestCode = REQUEST_ZXINGCODE_SETTING
     * 用户申请权限返回
     * Request the permission result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission reads the grant results and calls mypermissionlistener's onSucceed or
        // onFailed with the same request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, mypermissionlistener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "tea:" is checked first, and the id is whatever follows the prefix length. For example,
        // "tea:15" gives "15", and "course:42" gives "42" via substring(7). A result matching
        // neither opens nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {//扫二维码返回
            String result=data.getStringExtra("result_string");
            if(result.contains("tea:")){
                Bundle bundle=new Bundle();
                bundle.putString("id",result.substring(4,result.length()));
                startActivity(bundle,TeacherActivity.class);
            }else if(result.contains("course:")){
                Bundle bundle=new Bundle();
                bundle.putString("id",result.substring(7,result.length()));
                startActivity(bundle,CourseDetailClassActivity.class);
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }



    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared so that a later notification tap starts this activity again.
        isMainActivityExist = false;
    }

    /**
     * 其它地方被登录，强制下线
     * @param code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Integer code) {
        // Only this code triggers the forced logout; any other Integer posted to the subscriber is
        // ignored.
        if(code == 5000103) {
            LogoutHelper.logout(this, true);
        }
    }


}
