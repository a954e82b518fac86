/*
 * Stores article records in the WZinfo table of the database opened through WZOpenHelper, using
 * one shared instance of this class. setContext must run first to build the helper. The write
 * methods reuse the db field, so they must follow one of the beginTrans calls, and the matching
 * commit ends the work and closes the connection. There are three write modes: insert or update
 * depending on a flag, or insert only when no row exists.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class WZOpenDao {

	/**
	 * The shared connection. It is reassigned by beginTrans, both delete methods and connecting
	 * queries.
	 */
	SQLiteDatabase db;
	static WZOpenHelper helper;
	static Context context;
	static WZOpenDao WZdao;
	
	public static Context getContext() {
		return context;
	}

	public static void setContext(Context context) {
		WZOpenDao.context = context;
		helper = new WZOpenHelper(context);		
	}	

	private WZOpenDao() {

	}

	private static void init() {
		WZdao = new WZOpenDao();
	}

	/**
	 * Synchronized, so the null check and creation run for one caller at a time, and one instance
	 * is returned.
	 */
	public static synchronized WZOpenDao getInstance() {
		if (WZdao == null) {
			init();
		}
		return WZdao;
	}
	
	public void beginTrans() {
		db = helper.getWritableDatabase();
		db.beginTransaction();
		Logger.info(this.getClass(), "启动事务");
	}
	/**
	 * 
	 * @param isTrans 是否开启事务
	 */
	public void beginTrans(boolean isTrans) {
		// Both branches open a connection, but only true starts a transaction. Pair this call with
		// commit carrying the same flag, because commit(true) ends a transaction.
		if (isTrans) {
			db = helper.getWritableDatabase();
			db.beginTransaction();
			Logger.info(this.getClass(), "启动事务");
		}else {
			db = helper.getWritableDatabase();
		}
		
	}

	public void commit() {
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		Logger.info(this.getClass(), "数据库已关闭");
	}
	/**
	 * 
	 * @param isTrans 是否开启事务
	 */
	public void commit(boolean isTrans) {
		// With false, the connection is only closed and nothing is committed.
		if (isTrans) {
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			Logger.info(this.getClass(), "数据库已关闭");
		}else {
			db.close();
		}
	}

	/**
	 * Same scheme as the user DAO, keyed on article_id: insert when no row matches, and update
	 * only when isUpdate is true. An SQLException skips the rest of the list. The whole list is
	 * then logged through its toString.
	 */
	public void insertOrUpdate(ArrayList<WZinfoEntity> param, boolean isUpdate) {
		try {
			for (int i = 0; i < param.size(); i++) {
				WZinfoEntity entity = param.get(i);
				ArrayList<WZinfoEntity> map = query("select * from WZinfo where article_id=?",
						new String[] { String.valueOf(entity.getArticle_id()) }, false);
				if (map.isEmpty()) {
					db.execSQL("insert into WZinfo(article_id,title,category,stock_codes,publish_date,product_id,index_ids,content) values(?,?,?,?,?,?,?,?);",
							new String[] { String.valueOf(entity.getArticle_id()),
						entity.getTitle(),String.valueOf(entity.getCategory()),entity.getStock_codes(),entity.getPublish_date(),String.valueOf(entity.getProduct_id()),entity.getIndex_ids(),entity.getContent()});
				} else if (isUpdate) {
					// The trailing article_id fills the where clause.
					db.execSQL("update WZinfo set article_id=?,title=?,category=?,stock_codes=?,publish_date=?,product_id=?,index_ids=?,content=? where article_id=?",
							new String[] { String.valueOf(entity.getArticle_id()),
						entity.getTitle(),String.valueOf(entity.getCategory()),entity.getStock_codes(),entity.getPublish_date(),String.valueOf(entity.getProduct_id()),entity.getIndex_ids(),entity.getContent(),String.valueOf(entity.getArticle_id())});
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		Logger.info(PropertiesDao.class, "insertOrUpdate: " + param);		
	}

	/**
	 * Single-entity form of the list method: insert when absent, update when present and isUpdate
	 * is true.
	 */
	public void insertOrUpdate(WZinfoEntity entity, boolean isUpdate) {
		ArrayList<WZinfoEntity> map = query("select * from WZinfo where article_id=?",
				new String[] { String.valueOf(entity.getArticle_id()) }, false);
		try {
			if (map.isEmpty()) {
				db.execSQL("insert into WZinfo(article_id,title,category,stock_codes,publish_date,product_id,index_ids,content) values(?,?,?,?,?,?,?,?);",
						new String[] { String.valueOf(entity.getArticle_id()),
							entity.getTitle(),String.valueOf(entity.getCategory()),entity.getStock_codes(),entity.getPublish_date(),String.valueOf(entity.getProduct_id()),entity.getIndex_ids(),entity.getContent()});
			} else if (isUpdate) {
				db.execSQL("update WZinfo set article_id=?,title=?,category=?,stock_codes=?,publish_date=?,product_id=?,index_ids=?,content=? where article_id=?;",
						new String[] { String.valueOf(entity.getArticle_id()),
							entity.getTitle(),String.valueOf(entity.getCategory()),entity.getStock_codes(),entity.getPublish_date(),String.valueOf(entity.getProduct_id()),entity.getIndex_ids(),entity.getContent(),String.valueOf(entity.getArticle_id())});
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 只插入数据到表中，其他不处理
	 * @param entity
	 */
	public void insertIfNotExit(WZinfoEntity entity) {
		// Existing rows are never changed, so this behaves like insertOrUpdate(entity, false).
		ArrayList<WZinfoEntity> map = query("select * from WZinfo where article_id=?",
				new String[] { String.valueOf(entity.getArticle_id()) }, false);
		try {
			if (map.isEmpty()) {
				db.execSQL("insert into WZinfo(article_id,title,category,stock_codes,publish_date,product_id,index_ids,content) values(?,?,?,?,?,?,?,?);",
						new String[] { String.valueOf(entity.getArticle_id()),
							entity.getTitle(),String.valueOf(entity.getCategory()),entity.getStock_codes(),entity.getPublish_date(),String.valueOf(entity.getProduct_id()),entity.getIndex_ids(),entity.getContent()});
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}		
	}
	
	
	/**
	 * Removes every row with this article_id, taking its own connection from the helper first.
	 */
	public void deleteByArticle_id(String article_id) {
		db = helper.getWritableDatabase();
		try {
			db.execSQL("DELETE FROM WZinfo WHERE article_id=?", new Object[] { article_id });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Logs the call, then clears the whole table; errors are printed, not thrown.
	 */
	public void deleteAll() {
		Log.e("deleteAll", "deleteAll");
		db = helper.getWritableDatabase();
		try {
			db.execSQL("DELETE FROM WZinfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 通用
	// connect是否需要重新创建连接
	private ArrayList<WZinfoEntity> query(String sql, String[] params, boolean isConnect) {
		// Maps each cursor row to a WZinfoEntity. The paging and keyword fields are never set here
		// and keep their defaults. On failure, it prints the error and returns the rows read so
		// far.
		ArrayList<WZinfoEntity> attribute = new ArrayList<WZinfoEntity>();
		try {
			// When false, db must already be open from an earlier call.
			if (isConnect) {
				db = helper.getWritableDatabase();
			}
			Cursor cursor = db.rawQuery(sql, params);		
			while (cursor.moveToNext()) {
				WZinfoEntity entity = new WZinfoEntity();
				entity.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				entity.setArticle_id(cursor.getInt(cursor.getColumnIndex("article_id")));
				entity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				entity.setCategory(cursor.getInt(cursor.getColumnIndex("category")));
				entity.setPublish_date(cursor.getString(cursor.getColumnIndex("publish_date")));
				entity.setStock_codes(cursor.getString(cursor.getColumnIndex("stock_codes")));
				entity.setProduct_id(cursor.getInt(cursor.getColumnIndex("product_id")));
				entity.setIndex_ids(cursor.getString(cursor.getColumnIndex("index_ids")));
				entity.setContent(cursor.getString(cursor.getColumnIndex("content")));

				attribute.add(entity);
			}
			if (cursor != null) {
				cursor.close();
			}				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return attribute;
	}

	public void close() {
		try {
			if (db != null) {
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	// 按条件查询
	public ArrayList<WZinfoEntity> queryByArticle_id(String article_id) {
		String sql = "select * from WZinfo where article_id=?";
		// Opens its own connection, so it works without beginTrans.
		return query(sql, new String[] { article_id }, true);
	}
	public ArrayList<WZinfoEntity> queryByProductID(String product_id,String publish_date) {
		// product_id is bound as text, and SQLite applies the column's integer affinity when
		// comparing. publish_date must match the stored text exactly.
		String sql = "select * from WZinfo where product_id=? and publish_date=?";
		return query(sql, new String[] { product_id,publish_date }, true);
	}

}
