package com.dallaren.game.fengwo.pxkj.base;

import android.content.Context;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;

/** The virtual-space lists' adapter: the same list adapter with item taps. */
public abstract class BaseAdapter extends CYJHRecyclerAdapter {

    public BaseAdapter(Context context) {
        super(context);
    }
}
