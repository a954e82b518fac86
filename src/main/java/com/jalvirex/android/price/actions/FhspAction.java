/*
 * Handles request outcomes for StockActivity. On command 0 it stores the received FhspInfo list in
 * the MemberCache under "fhspInfoList". On commands 0, 1 and 2 it posts empty message 4 to the
 * activity's Handler, which does the follow-up work there.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.FhspInfo;

import java.util.ArrayList;

public class FhspAction implements CallBack.MessageCallBack
{
	/**
	 * Obtained once per action instance, when the field is initialised.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	private ArrayList<FhspInfo> fhspInfoList;
	
	public FhspAction()
	{
	}
	
	@Override
	public void handler(Context context, int command, Bundle actionRet)
	{
		switch( command )
		{
			// Only command 0 carries data; if the context is not a StockActivity, the list is
			// neither read nor cached.
			case 0:
				if( context instanceof StockActivity )
				{
					fhspInfoList = actionRet.getParcelableArrayList( "fhspInfoList" );
					mCache.addCacheItem( "fhspInfoList", fhspInfoList );
					((StockActivity) context).getmHandler().sendEmptyMessage(4);
				}
				break;
			// Commands 1 and 2 send the same message 4 as command 0 without writing to the cache,
			// so any list cached earlier stays as it was.
			case 1:
				if( context instanceof StockActivity )
				{
					((StockActivity) context).getmHandler().sendEmptyMessage(4);
				}
				break;
			case 2:
				if( context instanceof StockActivity )
				{
					((StockActivity) context).getmHandler().sendEmptyMessage(4);
				}
				break;
		}		
	}
}
