/*
 * Small static helpers for payment screens. They write an info-level log line, show an alert with
 * a single confirm button, and show a progress dialog that is returned so the caller can dismiss
 * it.
 */
package com.evnovik.alixpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/**
 * 支付用的日志、对话框与进度条
 */
public class BaseHelper {

	public static void log(String tag, String info) {
		Log.i(tag, info);
	}

	/**
	 * 只有一个确定按钮的提示框
	 */
	public static void showDialog(Activity context, String strTitle, String strText, int icon) {
		// The confirm button has no listener, so tapping it only closes the dialog.
		new AlertDialog.Builder(context).setIcon(icon).setTitle(strTitle).setMessage(strText)
				.setPositiveButton("确定", null).show();
	}

	public static ProgressDialog showProgress(Context context, CharSequence title,
			CharSequence message, boolean indeterminate, boolean cancelable) {
		return ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}
}
