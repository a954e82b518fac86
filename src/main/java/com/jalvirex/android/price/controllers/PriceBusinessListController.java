/*
 * Handles taps on the stock list of one industry: the header row toggles ordering, the back
 * control closes the screen, and tapping a stock row opens StockActivity for it. Each callback
 * looks the screen up through PriceBusinessListActivity.getInstance() and reads its public
 * dataDownList, so that activity must be live when an event arrives.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.PriceBusinessListActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.sidiinfo.R;

public class PriceBusinessListController extends ListenerControllerAdapter
 implements View.OnClickListener,AdapterView.OnItemClickListener{

	private PriceBusinessListActivity mActivity;
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	  /**
	    * 为视图注册事件
	    */
	    public void register( int id , View v )
	    {
	        // Only a ListView gets the item listener here; any other view type or id is left
	        // unregistered.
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
					}
					break;
	            default:
	                break;
	        }
	    }
	    @Override
		public void onClick(View v) {
	    	mActivity = PriceBusinessListActivity.getInstance();
	    	// Clicks on views with other ids fall through the switch with no effect.
	    	switch(v.getId())
			{
			case R.id.list_type_linearlayout:
			
				mActivity.setOrder();
			break;
				
		
			
			case R.id.price_list_goback:
				
				mActivity.finish();
			break;
			}
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			mActivity = PriceBusinessListActivity.getInstance();
			switch( parent.getId() )
	        {
	           
	            case R.id.pricelist_lv:
	            	
					mActivity.dataDownList.get(position-1);
					
					
					// Position is one ahead of the list index, so tapping position 1 passes the
					// name, code and market of dataDownList item 0; no type extra is sent.
					Intent intent = new Intent(mActivity,
				       		 StockActivity.class);
					intent.putExtra("name", mActivity.dataDownList.get(position-1).getName());
					intent.putExtra("code", mActivity.dataDownList.get(position-1).getCode());
					intent.putExtra("market", mActivity.dataDownList.get(position-1).getMarket());
					
					
					
					mActivity.startActivity(intent);
					break;
					
	            default:
	                break;
	        }
			
		}
	 
	  
}
