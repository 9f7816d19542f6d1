/*
 * Shows a list of TopicInfo rows in a RecyclerView, with a "more" button, an add button and a
 * dismissible tip bar. A HomeHeaderCrackGamesPresenter created in initData drives the view through
 * the IHomeHeaderCrackGamesView methods, and the host forwards event registration to it through
 * registerEvent and unRegisterEvent. The first refreshAdapter call with a list builds the adapter
 * and attaches an ItemTouchHelper, so rows can be dragged up or down after a long press and swiped
 * left; later calls append to the same adapter. On a drag or swipe the presenter is told first and
 * the adapter is notified after.
 */
package com.dallaren.game.fengwo.ui.widget.homepage;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.CrackGamesRecyclerAdapter;
import com.dallaren.game.fengwo.presenter.HomeHeaderCrackGamesPresenter;
import com.dallaren.game.fengwo.ui.inf.IHomeHeaderCrackGamesView;
import com.dallaren.game.fengwo.viewholder.CrackGamesHolder;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SharepreferenceUtils;

import java.util.List;

public class HomeHeaderCrackGamesView extends LinearLayout implements View.OnClickListener, IHomeHeaderCrackGamesView {

    private RecyclerView vclRecyclerview;

    private TextView moreBtn;

    private ImageView assistantAddIv;

    private HomeHeaderCrackGamesPresenter mPresenter;

    private CrackGamesRecyclerAdapter mAdapter;
    private RelativeLayout iKnowRL;
    private TextView iKnowBtn;

    public HomeHeaderCrackGamesView(Context context) {
        super(context);
        initView();
        initData();
    }

    public HomeHeaderCrackGamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public HomeHeaderCrackGamesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.view_crackgames_layout, this);
        vclRecyclerview = (RecyclerView) findViewById(R.id.vcl_recyclerview);
        assistantAddIv = (ImageView) findViewById(R.id.fw_go_tool_myself_add);
        iKnowRL = (RelativeLayout) findViewById(R.id.iKnowRL);
        iKnowBtn = (TextView) findViewById(R.id.iKnow);
        moreBtn = (TextView) findViewById(R.id.moreBtn);
        moreBtn.setOnClickListener(this);
        iKnowBtn.setOnClickListener(this);
        assistantAddIv.setOnClickListener(this);
    }

    private void initData() {
        // The tip bar is shown only when YOURS_HELP_TOAST was stored as true; with nothing stored,
        // the default false keeps it hidden.
        boolean isShowTips = SharepreferenceUtils.getSharedPreferencesToBoolean("YOURS_HELP_TOAST", false);
        iKnowRL.setVisibility(isShowTips ? View.VISIBLE : View.GONE);
        // The presenter is created after initView, so the views are already bound when it receives
        // this view.
        mPresenter = new HomeHeaderCrackGamesPresenter(this);
    }

    public void registerEvent() {
        mPresenter.registerEvent();
    }

    public void unRegisterEvent() {
        mPresenter.unRegisterEvent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moreBtn:
                UMManager.getInstance().onEvent(getContext(), "SY018");
                IntentUtil.toAssistantLibActivity(getContext());
                break;
            case R.id.fw_go_tool_myself_add:
                UMManager.getInstance().onEvent(getContext(), "SY017");
                IntentUtil.toMatchingLocalGameActivity(getContext());
                break;
            case R.id.iKnow:
                // Hiding the bar and storing false means initData keeps it hidden in every later
                // construction.
                iKnowRL.setVisibility(View.GONE);
                SharepreferenceUtils.setSharePreferencesToBoolean("YOURS_HELP_TOAST", false);
                break;
            default:
                break;
        }
    }

    @Override
    public void removeHideOrOpenLayout() {

    }

    @Override
    public void addHideOrOpenLayout() {

    }

    @Override
    public void refreshAdapter(List<TopicInfo> topicInfos, boolean isAddFooterview) {
        // The layout manager, adapter and touch helper are set up only while no adapter exists;
        // after that, new topics are appended through addData.
        if (null == mAdapter) {
            vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new CrackGamesRecyclerAdapter(getContext(), topicInfos);
            vclRecyclerview.setAdapter(mAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

                private double ICON_MAX_SIZE = 50;

                private int fixedWidth = 150;

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Rows may be dragged vertically and swiped only toward the left.
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    int swipeFlags = ItemTouchHelper.LEFT;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                      RecyclerView.ViewHolder target) {
                    // The presenter reorders its data first, then the adapter animates the move
                    // between the two adapter positions.
                    mPresenter.onMove(viewHolder, target);
                    mAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    // The presenter handles the swiped row first, then the adapter removes that
                    // row's position.
                    mPresenter.onSwiped(viewHolder, direction);
                    mAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return true;
                }

                @Override
                public boolean isItemViewSwipeEnabled() {
                    return true;
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    // Undoes the scroll applied in onChildDraw, so a recycled row does not
                    // reappear shifted, and resets the hint label.
                    viewHolder.itemView.setScrollX(0);
                    ((CrackGamesHolder) viewHolder).itemHide.setText("左滑隐藏");
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    // During a swipe the row's content is scrolled rather than the default
                    // translation: a finger movement of dX = -120 gives scrollTo(120, 0), which
                    // moves the content 120 px left and uncovers the hint label. Other states use
                    // the default drawing.
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        viewHolder.itemView.scrollTo(-((int) dX), 0);
                        if (Math.abs(dX) > recyclerView.getWidth() / 2) {
                            ((CrackGamesHolder) viewHolder).itemHide.setText("左滑隐藏");
                        } else {
                            ((CrackGamesHolder) viewHolder).itemHide.setText("左滑隐藏");

                        }
                    } else {
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                }

                // Reads the layout width of the row's second child.
                public int getSlideLimitation(RecyclerView.ViewHolder holder) {
                    ViewGroup vg = (ViewGroup) holder.itemView;
                    return vg.getChildAt(1).getLayoutParams().width;
                }
            });

            itemTouchHelper.attachToRecyclerView(vclRecyclerview);

        } else {
            mAdapter.addData(topicInfos);
        }
    }

    @Override
    public void refreshAdapter(List<TopicInfo> topicInfos) {
        // Redraws every row from the adapter's own data, so the adapter must already exist, which
        // only the other refreshAdapter creates.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHideGameVisibility(int visibility) {
        // Lets the presenter show or hide the tip bar directly, using a View visibility constant.
        iKnowRL.setVisibility(visibility);
    }
}
