package com.dallaren.game.fengwo.model;

import android.content.Context;

import com.cyjh.util.FileUtils;
import com.dallaren.game.fengwo.bean.respone.YGJOnHookResultInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.YGJOnHookRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.Map;

/** The XTH (script hooking) side of the order page: start / stop / screenshot (api/YGJOnHook), the game's config file. */
public class CloudHomePageModel {
    private ActivityHttpHelper onHookHelper;

    /** The game's local config that goes with a start, "" when the file is absent. */
    public String loadGameConfigInfoByPath(String path, long orderId, Context context) {
        String s = FileUtils.readFileContent(path);
        return s == null ? "" : s;
    }

    public void loadDataYGJOnHook(IUIDataListener listener, YGJOnHookRequestInfo info) {
        if (onHookHelper == null)
            onHookHelper = new ActivityHttpHelper(listener, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YGJOnHookResultInfo>>() {
                    });
                }
            });
        try {
            info.UserId = LoginManager.getInstance().getUid();
            Map<String, String> params = info.getParams();
            // the script goes by ScriptId / OnlyID
            params.remove("szscriptinfo");
            onHookHelper.sendPostRequest(this, HttpConstants.API_YGJ_ONHOOK, params, MyValues.getInstance().getPostTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
