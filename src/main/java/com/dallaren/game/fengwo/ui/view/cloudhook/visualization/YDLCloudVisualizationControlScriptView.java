/*
 * A script panel that implements the view interface driven by
 * YDLCloudVisualizationControlScriptViewPresenter. The view inflates its layout, creates the
 * presenter with itself, and forwards each button click to a presenter method. The presenter can
 * read context, game id, hook type, adapter and script info back through the interface getters.
 * Two content areas exist: a linear area for type 1 and a RecyclerView for any other type, and
 * updateState switches to the linear area for script type 273. After construction, loadData shows
 * the order id, asks the presenter to initialise and load, and starts the shared countdown unless
 * this is the background-video case.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.ItemYDLCloudVisualizationControlScriptViewAdapter;
import com.dallaren.game.fengwo.presenter.cloud.YDLCloudVisualizationControlScriptViewPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudVisualizationControlScriptView;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.manager.ydl.YDLManager;

/**
 * 可视化操作面板 脚本视图
 */
public class YDLCloudVisualizationControlScriptView extends RelativeLayout
        implements IYDLCloudVisualizationControlScriptView{

    private Context mContext;
    private LinearLayout mLlaVs;
    private RecyclerView mRcyVs;
    private ImageButton closeViewBtn;
    private TextView cancleYDLTv;
    private TextView feedBackTv;
    private TextView orderCodeTv;
    private TextView timerTv;
    public TextView currentScriptStartTv;
    public TextView currentScriptSwitchTv;
    private TextView currentScriptDetailTv;
    /**
     * Selects the content area: 1 shows mLlaVs, any other value shows mRcyVs.
     */
    private int mType;
    private long GameId;
    private long OrderId;
    private YDLCloudVisualizationControlScriptViewPresenter mPresenter;
    private ItemYDLCloudVisualizationControlScriptViewAdapter mAdapter;
    private TextView currentScriptTitleTv;
    private CountDownTimer timer;
    private boolean isBackVideo;
    /**
     * Null until setSzScriptInfo is called; getSZScriptInfo returns whatever was last set.
     */
    private SZScriptInfo szScriptInfo;

    public YDLCloudVisualizationControlScriptView(Context context,int Type,long GameId,long OrderId,boolean isBackVideo) {
        // The chained constructor runs initView while mType is still 0, so switchLayout is applied
        // again once Type is set. GameId and OrderId set below only take effect through later calls
        // such as loadData.
        this(context,null,isBackVideo);
        this.mType = Type;
        this.GameId = GameId;
        this.OrderId = OrderId;
        switchLayout(mType);
    }

    public YDLCloudVisualizationControlScriptView(Context context, AttributeSet attrs,boolean isBackVideo) {
        this(context, attrs, 0,isBackVideo);
    }

    public YDLCloudVisualizationControlScriptView(Context context, AttributeSet attrs, int defStyleAttr,boolean isBackVideo) {
        super(context, attrs, defStyleAttr);
        // Stored before initView, which builds the RecyclerView's LinearLayoutManager from it.
        this.mContext = context;
        this.isBackVideo = isBackVideo;
        initView();
        // Order matters: views must exist before listeners are set, and mPresenter must exist
        // before any click reaches those listeners.
        initData();
        initListener();
    }

    private void initListener() {
        closeViewBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.closeEvent();
            }
        });
        cancleYDLTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancleYDLEvent();
            }
        });
        feedBackTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.feedbackEvent();
            }
        });
        currentScriptDetailTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.scriptDetailEvent();
            }
        });
        currentScriptSwitchTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.stopScriptEvent();
            }
        });
        currentScriptStartTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.startScriptEvent();
            }
        });
        // An empty click listener makes the panel clickable, so background taps are consumed and
        // do not pass to views beneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initData() {
        mPresenter = new YDLCloudVisualizationControlScriptViewPresenter(this);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ydl_cloud_visualization_cntrol_script_layout, this, true);
        mLlaVs = (LinearLayout) findViewById(R.id.vycvcsl_vs_lla);
        mRcyVs = (RecyclerView) findViewById(R.id.vycvcsl_vs_rcy);
        closeViewBtn = (ImageButton) findViewById(R.id.kaola_dl_bg_close);

        feedBackTv = (TextView) findViewById(R.id.tv_vycvcsl_feedback);
        timerTv = (TextView) findViewById(R.id.tv_vycvcsl_timer);
        orderCodeTv = (TextView) findViewById(R.id.tv_vycvcsl_order_code);
        cancleYDLTv = (TextView) findViewById(R.id.tv_vycvcsl_cancle_ydl);
        currentScriptTitleTv = (TextView) findViewById(R.id.tv_vycvcsl_script_title);
        currentScriptDetailTv = (TextView) findViewById(R.id.tv_vycvcsl_script_detail);
        currentScriptSwitchTv = (TextView) findViewById(R.id.tv_vycvcsl_script_update);
        currentScriptStartTv = (TextView) findViewById(R.id.tv_vycvcsl_script_start);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcyVs.setLayoutManager(linearLayoutManager);
        // mType is still 0 on every constructor path here, so this first call always shows the
        // RecyclerView.
        switchLayout(mType);
        cancleYDLTv.setText("结束挂机");
    }

    public void switchLayout(int mType) {
        // The parameter shadows the field, so a call such as updateState's switchLayout(1) changes
        // visibility without changing the stored mType.
        if(mType==1){
            //有go没有视频
            mLlaVs.setVisibility(VISIBLE);
            mRcyVs.setVisibility(GONE);
        }else{
            //无go视频
            mLlaVs.setVisibility(GONE);
            mRcyVs.setVisibility(VISIBLE);
        }
    }

    public void loadData(){
        // The order id is passed as text into the string resource's format, e.g. OrderId 12345
        // becomes "12345".
        orderCodeTv.setText(getContext().getString(R.string.ydl_visualizationg_order_id,""+OrderId));
        mPresenter.initData();
        mPresenter.loadData();
        // In the background-video case no countdown is started by this method, so timerTv keeps
        // whatever text it already has.
        if(!isBackVideo){
            setTime(YDLManager.getInstance().currentOrderTimeOut);
        }
    }
    @Override
    public Context getCurrentContext() {
        return getContext();
    }
    @Override
    public long getGameId() {
        return GameId;
    }
    @Override
    public String getHookType() {
        // Always the same fixed hook type, whatever the game or order.
        return "XBY";
    }
    @Override
    public IAdapterHelp getAdapter() {
        // Created on first call and attached to mRcyVs at that point; later calls return the same
        // instance.
        if(mAdapter==null){
            mAdapter = new ItemYDLCloudVisualizationControlScriptViewAdapter(getContext());
            mRcyVs.setAdapter(mAdapter);
        }
        return mAdapter;
    }

    public void setSzScriptInfo(SZScriptInfo szScriptInfo) {
        this.szScriptInfo = szScriptInfo;
    }

    @Override
    public SZScriptInfo getSZScriptInfo() {
        return szScriptInfo;
    }

    public void setTime(long secondMillons){
        // Milliseconds in, seconds shown; 90500 displays as 90 until the first tick.
        timerTv.setText(YDLHelper.getTimerFormat(secondMillons / 1000));
        // A later call cancels the existing timer and starts a new one with the new argument.
        if(timer!=null){
            timer.cancel();
        }
            timer = new CountDownTimer(secondMillons, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long seconds = millisUntilFinished/1000;
                    timerTv.setText(YDLHelper.getTimerFormat(seconds));
                    // Writes back to the field shared with the other panels, so the next panel
                    // resumes from here.
                    YDLManager.getInstance().currentOrderTimeOut = millisUntilFinished;
                }

                @Override
                public void onFinish() {

                }
            };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks once detached, leaving currentOrderTimeOut at the last ticked value.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void updateState(int scriptType, SZScriptInfo szScriptInfo) {
        // Only script type 273 has an effect; the argument must then be non-null for its
        // ScriptName, and it is not stored in the szScriptInfo field.
        if(scriptType==273){
            switchLayout(1);
            currentScriptTitleTv.setText(szScriptInfo.ScriptName);
        }
    }
}
