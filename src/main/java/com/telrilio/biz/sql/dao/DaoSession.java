/*
 * Per-session access to the RECORD and TRANSLATION DAOs. The constructor clones the master's
 * DaoConfig for each table, gives each clone the requested identity scope, and builds the DAOs on
 * those clones. It then registers the DAOs by entity class so the generic AbstractDaoSession
 * methods can find them. clearIdentityScopes empties the entity caches of this session only.
 */
package com.telrilio.biz.sql.dao;

import android.database.sqlite.SQLiteDatabase;

import com.telrilio.biz.sql.db.Record;
import com.telrilio.biz.sql.db.Translation;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Holds the DAOs of one session.
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recordDaoConfig;
    private final DaoConfig translationDaoConfig;

    private final RecordDao recordDao;
    private final TranslationDao translationDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions that share the
        // same master map. Without it, two sessions would share one entity cache.
        recordDaoConfig = daoConfigMap.get(RecordDao.class).clone();
        recordDaoConfig.initIdentityScope(type);

        translationDaoConfig = daoConfigMap.get(TranslationDao.class).clone();
        translationDaoConfig.initIdentityScope(type);

        recordDao = new RecordDao(recordDaoConfig, this);
        translationDao = new TranslationDao(translationDaoConfig, this);

        // Maps the entity class to its DAO, so a generic call such as insert(record) on the
        // session is routed to recordDao.
        registerDao(Record.class, recordDao);
        registerDao(Translation.class, translationDao);
    }

    /**
     * Forgets the entities cached by this session.
     */
    public void clearIdentityScopes() {
        // Drops cached entity objects, so the next read builds them again from the database. Rows
        // already written are not touched.
        recordDaoConfig.getIdentityScope().clear();
        translationDaoConfig.getIdentityScope().clear();
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public TranslationDao getTranslationDao() {
        return translationDao;
    }

}
