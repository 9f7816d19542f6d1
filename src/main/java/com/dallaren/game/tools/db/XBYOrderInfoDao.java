package com.dallaren.game.tools.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.TableUtils;

/** Committed cloud-phone (XBY) orders not yet hooking: when each was committed, so its cloud-phone time survives a restart. */
public class XBYOrderInfoDao {
    private static final XBYOrderInfoDao INSTANCE = new XBYOrderInfoDao();

    public static class XBYOrderInfo {
        @DatabaseField(id = true)
        public long orderId;
        @DatabaseField
        public long createTime;
        @DatabaseField
        public int agreeSGBPay;
    }

    public static XBYOrderInfoDao getInstance() {
        return INSTANCE;
    }

    private Dao<XBYOrderInfo, Long> dao() throws Exception {
        TableUtils.createTableIfNotExists(DBHelper.get().getConnectionSource(), XBYOrderInfo.class);
        return DBHelper.get().getDao(XBYOrderInfo.class);
    }

    public synchronized void save(XBYOrderInfo info) {
        try {
            dao().createOrUpdate(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized XBYOrderInfo queryById(long orderId) {
        try {
            return dao().queryForId(orderId);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void deleteById(long orderId) {
        try {
            dao().deleteById(orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
