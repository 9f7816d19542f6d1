package com.dallaren.game.tools.downloads.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.dallaren.game.fengwo.event.GameVoucherEvent;
import com.dallaren.game.fengwo.pxkj.tools.download.DownloadModel;
import com.dallaren.game.fengwo.bean.VoucherListInfo;
import com.dallaren.game.fengwo.ui.inf.IGameVoucherDetailActivity;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.kaopu.download.BaseDownloadStateFactory;

import de.greenrobot.event.EventBus;

/** The download of a voucher's game; a finished download posts GameDownloadedEvent (the voucher presenters tell the server). */
public class GameVoucherDownBtn extends ApkDownloadBtn {
    private long mGameId;

    public GameVoucherDownBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGame(VoucherListInfo game) {
        mGameId = game.GameId;
        setDownloadInfo(DownloadModel.createDefaultApkDownloadInfo(game.DownloadUrl, game.GameName, game.PackageName,
                game.IconUrl, "voucher_game_" + game.GameId));
    }

    @Override
    public void setDownloadInfo(ApkDownloadInfo info) {
        super.setDownloadInfo(info);
        if (info.getState() != null && info.getState().getState() == BaseDownloadStateFactory.State.DOWNLOADED) {
            GameVoucherEvent.GameDownloadedEvent e = new GameVoucherEvent.GameDownloadedEvent(0);
            e.GameId = mGameId;
            e.isDetailActivity = getContext() instanceof IGameVoucherDetailActivity;
            EventBus.getDefault().post(e);
        }
    }
}
