/*
 * Returns a message callback that appends a delivered page of industry-sector rows to the list
 * cached as "conjunctureTradeList". It then refreshes the trade list view inside MainActivity's
 * "conjunctureFragment". The rows come from the first element of the bundle's "list", as packed by
 * ConjunctureTradeCustRequest. After notifying the adapter it hides the loading layout and shows
 * the list. Any exception, including a bundle without "list" or a missing cache item, is printed
 * and swallowed, which leaves the loading layout visible.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.ConjunctureTradeAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;

import java.util.ArrayList;

public class ConjunctureTradeCustMessageAction
{

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	@SuppressWarnings("unchecked")
	public CallBack.MessageCallBack custInfo()
	{

		return new CallBack.MessageCallBack()
		{
			@Override
			public void handler(Context context, int messageId, Bundle bundle)
			{
				try
				{
					// Only an exact MainActivity instance is handled; other contexts are ignored.
					if (context.getClass().equals(MainActivity.class))
					{
						final MainActivity mainActivity = (MainActivity) context;

						// The cached list must already exist; a null here fails at addAll and
						// nothing on screen changes.
						ArrayList<ConjunctureTradeEntity> arrayListTradeEntity = (ArrayList<ConjunctureTradeEntity>) memberCache
								.getCacheItem("conjunctureTradeList");

						ConjunctureFragment fragment = (ConjunctureFragment) mainActivity
								.getSupportFragmentManager().findFragmentByTag("conjunctureFragment");
						// If no fragment carries that tag, for example before it is attached, the
						// message is dropped.
						if (fragment != null)
						{
							ListView searcherresultView = (ListView) fragment.conjunctureManageTradeView
									.findViewById(R.id.lv_trade_stock);
							ConjunctureTradeAdapter tradeStockAdapter = (ConjunctureTradeAdapter) searcherresultView
									.getAdapter();						
							
							ArrayList objectBean = bundle.getParcelableArrayList("list");
							ArrayList<ConjunctureTradeEntity> conjuncTradeEntity = (ArrayList) objectBean.get(0);
							// Rows are appended, not replaced, so each message adds to what
							// earlier messages added, and duplicates are kept.
							arrayListTradeEntity.addAll(conjuncTradeEntity);
							// notifyDataSetChanged only shows the new rows if the adapter is
							// backed by this same cached list.
							tradeStockAdapter.notifyDataSetChanged();
							LinearLayout loading_item = (LinearLayout) fragment.conjunctureManageTradeView
									.findViewById(R.id.manage_trade_layout);
							loading_item.setVisibility(View.GONE);
							searcherresultView.setVisibility(View.VISIBLE);
						}
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
	}
}
