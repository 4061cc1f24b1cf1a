/*
 * Runs a payment through a bound service. pay binds to SERVICE_ACTION in SERVICE_PACKAGE and
 * starts a worker thread, which waits on lock until onServiceConnected stores the service. The
 * thread then calls its pay with the order info, unbinds, and sends the result string to the
 * caller's Handler as message what.
 */
package com.evnovik.alixpay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.alipay.android.app.IAlixPay;

/**
 * 绑定支付宝安全支付服务，在子线程中支付，把结果发给调用者的 Handler
 */
public class MobileSecurePayer {

	public static final String SERVICE_ACTION = "com.alipay.android.app.IAlixPay";
	public static final String SERVICE_PACKAGE = "com.alipay.android.app";

	private final Object lock = new Object();
	private IAlixPay alixPay;

	private ServiceConnection connection = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			synchronized (lock) {
				alixPay = IAlixPay.Stub.asInterface(service);
				lock.notifyAll();
			}
		}

		public void onServiceDisconnected(ComponentName name) {
			alixPay = null;
		}
	};

	/**
	 * @return 是否开始支付
	 */
	public boolean pay(final String info, final Handler callback, final int what, Activity activity) {
		final Context context = activity.getApplicationContext();
		Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
		// If binding fails, no thread starts, and false tells the caller that no message will
		// come.
		if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			return false;
		}
		new Thread(new Runnable() {
			public void run() {
				String result;
				try {
					synchronized (lock) {
						while (alixPay == null) {
							lock.wait();
						}
					}
					result = alixPay.pay(info);
				} catch (Exception e) {
					// Any failure, including an interrupted wait, becomes the exception text. The
					// Handler therefore still gets a result message in place of a payment result.
					result = e.toString();
				}
				context.unbindService(connection);
				Message msg = callback.obtainMessage(what, result);
				callback.sendMessage(msg);
			}
		}).start();
		return true;
	}
}
