package com.dallaren.game.activity;

import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.loadstate.BaseLoadStateActivity;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.TwitterInfo;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.view.ActionBarFactory;
import com.google.gson.reflect.TypeToken;

/** A post (api/TwitterContentV5, extra "twitter_id"): author, time and text. */
public class TwitterContentActivity extends BaseLoadStateActivity {
    private TextView mText;

    public static class TwitterRequestInfo extends BaseRequestInfo {
        public long TwitterID;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView root = new ScrollView(this);
        mText = new TextView(this);
        int p = ScreenUtil.dip2px(this, 14);
        mText.setPadding(p, p, p, p);
        root.addView(mText);
        setContentView(root);
        firstdata();
    }

    @Override
    public void loadData(int page) {
        TwitterRequestInfo info = new TwitterRequestInfo();
        info.TwitterID = getIntent().getLongExtra("twitter_id", 0);
        try {
            mActivityHttpHelper.sendGetRequest(this, HttpConstants.API_TWITTERCONTENTV5 + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<TwitterInfo>>() {
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object o) {
        TwitterInfo t = ((ResultWrapper<TwitterInfo>) o).getData();
        if (t == null) {
            onLoadEmpty();
            return;
        }
        mText.setText(t.NickName + "  " + t.CreateTime + "\n\n" + t.Content);
        onLoadSuccess();
    }

    @Override
    public void uiDataError(VolleyError error) {
        onLoadFailed();
    }

    @Override
    public android.view.View getContentView() {
        return mText;
    }

    @Override
    public android.view.View getEmptyView() {
        return null;
    }

    @Override
    public void invalidateViews() {
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.twitter_content_title), null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
