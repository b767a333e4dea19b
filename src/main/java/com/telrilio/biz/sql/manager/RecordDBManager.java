/*
 * Shares one manager for Record rows keyed by String; getDao hands the base class the Record DAO
 * from its daoSession.
 */
package com.telrilio.biz.sql.manager;

import com.telrilio.biz.database.AbstractDatabaseManager;
import com.telrilio.biz.sql.db.Record;

import de.greenrobot.dao.AbstractDao;

public class RecordDBManager extends AbstractDatabaseManager<Record, String> {

    private static volatile RecordDBManager instance;

    public RecordDBManager() {
    }

    public static RecordDBManager getInstance() {
        if (instance == null) {
            synchronized (RecordDBManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // one from each creating an instance.
                if (instance == null) {
                    instance = new RecordDBManager();
                }
            }
        }
        return instance;
    }

    @Override
    public AbstractDao<Record, String> getDao() {
        return daoSession.getRecordDao();
    }
}
