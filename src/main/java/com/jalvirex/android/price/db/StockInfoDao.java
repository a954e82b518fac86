/*
 * Stores stock entries in the SQLite table t_stock_info and reads them back as PriceInfo objects.
 * Each public method gets the database from DBOpenHelper, puts it in the shared db field and
 * closes it before returning, so no call depends on a connection left open by an earlier one.
 * clearTableData drops and recreates the table, and insert or insertList then fill it. queryStock,
 * queryAllStock and queryStockByCode all go through query, which maps each row's columns back onto
 * a PriceInfo.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

public class StockInfoDao {
	private DBOpenHelper helper;
	private SQLiteDatabase db;
	/**
	 * Guards the single retry in insert: it is set before the retry call and reset in finally, so
	 * each new entity starts with one retry available.
	 */
	private boolean isSuccess = false;

	public StockInfoDao(Context context) {
		helper = new DBOpenHelper(context);
		db = helper.getWritableDatabase();
	}

	public void insert(PriceInfo entity) {
		db = helper.getWritableDatabase();
		try {
			// The open price is written as text by string concatenation, and query later parses it
			// back with Double.valueOf.
			db.execSQL(
					"insert into t_stock_info(_stock_code,_stock_name,_market_code,_type,_abbreviation,_open) values(?,?,?,?,?,?)",
					new Object[] { entity.getCode(), entity.getName(), entity.getMarket(), entity.getType(),
							entity.getPyname(), entity.getOpen() + "" });
		} catch (SQLException e) {
			Log.e("", "插入股票失败：" + entity.getName() + entity.getCode());
			// On failure the entity is inserted once more; the inner call sees isSuccess as true,
			// so a second failure is only logged and the recursion stops there.
			if (!isSuccess) {
				isSuccess = true;
				insert(entity);
			}
			return;
		} catch (Exception e) {
			Log.e("", "插入股票失败：" + entity.getName() + entity.getCode());
			if (!isSuccess) {
				isSuccess = true;
				insert(entity);
			}
			return;
		} finally {
			isSuccess = false;
			db.close();
		}
	}

	public void insertList(List<PriceInfo> stocks) {
		for (PriceInfo entity : stocks) {
			insert(entity);
		}
	}

	public void clearTableData() {
		db = helper.getWritableDatabase();
		// The drop and the create run in one transaction; a SQLException reaches endTransaction
		// without setTransactionSuccessful, so both steps are rolled back.
		db.beginTransaction();
		try {
			db.execSQL("DROP TABLE IF EXISTS t_stock_info");
			db.execSQL(
					"create table t_stock_info(id integer primary key autoincrement,_stock_code varchar(10),_stock_name varchar(50),_market_code varchar(50),_type varchar(20),_abbreviation varchar(20),_open varchar(20))");
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	private ArrayList<PriceInfo> query(String sql, String[] params) {
		Cursor cursor = null;
		db = helper.getWritableDatabase();
		db.beginTransaction();
		ArrayList<PriceInfo> stockList = new ArrayList<PriceInfo>();
		PriceInfo stockInfo;
		try {
			cursor = db.rawQuery(sql, params);

			while (cursor.moveToNext()) {
				stockInfo = new PriceInfo();
				stockInfo.setCode(cursor.getString(cursor.getColumnIndex("_stock_code")));
				stockInfo.setName(cursor.getString(cursor.getColumnIndex("_stock_name")));
				stockInfo.setMarket(cursor.getString(cursor.getColumnIndex("_market_code")));
				stockInfo.setPyname(cursor.getString(cursor.getColumnIndex("_abbreviation")));
				stockInfo.setType(cursor.getString(cursor.getColumnIndex("_type")));
				// A null _open makes Double.valueOf throw and non-numeric text fails to parse; the
				// catch then returns only the rows added before that row.
				stockInfo.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("_open"))));

				stockList.add(stockInfo);
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}
		return stockList;
	}

	/**
	 * 根据股票代码数组查询对应的股票信息
	 * 
	 * @param params
	 * 
	 * @return ArrayList<PriceInfo>
	 */
	public ArrayList<PriceInfo> queryStock(String[] params) {
		StringBuilder buffer = new StringBuilder(256);
		String sql;
		// Builds one placeholder per code, for example {"a","b"} gives "in (?,?)", and the codes
		// are then bound as the query's arguments; an empty array gives "in ()".
		for (int nIndex = 0; nIndex < params.length; nIndex++) {
			if (nIndex > 0) {
				buffer.append(",");
			}
			buffer.append("?");
		}
		sql = "select * from t_stock_info where _stock_code in (" + buffer.toString() + ")";
		return query(sql, params);
	}

	/**
	 * 查询全部数据
	 * 
	 * @return ArrayList<PriceInfo>
	 */
	public ArrayList<PriceInfo> queryAllStock() {
		String sql = "select * from  t_stock_info";
		return query(sql, null);
	}

	/**
	 * 查询股票代码、名称、拼音或前收盘中包含输入内容的股票
	 * 
	 * @param code
	 * 
	 * @return ArrayList<PriceInfo>
	 */
	public ArrayList<PriceInfo> queryStockByCode(String code) {
		String sql = "select * from t_stock_info where _stock_code   like ?   or _stock_name like ? or _abbreviation like ? or _open  like ? limit 1000";
		// The same %code% pattern is bound to all four placeholders, so input "60" matches any row
		// with 60 anywhere in its code, name, abbreviation or stored open text; at most 1000 rows
		// come back.
		return query(sql, new String[] { "%" + code + "%", "%" + code + "%", "%" + code + "%", "%" + code + "%" });
	}

	/**
	 * 获取股票个数
	 * 
	 * @return int
	 */
	public int getStockCount() {
		// Stays 0 when the count query throws or returns no row.
		int nCount = 0;
		Cursor cursor = null;
		db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			cursor = db.rawQuery(" select count(*) from t_stock_info", null);
			if (cursor.moveToFirst()) {
				nCount = cursor.getInt(0);
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}
		return nCount;
	}

}
