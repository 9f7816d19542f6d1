package com.dallaren.game.fengwo.presenter;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.SweepCodeScriptInfo;
import com.dallaren.game.fengwo.model.SweepCodeModel;
import com.dallaren.game.fengwo.model.inf.ISweepCodeModel;
import com.dallaren.game.fengwo.ui.view.dialog.SweepCodeDialog;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.tools.db.FwScriptInfoDao;
import com.dallaren.game.utils.IntentUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** The scan page's extraction code: the script it names is downloaded, kept in the scan records, and "my scripts" opens. */
public class SweepCodePresenter {
    private final Activity mActivity;
    private final ISweepCodeModel mModel = new SweepCodeModel();

    public SweepCodePresenter(Activity activity) {
        mActivity = activity;
    }

    public void inputKey(String key) throws Exception {
        if (key.trim().isEmpty()) {
            ToastUtil.showToast(mActivity, "请输入提取码");
            return;
        }
        mModel.loadForKey(key.trim(), new IUIDataListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void uiDataSuccess(Object o) {
                ResultWrapper<SweepCodeScriptInfo> w = (ResultWrapper<SweepCodeScriptInfo>) o;
                if (w.getCode() != 1 || w.getData() == null) {
                    ToastUtil.showToast(mActivity, w.getMsg());
                } else {
                    download(w.getData());
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.network_timeout));
            }
        });
    }

    private void download(final SweepCodeScriptInfo info) {
        try {
            mModel.load(info.DownloadUrl, new IUIDataListener() {
                @Override
                public void uiDataSuccess(Object path) {
                    info.ScriptPath = (String) path;
                    FwScriptInfoDao.getInstance().save(info);
                    SweepCodeDialog.dismissDialog();
                    IntentUtil.toMyScriptActivity(mActivity, 0);
                    mActivity.finish();
                }

                @Override
                public void uiDataError(VolleyError error) {
                    ToastUtil.showToast(mActivity, "脚本下载失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
