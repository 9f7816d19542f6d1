/*
 * Lists games that can be added for online hooking and starts order creation when one is tapped.
 * initView puts a CloudHookAddGameView into the achagl_list_view container. Its item callback
 * records origin 11 on YDLManager, passes that value to setFromToShare, and hands the chosen game
 * to YDLHelper.loadPupDataYGJCreateOrder. The back button empties and drops the game list held in
 * YDLManager before finishing, and the search icon opens the search screen.
 */
package com.dallaren.game.fengwo.ui.activity.cloud;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.ui.view.cloudhook.CloudHookAddGameView;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.utils.IntentUtil;

import java.util.List;

/**
 * 自定义 在线挂机游戏添加
 */

public class YDLCloudHookAddGameActivity extends BaseLocalActionbarActivity {

    /**
     * Both are assigned in initView and given listeners in initListener, so initView has to run
     * first or initListener would call on null views.
     */
    private ImageView backBtn, mImgSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_hook_add_game_layout);
        try {
            // 适配4.4之前的手机
            if (Build.VERSION.SDK_INT < 19) {
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.achagl_list_view);
        backBtn = (ImageView) findViewById(R.id.btn_back);
        mImgSearch = (ImageView) findViewById(R.id.achagl_img_search);
        linearLayout.addView(new CloudHookAddGameView(this, new CloudHookAddGameView.CloudHookAddItemClickInf() {
            @Override
            public void itemClickCall(CloudHookChooseGameInfo gameInfo) {
                // 登录结果不参与判断，始终走下单流程
                LoginManager.getInstance().isLoginV70();
                if (true) {
                    // The origin is written to the singleton before the order call, so it is
                    // already in place when order creation starts.
                    YDLManager.getInstance().from = 11;
                    YDLManager.getInstance().setFromToShare(YDLManager.getInstance().from);

                    YDLHelper.loadPupDataYGJCreateOrder(YDLCloudHookAddGameActivity.this, gameInfo);
                } else {//用户没有登录
                    IntentUtil.toLoginChangeActivity(YDLCloudHookAddGameActivity.this, 0);
                }
            }
        }));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared list is cleared and then its reference is set to null, so a later
                // reader of mCloudHookChooseGameInfos gets no entries from this visit. A list that
                // is already null is left alone, and the screen finishes either way.
                List<CloudHookChooseGameInfo> infos = YDLManager.getInstance().mCloudHookChooseGameInfos;
                if (infos != null) {
                    YDLManager.getInstance().mCloudHookChooseGameInfos.clear();
                    YDLManager.getInstance().mCloudHookChooseGameInfos = null;
                }
                finish();
            }
        });

        mImgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.toYDLSearchGameActivity(YDLCloudHookAddGameActivity.this);
            }
        });

    }
}
