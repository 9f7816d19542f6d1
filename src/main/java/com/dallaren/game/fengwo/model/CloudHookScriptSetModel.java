/*
 * Saves a script's setting by POSTing a form map built from a CloudHookScriptRequestInfo, with the
 * reply parsed as ResultWrapper<CloudHookScriptInfo>. loadData(listener, o) casts o and delegates
 * to upload, and the one-argument overload does nothing.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.CloudHookScriptInfo;
import com.dallaren.game.fengwo.bean.CloudHookScriptRequestInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

import java.util.HashMap;

public class CloudHookScriptSetModel implements IHttpModel {

    private ActivityHttpHelper activityHttpHelper;

    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<CloudHookScriptInfo>>() {});
        }
    };

    @Override
    public void loadData(IUIDataListener mListener) {
    }

    @Override
    public void loadData(IUIDataListener mListener, Object o) {
        // A wrong type for o throws ClassCastException here, before upload runs.
        upload(mListener, (CloudHookScriptRequestInfo) o);
    }

    public void upload(IUIDataListener listener, CloudHookScriptRequestInfo info) {
        if (activityHttpHelper == null)
            activityHttpHelper = new ActivityHttpHelper(listener, json);
        // Values that are not strings are turned into text by concatenating them with an empty
        // string. String fields such as OnlyID and ScriptSettingInfo are put in as they are.
        HashMap<String, String> hashMap = new HashMap<>();
        // The user ID comes from LoginManager, not from info, so the setting is saved under the
        // current login.
        hashMap.put("UserID", "" + LoginManager.getInstance().getUid());
        hashMap.put("OnlyID", info.OnlyID);
        hashMap.put("GameID", "" + info.GameID);
        hashMap.put("ScriptID", "" + info.ScriptID);
        hashMap.put("ScriptSettingInfo", info.ScriptSettingInfo);
        hashMap.put("OrderID", info.OrderID);
        try {
            // The helper is reused with the listener from the first upload, and failures are only
            // printed.
            activityHttpHelper.sendPostRequest(this, "http://api.gamehost.example/api/YGJUpdateScriptSetting?", hashMap, MyValues.getInstance().TIME_OUT);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
