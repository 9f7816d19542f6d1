package com.dallaren.game.tools.db;

import com.dallaren.game.fengwo.bean.SweepCodeScriptInfo;

import java.util.ArrayList;
import java.util.List;

/** Stored scan records of scripts. */
public class FwScriptInfoDao {
    private static final FwScriptInfoDao INSTANCE = new FwScriptInfoDao();

    public static FwScriptInfoDao getInstance() {
        return INSTANCE;
    }

    /** Newest first. */
    public List<SweepCodeScriptInfo> queryAllDesc() {
        try {
            return DBHelper.get().getDao(SweepCodeScriptInfo.class).queryBuilder().orderBy("id", false).query();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** Keeps a new record. */
    public void save(SweepCodeScriptInfo info) {
        try {
            DBHelper.get().getDao(SweepCodeScriptInfo.class).create(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
