/*
 * Names the string keys used in the app's function requests, as public static final constants with
 * no methods or state. Each value is its constant's name in lower case, so PRODUCT_ID is
 * "product_id", and because the names are unique every key is distinct. Period keys are paired
 * with a matching _UNIT key, and some trailing notes fix the codes or formats a key accepts.
 */
package com.jalvirex.sidiinfo.tools;

/**
 * 功能请求接口变量名
 * 
 */
public class Interflater {
	/**
	 * The string, not the constant name, is the key itself: renaming a constant leaves the key as
	 * it is, while editing a value changes it for every caller once they are recompiled, since
	 * these constants are inlined at compile time.
	 */
	public static final String PRODUCT_NAME="product_name";
	public static final String PRODUCT_ID="product_id";
	public static final String INDUSTRY_CODE="industry_code";
	public static final String INDUSTRY_NAME="industry_name";
	public static final String CUR_NUM="cur_num";
	public static final String OPEN_COMPANY="open_company";
	
	public static final String  CUR_PAGE="cur_page";
	public static final String CATEGORY="category";//类型：0币种信息（ROWS是币种代码）、1功能（ROWS为功能号）
	public static final String FULL_READ="full_read";//是否读取全部数据：0否、1是
	public static final String ROWS="rows";//当FULL_READ“0”或空时，从客户端传入，其余不需要

	public static final String HEAD_NOTICE="head_notice";//特别提示
	/**
	 * Each period key from here down has a _UNIT partner that gives its unit; for example
	 * valid_term 3 with valid_term_unit MONTH means three months, while the same 3 with DAY means
	 * three days.
	 */
	public static final String VALID_TERM="valid_term";//有效期
	public static final String VALID_TERM_UNIT="valid_term_unit";  //有效期单位(MONTH月、DAY天、HOUR时、MINUTE分)
	public static final String PROBATION_TERM="probation_term";//试用期
	public static final String PROBATION_TERM_UNIT="probation_term_unit";//试用期单位(MONTH月、DAY天、HOUR时、MINUTE分)
	public static final String FREE_POSTPONE="free_postpone"; //免费展期期数
	public static final String FREE_POSTPONE_UNIT="free_postpone_unit"; //免费展期单位(MONTH月、DAY天、HOUR时、MINUTE分)
	public static final String VIP_POSTPONE="vip_postpone"; //Vip展期期数
	public static final String VIP_POSTPONE_UNIT="vip_postpone_unit"; //Vip展期单位(MONTH月、DAY天、HOUR时、MINUTE分)
	public static final String GIVE_POSTPONE="give_postpone";//赠送展期期数
	public static final String GIVE_POSTPONE_UNIT="give_postpone_unit";//赠送展期单位(MONTH月、DAY天、HOUR时、MINUTE分)
	public static final String PROBATION_POSTPONE="probation_postpone";//试用展期期数
	public static final String PROBATION_POSTPONE_UNIT="probation_postpone_unit";//试用展期单位(MONTH月、DAY天、HOUR时、MINUTE分)
	public static final String TEST_POSTPONE="test_postpone";//体验展期期数
	public static final String TEST_POSTPONE_UNIT="test_postpone_unit";//体验展期单位(MONTH月、DAY天、HOUR时、MINUTE分)
	
	/**
	 * With CATEGORY 1 this key carries several codes in one string, so "a,b,c" holds three codes.
	 */
	public static final String INDEX_IDS="index_ids";//当CATEGORY = 1时有效市定代码,之间以,分割
	public static final String START_DATE="start_date";//起始时间(YYYY-MM-DD Hh:Mm:Ss)，为空时，默认取前1天数据。
	public static final String END_DATE="end_date";//结束时间(YYYY-MM-DD Hh:Mm:Ss)，为空时取当前时间
	
	public static final String NAME = "name";// 用户姓名
	/**
	 * Shares its name with Func.INTRODUCTION, which holds a function code instead; in a class that
	 * uses both, qualify the class name to get the key rather than the code.
	 */
	public static final String INTRODUCTION = "introduction";// 产品介绍
	public static final String ARTICLE_ID="article_id";
	public static final String CONTENT="content";
	public static final String QUESTION="question";
	public static final String ANSWER = "answer";// 答案
		public static final String REPLY="reply";
	public static final String COMMENT_TYPE="comment_type";//评论类型(1 评论，2 回复评论)
	public static final String MARKET="market";
	public static final String KEYWORD="keyword";
	/**
	 * PAGE_NUM, CUR_PAGE and TOTAL_PAGE are three different strings, so a value stored under one
	 * key is not found under either of the others.
	 */
	public static final String PAGE_NUM="page_num";//页面号
	public static final String COMMENT_ID="comment_id";//评论ID
	public static final String ROW_NUM="row_num";//行数
	
	public static final String OPERATE="operate";//操作(1 费用,2 预约支付,3 分配款项)
	public static final String PRICE="price";//价格
	public static final String DATE_TERM="date_term";//费用期限
	public static final String PARTNER="partner";//partner
	public static final String SELLER="seller";//seller
	
	public static final String RSA_PRIVATE="rsa_private";
	public static final String RSA_ALIPAY_PUBLIC="rsa_alipay_public";
	public static final String UPPCENT="uppcent";
	public static final String REPASSWORD="repassword";
	public static final String IMAGE="image";
	
	public static final String RECOMMEND_DATE="recommend_date";
	
	public static final String TYPE="type";
	public static final String ENERGY_TYPE="energy_type";
	public static final String CREATE_DATE="create_date";
	public static final String OPERATE_TYPE="operate_type";
	public static final String SERI_NUM="seri_num";
	public static final String ALIPAY_PLUGIN_NAME="alipay_plugin_name";
	public static final String PASSWORD="password";
	public static final String SUBJECT_ID="subject_id";
	public static final String TO_USER_NO="to_user_no";
	public static final String FROM_USER_NO="from_user_no";
	public static final String TOTAL_PAGE = "total_page";// 总页面
	public static final String LINK_URL = "link_url";// 超链接地址
	
	public static final String SUGGESTION = "suggestion";//意见
	public static final String HOTSPOT = "hotspot";// 产品热点
	public static final String HOTSPOT_ID = "hotspot_id";// 产品热点ID
	public static final String ORDER_DATE = "order_date";// 预计下单日期
	public static final String PRODUCT_AND_DATE = "product_and_date";//订阅内容
	public static final String PRICE_CYCLE = "price_cycle";//最后一次生效价格周期
	public static final String ORDER_CYCLE = "order_cycle";//下单交易日期展示：0 显示起始时间和终止时间 1 显示起始时间 2 显示终止时间  3 都不显示
	public static final String ORDER_NUM = "order_num";//订单编号
	public static final String STOCK_CODES = "stock_codes";// 股票代码
	public static final String PUBLISH_DATE = "publish_date";// 发表日期
	public static final String VERSION_NO = "version_no";// 版本号
	public static final String VERSION_NAME = "version_name";// 版本名
	public static final String VERSION_INTRO = "version_intro";// 版本描述
	
	public static final String HOTSPOT_DATE = "hotspot_date";//产品热点消息
	public static final String TITLE = "title";//消息
	/**
	 * Distinct from START_DATE and CREATE_DATE; each is its own key, so a value put under
	 * begin_date is not read as start_date.
	 */
	public static final String BEGIN_DATE = "begin_date";//开始时间删选项
	
	public static final String OPPOSE_NUM="oppose_num";//反对数
	public static final String SUPPORT_NUM="support_num";//支持数
	public static final String OLD_PASSWORD="old_password";//旧密码
	
	public static final String STATE="state";
	public static final String SUBSCRIBE_DATE="subscribe_date";
	public static final String REFEREE_MOBILE="referee_mobile";
	

	public static final String SUGGESTION_ID="suggestion_id";
	public static final String SUGGESTION_DATE="suggestion_date";

	public static final String FAQ_ID="faq_id";

	
	
	public static final String MSG_ID="msg_id";
	public static final String DIRECTION="direction";

	/**
	 * Differs from STATE, so both can sit in one map without one value overwriting the other.
	 */
	public static final String SENT_SMS_STATE="sent_sms_state";
}
