/*
 * Product page: shows the name, price, brand and first picture, a grid of attribute options, and a
 * list that switches between comments, consultations and shared posts. processLogic fills the
 * views and starts loading the picture. It also flattens the attribute map into the paired lists
 * options and optionAttributes that feed the grid. Tapping a cell records that option under its
 * attribute in chosen, which the grid adapter is built over. Tapping the picture or the brand
 * opens a child page through the parent TabGroupActivity.
 */
package com.evnovik.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.activity.tab.TabGroupActivity;
import com.evnovik.adapter.ConsultAdapter;
import com.evnovik.adapter.MyGridViewAdapter;
import com.evnovik.adapter.ProCommentAdapter;
import com.evnovik.adapter.ProsharedAdapter;
import com.evnovik.bean.Product;
import com.evnovik.util.AsyncImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description :商品页面
 **/
public class ProductActivity extends BaseActivity {

	private Product product;
	private TextView product_tv_proName, product_tv_price, product_tv_partyName;
	private ImageView product_gallery;
	private View product_rl_comment, product_rl_consult, product_rl_shared;
	private ListView proComment_lv;
	private GridView gridView;
	// 属性选项，及每个选项所属的属性
	private List<String> options = new ArrayList<String>();
	/**
	 * optionAttributes.get(i) is the attribute that options.get(i) belongs to. Both lists are
	 * appended together, so their indexes stay aligned.
	 */
	private List<String> optionAttributes = new ArrayList<String>();
	// 已选：属性 -> 选项
	private HashMap<String, String> chosen = new HashMap<String, String>();
	/**
	 * Built over options and chosen; after each pick, notifyDataSetChanged asks it to redraw the
	 * grid.
	 */
	private MyGridViewAdapter gridAdapter;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.product);
		product = (Product) getIntent().getSerializableExtra("Product");
	}

	@Override
	protected void findViewById() {
		product_tv_proName = (TextView) findViewById(R.id.product_tv_proName);
		product_tv_price = (TextView) findViewById(R.id.product_tv_price);
		product_tv_partyName = (TextView) findViewById(R.id.product_tv_partyName);
		product_gallery = (ImageView) findViewById(R.id.product_gallery);
		product_rl_comment = findViewById(R.id.product_rl_comment);
		product_rl_consult = findViewById(R.id.product_rl_consult);
		product_rl_shared = findViewById(R.id.product_rl_shared);
		proComment_lv = (ListView) findViewById(R.id.proComment_lv);
		gridView = (GridView) findViewById(R.id.gridView);
	}

	@Override
	protected void setlistener() {
		product_gallery.setOnClickListener(this);
		product_tv_partyName.setOnClickListener(this);
		product_rl_comment.setOnClickListener(this);
		product_rl_consult.setOnClickListener(this);
		product_rl_shared.setOnClickListener(this);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only one pick is kept per attribute, because a later option of the same
				// attribute replaces the earlier one. Example: with color "red,blue", tapping red
				// then blue leaves chosen as {color=blue}.
				chosen.put(optionAttributes.get(position), options.get(position));
				gridAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected void processLogic() {
		product_tv_proName.setText(product.getName());
		product_tv_price.setText(product.getPrice());
		product_tv_partyName.setText(product.getBrand_name());
		product_gallery.setImageResource(R.drawable.product_loading);
		// loadDrawable either returns a cached bitmap at once, or returns null and later calls
		// imageLoaded on the main thread. Both paths set the image, and the loading placeholder
		// stays if neither gives one. A product with no pictures passes null, so nothing is
		// loaded.
		Bitmap bitmap = new AsyncImageLoader().loadDrawable(
				product.getPics().isEmpty() ? null : product.getPics().get(0).getPicture(),
				new AsyncImageLoader.ImageCallback2() {
					@Override
					public void imageLoaded(Bitmap bitmap, String imagePath) {
						if (bitmap != null) {
							product_gallery.setImageBitmap(bitmap);
						}
					}
				});
		if (bitmap != null) {
			product_gallery.setImageBitmap(bitmap);
		}
		if (product.getAttributes() != null) {
			for (Map.Entry<String, String> attribute : product.getAttributes().entrySet()) {
				// Each attribute value is a comma-separated list of options. Example: {size="S,M"}
				// adds options S and M, both tied to size. Grid order follows the map's entry
				// order.
				for (String option : attribute.getValue().split(",")) {
					options.add(option);
					optionAttributes.add(attribute.getKey());
				}
			}
		}
		gridAdapter = new MyGridViewAdapter(context, options,
				getWindowManager().getDefaultDisplay().getWidth(), chosen);
		gridView.setAdapter(gridAdapter);
		proComment_lv.setAdapter(new ProCommentAdapter(product.getComBeans(), context));
	}

	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.product_gallery:
			((TabGroupActivity) getParent()).startChildActivity("BitmapActivity",
					new Intent(this, BitmapActivity.class).putExtra("Product", product));
			break;
		case R.id.product_tv_partyName:
			((TabGroupActivity) getParent()).startChildActivity("BrandDetailActivity",
					new Intent(this, BrandDetailActivity.class).putExtra("Product", product));
			break;
		case R.id.product_rl_comment:
			// Each of these three rows swaps in a new adapter over the product's own list, so the
			// comment row restores the list shown on first load.
			proComment_lv.setAdapter(new ProCommentAdapter(product.getComBeans(), context));
			break;
		case R.id.product_rl_consult:
			proComment_lv.setAdapter(new ConsultAdapter(product.getConBeans(), context));
			break;
		case R.id.product_rl_shared:
			proComment_lv.setAdapter(new ProsharedAdapter(product.getSharBeans(), context));
			break;
		}
	}
}
