/*
 * Shows the user's sign-in count and an HTML message, and offers a share action. Every onResume
 * reloads the data through SignIn with the session id. Tapping the title bar's right text sends a
 * Sign request and then opens the share sheet at once, without waiting for or reading the Sign
 * result. The share image is a PNG copy of the app icon in the cache directory.
 */
package cn.melbelia.ttx_student.ui.course;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.SignDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;

import java.io.File;
import java.io.FileOutputStream;

public class SignActivity extends NimBaseActivity {
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int getViewId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }



    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("签到");
        mTvRight.setText("分享");
        mTvRight.setTextColor(Color.parseColor("#222222"));
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // sign only enqueues the request, so share opens before the server responds.
               sign();
               share();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    // Loading in onResume refreshes the count each time the screen returns to the foreground, for
    // example after the share sheet closes.
    getData();
    }
    private void sign(){
        // Both callbacks are empty, so neither success nor failure of this request changes the
        // screen.
        Api.COURSEAPI.Sign(Http.sessionId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {

            }

            @Override
            public void fail(String errorCode, String message) {

            }
        });
    }
    private void share(){
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl("http://app.example/share.html");
        oks.setText("签到分享");
        // The image is the icon copy that getShareImagePath writes to the cache directory.
        oks.setImagePath(getShareImagePath());
        oks.setUrl("http://app.example/share.html");
        oks.show(this);
    }
    private void getData() {
        showLoading();
        Api.COURSEAPI.SignIn(Http.sessionId).enqueue(new CallBack<SignDto>() {
            @Override
            public void success(SignDto signDto) {
                dismissLoading();
                mTvNum.setText(signDto.getSignInCount() );
                // Html.fromHtml turns the server's markup into styled text for the TextView.
                mTvContent.setText(Html.fromHtml(signDto.getContent()));

            }

            @Override
            public void fail(String errorCode, String message) {
                dismissLoading();
                // On failure, whatever count and content were shown before stay on screen.
                showErrorMsg(errorCode, message);

            }
        });
    }
    // 把图标写入缓存目录，返回图片路径；目录不存在时创建目录并返回空串
    private String getShareImagePath() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.student);
        String path = getCacheDir().getAbsolutePath();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
            return "";
        }
        // The same file name is reused, so each share overwrites the previous copy.
        path = path + "/tubiao.png";
        File f = new File(path);
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream fos = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG,90,fos);
            fos.flush();
        } catch (Exception e) {
            // Write errors are only logged, and the path is still returned.
            e.printStackTrace();

        }
        return path;

    }
}
