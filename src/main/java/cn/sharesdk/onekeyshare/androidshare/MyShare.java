/*
 * Decides whether a published item may be shared with its own content yet, then opens a one-key
 * share dialog. showShare runs the time check only for items not marked full-read. canImedShare
 * maps a numeric product id to immediate sharing, or to a delay of 2 or 6 hours that timeIsOk
 * measures from the publish time. While sharing is not yet allowed, changeParameters overwrites
 * the text and titles with a download prompt before the dialog is filled from the parameters.
 */
package cn.sharesdk.onekeyshare.androidshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyShare {

	public static String apkLinkUrl="http://download.example/app";//下载地址
	public static String logoLinkUrl="http://images.example/app_icon.png";//Logo地址

	
	public static boolean timeIsOk(String pubTime,int priod){//发布时间为2015-09-21 11:30:05的形式      priod 为加多少小时
		boolean result=false;
		// Removing dashes, colons and spaces turns 2015-09-21 11:30:05 into 20150921113005, which
		// fits the yyyyMMddHHmmss pattern below.
		pubTime=pubTime.replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "");
		Calendar c=Calendar.getInstance();
		try {
			SimpleDateFormat s=new SimpleDateFormat("yyyyMMddHHmmss");
			c.setTime(s.parse(pubTime));
			long pubTimeMill = c.getTimeInMillis();
			long nowTimeMill = System.currentTimeMillis();
			// The hour count becomes milliseconds, e.g. priod 2 adds 2*3600*1000 = 7,200,000 ms to
			// the publish time.
			long totalTimeMill = pubTimeMill + priod*3600*1000;
			// Equality counts as allowed, so sharing opens at exactly the publish time plus the
			// delay.
			if(nowTimeMill>=totalTimeMill){//当前时间 大于等于发布时间加priod小时
				result=true;
			}else{//未到时间
				result=false;
			}
		} catch (ParseException e) {
			// result keeps its false value when parsing fails, so an unreadable time is treated as
			// not yet shareable.
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * 什么时候允许点击分享 productId: 2 决策参考、3 早知道 可以立即分享 ； productId为空时按盘前宝自发布点延迟2小时
	 * productId: 4 上证实时速递、13上证特供自发布点延迟6小时 productId: 14 自发布点延迟2小时 ；其余不可立即分享
	 */
	public static boolean canImedShare(String productId,String pubTime){//发布时间为2015-09-21 11:30:05的形式
		boolean result=false;
		if(productId==null||"".equals(productId)){//默认为盘前宝的形式，发布时间延迟2小时点击
			result=timeIsOk(pubTime,2);
			Log.e("canImedShare","盘前宝自发布点延迟2小时"+(result?"超过2小时，可以分享啦":"未到时间"));
			return result;//默认延迟2小时点击
		}
		// A productId that is not a number makes parseInt throw NumberFormatException, and nothing
		// here catches it.
		switch (Integer.parseInt(productId)) {
		case 3://早知道
		case 2:
			result=true;//决策参考、3 早知道 可以立即分享；
			Log.e("canImedShare","决策参考、早知道,可以立即分享，不受时间限制");
			break;
		case 4:
		case 13:
			result=timeIsOk(pubTime,6);
			Log.e("canImedShare","上证实时速递、上证特供自发布点延迟6小时"+(result?"超过6小时，可以分享啦":"未到时间"));
			break;
		case 14:
			result=timeIsOk(pubTime,2);
			Log.e("canImedShare","盘前宝自发布点延迟2小时"+(result?"超过2小时，可以分享啦":"未到时间"));
			break;
			
		// Any other id leaves result false, so unless the item is full-read it is shared with the
		// replacement text.
		default:
			break;
		}
		return result;
		
	}
	
	//当出于时间没到，不可以立即分享的状态下，分享时，内容的修改
	public static MyShareParameters changeParameters(MyShareParameters parameters){//点了分享后分享出去的信息和弹出的窗口的信息
		// Only the share text and both titles change; click url, image, comment and site keep the
		// caller's values, and the same object is changed and returned.
		parameters.setShareText("请点击下载点击下载神牛快讯APP查看更多股票资讯"+apkLinkUrl);
		parameters.setUrlTitle("您的好友正在使用神牛快讯查看第一手的股票资讯");
		parameters.setNormalTitle(parameters.getUrlTitle());
		return parameters;
	}

	public static void showShare(Context context, MyShareParameters parameters) {
		// Full-read items skip the time check and keep their own content.
		if(!parameters.isFullRead){//免费的
			if (!canImedShare(parameters.getProductId(),parameters.getPubTime())) {//修改了分享的信息
				parameters=changeParameters(parameters);// 时间未到，替换分享内容
			}
		}
		
		OnekeyShare oks = new OnekeyShare();
		oks.setPlatform(parameters.getPlatForm());
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle(parameters.getNormalTitle());
		// titleUrl QQ和QQ空间跳转链接
		oks.setTitleUrl(parameters.getClickUrl());
		// text是分享文本，所有平台都需要这个字段
		oks.setText(parameters.getShareText());
		// 分享图片地址
		oks.setImageUrl(parameters.getImageUrl());
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl(parameters.getClickUrl());

		// The click url is used as title url, web url and install url alike.
		oks.setInstallUrl(parameters.getClickUrl());
		oks.setComment(parameters.getComment());
		oks.setSite(parameters.getShareSiteName());// 分享此内容的网站名称
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(parameters.getShareSiteUrl());

		oks.show(context);
	}

}
