/*
 * Static helpers that parse, shift, format and compare date strings in the "yyyy-MM-dd" and
 * "yyyy-MM-dd HH:mm:ss" patterns. The current moment comes from the device Calendar or from the
 * Time singleton, depending on the method. Parse failures are mostly swallowed, so callers get
 * null, the current time or an input string back instead of an exception.
 */
package com.jalvirex.sidiinfo.tools;

import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeTool {
	/**
	 * 获取星期几
	 * 
	 * @param strDate 2012-12-05
	 * @return
	 */
	public static int getDayOfWeek(String strDate) {
		
		// Splitting on "-" and then on a space lets a trailing time part be ignored; for example,
		// "2012-12-05" gives year 2012, month 12, day 5.
		Integer nYear = Integer.valueOf(strDate.split("-")[0]);
		Integer nMonth = Integer.valueOf(strDate.split("-")[1]);
		Integer nDay = Integer.valueOf(strDate.split("-")[2].split(" ")[0]);
		
		// Calendar months are zero-based, hence nMonth-1.
		GregorianCalendar gc = new GregorianCalendar(nYear,nMonth-1, nDay);
		// Sunday is 1 and Saturday is 7; "2012-12-05" yields 4, a Wednesday.
		return gc.get(GregorianCalendar.DAY_OF_WEEK);
   }
	
	/**
	 * 
	 * @param date 时间
	 * @param timeUnit 时间单位 Calendar.MONTH Calendar.DATE
	 * @param offset 偏移量
	 * @param flag 是否显示时分秒
	 * @return
	 */
	public static String dateAdd(Date date,int timeUnit,int offset, boolean flag){
			// flag chooses whether the output keeps hours, minutes and seconds.
			String formatString = flag?"yyyy-MM-dd HH:mm:ss":"yyyy-MM-dd";
	  		Calendar gre =null;
	    	// The calendar starts from the input date as it stands.
	    	gre=Calendar.getInstance();
	    	gre.setTime(date);
	        // A negative offset moves backwards, and overflow rolls into larger fields; adding 1
	        // Calendar.MONTH to Jan 31 lands on the last day of February.
	        gre.add( timeUnit, offset);
	        SimpleDateFormat sf=new SimpleDateFormat(formatString);
	        return sf.format(gre.getTime());    
	    } 
	
	public static String dateAdd(String date,int timeUnit,int offset, boolean flag){
		String formatString = flag?"yyyy-MM-dd HH:mm:ss":"yyyy-MM-dd";
    	Integer nYear = Integer.valueOf(date.split("-")[0]);
		Integer nMonth = Integer.valueOf(date.split("-")[1]);
		Integer nDay = Integer.valueOf(date.split("-")[2].split(" ")[0]);
		
		Integer nHour = 0;
		Integer nMinute = 0;
		Integer nSecond = 0;
		
		if(flag)
		{
			// With flag set, the input must carry a "HH:mm:ss" part after a space, or the split
			// indexes throw; "2012-12-05 08:30:15" gives 8, 30 and 15.
			nHour = Integer.valueOf(date.split(" ")[1].split(":")[0]);
			nMinute = Integer.valueOf(date.split(":")[1]);
			nSecond = Integer.valueOf(date.split(":")[2]);
		}
  		Calendar gre =null;
  		
  		if(flag)
  			gre=new GregorianCalendar( nYear,nMonth-1, nDay, nHour,nMinute,nSecond);
  		else
  			gre=new GregorianCalendar( nYear,nMonth-1, nDay );
        // Example: "2012-12-05 08:30:15", Calendar.DATE, 1, true gives "2012-12-06 08:30:15".
        gre.add( timeUnit, offset);
        SimpleDateFormat sf=new SimpleDateFormat(formatString);
        return sf.format(gre.getTime());    
    } 
	/**
	 * 
	 * @param paramString 时间字符串
	 * @return
	 */
	
	public static String dateFormatTool(String  paramString) { 
	    	
	    	String strtime = null;
	    	 Time  time =  Time.getInstance(); 
	    	
	    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        Date curDate_12 = time.getDate();
	        
	        // Formatting "now" and parsing it back drops milliseconds, so both instants share
	        // whole-second precision.
	        String cur_Date = df.format(curDate_12);// 当前系统时间
	        Date d1;
			try {
				// An input that does not match the pattern jumps to the empty catch, and the
				// method returns null.
				d1 = df.parse(paramString);
				
				Date d2 = df.parse(cur_Date);
				
				// abs makes times in the future read the same as times in the past.
				long sec = Math.abs(d2.getTime() - d1.getTime()) / 1000;
				
				long diff;
				
				long zeroSec = 0;
				long secondsPerMinute = 60;
				long secondsPerHour = 3600;
				long secondsPerDay = 86400;
				long secondsPerWeek = secondsPerDay * 7;
				
				if(sec == zeroSec)
				{
				    //针对0秒钟的处理。
				     strtime ="刚刚";
				}else if(sec > zeroSec && sec < secondsPerMinute) {
					strtime = (Long.toString(sec)+"秒前").toString();
				} else if (sec >= secondsPerMinute && sec < secondsPerHour) {
					diff = sec / secondsPerMinute;
					strtime = (Long.toString(diff)+"分钟前").toString();
				} else if (sec >= secondsPerHour && sec < secondsPerDay) {
					diff = sec / secondsPerHour;
					strtime =  (Long.toString(diff)+ "小时前").toString();
				} else if (sec >= secondsPerDay && sec <= secondsPerWeek) {
					diff = sec / secondsPerDay;
					strtime = (Long.toString(diff)+"天前").toString();
				} else if (sec > secondsPerWeek) {
					
					// Beyond a week the caller's own string is returned unchanged.
					strtime = paramString; 
				}
			} catch (Exception e) {
			};
	        
		return strtime;
	}
	
	public static String getStatetime(int days) {
		String startTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		
		if (true) {
			try {
				Calendar cal =Calendar.getInstance(); 
				// Subtracts days from the device clock; for example, days 3 on "2012-12-05
				// 10:00:00" gives "2012-12-02 10:00:00".
				cal.add(Calendar.DATE, -days);
				Date date = cal.getTime();
				startTime = sdf.format(date).toString().trim();

			} catch (Exception e) {
				Log.e("TimeTool.getStatetime", e.getMessage());
			}
		} 
		return startTime;
	}

	public static String getDatetime(String curlDate ,int days) {
		String startTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		
		if (true) {
			try {
				// curlDate is the base; when it does not parse with sdf, the device clock is used.
				Calendar cal =Calendar.getInstance(); 
				try {
					cal.setTime(sdf.parse(curlDate));
				} catch (Exception pe) {
					// not a date in this format: the device clock stays the base
				}
				// A negative days value moves the result forward in time.
				cal.add(Calendar.DATE, -days);
				Date date = cal.getTime();
				startTime = sdf.format(date).toString().trim();

			} catch (Exception e) {
				Log.e("TimeTool.getStatetime", e.getMessage());
			}
		} 
		return startTime;
	}
	
	
	//获取时间格式化获取时间精确到日 时
	public static String getDate(String pDate) {  
	    	
	    	String strDateTime = null;
	    	 Time  time =  Time.getInstance(); 
	    	SimpleDateFormat df4 = new SimpleDateFormat("yyyy-MM-dd");
	        Date curDate_4 = time.getDate();
	        
	        // Only the day comes from Time; pDate is appended verbatim, so "09:30" gives "<today>
	        // 09:30".
	        String cur_Date4 = df4.format(curDate_4)+" "+pDate;// 当前系统时间
	        strDateTime =  cur_Date4;
		return strDateTime;
	}
	public static boolean dateCompare(String beginTime,String endTime){
		boolean flag = false;
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		Calendar c1 = Calendar.getInstance(); 
		Calendar c2 = Calendar.getInstance(); 
		// If parsing fails, the calendar keeps the moment getInstance gave it, so a bad string
		// compares as "now".
		try { 
			c1.setTime(fmt.parse(beginTime)); 
			c2.setTime(fmt.parse(endTime)); 
		} catch (ParseException e) { 
		}
		int result = c1.compareTo(c2);
		
		// Returns true only when beginTime is strictly earlier than endTime; equal times give
		// false.
		if(result!=0 && result<0){ 
			flag = true; 
			return flag; 
		} else{
			flag = false; 
			return flag;
		}
	}
	
	public static int compareDate(String beginTime,String endTime){
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		Calendar c1 = Calendar.getInstance(); 
		Calendar c2 = Calendar.getInstance(); 
		try { 
			c1.setTime(fmt.parse(beginTime)); 
			c2.setTime(fmt.parse(endTime)); 
		} catch (ParseException e) { 
			Log.e("比较日期出错", e.getMessage());
		}
		// Returns Calendar.compareTo: negative, zero or positive for before, equal or after.
		int result = c1.compareTo(c2);
		
			
			return result;
		
	}
}
