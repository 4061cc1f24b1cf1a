/*
 * Checks the order list of the second tab. It covers each row's status and button visibility,
 * cancelling through the server, and the detail screen with its goods and service rows.
 */
package com.evnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.evnovik.activity.CheckOrderActivity;
import com.evnovik.activity.MyOrderActivity;
import com.evnovik.bean.OrderItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

public class OrderTest extends ShopTestBase {

	private static String status(View row) {
		// Joins the status text with the visibility codes of the cancel and pay buttons; both
		// VISIBLE (0) give "未支付00".
		return texts(row, R.id.myorderitem_tv_payment_status) + row.findViewById(R.id.myorderitem_bt_cancelOrder).getVisibility()
				+ row.findViewById(R.id.myorderitem_bt_toPay).getVisibility();
	}

	private static String texts(View row, int id) {
		return ((android.widget.TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsTheOrdersWithTheirStatus() throws Exception {
		// Order times are expected in GMT+8, so the zone is set before the list formats them.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
		MyOrderActivity orders = screen(1);
		List<View> rows = rows((ListView) orders.findViewById(R.id.myorder_lv_orderlist));
		assertEquals(3, rows.size());
		assertTrue(texts(rows.get(0)).startsWith("20261201001|79.00|2025-12-01 08:00:00|未支付|"));
		assertEquals("未支付" + View.VISIBLE + View.VISIBLE, status(rows.get(0)));
		// Paid orders hide both buttons, and INVISIBLE (4) gives "已支付44".
		assertEquals("已支付" + View.INVISIBLE + View.INVISIBLE, status(rows.get(1)));
		// paid, but cancelled first
		assertEquals("已取消" + View.INVISIBLE + View.INVISIBLE, status(rows.get(2)));
	}

	@Test
	public void cancellingChangesTheServerAndTheList() throws Exception {
		MyOrderActivity orders = screen(1);
		final ListView list = (ListView) orders.findViewById(R.id.myorder_lv_orderlist);
		View first = rows(list).get(0);
		// The list counts as refreshed only once a new adapter is set and its first row reads
		// cancelled.
		final android.widget.ListAdapter before = list.getAdapter();
		first.findViewById(R.id.myorderitem_bt_cancelOrder).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return list.getAdapter() != before && status(rows(list).get(0)).startsWith("已取消");
			}
		});

		((OrderItem) list.getAdapter().getItem(1)).setId("unknown");
		// With its id changed, this cancel asks for an order the server does not know, which must
		// end in the failure toast.
		rows(list).get(1).findViewById(R.id.myorderitem_bt_cancelOrder).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "修改订单失败：订单不存在".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void aRowOpensItsDetailWithGoodsAndServiceRows() throws Exception {
		MyOrderActivity orders = screen(1);
		rows((ListView) orders.findViewById(R.id.myorder_lv_orderlist)).get(1)
				.findViewById(R.id.myorderitem_ll_toDetail).performClick();
		CheckOrderActivity detail = (CheckOrderActivity) openTab(1).getCurrentActivity();
		String shown = texts(detail.findViewById(android.R.id.content));
		// The 11-character order number, the amount and two separators fill exactly 19 characters.
		assertEquals("20261202002|519.00|", shown.substring(0, 19));
		// Goods rows show a delivery action, carrier and shipped status; the service row shows its
		// provider and a consumed status.
		assertEquals("只工作日送货|办公用品|"
				+ "智能电饭煲|||399.00|1|发货|圆通速递|已发货|"
				+ "上门保洁两小时|||150.00|1|提供服务|洁净家政|已消费|", shown.substring(shown.indexOf("只工作日")));
		ListView products = (ListView) detail.findViewById(R.id.orderD_lv_product);
		assertRowPictures((android.widget.BaseAdapter) products.getAdapter(), R.id.myproItem_iv);
	}
}
