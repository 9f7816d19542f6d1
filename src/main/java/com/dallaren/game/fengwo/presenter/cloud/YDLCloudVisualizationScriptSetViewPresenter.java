package com.dallaren.game.fengwo.presenter.cloud;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.cyjh.util.MD5Util;
import com.dallaren.game.fengwo.bean.CloudHookScriptInfo;
import com.dallaren.game.fengwo.bean.CloudHookScriptRequestInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.model.CloudHookScriptConfigModel;
import com.dallaren.game.fengwo.model.CloudHookScriptSetModel;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudVisualizationScriptSetView;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.fengwoscript.script.model.manager.ScriptManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.io.File;
import java.io.FileOutputStream;

import de.greenrobot.event.EventBus;

/**
 * The settings of a cloud-hook order's script: the controls and the order's values come from the server
 * (api/YGJScriptSetting); the script engine's settings model builds them and keeps the values in the script's
 * .uicfg file, which the order page sends when hooking starts. Run uploads the values and starts the script.
 */
public class YDLCloudVisualizationScriptSetViewPresenter {
    private static final int RUNNING = 273, STOPPED = 274;
    private final IYDLCloudVisualizationScriptSetView iView;
    private final CloudHookScriptConfigModel configModel = new CloudHookScriptConfigModel();
    private final CloudHookScriptSetModel setModel = new CloudHookScriptSetModel();
    private SZScriptInfo scriptInfo;
    private String setting;
    private long orderID;
    private int runState = STOPPED;

    public YDLCloudVisualizationScriptSetViewPresenter(IYDLCloudVisualizationScriptSetView iView) {
        this.iView = iView;
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void setScriptInfo(SZScriptInfo info, String setting, long orderID) {
        this.scriptInfo = info;
        this.setting = setting;
        this.orderID = orderID;
        load();
    }

    private CloudHookScriptRequestInfo request() {
        CloudHookScriptRequestInfo r = new CloudHookScriptRequestInfo();
        r.ScriptID = scriptInfo.ScriptID;
        r.OnlyID = scriptInfo.OnlyID;
        r.OrderID = String.valueOf(orderID);
        return r;
    }

    public void load() {
        iView.show();
        iView.onLoadStart();
        configModel.loadData(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                ResultWrapper<CloudHookScriptInfo> w = (ResultWrapper<CloudHookScriptInfo>) o;
                if (w == null || w.getCode() != 1 || w.getData() == null) {
                    iView.onLoadFailed();
                } else if (TextUtils.isEmpty(w.getData().ScriptUI)) {
                    iView.onLoadEmpty();
                } else {
                    show(w.getData());
                }
            }

            @Override
            public void uiDataError(VolleyError e) {
                iView.onLoadFailed();
            }
        }, request());
    }

    private void show(CloudHookScriptInfo data) {
        try {
            String dir = MyValues.SCRIPT_FILE_PATH + "ygj" + MD5Util.MD5(scriptInfo.OnlyID) + File.separatorChar;
            new File(dir).mkdirs();
            FileOutputStream out = new FileOutputStream(dir + "a.ui");
            try {
                out.write(data.ScriptUI.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            ScriptManager.getInstance().setScriptPath(dir, scriptInfo.OnlyID);
            String values = !TextUtils.isEmpty(setting) ? setting : data.ScriptSettingInfo;
            LinearLayout ly = ScriptManager.getInstance().decodeUiForYGJ(iView.getCurrentContext(), TextUtils.isEmpty(values) ? null : values);
            if (ly == null) {
                iView.onLoadEmpty();
                return;
            }
            blockTouches(ly);
            ViewGroup container = (ViewGroup) iView.getScriptContainerView();
            container.removeAllViews();
            container.addView(ly);
            iView.onLoadSuccess();
            if (runState == RUNNING) iView.showStopScript();
            else iView.showStartScript();
        } catch (Exception e) {
            e.printStackTrace();
            iView.onLoadFailed();
        }
    }

    private void blockTouches(View v) {
        v.setOnTouchListener(iView.getOnToucListener());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) blockTouches(((ViewGroup) v).getChildAt(i));
    }

    public void backClickEvent() {
        iView.hide();
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptSetBackEvent());
    }

    /** Run: the values are saved, uploaded and handed on with the script; stop: the script stops. */
    public void handlerScriptClickEvent() {
        if (scriptInfo == null) return;
        if (runState == RUNNING) {
            EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptStopEvent(2));
            return;
        }
        String values = ScriptManager.getInstance().saveUIConfig();
        if (values != null) scriptInfo.ScriptSetting = values;
        CloudHookScriptRequestInfo r = request();
        r.ScriptSettingInfo = scriptInfo.ScriptSetting == null ? "" : scriptInfo.ScriptSetting;
        setModel.upload(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
            }

            @Override
            public void uiDataError(VolleyError e) {
                e.printStackTrace();
            }
        }, r);
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptConfigSetEvent(scriptInfo.ScriptSetting, scriptInfo));
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptStartEvent());
    }

    public void setScriptRunState(int state) {
        runState = state;
    }

    /** While the script runs, the settings can't be changed. */
    public boolean getInteceptTouchListener() {
        if (runState == RUNNING) {
            iView.showScriptRunTouchTips();
            return true;
        }
        return false;
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptStartEvent event) {
        iView.showStopScript();
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptStopEvent event) {
        iView.showStartScript();
    }
}
