package com.dallaren.game.fengwo.ui.activity.cloud;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.presenter.cloud.CloudHookScriptListPresenter;
import com.dallaren.game.fengwo.ui.inf.ICloudHookScriptSetListView;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.view.ActionBarFactory;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;
import com.dallaren.game.wight.base.ui.DefaultRecyclerView;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.List;

/** The scripts of a game for one hook type (extras "gameId", "hookType"); a tap hooks the game with that script. */
public class CloudHookScriptListActivity extends BaseLocalActionbarActivity implements ICloudHookScriptSetListView {
    private CloudHookScriptListPresenter mPresenter;
    private DefaultRecyclerView mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CloudHookScriptListPresenter(this);
        mList = new DefaultRecyclerView(this) {
            @Override
            public IHttpPresenter getIHttpPresenter() {
                return mPresenter;
            }

            @Override
            public IAdapterHelp getRecyclerViewAdapter() {
                ScriptAdapter adapter = new ScriptAdapter(getContext());
                adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        mPresenter.onItemClick(position);
                    }
                });
                return adapter;
            }

            @Override
            public void initListener() {
                mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mP.refreshLoad();
                    }
                });
            }
        };
        setContentView(mList);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.ydl_choose_script), null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mPresenter.initData();
        mList.firdata();
    }

    @Override
    public void initListener() {
    }

    @Override
    public long getGameId() {
        return getIntent().getLongExtra("gameId", 0);
    }

    @Override
    public String getHookType() {
        return getIntent().getStringExtra("hookType");
    }

    @Override
    public IRecyclerLoadView getIRecyclerLoadView() {
        return mList;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    static class ScriptAdapter extends CYJHRecyclerAdapter implements IAdapterHelp {
        ScriptAdapter(Context context) {
            super(context);
        }

        @Override
        public View onCreateView(ViewGroup parent, int viewType) {
            TextView tv = new TextView(mContext);
            int p = ScreenUtil.dip2px(mContext, 14);
            tv.setPadding(p, p, p, p);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            return tv;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List datas) {
            ((TextView) holder.itemView).setText(((SZScriptInfo) datas.get(position)).ScriptName);
        }
    }
}
