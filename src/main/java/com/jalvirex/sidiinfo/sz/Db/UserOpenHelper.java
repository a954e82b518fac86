/*
 * Creates and opens the userinfo.db SQLite file, which holds the single Userinfo table read and
 * written by UserOpenDao. onCreate runs the table statement when the file is first created.
 * onUpgrade does nothing, so the table keeps the shape it was first created with. The column names
 * here must match the names that UserOpenDao uses in its SQL and its cursor lookups.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserOpenHelper extends SQLiteOpenHelper {
	// 数据库名称
	private static final String USERDBNAME = "userinfo.db";
	// 用于识别的数据库版本
	private static final int VERSION = 1;

	private static final String USERTABLENAME = "Userinfo";

	// 表中包含的字段
	private static final String _ID = "_id";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	private static final String USERID = "userid";
	private static final String LOGINID = "loginid";
	private static final String UNIQUE_KEY = "unique_key";
	private static final String SENT_SMS_STATE = "sent_sms_state"; // 是否已发送短信
	private static final String HEAD_NOTICE = "head_notice"; // 是否开启头条提醒
	private static final String MOBILE = "mobile";
	private static final String EMAIL = "email";
	private static final String SUBSCRIPTIONS = "subscriptions";

	/**
	 * Every column except _id is declared VARCHAR, including sent_sms_state and head_notice. The
	 * DAO binds these two as decimal text and reads them back with getInt, which SQLite converts.
	 */
	private static final String USER_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + USERTABLENAME + " ("
			+ _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "                                                      
			+ USERNAME + " VARCHAR, "
			+ PASSWORD + " VARCHAR, "
			+ USERID + " VARCHAR, "
			+ LOGINID + " VARCHAR, "
			+ UNIQUE_KEY + " VARCHAR, "
			+ SENT_SMS_STATE + " VARCHAR, "
			+ HEAD_NOTICE + " VARCHAR, "
			+ MOBILE + " VARCHAR, "
			+ EMAIL + " VARCHAR, "
			+ SUBSCRIPTIONS + " VARCHAR)";

	// 构成函数
	public UserOpenHelper(Context context) {
		// A null cursor factory means SQLite's default cursors are used.
		super(context, USERDBNAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS means this statement does nothing when the table is already present.
		db.execSQL(USER_CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
