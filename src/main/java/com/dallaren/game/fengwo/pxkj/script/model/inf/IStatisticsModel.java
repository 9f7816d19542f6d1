package com.dallaren.game.fengwo.pxkj.script.model.inf;

import com.dallaren.game.fengwoscript.bean.SZScriptInfo;

public interface IStatisticsModel{
    /**
     * 所有需要传出去的额外都用SZScriptInfo
     */
    void onStartScript(SZScriptInfo info);
    /**
     * Called when a script stops. Unlike onStartScript, it takes no info.
     */
    void onStopScript();
}
