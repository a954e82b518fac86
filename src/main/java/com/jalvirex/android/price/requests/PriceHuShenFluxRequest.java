/*
 * Fetches quote rows with funcno 21000 and publishes them to PriceHuShenActivity slot 1. handler
 * posts the caller's Parameter to the configured URL and parses the JSON reply. On errorNo 0 it
 * maps each results row to a PriceInfo, and the cache key then depends on the Parameter's order
 * value. Success reports result 0, a server error reports result 1 with its code and message, and
 * an empty body or exception reports result 2.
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
 * 沪深  资金流向
 */
public class PriceHuShenFluxRequest implements CallBack.SchedulerCallBack
{

    /**
     * Cache taken from DataCache at construction; each successful call writes at most one of two
     * keys, chosen by order.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private String mResult;
    private Parameter mParam;

    public PriceHuShenFluxRequest(Parameter mParam)
    {
        // Kept by reference: handler adds funcno to this same object and later reads order from
        // it.
        this.mParam = mParam;
    }

    @Override
    public void handler(MessageAction action)
    {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_");
        mParam.addParameter("funcno", "21000");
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
                    // The length check only guards the loop; an empty list is still handed on
                    // below.
                    if (array.length() >0)
                    {
                    	for (int i = 0; i < array.length(); i++)
                    	{
                            // A row shorter than 8 entries, or a non-numeric value at 3, 4, 6 or
                            // 7, throws, and the whole reply is reported as result 2.
                            JSONArray array2 = array.getJSONArray(i);
                            PriceInfo info = new PriceInfo();
                            
                            info.setName(array2.getString(0));
                            info.setMarket(array2.getString(1));
                            info.setCode(array2.getString(2));
                            info.setNow(format(array2.getDouble(3)));
                            // The ratio is multiplied by 100 and then rounded, so -0.0312 becomes
                            // -3.12.
                            info.setUppercent(format(array2.getDouble(4)*100));
                            info.setType(array2.getString(5));
                            info.setYesterday(array2.getDouble(6));
                            info.setOpen(array2.getDouble(7));
                            infoList.add(info);
                            
                    	}
                    	
                    }
                   PriceHuShenActivity.getInstance().setOther(1,infoList);
                   
                   // order is compared with the Strings "0" and "1". Any other value, including a
                   // non-String object, skips caching but still reports success.
                   if ("0".equals(mParam.getObject("order")))
                   {
                       mCache.addCacheItem(PriceHuShenFluxRequest.class.getSimpleName(), infoList);
                   }
                   else if ("1".equals(mParam.getObject("order")))
                   {
                       // order "1" uses a separate fixed key, so both orderings can be cached side
                       // by side.
                       mCache.addCacheItem("PRICE_HUSHEN_FLUX_REQUEST", infoList);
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
            // Decoding, JSON and network failures all end here as result 2, the same as an empty
            // body.
            action.transferAction(2, bundle, pact.update());
        }

    }

    /**
     * Two-decimal rounding through text. "#.00" with US symbols gives "3.14" for 3.14159, with a
     * '.' that Double.valueOf accepts.
     */
    public double format(double value)
    {
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(value));
    }

    
}
