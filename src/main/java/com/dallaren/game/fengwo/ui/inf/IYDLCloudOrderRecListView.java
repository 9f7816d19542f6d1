package com.dallaren.game.fengwo.ui.inf;

import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

/** One page of the order switcher. */
public interface IYDLCloudOrderRecListView extends IloadViewResult {
}
