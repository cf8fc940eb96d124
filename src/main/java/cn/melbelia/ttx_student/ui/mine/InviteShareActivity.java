/*
 * Fetches the user's invitation code and HTML invitation text, shows them, and lets the user share
 * a registration link. The title bar's right text opens InviteShareDialog with student and teacher
 * choices. Each choice builds an OnekeyShare whose title URL and link carry invitecode, plus an
 * image written to the cache directory by getShareImagePath. invitecode is the one field shared
 * between the fetch and the share methods.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.InviteDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.dialog.InviteShareDialog;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.library.http.CallBack;
import com.library.http.Http;

import java.io.File;
import java.io.FileOutputStream;

public class InviteShareActivity extends NimBaseActivity {
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Set only when the share call succeeds. A share started before the response arrives uses this
     * initial value.
     */
    private String invitecode="";

    @Override
    protected int getViewId() {
        return R.layout.activity_invite_share;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("邀请分享");
        mTvRight.setText("分享");
        mTvRight.setTextColor(Color.parseColor("#222222"));
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        showLoading();
        Api.MINEAPI.share(Http.sessionId).enqueue(new CallBack<InviteDto>() {
            @Override
            public void success(InviteDto dto) {
                dismissLoading();
                mTvCode.setText(dto.getInvitationCode());
                // The content is HTML, rendered as styled text through Html.fromHtml.
                mTvContent.setText(Html.fromHtml(dto.getViewContent()));
                invitecode = dto.getInvitationCode();
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }

    /**
     * A new dialog is built on every tap. Only close dismisses it; the student and teacher choices
     * start sharing without closing it.
     */
    private void showDialog() {
        final InviteShareDialog inviteShareDialog = new InviteShareDialog(this);
        inviteShareDialog.setListener(new InviteShareDialog.Listener() {
            @Override
            public void close() {
                inviteShareDialog.dismiss();
            }

            @Override
            public void student() {
                //学生分享
                studentinvite();
            }

            @Override
            public void teacher() {
                //老师分享
                teacherinvite();
            }
        });
        inviteShareDialog.show();
    }

    /**
     * The student link adds type=1 ahead of the invitation code. Apart from that and the share
     * text, it matches teacherinvite.
     */
    private void studentinvite() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(getString(R.string.app_name));
        // titleUrl 跳转链接
        oks.setTitleUrl("http://teacher.app.example/share-register.html?type=1&invitationCode=" + invitecode);
        // text是分享文本
        oks.setText("邀请学生");
        // imagePath是图片的本地路径
        oks.setImagePath(getShareImagePath());
        // url 分享链接
        oks.setUrl("http://teacher.app.example/share-register.html?type=1&invitationCode=" + invitecode);
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 获得缓存图片的地址
     */
    private String getShareImagePath() {


        // Decodes the student mipmap and writes it as tubiao.png in the cache directory,
        // overwriting the file on each call, then returns its path. If the directory does not
        // exist, it is created and an empty path is returned without writing the image.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.student);
        String path = getCacheDir().getAbsolutePath();

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
            return "";
        }

        String strRetStoreFile = path + "/tubiao.png";
        File imageFile = new File(strRetStoreFile);

        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality value of 90 has no effect. A write error is only
            // printed, and the path is still returned.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strRetStoreFile;

    }

    /*teacher share*/
    private void teacherinvite() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(getString(R.string.app_name));

        // Unlike studentinvite, this link has no type parameter.
        oks.setTitleUrl("http://teacher.app.example/share-register.html?invitationCode=" + invitecode);
        // text是分享文本
        oks.setText("邀请老师");
        // imagePath是图片的本地路径

        oks.setImagePath(getShareImagePath());

        // url 分享链接
        oks.setUrl("http://teacher.app.example/share-register.html?invitationCode=" + invitecode);
        // 启动分享GUI
        oks.show(this);
    }
}
