/*
 * Wraps android.util.Log so that each level writes only when DEBUG_LEVEL is greater than that
 * level's constant; otherwise the call returns 0 without logging. With the default of 6 every
 * level logs. Setting it to 3 keeps only warn and error, and 1 or lower silences all.
 */
package com.evnovik.util;

import android.util.Log;

/**
 * Log工具类
 * 
 * 
 */
public class LogUtils {

	private static final int ERROR = 1;
	private static final int WARN = 2;
	private static final int INFO = 3;
	private static final int DEBUG = 4;
	private static final int VERBOSE = 5;
	public static int DEBUG_LEVEL = 6;

	public static int v(String tag, String msg) {
		if (DEBUG_LEVEL > VERBOSE)
			return Log.v(tag, msg);
		else
			return 0;
	}

	public static int d(String tag, String msg) {
		if (DEBUG_LEVEL > DEBUG)
			return Log.d(tag, msg);
		else
			return 0;
	}

	public static int i(String tag, String msg) {
		if (DEBUG_LEVEL > INFO)
			return Log.i(tag, msg);
		else
			return 0;
	}

	public static int w(String tag, String msg) {
		if (DEBUG_LEVEL > WARN)
			return Log.w(tag, msg);
		else
			return 0;
	}

	public static int e(String tag, String msg) {
		if (DEBUG_LEVEL > ERROR)
			return Log.e(tag, msg);
		else
			return 0;
	}

}
