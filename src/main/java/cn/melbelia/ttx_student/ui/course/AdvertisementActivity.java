/*
 * Shows a banner passed as a serializable under "data" and uses its title as the screen title. An
 * advertising type of "1" loads the banner's URL in the WebView; any other type renders its HTML
 * content after img tags are restyled to fit the width. When no banner was passed, nothing is
 * loaded and the title is left as it was.
 */
package cn.melbelia.ttx_student.ui.course;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.BannerDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AdvertisementActivity extends NimBaseActivity {
    private BannerDto bannerDto;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onGetBundle(Bundle bundle) {
        bannerDto=(BannerDto) bundle.getSerializable("data");
    }

    @Override
    protected void init(Bundle bundle) {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if(bannerDto!=null){
            setTitle(bannerDto.getTitle());
            // Only the exact string "1" selects direct URL loading; every other value takes the
            // content branch.
            if(bannerDto.getAdvertisingType().equals("1")){
                mWebView.loadUrl(bannerDto.getUrl());
            }else{
                mWebView.loadDataWithBaseURL("about:blank", getHtmlContent(bannerDto.getContent()), "text/html", "UTF-8", "");

            }
        }

    }

    /**
     * Same rewrite as in ActionDetailActivity: each img's style is replaced with a max-width of
     * 100% and auto height, and the whole parsed document is returned.
     */
    public String getHtmlContent(String html) {
        Document doc = Jsoup.parse(html);
        Elements imgs = doc.getElementsByTag("img");
        if (imgs.size() != 0) {
            for (Element img : imgs) {
                img.attr("style", "max-width:100%;height:auto;");
            }
        }
        return doc.toString();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_advertisement;
    }
}
