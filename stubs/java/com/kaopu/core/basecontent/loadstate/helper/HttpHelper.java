// Stand-in for the kaopu core library: loads the first page and shows the load states of a screen.
package com.kaopu.core.basecontent.loadstate.helper;

import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

public class HttpHelper {
    private final LoadViewHelper mLoadHelper;
    private final ILoadData mLoadData;

    public HttpHelper(LoadViewHelper loadHelper, ILoadData loadData) {
        mLoadHelper = loadHelper;
        mLoadData = loadData;
    }

    /** Shows the loading view and loads page 1. */
    public void firstdata() {
        onLoadStart();
        mLoadData.loadData(1);
    }

    public void onLoadStart() {
        mLoadHelper.showLoading();
    }

    public void onLoadFailed() {
        mLoadHelper.showFailed();
    }

    public void onLoadEmpty() {
        mLoadHelper.showEmpty();
    }

    public void onLoadSuccess() {
        mLoadHelper.restore();
    }
}
