/*
 * Lists the user's cloud hook orders in a RecyclerView and reloads them through
 * YDLhookManagerPresenter. onCreate registers with EventBus and wires the views, the presenter and
 * the listeners. onResume puts HttpHelper into its loading state and asks the presenter to load;
 * the presenter answers through setData and the onLoad callbacks, which forward to HttpHelper. A
 * DelOrderEvent removes one row and shows the empty view when none remain. The add button, and the
 * listener handed to the empty view and the adapter, all open the add-game screen.
 */
package com.dallaren.game.fengwo.ui.activity.cloud;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.constants.Constants;
import com.dallaren.game.fengwo.adapter.YDLHookManagerAdapters;
import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.presenter.YDLhookManagerPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLhookManager;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.utils.IntentUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class YDLHooKManagerActivity extends Activity implements IYDLhookManager, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private TextView mAddganem;
    private ImageView mBack;
    private YDLHookManagerAdapters adapter ;
    private List<CloudHookManageGameInfo> manageGameInfosList;
    private YDLhookManagerPresenter mPresenter;
    private RelativeLayout mLoingLyout;
    private HttpHelper mHttpHelper;
    private static boolean isfist=true;
    /**
     * Built in initView before HttpHelper and the empty view are created, since both of them
     * receive it.
     */
    private View.OnClickListener onClickListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ydl_hook_manager);
        /*
        添加EventBus支持
         */
        EventBus.getDefault().register(this);
        isfist=true;
        // initView creates mHttpHelper and initData creates mPresenter, so both exist before the
        // first onResume uses them.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared flag is reset to false on every resume, before the list reloads.
        Constants.isShowDelete = false;
        if (mPresenter!=null){
            // The loading state is shown first, then the presenter fetches; its results come back
            // through setData or the onLoad callbacks.
            mHttpHelper.onLoadStart();
            mPresenter.load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread, where the list and the RecyclerView can be touched. event.position
     * indexes the list last passed to setData. Removing position 0 from a one-item list empties it
     * and shows the empty view, while removing one item from three rebuilds the list with two.
     */
    public void onEventMainThread(CloudHookEvent.DelOrderEvent event) {
        manageGameInfosList.remove(event.position);
        if (manageGameInfosList==null||manageGameInfosList.isEmpty()){
            mHttpHelper.onLoadEmpty();
        }else {
            setData(manageGameInfosList);
        }
    }

    public void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.itme_recycler_view_list);
        mAddganem = (TextView) findViewById(R.id.add_game);
        mBack = (ImageView) findViewById(R.id.btn_back);
        mLoingLyout= (RelativeLayout) findViewById(R.id.mach_layout);
        //创建一个线性布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转Activity
                IntentUtil.toYDLCloudHookAddGameActivity(view.getContext());
            }
        };
        // HttpHelper gets the empty view and the add listener. Its loadData callback ignores the
        // page number and restarts the loading state and the presenter load.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(BaseApplication.getInstance(), mLoingLyout,
                null,
                getLoadEmpty(),
                null,onClickListener), new ILoadData() {
            @Override
            public void loadData(int page) {
                mHttpHelper.onLoadStart();
                mPresenter.load();
            }
        });
    }

    public void initData() {
        mPresenter = new YDLhookManagerPresenter(this);
    }

    public void initListener() {
        mAddganem.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    /**
     * No adapter helper or load view state is supplied; the loading state is driven through the
     * onLoad callbacks instead.
     */
    @Override
    public IAdapterHelp getAdapter() {
        return null;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return null;
    }

    @Override
    public void firdata() {


    }

    @Override
    public void setData(List<CloudHookManageGameInfo> manageGameInfosLists) {
        // The same list reference is kept, so later delete events remove items from it. Each call
        // builds a fresh adapter and layout manager, which replaces the shown rows instead of
        // appending to them.
        this.manageGameInfosList =manageGameInfosLists;
        adapter = new YDLHookManagerAdapters(this,onClickListener);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.addData(manageGameInfosList);
    }

    @Override
    public void onClick(View view) {
       // Both checks run on every click; the two ids differ, so at most one of them matches.
       int id=view.getId();
        if (id==mAddganem.getId()){
            //跳转Activity
            IntentUtil.toYDLCloudHookAddGameActivity(this);
        }
        if (id==mBack.getId()){
            finish();
        }
    }
    private View getLoadEmpty() {
        return LoadstatueViewFactory.getLoadHookManagerEmptyView(this, mLoingLyout, onClickListener);
    }


    /**
     * This callback and the three after it forward unchanged to HttpHelper, which owns the
     * load-state views in mLoingLyout.
     */
    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }
}
