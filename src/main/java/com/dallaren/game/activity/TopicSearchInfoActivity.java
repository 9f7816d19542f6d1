package com.dallaren.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.dallaren.game.R;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.model.request.UserCentreRequestInfo;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.view.ActionBarFactory;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import java.util.ArrayList;
import java.util.List;

/** A feed topic (extra "STID"): its title and the game zones it gathers (GetSTDetailV7). */
public class TopicSearchInfoActivity extends BaseLocalActionbarActivity implements IUIDataListener, IAnalysisJson {

    /** GetSTDetailV7's data. */
    public static class STDetail {
        public String STitle;
        public List<TopicInfo> Rdata;
    }

    private ListView mListView;
    private final List<TopicInfo> mTopics = new ArrayList<>();
    private HttpHelper mHttpHelper;
    private final ActivityHttpHelper mActivityHttpHelper = new ActivityHttpHelper(this, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_search_info_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "", null);
    }

    @Override
    public void initView() {
        mListView = (ListView) findViewById(R.id.topic_search_lv);
    }

    @Override
    public void initData() {
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(this, mListView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                try {
                    UserCentreRequestInfo info = new UserCentreRequestInfo();
                    info.setUserID(LoginManager.getInstance().getUid());
                    info.setSTID(getIntent().getLongExtra("STID", 0));
                    mActivityHttpHelper.sendGetRequest(TopicSearchInfoActivity.this,
                            HttpConstants.API_GETSTDETAIL_V7 + info.toPrames(), MyValues.getInstance().TIME_OUT);
                } catch (Exception e) {
                    mHttpHelper.onLoadFailed();
                }
            }
        });
        mHttpHelper.firstdata();
    }

    @Override
    public void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IntentUtil.toSearchForTopicResultActivity(TopicSearchInfoActivity.this, mTopics.get(position).getTopicID(), 2);
            }
        });
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<STDetail>>() {
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object o) {
        ResultWrapper<STDetail> r = (ResultWrapper<STDetail>) o;
        if (r.getCode() != 1 || r.getData() == null) {
            mHttpHelper.onLoadFailed();
            return;
        }
        new ActionBarFactory().initActionbarForUnRight(this, r.getData().STitle, null);
        List<String> names = new ArrayList<>();
        mTopics.clear();
        if (r.getData().Rdata != null) {
            mTopics.addAll(r.getData().Rdata);
            for (TopicInfo t : mTopics) names.add(t.getTopicName());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        if (names.isEmpty()) mHttpHelper.onLoadEmpty();
        else mHttpHelper.onLoadSuccess();
    }

    @Override
    public void uiDataError(VolleyError error) {
        mHttpHelper.onLoadFailed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityHttpHelper.stopRequest();
    }
}
