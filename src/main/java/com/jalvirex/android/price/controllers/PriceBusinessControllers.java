/*
 * Handles taps on the industry screen: register attaches this object as a click or item-click
 * listener according to the event id, onItemClick opens the stock list for the tapped industry,
 * and onClick retries loading after an error. Both callbacks fetch the screen through
 * PriceBusinessActivity.getInstance() and read or change its public fields directly, so that
 * activity must exist when an event fires. The retry path reuses industry codes already held in
 * the DataCache when there are any.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.PriceBusinessActivity;
import com.jalvirex.android.price.activities.PriceBusinessListActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.sidiinfo.R;

import java.util.List;

public class PriceBusinessControllers extends ListenerControllerAdapter
        implements View.OnClickListener,AdapterView.OnItemClickListener{

	private PriceBusinessActivity mActivity;
	private MemberCache mCache = DataCache.getInstance().getCache();
	  /**
	    * 为视图注册事件
	    */
	    public void register( int id , View v )
	    {
	        // Any other id leaves the view without a listener; for the item-click id, a view that
	        // is neither a ListView nor a GridView is ignored.
	        switch ( id )
	        {
	           
	        	// 单击事件
	        	case 7974913:
	        		v.setOnClickListener( this );
					
					break;
	        	
	            // 列表项单击事件
	            case 7974916:
	            	if ( v instanceof ListView )
	            	{
	            		((ListView)v).setOnItemClickListener(this);
					}else if( v instanceof GridView ){
						(( GridView ) v ).setOnItemClickListener( this );
					}
					break;
	            default:
	                break;
	        }
	    }
	    /* 子视图单击事件并取值 */

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id){
			
			mActivity = PriceBusinessActivity.getInstance();
			switch( parent.getId() )
	        {
	           
	            case R.id.lv_business:
					// Rows are shifted by one against the adapter's data: tapping position 3 sends
					// the industry name and code of dataList item 2 to PriceBusinessListActivity.
					Intent intent1 = new Intent(mActivity.getApplicationContext(),
							PriceBusinessListActivity.class);
					intent1.putExtra("industryName", mActivity.adapter.dataList.get(
							position - 1).getIndustryName());
					intent1.putExtra("industryCode", mActivity.adapter.dataList.get(
							position - 1).getIndustryCode());
					mActivity.startActivity(intent1);
					break;
					
	            default:
	                break;
	        }
			
		}

		@Override
		public void onClick(View v) {
			mActivity = PriceBusinessActivity.getInstance();
			switch(v.getId())
			{
			case R.id.ll_exponent_loading_error:
				mActivity.llLoading.setVisibility(View.VISIBLE);
				mActivity.llLoadingError.setVisibility(View.GONE);
				mActivity.lvBusiness.setVisibility(View.GONE);
				
			
				// The cached list decides which download runs: an absent or empty list triggers
				// the no-argument downLoad(), otherwise the stored industry codes are sent with
				// downLoad(str).
				List<PriceInfo> list = (List<PriceInfo>) mCache.getCacheItem("PriceBusinessRequest205006");
				if(list==null||list.size()<=0){
					
					PriceBusinessActivity.getInstance().downLoad();
					
				}else{
					
					String str = "";
					// Each non-null code is appended with a trailing bar, so codes A and B give
					// "A|B|"; entries whose code is null are skipped.
					for(int i =0;i<list.size();i++){
						 if(list.get(i).getIndustryCode()!=null){
						 str = str + list.get(i).getIndustryCode() + "|";
						 }
					}
					PriceBusinessActivity.getInstance().downLoad(str);
					
				}
				
				
				
				break;
			
			}
		}
	  
}
