/*
 * Static helpers shared across screens: time string arithmetic, a subscription check against the
 * User singleton, SharedPreferences reads and writes, dp/px conversion, string splitting and
 * formatting, phone number validation, and running-task inspection. resortNews links compareDate
 * to the caches: it orders news product ids by their latest timestamps, then publishes the order
 * to DataCache and LastnewsManager.
 */
package com.jalvirex.sidiinfo.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {
	/**
	 * 分钟加上nTime
	 * @param time
	 * @return
	 */
	public static String addTime(String time, int nTime)
	{
		String date =  time;
		// Strings of 18 characters or fewer come back unchanged; longer ones have their last 8
		// characters treated as "HH:mm:ss".
		if(time.length()>18)
		{
			String minTime = time.substring(time.length()-8, time.length());
			date = time.substring(0, time.length()-8);
			try
			{
				if(minTime.length() == 8)
				{
					int nMinuate = Integer.parseInt(minTime.substring(3, 5));
					int nHour = Integer.parseInt(minTime.substring(0, 2));
					nMinuate = nMinuate + nTime;
					if(nMinuate > 59)
					{
						++nHour;
						minTime = minTime.replace(minTime.substring(0, 2), String.valueOf(nHour))
								.replace(minTime.substring(3, 5), "00");
						date += minTime;
					}
					else
					{
						// Example: "2012-12-05 10:05:00" plus 10 gives "2012-12-05 10:15:00".
						minTime = minTime.replace(minTime.substring(3, 5), String.valueOf(nMinuate));
						date += minTime;
					}
				}
			}
			catch(NumberFormatException ex)
			{}

		}
		return date;
	}

	/**
	 * 判断当前账号权限
	 * 
	 * @param strProductId
	 * @return
	 */
	public static boolean checkAuth(String strProductId) {
		// Without a logged-in user, login id or subscription list, no product is authorized.
		if ( (User.getInstance().getUser() == null)
				|| (User.getInstance().getUser().getLoginid() == null)
				|| (User.getInstance().getUser().getSubscriptions() == null)) {
			return false;
		} 
		else if (!((User.getInstance().getUser() == null)
				|| (User.getInstance().getUser().getLoginid() == null)
				|| (User.getInstance().getUser().getSubscriptions() == null))) 
		{
			
			 String strTime = Utilities.parseDateTimeToString(Time.getInstance().getDate(),true);
			
			ArrayList<MySubscriptionEntity> subscription = User.getInstance().getUser().getSubscriptions();
			
			for(MySubscriptionEntity mySubscriptionEntity:subscription)
			{
				// An end date counts through midnight at its start ("endDate 00:00:00") compared
				// with the Time singleton's clock; only subscriptions passing Utilities.laterDate
				// are checked against the product id.
				if( Utilities.laterDate(mySubscriptionEntity.getEndDate()+" 00:00:00", strTime)  ) 	
				{
					// The product id is compared as a string, so "13" matches a numeric id 13.
					if(strProductId.equals(String.valueOf(mySubscriptionEntity.getProductId())))
						return true;
				}
			}
		} 
		return false;
	}

	/**
	 * 使用键值保存到sharedPref xml中
	 * 
	 * @param key
	 * @param value
	 * @param mContext
	 */

	@SuppressWarnings("deprecation")
	public static void put2Sp(String key, String value, String xmlName,
			Context mContext) {
		SharedPreferences preferences = mContext.getSharedPreferences(xmlName,
				mContext.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString(key, value);
		// commit writes synchronously before returning.
		edit.commit();
	}

	public static void put2Share(Context mContext, boolean isSyncUMeng) {
		SharedPreferences preferences = mContext.getSharedPreferences("share",
				mContext.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean("share", isSyncUMeng);
		edit.commit();
	}

	public static void put2ExitLog(Context mContext, boolean nomal, boolean clear) {
		SharedPreferences preferences = mContext.getSharedPreferences("exitlog",
				mContext.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean("nomal", nomal);
		edit.putBoolean("clear", false);
		edit.commit();
	}
	
	public static boolean[] getExitLog(Context mContext)
	{
		boolean[] flag = new boolean[2];
		SharedPreferences preferences = mContext.getSharedPreferences("exitlog",
				mContext.MODE_PRIVATE);
		// When the file is absent, "nomal" defaults to false and "clear" to true.
		flag[0] = preferences.getBoolean("nomal", false);
		flag[1] = preferences.getBoolean("clear", true);
		
		return flag;
	}

	public static boolean getshare(Context mContext) {
		SharedPreferences preferences = mContext.getSharedPreferences("share",
				mContext.MODE_PRIVATE);
		boolean bln = preferences.getBoolean("share", false);
		return bln;
	}

	/**
	 * 从Sharedpreferences中取出某个键值
	 * 
	 * @param key
	 * @param xmlName
	 * @return
	 */

	public static String getFromSp(String key, String xmlName, Context context) {
		SharedPreferences preferences = context.getSharedPreferences(xmlName,
				context.MODE_PRIVATE);
		// A missing key gives "" rather than null.
		String value = preferences.getString(key, "");
		return value;
	}

	// 检查列表是否为空
	public static boolean isValid(List list) {
		// A null or empty list is not valid; any list with entries is.
		if ((list == null) || list.isEmpty())
			return false;
		return true;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dipTopx(Context context, int dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds positive results to the nearest pixel; for example, 3dp at density 1.5
		// gives 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int pxTodip(Context context, int pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Inverse of dipTopx with the same rounding; for example, 5px at density 1.5 gives 3.33 +
		// 0.5, which truncates to 3.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Looks for "|" at every index except the last; for example, "a|b" is true.
	 */
	public static boolean isContain(String _rex) {
		for (int size = 1; size < _rex.length(); size++) {
			if (_rex.substring(size - 1, size).equals("|")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 将股票列表转转换成请求的格式
	 * 
	 * @param str
	 *            : 请求数组
	 * @param splitStr
	 *            ：请求数组格式是按照 “：” 转换 将：递换成 “|” 符号
	 * @return
	 */
	public static String splitTool(String str, String splitStr) {

		String s = new String(str);
		// splitStr is a regular expression, so characters such as "|" or "." need escaping by the
		// caller.
		String[] arr = s.split(splitStr);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < arr.length; i++) {
			// Fields are joined with "|"; for example, "a:b:c" with ":" gives "a|b|c", while a
			// single field "a" gives "a|".
			if (i == 0)
				sb.append(arr[i]).append("|");
			else if (i == (arr.length - 1))
				sb.append(arr[i]);
			else {
				sb.append(arr[i] + "|");
			}
		}

		String str_list = sb.toString();
		Log.e("--------", str_list);

		return str_list;
	}

	/**
	 * 取出股票代码
	 * 
	 * @param str
	 *            : 请求数组
	 * @param splitStr
	 *            ：分隔符
	 * @return
	 */
	public static String splitStockTool(String str, String splitStr) {

		String s = new String(str);
		// Returns the second field; an input without the separator throws
		// ArrayIndexOutOfBoundsException.
		String stock_code = s.split(splitStr)[1];

		return stock_code;
	}

	/**
	 * 添加对题目的对字符的分割 分别以<br或/r/n分割
	 * 
	 * @return
	 */
	public static String[] splitTitle(String str) {
		String[] splitStr;
		// Detection looks for "<br", but the split uses the exact text "<br />".
		if (str.indexOf("<br") != -1)
			splitStr = str.split("<br />");
		else
			splitStr = str.split("\r\n");
		return splitStr;
	}

	/**
	 * 验证手机号
	 * 
	 * @param mobiles
	 * @return true:格式正确/false:错误
	 */
	public static boolean isMobileNO(String mobiles) {
		boolean flag = false;

		if (Utilities.isEmptyAsString(mobiles))
			return flag;

		try {
			// Matches 11 digits starting with 13x, 15x except 154, 180 or 185–189; for example,
			// "13812345678" is true.
			Pattern p = Pattern
					.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
			Matcher m = p.matcher(mobiles);
			flag = m.matches();
		} catch (Exception ex) {
		}

		return flag;
	}

	public static String ping(WindowManager wm) {
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);

		String pix = "手机屏幕分辨率为:" + dm.widthPixels + " * " + dm.heightPixels;

		return pix;
	}

	/**
	 * double 获取保留小数点的字符串形式 好像String.format("%.2f", double) 也可以
	 * @param num
	 * @return
	 */
	public static String formatNumber(String num) {
		// At most two decimals with trailing zeros dropped; for example, "3.14159" gives "3.14"
		// and "2.50" gives "2.5". A non-numeric string throws NumberFormatException.
		return new DecimalFormat("#.##").format(Double.parseDouble(num));
	}

	/**
	 * double 保留小数点的百分比
	 * @param num
	 * @return 升降幅%
	 */
	public static String formatPrecent(String num) {
		// The % pattern multiplies by 100; for example, "0.1234" gives "12.34%".
		return new DecimalFormat("#.##%").format(Double.parseDouble(num));
	}

	/**
	 * @param context
	 * @return 遇到不属于本app的任务为"false"，本app主界面无法解析为"true"，其他为null
	 */
	 
	 public static String isAction(Context context) { 
		 ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		 List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(100);// 这个100代表最多取回100个Task项
		 String MY_PKG_NAME = "com.jalvirex.sidiinfo";   
		 String CLASS_NAME = "com.jalvirex.sidiinfo.MainActivity" ; 
		 // The first task whose top and base activities both belong to another package ends the
		 // scan with "false".
		 for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) { 
			 if (!taskInfo.topActivity.getPackageName().equals(MY_PKG_NAME) 
				 && !taskInfo.baseActivity.getPackageName() .equals(MY_PKG_NAME)) { 
				 return "false";
			 } 
			 // 当前app进来了 
			 // 再判断，是否恢复前一个actvity 
			 Intent nextIntent = new Intent(); 
			 nextIntent.setClassName(MY_PKG_NAME, CLASS_NAME); 
			 // For a task of this app, "true" means the main activity class cannot be resolved;
			 // otherwise the scan continues.
			 if (context.getPackageManager().resolveActivity(nextIntent, 0) == null) { 
				 return "true";
			 } 
		 }
		 
		 return null;
   }
	
	/**
	 * @param context
	 * @return true为最上层是MainActivity，否则false
	 */
	 public static boolean isInLauncher (Context context) {
			ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			Log.d("debug","=======有多少activity=="+am.getRunningTasks(1).size());
			//判断最新的activity是否与 当前activity相同。
			if(0 < am.getRunningTasks(1).size())
				return am.getRunningTasks(1).get(0).topActivity.getClassName().equals("com.jalvirex.sidiinfo.activitys.MainActivity");
		    return false;
	  }
	 
	 public static int compareDate(String beginTime,String endTime){
			int result = 0;

			
			// Null ordering: both null give 0, a null begin sorts before (-1), and a null end
			// sorts after (1).
			if(beginTime==null&&endTime==null){
				return result;
			}else if(beginTime==null){
				result=-1;
				return result;
			}else if(endTime==null){
				result=1;
				return result;
			}
			DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date dt1;
				try {
					dt1 = df.parse(beginTime);
					Date dt2 = df.parse(endTime);
					if(dt1.getTime()>dt2.getTime())
					{
						result = 1;
					}
					else if(dt1.getTime()<dt2.getTime())
					{
						result = -1;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			return result;		
	}
	 
	 /**
	  * 档出现新消息时更新最近档cache
	  */
	 public static void resortNews(HashMap<String, ArrayList<String>> data) {
		 //最近档cache
		 MemberCache mCache = DataCache.getInstance().getCache();
		 
		 //新闻模组productId
		 short[] toSortIds = {13, 2, 3, 4, 14};
		 
		 // An empty map publishes the default order 13, 2, 3, 4, 14.
		 int size = data.size();
		 if(size < 1)
		 {
			 mCache.addCacheItem("SORTED_IDS", toSortIds);
			 return;
		 }
		 
		 // Bubble sort over the first size ids, newest first: each id is keyed by the first entry
		 // of its list in data.
		 for(int i = 0; i < size; i++)
		 {
			 for(int j = 0; j < size - i - 1; j++)
			 {
				String strProductIdI = String.valueOf(toSortIds[j]);
				if(data.get(strProductIdI).size() < 1)
					continue;
				String strTimeI = data.get(strProductIdI).get(0);
				
				String strProductIdJ = String.valueOf(toSortIds[j + 1]);
				// A pair is skipped when either product has no entries, so such ids keep their
				// place relative to that neighbour.
				if(data.get(strProductIdJ).size() < 1)
					continue;
				String strTimeJ = data.get(strProductIdJ).get(0);
				
				int bln = Tools.compareDate(strTimeI, strTimeJ);
				// begin earlier than end swaps the two; for example, 13 at 08:00 and 2 at 09:00
				// become 2, 13.
				if(bln < 0)
				{
					short temp = toSortIds[j];
					toSortIds[j] = toSortIds[j+1];
					toSortIds[j+1] = temp;
				}
			 }
		 }
		
		 // The same array reference goes into the cache and is copied element by element into
		 // LastnewsManager's list.
		 mCache.addCacheItem("SORTED_IDS", toSortIds);
		 
		 //深复制
		 ArrayList<Short> msortedids = LastnewsManager.getInstance().mSortedProductId; 
		 msortedids.clear();
		 
		 for(int i = 0;i < toSortIds.length; i++)
			 msortedids.add(toSortIds[i]);
	 }
	 
}
