/*
 * Formats and compares times for chat screens with SimpleDateFormat and Android's DateFormat, in
 * the device's default time zone. Static methods format the current time or a given instant into
 * fixed patterns, test where now falls in a time window, and format voice durations. Instance
 * methods pull a single field, such as day or hour, out of the current time or a given millisecond
 * value. Instances hold no state, so any TimeUtil object behaves the same.
 */
package com.telrilio.imchat.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
	/**
	 * The context argument is not stored.
	 */
	public TimeUtil(Context context) {}

	/**
	 *
	 * getNowDateTime:( 输出当前日期和时间). <br/>
	 *
	 * @return "yyyy-MM-dd HH-mm-ss"
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getNowDateTime() {
		// A new formatter is built on every call, so no instance is shared between threads.
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
		String date = dateformat.format(System.currentTimeMillis());
		return date;
	}
	
	/**
	 *
	 * formatMonthDayTime:( 输出指定时间). <br/>
	 *
	 * @return "MM-dd HH:mm"
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatMonthDayTime(long millsecond) {
		SimpleDateFormat dateformat = new SimpleDateFormat("MM-dd HH:mm");
		// The year is left out, so instants exactly one year apart format the same.
		String date = dateformat.format(new Date(millsecond));
		return date;
	}

	/**
	 *
	 * getCurrentDateTime:( 输出当前日期和时间，忽略参数). <br/>
	 *
	 * @return "yyyy-MM-dd HH-mm-ss"
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentDateTime(long secondms) {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
		@SuppressWarnings("deprecation")
		String date = dateformat.format(System.currentTimeMillis());
		return date;
	}
	
	/**
	 *
	 * getNowDate(输出当前日期 ). <br/>
	 *
	 * @return "yyyy-MM-dd"
	 */
	@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
	public static String getNowDate() {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
		@SuppressWarnings("deprecation")
		String date = dateformat.format(System.currentTimeMillis());
		return date;
	}
	
	/**
	 * 
	 * getMinute:( 输出 分，时:分). <br/>
	 *
	 * @return mm
	 */
	public String getMinute() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		return DateFormat.format("mm", c).toString();
	}
	
	/**
	 *
	 * getNowDotDate:( 输出当前日期). <br/>
	 *
	 * @return "yyyy.MM.dd"
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getNowDotDate() {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy.MM.dd");
		String date = dateformat.format(System.currentTimeMillis());
		return date;
	}

	/**
	 *
	 * formatDateString:( 把 "yyyy-MM-dd HH:mm:ss" 转为 "yyyy.MM.dd"，解析失败时用当前时间). <br/>
	 *
	 * @return "yyyy.MM.dd"
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatDateString(String records_time) {
		// Input must match yyyy-MM-dd HH:mm:ss from its start; parse ignores any text after the
		// pattern, and a parse failure falls back to today's date.
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date reTime = null;
		try {
			reTime = dateformat.parse(records_time);
		} catch (ParseException e) {
			e.printStackTrace();
			reTime = new Date();
		}
		
		SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy.MM.dd");
		String date = dateformat1.format(reTime);
		return date;
	}
	
	/**
	 * 
	 * getDay:( 输出 日). <br/>
	 *
	 * @return dd
	 */
	public String getDay() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		return DateFormat.format("dd", c).toString();
	}
	
	/**
	 * 
	 * getHour:( 输出 时，时:分). <br/>
	 *
	 * @return kk
	 */
	public String getHour() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		return DateFormat.format("kk", c).toString();
	}
	
	/**
	 * 
	 * getMonth:( 输出 月). <br/>
	 *
	 * @return MM
	 */
	public String getMonth() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		return DateFormat.format("MM", c).toString();
	}
	
	/**
	 * 
	 * getSecond:( 输出 秒). <br/>
	 *
	 * @return ss
	 */
	public String getSecond() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		return DateFormat.format("ss", c).toString();
	}
	
	/**
	 * 
	 * getYear:( 输出 年). <br/>
	 *
	 * @return yyyy
	 */
	public String getYear() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		return DateFormat.format("yyyy", c).toString();
	}
	/**
	 * 
	 * getDayOfMillis:( 输出 指定 日). <br/>
	 *
	 * @param longMillis
	 * @return dd
	 */
	public String getDayOfMillis(Long longMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(longMillis);
		return DateFormat.format("dd", c).toString();
	}

	
	/**
	 * 
	 * getHourOfMillis:( 输出 指定 时). <br/>
	 *
	 * @param longMillis
	 * @return kk
	 */
	public String getHourOfMillis(Long longMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(longMillis);
		return DateFormat.format("kk", c).toString();
	}
	
	/**
	 * 
	 * 获取 分钟:getMinuteOfMillis( 输出 指定 分). <br/>
	 *
	 * @param longMillis
	 * @return mm
	 */
	public String getMinuteOfMillis(Long longMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(longMillis);
		return DateFormat.format("mm", c).toString();
	}
	
	/**
	 * 
	 * getMonthOfMillis:( 输出 指定 月). <br/>
	 *
	 * @param longMillis
	 * @return MM
	 */
	public String getMonthOfMillis(Long longMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(longMillis);
		return DateFormat.format("MM", c).toString();
	}
	
	/**
	 * 
	 * getSecondOfMillis:( 输出 指定 秒). <br/>
	 *
	 * @param longMillis
	 * @return ss
	 */
	public String getSecondOfMillis(Long longMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(longMillis);
		return DateFormat.format("ss", c).toString();
	}
	
	/**
	 * 
	 * formatNow:( 输出 当前时间模板). <br/>
	 *
	 * @param formatStr
	 */
	public String formatNow(String formatStr) {
		// formatStr uses Android DateFormat pattern letters, e.g. "MM-dd" gives the current month
		// and day.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		return DateFormat.format(formatStr, c).toString();
	}
	
	/**
	 * 
	 * formatMillis:( 指定时间输出). <br/>
	 *
	 * @param strFormat
	 * @param longMillis
	 */
	public String formatMillis(String strFormat, Long longMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(longMillis);
		return DateFormat.format(strFormat, c).toString();
	}
	
	/**
	 * 
	 * getYearOfMillis:( 输出 指定 年). <br/>
	 *
	 * @param longMillis
	 * @return yyyy
	 */
	public String getYearOfMillis(Long longMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(longMillis);
		return DateFormat.format("yyyy", c).toString();
	}

	/**
	 * 当前时间在区间内返回 0，未到返回 -1，已过返回 1，解析失败返回 -2
	 */
	@SuppressLint("SimpleDateFormat")
	public static int compareWithNow(String fromtime, String totime) {
		// k stays -2 when either time fails to parse. The window is half-open: fromtime inclusive,
		// totime exclusive, so now equal to totime gives 1 and now equal to fromtime gives 0.
		int k = -2;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			long onetime = formatter.parse(fromtime).getTime();
			long twotime = formatter.parse(totime).getTime();
			long newtime = System.currentTimeMillis();
			if (onetime <= newtime && newtime < twotime) {
				k = 0;
			} else if (onetime > newtime) {
				k = -1;
			} else if (newtime >= twotime) {
				k = 1;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return k;
	}

	public static boolean isFiveMinutesApart(long nowms, long lastms) {
		int result = -1;
		// The gap is divided by 60 and true means a quotient of at least 5, i.e. a gap of 300 or
		// more in the arguments' unit: now 1000 and last 700 give 300 / 60 = 5, true; last 701
		// gives 299 / 60 = 4, false. A negative gap is always false.
		long diff = nowms - lastms;
		result = (int) ((diff) / (1 * 60));
		if (result >= 5) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 把语音时长按规则格式化，如果为0的按1秒算
	 * @param mill
	 */
	public static String formatVoiceDuration(int mill){
		String text = "";
		// Integer division drops the remainder: 1999 gives 1 and 999 gives 0, which is shown as 1
		// second, as is any negative value; the text is the seconds followed by a double-quote
		// mark, e.g. 5".
		int s = mill/1000;
		if (s <= 0) {
			text = 1 + "\"";
		}else {
			text = s + "\"";
		}
		return text;
	}
}
