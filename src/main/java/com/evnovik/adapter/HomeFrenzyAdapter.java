/*
 * Shows products with name, market price, price, promotion price, a computed discount figure and
 * the first picture. Rows are reused through a tag-stored ViewHolder, and all rows share one
 * AsyncImageLoader. The bitmap that loadDrawable returns is kept in the bitmap field, and only
 * getView reads it, right after setting it.
 */
package com.evnovik.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.bean.Picture;
import com.evnovik.bean.Product;
import com.evnovik.util.AsyncImageLoader;
import com.evnovik.view.MyTextView;

import java.text.DecimalFormat;
import java.util.List;

public class HomeFrenzyAdapter extends BaseAdapter {
	private Context context;
	private List<Product> list;
	/**
	 * Holds the result of the most recent loadDrawable call; it is overwritten on every getView,
	 * so it carries no meaning between calls.
	 */
	private Bitmap bitmap;
	private AsyncImageLoader asyncImageLoader;

	public HomeFrenzyAdapter(Context context,List<Product> list) {
		super();
		this.context = context;
		this.list = list;
		asyncImageLoader=new AsyncImageLoader();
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
		final ViewHolder holder;
		if (convertView==null) {
			convertView=View.inflate(context, R.layout.home_frenzy_item, null);
			holder=new ViewHolder();
			holder.iv_pic=(ImageView) convertView.findViewById(R.id.homefrenzy_iv_pic);
			holder.tv_name=(TextView) convertView.findViewById(R.id.homefrenzy_tv_name);
			holder.tv_price=(TextView) convertView.findViewById(R.id.homefrenzy_tv_price);
			holder.tv_discount=(TextView) convertView.findViewById(R.id.homefrenzy_tv_discount);
			holder.tv_markprice=(MyTextView) convertView.findViewById(R.id.homefrenzy_market_price);
			holder.tv_promotionPrice=(TextView) convertView.findViewById(R.id.homefrenzy_tv_promotionPrice);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
		}
		Product p=list.get(position);
		holder.tv_name.setText(p.getName());
		holder.tv_markprice.setText(p.getMarket_price());
		holder.tv_price.setText(p.getPrice());
		holder.tv_promotionPrice.setText(p.getPromotion_price());
		try {
			// The discount is promotion price divided by market price, times ten, with one decimal
			// place. Example: promotion "45" and market "100" give 0.45 × 10 = 4.5, shown as
			// "4.5"; promotion "88.8" gives 8.88, shown as "8.9".
			holder.tv_discount.setText(new DecimalFormat("#0.0").format(Float.parseFloat(p.getPromotion_price())/Float.parseFloat(p.getMarket_price())*10)+"");
		} catch (Exception e) {
			// A price that is null or not a number makes parsing throw, and the row then shows
			// "0".
			holder.tv_discount.setText("0");
		}
		
		// Only the first picture is used; an empty picture list keeps the placeholder. The image
		// view's tag names the picture that the row shows now, so a late load for a product that
		// the row showed before is dropped.
		List<Picture> pics = p.getPics();
		String pUrl = pics.isEmpty() ? null : pics.get(0).getPicture();
		holder.iv_pic.setTag(pUrl);
		bitmap = asyncImageLoader.loadDrawable(pUrl, new AsyncImageLoader.ImageCallback2() {
			
			@Override
			public void imageLoaded(Bitmap bitmap, String imagePath) {
				if (!imagePath.equals(holder.iv_pic.getTag())) {
					return;
				}
				if (bitmap!=null) {
					holder.iv_pic.setImageBitmap(bitmap);
				}else {
					holder.iv_pic.setImageResource(R.drawable.product_loading);
				}
			}
		});
		// A non-null result is shown at once; null sets the placeholder, which also clears the
		// picture a reused row carried.
		if (bitmap!=null) {
			holder.iv_pic.setImageBitmap(bitmap);
		}else {
			holder.iv_pic.setImageResource(R.drawable.product_loading);
		}
		return convertView;
	}
	
	/**
	 * Child views found once per inflated row.
	 */
	static class ViewHolder{
		ImageView iv_pic;
		TextView tv_name;
		TextView tv_discount;
		MyTextView tv_markprice;
		TextView tv_price;
		TextView tv_promotionPrice;
	}

}
