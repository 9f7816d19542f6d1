/*
 * Requests the home shortcuts from GetHomeShortcuts and sends the newest topic time and game time
 * the app has stored. Both times come from shared preferences; GetSTListNotice is the key
 * HotActModel writes after parsing a topic list. The reply is logged and parsed into a
 * ResultRdataWrapper of GetHomeShortcutsResultInfo, and the helper is created once and reused.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.download.util.Log;
import com.dallaren.game.fengwo.bean.request.GetHomeShortcutsRequestInfo;
import com.dallaren.game.fengwo.bean.respone.GetHomeShortcutsResultInfo;
import com.dallaren.game.fengwo.model.inf.IHomeHeaderModel;
import com.dallaren.game.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

public class HomeHeaderModel implements IHomeHeaderModel {


    @Override
    public void loadGetHomeShortcutsData(IUIDataListener mListener) {
        try {
            GetHomeShortcutsRequestInfo mGetHomeShortcutsRequestInfo = new GetHomeShortcutsRequestInfo();
            // Both keys fall back to the same fixed time string when nothing is stored, for
            // example on a first run before HotActModel has saved a MaxTime.
            mGetHomeShortcutsRequestInfo.MaxSTTime = SharepreferenceUtils.getSharedPreferencesToString("GetSTListNotice", "2010-08-05 15:14:57");
            mGetHomeShortcutsRequestInfo.MaxGameTime = SharepreferenceUtils.getSharedPreferencesToString("crack_game_max_time", "2010-08-05 15:14:57");
            String string = "http://api.gamebox.example/api/GetHomeShortcuts?" + mGetHomeShortcutsRequestInfo.toPrames();

            if (mGetHomeShortcutsHttpHelper == null) {
                mGetHomeShortcutsHttpHelper = new ActivityHttpHelper(mListener, mGetHomeShortcutsJson);
            }
            mGetHomeShortcutsHttpHelper.sendGetRequest(this, string, MyValues.getInstance().TIME_OUT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ActivityHttpHelper mGetHomeShortcutsHttpHelper;
    private IAnalysisJson mGetHomeShortcutsJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            // The raw body is logged before parsing, so a reply that fails to parse can still be
            // inspected in the log.
            Log.i(HomeHeaderModel.class.getSimpleName(), "json:" + json);
            return HttpUtil.dataSwitch(json, new TypeToken<ResultRdataWrapper<GetHomeShortcutsResultInfo>>() {
            });
        }
    };
}
