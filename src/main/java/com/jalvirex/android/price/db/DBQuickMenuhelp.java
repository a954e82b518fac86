/*
 * Opens the quick-menu database file and, on first use, creates the quickmenu table with an
 * autoincrement id and text columns name and ischeck. Both constructors ignore any factory or
 * version argument.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBQuickMenuhelp  extends SQLiteOpenHelper {
    private static final String DATABASENAME="menusetting.db";
    private static final int DATABASEVERSION=1;


    public DBQuickMenuhelp(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASENAME, null, DATABASEVERSION);
    }

    public DBQuickMenuhelp(Context context) {
        super(context, DATABASENAME, null, DATABASEVERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table quickmenu(id integer primary key autoincrement,name varchar(20),ischeck varchar(20))");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and recreates it empty, so raising DATABASEVERSION discards
        // every saved menu entry.
        db.execSQL("drop table if exists quickmenu");
        onCreate(db);
    }

}
