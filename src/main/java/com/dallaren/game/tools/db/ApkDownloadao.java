package com.dallaren.game.tools.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/** The APK download tasks kept in SQLite (ORMLite), by identification (the game id). */
public class ApkDownloadao {
    private static ApkDownloadao sInstance;
    private final Dao<ApkDownloadInfo, String> mDao;

    private ApkDownloadao() throws SQLException {
        mDao = DaoManager.createDao(new Helper(BaseApplication.getInstance()).getConnectionSource(), ApkDownloadInfo.class);
    }

    public static synchronized ApkDownloadao getInstance() {
        if (sInstance == null) {
            try {
                sInstance = new ApkDownloadao();
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
        return sInstance;
    }

    /** Null when no task of this game is stored. */
    public ApkDownloadInfo query(String gameId) {
        try {
            return mDao.queryForId(gameId);
        } catch (SQLException e) {
            return null;
        }
    }

    public void insertOrUpdate(ApkDownloadInfo info) {
        try {
            mDao.createOrUpdate(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(ApkDownloadInfo info) {
        try {
            mDao.delete(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static class Helper extends OrmLiteSqliteOpenHelper {
        Helper(Context context) {
            super(context, "apk_download.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db, ConnectionSource cs) {
            try {
                TableUtils.createTableIfNotExists(cs, ApkDownloadInfo.class);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int oldVersion, int newVersion) {
        }
    }
}
