/*
 * Opens or creates the local SQLite file trans.db at schema version 1. On first creation it builds
 * a single translation table of text pairs with sender, receiver and id columns.
 */
package com.telrilio.biz.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String databaseName = "trans.db";
    private static final int databaseVersion = 1;


    public DatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements, so inserting the same content twice stores two rows; content and
        // translation reject nulls.
        db.execSQL("create table translation(_id INTEGER PRIMARY KEY AUTOINCREMENT , content TEXT not null ," +
                " translation TEXT not null,senderId INTEGER ,receiverId INTEGER,id INTEGER,dbid INTEGER );");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
