/*
 * Defines the t_stock_info table through column-name constants and creates it when
 * SQLiteOpenHelper first builds the database file. Other code can reuse the constants to address
 * the same columns. Both constructors pass the fixed file name and VERSION, so the first one
 * ignores its factory and version arguments.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvirex.sidiinfo.v3.uitl.Log;

/**
 * 股票信息数据库帮助类
 * 
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    public static final String  TABLE_STOCK_INFO   = "t_stock_info";
    public static final String  STOCK_CODE         = "_stock_code";
    public static final String  STOC_KNAME         = "_stock_name";
    public static final String  MARKET_CODE        = "_market_code";
    public static final String  TYPE               = "_type";
    public static final String  ABBREVIATION       = "_abbreviation";
    public static final String  OPEN               = "_open";

    /**
     * Built from the constants above. Renaming a constant changes the column only in newly created
     * databases; an existing file keeps its old schema.
     */
    public static final String  SQL_CREATE_TABLE_STOCK_INFO = "create table " + TABLE_STOCK_INFO + "("
                                                                    + "id integer primary key autoincrement,"
                                                                    + STOCK_CODE + " varchar(10)," + STOC_KNAME + " varchar(50)," + MARKET_CODE
                                                                    + " varchar(50)," + TYPE + " varchar(20)," + ABBREVIATION + " varchar(20)," + OPEN
                                                                    + " varchar(20)" + ")";
    private static String dbname= "gpcx.db";
    private static int VERSION = 1;
    public DBOpenHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context,dbname, null, VERSION);
    }

    public DBOpenHelper(Context context) {
        super(context, dbname, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE_STOCK_INFO);
        Log.e("stock_name_sql", "---表创建成功---ok");
    }

    /**
     * Empty, so raising VERSION would make SQLiteOpenHelper call this without altering
     * t_stock_info.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
