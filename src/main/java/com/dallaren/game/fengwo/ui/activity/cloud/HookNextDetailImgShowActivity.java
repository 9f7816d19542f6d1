package com.dallaren.game.fengwo.ui.activity.cloud;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dallaren.game.tools.glide.GlideManager;

/** An order's screenshot, full screen (extra "url"); a tap closes it. */
public class HookNextDetailImgShowActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setBackgroundColor(0xff000000);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(iv);
        GlideManager.glide(this, iv, getIntent().getStringExtra("url"));
    }
}
