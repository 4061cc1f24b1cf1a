/*
 * Formats Unix timestamps given in seconds as local date-time text, with or without seconds.
 */
package com.evnovik.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类：unix 时间戳（秒）转为文字
 */
public class TimeUtils {

	/**
	 * 转为 年-月-日 时:分:秒
	 */
	public static String unixTimeStamp2StringSS(String timestamp) {
		return format(timestamp, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 转为 年-月-日 时:分
	 */
	public static String unixTimeStamp2String(String timestamp) {
		return format(timestamp, "yyyy-MM-dd HH:mm");
	}

	private static String format(String timestamp, String pattern) {
		// Seconds become milliseconds and the default time zone applies, so "1700000000" in GMT+8
		// gives "2023-11-15 06:13:20"; non-numeric or null input throws.
		return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(timestamp) * 1000));
	}
}
