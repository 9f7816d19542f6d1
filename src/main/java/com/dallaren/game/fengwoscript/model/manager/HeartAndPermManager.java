package com.dallaren.game.fengwoscript.model.manager;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.dallaren.game.fengwo.pxkj.bean.request.VipRunPermRequestInfo;
import com.dallaren.game.fengwo.pxkj.tools.constans.ReceiveConstans;
import com.dallaren.game.fengwoscript.script.model.manager.ScriptManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.vip.bean.VipAdResultInfo;

/**
 * Run permission of the chosen script (its reply carries the download path and key, sent as the local
 * broadcast "0x1_scriptinfo") and the heartbeat that keeps it: a refused heartbeat stops the script.
 */
public class HeartAndPermManager {
    public static final long HEART_MS = 60 * 1000;
    private static final HeartAndPermManager INSTANCE = new HeartAndPermManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VipAdResultInfo vipAdResultInfo;
    private final IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String s) {
            return HttpUtil.dataSwitch(s, new TypeToken<ResultWrapper<VipAdResultInfo>>() {
            });
        }
    };
    private final Runnable heart = new Runnable() {
        @Override
        public void run() {
            send(HttpConstants.API_TOOLHEARTBEAT, new Listener() {
                @Override
                public void uiDataSuccess(Object o) {
                    ResultWrapper r = (ResultWrapper) o;
                    if (r.code == 1) {
                        handler.postDelayed(heart, HEART_MS);
                    } else {
                        ScriptManager.getInstance().stopScript();
                        ToastUtil.showToast(BaseApplication.getInstance(), r.msg);
                    }
                }
            });
        }
    };

    public static HeartAndPermManager getInstance() {
        return INSTANCE;
    }

    public VipAdResultInfo getVipAdResultInfo() {
        return vipAdResultInfo;
    }

    public void clear() {
        vipAdResultInfo = null;
        handler.removeCallbacks(heart);
    }

    public void destory() {
        clear();
    }

    /** Asks the server whether the chosen script may run. */
    public void loadScriptPerm() {
        handler.removeCallbacks(heart);
        send(HttpConstants.API_GETRUNPERM, new Listener() {
            @Override
            public void uiDataSuccess(Object o) {
                ResultWrapper<VipAdResultInfo> r = (ResultWrapper<VipAdResultInfo>) o;
                if (r.code != 1 || r.data == null) {
                    ToastUtil.showToast(BaseApplication.getInstance(), r.msg);
                    return;
                }
                vipAdResultInfo = r.data;
                LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(
                        new Intent(ReceiveConstans.BROADCAST_ACTION_SCRIPTINFO).putExtra(ReceiveConstans.LOCAL_BRAODCAST_KEY_SCRIPTINFO_BUNDLE, r.data));
                handler.postDelayed(heart, HEART_MS);
            }
        });
    }

    private void send(String url, Listener l) {
        VipRunPermRequestInfo info = new VipRunPermRequestInfo();
        info.TopicId = CurrOpenAppManager.getInstance().getTopId();
        info.StartOrStop = 1;
        GameScriptInfo script = CurrOpenAppManager.getInstance().getScriptInfo();
        if (script != null) info.OnlyId = script.OnlyId;
        try {
            new ActivityHttpHelper(l, json).sendGetRequest(this, url + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private abstract static class Listener implements IUIDataListener {
        @Override
        public void uiDataError(VolleyError error) {
            ToastUtil.showToast(BaseApplication.getInstance(), "网络异常");
        }
    }
}
