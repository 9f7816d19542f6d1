/*
 * Hosts the cloud-hook order list as a two-page ViewPager with two checkable tabs, one page per
 * method type. A load-state helper swaps in an empty view or a retry view around it. A presenter
 * created in initData does the loading and reports progress through the onLoad callbacks, which
 * pass straight to the HttpHelper. It hands the order result to addViewPagerChild, which rebuilds
 * the pages. Tab clicks and page swipes keep each other in step, and a tap on the root area
 * dismisses the top popup that was passed in.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.adapter.ViewPagerAdapter;
import com.dallaren.game.fengwo.bean.respone.YDLOrderResultInfo;
import com.dallaren.game.fengwo.presenter.cloud.YDLCloudOrderListPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudOrderListView;
import com.dallaren.game.fengwo.ui.view.popupwindow.YDLCloudHomeTopPop;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.wight.base.ui.BaseView;

import java.util.ArrayList;
import java.util.List;

public class YDLCloudOrderListView extends BaseView implements IYDLCloudOrderListView {


    private List<View> views = new ArrayList<View>();
    private CheckedTextView xthMethodTv, xbyMethodTv;
    private ViewPager listVp;
    private YDLCloudOrderListPresenter mPresenter;
    private OnClickListener mOnClickListener;
    private HttpHelper mHelper;
    private View mContainView;
    private YDLCloudHomeTopPop topPop;

    /**
     * topPop may be null; the root click handler checks for that before dismissing it.
     */
    public YDLCloudOrderListView(Context context,YDLCloudHomeTopPop topPop) {
        super(context);
        this.topPop = topPop;
    }

    @Override
    public void initView() {
        // initData looks up the root layout inflated here, so initView has to run before it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_ydl_cloud_oreder_listview_layout, this);
        xthMethodTv = (CheckedTextView) findViewById(R.id.vycoll_method_xth_tv);
        xbyMethodTv = (CheckedTextView) findViewById(R.id.vycoll_method_xby_tv);
        listVp = (ViewPager) findViewById(R.id.vycoll_viewpager);
    }

    @Override
    public void initData() {
        mPresenter = new YDLCloudOrderListPresenter(this);
        // One listener serves as the retry action for both the helper's views and the no-data
        // view, and it simply runs the presenter's load again.
        mOnClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                mPresenter.load();
            }
        };
        mContainView = findViewById(R.id.vycoll_root_layout);
        // mContainView and mOnClickListener are assigned above because getLoadEmpty reads both
        // while the arguments for this helper are built.
        FwScriptLocalLoadHelper localLoadHelper = new FwScriptLocalLoadHelper(getContext(), mContainView, null, getLoadEmpty(), null, mOnClickListener);
        mHelper = new HttpHelper(localLoadHelper, new ILoadData() {

            @Override
            public void loadData(int page) {
                mPresenter.load();
            }
        });
        // Starts the first load. The loadData callback above ignores its page number and always
        // calls the presenter's load, so the list is never paged.
        mHelper.firstdata();
    }

    private View getLoadEmpty() {
        return LoadstatueViewFactory.getNoDataView(getContext(), mContainView, mOnClickListener);
    }

    @Override
    public void initListener() {
        xthMethodTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                xthMethodEvent();
            }
        });
        xbyMethodTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                xbyMethodEvent();
            }
        });

        listVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 checks the first tab, and any other page checks the second. The tabs
                // therefore follow swipes as well as clicks.
                if (position == 0) {
                    xthMethodTv.setChecked(true);
                    xbyMethodTv.setChecked(false);
                } else {
                    xthMethodTv.setChecked(false);
                    xbyMethodTv.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mContainView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // topPop is optional, so a tap on the root area only dismisses a popup when one
                // was supplied.
                if(topPop!=null){
                    topPop.dismiss();
                }
            }
        });
    }

    //小脑袋挂机手动点击
    private void xthMethodEvent() {
        // Index 0 is the page built with method type 1 in addViewPagerChild.
        listVp.setCurrentItem(0, true);
        xthMethodTv.setChecked(true);
        xbyMethodTv.setChecked(false);
    }

    //小白眼挂机手动点击
    private void xbyMethodEvent() {
        listVp.setCurrentItem(1, true);
        xthMethodTv.setChecked(false);
        xbyMethodTv.setChecked(true);
    }

    @Override
    public void onLoadStart() {
        mHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHelper.onLoadSuccess();
    }

    @Override
    public void addViewPagerChild(YDLOrderResultInfo resultInfo) {
        // Rebuilds both pages for every result: page 0 shows method type 1 and page 1 shows method
        // type 2, both from the same result object. A new adapter replaces the old one.
        views.clear();
        views.add(new YDLCloudOrderRecListView(getContext(), resultInfo, 1));
        views.add(new YDLCloudOrderRecListView(getContext(), resultInfo, 2));
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        listVp.setAdapter(adapter);

        //刷新挂机界面，判断上一次挂机方式类型
        if (YDLManager.getInstance().methodTypeTemp == 1) {
            // After the adapter is set, the tab matching the manager's methodTypeTemp is selected.
            // The value 1 picks page 0; any other value, such as the 2 set by the channel view,
            // picks page 1.
            xthMethodEvent();
        } else {
            xbyMethodEvent();
        }
    }

}
