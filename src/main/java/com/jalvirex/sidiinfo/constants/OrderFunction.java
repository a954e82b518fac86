/*
 * Holds the order interface ID and the field names for an order, plus two more interface IDs for
 * changing order state and for a trial-version application. The field-name constants carry no link
 * to a particular ID, so callers pick the ID and the fields together.
 */
package com.jalvirex.sidiinfo.constants;

public class OrderFunction {

	/**
	 * 接口ID
	 */
	public static final String FUNC_ID = "205039";
	
	/**
	  * 用户ID
	  */
	public static final String USER_ID = "user_id";
	
	/**
	  * 产品ID
	  */
	public static final String PRODUCT_ID = "product_id";
	
	/**
	  * 交易周期
	  */
	public static final String ORDER_CYCLE = "order_cycle";
	
	/**
	  * 交易数量
	  */
	public static final String ORDER_NUM = "order_num";
	
	/**
	  * 售价
	  */
	public static final String PRICE = "price";
	
	
	/**
	  * 交易日期
	  */
	public static final String ORDER_DATE = "order_date";
	
	/**
	  * 交易状态
	  */
	public static final String STATE = "state";
	
	
	/**
	 * 订单ID
	 */

	public static final String ORDER_ID = "order_id";
	
	
	/**
	 * This is a separate interface ID from FUNC_ID. It is used when only the order state is
	 * changed.
	 */
	public static final String MODIFY_ORDER_STATE_FUNC_ID = "205041";
	
	public static final String APPLY_TRIAL_VERSION_FUNC_ID = "205045";
	
	

}
