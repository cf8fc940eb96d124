/*
 * Shows one activity article. The article id comes from the launching bundle, and the WebView is
 * configured before the detail is fetched. The response fills the title and date views. Its HTML
 * body is rendered after every img tag is restyled to fit the view width.
 */
package cn.melbelia.ttx_student.ui.course;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.ActDetailDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.http.CallBack;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ActionDetailActivity extends NimBaseActivity {
    private String id;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.web)
    WebView mWebView;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Reads the same "id" key that ActionActivity writes.
        id = bundle.getString("id");
    }

    @Override
    protected void init(Bundle bundle) {

        setTitle("活动详情");

        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // The body itself is passed as a string, so this cache mode applies to resources it
        // references, such as images.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);


        getDAta();
    }

    private void getDAta() {
        showLoading();
        Api.COURSEAPI.articleViwe(id).enqueue(new CallBack<ActDetailDto>() {
            @Override
            public void success(ActDetailDto dto) {
                dismissLoading();
                mTvTitle2.setText(dto.getTitle());
                mTvData.setText(dto.getPublishDate());

                // With about:blank as the base, relative URLs in the content have no host to
                // resolve against.
                mWebView.loadDataWithBaseURL("about:blank", getHtmlContent(dto.getContent()), "text/html", "UTF-8", "");

            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code,msg);
            }
        });

    }

    /**
     * Jsoup wraps the fragment into a full html/head/body document. Each img gets its style
     * attribute set, replacing any existing one. For example, <img src="a.png" width="800"> gains
     * style="max-width:100%;height:auto;", so it shrinks to the view width and keeps its aspect
     * ratio.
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
        return R.layout.activity_action_detail;
    }


}
