package com.jalvirex.sidiinfo.alipay;

/**
 * @description 与支付宝整合的一些常量定义。
 */
public class Constant {  
    //服务器地址信息
    public final static String server_url="https://msp.alipay.com/x.htm"; 
}
