/*
 * Shows a list of topics with a letter side bar, a search entry and an optional header of items,
 * and opens a topic's search results when a row is tapped. AssistantLibPresenter is built with
 * this activity and receives every scroll position. The interface methods let a caller fetch the
 * adapter, switch the load state, fill the header, and read or change the title bar. Loading goes
 * through an HttpHelper whose load helper swaps the root layout between loading, empty and failed
 * views. AssistantLibLoadData and both retry views all end in AssistantLibPresenter.loadData.
 * initView has to run before initData and getAdapter, because they use the views it looks up.
 */
package com.dallaren.game.fengwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.AssistantItemAdapter;
import com.dallaren.game.fengwo.bean.AssistantLibItemInfo;
import com.dallaren.game.fengwo.presenter.AssistantLibPresenter;
import com.dallaren.game.fengwo.ui.inf.IChooseLocalGamesActivity;
import com.dallaren.game.fengwo.ui.widget.AssistantLibHeadView;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.model.SearchKeyInfo;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.view.ActionBarFactory;
import com.dallaren.game.view.SideBar;

import java.util.List;

/**
 * 助手库
 */
public class AssistantLibActivity extends BaseLocalActionbarActivity implements IChooseLocalGamesActivity, View.OnClickListener {
    private TextView searchBtn, title;
    private RelativeLayout rootLayout, searchLayout;
    private LinearLayout titleLayout;
    private ListView sortListView;
    private SideBar sideBar;
    private AssistantItemAdapter adapter;
    /**
     * Built on the first updateHeadView call and reused on every later call.
     */
    private AssistantLibHeadView mAssistantLibHeadView;
    /**
     * Set in initData; the onLoad* methods forward to it, so none of them may run before initData.
     */
    private HttpHelper mHttpHelper;
    /**
     * Package-private so that AssistantLibLoadData, in the same package, can reach loadData
     * through it.
     */
    AssistantLibPresenter mPresenter;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_lib_layout);
    }

    @Override
    public void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.acg_root_layout);
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        title = (TextView) findViewById(R.id.title_layout_catalog);
        searchBtn = (TextView) findViewById(R.id.searchBtn);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        searchLayout = (RelativeLayout) findViewById(R.id.aall_search_ll);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
    }

    @Override
    public void initData() {
        searchBtn.setText(PreparaLoadManager.getInstance().getSearchHint());
        // Assigned before the HttpHelper is built, since the load callback and the retry views
        // reach the presenter through this field.
        mPresenter = new AssistantLibPresenter(this);
        // The load states and the first load, as on the matching screen.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(this, rootLayout, null, getLoadEmpty(), getLoadFailed(), null),
                new AssistantLibLoadData(this));
        mHttpHelper.firstdata();
    }

    @Override
    public void initListener() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(final String s) {

                // A result of -1 is treated as no row for that letter. Only the first character of
                // the touched letter is used, so touching "B" selects the position returned for
                // 'B'. This listener relies on getAdapter having already created the adapter.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the search layout leaves this screen for the search
                // activity.
                IntentUtil.toSearchActivity(AssistantLibActivity.this);
            }
        });
    }

    @Override
    public IAdapterHelp getAdapter() {
        // Lazily created, so the list, the scroll listener and the click listener are wired only
        // once, however often this is called.
        if (adapter == null) {
            adapter = new AssistantItemAdapter(this);
            sortListView.setAdapter(adapter);
            sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Fires on every scroll event, not only on state changes, so the presenter
                    // always has the current first visible row.
                    mPresenter.onScroll(view, firstVisibleItem);
                }
            });
            sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // List positions count header views but adapter items do not. With one header,
                    // a tap at position 3 reads item 2, and a tap on the header (position 0) gives
                    // -1 and is ignored.
                    int realPosition = position - sortListView.getHeaderViewsCount();
                    if (realPosition < 0) {
                        return;
                    }
                    TopicInfo topicInfo = (TopicInfo) adapter.getItem(realPosition);

                    UMManager.getInstance().onEvent(AssistantLibActivity.this, "发现页话题图标");

                    SearchKeyInfo info = new SearchKeyInfo();
                    // The collect event is only sent for a real topic, and the same null case then
                    // ends the click before any navigation.
                    if (topicInfo != null) {
                        CollectDataManager.getInstance().onEvent(view.getContext(), "TopicId", topicInfo.getTopicID() + "", "1012");
                    }

                    if (topicInfo == null) {
                        return;
                    }
                    // Only the topic ID from info reaches the result screen, passed along with the
                    // fixed value 2.
                    info.setTopicID(topicInfo.getTopicID());
                    info.setTopicName(topicInfo.getTopicName());
                    IntentUtil.toSearchForTopicResultActivity(AssistantLibActivity.this, info.getTopicID(), 2);
                }
            });
        }
        return adapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        // No separate load view state is supplied; load states are switched through mHttpHelper
        // instead.
        return null;
    }

    @Override
    public void firdata() {

    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public ViewGroup.MarginLayoutParams getTitleParames() {
        // The cast assumes the title layout's parent gives it margin-based layout params.
        return (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
    }

    @Override
    public void setTitleContent(String content) {
        title.setText(content);
    }

    @Override
    public int getTitleHeight() {
        return titleLayout.getHeight();
    }

    @Override
    public void setTitleLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        titleLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void updateHeadView(List<AssistantLibItemInfo> mTopicInfos) {
        if (mAssistantLibHeadView == null) {
            mAssistantLibHeadView = new AssistantLibHeadView(this);
        }
        // A null or empty list hides the header but leaves it attached if it was added before.
        if (mTopicInfos == null || mTopicInfos.isEmpty()) {
            mAssistantLibHeadView.setVisibility(View.GONE);
        } else {
            mAssistantLibHeadView.setVisibility(View.VISIBLE);
            // The header is attached to the list before it is filled, so it shows above the first
            // row.
            sortListView.addHeaderView(mAssistantLibHeadView);
            mAssistantLibHeadView.updateAdapter(mTopicInfos);
        }
    }

    private View getLoadEmpty() {
        // The empty view's click retries through the presenter.
        return LoadstatueViewFactory.getHookEmptyView(this, rootLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadData();
            }
        });
    }

    private View getLoadFailed() {
        // The failed view's click retries the same way as the empty view.
        return LoadstatueViewFactory.getHookLoadFailedView(this, rootLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadData();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The right action-bar button opens the local game matching screen; the back button closes
        // this one.
        if (v.getId() == R.id.actionbar_header_right_btn1) {//进入用户匹配页
            IntentUtil.toMatchingLocalGameActivity(this);
        }else if (v.getId()==R.id.ab_back_rv){
            finish();
        }
    }

    @Override
    public void initActionBar() {
        // This activity is passed in as the bar's click listener, which is how onClick receives
        // the right-button and back ids.
        new ActionBarFactory().initActionbarForSumAct_3(this, getString(R.string.assistant_lib_activity_title),
                getString(R.string.match_local_game_tips),
                null,this,this);
    }
}
