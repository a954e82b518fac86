/*
 * Stores user records in the Userinfo table of the database opened through UserOpenHelper, using
 * one shared instance of this class. setContext must run first, because it builds the static
 * helper that every method uses to reach the database. The insert methods call query with false
 * and reuse the db field, so they must follow beginTrans or another call that has set db; commit
 * then ends the transaction and closes that connection. Subscription lists are turned into one
 * text column by subtostring on write and rebuilt by handleSub on read.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;

import java.util.ArrayList;

public class UserOpenDao {

	/**
	 * The connection every statement runs on. beginTrans, both delete methods and a connecting
	 * query reassign it, and later calls share whichever connection was set last.
	 */
	SQLiteDatabase db;
	/**
	 * Static, so every caller shares it; it stays null until setContext runs.
	 */
	static UserOpenHelper helper;
	static Context context;
	static UserOpenDao userdao;
	
	public static Context getContext() {
		return context;
	}

	/**
	 * Calling this again replaces the helper with one bound to the new context.
	 */
	public static void setContext(Context context) {
		UserOpenDao.context = context;
		helper = new UserOpenHelper(context);		
	}	

	private UserOpenDao() {

	}

	synchronized private static void init() {
		userdao = new UserOpenDao();
	}

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static UserOpenDao getInstance() {
		if (userdao == null) {
			init();
		}
		return userdao;
	}

	/**
	 * Statements issued through db after this call join the transaction until commit.
	 */
	public void beginTrans() {
		db = helper.getWritableDatabase();
		db.beginTransaction();
	}

	/**
	 * The transaction is marked successful before it ends so its work is kept. The connection is
	 * then closed, so the next write needs beginTrans again.
	 */
	public void commit() {
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	/**
	 * For each entity, looks up its userid on the current connection and inserts a row when none
	 * matches. An existing row is rewritten only when isUpdate is true, otherwise it is left
	 * alone. Because the catch sits outside the loop, an SQLException skips every entity after the
	 * failing one.
	 */
	public void insert(ArrayList<UserEntity> param, boolean isUpdate) {
		try {
			for (int i = 0; i < param.size(); i++) {	
				UserEntity entity = param.get(i);
				ArrayList<UserEntity> map = query("select * from Userinfo where userid=?",
						new String[] { String.valueOf(entity.getUserid()) }, false);
				if (map.isEmpty()) {
					// The ten placeholders follow the column order. Subscriptions are bound as
					// their joined text, or as null when the list is null.
					db.execSQL("insert into Userinfo(username,password,userid,loginid,unique_key,sent_sms_state,head_notice,mobile,email,Subscriptions) values (?,?,?,?,?,?,?,?,?,?);",
							new String[] { String.valueOf(entity.getUsername()),entity.getPassword(),entity.getUserid(),entity.getLoginid(),entity.getUnique_key(),String.valueOf(entity.getSent_sms_state()),
									String.valueOf(entity.getHead_notice()),entity.getMobile(),entity.getEmail(),subtostring(entity.getSubscriptions())});
				} else if (isUpdate) {
					// The final userid binds the where clause, and userid itself is rewritten with
					// the same value.
					db.execSQL("update Userinfo set username=?,password=?,userid=?,loginid=?,unique_key=?,sent_sms_state=?,head_notice=?,mobile=?,email=?,Subscriptions=? where userid=?;",
							new String[] { String.valueOf(entity.getUsername()),entity.getPassword(),entity.getUserid(),entity.getLoginid(),entity.getUnique_key(),String.valueOf(entity.getSent_sms_state()),
								String.valueOf(entity.getHead_notice()),entity.getMobile(),entity.getEmail(),subtostring(entity.getSubscriptions()),entity.getUserid(),});
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Acts as a replace: any rows with this userid are deleted, then a fresh row is inserted,
	 * which gets a new _id. Unlike the list form, an SQLException here reaches the caller.
	 */
	public void insert(UserEntity entity, boolean isUpdate) {
		ArrayList<UserEntity> map = query("select * from Userinfo where userid=?",
				new String[] { String.valueOf(entity.getUserid()) }, false);
		if (!map.isEmpty()) {
			deleteByArticle_id(entity.getUserid());
		}
		db.execSQL("insert into Userinfo(username,password,userid,loginid,unique_key,sent_sms_state,head_notice,mobile,email,Subscriptions) values (?,?,?,?,?,?,?,?,?,?);",
				new String[] { String.valueOf(entity.getUsername()),entity.getPassword(),entity.getUserid(),entity.getLoginid(),entity.getUnique_key(),String.valueOf(entity.getSent_sms_state()),
						String.valueOf(entity.getHead_notice()),entity.getMobile(),entity.getEmail(),subtostring(entity.getSubscriptions())});
	}
	
	
	/**
	 * Removes every Userinfo row whose userid matches. It takes its connection from the helper
	 * first, so it can run without beginTrans.
	 */
	public void deleteByArticle_id(String userid) {
		db = helper.getWritableDatabase();
		try {
			db.execSQL("DELETE FROM Userinfo WHERE userid=?", new Object[] { userid });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	public void deleteAll() {
		db = helper.getWritableDatabase();
		try {
			db.execSQL("DELETE FROM Userinfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds subscriptions from the text that subtostring writes. Null or empty text gives null,
	 * not an empty list.
	 */
	private ArrayList<MySubscriptionEntity> handleSub(String substr) {
		ArrayList<MySubscriptionEntity> sublist;
		if (substr!=null&&!substr.equals("")) {
			sublist = new ArrayList<MySubscriptionEntity>();
			// Entries are separated by commas and fields by single spaces. For example "7 Y a b c"
			// gives productId 7, type 'Y', endDate a, startDate b and subscribeDate c.
			String[] subs = substr.split(",");
			for (int i = 0; i < subs.length; i++) {
				// The -1 limit keeps trailing empty fields, so index 4 exists even when the last
				// field is blank. Fewer than five fields, a non-numeric first field or an empty
				// second field throws a RuntimeException, which query catches.
				String[] ys = subs[i].split(" ", -1);
				MySubscriptionEntity entity = new MySubscriptionEntity();
				entity.setEndDate(ys[2]);
				if (ys[0]!=null) {
					entity.setProductId(Integer.parseInt(ys[0]));
				}
				entity.setStartDate(ys[3]);
				entity.setSubscribeDate(ys[4]);
				if (ys[1]!=null) {
					entity.setType(ys[1].charAt(0));
				}
				sublist.add(entity);
			}
		}else {
			sublist =null;
		}
		return sublist;
	}
	
	/**
	 * Builds the inverse of handleSub: for each entry it writes productId, type, endDate,
	 * startDate and subscribeDate joined by spaces. A null list returns null.
	 */
	private String subtostring(ArrayList<MySubscriptionEntity> sublist) {
		if (sublist!=null) {
			StringBuilder substr = new StringBuilder();
			for (int i = 0; i < sublist.size(); i++) {
				MySubscriptionEntity entity = sublist.get(i);
				// Adds a comma only once the builder already holds an entry, so no comma comes
				// first.
				if (!substr.toString().equals("")) {
					substr.append(",");
				}
				substr.append(entity.getProductId());
				substr.append(" ");
				substr.append(entity.getType());
				substr.append(" ");
				substr.append(entity.getEndDate());
				substr.append(" ");
				substr.append(entity.getStartDate());
				substr.append(" ");
				substr.append(entity.getSubscribeDate());
			}
			return substr.toString();
		}else {
			return null;
		}
	}
	
	
	// 通用
	// connect是否需要重新创建连接
	private ArrayList<UserEntity> query(String sql, String[] params, boolean isConnect) {
		// Maps every cursor row to a UserEntity. Any failure is printed, and the rows gathered so
		// far are returned, so an error before the first row gives an empty list.
		ArrayList<UserEntity> attribute = new ArrayList<UserEntity>();
		try {
			// When false, db must already hold an open connection from an earlier call.
			if (isConnect) {
				db = helper.getWritableDatabase();
			}
			Cursor cursor = db.rawQuery(sql, params);		
			while (cursor.moveToNext()) {
				UserEntity entity = new UserEntity();
				entity.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				entity.setUsername(cursor.getString(cursor.getColumnIndex("username")));
				entity.setPassword(cursor.getString(cursor.getColumnIndex("password")));
				entity.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
				entity.setLoginid(cursor.getString(cursor.getColumnIndex("loginid")));
				entity.setUnique_key(cursor.getString(cursor.getColumnIndex("unique_key")));
				entity.setSent_sms_state(cursor.getInt(cursor.getColumnIndex("sent_sms_state")));
				entity.setHead_notice(cursor.getInt(cursor.getColumnIndex("head_notice")));
				entity.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
				entity.setEmail(cursor.getString(cursor.getColumnIndex("email")));
				// The lowercase name matches the helper's column. SQLite compares column names
				// without regard to case, so the insert's "Subscriptions" writes the same column.
				String sub = cursor.getString(cursor.getColumnIndex("subscriptions"));
				// A malformed subscription string costs only that row's subscriptions; the row
				// itself is still added.
				try {
					entity.setSubscriptions(handleSub(sub));
				} catch (RuntimeException e) {
					e.printStackTrace();
				}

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

	/**
	 * Any exception from closing is printed, not thrown.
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
	
	
	// 按条件查询
	public ArrayList<UserEntity> queryByUserid(String userid) {
		// Opens its own connection, so it works without beginTrans.
		String sql = "select * from Userinfo where userid=?";
		return query(sql, new String[] { userid }, true);
	}	

	public ArrayList<UserEntity> queryAll() {
		String sql = "select * from Userinfo";
		// Null arguments, because the statement has no placeholders.
		return query(sql, null, true);
	}

}
