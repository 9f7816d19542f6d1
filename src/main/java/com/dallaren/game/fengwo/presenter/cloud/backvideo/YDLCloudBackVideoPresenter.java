package com.dallaren.game.fengwo.presenter.cloud.backvideo;

import android.app.Activity;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.dallaren.game.fengwo.presenter.cloud.YDLCloudVisualizationPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudVisualizationActivity;
import com.dallaren.game.fengwo.ui.view.cloudhook.visualization.YDLCloudBackVideoTouchView;

/** The background video of a hooking order: the live screen's overlays, plus the heartbeat and the idle-exit touch view. */
public class YDLCloudBackVideoPresenter extends YDLCloudVisualizationPresenter {

    public YDLCloudBackVideoPresenter(long orderId, IYDLCloudVisualizationActivity iView) {
        super(orderId, iView);
    }

    @Override
    protected boolean isBackVideo() {
        return true;
    }

    public void sendHeart() {
        send("heart");
    }

    /** Every touch restarts the host's 10-minute idle exit (handler message 4372). */
    public void addBackVideoTouchView(Activity act, RelativeLayout root, Handler handler) {
        root.addView(new YDLCloudBackVideoTouchView(act, handler), new RelativeLayout.LayoutParams(-1, -1));
    }
}
