package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.fengwo.bean.respone.YDLOrderResultInfo;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

/** The order switcher: its load states and its two pages. */
public interface IYDLCloudOrderListView extends IloadViewResult {
    void addViewPagerChild(YDLOrderResultInfo resultInfo);
}
