package com.dallaren.game.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.model.SearchModel;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.model.HotWorldResultInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.SearchResultTotalInfo;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.view.ActionBarFactory;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Search (SearchModel): the hot words until a search, then the matching topics, paged; a topic opens its
 * post list. A tapped hot word is searched.
 */
public class SearchActivity extends BaseLocalActionbarActivity implements IUIDataListener {
    private final SearchModel mModel = new SearchModel();
    private final List<TopicInfo> mTopics = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private EditText mKey;
    private Button mGo;
    private ListView mList;
    private TextView mTip;
    private ArrayAdapter<String> mAdapter;
    private boolean mShowsHotWords = true, mLastPage = true, mLoading;
    private int mPage;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        mKey = new EditText(this);
        mKey.setSingleLine();
        mKey.setHint(PreparaLoadManager.getInstance().getSearchHint());
        bar.addView(mKey, new LinearLayout.LayoutParams(0, -2, 1));
        mGo = new Button(this);
        mGo.setText(R.string.search_go);
        bar.addView(mGo);
        root.addView(bar);
        mTip = new TextView(this);
        root.addView(mTip);
        mList = new ListView(this);
        root.addView(mList);
        setContentView(root);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.search_title), null);
    }

    @Override
    public void initView() {
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        mList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mTip.setText(R.string.search_hot);
        mModel.loadDataHotKey(new IUIDataListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void uiDataSuccess(Object o) {
                HotWorldResultInfo hot = ((ResultWrapper<HotWorldResultInfo>) o).getData();
                if (mShowsHotWords && hot != null && hot.Rdata != null) {
                    mRows.addAll(hot.Rdata);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
            }
        });
    }

    @Override
    public void initListener() {
        mGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(1);
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mShowsHotWords) {
                    mKey.setText(mRows.get(position));
                    search(1);
                } else {
                    IntentUtil.toSearchForTopicResultActivity(SearchActivity.this, mTopics.get(position).getTopicID(), 1);
                }
            }
        });
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (!mShowsHotWords && !mLastPage && !mLoading && total > 0 && first + visible >= total) search(mPage + 1);
            }
        });
    }

    private void search(int page) {
        mLoading = true;
        mModel.loadData(page, this, mKey.getText().toString().trim());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object o) {
        mLoading = false;
        SearchResultTotalInfo r = ((ResultWrapper<SearchResultTotalInfo>) o).getData();
        if (r == null || r.Rdata == null) return;
        mPage = r.Pages.getCurrentPage();
        mLastPage = r.Pages.getIsLastPage() == 1;
        if (mPage == 1) {
            mShowsHotWords = false;
            mTopics.clear();
            mRows.clear();
        }
        mTopics.addAll(r.Rdata);
        for (TopicInfo t : r.Rdata) mRows.add(t.getTopicName());
        mTip.setText(mTopics.isEmpty() ? getString(R.string.search_none) : getString(R.string.search_result, r.Pages.getDataCount()));
        mAdapter.notifyDataSetChanged();
        mModel.shuJuMaiDian(r.Pages.getDataCount());
    }

    @Override
    public void uiDataError(VolleyError error) {
        mLoading = false;
        mTip.setText(R.string.network_timeout);
    }
}
