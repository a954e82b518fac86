/*
 * Gathers the app's function codes as public static final strings, one per request kind named in
 * the trailing notes, with no methods or state. Every value is six digits beginning with 205, and
 * each value appears only once, so a code leads back to exactly one constant.
 */
package com.jalvirex.sidiinfo.tools;

/**
 * 功能号常量类
 * 
 */
public class Func {
	
	/**
	 * These are constant variables, so their strings are copied into the classes that use them at
	 * compile time; changing a value means recompiling every caller, not just this class.
	 */
	public static final String INFO_LIST = "205000";// 货币通信息列表
	public static final String INFO_DETAIL = "205001";// 货币通信息详情
	public static final String INFO_PRODUCT = "205002";// 产品详情
	public static final String INFO_FUNC= "205003";// 产品功能列表
	public static final String OTHER_WATCH = "205004";// 可能感兴趣的功能列表
	/**
	 * Placed beside INFO_LIST by topic rather than by number; the declarations are not sorted, so
	 * check every value before choosing a code for a new constant.
	 */
	public static final String INFO_LIST_2 = "205046"; // 增加筛选原创投研和第三方投研
	public static final String PRODUCT_PRICE= "205007";// 获取产品和功能的价格
	/**
	 * Shares its description with PRODUCT_PRICE but carries a different code, so a caller has to
	 * pick one of the two explicitly.
	 */
	public static final String PRODUCT_PRICE_2= "205044";// 获取产品和功能的价格
	public static final String TRIAL_LIST = "205006";//获取新闻币种产品功能列表
	public static final String USER_LOGIN = "205005";//获取用户登录信息

	
	public static final String INTRODUCTION= "205008";// 产品介绍
	
	public static final String SUBJECT_DETAIL="205011";//专题栏目详情列表
	public static final String SUBJECT_LIST="205012";//专题列表
	public static final String COMMENT="205013";//获取评论列表
	public static final String ADD_MY_STOCK="205009";//添加到自选股
	public static final String ADD_MY_TRADE="205010";//添加到自选行业
	
	public static final String COMMENT_LIST="205014";//获取某篇报道的评论列表
	public static final String COMMENT_FUNC="205015";//发表评论

	public static final String FAQ="205027";//FAQ
	
	public static final String INFO_HOT="205016";//看看其他人在关注什么
	public static final String MY_STOCK="205017";//获取我的自选股列表
	public static final String MY_TRADE="205018";//获取自选行业列表
	
	public static final String  INFO_ENERGERY="205019";
	
	public static final String INFO_FUNC_REQU="205020";
	public static final String MY_WORD_FUNC="205021";
	public static final String MY_COMMENT="205022";
	public static final String MY_SUPPO_COMMENT="205023";
	public static final String USER_INFO="205024";
	public static final String CORRE_INFO="205050";
	
	public static final String SYS_INFO = "205025";// 获取系统消息列表
	public static final String SYS_INFO_DETAIL = "205026";// 获取系统消息详细
	public static final String COMMIT_SUGGEST = "205028";// 提交用户建议
	public static final String USER_REGISTER= "205030";//用户注册
	public static final String LOGIN_VERIFY= "205031";//用户登录验证
	public static final String USER_INFO_MODIFI= "205032";//用户修改资料
	public static final String GETBACK_PASSWORD= "205047";//找回密码
	public static final String GET_INFO_PUSH_INTRO = "205034";
	public static final String GET_INFO_INTRO_GUIDE = "205035";
	public static final String PASS_MODIFI = "205036";
	public static final String MY_SUBSCRI = "205037";
	public static final String VERSION_INFO="205038";
	public static final String PLAN_ORDER="205039";
	
	public static final String ORDER_REQUE="205040";
	public static final String ORDER_STATE_MODIFI="205041";
	public static final String SENT_SMS="205042";//短信验证码
	public static final String PAY_KEY="205043";
	public static final String GET_INFO_PUSH="205033";
	public static final String TRIAL_PRODUCT_REQUE="205045";//产品试用申请
	public static final String SYS_SUGGEST = "205029";// 提交意见
	public static final String APP_DOWN_NUM_MODIFI = "205048";
	public static final String RECOMM_FRIEND = "205049";
	/**
	 * Holds the highest code in the class; the numbers are not contiguous, so the next free value
	 * cannot be worked out from this line alone.
	 */
	public static final String GET_USER_COMMANY = "205053";


}
