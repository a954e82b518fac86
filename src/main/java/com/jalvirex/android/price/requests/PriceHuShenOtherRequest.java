/*
 * Requests rows with funcno 20000 and caches them as PriceInfo objects. handler posts the caller's
 * Parameter to the configured URL, parses the JSON reply and, on errorNo 0, maps each results row.
 * Unlike the other requests, it hands nothing to PriceHuShenActivity; the list reaches readers
 * through the cache, and the action gets result 0. A server error gives result 1; an empty body or
 * exception gives result 2.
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
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceHuShenOtherRequest implements CallBack.SchedulerCallBack
{

    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private String mResult;
    private Parameter mParam;

    public PriceHuShenOtherRequest(Parameter mParam)
    {
        this.mParam = mParam;
    }

    @Override
    public void handler(MessageAction action)
    {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_");
        // With funcno 20000, rows are read with a change value at index 4, which shifts the ratio
        // to 5 and the type to 6.
        mParam.addParameter("funcno", "20000");
        PriceAction pact = new PriceAction();

        try
        {
            HttpRequest request = new HttpRequest();
            mBuff = request.post(mUrl, mParam);

            if (mBuff != null)
            {
                // The CHARSET config value decodes the body; a missing or unknown name throws into
                // the catch block.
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
                            // Rows need at least 8 entries, with numbers at 3, 4, 5 and 7;
                            // anything else throws and discards the list.
                            JSONArray array2 = array.getJSONArray(i);
                            PriceInfo info = new PriceInfo();
                            
                            info.setName(array2.getString(0));
                            info.setMarket(array2.getString(1));
                            info.setCode(array2.getString(2));
                            info.setNow(format(array2.getDouble(3)));
                            info.setUp(format(array2.getDouble(4)));
                            // Scaled to a percentage before rounding, so 0.25 becomes 25.0.
                            info.setUppercent(format(array2.getDouble(5)*100));
                            info.setType(array2.getString(6));
                            info.setOpen(array2.getDouble(7));
                            infoList.add(info);
                            
                    	}
                    	
                    }
                    // Caching is the only hand-off of the list here; an empty results array still
                    // overwrites the cached entry with an empty list.
                    mCache.addCacheItem(PriceHuShenOtherRequest.class.getSimpleName(), infoList);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    // Flag 1 on success, matching PriceHuShenHotRequest rather than the 21000
                    // requests that send 5.
                    action.transferAction(0, bundle, pact.update());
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
            // Logged with the exception and reported as result 2, the same bundle as an empty
            // reply.
            action.transferAction(2, bundle, pact.update());
        }

    }

    /**
     * Rounds to two places with the "#.00" pattern and US symbols so the '.' separator parses
     * back; 7 formats as "7.00" and returns 7.0.
     */
    public double format(double value)
    {
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(value));
    }

    
}
