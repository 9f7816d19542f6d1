/*
 * Shows a presenter-filled game list with a letter side bar, a floating title and a feedback
 * button, and passes row taps to MatchingLocalGameActivityPresenter. Loading goes through an
 * HttpHelper; its load helper covers the root layout with a loading or empty view and gets no
 * failed view. Both the load callback and the retry click call the presenter's loadData. The
 * presenter is built with this activity, which also provides its adapter, load states, title
 * layout and context. Both back paths, the system back key and the action-bar back button, finish
 * the activity through handleBackEvent.
 */
package com.dallaren.game.fengwo.ui.activity;

import android.content.Context;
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
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.adapter.MatchingLocalGameAdapter;
import com.dallaren.game.fengwo.presenter.MatchingLocalGameActivityPresenter;
import com.dallaren.game.fengwo.ui.inf.IMatchingLocalGameActivity;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.view.ActionBarFactory;
import com.dallaren.game.view.SideBar;

/**
 * 匹配本地手机游戏
 */
public class MatchingLocalGameActivity extends BaseLocalActionbarActivity implements IMatchingLocalGameActivity, View.OnClickListener {
    private RelativeLayout rootLayout;
    private LinearLayout titleLayout;
    private ListView sortListView;
    private SideBar sideBar;
    private TextView title;
    private MatchingLocalGameActivityPresenter mPresenter;
    private MatchingLocalGameAdapter adapter;

    private HttpHelper mHttpHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_local_game);
    }

    @Override
    public void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.acg_root_layout);
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        title = (TextView) findViewById(R.id.title_layout_catalog);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
    }

    @Override
    public void initData() {
        // Created before the HttpHelper, because the load callback and retry click read this
        // field.
        mPresenter = new MatchingLocalGameActivityPresenter(this);

        mHttpHelper = new HttpHelper(
                new FwScriptLocalLoadHelper(getApplicationContext(), rootLayout, null,
                        getLoadEmpty(),null,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.loadData();
                    }
                }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mPresenter.loadData();
            }
        });
        // Starts the first load through the ILoadData callback above.
        mHttpHelper.firstdata();
    }

    @Override
    public void initListener() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(final String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));

                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw list position is passed on with no header offset, because this screen
                // adds no header views.
                mPresenter.onItemtClick(position);
            }
        });
    }

    @Override
    public IAdapterHelp getAdapter() {
        // Created once, together with its scroll listener, on the first call.
        if (adapter == null) {
            adapter = new MatchingLocalGameAdapter(this);
            sortListView.setAdapter(adapter);
            sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Every scroll event reports the first visible row to the presenter.
                    mPresenter.onScroll(view, firstVisibleItem);
                }
            });
        }
        return adapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        // No separate load view state is supplied; load states go through mHttpHelper.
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
    public Context getCurrentContext() {
        // Lets the presenter obtain a context without depending on the Activity type.
        return this;
    }

    private View getLoadEmpty() {
        // The empty view shows the your_install_game_and_go_on text, and tapping it reloads
        // through the presenter.
        return LoadstatueViewFactory.getLoadEmptyViewNew(this, rootLayout,
                BaseApplication.getInstance().getString(R.string.your_install_game_and_go_on),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.loadData();
                    }
                });
    }

    @Override
    public void initActionBar() {
        // This activity is the bar's click listener, so its right-button and back taps reach
        // onClick.
        new ActionBarFactory().initActionbarForSumAct_3(this, getString(R.string.match_local_game_tips),
                getString(R.string.assistant_lib_activity_feedback_title),
                null,this, this);
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the same path the action-bar back button
        // uses.
        super.onBackPressed();
        handleBackEvent(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.actionbar_header_right_btn1){
            // The right button opens the feedback screen, titled with the fw_headtext_feekback
            // string.
            IntentUtil.toFeedsActivity(this,getString(R.string.fw_headtext_feekback));
        }else if (v.getId()==R.id.ab_back_rv){
            handleBackEvent(v.getContext());
        }
    }

    private void handleBackEvent(Context context) {
        finish();
    }
}
