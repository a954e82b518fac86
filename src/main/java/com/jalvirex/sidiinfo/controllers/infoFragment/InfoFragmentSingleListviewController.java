/*
 * Opens the article detail screen for a tapped row of the single-stock list and can also act as
 * the list's scroll listener. The host fragment must be set through setSingleFragment before a
 * tap, since it provides the context and starts InfoActivity. Row data is read from the shared
 * member cache under "infoSingleList" each time. The product id is mapped to a display name and
 * sent along with the article and product ids.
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
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class InfoFragmentSingleListviewController extends ListenerControllerAdapter implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	public final static int LISTVIEW_ONTEMCLICK = 0x0005;
	public final static int LISTVIEW_ONSCROLL = 0x0006;
	private Fragment singleFragment;
	private String page;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	/**
	 * This must run before any tap, or onItemClick dereferences a null fragment.
	 */
	public void setSingleFragment(Fragment singleFragment) {
		this.singleFragment = singleFragment;
	}

	@Override
	public void register(int token, View view) {
		switch (token) {
			case LISTVIEW_ONTEMCLICK:
				ListView listView = (ListView) view;
				listView.setOnItemClickListener(this);
				break;
			// Unlike the macroscopic controller, this token does attach a scroll listener, but
			// both scroll callbacks are empty.
			case LISTVIEW_ONSCROLL:
				ListView listView2 = (ListView) view;
				listView2.setOnScrollListener(this);
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		//从缓存中取出数据的集合
		@SuppressWarnings("unchecked")
		ArrayList<InfoListEntity> infoSingleEntityList = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoSingleList");

		// Row 0 holds no data, so row i reads cached element i - 1. For example, row 4 reads
		// element 3.
		int product_id = infoSingleEntityList.get(i -1).getProduct_id();

		String product_name = null;
		// Only ids 2, 3, 4 and 14 get a name; any other id, including 13, sends null.
		if (product_id == 2) {
			product_name = "上证早知道";

		} else if (product_id == 3) {
			product_name = "上证决策参考";

		} else if (product_id == 4) {
			product_name = "上证实时速递";

		} else if ( product_id == 14) {
			product_name = "上证盘前宝";

		}

		// The fragment's activity is the intent's context, so the fragment must be attached when
		// the row is tapped.
		Intent intent = new Intent(singleFragment.getActivity(), InfoActivity.class);
		intent.putExtra("article_id",infoSingleEntityList.get(i-1).getArticle_id());
		intent.putExtra("product_id",String.valueOf(infoSingleEntityList.get(i-1).getProduct_id()));
		intent.putExtra("from", "from_mainactivity");
		intent.putExtra("productName", product_name);
		singleFragment.startActivity(intent);
		// The article id is logged at error level after the detail screen has already been
		// started.
		Log.e("article_id_gegu", "article_id===" + infoSingleEntityList.get(i - 1).getArticle_id());

	}

	/**
	 * Scroll state changes are received but ignored.
	 */
	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {

	}

	/**
	 * Scroll positions are received but ignored, so registering for scroll has no visible effect.
	 */
	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
