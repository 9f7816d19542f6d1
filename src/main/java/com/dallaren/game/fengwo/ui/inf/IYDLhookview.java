package com.dallaren.game.fengwo.ui.inf;

import android.content.Context;

import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.NavInfo;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

import java.util.List;

/** The cloud-hook home tab as its presenter drives it. */
public interface IYDLhookview extends IRecyclerLoadView {
    void firdata();

    void addDataToAdapter(List<CloudHookChooseGameInfo> datas, List<NavInfo> topNav, List<NavInfo> bottomNav);

    Context getCurrentContext();

    void showOrHideNoticeRedPoint(int drawableRes);

    void showDataView();

    void showTime(String time);
}
