package com.dallaren.game.fengwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.GameVoucherReceiveInfo;
import com.dallaren.game.fengwo.bean.VoucherListBatchInfo;
import com.dallaren.game.fengwo.bean.VoucherListInfo;
import com.dallaren.game.fengwo.presenter.GameVoucherDetailPresenter;
import com.dallaren.game.fengwo.ui.inf.IGameVoucherDetailActivity;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.tools.downloads.ui.GameVoucherDownBtn;
import com.dallaren.game.view.ActionBarFactory;

/** A game's voucher: download the game, then claim (VIP); the code shows once claimed. */
public class GameVoucherDetailActivity extends BaseLocalActionbarActivity implements IGameVoucherDetailActivity {
    private GameVoucherDetailPresenter mPresenter;
    private VoucherListInfo mGame;
    private VoucherListBatchInfo mBatch;
    private TextView mCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_voucher_detail);
        mPresenter.register();
    }

    @Override
    protected void onDestroy() {
        mPresenter.unRegister();
        super.onDestroy();
    }

    @Override
    public void initDataBeforView() {
        mGame = (VoucherListInfo) getIntent().getSerializableExtra(VoucherListInfo.class.getName());
        mBatch = (VoucherListBatchInfo) getIntent().getSerializableExtra(VoucherListBatchInfo.class.getName());
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, mGame.GameName, null);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.voucher_detail_name)).setText(mGame.GameName + "  " + mGame.VoucherName);
        ((GameVoucherDownBtn) findViewById(R.id.voucher_detail_down)).setGame(mGame);
        mCode = (TextView) findViewById(R.id.voucher_detail_code);
    }

    @Override
    public void initData() {
        mPresenter = new GameVoucherDetailPresenter(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.voucher_detail_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestReceiverVoucher(mBatch);
            }
        });
    }

    @Override
    public void receiveFailed(ResultWrapper wrapper) {
        mCode.setText(wrapper.getMsg());
    }

    @Override
    public void receiveFailed(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void receiveSuccess(ResultWrapper wrapper) {
        mBatch.Received = true;
        mCode.setText("兑换码：" + ((GameVoucherReceiveInfo) wrapper.getData()).VoucherCode);
    }
}
