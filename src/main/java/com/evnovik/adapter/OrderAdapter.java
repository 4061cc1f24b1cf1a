/*
 * Binds a list of orders to rows of the my-orders list, inflating each row once and caching its
 * child views in a ViewHolder stored as the row's tag so that recycled rows skip the lookups.
 * Every call to getView refills the row from the order at that position: amount, serial, a status
 * label, the formatted placing time, and whether the cancel and pay buttons show. Taps on the
 * detail area open the order screen inside the parent tab group. The cancel and pay buttons hand
 * the position or the order to the callback supplied by MyOrderActivity, which does the actual
 * work. The list is read directly, not copied, so the adapter always reflects its current
 * contents.
 */
package com.evnovik.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.activity.CheckOrderActivity;
import com.evnovik.activity.MyOrderActivity;
import com.evnovik.activity.tab.TabGroupActivity;
import com.evnovik.bean.OrderItem;
import com.evnovik.util.TimeUtils;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
	private OrderItem orderItem;
	private ProgressDialog mProgress = null;

	Context context;
	List<OrderItem> list;

	MyOrderActivity activity;
	/**
	 * Receives the cancel and pay requests; the adapter performs neither action itself.
	 */
	private MyOrderActivity.CancelOderCallback callback;
	private TabGroupActivity parentActivity;

	public OrderAdapter(Context context, List<OrderItem> list,
			MyOrderActivity activity,
			MyOrderActivity.CancelOderCallback callback) {
		this.context = context;
		this.list = list;
		this.activity = activity;
		// The activity must be hosted inside a TabGroupActivity; any other parent makes this cast
		// throw ClassCastException.
		parentActivity = (TabGroupActivity) activity.getParent();
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change whenever items are inserted or removed before
		// a row.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.myorder_list_item,
					null);
			holder.tv_Amount = (TextView) convertView
					.findViewById(R.id.myorderitem_tv_Amount);
			holder.tv_sn = (TextView) convertView
					.findViewById(R.id.myorderitem_tv_sn);
			holder.payment_status = (TextView) convertView
					.findViewById(R.id.myorderitem_tv_payment_status);
			holder.placeTime = (TextView) convertView
					.findViewById(R.id.myorderitem_tv_placeTime);
			holder.bt_cancelOrder = (TextView) convertView
					.findViewById(R.id.myorderitem_bt_cancelOrder);
			holder.bt_toPay = (TextView) convertView
					.findViewById(R.id.myorderitem_bt_toPay);

			holder.ll_toOrderDetail = (LinearLayout) convertView
					.findViewById(R.id.myorderitem_ll_toDetail);
			holder.ll_test = (LinearLayout) convertView
					.findViewById(R.id.myoderitem_ll_test);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Overwritten on every bind and used only for the text below; the click listeners look up
		// list.get(position) at click time instead.
		orderItem = list.get(position);
		holder.ll_test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		holder.ll_toOrderDetail
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The order is passed as the "OrderItem" extra; the tab group starts the
						// screen under the id "CheckOrderActivity".
						parentActivity.startChildActivity(
								"CheckOrderActivity",
								new Intent(activity, CheckOrderActivity.class)
										.putExtra("OrderItem",
												list.get(position)));
					}
				});
		holder.bt_cancelOrder
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// Only the index is passed, so the callback must resolve it against the
						// same list this adapter reads.
						callback.processData(position);
					}
				});
		holder.bt_toPay
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.i("orderAdapter", ""
								+ (list.get(position).getAmount()));
						callback.processToPay(list.get(position));
					}
				});

		holder.tv_Amount.setText(orderItem.getAmount());
		holder.tv_sn.setText(orderItem.getSn());
		// Examination status is checked first: an order with examin_status "0" and payment_status
		// "2" shows cancelled, not paid. Any other payment status, including null, falls to unpaid
		// with both buttons visible.
		if ("0".equals(orderItem.getExamin_status())) {
			holder.payment_status.setText("已取消");
			// Every branch sets both buttons, because a recycled row keeps the visibility left by
			// the order it showed before. INVISIBLE keeps the buttons' space.
			holder.bt_cancelOrder.setVisibility(View.INVISIBLE);
			holder.bt_toPay.setVisibility(View.INVISIBLE);
		} else if ("2".equals(orderItem.getPayment_status())) {
			holder.payment_status.setText("已支付");
			holder.bt_cancelOrder.setVisibility(View.INVISIBLE);
			holder.bt_toPay.setVisibility(View.INVISIBLE);

		} else {
			holder.payment_status.setText("未支付");
			holder.bt_cancelOrder.setVisibility(View.VISIBLE);
			holder.bt_toPay.setVisibility(View.VISIBLE);
		}
		// The stored time is a Unix timestamp that TimeUtils turns into display text.
		holder.placeTime.setText(TimeUtils.unixTimeStamp2StringSS(orderItem
				.getTime()));

		return convertView;
	}

	static class ViewHolder {
		TextView tv_Amount, tv_sn, payment_status, placeTime, bt_cancelOrder,
				bt_toPay;
		LinearLayout ll_toOrderDetail, ll_test;
	}

}
