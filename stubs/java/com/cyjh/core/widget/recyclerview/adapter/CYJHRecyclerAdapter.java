// Stand-in for the cyjh UI library: base RecyclerView adapter over a data list, with item taps.
package com.cyjh.core.widget.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CYJHRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface IOnItemCilick {
        void onItemClick(View view, int position);
    }

    protected Context mContext;
    protected List mData = new ArrayList();
    private IOnItemCilick mOnItemClick;

    public CYJHRecyclerAdapter(Context context) {
        mContext = context;
    }

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List datas);

    public void setOnItemClick(IOnItemCilick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /** Replaces the shown data (null shows nothing). */
    public void notifyDataSetChanged(List datas) {
        mData = datas == null ? new ArrayList() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(onCreateView(parent, viewType), viewType);
    }

    /** The tap reports this adapter's own position (also when a header/footer wrapper shifts the list's). */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) mOnItemClick.onItemClick(v, position);
            }
        });
        onMyBindViewHolder(holder, position, mData);
    }
}
