/*
 * Drives the add-game screen. start builds the model, repository, header and adapters, attaches
 * them to the view's RecyclerView and calls load. load checks the network, shows loading and asks
 * the model for the game list. The listener checks the reply, copies the games into gameInfos,
 * waits for the installed apps and passes both lists to GameMatchManager. updateView then shows
 * the matched apps in the header, refreshes both adapters and shows success. start must run before
 * load, because load and the listener use fields that start creates.
 */
package com.dallaren.game.fengwo.pxkj.ui.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.VolleyError;
import com.cyjh.util.NetworkUtils;
import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.adapter.WrapAdapter;
import com.dallaren.game.fengwo.pxkj.base.BaseAdapter;
import com.dallaren.game.fengwo.pxkj.bean.GameInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.fengwo.pxkj.bean.reponse.GameListResponeInfo;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfo;
import com.dallaren.game.fengwo.pxkj.core.repo.AppDataSource;
import com.dallaren.game.fengwo.pxkj.core.repo.AppRepository;
import com.dallaren.game.fengwo.pxkj.tools.manager.GameMatchManager;
import com.dallaren.game.fengwo.pxkj.ui.adapter.AddGameAdapter;
import com.dallaren.game.fengwo.pxkj.ui.contract.AddGameActivityContract;
import com.dallaren.game.fengwo.pxkj.ui.model.AddGameActivityModel;
import com.dallaren.game.fengwo.pxkj.ui.view.AddGameHeaderView;

import org.jdeferred.DoneCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class AddGameActivityPresenter implements AddGameActivityContract.IAddGameActivityPresenter {

    AddGameActivityContract.IAddGameActivityView iView;

    /**
     * This list is shared: the listener fills it, the matcher reads it and the adapter is
     * refreshed from it. It is created in start and replaced in place on each non-empty reply.
     */
    List<GameInfo> gameInfos;

    private AddGameAdapter mAdapter;
    private WrapAdapter<RecyclerView.Adapter> mWrapAdapter;
    private AddGameHeaderView mAddGameHeaderView;
    private AddGameActivityModel model;
    AppDataSource mRepository;

    /**
     * The constructor only registers this presenter with the view. All other setup waits for
     * start.
     */
    public AddGameActivityPresenter(AddGameActivityContract.IAddGameActivityView iView) {
        this.iView = iView;
        this.iView.setPresenter(this);
    }

    @Override
    public void start() {
        model = new AddGameActivityModel();
        mRepository = new AppRepository(iView.getCurrentContext());
        gameInfos = new ArrayList<>();
        mAddGameHeaderView = new AddGameHeaderView(iView.getCurrentContext());

        mAdapter = new AddGameAdapter(iView.getCurrentContext());
        // Every item click only shows the add_va_no_tips string as a toast.
        mAdapter.setOnItemClick(new BaseAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                ToastUtil.showToast(BaseApplication.getInstance(),iView.getCurrentContext().getResources().getString(R.string.add_va_no_tips));
            }
        });
        // The wrapper adds header support around the adapter and is the one set on the
        // RecyclerView, so refreshes must go through it as well (see updateView).
        mWrapAdapter = new WrapAdapter<>(mAdapter);
        mWrapAdapter.adjustSpanSize(iView.getRecyclerView());
        iView.getRecyclerView().setAdapter(mWrapAdapter);
        mWrapAdapter.addHeaderView(mAddGameHeaderView);
        load();
    }


    /**
     * Does nothing, so no request or subscription is cancelled here.
     */
    @Override
    public void destory() {

    }

    @Override
    public void load() {
        // Without a network the error view is shown and no request is made.
        if (!NetworkUtils.isNetworkAvailable(iView.getCurrentContext()))
            iView.showErr();
        else {
            iView.showLoading();
            // The model keeps the helper from its first call, so gameListListener, a fixed field,
            // is the listener that receives every reply.
            model.loadData(gameListListener);
        }
    }

    private IUIDataListener gameListListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object obj) {
            // This unchecked cast depends on the model's parser producing exactly this type.
            ResultWrapper<GameListResponeInfo> data = (ResultWrapper<GameListResponeInfo>) obj;


            // A null reply, a code other than 1 or a missing data body are all treated as errors;
            // only code 1 with data continues.
            if (data == null || data.code != 1 || data.data == null)
                iView.showErr();
            else {
                List<GameInfo> webGameInfos = data.data.rdata;
                // A null or empty list shows the empty view and leaves the previous gameInfos
                // untouched.
                if (webGameInfos == null || webGameInfos.isEmpty()) {
                    iView.showEmpty();
                } else {
                    // Clearing before addAll keeps gameInfos equal to the newest reply, so a
                    // reload does not duplicate games.
                    gameInfos.clear();
                    gameInfos.addAll(webGameInfos);

                    // Only a done callback is attached, so nothing here reacts if the
                    // installed-app lookup fails.
                    mRepository.getInstalledApps(iView.getCurrentContext())
                            .done(new DoneCallback() {
                                @Override
                                public void onDone(Object result) {

                                    // The raw result list from the repository and gameInfos are
                                    // given to the matcher, which reports the matched apps to this
                                    // observer.
                                    GameMatchManager.gameMatchLocalRecentGameMethod(new Observer<List<AppInfo>>() {

                                        private Disposable d;

                                        @Override
                                        public void onSubscribe(@NonNull Disposable d) {
                                            this.d = d;
                                        }

                                        @Override
                                        public void onNext(@NonNull List<AppInfo> appDatas) {
                                            // Only the first list of matches is used; the
                                            // subscription is then disposed, so later emissions
                                            // are not received.
                                            if (d != null)
                                                d.dispose();

                                            updateView(appDatas);
                                        }


                                        @Override
                                        public void onError(@NonNull Throwable e) {
                                            // Errors from matching show the error view.
                                            if (d != null)
                                                d.dispose();
                                            iView.showErr();
                                        }

                                        @Override
                                        public void onComplete() {
                                            // Completing without any onNext leaves the view as it
                                            // was, with neither success nor empty shown.
                                            if (d != null)
                                                d.dispose();

                                        }
                                    }, gameInfos, (List) result);
                                }
                            });
                }
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // Request failures reported by Volley show the same error view as a bad reply.
            iView.showErr();
        }
    };

    /**
     * The header is updated first, then the inner adapter is refreshed from gameInfos, then the
     * wrapper, and finally the view switches to its success state.
     */
    final void updateView(List<AppInfo> appDatas) {
        mAddGameHeaderView.updateRecentlyGameAdapter(appDatas);
        mAdapter.notifyDataSetChanged(gameInfos);
        mWrapAdapter.notifyDataSetChanged();
        iView.showSuccess();
    }
}
