package com.dallaren.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.dallaren.game.loadstate.BaseLoadStateActivity;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.TwitterInfo;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.model.request.PageRequestInfo;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.view.ActionBarFactory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** A user's posts (api/TwitterListV7 by UserID; extra: the UserInfo); a tap opens the post. */
public class TwitterListActivity extends BaseLoadStateActivity {
    private ListView mList;
    private List<TwitterInfo> mPosts;

    public static class Request extends PageRequestInfo {
        public long UserID;
    }

    public static class Page {
        public List<TwitterInfo> Rdata;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new ListView(this);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IntentUtil.toTwitterContentActivity(TwitterListActivity.this, mPosts.get(position).getTwitterID(), 1, false);
            }
        });
        setContentView(mList);
        firstdata();
    }

    @Override
    public void loadData(int page) {
        Request r = new Request();
        r.UserID = ((UserInfo) getIntent().getSerializableExtra(UserInfo.class.getName())).UserID;
        try {
            mActivityHttpHelper.sendGetRequest(this, HttpConstants.API_TWITTERLISTV7 + r.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            onLoadFailed();
        }
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Page>>() {
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object o) {
        ResultWrapper<Page> r = (ResultWrapper<Page>) o;
        mPosts = r.getData() == null || r.getData().Rdata == null ? new ArrayList<TwitterInfo>() : r.getData().Rdata;
        List<String> rows = new ArrayList<>();
        for (TwitterInfo t : mPosts) rows.add(t.CreateTime + "\n" + t.Content);
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        if (rows.isEmpty()) onLoadEmpty();
        else onLoadSuccess();
    }

    @Override
    public void uiDataError(VolleyError error) {
        onLoadFailed();
    }

    @Override
    public View getContentView() {
        return mList;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void invalidateViews() {
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "TA的帖子", null);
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
