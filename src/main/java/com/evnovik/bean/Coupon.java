/*
 * Serializable data holder for one coupon, as MyCouponActivity parses it from the "coupons" reply.
 * All fields are strings, with plain getters and setters.
 */
package com.evnovik.bean;

import java.io.Serializable;

/**
 * 优惠券
 */
public class Coupon implements Serializable {

	private static final long serialVersionUID = 1L;
	private String coupon_name;		// 名称
	private String coupon_item_sn;		// 券号
	/**
	 * Face value and minimum order amount are kept as text, not numbers.
	 */
	private String coupon_value;		// 面值
	private String min_order_amount;		// 最低订单金额
	private String coupon_item_status;		// 状态 0,未使用 1，已使用 2，已过期 3，冻结
	private String end_time;		// 截止时间，unix 秒

	public String getCoupon_name() {
		return coupon_name;
	}
	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}
	public String getCoupon_item_sn() {
		return coupon_item_sn;
	}
	public void setCoupon_item_sn(String coupon_item_sn) {
		this.coupon_item_sn = coupon_item_sn;
	}
	public String getCoupon_value() {
		return coupon_value;
	}
	public void setCoupon_value(String coupon_value) {
		this.coupon_value = coupon_value;
	}
	public String getMin_order_amount() {
		return min_order_amount;
	}
	public void setMin_order_amount(String min_order_amount) {
		this.min_order_amount = min_order_amount;
	}
	public String getCoupon_item_status() {
		return coupon_item_status;
	}
	public void setCoupon_item_status(String coupon_item_status) {
		this.coupon_item_status = coupon_item_status;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
}
