package com.dallaren.game.fengwo.appmarket.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallaren.game.loadstate.view.LoadstatueViewFactory;

/** The row of an empty list: the no-data view; a tap runs the retry listener. */
public class NoDataViewHolder extends RecyclerView.ViewHolder {

    public NoDataViewHolder(LayoutInflater inflater, ViewGroup parent, View.OnClickListener retry, int type) {
        super(LoadstatueViewFactory.getNoDataView(inflater.getContext(), parent, retry));
    }
}
