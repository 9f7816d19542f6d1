// Stand-in for the cyjh UI library: asked for the next page when a list nears its end.
package com.cyjh.core.widget.recyclerview.inf;

public interface INextLoadCallBack {
    void loadNextPage();
}
