/*
 * Shows an about page in a WebView by loading an article path under Http.baseUrl when the screen
 * initialises. A second path renders supplied HTML instead. getHtmlContent parses the HTML with
 * Jsoup and gives every img a style that caps its width at the view width. load then hands the
 * rewritten markup to the WebView as UTF-8 HTML.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.http.Http;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AboutWeActivity extends NimBaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mWebView.loadUrl(Http.baseUrl+"view/article/6.jhtml");
    }

    private void load(String html) {
        // With about:blank as the base URL, relative links in the markup have no site to resolve
        // against.
        mWebView.loadDataWithBaseURL("about:blank", getHtmlContent(html), "text/html", "UTF-8", "");


    }


    // limits images to the view width
    public String getHtmlContent(String html) {
        Document doc = Jsoup.parse(html);
        Elements elementsByTag = doc.getElementsByTag("img");
        if(elementsByTag.size()!=0){
            for(Element element:elementsByTag){
                // attr replaces any existing style attribute on the image, so inline styles
                // already on it are lost.
                element.attr("style","max-width:100%;height:auto;");
            }
        }
        return doc.toString();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_about_we;
    }

}
