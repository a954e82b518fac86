/*
 * Creates and opens the wzinfo.db SQLite file, which holds the single WZinfo table used by
 * WZOpenDao. The table is built on first creation of the file. Because onUpgrade is empty and the
 * version stays at 1, the table keeps that first shape.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WZOpenHelper extends SQLiteOpenHelper {
	// 数据库名称
	private static final String WZDBNAME = "wzinfo.db";
	// 用于识别的数据库版本
	private static final int VERSION = 1;

	private static final String WZTABLENAME = "WZinfo";

	// 表中包含的字段
	private static final String _ID = "_id";
	// 文章id
	private static final String ARTICLE_ID = "article_id";
	private static final String TITLE = "title";
	private static final String CATEGORY = "category";
	private static final String PUBLISH_DATE = "publish_date";
	private static final String STOCK_CODES = "stock_codes";
	private static final String PRODUCT_ID = "product_id";
	private static final String INDEX_IDS = "index_ids";
	private static final String CONTENT = "content";

	/**
	 * index_ids has INTEGER affinity, while the DAO writes and reads it as a string. Numeric text
	 * is stored as an integer and read back by getString as decimal text; text like "1,2" stays
	 * text.
	 */
	private static final String WZ_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + WZTABLENAME + " ("
			+ _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "                                                      
			+ ARTICLE_ID + " INTEGER, "
			+ TITLE + " VARCHAR, "
			+ CATEGORY + " INTEGER, "
			+ PUBLISH_DATE + " VARCHAR, "
			+ STOCK_CODES + " VARCHAR, "
			+ PRODUCT_ID + " INTEGER, "
			+ INDEX_IDS + " INTEGER, "
			+ CONTENT + " VARCHAR);";

	// 构成函数
	public WZOpenHelper(Context context) {
		// The database file name and version come from the constants above, and a null factory
		// means default cursors.
		super(context, WZDBNAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS means this statement does nothing when the table already exists.
		db.execSQL(WZ_CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
