/*
 * Builds the UI callback that shows a freshly loaded negative-energy list: it takes the entity
 * list that EnergyNegativeCustRequest put in the Bundle, swaps it into the shared
 * "positiveEnergyList" held in the member cache, refreshes the fragment's adapter and makes the
 * list visible. It also writes several tags into the same shared cache ("tag_stock", "tag_trade",
 * "tag_np", "tag_deadline"), so other callbacks that read these keys see what this one wrote.
 */
package com.jalvirex.sidiinfo.callbacks.Energy_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.EnergyAdapter;
import com.jalvirex.sidiinfo.entitys.EnergyEntity;
import com.jalvirex.sidiinfo.fragments.EnergyFragment;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class EnergyNegativeCustMessageAction {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo() {
		// 创建CallBack回调
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(final Context context, final int handlerID, final Bundle data) {
				try {
					// Both tags are reset to "false" at the start of every call, before the key
					// check, so they are cleared even when the rest of the handler does nothing.
					memberCache.addCacheItem("tag_stock", "false");
					memberCache.addCacheItem("tag_trade", "false");
					Log.e("key",data.getString("key"));
					// The handler continues only when the request stored "true" and the context is
					// exactly MainActivity; getClass().equals rejects subclasses. A Bundle without
					// "key" throws here and lands in the catch below.
					if (data.getString("key").equals("true") && context.getClass().equals(MainActivity.class)) {
						MainActivity m = (MainActivity) context;
						String str1 = data.getString("str1");
						Parameter param=new Parameter();
						param.addParameter("funcno", "20000");
						param.addParameter("version", "1");
						param.addParameter("stock_list", str1);
						// When the fragment is not found by this tag, nothing is shown and
						// "tag_deadline" is not stored.
						EnergyFragment energyFragment = (EnergyFragment) m.getSupportFragmentManager().findFragmentByTag("energyFragment");
						if (energyFragment != null) {
							ListView lv_p_energy=energyFragment.getLv_p_energy();
							TextView tv_pn=energyFragment.getTv_pn();
							EnergyAdapter energyAdapter = energyFragment.getPositiveEnergyAdapter();
							ArrayList<EnergyEntity> energyList;
							// "list" was stored with putParcelableArrayList; reading it back with
							// getIntegerArrayList still works because the typed getter only casts
							// to ArrayList. Element 0 is the whole entity list.
							ArrayList listValues = data.getIntegerArrayList("list");
							energyList = (ArrayList<EnergyEntity>) listValues.get(0);
							ArrayList<EnergyEntity> positiveEnergyList = (ArrayList<EnergyEntity>) memberCache.getCacheItem("positiveEnergyList");
							// The cached list is cleared and refilled in place, so this replaces
							// the rows instead of appending them; the adapter is notified only
							// after the refill.
							positiveEnergyList.clear();
							positiveEnergyList.addAll(energyList);
							energyAdapter.notifyDataSetChanged();
							LinearLayout energy_layout=energyFragment.getEnergy_layout();
							lv_p_energy.setVisibility(lv_p_energy.VISIBLE);
							energy_layout.setVisibility(energy_layout.GONE);
							String eee=memberCache.getStringCacheItem("tag_np");
							tv_pn.setText("负能量");  
							// The label reads "负能量" while the tag becomes "positive";
							// EnergyPositiveCustMessageAction writes "negative", so the two
							// callbacks switch this tag back and forth.
							memberCache.addCacheItem("tag_np", "positive");
							eee=memberCache.getStringCacheItem("tag_np");
							String deadline=data.getString("date_term");
							// Stores the request's "date_term" value, or null if the Bundle lacks
							// it.
							memberCache.addCacheItem("tag_deadline",deadline );
						}
					}

				} catch (Exception e) {
					// Any failure, such as a missing key, a bad cast or a missing cached list, is
					// only printed, and the screen keeps its previous state.
					e.printStackTrace();
				}
			}
		};
	};
}
