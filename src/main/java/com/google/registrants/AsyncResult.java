/*
 * Fields are public and mutable, so a receiver can read or change them without accessors.
 */
package com.google.registrants;

/**
 * 通知的内容: 注册者的对象, 结果与异常
 */
public class AsyncResult {

	public Object userObj;
	public Object result;
	public Throwable exception;

	public AsyncResult(Object userObj, Object result, Throwable exception) {
		this.userObj = userObj;
		this.result = result;
		this.exception = exception;
	}
}
