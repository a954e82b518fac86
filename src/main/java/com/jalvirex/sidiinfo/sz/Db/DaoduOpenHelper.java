/*
 * Owns a separate database file holding the single daodulist table that DaoduOpenDao reads and
 * writes; the table is created on first open and never altered afterwards, because onUpgrade is
 * empty.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 导读表
 */
public class DaoduOpenHelper extends SQLiteOpenHelper {
	
	private static final String DAODUDBNAME = "daodulist.db";// 在手机里存放\databases\dbname.db
	private static final String DAODUTABLENAME = "daodulist"; // 表的名称
	private static final int VERSION = 1;

	private static final String PRODUCT_ID = "product_id";// 栏目id
	private static final String PUBLISH_DATE = "publish_date";// 最新时间
	private static final String INTRODUCTION = "introduction";// 最新一条简介
	private static final String TITLE = "title";// 最新文章标题
	private static final String _ID = "_id";

	public DaoduOpenHelper(Context context) {
		super(context, DAODUDBNAME, null, VERSION);
	}
	
	/**
	 * product_id is not unique, so repeated inserts for a product add rows; DaoduOpenDao fills
	 * either introduction or title in each row and leaves the other null.
	 */
	private static final String DAODU_CREATE_TABLE="CREATE TABLE IF NOT EXISTS "
			+ DAODUTABLENAME
			+ " ( "+_ID+" INTEGER PRIMARY KEY AUTOINCREMENT "
			+ ","+PRODUCT_ID+" INTEGER"
			+","+PUBLISH_DATE+" VARCHAR"
			+ ", "+INTRODUCTION+" VARCHAR"
			+ ", "+TITLE+" VARCHAR);";

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DAODU_CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {}
}
