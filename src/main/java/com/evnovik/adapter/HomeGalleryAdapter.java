/*
 * Feeds a Gallery with one image view per product, showing the product's first picture and opening
 * the product detail page on tap. A view is reused directly as an ImageView, and its scale type,
 * size and background are reset on each call. A single AsyncImageLoader serves every item, and
 * both the bitmap it returns at once and the one its callback delivers go through
 * ImageUtils.createReflectedImage before display.
 */
package com.evnovik.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.evnovik.R;
import com.evnovik.activity.HomeActivity;
import com.evnovik.activity.ProductActivity;
import com.evnovik.activity.tab.TabGroupActivity;
import com.evnovik.bean.Product;
import com.evnovik.util.AsyncImageLoader;
import com.evnovik.util.ImageUtils;

import java.util.List;

public class HomeGalleryAdapter extends BaseAdapter {
	protected HomeActivity activity;
	private Context context;
	private List<Product> galleryList;
	private AsyncImageLoader asyncImageLoader;

	public HomeGalleryAdapter(List<Product> arrayList, Context con,
			Gallery lvPic,HomeActivity activity) {
		this.context = con;
		this.galleryList = arrayList;
		asyncImageLoader=new AsyncImageLoader();
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return this.galleryList.size();
	}

	@Override
	public Object getItem(int position) {
		return galleryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(this.context);
		} else {
			imageView = (ImageView) convertView;
		}

		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Each gallery item is a fixed 70 by 80 pixels, whatever the screen density.
		imageView.setLayoutParams(new Gallery.LayoutParams(70, 80));
		imageView.setBackgroundResource(R.drawable.my_picbg);
		try {
			// get(0) throws for a product with no pictures, and the empty catch at the end then
			// returns the view with only scale type, size and background set.
			String pUrl = galleryList.get(position).getPics().get(0).getPicture();
			final ImageView view = imageView;
			Bitmap bitmap= asyncImageLoader.loadDrawable(pUrl,new AsyncImageLoader.ImageCallback2() {
					
				@Override
				public void imageLoaded(Bitmap bitmap, String imagePath) {
					// A failed load shows the placeholder drawable converted to a bitmap, so it
					// passes through the same createReflectedImage step as a real picture.
					if (bitmap!=null) {	
						Bitmap bmpReflection = ImageUtils.createReflectedImage(bitmap);
						view.setImageBitmap(bmpReflection);
					}else {
						Bitmap mOriginalBitmap = ImageUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.product_loading));
						Bitmap bmpReflection = ImageUtils.createReflectedImage(mOriginalBitmap);
						view.setImageBitmap(bmpReflection);
					}
				}
			});
			
			if (bitmap!=null) {
				bitmap = ImageUtils.createReflectedImage(bitmap);
				imageView.setImageBitmap(bitmap);
			}else {
				Bitmap  mOriginalBitmap = ImageUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.product_loading));
				Bitmap bmpReflection = ImageUtils.createReflectedImage(mOriginalBitmap);
				imageView.setImageBitmap(bmpReflection);
				
			}
			
			// The tap looks up the parent TabGroupActivity at click time and starts
			// ProductActivity with FLAG_ACTIVITY_CLEAR_TOP and the product at this position.
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					((TabGroupActivity) activity.getParent()).startChildActivity("ProductActivity",
							new Intent(activity, ProductActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("Product",
									galleryList.get(position)));
				}
			});
			
		} catch (Exception e) {

		}

		return imageView;
	}

	

}
