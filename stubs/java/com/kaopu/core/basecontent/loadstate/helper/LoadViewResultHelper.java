// Stand-in for the kaopu core library: after a page load, puts the screen and its list footer/refresh view in the right state.
package com.kaopu.core.basecontent.loadstate.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Adapter;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

import java.util.List;

public class LoadViewResultHelper {

    /** data: the page loaded, or null when the load failed. */
    public static void loadFinsh(Context context, List data, int isLastPage, IAdapterHelp adapter,
                                 ILoadViewState state, IloadViewResult view) {
        if (data == null) {
            loadIsFailed(adapter, state, view);
        } else {
            loadIsEmpty(data, isLastPage, adapter, state, view);
        }
    }

    /** Empty screen when neither data nor the adapter hold items; else the list, complete on the last or an empty page. */
    public static void loadIsEmpty(List data, int isLastPage, IAdapterHelp adapter, ILoadViewState state,
                                   IloadViewResult view) {
        boolean noData = data == null || data.isEmpty();
        if (noData && count(adapter) == 0) {
            view.onLoadEmpty();
            if (state != null) state.onLoadEmpty();
            return;
        }
        view.onLoadSuccess();
        if (state != null) {
            if (isLastPage == 1 || noData) state.onLoadComplete();
            else state.onLoadSuccess();
        }
    }

    /** Failed screen when the adapter holds no items; else only the list shows the failure. */
    public static void loadIsFailed(IAdapterHelp adapter, ILoadViewState state, IloadViewResult view) {
        if (count(adapter) == 0) view.onLoadFailed();
        if (state != null) state.onLoadFailed();
    }

    private static int count(IAdapterHelp adapter) {
        if (adapter instanceof RecyclerView.Adapter) return ((RecyclerView.Adapter) adapter).getItemCount();
        if (adapter instanceof Adapter) return ((Adapter) adapter).getCount();
        return 0;
    }
}
