/*
 * Gives greenDAO data managers one static database helper and session, shared by every subclass,
 * with wrappers around the Dao that subclasses return from getDao. init or initDefault must run
 * first: it closes any earlier helper and session, builds a helper for the named file and opens a
 * write session. Each wrapper opens a new read or write session on that helper before its Dao
 * call. Most wrappers catch SQLiteException and report failure as false or null, while loadAll2
 * and the query methods let it reach the caller.
 */
package com.telrilio.biz.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telrilio.base.utils.StringUtils;
import com.telrilio.biz.sql.dao.DaoMaster;
import com.telrilio.biz.sql.dao.DaoSession;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Collection;
import java.util.List;

/**
 * Description:数据库操作抽象管理类
 */
public abstract class AbstractDatabaseManager<M, K> implements IDataBase<M, K> {

    /**
     * 数据库
     */
    private static final String DB_NAME = "ishow.db";
    /**
     * 数据库表管理
     */
    private static DaoMaster.DevOpenHelper devOpenHelper;

    /**
     * 数据库管理会话
     */
    protected static DaoSession daoSession;

    /**
     * 初始化
     *
     * @param context context
     */
    public static void initDefault(@NonNull Context context) {
        // createHelper closes any earlier helper and session, so a repeated call replaces them.
        devOpenHelper = createHelper(context, DB_NAME);
        // Opening here makes getWritableDatabase create or upgrade the file at once, so a database
        // that cannot be opened throws SQLiteException from init.
        openWriteSession();
    }

    /**
     * 初始化
     *
     * @param dbName db名称
     */
    public static void init(@NonNull Context context, @NonNull String dbName) {
        devOpenHelper = createHelper(context, dbName);
        openWriteSession();
    }


    /**
     * 开启session会话
     *
     * @throws SQLiteException 异常
     */
    protected static void openReadSession() throws SQLiteException {
        // Each call replaces the shared session, so entities cached in the previous session's
        // identity scope are not reused by later calls.
        daoSession = new DaoMaster(getReadableDb()).createSession();
    }

    /**
     * 开启session会话
     *
     * @throws SQLiteException 异常
     */
    protected static void openWriteSession() throws SQLiteException {
        daoSession = new DaoMaster(getWritableDb()).createSession();
    }

    /**
     * 获取可读写数据库
     */
    private static SQLiteDatabase getWritableDb() {
        return devOpenHelper.getWritableDatabase();
    }

    /**
     * 获取可读数据库
     */
    private static SQLiteDatabase getReadableDb() {
        return devOpenHelper.getReadableDatabase();
    }

    /**
     * 创建dev类型的数据库管理类
     */
    private static DaoMaster.DevOpenHelper createHelper(@NonNull Context context, @Nullable String dbName) {
        // Closing first releases what an earlier init opened before the static field is
        // overwritten.
        closeAll();
        return new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    /**
     * 关闭所有会话、数据库
     */
    public static void closeAll() {
        // Both fields end null; until init runs again, a wrapper that opens a session throws
        // NullPointerException, which most wrappers do not catch because they catch only
        // SQLiteException.
        if (devOpenHelper != null) {
            devOpenHelper.close();
            devOpenHelper = null;
        }
        if (daoSession != null) {
            // Clearing identity scopes drops the cached entity instances held by the old session.
            daoSession.clearIdentityScopes();
            daoSession = null;
        }
    }

    @Override
    public void clearSession() {
        // Only the session is dropped; the helper stays open and the next wrapper call builds a
        // new session from it.
        if (daoSession != null) {
            daoSession.clearIdentityScopes();
            daoSession = null;
        }
    }

    /**
     * 起用日志记录sql
     */
    public void enableSqlLogging() {
        // Both are static flags on QueryBuilder, so logging of SQL and bound values turns on for
        // every query builder in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    @Override
    public boolean open() {
        boolean isOpen = false;
        // Catches every Exception, so it also returns false when init has not run and the helper
        // is null.
        try {
            openWriteSession();
            isOpen = true;
        } catch (Exception e) {
            // do nothing
        }
        return isOpen;
    }

    @Override
    public boolean insert2(@NonNull M item) {
        boolean isInsert = false;
        // Guards callers that ignore @NonNull: a null item returns false without opening a
        // session.
        if (item != null) {
            try {
                openWriteSession();
                getDao().insert(item);
                isInsert = true;
            } catch (SQLiteException e) {
                // do nothing
            }
        }
        return isInsert;
    }

    @Override
    public boolean insertOrReplace2(@NonNull M item) {
        boolean isInsert = false;
        if (item != null) {
            try {
                openWriteSession();
                getDao().insertOrReplace(item);
                isInsert = true;
            } catch (SQLiteException e) {
                // do nothing
            }
        }
        return isInsert;
    }

    @Override
    public boolean delete2(@NonNull M item) {
        boolean isDelete = false;
        if (item != null) {
            try {
                openWriteSession();
                getDao().delete(item);
                isDelete = true;
            } catch (SQLiteException e) {
                // do nothing
            }
        }
        return isDelete;
    }

    @Override
    public boolean deleteByKey2(K key) {
        boolean isDelete = false;
        try {
            // key must be non-null, as toString runs first; a key whose string StringUtils.isEmpty
            // reports as empty returns false without touching the database.
            if (!StringUtils.isEmpty(key.toString())) {
                openWriteSession();
                getDao().deleteByKey(key);
                isDelete = true;
            }
        } catch (SQLiteException e) {
            // do nothing
        }
        return isDelete;
    }

    @Override
    public boolean deleteByKeys(K... keys) {
        boolean isDelete = false;
        try {
            openWriteSession();
            // keys is not checked, so an empty array still opens a session and returns true.
            getDao().deleteByKeyInTx(keys);
            isDelete = true;
        } catch (SQLiteException e) {
            // do nothing
        }
        return isDelete;
    }

    @Override
    public boolean deleteList(List<M> list) {
        boolean isDelete = false;
        try {
            // A null or empty list returns false without opening a session, unlike deleteByKeys
            // and deleteAll2.
            if (list != null && list.size() != 0) {
                openWriteSession();
                getDao().deleteInTx(list);
                isDelete = true;
            }
        } catch (SQLiteException e) {
            // do nothing
        }
        return isDelete;
    }

    @Override
    public boolean deleteAll2() {
        boolean isDelete = false;
        try {
            openWriteSession();
            getDao().deleteAll();
            isDelete = true;
        } catch (SQLiteException e) {
            // do nothing
        }
        return isDelete;
    }

    @Override
    public boolean update2(@NonNull M item) {
        boolean isUpdate = false;
        if (item != null) {
            try {
                openWriteSession();
                getDao().update(item);
                isUpdate = true;
            } catch (SQLiteException e) {
                // do nothing
            }
        }
        return isUpdate;
    }

    @Override
    public boolean updateArray(M... items) {
        boolean isUpdate = false;
        // Only null is rejected; an empty array still opens a write session and returns true.
        if (items != null) {
            try {
                openWriteSession();
                getDao().updateInTx(items);
                isUpdate = true;
            } catch (SQLiteException e) {
                // do nothing
            }
        }
        return isUpdate;
    }

    @Override
    public boolean updateList(List<M> list) {
        boolean isUpdate = false;
        try {
            if (list != null && list.size() != 0) {
                openWriteSession();
                getDao().updateInTx(list);
                isUpdate = true;
            }
        } catch (SQLiteException e) {
            // do nothing
        }
        return isUpdate;
    }

    @Override
    public M load2(@NonNull K key) {
        M m = null;
        try {
            // m stays null both when no row has the key and when a SQLiteException is caught.
            openReadSession();
            m = getDao().load(key);
        } catch (SQLiteException e) {
            // do nothing
        }
        return m;
    }

    @Override
    public List<M> loadAll2() {
        // Nothing is caught here, so a SQLiteException from opening or loading reaches the caller.
        openReadSession();
        return getDao().loadAll();
    }

    @Override
    public boolean refresh2(@NonNull M item) {
        boolean isRefresh = false;
        if (item != null) {
            try {
                openWriteSession();
                // Reloads the item's properties from its stored row, discarding unsaved in-memory
                // changes.
                getDao().refresh(item);
                isRefresh = true;
            } catch (SQLiteException e) {
                // do nothing
            }
        }
        return isRefresh;
    }

    @Override
    public void runInTransaction(Runnable runnable) {
        try {
            openWriteSession();
            // Runs on the session just opened; a SQLiteException from opening or from the runnable
            // is swallowed, while other runtime exceptions pass through.
            daoSession.runInTx(runnable);
        } catch (SQLiteException e) {
            // do nothing
        }
    }

    @Override
    public boolean insertList(@NonNull List<M> list) {
        boolean isInsert = false;
        try {
            if (list != null && list.size() != 0) {
                openWriteSession();
                getDao().insertInTx(list);
                isInsert = true;
            }
        } catch (SQLiteException e) {
            // do nothing
        }
        return isInsert;
    }

    @Override
    public boolean insertOrReplaceList(@NonNull List<M> list) {
        boolean isInsert = false;
        try {
            if (list != null && list.size() != 0) {
                openWriteSession();
                // Writes the whole list in one transaction: rows that conflict on a key are
                // replaced and the rest are inserted.
                getDao().insertOrReplaceInTx(list);
                isInsert = true;
            }
        } catch (SQLiteException e) {
            // do nothing
        }
        return isInsert;
    }

    @Override
    public QueryBuilder<M> queryBuilder2() {
        openReadSession();
        // Returned unexecuted; the caller adds conditions and runs it.
        return getDao().queryBuilder();
    }

    @Override
    public List<M> queryRawWithStrings(String where, String... selectionArg) {
        openReadSession();
        // Runs at once and returns the list; selectionArg values bind to ? placeholders in where.
        return getDao().queryRaw(where, selectionArg);
    }

    @Override
    public Query<M> queryRawWithObjects(String sql, Object... args) {
        openReadSession();
        // Only builds a Query; it executes when the caller lists or iterates it.
        return getDao().queryRawCreate(sql, args);
    }

    @Override
    public Query<M> queryRawWithCollection(String sql, Collection<Object> args) {
        openReadSession();
        return getDao().queryRawCreateListArgs(sql, args);

    }

}
