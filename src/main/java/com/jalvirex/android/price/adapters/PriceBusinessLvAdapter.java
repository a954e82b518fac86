/*
 * Binds a list of industry price rows, each showing the industry name, the item's name and code, a
 * colored percent-change badge and an add button whose state comes from BusinessDBManager. Every
 * bind asks the database whether the row's industry name and code are already saved as optional.
 * Saved rows show a disabled delete icon. Unsaved rows show an add icon whose click writes the row
 * to the database and then refreshes the business screen, the optional screen and the
 * application's registrant. Each row's views are cached in a holder kept in the row's tag.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.price.activities.PriceBusinessActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.BusinessDBManager;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.List;

public class PriceBusinessLvAdapter extends BaseAdapter {
	/**
	 * Created once per adapter and queried on every bind, so each row drawn costs one findOptional
	 * lookup.
	 */
	private BusinessDBManager mDbManager;
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Points only at the holder of the row being bound right now; each getView overwrites it, so
	 * it is not meaningful outside getView.
	 */
	private PriceBusinessLvAdapter.ListItemView mListItemView;
	/**
	 * This is the caller's list, not a copy, and changes to it appear after notifyDataSetChanged
	 * is called.
	 */
	public List<PriceInfo> dataList;

	public PriceBusinessLvAdapter(Context ctx, List<PriceInfo> dataList) {
		this.mContext = ctx;
		mDbManager = new BusinessDBManager(ctx);
		this.mInflater = LayoutInflater.from(ctx);
		this.dataList = dataList;
	}

	public int getCount() {
		return this.dataList.size();
	}

	public Object getItem(int position) {
		return this.dataList.get(position);
	}

	/**
	 * Ids are just positions, so they do not follow an item when the list is reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// The first bind of a new row inflates the layout and caches its child views in the tag;
		// later binds of a recycled row take them back from the tag.
		if (convertView == null) {
			this.mListItemView = new ListItemView();
			convertView = this.mInflater.inflate(
					R.layout.price_business_lv_item, null);
			this.mListItemView.name = ((TextView) convertView
					.findViewById(R.id.tv_business_name));
			this.mListItemView.fristName = ((TextView) convertView
					.findViewById(R.id.tv_frist_name));
			this.mListItemView.uppercent = ((TextView) convertView
					.findViewById(R.id.tv_business_uppercent));
			this.mListItemView.fristCode = ((TextView) convertView
					.findViewById(R.id.tv_frist_code));
			this.mListItemView.ivAdd = ((ImageView) convertView
					.findViewById(R.id.iv_add));
			convertView.setTag(this.mListItemView);
		} else {
			this.mListItemView = ((ListItemView) convertView.getTag());
		}
		// The lookup uses industry name plus industry code; a non-null result means the row is
		// already saved as optional.
		PriceInfo priceinfo = mDbManager.findOptional(dataList.get(position)
				.getIndustryName(), dataList.get(position).getIndustryCode());

		if (priceinfo != null) {
			// Disabling clicks matters here because a recycled row may still carry the add
			// listener that was set for another item.
			mListItemView.ivAdd.setClickable(false);
			mListItemView.ivAdd.setImageBitmap(BitmapFactory.decodeResource(this.mContext
		                 .getResources(),R.drawable.delect_optional));
		} else {
			mListItemView.ivAdd.setClickable(true);
			mListItemView.ivAdd.setImageBitmap(BitmapFactory.decodeResource(this.mContext.getResources(),
					R.drawable.add_optional));
			mListItemView.ivAdd.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The row is saved with sort 0 before any refresh, so a getView re-run by the
					// refresh finds it through findOptional and switches to the disabled delete
					// icon.
					dataList.get(position).setSort(0);
					mDbManager.addOptional(dataList.get(position));
					// The other screens are reached through their static getInstance accessors
					// rather than through this adapter's context.
					PriceBusinessActivity.getInstance().adapter
							.notifyDataSetChanged();
					PriceOptionalActivity.getInstance().init();
					Log.i("devuser", "price---notify2");
					MyApplication.getInstance().notifyCommentRegistrant2();
				}
			});
			// This logs the saved-optional count on every bind of an unsaved row, which costs a
			// second database query per such row.
			Log.i("getInstance", mDbManager.countOptional() + "");
		}

		// A positive change gets a red badge and a '+' prefix, and a negative one a green badge
		// with its own minus sign. Zero gets a gray badge. A value matching none of the three,
		// such as NaN, leaves the recycled badge's text and color unchanged.
		if (dataList.get(position).getUppercent() > 0) {
			this.mListItemView.uppercent.setBackgroundResource(R.color.red);
			this.mListItemView.uppercent.setText("+"
					+ Utility.format(dataList.get(position).getUppercent()) + "%");

		} else if (dataList.get(position).getUppercent() < 0) {
			this.mListItemView.uppercent.setBackgroundResource(R.color.green);
			this.mListItemView.uppercent.setText(Utility.format(dataList
					.get(position).getUppercent()) + "%");

		} else if (dataList.get(position).getUppercent() == 0) {
			this.mListItemView.uppercent
					.setBackgroundResource(R.color.grayLittet);
			this.mListItemView.uppercent.setText(Utility.format(dataList
					.get(position).getUppercent()) + "%");
		}
		// This is set after the branches so that white text applies whichever background was
		// picked.
		mListItemView.uppercent.setTextColor(Color.WHITE);
		if (dataList.get(position).getName() != null)
			mListItemView.name.setText(dataList.get(position).getIndustryName());

		mListItemView.fristName.setText(dataList.get(position).getName());

		// Shows characters 3 to 8 of the code, e.g. "SH.600000" gives "600000"; a code shorter
		// than 9 characters shows only the part of that range it has.
		if (dataList.get(position).getCode() != null) {
			String code = dataList.get(position).getCode();
			mListItemView.fristCode.setText(code.substring(Math.min(3, code.length()),
					Math.min(9, code.length())));
		}

		return convertView;
	}

	/**
	 * The holder is stored in each row's tag so that recycled rows skip findViewById.
	 */
	public final class ListItemView {
		public TextView name;
		public TextView fristName;
		public TextView uppercent;
		public TextView fristCode;
		public ImageView ivAdd;

		public ListItemView() {
		}
	}
}
