/*
 * Loads and saves per-order game login settings for a hook account over HTTP. loadData issues a
 * GET whose query is built from an AccountSetupRequestInfo. commitUserInfo POSTs a form map built
 * field by field from a YGJUpdateLoginInfo. Each flow uses its own lazily created helper, so the
 * two keep separate listeners and parsers, both supplied by the caller.
 */
package com.dallaren.game.fengwo.model;

import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.AccountSetupExtraInfo;
import com.dallaren.game.fengwo.bean.request.AccountSetupRequestInfo;
import com.dallaren.game.fengwo.bean.request.YGJUpdateLoginInfo;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class CloudHookAccountSetupModel {

    private ActivityHttpHelper mActivityHttpHelper;
    private ActivityHttpHelper mCommitActivityHttpHelper;

    public void loadData(IUIDataListener mListener, IAnalysisJson mAnalysisJson, AccountSetupExtraInfo extraInfo) {
        if (mActivityHttpHelper == null)
            mActivityHttpHelper = new ActivityHttpHelper(mListener, mAnalysisJson);
        AccountSetupRequestInfo info = new AccountSetupRequestInfo();
        // The request's TopicID is filled from extraInfo.GameID.
        info.TopicID = extraInfo.GameID;
        info.OrderID = extraInfo.OrderID;
        try {
            // The application instance is the first argument, and the timeout is the fixed
            // TIME_OUT rather than the post timeout.
            mActivityHttpHelper.sendGetRequest(BaseApplication.getInstance(), "http://api.gamehost.example/api/GetUserGameInfo?" + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void commitUserInfo(IUIDataListener mListener, IAnalysisJson mAnalysisJson, YGJUpdateLoginInfo info) {
        if (mCommitActivityHttpHelper == null)
            mCommitActivityHttpHelper = new ActivityHttpHelper(mListener, mAnalysisJson);
        // Numeric fields become text with String.valueOf, so a ScriptID of 12 is sent as "12".
        // String fields go in as they are, null included, since HashMap accepts null values.
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserID", String.valueOf(info.getUserID()));
        map.put("LoginChannel", info.LoginChannel);
        map.put("LoginType", info.LoginType);
        // Only LoginName is URL-encoded here. If encoding throws the checked exception, the key is
        // left out of the map and the request still goes out.
        try {
            map.put("LoginName", URLEncoder.encode(info.LoginName, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("LoginPwd", info.LoginPwd);
        map.put("ScriptID", String.valueOf(info.ScriptID));
        map.put("GameID", String.valueOf(info.GameID));
        map.put("OnlyID", info.OnlyID);
        map.put("OrderID", String.valueOf(info.OrderID));
        map.put("ScriptSettingInfo", info.ScriptSettingInfo);
        map.put("IsUpdateScript", String.valueOf(info.IsUpdateScript));
        // A new BaseRequestInfo supplies its toPrames query string for the URL, while the map
        // carries the account fields in the POST body.
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        try {
            mCommitActivityHttpHelper.sendPostRequest(BaseApplication.getInstance(), "https://api.gamehost.example/api/YGJUpdateLoginInfo?" + baseRequestInfo.toPrames(), map, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
