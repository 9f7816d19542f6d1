package com.dallaren.game.fengwo.model;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.cyjh.util.MD5Util;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.SweepCodeScriptInfo;
import com.dallaren.game.fengwo.model.inf.ISweepCodeModel;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.OneKeyHookInfo;
import com.dallaren.game.tempr.manage.ThreadPoolManager;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;

/** A script got by its extraction code (ScanExtractionCode), and the download of its file. */
public class SweepCodeModel implements ISweepCodeModel {
    private String mPath;

    /** The file of the last download. */
    @Override
    public String getCurrPath() {
        return mPath;
    }

    /** Downloads the script file off the main thread; the listener gets its path. */
    @Override
    public void load(final String DownLoadUrl, final IUIDataListener UIDataListener) throws Exception {
        final File file = new File(BaseApplication.getInstance().getFilesDir(), "sweep/" + MD5Util.MD5(DownLoadUrl));
        final Handler main = new Handler(Looper.getMainLooper());
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(DownLoadUrl).openStream()) {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                    mPath = file.getPath();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            UIDataListener.uiDataSuccess(mPath);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            UIDataListener.uiDataError(new VolleyError(e));
                        }
                    });
                }
            }
        });
    }

    /** The script of an extraction code: ResultWrapper of SweepCodeScriptInfo. */
    @Override
    public void loadForKey(String DownloadCode, IUIDataListener UIDataListener) throws Exception {
        OneKeyHookInfo request = new OneKeyHookInfo();
        request.setUserId(LoginManager.getInstance().getUid());
        request.setUserName(LoginManager.getInstance().getUserName());
        new ActivityHttpHelper(UIDataListener, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<SweepCodeScriptInfo>>() {
                });
            }
        }).sendGetRequest(this, HttpConstants.API_SCANEXTRACTIONCODE + request.toPrames() + "&DownloadCode="
                + URLEncoder.encode(DownloadCode, "UTF-8"), MyValues.getInstance().TIME_OUT);
    }
}
