/*
 * Links the new-server screen and its presenter. The view takes load states, rows and filter text
 * and supplies the filter labels; the presenter loads data and opens the filter chooser.
 */
package com.dallaren.game.fengwo.appmarket.contract;

import android.view.View;

import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;
import com.dallaren.game.fengwo.bean.TodayServerInfo;

import java.util.List;

public interface TodayNewServerContract {

    interface IView extends IloadViewResult {

        void setData(List<TodayServerInfo> serverInfoList);

        void setFilterBtnText(String filterText);

        String[] getFilterStringArray();
    }

    interface IPresenter {

        void loadData();

        void handleChooseFilterBtn(View parentView);
    }

}
