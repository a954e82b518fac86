/*
 * Handles clicks on the stock-list screen. A row tap opens StockActivity for the matching entry of
 * the activity's dataDownList. Seven market options in a popup each follow the same steps: copy
 * their text into the header, turn their own background white and the other six gray, dismiss the
 * popup, set the activity's order to 0 and its type to an option code, then call onRefresh. The
 * activity's fields therefore hold the selection and must be updated before the refresh. Two other
 * ids call setOrder or finish the screen. The activity is re-read from getContext() on every
 * event, so the context must be a PriceStocksActivity.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.PriceStocksActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.sidiinfo.R;

public class PriceStocksControllers extends ListenerControllerAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Refreshed from getContext() on each event rather than stored at registration.
	 */
	private PriceStocksActivity mActivity;

	@Override
	public void register(int i, View view) {

		switch (i) {
		case 7974913:
			view.setOnClickListener(this);
			break;
		case 7974916:
			// Code 7974916 accepts a ListView or a GridView. Any other view type silently gets no
			// item listener.
			if (view instanceof ListView) {
				((ListView) view).setOnItemClickListener(this);
			} else if (view instanceof GridView) {
				((GridView) view).setOnItemClickListener(this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mActivity = (PriceStocksActivity) this.getContext();
		switch (parent.getId()) {
		// A registered GridView also reaches this method, but only an adapter with the
		// customListView id opens a screen.
		case R.id.customListView:
			// The element at position - 1 is read, so position 1 opens the first entry of
			// dataDownList. Unlike the other controllers, no "type" extra is sent.
			Intent intent = new Intent(mActivity, StockActivity.class);
			intent.putExtra("name", mActivity.dataDownList.get(position - 1).getName());// 存入选中的股票的名字
			intent.putExtra("code", mActivity.dataDownList.get(position - 1).getCode());// 存入选中的股票的代码
			intent.putExtra("market", mActivity.dataDownList.get(position - 1).getMarket());// 存入选中的股票的市场
			mActivity.startActivity(intent);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		mActivity = (PriceStocksActivity) getContext();
		v.getId();

		// 下拉选择股票类型
		if (v.getId() == R.id.stock_sz_a) {
			mActivity.stock_type.setText(mActivity.stock_sz_a.getText());
			// Exactly one option is white after any selection, which marks the current choice in
			// the popup.
			mActivity.stock_sz_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			mActivity.stock_sz_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_zxb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_cyb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sanban.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			// The popup is closed before the refresh, so the list reloads with the popup already
			// gone.
			mActivity.popupWindow.dismiss();
			// order is reset and type set before onRefresh, so the refresh sees both new values
			// together.
			mActivity.order = 0;
			mActivity.type = "0";
			mActivity.onRefresh();

		}

		if (v.getId() == R.id.stock_sz_b) {
			mActivity.stock_type.setText(mActivity.stock_sz_b.getText());
			mActivity.stock_sz_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sz_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			mActivity.stock_sh_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_zxb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_cyb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sanban.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.popupWindow.dismiss();
			mActivity.order = 0;
			// Each option writes its own type code: "0", "1", "9", "10", "2", "18" and "17" in the
			// order the blocks appear.
			mActivity.type = "1";
			mActivity.onRefresh();

		}

		if (v.getId() == R.id.stock_sh_a) {
			mActivity.stock_type.setText(mActivity.stock_sh_a.getText());
			mActivity.stock_sz_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sz_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			mActivity.stock_sh_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_zxb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_cyb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sanban.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.popupWindow.dismiss();
			mActivity.order = 0;
			mActivity.type = "9";
			mActivity.onRefresh();

		}

		if (v.getId() == R.id.stock_sh_b) {
			mActivity.stock_type.setText(mActivity.stock_sh_b.getText());
			mActivity.stock_sz_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sz_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			mActivity.stock_zxb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_cyb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sanban.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.popupWindow.dismiss();
			mActivity.order = 0;
			mActivity.type = "10";
			mActivity.onRefresh();

		}

		if (v.getId() == R.id.stock_zxb) {
			mActivity.stock_type.setText(mActivity.stock_zxb.getText());
			mActivity.stock_sz_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sz_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_zxb.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			mActivity.stock_cyb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sanban.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.popupWindow.dismiss();
			mActivity.order = 0;
			mActivity.type = "2";
			mActivity.onRefresh();

		}

		if (v.getId() == R.id.stock_cyb) {
			mActivity.stock_type.setText(mActivity.stock_cyb.getText());
			mActivity.stock_sz_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sz_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_zxb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_cyb.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			mActivity.stock_sanban.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.popupWindow.dismiss();
			mActivity.order = 0;
			mActivity.type = "18";
			mActivity.onRefresh();

		}

		if (v.getId() == R.id.stock_sanban) {
			mActivity.stock_type.setText(mActivity.stock_sanban.getText());
			mActivity.stock_sz_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sz_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_a.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sh_b.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_zxb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_cyb.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			mActivity.stock_sanban.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			mActivity.popupWindow.dismiss();
			mActivity.order = 0;
			mActivity.type = "17";
			mActivity.onRefresh();

		}

		// 综合 涨幅 升幅 等
		if (v.getId() == R.id.type_linearlayout) {
			// The sort-mode header hands all of its work to the activity's setOrder.
			mActivity.setOrder();
		}

		// 返回
		if (v.getId() == R.id.stocks_goback) {
			// The back button just closes this screen.
			mActivity.finish();
		}
	}

}
