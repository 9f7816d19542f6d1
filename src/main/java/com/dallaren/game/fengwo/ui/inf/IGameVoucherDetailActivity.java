package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.model.ResultWrapper;

/** The voucher detail screen (an Activity): the claim's outcome. */
public interface IGameVoucherDetailActivity {
    void receiveFailed(ResultWrapper wrapper);

    void receiveFailed(String msg);

    void receiveSuccess(ResultWrapper wrapper);
}
