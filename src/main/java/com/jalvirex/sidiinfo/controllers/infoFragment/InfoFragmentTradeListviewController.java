/*
 * Handles events from the trade news list. register attaches this object to a ListView as its
 * item-click or scroll listener, depending on the type code. A tapped row opens InfoActivity for
 * that row's article. The row's entity is read from the shared member cache under "infoTradeList",
 * so that list must be cached in the same order as the rows before any click arrives.
 * setTradeFragment must also be called first, because the fragment supplies the context and starts
 * the activity.
 */
package com.jalvirex.sidiinfo.controllers.infoFragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;

import java.util.ArrayList;

public class InfoFragmentTradeListviewController extends ListenerControllerAdapter 
	implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	private String page;
	
	private Fragment tradeFragment;


	DataCache cache = DataCache.getInstance();
	MemberCache memberCache=cache.getCache();

	public static final int LISTVIEW_ONTEMCLICK = 5;
	public static final int LISTVIEW_ONSCROLL =6;


	public void setTradeFragment(Fragment tradeFragment) {
		this.tradeFragment = tradeFragment;
	}

	@Override
	public void register(int type, View view) {
		// Any type other than the two constants is ignored, and the view must be a ListView or the
		// cast fails.
		switch (type) {
		case LISTVIEW_ONTEMCLICK:
			((ListView) view).setOnItemClickListener(this);
			break;
		case  LISTVIEW_ONSCROLL:
			((ListView) view).setOnScrollListener(this);
			break;
		}
	}

	@Override		  //position从1开始
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		@SuppressWarnings("unchecked")
		ArrayList<InfoListEntity> infoTradeEntityList = (ArrayList<InfoListEntity>) memberCache
		                       .getCacheItem("infoTradeList");
		// Subtracting one turns the row position into the list index, so position 3 reads entry 2;
		// a position of 0 would ask ArrayList for index -1 and throw.
		int product_id=infoTradeEntityList.get(position-1).getProduct_id();
		String product_name=null;
		// Only product ids 2, 3, 4 and 14 get a display name; for any other id product_name stays
		// null and is put into the intent as null.
		switch(product_id)
		{
		case 2:
			product_name="上证早知道";
			break;
		case 3:
			product_name="上证决策参考";
			break;
		case 4:
			product_name="上证实时速递";
			break;
		case 14:
			product_name="上证盘前宝";
			break;
		}
		Intent intent = new Intent(tradeFragment.getActivity(), InfoActivity.class);
		intent.putExtra("article_id",infoTradeEntityList.get(position-1).getArticle_id());
		// The product id is sent as a String, while the article id goes in as the entity returns
		// it.
		intent.putExtra("product_id",String.valueOf(infoTradeEntityList.get(position-1).getProduct_id()));
		intent.putExtra("productName",product_name);
		intent.putExtra("from","from_mainactivity");
		tradeFragment.startActivity(intent);
	}

	/**
	 * Both scroll callbacks are empty, so registering for LISTVIEW_ONSCROLL has no visible effect.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}


}
