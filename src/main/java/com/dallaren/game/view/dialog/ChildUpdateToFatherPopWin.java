package com.dallaren.game.view.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyjh.util.PackageUtil;

/**
 * Shown by a child build when the official app ("com.dallaren.game") is installed too: asks the user
 * to go on in the official app, which "打开正式版" opens.
 */
public class ChildUpdateToFatherPopWin extends PopupWindow {
    /** type: 1 from the main screen's resume, 2 from its start; both show the same. */
    public ChildUpdateToFatherPopWin(final Context context, int type) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x99000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(40, 40, 40, 40);
        TextView msg = new TextView(context);
        msg.setText("检测到您已安装正式版，请使用正式版");
        TextView open = new TextView(context);
        open.setText("打开正式版");
        open.setPadding(0, 30, 0, 0);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                try {
                    PackageUtil.getOpenApp(context, "com.dallaren.game");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        box.addView(msg);
        box.addView(open);
        root.addView(box, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        setContentView(root);
    }
}
