package com.dallaren.game.fengwo.pxkj.script.ui.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.fengwo.pxkj.bean.reponse.GameScriptsReponseInfo;
import com.dallaren.game.fengwo.pxkj.bean.request.SZScriptListRequestInfo;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.utils.http.ActivityHttpHelper;

public class ScriptListViewModel {
    private ActivityHttpHelper mActivityHttpHelper;
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String s) {
            return HttpUtil.dataSwitch(s, new TypeToken<ResultWrapper<GameScriptsReponseInfo>>() {
            });
        }
    };

    /**
     * Requests one page of scripts for the current game. PageSize 999 is meant to fetch the whole
     * list in a single page.
     */
    public void loadData(int page, IUIDataListener mListener) {
        SZScriptListRequestInfo requestInfo=new SZScriptListRequestInfo();
        requestInfo.TopicId= CurrOpenAppManager.getInstance().getAppData().GameId;
        requestInfo.CurrentPage=page;
        requestInfo.PageSize=999;
        requestInfo.UserId= LoginManager.getInstance().getUid();
        // The helper is created once and keeps the first listener. Listeners passed in later calls
        // are not used.
        if(mActivityHttpHelper==null){
            mActivityHttpHelper=new ActivityHttpHelper(mListener,mJson);
        }
        try{
            // Timeout is 30*1000 = 30000 ms. Exceptions thrown while sending are only printed.
            mActivityHttpHelper.sendPostRequest(this, "https://app.scripts.example/api/GameScripts?", requestInfo.getMapParams(),30*1000);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
