/*
 * Prepares Alipay payments. It checks that the secure-pay package is installed and offers to
 * install a bundled plugin when it is not. It also checks that partner and seller are configured,
 * builds the quoted key=value order text, and signs text with the merchant RSA key. getOrderInfo,
 * getSignType and sign produce the order text, the sign type pair and the signature.
 */
package com.evnovik.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;

import com.evnovik.R;
import com.evnovik.alixpay.PartnerConfig;
import com.evnovik.bean.OrderItem;
import com.evnovik.bean.Product;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝支付工具类
 */
public class PayUtils {

	// 支付宝安全支付服务的包名
	private static final String ALIPAY_PACKAGE = "com.alipay.android.app";
	// 支付结果的服务器通知地址
	private static final String NOTIFY_URL = "http://www.shop.example/notify";

	/**
	 * 安全支付服务是否已安装；未安装时提示安装 assets 中的插件，并返回 false
	 */
	public static boolean checkMobileSecurePay(final Activity activity) {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, and that is
			// the only path to the dialog.
			activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			// The dialog is built on the parent activity, so this must be called from an activity
			// whose getParent() is not null.
			new AlertDialog.Builder(activity.getParent())
					.setTitle(R.string.confirm_install_hint)
					.setMessage(R.string.confirm_install)
					.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							installPlugin(activity);
						}
					})
					.setNegativeButton(R.string.Cancel, null).show();
			// false is returned at once; the install starts later, and only if the user taps the
			// positive button.
			return false;
		}
	}

	private static void installPlugin(Activity activity) {
		try {
			// The asset is copied into the cache directory because the installer is handed a file
			// Uri; any failure, such as a missing asset, ends in a toast.
			File apk = new File(activity.getCacheDir(), PartnerConfig.ALIPAY_PLUGIN_NAME);
			FileOutputStream out = new FileOutputStream(apk);
			out.write(CommonUtil.getBytes(activity.getAssets().open(PartnerConfig.ALIPAY_PLUGIN_NAME)));
			out.close();
			activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk),
					"application/vnd.android.package-archive"));
		} catch (Exception e) {
			CommonUtil.showToast(activity, "安全支付服务安装包不存在");
		}
	}

	/**
	 * partner 与 seller 是否已配置
	 */
	public static boolean checkInfo() {
		// Both values must be non-empty as judged by CommonUtil.isEmpty.
		return !CommonUtil.isEmpty(PartnerConfig.PARTNER) && !CommonUtil.isEmpty(PartnerConfig.SELLER);
	}

	/**
	 * 支付宝的订单信息
	 */
	public static String getOrderInfo(OrderItem orderItem) {
		StringBuilder names = new StringBuilder();
		for (Product product : orderItem.getProducts()) {
			// Names are joined with commas, so products named A and B give "A,B"; an empty product
			// list gives an empty subject and body.
			names.append(names.length() > 0 ? "," : "").append(product.getName());
		}
		// Every value is wrapped in double quotes and pairs are joined by '&'; the joined names
		// serve as both subject and body.
		return "partner=\"" + PartnerConfig.PARTNER + "\"&seller=\"" + PartnerConfig.SELLER
				+ "\"&out_trade_no=\"" + orderItem.getSn() + "\"&subject=\"" + names
				+ "\"&body=\"" + names + "\"&total_fee=\"" + orderItem.getAmount()
				+ "\"&notify_url=\"" + NOTIFY_URL + "\"";
	}

	/**
	 * This pair matches the SHA1withRSA signature that sign produces.
	 */
	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * 用商户私钥对订单信息做 RSA 签名
	 */
	public static String sign(String signType, String content) throws Exception {
		// The key is decoded from Base64 PKCS#8 on every call, and a malformed key makes this
		// throw to the caller.
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.decode(PartnerConfig.RSA_PRIVATE, Base64.DEFAULT)));
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(key);
		signature.update(content.getBytes("UTF-8"));
		// NO_WRAP keeps the Base64 signature on a single line.
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}
}
