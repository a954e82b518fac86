/*
 * Runs a scheduled HTTP request for K-line candles, then hands control to a UI message callback.
 * handler posts the constructor's Parameter to the URL configured under system/URL_HTTP_, decodes
 * the reply with the configured charset and parses it with MyCustResult. On error code 0, each
 * result row becomes a DateLineStock appended to the list read from the shared cache under
 * "conjunctureZixuanKlineleList", and message 1 is transferred with the K-line message callback.
 * Any other code transfers the single-time callback instead.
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
import com.jalvirex.sidiinfo.chart.DateLineStock;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class ConjunctureZixuanKlineCustRequest implements CallBack.SchedulerCallBack {
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    /**
     * Request parameters supplied by the constructor and passed to HttpRequest.post in handler.
     */
    private Parameter param = null;
    private String url = null;
    private byte[] buff = null;
    private String data;
    public ArrayList<DateLineStock> conjunctureZixuanKlineleList;
    private int curPage;

    public ConjunctureZixuanKlineCustRequest(Parameter param) {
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
                // An unknown charset name raises UnsupportedEncodingException, which has its own
                // catch below.
                data = new String(buff, ConfigStore.getConfigValue("system",
                        "CHARSET"));
                Log.e("Kline--data", data);
                MyCustResult custResult = new MyCustResult(data);
                Log.e("myCustResult.size()",
                        custResult.size() + "");
                int errorCode = custResult.errorCode(); // 服务器返回的错误代码
                String errorMessage = custResult.errorMessage(); // 服务器返回的错误信息
                DateLineStock dateLineStock = null;
                if (errorCode == 0) {
                    // The list must already be in the cache. If it is null and rows exist, the
                    // first add throws, the generic catch logs it and no message is transferred.
                    conjunctureZixuanKlineleList = (ArrayList<DateLineStock>) memberCache
                            .getCacheItem("conjunctureZixuanKlineleList");
                    if (custResult != null && custResult.size() > 0) {
                        for (int i = 0; i < custResult.size(); i++) {
                            // This local map named data shadows the field that holds the response
                            // text. Columns "0" to "6" go, in order, to setRiqi, setKaiPanJia,
                            // setZuiGaoJia, setShouPanJia, setZuiDiJia, setChengJiaoLiang and
                            // setChengJiaoE.
                            Map<String, Object> data = custResult.getResult(i);
                            dateLineStock = new DateLineStock();
                            // Appending "" turns a missing value into the text "null", which
                            // parseInt rejects. The generic catch then ends the loop and skips the
                            // transfer, and rows already appended stay in the list.
                            dateLineStock.setRiqi(Integer.parseInt(data.get("0")
                                    + ""));
                            dateLineStock.setKaiPanJia(Integer
                                    .parseInt(data.get("1") + ""));
                            dateLineStock.setZuiGaoJia(Integer
                                    .parseInt(data.get("2") + ""));
                            dateLineStock.setShouPanJia(Integer
                                    .parseInt(data.get("3") + ""));
                            dateLineStock.setZuiDiJia(Integer
                                    .parseInt(data.get("4") + ""));
                            dateLineStock.setChengJiaoLiang(Integer
                                    .parseInt(data.get("5") + ""));
                            dateLineStock.setChengJiaoE(Float
                                    .parseFloat(data.get("6") + ""));
                            conjunctureZixuanKlineleList.add(dateLineStock);
                        }
                    }
                    // Key "true" marks success. The K-line handler that receives it reads only the
                    // cache, not this bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "true");
                    messageAction.transferAction(1, bundle,
                            new ConjunctureZixuanKlineCustMessageAction().custInfo());
                } else {
                    Logger.info(ConjunctureZixuanKlineCustRequest.class,
                            errorMessage);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "false");
                    messageAction.transferAction(1, bundle,
                            new ConjunctureSingleTimeCustMessageAction().custInfo());
                }
            } else {
                Logger.info(ConjunctureZixuanKlineCustRequest.class,
                        "获取数据失败");
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(ConjunctureZixuanKlineCustRequest.class,
                    "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(ConjunctureZixuanKlineCustRequest.class,
                    "获取资讯要闻信息时出现异常", e);
        }
    }
}
