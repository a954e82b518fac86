/*
 * Stores and reads back PriceInfo records in a searchhistory SQLite table opened through
 * DBHistoryHelper. Every method except the constructor and addSearchHistory gets its own handle
 * from the helper, wraps one statement in a transaction, and ends the transaction and closes the
 * handle in finally. Numeric fields are written as text by appending "" and parsed back with
 * Double.valueOf and Integer.valueOf when rows are read. The single-row lookups return null when
 * no row fills in the code field, and findDataForPage with countSearchHistor lets a caller page
 * through the table.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.PriceInfo;

import java.util.ArrayList;
import java.util.List;

public class DBHistoryManager {
	/**
	 * Shared helper; each method asks it for a fresh database handle instead of keeping one open
	 * between calls.
	 */
	private DBHistoryHelper dbOpenHelp;

	public DBHistoryManager(Context context) {
		this.dbOpenHelp = new DBHistoryHelper(context);
	}
	public void addSearchHistory(PriceInfo p_info) {
		SQLiteDatabase db= dbOpenHelp.getWritableDatabase();
		dbOpenHelp.getReadableDatabase();
		// The eight placeholders bind in order to the column list, with now, uppercent and open
		// turned into text, so a now of 12.5 is stored as "12.5"; no id is supplied by this
		// insert.
		db.execSQL("insert into searchhistory(name,market,code,now,uppercent,sort,type,open) values(?,?,?,?,?,?,?,?)", 
				new Object[]{p_info.getName(),p_info.getMarket(),p_info.getCode(),p_info.getNow()+"",p_info.getUppercent()+"",p_info.getSort(),p_info.getType(),p_info.getOpen()+""});
	}

	public void updateSearchHistory(PriceInfo p_info) {
		SQLiteDatabase db= dbOpenHelp.getWritableDatabase();
		db.beginTransaction();
		try {
			// The row is chosen by p_info.getId(), so the object needs an id taken from a stored
			// row; all eight other columns are overwritten from it.
			db.execSQL("update searchhistory set name=?,market=?,code=?,now=?,uppercent=?,sort=?,type=?,open=?where id=?", new Object[]{p_info.getName(),p_info.getMarket(),p_info.getCode(),p_info.getNow()+"",p_info.getUppercent()+"",p_info.getSort(),p_info.getType(),p_info.getOpen(),p_info.getId()});
			// Only after this call does endTransaction commit; if execSQL throws, the line is
			// skipped and the change is rolled back.
			db.setTransactionSuccessful();// 如果事务没有异常，需要进行此操作
		} catch (SQLException e) {
			// The SQLException is printed and swallowed, so the caller gets no sign that nothing
			// was written.
			e.printStackTrace();
		} 
		finally {
			db.endTransaction();
			db.close();
		}

	}
	/***
	 * 删除搜索历史中的某条记录
	 * */
	public void deleteSearchHistory(Integer id) {
		SQLiteDatabase db= dbOpenHelp.getWritableDatabase();
		db.beginTransaction();
		try {
			// The id is bound as its string form, and a null id throws NullPointerException before
			// any SQL runs.
			db.execSQL("delete from searchhistory where id=?",new Object[]{id.toString()});
			db.setTransactionSuccessful();// 如果事务没有异常，需要进行此操作
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	/***
	 * 删除搜索历史中的某条记录
	 * */
	public void deleteSearchHistor(String name,String market,String code) {
		SQLiteDatabase db= dbOpenHelp.getWritableDatabase();
		db.beginTransaction();
		try {
			// A row is deleted only when name, market and code all match, and every row matching
			// all three is removed.
			db.execSQL("delete from searchhistory where name=? and market=? and code=?",new Object[]{name.toString(),market.toString(),code.toString()});
			db.setTransactionSuccessful();// 如果事务没有异常，需要进行此操作
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/***
	 * 根据ID查询搜索历史中的记录
	 * */
	public PriceInfo findSearchHistor(Integer id) {
		Cursor cursor = null;
		//设置默认值
		PriceInfo compare =new PriceInfo();
		
		//获取数据库对象
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();

		try {
			cursor = db.rawQuery("select * from searchhistory where id=?", new String[]{id.toString()});
			// Only the first matching row is copied, even if several rows share the key.
			if (cursor.moveToFirst()) {

				compare.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				compare.setName(cursor.getString(cursor.getColumnIndex("name")));
				compare.setCode(cursor.getString(cursor.getColumnIndex("code")));
				// Numeric columns are read as strings and parsed, so a stored "12.5" becomes 12.5;
				// a null column makes Double.valueOf throw a NullPointerException that the
				// SQLException handler does not catch.
				compare.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				compare.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
				compare.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				compare.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				compare.setType(cursor.getString(cursor.getColumnIndex("type")));
				compare.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
			}
			db.setTransactionSuccessful();// 如果事务没有异常，需要进行此操作
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.endTransaction();
			db.close();
		}
		//说明数据库中无此记录
		if(compare==null||compare.getCode()==null){
			compare =null;
		}
		return compare;
	}
	/**
	 * Same copy-and-null-check flow as the id lookup, keyed on the name, market and code triple.
	 */
	public PriceInfo findSearchHistor(String name,String market,String code) {
		Cursor cursor = null;
		//设置默认值
		PriceInfo compare =new PriceInfo();
		
		//获取数据库对象
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();

		try {
			cursor = db.rawQuery("select * from searchhistory where name=? and market=? and code=?", new String[]{name.toString(),market.toString(),code.toString()});
			if (cursor.moveToFirst()) {

				compare.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				compare.setName(cursor.getString(cursor.getColumnIndex("name")));
				compare.setCode(cursor.getString(cursor.getColumnIndex("code")));
				compare.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				compare.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
				compare.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				compare.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				compare.setType(cursor.getString(cursor.getColumnIndex("type")));
				compare.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
			}
			db.setTransactionSuccessful();// 如果事务没有异常，需要进行此操作
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.endTransaction();
			db.close();
		}
		//说明数据库中无此记录
		if(compare==null||compare.getCode()==null){
			compare =null;
		}
		return compare;
	}
	
	public PriceInfo findPerson(String id) {
		Cursor cursor = null;
		//设置默认值
		PriceInfo person = new PriceInfo();
		
		//获取数据库对象
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();

		try {
			// Passing null for the columns selects every column, and the argument is compared with
			// the name column.
			cursor = db.query("searchhistory", null, "name=?", new String[]{id.toString()}, null, null, null);
			if (cursor.moveToFirst()) {

				person.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				person.setName(cursor.getString(cursor.getColumnIndex("name")));
				person.setCode(cursor.getString(cursor.getColumnIndex("code")));
				person.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				person.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
				person.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				person.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				person.setType(cursor.getString(cursor.getColumnIndex("type")));
				person.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
			}
			db.setTransactionSuccessful();// 如果事务没有异常，需要进行此操作
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.endTransaction();
			db.close();
		}
		//说明数据库中无此记录
		if(person==null||person.getCode()==null){
			person =null;
		}
		return person;
	}
	/**
	 * 分页数据
	 */
	public List<PriceInfo> findDataForPage(int startResult, int maxResult) {
		//定义接收对象的集合
		List<PriceInfo> person = new ArrayList<PriceInfo>();
		Cursor cursor = null;
		//获取数据库对象
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();

		try {
			//分页查询表中的记录
			cursor = db.rawQuery("select * from searchhistory limit?,?", new String[]{String.valueOf(startResult),String.valueOf(maxResult)});
			// moveToNext starts before the first row and visits each row once; an empty page
			// leaves the list empty, not null.
			while (cursor.moveToNext()) {
				PriceInfo pageDate = new PriceInfo();
				pageDate.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				pageDate.setName(cursor.getString(cursor.getColumnIndex("name")));
				pageDate.setCode(cursor.getString(cursor.getColumnIndex("code")));
				pageDate.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				pageDate.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
				pageDate.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				pageDate.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				pageDate.setType(cursor.getString(cursor.getColumnIndex("type")));
				pageDate.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				person.add(pageDate);
			}
			db.setTransactionSuccessful();// 如果事务没有异常，需要进行此操作
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.endTransaction();
			db.close();
		}
		return person;
	}
	/***
	 * 查询表中总共有多少条数据
	 * **/
	public Long countSearchHistor() {
		Cursor cursor = null;
		// count stays null and is returned as null when the query throws SQLException.
		Long count = null;
		//获取数据库对象
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();

		try {
			//查询数据库，统计出表中有多少条记录
			cursor = db.rawQuery("select count(*) from searchhistory", null);
			// count(*) always produces exactly one row, so moveToFirst needs no result check
			// before reading column 0.
			cursor.moveToFirst();
			count = cursor.getLong(0);

			db.setTransactionSuccessful();// 如果事务没有异常，需要进行此操作
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.endTransaction();
			db.close();
		}
		return count;
	}
}
