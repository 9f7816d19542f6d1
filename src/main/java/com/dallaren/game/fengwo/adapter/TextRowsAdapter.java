package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.List;

/** A list with one text row per item. */
public abstract class TextRowsAdapter<T> extends CYJHRecyclerAdapter implements IAdapterHelp<T> {

    public TextRowsAdapter(Context context) {
        super(context);
    }

    protected abstract CharSequence text(T item);

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        TextView v = new TextView(mContext);
        v.setPadding(32, 24, 32, 24);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List datas) {
        ((TextView) holder.itemView).setText(text((T) datas.get(position)));
    }
}
