/*
 * Defines the SQLite file productlist.db and creates its single productlist table, one row per
 * product with an auto-numbered _id, the product id and name, a creation date and several
 * count-plus-unit pairs. SQLiteOpenHelper calls onCreate the first time the file is opened, and
 * ProductOpenDao builds its connections through this helper.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProductOpenHelper  extends SQLiteOpenHelper{

    // 产品数据库
    private static final String PRODUCTDBNAME = "productlist.db";
    // 数据库版本
    private static final int VERSION = 1;
    // 数据库表名
    private static final String PRODUCTTABLENAME = "productlist";
    // 数据库字段名
    private static final String _ID = "_id";
    /**
     * These names must match the literal column names ProductOpenDao writes in its SQL and cursor
     * lookups, since that class does not read these constants.
     */
    private static final String PRODUCT_ID = "product_id";
    private static final String PRODUCT_NAME = "product_name";
    private static final String CREATE_DATE = "create_date";
    private static final String TRIAL_TIME_LIMIT = "trial_time_limit";
    private static final String TRIAL_TIME_LIMIT_UNIT = "trial_time_limit_unit";
    private static final String FULL_READ = "full_read";
    private static final String FREE_POST_PONE = "free_post_pone";
    private static final String FREE_POST_PONE_UNIT = "free_post_pone_unit";
    private static final String TEST_POST_PONE = "test_post_pone";
    private static final String TEST_POST_PONE_UNIT = "test_post_pone_unit";
    private static final String GIFT_POST_PONE = "gift_post_pone";
    private static final String GIFT_POST_PONE_UNIT = "gift_post_pone_unit";
    private static final String TRIAL_POST_PONE = "trial_post_pone";
    private static final String TRIAL_POST_PONE_UNIT = "trial_post_pone_unit";
    private static final String VIP_POST_PONE = "vip_post_pone";
    private static final String VIP_POST_PONE_UNIT = "vip_post_pone_unit";

    /**
     * product_id has no unique constraint; ProductOpenDao keeps one row per id by checking before
     * each insert. Unit columns are declared CHAR or VARCHAR and are read back by their first
     * character.
     */
    private static final String PRODUCT_CREATE_TABLE = "CREATE TABLE " + PRODUCTTABLENAME
            + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", " + PRODUCT_ID
            + " INTEGER" + ", " + PRODUCT_NAME + " VARCHAR" + ", "
            + CREATE_DATE + " CHAR" + "," + TRIAL_TIME_LIMIT + " INTEGER"
            + "," + TRIAL_TIME_LIMIT_UNIT + " VARCHAR"+ "," + FULL_READ + " CHAR"
            + "," + FREE_POST_PONE + " INTEGER" + "," + FREE_POST_PONE_UNIT + " CHAR"
            + "," + TEST_POST_PONE + " INTEGER" +  "," + TEST_POST_PONE_UNIT + " CHAR"
            + "," + GIFT_POST_PONE + " INTEGER" + "," + GIFT_POST_PONE_UNIT + " CHAR"
            + "," + TRIAL_POST_PONE + " INTEGER" + "," + TRIAL_POST_PONE_UNIT + " CHAR"
            + "," + VIP_POST_PONE + " INTEGER" + "," + VIP_POST_PONE_UNIT + " CHAR"
            + ");";

    public ProductOpenHelper(Context context) {
        super(context, PRODUCTDBNAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(PRODUCT_CREATE_TABLE);
    }

    /**
     * Empty body: raising VERSION makes SQLiteOpenHelper call this method, and the existing table
     * stays as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {

    }
}
