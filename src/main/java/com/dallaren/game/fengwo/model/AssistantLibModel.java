package com.dallaren.game.fengwo.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.cyjh.util.PackageUtil;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.AssistantLibItemInfo;
import com.dallaren.game.fengwo.model.inf.IChooseLocalGamesModel;
import com.dallaren.game.manager.TopicManager;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.tempr.manage.ThreadPoolManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The installed games that have a topic (TopicManager's matching rule), sorted by index letter, and the
 * catalogue's recommended topics for the header. Works off the main thread and answers on it.
 */
public class AssistantLibModel implements IChooseLocalGamesModel {
    private static final Gson GSON = new Gson();
    private final Callback mCallback;

    public interface Callback {
        void loadThirdPackageSuccess(List<AssistantLibItemInfo> all, List<AssistantLibItemInfo> head);

        void loadThirdPackageFail();
    }

    public AssistantLibModel(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void getLocalPackageInfo() {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                BaseApplication app = BaseApplication.getInstance();
                PackageManager pm = app.getPackageManager();
                final List<AssistantLibItemInfo> all = new ArrayList<>(), head = new ArrayList<>();
                for (PackageInfo p : PackageUtil.getUserApp(app)) {
                    TopicInfo t = TopicManager.getInstance().getTopicInfo(p.packageName, p.applicationInfo.loadLabel(pm).toString());
                    if (t != null) {
                        AssistantLibItemInfo item = item(t);
                        item.Package2 = p.packageName;
                        all.add(item);
                    }
                }
                Collections.sort(all, new Comparator<AssistantLibItemInfo>() {
                    @Override
                    public int compare(AssistantLibItemInfo a, AssistantLibItemInfo b) {
                        int c = a.letter.equals("#") == b.letter.equals("#") ? a.letter.compareTo(b.letter) : (a.letter.equals("#") ? 1 : -1);
                        return c != 0 ? c : a.getTopicName().compareTo(b.getTopicName());
                    }
                });
                List<TopicInfo> topics = TopicManager.getInstance().getTopicList2(app);
                if (topics != null) {
                    for (TopicInfo t : topics) if (t.getIfRecommend() == 1) head.add(item(t));
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (all.isEmpty()) mCallback.loadThirdPackageFail();
                        else mCallback.loadThirdPackageSuccess(all, head);
                    }
                });
            }
        });
    }

    /** A copy of the topic with its letter: the name's first letter, "#" when it is no Latin letter. */
    private static AssistantLibItemInfo item(TopicInfo t) {
        AssistantLibItemInfo item = GSON.fromJson(GSON.toJson(t), AssistantLibItemInfo.class);
        char c = t.getTopicName() == null || t.getTopicName().isEmpty() ? '#' : Character.toUpperCase(t.getTopicName().charAt(0));
        item.letter = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
        return item;
    }
}
