/*
 * Clears the app's cached information lists and the three DAO-backed stores in one background
 * pass, and defines the string keys under which other code stores and reads items in the shared
 * DataCache member cache. clear() returns at once and the work runs on a new thread, so callers
 * cannot assume the data is gone when it returns. The key constants are only names;
 * CompetenceHelper reads two of them, the subscription list and the product configuration.
 */
package com.jalvirex.sidiinfo.tools;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.Db.FTOpenDao;
import com.jalvirex.sidiinfo.sz.Db.WZOpenDao;
import com.jalvirex.sidiinfo.sz.Db.ZXOpenDao;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/**
 * 用于缓存管理：
 */
public final class CacheTool {
	
	/** 宏观数据缓存标识 */
	public static final String MACROSCOPIC_LIST = "infoMacroscopicList";
	/** 行业数据缓存表示 */
	public static final String TRADE_LIST = "infoTradeList";
	/** 单股数据缓存标识 */
	public static final String SINGLE_LIST = "infoSingleList";
	/** 关注的列表 */
	public static final String ATTENTION_LIST = "attentionList";
	/** 是否提醒 */
	public static final String IS_NOTICE = "isnotice";
	/** 是否推送号码 */
	public static final String IS_PUT_SMS = "isputsms";
	/** 登录列表 */
	public static final String LOGIN_LIST = "loginList";
	/** 订阅产品信息列表 */
	public static final String SUBSCRIPTION_LIST = "subscriptionList";
	/** 用户信息列表 */
	public static final String USER_INFO_LIST = "userInfoList";
	/** 包id*/
	public static final String PACKAGE_ID = "PACKAGE_ID";
	/** 验证码 */
	public static final String SMS_CODE = "SMS_CODE";
	/** 手机号 */
	public static final String PHONE_NUM = "PHONE_NUM";
	/** 产品配置 */
	public static final String PRODUCT_CONFIG = "PRODUCT_CONFIG";
	/** 产品价格 */
	public static final String PRODUCT_PRICE = "PRODUCT_PRICE";
	/** 我的订阅列表 */
	public static final String MY_SUBSCRITPTION_LIST = "MY_SUBSCRIPTION_LIST";
	/** 上次新消息读取时间 */
	public static final String LAST_READ_TIME = "LAST_READ_TIME";
	/** 排序的产品id */
	public static final String SORTED_PRODUCT_ID = "SORTED_IDS";
	/** 更新宏观资讯，产品列表 */
	public static final String REFRESH_MACROSCOPIC = "REFRESH_MACROSCOPIC";
	/** 更新行业资讯，产品列表 */
	public static final String REFRESH_INDUSTRY = "REFRESH_INDUSTRY";
	/** 更新单股资讯，产品列表 */
	public static final String REFRESH_SINGLE_STOCK = "REFRESH_SINGLE_STOCK";
	/** 更新我的关注，产品列表 */
	public static final String REFRESH_ATTENTION = "REFRESH_ATTENTION";
	/** 未读数据条数 */
	public static final String UNREAD_COUNT = "UNREAD_COUNT";
	/** 用户id */
	public static final String USER_ID = "user_id";
	/** unique_key */
	public static final String UNIQUE_KEY = "unique_key";

	/**
	 * 清除数据
	 */
	public static void clear() {
		// A new thread is started on each call and no handle is kept, so two quick calls can
		// overlap; each DAO block below locks its instance, so overlapping runs take each store
		// one at a time.
		new Thread() {
			public void run() {
				Log.e("clear", "清除数据");
				MemberCache cache = DataCache.getInstance().getCache();
				// Each cache item is cast unchecked to a list of InfoListEntity; a null item is
				// simply skipped by the checks below.
				ArrayList<InfoListEntity> mList = (ArrayList<InfoListEntity>) cache.getCacheItem(CacheTool.MACROSCOPIC_LIST);
				ArrayList<InfoListEntity> tList = (ArrayList<InfoListEntity>) cache.getCacheItem(CacheTool.TRADE_LIST);
				ArrayList<InfoListEntity> sList = (ArrayList<InfoListEntity>) cache.getCacheItem(CacheTool.SINGLE_LIST);
				ArrayList<InfoListEntity> attList = (ArrayList<InfoListEntity>) cache.getCacheItem(CacheTool.ATTENTION_LIST);
				// The lists are emptied in place; the cache entries themselves are not removed.
				if (mList != null) {
					mList.clear();
				}
				if (tList != null) {
					tList.clear();
				}
				if (sList != null) {
					sList.clear();
				}
				if (attList != null) {
					attList.clear();
				}
				// Each store is wiped in its own transaction in the order begin, deleteAll,
				// commit, close. Holding the singleton's monitor keeps any other code that
				// synchronizes on the same instance from running between these steps.
				FTOpenDao olddao = FTOpenDao.getInstance();
				synchronized (olddao) {
					olddao.beginTrans();
					olddao.deleteAll();
					olddao.commit();
					olddao.close();
				}
				WZOpenDao wz = WZOpenDao.getInstance();
				synchronized (wz) {
					wz.beginTrans();
					wz.deleteAll();
					wz.commit();
					wz.close();
				}
				
				ZXOpenDao zx = ZXOpenDao.getInstance();
				synchronized (zx) {
					zx.beginTrans();
					zx.deleteAll();
					zx.commit();
					zx.close();
				}
			}
		}.start();
	}
}
