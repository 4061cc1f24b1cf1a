/*
 * Lists the user's orders and lets each row cancel its order or start payment. processLogic
 * fetches "orders", keeps the parsed list in orders, and gives it to OrderAdapter together with
 * callback. A cancel sends "cancelOrder" with that order's id. On "00" it calls processLogic
 * again, so the whole list is reloaded from the server.
 */
package com.evnovik.activity;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evnovik.R;
import com.evnovik.adapter.OrderAdapter;
import com.evnovik.bean.OrderItem;
import com.evnovik.util.CommonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * @description :我的订单
 **/
public class MyOrderActivity extends BaseActivity {

	private ListView myorder_lv_orderlist;
	/**
	 * Replaced by each orders reply. callback looks orders up by position, so it only works after
	 * the first reply and relies on the adapter holding this same list.
	 */
	private List<OrderItem> orders;

	/**
	 * 订单列表按钮的回调：取消订单、去支付
	 */
	public interface CancelOderCallback {
		/**
		 * position is an index into the orders list the current adapter was built from.
		 */
		void processData(int position);

		void processToPay(OrderItem orderItem);
	}

	private CancelOderCallback callback = new CancelOderCallback() {
		@Override
		public void processData(int position) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", orders.get(position).getId());
			getDataFromServer(getRequestVo("cancelOrder", map), new DataCallback<String>() {
				@Override
				public void processData(String paramObject, boolean isSuccess) {
					String result = CommonUtil.toJudge(JSON.parseObject(paramObject).getString("errCode"));
					if ("00".equals(result)) {
						processLogic();
					} else {
						CommonUtil.showToast(context, result);
					}
				}
			});
		}

		@Override
		public void processToPay(OrderItem orderItem) {
			toPay(MyOrderActivity.this, orderItem);
		}
	};

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.myorder);
	}

	@Override
	protected void findViewById() {
		myorder_lv_orderlist = (ListView) findViewById(R.id.myorder_lv_orderlist);
	}

	@Override
	protected void setlistener() {
	}

	@Override
	protected void processLogic() {
		getDataFromServer(getRequestVo("orders", new HashMap<String, String>()),
				new DataCallback<String>() {
					@Override
					public void processData(String paramObject, boolean isSuccess) {
						orders = JSON.parseArray(paramObject, OrderItem.class);
						myorder_lv_orderlist.setAdapter(new OrderAdapter(context, orders,
								MyOrderActivity.this, callback));
					}
				});
	}

	@Override
	protected void onClickEvent(View v) {
	}
}
