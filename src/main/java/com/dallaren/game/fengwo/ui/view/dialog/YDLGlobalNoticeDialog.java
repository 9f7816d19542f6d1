/*
 * Shows a server bulletin as a title plus HTML content in an ObservableWebView. Every link tap is
 * sent to IntentUtil.toTemporary instead of loading inside the view. initData loads the HTML and,
 * with Jsoup, maps each anchor's href to its text. The link handler uses that map to name the
 * opened page, falling back to the bulletin title. Only one instance exists: showDialog replaces
 * any earlier one, and dismiss is skipped while the parent Activity is finishing.
 */
package com.dallaren.game.fengwo.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.Bulletin;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.fengwo.ui.widget.ObservableWebView;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.utils.IntentUtil;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YDLGlobalNoticeDialog extends CommonDialog {

    private static YDLGlobalNoticeDialog dialog;
    /**
     * The context passed in is cast to Activity, so the dialog must be built from an Activity.
     */
    private Activity mParentActivity;
    private TextView tvNoticeTitle;
    private ObservableWebView tvNoticeContent;
    private TextView tvKnowBtn;
    private Map<String, String> hrefMap;
    private Bulletin bulletin;

    public YDLGlobalNoticeDialog(Context context, Bulletin bulletin) {
        super(context, R.style.NoTitleDialog);
        mParentActivity = ((Activity) context);
        this.bulletin = bulletin;
    }

    /**
     * A held dialog is always dismissed and replaced, so the newest bulletin is the one shown.
     */
    public static void showDialog(Context context, Bulletin bulletin) {
        if (dialog == null) {
            dialog = new YDLGlobalNoticeDialog(context, bulletin);
        } else {
            dismissDialog();
            dialog = new YDLGlobalNoticeDialog(context, bulletin);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialog() {

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {
        // With no parent Activity, or one that is finishing, the dismiss is skipped; dismissDialog
        // still clears the static reference.
        if (mParentActivity == null) {
            return;
        }
        if (mParentActivity.isFinishing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog window to the windows behind it.
        // Cancelling by back key or outside touch is turned off, so only the button closes the
        // dialog.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_ydl_global_notice_layout);
        tvNoticeTitle = findViewById(R.id.tv_notice_title);
        tvNoticeContent = findViewById(R.id.noticeMsgWebView);
        tvKnowBtn = findViewById(R.id.go_to_ygj_float);
        tvNoticeContent.configure();
        WebSettings webSettings = tvNoticeContent.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        // Returning true stops the WebView from loading any link itself. Each link tap opens
        // through IntentUtil.toTemporary with mode 99 instead.
        tvNoticeContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                AdResultInfoItem adInfo = new AdResultInfoItem();
                if (bulletin != null) {

                    // The page title is the text of the anchor whose href equals the URL, or
                    // BulletinTitle if no anchor matches. For example, for <a href="x">Guide</a>,
                    // a tap on "x" is named "Guide".
                    adInfo.setAdName(hrefMap.get(url) == null ? bulletin.BulletinTitle : hrefMap.get(url));
                }
                adInfo.setAdUrl(url);
                IntentUtil.toTemporary(view.getContext(), adInfo, 99);
                return true;
            }
        });
    }

    @Override
    public void initData() {

        tvNoticeTitle.setText(bulletin.BulletinTitle);
        // The HTML is loaded with a null base URL, and the same string is parsed below to build
        // the link titles.
        tvNoticeContent.loadDataWithBaseURL(null,bulletin.BulletinContent,"text/html", "UTF-8", null);

        Document doc = Jsoup.parse(bulletin.BulletinContent);

        Elements elementsByTag = doc.getElementsByTag("a");

        // The map is created here, so it exists only once initData has run. Anchors that share an
        // href keep the text of the last one.
        this.hrefMap = new HashMap<>();
        for(Element el:elementsByTag){
            //get the value from href attribute
            String href = el.attr("href");

            String title = el.text();

            hrefMap.put(href,title);
        }
    }

    @Override
    public void initListener() {
        tvKnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }
}
