package com.dallaren.game.redenvelop.manager;

import com.android.volley.VolleyError;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.redenvelop.model.RedRequestResultInfoItem;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.ArrayList;
import java.util.List;

/** The red-envelope entries of the app's pages (api/CollectRedPacket), kept from the last answer. */
public class RedHttpManager implements IUIDataListener, IAnalysisJson {
    private static final RedHttpManager INSTANCE = new RedHttpManager();
    private final ActivityHttpHelper mHelper = new ActivityHttpHelper(this, this);
    private List<RedRequestResultInfoItem> mItems = new ArrayList<>();

    public static RedHttpManager getInstance() {
        return INSTANCE;
    }

    public void requestHttp() {
        try {
            mHelper.sendGetRequest(this, HttpConstants.API_COLLECT_RED_PACKET + new BaseRequestInfo().toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The entries of a page kind (1 topic page) for one topic. */
    public List<RedRequestResultInfoItem> getWXTools(int type, long topicId) {
        List<RedRequestResultInfoItem> out = new ArrayList<>();
        for (RedRequestResultInfoItem i : mItems) {
            if (i.Type == type && i.TopicID == topicId) out.add(i);
        }
        return out;
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<RedRequestResultInfoItem>>>() {
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object o) {
        ResultWrapper<List<RedRequestResultInfoItem>> r = (ResultWrapper<List<RedRequestResultInfoItem>>) o;
        if (r.getCode() == 1 && r.getData() != null) mItems = r.getData();
    }

    @Override
    public void uiDataError(VolleyError error) {
    }
}
