/*
 * Fetches the first page of express items and hands the outcome to a new ExpressAction through
 * messageAction.transferAction. When the Net singleton reports no connection, it reads stored
 * items for the product id from the local FTOpenDao database. Otherwise it posts the parameters to
 * the configured URL, decodes the body with the configured charset and maps each DefaultResults
 * row to an InfoListEntity. Fetched rows are written to the same database on a separate thread,
 * which is where the offline branch reads from. Success sends status 0 with the wrapped list;
 * server errors, an empty response and exceptions send status 1 with a message.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.Db.FTOpenDao;
import com.jalvirex.sidiinfo.sz.system.Net;

import java.util.ArrayList;

import org.json.JSONObject;

public class ExpressRequest implements CallBack.SchedulerCallBack {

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
    private Context context;
    /**
     * Its connectivity check is the only thing that picks database or network.
     */
    private Net net = Net.getInstance();


    public ExpressRequest(Parameter parameter, Context context) {
        this.parameter = parameter;
        httpRequest = new HttpRequest();
        this.context = context;
    }

    @Override
    public void handler(MessageAction messageAction) {
        if(net.isNetworkConnected()==false){
            // The value is split on commas and only the first part is used as the product id:
            // "12,x" gives "12". This branch has no try, so a missing key or a non-numeric id
            // throws out of handler and no status is sent.
            String product_and_date = parameter.getString("product_and_date");
            String[] split = product_and_date.split(",");
            String product_id = split[0];
            //从数据库导入数据
            FTOpenDao ftDao = FTOpenDao.getInstance();
            ftDao.beginTrans();
            // Whatever the query returns, including null, becomes the list sent with status 0; a
            // null makes ExpressAction show its not-found toast.
            infoMacroscopicList=ftDao.queryByProductIDwithSort(Integer.parseInt(product_id),false,20);
            ftDao.commit();
            ftDao.close();
        }else {
            try {
                // A null body is treated as a network failure and answered with status 1.
                bytes = httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP"), parameter);
                if (bytes != null) {
                    json = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
                    jsonObject = new JSONObject(json);
                    // A missing "errorNo" or "errorInfo" throws and lands in the catch below as a
                    // parse-error message.
                    errorCode = jsonObject.getInt("errorNo");
                    errorMessage = jsonObject.getString("errorInfo");
                    if (errorCode == 0) {
                        defaultResults = new DefaultResults(json);
                        // A new list is made each call, so zero rows give an empty non-null list;
                        // ExpressAction then clears the shown items instead of showing the
                        // not-found toast.
                        infoMacroscopicList = new ArrayList<>();//新建立要显示的数据集合
                        if (defaultResults != null && defaultResults.size() > 0) {
                            // The do-while reads the current row before advancing, which is why
                            // the size check above must guard it against an empty result.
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
                            // The thread saves the same list object that is put in the bundle
                            // below, all inside one transaction.
                            new Thread(){
                                @Override
                                public void run() {
                                    FTOpenDao ftDao = FTOpenDao.getInstance();
                                    ftDao.beginTrans();
                                    for (InfoListEntity infoMacroscopicEntity : infoMacroscopicList) {
                                        ftDao.insertOrUpdate(infoMacroscopicEntity,true);
                                    }
                                    ftDao.commit();
                                    ftDao.close();
                                }
                            }.start();

                        }
                    } else if (-110 == errorCode || -111 == errorCode) {
                        bundle = new Bundle();
                        bundle.putString("messageInfo", "网络连接超时,请重试!");
                        messageAction.transferAction(1, bundle, new ExpressAction());
                        return;
                    } else {
                        bundle = new Bundle();
                        bundle.putString("messageInfo", errorMessage);
                        messageAction.transferAction(1, bundle, new ExpressAction());
                        return;
                    }
                } else {
                    bundle = new Bundle();
                    bundle.putString("messageInfo", "网络连接不给力，请重试!");
                    messageAction.transferAction(1, bundle, new ExpressAction());
                    return;
                }
            } catch (Exception e) {
                // Any failure in the block, such as bad JSON, a bad charset name or a failing
                // post, becomes the same status 1 message.
                bundle = new Bundle();
                bundle.putString("messageInfo", "上证实时速递资讯数据解析异常!");
                messageAction.transferAction(1, bundle, new ExpressAction());
                return;
            }
        }
        // This point is reached only after the offline read or a successful fetch; error branches
        // send status 1 and return.
        Log.e("infoMacroscopicList", String.valueOf(infoMacroscopicList));
        Bundle data = new Bundle();
        data.putString("key", "true");
        expressInfoList = new ArrayList();
        // Wrapping the list as element 0 is what ExpressAction unwraps, and the "true" key becomes
        // its finish flags.
        expressInfoList.add(infoMacroscopicList);
        data.putParcelableArrayList("expressInfoList", expressInfoList);
        messageAction.transferAction(0, data, new ExpressAction());
    }

}
