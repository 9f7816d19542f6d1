package com.dallaren.game.manager.ydl;

import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.manager.TopicManager;
import com.dallaren.game.model.TopicInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/** Picks the user's cloud-hook games: those with orders, then the installed ones (matched topics). */
public class YDLGameManager {

    /** Emits the games when there are any, then completes. */
    public static void YDLMatchLocalRecentGameMethod(Observer<List<CloudHookChooseGameInfo>> observer,
                                                     final List<CloudHookChooseGameInfo> rData,
                                                     final List<CloudHookChooseGameInfo> orderGames) {
        Observable.create(new ObservableOnSubscribe<List<CloudHookChooseGameInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CloudHookChooseGameInfo>> e) {
                List<CloudHookChooseGameInfo> games = new ArrayList<>();
                if (orderGames != null) {
                    games.addAll(orderGames);
                }
                List<TopicInfo> local = TopicManager.getInstance().getMatchingLocalGameFromShare();
                for (CloudHookChooseGameInfo g : rData) {
                    for (TopicInfo t : local) {
                        if (t.TopicID == g.ID && !contains(games, g.ID)) {
                            games.add(g);
                        }
                    }
                }
                if (!games.isEmpty()) {
                    e.onNext(games);
                }
                e.onComplete();
            }
        }).subscribe(observer);
    }

    private static boolean contains(List<CloudHookChooseGameInfo> games, long id) {
        for (CloudHookChooseGameInfo g : games) {
            if (g.ID == id) return true;
        }
        return false;
    }
}
