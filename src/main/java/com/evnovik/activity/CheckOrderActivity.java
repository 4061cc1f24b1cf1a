/*
 * Shows one order handed in by the caller: its number, amount, order time, expected delivery time,
 * invoice content and a list of its products. loadViewLayout reads the order from the intent and
 * findViewById binds the views. processLogic then copies the order's fields into those views, so
 * it must run after both. No listeners are set, and clicks do nothing.
 */
package com.evnovik.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.adapter.MyOderProAdapter;
import com.evnovik.bean.OrderItem;
import com.evnovik.util.CommonUtil;
import com.evnovik.util.TimeUtils;

/**
 * @description :订单详情
 **/
public class CheckOrderActivity extends BaseActivity {

	private OrderItem orderItem;
	private TextView orderD_tv_sn, orderD_tv_amount, orderD_tv_time, orderD_tv_deliveryTime,
			orderD_tv_invoiceContent;
	private ListView orderD_lv_product;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.order_detail);
		// The caller must put a Serializable OrderItem under the key "OrderItem". Without it
		// orderItem stays null, and processLogic fails on its first line.
		orderItem = (OrderItem) getIntent().getSerializableExtra("OrderItem");
	}

	@Override
	protected void findViewById() {
		orderD_tv_sn = (TextView) findViewById(R.id.orderD_tv_sn);
		orderD_tv_amount = (TextView) findViewById(R.id.orderD_tv_amount);
		orderD_tv_time = (TextView) findViewById(R.id.orderD_tv_time);
		orderD_tv_deliveryTime = (TextView) findViewById(R.id.orderD_tv_deliveryTime);
		orderD_tv_invoiceContent = (TextView) findViewById(R.id.orderD_tv_invoiceContent);
		orderD_lv_product = (ListView) findViewById(R.id.orderD_lv_product);
	}

	@Override
	protected void setlistener() {
	}

	@Override
	protected void processLogic() {
		orderD_tv_sn.setText(orderItem.getSn());
		orderD_tv_amount.setText(orderItem.getAmount());
		orderD_tv_time.setText(TimeUtils.unixTimeStamp2StringSS(orderItem.getTime()));
		// Delivery time and invoice content are stored as codes, so both pass through CommonUtil
		// before they are shown.
		orderD_tv_deliveryTime.setText(CommonUtil.getExpectedDeliveryTime(orderItem.getExpected_delivery_time()));
		orderD_tv_invoiceContent.setText(CommonUtil.getInvoiceContent(orderItem.getInvoice_content()));
		orderD_lv_product.setAdapter(new MyOderProAdapter(context, orderItem.getProducts()));
	}

	@Override
	protected void onClickEvent(View v) {
	}
}
