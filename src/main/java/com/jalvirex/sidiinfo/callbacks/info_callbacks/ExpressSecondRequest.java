/*
 * Fetches a further page of express items over HTTP and reports through a new ExpressSecondAction.
 * It posts the parameters to the configured URL, decodes the body with the configured charset,
 * checks "errorNo" and maps each DefaultResults row to an InfoListEntity. Unlike ExpressRequest,
 * it has no offline branch and writes nothing to the local database. Success goes out as status 0
 * with the wrapped list, and every failure as status 1 with a message.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class ExpressSecondRequest implements CallBack.SchedulerCallBack {

    private HttpRequest httpRequest = null;
    private Parameter parameter = null;

    private byte[] bytes;
    private String json;
    private JSONObject jsonObject;
    private int errorCode;
    private String errorMessage;
    private DefaultResults defaultResults;
    public ArrayList<InfoListEntity> infoMacroscopicList;// 存储查询后咨询信息数据实体
    private Bundle bundle;

    private ArrayList expressInfoList;


    /**
     * No Context is kept, as nothing here uses the local database.
     */
    public ExpressSecondRequest(Parameter parameter) {
        this.parameter=parameter;
        httpRequest=new HttpRequest();
    }

    @Override
    public void handler(MessageAction messageAction) {
        try {
            // A null body is answered with the network-failure message as status 1.
            bytes = httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP"), parameter);

            if (bytes != null) {
                json = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
                jsonObject = new JSONObject(json);
                // A missing "errorNo" or "errorInfo" throws into the catch and yields the
                // parse-error message.
                errorCode = jsonObject.getInt("errorNo");
                errorMessage = jsonObject.getString("errorInfo");
                if (errorCode == 0) {
                    defaultResults = new DefaultResults(json);
                    // A new list each call, so an empty page still yields a non-null list.
                    infoMacroscopicList = new ArrayList<>();//新建立要显示的数据集合
                    // Status 0 is sent for an empty page too, so the load-more state ends.
                    if (defaultResults != null && defaultResults.size() > 0) {
                        // The current row is read before next() advances; the size check keeps an
                        // empty result from being read.
                        do {
                            InfoListEntity infoMacroscopicEntity = new InfoListEntity();
                            infoMacroscopicEntity.setTitle(defaultResults.getString("title"));//标题（未做高亮处理）
                            infoMacroscopicEntity.setCategory(defaultResults.getInteger("category"));//资讯分类
                            infoMacroscopicEntity.setArticle_id(defaultResults.getInteger("article_id"));//资讯ID
                            infoMacroscopicEntity.setCur_page(defaultResults.getInteger("cur_page"));//资讯URL页数
                            infoMacroscopicEntity.setTotal_page(defaultResults.getInteger("total_page"));//资讯总页数
                            infoMacroscopicEntity.setStock_codes(defaultResults.getString("stock_codes"));//股票代码
                            infoMacroscopicEntity.setTime(defaultResults.getString("publish_date"));//发布时间
                            infoMacroscopicEntity.setProduct_id(defaultResults.getInteger("product_id"));//行情信息ID
                            infoMacroscopicEntity.setDirection(defaultResults.getInteger("direction"));//行情方向
                            infoMacroscopicEntity.setKeyword(defaultResults.getString("keyword"));//关键字
                            infoMacroscopicEntity.setIndex_ids(defaultResults.getString("index_ids"));//相关指数
                            infoMacroscopicList.add(infoMacroscopicEntity);
                        } while (defaultResults.next());
                    }
                    Bundle data = new Bundle();
                    data.putString("key", "true");
                    expressInfoList = new ArrayList();
                    // The list is wrapped as element 0, which ExpressSecondAction unwraps before
                    // appending.
                    expressInfoList.add(infoMacroscopicList);
                    data.putParcelableArrayList("expressInfoList", expressInfoList);
                    messageAction.transferAction(0, data, new ExpressSecondAction());
                } else if (-110 == errorCode || -111 == errorCode) {
                    bundle = new Bundle();
                    bundle.putString("messageInfo", "网络连接超时,请重试!");
                    messageAction.transferAction(1, bundle, new ExpressSecondAction());
                } else {
                    bundle = new Bundle();
                    bundle.putString("messageInfo", errorMessage);
                    messageAction.transferAction(1, bundle, new ExpressSecondAction());
                }
            } else {
                bundle = new Bundle();
                bundle.putString("messageInfo", "网络连接不给力，请重试!");
                messageAction.transferAction(1, bundle, new ExpressSecondAction());
            }
        } catch (Exception e) {
            // Any failure above, including a throw from the status 0 transferAction, is reported
            // here as status 1.
            bundle = new Bundle();
            bundle.putString("messageInfo", "上证实时速递资讯数据解析异常!");
            messageAction.transferAction(1, bundle, new ExpressSecondAction());
        }

    }
}
