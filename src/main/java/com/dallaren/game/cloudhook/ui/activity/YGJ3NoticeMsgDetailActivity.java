/*
 * Shows one notice: the notice passed under the "data" extra fills the title and time views, and
 * its HTML body is rendered in a WebView. The same HTML is parsed with Jsoup to map each link's
 * href to its text. The WebView client intercepts link taps and opens them through IntentUtil,
 * using the mapped text as the title. Back, from the button or the hardware key, first steps
 * through WebView history and finishes the activity only when there is none.
 */
package com.dallaren.game.cloudhook.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.YGJ3NoticeInfo;
import com.dallaren.game.fengwo.ui.widget.ObservableWebView;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.utils.IntentUtil;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 云挂机-公告消息详情
 */
public class YGJ3NoticeMsgDetailActivity extends BaseLocalActionbarActivity implements View.OnClickListener {

    private ObservableWebView mWebView;

    private TextView mTitleTV, mYgjTitle, mYgjTime;

    private View backBtn;

    private YGJ3NoticeInfo mYGJ3NoticeInfo;

    /**
     * Built in initData only when a notice was passed; the link handler reads it only while the
     * notice is non-null, so it is never read before being set.
     */
    private Map<String, String> hrefMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        setContentView(R.layout.activity_ygj3_notice_msg_detail);
    }

    @Override
    public void initDataBeforView() {
        // Null when the extra is absent; initData and the link handler both check for that.
        mYGJ3NoticeInfo = getIntent().getParcelableExtra("data");
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
        backBtn = findViewById(R.id.btn_back);
        mTitleTV = (TextView) findViewById(R.id.texttitle);
        mYgjTitle = (TextView) findViewById(R.id.ygjTitle);
        mYgjTime = (TextView) findViewById(R.id.ygjTime);
        mWebView = (ObservableWebView) findViewById(R.id.noticeMsgWebView);
        mWebView.configure();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String data) {
                AdResultInfoItem mAdResultInfoItem = new AdResultInfoItem();
                if (mYGJ3NoticeInfo != null) {
                    mAdResultInfoItem.setAdName(hrefMap.get(data) == null ? mYGJ3NoticeInfo.BulletinTitle : hrefMap.get(data));
                }
                mAdResultInfoItem.setAdUrl(data);
                IntentUtil.toTemporary(view.getContext(), mAdResultInfoItem, 99);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        if (mYGJ3NoticeInfo != null) {
            mYgjTitle.setText(mYGJ3NoticeInfo.BulletinTitle);
            mYgjTime.setText(mYGJ3NoticeInfo.CreateTime);
            String bulletinContent = mYGJ3NoticeInfo.BulletinContent;
            // The HTML is rendered straight from the string, with no base URL and no history URL.
            mWebView.loadDataWithBaseURL(null, bulletinContent, "text/html", "UTF-8", null);
            // 记录公告中各链接的文字，打开链接时用作标题
            Document doc = Jsoup.parse(bulletinContent);
            Elements links = doc.getElementsByTag("a");
            hrefMap = new HashMap<>();
            for (Element link : links) {
                String linkHref = link.attr("href");
                String linkText = link.text();
                // If two anchors share an href, the later anchor's text overwrites the earlier
                // one.
                hrefMap.put(linkHref, linkText);
            }
        }
    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                backEvent();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and routed through backEvent; other keys keep the
        // default handling.
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backEvent();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void backEvent() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
