package com.dallaren.game.fengwo.presenter;

import android.content.Context;

import com.cyjh.util.PackageUtil;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.bean.GameInfo;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.fengwoscript.bean.ScriptGameInfo;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.model.TopicInfo;

/** "Start assist" on a game of the home list: opens the installed game with the floating script button (float type 2). */
public class StartScriptPresenter {

    public void onClick(Context context, TopicInfo topic, SZScriptInfo script, int code) {
        if (!PackageUtil.isPackageInstalled(context, topic.Package2)) {
            ToastUtil.showToast(context, context.getString(R.string.game_not_installed));
            return;
        }
        GameInfo game = new GameInfo();
        game.GameId = topic.TopicID;
        game.GameName = topic.TopicName;
        game.GameIco = topic.ImgPath;
        game.Package = topic.Package2;
        CurrOpenAppManager.getInstance().setAppData(game);
        ScriptGameInfo g = CurrOpenAppManager.getInstance().getTopicInfo();
        g.SportXBY = topic.SportXBY;
        g.SportYGJ = topic.SportYGJ;
        CurrOpenAppManager.getInstance().setTopicInfo(g, 2);
        IntentUtil.toScriptServicePKGForPxkj(context, topic.Package2, 0, code);
        PackageUtil.lanuchApk(context, topic.Package2);
    }
}
