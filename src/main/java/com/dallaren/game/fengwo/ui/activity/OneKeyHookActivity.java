/*
 * Hosts a WebView that loads either a URL passed in the intent or a page built from a task id and
 * an entry source. Intent extras are read in initDataBeforView, before the views exist.
 * OneKeyHookPresenter configures the WebView and reports its progress back through the
 * OneKeyHookView methods, which map onto HttpHelper load states. The HttpHelper's first load and
 * its retry click both go through loadUrlByType, so a retry repeats the same URL choice.
 */
package com.dallaren.game.fengwo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.presenter.OneKeyHookPresenter;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.view.hook.OneKeyHookView;

import de.greenrobot.event.EventBus;

public class OneKeyHookActivity extends BaseLocalActionbarActivity implements OneKeyHookView{
    private WebView webView;
    private OneKeyHookPresenter oneKeyHookPresenter;
    private String url,taskPId;
    private HttpHelper mHttpHelper;
    /**
     * Defaults to 0 when the intent has no SOURCE_TYPE extra, and that 0 is then sent as the
     * source value.
     */
    private int sourceType=0;//入口来源，1-主页，2-话题页

    public static final String SOURCE_TYPE="sourceType";
    public static final int TYPE_SOURCE_INDEX=1;
    public static final int TYPE_SOURCE_TOPIC=2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_key_hook_activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        url = getIntent().getStringExtra("url");
        taskPId = getIntent().getStringExtra("taskPId");
        sourceType = getIntent().getIntExtra(SOURCE_TYPE,0);
    }


    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        webView = (WebView)findViewById(R.id.oneKeyHookWebView);
        oneKeyHookPresenter = new OneKeyHookPresenter(this);
        // The presenter sets up the WebView before initData, so the first load uses the configured
        // view.
        oneKeyHookPresenter.setWebViewSetting(webView);

    }

    private void loadUrlByType(String taskPId){
        // An empty or missing "url" extra means the page address is built from taskPId and
        // sourceType; otherwise the given URL is used as it is.
        if (TextUtils.isEmpty(url)){
            oneKeyHookPresenter.loadWebUrl("http://a.game-service.example/WebSite?moduleName=toorder&taskPId="+taskPId+"&source="+sourceType,false);
        }else{
            oneKeyHookPresenter.loadWebUrl(url,false);
        }
    }
    @Override
    public void initData() {
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(
                BaseApplication.getInstance(), webView, null, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrlByType(taskPId);
            }
        }),new ILoadData() {
            @Override
            public void loadData(int page) {
                loadUrlByType(taskPId);
            }
        });

        // Starts the first load, which goes through loadUrlByType.
        mHttpHelper.firstdata();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showErrorView(){
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void showLoadingView(){
        mHttpHelper.onLoadStart();
    }

    @Override
    public void showResultView(){
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void setWebViewUrl(String url) {
        // Loads the address directly into the WebView, bypassing the HttpHelper load states.
        webView.loadUrl(url);
    }

    @Override
    public void showInfo(){
        ToastUtil.showToast(this,"submit success!");
    }
}
