package com.dallaren.game.fengwoscript.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwoscript.ui.help.ScriptTopRaqViewHelp;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.ui.BaseView;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** Receives the user's card: the server hands out an activation code, shown here. */
public class ReceiveCardView extends BaseView implements View.OnClickListener {
    private TextView mCodeTv;
    private View mReceiveBtn;

    public ReceiveCardView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.float_receive_card, this);
        mCodeTv = (TextView) findViewById(R.id.card_code_tv);
        mReceiveBtn = findViewById(R.id.card_receive_btn);
        new ScriptTopRaqViewHelp(findViewById(R.id.script_top_view)).setData(getContext().getString(R.string.receive_card), "", null);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mReceiveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mReceiveBtn.setEnabled(false);
        new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                ResultWrapper<String> r = (ResultWrapper<String>) o;
                if (r.code == 1) {
                    mCodeTv.setText(r.data);
                } else {
                    mReceiveBtn.setEnabled(true);
                    ToastUtil.showToast(getContext(), r.msg);
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                mReceiveBtn.setEnabled(true);
                ToastUtil.showToast(getContext(), "网络异常");
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<String>>() {
                });
            }
        }).sendGetRequest(this, HttpConstants.API_CARDEXCHANGE + "UserID=" + LoginManager.getInstance().getUid(),
                MyValues.getInstance().TIME_OUT);
    }
}
