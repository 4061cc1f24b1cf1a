/*
 * Shows products that match a keyword. processLogic reads the "keyword" extra that HomeActivity
 * sets and sends it as the keyword parameter of a "products" request. It then lists the parsed
 * Product array through SearchListAdapter. Sent with an empty map, the same request feeds the home
 * page.
 */
package com.evnovik.activity;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evnovik.R;
import com.evnovik.adapter.SearchListAdapter;
import com.evnovik.bean.Product;

import java.util.HashMap;

/**
 * @description :搜索结果页面
 **/
public class SearchActivity extends BaseActivity {

	private ListView search_dislv;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.search);
	}

	@Override
	protected void findViewById() {
		search_dislv = (ListView) findViewById(R.id.search_dislv);
	}

	@Override
	protected void setlistener() {
	}

	@Override
	protected void processLogic() {
		HashMap<String, String> map = new HashMap<String, String>();
		// If the extra is missing, a null keyword goes into the map.
		map.put("keyword", getIntent().getStringExtra("keyword"));
		getDataFromServer(getRequestVo("products", map), new DataCallback<String>() {
			@Override
			public void processData(String paramObject, boolean isSuccess) {
				search_dislv.setAdapter(new SearchListAdapter(search_dislv, context,
						JSON.parseArray(paramObject, Product.class), SearchActivity.this));
			}
		});
	}

	@Override
	protected void onClickEvent(View v) {
	}
}
