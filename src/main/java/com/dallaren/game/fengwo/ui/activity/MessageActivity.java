package com.dallaren.game.fengwo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;

import com.android.volley.VolleyError;
import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.TextRowsAdapter;
import com.dallaren.game.fengwo.model.MessageCommentModel;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.model.MyMsgBoxResultInfo;
import com.dallaren.game.model.PageInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.view.ActionBarFactory;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import java.util.ArrayList;
import java.util.List;

/** The user's messages and notices (api/GetMsgBoxV4), a page more when scrolled to the end. */
public class MessageActivity extends BaseLocalActionbarActivity implements IUIDataListener {
    private final MessageCommentModel mModel = new MessageCommentModel();
    private final List<MyMsgBoxResultInfo.Msg> mMsgs = new ArrayList<>();
    private LoadRecyclerView mList;
    private TextRowsAdapter<MyMsgBoxResultInfo.Msg> mAdapter;
    private HttpHelper mHttpHelper;
    private PageInfo mPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        mHttpHelper.firstdata();
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "消息公告", null);
    }

    @Override
    public void initView() {
        mList = (LoadRecyclerView) findViewById(R.id.message_list);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TextRowsAdapter<MyMsgBoxResultInfo.Msg>(this) {
            @Override
            protected CharSequence text(MyMsgBoxResultInfo.Msg m) {
                return Html.fromHtml("<b>" + m.Title + "</b><br/>" + m.Content + "<br/><small>" + m.CreateTime + "</small>");
            }
        };
        mList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(this, mList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mModel.loadData(page, MessageActivity.this);
            }
        });
    }

    @Override
    public void initListener() {
        mList.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                if (mPage != null && mPage.IsLastPage != 1) mModel.loadData(mPage.CurrentPage + 1, MessageActivity.this);
            }
        }, 2);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object o) {
        ResultWrapper<MyMsgBoxResultInfo> w = (ResultWrapper<MyMsgBoxResultInfo>) o;
        if (w.getCode() != 1 || w.getData() == null || w.getData().Rdata == null) {
            uiDataError(null);
            return;
        }
        mPage = w.getData().Pages;
        if (mPage == null || mPage.CurrentPage <= 1) mMsgs.clear();
        mMsgs.addAll(w.getData().Rdata);
        mAdapter.notifyDataSetChanged(mMsgs);
        if (mMsgs.isEmpty()) mHttpHelper.onLoadEmpty();
        else mHttpHelper.onLoadSuccess();
    }

    @Override
    public void uiDataError(VolleyError error) {
        if (mMsgs.isEmpty()) mHttpHelper.onLoadFailed();
    }
}
