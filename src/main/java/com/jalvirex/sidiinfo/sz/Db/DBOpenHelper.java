/*
 * Creates and opens the main SQLite database, taking its file name and schema version from the
 * configuration store, and on first creation defines a stock-information table plus a key/value
 * system-property table.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.v3.uitl.Log;

/**
 * 数据库表操作
 */
public class DBOpenHelper extends SQLiteOpenHelper
{
	private static int version = 1;
	private static String dbname = "sidiinfo.db";

	public static final String TABLE_STOCK_INFO = "t_stock_info";
	public static final String STOCK_CODE = "_stock_code";
	public static final String STOC_KNAME = "_stock_name";
	public static final String MARKET_CODE = "_market_code";
	public static final String TYPE = "_type";
	public static final String ABBREVIATION = "_abbreviation";

	public static final String SQL_CREATE_TABLE_STOCK_INFO = "CREATE TABLE IF NOT EXISTS t_stock_info ( _stock_code varchar(10)  primary key ,_stock_name varchar(50) ,_market_code varchar(50) ,_type varchar(20), _abbreviation varchar(20) )";

	/**
	 * Runs after the two field initializers above, so the configured version and database name
	 * replace the defaults before any constructor reads them.
	 */
	static
	{
		version = ConfigStore.getIntConfigValue("database", "VERSION");
		dbname = ConfigStore.getConfigValue("database", "DATABASE_NAME");
	}

	public DBOpenHelper(Context context)
	{
		super(context, dbname, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(SQL_CREATE_TABLE_STOCK_INFO);
		// 系统属性表
		String creat_t_system_property = "CREATE TABLE IF NOT EXISTS t_system_property(key varchar(100) primary key,value varchar(1000) not null,category varchar(10))";
		db.execSQL(creat_t_system_property);
		Log.e("stock_name_sql", "---表创建成功---ok");
	}

	/**
	 * Empty, so raising the configured version leaves existing tables and data unchanged; onCreate
	 * does not run again for a file that already exists.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
