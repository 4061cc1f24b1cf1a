/*
 * Holds one HTTPS endpoint string, shared as a static constant.
 */
package com.evnovik.alixpay;

public class Constant {
	
	public final static String server_url 		= "https://msp.alipay.com/x.htm";
	
}
