/*
 * Lists every product from the user's orders so each one can be commented on or shared.
 * processLogic sends an "orders" request with no parameters and parses the reply as a JSON array
 * of OrderItem. It joins all their product lists into one list, keeping order, and hands it to
 * CommentSharedAdapter along with the ListView and this activity.
 */
package com.evnovik.activity;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evnovik.R;
import com.evnovik.adapter.CommentSharedAdapter;
import com.evnovik.bean.OrderItem;
import com.evnovik.bean.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description :评价晒单：已购买的商品
 **/
public class CommentSharedActivity extends BaseActivity {

	private ListView comment_shared_lv_listview;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.comment_shared);
	}

	@Override
	protected void findViewById() {
		comment_shared_lv_listview = (ListView) findViewById(R.id.comment_shared_lv_listview);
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
						List<Product> products = new ArrayList<Product>();
						for (OrderItem order : JSON.parseArray(paramObject, OrderItem.class)) {
							// A product bought in several orders appears once per order, because
							// lists are appended without merging.
							products.addAll(order.getProducts());
						}
						comment_shared_lv_listview.setAdapter(new CommentSharedAdapter(
								comment_shared_lv_listview, context, products, CommentSharedActivity.this));
					}
				});
	}

	@Override
	protected void onClickEvent(View v) {
	}
}
