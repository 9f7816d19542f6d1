package com.dallaren.game.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.view.ActionBarFactory;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a text and sends it (a post to a topic, a feedback): extras "title", "url" and "params" (the
 * fixed fields); the text goes as Content with the user's UserID / UserName.
 */
public class SendTextActivity extends BaseLocalActionbarActivity implements IUIDataListener, IAnalysisJson {
    private EditText mText;
    private Button mSend;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mText = new EditText(this);
        mText.setMinLines(5);
        mText.setHint(R.string.send_text_hint);
        root.addView(mText);
        mSend = new Button(this);
        mSend.setText(R.string.send_text_send);
        root.addView(mSend);
        setContentView(root);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getIntent().getStringExtra("title"), null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initListener() {
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mText.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtil.showToast(SendTextActivity.this, getString(R.string.send_text_empty));
                    return;
                }
                try {
                    Map<String, String> params = new BaseRequestInfo().getParams();
                    params.putAll((HashMap<String, String>) getIntent().getSerializableExtra("params"));
                    params.put("Content", text);
                    params.put("UserID", String.valueOf(LoginManager.getInstance().getUid()));
                    params.put("UserName", String.valueOf(LoginManager.getInstance().getUserName()));
                    mSend.setEnabled(false);
                    new ActivityHttpHelper(SendTextActivity.this, SendTextActivity.this).sendPostRequest(SendTextActivity.this,
                            getIntent().getStringExtra("url"), params, MyValues.getInstance().TIME_OUT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json);
    }

    @Override
    public void uiDataSuccess(Object o) {
        ResultWrapper<?> r = (ResultWrapper<?>) o;
        mSend.setEnabled(true);
        if (r.getCode() == 1) {
            ToastUtil.showToast(this, getString(R.string.send_text_done));
            finish();
        } else {
            ToastUtil.showToast(this, r.getMsg());
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        mSend.setEnabled(true);
        ToastUtil.showToast(this, getString(R.string.network_timeout));
    }
}
