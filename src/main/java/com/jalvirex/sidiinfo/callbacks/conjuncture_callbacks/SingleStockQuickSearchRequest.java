/*
 * Searches the local stock database instead of the network. The Context and the search key are
 * taken from the Parameter and passed to StockInfoDao.queryStockByCode. The result is handed to
 * SingleStockSearchAction.update() with status OK, wrapped the same way SingleStockSearchRequest
 * wraps its search results.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.entitys.StockInfoEntity;
import com.jalvirex.sidiinfo.sz.Db.StockInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个股票快速搜索请求
 */
public class SingleStockQuickSearchRequest implements CallBack.SchedulerCallBack {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	private Parameter param = null;

	private String url = null;

	private byte[] buff = null;
	
	private String data;

	public SingleStockQuickSearchRequest(Parameter param) {
		this.param = param;
	}

    public void handler(MessageAction messageAction) {
        // The parameter must carry a Context under "context", otherwise the cast or the DAO
        // construction fails.
        StockInfoDao stockInfoDao = new StockInfoDao((Context)param.getObject("context"));
        String strSearchKey = param.getString("key");
        List<StockInfoEntity> stockQuickSearchList = stockInfoDao.queryStockByCode(strSearchKey);
        Bundle bundle = new Bundle();
        // The result list becomes element 0 of a wrapper list because the OK handler reads bundle
        // "data" and takes get(0).
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(stockQuickSearchList);
        bundle.putSerializable("data", list);
        // OK is always sent, even for an empty list, and the callback then shows the no-data hint;
        // there is no error status on this path.
        messageAction.transferAction(SingleStockSearchAction.OK, bundle, new SingleStockSearchAction().update());
    }
}
