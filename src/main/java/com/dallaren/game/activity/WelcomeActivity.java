package com.dallaren.game.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.contract.WelcomeActivityContract;
import com.dallaren.game.fengwo.presenter.WelcomeActivityPresenter;

/** The launcher: the cached welcome image (a tap opens its ad), a skip button, and after 5 s the main screen. */
public class WelcomeActivity extends Activity implements WelcomeActivityContract.IView {
    private WelcomeActivityContract.IPresenter mPresenter;
    private ImageView mImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mImg = (ImageView) findViewById(R.id.welcome_img);
        mPresenter = new WelcomeActivityPresenter(this);
        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.adClickEvent(v);
            }
        });
        findViewById(R.id.welcome_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.enterMainActivity();
            }
        });
        mPresenter.onStart();
    }

    @Override
    public void showAdView(String imgPath) {
        mImg.setImageBitmap(BitmapFactory.decodeFile(imgPath));
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestory();
        super.onDestroy();
    }
}
