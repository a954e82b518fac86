/*
 * Fills in stock names and codes on energy entries already held in the member cache under
 * positiveEnergyList, using rows fetched from the server configured under system/URL_HTTP_.
 * handler adds the login fields from User, posts the parameters, decodes the reply with the
 * configured charset and parses it with MyCustResult. On code 0 it edits the cached entities in
 * place and sends no message. Code -2 sends message 4 to LoginOtherPlaceAction.
 */
package com.jalvirex.sidiinfo.callbacks.Energy_callbacks;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.EnergyEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.MyCustResult;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class EnergyStockNameCustRequest implements CallBack.SchedulerCallBack {
    /** 缓存存储 */
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    String data;
    /** WEB服务器地址 */
    String urlpath = null;
    private Parameter param = null;
    private byte[] buff = null;
    private String str1;
    private String str2;
    public ArrayList<EnergyEntity> energyList;
    private int pageCache;

    public EnergyStockNameCustRequest(Parameter request) {

        param = request;

    }

    @Override
    public void handler(MessageAction messageAction) {
        urlpath = ConfigStore.getConfigValue("system", "URL_HTTP_");
        User.getInstance().addUniqueLoginParam(param);
        try {
            HttpRequest request = new HttpRequest();
            buff = request.post(urlpath, param);
            if (buff != null) {
                String charset = ConfigStore.getConfigValue("system", "CHARSET");
                data = new String(buff, charset);
                Log.e("EnergyStockNameCustRequest--data", data.toString());
                MyCustResult rs = new MyCustResult(data);
                int code = rs.errorCode();
                rs.errorMessage();
                /** 返回状态 */
                if (code == 0) {
                    // The cached list is edited in place, so every holder of it sees the new
                    // names; if nothing is cached under this key the loop below throws and the
                    // empty catch drops the error.
                    energyList = (ArrayList<EnergyEntity>) memberCache.getCacheItem("positiveEnergyList");
                    if (rs != null && rs.size() > 0) {
                        for(int i = 0;i<rs.size();i++){
                            Map<String,Object> map = rs.getResult(i);
                            for(int j = 0;j<energyList.size();j++){
                                // Matching is a substring test of column 1 against the entity's
                                // code: a row whose column 1 is 600000 updates an entity with code
                                // SH600000, and every entity containing that text is updated, not
                                // just the first.
                                if(energyList.get(j).getCode().indexOf(map.get("1").toString())!=-1){
                                      // Column 0 becomes the displayed name and column 1 replaces
                                      // the stock code.
                                      energyList.get(j).setStock_name(map.get("0").toString());
                                      energyList.get(j).setStock_code(map.get("1").toString());
                                }
                            }
                        }
                    }
                } else if (-2 == code) {
                    messageAction.transferAction(4,null, new LoginOtherPlaceAction().update());
                }
            }
        } catch (UnsupportedEncodingException e) {
        } catch (Exception e) {
        }
    }
}
