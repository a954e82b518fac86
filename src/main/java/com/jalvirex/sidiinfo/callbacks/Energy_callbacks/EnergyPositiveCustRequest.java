/*
 * Posts a query for energy entries to the server configured under system/URL_HTTP and hands the
 * parsed rows to the screen. The only entry point is handler. It takes the Android context out of
 * the request parameters and adds the login fields from User. It then posts, decodes the bytes
 * with the configured charset and reads them through DefaultResults. On code 0 the rows become
 * EnergyEntity objects, sent as message 1 to EnergyPositiveCustMessageAction. On code -2 message 4
 * goes to LoginOtherPlaceAction. Other codes are ignored, and a null response or an exception is
 * only logged.
 */
package com.jalvirex.sidiinfo.callbacks.Energy_callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.EnergyEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class EnergyPositiveCustRequest implements CallBack.SchedulerCallBack {
    /** 缓存存储 */
    DataCache cache = DataCache.getInstance();
    /**
     * Shared member cache from the DataCache singleton; handler only reads from it here.
     */
    MemberCache memberCache = cache.getCache();

    /**
     * Holds the error message of the latest parsed response; when the post returns null, the log
     * shows whatever an earlier call left here, or null.
     */
    String errorMessage;
    String data;
    /** WEB服务器地址 */
    String urlpath = null;
    private Parameter param = null;
    private byte[] buff = null;
    private String str1;
    private String str2;
    /**
     * Replaced by a new list on every code-0 response, so readers of this field see only the rows
     * of the latest reply.
     */
    public ArrayList<EnergyEntity> energyList;
    private int pageCache;

    public EnergyPositiveCustRequest(Parameter request) {

        param = request;

    }

    @Override
    public void handler(MessageAction messageAction) {
        Log.e("3333正能量","请求开始..");
        urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
        // The context is read and removed before the post, so it is not sent as a form field;
        // handler does not use it afterwards.
        Context context = (Context) param.getObject("context");
        param.removeParameter("context");
        User.getInstance().addUniqueLoginParam(param);
        try {
            HttpRequest request = new HttpRequest();
            buff = request.post(urlpath, param);
            if (buff != null) {
                String charset = ConfigStore.getConfigValue("system", "CHARSET");
                data = new String(buff, charset);
                Log.e("EnergyPositiveCustRequest--data", data.toString());
                DefaultResults rs = new DefaultResults(data);
                int code = rs.errorCode();
                errorMessage = rs.errorMessage();
                /** 返回状态 */
                if (code == 0) {
                    Log.e("3333正能量","请求结束..");
                    ArrayList zixuanStockList = (ArrayList) memberCache.getCacheItem("conjunctureTradeNameList");
                    energyList = new ArrayList<EnergyEntity>();
                    // The do-while reads the current row before calling next(), so this size check
                    // is what stops an empty result from producing one blank entity.
                    if (rs != null && rs.size() > 0) {
                        do {
                            EnergyEntity energy = new EnergyEntity();
                            energy.setProduct_id(rs.getString("product_id"));
                            energy.setArticle_id(rs.getString("article_id"));
                            energy.setTitle(rs.getString("title"));
                            energy.setCur_page(rs.getString("cur_page"));
                            energy.setArticle_id(rs.getString("article_id"));
                            energy.setCode(rs.getString("code"));
                            energy.setTotal_page(rs.getString("total_page"));
                            energy.setProduct_name(rs.getString("product_name"));
                            energy.setPublish_date(rs.getString("publish_date"));
                            energy.setUppcent(rs.getString("uppcent"));
                            energy.setEnergy_type(rs.getString("energy_type"));
                            // stock_code and stock_name start from the row's code and name
                            // columns; EnergyStockNameCustRequest overwrites them for entities it
                            // finds in the cache item positiveEnergyList.
                            energy.setStock_code(rs.getString("code"));
                            energy.setStock_name(rs.getString("name"));
                            energyList.add(energy);
                        } while (rs.next());
                    }
                    Bundle data = new Bundle();
                    data.putString("key", "true");
                    Log.e("++++++++",param.getString("date_term"));
                    data.putString("date_term",param.getString("date_term"));
                    // The entity list becomes the single element of an outer list, so the receiver
                    // finds it at index 0: three rows arrive as [[e1, e2, e3]].
                    ArrayList templist = new ArrayList();
                    templist.add(energyList);
                    data.putParcelableArrayList("list",templist);
                    // Message 1 carries key true, the request's date_term and the wrapped list to
                    // the positive-energy message callback.
                    messageAction.transferAction(1,data, new EnergyPositiveCustMessageAction().custInfo());
                } else if (-2 == code) {
                    messageAction.transferAction(4,null, new LoginOtherPlaceAction().update());
                }
            } else {
                Log.e("3333正能量","请求失败..");
                Logger.info(EnergyPositiveCustRequest.class, errorMessage);
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(EnergyPositiveCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常",e);

        } catch (Exception e) {
            Logger.info(EnergyPositiveCustRequest.class, "获取资讯要闻信息时出现异常",e);

        }
    }
}
