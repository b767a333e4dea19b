/*
 * greenDAO mapping between Record objects and the RECORD table, keyed by a string call id rather
 * than a row number. createTable and dropTable manage the table. bindValues turns a Record into
 * statement parameters in column order. The readEntity variants and readKey turn cursor columns at
 * a given offset back into a Record. Because the key is supplied by the caller,
 * updateKeyAfterInsert keeps it and ignores the row id.
 */
package com.telrilio.biz.sql.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.telrilio.biz.sql.db.Record;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "RECORD": one row per call, the call id as key and the local recording path as
 * value.
 */
public class RecordDao extends AbstractDao<Record, String> {

    public static final String TABLENAME = "RECORD";

    /**
     * Properties of entity Record.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property is named "key" but its column is CALL_ID. Its ordinal 0 is the column index
         * added to the cursor offset when reading and is one less than the bind index.
         */
        public final static Property CALL_ID = new Property(0, String.class, "key", true, "CALL_ID");
        public final static Property VALUE = new Property(1, String.class, "value", false, "VALUE");
        public final static Property CREATED_DATE = new Property(2, java.util.Date.class, "createdDate", false, "CREATED_DATE");
    }

    public RecordDao(DaoConfig config) {
        super(config);
    }

    public RecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "RECORD" (...),
        // so calling it on a database that already has the table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD\" (" + //
                "\"CALL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VALUE\" TEXT," + // 1: value
                "\"CREATED_DATE\" INTEGER);"); // 2: createdDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Record entity) {
        // The insert statement is reused between entities, so old bindings are cleared first. A
        // field that is null is then simply not bound and goes in as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        String key = entity.getKey();
        // A null key leaves CALL_ID unbound, and the PRIMARY KEY NOT NULL column then makes SQLite
        // reject the insert.
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        java.util.Date createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            // The date is stored as milliseconds since 1970 from getTime and read back with new
            // Date(long), so the round trip keeps millisecond precision.
            stmt.bindLong(3, createdDate.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor (non-zero when columns of
        // joined tables come first); column 0 from there is CALL_ID.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Record readEntity(Cursor cursor, int offset) {
        // Reads the three columns at offset+0..2 in the order they were created, mapping SQL NULL
        // to a null field; for example, a NULL CREATED_DATE gives a Record whose createdDate is
        // null.
        Record entity = new Record( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
                cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)) // createdDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        // Refills an existing Record in place from the same column positions, so a cached instance
        // can be updated without creating a new object.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatedDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
    }

    /**
     * The key is the caller's string, so the row id SQLite returns is not used and the entity's
     * key is handed back unchanged.
     */
    @Override
    protected String updateKeyAfterInsert(Record entity, long rowId) {
        return entity.getKey();
    }

    @Override
    public String getKey(Record entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
