/*
 * Fetches one page of the logged-in user's message box from GetMsgBoxV4 and parses it into a
 * ResultWrapper of MyMsgBoxResultInfo. The helper is built on the first call inside the outer try
 * and reused afterwards; the inner try covers building the query and sending it. The overload with
 * an extra param is empty.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.MyMsgBoxResultInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.MyMessageRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpPageModel;

public class MessageCommentModel implements IHttpPageModel {
    @Override
    public void loadData(int currentPage, IUIDataListener mListener, Object param) {

    }

    @Override
    public void loadData(int currentPage, IUIDataListener mListener) {
        try {
            // Built before the request object, so a failure in toPrames still leaves the helper
            // ready for the next page call.
            if (mActivityHttpHelper == null) {

                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }

            MyMessageRequestInfo request = new MyMessageRequestInfo();
            request.setCurrentPage(currentPage);
            // Only page and user id are set; page size is whatever MyMessageRequestInfo holds by
            // default.
            request.setUserID(LoginManager.getInstance().getUid());


            try {
                String string = "http://api.gamebox.example/api/GetMsgBoxV4?" + request.toPrames();
                mActivityHttpHelper.sendGetRequest(this, string, MyValues.getInstance().TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ActivityHttpHelper mActivityHttpHelper;
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<MyMsgBoxResultInfo>>() {
            });
        }
    };
}
