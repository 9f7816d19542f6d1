package com.dallaren.game.fengwo.adapter;

import android.support.v7.widget.RecyclerView;

/** The VIP privileges list adapter; the "my" page holds only fields of this type (its layout has no such list). */
public abstract class VIPSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
