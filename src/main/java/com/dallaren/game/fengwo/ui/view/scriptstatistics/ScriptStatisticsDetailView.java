package com.dallaren.game.fengwo.ui.view.scriptstatistics;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dallaren.game.fengwo.bean.ScriptDAUDetailListInfo;
import com.dallaren.game.fengwo.bean.request.ScriptDAUDetailListRequestInfo;
import com.dallaren.game.fengwo.model.ScriptStatisticsDetailModel;
import com.dallaren.game.model.ResultWrapper;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** A day's users of each script on one channel (api/UserDAUDetail); loads when built, a tap on a failure retries. */
public class ScriptStatisticsDetailView extends LinearLayout implements IUIDataListener {
    private final ScriptStatisticsDetailModel mModel = new ScriptStatisticsDetailModel();
    private final ScriptDAUDetailListRequestInfo mRequest;

    public ScriptStatisticsDetailView(Context context, ScriptDAUDetailListRequestInfo request) {
        super(context);
        setOrientation(VERTICAL);
        mRequest = request;
        load();
    }

    private void load() {
        show("加载中…", null);
        mModel.loadData(this, mRequest);
    }

    private void show(String text, OnClickListener click) {
        removeAllViews();
        row(text).setOnClickListener(click);
    }

    private TextView row(String text) {
        TextView v = new TextView(getContext());
        v.setPadding(32, 24, 32, 24);
        v.setText(text);
        addView(v);
        return v;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object o) {
        ResultWrapper<ScriptDAUDetailListInfo> w = (ResultWrapper<ScriptDAUDetailListInfo>) o;
        if (w.getCode() != 1 || w.getData() == null || w.getData().rdata == null) {
            uiDataError(null);
            return;
        }
        show(w.getData().rdata.isEmpty() ? "暂无数据" : "脚本    使用人数", null);
        for (ScriptDAUDetailListInfo.Row r : w.getData().rdata) row(r.ScriptName + "    " + r.DAU);
    }

    @Override
    public void uiDataError(VolleyError error) {
        show("加载失败，点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }
}
