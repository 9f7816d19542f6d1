package com.dallaren.game.loadstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallaren.game.R;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

/**
 * A page view that loads over HTTP. The constructor runs initView(), initRecyclerAdapter(),
 * initData(), initListener(); onLoad*() put the state views in the place of getContentView(). The
 * failed view's feedback link opens the feedback page; another tap on a state view loads again.
 */
public abstract class BaseLoadStateRelativityLayout extends RelativeLayout
        implements IUIDataListener, IAnalysisJson, ILoadData {
    protected Context mContext;
    protected ActivityHttpHelper mActivityHttpHelper;
    private HttpHelper mHttpHelper;

    public BaseLoadStateRelativityLayout(Context context) {
        this(context, null);
    }

    public BaseLoadStateRelativityLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLoadStateRelativityLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mActivityHttpHelper = new ActivityHttpHelper(this, this);
        initView();
        initRecyclerAdapter();
        initData();
        initListener();
    }

    public abstract void initView();

    public abstract void initRecyclerAdapter();

    public abstract void initData();

    public abstract void initListener();

    public abstract View getContentView();

    public abstract void invalidateViews();

    private HttpHelper helper() {
        if (mHttpHelper == null) {
            mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(mContext, getContentView(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.go_feedback_tv) {
                                IntentUtil.toFeedsActivity(mContext, mContext.getString(R.string.fw_headtext_feekback));
                            } else {
                                helper().firstdata();
                            }
                        }
                    }), this);
        }
        return mHttpHelper;
    }

    public void onLoadStart() {
        helper().onLoadStart();
    }

    public void onLoadFailed() {
        helper().onLoadFailed();
    }

    public void onLoadSuccess() {
        helper().onLoadSuccess();
    }
}
