/*
 * Base RecyclerView adapter that shows a single placeholder row when its list is empty.
 * getItemCount and getItemViewType look only at the list size. An empty list yields one row of the
 * no-data type, bound to a NoDataViewHolder that carries the click listener. A non-empty list
 * yields one normal row per element, created and bound by the subclass.
 */
package com.dallaren.game.fengwo.appmarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallaren.game.fengwo.appmarket.viewholder.NoDataViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapterWithNoData<T> extends RecyclerView.Adapter {
    private static final int NORMAL_TYPE = 1;
    private static final int NO_DATA_TYPE = 2;
    private List<T> mDataList;
    public Context context;
    private View.OnClickListener onClickListener;

    public BaseAdapterWithNoData(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        mDataList = new ArrayList<>();
    }

    public void addData(List<T> itemList) {
        // Keeps the caller's list itself rather than a copy, so later appendData calls add into
        // that same list.
        mDataList = itemList;
        notifyDataSetChanged();
    }

    public void appendData(List<T> serverInfoList) {
        mDataList.addAll(serverInfoList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == NORMAL_TYPE ? onCreateNormalViewHolder(parent, viewType) :
                new NoDataViewHolder(LayoutInflater.from(context), parent, onClickListener, 0);
    }

    public abstract RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row needs no binding, so only normal rows reach the subclass.
        if (getItemViewType(position) == NORMAL_TYPE) {
            onBindNormalViewHolder(holder, position, getItemData(position));
        }
    }

    public abstract void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, T itemData);

    public T getItemData(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        // For example, 0 elements give 1 row (the placeholder), and 3 elements give 3 rows.
        return mDataList.size() == 0 ? 1 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.size() == 0 ? NO_DATA_TYPE : NORMAL_TYPE;
    }

}
