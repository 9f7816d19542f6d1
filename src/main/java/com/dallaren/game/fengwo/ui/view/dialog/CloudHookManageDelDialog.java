package com.dallaren.game.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.request.CloudHookManageDelRequestInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.model.CloudHookManageDelModel;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/** Asks before deleting an order; once the server has deleted it, posts DelOrderEvent to the lists. */
public class CloudHookManageDelDialog extends CommonDialog {
    private static CloudHookManageDelDialog dialog;
    private final int mPosition, mType;
    private final String mOrderId, mGameId, mGameName;
    private TextView mConfirm;

    /** size: the rows of the list the order is in. */
    public CloudHookManageDelDialog(Context context, int position, String orderId, String gameId, String gameName, int size, int type) {
        super(context, R.style.NoTitleDialog);
        mPosition = position;
        mOrderId = orderId;
        mGameId = gameId;
        mGameName = gameName;
        mType = type;
    }

    public static void showDialog(Context context, int position, String orderId, String gameId, String gameName, int size, int type) {
        dismissDialog();
        dialog = new CloudHookManageDelDialog(context, position, orderId, gameId, gameName, size, type);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_ydl_confirm);
        mConfirm = findViewById(R.id.dyc_confirm);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.dyc_msg)).setText("确定删除" + mGameName + "的挂机订单" + mOrderId + "吗？");
    }

    @Override
    public void initListener() {
        findViewById(R.id.dyc_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirm.setEnabled(false);
                CloudHookManageDelRequestInfo info = new CloudHookManageDelRequestInfo();
                info.UserID = LoginManager.getInstance().getUid();
                info.UserName = LoginManager.getInstance().getUserName();
                info.OrderID = mOrderId;
                new CloudHookManageDelModel().requestOrderDelete(new IUIDataListener() {
                    @Override
                    public void uiDataSuccess(Object o) {
                        ResultWrapper<?> r = (ResultWrapper<?>) o;
                        if (r.getCode() == 1) {
                            dismissDialog();
                            EventBus.getDefault().post(new CloudHookEvent.DelOrderEvent(mType, mPosition, Integer.parseInt(mGameId)));
                        } else {
                            mConfirm.setEnabled(true);
                            ToastUtil.showToast(getContext(), r.getMsg());
                        }
                    }

                    @Override
                    public void uiDataError(VolleyError error) {
                        mConfirm.setEnabled(true);
                        ToastUtil.showToast(getContext(), "删除失败，请稍后重试");
                    }
                }, info);
            }
        });
    }
}
