/*
 * Hosts the hook mode selection for one game. initDataBeforView reads the game info from the
 * "INTENT_KEY_GAME_ID" extra and copies its ID, with the current user's uid and name, into a
 * YDLHookModeRequestInfo; it also reads the "from" extra. initView hands the request, the origin
 * and the game info to a YDLCloudWhereasMethodView. initActionBar sets a title with no right-hand
 * button, and onNewIntent rereads the intent and rebuilds the view.
 */
package com.dallaren.game.fengwo.ui.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.request.YDLHookModeRequestInfo;
import com.dallaren.game.fengwo.ui.view.cloudhook.visualization.YDLCloudWhereasMethodView;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.view.ActionBarFactory;

/**
 * 云挂机模式选择
 */

public class YDLCloudWhereasMethodActivity extends BaseLocalActionbarActivity {

    private YDLHookModeRequestInfo mRequestInfo = new YDLHookModeRequestInfo();
    private CloudHookChooseGameInfo cloudHookChooseGameInfo;
    /**
     * Passed on unchanged to the mode view.
     */
    private int mFrom;//来源，默认为2
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_cloud_whereas_method_layout);
    }

    @Override
    public void initDataBeforView() {
        // The extra carries a whole CloudHookChooseGameInfo parcel, not a bare ID, and it must be
        // present because its ID is read right after.
        cloudHookChooseGameInfo = (CloudHookChooseGameInfo) getIntent().getParcelableExtra("INTENT_KEY_GAME_ID");
        mRequestInfo.GameId = cloudHookChooseGameInfo.ID;
        mFrom = getIntent().getIntExtra("from",2);
        mRequestInfo.UserID = LoginManager.getInstance().getUid();
        mRequestInfo.UserName = LoginManager.getInstance().getUserName();
    }

    @Override
    public void initActionBar() {
        ActionBarFactory factory = new ActionBarFactory();
        factory.initActionbarForUnRight(this, getResources().getString(R.string.fw_dj_way),null);
    }

    @Override
    public void initView() {
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.acwml_root_layout);
        rootLayout.addView(new YDLCloudWhereasMethodView(this, mRequestInfo,mFrom,cloudHookChooseGameInfo));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //重置Intent
        setIntent(intent);

        //获取Intent里面的值，重新进行查询操作
        initDataBeforView();
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.acwml_root_layout);
        // Clearing first leaves only the view for the latest intent in the container.
        rootLayout.removeAllViews();
        rootLayout.addView(new YDLCloudWhereasMethodView(this, mRequestInfo,mFrom,cloudHookChooseGameInfo));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
