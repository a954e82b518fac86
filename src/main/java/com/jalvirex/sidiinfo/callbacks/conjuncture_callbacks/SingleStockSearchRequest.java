/*
 * Runs a stock search over HTTP and either returns the results to the UI or, when the Parameter
 * has "save_to_db", replaces the local stock table with them. Each result row is mapped by
 * numbered field into a StockInfoEntity. In save mode the table is cleared, the list is inserted
 * in a transaction, and a flag keyed by the current time is written to the "update_data"
 * preferences; no UI message is sent. Otherwise the list goes to SingleStockSearchAction.update()
 * with OK. Error codes -110 and -111, a null reply and most exceptions become NETWORK_ERROR. Any
 * other nonzero code becomes SERVER_ERROR, carrying the code and the message.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.entitys.StockInfoEntity;
import com.jalvirex.sidiinfo.sz.Db.StockInfoDao;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.tools.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 网络请求
 */
public class SingleStockSearchRequest implements CallBack.SchedulerCallBack {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	/**
	 * Set only in save mode, and read only there, for the DAO and SharedPreferences.
	 */
	private Context mContext;
    private String data;
    /**
     * Supplies the current date used to build the preferences key after a save.
     */
    private Time time = Time.getInstance();

	public SingleStockSearchRequest(Parameter param) {
		this.param = param;
	}

    /**
     * 同一请求调用接口，所以要传入一个标志，区分是加载后的搜索还是存入数据库的数据获取
     */
    public void handler(MessageAction messageAction) {
        url = ConfigStore.getConfigValue("system", "URL_HTTP_");
        // The Context is kept in mContext and removed from the parameter before the post. Save
        // mode needs it after the request completes.
        if(param.isExistKey("save_to_db")){
            mContext = (Context)param.getObject("context");
            param.removeParameter("context");
        }
        SingleStockSearchAction action = new SingleStockSearchAction();
        try {
            HttpRequest request = new HttpRequest();
            buff = request.post(url, param);
            if(buff != null){
                data = new String(buff,ConfigStore.getConfigValue("system","CHARSET"));
                Logger.info(SingleStockSearchRequest.class,"个股搜索结果：" + data);
                List<StockInfoEntity> stockInfoEntityList = new ArrayList<StockInfoEntity>();
                MyCustResult myCustResult = new MyCustResult(data);
                int errorCode = myCustResult.errorCode() ;
                String msg = myCustResult.errorMessage();
                if (errorCode == 0){
                    StockInfoEntity stockInfoEntity = null;
                    Map<String,Object> map;
                    // With zero rows the list stays empty. Save mode then still clears the table,
                    // and search mode sends an empty list, which shows the no-data hint.
                    if(myCustResult != null && myCustResult.size() > 0){
                        for( int i = 0; i < myCustResult.size(); i++){
                            map = myCustResult.getResult(i);
                            stockInfoEntity = new StockInfoEntity();
                            // Row fields are not in setter order: "0" is the name, "2" the code,
                            // "1" the market, "3" the abbreviation and "4" the type. A missing
                            // field makes toString throw NullPointerException, which the last
                            // catch reports as NETWORK_ERROR.
                            stockInfoEntity.setStockname(map.get("0").toString());
                            stockInfoEntity.setStockcode(map.get("2").toString());
                            stockInfoEntity.setStockmarket(map.get("1").toString());
                            stockInfoEntity.setAbbreviation(map.get("3").toString());
                            stockInfoEntity.setType(map.get("4").toString());
                            stockInfoEntityList.add(stockInfoEntity);
                        }
                    }

                    // The same check as above, now choosing between writing to the database and
                    // replying to the UI.
                    if(param.isExistKey("save_to_db")){
                        StockInfoDao stockInfoDao = new StockInfoDao(mContext);
                        // The table is cleared before beginTrans, then the whole list is inserted
                        // and committed in one transaction.
                        stockInfoDao.clearTableData();
                        stockInfoDao.beginTrans();
                        stockInfoDao.insertList(stockInfoEntityList);
                        stockInfoDao.commit();
                        // The formatted time has every space removed before it is used as the
                        // preferences key.
                        String strTime = Utilities.parseDateTimeToString(time.getDate(), false);
                        if(strTime.contains(" ")){
                            strTime = strTime.replace(" ","");
                        }
                        SharedPreferences sharedPreferences = mContext.getSharedPreferences("update_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Records true under that time key to mark that a save finished. commit()
                        // writes synchronously before the method returns.
                        editor.putBoolean(strTime,true);
                        editor.commit();
                    }else {
                        Bundle bundle = new Bundle();
                        ArrayList<Object> list = new ArrayList<Object>();
                        list.add(stockInfoEntityList);
                        bundle.putSerializable("data", list);
                        messageAction.transferAction(SingleStockSearchAction.OK, bundle, action.update());
                    }
                }else if(errorCode == -110 || errorCode == -111){
                    messageAction.transferAction(SingleStockSearchAction.NETWORK_ERROR, null, action.update());
                } else{
                    Logger.info(SingleStockSearchRequest.class, msg);
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(errorCode));
                    bundle.putString("msg", msg);
                    // The code is sent as a string under "error_code" because the action
                    // concatenates both values into its prompt text.
                    messageAction.transferAction(SingleStockSearchAction.SERVER_ERROR, bundle, action.update());
                }
            }else {
                Logger.info(SingleStockSearchRequest.class, "获取数据失败");
                // A null reply is reported as a network error, unlike EnergyDapanRequest, which
                // only logs it.
                messageAction.transferAction(SingleStockSearchAction.NETWORK_ERROR, null, action.update());
            }

        }catch (UnsupportedEncodingException e) {
            // An unknown charset is only logged; no status is sent, so the UI is not told the
            // search ended.
            Logger.info(SingleStockSearchRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception ex) {
            // Any other exception, including one from the database or preferences steps in save
            // mode, is reported to the UI as NETWORK_ERROR.
            ex.printStackTrace();
            messageAction.transferAction(SingleStockSearchAction.NETWORK_ERROR, null, action.update());
        }
    }
}
