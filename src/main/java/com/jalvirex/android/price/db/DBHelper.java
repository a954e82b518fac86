/*
 * Opens or creates the touzitong.db SQLite file at version 2 with one optional table holding saved
 * stock rows; the three-argument constructor ignores its factory and version arguments.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	/** 数据库名称 */
	private static final String DATABASENAME = "touzitong.db";
	/** 数据库版本号 */
	private static final int DATABASEVERSION = 2 ;

	public DBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, DATABASENAME, null, DATABASEVERSION);

	}

	public DBHelper(Context context) {
		super(context, DATABASENAME, null, DATABASEVERSION);
	}

	/**
	 * SQLite accepts a declared type such as String as written; the type name only sets each
	 * column's affinity, and only id and sort are declared integer.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// 自选股表
		db.execSQL("create table optional" + "(id integer primary key autoincrement,"
				+ "name varchar(20)," + "market varchar(20)," + "code varchar(20)," + "now String," + "uppercent String,"
				+ "sort integer," + "type String," + "open String," + "up String," + "zsz String)"); // 自选股
																										
	}

	/**
	 * An upgrade from any older version, such as 1 to 2, drops optional with all saved rows and
	 * recreates it empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists optional");
		onCreate(db);
	}
}
