/*
 * Keeps article list entries in the FTinfo table of a separate database. It inserts by article id,
 * optionally updates rows that already exist, and reads rows back as InfoListEntity lists. One
 * singleton shares a single database handle: beginTrans opens it writable and starts a
 * transaction, insertOrUpdate runs inside it, and commit ends and closes it. The query methods and
 * both delete methods open the writable database themselves, without a transaction, and replace
 * whatever handle the field held. setContext must have been called first so the helper exists.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;

import java.util.ArrayList;

public class FTOpenDao
{
	/**
	 * Shared by all methods; reassigned by beginTrans, open4Read, the deletes and every query that
	 * reconnects.
	 */
	SQLiteDatabase db;
	static FTOpenHelper helper;
	static Context context;

	private FTOpenDao()
	{
	}

	public static Context getContext()
	{
		return context;
	}

	public static void setContext(Context context)
	{
		FTOpenDao.context = context;
		helper = new FTOpenHelper(context);
	}

	static FTOpenDao ftDao;

	private static void init()
	{
		ftDao = new FTOpenDao();
	}

	public synchronized static FTOpenDao getInstance()
	{
		if (ftDao == null)
			init();
		return ftDao;
	}

	public void beginTrans()
	{
		db = helper.getWritableDatabase();
		db.beginTransaction();
		Logger.info(getClass(), "启动事务");
	}

	/**
	 * Opens a readable handle for callers that then call close4Read; the public query methods
	 * reconnect on their own and replace it with a writable one.
	 */
	public void open4Read()
	{
		db = helper.getReadableDatabase();
	}

	public void close4Read()
	{
		if (db != null && db.isOpen())
		{
			db.close();
		}
	}

	/**
	 * Requires a prior beginTrans; without setTransactionSuccessful, endTransaction would roll the
	 * changes back.
	 */
	public void commit()
	{
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		Logger.info(getClass(), "数据库已关闭");
	}

	/**
	 * Needs beginTrans first, because the lookup passes false and reuses the open transaction's
	 * handle. A missing article_id is inserted; an existing one is rewritten only when isUpdate is
	 * true and is otherwise left untouched. If the lookup itself fails, query returns an empty
	 * list and an insert follows. SQL errors are printed, not rethrown.
	 */
	public void insertOrUpdate(InfoListEntity entity, boolean isUpdate)
	{
		ArrayList<InfoListEntity> map = query("select * from FTinfo where article_id=?", new String[] { String.valueOf(entity.getArticle_id()) },
				false);
		try
		{
			if (map.isEmpty())
			{
				db.execSQL(
						"insert into FTinfo(article_id,title,category,cur_page,stock_codes,total_page,publish_date,product_id,direction,keyword,index_ids) values (?,?,?,?,?,?,?,?,?,?,?)",
						new String[] { String.valueOf(entity.getArticle_id()), entity.getTitle(), String.valueOf(entity.getCategory()),
								String.valueOf(entity.getCur_page()), entity.getStock_codes(), String.valueOf(entity.getTotal_page()),
								entity.getTime(), String.valueOf(entity.getProduct_id()), String.valueOf(entity.getDirection()),
								entity.getKeyword(), entity.getIndex_ids() });
			} else
			{
				if (isUpdate)
				{
					db.execSQL(
							"update FTinfo set article_id=?,title=?,category=?,cur_page=?,stock_codes=?,total_page=?,publish_date=?,product_id=?,direction=?,keyword=?,index_ids=? where article_id=?",
							new String[] { String.valueOf(entity.getArticle_id()), entity.getTitle(), String.valueOf(entity.getCategory()),
									String.valueOf(entity.getCur_page()), entity.getStock_codes(), String.valueOf(entity.getTotal_page()),
									entity.getTime(), String.valueOf(entity.getProduct_id()), String.valueOf(entity.getDirection()),
									entity.getKeyword(), entity.getIndex_ids(), String.valueOf(entity.getArticle_id()) });
				}
			}
		} catch (SQLException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Applies the same rule to each entity as the single-entity form, but the try wraps the whole
	 * loop, so the first SQLException skips every later entity while rows already written stay in
	 * the transaction.
	 */
	public void insertOrUpdate(ArrayList<InfoListEntity> param, boolean isUpdate)
	{
		try
		{
			for (int i = 0; i < param.size(); i++)
			{
				InfoListEntity entity = param.get(i);
				ArrayList<InfoListEntity> map = query("select * from FTinfo where article_id=?",
						new String[] { String.valueOf(entity.getArticle_id()) }, false);
				if (map.isEmpty())
				{
					db.execSQL(
							"insert into FTinfo(article_id,title,category,cur_page,stock_codes,total_page,publish_date,product_id,direction,keyword,index_ids) values (?,?,?,?,?,?,?,?,?,?,?)",
							new String[] { String.valueOf(entity.getArticle_id()), entity.getTitle(), String.valueOf(entity.getCategory()),
									String.valueOf(entity.getCur_page()), entity.getStock_codes(), String.valueOf(entity.getTotal_page()),
									entity.getTime(), String.valueOf(entity.getProduct_id()), String.valueOf(entity.getDirection()),
									entity.getKeyword(), entity.getIndex_ids() });
				} else
				{
					if (isUpdate)
					{
						db.execSQL(
								"update FTinfo set article_id=?,title=?,category=?,cur_page=?,stock_codes=?,total_page=?,publish_date=?,product_id=?,direction=?,keyword=?,index_ids=? where article_id=?",
								new String[] { String.valueOf(entity.getArticle_id()), entity.getTitle(), String.valueOf(entity.getCategory()),
										String.valueOf(entity.getCur_page()), entity.getStock_codes(), String.valueOf(entity.getTotal_page()),
										entity.getTime(), String.valueOf(entity.getProduct_id()), String.valueOf(entity.getDirection()),
										entity.getKeyword(), entity.getIndex_ids(), String.valueOf(entity.getArticle_id()) });
					}
				}
			}
		} catch (SQLException e)
		{
			e.printStackTrace();
		}
		Logger.info(PropertiesDao.class, "insertOrUpdate: " + param);
	}

	/**
	 * Reopens the writable database through the helper rather than requiring beginTrans; errors
	 * are printed and swallowed.
	 */
	public void deleteAll()
	{
		db = helper.getWritableDatabase();
		try
		{
			db.execSQL("DELETE FROM FTinfo");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void deleteByarticle_id(String article_id)
	{
		db = helper.getWritableDatabase();
		try
		{
			db.execSQL("DELETE FROM FTinfo WHERE article_id=?", new Object[] { article_id });
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Maps every row to an InfoListEntity column by column, with publish_date going into the
	 * entity's time field. isConnect true reopens the writable database first; false relies on the
	 * handle already in db. Any exception is printed and the rows read so far are returned, so a
	 * failure looks the same as fewer matches.
	 */
	private ArrayList<InfoListEntity> query(String sql, String[] keyword, boolean isConnect)
	{
		ArrayList<InfoListEntity> attribute = new ArrayList<InfoListEntity>();
		try
		{
			if (isConnect)
			{
				db = helper.getWritableDatabase();
			}
			Cursor cursor = db.rawQuery(sql, keyword);
			while (cursor.moveToNext())
			{
				InfoListEntity entity = new InfoListEntity();
				entity.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				entity.setArticle_id(cursor.getInt(cursor.getColumnIndex("article_id")));
				entity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				entity.setCategory(cursor.getInt(cursor.getColumnIndex("category")));
				entity.setCur_page(cursor.getInt(cursor.getColumnIndex("cur_page")));
				entity.setStock_codes(cursor.getString(cursor.getColumnIndex("stock_codes")));
				entity.setTotal_page(cursor.getInt(cursor.getColumnIndex("total_page")));
				entity.setTime(cursor.getString(cursor.getColumnIndex("publish_date")));
				entity.setProduct_id(cursor.getInt(cursor.getColumnIndex("product_id")));
				entity.setDirection(cursor.getInt(cursor.getColumnIndex("direction")));
				entity.setKeyword(cursor.getString(cursor.getColumnIndex("keyword")));
				entity.setIndex_ids(cursor.getString(cursor.getColumnIndex("index_ids")));
				attribute.add(entity);
			}
			if (cursor != null)
			{
				cursor.close();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return attribute;
	}

	/**
	 * Unlike close4Read, this does not check isOpen first; any exception from closing is printed
	 * and ignored.
	 */
	public void close()
	{
		try
		{
			if (db != null)
				db.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public ArrayList<InfoListEntity> queryByarticle_id(String article_id)
	{
		String sql = "select * from FTinfo where article_id=?";
		return query(sql, new String[] { article_id }, true);
	}

	public ArrayList<InfoListEntity> queryByProductID(String product_id)
	{
		String sql = "select * from FTinfo where product_id=?";
		return query(sql, new String[] { product_id }, true);
	}

	public ArrayList<InfoListEntity> queryAll()
	{
		String sql = "select * from FTinfo";
		return query(sql, null, true);
	}

	public ArrayList<InfoListEntity> queryByCategory(String category)
	{
		String sql = "select * from FTinfo where category=?";
		return query(sql, new String[] { category }, true);
	}

	// 按发布时间排序
	public ArrayList<InfoListEntity> queryByProductIDwithSort(int product_id, boolean UpOrDown, int limit)
	{
		// UpOrDown true sorts ascending and false appends desc; publish_date is VARCHAR, so rows
		// are ordered as text. For product 5, false and limit 10, the SQL ends "order by
		// publish_date desc limit 0,?" with arguments ["5","10"]; a limit of zero or below leaves
		// the result unbounded.
		String order = UpOrDown ? "" : " desc";
		ArrayList<InfoListEntity> list = null;
		String sql = "select * from FTinfo where product_id=? order by publish_date" + order;
		if (limit > 0)
		{
			sql += " limit 0,?";
			list = query(sql, new String[] { String.valueOf(product_id), String.valueOf(limit) }, true);
		} else
		{
			list = query(sql, new String[] { String.valueOf(product_id) }, true);
		}
		return list;
	}

	// 按发布时间排序
	public ArrayList<InfoListEntity> queryByCategorywithSort(int category, boolean UpOrDown, int limit)
	{
		// Same ordering and limit rule as the product query, filtered on category instead.
		String order = UpOrDown ? "" : " desc";
		String sql = "select * from FTinfo where category=? order by publish_date" + order;
		ArrayList<InfoListEntity> list = null;
		if (limit > 0)
		{
			sql += " limit 0,?";
			list = query(sql, new String[] { String.valueOf(category), String.valueOf(limit) }, true);
		} else
		{
			list = query(sql, new String[] { String.valueOf(category) }, true);
		}
		return list;
	}

}
