/*
 * Serializable data holder for one order. MyOrderActivity and CommentSharedActivity parse it from
 * the "orders" reply, and CheckOrderActivity receives it whole as an intent extra. Java
 * serialization needs every nested value, including the products, to be Serializable as well.
 */
package com.evnovik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */
public class OrderItem implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Server id, sent as the id parameter of "cancelOrder". It is separate from sn, the order
	 * number shown on the detail page.
	 */
	private String id;
	private String sn;		// 订单号
	private String amount;		// 金额
	private String time;		// 下单时间，unix 秒
	private String payment_status;		// 支付状态 2:已支付
	private String examin_status;		// 审核状态 0:已取消
	private String expected_delivery_time;		// 送货时间 code
	private String invoice_content;		// 发票内容 code
	/**
	 * CommentSharedActivity joins these lists across all orders, and the detail page shows this
	 * one through MyOderProAdapter.
	 */
	private List<Product> products;		// 订单中的商品

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSn() {
		return sn;
	}
	public void setSn(String sn) {
		this.sn = sn;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getPayment_status() {
		return payment_status;
	}
	public void setPayment_status(String payment_status) {
		this.payment_status = payment_status;
	}
	public String getExamin_status() {
		return examin_status;
	}
	public void setExamin_status(String examin_status) {
		this.examin_status = examin_status;
	}
	public String getExpected_delivery_time() {
		return expected_delivery_time;
	}
	public void setExpected_delivery_time(String expected_delivery_time) {
		this.expected_delivery_time = expected_delivery_time;
	}
	public String getInvoice_content() {
		return invoice_content;
	}
	public void setInvoice_content(String invoice_content) {
		this.invoice_content = invoice_content;
	}
	public List<Product> getProducts() {
		return products;
	}
	public void setProducts(List<Product> products) {
		this.products = products;
	}
}
