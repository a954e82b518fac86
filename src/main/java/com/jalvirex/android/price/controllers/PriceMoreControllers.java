/*
 * Maps taps on the PriceMoreActivity grid of market boards to PriceStocksActivity, passing a type
 * code and a display title chosen by the tapped cell's position. register attaches this object as
 * the click or item-click listener according to the event id; only the item-click path carries
 * behaviour. The activity comes from casting getContext(), so the controller's context must be a
 * PriceMoreActivity.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.PriceMoreActivity;
import com.jalvirex.android.price.activities.PriceStocksActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

public class PriceMoreControllers   extends ListenerControllerAdapter
       implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	private PriceMoreActivity mActivity;
	  /**
	    * 为视图注册事件
	    */
	    public void register( int id , View v )
	    {
	        // Any other id registers nothing; item-click registration covers ListView and GridView
	        // only.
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
			
			mActivity = ( PriceMoreActivity )getContext();
			switch( parent.getId() )
	        {
	           
	            case R.id.more_gridview:
	            	Intent intent = new Intent(mActivity,
							PriceStocksActivity.class);
	            	Log.i("arg2", position+"arg2===");
	            	// The position checks are separate ifs rather than else-if, but as they
	            	// compare against distinct values at most one fires; position 2, for example,
	            	// sends type "9" with its title, and a position past 9 starts the activity
	            	// with no extras.
	            	if(position==0){
	            		intent.putExtra("type", "0");
	            		intent.putExtra("title", "深证A股");
	            	}
	            	if(position==1){
	            		intent.putExtra("type", "1");
	            		intent.putExtra("title", "深证B股");
	            	}
	            	if(position==2){
	            		intent.putExtra("type", "9");
	            		intent.putExtra("title", "上证A股");
	            	}
	            	if(position==3){
	            		intent.putExtra("type", "10");
	            		intent.putExtra("title", "上证B股");
	            	}
	            	if(position==4){
	            		intent.putExtra("type", "2");
	            		intent.putExtra("title", "中小板");
	            	}
	            	if(position==5){
	            		intent.putExtra("type", "18");
	            		intent.putExtra("title", "创业板");
	            	}
	            	// Positions 6 and 7 combine two of the single-board codes above, and positions
	            	// 8 and 9 send identical extras.
	            	if(position==6){
	            		intent.putExtra("type", "0:9");
	            		intent.putExtra("title", "沪深A股");
	            	}
	            	if(position==7){
	            		intent.putExtra("type", "1,10");
	            		intent.putExtra("title", "沪深B股");
	            	}
	            	if(position==8){
	            		intent.putExtra("type", "17");
	            		intent.putExtra("title", "三板");
	            	
	            	}
	            	if(position==9){
	            		intent.putExtra("type", "17");
	            		intent.putExtra("title", "三板");
	            	
	            	}
				
					
					// The intent is started for every position, since no branch returns early.
					mActivity.startActivity(intent);
					break;
					
	            default:
	                break;
	        }
			
		}

		@Override
		public void onClick(View v) {
			mActivity = ( PriceMoreActivity )getContext();
		}

	 
}
