/*
 * Stores and reads watchlist quotes in the SQLite table optional, turning each row into a
 * PriceInfo and back. Each method gets its database from the helper made in the constructor. All
 * methods except the two-argument delete run their statement inside a transaction. That
 * transaction commits only when no SQLException is thrown; such an exception is printed and
 * swallowed, and endTransaction then rolls the work back. Writes turn now and uppercent into text,
 * and every reader parses them back with Double.valueOf, so the column list in clearTableData, the
 * insert and update statements and the per-row readers must change together.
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
 * 行情从加，删除，查找记录
 * 
 */
public class DBManager {
	/**
	 * Shared by all methods; none of them closes the database it returns.
	 */
	private DBHelper dbOpenHelp;// 创建帮助类对象

	public DBManager(Context context) {
		this.dbOpenHelp = new DBHelper(context);
	}

	/** 删除表中数据，保留表结构 */
	public void clearTableData() {
		// The drop and the re-create run in one transaction, so if the create statement fails the
		// drop is rolled back as well and the old rows survive.
		SQLiteDatabase db = this.dbOpenHelp.getWritableDatabase();
		db.beginTransaction();
		try {
			String dropSql = "DROP TABLE IF EXISTS optional";// 删除optional表
			db.execSQL(dropSql);
			// Keep this column list in step with addOptional, updateOptional and the
			// getColumnIndex names read by the finders, or those calls will fail or read missing
			// columns.
			String createSql = "create table optional(id integer primary key autoincrement,name varchar(20),market varchar(20),code varchar(20),now String,uppercent String,sort integer,type String,open String,up String,zsz String)";// 重新创建optional表
			db.execSQL(createSql);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 添加一个自选行情
	 * 
	 * @param priceInfo
	 */
	public void addOptional(PriceInfo priceInfo) {
		// The ten values bind in the same order as the column list. now and uppercent are
		// concatenated into their Java text form, so a now of 12.5 is stored as "12.5" and a
		// finder later parses it back to 12.5. id is left out so SQLite assigns it, and nothing
		// prevents the same stock being added twice.
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		db.beginTransaction(); // 开始事务
		try {
			db.execSQL(
					"insert into optional(name,market,code,now,uppercent,sort,type,open,up,zsz) values(?,?,?,?,?,?,?,?,?,?)",
					new Object[] {
							priceInfo.getName(),
							priceInfo.getMarket(),
							priceInfo.getCode(),
							"" + priceInfo.getNow(),
							"" + priceInfo.getUppercent(),
							priceInfo.getSort(),
							priceInfo.getType(),
							priceInfo.getOpen(),
							priceInfo.getUp(),priceInfo.getZsz()
					});
			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	/**
	 * 更新一个自选行情
	 * 
	 * @param priceInfo
	 */
	public void updateOptional(PriceInfo priceInfo) {
		// Overwrites every column of the row whose id equals priceInfo.getId(), so every field of
		// the object is written, including ones the caller did not change. If no row has that id,
		// nothing changes and no error is raised.
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		;
		db.beginTransaction(); // 开始事务
		try {
			db.execSQL(
					"update optional set name=?,market=?,code=?,now=?,uppercent=?,sort=?,type=?,open=?,up=?,zsz=? where id=?",
					new Object[] {
							priceInfo.getName(),
							priceInfo.getMarket(),
							priceInfo.getCode(),
							"" + priceInfo.getNow(),
							"" + priceInfo.getUppercent(),
							priceInfo.getSort(),
							priceInfo.getType(),
							priceInfo.getOpen(),
							priceInfo.getUp(),priceInfo.getZsz(),priceInfo.getId() });
			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();// 结束事务
		}
	}

	/**
	 * 根据自选id删除点个自选行情
	 * 
	 * @param personId
	 */
	public void deleteOptional(Integer personId) {
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		db.beginTransaction();// 开始事务
		try {
			// The id is bound as decimal text, so 7 is bound as "7". SQLite applies the integer
			// column's affinity when comparing, so the row with id 7 is removed, and an unknown id
			// deletes nothing. A null id throws NullPointerException, which is not caught, though
			// finally still ends the transaction.
			db.execSQL("delete from optional where id=?",
					new Object[] { personId.toString() });

			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	/**
	 * 根据名称删除
	 * 
	 * @param name
	 * @param market
	 * @param code
	 */
	public void deleteOptional(String name, String market, String code) {
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		db.beginTransaction();// 开始事务
		try {
			// Removes every row matching all three values, so duplicates made by addOptional are
			// deleted together. A null argument throws NullPointerException from toString.
			db.execSQL("delete from optional where name=? and market=? and code=?",
					new Object[] { name.toString(), market.toString(), code.toString() });

			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	/**
	 * 根据市场和股票代码删除
	 * 
	 * @param market
	 * @param code
	 */
	public void deleteOptional(String market, String code) {
		// Unlike the other writers, this runs without an explicit transaction: the single
		// statement commits on its own, and a SQLException reaches the caller instead of being
		// printed. It removes all rows with that market and code, whatever their name.
		SQLiteDatabase db = this.dbOpenHelp.getWritableDatabase();
		db.execSQL("delete from optional where market=? and code=?",
				new Object[] { market.toString(), code.toString() });
	}

	/**
	 * 获取行情信息
	 * 
	 * @param personId
	 * @return
	 */
	public PriceInfo findOptional(Integer personId) {
		// Starts from an empty PriceInfo that is filled only when a row is found; the final return
		// tells the two cases apart by whether code was set.
		PriceInfo p = new PriceInfo();
		Cursor cursor = null;
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		db.beginTransaction(); // 开始事务
		try {
			cursor = db.rawQuery("select * from optional where id=?",
					new String[] { personId.toString() });
			// id is the primary key, so at most one row can match and only the first is read.
			if (cursor.moveToFirst()) {
				p.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				// 当选择字段时，注意选择主键字段，否则会返回－1
				p.setName(cursor.getString(cursor.getColumnIndex("name")));
				p.setCode(cursor.getString(cursor.getColumnIndex("code")));
				// now, uppercent, id, sort and open are read as text and parsed with valueOf. A
				// stored value that is not a number raises NumberFormatException, which the
				// SQLException handler does not catch.
				p.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				p.setUppercent(Double.valueOf(cursor.getString(cursor
						.getColumnIndex("uppercent"))));
				p.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				p.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				p.setType(cursor.getString(cursor.getColumnIndex("type")));
				p.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				p.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				p.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
			}
			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close(); // 关闭游标，释放资源
			db.endTransaction();// 结束事务
		}
		// Returns null when no row matched because code was never set; a matching row whose code
		// column is null also gives null.
		return (p == null || p.getCode() == null) ? null : p;
	}

	/**
	 * 根据市场名称，股票名称，股票号码判断该股票是否存在
	 * 
	 * @param name
	 * @param market
	 * @param code
	 * @return
	 */
	public PriceInfo findOptional(String name, String market, String code) {
		// Looks a stock up by all three identifying fields. If addOptional stored duplicates,
		// moveToFirst takes whichever row SQLite returns first, since there is no ORDER BY.
		PriceInfo p = new PriceInfo();
		Cursor cursor = null;
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		db.beginTransaction(); // 开始事务
		try {
			cursor = db.rawQuery(
					"select * from optional where name=? and market=? and code=?", new String[] {
							name.toString(), market.toString(), code.toString() });
			if (cursor.moveToFirst()) {
				p.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				// 当选择字段时，注意选择主键字段，否则会返回－1
				p.setName(cursor.getString(cursor.getColumnIndex("name")));
				p.setCode(cursor.getString(cursor.getColumnIndex("code")));
				p.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				p.setUppercent(Double.valueOf(cursor.getString(cursor
						.getColumnIndex("uppercent"))));
				p.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				p.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				p.setType(cursor.getString(cursor.getColumnIndex("type")));
				p.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				p.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				p.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
			}
			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close(); // 关闭游标，释放资源
			db.endTransaction();// 结束事务
		}
		return (p == null || p.getCode()==null) ? null : p;
	}

	/**
	 * 根据名称查询股票信息
	 * 
	 * @param personId
	 * @return
	 */
	public PriceInfo findPerson(String personId) {
		// Despite the parameter name, the value is matched against the name column. Passing null
		// columns to query selects every column, like select * in the other finders, and the first
		// matching row wins.
		PriceInfo p = new PriceInfo();
		Cursor cursor = null;
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		db.beginTransaction(); // 开始事务
		try {
			cursor = db.query("optional", null, "name=?",
					new String[] { personId.toString() }, null, null, null);
			if (cursor.moveToFirst()) {
				p.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				// 当选择字段时，注意选择主键字段，否则会返回－1
				p.setName(cursor.getString(cursor.getColumnIndex("name")));
				p.setCode(cursor.getString(cursor.getColumnIndex("code")));
				p.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				p.setUppercent(Double.valueOf(cursor.getString(cursor
						.getColumnIndex("uppercent"))));
				p.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				p.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				p.setType(cursor.getString(cursor.getColumnIndex("type")));
				p.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				p.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				p.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
			}
			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close(); // 关闭游标，释放资源
			db.endTransaction(); // 结束事务
		}
		return (p == null || p.getCode() == null) ? null : p;
	}

	/**
	 * 获取指定位置的数据
	 * 
	 * @param offset
	 *            ：偏移量（起始位置）
	 * @param maxResult
	 *            ：每页最大的显示数据
	 * @return 返回查询的集合
	 */
	public List<PriceInfo> findDataForPage(int offset, int maxResult) {
		// SQLite's LIMIT a,b form takes the offset first and the count second. So offset 20 and
		// maxResult 10 return at most the 21st to 30th rows, and a negative maxResult removes the
		// upper bound. With no ORDER BY, the row order is whatever SQLite yields.
		List<PriceInfo> persons = new ArrayList<PriceInfo>();
		Cursor cursor = null;
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		db.beginTransaction(); // 开始事务
		try {
			cursor = db.rawQuery("select * from optional limit?,?", new String[] {
					String.valueOf(offset), String.valueOf(maxResult) });
			PriceInfo p = null;
			while (cursor.moveToNext()) {
				p = new PriceInfo();
				p.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				// 当选择字段时，注意选择主键字段，否则会返回－1
				p.setName(cursor.getString(cursor.getColumnIndex("name")));
				p.setCode(cursor.getString(cursor.getColumnIndex("code")));
				p.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				p.setUppercent(Double.valueOf(cursor.getString(cursor
						.getColumnIndex("uppercent"))));
				p.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				p.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				p.setType(cursor.getString(cursor.getColumnIndex("type")));
				p.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				// The object is added before up and zsz are set; the list holds the same
				// reference, so those later setters still show in the returned entry.
				persons.add(p);
				p.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				p.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
			}
			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close(); // 关闭游标，释放资源
			db.endTransaction(); // 结束事务
		}
		return persons;
	}

	/**
	 * 获取自选股总记录数
	 * 
	 * @return
	 */
	public Long countOptional() {
		// count(*) always yields exactly one row, so an empty table gives 0 and result stays null
		// only when a SQLException is thrown.
		Long result = null;
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		db.beginTransaction(); // 开始事务
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select count(*) from optional", null);
			if (cursor.moveToFirst()) {
				result = cursor.getLong(0); // 取出总记录数
			}
			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close(); // 关闭游标，释放资源
			db.endTransaction(); // 结束事务
		}
		return result;
	}

	/**
	 * 获取指定位置的数据，同时按照排序规则排序
	 * 
	 * @param offset
	 *            ：偏移量（起始位置）
	 * @param maxResult
	 *            ：每页最大的显示数据
	 * @return 返回查询的集合
	 */
	public List<PriceInfo> findAllDataForSort(int offset, int maxResult) {
		// Paging works as in findDataForPage but in ascending sort order, so page boundaries are
		// stable only while sort values are distinct; rows with equal sort values have no defined
		// order between them.
		List<PriceInfo> persons = new ArrayList<PriceInfo>();
		Cursor cursor = null;
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		db.beginTransaction(); // 开始事务
		try {
			cursor = db.rawQuery("SELECT * FROM optional ORDER BY sort ASC limit?,?",
					new String[] { String.valueOf(offset), String.valueOf(maxResult) });
			PriceInfo p = null;
			while (cursor.moveToNext()) {
				p = new PriceInfo();
				p.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				// 当选择字段时，注意选择主键字段，否则会返回－1
				p.setName(cursor.getString(cursor.getColumnIndex("name")));
				p.setCode(cursor.getString(cursor.getColumnIndex("code")));
				p.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				p.setUppercent(Double.valueOf(cursor.getString(cursor
						.getColumnIndex("uppercent"))));
				p.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				p.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				p.setType(cursor.getString(cursor.getColumnIndex("type")));
				p.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				p.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				p.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
				persons.add(p);
			}
			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close(); // 关闭游标，释放资源
			db.endTransaction(); // 结束事务
		}
		return persons;
	}

	/**
	 * 获取指定位置的数据，按照排序方式排序
	 * 
	 * @param offset
	 *            ：偏移量（起始位置）
	 * @param maxResult
	 *            ：每页最大的显示数据
	 * @param sort
	 *            ：排序字段
	 * @param asc
	 *            ：排序方向
	 * @return 返回查询的集合
	 */
	public List<PriceInfo> findAllDataForSort(int offset, int maxResult, String sort,
			String asc) {
		List<PriceInfo> persons = new ArrayList<PriceInfo>();
		Cursor cursor = null;
		SQLiteDatabase db = this.dbOpenHelp.getReadableDatabase();
		db.beginTransaction(); // 开始事务
		try {
			// Only offset and maxResult are bound. sort and asc are pasted into the SQL text, so
			// sort must be a column of optional and asc either ASC or DESC. For example,
			// "uppercent" and "DESC" give ORDER BY uppercent DESC limit?,?.
			cursor = db.rawQuery("SELECT * FROM optional ORDER BY " + sort + " " + asc
					+ " limit?,?",
					new String[] { String.valueOf(offset), String.valueOf(maxResult) });
			PriceInfo p = null;
			while (cursor.moveToNext()) {
				p = new PriceInfo();
				p.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				// 当选择字段时，注意选择主键字段，否则会返回－1
				p.setName(cursor.getString(cursor.getColumnIndex("name")));
				p.setCode(cursor.getString(cursor.getColumnIndex("code")));
				p.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				p.setUppercent(Double.valueOf(cursor.getString(cursor
						.getColumnIndex("uppercent"))));
				p.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				p.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				p.setType(cursor.getString(cursor.getColumnIndex("type")));
				p.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				p.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				p.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
				persons.add(p);
			}
			db.setTransactionSuccessful(); // 设置事务标志为成功，在事务结束时才会提交事务
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close(); // 关闭游标，释放资源
			db.endTransaction(); // 结束事务
		}
		return persons;
	}
}
