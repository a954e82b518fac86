/*
 * Builds the UI callback for a further page of the energy list. Instead of replacing the rows in
 * the shared cached "positiveEnergyList", it appends the entities from
 * EnergyPositiveBottomCustRequest to it. It then takes the fragment's footer view off the list,
 * refreshes the adapter and sets the cache flag "loading_ok".
 */
package com.jalvirex.sidiinfo.callbacks.Energy_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.adapters.EnergyAdapter;
import com.jalvirex.sidiinfo.entitys.EnergyEntity;
import com.jalvirex.sidiinfo.fragments.EnergyFragment;

import java.util.ArrayList;

public class EnergyPositiveBottomCustMessageAction {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo() {
		// 创建CallBack回调
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(final Context context, final int handlerID, final Bundle data) {
				try {
					// The gate matches the negative callback: the key must be "true" and the
					// context must be exactly MainActivity.
					if (data.getString("key").equals("true") && context.getClass().equals(MainActivity.class)) {
						MainActivity m = (MainActivity) context;
						EnergyFragment energyFragment = (EnergyFragment) m.getSupportFragmentManager().findFragmentByTag("energyFragment");
						if (energyFragment != null) {
							ListView lv_p_energy=energyFragment.getLv_p_energy();
							EnergyAdapter energyAdapter = energyFragment.getPositiveEnergyAdapter();
							ArrayList<EnergyEntity> energyList;
							// The getter only casts to ArrayList; element 0 is the entity list
							// that the request wrapped.
							ArrayList listValues = data.getIntegerArrayList("list");
							energyList = (ArrayList<EnergyEntity>) listValues.get(0);

							ArrayList<EnergyEntity> positiveEnergyList = (ArrayList<EnergyEntity>) memberCache.getCacheItem("positiveEnergyList");
							// This appends and never clears, so delivering the same page twice
							// shows its rows twice.
							positiveEnergyList.addAll(energyList);
							// The footer is removed only when the list has at least one footer,
							// and only the fragment's getFootView_p view is targeted.
							if(lv_p_energy.getFooterViewsCount()!=0)
							{
								View view = energyFragment.getFootView_p();
								lv_p_energy.removeFooterView(view);
							}
							energyAdapter.notifyDataSetChanged();
							

							ArrayList<EnergyEntity> positiveEnergyList2 = (ArrayList<EnergyEntity>) memberCache.getCacheItem("positiveEnergyList");
							// "loading_ok" is set only after the rows are added and the adapter is
							// notified; if the fragment is missing or an exception occurs, it is
							// not set.
							memberCache.addCacheItem("loading_ok", "loading_ok");
						}
					}

				} catch (Exception e) {
					// On failure the stack trace is printed and the loading flag stays unchanged.
					e.printStackTrace();
				}
			}
		};
	};
}
