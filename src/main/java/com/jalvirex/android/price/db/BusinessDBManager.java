/*
 * Reads and writes the popular_business table through BusinessDBHelper, mapping rows to and from
 * PriceInfo. Each method opens the database, runs its statement inside a transaction, then ends
 * the transaction and closes the database in finally. An SQLException is printed and swallowed:
 * writes then leave the table unchanged, and reads return null, an empty list or the rows built so
 * far. Rows are looked up by id or by the industryName and industryCode pair, and listed a page at
 * a time in a fixed or caller-chosen order.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.PriceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门板块数据库管理器
 * 
 * 
 */
public class BusinessDBManager {
	/**
	 * Created once per manager; each method asks it for a database and closes that database after
	 * use.
	 */
	private BusinessDBHelper dbOpenHelp;

	public BusinessDBManager(Context context) {
		dbOpenHelp = new BusinessDBHelper(context);
	}


	/**
	 * 添加自选
	 * 
	 * @param optional
	 *            自选股票实体
	 */
	public void addOptional(PriceInfo optional) {
		// id is left out of the insert so SQLite assigns it; the table has no unique key besides
		// id, so the same industryName and industryCode pair can be stored twice.
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();
		try {
			db.execSQL("insert into popular_business(industryName ,industryCode , name ,code ,uppercent,sort) values(?,?,?,?,?,?)", 
					new Object[] { 
					optional.getIndustryName(),
					optional.getIndustryCode(), 
					optional.getName(),
					optional.getCode(),
					optional.getUppercent(),
					optional.getSort()});
			// setTransactionSuccessful runs only if execSQL did not throw; endTransaction then
			// commits, and otherwise it rolls back.
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 更新自已
	 * 
	 * @param optional
	 *            自选股票实体
	 */
	public void updateOptional(PriceInfo optional) {
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();
		try {
			// Every column is overwritten from optional and matched on its id; an id with no row
			// changes nothing and raises no error.
			db.execSQL("update popular_business set industryName=?,industryCode=?,name=?,code=?,uppercent=?,sort=? where id=?", 
					new Object[] { 
					optional.getIndustryName(), 
					optional.getIndustryCode(),
					optional.getName(), 
					optional.getCode(),
					optional.getUppercent(),
					optional.getSort(),
					optional.getId()});
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 删除自选
	 * 
	 * @param optionalid
	 *            自选股的id
	 */
	public void deleteOptional(Integer optionalid) {
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();
		try {
			// The id is bound as text; SQLite converts it to a number when comparing it with the
			// integer primary key.
			db.execSQL("delete from popular_business where id=?", 
					new Object[] {
					optionalid.toString() });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	
	/**
	 * 删除自选
	 * 
	 * @param industryName
	 *            板块名称
	 * @param industryCode
	 *            板块代码
	 */
	public void deleteOptional(String industryName,String industryCode) {
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();
		try {
			// Removes every row that has both the given industryName and industryCode, which may
			// be more than one.
			db.execSQL("delete from popular_business where industryName=? and industryCode=?", 
					new Object[] {
					industryName.toString(),
					industryCode.toString()
					});
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 查找固定的自选股
	 * 
	 * @param industryName
	 *            板块名称
	 * @param industryCode
	 *            板块代码
	 * 
	 * @return 返回自选股
	 */
	public PriceInfo findOptional(String industryName,String industryCode) {
		Cursor cursor = null;
		PriceInfo result = new PriceInfo();
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();
		try {
			cursor = db.rawQuery("select * from popular_business where industryName=? and industryCode=?",
					new String[] {
							industryName.toString(),
							industryCode.toString()});
			// When several rows match the pair, only the first one is read.
			if (cursor.moveToFirst()) {
				//热门板块
				result.setIndustryName(cursor.getString(cursor.getColumnIndex("industryName")));
				result.setIndustryCode(cursor.getString(cursor.getColumnIndex("industryCode")));
				result.setName(cursor.getString(cursor.getColumnIndex("name")));
				result.setCode(cursor.getString(cursor.getColumnIndex("code")));
				// uppercent and sort are stored as text and parsed here, so they must hold numeric
				// text or Double.valueOf and Integer.valueOf throw NumberFormatException, which
				// the SQLException catch does not handle.
				result.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent")))); //涨跌幅度
				result.setId(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
				result.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			db.endTransaction();
			db.close();
		}

		// / 判断股票代码为空说明没有自选这支股票 ////////////////////////////////////////////////
		if (result == null||result.getCode()==null) {
			result = null;
		}
		return result;
	}
	
	
	/**
	 * 从数据中总查询自选的数量
	 * 
	 * @Title: countOptional
	 * @return Long
	 */
	public Long countOptional() 
	{
		// result stays null if the query throws; otherwise count(*) always returns one row, so
		// moveToFirst succeeds even on an empty table and the result is 0.
		Long result = null;
		Cursor cursor = null;
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();
		try {
			cursor = db.rawQuery("select count(*) from popular_business", null);
			cursor.moveToFirst();
			result = cursor.getLong(0);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			db.endTransaction();
			db.close();
		}
		return result;
	}
	
	/***
	 * 查询热门板块，按sort字段升序
	 * @param currentpage  起始偏移
	 * @param pagesize     最大条数
	 * */
	public List<PriceInfo> findAllDataForSort(int currentpage ,int pagesize) 
	{ 
		List<PriceInfo> returns = new ArrayList<PriceInfo>();
		Cursor cursor = null;
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();
		try {
			// sort is a varchar column, so it is cast to an integer to order numerically. The offset
			// comes first and the row count second, so page 2 of 20 means passing 40, 20.
			cursor = db.rawQuery("SELECT * FROM popular_business ORDER BY CAST(sort AS INTEGER) ASC limit?,?", new String[]
			{String.valueOf(currentpage),String.valueOf(pagesize)});
			// Rows are read in cursor order, so the list keeps the ORDER BY order; an offset past
			// the last row gives an empty list.
			while (cursor.moveToNext()) {
				PriceInfo optional = new PriceInfo();
				//热门板块
				optional.setIndustryName(cursor.getString(cursor.getColumnIndex("industryName")));
				optional.setIndustryCode(cursor.getString(cursor.getColumnIndex("industryCode")));
				optional.setName(cursor.getString(cursor.getColumnIndex("name")));
				optional.setCode(cursor.getString(cursor.getColumnIndex("code")));
				optional.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent")))); //涨跌幅度
				optional.setId(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
				optional.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				returns.add(optional);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			
			cursor.close();
			db.endTransaction();
			db.close();
		}

		return returns;
	}
	
	
	
	/***
	 * 查询，并对指定的字段排序{"industryName" :industryName
	 *								,"industryCode":industryCode
	 *								,"name":name
	 *							    ,"code":code
	 *								}
	 * @param sort  	排序字段
	 * @param order 	排序方法,“ASC” , "DESC"
	 * */
	public List<PriceInfo> findAllDataForSort(int currentpage ,int pagesize,String sort,String order) 
	{ 
		List<PriceInfo> returns = new ArrayList<PriceInfo>();
		Cursor cursor = null;
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();
		
		// 排序字段作为带引号的标识符拼接，排序方向只允许ASC或DESC
		String sortColumn = "\"" + String.valueOf(sort).replace("\"", "\"\"") + "\"";
		// Any order other than DESC, in any letter case, gives ASC; so "desc" sorts descending,
		// while "down" and null sort ascending.
		String sortOrder = "DESC".equalsIgnoreCase(order) ? "DESC" : "ASC";
		
		try {
			// Paging works as in the other overload: currentpage is the row offset and pagesize
			// the row count.
			cursor = db.rawQuery("SELECT * FROM popular_business ORDER BY "+sortColumn+ " " + sortOrder + " limit?,?", new String[]
		    {String.valueOf(currentpage),String.valueOf(pagesize)});
			while (cursor.moveToNext()) {
				PriceInfo optional = new PriceInfo();
				//热门板块
				optional.setIndustryName(cursor.getString(cursor.getColumnIndex("industryName")));
				optional.setIndustryCode(cursor.getString(cursor.getColumnIndex("industryCode")));
				optional.setName(cursor.getString(cursor.getColumnIndex("name")));
				optional.setCode(cursor.getString(cursor.getColumnIndex("code")));
				optional.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent")))); //涨跌幅度
				optional.setId(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
				optional.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				returns.add(optional);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			
			cursor.close();
			db.endTransaction();
			db.close();
		}

		return returns;
	}
}
