/*
 * Lets the user pick a channel for a chosen game. initDataBeforView fills a YDLChannelsRequestInfo
 * from the intent's game info, script ID and only ID, plus the logged-in uid. initView builds a
 * YDLCloudHookChooseGameChannelView from that request and the xthPattern text view, and initData
 * shows the game's title, its icon and whether the XTH entry is visible. onNewIntent repeats the
 * same steps for a fresh intent, so a reused instance shows the new game. Clicks close the screen,
 * start the XTH flow or open a survey page.
 */
package com.dallaren.game.fengwo.ui.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.request.YDLChannelsRequestInfo;
import com.dallaren.game.fengwo.ui.view.cloudhook.YDLCloudHookChooseGameChannelView;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.utils.IntentUtil;

/**
 * 云挂机 自定义的 渠道选择
 */

public class YDLCloudHookChooseGameChannelActivity extends BaseLocalActionbarActivity implements View.OnClickListener {

    private ImageView backBtn, gameIco;
    private TextView titleTV, xthPattern, mBttonTextview;
    private CloudHookChooseGameInfo gameInfo;
    /**
     * Created once and reused across intents; initDataBeforView overwrites its fields in place
     * instead of replacing the object.
     */
    private YDLChannelsRequestInfo mRequestInfo = new YDLChannelsRequestInfo();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.activity_ydl_cloud_hook_choose_game_channel_layout);
    }

    @Override
    public void initDataBeforView() {
        // The INTENT_KEY_GAME_INFO extra must be present, since its ID is read at once. ScriptID
        // falls back to 0 and OnlyID to null when they are absent.
        gameInfo = (CloudHookChooseGameInfo) getIntent().getParcelableExtra("INTENT_KEY_GAME_INFO");
        mRequestInfo.GameId = gameInfo.ID;
        mRequestInfo.ScriptID = getIntent().getLongExtra("ScriptID", 0);
        mRequestInfo.UserID = LoginManager.getInstance().getUid();
        mRequestInfo.OnlyID = getIntent().getStringExtra("OnlyID");
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        backBtn = (ImageView) findViewById(R.id.backBtn);
        titleTV = (TextView) findViewById(R.id.titleTV);
        xthPattern = (TextView) findViewById(R.id.xthPattern);
        gameIco = (ImageView) findViewById(R.id.gameIco);
        mBttonTextview = (TextView) findViewById(R.id.button_texvie);
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.aychcgcl_root_layout);
        rootLayout.addView(new YDLCloudHookChooseGameChannelView(this, mRequestInfo, xthPattern));

    }

    @Override
    public void initData() {
        if (gameInfo != null) {
            titleTV.setText(gameInfo.TopicName);
            GlideManager.glide(gameIco.getContext(), gameIco, gameInfo.ImgPath, R.drawable.game_image_default);
            // INVISIBLE rather than GONE keeps the XTH entry's space in the layout when the game
            // does not support that mode.
            xthPattern.setVisibility(gameInfo.SportYGJ ? View.VISIBLE : View.INVISIBLE);
        }

    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(this);
        xthPattern.setOnClickListener(this);
        mBttonTextview.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //重置Intent
        setIntent(intent);

        //获取Intent里面的值，重新进行查询操作
        initDataBeforView();
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.aychcgcl_root_layout);
        // The old channel view is removed before one is added for the new request, so the
        // container never holds two.
        rootLayout.removeAllViews();
        rootLayout.addView(new YDLCloudHookChooseGameChannelView(this, mRequestInfo, xthPattern));
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.xthPattern://XTH
                if (gameInfo != null) {
                    // The temporary method type 1 is set before either branch, so it applies
                    // whichever screen opens next.
                    YDLManager.getInstance().setMethodTypeTemp(1); //设置临时的 type
                    // With more than one script the user first picks a script for the XTH type;
                    // otherwise the cloud hook web view opens directly with type 5. For example,
                    // YGJScriptNum 2 leads to the script list, while 1 or 0 opens the web view.
                    if (gameInfo.YGJScriptNum > 1) {
                        IntentUtil.toScriptListFromHookTypeActivity(this, gameInfo.ID, "XTH");
                    } else {//否则直接跳转
                        IntentUtil.toCloudHookWebViewActivity(this, gameInfo.ID, 5);
                    }
                }

                break;
            case R.id.button_texvie:
                // Builds an ad entry for the survey page and lets AdOnClick handle it the same way
                // as an ad tap.
                AdBaseInfo adbean = new AdBaseInfo();
                adbean.Command = "NL";
                adbean.Title = "问卷调查";
                adbean.CommandArgs = "http://survey.example/index.html";
                AdOnClick onclick = new AdOnClick();
                onclick.adonClick(v.getContext(), adbean, 3);
                break;
        }
    }


}
