/*
 * Binds a list of products to rows that show name, price, quantity and first picture, with a
 * button to comment on the product, a button to share it, and a tap area that opens its detail
 * page. getView inflates a row or reuses one, fills it from list, starts a picture load through
 * one shared AsyncImageLoader and attaches the click handlers. Each handler asks the parent
 * TabGroupActivity to start a child activity with the product as the "Product" extra, so the
 * hosting activity must live inside a tab group.
 */
package com.evnovik.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.activity.CommentActivity;
import com.evnovik.activity.ProductActivity;
import com.evnovik.activity.SharedActivity;
import com.evnovik.activity.tab.TabGroupActivity;
import com.evnovik.bean.Picture;
import com.evnovik.bean.Product;
import com.evnovik.util.AsyncImageLoader;

import java.util.List;

public class CommentSharedAdapter extends BaseAdapter {
	private Context context;
	private List<Product> list;
	private Activity activity;
	private Bitmap bitmap;
	private TabGroupActivity parentActivity;
	private String pUrl;
	private AsyncImageLoader asyncImageLoader;
	private ListView listView;
	

	public CommentSharedAdapter(ListView listView,Context context, List<Product> list,Activity activity) {
		super();
		this.context = context;
		this.list = list;
		this.activity=activity;
		this.listView=listView;
		// The cast runs once, here, so an activity whose parent is not a TabGroupActivity fails
		// when the adapter is built rather than on the first click.
		this.parentActivity = (TabGroupActivity) activity.getParent();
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
		
		// Row ids are positions, not product ids, so they stay stable only while list keeps its
		// order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.comment_shared_item, null);
			holder.bt_comment=(Button) convertView.findViewById(R.id.commentShareditem_bt_comment); 
			holder.tv_name=(TextView) convertView.findViewById(R.id.commentShareditem_tv_name);
			holder.tv_price=(TextView) convertView.findViewById(R.id.commentShareditem_tv_price);
			holder.tv_quantity=(TextView) convertView.findViewById(R.id.commentShareditem_tv_quatity);
			holder.bt_shared=(Button) convertView.findViewById(R.id.commentShareditem_bt_shared);
			holder.ll_toProDetail=(LinearLayout) convertView.findViewById(R.id.commentshareditem_ll_toProDetail);
			holder.ll_test=(LinearLayout) convertView.findViewById(R.id.commentShareditem_ll_test);
			// The image view is stored under its own id as a key, next to the holder, and getView
			// reads it back from there; holder.iv_pic is never filled.
			convertView.setTag(R.id.commentShareditem_iv,convertView.findViewById(R.id.commentShareditem_iv));
			convertView.setTag(holder);
		}else {
			
			holder=(ViewHolder) convertView.getTag();
			
		}
		Product product=list.get(position);
		holder.tv_name.setText(product.getName());
		holder.tv_price.setText(product.getPrice());
		holder.tv_quantity.setText(product.getReal_quantity());
		
		// Only the first picture is shown. A product with an empty picture list keeps the placeholder.
		List<Picture> pics = list.get(position).getPics();
		pUrl = pics.isEmpty() ? null : pics.get(0).getPicture();
		// Declared final so the load callback can reach this row's image view. Its tag names the
		// picture that the row shows now, so a late load for a product that the row showed before
		// is dropped.
		final ImageView imageView = (ImageView) convertView.getTag(R.id.commentShareditem_iv);
		imageView.setTag(pUrl);
		 Bitmap bitmap = asyncImageLoader.loadDrawable(pUrl,new AsyncImageLoader.ImageCallback2() {
			
			@Override
			public void imageLoaded(Bitmap bitmap, String imagePath) {
				if (!imagePath.equals(imageView.getTag())) {
					return;
				}
				if (bitmap!=null) {
					imageView.setImageBitmap(bitmap);
				}else {
					imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.product_loading));
				}
			}
		});
		
		// A non-null bitmap returned at once is shown immediately; otherwise the placeholder is
		// set now, which also clears the picture a reused row carried, until the callback delivers
		// a result.
		if (bitmap!=null) {
			imageView.setImageBitmap(bitmap);
		}else {
			imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.product_loading));
		}
		//捕获不到焦点，防止触发条目点击事件
		holder.ll_test.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		// Both branches are needed because a reused row may carry the other state, and INVISIBLE
		// keeps the button's space so the row layout does not shift. Example: is_column1 "1" hides
		// the comment button, while any other value, null included, shows it.
		if ("1".equals(list.get(position).getIs_column1())) {
			holder.bt_comment.setVisibility(View.INVISIBLE);
		}else {
			holder.bt_comment.setVisibility(View.VISIBLE);
		}
		if ("1".equals(list.get(position).getIs_column2())) {
			holder.bt_shared.setVisibility(View.INVISIBLE);
		}else {
			holder.bt_shared.setVisibility(View.VISIBLE);
		}

		//跳转到商品详情
		holder.ll_toProDetail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// list.get(position) is read at click time, so the product passed is the one at
				// that position when tapped; an extra with key and value "commentShared" is added
				// beside the product.
				parentActivity.startChildActivity("ProductActivity",new Intent(activity, ProductActivity.class)
				.putExtra("Product", list.get(position))
				.putExtra("commentShared", "commentShared"));
			}
		});
	
		//点击评论
		holder.bt_comment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				parentActivity.startChildActivity("CommentActivity",new Intent(activity, CommentActivity.class)
				.putExtra("Product", list.get(position)));
			}
		});
		//点击晒单
		holder.bt_shared.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					parentActivity.startChildActivity("SharedActivity",new Intent(activity, SharedActivity.class)
					.putExtra("Product", list.get(position)));
				}
			});
				
				return convertView;
	}
	
	/**
	 * Caches the row's child views so that a reused row skips the findViewById lookups.
	 */
	static class ViewHolder{
		ImageView iv_pic;
		TextView tv_name;
		TextView tv_price;
		TextView tv_quantity;
		Button bt_comment;
		Button bt_shared; 
		LinearLayout ll_toProDetail;
		LinearLayout ll_test;
		
	}
}
