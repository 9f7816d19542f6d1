package com.dallaren.game.cloudhook.inf;

import com.dallaren.game.fengwo.bean.YGJ3NoticeInfo;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

import java.util.List;

/** The bulletin list as its presenter drives it. */
public interface IYGJ3NoticeMsgView extends IloadViewResult {
    void onLoadComplete();

    /** Adds the "more" footer. */
    void loadNextPageDataView();

    void setNoticeAdapter(List<YGJ3NoticeInfo> infos);

    void setNoDataView(int visibility);

    /** The footer says there is no more. */
    void setLoadViewText();
}
