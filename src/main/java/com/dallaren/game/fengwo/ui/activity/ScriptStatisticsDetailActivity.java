/*
 * Shows the script usage count detail for one channel and date. The request object comes from the
 * intent extra "scriptDAUDetailListRequestInfo". It drives the header and is also handed to the
 * ScriptStatisticsDetailView placed in the list container. The back button finishes the activity.
 */
package com.dallaren.game.fengwo.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.request.ScriptDAUDetailListRequestInfo;
import com.dallaren.game.fengwo.ui.view.scriptstatistics.ScriptStatisticsDetailView;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;

/**
 * 脚本使用人数查询详情页面
 */
public class ScriptStatisticsDetailActivity extends BaseLocalActionbarActivity implements View.OnClickListener{

    private TextView tvTitleChannel;
    private TextView tvTitleDate;

    /**
     * May be null if the intent lacks the extra.
     */
    private ScriptDAUDetailListRequestInfo requestInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below KitKat the action bar is hidden; any exception from that is only printed.
        setContentView(R.layout.fw_scriptlist_num_detail);
        try
        {
            //无title
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                getActionBar().hide();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void initDataBeforView() {
        requestInfo = (ScriptDAUDetailListRequestInfo) getIntent().getSerializableExtra("scriptDAUDetailListRequestInfo");
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        tvTitleChannel = (TextView) findViewById(R.id.texttitle);
        tvTitleDate = (TextView) findViewById(R.id.titleDate);
        LinearLayout listView = (LinearLayout) findViewById(R.id.scriptStatisticsDetailListView);
        // The detail view gets the request even when it is null.
        listView.addView(new ScriptStatisticsDetailView(this, requestInfo));
    }

    @Override
    public void initData() {
        // With no request the header texts stay as laid out.
        if (null != requestInfo) {
            // DAUChannel 1 shows the Android label; any other value, such as 0 or 2, shows the iOS
            // label.
            tvTitleChannel.setText(requestInfo.DAUChannel == 1 ? getString(R.string.fw_tab_android) : getString(R.string.fw_tab_ios));
            tvTitleDate.setText(requestInfo.DateInfo);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                exit();
                break;
            }
        }
    }

    private void exit() {
        this.finish();
    }
}
