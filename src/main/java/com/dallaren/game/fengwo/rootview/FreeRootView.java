/*
 * A RelativeLayout that draws the no-root home screen and serves as the view half of
 * FreeRootViewContract. Construction inflates the layout, wires the clicks and creates a
 * FreeRootViewPresenter, which registers itself back through setPresenter. initData then picks one
 * of three states: an emulator or an SDK below 21 hides the strategy list and shows a failure
 * panel, and otherwise it creates the HttpHelper load-state helper and starts the presenter. The
 * show callbacks route the presenter's loading, success, empty and error signals to HttpHelper,
 * which exists only on that third path. A first-use image that the user can close is toggled by a
 * boolean preference.
 */
package com.dallaren.game.fengwo.rootview;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.tools.loadstate.helper.HttpHelper;
import com.dallaren.game.fengwo.pxkj.tools.loadstate.helper.PXKJLocalLoadHelper;
import com.dallaren.game.fengwo.pxkj.ui.contract.FreeRootViewContract;
import com.dallaren.game.fengwo.pxkj.ui.presenter.FreeRootViewPresenter;
import com.dallaren.game.fengwo.ui.widget.YDLhookView;
import com.dallaren.game.fengwoscript.util.CocUtil;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SharepreferenceUtils;

/**
 * @Description:默认rootview
 */
public class FreeRootView extends RelativeLayout implements FreeRootViewContract.IFreeRootViewView, View.OnClickListener {

    private FreeRootViewContract.IFreeRootViewPresenter iPresenter;

    private RecyclerView strategyRecycler;


    private HttpHelper mHttpHelper;

    private LinearLayout mFlaiLayout;
    private ImageView mBgimg;
    private TextView mSimulator;
    private TextView mTowebview;
    private TextView mYDLView;

    public FreeRootView(Context context) {
        this(context, null);
        // The log runs after delegation, so the hash it prints belongs to a fully built view with
        // initData already done.
        CLog.i(FreeRootView.class.getSimpleName(), "contruct:" + hashCode());

    }

    public FreeRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public FreeRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Order matters here: initView must run before initData touches the child views, and the
        // presenter must exist before initData calls iPresenter.start.
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
        // the presenter registers itself through setPresenter
        new FreeRootViewPresenter(this);
        initData();
    }

    public void initData() {
        CLog.i(FreeRootView.class.getSimpleName(), "initData --- contruct:" + hashCode());

        // The emulator check runs first, so an emulator below API 21 still gets the simulator link
        // rather than the bare failure panel.
        if (CocUtil.isEmulator1(getContext())) {
            strategyRecycler.setVisibility(GONE);
            mFlaiLayout.setVisibility(VISIBLE);
            mSimulator.setVisibility(VISIBLE);
            mTowebview.setVisibility(GONE);
            mYDLView.setVisibility(GONE);
        } else if (Build.VERSION.SDK_INT < 21) {
            // Below API 21 only the failure panel shows, with none of its three action views.
            strategyRecycler.setVisibility(GONE);
            mFlaiLayout.setVisibility(VISIBLE);
            mSimulator.setVisibility(GONE);
            mTowebview.setVisibility(GONE);
            mYDLView.setVisibility(GONE);
        } else {
            strategyRecycler.setVisibility(VISIBLE);
            mFlaiLayout.setVisibility(GONE);
            // HttpHelper is created here, before start, because start calls showLoading, which
            // uses it at once; on the other two branches mHttpHelper stays null.
            mHttpHelper = new HttpHelper(new PXKJLocalLoadHelper(getContext(), strategyRecycler, getLoadLoadingView(), null, null, v -> {
            }));
            iPresenter.start();
        }

    }

    private void initListener() {
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_free_rootview, this);
        strategyRecycler = (RecyclerView) findViewById(R.id.id_linear_recycler);
        mFlaiLayout = (LinearLayout) findViewById(R.id.fail_layoutl);
        mSimulator = (TextView) findViewById(R.id.simulator);
        mTowebview = (TextView) findViewById(R.id.towebview);
        mYDLView = (TextView) findViewById(R.id.ydl_view);
        mBgimg = (ImageView) findViewById(R.id.fist_image);

        mBgimg.setOnClickListener(this);
        mSimulator.setOnClickListener(this);
        mTowebview.setOnClickListener(this);
        mYDLView.setOnClickListener(this);
        isShowBgimage();
        strategyRecycler.setHasFixedSize(true);
        strategyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void isShowBgimage() {
        // The flag stays false until the user taps the image once, so the image appears on every
        // construction until then.
        boolean fist = SharepreferenceUtils.getSharedPreferencesToBoolean("IS_FIST_LODA_FROOT", false);
        if (fist) {
            mBgimg.setVisibility(GONE);
        } else {
            mBgimg.setVisibility(VISIBLE);
        }

    }

    @Override
    public void setPresenter(FreeRootViewContract.IFreeRootViewPresenter fengWoFAQContract) {
        iPresenter = fengWoFAQContract;
    }

    @Override
    public Context getCurrentContext() {
        return getContext();
    }

    @Override
    public void close() {

    }

    @Override
    public RecyclerView getStrategyRecycler() {
        return strategyRecycler;
    }

    @Override
    public void onClick(View v) {
        // These are separate if-checks rather than else-if, and each compares against one child's
        // id.
        int id = v.getId();
        if (id == mSimulator.getId()) {
            IntentUtil.toSimpleWebViewActivity(v.getContext(), "https://www.zybuluo.com/exampleuser/note/000000", "挂机教程");
        }
        if (id == mTowebview.getId()) {
            //挂机教程
            IntentUtil.toSimpleWebViewActivity(v.getContext(), "http://key.vendor.example/", "挂机教程");
        }
        if (id == mYDLView.getId()) {
            // The activity is given the class name of YDLhookView rather than an instance.
            String toViewName = YDLhookView.class.getName();
            IntentUtil.toGunDamMainActivity(v.getContext(), toViewName);
        }

        if (id == mBgimg.getId()) {
            //点击关闭
            mBgimg.setVisibility(GONE);
            // Persisting the flag makes isShowBgimage hide the image on later constructions.
            SharepreferenceUtils.setSharePreferencesToBoolean("IS_FIST_LODA_FROOT", true);
        }
    }

    @Override
    public void showLoading() {
        // Needs the third branch of initData to have run; the presenter calls this first thing in
        // start.
        mHttpHelper.onLoadStart();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {
        // Not called anywhere in this presenter; its error callback ends in showSuccess instead.
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void showEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void showSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void showComplete() {
        // Completion is reported to HttpHelper exactly as success is.
        mHttpHelper.onLoadSuccess();
    }

    private View getLoadLoadingView() {
        // The loading view is built against strategyRecycler and passed to the load helper in
        // initData.
        return LoadstatueViewFactory.getLoadLoadingView(getContext(), strategyRecycler);
    }

}
