package com.dallaren.game.inf;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, String data);

    void onItemClick(View view, String data, int position);
}
