package com.dallaren.game.tools.db;

import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/** The APK download tasks kept in the app's database, by identification (the game id). */
public class ApkDownloadao {
    private static final ApkDownloadao INSTANCE = new ApkDownloadao();

    public static ApkDownloadao getInstance() {
        return INSTANCE;
    }

    private static Dao<ApkDownloadInfo, String> dao() throws SQLException {
        return DBHelper.get().getDao(ApkDownloadInfo.class);
    }

    /** Null when no task of this game is stored. */
    public ApkDownloadInfo query(String gameId) {
        try {
            return dao().queryForId(gameId);
        } catch (SQLException e) {
            return null;
        }
    }

    public void insertOrUpdate(ApkDownloadInfo info) {
        try {
            dao().createOrUpdate(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(ApkDownloadInfo info) {
        try {
            dao().delete(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
