/*
 * Shows games in a three-column grid as the view side of an MVP pair. The presenter calls back
 * through show* methods, and each one is forwarded to an HttpHelper that swaps loading, failure,
 * empty or content states over the RecyclerView. initData builds that helper with the RecyclerView
 * that initView assigned, so initView must run first. The helper's retry click asks the presenter
 * to load again, and onDestroy hands teardown to the presenter.
 */
package com.dallaren.game.fengwo.pxkj.ui.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.tools.loadstate.helper.HttpHelper;
import com.dallaren.game.fengwo.pxkj.tools.loadstate.helper.PXKJLocalLoadHelper;
import com.dallaren.game.fengwo.pxkj.ui.contract.AddGameActivityContract;
import com.dallaren.game.fengwo.pxkj.ui.presenter.AddGameActivityPresenter;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;

public class AddGameActivity extends BaseLocalActionbarActivity implements AddGameActivityContract.IAddGameActivityView {

    private HttpHelper mHttpHelper;
    private AddGameActivityContract.IAddGameActivityPresenter iPresenter;
    private RecyclerView recyclerView;//展示数据列表

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.pxkj_activity_add_game_layout);
        try {
            // Below API 19 the platform action bar is hidden. If getActionBar returns null, the
            // resulting exception is caught and only printed.
            if (Build.VERSION.SDK_INT < 19) {
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initData() {
        // Needs recyclerView to be already set by initView, because both the helper and the
        // loading view are attached to it. The click listener is the retry path after a failed or
        // empty load.
        mHttpHelper = new HttpHelper(new PXKJLocalLoadHelper(this, recyclerView, getLoadLoadingView(), null, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iPresenter.load();
            }
        }));
        // The new presenter is not stored here. The start call on the next line works only if its
        // constructor has registered itself through setPresenter.
        new AddGameActivityPresenter(this);
        iPresenter.start();
    }

    @Override
    public void initListener() {
        // The back button simply finishes the activity, which leads to onDestroy and the presenter
        // teardown.
        findViewById(R.id.id_back).setOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.id_grid_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void setPresenter(AddGameActivityContract.IAddGameActivityPresenter presenter) {
        iPresenter = presenter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter is torn down last.
        iPresenter.destory();
    }

    public static void toAddGameActivity(Context context) {
        Intent intent = new Intent(context, AddGameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {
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

    /**
     * A completed load shows the same content state as a successful one.
     */
    @Override
    public void showComplete() {
        mHttpHelper.onLoadSuccess();
    }

    /**
     * Returns a loading view anchored to recyclerView. It depends on the same ordering as
     * initData.
     */
    private View getLoadLoadingView() {
        return LoadstatueViewFactory.getLoadLoadingView(this, recyclerView);
    }
}
