package com.jalvirex.sidiinfo.v3.http;

/**
 * success收到的是DefaultResults
 */
public abstract class MyApiRequestCallBack implements ApiRequestCallBack {
}
