/*
 * Singleton access to the ZXinfo table. setContext must run first to create the shared
 * ZXOpenHelper. Each use is then bracketed: beginTrans opens a writable database and starts a
 * transaction, insert, deleteAll and queryAll work on it, and commit marks success, ends the
 * transaction and closes the database. db is one field on the shared instance, so overlapping
 * callers would use the same transaction.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * 关注文章表操作: 本地保存的文章id
 */
public class ZXOpenDao {

	/**
	 * Null until beginTrans, and closed after commit; data methods called outside that window
	 * fail.
	 */
	SQLiteDatabase db;
	static ZXOpenHelper helper;
	static Context context;
	static ZXOpenDao ZXdao;

	private ZXOpenDao() {
	}

	public static void setContext(Context context) {
		ZXOpenDao.context = context;
		helper = new ZXOpenHelper(context);
	}

	public static synchronized ZXOpenDao getInstance() {
		if (ZXdao == null) {
			ZXdao = new ZXOpenDao();
		}
		return ZXdao;
	}

	public void beginTrans() {
		db = helper.getWritableDatabase();
		db.beginTransaction();
	}

	public void commit() {
		db.setTransactionSuccessful();
		// endTransaction rolls back unless setTransactionSuccessful was called first, so this
		// order keeps the writes.
		db.endTransaction();
		db.close();
	}

	public void close() {
		try {
			if (db != null)
				db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void insert(Integer articleId) {
		// Checks for an existing row first, so each article id is stored once; calling insert(42)
		// twice leaves one row.
		Cursor cursor = db.query("ZXinfo", null, "article_id=?",
				new String[] { String.valueOf(articleId) }, null, null, null);
		boolean exists = cursor.moveToNext();
		cursor.close();
		if (!exists) {
			ContentValues values = new ContentValues();
			values.put("article_id", articleId);
			db.insert("ZXinfo", null, values);
		}
	}

	public void deleteAll() {
		// Removes every row. With AUTOINCREMENT, SQLite does not reuse earlier _id values, so new
		// rows continue from the previous maximum.
		db.delete("ZXinfo", null, null);
	}

	public ArrayList<ZXEntity> queryAll() {
		ArrayList<ZXEntity> list = new ArrayList<ZXEntity>();
		// "_id desc" lists the most recently inserted article first.
		Cursor cursor = db.query("ZXinfo", null, null, null, null, null, "_id desc");
		while (cursor.moveToNext()) {
			ZXEntity entity = new ZXEntity();
			entity.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
			entity.setArticle_id(cursor.getInt(cursor.getColumnIndex("article_id")));
			list.add(entity);
		}
		cursor.close();
		return list;
	}
}
