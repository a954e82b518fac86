package com.jalvirex.sidiinfo.controllers.activity;

/**
 * 产品消息列表: 与系统消息相同, 返回及点击消息行进入消息详情
 */
public class ProductNewsListController extends SystemMsgController {
}
