/*
 * Dialog that lets a logged-in user claim a red packet. Tapping the button starts the button's
 * frame animation and POSTs the user's id and name when logged in; otherwise it opens the login
 * screen and closes. The response is parsed into a ResultWrapper<RedbagInfo>. Code -2 opens
 * BindRedbagDialog, any other code except 1 shows a toast of the server message, and code 1 with
 * data opens RedBagSuccessDialog; each of these paths closes this dialog. A network error shows a
 * toast and closes. The callbacks stop the animation before branching.
 */
package com.dallaren.game.fengwo.pxkj.ui.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.bean.RedbagInfo;
import com.dallaren.game.fengwo.pxkj.bean.request.RedRequestInfo;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.js.BaseJsCallAndroid;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

public class RedBagDialog extends CommonDialog implements View.OnClickListener {

    private static RedBagDialog mDialog;
    private Context mContext;
    private ImageView mClsoe;
    private ImageView mBtn;
    private ActivityHttpHelper mReceiveRedHttp;
    private AnimationDrawable rocketAnimation;

    /**
     * Builds the HTTP helper whose parser and callbacks handle the claim response. Only the
     * context-only constructor calls this.
     */
    private void inithttp() {
        mReceiveRedHttp = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object obj) {
                rocketAnimation.stop();
                ResultWrapper<RedbagInfo> resultWrapper = (ResultWrapper<RedbagInfo>) obj;

                // -2 is checked first because it would otherwise match the code != 1 branch.
                if (resultWrapper != null && resultWrapper.getCode() == -2) {
                    //跳绑定收款账号
                    RedbagInfo info = resultWrapper.getData();
                    BindRedbagDialog dialog = new BindRedbagDialog(getContext(), info.Money, info.BindUrl);
                    dialog.show();
                    dismiss();
                } else if (resultWrapper != null && resultWrapper.getCode() != 1) {
                    ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                    dismiss();
                } else if (resultWrapper != null && resultWrapper.getData() != null) {
                    RedbagInfo info = resultWrapper.getData();
                    RedBagSuccessDialog dialog = new RedBagSuccessDialog(getContext(), info.Money, info.MallUrl, info.ShareUrl);
                    dialog.show();
                    dismiss();
                }
            }

            @Override
            public void uiDataError(VolleyError volleyError) {
                ToastUtil.showToast(BaseApplication.getInstance(), "领取失败");
                rocketAnimation.stop();
                dismiss();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String s) {
                // Parses the raw response into ResultWrapper<RedbagInfo> through the TypeToken;
                // the result reaches uiDataSuccess as obj.
                return HttpUtil.<ResultWrapper<RedbagInfo>>dataSwitch(s, new TypeToken<ResultWrapper<RedbagInfo>>() {
                });
            }
        });
    }

    public RedBagDialog(Context context) {
        super(context);
        mContext = context;
        inithttp();

    }

    public RedBagDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * show
     *
     * @param context
     */
    public static void showDialog(Context context) {
        if (mDialog == null) {
            mDialog = new RedBagDialog(context);
            mDialog.show();
        }
    }

    /**
     * dismiss
     */
    public static void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Clearing the static reference lets showDialog create a new dialog after this one closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mDialog = null;
    }

    private String addBaseRequest(String url) {

        return new BaseJsCallAndroid().getAppSigner(url, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iamge: {
                dismiss();
                break;
            }
            case R.id.get_redbag_btn: {
                if (LoginManager.getInstance().isLogin()) {
                    // The animation starts before the request; the success and error callbacks
                    // stop it.
                    rocketAnimation.start();
                    reciveredbag();
                } else {
                    // Users who are not logged in are sent to login, and this dialog closes
                    // without a request.
                    IntentUtil.hookToLoginChangeActivity(mContext);
                    dismiss();
                }

            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_radbag);
        mClsoe = (ImageView) findViewById(R.id.close_iamge);
        mBtn = (ImageView) findViewById(R.id.get_redbag_btn);
        // The button's background must be an AnimationDrawable, or this cast throws.
        rocketAnimation = (AnimationDrawable) mBtn.getBackground();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mClsoe.setOnClickListener(this);
        mBtn.setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void initDataBeforView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is centred, and its size is left as it is.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparency));
        getWindow().setAttributes(lp);
    }

    //领取
    private void reciveredbag() {
        try {
            RedRequestInfo info = new RedRequestInfo();
            // The request body holds the logged-in user's id and name from LoginManager.
            info.UserID = LoginManager.getInstance().getUid();
            info.UserName = LoginManager.getInstance().getUserName();

            String url = "https://act.redbag.example/api/ReceviceRP?";
            // Any exception while building or sending is only printed.
            mReceiveRedHttp.sendPostRequest(BaseApplication.getInstance(), url, info.getParams(), MyValues.getInstance().TIME_OUT4);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
