/*
 * Creates and versions the SQLite file that holds the search history table; SQLiteOpenHelper calls
 * onCreate once for a new file and onUpgrade when DATABASEVERSION rises.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHistoryHelper extends SQLiteOpenHelper {
	/** 数据库名称 */
	private static final String DATABASENAME = "searchhistory.db";
	/** 数据库版本号 */
	private static final int DATABASEVERSION = 1;

	public DBHistoryHelper(Context context) {
		super(context, DATABASENAME, null, DATABASEVERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 搜索历史表
		db.execSQL("create table searchhistory(id integer primary key autoincrement,name varchar(20),market varchar(20),"
				+ "code varchar(20),now String,uppercent String,sort integer,type String,open String)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops the table and rebuilds it, so every stored history row is lost; dropping
		// first keeps onCreate from failing on a table that already exists.
		db.execSQL("drop table if exists searchhistory");
		onCreate(db);
	}
}
