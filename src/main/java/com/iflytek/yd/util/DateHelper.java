/*
 * Formats the current time and parses timestamps, both with the "yyyy-MM-dd HH:mm:ss" pattern in
 * the default time zone.
 */
package com.iflytek.yd.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {

	/**
	 * 获取当前时间的字符串,格式为"yyyy-MM-dd HH:mm:ss",如: 2011-05-21 14:49:24
	 * @return String
	 */
	public static String getDate(){
		Calendar sCalendar = Calendar.getInstance();
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sFormat.format(sCalendar.getTime());
	}
	
	/**
	 * 解析时间字符串为毫秒值，无法解析时返回当天23:59:59
	 */
	public static long parseDayEndTime(String dateStr) {
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar sCalendar = Calendar.getInstance();
		Date date = null;
		if (null != dateStr) {
			try {
				date = sFormat.parse(dateStr);
			} catch (ParseException e) {
				date = null;
			}
		}
		// The fallback keeps the current milliseconds: called at 10:15:30.250, it gives today at
		// 23:59:59.250. A parsed string returns its own instant, not that day's end.
		if(date == null) {
			sCalendar.setTimeInMillis(System.currentTimeMillis());
			sCalendar.set(Calendar.HOUR_OF_DAY, 23);
			sCalendar.set(Calendar.MINUTE, 59);
			sCalendar.set(Calendar.SECOND, 59);
		} else {
			sCalendar.setTime(date);
		}
		return sCalendar.getTimeInMillis();
	}
}
