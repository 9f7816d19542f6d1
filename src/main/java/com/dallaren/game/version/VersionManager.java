package com.dallaren.game.version;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** Update check (api/GetVersionV4): a newer VersionCode than this build's is offered for download. */
public class VersionManager implements IUIDataListener, IAnalysisJson {
    private static VersionManager sInstance;
    private Context mContext;
    private boolean mShowDialog;
    private ActivityHttpHelper mHttpHelper;

    /** The server's newest build. */
    public static class VersionInfo {
        public int VersionCode;
        public String VersionName, UpdateContent, DownUrl;
    }

    public static synchronized VersionManager getInstance(Context context) {
        if (sInstance == null) sInstance = new VersionManager();
        sInstance.mContext = context;
        return sInstance;
    }

    /** isAuto: a check the app starts by itself; showDialog: offer the update when there is one. */
    public void checkUpdate(boolean isAuto, boolean showDialog) {
        mShowDialog = showDialog;
        if (mHttpHelper == null) mHttpHelper = new ActivityHttpHelper(this, this);
        try {
            mHttpHelper.sendGetRequest(this, HttpConstants.API_GETVERSIONV4 + new BaseRequestInfo().toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestory() {
        if (mHttpHelper != null) mHttpHelper.stopRequest(this);
        mContext = null;
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<VersionInfo>>() {
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object o) {
        final VersionInfo info = ((ResultWrapper<VersionInfo>) o).getData();
        Context ctx = mContext;
        if (info == null || ctx == null) return;
        try {
            if (info.VersionCode <= ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode) return;
        } catch (Exception e) {
            return;
        }
        if (!mShowDialog || !(ctx instanceof Activity) || ((Activity) ctx).isFinishing()) return;
        final Context c = ctx;
        new AlertDialog.Builder(ctx).setTitle(info.VersionName).setMessage(info.UpdateContent)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.DownUrl)));
                    }
                }).show();
    }

    @Override
    public void uiDataError(VolleyError error) {
    }
}
