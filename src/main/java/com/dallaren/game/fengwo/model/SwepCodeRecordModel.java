/*
 * Reads the stored scan-code script records by asking the DAO singleton for its list and returning
 * that list unchanged.
 */
package com.dallaren.game.fengwo.model;

import com.dallaren.game.fengwo.bean.SweepCodeScriptInfo;
import com.dallaren.game.fengwo.model.inf.ISwepCodeRecordModel;
import com.dallaren.game.tools.db.FwScriptInfoDao;

import java.util.List;

public class SwepCodeRecordModel  implements ISwepCodeRecordModel{

	@Override
	public List<SweepCodeScriptInfo> getRecord() {
		List<SweepCodeScriptInfo> infos = FwScriptInfoDao.getInstance().queryAllDesc();
		return infos;
	}

}
