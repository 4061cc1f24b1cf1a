/*
 * Shows the products of an order, one row each with picture, name, price, quantity, party name, a
 * type label and a status line. The status text depends on the product type: type "0" maps through
 * CommonUtil.getLogistics_StatusBy0 and any other type through getLogistics_StatusBy1. Rows are
 * reused through a tag-stored ViewHolder. The first picture loads through this adapter's own
 * AsyncImageLoader, whose callback updates the row's image view.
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
import com.evnovik.util.CommonUtil;

import java.util.List;

public class MyOderProAdapter extends BaseAdapter {
	private Context context;
	private List<Product> products;
	private AsyncImageLoader asyncImageLoader;
	
	public MyOderProAdapter(Context context,List<Product> products) {
		super();
		this.context = context;
		this.products=products;
		asyncImageLoader=new AsyncImageLoader();
	}

	@Override
	public int getCount() {
		
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView==null) {
			holder=new ViewHolder();
			convertView=View.inflate(context, R.layout.mypro_item, null);
			holder.iv=(ImageView) convertView.findViewById(R.id.myproItem_iv);
			holder.tv_logistStatus=(TextView) convertView.findViewById(R.id.myproItem_tv_logistStatus);
			holder.tv_name=(TextView) convertView.findViewById(R.id.myproItem_tv_name);
			holder.tv_color=(TextView) convertView.findViewById(R.id.myproItem_tv_color);
			holder.tv_partyName=(TextView) convertView.findViewById(R.id.myproItem_tv_partyName);
			holder.tv_price=(TextView) convertView.findViewById(R.id.myproItem_tv_price);
			holder.tv_quantity=(TextView) convertView.findViewById(R.id.myproItem_tv_quatity);
			holder.tv_size=(TextView) convertView.findViewById(R.id.myproItem_tv_size);
			holder.tv_isService=(TextView) convertView.findViewById(R.id.myproItem_tv_isService);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
		}
		Product product=products.get(position);
		// The raw status set here is replaced in both branches below, so the row ends up showing
		// the mapped text.
		holder.tv_logistStatus.setText(product.getLogistics_status());
//		类型0为发货，其余为提供服务
		if ("0".equals(product.getType())) {
			holder.tv_partyName.setText(product.getParty_name());
			holder.tv_logistStatus.setText(CommonUtil.getLogistics_StatusBy0(product.getLogistics_status()));
			holder.tv_isService.setText("发货");
		}else {
			holder.tv_partyName.setText(product.getParty_name());
			holder.tv_logistStatus.setText(CommonUtil.getLogistics_StatusBy1(product.getLogistics_status()));
			holder.tv_isService.setText("提供服务");
		}
		
		holder.tv_name.setText(product.getName());
		holder.tv_price.setText(product.getPrice());
		holder.tv_quantity.setText(product.getReal_quantity());
		// Only the first picture is shown. An empty picture list keeps the placeholder. The image
		// view's tag names the picture that the row shows now, so a late load for a product that
		// the row showed before is dropped.
		List<Picture> pics = product.getPics();
		String pUrl = pics.isEmpty() ? null : pics.get(0).getPicture();
		holder.iv.setTag(pUrl);
		Bitmap bitmap = asyncImageLoader.loadDrawable(pUrl, new AsyncImageLoader.ImageCallback2() {
			
			@Override
			public void imageLoaded(Bitmap bitmap, String imagePath) {
				if (!imagePath.equals(holder.iv.getTag())) {
					return;
				}
				if (bitmap!=null) {
					holder.iv.setImageBitmap(bitmap);
				}else {
					holder.iv.setImageResource(R.drawable.product_loading);
				}
			}
		});
		// A non-null bitmap returned at once is shown immediately; null sets the placeholder, so a
		// reused row does not keep the previous product's picture while the load runs.
		if (bitmap!=null) {
			holder.iv.setImageBitmap(bitmap);
		}else {
			holder.iv.setImageResource(R.drawable.product_loading);
		}
		return convertView;
	}	
	
	/**
	 * Caches the nine child views found once per inflated row.
	 */
	static class ViewHolder{
		ImageView iv;	
		TextView tv_name;
		TextView tv_size;
		TextView tv_color;
		TextView tv_price;
		TextView tv_quantity;
		TextView tv_logistStatus;
		TextView tv_partyName;	
		TextView tv_isService;
	}
}
