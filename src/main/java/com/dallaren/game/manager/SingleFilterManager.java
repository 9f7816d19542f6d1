package com.dallaren.game.manager;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.SingleFilterInfo;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;

import java.util.List;

/** Single-game builds: the preset's SingleFilter list names the topic a build (package) is locked to. */
public class SingleFilterManager {
    private static final SingleFilterManager INSTANCE = new SingleFilterManager();

    public static SingleFilterManager getInstance() {
        return INSTANCE;
    }

    /** True when this app's package is a single-game build of the topic. */
    public boolean appNeedSingleFilter(long topicId) {
        List<SingleFilterInfo> list = PreparaLoadManager.getInstance().getSingleFilterList();
        if (list == null) return false;
        String pkg = BaseApplication.getInstance().getPackageName();
        for (SingleFilterInfo info : list) {
            if (info.TopicID == topicId && pkg.equals(info.PackageName)) return true;
        }
        return false;
    }
}
