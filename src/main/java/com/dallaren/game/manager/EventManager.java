package com.dallaren.game.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.Map;

/** Statistics events: UMeng events, and counts posted to a statistics URL (fire and forget). */
public class EventManager {
    private final Context mContext;

    public EventManager(Context context) {
        mContext = context;
    }

    public void requestUmmEvent(String eventId) {
        UMManager.getInstance().onEvent(mContext, eventId);
    }

    public void requestEventPost(String url, Context context, Map<String, String> params) {
        new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return json;
            }
        }).sendPostRequest(context, url, params, MyValues.getInstance().TIME_OUT);
    }
}
