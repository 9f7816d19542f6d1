package com.dallaren.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.manager.ADManager;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.glide.GlideManager;

/** The "your games" ad (ADManager.getCrackGamesAd), shown once before an assist starts; a tap opens it. */
public class CrackGamesAdView extends Dialog {

    public CrackGamesAdView(final Context context) {
        super(context, R.style.NoTitleDialog);
        final SearchTopInfo ad = ADManager.getInstance().getCrackGamesAd();
        ImageView iv = new ImageView(context);
        iv.setAdjustViewBounds(true);
        GlideManager.glide(context, iv, ad.ImgUrl, R.drawable.game_image_default);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AdBaseInfo info = new AdBaseInfo();
                info.Command = ad.ExecCommand;
                info.Title = ad.Title;
                info.CommandArgs = ad.ExecArgs;
                info.From = "首页专属辅助广告";
                new AdOnClick().adonClick(context, info, 3);
            }
        });
        setContentView(iv);
    }
}
