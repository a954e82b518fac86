/*
 * Posts a new comment and turns the returned rows into CommentActivityEntity objects, each holding
 * user, id, content, date, name and vote counts. On error code 0 it always sends key "true" with
 * the list to the callback from InfoItemCommentCustMessageAction under message code 1, even when
 * the list is empty. Error code -2 sends code 4 with a null bundle to LoginOtherPlaceAction. Other
 * codes, a null body and exceptions are only logged, and no callback follows.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/**
 * 资讯详情页评论请求类
 */
public class InfoItemCommentCustRequest implements CallBack.SchedulerCallBack {
    
    private Parameter param=null; 
    
    private String data;
    
    private String url = null;
    //评论list
    private ArrayList<CommentActivityEntity> list;

    private byte[] buff = null;
    
    /**
     * The given Parameter is later changed in place by addUniqueLoginParam before it is posted.
     */
    public InfoItemCommentCustRequest(Parameter param) {
        this.param = param;
    }
    @Override
    public void handler(MessageAction messageAction) {
        // The endpoint comes from the "system" config section on each call.
        url = ConfigStore.getConfigValue("system", "URL_HTTP");
        //添加登录账号唯一性
        User.getInstance().addUniqueLoginParam(param);
        // No network check is made first, so an offline post ends in the catch with only a log
        // entry.
        try {
            HttpRequest req = new HttpRequest();
            buff = req.post(url, param);
            if (buff != null) {
                data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
                Log.e("评论后返回数据--data", data);
                DefaultResults results = new DefaultResults(data);
                int errCode = results.errorCode();
                String errMsg = results.errorMessage();
                if (errCode == 0) {
                    // A fresh list is made on each success, so an earlier reply's comments are
                    // never sent again.
                    list = new ArrayList<CommentActivityEntity>();
                    // The size check guards the do-while, which would otherwise read one row even
                    // from an empty reply; for example, two rows give two entities.
                    if(results != null && results.size() > 0){
                        do {
                            CommentActivityEntity commentEntity = new CommentActivityEntity();
                            commentEntity.setUser_id(results.getString("user_id"));
                            commentEntity.setComment_id(results.getString("comment_id"));
                            commentEntity.setContent(results.getString("content"));
                            commentEntity.setCreate_date(results.getString("create_date"));
                            commentEntity.setName(results.getString("name"));
                            commentEntity.setOppose_num(results.getString("oppose_num"));
                            commentEntity.setSupport_num(results.getString("support_num"));
                            list.add(commentEntity);
                        } while (results.next());
                    }
                    // "true" is sent even with an empty list, so the comment callback prepends
                    // nothing and still shows its success toast.
                    Bundle data = new Bundle();
                    data.putString("key", "true");
                    ArrayList dataList = new ArrayList();
                    // The comment list is sent as element 0 of an outer list, and the comment
                    // callback unwraps it with get(0).
                    dataList.add(list);
                    data.putParcelableArrayList("list", dataList);
                    messageAction.transferAction(1, data, new InfoItemCommentCustMessageAction().custInfo());
                } else if(-2 == errCode){
					messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
                } else {
                    // Error codes other than 0 and -2 reach only the log, so the comment screen
                    // gets no feedback.
                    Logger.info(InfoItemScanCustRequest.class, errMsg);
                }
            } else {
                Logger.info(InfoItemScanCustRequest.class, "获取数据失败");
            }
        } catch (Exception e) {
            Logger.info(InfoItemScanCustRequest.class, "资讯详情界面发送参数出现异常", e);
        }
    }

 
}
