package com.dallaren.game.fengwoscript.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.fengwoscript.ui.help.ScriptTopRaqViewHelp;
import com.dallaren.game.fengwoscript.ui.inf.IScriptFeedBackView;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.ui.BaseView;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/** Feedback on the current game's script, sent to the server; back on success. */
public class ScriptFeedBackView extends BaseView implements IScriptFeedBackView, View.OnClickListener {
    private EditText mContentEt;
    private View mSendBtn;

    public ScriptFeedBackView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.float_feedback, this);
        mContentEt = (EditText) findViewById(R.id.feedback_et);
        mSendBtn = findViewById(R.id.feedback_send_btn);
        new ScriptTopRaqViewHelp(findViewById(R.id.script_top_view)).setData(getContext().getString(R.string.pop_feedback), "", null);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mSendBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String content = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.feedback_empty));
            return;
        }
        Map<String, String> p = new HashMap<>();
        p.put("UserID", String.valueOf(LoginManager.getInstance().getUid()));
        p.put("TopicID", String.valueOf(CurrOpenAppManager.getInstance().getTopId()));
        GameScriptInfo s = CurrOpenAppManager.getInstance().getScriptInfo();
        p.put("OnlyID", s == null ? "" : s.OnlyId);
        p.put("Content", content);
        showLoading();
        new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                hideLoading();
                ResultWrapper r = (ResultWrapper) o;
                ToastUtil.showToast(getContext(), r.code == 1 ? getContext().getString(R.string.feedback_sent) : r.msg);
                if (r.code == 1) EventBus.getDefault().post(new Event.ScriptFuncCallBack(1));
            }

            @Override
            public void uiDataError(VolleyError error) {
                hideLoading();
                ToastUtil.showToast(getContext(), "网络异常");
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json);
            }
        }).sendPostRequest(this, HttpConstants.API_SCRIPTFEEDBACK, p, MyValues.getInstance().TIME_OUT);
    }

    @Override
    public void showLoading() {
        mSendBtn.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        mSendBtn.setEnabled(true);
    }
}
