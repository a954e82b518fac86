/*
 * Searches stocks in the local StockInfoDao database when it holds enough rows; otherwise it
 * passes the search key back to the action. It reads a Context under "context" and a String under
 * "key" from the Parameter.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.actions.SearchStockAction;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.StockInfoDao;

import java.util.List;

/**
 * 从本地数据库按关键字查询个股
 */
public class SingleStockQuickSearchRequest implements CallBack.SchedulerCallBack{
	
	private MemberCache mCache = DataCache.getInstance().getCache(); //获取缓存实例
	
	private Parameter param = null;
					
	public SingleStockQuickSearchRequest(Parameter param){
		this.param = param;
	}
	@Override
	public void handler(MessageAction action) {
		try {
			SearchStockAction mActionT = new SearchStockAction();
			StockInfoDao dao = new StockInfoDao((Context)param.getObject("context")); //数据库操作对象 
			String strSearchKey = param.getString("key");
			// The table counts as usable only with more than 9000 rows, so a count of 9000 takes
			// the fallback branch and a count of 9001 runs the query.
			if(dao.getStockCount() > 9000){ //判断数据库中数据是否可用
				//如果可用，则直接进行查询
				List<PriceInfo> stockList = dao.queryStockByCode(strSearchKey);
				// Local results use the same cache key, "SearchStockRequest", as the network
				// search, so both searches fill one cache entry before code 0x00.
				mCache.addCacheItem("SearchStockRequest", stockList);
				action.transferAction(0x00, null ,mActionT.update());
			}else{
				//如果不可用，把关键字交给action处理
				Bundle bnd = new Bundle();
				bnd.putString("key", strSearchKey);
				// Instead of results, this branch returns the key in the Bundle under "key",
				// together with code 23432423.
				action.transferAction(23432423, bnd, mActionT.update());
			}
			
			
		} catch (Exception e) {
			// Any exception is only printed; no transferAction call is made for it.
			e.printStackTrace();
		}
		
	}

}
