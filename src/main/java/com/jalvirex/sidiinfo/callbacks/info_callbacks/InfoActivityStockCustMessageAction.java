/*
 * Builds the UI-side callback that puts the related-stock list under an article on the
 * InfoActivity screen. The single, trade and dapan requests send it a bundle with key, stock_type,
 * article_id and a list nested at index 0. When the context is exactly InfoActivity and its
 * article id matches, the matching cached list in MemberCache is replaced with the new rows and
 * bound to the stock ListView through an adapter. The other two cached lists are cleared, so at
 * most one kind stays cached. The ListView height is set to 60 dp per row. An empty list hides
 * both the ListView and its lay_stock container.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.adapters.InfoActivityStockAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.tools.Tools;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/**
 * 资讯详情。。。资讯要闻页面上的股票相关信息列表
 */
public class InfoActivityStockCustMessageAction {
	
	DataCache cache = DataCache.getInstance();
	/**
	 * The three lists under "stockSingleList", "stockTradeList" and "stockDapanLiat" must already
	 * be in this cache, because they are cleared and filled in place; if one is missing the
	 * NullPointerException skips the update through the catch.
	 */
	MemberCache memberCache = cache.getCache();
	@SuppressWarnings("unchecked")
	public CallBack.MessageCallBack custInfo(){
		CallBack.MessageCallBack callBack = new CallBack.MessageCallBack(){
			
			public void handler(Context context, int what, Bundle data){
				try {
					// key is compared with equals, so a bundle without "key" throws here and is
					// swallowed by the catch at the end.
					String key = data.getString("key");
					String article_id = data.getString("article_id");
					String stock_type = data.getString("stock_type");
					// Exact class equality, so a subclass of InfoActivity does not match and the
					// data is ignored.
					if (key.equals("true") && context.getClass().equals(InfoActivity.class)) {
						final InfoActivity ia = (InfoActivity) context;
						// Drops results for an article that is no longer shown, which can happen
						// when the user moves on before a request returns.
						if(ia.getArticle_id()!=null && ia.getArticle_id().equals(article_id)){
							View lay_stock = ia.findViewById(R.id.lay_stock);
							ListView lv_info_stock = ia.getLv_info_stock();
							ArrayList<ConjunctureSingleEntity> stockSingleList = (ArrayList<ConjunctureSingleEntity>) memberCache.getCacheItem("stockSingleList");
							ArrayList<ConjunctureTradeEntity> stockTradeList = (ArrayList<ConjunctureTradeEntity>) memberCache.getCacheItem("stockTradeList");
							ArrayList<ConjunctureDapanEntity> stockDapanLiat = (ArrayList<ConjunctureDapanEntity>) memberCache.getCacheItem("stockDapanLiat");
							// stock_type picks the branch; the three checks are independent ifs,
							// and since each compares against a different constant, at most one
							// runs.
							if(stock_type.equals("single")){
								ArrayList tmpStockSingleList = data.getParcelableArrayList("list");
								// Senders nest the entity list as element 0 of the parcelable
								// list.
								ArrayList<ConjunctureSingleEntity> clist = (ArrayList<ConjunctureSingleEntity>) tmpStockSingleList.get(0);
								if(ia != null  && clist.size() != 0){
									stockSingleList.clear();
									stockSingleList.addAll(clist);
									ScrollView info_sv = (ScrollView) ia.findViewById(R.id.info_sv);
									// The adapter constructor overload tells the list types apart:
									// an int 1 here, a boolean true for trade and the stock_type
									// string for dapan.
									InfoActivityStockAdapter adapter2 = new InfoActivityStockAdapter(ia, stockSingleList, 1);
									lv_info_stock.setAdapter(adapter2);
									// Clearing the other two caches leaves only the list now on
									// screen cached.
									stockDapanLiat.clear();
									stockTradeList.clear();
									LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)lv_info_stock.getLayoutParams();
									// A ListView inside a ScrollView cannot size itself, so the
									// height is fixed by the row count. With 3 stocks it is 3 ×
									// dipTopx(ia, 60) pixels.
									int px = Tools.dipTopx(ia, 60) * stockSingleList.size();
									linearParams.height = px;
									lv_info_stock.setLayoutParams(linearParams);
									lv_info_stock.setVisibility(View.VISIBLE);
								} else {
									// On an empty list the cached lists keep their old contents,
									// and only the views are hidden.
									lv_info_stock.setVisibility(View.GONE);
									lay_stock.setVisibility(View.GONE);
								}
							}
							if(stock_type.equals("trade")){
								ArrayList tmpStockTradeList = data.getParcelableArrayList("list");
								ArrayList<ConjunctureTradeEntity> aList = (ArrayList<ConjunctureTradeEntity>) tmpStockTradeList.get(0);
								if(ia != null  && aList.size() != 0){
									stockTradeList.clear();
									stockTradeList.addAll(aList);
									ScrollView info_sv = (ScrollView) ia.findViewById(R.id.info_sv);
									InfoActivityStockAdapter adapter2 = new InfoActivityStockAdapter(ia, stockTradeList, true);
									lv_info_stock.setAdapter(adapter2);
									stockDapanLiat.clear();
									stockSingleList.clear();
									LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)lv_info_stock.getLayoutParams();
									int px = Tools.dipTopx(ia, 60) * stockTradeList.size();
									linearParams.height = px;
									lv_info_stock.setLayoutParams(linearParams);
									
									lv_info_stock.setVisibility(View.VISIBLE);
								} else {
									lv_info_stock.setVisibility(View.GONE);
									lay_stock.setVisibility(View.GONE);
								}
							}
							if(stock_type.equals("dapan")){
								ArrayList tmpStockDapanList = data.getParcelableArrayList("list");
								ArrayList<ConjunctureDapanEntity> alist = (ArrayList<ConjunctureDapanEntity>) tmpStockDapanList.get(0);
								if(ia != null  && alist.size() != 0){
									stockDapanLiat.clear();
									stockDapanLiat.addAll(alist);
									
									ScrollView info_sv = (ScrollView) ia.findViewById(R.id.info_sv);
									InfoActivityStockAdapter adapter2 = new InfoActivityStockAdapter(ia,stockDapanLiat, stock_type);
									lv_info_stock.setAdapter(adapter2);
									stockSingleList.clear();
									stockTradeList.clear();
									LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)lv_info_stock.getLayoutParams();
									int px = Tools.dipTopx(ia, 60) * stockDapanLiat.size();
									linearParams.height = px;
									lv_info_stock.setLayoutParams(linearParams);
									lv_info_stock.setVisibility(View.VISIBLE);
								}else {	//否则
									lv_info_stock.setVisibility(View.GONE);
									lay_stock.setVisibility(View.GONE);

								}
							}
						}else
							Log.e("infoActivity不同",article_id+"---"+ia.getArticle_id());

					}
				} catch(Exception e) {e.printStackTrace();}
			}
		};
		// Each custInfo call returns a new anonymous callback bound to this instance's
		// memberCache.
		return callBack;
	}

}
