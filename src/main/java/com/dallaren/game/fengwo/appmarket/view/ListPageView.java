package com.dallaren.game.fengwo.appmarket.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;

/** The paged list of the market screens: asks for the next page near its end. */
public class ListPageView extends LoadRecyclerView {

    public ListPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinearLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /** back.loadNextPage() once the list is scrolled to within threshold rows of its end. */
    public void loadMoreData(INextLoadCallBack back, int threshold) {
        preparaLoad(back, threshold);
    }
}
