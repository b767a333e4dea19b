/*
 * greenDAO mapping between Translation objects and the TRANSLATION table, whose key is a numeric
 * id. createTable and dropTable manage the table. bindValues writes the seven fields in column
 * order, and readKey plus the two readEntity methods read them back from a cursor at an offset.
 * After an insert, updateKeyAfterInsert copies the row id SQLite assigned into the entity, so a
 * new Translation can be saved with a null id and come back numbered.
 */
package com.telrilio.biz.sql.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.telrilio.biz.sql.db.Translation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TRANSLATION".
 */
public class TranslationDao extends AbstractDao<Translation, Long> {

    public static final String TABLENAME = "TRANSLATION";

    /**
     * Properties of entity Translation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each property (0 to 6) is its column index from the cursor offset, and
         * the bind index in bindValues is one more.
         */
        public final static Property TranslationId = new Property(0, Long.class, "translationId", true, "TRANSLATION_ID");
        public final static Property SourceText = new Property(1, String.class, "sourceText", false, "SOURCE_TEXT");
        public final static Property TargetText = new Property(2, String.class, "targetText", false, "TARGET_TEXT");
        public final static Property OwnerId = new Property(3, Long.class, "ownerId", false, "OWNER_ID");
        public final static Property CreatedTime = new Property(4, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property UpdatedTime = new Property(5, Long.class, "updatedTime", false, "UPDATED_TIME");
        public final static Property Status = new Property(6, Long.class, "status", false, "STATUS");
    }

    public TranslationDao(DaoConfig config) {
        super(config);
    }

    public TranslationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only on request, so a plain call fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TRANSLATION_ID is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id.
        // Inserting NULL there therefore gets a fresh id instead of storing NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSLATION\" (" + //
                "\"TRANSLATION_ID\" INTEGER PRIMARY KEY ," + // 0: translationId
                "\"SOURCE_TEXT\" TEXT," + // 1: sourceText
                "\"TARGET_TEXT\" TEXT," + // 2: targetText
                "\"OWNER_ID\" INTEGER," + // 3: ownerId
                "\"CREATED_TIME\" INTEGER," + // 4: createdTime
                "\"UPDATED_TIME\" INTEGER," + // 5: updatedTime
                "\"STATUS\" INTEGER);"); // 6: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSLATION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Translation entity) {
        // Clears values left from the previous entity on this reused statement, so each null field
        // below is inserted as NULL and not as a stale value.
        stmt.clearBindings();

        Long translationId = entity.getTranslationId();
        // Leaving the id unbound when it is null lets SQLite assign it. For example, with ids 1..7
        // already present the new row usually gets 8, which updateKeyAfterInsert then stores in
        // the entity.
        if (translationId != null) {
            stmt.bindLong(1, translationId);
        }

        String sourceText = entity.getSourceText();
        if (sourceText != null) {
            stmt.bindString(2, sourceText);
        }

        String targetText = entity.getTargetText();
        if (targetText != null) {
            stmt.bindString(3, targetText);
        }

        // The remaining Long fields are bound only when set, so a null owner, time or status is
        // stored as SQL NULL and read back as null.
        Long ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindLong(4, ownerId);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(5, createdTime);
        }

        Long updatedTime = entity.getUpdatedTime();
        if (updatedTime != null) {
            stmt.bindLong(6, updatedTime);
        }

        Long status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 from offset; a NULL there becomes a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Translation readEntity(Cursor cursor, int offset) {
        // Builds a Translation from offset+0..6, keeping the column order of createTable, with
        // each SQL NULL mapped to a null field instead of 0.
        Translation entity = new Translation( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // translationId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sourceText
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetText
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // ownerId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // createdTime
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // updatedTime
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Translation entity, int offset) {
        // Overwrites every field of the given entity from the cursor, including setting a field to
        // null when its column is NULL, so no old value survives the refresh.
        entity.setTranslationId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourceText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOwnerId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCreatedTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUpdatedTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(Translation entity, long rowId) {
        // Writes the assigned row id back into the entity. Without this, a Translation inserted
        // with a null id would keep a null key, and a later update or delete by key would not find
        // its row.
        entity.setTranslationId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Translation entity) {
        // Returns null for a null entity or for one not yet inserted, since both leave no id.
        if (entity != null) {
            return entity.getTranslationId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
