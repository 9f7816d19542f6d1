package com.dallaren.game.tools.gameleveling;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cyjh.util.PackageUtil;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.LevelingGameInfo;
import com.dallaren.game.manager.TopicManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.HttpConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * The auto-play ("leveling") games: the one-key-task catalogue (AppApi/GetDefaultPageContent, kept for
 * offline use) matched to the installed apps, in the order the user last opened them.
 */
public class GameLevelingManager {
    private static final GameLevelingManager INSTANCE = new GameLevelingManager();
    private static final String CATALOGUE = "leveling_game_catalogue", ORDER = "leveling_game_order";
    private final Gson mGson = new Gson();

    public static GameLevelingManager getInstance() {
        return INSTANCE;
    }

    /** Blocking: call off the main thread. */
    public List<LevelingGameInfo> getAutoPlayGames() {
        String json;
        try (Scanner s = new Scanner(new URL(HttpConstants.HOOK_GetDefaultPageContent + new BaseRequestInfo().toPrames())
                .openStream(), "UTF-8")) {
            json = s.useDelimiter("\\A").next();
            if (((ResultWrapper<?>) mGson.fromJson(json, ResultWrapper.class)).getCode() == 1) {
                SharepreferenceUtils.setSharedPreferencesToString(CATALOGUE, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<LevelingGameInfo> all = catalogue(), mine = new ArrayList<>();
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        for (PackageInfo p : PackageUtil.getUserApp(BaseApplication.getInstance())) {
            LevelingGameInfo info = TopicManager.getInstance().getLevelingGameInfo(all, p.packageName, p.applicationInfo.loadLabel(pm).toString());
            if (info != null && !mine.contains(info)) mine.add(info);
        }
        List<String> order = Arrays.asList(SharepreferenceUtils.getSharedPreferencesToString(ORDER, "").split(","));
        List<LevelingGameInfo> sorted = new ArrayList<>();
        for (LevelingGameInfo i : mine) if (!order.contains(String.valueOf(i.SolutionID))) sorted.add(i);
        for (String id : order) {
            for (LevelingGameInfo i : mine) if (id.equals(String.valueOf(i.SolutionID))) sorted.add(i);
        }
        return sorted;
    }

    /** The game of a newly installed package, when it has one and the list doesn't hold it yet. */
    public LevelingGameInfo addLocalAppLeveling(List<LevelingGameInfo> list, String packageName) {
        PackageInfo p = PackageUtil.getPackageInfo(BaseApplication.getInstance(), packageName);
        if (p == null) return null;
        LevelingGameInfo info = TopicManager.getInstance().getLevelingGameInfo(catalogue(), packageName,
                p.applicationInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString());
        return info == null || list.contains(info) ? null : info;
    }

    /** Keeps the list's order (the opened game first) for the next start. */
    public void topAutoPlayGame(List<LevelingGameInfo> list, LevelingGameInfo info) {
        StringBuilder b = new StringBuilder();
        for (LevelingGameInfo i : list) b.append(b.length() == 0 ? "" : ",").append(i.SolutionID);
        SharepreferenceUtils.setSharedPreferencesToString(ORDER, b.toString());
    }

    private List<LevelingGameInfo> catalogue() {
        ResultWrapper<List<LevelingGameInfo>> r = mGson.fromJson(SharepreferenceUtils.getSharedPreferencesToString(CATALOGUE, "{}"),
                new TypeToken<ResultWrapper<List<LevelingGameInfo>>>() {
                }.getType());
        return r.getData() != null ? r.getData() : new ArrayList<LevelingGameInfo>();
    }
}
