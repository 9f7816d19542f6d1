/*
 * Fetches the list of scripts for one game and hook type for the logged-in user. It POSTs the
 * request's params and parses the reply as ResultWrapper<List<SZScriptInfo>>. The helper is made
 * on the first call with that call's listener and is reused afterwards.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.request.SZScriptListRequestInfo;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

import java.util.List;

public class CloudHookScriptListModel {
    
    private ActivityHttpHelper mActivityHttpHelper;
    
    private IAnalysisJson mJson = new IAnalysisJson() {
        
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<SZScriptInfo>>>() {
            });
        };
    };
    
    public void getScriptList(IUIDataListener mListener, long GameId, String HookType) {
        // GameId and HookType come from the caller, while UserId is always taken from
        // LoginManager, so the list is for the current login.
        SZScriptListRequestInfo requestInfo = new SZScriptListRequestInfo();
        requestInfo.GameId = GameId;
        requestInfo.HookType = HookType;
        requestInfo.UserId = LoginManager.getInstance().getUid();
        
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
        }
        try {
            // Parameters travel in the POST body from getParams(), and any exception while sending
            // is caught and only printed.
            mActivityHttpHelper.sendPostRequest(this, "http://api.gamehost.example/game/ScriptList?", requestInfo.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
