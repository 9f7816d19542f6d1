package com.dallaren.game.view.loadview.footview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;

/** Fills the space under an empty topic's header: "no posts yet", tap to reload. */
public class FootTopicView extends TextView implements View.OnClickListener {
    private IFootTopicCallBack mCallBack;

    public interface IFootTopicCallBack {
        void emptyOnClickCallBack();
    }

    public FootTopicView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
        ShowView(2);
    }

    public void setIFootTopicCallBack(IFootTopicCallBack callBack) {
        mCallBack = callBack;
    }

    /** 1 loading, 2 empty. */
    public void ShowView(int type) {
        setText(type == 1 ? R.string.loadstate_loading : R.string.loadstate_no_post);
    }

    @Override
    public void onClick(View v) {
        if (mCallBack != null) {
            ShowView(1);
            mCallBack.emptyOnClickCallBack();
        }
    }
}
