/*
 * Keeps quick-menu entries, each a name and an ischeck value, in the quickmenu table and maps rows
 * to and from QuickMenuInFo. Every method opens the database from the shared helper and wraps its
 * statement in a transaction that commits only if no SQLException is thrown. Each method closes
 * the database in finally, so no connection stays open between calls and the next call opens it
 * again.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.QuickMenuInFo;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加，删除，查找记录
 * 
 */

public class DBQuickMenuManager {
    private DBQuickMenuhelp dbOpenHelp;// 创建帮助类对象

    public DBQuickMenuManager(Context context){
        this.dbOpenHelp = new DBQuickMenuhelp(context);
    }

    /**
     * 增加快捷菜单表
     *
     * @param quickMenuInFo
     *
     */
    public void addSearchHistor(QuickMenuInFo quickMenuInFo){
        SQLiteDatabase db = this.dbOpenHelp.getWritableDatabase();
        db.beginTransaction(); // 开始事务
        try {
            // id is left out so SQLite assigns it, and the same name can be inserted more than
            // once.
            db.execSQL("insert into quickmenu(name,ischeck) values(?,?)", new Object[]{
                    quickMenuInFo.getMenuName(),quickMenuInFo.getIscheck()
            });
            db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
        } catch (SQLException e){
            e.printStackTrace();
        } finally {
            db.endTransaction(); // 结束事务
            db.close();
        }

    }

    /**
     * 更新一个快捷菜单
     *
     * @param quickMenuInFo
     */
    public void updateQuickMenu(QuickMenuInFo quickMenuInFo){
        SQLiteDatabase db = this.dbOpenHelp.getWritableDatabase();;
        db.beginTransaction(); // 开始事务
        try {
            // Matches by id only and overwrites both name and ischeck; an unknown id changes
            // nothing.
            db.execSQL("update quickmenu set name=?,ischeck=? where id=?", new Object[]{
                    quickMenuInFo.getMenuName(),quickMenuInFo.getIscheck(),quickMenuInFo.getId()
            });
            db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
        } catch (SQLException e){
            e.printStackTrace();
        } finally{
            db.endTransaction();// 结束事务
            db.close();
        }
    }

    /**
     * 获取指定位置的数据,同时按照排序规则排序
     *
     * @param offset：偏移量（起始位置）
     * @param maxResult：每页最大的显示数据
     * @return 返回查询的集合
     */
    public List<QuickMenuInFo> findAllDataForId(int offset,int maxResult){
        List<QuickMenuInFo> quickmenu = new ArrayList<QuickMenuInFo>();
        QuickMenuInFo p = null;
        SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
        db.beginTransaction(); // 开始事务
        Cursor cursor = null;
        try {
            // LIMIT takes the offset first and the count second, so offset 0 and maxResult 5 give
            // the five lowest ids in ascending order.
            cursor = db.rawQuery("SELECT * FROM quickmenu ORDER BY id ASC limit?,?",
                    new String[]{String.valueOf(offset),String.valueOf(maxResult)});

            while (cursor.moveToNext()){
                p = new QuickMenuInFo();
                p.setMenuName(cursor.getString(cursor.getColumnIndex("name")));
                p.setIscheck(cursor.getString(cursor.getColumnIndex("ischeck")));
                p.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
                quickmenu.add(p);
            }
            db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
        } catch (SQLException e){
            e.printStackTrace();
        } finally {
            cursor.close();
            db.endTransaction(); // 结束事务
            db.close();
        }

        return quickmenu;
    }

    public Long countQuickMenu(){
        SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
        db.beginTransaction(); // 开始事务
        Long result = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select count(*) from quickmenu", null);
            // count(*) always returns exactly one row, so moveToFirst succeeds and an empty table
            // gives 0.
            cursor.moveToFirst();
            result = cursor.getLong(0); // 取出总记录数
            db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
        } catch (SQLException e){
            e.printStackTrace();
        } finally {
            cursor.close(); // 关闭游标，释放资源
            db.endTransaction(); // 结束事务
            db.close();
        }
        cursor.close();
        return result;
    }

}
