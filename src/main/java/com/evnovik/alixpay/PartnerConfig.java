/*
 * Gathers the static string settings for Alipay payments. These are the merchant partner and
 * seller identifiers, the merchant's RSA private key and the Alipay RSA public key, and the file
 * name of the payment plugin bundled under assets. Every value is a compile-time constant, so
 * changing one means rebuilding.
 */
package com.evnovik.alixpay;

public class PartnerConfig {

	// 合作商户ID。用签约支付宝账号登录ms.alipay.com后，在账户信息页面获取。
	public final static String PARTNER = "YOUR_PARTNER_ID";

	// 商户收款账号
	public final static String SELLER = "YOUR_SELLER_ID";

	//	商户（RSA）私钥
	//商户RSA私钥
	public final static String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";


	// 支付宝公钥
	//支付宝RSA公钥
	public final static String RSA_ALIPAY_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCbeMTw/ZL5/A/zA2J/05IRUJy2PoXUyhxYMU0Z0neVJDrHgg6PCSS5Mly8upBumBZDHBIpdWdBD8kfhbI4ciPA7CdUUVgezDTgEZ50pzr9DZgzaRP+Gc1ZBiS71WPcZVCQHdeKWcZ0zEFqCg2i/deDSHnAL27801ZUR+eBC9DbdwIDAQAB";

	// 支付宝安全支付服务apk的名称，必须与assets目录下的apk名称一致      
	public final static String ALIPAY_PLUGIN_NAME = "alipay_plugin_20120428msp.apk";
}
