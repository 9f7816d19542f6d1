// Stand-in for the cyjh UI library: a RecyclerView that reports taps on its items.
package com.cyjh.core.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ItemClickRecyclerView extends RecyclerView {

    public interface IOnItemCilick {
        /** position is the adapter position of the tapped item. */
        void onItemClick(View view, int position);
    }

    private IOnItemCilick mOnItemClick;

    private final OnClickListener mClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = getChildAdapterPosition(v);
            if (mOnItemClick != null && position != NO_POSITION) mOnItemClick.onItemClick(v, position);
        }
    };

    public ItemClickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                listen(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setOnItemClick(IOnItemCilick onItemClick) {
        mOnItemClick = onItemClick;
        for (int i = 0; i < getChildCount(); i++) listen(getChildAt(i));
    }

    private void listen(View view) {
        if (mOnItemClick != null && isItem(view)) view.setOnClickListener(mClick);
    }

    /** False for views that are not items (headers), which keep their own click handling. */
    boolean isItem(View view) {
        return true;
    }
}
