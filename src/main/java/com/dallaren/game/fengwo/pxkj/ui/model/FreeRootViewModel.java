/*
 * Requests one page of game strategy entries by POST, ten entries per page, and passes the reply,
 * parsed into ResultWrapper<StrategyResponeInfo>, to a listener. It uses the same lazily built
 * helper as the game list model, so the helper and its listener are fixed on the first loadData
 * call.
 */
package com.dallaren.game.fengwo.pxkj.ui.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.fengwo.pxkj.bean.reponse.StrategyResponeInfo;
import com.dallaren.game.fengwo.pxkj.bean.request.StrategyRequestInfo;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.utils.http.ActivityHttpHelper;

public class FreeRootViewModel {

    private ActivityHttpHelper mActivityHttpHelper;

    /**
     * Parses a success body into ResultWrapper<StrategyResponeInfo>, so the listener must cast the
     * result to that type.
     */
    private IAnalysisJson mJson = new IAnalysisJson() {
        public Object getData(String succJson) {
            return HttpUtil.dataSwitch(succJson, new TypeToken<ResultWrapper<StrategyResponeInfo>>() {
            });
        }
    };

    public void loadData(int page,IUIDataListener mListener){

        if(mActivityHttpHelper==null)
            mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);

        try {
            StrategyRequestInfo info = new StrategyRequestInfo();
            // page is copied into CurrentPage without any range check.
            info.CurrentPage = page;
            info.PageSize=10;
            // This model is passed as the first argument, where the game list model passes null.
            mActivityHttpHelper.sendPostRequest(this, "https://api.gamebox.example/fwapp/GameStrategy?", info.getMapParams(),
                    30000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
