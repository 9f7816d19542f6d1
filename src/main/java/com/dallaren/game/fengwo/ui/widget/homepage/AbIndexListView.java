/*
 * Builds the home page's top bar from ab_index_list_layout: an avatar area that opens the host's
 * left menu, a search box that opens search, and a scan icon that checks for camera permission
 * before opening the scan screen. The search hint and whether the search bar is hidden are read
 * from PreparaLoadManager once, when the view is inflated. Two EventBus main-thread handlers keep
 * the red dot and the search bubble current. The avatar click casts the context to
 * GunDamMainActivity and the scan click casts it to Activity, so the view must be hosted by such
 * an activity.
 */
package com.dallaren.game.fengwo.ui.widget.homepage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.activity.GunDamMainActivity;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.permission.PermissionCallback;
import com.dallaren.game.permission.PermissionsHelp;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

/**
 * Home header bar holding the avatar, search box and scan icon. Its EventBus registration is made
 * at construction and again on each later attach, and removed in onDetachedFromWindow.
 */
public class AbIndexListView extends LinearLayout implements View.OnClickListener{
    private RelativeLayout mSearchLayout;
    private RelativeLayout homeAvatarLayout;
    private ImageView homeAvatar;
    private ImageView rcodeIv;
    private ImageView homeTitleRedIv;
    private TextView searchBubble;
    private RelativeLayout headSearchAllLayout;
    private ImageView headSearchIconIv;
    private TextView headSearchTipsTv;
    /**
     * Context given to the constructor, kept for analytics, navigation and the Activity casts in
     * the click handlers.
     */
    private Context mContext;

    public AbIndexListView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AbIndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AbIndexListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating into this view must come first, because every findViewById below searches the
        // inflated children and would return null before it.
        LayoutInflater.from(mContext).inflate(R.layout.ab_index_list_layout,this);
        EventBus.getDefault().register(this);
        homeAvatar = (ImageView) findViewById(R.id.homeAvatar);
        homeTitleRedIv = (ImageView) findViewById(R.id.home_title_red_iv);
        rcodeIv = (ImageView) findViewById(R.id.home_title_rcode_iv);
        mSearchLayout = (RelativeLayout) findViewById(R.id.go_to_new_search);
        headSearchAllLayout = (RelativeLayout) findViewById(R.id.abill_search_layout);
        homeAvatarLayout = (RelativeLayout) findViewById(R.id.home_title_root_layout);
        headSearchIconIv = (ImageView) findViewById(R.id.abill_search_icon_iv);
        headSearchTipsTv = (TextView) findViewById(R.id.abill_search_tips_iv);
        searchBubble = (TextView) findViewById(R.id.searchBubble);
        headSearchTipsTv.setText(PreparaLoadManager.getInstance().getSearchHint());
        boolean isHideSearchBar = PreparaLoadManager.getInstance().getSearchBarIsHide();
        // A hidden bar leaves the search layout INVISIBLE, so it still takes up its space, while
        // the bubble is set GONE and takes none.
        mSearchLayout.setVisibility(isHideSearchBar ? INVISIBLE : VISIBLE);
        searchBubble.setVisibility(isHideSearchBar ? GONE : VISIBLE);
        homeAvatarLayout.setOnClickListener(this);
        rcodeIv.setOnClickListener(this);
        mSearchLayout.setOnClickListener(this);
        // Runs the red-dot handler once with an empty event, so the dot matches the current state
        // before any real event arrives.
        onEventMainThread(new VipEvent.HomeTitleReceiveRedEvent());
    }

    /**
     * The dot is shown whenever GunDamMainActivity.isNewVersion is set; otherwise it is hidden
     * only when the message count string is exactly "0", so "3" shows it.
     */
    public void onEventMainThread(VipEvent.HomeTitleReceiveRedEvent event) {
        synchronized (AbIndexListView.class) {
            if (GunDamMainActivity.isNewVersion){
                homeTitleRedIv.setVisibility(View.VISIBLE);
            }else {
                if (LoginManager.getInstance().getMsgNum().equals("0")) {
                    homeTitleRedIv.setVisibility(View.GONE);
                } else {
                    homeTitleRedIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void onEventMainThread(IndexListViewEvent.ShowBubble event){
        // The bubble follows event.showBubble only while the search bar is shown; with the bar
        // hidden, events are ignored and the bubble stays GONE as set in initView.
        boolean isHideSearchBar = PreparaLoadManager.getInstance().getSearchBarIsHide();
        if (!isHideSearchBar){
            boolean showBubble = event.showBubble;
            searchBubble.setVisibility(showBubble ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.home_title_root_layout:
                openSlidingMenu();
                break;
            case R.id.go_to_new_search:{
                // The bubble is hidden before search opens, so it is gone when the user comes
                // back.
                searchBubble.setVisibility(View.GONE);
                UMManager.getInstance().onEvent(mContext, "SY004");
                IntentUtil.toSearchActivity(getContext());
            }
            break;
            case R.id.home_title_rcode_iv:{
                LoginManager.getInstance().isLoginV70();
                // The login result is not used; scanning is always allowed.
                boolean isLogin = true;
                if (isLogin) {
                    UMManager.getInstance().onEvent(mContext, "SY005");
                    // From Android M (API 23) camera access is granted at runtime, so it is
                    // requested through PermissionsHelp with request code 1; older versions go
                    // straight to the scan screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionsHelp help = new PermissionsHelp();
                        help.requestPermission((Activity) mContext, Manifest.permission.CAMERA, 1, new PermissionCallback() {
                            @Override
                            public void grantPermission(@NonNull String[] permissions) {
                                IntentUtil.toSweepCodeActivity(mContext);
                            }

                            @Override
                            public void denyPermission(@NonNull String[] permissions) {
                                Log.e("AbIndexListView", "denyPermission: ");
                            }

                            @Override
                            public void denyNotRemindPermission(@NonNull String[] permissions) {
                                Log.e("AbIndexListView", "denyNotRemindPermission: ");
                                AlertDialog.Builder mSimpleDialog = new AlertDialog.Builder((Activity) mContext);
                                mSimpleDialog.setTitle("");
                                mSimpleDialog.setMessage("扫一扫需要开启相机权限，否则无法正常使用，请前往设置页面开启");
                                mSimpleDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri packageURI = Uri.parse("package:" + BaseApplication.getInstance().getPackageName());
                                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        mContext.startActivity(intent);
                                    }
                                });
                                mSimpleDialog.show();
                            }
                        });
                    } else {
                        IntentUtil.toSweepCodeActivity(mContext);
                    }
                } else {
                    IntentUtil.toLoginChangeActivity(mContext);
                }

            }
            break;
            default:
                break;
        }
    }

    /**
     * Loads the stored head image into the avatar through GlideManager, passing a drawable chosen
     * by login state: the logged-in image or the logged-out one.
     */
    public void setTitle() {
        GlideManager.glide(mContext,homeAvatar, LoginManager.getInstance().getHeadImgPath(),
                LoginManager.getInstance().isLogin()  ? R.drawable.fw_nav_left_login_img : R.drawable.fw_nav_left_nologin_img);
    }

    /**
     * Records an analytics event when a context exists, then opens the host activity's left menu.
     */
    private void openSlidingMenu() {
        if(null !=mContext){
            UMManager.getInstance().onEvent(mContext,"GRZX000");
        }
        ((GunDamMainActivity) mContext).openLeftMenu();
    }

    public void setWhiteBackground() {

    }

    public void setBlackBackground() {
    }

    /**
     * Swaps the search background, hint colour, search icon and scan icon as one set: true picks
     * the plain search drawables with the white scan icon, false picks the white search drawables
     * with the plain scan icon.
     */
    public void setTitleImage(boolean isWhite){
        if(isWhite){
            mSearchLayout.setBackgroundResource(R.drawable.fw_index_head_search_bg);
            headSearchTipsTv.setTextColor(getResources().getColor(R.color.head_search_tips_edit));
            headSearchIconIv.setImageResource(R.drawable.fw_index_head_search);
            rcodeIv.setImageResource(R.drawable.fw_index_head_code_white);

        }else{
            mSearchLayout.setBackgroundResource(R.drawable.fw_index_head_search_white_bg);
            headSearchIconIv.setImageResource(R.drawable.fw_index_head_search_white);
            headSearchTipsTv.setTextColor(getResources().getColor(R.color.head_search_tips_edit_white));
            rcodeIv.setImageResource(R.drawable.fw_index_head_code);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is made again after a detach has removed it; the isRegistered check
        // prevents a second registration on the first attach, because the constructor has already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Returns the outer abill_search_layout container, not the clickable mSearchLayout inside it.
     */
    public RelativeLayout getSearchLayout() {
        return headSearchAllLayout;
    }
}
