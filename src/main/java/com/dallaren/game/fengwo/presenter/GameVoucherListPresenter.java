/*
 * Loads the paged voucher list into a recycler view and handles claims and download notices for
 * the voucher batch that comes with the list. load and refreshLoad fetch pages through
 * GameVoucherListModel. listener then appends to or resets voucherListInfos, keeps the page info
 * and batch, posts whether the list is empty and finishes the load state. Claims arrive as
 * ReceiveGameVoucherEvent over EventBus rather than as direct calls. Download events are handled
 * as in the detail presenter, but only for events not flagged as coming from the detail screen, so
 * register must be called for either of these to work.
 */
package com.dallaren.game.fengwo.presenter;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.GameVoucherReceiveInfo;
import com.dallaren.game.fengwo.bean.VoucherListBatchInfo;
import com.dallaren.game.fengwo.bean.VoucherListInfo;
import com.dallaren.game.fengwo.bean.request.GameVoucherRequestInfo;
import com.dallaren.game.fengwo.event.GameVoucherEvent;
import com.dallaren.game.fengwo.model.GameVoucherDownloadedModel;
import com.dallaren.game.fengwo.model.GameVoucherListModel;
import com.dallaren.game.fengwo.model.GameVoucherReceiveModel;
import com.dallaren.game.fengwo.ui.view.dialog.GameVoucherReceiveDialog;
import com.dallaren.game.fengwo.ui.view.gamevoucher.GameVoucherListView;
import com.dallaren.game.fengwo.ui.widget.MyToast;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.PageInfo;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.model.ResultForPageWrapperInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.Util;
import com.dallaren.game.wight.base.model.inf.IHttpPageModel;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameVoucherListPresenter implements IHttpPresenter {

    private IHttpPageModel httpModel;

    private IRecyclerLoadView iRecyclerLoadView;

    /**
     * Page info of the last loaded page; while it is null, getPage asks for page 1.
     */
    private PageInfo pageInfo;

    /**
     * Vouchers collected across pages; a new list replaces it when page 1 arrives, and it stays
     * null until the first page is parsed.
     */
    private List<VoucherListInfo> voucherListInfos;

    /**
     * Replaced on every page response; claims, download notices and item clicks all use this
     * single batch for the whole list.
     */
    private VoucherListBatchInfo batchInfo;

    private boolean isReceiverClickable = true;

    private boolean canRequestNotify = true;

    public GameVoucherListPresenter(IRecyclerLoadView iRecyclerLoadView) {
        this.iRecyclerLoadView = iRecyclerLoadView;
        httpModel = new GameVoucherListModel();
    }

    /**
     * 注册
     */
    public void register() {
        // Flags the list screen as active in shared preferences and subscribes to EventBus;
        // unRegister reverses both steps.
        SharepreferenceUtils.setSharePreferencesToBoolean("gameVoucherListActivityExist", true);
        EventBus.getDefault().register(this);
    }

    /**
     * 解除注册
     */
    public void unRegister() {
        SharepreferenceUtils.setSharePreferencesToBoolean("gameVoucherListActivityExist", false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下载游戏成功事件，发送接口标识已下载游戏
     */
    public void onEventMainThread(final GameVoucherEvent.GameDownloadedEvent downloadedEvent) {
        // Download events are ignored until a page has supplied the batch.
        if (batchInfo == null) {
            return;
        }
        if (downloadedEvent.isDownloaded == 1) {
            batchInfo.Downloaded = true;
        } else if (!downloadedEvent.isDetailActivity) {
            if (batchInfo.Downloaded) {
                return;
            } else if (!canRequestNotify) {
                return;
            }
            GameVoucherDownloadedModel downloadedModel = new GameVoucherDownloadedModel();
            GameVoucherRequestInfo requestInfo = new GameVoucherRequestInfo();
            requestInfo.UserID = LoginManager.getInstance().getUid();
            requestInfo.UserName = LoginManager.getInstance().getUserName();
            requestInfo.GameId = downloadedEvent.GameId;
            requestInfo.BatchId = "" + batchInfo.BatchID;
            try {
                // The device id is URL-encoded as UTF-8; the IOException catch covers URLEncoder's
                // UnsupportedEncodingException.
                requestInfo.DeviceCode = URLEncoder.encode(Util.getUUID(), "UTF-8");
                downloadedModel.loadData(downloadedListener, requestInfo);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Blocks further notices until a downloadedListener callback resets the flag.
                canRequestNotify = false;
            }

        }
    }

    /**
     * Code 1 marks the batch downloaded and reposts GameDownloadedEvent(1); other codes show the
     * server message; either callback re-enables notices.
     */
    private IUIDataListener downloadedListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            try {
                ResultWrapper wrapper = (ResultWrapper) o;
                if (wrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                    return;
                }
                batchInfo.Downloaded = true;
                //通知代金券列表也设置成点击领取
                EventBus.getDefault().post(new GameVoucherEvent.GameDownloadedEvent(1));
                CLog.e(getClass().getName(), "下载游戏完成后通知接口成功");
            } catch (Exception e) {
                CLog.e(getClass().getName(), e.getMessage());
            } finally {
                canRequestNotify = true;
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {
            canRequestNotify=true;
            volleyError.printStackTrace();
        }
    };

    /**
     * 领取游戏代金券
     */
    public void onEventMainThread(GameVoucherEvent.ReceiveGameVoucherEvent event) {
        //收集数据
        CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "-1", "-1", "1057");
        // Taps made while a claim is pending are dropped; every refusal path below, and both
        // receiveListener callbacks, set the flag back.
        if (!isReceiverClickable) {
            return;
        }
        isReceiverClickable = false;
        LoginManager.getInstance().isLoginV70();
        // the logged-in branch is taken only when the user is logged in
        boolean isLogin = LoginManager.getInstance().isLogin();
        // Checks run in order: login, then isVip() == 1, then the batch's Downloaded flag, then
        // its Received flag.
        if (isLogin) {
            if (LoginManager.getInstance().isVip() == 1) {
                if (!batchInfo.Downloaded) {
                    // Dialogs use the list view's context, so the view given to the constructor
                    // has to be a GameVoucherListView or this cast fails.
                    GameVoucherReceiveDialog.showDialog(((GameVoucherListView) iRecyclerLoadView).getContext(), GameVoucherReceiveDialog.RECEIVE_FAILED_NOT_DOWNLOAD, null);
                    isReceiverClickable = true;
                } else if (batchInfo.Received) {
                    //已领取
                    GameVoucherReceiveDialog.showDialog(((GameVoucherListView) iRecyclerLoadView).getContext(), GameVoucherReceiveDialog.RECEIVE_ALREADY_RECEIVED, null);
                    isReceiverClickable = true;
                } else {
                    // A fresh receive model is used for each claim; clicks stay disabled until
                    // receiveListener answers.
                    GameVoucherReceiveModel receiveModel = new GameVoucherReceiveModel();
                    GameVoucherRequestInfo requestInfo = new GameVoucherRequestInfo();
                    requestInfo.UserID = LoginManager.getInstance().getUid();
                    requestInfo.UserName = LoginManager.getInstance().getUserName();
                    requestInfo.BatchId = "" + batchInfo.BatchID;
                    receiveModel.loadData(receiveListener, requestInfo);
                }
            } else {
                //不是VIP提示购买VIP
                GameVoucherReceiveDialog.showDialog(((GameVoucherListView) iRecyclerLoadView).getContext(), GameVoucherReceiveDialog.RECEIVE_FAILED_NOT_VIP, null);
                isReceiverClickable = true;
            }
        } else {
            IntentUtil.toLoginChangeActivity(((GameVoucherListView) iRecyclerLoadView).getContext());
            isReceiverClickable = true;
        }
    }

    /**
     * Handles the claim response; it does not call back into the view, it only shows dialogs.
     */
    private IUIDataListener receiveListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            try {
                ResultWrapper<GameVoucherReceiveInfo> wrapper = (ResultWrapper<GameVoucherReceiveInfo>) o;
                // Any code other than 1 is a failed claim and shows the voucher-finished dialog
                // with the server message.
                if (wrapper.getCode() != 1) {//没有领取成功

                    GameVoucherReceiveDialog.showDialog(((GameVoucherListView) iRecyclerLoadView).getContext(), GameVoucherReceiveDialog.RECEIVE_FAILED_VOUCHER_FINISH, wrapper.getMsg());
                    return;
                }
                CLog.e(getClass().getName(), "领取代金券成功");
                // Marking the batch received makes the next tap show the already-received dialog
                // without sending a request.
                batchInfo.Received = true;
                //领取成功
                GameVoucherReceiveDialog.showDialog(((GameVoucherListView) iRecyclerLoadView).getContext(), GameVoucherReceiveDialog.RECEIVE_SUCCESS, wrapper.getData().VoucherCode);
            } catch (Exception e) {
                CLog.e(getClass().getName(), e.getMessage());
            } finally {
                isReceiverClickable = true;

            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {
            volleyError.printStackTrace();
            isReceiverClickable = true;
        }
    };

    @Override
    public void load() {
        // getPage returns 0 after the last page, so load then does nothing; otherwise it requests
        // the next page.
        int page = getPage(pageInfo);
        if (page != 0) {
            httpModel.loadData(page, listener);
        }
    }

    /**
     * Opens the detail screen for the tapped voucher, passing the shared batch and the string
     * "GameVoucher".
     */
    public void onItemClick(int pos) {
        IntentUtil.toGameVoucherDetailActivity(((GameVoucherListView) iRecyclerLoadView).getContext(), voucherListInfos.get(pos), batchInfo,
                "GameVoucher");
    }


    @Override
    public void refreshLoad() {
        // Always requests page 1; when the response reports current page 1, listener replaces the
        // collected list instead of appending.
        httpModel.loadData(1, listener);
    }

    /**
     * Works out the next page from the last page info: null gives 1, getIsLastPage() == 1 gives 0,
     * and otherwise current page plus one, so current page 3 gives 4.
     */
    public int getPage(PageInfo pageBean) {
        if (pageBean != null) {
            if (pageBean.getIsLastPage() == 1) {
                return 0;
            }
        }
        int pag = 1;
        if (pageBean != null) {
            pag = pageBean.getCurrentPage() + 1;
        }
        return pag;
    }

    /**
     * Handles a page response by merging its items, updating pageInfo and batchInfo, and finishing
     * the load state.
     */
    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            ResultForPageWrapper<?> resultWrapper = null;
            List<VoucherListInfo> data = null;
            PageInfo bean = null;
            IAdapterHelp<VoucherListInfo> adapterHelper = null;
            try {
                resultWrapper = (ResultForPageWrapper<?>) o;
                ResultForPageWrapperInfo<VoucherListInfo> rDataInfo =
                        (ResultForPageWrapperInfo<VoucherListInfo>) resultWrapper.getData();

                // The batch id is saved in shared preferences under a key that ends with the user
                // id, before the item data is read.
                batchInfo = rDataInfo.getBatchInfo();
                SharepreferenceUtils.setSharedPreferencesToString("gameVoucherBatchId" +
                        LoginManager.getInstance().getUid(), batchInfo.BatchID + "");

                // The page items arrive as an array and are wrapped in a fixed-size list that is
                // only read by addAll.
                data = Arrays.asList((VoucherListInfo[]) resultWrapper.getData().getRdata());
                bean = rDataInfo.getPages();


                adapterHelper = iRecyclerLoadView.getAdapter();
                // A code other than 1 only shows a toast; the data is still merged below.
                if (resultWrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                }
                // Page 1 starts a new list; any later page is appended to the existing one.
                if (rDataInfo.getPages().getCurrentPage() == 1) {
                    voucherListInfos = new ArrayList<>();
                }
                voucherListInfos.addAll(data);
                pageInfo = bean;
                adapterHelper.notifyDataSetChanged(voucherListInfos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even after a parse failure, so subscribers still learn whether the list is
                // empty; a null list counts as empty.
                if (voucherListInfos == null || voucherListInfos.size() == 0) {
                    EventBus.getDefault().post(new GameVoucherEvent.GameVoucherListIsEmptyEvent(true));
                } else {
                    EventBus.getDefault().post(new GameVoucherEvent.GameVoucherListIsEmptyEvent(false));
                }
                // lastPager stays 0 when the page info could not be read, so the helper is not
                // told that this is the last page.
                int lastPager = 0;
                if (bean != null) {
                    lastPager = bean.getIsLastPage();
                }
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(),
                        data, lastPager, adapterHelper,
                        iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {

            // On a network error, the load state is finished with no data, using the last-page
            // flag of the previously loaded page, or 0 if no page has loaded yet.
            volleyError.printStackTrace();
            IAdapterHelp<VoucherListInfo> adapterHelper = null;
            adapterHelper = iRecyclerLoadView.getAdapter();
            int lastPager = 0;
            if (pageInfo != null) {
                lastPager = pageInfo.getIsLastPage();
            }
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), null,
                    lastPager, adapterHelper,
                    iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
        }
    };
}
