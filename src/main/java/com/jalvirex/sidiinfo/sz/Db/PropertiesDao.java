/*
 * Stores key, value and category strings in the t_system_property table of the database that
 * DBOpenHelper opens. Writes are meant to run between beginTrans and commit: both insertOrUpdate
 * overloads reuse the handle beginTrans opened, check whether the key exists, and insert or
 * optionally update. Reads and deletes open a writable handle on their own, and every read returns
 * a key-to-value map, so a query matching several rows yields one entry per distinct key.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @see 数据库操作类
 */
public class PropertiesDao {
    /**
     * Handle shared by all methods; commit and close shut it, and the next beginTrans, query or
     * delete reopens it.
     */
    private SQLiteDatabase db;

    private DBOpenHelper helper;

    public PropertiesDao(Context context) {
        helper = new DBOpenHelper(context);
    }

    /**
     * 开启writable事务
     */
    public void beginTrans() {
        db = helper.getWritableDatabase();
        db.beginTransaction();
        Logger.info(getClass(), "启动事务");
    }

    /**
     * 提交事务
     */
    public void commit() {
        // The writes are kept only because setTransactionSuccessful comes before endTransaction;
        // the handle is then closed, so a further insertOrUpdate needs another beginTrans.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        Logger.info(getClass(), "数据库已关闭");
    }

    /**
     * 新增记录
     *
     * @param param
     * @param category
     * @param isUpdate 当records存在时，是否更新
     */
    public void insertOrUpdate(Map<String, String> param, String category, boolean isUpdate) {
        // A category that Utilities.isEmptyAsString treats as empty is stored as an empty string,
        // so such rows can be found again with queryByCategory("").
        boolean emptyAsString = Utilities.isEmptyAsString(category);
        try {
            if (emptyAsString) {
                category = "";
            }

            // The try block wraps the whole loop, so the first failing statement stops the
            // remaining keys, while the keys before it are already written in the open
            // transaction.
            Iterator<String> iter = param.keySet().iterator();

            while (iter.hasNext()) {
                String k = iter.next();
                // Uses the transaction handle (isConnect false); only whether any row exists for
                // the key matters here.
                Map<String, String> map = query("select * from t_system_property where key=?",
                        new String[] { k }, false);
                if (map.isEmpty()) {
                    // The statement names no columns, so it relies on the table having exactly
                    // three columns in key, value, category order.
                    db.execSQL("insert into t_system_property values (?,?,?)", new String[] {
                            k, param.get(k), category });
                } else if (isUpdate) {
                    db.execSQL("update t_system_property set value=?,category=? where key=?",
                            new String[] { param.get(k), category, k });
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Logger.info(PropertiesDao.class, "insertOrUpdate: " + param);
    }

    /**
     * 新增记录
     *
     * @param p_key
     * @param p_value
     * @param category
     * @param isUpdate 当records存在时，是否更新
     */
    public void insertOrUpdate(String p_key, String p_value, String category, boolean isUpdate) {
        try {
            if (Utilities.isEmptyAsString(category)) {
                category = "";
            }
            // Same check-then-write step as the map version, for a single pair.
            Map<String, String> map = query("select * from t_system_property where key=?",
                    new String[] { p_key }, false);
            if (map.isEmpty()) {
                db.execSQL("insert into t_system_property values (?,?,?)",
                        new String[] { p_key, p_value, category });
            } else if (isUpdate) {
                db.execSQL("update t_system_property set value=?,category=? where key=?",
                        new String[] { p_value, category, p_key });
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过key 删除指定记录
     *
     * @param key
     */
    public void deleteByKey(String key) {
        // Opens a writable handle outside any transaction and leaves it open after the delete.
        db = helper.getWritableDatabase();

        try {
            db.execSQL("DELETE FROM t_system_property WHERE key=?", new Object[] { key });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过category删除指定记录
     *
     * @param category
     */
    public void deleteByCategory(String category) {
        try {
            db = helper.getWritableDatabase();
            if (db != null) {
                db.execSQL("DELETE FROM t_system_property WHERE category=?",
                        new String[] { category });
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询指定记录
     *
     * @param sql
     * @param params
     * @param isConnect
     * @return
     */
    private Map<String, String> query(String sql, String[] params, boolean isConnect) {
        // Rows with the same key overwrite each other in this map, so its size counts distinct
        // keys, not rows.
        Map<String, String> attribute = new HashMap<String, String>();

        try {
            // With isConnect false, db must already be open from beginTrans.
            if (isConnect) {
                db = helper.getWritableDatabase();
            }

            Cursor cursor = db.rawQuery(sql, params);

            while (cursor.moveToNext()) {
                attribute.put(cursor.getString(cursor.getColumnIndex("key")),
                        cursor.getString(cursor.getColumnIndex("value")));
            }

            if (cursor != null) {
                cursor.close();
            }
            return attribute;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attribute;
    }

    /**
     * 关闭数据库
     */
    public void close() {
        try {
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按key查询指定记录
     *
     * @param key
     * @return
     */
    public Map<String, String> queryByKey(String key) {
        String sql = "select * from t_system_property where key=?";
        return query(sql, new String[] { key }, true);
    }

    /**
     * 按category查询指定记录
     *
     * @param category
     * @return
     */
    public Map<String, String> queryByCategory(String category) {
        String sql = "select * from t_system_property where category=?";
        // Returns every key and value in the category; the category values themselves are not part
        // of the result.
        return query(sql, new String[] { category }, true);
    }
}
