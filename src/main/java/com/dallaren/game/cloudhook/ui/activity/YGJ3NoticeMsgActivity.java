/*
 * Shows the cloud-hook notice list. initView builds a RecyclerView whose adapter is a WrapAdapter
 * around the notice adapter, and creates the presenter. initData wires an HttpHelper whose retry
 * click and page callback both call the presenter's loadData, then starts the first load. The
 * presenter reports back through the IYGJ3NoticeMsgView callbacks, which this activity forwards to
 * HttpHelper for load-state display or applies to the list, empty view and load-more footer.
 * Because initData uses the presenter, initView must run before it.
 */
package com.dallaren.game.cloudhook.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.cloudhook.adapter.YGJ3NoticeMsgAdapter;
import com.dallaren.game.cloudhook.inf.IYGJ3NoticeMsgView;
import com.dallaren.game.cloudhook.presenter.YGJ3NoticeMsgPresenter;
import com.dallaren.game.fengwo.adapter.WrapAdapter;
import com.dallaren.game.fengwo.bean.YGJ3NoticeInfo;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;

import java.util.List;

/**
 * 云挂机-公告消息
 */
public class YGJ3NoticeMsgActivity extends BaseLocalActionbarActivity implements IYGJ3NoticeMsgView, View.OnClickListener {

    /**
     * Guards loadNextPageDataView so the load-more footer is added to the wrapper at most once.
     */
    boolean isShowMore = false;
    /**
     * Text view inside the load-more footer; it stays null until the footer has been inflated.
     */
    private TextView mLoadMoreText;

    private HttpHelper mHttpHelper;
    private RecyclerView mRecyclerView;
    private WrapAdapter<YGJ3NoticeMsgAdapter> wrapAdapter;
    private YGJ3NoticeMsgAdapter mAdapter;

    private View mEmptyView;

    private YGJ3NoticeMsgPresenter mPresenter;

    private View backBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        setContentView(R.layout.activity_ygj3_notice_msg);
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
        backBtn = findViewById(R.id.btn_back);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mEmptyView = findViewById(R.id.emptyView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new YGJ3NoticeMsgAdapter(this);
        wrapAdapter = new WrapAdapter<>(mAdapter);
        // The wrapper, not the inner adapter, is attached, so footer views added to it later show
        // below the notice rows.
        mRecyclerView.setAdapter(wrapAdapter);
        mPresenter = new YGJ3NoticeMsgPresenter(this, this);
    }

    @Override
    public void initData() {
        // The retry click on the load-state view and the page callback both call the presenter's
        // loadData, so a retry and a normal load take the same path; the page argument is not used
        // here.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(BaseApplication.getInstance(), mRecyclerView, null, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.loadData();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mPresenter.loadData();
            }
        });
        mHttpHelper.firstdata();
    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    /**
     * Completion is reported to HttpHelper the same way as success.
     */
    @Override
    public void onLoadComplete() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void loadNextPageDataView() {
        // The first call inflates the footer and attaches it; later calls do nothing, so repeated
        // next-page signals don't stack several footers.
        if (!isShowMore) {
            //加载更多
            View footView = LayoutInflater.from(YGJ3NoticeMsgActivity.this).inflate(R.layout.ygj3_load_next_page, mRecyclerView, false);
            mLoadMoreText = (TextView) footView.findViewById(R.id.loadMoreText);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the footer requests more data through the same presenter call used
                    // for the first load.
                    mPresenter.loadData();
                }
            });
            wrapAdapter.addFooterView(footView);
            isShowMore = true;
        }
    }

    @Override
    public void setNoticeAdapter(List<YGJ3NoticeInfo> noticeInfos) {
        // Rows are handed to the inner adapter, but the wrapper is notified because it is the
        // adapter the RecyclerView observes.
        mAdapter.addData(noticeInfos);
        wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoDataView(int visible) {
        mEmptyView.setVisibility(visible);
    }

    @Override
    public void setLoadViewText() {
        // The footer may not exist if loadNextPageDataView was never called, so the text change is
        // skipped in that case.
        if (mLoadMoreText != null) {
            mLoadMoreText.setText("无更多数据");
        }
    }
}
