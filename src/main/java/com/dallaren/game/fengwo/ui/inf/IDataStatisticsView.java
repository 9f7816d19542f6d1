package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.fengwo.bean.ScriptDAUInfo;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

/** The developer's data statistics: the scripts' daily users. */
public interface IDataStatisticsView extends IRecyclerLoadView {
    void setDaysDAU(ScriptDAUInfo info);
}
