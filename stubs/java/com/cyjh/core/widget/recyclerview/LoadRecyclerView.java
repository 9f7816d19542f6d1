// Stand-in for the cyjh UI library: item-click RecyclerView with header views and next-page loading.
package com.cyjh.core.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;

import java.util.ArrayList;
import java.util.List;

public class LoadRecyclerView extends ItemClickRecyclerView {

    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private final List<View> mHeaders = new ArrayList<>();
    private INextLoadCallBack mNextLoad;
    private int mThreshold;
    /** Set once the next page is asked for; cleared when the data changes or the user drags again. */
    private boolean mWaiting;

    public LoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state == SCROLL_STATE_DRAGGING) mWaiting = false;
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 || dx > 0) checkNextPage();
            }
        });
    }

    /** Calls back.loadNextPage() once the list is scrolled to within threshold items of its end. */
    public void preparaLoad(INextLoadCallBack back, int threshold) {
        mNextLoad = back;
        mThreshold = threshold;
    }

    private void checkNextPage() {
        LayoutManager lm = getLayoutManager();
        if (mNextLoad == null || mWaiting || !(lm instanceof LinearLayoutManager) || getAdapter() == null) return;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (last != NO_POSITION && last >= getAdapter().getItemCount() - 1 - mThreshold) {
            mWaiting = true;
            mNextLoad.loadNextPage();
        }
    }

    /** Headers added before setAdapter sit above the items and take the first adapter positions. */
    public void addHeaderView(View view) {
        mHeaders.add(view);
    }

    @Override
    boolean isItem(View view) {
        return !mHeaders.contains(view);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    mWaiting = false;
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    mWaiting = false;
                }
            });
        }
        super.setAdapter(adapter == null || mHeaders.isEmpty() ? adapter : new HeaderAdapter(adapter));
    }

    /** Shows the headers, then the wrapped adapter's items. */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mInner;

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter inner) {
            mInner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + mHeaders.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + mHeaders.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + mHeaders.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < mHeaders.size() ? HEADER_TYPE + position : mInner.getItemViewType(position - mHeaders.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type >= HEADER_TYPE && type < HEADER_TYPE + mHeaders.size()) {
                View header = mHeaders.get(type - HEADER_TYPE);
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(header) {
                };
            }
            return mInner.onCreateViewHolder(parent, type);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= mHeaders.size()) mInner.onBindViewHolder(holder, position - mHeaders.size());
        }
    }
}
