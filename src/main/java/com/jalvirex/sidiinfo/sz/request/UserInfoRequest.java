/*
 * Fetches the current user's record from the server on a pool thread and copies it into the
 * UserEntity held by User. run posts the same Parameter twice through Net: once to walk the rows
 * of a MyCustResult, then through getUserDataParse, whose flat key/value map fills the entity.
 */
package com.jalvirex.sidiinfo.sz.request;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadCallback;
import com.jalvirex.sidiinfo.tools.MyCustResult;

import java.util.HashMap;

public class UserInfoRequest implements ThreadCallback {
    Parameter param;
    Net net;
    User user;

    public UserInfoRequest(Parameter param) {
        this.param = param;
        net = Net.getInstance();
        user = User.getInstance();
    }

    @Override
    public void run() {
        String json = net.getDataOnLine(param);
        MyCustResult result = new MyCustResult(json);
        do {
            result.getString("_id");
            result.getString("username");
        } while (result.next());
        HashMap<String, String> map = net.getUserDataParse(param);
        UserEntity entity = user.getUser();
        // Integer.parseInt throws NumberFormatException on a missing (null) or non-numeric value,
        // which leaves the entity partly filled by the setters already run.
        entity.set_id(Integer.parseInt(map.get("_id")));
        entity.setUsername(map.get("username"));
        entity.setPassword(map.get("password"));
        entity.setUserid(map.get("userid"));
        entity.setLoginid(map.get("loginid"));
        entity.setUnique_key(map.get("unique_key"));
        entity.setSent_sms_state(Integer.parseInt(map.get("sent_sms_state")));
        entity.setHead_notice(Integer.parseInt(map.get("head_notice")));
        entity.setMobile(map.get("mobile"));
        entity.setEmail(map.get("email"));
        // islogined becomes true only when the parsed value equals 49; any other number gives
        // false.
        entity.setIslogined(Integer.parseInt(map.get("islogined")) == 49);
    }




}
