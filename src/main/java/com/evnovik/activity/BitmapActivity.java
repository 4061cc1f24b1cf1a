/*
 * Shows a product's pictures as swipeable pages. During the layout step it turns the product's
 * picture JSON into a list and prefixes each path with the image URL for its kind. processLogic
 * then attaches a pager adapter that builds one ImageView per picture and fills it through the
 * async image loader.
 */
package com.evnovik.activity;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.evnovik.R;
import com.evnovik.bean.Picture;
import com.evnovik.bean.Product;
import com.evnovik.util.AsyncImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description :展示图片页面
 **/
public class BitmapActivity extends BaseActivity{

	private Product product;
	private List<Picture> listPics;
	private AsyncImageLoader asyncImageLoader;
	private ViewPager bitmap_vp;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.bitmap_activity);
		
		product = (Product) getIntent().getSerializableExtra("Product");
		if (product.getPicture() != null) {
			// A "[" anywhere in the text is taken to mean a JSON array; otherwise the text is
			// parsed as one Picture and wrapped in a one-item list.
			if(product.getPicture().contains("[")){
				listPics = JSON.parseArray(product.getPicture(), Picture.class);
			}else{
				Picture picture = JSON.parseObject(product.getPicture(), Picture.class);
				listPics = new ArrayList<Picture>();
				listPics.add(picture);
			}
			for (Picture picture : listPics) {
				// 类型 "1" 为服务，其余为商品
				if ("1".equals(product.getType())) {
					// Type "1" means a service, so a picture "a.jpg" becomes app_host +
					// "Upload/Service/450_450/a.jpg"; any other type uses Upload/Goods/450_450/
					// instead.
					picture.setPicture(
							getString(R.string.app_host).concat("Upload/Service/450_450/").concat(picture
									.getPicture()));
				}else {
					picture.setPicture(getString(R.string.app_host).concat("Upload/Goods/450_450/").concat(
							picture.getPicture()));
				} 
			}
		}

		asyncImageLoader = new AsyncImageLoader();
	}

	@Override
	protected void findViewById() {
		bitmap_vp=(ViewPager) findViewById(R.id.bitmap_vp_vp);
	}

	@Override
	protected void setlistener() {
	}

	@Override
	protected void processLogic() {
		// With no picture text, listPics stays null and no adapter is set, leaving the pager
		// empty.
		if (listPics != null) {
			bitmap_vp.setAdapter(new MyPagerAdapter());
		}
	}

	@Override
	protected void onClickEvent(View v) {
	}
	
	private class MyPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return listPics.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so comparing
			// identities is enough.
			return view == object;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			Bitmap bitmap = asyncImageLoader.loadDrawable(listPics.get(position).getPicture(),
					new AsyncImageLoader.ImageCallback2() {
						@Override
						public void imageLoaded(Bitmap bitmap, String imagePath) {
							if (bitmap != null) {
								imageView.setImageBitmap(bitmap);
							}else {
								imageView.setImageResource(R.drawable.product_loading);
							}
						}
					});
			
			// A bitmap returned at once is shown directly; otherwise the placeholder stays until
			// the callback supplies an image.
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				imageView.setImageResource(R.drawable.product_loading);
			}
			container.addView(imageView);
			return imageView;
		}
	}
}
