/*
 * Shows a web page for an ad or article item passed in the launching intent, inside a custom web
 * view. onCreate reads the item and the source code fromWhere, builds the web view and the message
 * handler, and restores saved history. loadUrlByType then loads the item's URL, adding the user's
 * id and name as query parameters unless the source is FLAG_NO_ADD_PARAMS. Load-state callbacks
 * are forwarded to an HttpHelper that owns the retry view. onNewIntent reuses the activity for a
 * new item. exit navigates according to fromWhere and finishes after a delay.
 */
package com.dallaren.game.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.NetworkUtils;
import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.request.HookDetailInfo;
import com.dallaren.game.fengwo.presenter.Html5PagePresenter;
import com.dallaren.game.fengwo.ui.inf.IHtml5PageView;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.inf.IH5HelpCallBack;
import com.dallaren.game.js.JsCallAndroid;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.EventManager;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.Util;
import com.dallaren.game.utils.pay.VipPayJsCallAndroid;
import com.dallaren.game.view.ActionBarFactory;
import com.dallaren.game.view.HTML5PageWebView;
import com.dallaren.game.view.RippleView;
import com.dallaren.game.view.index.IndexListView;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此页面主要是通用展示广告或者文章的web页
 */
public class Html5PageActivity extends BaseLocalActionbarActivity implements OnClickListener,IHtml5PageView{

	private Context mContext;

	private TextView tvContent;
	private RippleView ivBack;
	
	private Handler mHandler;

	/** 广告内容 */
	public HTML5PageWebView mWebView;

	/** 控制activity的加载状态 */
	private HttpHelper mHttpHelper;

	/** controller */
	private Html5PagePresenter mPresenter;
	/** 广告条目 */
	private AdResultInfoItem mAdItem;
	private String tvTitle = "";
	/** 来源为此值时直接加载链接，不追加用户参数 */
	public static final int FLAG_NO_ADD_PARAMS = 99;
	private int fromWhere;
	private RelativeLayout titleRL;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this runs before
		// super.onCreate and setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		// If the extra is missing, mAdItem stays null and loadUrlByType loads nothing.
		mAdItem = (AdResultInfoItem) getIntent().getSerializableExtra(
				MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
		// An absent source defaults to 3, which is counted below as a push-notification click.
		fromWhere = getIntent().getIntExtra(
				MyValues.getInstance().TO_AD_FROM_WHERE, 3);
		if (fromWhere == 3) {
			new EventManager(this).requestUmmEvent("消息推送点击统计");

		}
		mWebView = new HTML5PageWebView(this, new IH5HelpCallBack() {// 点击获取帮助
					@Override
					public void tohelp() {
						// The help URL comes from shared preferences and falls back to the default
						// help URL when none is stored.
						String url = SharepreferenceUtils
								.getSharedPreferencesToString(
										MyValues.getInstance().HELE_URL,
										MyValues.getInstance().DEFAULT_HELP_URL);
						IntentUtil.ToWebViewActivity(Html5PageActivity.this,
								url);

					}
				});
		setWebSettings();
		// This runs after setWebSettings, so it replaces the scale of 70 set there.
		mWebView.setInitialScale(10);
		// Rebuilds the web history that onSaveInstanceState stored with saveState.
		if (savedInstanceState != null) {
			mWebView.restoreState(savedInstanceState);
		}

		setContentView(mWebView.getLayout());
		// Creates mHandler, which must exist before setActivityTitle or a title tap sends it a
		// message.
		jsCallResult();
		mContext = this;
		// 统计推送消息的点击
		if (getIntent().hasExtra("umessage_key")) {
			String message;
			try {
				message = getIntent().getStringExtra("umessage_key");
				UMessage msg;
				msg = new UMessage(new JSONObject(message));
				UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void initActionBar() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		// Relies on initView having already assigned tvContent and ivBack.
		tvContent.setOnClickListener(this);
		ivBack.setOnClickListener(this);

	}

	@SuppressWarnings("deprecation")
	@Override
	public void initView() {
		 titleRL = (RelativeLayout) findViewById(R.id.rlay_ad_01);
		tvContent = (TextView) findViewById(R.id.actionbar_header_name_tv);
		ivBack = (RippleView) findViewById(R.id.ab_back_rv);
		// The retry click and the loadData callback both call loadUrlByType, so any load flag
		// passed to loadData is ignored.
		mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(
				BaseApplication.getInstance(), mWebView.getFrameLayout(),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						loadUrlByType();
					}

				}), new ILoadData() {

			@Override
			public void loadData(int flag) {
				loadUrlByType();
			}
		});
		mHttpHelper.firstdata();
		mPresenter = new Html5PagePresenter(this, this);
		// The presenter is registered here and unregistered in onDestroy.
		mPresenter.setWebClient(mWebView);
		mPresenter.register();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		// Back first walks the web history and only leaves the page when no history is left.
		if (ivBack.getId() == id) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				exit();
			}
		}
		if (tvContent.getId() == id) {
			// Message 3 makes the handler scroll the page back to the top.
			mHandler.sendEmptyMessage(3);
		}

	}

	@Override
	public void loadUrlByType() {
		// With no network, the page is marked failed and a toast is shown; nothing is loaded.
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
			onLoadFailed();
			ToastUtil.showToast(
					BaseApplication.getInstance(),
					BaseApplication.getInstance().getString(
							R.string.sweep_code_error3));
			
		}else if(mAdItem!=null){
			
			// tvContent is null if this runs before initView.
			if(tvContent!=null){
				tvContent.setText(mAdItem.getAdName());
			}
			String adUrl = mAdItem.getAdUrl();
			if (adUrl != null) {


				HookDetailInfo baseRequestInfo = new HookDetailInfo ();
				baseRequestInfo.setUserId(LoginManager.getInstance().getUid());
				baseRequestInfo
						.setUserName(LoginManager.getInstance()
								.getUserName());
				
				
				// Otherwise the parameters are appended after "&". A URL X without "?" becomes X +
				// "?&" + params, and one that already has "?" becomes X + "&" + params. If
				// toPrames throws, params stays empty and the URL ends with "&".
				if (fromWhere == FLAG_NO_ADD_PARAMS) {
					mWebView.loadUrl(adUrl);
				} else {
					String prames = "";
					try {
						prames = baseRequestInfo.toPrames();
					} catch (Exception e) {
						e.printStackTrace();
					}
					mWebView.loadUrl(adUrl
							+
									(adUrl.contains("?") ? "" : "?")
							+ "&" + prames);
				}
			} else {
				// A null ad URL loads an empty string.
				mWebView.loadUrl("");
			}
			
			
		}
	}

	public void setTitleBarShow(boolean show){
		// titleRL is null until initView runs, so calling this earlier does nothing.
		if(titleRL!=null){
			int rename = show?View.VISIBLE:View.GONE;
			titleRL.setVisibility(rename);
		}
	}

	public void setActivityTitle(String name) {
		if (tvContent != null) {
			// The title is stored first and then read by the handler on message 1. The title only
			// changes once tvContent exists.
			tvTitle = name;
			mHandler.sendEmptyMessage(1);
		}
	}
	
	@Override
	public void setWebViewUrl(String successUrl) {
		if (mWebView != null) {
			// A null URL is ignored and the current page stays.
			if(successUrl!=null){
				mWebView.loadUrl(successUrl);
			}
		}
	}

	@Override
	public void onLoadFailed() {
		mHttpHelper.onLoadFailed();
	}

	@Override
	public void onLoadSuccess() {
		// Success only counts if the network is still reachable; otherwise the page is shown as
		// failed.
		if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
			mHttpHelper.onLoadSuccess();
		} else {
			onLoadFailed();
		}
	}

	@Override
	public void onLoadComplete() {
		// Unlike onLoadSuccess, this skips the network check.
		mHttpHelper.onLoadSuccess();
	}

	public void callback(String url,String mag) {
		if (mWebView != null) {
			// 参数以JS字符串字面量传入，避免引号破坏脚本
			mWebView.loadUrl("javascript:showImgCallBack(" + JSONObject.quote(String.valueOf(url)) + ","
					+ JSONObject.quote(String.valueOf(mag)) + ")");
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onLoadEmpty() {
		mHttpHelper.onLoadEmpty();

	}

	@Override
	public void onLoadStart() {
		mHttpHelper.onLoadStart();
	}

	public void exit() {
		try {
			// Source 1 hands the back event to IntentUtil, and source 2 opens the main activity
			// with the IndexListView class name. Any other source just finishes.
			if (fromWhere == 1) {
				IntentUtil.handleBackEvent(this);
				
			} else if(fromWhere == 2){
				IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
			}


			// 延迟销毁activity
			Handler handler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					finish();
				}
			};
			if(!handler.hasMessages(1)){
				// finish runs 800 ms later through a handler created on the calling thread.
				handler.sendEmptyMessageDelayed(1,800);
			}
			
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the web history that onCreate restores on recreation.
		mWebView.saveState(outState);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setWebSettings() {

		// 获取WebView的设置对象
		WebSettings webSettings = mWebView.getSettings();

		// 支持JS(加载JS脚本)开启js
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// JavaScript must be on for the two interfaces added below to be reachable from the page.
		webSettings.setJavaScriptEnabled(true);

		webSettings.setAllowFileAccess(true);// 设置运行访问文件
		webSettings.setBuiltInZoomControls(false);// 是否缩放
		webSettings.setLoadWithOverviewMode(true);// 充满全屏
		webSettings.setUseWideViewPort(true);// /设置用户宽视觉图
		webSettings.setSupportZoom(false);// /不支持缩放

		// 开启应用程序缓存
		webSettings.setAppCacheEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// 设置缓存路径
		String dir = this.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;

		// The database and app cache share one directory under the files dir. clearWebViewCache
		// deletes that same path.
		webSettings.setDatabasePath(dir);
		webSettings.setAppCachePath(dir);

		// 设置加载进来的页面自适应手机屏幕
		mWebView.setInitialScale(70);
		// 设置不显示滚动条
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Pages call these objects by the names given as the second argument.
		mWebView.addJavascriptInterface(
				new JsCallAndroid(this, 0), "JsCallAndroid");
  		mWebView.addJavascriptInterface(
				new VipPayJsCallAndroid(this), "VipPayJsCallAndroid");

	}

	/**
	 * 设置actionbar
	 */
	public void setActionBar() {

		// Needs mAdItem to be non-null. The first listener scrolls to the top and the second sends
		// the web view home.
		new ActionBarFactory().initActionbarForSumAct(this, mAdItem.getAdName(),
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						mHandler.sendEmptyMessage(3);
					}
				}, new OnClickListener() {

					@Override
					public void onClick(
							View v) {
						 mWebView.goBackToHome();
					}
				});

	}

	/**
	 * This is appended to the files dir path. clearWebViewCache repeats the same literal.
	 */
	private static final String APP_CACAHE_DIRNAME = "/webcache2";

	private void smoothScrollToIndex() {
		mWebView.scrollTo(0, 0);
	}

	/**
	 * 监听js的返回结果
	 */
	@SuppressWarnings("unused")
	@SuppressLint("HandlerLeak")
	public void jsCallResult() {
		// Message 1 shows tvTitle and message 3 scrolls to the top; any other code is ignored.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {

				// 设置标题
				case 1:
	 
					tvContent.setText(tvTitle);
					break;
				case 3:// 点标题回到页首
					smoothScrollToIndex();
					break;
				default:
					break;
				}
			};

		};
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Back first closes a custom view the web view is showing. Every other key goes to the web
		// view, and its result says whether the key was handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.inCustomView()) {
			mWebView.hideCustomView();
			b = true;
		} else {
			b = mWebView.onKeyDown(keyCode, event);
		}

		return b;
	}

	public void clearWebViewCache() {
		try {
			// Deletes both databases, the cache dir's webviewCache folder and the files dir's
			// webcache2 folder. Any failure is only logged.
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");

			File webviewCacheDir = null;
			// 应用的数据目录
			File appDir = null;
			// 清除WebView内容
			appDir = new File(this.getFilesDir().getAbsolutePath()
					+ "/webcache2");

			webviewCacheDir = new File(this.getCacheDir().getAbsolutePath()
					+ "/webviewCache");

			if (webviewCacheDir.exists()) {
				Util.deleteFile(webviewCacheDir);
			}

			if (appDir.exists()) {
				Util.deleteFile(appDir);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// The cache is cleared before super.onDestroy, and the presenter is unregistered after it.
		clearWebViewCache();
		super.onDestroy();
		mPresenter.unregister();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	    // A reused activity shows the title bar again, re-reads the item and source, and reloads.
	    // Unlike onCreate, it does not count a push click.
	    setTitleBarShow(true);
		mAdItem = (AdResultInfoItem) intent.getSerializableExtra(
				MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
		fromWhere = intent.getIntExtra(
				MyValues.getInstance().TO_AD_FROM_WHERE, 3);
		this.loadUrlByType();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result on to the Umeng share SDK so share flows it started can finish.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
