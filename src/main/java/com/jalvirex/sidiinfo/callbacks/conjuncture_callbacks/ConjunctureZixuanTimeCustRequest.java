/*
 * Runs a scheduled HTTP request for time-share minute data, then hands control to the UI. handler
 * posts the Parameter, decodes the reply with the configured charset and parses it with
 * MyCustResult. On error code 0, each row becomes a RealTimeStock appended to the list read from
 * the cache under "conjunctureZixuanTimeList". The list is then stored back under that key, the
 * cached curPage counter is increased, and message 1 is transferred with
 * ConjunctureZixuanTimeCustMessageAction's callback, which reads that cache entry.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.chart.RealTimeStock;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class ConjunctureZixuanTimeCustRequest implements CallBack.SchedulerCallBack {
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    private Parameter param = null;
    private String url = null;
    private byte[] buff = null;
    private String data;
    public ArrayList<RealTimeStock> conjunctureZixuanTimeList;
    private int curPage;

    /**
     * param is kept for the post in handler; no request is made until the scheduler calls handler.
     */
    public ConjunctureZixuanTimeCustRequest(Parameter param) {
        this.param = param;
    }

    @Override
    public void handler(MessageAction messageAction) {
        url = ConfigStore.getConfigValue("system",
                "URL_HTTP_");
        try {
            HttpRequest request = new HttpRequest();
            buff = request.post(url, param);
            if (buff != null) {
                // Decoding uses the system/CHARSET value; an unknown charset name is caught as
                // UnsupportedEncodingException.
                data = new String(buff, ConfigStore.getConfigValue("system",
                        "CHARSET"));
                Log.e("自选josn数据：ConjunctureDapanTimeCustRequest",data);
                MyCustResult custResult = new MyCustResult(data);
                int errorCode = custResult.errorCode(); // 服务器返回的错误代码
                String errorMessage = custResult.errorMessage(); // 服务器返回的错误信息
                RealTimeStock realTimeStock = null;
                if (errorCode == 0) {
                    // A list must already be cached under this key when rows are present. A null
                    // list makes the first add throw, and the generic catch logs it without any
                    // transfer.
                    conjunctureZixuanTimeList = (ArrayList<RealTimeStock>) memberCache
                            .getCacheItem("conjunctureZixuanTimeList");
                    if (custResult != null && custResult.size() > 0) {
                        for (int i = 0; i < custResult.size(); i++) {
                            // This local map named data shadows the field. Columns "0" to "3" go
                            // to setMinutes (int), setCurrentPrice (float), setTradeBalancePrice
                            // (float) and setTradeAmount (int). A missing column becomes "null",
                            // fails to parse and ends the whole handler in the generic catch.
                            Map<String, Object> data = custResult.getResult(i);
                            realTimeStock = new RealTimeStock();
                            realTimeStock.setMinutes(Integer.parseInt(data.get("0")
                                    + ""));
                            realTimeStock.setCurrentPrice(Float.parseFloat(data
                                    .get("1") + ""));
                            realTimeStock.setTradeBalancePrice(Float
                                    .parseFloat(data.get("2") + ""));
                            realTimeStock.setTradeAmount(Integer.parseInt(data
                                    .get("3") + ""));
                            conjunctureZixuanTimeList.add(realTimeStock);
                        }
                    }
                    // Stored back so that the message callback finds the appended rows under the
                    // same key.
                    memberCache.addCacheItem("conjunctureZixuanTimeList",
                            conjunctureZixuanTimeList);
                    // Counter kept across calls in the cache: a stored 2 becomes 3 and is written
                    // back before the UI callback is transferred.
                    curPage = memberCache
                            .getIntegerCacheItem("curPage");
                    ++curPage;
                    Log.e("curPage", curPage + "");
                    memberCache.addCacheItem("curPage", curPage);
                    // Key "true" marks success; the UI handler does not read this bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "true");
                    messageAction.transferAction(1, bundle, new ConjunctureZixuanTimeCustMessageAction()
                            .custInfo());
                } else {
                    Logger.info(ConjunctureZixuanTimeCustRequest.class,
                            errorMessage);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "false");
                    messageAction.transferAction(1, bundle,
                            new ConjunctureSingleTimeCustMessageAction().custInfo());
                }
            } else {
                Logger.info(ConjunctureZixuanTimeCustRequest.class,
                        "获取数据失败");
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(ConjunctureZixuanTimeCustRequest.class,
                    "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(ConjunctureZixuanTimeCustRequest.class,
                    "获取资讯要闻信息时出现异常", e);
        }
    }
}
