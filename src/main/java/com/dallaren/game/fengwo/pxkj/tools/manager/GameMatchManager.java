package com.dallaren.game.fengwo.pxkj.tools.manager;

import com.dallaren.game.fengwo.pxkj.bean.GameInfo;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/** Finds which of the phone's apps are games the server knows. */
public class GameMatchManager {

    /**
     * Emits the installed apps that match a game (each given its game, with the app's label and package
     * as the local ones), then completes. A game matches by package, or as the home list matches topics:
     * the app's label contains a "|"-separated MatchKey token or lies within one.
     */
    public static void gameMatchLocalRecentGameMethod(Observer<List<AppInfo>> observer, final List<GameInfo> games,
                                                      final List<AppInfo> installed) {
        Observable.create(new ObservableOnSubscribe<List<AppInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AppInfo>> e) {
                List<AppInfo> matched = new ArrayList<>();
                for (AppInfo app : installed) {
                    for (GameInfo g : games) {
                        if (isMatch(app, g)) {
                            g.localGameName = String.valueOf(app.name);
                            g.localGamePackage = app.packageName;
                            app.gameInfo = g;
                            matched.add(app);
                            break;
                        }
                    }
                }
                e.onNext(matched);
                e.onComplete();
            }
        }).subscribe(observer);
    }

    private static boolean isMatch(AppInfo app, GameInfo g) {
        if (app.packageName.equals(g.Package)) return true;
        String name = app.name == null ? null : app.name.toString();
        if (name == null || name.isEmpty() || g.MatchKey == null) return false;
        for (String key : g.MatchKey.split("\\|")) {
            if (!key.trim().isEmpty() && (name.contains(key) || key.contains(name))) return true;
        }
        return false;
    }
}
