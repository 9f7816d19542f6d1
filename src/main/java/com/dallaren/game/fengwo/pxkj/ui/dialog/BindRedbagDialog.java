/*
 * Full-screen, transparent dialog that shows a red-packet amount and a bind button. The button
 * opens the bind URL after it is passed through BaseJsCallAndroid.getAppSigner. The amount and URL
 * come from the three-argument constructor. The CommonDialog hooks set up the window size, load
 * the layout, fill in the amount and wire the close and bind clicks. A static field tracks the
 * instance created by showDialog, and dismiss clears it.
 */
package com.dallaren.game.fengwo.pxkj.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.js.BaseJsCallAndroid;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;

public class BindRedbagDialog extends CommonDialog implements View.OnClickListener {

    /**
     * Set only by showDialog. Instances built directly with the constructor are not tracked here,
     * yet their dismiss still clears it.
     */
    private static BindRedbagDialog mDialog;
    private Context mContext;
    private ImageView mClsoe;
    private TextView mMoney;
    private TextView mBind;
    private String mBindurl;
    private String result;

    public BindRedbagDialog(Context context, String results, String bindurl) {
        super(context);
        mContext = context;
        mBindurl = bindurl;
        result = results;

    }

    /**
     * This constructor leaves the amount and bind URL null.
     */
    public BindRedbagDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * show
     *
     * @param context
     */
    public static void showDialog(Context context) {
        // Does nothing while a tracked dialog exists; the dialog it creates has an empty amount
        // and URL.
        if (mDialog == null) {
            mDialog = new BindRedbagDialog(context, "", "");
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

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after the dismiss lets the next showDialog build a new dialog.
        mDialog = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_image: {
                dismiss();
                break;
            }
            case R.id.bind_text:
                AdBaseInfo item2 = new AdBaseInfo();
                item2.Command = "NL";
                item2.Title = "绑定收款账号";
                // The bind URL is signed with getAppSigner(url, 1) before AdOnClick opens it.
                item2.CommandArgs = addBaseRequest(mBindurl);
                new AdOnClick().adonClick(mContext, item2, 99);
                break;
        }
    }

    private String addBaseRequest(String url) {

        return new BaseJsCallAndroid().getAppSigner(url, 1);
    }


    @Override
    public void initView() {
        setContentView(R.layout.dialog_bindred);
        mClsoe = (ImageView) findViewById(R.id.close_image);


        mMoney = (TextView) findViewById(R.id.money_text);
        mBind = (TextView) findViewById(R.id.bind_text);

    }

    @Override
    public void initData() {

        // The amount is shown as given, after a "￥ " prefix.
        mMoney.setText("￥ " + result);
    }

    @Override
    public void initListener() {
        mClsoe.setOnClickListener(this);
        mBind.setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void initDataBeforView() {
        //以下设置宽度为全屏
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        // Width and height are set to the screen's pixel size so the window covers the display,
        // and the decor background is made transparent.
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparency));
        getWindow().setAttributes(lp);
    }

}
