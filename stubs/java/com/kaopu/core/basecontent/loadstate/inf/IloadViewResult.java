// Stand-in for the kaopu core library: a screen that shows the load states.
package com.kaopu.core.basecontent.loadstate.inf;

public interface IloadViewResult {
    void onLoadStart();

    void onLoadFailed();

    void onLoadEmpty();

    void onLoadSuccess();
}
