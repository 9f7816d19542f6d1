package com.dallaren.game.fengwo.appmarket.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.inf.OnRecyclerViewItemClickListener;

/** One filter of the filter pop-up. */
public class ItemChooseFilterViewHolder extends RecyclerView.ViewHolder {

    public ItemChooseFilterViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_choose_filter, parent, false));
    }

    public void swapData(final String filter, final OnRecyclerViewItemClickListener listener) {
        ((TextView) itemView).setText(filter);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, filter, getAdapterPosition());
            }
        });
    }
}
