/*
 * Handles taps on the stock list screen: the header toggles ordering, the back control finishes
 * the activity, and a row tap may open StockActivity depending on the activity's mark. The
 * activity is obtained by casting getContext(), so the controller must be created with a
 * PriceListActivity context.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.sidiinfo.R;

public class PriceListController extends ListenerControllerAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private PriceListActivity mActivity;
	private MemberCache mCache = DataCache.getInstance().getCache();

	/**
	 * 为视图注册事件
	 */
	public void register(int id, View v) {
		switch (id) {

		// 单击事件
		case 7974913:
			v.setOnClickListener(this);

			break;

		// 列表项单击事件
		case 7974916:
			if (v instanceof ListView) {
				((ListView) v).setOnItemClickListener(this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		mActivity = (PriceListActivity) getContext();
		switch (v.getId()) {
		case R.id.list_type_linearlayout:

			mActivity.setOrder();
			break;

		case R.id.price_list_goback:

			mActivity.finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mActivity = (PriceListActivity) getContext();
		switch (parent.getId()) {

		case R.id.pricelist_lv:
			// Only a mark of "ONE" leads anywhere; "TWO" and any other value do nothing, and mark
			// must be non-null since equals is called on it.
			if (mActivity.mark.equals("ONE")) {

				mActivity.dataDownList.get(position - 1);

				// Rows are offset by one, so position 1 sends the name, code, market and type of
				// dataDownList item 0.
				Intent intent = new Intent(mActivity, StockActivity.class);
				intent.putExtra("name", mActivity.dataDownList.get(position - 1)
						.getName());
				intent.putExtra("code", mActivity.dataDownList.get(position - 1)
						.getCode());
				intent.putExtra("market", mActivity.dataDownList.get(position - 1)
						.getMarket());
				intent.putExtra("type", mActivity.dataDownList.get(position - 1)
						.getType());

				mActivity.startActivity(intent);
			} else if (mActivity.mark.equals("TWO")) {

			}
			break;

		default:
			break;
		}

	}

}
