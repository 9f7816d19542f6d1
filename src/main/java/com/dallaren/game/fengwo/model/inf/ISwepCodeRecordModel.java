/*
 * Declares a single getter that returns a list of SweepCodeScriptInfo records.
 */
package com.dallaren.game.fengwo.model.inf;

import com.dallaren.game.fengwo.bean.SweepCodeScriptInfo;

import java.util.List;

public interface ISwepCodeRecordModel {
    List<SweepCodeScriptInfo> getRecord();
}
