/*
 * Fetches the market-index quote over HTTP and hands it to the UI as a ConjunctureDapanEntity. The
 * Parameter is posted to the configured URL and the reply is decoded with the configured charset.
 * When the error code is 0, numbered fields "0" to "17" of the first result row are copied into
 * the entity and sent with key_dapan "true". A nonzero code sends key_dapan "false" instead, and
 * both go through status 1 and the EnergyDapanAction.custInfo() callback. A null reply or an
 * exception is only logged, so in those cases the UI receives no message.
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
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 请求大盘行情数据并发送给UI
 */
public class EnergyDapanRequest implements
        CallBack.SchedulerCallBack {
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    private Parameter param = null;
    private String url = null;
    private byte[] buff = null;
    private String data
            ;
    private String type;
    /**
     * Holds the entity from the most recent successful reply; each success replaces it with a new
     * one.
     */
    public ConjunctureDapanEntity conjunctureDapanEntity;
    private int curPage;

    /**
     * The type is kept only so it can be put into the success bundle, which lets the receiver get
     * it back alongside the data.
     */
    public EnergyDapanRequest(
            Parameter param, String type) {
        this.param = param;
        this.type = type;

    }

    @SuppressWarnings("unchecked")
    public void handler(MessageAction messageAction) {
        // The endpoint is read from configuration on each call rather than once in the
        // constructor.
        url = ConfigStore.getConfigValue("system", "URL_HTTP_");
        try {
            HttpRequest request = new HttpRequest();
            buff = request.post(url, param);
            if (buff != null) {
                // The charset name comes from configuration; an unknown name throws
                // UnsupportedEncodingException, which is caught and only logged below.
                data = new String(buff, ConfigStore
                        .getConfigValue("system", "CHARSET"));
                Log.e("data-大盘", data);
                MyCustResult custResult = new MyCustResult(data);
                int errorCode = custResult.errorCode();
                String msg = custResult.errorMessage();
                if (errorCode == 0) {
                    conjunctureDapanEntity = new ConjunctureDapanEntity();
                    // Only the first result row is read. Its fields are keyed by their position as
                    // strings, from "0" upward.
                    Map<String, Object> map = custResult.getResult(0);
                    // Concatenating with "" turns a missing field into the string "null" instead
                    // of throwing, so an absent key still yields a value in the entity.
                    conjunctureDapanEntity.setStock_name(map.get("0") + "");
                    conjunctureDapanEntity.setStock_code(map.get("1") + "");
                    conjunctureDapanEntity.setCurrent_price(map.get("2") + "");
                    conjunctureDapanEntity.setZuiGaoJia(map.get("3") + "");
                    conjunctureDapanEntity.setZuiDiJia(map.get("4") + "");
                    conjunctureDapanEntity.setOpening_price(map.get("5") + "");
                    conjunctureDapanEntity.setYesterday_price(map.get("6") + "");
                    conjunctureDapanEntity.setTotal_amount(map.get("7") + "");
                    conjunctureDapanEntity.setZongLiang(map.get("8") + "");
                    conjunctureDapanEntity.setMarket_code(map.get("9") + "");
                    conjunctureDapanEntity.setCode_type(map.get("10") + "");
                    conjunctureDapanEntity.setChange(map.get("11") + "");
                    conjunctureDapanEntity.setPriceChange(map.get("12") + "");
                    conjunctureDapanEntity.setTurnover(map.get("13") + "");
                    conjunctureDapanEntity.setPe(map.get("14") + "");
                    conjunctureDapanEntity.setNetW(map.get("15") + "");
                    conjunctureDapanEntity.setGdp(map.get("16") + "");
                    conjunctureDapanEntity.setFlowvalue(map.get("17") + "");
                    Bundle bundle = new Bundle();
                    // The flag is the string "true" or "false", not a boolean, so the receiver
                    // must compare strings.
                    bundle.putString("key_dapan", "true");


                    bundle.putString("type", type);
                    //把装快线列表存入bundle，发送给UI更新控件
                    ArrayList<ConjunctureDapanEntity> arrayList1 = new ArrayList<ConjunctureDapanEntity>();
                    // The entity list is nested as element 0 of a raw outer list, so the receiver
                    // must take "dapanlist".get(0) and cast it. The raw type is what lets this be
                    // passed to putParcelableArrayList, and the unchecked warning is silenced on
                    // the method.
                    ArrayList arrayList = new ArrayList();
                    arrayList1.add(conjunctureDapanEntity);
                    arrayList.add(arrayList1);
                    bundle.putParcelableArrayList("dapanlist", arrayList);
                    // Success and failure both use status 1, so key_dapan is the only way the
                    // callback can tell them apart.
                    messageAction
                            .transferAction(
                                    1,
                                    bundle,
                                    new EnergyDapanAction()
                                            .custInfo());

                } else {
                    Logger
                            .info(
                                    ConjunctureDapanCustRequest.class,
                                    msg);
                    // The failure bundle carries only the flag, with no type and no list.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_dapan", "false");


                    messageAction
                            .transferAction(
                                    1,
                                    bundle,
                                    new EnergyDapanAction()
                                            .custInfo());
                }

            } else {
                // With no response bytes nothing is sent to the UI; the failure is only logged.
                Logger.info(ConjunctureDapanCustRequest.class, "获取数据失败");
            }

        } catch (UnsupportedEncodingException ex) {
            Logger
                    .info(
                            ConjunctureDapanCustRequest.class,
                            "将JSON字符编码转换成gbk格式时出现异常",
                            ex);
        } catch (Exception ex) {
            // Any other failure, such as a parsing error or a missing result row, is logged and
            // swallowed without notifying the UI.
            Logger.info(ConjunctureDapanCustRequest.class, "获取资讯要闻信息时出现异常",
                    ex);
        }
    }

}
