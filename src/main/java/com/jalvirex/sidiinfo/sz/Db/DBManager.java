/*
 * Keeps one shared context and passes it to each table-access singleton; their helpers are built
 * only here, so this must run before any of them touches a database.
 */
package com.jalvirex.sidiinfo.sz.Db;

import android.content.Context;

public class DBManager {
	private  DBManager(){}
	
	static DBManager dbManager;
	
	Context context;
	public Context getContext() {
		return context;
	}
	/**
	 * getInstance runs before each setContext so every singleton exists; in DaoduOpenDao and
	 * FTOpenDao, setContext then builds a new helper from this context.
	 */
	public void setContext(Context context) {
		this.context=context;
		DaoduOpenDao.getInstance();
		DaoduOpenDao.setContext(context);
		ProductOpenDao.getInstance();
		ProductOpenDao.setContext(context);
		FTOpenDao.getInstance();
		FTOpenDao.setContext(context);
		UserOpenDao.getInstance();
		UserOpenDao.setContext(context);
		WZOpenDao.getInstance();
		WZOpenDao.setContext(context);
		ZBOpenDao.getInstance();
		ZBOpenDao.setContext(context);
		ZXOpenDao.getInstance();
		ZXOpenDao.setContext(context);
	}
	
	private synchronized static void initDBM(){		
		dbManager=new DBManager();
	}
	
	public static DBManager getInstance(){
		if(dbManager==null)
			initDBM();
		return dbManager;
	}
}
