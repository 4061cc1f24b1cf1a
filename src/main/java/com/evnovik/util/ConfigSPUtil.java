package com.evnovik.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences配置文件工具类
 * 
 */
public class ConfigSPUtil {

	/**
	 * initConfigFile must run before any get or put, or these fields are still null. All puts
	 * share one editor.
	 */
	private static SharedPreferences sp = null;
	private static SharedPreferences.Editor edit = null;

	/**
	 * 初始化配置文件操作
	 * 
	 * @param context
	 *            Context
	 */
	public static void initConfigFile(Context context) {
		sp = context.getSharedPreferences("wemeigou", Context.MODE_PRIVATE);
		edit = sp.edit();
	}
	
	/**
	 * 向文件中保存String保存
	 * @param key key
	 * @param value value
	 */
	public static void putString(String key, String value) {
		// Every put commits at once and waits for the write to finish.
		edit.putString(key, value).commit();
	}
	
	/**
	 * 获取String保存
	 * @param key 
	 * @return
	 */
	public static String getString(String key) {
		// Missing keys return "" here, -1 for int, long and float, and false for boolean. A stored
		// -1 therefore looks the same as an absent key.
		return sp.getString(key, "");
	}
	
	
	/**
	 * 获取Int的值
	 * @param key
	 * @return
	 */
	public static int getInt(String key) {
		return sp.getInt(key, -1);
	}
	
	/**
	 * 保存Int的值
	 * @param key
	 * @param value
	 */
	public static void putInt(String key, int value) {
		edit.putInt(key, value).commit();
	}
	
	/**
	 * 获取Long的值
	 * @param key
	 * @return
	 */
	public static Long getLong(String key) {
		return sp.getLong(key, -1);
	}
	/**
	 * 保存Long的值
	 * @param key
	 * @param value
	 */
	public static void putLong(String key, long value) {
		edit.putLong(key, value).commit();
	}
	
	/**
	 * 获取Boolean的值
	 * @param key
	 * @return
	 */
	public static Boolean getBoolean(String key) {
		return sp.getBoolean(key, false);
	}
	
	/**
	 * 保存Boolean的值
	 * @param key
	 * @param value
	 */
	public static void putBoolean(String key, boolean value) {
		edit.putBoolean(key, value).commit();
	}
	
	/**
	 * 获取Float的值
	 * @param key
	 * @return
	 */
	public static Float getFloat(String key) {
		return sp.getFloat(key, -1);
	}
	
	/**
	 * 保存Float的值
	 * @param key
	 * @param value
	 */
	public static void putFloat(String key, Float value) {
		// The Float is unboxed, so a null value throws NullPointerException.
		edit.putFloat(key, value).commit();
	}
}
