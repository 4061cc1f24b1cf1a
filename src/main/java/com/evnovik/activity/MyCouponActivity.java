/*
 * Shows the user's coupons. processLogic sends a "coupons" request with no parameters, parses the
 * reply as a JSON array of Coupon and hands it straight to CouponAdapter. No listeners are set,
 * and clicks do nothing.
 */
package com.evnovik.activity;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evnovik.R;
import com.evnovik.adapter.CouponAdapter;
import com.evnovik.bean.Coupon;

import java.util.HashMap;

/**
 * @description :我的优惠券
 **/
public class MyCouponActivity extends BaseActivity {

	private ListView mycoupon_lv_mycoupon;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.mycoupon);
	}

	@Override
	protected void findViewById() {
		mycoupon_lv_mycoupon = (ListView) findViewById(R.id.mycoupon_lv_mycoupon);
	}

	@Override
	protected void setlistener() {
	}

	@Override
	protected void processLogic() {
		getDataFromServer(getRequestVo("coupons", new HashMap<String, String>()),
				new DataCallback<String>() {
					@Override
					public void processData(String paramObject, boolean isSuccess) {
						// Each reply sets a new adapter instead of updating the old one.
						mycoupon_lv_mycoupon.setAdapter(new CouponAdapter(context,
								JSON.parseArray(paramObject, Coupon.class)));
					}
				});
	}

	@Override
	protected void onClickEvent(View v) {
	}
}
