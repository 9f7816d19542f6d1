package com.dallaren.game.fengwo.ui.activity;

import android.os.Bundle;

import com.dallaren.game.fengwo.ui.view.gamevoucher.GameVoucherListView;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.view.ActionBarFactory;

/** The game vouchers: the list of games with vouchers (GameVoucherListView). */
public class GameVoucherListActivity extends BaseLocalActionbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new GameVoucherListView(this));
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "游戏代金券", null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
