/*
 * Plain stand-in for Alipay's secure-pay service (a billing service that can't be had here). It
 * answers every payment as unpaid, resultStatus 6001; only a test's own call to setAnswer gives
 * another answer. The host (a test) registers it for the service's intent.
 */
package com.alipay.android.app;

public class AlixPayStandIn extends IAlixPay.Stub {

	private static final String UNPAID = "resultStatus={6001};memo={用户中途取消支付};result={}";
	private static String answer = UNPAID;

	public static void setAnswer(String testAnswer) {
		answer = testAnswer == null ? UNPAID : testAnswer;
	}

	public String pay(String orderInfo) {
		return answer;
	}
}
