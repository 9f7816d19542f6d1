/*
 * Pairs a view that shows server rows and header data with a presenter that loads a list for given
 * ad info.
 */
package com.dallaren.game.fengwo.appmarket.contract;

import com.dallaren.game.fengwo.bean.DataInfo;
import com.dallaren.game.fengwo.bean.TodayServerInfo;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;

import java.util.List;

public interface AppMarketListContract {

    interface IView {
        void setData(List<TodayServerInfo> serverInfoList);

        void setHeadData(DataInfo dataInfo);
    }

    interface IPresenter {

        void loadData(AdBaseInfo adBaseInfo);
    }

}
