/*
 * Drives the watch-list screen of a PriceActivity: search, entering and leaving edit mode,
 * sorting, select-all and deleting saved stocks. Click handling reads fields of the activity
 * directly, using both the instance from getContext() and the one from
 * PriceActivity.getInstance(). The check state of each item lives on its PriceInfo in
 * mActivity.arrayList. Select-all, sort, back and delete rewrite those flags and refresh madapter,
 * while sort and delete also write through mDbManager, and back and delete ask
 * PriceOptionalActivity to reinit.
 */
package com.jalvirex.android.price.controllers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.List;

public class PriceActivityControllers extends ListenerControllerAdapter implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private PriceActivity mActivity;

	@Override
	public void register(int ResId, View v) {
		switch (ResId) {
			// Code 7974913 attaches the click handler to any view; 7974916 requires the view to be
			// a ListView.
			case 7974913:
				v.setOnClickListener(this);
				break;
			case 7974916:
				((ListView) v).setOnItemClickListener(this);
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
							long id) {
		mActivity = (PriceActivity) this.getContext();
		parent.getId();
	}

	@Override
	public void onClick(View v) {
		mActivity = (PriceActivity) this.getContext();

		v.getId();
		/**
		 * 1.搜索按钮
		 */
		if (v.getId() == R.id.market_search) {
			Intent intent = new Intent(mActivity, SearchStockActivity.class);
			mActivity.startActivity(intent);
		}
		/**
		 * 2.显示popWindow
		 */
		if (v.getId() == R.id.price_edit_btn) {
			// 在编辑按钮下方弹出窗口
			mActivity.popupWindow.showAsDropDown(v);
			// Entering edit mode swaps the edit icon for the back button, hides header and search,
			// shows the code-sort bar, and leaves delete-all disabled until items are checked.
			mActivity.ivEdit.setVisibility(View.GONE);
			mActivity.goback_btn.setVisibility(View.VISIBLE);

			mActivity.ivHead.setVisibility(View.GONE);
			mActivity.ivSearch.setVisibility(View.GONE);
			mActivity.llCodeSort.setVisibility(View.VISIBLE);
			mActivity.rlDeletAll.setClickable(false);

			PriceActivity.getInstance().tvTitle.setText("自选股编辑");

		}
		/**
		 * 3.弹泡消失
		 */
		if (v.getId() == R.id.goback_btn) {
			// 隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
			mActivity.popupWindow.dismiss();
			PriceActivity.getInstance().tvTitle.setText("行情");
			mActivity.goback_btn.setVisibility(View.GONE);
			mActivity.ivEdit.setVisibility(View.VISIBLE);

			mActivity.ivHead.setVisibility(View.VISIBLE);
			mActivity.ivSearch.setVisibility(View.VISIBLE);
			mActivity.llCodeSort.setVisibility(View.GONE);
			// Leaving edit mode clears the check flag of every item and resets the select-all box
			// and the delete label, so the next edit session starts with nothing selected.
			for (int i = 0; i < mActivity.arrayList.size(); i++) {
				mActivity.arrayList.get(i).setCheckBoxBooean(false);
			}
			mActivity.cbCheckAll.setChecked(false);
			mActivity.tvDeletNum.setText("删除");
			mActivity.ivDelet.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
			PriceOptionalActivity.getInstance().init();
		}
		/**
		 * 4.排序按钮
		 */
		if (v.getId() == R.id.price_mian_sort) {
			// Nothing changes until the user confirms; cancel just closes the dialog.
			AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle("确认按市场及名称排序？").setPositiveButton("确认",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							mActivity.tvDeletNum.setText("删除");
							mActivity.ivDelet.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
							List<PriceInfo> priceInfo = new ArrayList<PriceInfo>();
							// Reloads the saved rows sorted by code ascending, using
							// countOptional(), turned into an Integer through its string form, as
							// the row limit.
							priceInfo = mActivity.mDbManager.findAllDataForSort(0,
									Integer.valueOf(mActivity.mDbManager.countOptional() + ""),
									"code", "ASC");
							// The same list object is cleared and refilled rather than replaced,
							// so anything holding a reference to arrayList sees the sorted order.
							mActivity.arrayList.clear();
							for (int i = 0; i < priceInfo.size(); i++) {
								mActivity.arrayList.add(priceInfo.get(i));
							}
							for (int i = 0; i < mActivity.arrayList.size(); i++) {
								mActivity.arrayList.get(i).setCheckBoxBooean(false);
							}
							mActivity.cbCheckAll.setChecked(false);
							mActivity.madapter.notifyDataSetChanged();
							mActivity.upDataDB();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					return;
				}
			}).create();
			dialog.show();
		}
		/**
		 * 5.全选按钮
		 */
		if (v.getId() == R.id.check_layout) {
			// The box's state is read before toggle(), so a checked box means unselect all and an
			// unchecked one means select all; with 5 items, selecting all shows 删除(5) and enables
			// delete-all.
			if (mActivity.cbCheckAll.isChecked()) {
				for (int i = 0; i < mActivity.arrayList.size(); i++) {
					mActivity.arrayList.get(i).setCheckBoxBooean(false);
				}
				mActivity.tvDeletNum.setText("删除");
				mActivity.ivDelet.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
				mActivity.rlDeletAll.setClickable(false);
			} else {
				for (int i = 0; i < mActivity.arrayList.size(); i++) {
					mActivity.arrayList.get(i).setCheckBoxBooean(true);
				}
				mActivity.tvDeletNum.setText("删除(" + mActivity.arrayList.size() + ")");
				mActivity.ivDelet.setImageResource(R.drawable.mystocks_stocks_delete_img);
				mActivity.rlDeletAll.setClickable(true);
			}
			mActivity.cbCheckAll.toggle();
			mActivity.madapter.notifyDataSetChanged();
		}
		/**
		 * 6.删除自选按钮
		 */
		if (v.getId() == R.id.delet_layout) {
			// Checked items are counted first; with none checked the method returns without
			// showing a dialog.
			int deletNum = 0;
			for (int i = 0; i < mActivity.arrayList.size(); i++) {
				if (mActivity.arrayList.get(i).isCheckBoxBooean()) {
					deletNum++;
				}
			}
			if (deletNum > 0) {
				AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle("确认删除？").setPositiveButton("确认",
						new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								List<PriceInfo> deletInfoList = new ArrayList<PriceInfo>();
								for (int i = 0; i < mActivity.arrayList.size(); i++) {
									if (mActivity.arrayList.get(i).isCheckBoxBooean()) {
										// Each checked row is deleted from the database by its id
										// parsed to Integer and then collected; removal from
										// arrayList waits until after this loop so that indexes do
										// not shift during the scan.
										mActivity.mDbManager.deleteOptional(Integer.valueOf(mActivity.arrayList.get(i)
												.getId()));
										deletInfoList.add(mActivity.arrayList.get(i));
									}
								}

								// If every item was deleted, edit mode is exited (popup closed,
								// title, header and search restored) with the edit icon left
								// hidden; otherwise the back button stays visible so editing can
								// continue.
								if (deletInfoList.size() == mActivity.arrayList.size()) {
									// 隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
									mActivity.popupWindow.dismiss();
									PriceActivity.getInstance().tvTitle.setText("行情");
									mActivity.ivEdit.setVisibility(View.GONE);
									mActivity.goback_btn.setVisibility(View.GONE);

									mActivity.ivHead.setVisibility(View.VISIBLE);
									mActivity.ivSearch.setVisibility(View.VISIBLE);
									mActivity.llCodeSort.setVisibility(View.GONE);
								} else {
									mActivity.goback_btn.setVisibility(View.VISIBLE);
									mActivity.ivEdit.setVisibility(View.GONE);
								}
								// 从列表中移除已删除项
								for (int i = 0; i < deletInfoList.size(); i++) {
									mActivity.arrayList.remove(deletInfoList.get(i));
								}
								mActivity.madapter.notifyDataSetChanged();

								// After deletion nothing is checked, so the delete label, its
								// color and icon return to the idle state and delete-all is
								// disabled again.
								mActivity.tvDeletNum.setText("删除");
								mActivity.tvDeletNum.setTextColor(mActivity.gray);
								mActivity.ivDelet.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
								PriceOptionalActivity.getInstance().init();
								PriceActivity.getInstance().rlDeletAll.setClickable(false);
							}
						}).setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				}).create();
				dialog.show();
			} else
				return;
		}

	}
}
