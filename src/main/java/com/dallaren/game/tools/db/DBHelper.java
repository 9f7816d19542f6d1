package com.dallaren.game.tools.db;

import android.database.sqlite.SQLiteDatabase;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.SweepCodeScriptInfo;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

/** The app's database: APK download tasks and scan records. */
public class DBHelper extends OrmLiteSqliteOpenHelper {
    private static DBHelper sHelper;

    private DBHelper() {
        super(BaseApplication.getInstance(), "app.db", null, 1);
    }

    public static synchronized DBHelper get() {
        if (sHelper == null) sHelper = new DBHelper();
        return sHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource cs) {
        try {
            TableUtils.createTableIfNotExists(cs, ApkDownloadInfo.class);
            TableUtils.createTableIfNotExists(cs, SweepCodeScriptInfo.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int from, int to) {
    }
}
