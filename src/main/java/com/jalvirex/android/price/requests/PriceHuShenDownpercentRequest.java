/*
 * Requests quote rows with funcno 21000 and publishes them. handler posts the caller's Parameter
 * to the configured URL, then decodes and parses the JSON reply. On errorNo 0 it turns each
 * results row into a PriceInfo. The list goes to PriceHuShenActivity slot 2 and to the cache
 * before the action gets result 0. A server error gives result 1; an empty body or any exception
 * gives result 2.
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
 * 沪深 跌幅排行
 */
public class PriceHuShenDownpercentRequest implements CallBack.SchedulerCallBack
{

    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    /**
     * Raw reply of the latest call; it is overwritten each time handler runs.
     */
    private byte[] mBuff = null;
    private String mResult;
    private Parameter mParam;

    public PriceHuShenDownpercentRequest(Parameter mParam)
    {
        this.mParam = mParam;
    }

    @Override
    public void handler(MessageAction action)
    {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_");
        // Added to the caller's own Parameter object, so it stays set there after this call.
        mParam.addParameter("funcno", "21000");
        PriceAction pact = new PriceAction();

        try
        {
            HttpRequest request = new HttpRequest();
            mBuff = request.post(mUrl, mParam);

            if (mBuff != null)
            {
                // An unknown CHARSET name throws here and ends as result 2.
                mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));  
                JSONObject object = new JSONObject(mResult);
                
                int code = object.getInt("errorNo");
                String msg = object.getString("errorInfo");
                if (code == 0)
                {
                    List<PriceInfo> infoList= new ArrayList<PriceInfo>();
                    JSONArray array = object.getJSONArray("results");
                    // With no rows, the empty list is still published and cached, replacing
                    // earlier data.
                    if (array.length() >0)
                    {
                    	for (int i = 0; i < array.length(); i++)
                    	{
                            // Rows are positional arrays read at indexes 0 to 7; one short or
                            // malformed row throws and discards the whole reply.
                            JSONArray array2 = array.getJSONArray(i);
                            PriceInfo info = new PriceInfo();
                            
                            info.setName(array2.getString(0));
                            info.setMarket(array2.getString(1));
                            info.setCode(array2.getString(2));
                            info.setNow(format(array2.getDouble(3)));
                            // Index 4 is scaled by 100 before rounding, so 0.0523 becomes 5.23.
                            info.setUppercent(format(array2.getDouble(4)*100));
                            info.setType(array2.getString(5));
                            info.setYesterday(array2.getDouble(6));
                            info.setOpen(array2.getDouble(7));
                            infoList.add(info);
                            
                    	}
                    	
                    }
                    PriceHuShenActivity.getInstance().setOther(2,infoList);
                    
                    // Keyed by the simple class name, so renaming the class changes the key that
                    // readers must use.
                    mCache.addCacheItem(PriceHuShenDownpercentRequest.class.getSimpleName(), infoList);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 5);
                    // The activity and the cache are filled before this call, so code reacting to
                    // result 0 can already read the list.
                    action.transferAction(0, bundle, pact.update());
                }
                else
                {                   
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(code));
                    bundle.putString("msg", msg);
                    bundle.putInt("flag", 1);
                    // Result 1 passes the server's errorNo as a string together with errorInfo.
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
            action.transferAction(2, bundle, pact.update());
        }

    }
    
    /**
     * Rounds to two decimals by formatting and reparsing. Locale.US keeps '.' as the separator so
     * Double.valueOf can parse it, and 0.5 formats as ".50", which parses back to 0.5.
     */
    public double format(double value)
    {
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(value));
    }

}
