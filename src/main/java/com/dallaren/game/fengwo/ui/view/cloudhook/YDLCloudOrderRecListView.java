/*
 * Shows one method type's orders from a shared order result as a vertical list, and uses an
 * HttpHelper to switch between the list and a no-order view. The constructor keeps the result,
 * takes its XTH list for method type 1 or its XBY list otherwise, and builds the adapter;
 * notifyAdapterData repeats that choice for a new result. While the view is attached to a window
 * it listens on the default EventBus. Item taps post a select event. Delete events for this method
 * type remove an entry and post a follow-up event naming which order to show next.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyjh.core.widget.recyclerview.ItemClickRecyclerView;
import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.YDLCloudOrderRecListViewAdapter;
import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;
import com.dallaren.game.fengwo.bean.respone.YDLOrderResultInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudOrderRecListView;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.wight.help.LocalLoadHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

public class YDLCloudOrderRecListView extends RelativeLayout implements IYDLCloudOrderRecListView {
    private HttpHelper mHelper;
    private LinearLayout rootLayout;
    private ItemClickRecyclerView mRecyclerView;
    private YDLCloudOrderRecListViewAdapter mAdapter;
    protected HttpHelper mHttpHelper;
    /**
     * The value 1 selects the XTH list and any other value selects XBY. It also decides which
     * delete events this view handles.
     */
    private int methodType;
    /**
     * This is the same list object as the matching list inside orderResultInfo. Removing from it
     * also shrinks that list, and the delete handler relies on that when it reads the sizes.
     */
    private List<CloudHookManageGameInfo> mGameInfos;
    private OnClickListener mOnClickListener;
    private YDLOrderResultInfo orderResultInfo;

    public YDLCloudOrderRecListView(Context context, YDLOrderResultInfo orderResultInfo, int methodType) {
        super(context);
        this.orderResultInfo = orderResultInfo;
        // initView runs before initData because the load helper and the no-order view are built on
        // rootLayout. methodType and mGameInfos are set between the two calls because initAdapter
        // reads them.
        initView();
        this.methodType = methodType;
        this.mGameInfos = this.methodType == 1 ? orderResultInfo.XTH : orderResultInfo.XBY;
        initData();
    }


    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_nomal_recycler, this);
        rootLayout = ((LinearLayout) findViewById(R.id.vnl_root_layout));
        mRecyclerView = ((ItemClickRecyclerView) findViewById(R.id.recycler_view_list));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void initData() {
        // The load callback is empty: this view never fetches anything itself and uses the helper
        // only to switch between the list and the empty state.
        mHelper = new HttpHelper(getLocalLoadHelper(), new ILoadData() {

            @Override
            public void loadData(int page) {
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // With no orders, no adapter is created and the no-order view is shown. notifyAdapterData
        // comes back here for as long as mAdapter is still null.
        if (this.mGameInfos == null || this.mGameInfos.isEmpty()) {
            onLoadEmpty();
            return;
        }
        onLoadSuccess();
        mAdapter = new YDLCloudOrderRecListViewAdapter(getContext(), mGameInfos, methodType);
        mAdapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                //选中挂机单
                EventBus.getDefault().post(new CloudHookEvent.SelectOrderEvent(mGameInfos == null ? null : mGameInfos.get(position)));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the helper's load views on rootLayout. Their retry listener does nothing, since this
     * view has no fetch to retry.
     */
    public LocalLoadHelper getLocalLoadHelper() {

        /**
         * 网络异常事件
         */
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        return new LocalLoadHelper(getContext(), rootLayout, null, getLoadEmpty(), null,
                mOnClickListener);
    }


    private View getLoadEmpty() {
        return LoadstatueViewFactory
                .getNoOrderInfoView(getContext(), rootLayout, mOnClickListener);
    }

    public void initListener() {
    }

    @Override
    public void onLoadStart() {
        mHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHelper.onLoadSuccess();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach limits event delivery to views that
        // are in a window. Both pager pages register, so the handler filters by methodType.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    //移除挂机单
    public void onEventMainThread(CloudHookEvent.DelOrderEvent event) {
        // By the EventBus naming convention this handler runs on the main thread. Only the view
        // whose methodType matches the event acts on it.
        if (this.methodType == event.methodType) {
            int position = event.position;
            // Removes the entry by index from the shared list and refreshes the recycler. Once the
            // list is empty, the no-order view takes its place.
            mGameInfos.remove(position);
            mRecyclerView.getAdapter().notifyDataSetChanged();
            if (mGameInfos.isEmpty()) {
                if (mHelper != null) {
                    mHelper.onLoadEmpty();
                }
            }

            //取得删除后的挂机单
            boolean xthOrderEmpty = orderResultInfo.XTH.isEmpty();
            // Emptiness and sizes are read after the removal, from both lists of the result. If
            // both lists are empty, an event with no order and the flag true is posted. If only
            // one list is empty, the first order of the other list is posted.
            boolean xbyOrderEmpty = orderResultInfo.XBY.isEmpty();
            int xthSize = orderResultInfo.XTH.size();
            int xbySize = orderResultInfo.XBY.size();
            //显示登录界面
            if (xthOrderEmpty && xbyOrderEmpty) {
                EventBus.getDefault().post(new CloudHookEvent.LoadOrderByDelEvent(event.GameID, null, true));
            } else if (xthOrderEmpty) {
                //刷新挂机界面，刷新按钮
                CloudHookManageGameInfo gameInfo = orderResultInfo.XBY.get(0);
                EventBus.getDefault().post(new CloudHookEvent.LoadOrderByDelEvent(event.GameID, gameInfo, false));
            } else if (xbyOrderEmpty) {
                //刷新挂机界面，刷新按钮
                CloudHookManageGameInfo gameInfo = orderResultInfo.XTH.get(0);
                EventBus.getDefault().post(new CloudHookEvent.LoadOrderByDelEvent(event.GameID, gameInfo, false));
            } else {
                //刷新挂机界面，刷新按钮
                if (event.methodType == 1) {
                    //刷新挂机界面，刷新按钮
                    if (position <= 0 || position >= xthSize) {
                        position = 0;
                    }
                    // When both lists still hold orders, the order now at the deleted index of the
                    // same list is announced, falling back to index 0 when the index is 0 or past
                    // the end. For example, deleting index 2 of three leaves a size of 2, so index
                    // 2 is out of range and the first order is posted. Deleting index 1 of three
                    // posts the order that moved up into index 1.
                    CloudHookManageGameInfo gameInfo = orderResultInfo.XTH.get(position);
                    EventBus.getDefault().post(new CloudHookEvent.LoadOrderByDelEvent(event.GameID, gameInfo, false));
                } else if (event.methodType == 2) {
                    //刷新挂机界面，刷新按钮
                    if (position <= 0 || position >= xbySize) {
                        position = 0;
                    }
                    CloudHookManageGameInfo gameInfo = orderResultInfo.XBY.get(position);
                    EventBus.getDefault().post(new CloudHookEvent.LoadOrderByDelEvent(event.GameID, gameInfo, false));
                }
            }

        }
    }

    public void notifyAdapterData(YDLOrderResultInfo orderResultInfo) {
        this.orderResultInfo = orderResultInfo;
        // Both references move to the new result, so later deletions act on its lists.
        this.mGameInfos = this.methodType == 1 ? orderResultInfo.XTH : orderResultInfo.XBY;
        if (mAdapter != null) {
            // An existing adapter just receives the new list, and the load state follows whether
            // that list is empty. With no adapter yet, because the first list was empty,
            // initAdapter either builds one or shows the empty view again.
            mAdapter.notifyDataSetChanged(mGameInfos);
            if (mGameInfos == null || mGameInfos.isEmpty()) {
                onLoadEmpty();
            } else {
                onLoadSuccess();
            }
        } else {
            initAdapter();
        }
    }
}
