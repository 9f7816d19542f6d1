package com.dallaren.game.tools.downloads.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.VolleyError;
import com.dallaren.game.fengwo.pxkj.tools.download.DownloadModel;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.OneKeyHookInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * The "my" page's download of the advanced edition. The server gives its APK (GetAntiDetectionPackage) to VIP
 * accounts only, else a message shown on the button; the download is keyed by the user id.
 */
public class VIPdownBtn extends ApkDownloadBtn {

    /** The advanced edition's APK. */
    public static class AdvancedApk {
        public String DownloadUrl, AppName, PackageName, IconUrl;
    }

    public VIPdownBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for the advanced edition again and shows its download state. */
    public void reinit() {
        OneKeyHookInfo request = new OneKeyHookInfo();
        request.setUserId(LoginManager.getInstance().getUid());
        request.setUserName(LoginManager.getInstance().getUserName());
        try {
            new ActivityHttpHelper(new IUIDataListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void uiDataSuccess(Object o) {
                    ResultWrapper<AdvancedApk> w = (ResultWrapper<AdvancedApk>) o;
                    AdvancedApk apk = w.getData();
                    if (w.getCode() != 1 || apk == null) {
                        setText(w.getMsg());
                        return;
                    }
                    setDownloadInfo(DownloadModel.createDefaultApkDownloadInfo(apk.DownloadUrl, apk.AppName,
                            apk.PackageName, apk.IconUrl, String.valueOf(LoginManager.getInstance().getUid())));
                }

                @Override
                public void uiDataError(VolleyError error) {
                }
            }, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<AdvancedApk>>() {
                    });
                }
            }).sendGetRequest(this, HttpConstants.API_GET_GJB_VERSIONV + request.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
