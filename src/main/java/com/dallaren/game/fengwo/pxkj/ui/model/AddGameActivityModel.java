/*
 * Sends the game list request by POST and hands the parsed reply to the caller's listener. The
 * parser in mJson is paired with that listener inside a helper that is created on the first call.
 */
package com.dallaren.game.fengwo.pxkj.ui.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.pxkj.bean.GameListRequestInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.fengwo.pxkj.bean.reponse.GameListResponeInfo;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.utils.http.ActivityHttpHelper;

public class AddGameActivityModel {

    private ActivityHttpHelper mActivityHttpHelper;

    /**
     * Turns a successful response body into a ResultWrapper<GameListResponeInfo>; the
     * presenter's listener casts the result back to exactly this type.
     */
    private IAnalysisJson mJson = new IAnalysisJson() {
        public Object getData(String succJson) {
            return HttpUtil.dataSwitch(succJson, new TypeToken<ResultWrapper<GameListResponeInfo>>() {
            });
        }
    };

    public void loadData(IUIDataListener mListener){

        // The helper is created once and then reused, so only the listener from the first call is
        // ever bound to it; listeners passed on later calls are not used.
        if(mActivityHttpHelper==null)
            mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);

        try {
            GameListRequestInfo info = new GameListRequestInfo();
            mActivityHttpHelper.sendPostRequest(null, "https://api.gamebox.example/api/GameList?", info.getMapParams(),
                    30000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
