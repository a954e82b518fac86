/*
 * Holds only the string keys used to read a system message's id, title, publish time and content
 * from a key-value result. It has no instance state.
 */
package com.jalvirex.sidiinfo.entitys;

public class SystemMsgEntity {

    /**
     * 系统消息ID
     */
    public static final String MSG_ID = "msg_id";

    /**
     * 消息标题
     */
    public static final String TITLE = "title";

    /**
     * 消息发布时间
     */
    public static final String CREATE_DATE = "create_date";

    /**
     * 消息内容
     */
    public static final String CONTENT = "content";

}
