/*
 * Shows one help article. onGetBundle takes the article id from the launching bundle. init
 * configures the WebView and then calls getData, which fetches the title and HTML body. The title
 * goes to the text view, and the body, with its images widened by getNewContent, is loaded into
 * the WebView.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.HelpDetailDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.http.CallBack;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HelpDetailActivity extends NimBaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    private String id;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to an empty string when the bundle carries no "id".
        id = bundle.getString("id", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("帮助中心");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21. Allowing mixed content lets http resources
        // inside the article load.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        getData();
    }

    // Scales every image in the HTML to the page width
    private String getNewContent(String htmltext) {
        // Jsoup wraps a fragment in html, head and body, and doc.toString returns the whole
        // document. Any width or height already on an img is overwritten, so an img with width 800
        // becomes width="100%" height="auto".
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {

            element.attr("width", "100%").attr("height", "auto");

        }
        return doc.toString();
    }

    private void getData() {
        showLoading();
        Api.MINEAPI.helpCentreView(id).enqueue(new CallBack<HelpDetailDto>() {
            @Override
            public void success(HelpDetailDto helpDetailDto) {
                dismissLoading();
                mTvTitle.setText(helpDetailDto.getTitle());
                // With no base URL, relative links in the content have nothing to resolve against.
                // The HTML is loaded as UTF-8 text.
                mWebView.loadDataWithBaseURL(null, getNewContent(helpDetailDto.getContent()), "text/html", "UTF-8", null);
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }
}
