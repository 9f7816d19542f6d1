/*
 * Runs a splash screen that starts a five-second countdown, does start-up setup, shows one cached
 * welcome image in rotation, and then leaves for the next screen. When the countdown finishes,
 * when enterMainActivity is called, or when an ad is clicked with no saved image info, control
 * goes to toHome. toHome opens an author, topic or special page once per preference flag, or
 * otherwise the index page. The image shown is saved under "current_welcome_info" so that
 * adClickEvent can read it back. The timer is cancelled before each manual exit so that its finish
 * callback cannot navigate a second time.
 */
package com.dallaren.game.fengwo.presenter;

import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.utils.MD5util;
import com.lody.virtual.TencentSupport;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.helper.utils.FileUtils;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.contract.WelcomeActivityContract;
import com.dallaren.game.fengwo.model.WelcomeiActivityModel;
import com.dallaren.game.fengwo.model.inf.IWelcomeiActivityModel;
import com.dallaren.game.fengwo.pxkj.core.util.VUiKit;
import com.dallaren.game.fengwo.pxkj.tools.manager.XServerFrontProServer;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.PXKJScreenManager;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.model.WelcomeImgInfo;
import com.dallaren.game.model.request.WelcomeRequestInfo;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.YXFWFileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class WelcomeActivityPresenter implements WelcomeActivityContract.IPresenter {
	private WelcomeActivityContract.IView iView;
	private IWelcomeiActivityModel iModel;
	private CountDownTimer countDownTimer;
	/**
	 * The countdown lasts 5000 ms and ticks every 1000 ms; onTickEvent does nothing, so only the
	 * finish, which calls toHome, has an effect.
	 */
	private final long DEFAULT_TIME = 5 * 1000;
	private final long DEFAULT_DUR_TIME = 1000;
	private MyHadler myHadler;
	private static final int GET_IMAGE_SUCCESS = 1;
	private static final int GET_IMAGE_FAILURE = 2;

	public WelcomeActivityPresenter(WelcomeActivityContract.IView iView) {
		this.iView = iView;
		iModel = new WelcomeiActivityModel();
		countDownTimer = new CountDownTimer(DEFAULT_TIME, DEFAULT_DUR_TIME) {
			@Override
			public void onTick(long millisUntilFinished) {
				onTickEvent(millisUntilFinished);
			}
			
			@Override
			public void onFinish() {
				onFinishEvent();
			}
		};
		// The handler holds the presenter through a WeakReference, so a queued message does not
		// keep the presenter reachable.
		myHadler = new MyHadler(this);
	}
	
	/**
	 * Only GET_IMAGE_SUCCESS changes the view, by passing msg.obj to setAdView; any other what
	 * value, including GET_IMAGE_FAILURE, only writes log lines.
	 */
	public static class MyHadler extends Handler {
		private WeakReference<WelcomeActivityPresenter> weakReference;
		public MyHadler(WelcomeActivityPresenter presenter) {
			weakReference = new WeakReference<WelcomeActivityPresenter>(presenter);
		}
		
		@Override
		public void handleMessage(Message msg) {
			CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 8");
			WelcomeActivityPresenter presenter = weakReference.get();
			// If the presenter has already been collected, the message is dropped.
			if(presenter!=null) {
				CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 4");
				int what = msg.what;
				if(what==GET_IMAGE_SUCCESS) {
					CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 6");
					// msg.obj must be a String file path; any other type throws ClassCastException
					// here.
					presenter.setAdView((String)msg.obj);
					CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 7");
				}
				CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 5");
			}
		}
	}
	
	private void onTickEvent(long millisUntilFinished) {
		
	}
	
	private void onFinishEvent() {
		toHome();
	}
	
	@Override
	public void enterMainActivity() {
		// Cancelling first stops onFinish from calling toHome again after this navigation.
		countDownTimer.cancel();
		toHome();
	}

	@Override
	public void adClickEvent(View v) {
		countDownTimer.cancel();
		// This reads the info saved in showWelcomeImgToView. It is null when no image has ever
		// been shown, and in that case the click falls back to toHome.
		WelcomeImgInfo welcomeInfo = (WelcomeImgInfo) SharepreferenceUtils.jsonToClass(BaseApplication.getInstance(), "share_name_file", "current_welcome_info");
		if(welcomeInfo!=null) {
			CollectDataManager.getInstance().onEvent(v.getContext(), welcomeInfo.getTitle(), "欢迎页广告点击", "5001");
			AdOnClick adOnClick = new AdOnClick();
			// The ad target replaces the normal route, so toHome is not called; the splash is
			// simply closed.
			adOnClick.adonClick(v.getContext(), welcomeInfo, 1);
			iView.closeActivity();
		}else{
			toHome();
		}
	}
	
	@Override
	public void requestWelcomeImg() {
		WelcomeRequestInfo info = new WelcomeRequestInfo();
		info.setUserID(LoginManager.getInstance().getUid());
		// The response goes to welcomeImgListener. The image shown on this launch comes from the
		// cached list read in showWelcomeImgToView.
		iModel.requestWelcomeImg(info, welcomeImgListener );
	}
	
	@Override
	public void setAdView(String imgPaht) {
		iView.showAdView(imgPaht);
	}
	
	@Override
	public void onStart() {
		// The timer starts before initData, so the five seconds include the setup work done in
		// this call.
		countDownTimer.start();
		initData();
		requestWelcomeImg();
	}

	@Override
	public void onDestory() {
		countDownTimer.cancel();
	}
	
	private void initData(){
		// A directory named after the package under external storage is deleted on every start.
		FileUtils.deleteDir("" + Environment.getExternalStorageDirectory() + File.separatorChar + "com.dallaren.game");
		XServerFrontProServer.toXService(BaseApplication.getInstance());
		PXKJScreenManager.getScreenConfig();
		PXKJScreenManager.saveRealMetrics();
		IntentUtil.toScriptService(BaseApplication.getInstance(),6);
		// waitForEngine is called only when the engine is not yet launched; installTApps(0) runs
		// afterwards in either case.
		VUiKit.defer().when(() -> {
			if (!VirtualCore.get().isEngineLaunched()) {
				VirtualCore.get().waitForEngine();
			}
			TencentSupport.installTApps(0);
		});
		BaseApplication.getInstance().initParamsForGui();
		showWelcomeImgToView();
	}
	
	private void showWelcomeImgToView() {
		CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 1");
		List<WelcomeImgInfo> mWelcomeInfos = (List<WelcomeImgInfo>) SharepreferenceUtils.jsonToClass(BaseApplication.getInstance(), "SHARE_FILE_NAME_FOR_WELCOME_FILE", "SHARE_FILE_NAME_FOR_WELCOME_FILE_NODE");
		if(mWelcomeInfos!=null&&mWelcomeInfos.size()>0) {
			CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 3");
			int size = mWelcomeInfos.size(); // 总数
			// The counter advances on each launch. For example, with 3 images and a stored value
			// of 7, index is 1 and 2 is stored, so the next launch shows index 2. Storing index+1
			// keeps the value at most size, so it cannot grow without bound.
			int curWelImgIndex = SharepreferenceUtils.getSharedPreferencesToInt("GetWelcomeV6", 0);
			int index = curWelImgIndex%size; // 循环加载图片
			WelcomeImgInfo mWelcomeInfo = mWelcomeInfos.get(index);
			SharepreferenceUtils.setSharePreferencesToInt("GetWelcomeV6", index+1);
			// The cached file name is the MD5 of the image path, inside the welcome image folder;
			// the image is shown only if that file already exists.
			File welcomeImgFilePath = new File(YXFWFileUtils.FILE_DIR_IMG_WELCOME + MD5util.MD5(mWelcomeInfo.getImgPath()));
			CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 5");
			if(welcomeImgFilePath.exists()) {
				// This is saved before the view is shown so that a click during the countdown
				// finds the matching info.
				SharepreferenceUtils.saveClass(BaseApplication.getInstance(), "share_name_file", "current_welcome_info", mWelcomeInfo);
				CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --setAdView--- 001");
				setAdView(welcomeImgFilePath.getPath());
				CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --setAdView--- 001");
				CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 6");
			}else{
				CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 4");
				// When the file is missing, nothing is shown, and "current_welcome_info" keeps
				// whatever was saved on an earlier launch.
				myHadler.sendEmptyMessage(GET_IMAGE_FAILURE);
			}
			CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 2");
		}else{
			CLog.i(CLog.class.getSimpleName(), "BaseApplication----showWelcomeImgToView --- 3");
			myHadler.sendEmptyMessage(GET_IMAGE_FAILURE);
		}
	}
	
	/**
	 * Returns true when urltwo is empty, or when both are non-empty and different, and in the
	 * second case stores urltwo. Returns false when they are equal or urlone is empty; when urlone
	 * is empty it also stores urltwo. For example, ("", "a") stores "a" and returns false.
	 */
	private boolean isJump(String urlone, String urltwo) {
		if (!TextUtils.isEmpty(urltwo)) {
			if(!TextUtils.isEmpty(urlone)&&!urlone.equals(urltwo)){//判断之前是不是空的，在判读是不是之前存的和新存的不一样
				SharepreferenceUtils.setSharedPreferencesToString("YDL_GUIDE_ACTIVITY", urltwo);
				return true;
			}else{
				if (TextUtils.isEmpty(urlone)) {//在判断之前如果是空的就给他存上
					SharepreferenceUtils.setSharedPreferencesToString("YDL_GUIDE_ACTIVITY", urltwo);
				}
				return false;
			}
		}
		return true;
	}
	private void toHome() {
		try {
			
			String AuthorId = BaseApplication.getInstance().getResources().getString(R.string.AuthorId).toString();
			String TopicId = BaseApplication.getInstance().getResources().getString(R.string.TopicId).toString();
			String SpecialId = BaseApplication.getInstance().getResources().getString(R.string.SpecialId).toString();
			// "-1" in a resource means the target is not set; if all three are "-1", the index
			// page opens and IS_FIST_LODA is stored as false.
			if(!"-1".equals(AuthorId)||!"-1".equals(TopicId)||!"-1".equals(SpecialId)){
				// Author, topic and special are tried in that order. Each flag defaults to 1 and
				// is set to 0 after its page opens, so each target opens only once. For example,
				// with author "-1" and topic "42", the first launch opens topic 42, and later
				// launches check special and then go to the index page.
				int valuie  = SharepreferenceUtils.getSharedPreferencesToInt("firstOpenFWDTB_ZuoZhe", 1);
				if(valuie == 1&&AuthorId!= null&&!"-1".equals(AuthorId)&&AuthorId.trim().length() > 0){
					UserInfo info = new UserInfo();
					// A non-numeric id throws NumberFormatException here; the catch below prints
					// it, and the splash then stays open with no navigation.
					long authorID = Long.parseLong(AuthorId.trim());
					info.setUserID(authorID);
					info.setFromWhere(1);
					IntentUtil.toTwitterListActivity(iView.getCurrentContext(), info);
					SharepreferenceUtils.setSharePreferencesToInt("firstOpenFWDTB_ZuoZhe", 0);
					iView.closeActivity();
				} else {
					int value  = SharepreferenceUtils.getSharedPreferencesToInt("firstOpenFWDTB_huati", 1);
					if(value == 1&&TopicId != null&&!"-1".equals(TopicId)&&TopicId.trim().length() > 0){
					long topicID  = Long.parseLong(TopicId.trim());
					IntentUtil.toSearchForTopicResultActivity(iView.getCurrentContext(), topicID,1);
					SharepreferenceUtils.setSharePreferencesToInt("firstOpenFWDTB_huati", 0);
					iView.closeActivity();
					}else{
						int firstOpenFWDTB_ZuoZhe  = SharepreferenceUtils.getSharedPreferencesToInt("firstOpenFWDTB_zhuanti", 1);
						if(firstOpenFWDTB_ZuoZhe == 1 && SpecialId != null && !"-1".equals(SpecialId) && SpecialId.trim().length() > 0){
							long specialID  = Long.parseLong(SpecialId.trim());
							IntentUtil.toStidPage(iView.getCurrentContext(), specialID,1);
							SharepreferenceUtils.setSharePreferencesToInt("firstOpenFWDTB_zhuanti", 0);
							iView.closeActivity();
						}else{
							toIndexPage();
						}
					}
				}
			}else{
				SharepreferenceUtils.setSharePreferencesToBoolean("IS_FIST_LODA", false); 
				toIndexPage();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	private void toIndexPage(){
		// The index route is reached through handleBackEvent, after which the splash is closed.
		IntentUtil.handleBackEvent(iView.getCurrentContext());
		iView.closeActivity();
	}
	
	private IUIDataListener welcomeImgListener = new IUIDataListener() {
		
		@Override
		public void uiDataSuccess(Object object) {
			
		}
		
		@Override
		public void uiDataError(VolleyError error) {
			
		}
	};
}
