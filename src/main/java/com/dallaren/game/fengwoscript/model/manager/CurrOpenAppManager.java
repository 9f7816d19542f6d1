package com.dallaren.game.fengwoscript.model.manager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.bean.GameInfo;
import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.dallaren.game.fengwo.pxkj.script.manager.SZFloatViewManager;
import com.dallaren.game.fengwo.pxkj.script.ui.presenter.ScriptFuncPresenter;
import com.dallaren.game.fengwoscript.bean.ScriptGameInfo;
import com.dallaren.game.fengwoscript.script.model.PXKJEnginModel;
import com.dallaren.game.fengwoscript.script.model.manager.ScriptManager;
import com.dallaren.game.fengwoscript.ui.ScriptFuncDialog;

/**
 * The game the floating script window serves: the hosted package and user id the engine's commands go to,
 * the game and the chosen script, and the float type (1: a game in the virtual space, 2: a game started
 * from the home list).
 */
public class CurrOpenAppManager {
    private static final CurrOpenAppManager INSTANCE = new CurrOpenAppManager();
    private String vaPKG;
    private int appUserID;
    private GameInfo appData;
    private GameScriptInfo scriptInfo;
    private ScriptGameInfo topicInfo = new ScriptGameInfo();
    private int currFloatType = 1;
    private Service service;
    private boolean enginSet;

    public static CurrOpenAppManager getInstance() {
        return INSTANCE;
    }

    /** Starts the engine once, then shows the floating run button from the script service. */
    public void execute(Service s) {
        service = s;
        if (!enginSet) {
            enginSet = true;
            ScriptManager.getInstance().initEngin();
            ScriptManager.getInstance().setiEnginModel(new PXKJEnginModel());
        }
        SZFloatViewManager.getInstance().show(s);
    }

    /** Closes the floating views and forgets the script. */
    public void onDestory() {
        SZFloatViewManager.getInstance().dismiss();
        ScriptFuncDialog.dismissDialog();
        ScriptFuncPresenter.clearStack();
        ScriptManager.getInstance().onDestory();
        scriptInfo = null;
        service = null;
    }

    public void setVaApp(String pkg, int userId) {
        vaPKG = pkg;
        appUserID = userId;
    }

    /** The virtual-space game: float type 1. */
    public void setAppData(GameInfo info) {
        appData = info;
        if (info != null) {
            ScriptGameInfo g = new ScriptGameInfo();
            g.GameID = info.GameId;
            g.TopicName = info.GameName;
            g.ImgPath = info.GameIco;
            setTopicInfo(g, 1);
        }
    }

    public GameInfo getAppData() {
        return appData;
    }

    public void setTopicInfo(ScriptGameInfo info, int floatType) {
        topicInfo = info;
        currFloatType = floatType;
    }

    public void setScriptInfo(GameScriptInfo info) {
        scriptInfo = info;
    }

    public GameScriptInfo getScriptInfo() {
        return scriptInfo;
    }

    public String getVaPKG() {
        return vaPKG;
    }

    public int getAppUserID() {
        return appUserID;
    }

    public Context getContext() {
        return service != null ? service : BaseApplication.getInstance();
    }

    /** Back to the app (its task comes to the front); the script window closes. */
    public void homeResut() {
        ScriptFuncDialog.dismissDialog();
        Context c = getContext();
        c.startActivity(c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public ScriptGameInfo getTopicInfo() {
        return topicInfo;
    }

    public int getCurrFloatType() {
        return currFloatType;
    }

    public String getTopicName() {
        return topicInfo.TopicName;
    }

    public long getTopId() {
        return topicInfo.GameID;
    }

    public boolean getSportXBY() {
        return topicInfo.SportXBY;
    }

    public boolean getSportYGJ() {
        return topicInfo.SportYGJ;
    }
}
