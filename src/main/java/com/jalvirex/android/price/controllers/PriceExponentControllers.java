/*
 * Handles taps on the index screen: a row of the index list opens StockDetailsActivity for that
 * entry, and the loading-error panel restarts the download. The activity is taken from
 * getContext() and cast to PriceExponentActivity, so this controller works only when its context
 * is that activity; the retry path instead goes through the static
 * PriceExponentActivity.getInstance().
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.PriceExponentActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.sidiinfo.R;

public class PriceExponentControllers  extends ListenerControllerAdapter
       implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	private PriceExponentActivity mActivity;
	  /**
	    * 为视图注册事件
	    */
	    public void register( int id , View v )
	    {
	        // Other ids register nothing; for the item-click id only ListView and GridView get the
	        // listener.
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
				long id) {
			
			mActivity = ( PriceExponentActivity )getContext();
			switch( parent.getId() )
	        {
	           
	            case R.id.exponent_listview:
	            	
					
					// The tapped position is reduced by one before reading priceInfoList, so
					// position 2 sends the name, code, market and type of item 1.
					Intent intent = new Intent(mActivity.getApplicationContext(),
							StockDetailsActivity.class);
					intent.putExtra("name", mActivity.priceInfoList.get(position - 1)
							.getName());
					intent.putExtra("code", mActivity.priceInfoList.get(position - 1)
							.getCode());
					intent.putExtra("market", mActivity.priceInfoList
							.get(position - 1).getMarket());
					intent.putExtra("type", mActivity.priceInfoList.get(position - 1)
							.getType());
					mActivity.startActivity(intent);
					break;
					
	            default:
	                break;
	        }
			
		}

		@Override
		public void onClick(View v) {
			mActivity = ( PriceExponentActivity )getContext();
			switch(v.getId())
			{
			
			
			case R.id.ll_exponent_loading_error:
				// The spinner is shown and the error panel and scroll content hidden before
				// DownLoadDate() starts, so the loading state is on screen while the download
				// runs.
				PriceExponentActivity.getInstance().llLoading.setVisibility(View.VISIBLE);
				PriceExponentActivity.getInstance().llLoadingError.setVisibility(View.GONE);
				PriceExponentActivity.getInstance().customizationScrollView.
				                                         setVisibility(View.GONE);
				PriceExponentActivity.getInstance().DownLoadDate();
				
				break;
			
			}
			
		}

	 
}
