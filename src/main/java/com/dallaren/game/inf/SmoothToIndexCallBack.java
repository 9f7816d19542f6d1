package com.dallaren.game.inf;

/** A page that scrolls back to its top when its tab is tapped again. */
public interface SmoothToIndexCallBack {
    void smoothScrollToIndex();
}
