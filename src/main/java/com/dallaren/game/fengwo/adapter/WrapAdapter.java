package com.dallaren.game.fengwo.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Wraps an adapter with header rows before and footer rows after its items. */
public class WrapAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = Integer.MIN_VALUE, FOOTER = Integer.MIN_VALUE / 2;
    private final T mAdapter;
    private final List<View> mHeaders = new ArrayList<>(), mFooters = new ArrayList<>();
    private boolean mFooterVisible = true;

    @SuppressWarnings("unchecked")
    public WrapAdapter(T adapter) {
        mAdapter = adapter;
        // Changes the inner adapter announces reach the list through this wrapper.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    public void setFooterVisibility(boolean visible) {
        mFooterVisible = visible;
        notifyDataSetChanged();
    }

    /** In a grid, headers and footers take a whole row. */
    public void adjustSpanSize(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isInner(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    private boolean isInner(int position) {
        return position >= mHeaders.size() && position < mHeaders.size() + mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mAdapter.getItemCount() + (mFooterVisible ? mFooters.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) return HEADER + position;
        int p = position - mHeaders.size();
        if (p < mAdapter.getItemCount()) return mAdapter.getItemViewType(p);
        return FOOTER + p - mAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER && viewType < HEADER + mHeaders.size()) return new Holder(mHeaders.get(viewType - HEADER));
        if (viewType >= FOOTER && viewType < FOOTER + mFooters.size()) return new Holder(mFooters.get(viewType - FOOTER));
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isInner(position)) mAdapter.onBindViewHolder(holder, position - mHeaders.size());
    }

    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
            if (v.getLayoutParams() == null) {
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
