/*
 * Combines a void request taking a Context with two getters, one for a TaskPlansBean list and one
 * for an AdvertBean.
 */
package com.dallaren.game.fengwo.model.inf;

import android.content.Context;

import com.dallaren.game.model.AdvertBean;
import com.dallaren.game.model.TaskPlansBean;

import java.util.List;

public interface IPowerModel {

    List<TaskPlansBean> getTaskPlanList();

    AdvertBean getAdvertBean();

    void sendRequest(Context context);
}
