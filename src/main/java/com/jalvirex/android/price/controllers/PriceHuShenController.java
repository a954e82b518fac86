/*
 * Handles input on the PriceHuShenActivity screen: grid and list taps open a stock's detail
 * screens, the sort header flips a 0/1 flag kept in the DataCache for whichever of three radio
 * buttons is checked, the footer opens PriceListActivity with sort settings for that button, and
 * the error panel reloads everything. Changing any of the three radio buttons re-applies the
 * activity's order. The checked button (rbUpperacent, rbHsl or rbFlux) is the state that ties the
 * sort header, the footer and the check listener together.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.sidiinfo.R;

public class PriceHuShenController extends ListenerControllerAdapter
		implements View.OnClickListener,AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener{

	private PriceHuShenActivity mActivity;
	private MemberCache mCache = DataCache.getInstance().getCache();
	/**
	 * 为视图注册事件
	 */
	public void register(int id, View v) {
		// The checked-change id takes effect only on CompoundButton views; any id not listed
		// registers nothing.
		switch (id) {
		
		// 单击事件
		case 7974913:
			v.setOnClickListener(this);

			break;
		// 选中状态改变事件
		case 7974914:
			if (v instanceof CompoundButton) {
				((CompoundButton) v).setOnCheckedChangeListener(this);
			}
			break;
		// 列表项单击事件
		case 7974916:
			if (v instanceof ListView) {
				((ListView) v).setOnItemClickListener(this);
			}else if( v instanceof GridView ){
				(( GridView ) v ).setOnItemClickListener( this );
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		mActivity = (PriceHuShenActivity) getContext();
		switch (parent.getId()) {
		// Positions here index the lists directly, with no offset: grid cell 0 reads otherList
		// item 0 and opens StockDetailsActivity.
		case R.id.hushen_gridview_other:
			
			Intent intent = new Intent(mActivity.getApplicationContext(),
                    StockDetailsActivity.class);
			intent.putExtra("name",
					mActivity.otherList.get(position).getName());
			intent.putExtra("code",
					mActivity.otherList.get(position).getCode());
			intent.putExtra("market",
					mActivity.otherList.get(position).getMarket());
			intent.putExtra("type",
					mActivity.otherList.get(position).getType());
			mActivity.startActivity(intent);
			
			break;
			
		case R.id.hushen_listview:
			
			// List rows read from the list adapter's own dataList and open StockActivity instead
			// of the details screen.
			Intent intent1 = new Intent(mActivity.getApplicationContext(),
					StockActivity.class);
			
			intent1.putExtra("name",
					mActivity.goUpListViewAdapter.dataList.get(position)
							.getName());
			intent1.putExtra("code",
					mActivity.goUpListViewAdapter.dataList.get(position)
							.getCode());
			intent1.putExtra("market",
					mActivity.goUpListViewAdapter.dataList.get(position)
							.getMarket());
			intent1.putExtra("type",
					mActivity.goUpListViewAdapter.dataList.get(position)
							.getType());
			mActivity.startActivity(intent1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		mActivity = (PriceHuShenActivity) getContext();
		switch (v.getId()) {
		case R.id.sort_ll:

			// Each button has its own cache key (sort, sort1, sort2), so each keeps a separate
			// flag: an absent or "0" value becomes "1", "1" becomes "0", and any other value is
			// left as it is; two taps starting from an empty cache store "1" then "0".
			if (mActivity.rbUpperacent.isChecked()) {
				String cacheItem = (String) mCache
						.getCacheItem("sort");
				if (null == cacheItem) {
					mCache
							.addCacheItem(
									"sort",
									"1");
				} else if ("0".equals(cacheItem)) {
					mCache
							.addCacheItem(
									"sort",
									"1");
				} else if ("1".equals(cacheItem)) {
					mCache
							.addCacheItem(
									"sort",
									"0");
				}
			}else if(mActivity.rbHsl.isChecked()){
				String cacheItem = (String) mCache
						.getCacheItem("sort1");
				if (null == cacheItem) {
					mCache
							.addCacheItem(
									"sort1",
									"1");
				} else if ("0".equals(cacheItem)) {
					mCache
							.addCacheItem(
									"sort1",
									"1");
				} else if ("1".equals(cacheItem)) {
					mCache
							.addCacheItem(
									"sort1",
									"0");
				}
			}else if(mActivity.rbFlux.isChecked()){
				String cacheItem = (String) mCache
						.getCacheItem("sort2");
				if (null == cacheItem) {
					mCache
							.addCacheItem(
									"sort2",
									"1");
				} else if ("0".equals(cacheItem)) {
					mCache
							.addCacheItem(
									"sort2",
									"1");
				} else if ("1".equals(cacheItem)) {
					mCache
							.addCacheItem(
									"sort2",
									"0");
				}
			}
			// setSort runs after the flag is stored, then setOrder; if no button is checked, no
			// flag changes but both still run.
			mActivity.setSort();
			mActivity.setOrder();
			break;
		case R.id.footer_ll:
			Intent intent = new Intent(mActivity.getApplicationContext(),
					PriceListActivity.class);
			intent.putExtra("ONE", "ONE");
			// The type string joins with colons the six codes that PriceMoreControllers sends for
			// its first six grid cells; order is "0" for every button, and with no button checked
			// only the ONE and type extras are sent.
			intent.putExtra("type","0:1:2:9:10:18");
			if (mActivity.rbUpperacent.isChecked()) {
				intent.putExtra("sort", "1");
				intent.putExtra("order", "0");
				intent.putExtra("title_name", "涨幅");
			}else if(mActivity.rbHsl.isChecked()){
				intent.putExtra("sort", "8");
				intent.putExtra("order", "0");
				intent.putExtra("title_name", "换手率");
			}else if(mActivity.rbFlux.isChecked()){
				intent.putExtra("sort", "16");
				intent.putExtra("order", "0");
				intent.putExtra("title_name", "振幅");
			}
			mActivity.startActivity(intent);
			break;
		case R.id.ll_hushen_loading_error:
			// The spinner is shown and the error panel and scroll content hidden before
			// DownLoadAll() is started.
			PriceHuShenActivity.getInstance().llLoading.setVisibility(View.VISIBLE);
			PriceHuShenActivity.getInstance().llLoadingError.setVisibility(View.GONE);
			PriceHuShenActivity.getInstance().customizationScrollView.
			                                         setVisibility(View.GONE);
			PriceHuShenActivity.getInstance().DownLoadAll();
			
			break;

		default:
			break;
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		mActivity = PriceHuShenActivity.getInstance();
		// isChecked is not examined, so setOrder runs whenever one of these three buttons becomes
		// checked or unchecked; other ids are ignored.
		switch (buttonView.getId()) {
		case R.id.rb_upperacent_hushen:
			mActivity.setOrder();
			
			break;
		case R.id.rb_hsl_hushen:
			mActivity.setOrder();
			
			break;
		case R.id.rb_flux:
			mActivity.setOrder();
			
			break;

		}
	}


}
