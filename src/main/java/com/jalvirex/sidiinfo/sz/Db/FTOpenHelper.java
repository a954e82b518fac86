/*
 * Creates the info.db file with the single FTinfo table that FTOpenDao queries through raw SQL, so
 * each column name here must match the strings used in that class.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FTOpenHelper extends SQLiteOpenHelper {
	private static final String FTDBNAME = "info.db";// 在手机里存放\databases\dbname.db
	private static final String FTTABLENAME = "FTinfo"; // 表的名称
	private static final int VERSION = 1;

	private static final String _ID = "_id";
	private static final String ARTICLE_ID = "article_id";
	private static final String TITLE = "title";
	private static final String CATEGORY = "category";
	private static final String CUR_PAGE = "cur_page";
	private static final String STOCK_CODES = "stock_codes";
	private static final String TOTAL_PAGE = "total_page";
	private static final String PUBLISH_DATE = "publish_date";
	private static final String PRODUCT_ID = "product_id";
	private static final String DIRECTION = "direction";
	private static final String KEYWORD = "keyword";
	private static final String INDEX_IDS = "index_ids";

	public FTOpenHelper(Context context) {
		super(context, FTDBNAME, null, VERSION);
	}

	/**
	 * _id is the only key; article_id has no unique constraint, so one row per article is kept
	 * only by the lookup FTOpenDao does before each insert. publish_date is text, which makes its
	 * sort order a string comparison.
	 */
	private static final String FT_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ FTTABLENAME
			+ " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
			+ ", " + ARTICLE_ID + "  INTEGER"
			+ ", " + TITLE + " VARCHAR"
			+ ", " + CATEGORY + " INTEGER"
			+ ", " + CUR_PAGE + " INTEGER"
			+ ", " + STOCK_CODES + " VARCHAR"
			+ ", " + TOTAL_PAGE + " INTEGER"
			+ ", " + PUBLISH_DATE + " VARCHAR"
			+ ", " + PRODUCT_ID + " INTEGER"
			+ ", " + DIRECTION + " INTEGER"
			+ ", " + KEYWORD + " VARCHAR"
			+ ", " + INDEX_IDS + " VARCHAR"
			+ ");";

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(FT_CREATE_TABLE);
	}

	/**
	 * Empty, so a changed VERSION keeps the existing table and its rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
	}
}
