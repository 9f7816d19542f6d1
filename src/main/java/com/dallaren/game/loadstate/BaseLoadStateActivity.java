package com.dallaren.game.loadstate;

import android.os.Bundle;
import android.view.View;

import com.dallaren.game.R;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

/**
 * A screen that loads its content over HTTP: mActivityHttpHelper sends the requests (answers go to
 * getData, then uiDataSuccess / uiDataError); firstdata() and onLoad*() put the loading, empty
 * (getEmptyView()) or failed view in the place of getContentView(). The failed view's feedback link
 * opens the feedback page; another tap on a state view loads again.
 */
public abstract class BaseLoadStateActivity extends BaseLocalActionbarActivity
        implements IUIDataListener, IAnalysisJson, ILoadData {
    protected ActivityHttpHelper mActivityHttpHelper;
    protected View mContentView;
    private HttpHelper mHttpHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityHttpHelper = new ActivityHttpHelper(this, this);
    }

    public abstract View getContentView();

    public abstract View getEmptyView();

    public abstract void invalidateViews();

    private HttpHelper helper() {
        if (mHttpHelper == null) {
            mContentView = getContentView();
            mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(this, mContentView, null, getEmptyView(), null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.go_feedback_tv) {
                                IntentUtil.toFeedsActivity(BaseLoadStateActivity.this, getString(R.string.fw_headtext_feekback));
                            } else {
                                firstdata();
                            }
                        }
                    }), this);
        }
        return mHttpHelper;
    }

    public void firstdata() {
        helper().firstdata();
    }

    public void onLoadFailed() {
        helper().onLoadFailed();
    }

    public void onLoadEmpty() {
        helper().onLoadEmpty();
    }

    public void onLoadSuccess() {
        helper().onLoadSuccess();
    }
}
