package com.dallaren.game.fengwo.bean.respone;

import com.dallaren.game.fengwo.bean.GetHomeShortcutsInfo;

import java.util.List;

/** The home shortcuts (api/GetHomeShortcuts). */
public class GetHomeShortcutsResultInfo {
    public List<GetHomeShortcutsInfo> Rdata;
}
