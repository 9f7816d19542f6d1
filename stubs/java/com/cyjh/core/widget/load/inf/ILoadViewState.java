// Stand-in for the cyjh UI library: a view that shows the state of a data load.
package com.cyjh.core.widget.load.inf;

public interface ILoadViewState {
    void onLoadStart();

    void onLoadSuccess();

    void onLoadComplete();

    void onLoadEmpty();

    void onLoadFailed();
}
