package com.dallaren.game.cloudhook.ui;

import android.content.Context;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationScriptSetView;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;

/** The order's script settings over the order page (its settings tab once the order has loaded). */
public class YGJScriptSetDialog extends CommonDialog {
    private static YGJScriptSetDialog dialog;
    private final SZScriptInfo info;
    private final String setting;
    private final long orderId;

    private YGJScriptSetDialog(Context context, SZScriptInfo info, String setting, long orderId) {
        super(context, R.style.NoTitleDialog);
        this.info = info;
        this.setting = setting;
        this.orderId = orderId;
    }

    public static void showDialog(Context context, SZScriptInfo info, String setting, long orderId) {
        dismissDialog();
        dialog = new YGJScriptSetDialog(context, info, setting, orderId);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void initView() {
        YDLCloudVisualizationScriptSetView view = new YDLCloudVisualizationScriptSetView(getContext());
        setContentView(view);
        view.setScriptInfo(info, setting, orderId);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
