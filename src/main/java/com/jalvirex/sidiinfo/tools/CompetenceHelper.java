/*
 * Works out, from the product configuration and the user's subscriptions, how far behind the
 * current server time a user may read a product's content, and formats that cutoff as a timestamp,
 * an HHmm number or hint text. Each product carries a postpone amount and a unit code for each
 * version code. The methods pick a version, read the matching pair and convert it to milliseconds
 * or seconds. getEndDate does the core conversion, getCurrentUserEndDateByProductId chooses the
 * version for the logged-in user, and getUserProductIdAndDate joins those cutoffs for products 2,
 * 14, 3, 4 and 13 into one delimited string. Product data comes from the Product and User
 * singletons or from the DataCache entries keyed in CacheTool.
 */
package com.jalvirex.sidiinfo.tools;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.sz.system.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 权限帮助工具类
 * 实现了产品名称显示，产品结束日，延时处理
 * 提供产品是否可阅读全文的判断
 */
public class CompetenceHelper {

	/**
	 * Maps the four known product ids to their display names; any other id, including 13 which
	 * getUserProductIdAndDate also uses, yields an empty string.
	 */
	public static String getProductName(short productId) {
		String strProductName = "";
		switch (productId) {
			case 2:strProductName="上证早知道";break;
			case 3:strProductName="上证决策参考";break;
			case 4:strProductName="上证实时速递";break;
			case 14:strProductName="上证盘前宝";break;
			default:break;
		}
		return strProductName;
	}

	/**
	 * 取得结束日期
	 * 
	 * @param productId
	 * @param type
	 * @return
	 */
	public static String getEndDate(int productId, char type) {
		// Takes the postpone pair for the given version code from the first product whose id
		// matches and subtracts it from the server clock in Time. For example, unit '1' with
		// postpone 3 gives now minus 3 × 86,400,000 ms, formatted as yyyy-MM-dd HH:mm:ss. If no
		// product matches, unit stays ' ', no case fires and the default start date is returned;
		// if the product list itself is null the result is the empty string.
		Time time = Time.getInstance();
		DataCache.getInstance().getCache();
		ArrayList<InformationProductEntity> productEntities=Product.getInstance().getEntitys();
		int postpone = 0;
		char unit = ' ';
		Date d = null;
		String strEndDate = "";
		if (productEntities != null) {
			for (int i = 0; i < productEntities.size(); i++) {
				InformationProductEntity productEntity = productEntities.get(i);
				if (productId != productEntity.getProductId()) {
					continue;
				}
				// 0-试用版 1-付费版 3-测试版 4-赠送版，其余按免费版
				switch (type) {
					case '0':
						postpone = productEntity.getTrialPostpone();
						unit = productEntity.getTrialPostponeUnit();
						break;
					case '1':
						postpone = productEntity.getVipPostpone();
						unit = productEntity.getVipPostponeUnit();
						break;
					case '3':
						postpone = productEntity.getTestPostpone();
						unit = productEntity.getTestPostponeUnit();
						break;
					case '4':
						postpone = productEntity.getGiftPostpone();
						unit = productEntity.getGiftPostponeUnit();
						break;
					default:
						postpone = productEntity.getFreePostpone();
						unit = productEntity.getFreePostponeUnit();
						break;
				}
				// Stops at the first matching product, so later entries with the same id are
				// ignored.
				break;
			}
			// 延时单位：0-分钟 1-天 2-月 3-年 4-小时
			switch (unit) {
				case '0':
					// The 60L literal makes the whole product a long, so large postpone values
					// stay in long range before the subtraction.
					d = new Date(time.getDate().getTime() -  postpone*60L * 1000);
					break;
				case '1':
					d = new Date(time.getDate().getTime() -  postpone*60L *60 * 24*1000);
					break;
				case '2':
					// A month is taken as a fixed span of 30 days.
					d = new Date(time.getDate().getTime() - postpone*60L * 60 * 24 * 30*1000);
					break;
				case '3':
					d = new Date(time.getDate().getTime() - postpone*60L * 60 * 24 * 30 * 365*1000);
					break;
				case '4':
					d = new Date(time.getDate().getTime() - postpone*60L * 60*1000);
					break;
				default:
					break;
			}

			if (null != d) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				strEndDate = format.format(d);
			} else {
				strEndDate = CompetenceHelper.getDefaultStartDate();
			}
		}
		return strEndDate;
	}
	
	/**
	 * 取得结束日期，在结果上加3分钟
	 * 
	 * @param productId
	 * @param type
	 * @param flag
	 * @return
	 */
	public static String getEndDate(int productId, char type,boolean flag) {
		// Same lookup and conversion as getEndDate(int, char), but every unit case adds 3 minutes,
		// moving the cutoff later; for example, unit '0' with postpone 15 gives now minus 12
		// minutes.
		Time time = Time.getInstance();
		DataCache.getInstance().getCache();
		ArrayList<InformationProductEntity> productEntities=Product.getInstance().getEntitys();
		int postpone = 0;
		char unit = ' ';
		Date d = null;
		String strEndDate = "";
		if (productEntities != null) {
			for (int i = 0; i < productEntities.size(); i++) {
				InformationProductEntity productEntity = productEntities.get(i);
				if (productId != productEntity.getProductId()) {
					continue;
				}
				switch (type) {
					case '0':
						postpone = productEntity.getTrialPostpone();
						unit = productEntity.getTrialPostponeUnit();
						break;
					case '1':
						postpone = productEntity.getVipPostpone();
						unit = productEntity.getVipPostponeUnit();
						break;
					case '3':
						postpone = productEntity.getTestPostpone();
						unit = productEntity.getTestPostponeUnit();
						break;
					case '4':
						postpone = productEntity.getGiftPostpone();
						unit = productEntity.getGiftPostponeUnit();
						break;
					default:
						postpone = productEntity.getFreePostpone();
						unit = productEntity.getFreePostponeUnit();
						break;
				}
				break;
			}
			switch (unit) {
				case '0':
					d = new Date(time.getDate().getTime() - postpone*60L * 1000 + 3 * 60 * 1000);
					break;
				case '1':
					d = new Date(time.getDate().getTime() -  postpone*60L*60*24* 1000 + 3 * 60 * 1000);
					break;
				case '2':
					d = new Date(time.getDate().getTime() - postpone*60L*60*24*30 * 1000 + 3 * 60 * 1000);
					break;
				case '3':
					d = new Date(time.getDate().getTime() - postpone*60L*60*24* 30 * 365* 1000 + 3 * 60 * 1000);
					break;
				case '4':
					d = new Date(time.getDate().getTime() - postpone*60L * 60 * 1000 + 3 * 60 * 1000);
					break;
				default:
					break;
			}

			// The fallback to the default start date gets no 3-minute shift.
			if (null != d) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				strEndDate = format.format(d);
			} else {
				strEndDate = CompetenceHelper.getDefaultStartDate();
			}
		}
		return strEndDate;
	}
	
	
	/**
	 * Returns the read delay for product_id as an HHmm integer, using the version code the User
	 * singleton reports for that product and the free pair for any code other than '0', '1', '3'
	 * or '4'. It returns 0 when the product list is null.
	 */
	public static int getDelayTime(int product_id) {
		int postpone = 0;
		char unit = ' ';
		ArrayList<InformationProductEntity> productEntities=Product.getInstance().getEntitys();
		if (productEntities != null) {
			for (InformationProductEntity productEntity : productEntities) {
				if (product_id != productEntity.getProductId()) {
					continue;
				}
				char version = User.getInstance().getTypeByid(product_id);
				switch (version) {
					case '0':
						postpone = productEntity.getTrialPostpone();
						unit = productEntity.getTrialPostponeUnit();
						break;
					case '1':
						postpone = productEntity.getVipPostpone();
						unit = productEntity.getVipPostponeUnit();
						break;
					case '3':
						postpone = productEntity.getTestPostpone();
						unit = productEntity.getTestPostponeUnit();
						break;
					case '4':
						postpone = productEntity.getGiftPostpone();
						unit = productEntity.getGiftPostponeUnit();
						break;
					default:
						postpone = productEntity.getFreePostpone();
						unit = productEntity.getFreePostponeUnit();
						break;
				}
				break;
			}
			// The amount is reduced modulo 24 and 8 is subtracted before conversion. With unit '4'
			// and postpone 9 this gives 1 hour, i.e. 3,600,000 ms after the epoch; a UTC+8 default
			// time zone formats that as 0900, so the method returns 900.
			postpone = postpone % 24 - 8;
			// 按单位换算为毫秒
			switch (unit) {
				case '0':
					postpone *= 60 * 1000;
					break;
				case '1':
					postpone *= 60 * 60 * 24 * 1000;
					break;
				case '2':
					postpone *= 60 * 60 * 24 * 30 * 1000;
					break;
				case '3':
					postpone *= 60 * 60 * 24 * 30 * 365 * 1000;
					break;
				case '4':
					postpone *= 60 * 60 * 1000;
					break;
				default:
					break;
			}
			Calendar c = Calendar.getInstance();
			// The delay is set as an absolute epoch time and formatted in the device's default
			// time zone, so the result depends on that zone.
			c.setTimeInMillis(postpone);
			String strTime;
			if (c != null) {
				SimpleDateFormat format = new SimpleDateFormat("HHmm");
				strTime = format.format(c.getTime());
			} else {
				strTime = "2400";
			}
			// Parsing drops leading zeros, for example 0930 becomes 930.
			return Integer.parseInt(strTime);
		}
		return 0;
	}

	/**
	 * 取得当前登录用户的到期日期
	 * 
	 * @param productId
	 * @return
	 */
	public static String getCurrentUserEndDateByProductId(int productId,boolean flag) {
		// The user's own version is used only when the product is subscribed and a login id is
		// present; otherwise it is '2', which getEndDate handles through its default (free)
		// branch. This form delegates to the 3-minute overload, so its cutoff is 3 minutes later
		// than the single-argument form's.
		Time.getInstance();
		User user = User.getInstance();
		DataCache.getInstance().getCache();
		char version;
		if (user.isSubscribed(productId)&& user.getUser().getLoginid()!=null) {
			version = user.getTypeByid(productId);
		} else {
			version = '2';
		}
		String strEndDate = CompetenceHelper.getEndDate(productId, version,true);
		Logger.info(CompetenceHelper.class, "getCurrentUserEndDateByProductId:  "
				+ strEndDate);
		return strEndDate;
	}
	/**
	 * 取得当前登录用户的到期日期
	 * 
	 * @param productId
	 * @return
	 */
	public static String getCurrentUserEndDateByProductId(int productId) {
		// Chooses the version the same way as the two-argument form but calls getEndDate without
		// the 3-minute shift; both getUserProductIdAndDate overloads use this variant.
		Time.getInstance();
		User user = User.getInstance();
		DataCache.getInstance().getCache();
		char version;

		if (user.isSubscribed(productId)&& user.getUser().getLoginid()!=null) {
			version = user.getTypeByid(productId);
		} else {
			version = '2';
		}
		String strEndDate = CompetenceHelper
				.getEndDate(productId, version);
		Logger.info(CompetenceHelper.class, "getCurrentUserEndDateByProductId:  "
				+ strEndDate);
		return strEndDate;
	}

	/**
	 * 判断当前登录用户的最新的到期日期
	 * 
	 * @return
	 */
	public static String getCurrentUserLatestEndDate() {
		// Reads subscriptions and product configuration from the member cache, not from the
		// singletons. Both items must be non-null, because an enhanced for loop over null throws
		// NullPointerException.
		Time time = Time.getInstance();
		MemberCache cache = DataCache.getInstance().getCache();
		ArrayList<MySubscriptionEntity> subscriptionEntities = (ArrayList<MySubscriptionEntity>) cache
				.getCacheItem(CacheTool.MY_SUBSCRITPTION_LIST);
		ArrayList<InformationProductEntity> productEntities = (ArrayList<InformationProductEntity>) cache
				.getCacheItem(CacheTool.PRODUCT_CONFIG);

		String strProductName = "";
		int postpone = 0;
		char unit = '0';
		String strEndDate = "";
		int productId = -1;
		char version = '2';
		/**
		 * 版本优先级从低到高：2-免费版 0-试用版 4-赠送版 3-测试版 1-付费版
		 */
		StringBuilder builder = new StringBuilder();
		builder.append('2');
		builder.append('0');
		builder.append('4');
		builder.append('3');
		builder.append('1');
		// indexOf on this string turns a version code into its rank, so comparing indexes compares
		// priority.
		String strVersionList = builder.toString();
		/**
		 * 在未过期的订阅中取优先级最高的版本及其产品
		 */
		for (MySubscriptionEntity subScribtionInfoBox : subscriptionEntities) {
			// Only subscriptions for which Utilities.laterDate(endDate, now) holds are considered.
			// The comparison is strict, so among entries of equal rank the first one seen supplies
			// productId. For example, qualifying '0' and '1' entries give indexes 1 and 4, so '1'
			// and its product win.
			if (Utilities.laterDate(subScribtionInfoBox.getEndDate(), Utilities.parseDateTimeToString(
					time.getDate(), true))) {
				if (strVersionList.indexOf(subScribtionInfoBox.getType()) > strVersionList.indexOf(version)) {
					version = subScribtionInfoBox.getType();
					productId = subScribtionInfoBox.getProductId();
				}
			}
		}
		// With no qualifying subscription, the product whose free unit code is greatest as a char
		// supplies its free postpone. Units are compared by code, not by duration, so '4' beats
		// '1'. If every unit is '0', nothing replaces the start value and postpone stays 0.
		if(-1==productId){
			unit = '0';
			for (InformationProductEntity productEntity : productEntities) {
				if(productEntity.getFreePostponeUnit()>unit){
					unit = productEntity.getFreePostponeUnit();
					postpone = productEntity.getFreePostpone();
				}
			}
		}else{
			for (InformationProductEntity productEntity : productEntities) {
				if (productId != productEntity.getProductId()) {
					continue;
				}
				strProductName = productEntity.getProductName();
				switch (version) {
					case '2':
						postpone = productEntity.getFreePostpone();
						unit = productEntity.getFreePostponeUnit();
						break;
					case '0':
						postpone = productEntity.getTrialPostpone();
						unit = productEntity.getTrialPostponeUnit();
						break;
					case '1':
						postpone = productEntity.getVipPostpone();
						unit = productEntity.getVipPostponeUnit();
						break;
					case '3':
						postpone = productEntity.getTestPostpone();
						unit = productEntity.getTestPostponeUnit();
						break;
					case '4':
						postpone = productEntity.getGiftPostpone();
						unit = productEntity.getGiftPostponeUnit();
						break;
					default:
						break;
				}
				break;
			}
		}
		// Each case converts the amount to seconds in int arithmetic and negates it for
		// Utilities.secondAdd; an unlisted unit code leaves the result empty.
		switch (unit) {
			case '0':
				strEndDate = Utilities.secondAdd(-postpone*60);
				break;
			case '1':
				strEndDate = Utilities.secondAdd(-postpone *60*60 * 24);
				break;
			case '2':
				strEndDate = Utilities.secondAdd(-postpone * 60 * 60 * 24 * 30);
				break;
			case '3':
				strEndDate = Utilities.secondAdd(-postpone * 60 * 60 * 24 * 30 * 365);
				break;
			case '4':
				strEndDate = Utilities.secondAdd(-postpone * 60 * 60);
				break;
			default:
				break;
		}
		Logger.info(CompetenceHelper.class, "getCurrentUserLatestEndDate:  "
				+ strEndDate+"     "+strProductName);
		return strEndDate;
	}

	/**
	 * 产品是否可阅读全文的判断
	 * 
	 * @param productId
	 * @return 返回true 标示可阅读全文
	 *         返回false 标示不可阅读全文
	 */
	public static boolean isPermitToReadFullPage(int productId) {
		// Allows the full text when any subscription for this product passes Utilities.laterDate
		// against the current server time, or else when the product's configuration has fullRead
		// '1'. The subscription's version plays no part. Both cache items must be non-null for the
		// loops.
		Time time = Time.getInstance();
		MemberCache cache = DataCache.getInstance().getCache();

		ArrayList<MySubscriptionEntity> subscriptionEntities = (ArrayList<MySubscriptionEntity>) cache
				.getCacheItem(CacheTool.MY_SUBSCRITPTION_LIST);

		ArrayList<InformationProductEntity> productEntities = (ArrayList<InformationProductEntity>) cache
				.getCacheItem(CacheTool.PRODUCT_CONFIG);

		String strEndDate = Utilities.parseDateTimeToString(time.getDate(), true);
		for (MySubscriptionEntity subScribtionInfoBox : subscriptionEntities) {
			if (Utilities.laterDate(subScribtionInfoBox.getEndDate(), strEndDate)
					&& subScribtionInfoBox.getProductId() == productId) {
				return true;
			}
		}

		for (InformationProductEntity productEntity : productEntities) {
			if (productEntity.getProductId() == productId
					&& productEntity.getFullRead() == '1') {
				return true;
			}
		}
		// Only the denial is logged.
		Logger.info(CompetenceHelper.class, "isPermitToReadFullPage:  "
				+ false);
		return false;
	}

	/**
	 * 提示特定产品的单位时间内延期阅读数量
	 * @param productId
	 * @return
	 */
	public static String getPostponeHint(int productId) {
		// Builds text such as "延时15分钟" for postpone 15 with unit '0'; a postpone of 0 or less
		// gives the empty string.
		String strHint = "";
		Time.getInstance();
		DataCache.getInstance().getCache();
		ArrayList<InformationProductEntity> productEntities=Product.getInstance().getEntitys();
		ArrayList<MySubscriptionEntity> subscriptionEntities = User.getInstance().getUser().getSubscriptions();
		if(null == subscriptionEntities){
			subscriptionEntities=new ArrayList<MySubscriptionEntity>();
		}
		int postpone = 0;
		char unit = ' ';
		String strUnit = "";

		/**
		 * 获取用户的订阅的作为判断版本的标准
		 */
		User user = User.getInstance();
		char version = user.getTypeByid(productId);
		// A blank version code from User counts as free ('2'); any other unlisted code leaves
		// postpone at 0, so no hint is built.
		if (version == ' ') {
			version = '2';
		}
		// The product list from Product must be non-null here.
		for (InformationProductEntity productEntity : productEntities) {
			if (productId != productEntity.getProductId()) {
				continue;
			}
			switch (version) {
				case '0':
					postpone = productEntity.getTrialPostpone();
					unit = productEntity.getTrialPostponeUnit();
					break;
				case '1':
					postpone = productEntity.getVipPostpone();
					unit = productEntity.getVipPostponeUnit();
					break;
				case '2':
					postpone = productEntity.getFreePostpone();
					unit = productEntity.getFreePostponeUnit();
					break;
				case '3':
					postpone = productEntity.getTestPostpone();
					unit = productEntity.getTestPostponeUnit();
					break;
				case '4':
					postpone = productEntity.getGiftPostpone();
					unit = productEntity.getGiftPostponeUnit();
					break;
				default:
					break;
			}
			break;
		}
		if (postpone > 0) {
			// The label depends only on the unit already chosen; an unlisted unit code leaves it
			// empty, giving for example "延时15".
			for (InformationProductEntity productEntity : productEntities) {
				if (productEntity.getProductId() != productId) {
					continue;
				}

				switch (unit) {
					case '0':
						strUnit = "分钟";
						break;
					case '1':
						strUnit = "天";
						break;
					case '2':
						strUnit = "月";
						break;
					case '3':
						strUnit = "年";
						break;
					case '4':
						strUnit = "小时";
						break;
					default:
						break;
				}
			}
			strHint = "延时" + postpone + strUnit;
			Logger.info(CompetenceHelper.class, "getPostponeHint:  "
					+ strHint);
		}
		return strHint;
	}

	/**
	 * 返回默认的信息开始日期
	 * 
	 * @return
	 */
	public static String getDefaultStartDate() {
		// This is the fixed start of every range built below, and the fallback in getEndDate when
		// no unit case matches.
		return "2013-01-01 00:00:00";
	}
	/**
	 * 获取用户所有的服务id和开始结束时间
	 * 
	 * @return
	 */
	public static String getUserProductIdAndDate(int offset) {
		// Builds id,start,end entries joined by '|' for products 2, 14, 3, 4 and 13 in that order,
		// such as "2,2013-01-01 00:00:00,<end>|14,...". Each end is the unshifted per-user cutoff
		// passed through Tools.addTime with offset.
		StringBuilder sbProductDate = new StringBuilder();
		sbProductDate.append(2);
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper.getDefaultStartDate());
		sbProductDate.append(",");
		sbProductDate.append(Tools.addTime(CompetenceHelper
				.getCurrentUserEndDateByProductId(2),offset));
		sbProductDate.append("|");
		sbProductDate.append(14);
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper.getDefaultStartDate());
		sbProductDate.append(",");
		sbProductDate.append(Tools.addTime(CompetenceHelper
				.getCurrentUserEndDateByProductId(14),offset));
		sbProductDate.append("|");
		sbProductDate.append(3);
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper.getDefaultStartDate());
		sbProductDate.append(",");
		sbProductDate.append(Tools.addTime(CompetenceHelper
				.getCurrentUserEndDateByProductId(3),offset));
		sbProductDate.append("|");
		sbProductDate.append(4);
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper.getDefaultStartDate());
		sbProductDate.append(",");
		sbProductDate.append(Tools.addTime(CompetenceHelper
				.getCurrentUserEndDateByProductId(4),offset));
		sbProductDate.append("|");
		sbProductDate.append(13);
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper.getDefaultStartDate());
		sbProductDate.append(",");
		sbProductDate.append(Tools.addTime(CompetenceHelper
				.getCurrentUserEndDateByProductId(13),offset));
		return sbProductDate.toString();
	}
	
	/**
	 * 获取用户所有的服务id和开始结束时间
	 * 
	 * @return
	 */
	public static String getUserProductIdAndDate() {
		// Same layout as the offset overload but with the raw cutoffs, and the whole string is
		// logged.
		StringBuilder sbProductDate = new StringBuilder();
		sbProductDate.append(2);
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper.getDefaultStartDate());
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper
				.getCurrentUserEndDateByProductId(2));
		sbProductDate.append("|");
		sbProductDate.append(14);
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper.getDefaultStartDate());
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper
				.getCurrentUserEndDateByProductId(14));
		sbProductDate.append("|");
		sbProductDate.append(3);
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper.getDefaultStartDate());
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper
				.getCurrentUserEndDateByProductId(3));
		sbProductDate.append("|");
		sbProductDate.append(4);
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper.getDefaultStartDate());
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper
				.getCurrentUserEndDateByProductId(4));
		sbProductDate.append("|");
		sbProductDate.append(13);
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper.getDefaultStartDate());
		sbProductDate.append(",");
		sbProductDate.append(CompetenceHelper
				.getCurrentUserEndDateByProductId(13));
		Logger.info(CompetenceHelper.class, "getUserProductIdAndDate  :"
				+ sbProductDate.toString());
		return sbProductDate.toString();
	}
}
