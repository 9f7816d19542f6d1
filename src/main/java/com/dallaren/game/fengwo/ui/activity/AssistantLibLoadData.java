/*
 * Bridges the HttpHelper load callback to the activity's presenter; the page number is ignored, so
 * every load reloads the whole list.
 */
package com.dallaren.game.fengwo.ui.activity;

import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

class AssistantLibLoadData implements ILoadData {

    final AssistantLibActivity activity;

    AssistantLibLoadData(AssistantLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadData(int page) {
        activity.mPresenter.loadData();
    }
}
