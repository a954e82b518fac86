/*
 * Binds PriceInfo items to the rows of a drag-sortable stock list, each row showing a name, a
 * code, a selection checkbox and a move-to-top button. Row taps go back to the PriceActivity
 * instance obtained at construction. Checking a row flips the flag on the activity's arrayList
 * entry and asks the activity to recount and refresh. Move-to-top reorders the activity's
 * madapter, shifts the list's check state and calls upDataDB. The remaining overrides delegate to
 * ArrayAdapter.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.sidiinfo.R;

import java.util.List;

public class DragSortListViewAdapter extends ArrayAdapter<PriceInfo> {
	/**
	 * Static, so it is shared by every instance, and after each getView call it points at the
	 * holder of the row just bound.
	 */
	public static ListItemView mListItemView;// 自定义控件集合
	private LayoutInflater mInflater;
	private int resourceId;
	private PriceActivity mActivity;

	public DragSortListViewAdapter(Context context, int resource,
			List<PriceInfo> objects) {
		super(context, resource, objects); // resource 单独布局ID
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 布局管理
		this.resourceId = resource;
		// Requires PriceActivity.getInstance() to return the live activity, since both click
		// handlers use this reference.
		mActivity = PriceActivity.getInstance();
	}

	/**
	 * 控件以及内容集合简化代码，保证存储对象不重复被实例化 流畅度更高
	 * 
	 */
	public final class ListItemView { // 自定义控件集合

		public ImageView drag_handle;
		public TextView text;
		public TextView code;
		public ImageView click_remove;
		// 选择框
		public CheckBox checkBox;
		public RelativeLayout check_relativeLayout;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// 优化ListView

		if (convertView == null) {
			mListItemView = new ListItemView();
			// 获取list_view布局文件的视图
			convertView = mInflater.inflate(resourceId, null);

			// 拖动排序按钮
			mListItemView.drag_handle = (ImageView) convertView
					.findViewById(R.id.drag_handle);
			// 股票名
			mListItemView.text = (TextView) convertView.findViewById(R.id.text);
			// 股票代码
			mListItemView.code = (TextView) convertView.findViewById(R.id.code);
			// 置顶按钮

			mListItemView.click_remove = (ImageView) convertView
					.findViewById(R.id.click_remove);

			// 编辑时的CheckBox
			mListItemView.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			// 编辑时的CheckBox父布局
			mListItemView.check_relativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.check_relativeLayout);

			// 设置标签
			convertView.setTag(mListItemView);
		} else {
			// 取出标签
			mListItemView = (ListItemView) convertView.getTag();
		}
		// The listeners are rebuilt on every bind, so a recycled row always acts on its current
		// position, which is captured through the final parameter.
		View.OnClickListener checkBoxOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//修改勾选框的状态
				if (mActivity.arrayList.get(position).isCheckBoxBooean()) {
					// Flips the flag on the activity's arrayList at this position, not on this
					// adapter's own item. The activity then recounts the checked rows, and the
					// list redraws from the new flags.
					mActivity.arrayList.get(position)
							.setCheckBoxBooean(false);
				} else if (!mActivity.arrayList.get(position)
						.isCheckBoxBooean()) {
					mActivity.arrayList.get(position)
							.setCheckBoxBooean(true);
				}
				//更新值
				mActivity.upDataChecked();
				//刷新List数据
				mActivity.madapter.notifyDataSetChanged();
			}
		};

		//为checkbox和后面的区域设置监听器
		mListItemView.checkBox.setOnClickListener(checkBoxOnClickListener);
		// The surrounding layout shares the listener, so tapping beside the box toggles it as
		// well.
		mListItemView.check_relativeLayout.setOnClickListener(checkBoxOnClickListener);
		// 为界面设置内容
		// 设置checkbox勾选状态
		mListItemView.checkBox
				.setChecked(getItem(position).isCheckBoxBooean());
		// 设置股票名
		mListItemView.text.setText(getItem(position).getName());
		// 设置股票代码
		mListItemView.code.setText(getItem(position).getCode());

		// 为置顶按钮添加点击监听器
		mListItemView.click_remove.setOnClickListener(new View.OnClickListener() {
			// 将该行移到顶部

			@Override
			public void onClick(View v) {
				Toast aToast = Toast.makeText(mActivity, getItem(position)
						.getName() + "置顶成功", Toast.LENGTH_SHORT);
				aToast.setGravity(Gravity.CENTER, 0, 0);
				aToast.show();
				// Moves the row to the top by removing it and inserting it at 0, which shifts
				// every earlier row down by one. Example: tapping position 3 puts that item at 0
				// and moves items 0 to 2 to positions 1 to 3.
				PriceInfo mPriceInfo = mActivity.madapter.getItem(position);
				mActivity.madapter.remove(mPriceInfo);
				mActivity.madapter.insert(mPriceInfo, 0);

				// The list's check state is moved the same way so that selections stay with their
				// items, and upDataDB runs only after the new order is in place.
				mActivity.listview.moveCheckState(position, 0);
				mActivity.upDataDB();
			}
		});


		return convertView;

	}

	/**
	 * These overrides only delegate to ArrayAdapter and change no behaviour.
	 */
	@Override
	public Context getContext() {
		return super.getContext();
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public PriceInfo getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public void insert(PriceInfo object, int index) {
		super.insert(object, index);
	}

	@Override
	public void remove(PriceInfo object) {
		super.remove(object);
	}

	@Override
	public int getPosition(PriceInfo item) {
		return super.getPosition(item);
	}

}
