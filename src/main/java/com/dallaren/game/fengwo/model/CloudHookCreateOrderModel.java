/*
 * Creates a hook order with a GET request whose query comes from YGJCreateOrderRequestInfo, and
 * parses the reply as ResultWrapper<YGJOrderDetailInfo>. Both IHttpModel loadData overloads are
 * empty, so a request goes out only through sendYGJCreateOrderRequest.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.respone.YGJOrderDetailInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.YGJCreateOrderRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

public class CloudHookCreateOrderModel implements IHttpModel {

    private ActivityHttpHelper activityHttpHelper;

    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YGJOrderDetailInfo>>() {
            });
        }
    };

    /**
     * Neither loadData overload sends a request.
     */
    @Override
    public void loadData(IUIDataListener mListener) {
    }

    @Override
    public void loadData(IUIDataListener mListener, Object o) {
    }

    /**
     * topicId, scriptID and OnlyID come from the caller, while the user ID and last-read time are
     * filled in here.
     */
    public void sendYGJCreateOrderRequest(IUIDataListener mListener, long topicId, long scriptID, String OnlyID) {
        if (activityHttpHelper == null)
            activityHttpHelper = new ActivityHttpHelper(mListener, json);
        try {
            YGJCreateOrderRequestInfo baseRequestInfo = new YGJCreateOrderRequestInfo();
            baseRequestInfo.UserId = LoginManager.getInstance().getUid();
            baseRequestInfo.TopicID = topicId;
            baseRequestInfo.ScriptID = scriptID;
            baseRequestInfo.OnlyID = OnlyID;
            // This reads the stored notices.LastTime preference; when it is missing, a fixed
            // default timestamp is sent instead.
            baseRequestInfo.LastReadTime = SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", "2016-11-01 00:00:00");
            String url = "http://api.gamehost.example/api/YGJCreateOrder?" + baseRequestInfo.toPrames();
            // The helper is bound to the listener of the first call, and later calls reuse it.
            activityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
