/*
 * Builds the UI callback that shows a freshly loaded positive-energy list. It replaces the rows of
 * the shared cached "positiveEnergyList" with the delivered entities, refreshes the adapter, shows
 * the list, sets the label "正能量", flips "tag_np" to "negative" and stores the deadline. Unlike the
 * negative callback, it does not check the context type and does not reset "tag_stock" or
 * "tag_trade".
 */
package com.jalvirex.sidiinfo.callbacks.Energy_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.EnergyAdapter;
import com.jalvirex.sidiinfo.entitys.EnergyEntity;
import com.jalvirex.sidiinfo.fragments.EnergyFragment;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class EnergyPositiveCustMessageAction {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo() {
		// 创建CallBack回调
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(final Context context, final int handlerID,final Bundle data) {
				try {

					// Only the key is checked; the passed context is never used.
					if (data.getString("key").equals("true")) {
						// The activity comes from a static accessor, not from the context. If it
						// returns null, the call that follows throws and the catch handles it.
						MainActivity m = MainActivity.getActivity();
						EnergyFragment energyFragment = (EnergyFragment) m.getSupportFragmentManager().findFragmentByTag("energyFragment");
						if (energyFragment != null) {
							ListView lv_p_energy=energyFragment.getLv_p_energy();
							TextView tv_pn=energyFragment.getTv_pn();
							EnergyAdapter energyAdapter = energyFragment.getPositiveEnergyAdapter();
							ArrayList<EnergyEntity> energyList;
							ArrayList listValues = data.getIntegerArrayList("list");
							energyList = (ArrayList<EnergyEntity>) listValues.get(0);
							ArrayList<EnergyEntity> positiveEnergyList = (ArrayList<EnergyEntity>) memberCache.getCacheItem("positiveEnergyList");
							// The rows are cleared and refilled in place, so the shared list
							// object stays the same while its contents are replaced.
							positiveEnergyList.clear();
							positiveEnergyList.addAll(energyList);
							energyAdapter.notifyDataSetChanged();
							LinearLayout energy_layout=energyFragment.getEnergy_layout();
							lv_p_energy.setVisibility(lv_p_energy.VISIBLE);
							energy_layout.setVisibility(energy_layout.GONE);
							tv_pn.setText("正能量");
							String eee=memberCache.getStringCacheItem("tag_np");
							Log.e("3333正能量", eee);
							// This flips the value that EnergyNegativeCustMessageAction sets to
							// "positive".
							memberCache.addCacheItem("tag_np", "negative");
							String deadline=data.getString("date_term");
							// The Bundle's "date_term", or null if it is absent, is written into
							// the cache.
							memberCache.addCacheItem("tag_deadline",deadline );
							
							 eee=memberCache.getStringCacheItem("tag_np");
						}
					}

				} catch (Exception e) {
					// Any exception is printed, and the cache and the view may be left partly
					// updated.
					e.printStackTrace();
				}
			}
		};
	};
}
