/*
 * Builds the message callback that fills the market-index list on the MainActivity conjuncture
 * screen. The handler finds the fragment tagged "conjunctureFragment", replaces the contents of
 * the cached "conjunctureDapanList" with the rows from the bundle, and refreshes the list view's
 * adapter. It then hides the loading layout and shows the list. The "key" value is only logged and
 * never checked, so a bundle that reaches MainActivity with the fragment present is applied as
 * data whatever its key.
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
import com.jalvirex.sidiinfo.adapters.ConjunctureDapanAdapter;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class ConjunctureDapanCustMessageAction {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	/**
	 * 得到cust返回的消息，并执行相应的操作。
	 * 
	 * @return MessageCallBack
	 */
	public CallBack.MessageCallBack custInfo() {
		CallBack.MessageCallBack callBack = new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int to, Bundle from) {
				try {
					Log.e("key", from.getString("key"));
					// The class match is exact; any other context, or a missing fragment, leaves
					// the screen unchanged.
					if (context.getClass().equals(MainActivity.class)) {
						MainActivity activity = (MainActivity) context;
						ConjunctureFragment  conjunctureFragment = (ConjunctureFragment) activity.getSupportFragmentManager().findFragmentByTag("conjunctureFragment");
						
						if (conjunctureFragment != null) {
							ListView listview = (ListView) conjunctureFragment.conjunctureStockMarketView.findViewById(R.id.lv_dapan);
							ConjunctureDapanAdapter hotStockProfitAdapter = (ConjunctureDapanAdapter) listview.getAdapter();
							ArrayList<ConjunctureDapanEntity> list = (ArrayList<ConjunctureDapanEntity>) memberCache.getCacheItem("conjunctureDapanList");
							// the bundle actually holds a list of entity lists under "list"
							ArrayList<ConjunctureDapanEntity> listFromCust = (ArrayList<ConjunctureDapanEntity>) (Object) from.getIntegerArrayList("list").get(0);
							// Refilled in place so the cached list object keeps its identity; the
							// adapter is then notified to redraw.
							list.clear();
							list.addAll(listFromCust);
							hotStockProfitAdapter.notifyDataSetChanged();
							LinearLayout layout =  (LinearLayout) conjunctureFragment.conjunctureStockMarketView.findViewById(R.id.dapan_layout);
							layout.setVisibility(View.GONE);
							listview.setVisibility(View.VISIBLE);
						}

					}
				} catch (Exception ex) {
					// Any failure, such as a missing "list" entry or a wrong cast, is printed and
					// ignored, and the loading layout stays visible.
					ex.printStackTrace();
				}
			}
		};

		return callBack;

	}
}
