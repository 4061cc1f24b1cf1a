/*
 * Lists coupons, one row per Coupon with name, serial number, value, minimum order amount, end
 * time and status. Rows are inflated once and reused through a tag-stored ViewHolder, and getView
 * rewrites every field on each call, so a reused row keeps nothing from the coupon it showed
 * before.
 */
package com.evnovik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.bean.Coupon;
import com.evnovik.util.CommonUtil;
import com.evnovik.util.TimeUtils;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
	List<Coupon> list;
	Context context;
	
	public CouponAdapter(Context context, List<Coupon> list ) {
		super();
		this.context = context;
		this.list = list;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.mycoupon_item, null);
			holder.tv_endTime=(TextView) convertView.findViewById(R.id.mycouponitem_tv_endTime);
			holder.tv_name=(TextView) convertView.findViewById(R.id.mycouponitem_tv_name);
			holder.tv_status=(TextView) convertView.findViewById(R.id.mycouponitem_tv_status);
			holder.tv_sn=(TextView) convertView.findViewById(R.id.mycouponitem_tv_sn);
			holder.tv_value=(TextView) convertView.findViewById(R.id.mycouponitem_tv_value);
			holder.tv_minAmount=(TextView) convertView.findViewById(R.id.mycouponitem_tv_minAmount);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
			
		}
		Coupon c=list.get(position);
		// The end time goes through TimeUtils.unixTimeStamp2StringSS to become display text; apart
		// from status, the other fields are shown as the strings the Coupon holds.
		holder.tv_endTime.setText(TimeUtils.unixTimeStamp2StringSS(c.getEnd_time()));
		holder.tv_minAmount.setText(c.getMin_order_amount());
		holder.tv_name.setText(c.getCoupon_name());
		holder.tv_sn.setText(c.getCoupon_item_sn());
		// The status code is turned into display text by CommonUtil.getCouponStatus rather than
		// shown raw.
		holder.tv_status.setText(CommonUtil.getCouponStatus(c.getCoupon_item_status()));
		holder.tv_value.setText(c.getCoupon_value());
		return convertView;
	}
	
	/**
	 * Six text views, one for each field that getView sets.
	 */
	static class ViewHolder {
		TextView tv_endTime;
		TextView tv_name;
		TextView tv_status;
		TextView tv_sn;
		TextView tv_value;
		TextView tv_minAmount;
	}

}
