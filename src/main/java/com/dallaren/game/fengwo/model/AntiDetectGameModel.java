package com.dallaren.game.fengwo.model;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.DetectGamesInfo;
import com.dallaren.game.utils.SharepreferenceForObjectUtil;

import java.util.ArrayList;
import java.util.List;

/** The games the preset blacklists: their package names are kept for PreparaLoadManager.getBlackGamePackageList. */
public class AntiDetectGameModel {
    private static final AntiDetectGameModel INSTANCE = new AntiDetectGameModel();

    public static AntiDetectGameModel getInstance() {
        return INSTANCE;
    }

    public void filterPackageNameList(List<DetectGamesInfo> games) {
        List<String> names = new ArrayList<>();
        if (games != null) {
            for (DetectGamesInfo g : games) {
                if (g.PackageName != null && !g.PackageName.isEmpty() && !names.contains(g.PackageName)) names.add(g.PackageName);
            }
        }
        SharepreferenceForObjectUtil.saveClass(BaseApplication.getInstance(), "anti_detect_games_file", "anti_detect_games_node", names);
    }
}
