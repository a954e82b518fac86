/*
 * Adds funcid 205017 to the caller's parameters, posts them to URL_HTTP and parses the JSON reply
 * into PriceInfo objects holding only market and stock_code. When errorNo is 0, the list is cached
 * under PriceAllOptionalRequest, or that key is removed when results reads as null, and status 0
 * is sent. Any other errorNo sends status 1 with error_code and msg, and a null body or any
 * exception sends status 2. The Bundle of every outcome carries flag 6.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceAllOptionalRequest implements CallBack.SchedulerCallBack
{
    private Parameter mParam;
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private String mResult;

    public PriceAllOptionalRequest(Parameter param)
    {
        mParam = param;
    }

    @Override
    public void handler(MessageAction messageAction)
    {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
        // This modifies the Parameter object given to the constructor, so the caller's instance
        // carries funcid after handler runs.
        mParam.addParameter("funcid", "205017");
        PriceAction action = new PriceAction();

        try
        {
            HttpRequest request = new HttpRequest();
            mBuff = request.post(mUrl, mParam);

            if (null != mBuff)
            {
                mResult = new String(mBuff, ConfigStore.getConfigValue("system",
                        "CHARSET"));
                JSONObject jObject = new JSONObject(mResult);

                // This reply uses the keys errorNo and errorInfo; a missing key throws and ends as
                // status 2.
                int error_code = jObject.getInt("errorNo");
                String msg = jObject.getString("errorInfo");

                if (error_code == 0)
                {

                    // The string form of results is compared with the literal text null, so a JSON
                    // null clears the cache entry instead of failing in getJSONArray.
                    if (!"null".equals(jObject.getString("results"))) // 判断返回的数据是否为null
                    {
                        List<PriceInfo> mOptionalList = new ArrayList<PriceInfo>();
                        JSONArray arrayJsonArray = jObject.getJSONArray("results");

                        // An empty array neither caches nor removes anything, so a list from an
                        // earlier call stays in the cache while success is still reported.
                        if (arrayJsonArray.length() > 0)
                        {

                            for (int i = 0; i < arrayJsonArray.length(); i++)
                            {
                                JSONObject jo = arrayJsonArray.getJSONObject(i);
                                PriceInfo mPriceInfo = new PriceInfo();
                                mPriceInfo.setMarket(jo.getString("market"));
                                mPriceInfo.setCode(jo.getString("stock_code"));
                                mOptionalList.add(mPriceInfo);
                            }
                            mCache.addCacheItem("PriceAllOptionalRequest", mOptionalList);
                        }
                    }
                    else
                    {
                        mCache.remove("PriceAllOptionalRequest");
                    }
                    
                    // Success is reported after either branch above, whether the list was cached
                    // or the key removed.
                    Bundle bundle =new Bundle();
                    bundle.putInt("flag", 6);
                    messageAction.transferAction(0, bundle,
                            action.update());

                }
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(error_code));
                    bundle.putString("msg", msg);
                    bundle.putInt("flag", 6);
                    messageAction.transferAction(1, bundle,
                            action.update());
                }

            }
            else
            {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 6);
                Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
                messageAction.transferAction(2, bundle,
                        action.update());
            }

        } catch (Exception e)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 6);
            Logger.info(PriceHuShenOtherRequest.class, "异常", e);
            messageAction.transferAction(2, bundle,
                    action.update());
        }
    }
}
