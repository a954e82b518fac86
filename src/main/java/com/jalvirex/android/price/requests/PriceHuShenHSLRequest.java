/*
 * Follows the same flow as the other funcno 21000 requests. handler posts the caller's Parameter,
 * parses the JSON reply and, on errorNo 0, maps each results row to a PriceInfo. It hands the list
 * to PriceHuShenActivity slot 1 and caches it under a key picked by the order parameter. The
 * action then gets result 0 on success, 1 on a server error, and 2 on an empty body or exception.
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
 * 沪深  换手率排序
 */
public class PriceHuShenHSLRequest implements CallBack.SchedulerCallBack
{

    /**
     * Cache handle fetched when the request is built; handler writes to it only on success.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private String mResult;
    private Parameter mParam;

    public PriceHuShenHSLRequest(Parameter mParam)
    {
        this.mParam = mParam;
    }

    @Override
    public void handler(MessageAction action)
    {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_");
        // Uses the same funcno and row layout as PriceHuShenDownpercentRequest and
        // PriceHuShenFluxRequest.
        mParam.addParameter("funcno", "21000");
        PriceAction pact = new PriceAction();

        try
        {
            HttpRequest request = new HttpRequest();
            mBuff = request.post(mUrl, mParam);

            if (mBuff != null)
            {
                // The reply is decoded with the CHARSET config value before JSON parsing; a bad
                // name throws into the catch block.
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
                    	// Every row must be an array of at least 8 entries; otherwise the
                    	// exception aborts the whole list and the action gets result 2.
                    	for (int i = 0; i < array.length(); i++)
                    	{
                            JSONArray array2 = array.getJSONArray(i);
                            PriceInfo info = new PriceInfo();
                            
                            info.setName(array2.getString(0));
                            info.setMarket(array2.getString(1));
                            info.setCode(array2.getString(2));
                            info.setNow(format(array2.getDouble(3)));
                            // Stored as a percentage rounded to two places; for example, 0.1 times
                            // 100 gives 10.0.
                            info.setUppercent(format(array2.getDouble(4)*100));
                            info.setType(array2.getString(5));
                            info.setYesterday(array2.getDouble(6));
                            info.setOpen(array2.getDouble(7));
                            infoList.add(info);
                            
                    	}
                    	
                    }
                   PriceHuShenActivity.getInstance().setOther(1,infoList);
                   // order must be the String "0" or "1" for the list to be cached. Other values
                   // leave the cache untouched, but success is still reported.
                   if ("0".equals(mParam.getObject("order")))
                   {
                       mCache.addCacheItem(PriceHuShenHSLRequest.class.getSimpleName(), infoList);
                   }
                   else if ("1".equals(mParam.getObject("order")))
                   {
                       // Fixed key for order "1"; readers must use this exact spelling.
                       mCache.addCacheItem("PRICE_HUSHEN_HLS_REQUEST", infoList);
                   }
                   Bundle bunde = new Bundle();
                   bunde.putInt("flag", 5);
                   action.transferAction(0, bunde, pact.update());
                }
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(code));
                    bundle.putString("msg", msg);
                    bundle.putInt("flag", 1);
                    // Nonzero errorNo: the bundle carries it as a string plus the server's
                    // errorInfo.
                    action.transferAction(1, bundle, pact.update());
                }
            
            		
            }
            else
            {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
                action.transferAction(2, bundle, pact.update());
            }

            
        }
        catch (Exception e)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            Logger.info(PriceHuShenOtherRequest.class, "异常", e);
            // Every exception is logged and turned into result 2 with the same bundle as an empty
            // reply.
            action.transferAction(2, bundle, pact.update());
        }

    }

    /**
     * Rounds through text with the pattern "#.00": 0.5 gives ".50" and 3.14159 gives "3.14". US
     * symbols keep '.' so Double.valueOf can parse the result.
     */
    public double format(double value)
    {
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(value));
    }

    
}
