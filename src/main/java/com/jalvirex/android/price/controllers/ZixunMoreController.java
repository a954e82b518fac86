/*
 * Handles the back button and item taps on a news list screen owned by ZixunMoreActivity. register
 * attaches this object to views by the layout id the caller passes, and both handlers fetch the
 * activity from getContext on each event. A tapped item opens InfoActivity with fields of the
 * matching zixunNewsInfo entry and the activity's type.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.ZixunMoreActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.v3.uitl.Log;

public class ZixunMoreController extends ListenerControllerAdapter implements View.OnClickListener,
								AdapterView.OnItemClickListener
{

	private ZixunMoreActivity mActivity;
	
	@Override
	public void register(int layoutId, View view)
	{
		switch(layoutId)
		{
			//返回键
			case 7974913:
				view.setOnClickListener(this);
				
				break;
				
			//资讯列表
			case 7974916:
				// The list id may be bound to a ListView or a GridView; a view of any other type
				// gets no listener.
				if (view instanceof ListView)
				{
					((ListView) (view)).setOnItemClickListener(this);
				}
				else if (view instanceof GridView)
				{
					((GridView) (view)).setOnItemClickListener(this);
				}					
				
				break;
		}

	}

	//资讯列表点击事件
	@Override
	public void onItemClick(AdapterView<?> viewId, View view, int postion, long id)
	{
		mActivity=(ZixunMoreActivity)getContext();
		// Dispatch uses the adapter view's own resource id, so only an adapter view whose id is
		// news_more_lv reacts to a tap.
		switch (viewId.getId())
		{
			//资讯列表
			case R.id.news_more_lv:
				
				/**打开资讯详情*/
				Intent it_news_more = new Intent(mActivity,InfoActivity.class);
				// Position p maps to zixunNewsInfo entry p-1, so a tap at position 1 opens entry
				// 0. The article id is sent as an int, so it must be decimal text or parseInt
				// throws NumberFormatException.
				Log.e("article_id",mActivity.zixunNewsInfo.get(postion-1).getActicleId() );
				it_news_more.putExtra("type",mActivity.type);
				it_news_more.putExtra("article_id",Integer.parseInt(mActivity.zixunNewsInfo.get(postion-1).getActicleId()));
				it_news_more.putExtra("product_id",mActivity.zixunNewsInfo.get(postion-1).getProductId());
				it_news_more.putExtra("product_name",mActivity.zixunNewsInfo.get(postion-1).getProductName());
				it_news_more.putExtra("from","from_mainactivity");
	            it_news_more.putExtra("newsInfo", mActivity.zixunNewsInfo.get(postion-1));
	                
				mActivity.startActivity(it_news_more);
				
				
				break;
		}
		
	}
	

	//返回键点击
	@Override
	public void onClick(View v)
	{
		mActivity=(ZixunMoreActivity)getContext();
		switch(v.getId())
		{
			case R.id.news_more_goback:
				mActivity.finish();
				
				break;
	
		}
		
	}

}
