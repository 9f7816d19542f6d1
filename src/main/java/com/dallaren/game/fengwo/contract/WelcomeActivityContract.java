package com.dallaren.game.fengwo.contract;

import android.content.Context;
import android.view.View;

public interface WelcomeActivityContract {

    interface IView {
        /** Shows the welcome image stored at this path. */
        void showAdView(String imgPath);

        void closeActivity();

        Context getCurrentContext();
    }

    interface IPresenter {
        void enterMainActivity();

        void adClickEvent(View v);

        void requestWelcomeImg();

        void setAdView(String imgPath);

        void onStart();

        void onDestory();
    }
}
