/*
 * Provides the current path as a string and two loaders, one by download URL and one by download
 * code. Both may throw checked exceptions and report through a listener.
 */
package com.dallaren.game.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public interface ISweepCodeModel {
    String getCurrPath();

    public void load(String DownLoadUrl, IUIDataListener UIDataListener) throws Exception;

    public void loadForKey(String DownloadCode, IUIDataListener UIDataListener) throws Exception;
}
