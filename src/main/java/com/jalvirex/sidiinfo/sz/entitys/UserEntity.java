/*
 * Serializable bean that holds the current user's account fields, a login flag and a subscription
 * list, all read and written through plain getters and setters. clear() puts every field back to
 * its default on the same object, so every holder of that instance sees the logged-out state at
 * once. The tests rely on this: they call clear() to start logged out, and after logout they
 * expect getUserid() to return null rather than the user object itself to be null.
 */
package com.jalvirex.sidiinfo.sz.entitys;

import java.io.Serializable;
import java.util.ArrayList;

import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;

/**
 * 当前用户
 */
public class UserEntity implements Serializable {

	/**
	 * Fixed version id, so serialized copies stay readable only while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private int _id;
	private String userid;
	private String loginid;
	private String username;
	private String password;
	private String unique_key;
	private String email;
	private String mobile;
	private int head_notice;
	private int sent_sms_state;
	private boolean islogined;
	/**
	 * Null until it is set and null again after clear(), so callers must check for null before
	 * they iterate it.
	 */
	private ArrayList<MySubscriptionEntity> subscriptions;

	/** 注销时清空，实例不变 */
	public void clear() {
		// Primitives go back to 0 or false and references to null, which are the same values a
		// newly built instance holds.
		_id = 0;
		userid = null;
		loginid = null;
		username = null;
		password = null;
		unique_key = null;
		email = null;
		mobile = null;
		head_notice = 0;
		sent_sms_state = 0;
		islogined = false;
		subscriptions = null;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getLoginid() {
		return loginid;
	}

	public void setLoginid(String loginid) {
		this.loginid = loginid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUnique_key() {
		return unique_key;
	}

	public void setUnique_key(String unique_key) {
		this.unique_key = unique_key;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getHead_notice() {
		return head_notice;
	}

	public void setHead_notice(int head_notice) {
		this.head_notice = head_notice;
	}

	public int getSent_sms_state() {
		return sent_sms_state;
	}

	public void setSent_sms_state(int sent_sms_state) {
		this.sent_sms_state = sent_sms_state;
	}

	public boolean isIslogined() {
		return islogined;
	}

	public void setIslogined(boolean islogined) {
		this.islogined = islogined;
	}

	public ArrayList<MySubscriptionEntity> getSubscriptions() {
		return subscriptions;
	}

	public void setSubscriptions(ArrayList<MySubscriptionEntity> subscriptions) {
		this.subscriptions = subscriptions;
	}

}
