/*
 * Fetches a list of hot activities from a remote endpoint and shows it in a RecyclerView under a
 * notice header. loadData builds a GET URL from BaseRequestInfo parameters and sends it through an
 * ActivityHttpHelper. That helper is built with analysisJson as its parser and listener as its
 * result callback. On a success code the data is cached in shared preferences. addHeaderView then
 * builds the adapter, its wrapper and the header before the rows are added, so the list has no
 * adapter until the first good reply.
 */
package com.dallaren.game.fengwo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.cyjh.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.adapter.HotActivityNewAdapter;
import com.dallaren.game.fengwo.adapter.WrapAdapter;
import com.dallaren.game.fengwo.ui.view.ActNoticeHeadView;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.TopicsResultTotalInfo;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.view.ActionBarFactory;

/**
 * 疯我热门活动页节
 */
public class HotActActivity extends BaseLocalActionbarActivity {
    private LoadRecyclerView mRecyclerView;//recyclerView控件
    private HotActivityNewAdapter mAdapter;
    /**
     * Wraps mAdapter so that a header view can sit above the rows.
     */
    private WrapAdapter<HotActivityNewAdapter> mWrapAdapter;
    private ActivityHttpHelper activityHttpHelper;
    private ActNoticeHeadView actNoticeHeadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_activity_layout);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, this.getResources().getString(R.string.fw_index_hot), null);
    }

    @Override
    public void initView() {
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_hotview_list);
        // Rows are laid out as a single vertical, non-reversed list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        // The listener field is already set here, because field initialisers run when the object
        // is constructed, before any method.
        loadData(listener);
    }

    @Override
    public void initListener() {
    }

    /**
     * @param mListener 加载网络请求数据
     */
    public void loadData(IUIDataListener mListener) {
        String url = null;
        try {
            // The query string comes from BaseRequestInfo.toPrames; if that throws, the exception
            // is only printed.
            url = "http://a.game-service.example/api/GetSTListV1?" + new BaseRequestInfo().toPrames();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The helper is created once. A later call reuses it with the first listener and parser,
        // so a different mListener passed then has no effect.
        if (activityHttpHelper == null) {
            activityHttpHelper = new ActivityHttpHelper(mListener, analysisJson);
        }
        try {
            // The timeout comes from MyValues. A failure to send is printed and not shown to the
            // user.
            activityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加头布局
     */
    public void addHeaderView() {
        // Each call makes a new adapter, wrapper and header and sets them on the list, replacing
        // whatever it showed before.
        mAdapter = new HotActivityNewAdapter(this);
        mWrapAdapter = new WrapAdapter<>(mAdapter);
        mWrapAdapter.adjustSpanSize(mRecyclerView);
        mRecyclerView.setAdapter(mWrapAdapter);
        actNoticeHeadView = new ActNoticeHeadView(this);
        // The header is initialised before it is handed to the wrapper.
        actNoticeHeadView.init();
        mWrapAdapter.addHeaderView(actNoticeHeadView);
    }


    /**
     * 加载网络数据的监听listener
     */
    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                @SuppressWarnings("unchecked")
                ResultWrapper<TopicsResultTotalInfo> resultWrapper = (ResultWrapper<TopicsResultTotalInfo>) object;

                // A code of 1 means success; any other code shows the server's message as a
                // mid-screen toast and adds no rows.
                if (resultWrapper.getCode() != 1) {
                    ToastUtil.showMidToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                    return;
                } else {
                    //缓存
                    SharepreferenceUtils.saveClass(BaseApplication.getInstance(),"data_file","search_cache_data_node",resultWrapper.getData());
                    addHeaderView();//添加头布局
                    // mAdapter is only assigned by addHeaderView, which is why the header is built
                    // before the rows are added.
                    mAdapter.addData(resultWrapper.getData().getRdata());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
        }
    };
    /**
     * 解析json数据
     */
    private IAnalysisJson analysisJson=new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            // The TypeToken keeps the generic type, so Gson can build a ResultWrapper holding a
            // TopicsResultTotalInfo.
            ResultWrapper<TopicsResultTotalInfo> resultWrapper = (ResultWrapper<TopicsResultTotalInfo>) HttpUtil
                    .dataSwitch(
                            json,
                            new TypeToken<ResultWrapper<TopicsResultTotalInfo>>(){}
                    );

            // Before the listener sees the result, the notice MaxTime is stored under
            // "GetSTListNotice" when the result carries notices.
            if (resultWrapper.getData() != null && resultWrapper.getData().notices != null) {
                String MaxTime = resultWrapper.getData().notices.MaxTime;
                SharepreferenceUtils.setSharedPreferencesToString("GetSTListNotice", MaxTime);
            }
            // The wrapper is returned even when its data is null; listener then decides by code.
            return resultWrapper;
        }
    };
}
