/*
 * Collects name and value pairs in the order they are added and joins them into a GET query string
 * after a base URL. Each add method first turns its value into text. getURLGetParams then
 * URL-encodes each value as UTF-8 and leaves the names unchanged.
 */
package com.iflytek.yd.business;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * URL参数相关
 */
public class URLParams {

	/**
	 * One name with its text value; Value may be null.
	 */
	public class URLParam {
		public String Name;
		public String Value;

		public URLParam(String name, String value) {
			this.Name = name;
			this.Value = value;
		}
	}

	public ArrayList<URLParam> mParams = new ArrayList<URLParam>();

	/**
	 * 添加布尔类型参数
	 * 
	 * @param key
	 * @param value
	 */
	public void addBooleanParam(String key, boolean value) {
		mParams.add(new URLParam(key, value == true ? "true" : "false"));
	}

	/**
	 * 添加日期类型参数
	 * 
	 * @param key
	 * @param date
	 */
	public void addDateParam(String key, Date date) {
		// Uses a 24-hour clock in the default time zone, and builds a new formatter on each call.
		mParams.add(new URLParam(key, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)));
	}

	/**
	 * 增加整形的URL参数
	 * 
	 * @param key
	 * @param value
	 */
	public void addIntParam(String key, int value) {
		mParams.add(new URLParam(key, value + ""));
	}

	/**
	 * 添加可URLEncode的字符串参数
	 * 
	 * @param key
	 * @param value
	 */
	public void addStringParam(String key, String value) {
		mParams.add(new URLParam(key, value));
	}

	/**
	 * URL后面的GET参数信息
	 * 
	 * @return
	 */
	public String getURLGetParams(String baseURL) {

		// With no parameters the result is the base URL followed by a bare "?".
		String fullURL = baseURL + "?";
		for (int urlParamCounter = 0; urlParamCounter < mParams.size(); urlParamCounter++) {
			if (urlParamCounter != 0) {
				fullURL += "&";
			}
			try {
				// A null or empty value gives "name=" with nothing after the equals sign.
				if (mParams.get(urlParamCounter).Value == null
						|| mParams.get(urlParamCounter).Value.equals("") == true) {
					fullURL += mParams.get(urlParamCounter).Name + "=";
				} else {
					// URLEncoder turns spaces into +, so a=1 and b="x y" give base?a=1&b=x+y.
					fullURL += (mParams.get(urlParamCounter).Name + "="
							+ URLEncoder.encode(
									mParams.get(urlParamCounter).Value, "utf-8"));
				}

			} catch (UnsupportedEncodingException e) {
				// If the encoding throws, that pair's name and value are not appended, and only
				// the stack trace is printed.
				e.printStackTrace();
			}
		}
		return fullURL;
	}

}
