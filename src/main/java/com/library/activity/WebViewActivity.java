/*
 * Screen that shows either a remote URL or a given HTML string in a WebView. The static starter
 * packs title, url, content and hide_title into the bundle that onGetBundle reads before
 * BaseActivity decides on the title bar. init configures the WebView and installs a client that
 * keeps http(s) links inside it, hands other schemes to the system, and shows the loading dialog
 * while a page loads. When no URL is given, the content is passed through Jsoup so images fit the
 * screen width. Back presses walk the WebView history first.
 */
package com.library.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 网页展示页面
 */
public class WebViewActivity extends BaseActivity {
    private String mTitle;
    private String mUrl;
    private String mContent;
    private boolean mHideTitle;

    private WebView mWebView;

    /**
     * The keys used here must match those read in onGetBundle.
     */
    public static void startActivity(BaseActivity activity, String title, String url, String content, boolean hideTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        bundle.putBoolean("hide_title", hideTitle);
        activity.startActivity(bundle, WebViewActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mTitle = bundle.getString("title");
        mUrl = bundle.getString("url");
        mContent = bundle.getString("content");
        mHideTitle = bundle.getBoolean("hide_title");
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        // Works because onGetBundle runs before BaseActivity asks this during onCreate.
        return !mHideTitle;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(mTitle);
            mWebView = findViewById(R.id.web_view);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // File access is turned on only for URL mode; HTML content is loaded without it.
            mWebView.getSettings().setAllowFileAccess(mUrl != null);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

            class MyWebViewClient extends WebViewClient {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // http and https stay in this WebView; any other scheme becomes an ACTION_VIEW
                    // intent with browsable category and no fixed component or selector. If no app
                    // handles it, the exception is only logged. Both branches return true, so the
                    // WebView never loads the URL itself.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Skips the loading dialog and settings changes once the activity is closing.
                    if (isFinishing()) {
                        return;
                    }
                    // Network images are blocked while the page loads and unblocked in
                    // onPageFinished, so the text appears before images are fetched.
                    mWebView.getSettings().setBlockNetworkImage(true);
                    showLoading();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (isFinishing()) {
                        return;
                    }
                    mWebView.getSettings().setBlockNetworkImage(false);
                    dismissLoading();
                }
            }

            mWebView.setWebViewClient(new MyWebViewClient());
            if (mUrl != null) {
                mWebView.loadUrl(mUrl);
            } else {
                // The HTML string is loaded with about:blank as base and UTF-8 encoding.
                mWebView.loadDataWithBaseURL("about:blank", getHtmlContent(mContent), "text/html", "UTF-8", "");
            }
    }

    public String getHtmlContent(String content) {
        Document doc = Jsoup.parse(content);
        Elements imgElements = doc.getElementsByTag("img");
        if (imgElements.size() != 0) {
            for (Element imgElement : imgElements) {
                // Replaces any existing style attribute on the image, e.g. `<img src="a.png">`
                // becomes `<img src="a.png" style="max-width:100%;height:auto;">`, scaling wide
                // images down to the page width.
                imgElement.attr("style", "max-width:100%;height:auto;");
            }
        }
        // Returns the whole document Jsoup built, including the html, head and body wrappers it
        // adds around a fragment.
        return doc.toString();
    }

    @Override
    public void onBackPressed() {
        // Steps back through web history before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
