/*
 * Opens or creates the business.db SQLite file at version 1 with one table, popular_business,
 * whose hot sector rows BusinessDBManager reads and writes.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 需要用到的数据库
 * 热门板块
 * 
 */
public class BusinessDBHelper extends SQLiteOpenHelper
{

	/** 数据库名称 */
	private static final String DATABASENAME = "business.db";
	/** 数据库版本号 */
	private static final int DATABASEVERSION = 1;

	/**
	 * The factory and version arguments are not passed on; the file name and version always come
	 * from the constants, as in the one-argument constructor.
	 */
	public BusinessDBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version)
	{
		super(context, DATABASENAME, null, DATABASEVERSION);

	}

	public BusinessDBHelper(Context context)
	{
		super(context, DATABASENAME, null, DATABASEVERSION);
	}

	/**
	 * Every column except id is varchar, including uppercent and sort, so readers must parse those
	 * two from text.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		//热门板块
		db.execSQL("create table popular_business"
				+ "(id integer primary key autoincrement,"
				+ "industryName varchar(20),"
				+ "industryCode varchar(20), " 
				+ "name varchar(20)," 
				+ "code varchar(20)," 
				+ "uppercent varchar(20)," //涨跌幅度
				+ "sort varchar(20))"
				); 
	}

	/**
	 * Any upgrade drops popular_business and recreates it empty, so all stored rows are lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("drop table if exists popular_business ");
		onCreate(db);
	}
	
}
