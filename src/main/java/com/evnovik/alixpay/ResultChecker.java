/*
 * Checks the signature on a payment result string. checkSign takes the text between "result={" and
 * "&sign_type=" as the signed content. It reads the quoted value after sign=" as a Base64
 * signature and verifies it with SHA1withRSA against the public key in PartnerConfig.
 */
package com.evnovik.alixpay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 校验支付宝返回结果的签名
 */
public class ResultChecker {

	public static final int RESULT_NOT_SIGNED = 0;
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	private String mContent;

	public ResultChecker(String content) {
		this.mContent = content;
	}

	/**
	 * 结果带签名且验证不通过时返回 1，不带签名的结果不做验证
	 */
	public int checkSign() {
		int start = mContent.indexOf("result={");
		int signStart = mContent.indexOf("&sign_type=");
		int signValue = mContent.indexOf("sign=\"", signStart);
		// If any of the three markers is missing, the result is treated as unsigned and is not
		// checked at all.
		if (start < 0 || signStart < 0 || signValue < 0) {
			return RESULT_NOT_SIGNED;
		}
		String content = mContent.substring(start + "result={".length(), signStart);
		signValue += "sign=\"".length();
		String sign = mContent.substring(signValue, mContent.indexOf('"', signValue));
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(PartnerConfig.RSA_ALIPAY_PUBLIC, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(key);
			signature.update(content.getBytes("UTF-8"));
			if (signature.verify(Base64.decode(sign, Base64.DEFAULT))) {
				return RESULT_CHECK_SIGN_SUCCEED;
			}
		} catch (Exception e) {
			BaseHelper.log("ResultChecker", e.toString());
		}
		return RESULT_CHECK_SIGN_FAILED;
	}
}
