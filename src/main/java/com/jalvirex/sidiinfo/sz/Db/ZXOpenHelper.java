/*
 * Opens zxinfo.db at schema version 1. onCreate runs only when the database file does not exist
 * yet, and it creates the ZXinfo table with an autoincrement _id and an article_id column.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZXOpenHelper extends SQLiteOpenHelper {
	/**
	 * IF NOT EXISTS makes the statement do nothing when the table is already present.
	 */
	private static final String ZX_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ZXinfo ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, article_id INTEGER);";

	public ZXOpenHelper(Context context) {
		super(context, "zxinfo.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(ZX_CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
