/*
 * Lists filter option strings and falls back to the base adapter's placeholder row when there are
 * none. Each option is passed to its view holder together with the item click listener.
 */
package com.dallaren.game.fengwo.appmarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallaren.game.fengwo.appmarket.viewholder.ItemChooseFilterViewHolder;
import com.dallaren.game.inf.OnRecyclerViewItemClickListener;

public class ChooseFilterAdapter extends BaseAdapterWithNoData<String> {

    private OnRecyclerViewItemClickListener itemOnClick;

    public ChooseFilterAdapter(Context context, OnRecyclerViewItemClickListener onItemClickListener) {
        // No listener is given to the base, so the placeholder row gets a null click listener.
        super(context, null);
        itemOnClick = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return new ItemChooseFilterViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, String itemData) {
        ((ItemChooseFilterViewHolder) holder).swapData(itemData, itemOnClick);
    }
}
