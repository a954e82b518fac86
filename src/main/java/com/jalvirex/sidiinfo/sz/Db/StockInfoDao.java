/*
 * Keeps a local table of stocks, t_stock_info, keyed by stock code, in the database that
 * DBOpenHelper opens. A refresh runs clearTableData to drop and recreate the table, then
 * beginTrans, insertList and commit, because insert writes through the handle that beginTrans
 * opened. Each query method opens its own writable handle and closes it before returning the
 * mapped list or count.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.sidiinfo.entitys.StockInfoEntity;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

public class StockInfoDao   {

    private SQLiteDatabase db;

    private DBOpenHelper   helper;

    public StockInfoDao(Context context) {
        helper = new DBOpenHelper(context);
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Closes the handle and then the helper itself, each step only when it is set.
        try {
            if (db != null) {
                db.close();

            }
            if(helper!=null){
                helper.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void beginTrans() {
        db = helper.getWritableDatabase();
        db.beginTransaction();
    }

    public void commit() {
        // The inserts are kept only because setTransactionSuccessful precedes endTransaction; the
        // handle is closed afterwards.
        Log.e("关闭数据库","-----ok----");
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    public void insert(StockInfoEntity entity) {

        // Five values in table column order: code, name, market, type, abbreviation. A code
        // already in the table breaks the primary key, and the SQLException reaches the caller and
        // stops insertList.
        db.execSQL("insert into t_stock_info values (?,?,?,?,?)", new Object[] {
                        entity.getStockcode(), entity.getStockname(), entity.getStockmarket(), entity.getType(), entity.getAbbreviation() });

    }


    public void insertList(List<StockInfoEntity> stocks) {
        for (StockInfoEntity entity : stocks) {
            insert(entity);
        }

    }

    /**
     * Dropping and recreating removes all rows and resets the schema to the five columns insert
     * expects; the handle is closed at the end.
     */
    public void clearTableData() {
        db = helper.getWritableDatabase();
        // 删除表
        db.execSQL("DROP TABLE IF EXISTS t_stock_info");
        // 创建表
        db.execSQL("CREATE TABLE IF NOT EXISTS t_stock_info ( _stock_code varchar(10)  primary key ,_stock_name varchar(50) ,_market_code varchar(50) ,_type varchar(20), _abbreviation varchar(20) )");
        db.close();
    }

    private ArrayList<StockInfoEntity>  query(String sql, String[] params) {
        db = helper.getWritableDatabase();
        ArrayList<StockInfoEntity>  stockList = new ArrayList<StockInfoEntity> ();
        Cursor cursor = db.rawQuery(sql, params);

        while (cursor.moveToNext()) {
            StockInfoEntity stockInfo = new StockInfoEntity();
            stockInfo.setStockcode(cursor.getString(cursor
                    .getColumnIndex("_stock_code")));
            stockInfo.setStockname(cursor.getString(cursor
                    .getColumnIndex("_stock_name")));
            stockInfo.setStockmarket(cursor.getString(cursor
                    .getColumnIndex("_market_code")));
            stockInfo.setAbbreviation(cursor.getString(cursor
                    .getColumnIndex("_abbreviation")));
            stockInfo.setType(cursor.getString(cursor
                    .getColumnIndex("_type")));

            stockList.add(stockInfo);

        }
        cursor.close();
        db.close();
        return stockList;
    }

    /**
     * 按股票代码查询数据
     *
     * @param stokcodes
     * @return List<StockInfoEntity>
     */
    public ArrayList<StockInfoEntity>  queryStock(String[] stokcodes) {
        StringBuilder buffer = new StringBuilder(256);
        // Builds one placeholder per code, so three codes give "?,?,?" and each code is bound
        // separately.
        for (int i = 0; i < stokcodes.length; i++) {
            if (i > 0) {
                buffer.append(",");
            }
            buffer.append("?");
        }
        String sql = "select * from t_stock_info where _stock_code in (" + buffer.toString() + ")";
        Log.e("sql", sql);
        return query(sql, stokcodes);
    }

    /**
     * 查询所有数据
     *
     * @return List<StockInfoEntity>
     */
    public ArrayList<StockInfoEntity>  queryAllStock() {
        String sql = "select * from  t_stock_info";
        return query(sql, null);
    }

    /**
     * 根据key查询相关stock
     *
     * @param key
     * @return List<StockInfoEntity>
     */
    public ArrayList<StockInfoEntity>  queryStockByCode(String key) {
        String sql = "select * from t_stock_info where _stock_code   like ?   or _stock_name like ? or _abbreviation  like ? limit 10";
        // Matches the key anywhere in the code, name or abbreviation: "60" becomes "%60%" for all
        // three, and at most ten rows come back.
        return query(sql, new String[] { "%" + key + "%", "%" + key + "%", "%" + key + "%" });
    }

    public int getStockCount() {
        int nCount = 0;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from t_stock_info", null);
        // count(*) yields one row, so moveToFirst succeeds whenever the table can be read.
        if (cursor.moveToFirst()) {
            nCount = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return nCount;
    }

}
