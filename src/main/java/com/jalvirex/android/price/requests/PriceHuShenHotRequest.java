/*
 * Requests rows with funcno 20100 and publishes a reduced PriceInfo for each. handler posts the
 * caller's Parameter and parses the JSON reply. On errorNo 0 it reads name, code and three fields
 * from columns 11 to 13 of each results row. The list goes to PriceHuShenActivity slot 5 and to
 * the cache under this class's simple name, then the action gets result 0. Server errors give
 * result 1; an empty body or exception gives result 2.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.PriceAction;
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 沪深  人气排行
 */
public class PriceHuShenHotRequest implements CallBack.SchedulerCallBack
{

    /**
     * Cache handle taken at construction; written once per successful handler call.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private String mResult;
    private Parameter mParam;

    public PriceHuShenHotRequest(Parameter mParam)
    {
        this.mParam = mParam;
    }

    @Override
    public void handler(MessageAction action)
    {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_");
        // Unlike the 21000 requests this uses funcno 20100, and rows are read with a different
        // layout.
        mParam.addParameter("funcno", "20100");
        PriceAction pact = new PriceAction();

        try
        {
            HttpRequest request = new HttpRequest();
            mBuff = request.post(mUrl, mParam);

            if (mBuff != null)
            {
                mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));  
                JSONObject object = new JSONObject(mResult);
                
                int code = object.getInt("errorNo");
                String msg = object.getString("errorInfo");
                if (code == 0)
                {
                    List<PriceInfo> infoList= new ArrayList<PriceInfo>();
                    JSONArray array = object.getJSONArray("results");
                    if (array.length() >0)
                    {
                    	for (int i = 0; i < array.length(); i++)
                    	{
                            // Each row must have at least 14 entries; a shorter row throws and the
                            // whole list is dropped as result 2.
                            JSONArray array2 = array.getJSONArray(i);
                            PriceInfo info = new PriceInfo();
                            
                            info.setName(array2.getString(0));
                            // Code sits at index 1 here, not index 2 as in the 21000 rows, and no
                            // market is read.
                            info.setCode(array2.getString(1));
                            info.setFristUp(format(array2.getDouble(11)));
                            // Index 12 is a ratio scaled to a percentage, so 0.0875 becomes 8.75.
                            info.setFristUppercent(format(array2.getDouble(12)*100));
                            info.setFristName(array2.getString(13));
                            infoList.add(info);
                            
                    	}
                    	
                    }
                 
                   // Slot 5 receives the list even when it is empty.
                   PriceHuShenActivity.getInstance().setOther(5,infoList);
                    mCache.addCacheItem(PriceHuShenHotRequest.class.getSimpleName(), infoList);
                    Bundle bundle = new Bundle();
                    // Success uses flag 1, not 5 as in the 21000 requests.
                    bundle.putInt("flag", 1);
                    action.transferAction(0, bundle, pact.update());
                    
                }
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(code));
                    bundle.putString("msg", msg);
                    bundle.putInt("flag", 1);
                    // Result 1 carries the nonzero errorNo and errorInfo to the receiver.
                    action.transferAction(1, bundle, pact.update());
                }
            
            		
            }
            else
            {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
                // A null reply body is reported as result 2 with only flag 1 set.
                action.transferAction(2, bundle, pact.update());
            }
        }
        catch (Exception e)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            Logger.info(PriceHuShenOtherRequest.class, "异常", e);
            action.transferAction(2, bundle, pact.update());
        }

    }

    /**
     * Two-place rounding by format and reparse. Locale.US keeps '.' as the separator, and 12.3
     * comes back as 12.3 after formatting as "12.30".
     */
    public double format(double value)
    {
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(value));
    }

    
}
