/*
 * Builds the account and VIP panel. It inflates its layout and fills the header from the
 * LoginManager session through VipPresenter, then requests the VIP privilege list over HTTP;
 * getData parses that JSON and uiDataSuccess consumes it. setVipState, setNoVipState and
 * setViewByVipType implement IVipView and are where the login and VIP status gets drawn. initView
 * must run before initListener and before any refresh, because it creates the views and
 * mVipPresenter. While the view is attached it is registered with EventBus and with a package
 * add/remove receiver, both of which re-run the same refresh, and both are released on detach.
 */
package com.dallaren.game.view.vip;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.SharepreferenceUtil;
import com.cyjh.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.dallaren.game.R;
import com.dallaren.game.activity.SettingActivity;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.dialog.ChangeCardDialog;
import com.dallaren.game.fengwo.adapter.VIPSpecialAdapter;
import com.dallaren.game.fengwo.adapter.WrapAdapter;
import com.dallaren.game.fengwo.presenter.VipPresenter;
import com.dallaren.game.fengwo.ui.activity.DevelopersActivity;
import com.dallaren.game.fengwo.ui.activity.MessageActivity;
import com.dallaren.game.fengwo.ui.inf.IVipView;
import com.dallaren.game.inf.ISaveRstore;
import com.dallaren.game.js.BaseJsCallAndroid;
import com.dallaren.game.loadstate.BaseLoadStateRelativityLayout;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.model.VIPAdvancedPrivilege;
import com.dallaren.game.model.request.OneKeyHookInfo;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.downloads.ui.VIPdownBtn;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.FloatWindowManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.Util;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VipView extends BaseLoadStateRelativityLayout implements
		View.OnClickListener, ISaveRstore, IVipView {
	// 没有登录情况
	private RelativeLayout mNologin;
	// 没有登录的情况下显示注册按钮
	private TextView vipRegister;
	// 没有登录的情况下显示登录按钮
	private TextView vipLogin;
	// 头像
	private ImageView headImg;
	// 会员名
	private TextView userName;
	// vip状态
	private ImageView mVipImg;
	// 会员ID
	private TextView mUcID;
	// 会员续费
	private TextView renew;
	// 顺管币
	private TextView sgbNum;
	// 蜂蜜
	private TextView mFmNum;
	// 会员到期时间
	private TextView vipTime;
	// 充值续费
	private TextView mPay;
	// 设置
	private ImageView mSetImg;
	// 我的套餐
	private TextView mCombo;
	// 检测设备
	private LinearLayout mCheakLy;
	// 消息公告
	private LinearLayout mNoticeLy;
	// 帮助
	private LinearLayout mHelpLy;
	// 开发者
	private LinearLayout mKfzLy;
	// 兑换卡密
	private LinearLayout mExchangeLy;
	// vip文本的布局是否显示
	private LinearLayout mVipLayou;

	/**
	 * Snapshot rebuilt by setUserInfoByLocalData. The renew click reads its pay URL, and
	 * setVipState/setNoVipState overwrite that URL only once this object exists.
	 */
	private UserInfo info;
	/**
	 * Becomes true after the first local fill, so requestData shows the loading state only on its
	 * first call.
	 */
	private boolean isLoaded;
	private TextView mMyRedBag;
	private TextView mMyscrict;
	private VIPSpecialAdapter mAdater;
	private VipPresenter mVipPresenter;
	private WrapAdapter<VIPSpecialAdapter> mWrapAdapter;
	private RelativeLayout mIsLogin;

	private VIPdownBtn viPdownBtn;
	public VipView(Context context) {
		super(context);
	}

	public VipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	/**
	 * Parses the raw response into the same ResultWrapper<List<VIPAdvancedPrivilege>> type that
	 * uiDataSuccess casts to, so the two must change together.
	 */
	@Override
	public Object getData(String obj) {
		return HttpUtil.dataSwitch(obj,
				new TypeToken<ResultWrapper<List<VIPAdvancedPrivilege>>>() {
				});
	}

	@Override
	public void initView() {

		// Inflates into this view itself, so the findViewById calls below search the newly
		// inflated children.
		LayoutInflater.from(mContext).inflate(R.layout.f2e_vip_special, this);

		renew = (TextView) findViewById(R.id.renew);
		mVipLayou = (LinearLayout) findViewById(R.id.vip_layout);
		mIsLogin = (RelativeLayout) findViewById(R.id.fw_new_my_info_islogin);
		mNologin = (RelativeLayout) findViewById(R.id.fw_new_my_info_nouser);
		vipRegister = (TextView) findViewById(R.id.vipRegister);
		vipLogin = (TextView) findViewById(R.id.vipLogin);

		headImg = (ImageView) findViewById(R.id.headImg);
		userName = (TextView) findViewById(R.id.userName);
		sgbNum = (TextView) findViewById(R.id.sgbNum);
		mFmNum = (TextView) findViewById(R.id.fmNum);
		vipTime = (TextView) findViewById(R.id.vipTime);
		mVipImg = (ImageView) findViewById(R.id.vip_image);
		mUcID = (TextView) findViewById(R.id.fw_new_my_info_money_uc);
		mCheakLy = (LinearLayout) findViewById(R.id.chack_layout);
		mNoticeLy = (LinearLayout) findViewById(R.id.notice_layout);
		mHelpLy = (LinearLayout) findViewById(R.id.help_center);
		mExchangeLy = (LinearLayout) findViewById(R.id.exchage_layout);
		mKfzLy = (LinearLayout) findViewById(R.id.kfz_layout);
		mSetImg = (ImageView) findViewById(R.id.setImage);
		mPay = (TextView) findViewById(R.id.pay_tv);
		mCombo = (TextView) findViewById(R.id.my_tc_tv);
		mMyRedBag = (TextView) findViewById(R.id.my_red_bag);
		mMyscrict = (TextView) findViewById(R.id.my_scrcipt);
		viPdownBtn = (VIPdownBtn) findViewById(R.id.vip_down_load_game);
		// The presenter is created last and every later refresh depends on it, so this method must
		// run before requestData or any event or broadcast arrives.
		mVipPresenter = new VipPresenter(this);
	}

	@Override
	public void initRecyclerAdapter() {

	}

	@Override
	public void initData() {
	}

	@Override
	public void initListener() {
		// This view is the single click handler. onClick tells sources apart by view id, so a new
		// clickable view needs both a line here and a case there.
		mMyscrict.setOnClickListener(this);
		mMyRedBag.setOnClickListener(this);
		mPay.setOnClickListener(this);
		mCombo.setOnClickListener(this);
		mSetImg.setOnClickListener(this);
		mNoticeLy.setOnClickListener(this);
		mHelpLy.setOnClickListener(this);
		mExchangeLy.setOnClickListener(this);
		mKfzLy.setOnClickListener(this);
		mCheakLy.setOnClickListener(this);
		renew.setOnClickListener(this);
		vipRegister.setOnClickListener(this);
		vipLogin.setOnClickListener(this);
	}

	@Override
	public void loadData(int page) {
	}

	/**
	 * Shows the loading state only before the first local fill, then runs the same refresh that
	 * login events and package changes use.
	 */
	public void requestData() {
		if (!isLoaded) {
			onLoadStart();
		}
		startRequestUserInfo();
	}

	/**
	 * EventBus delivers this on the main thread because of the method name. Only type 1 triggers a
	 * refresh; every other type is ignored.
	 */
	public void onEventMainThread(VipEvent.LoginStatueEvent ev) {
		if(ev.mType == 1)
		{
			CLog.i(CLog.class.getSimpleName(),"VipView----LoginStatueEvent --- 1");
			startRequestUserInfo();
			CLog.i(CLog.class.getSimpleName(),"VipView----LoginStatueEvent --- 2");
		}
	}

	/**
	 * 刷新本地用户信息并请求VIP特权数据
	 */
	private void startRequestUserInfo() {
		CLog.i(CLog.class.getSimpleName(),"VipView----startRequestUserInfo --- 1");
		// The header is redrawn from local session data first, so it updates even when no HTTP
		// helper exists or the request fails.
		setUserInfoByLocalData();
		CLog.i(CLog.class.getSimpleName(),"VipView----startRequestUserInfo --- 2");
		
		// The privilege request is skipped entirely when no HTTP helper is available.
		if (mActivityHttpHelper != null) {
			try {
				CLog.i(CLog.class.getSimpleName(),"VipView----startRequestUserInfo --- 3");
				// The query string comes from the logged-in uid and user name through toPrames.
				OneKeyHookInfo info = new OneKeyHookInfo();
				info.setUserId(LoginManager.getInstance().getUid());
				info.setUserName(LoginManager.getInstance().getUserName());
				String url = "http://a.appvendor.example/api/VIPAdvancedPrivileges?" + info.toPrames();
				
				CLog.i(CLog.class.getSimpleName(),"VipView----startRequestUserInfo --- 8 == " + (mActivityHttpHelper == null));
				mActivityHttpHelper.sendGetRequest(mContext, url,MyValues.getInstance().TIME_OUT);
				
				CLog.i(CLog.class.getSimpleName(),"VipView----startRequestUserInfo --- 4");
			} catch (Exception e) {
				CLog.i(CLog.class.getSimpleName(),"VipView----startRequestUserInfo --- 5");
				e.printStackTrace();
				CLog.i(CLog.class.getSimpleName(),"VipView----startRequestUserInfo --- 6");
			}
			CLog.i(CLog.class.getSimpleName(),"VipView----startRequestUserInfo --- 7");
		}
	}

	/**
	 * 用本地登录信息设置用户信息
	 */
	private void setUserInfoByLocalData() {
		// A fresh UserInfo replaces the field on every call, so pay URLs copied in earlier by
		// setVipState/setNoVipState are reset to the session value here.
		info = new UserInfo();
		info.setVIPExpireTime(LoginManager.getInstance().VIPExpireTime());
		String payUrl = "";
		String nickName = "";
		// When logged out, the nickname is the localized not-logged-in string and the pay URL
		// stays empty; all other fields are still read from LoginManager.
		if (!LoginManager.getInstance().isLogin()) {
			nickName = getContext().getString(R.string.fw_no_login);
			payUrl = "";
		} else {
			payUrl = LoginManager.getInstance().getInfo().getPayUrl();
			nickName = LoginManager.getInstance().getNickName();
		}
		info.setNickName(nickName);
		info.setIsVip(LoginManager.getInstance().isVip());
		info.setHeadImgPath(LoginManager.getInstance().getHeadImgPath());
		info.setVIPType(LoginManager.getInstance().getVIPType());
		info.setSGCoin(LoginManager.getInstance().getSGCoin());
		info.setHoney(LoginManager.getInstance().getHoney());
		info.setPayUrl(payUrl);
		info.setUCID(LoginManager.getInstance().getUCID());
		// Handing the snapshot to the presenter drives the header redraw, and isLoaded is set only
		// after that call returns.
		mVipPresenter.setUserInfo(info);
		isLoaded = true;
	}

	@Override
	public View getContentView() {
		return findViewById(R.id.all_layout);
	}

	@Override
	public Bundle onSaveInstance() {
		return null;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void uiDataSuccess(Object obj) {
		try {
			@SuppressWarnings("unchecked")
			ResultWrapper<List<VIPAdvancedPrivilege>> resultWraper = (ResultWrapper<List<VIPAdvancedPrivilege>>) obj;
			// A result code other than 1, or a null data list, ends in the failed state.
			if (resultWraper.getCode() != 1) {
				onLoadFailed();
			} else {
				List<VIPAdvancedPrivilege> data = resultWraper.getData();
				if (data == null) {
					onLoadFailed();
				} else {
					// Advance builds drop the entries typed vip before the list is handed on;
					// other builds pass the list unchanged.
					if (Util.isAdvanceVersion()){
						setAdapterData(getVipList(data));
					}else{
						setAdapterData(data);
					}

					onLoadSuccess();
				}
			}
		} catch (Exception e) {
			// Any exception during the cast or display ends in onLoadSuccess rather than
			// onLoadFailed.
			e.printStackTrace();
			onLoadSuccess();
		}
	}

	@Override
	public void uiDataError(VolleyError error) {
		// A network error also ends in onLoadSuccess, and the failure is reported only by a
		// timeout toast.
		onLoadSuccess();
		ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.network_timeout));
	}

	@Override
	public void invalidateViews() {

	}

	/**
	 * Returns a new list without the entries whose PrivilegeType, lower-cased, equals vip. For
	 * example, types VIP, Game and vip yield only the Game entry. A null or empty input gives an
	 * empty list, and the input list is left as it was.
	 */
	public List<VIPAdvancedPrivilege> getVipList(List<VIPAdvancedPrivilege> data){
		List<VIPAdvancedPrivilege> mAdpaterVipList = new ArrayList<>();
		if (!Util.isCollectionEmpty(data)){
			for (VIPAdvancedPrivilege info:data) {
				if (!TextUtils.equals(info.PrivilegeType.toLowerCase(),"vip")){
					mAdpaterVipList.add(info);
				}
			}
		}
		return mAdpaterVipList;
	}

	/**
	 * 点击事件获取
	 */
	@Override
	public void onClick(View v) {
		// Every case except renew, register and login checks the login state first and sends a
		// logged-out user to the login screen instead. Logged-in branches record the click with
		// both analytics services before navigating.
		switch (v.getId()) {
			case R.id.setImage:     // 设置
				if (LoginManager.getInstance().isLogin()) {
					mContext.startActivity(new Intent(mContext,SettingActivity.class));
				} else {
					IntentUtil.hookToLoginChangeActivity(mContext);
				}
				break;
			case R.id.renew:
				// Uses the pay URL held in the info field, which setUserInfoByLocalData fills and
				// setVipState/setNoVipState may overwrite.
				mVipPresenter.vipDeal(info.getPayUrl());
				break;
			case R.id.vipRegister:  //注册
				mVipPresenter.register();
				break;
			case R.id.vipLogin:  // 登录
				CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "我的页面-登录", "我的页面—登录", "13000");
				UMManager.getInstance().onEvent(mContext, "MY002");
				mVipPresenter.login();
				break;
			case R.id.pay_tv:   //充值续费
				if (LoginManager.getInstance().isLogin()) {

					CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "我的页面-充值续费", "我的页面—充值续费", "13001");
					UMManager.getInstance().onEvent(mContext, "MY003");

					IntentUtil.toVipHomeResultPayActivity(mContext,"充值续费");
				} else {
					IntentUtil.hookToLoginChangeActivity(mContext);
				}
				break;

			case R.id.my_tc_tv:   // 我的套餐
				if (LoginManager.getInstance().isLogin()) {
					CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "我的页面-我的套餐", "我的页面—我的套餐", "13002");
					UMManager.getInstance().onEvent(mContext, "MY004");
					// The package page opens through the ad-click router with an NL command whose
					// argument is a fixed page URL.
					AdBaseInfo mBadineInfo=new AdBaseInfo();
					mBadineInfo.Command="NL";
					mBadineInfo.Title="我的套餐";
					mBadineInfo.CommandArgs="http://a.appvendor.example/app/MonthCardsDevice/TimeCardList";
					new AdOnClick().adonClick(mContext, mBadineInfo, 3);
				} else {
					IntentUtil.hookToLoginChangeActivity(mContext);
				}
				break;
			case R.id.my_red_bag:   // 我的红包
				if (LoginManager.getInstance().isLogin()) {
					CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "我的页面-我的红包", "我的页面—我的红包", "13003");
					UMManager.getInstance().onEvent(mContext, "MY005");
					AdBaseInfo mBadineInfo=new AdBaseInfo();
					mBadineInfo.Command="NL";
					mBadineInfo.Title="我的红包";
					// Unlike the package page, the red-packet URL comes from the session and is
					// signed by addBaseRequest before routing.
					mBadineInfo.CommandArgs=addBaseRequest(LoginManager.getInstance().getRedurl());
					new AdOnClick().adonClick(mContext, mBadineInfo, 99);
				} else {
					IntentUtil.hookToLoginChangeActivity(mContext);
				}
				break;
			case R.id.my_scrcipt:
				if (LoginManager.getInstance().isLogin()) {
					CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "我的页面-我的脚本", "我的页面—我的脚本", "13004");
					UMManager.getInstance().onEvent(mContext, "MY006");
					IntentUtil.toMyScriptActivity(mContext, 0);
				} else {
					IntentUtil.hookToLoginChangeActivity(mContext);
				}
				break;

			case R.id.chack_layout: //设置检测
				if (LoginManager.getInstance().isLogin()) {
					CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "我的页面-设备检测", "我的页面—设备检测", "13006");
					UMManager.getInstance().onEvent(mContext, "MY008");
					// These four preference flags are all cleared to false before the float window
					// is shown.
					SharepreferenceUtils.setSharePreferencesToBoolean("FLOING_SET_OPPO", false);
					SharepreferenceUtils.setSharePreferencesToBoolean("FLOING_SET_VIVO", false);
					SharepreferenceUtils.setSharePreferencesToBoolean("FLOING_SET_OTHER", false);
					SharepreferenceUtils.setSharePreferencesToBoolean("IS_FIST_LODA", false);
					FloatWindowManager.showFloatWindow(mContext, true);
				} else {
					IntentUtil.hookToLoginChangeActivity(mContext);
				}
				break;
			case R.id.notice_layout:    //消息公告
				if (LoginManager.getInstance().isLogin()) {
					CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "我的页面-消息公告", "我的页面—消息公告", "13007");
					UMManager.getInstance().onEvent(mContext, "MY009");
					// Opening the notices resets the stored unread count to 0. It saves the
					// notification id as the max id only when it is nonzero, so a zero never
					// overwrites a saved id. RedPointEvent(2) is posted after MessageActivity
					// starts.
					SharepreferenceUtils.setSharedPreferencesToString("MsgNum", "0");
					if (MyValues.msg_notification_id != 0) {
						SharepreferenceUtil.putSharePreInt(BaseApplication.getInstance(), "share_config_file", "share_config_msg_max_id", MyValues.msg_notification_id);
					}
					mContext.startActivity(new Intent(mContext, MessageActivity.class));
					EventBus.getDefault().post(new VipEvent.RedPointEvent(2));
				} else {
					IntentUtil.hookToLoginChangeActivity(mContext);
				}

				break;
			case R.id.help_center:  //帮助中心
				if (LoginManager.getInstance().isLogin()) {
					CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "我的页面-帮助中心", "我的页面—帮助中心", "13008");
					UMManager.getInstance().onEvent(mContext, "MY010");
					IntentUtil.toHelpCenterActivity(mContext);
				} else {
					IntentUtil.hookToLoginChangeActivity(mContext);
				}

				break;
			case R.id.exchage_layout: //  兑换卡密
				if (LoginManager.getInstance().isLogin()) {
					CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "我的页面-兑换卡密", "我的页面—兑换卡密", "13009");
					UMManager.getInstance().onEvent(mContext, "MY011");
					ChangeCardDialog cdd = new ChangeCardDialog(mContext);
					cdd.show();
				} else {
					IntentUtil.hookToLoginChangeActivity(mContext);
				}

				break;
			case R.id.kfz_layout: //开发者
				if (LoginManager.getInstance().isLogin()) {
					CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "我的页面-开发者", "我的页面—开发者", "13010");
					UMManager.getInstance().onEvent(mContext, "MY012");
					mContext.startActivity(new Intent(mContext,DevelopersActivity.class));
				} else {
					IntentUtil.hookToLoginChangeActivity(mContext);
				}
				break;
		}
	}

	/**
	 * vip续费按钮上的文本
	 */
	@Override
	public String getVipBtnTxt() {
		// Returns the renew label last set by setVipState or setNoVipState, trimmed.
		return renew.getText().toString().trim();
	}

	public void onEventMainThread(VipEvent.VipViewRefreshEvent ev) {

		// The event's user info goes straight to the presenter; the info field, and with it the
		// renew pay URL, is not replaced.
		mVipPresenter.setUserInfo(ev.info);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Mirrors the registrations in onAttachedToWindow. Without this, EventBus and the receiver
		// would keep delivering to a detached view.
		EventBus.getDefault().unregister(this);
		mInstallReceiver.unregisterReceiver();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBus.getDefault().register(this);
		IntentFilter filter = new IntentFilter();
		// The package scheme is required because package add/remove broadcasts carry a package:
		// data URI, and a filter without it would not match them.
		filter.addDataScheme("package");
		filter.addAction("android.intent.action.PACKAGE_ADDED");
		filter.addAction("android.intent.action.PACKAGE_REMOVED");
		mInstallReceiver.registerReceiver(getContext(), filter);
	}

	@Override
	public void setAdapterData(List<VIPAdvancedPrivilege> rdata) {
		// Only the first entry is examined. When its type lower-cases to vip, the download button
		// is shown and reinitialized; otherwise nothing changes. Because getVipList removes such
		// entries, advance builds never reach this branch.
		if (TextUtils.equals(rdata.get(0).PrivilegeType.toLowerCase(),"vip")){
			viPdownBtn.setVisibility(VISIBLE);
			viPdownBtn.reinit();
		}
	}

	@Override
	public void setVipSpecialFootView() {

	}

	@Override
	public Context getMyContext() {
		return this.getContext();
	}

	@Override
	public void setVipState(UserInfo infos) {
		// Sets the VIP renew label and copies only the pay URL into the info field that the renew
		// click reads. Nothing is copied before setUserInfoByLocalData has created that field.
		renew.setText(getResources().getText(R.string.renew_vip));
		CLog.i(VipView.class.getSimpleName(), "vipView:" + (info == null));
		if (info != null) {
			info.setPayUrl(infos.getPayUrl());
		}
	}

	@Override
	public void setNoVipState(UserInfo infos) {
		// Same as setVipState but with the open-VIP label.
		renew.setText(getResources().getText(R.string.fw_vip_open));
		CLog.i(VipView.class.getSimpleName(), "vipView:" + (info == null));
		if (info != null) {
			info.setPayUrl(infos.getPayUrl());
		}
	}

	/**
	 * 根据目前的状态来设置用户是否为VIP
	 */
	@Override
	public void setViewByVipType(UserInfo info) {
		// The parameter shadows the info field, so this method draws from the object passed in
		// without storing it.
		String time;
		// A null expiry shows the all-zero placeholder. The far-future literal below marks a
		// lifetime membership, which gets a highlighted lifetime label and its own badge.
		if (info.getVIPExpireTime() == null) {
			time = "0000-00-00";
		} else {
			time = info.getVIPExpireTime();
		}
		boolean isForver = false;
		if (!TextUtils.isEmpty(time) && TextUtils.equals(time, "9999-12-31")) {
			isForver = true;
		}
		vipTime.setText(isForver ? Html.fromHtml("VIP："+ "<font color='#ffea00'>终身VIP</font>") : "VIP：" + time
				+ "到期");
		// 设置用户UNID

		mUcID.setText("(" + info.getUCID() + ")");
		// Either isVip 1 or VIPType 2 counts as VIP; for example, isVip 0 with VIPType 2 still
		// gets the member badge. Otherwise the non-VIP badge is shown and the hint text replaces
		// the expiry line.
		if (info.getIsVip() == 1 || info.getVIPType() == 2) {
			if (!isForver) {
				mVipImg.setImageResource(R.drawable.fw_vip_ico_member);
			} else {
				mVipImg.setImageResource(R.drawable.vip_ico_member_forever);
			}
			vipTime.setVisibility(View.VISIBLE);
		} else {
			mVipImg.setImageResource(R.drawable.fw_not_vip_ico_member);
			vipTime.setText(R.string.no_vip_hint);
		}
		// The placeholder head image depends on the login state.
		GlideManager.glide(mContext, headImg, info.getHeadImgPath(), LoginManager.getInstance().isLogin()?R.drawable.fw_nav_left_login_img:R.drawable.fw_nav_left_nologin_img);
		userName.setText(info.getNickName());
		sgbNum.setText(String.valueOf(info.getSGCoin()));
		mFmNum.setText(String.valueOf(info.getHoney()));
		// Lifetime members get an INVISIBLE renew button, which keeps its space. For everyone else
		// it shows only when logged in and is GONE otherwise.
		if (!isForver) {
			renew.setVisibility(LoginManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
		} else {
			renew.setVisibility(INVISIBLE);
		}
		// Login state alone decides which header block is shown and whether the VIP text row is
		// visible, whatever the VIP status.
		if (LoginManager.getInstance().isLogin()) {
			mIsLogin.setVisibility(View.VISIBLE);
			mNologin.setVisibility(View.GONE);
			mVipLayou.setVisibility(View.VISIBLE);
		} else {
			mIsLogin.setVisibility(View.GONE);
			mNologin.setVisibility(View.VISIBLE);
			mVipLayou.setVisibility(View.GONE);
		}
	}

	/**
	 * 给链接加上应用签名参数
	 */
	private String addBaseRequest(String url) {
		BaseJsCallAndroid mBasejs = new BaseJsCallAndroid();
		// A new BaseJsCallAndroid is created on each call to sign the URL.
		return mBasejs.getAppSigner(url, 1);
	}

	/**
	 * Registered in onAttachedToWindow with the package add/remove filter, so installing or
	 * removing any app re-runs the full refresh, including the HTTP request.
	 */
	BroadcastReceiver mInstallReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A package change refreshes user info.
			startRequestUserInfo();

		}
	};
}
