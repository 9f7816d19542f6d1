package com.dallaren.game.fengwo.ui.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.respone.HookTutorial;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.utils.SharepreferenceUtils;

/** A game's hook guide; "知道了" marks it read (GAME_GUID_REMIND_<CreateTime>_<Id> = false). */
public class CloudGameGuideDialog extends CommonDialog {
    private static CloudGameGuideDialog dialog;
    private final HookTutorial mTutorial;

    public CloudGameGuideDialog(Context context, HookTutorial tutorial) {
        super(context, R.style.NoTitleDialog);
        mTutorial = tutorial;
    }

    public static void showDialog(Context context, HookTutorial tutorial) {
        dismissDialog();
        dialog = new CloudGameGuideDialog(context, tutorial);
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
        setContentView(R.layout.dialog_ydl_confirm);
        findViewById(R.id.dyc_cancel).setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.dyc_title)).setText(mTutorial.Title);
        ((TextView) findViewById(R.id.dyc_msg)).setText(Html.fromHtml(mTutorial.Content == null ? "" : mTutorial.Content));
        ((TextView) findViewById(R.id.dyc_confirm)).setText("知道了");
    }

    @Override
    public void initListener() {
        findViewById(R.id.dyc_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharepreferenceUtils.setSharePreferencesToBoolean(
                        "GAME_GUID_REMIND_" + mTutorial.CreateTime + "_" + mTutorial.Id, false);
                dismissDialog();
            }
        });
    }
}
