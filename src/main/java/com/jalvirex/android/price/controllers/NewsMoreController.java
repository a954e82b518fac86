/*
 * Opens the detail screen of a news item from the news list and closes the list screen on back,
 * taking the NewsMoreActivity from getContext() for the list data and type.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.activities.NewsMoreActivity;
import com.jalvirex.sidiinfo.R;

public class NewsMoreController extends ListenerControllerAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {

	private NewsMoreActivity mActivity;

	@Override
	public void register(int ResId, View v) {
		switch (ResId) {
			case 7974913:
				v.setOnClickListener(this);
				break;
			case 7974916:
				// The same code works for a ListView or a GridView; any other view type is left
				// without an item listener.
				if (v instanceof ListView) {
					((ListView) v).setOnItemClickListener(this);
				} else if (v instanceof GridView) {
					((GridView) v).setOnItemClickListener(this);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		mActivity = (NewsMoreActivity)getContext();
		// List positions are offset by one from newsInfos, so tapping position 3 sends element 2.
		// Its guid, the whole item and the activity's type go along as extras.
		if (parent.getId() == R.id.news_more_lv) {
			Intent intent = new Intent(mActivity, NewsContentActivity.class);
			intent.putExtra("type", mActivity.type);
			intent.putExtra("id", mActivity.newsInfos.get(position - 1).getGuid());
			intent.putExtra("newsInfo", mActivity.newsInfos.get(position - 1));
			mActivity.startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		mActivity = (NewsMoreActivity)getContext();
		if (v.getId() == R.id.news_more_goback) {
			mActivity.finish();
		}
	}

}
