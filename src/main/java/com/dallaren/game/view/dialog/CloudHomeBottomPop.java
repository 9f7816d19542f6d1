package com.dallaren.game.view.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.request.YGJUpdateLoginInfo;
import com.dallaren.game.fengwo.bean.respone.UserGameInfoBean;
import com.dallaren.game.fengwo.bean.respone.YGJOrderDetailInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.model.CloudHookAccountSetupModel;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.http.HttpUtil;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/** The bottom sheet where an order's game account is set (api/YGJUpdateLoginInfo); the order page then reloads the order. */
public class CloudHomeBottomPop extends CommonDialog {
    private static final String[] TYPES = {"官方账号", "QQ", "微信"};
    private static CloudHomeBottomPop pop;
    private final long orderId, gameId;
    private final YGJOrderDetailInfo detail;
    private EditText name, pwd;
    private RadioGroup types;
    private TextView commit;
    private final CloudHookAccountSetupModel model = new CloudHookAccountSetupModel();

    private CloudHomeBottomPop(Context context, long orderId, long gameId, YGJOrderDetailInfo detail) {
        super(context, R.style.NoTitleDialog);
        this.orderId = orderId;
        this.gameId = gameId;
        this.detail = detail;
    }

    public static void show(Context context, long orderId, long gameId, YGJOrderDetailInfo detail, int curIndex) {
        if (pop != null) pop.dismiss();
        pop = new CloudHomeBottomPop(context, orderId, gameId, detail);
        pop.show();
    }

    @Override
    public void initView() {
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        int p = (int) (12 * c.getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        TextView title = new TextView(c);
        title.setText("游戏账号设置 " + (detail.OrderInfo == null ? "" : detail.OrderInfo.GameName));
        root.addView(title);
        types = new RadioGroup(c);
        types.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < TYPES.length; i++) {
            RadioButton rb = new RadioButton(c);
            rb.setId(i + 1);
            rb.setText(TYPES[i]);
            types.addView(rb);
        }
        types.check(1);
        root.addView(types);
        name = new EditText(c);
        name.setHint("游戏账号");
        pwd = new EditText(c);
        pwd.setHint("游戏密码");
        pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(name);
        root.addView(pwd);
        commit = new TextView(c);
        commit.setText("保存");
        commit.setGravity(Gravity.CENTER);
        commit.setPadding(p, p, p, p);
        root.addView(commit);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initData() {
        UserGameInfoBean info = detail.OrderInfo == null ? null : detail.OrderInfo.UserGameInfo;
        if (info != null && info.LoginName != null) {
            name.setText(info.LoginName);
            for (int i = 0; i < TYPES.length; i++) if (TYPES[i].equals(info.LoginTypeName)) types.check(i + 1);
        }
    }

    @Override
    public void initListener() {
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(pwd.getText())) {
            ToastUtil.showToast(getContext(), "请填写游戏账号和密码");
            return;
        }
        YGJUpdateLoginInfo info = new YGJUpdateLoginInfo();
        info.UserID = LoginManager.getInstance().getUid();
        info.LoginChannel = "官方";
        info.LoginType = TYPES[types.getCheckedRadioButtonId() - 1];
        info.LoginName = name.getText().toString();
        info.LoginPwd = pwd.getText().toString();
        info.ScriptID = detail.ScriptInfo.ScriptID;
        info.OnlyID = detail.ScriptInfo.OnlyID;
        info.GameID = gameId;
        info.OrderID = orderId;
        String setting = detail.OrderInfo == null ? null : detail.OrderInfo.ScriptSettingInfo;
        info.ScriptSettingInfo = setting == null ? "" : setting;
        model.commitUserInfo(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                ResultWrapper w = (ResultWrapper) o;
                if (w != null && w.getCode() == 1) {
                    ToastUtil.showToast(BaseApplication.getInstance(), "账号已保存");
                    dismiss();
                    EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
                } else if (w != null) {
                    ToastUtil.showToast(BaseApplication.getInstance(), w.getMsg());
                }
            }

            @Override
            public void uiDataError(VolleyError e) {
                ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.network_timeout));
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json);
            }
        }, info);
    }
}
