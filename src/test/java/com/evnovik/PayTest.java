/*
 * Covers the Alipay paths. These are the install offer when the package is missing and the secure
 * payer binding to a registered service and handing its answer to a Handler. They also include the
 * three result dialogs of the order screen's handler, and the order text and sign type.
 */
package com.evnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import com.alipay.android.app.AlixPayStandIn;
import com.evnovik.activity.BaseActivity;
import com.evnovik.activity.MyOrderActivity;
import com.evnovik.alixpay.MobileSecurePayer;
import com.evnovik.bean.OrderItem;
import com.evnovik.bean.Product;
import com.evnovik.util.PayUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class PayTest extends ShopTestBase {

	private static String latestMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null when no dialog has been shown yet.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void payButtonWithoutAlipayOffersTheInstall() throws Exception {
		MyOrderActivity orders = screen(1);
		rows((ListView) orders.findViewById(R.id.myorder_lv_orderlist)).get(0)
				.findViewById(R.id.myorderitem_bt_toPay).performClick();
		// No com.alipay.android.app package is installed here, so the tap ends in the install
		// offer.
		assertEquals(orders.getString(R.string.confirm_install), latestMessage());
	}

	@Test
	public void securePayerBringsTheUnpaidAnswerToTheHandler() throws Exception {
		Intent service = new Intent(MobileSecurePayer.SERVICE_ACTION).setPackage(MobileSecurePayer.SERVICE_PACKAGE);
		// Registers a service for the payer's bind intent, matched by action and package, so
		// bindService reaches it.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(service,
				new ComponentName(MobileSecurePayer.SERVICE_PACKAGE, "AlixPayService"), new AlixPayStandIn());
		final Message[] answer = new Message[1];
		Handler handler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				// obtain copies the message because the original is recycled once handleMessage
				// returns.
				answer[0] = Message.obtain(msg);
			}
		};
		// The 7 passed here must come back as the answer's what code.
		assertTrue(new MobileSecurePayer().pay("info", handler, 7, screen(1)));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return answer[0] != null;
			}
		});
		assertEquals(7, answer[0].what);
		assertTrue(((String) answer[0].obj).startsWith("resultStatus={6001};memo="));
	}

	@Test
	public void answerHandlingShowsItsThreeDialogs() throws Exception {
		BaseActivity orders = screen(1);
		// The private mHandler is read by reflection so answers can be fed to it directly.
		Handler answers = ReflectionHelpers.getField(orders, "mHandler");
		// Status 6001 gives the failure dialog, 9000 without a signature gives success, and 9000
		// with a signature that does not verify gives the tampering warning.
		String[][] cases = {
				{ "resultStatus={6001};memo={取消};result={}", "支付失败。交易状态码:6001" },
				{ "resultStatus={9000};memo={};result={partner=\"p\"&success=\"true\"}", "支付成功,请到我的订单中查看明细.." },
				{ "resultStatus={9000};memo={};result={partner=\"p\"&success=\"true\"&sign_type=\"RSA\"&sign=\"Zm9yZ2Vk\"}",
						"您的订单被非法篡改" } };
		for (String[] c : cases) {
			answers.obtainMessage(1, c[0]).sendToTarget();
			// Idling the main looper runs the handler and shows its dialog before the assertion.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(c[1], latestMessage());
		}
	}

	@Test
	public void partnerInfoAndOrderText() {
		Product cup = new Product();
		cup.setName("杯子");
		Product cooker = new Product();
		cooker.setName("电饭煲");
		OrderItem order = new OrderItem();
		order.setSn("SN1");
		order.setAmount("79.00");
		order.setProducts(Arrays.asList(cup, cooker));
		// Passes only while partner and seller are configured and non-empty.
		assertTrue(PayUtils.checkInfo());
		// The two product names, joined with a comma, serve as both subject and body.
		assertEquals("partner=\"YOUR_PARTNER_ID\"&seller=\"YOUR_SELLER_ID\"&out_trade_no=\"SN1\"&subject=\"杯子,电饭煲\""
				+ "&body=\"杯子,电饭煲\"&total_fee=\"79.00\"&notify_url=\"http://www.shop.example/notify\"",
				PayUtils.getOrderInfo(order));
		assertEquals("sign_type=\"RSA\"", PayUtils.getSignType());
	}
}
