/*
 * Shows the user agreement page in a WebView, loading it once when the screen is set up.
 */
package cn.melbelia.ttx_student.ui.auth;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import cn.melbelia.ttx_student.R;

import com.library.activity.BaseActivity;
import com.library.http.Http;

public class ProcotolUser extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getViewId() {
        return R.layout.activity_procotol_user;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("用户协议");
        // The URL is built by plain concatenation, so Http.baseUrl must end with a slash for the
        // path to join correctly.
        mWebView.loadUrl(Http.baseUrl + "view/article/5.jhtml");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


}
