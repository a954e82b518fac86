/*
 * Requests the industry list from URL_HTTP_HY and turns each result object into a PriceInfo
 * carrying only industry_code and industry_name. The raw reply is logged, the list is cached under
 * PriceBusinessRequest205006, and status 0 is sent. A nonzero errorNo sends status 1 with
 * error_code and msg, and a null body or any exception sends status 2. The Bundle of every outcome
 * sets flag 1, and the reply goes through a PriceBusinessAction, the same action type
 * PriceBusinessRequest uses.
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
import com.jalvirex.android.price.actions.PriceBusinessAction;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取行业列表
 */
public class PriceBusinessRequest205006 implements CallBack.SchedulerCallBack {
    
    /**
     * The Parameter is posted as given; nothing is added to it here, unlike the requests that add
     * funcid or funcno.
     */
    private Parameter mParam;
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private String mResult;
    
    public PriceBusinessRequest205006(Parameter param) {
        mParam = param;
    }

    @Override
    public void handler(MessageAction messageAction) {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_HY");
        PriceBusinessAction action = new PriceBusinessAction();

        try {
            HttpRequest request = new HttpRequest();
            mBuff = request.post(mUrl, mParam);

            if (null != mBuff) {
                mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
                // The whole decoded reply goes to the debug log before parsing, so malformed
                // replies are logged too.
                Log.i("devlog", "mResult=" +  mResult);
                
                JSONObject jObject = new JSONObject(mResult);
                int error_code = jObject.getInt("errorNo");
                String msg = jObject.getString("errorInfo");
                
                if (error_code == 0) {
                    
                    List<PriceInfo> mList = new ArrayList<PriceInfo>();
                    
                    JSONArray ja = jObject.getJSONArray("results");
                    if (ja.length() > 0) {
                        
                        for (int i = 0; i < ja.length(); i++) {
                            
                            // Results here are keyed objects rather than positional arrays; a
                            // missing industry_code or industry_name throws and ends as status 2.
                            JSONObject stockInfo = ja.getJSONObject(i);
                            PriceInfo price = new PriceInfo();
                            price.setIndustryCode(stockInfo.getString("industry_code"));
                            price.setIndustryName(stockInfo.getString("industry_name"));
                            
                            mList.add(price);
                        }
                    }
                    
                    // An empty results array still stores an empty list under this key, replacing
                    // the previous one.
                    mCache.addCacheItem("PriceBusinessRequest205006", mList);
                    Bundle bundle =new Bundle();
                    bundle.putInt("flag", 1);
                    messageAction.transferAction(0, bundle, action.update());
                    
                } else {
                    // The error Bundle carries the same flag as the success one, so only the
                    // status code tells the two apart.
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(error_code));
                    bundle.putString("msg", msg);
                    bundle.putInt("flag", 1);
                    messageAction.transferAction(1, bundle, action.update());
                }

            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
                messageAction.transferAction(2, bundle, action.update());
            }

        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            Logger.info(PriceHuShenOtherRequest.class, "异常", e);
            messageAction.transferAction(2, bundle, action.update());
        }
    }
}
