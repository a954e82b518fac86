/*
 * Lazy singleton that only records a static Context through setContext. getInstance is
 * synchronized, so concurrent first calls still create a single instance. No method in this class
 * reads the stored context.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;

/**
 * DBManager只给它设置context, 没有其它调用者
 */
public class ZBOpenDao {
	static Context context;
	static ZBOpenDao ZBdao;

	private ZBOpenDao() {
	}

	public static void setContext(Context context) {
		ZBOpenDao.context = context;
	}

	public static synchronized ZBOpenDao getInstance() {
		if (ZBdao == null) {
			ZBdao = new ZBOpenDao();
		}
		return ZBdao;
	}
}
