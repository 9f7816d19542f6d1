package com.dallaren.game.fengwo.ui.view.gamevoucher;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.cyjh.core.widget.recyclerview.ItemClickRecyclerView;
import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.VoucherListInfo;
import com.dallaren.game.fengwo.event.GameVoucherEvent;
import com.dallaren.game.fengwo.presenter.GameVoucherListPresenter;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import java.util.List;

import de.greenrobot.event.EventBus;

/** The games with vouchers (api/VoucherGames), paged; a row opens its detail, its button claims the list's voucher. */
public class GameVoucherListView extends FrameLayout implements IRecyclerLoadView {
    private final GameVoucherListPresenter mPresenter = new GameVoucherListPresenter(this);
    private final LoadRecyclerView mList;
    private final VoucherAdapter mAdapter;
    private final HttpHelper mHttpHelper;

    public GameVoucherListView(Context context) {
        super(context);
        mList = (LoadRecyclerView) LayoutInflater.from(context).inflate(R.layout.view_game_voucher_list, this, false);
        addView(mList);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new VoucherAdapter(context);
        mList.setAdapter(mAdapter);
        mList.setOnItemClick(new ItemClickRecyclerView.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                mPresenter.onItemClick(position);
            }
        });
        mList.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mPresenter.load();
            }
        }, 2);
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(context, mList, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mPresenter.refreshLoad();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.register();
        mHttpHelper.firstdata();
    }

    @Override
    protected void onDetachedFromWindow() {
        mPresenter.unRegister();
        super.onDetachedFromWindow();
    }

    @Override
    public IAdapterHelp getAdapter() {
        return mAdapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return null;
    }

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

    private static class VoucherAdapter extends CYJHRecyclerAdapter implements IAdapterHelp<VoucherListInfo> {
        VoucherAdapter(Context context) {
            super(context);
        }

        @Override
        public View onCreateView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(mContext).inflate(R.layout.item_game_voucher, parent, false);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            view.findViewById(R.id.item_voucher_receive).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new GameVoucherEvent.ReceiveGameVoucherEvent());
                }
            });
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List datas) {
            VoucherListInfo v = (VoucherListInfo) datas.get(position);
            ((TextView) holder.itemView.findViewById(R.id.item_voucher_name)).setText(v.GameName + "  " + v.VoucherName);
        }
    }
}
