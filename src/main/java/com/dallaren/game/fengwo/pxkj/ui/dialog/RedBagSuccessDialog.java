/*
 * Dialog shown after a successful claim. It displays the amount and three links, each opened
 * through AdOnClick with an "NL" AdBaseInfo. The mall URL and share URL are passed unchanged with
 * code 3 and the clicked view's context. The "my red packet" URL comes from LoginManager, is
 * signed with getAppSigner, and is opened with code 99 and the stored context. The window fills
 * the screen with a transparent background. A static field tracks the instance created by
 * showDialog, and dismiss clears it.
 */
package com.dallaren.game.fengwo.pxkj.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.js.BaseJsCallAndroid;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;

public class RedBagSuccessDialog extends CommonDialog implements View.OnClickListener {

    private static RedBagSuccessDialog mDialog;
    private Context mContext;
    private ImageView mClsoe;
    private TextView mMoney;
    private TextView mUseRedbag;
    private TextView mShareRedbag;
    private TextView mMyrebag;
    private String mMallurl;
    private String mShareUrl;
    private String result;

    /**
     * results is the amount text; MallUrl and ShareUrl are opened as given when their links are
     * tapped.
     */
    public RedBagSuccessDialog(Context context, String results, String MallUrl, String ShareUrl) {
        super(context);
        mContext = context;
        result = results;
        mMallurl = MallUrl;
        mShareUrl = ShareUrl;
    }

    public RedBagSuccessDialog(Context context, int theme) {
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
            // Does nothing while a tracked dialog exists; the dialog it creates has an empty
            // amount and URLs.
            mDialog = new RedBagSuccessDialog(context, "", "", "");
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
        mDialog = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_image: {
                dismiss();
                break;
            }
            case R.id.use_redbag:
                AdBaseInfo item = new AdBaseInfo();
                item.Command = "NL";
                item.Title = "蜂窝商城";
                item.CommandArgs = mMallurl;
                new AdOnClick().adonClick(v.getContext(), item, 3);
                break;
            case R.id.share_redbag:
                AdBaseInfo item1 = new AdBaseInfo();
                item1.Command = "NL";
                item1.Title = "分享";
                item1.CommandArgs = mShareUrl;
                new AdOnClick().adonClick(v.getContext(), item1, 3);
                break;
            case R.id.my_redbag_tv:
                AdBaseInfo item2 = new AdBaseInfo();
                item2.Command = "NL";
                item2.Title = "我的红包";
                // The red-packet URL is read from LoginManager at click time and signed before
                // opening.
                item2.CommandArgs = addBaseRequest(LoginManager.getInstance().getRedurl());
                new AdOnClick().adonClick(mContext, item2, 99);
                break;
        }
    }

    private String addBaseRequest(String url) {
        return new BaseJsCallAndroid().getAppSigner(url, 1);
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_radbag_seccess);
        mClsoe = (ImageView) findViewById(R.id.close_image);

        mMoney = (TextView) findViewById(R.id.money_text);
        mUseRedbag = (TextView) findViewById(R.id.use_redbag);
        mShareRedbag = (TextView) findViewById(R.id.share_redbag);
        mMyrebag = (TextView) findViewById(R.id.my_redbag_tv);
    }

    @Override
    public void initData() {
        mMoney.setText("￥ " + result);
        // Html.fromHtml renders the marked part underlined and in red; the whole TextView is the
        // click target.
        String text = "可到【我的】-<u><font color='#ff0000'>【我的红包】</font></u>查看明细";
        mMyrebag.setText(Html.fromHtml(text));

    }

    @Override
    public void initListener() {
        mClsoe.setOnClickListener(this);
        mUseRedbag.setOnClickListener(this);
        mShareRedbag.setOnClickListener(this);
        mMyrebag.setOnClickListener(this);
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
        // The window is sized to the full screen's pixel width and height.
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;

        getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparency));
        getWindow().setAttributes(lp);
    }

}
