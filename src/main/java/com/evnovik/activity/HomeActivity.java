/*
 * Home page: loads all products, shows them in a gallery and lists the promoted ones below it.
 * processLogic sends a "products" request with no parameters, and the reply fills both adapters.
 * The search button opens SearchActivity through the parent TabGroupActivity, so this page must
 * run as a child of one.
 */
package com.evnovik.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evnovik.R;
import com.evnovik.activity.tab.TabGroupActivity;
import com.evnovik.adapter.HomeFrenzyAdapter;
import com.evnovik.adapter.HomeGalleryAdapter;
import com.evnovik.bean.Product;
import com.evnovik.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description :首页
 **/
public class HomeActivity extends BaseActivity {

	private Gallery home_gallery;
	private ListView home_mylv_frenzy;
	private EditText home_et_searchkey;
	private Button home_bt_serchbt;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.home);
	}

	@Override
	protected void findViewById() {
		home_gallery = (Gallery) findViewById(R.id.home_gallery);
		home_mylv_frenzy = (ListView) findViewById(R.id.home_mylv_frenzy);
		home_et_searchkey = (EditText) findViewById(R.id.home_et_searchkey);
		home_bt_serchbt = (Button) findViewById(R.id.home_bt_serchbt);
	}

	@Override
	protected void setlistener() {
		home_bt_serchbt.setOnClickListener(this);
	}

	@Override
	protected void processLogic() {
		getDataFromServer(getRequestVo("products", new HashMap<String, String>()),
				new DataCallback<String>() {
					@Override
					public void processData(String paramObject, boolean isSuccess) {
						List<Product> products = JSON.parseArray(paramObject, Product.class);
						// 有促销价的商品进入抢购列表
						List<Product> frenzy = new ArrayList<Product>();
						for (Product product : products) {
							// A product counts as promoted unless its promotion price is exactly
							// the string "false", so a null price is kept. The gallery still gets
							// the full list.
							if (!"false".equals(product.getPromotion_price())) {
								frenzy.add(product);
							}
						}
						home_gallery.setAdapter(new HomeGalleryAdapter(products, context,
								home_gallery, HomeActivity.this));
						home_mylv_frenzy.setAdapter(new HomeFrenzyAdapter(context, frenzy));
					}
				});
	}

	@Override
	protected void onClickEvent(View v) {
		if (v.getId() == R.id.home_bt_serchbt) {
			String keyword = home_et_searchkey.getText().toString();
			// When CommonUtil.isEmpty rejects the keyword, a toast asks for one and no page is
			// opened.
			if (CommonUtil.isEmpty(keyword)) {
				CommonUtil.showToast(context, "请输入搜索关键字");
				return;
			}
			((TabGroupActivity) getParent()).startChildActivity("SearchActivity",
					new Intent(this, SearchActivity.class).putExtra("keyword", keyword));
		}
	}
}
