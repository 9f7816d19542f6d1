/*
 * Backs an alphabetically grouped list with a pinned section title. loadData marks the view as
 * loading and asks the model to read local packages. The model's callback appends the items,
 * updates the header and adapter, and ends the loading state. onScroll uses the SectionIndexer
 * lookups, keyed on the first character of each item's letter, to set the floating title text and
 * to push the title up as the next group's first row reaches it.
 */
package com.dallaren.game.fengwo.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.SectionIndexer;

import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.dallaren.game.fengwo.bean.AssistantLibItemInfo;
import com.dallaren.game.fengwo.model.AssistantLibModel;
import com.dallaren.game.fengwo.model.inf.IChooseLocalGamesModel;
import com.dallaren.game.fengwo.ui.inf.IChooseLocalGamesActivity;

import java.util.ArrayList;
import java.util.List;

public class AssistantLibPresenter implements SectionIndexer {

    /**
     * Items accumulate here from each successful callback. Every item's letter must be non-empty
     * because its first character is read.
     */
    private List<AssistantLibItemInfo> mSourceDateList = new ArrayList<>();

    /**
     * Starts at -1 so the first onScroll call always refreshes the title text and margin.
     */
    private int lastFirstVisibleItem = -1;

    private IChooseLocalGamesActivity mView;
    private IChooseLocalGamesModel model;

    public AssistantLibPresenter(IChooseLocalGamesActivity view) {
        this.mView = view;
        model = new AssistantLibModel(mCallback);
    }

    public void loadData() {
        mView.onLoadStart();
        model.getLocalPackageInfo();
    }

    public void onScroll(AbsListView view, int firstVisibleItem) {
        int section = getSectionForPosition(firstVisibleItem);
        int nextSecPosition = 0;
        if (firstVisibleItem != lastFirstVisibleItem) {
            ViewGroup.MarginLayoutParams params = mView.getTitleParames();
            params.topMargin = 0;
            mView.setTitleLayoutParams(params);
            // The title shows the letter of the first row in the group that the top visible row
            // belongs to.
            mView.setTitleContent(mSourceDateList.get(getPositionForSection(section)).letter);
        }
        lastFirstVisibleItem = firstVisibleItem;

        // 下一个分组的标题到达顶部时，把当前标题往上推
        nextSecPosition = getPositionForSection(getSectionForPosition(firstVisibleItem + 1));
        // Runs only when the row just below the top one starts a new group, so the title tracks
        // the top child's bottom edge.
        if (nextSecPosition == firstVisibleItem + 1) {
            View childView = view.getChildAt(0);
            if (childView != null) {
                int titleHeight = mView.getTitleHeight();
                int bottom = childView.getBottom();
                ViewGroup.MarginLayoutParams params = mView.getTitleParames();
                if (bottom < titleHeight) {
                    // Example: a title height of 40 and a child bottom of 25 give topMargin -15,
                    // sliding the title 15 pixels upward.
                    float pushedDistance = bottom - titleHeight;
                    params.topMargin = (int) pushedDistance;
                    mView.setTitleLayoutParams(params);
                } else {
                    // Resets only when the margin is non-zero, so no layout update is issued on
                    // every ordinary scroll.
                    if (params.topMargin != 0) {
                        params.topMargin = 0;
                        mView.setTitleLayoutParams(params);
                    }
                }
            }
        }

    }

    @Override
    public Object[] getSections() {
        // No section array is supplied; only the position and section lookups below are used.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < mSourceDateList.size()) {
            // The section is the character code of the letter's first character, so 'B' gives 66.
            // Positions past the end of the list give 0.
            return mSourceDateList.get(position).letter.charAt(0);
        } else {
            return 0;
        }
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < mSourceDateList.size(); i++) {
            String sortStr = mSourceDateList.get(i).letter;
            // Compares the uppercased first character and returns the first matching index, or -1
            // when no item matches.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    private AssistantLibModel.Callback mCallback=new AssistantLibModel.Callback() {
        @Override
        public void loadThirdPackageSuccess(List<AssistantLibItemInfo> sourceDateList, List<AssistantLibItemInfo> topicInfos) {
            // Appends rather than replaces, so a second loadData adds to the items already held.
            mSourceDateList.addAll(sourceDateList);
            mView.updateHeadView(topicInfos);
            IAdapterHelp adapterHelp = mView.getAdapter();
            adapterHelp.notifyDataSetChanged(mSourceDateList);
            mView.onLoadSuccess();
        }

        @Override
        public void loadThirdPackageFail() {
            mView.onLoadEmpty();
        }
    };

}
