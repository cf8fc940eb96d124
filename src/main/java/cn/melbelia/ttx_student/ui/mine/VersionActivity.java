/*
 * init sets the screen title and loads url, built by appending a fixed article path to
 * Http.baseUrl, into the web view.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.http.Http;

/**
 * Shows version information as a web page loaded into a WebView from the backend.
 */
public class VersionActivity extends NimBaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * The address takes Http.baseUrl as it stands when the activity instance is created.
     */
    private String url = Http.baseUrl + "view/article/29.jhtml";

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("版本信息");
        mWebView.loadUrl(url);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_version;
    }

}
