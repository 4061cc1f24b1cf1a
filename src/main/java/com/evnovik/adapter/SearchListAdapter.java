/*
 * Binds a list of search results to search_item rows showing name, price, a brand or shop name, a
 * distance and the product's first picture. A new row stores its holder as the default tag and its
 * ImageView under the key R.id.searchItem_iv. Pictures come from AsyncImageLoader: a bitmap
 * returned at once is shown immediately, otherwise a loading drawable shows until the callback
 * supplies one. Tapping a row opens the product screen inside the parent tab group. The activity's
 * parent must be a TabGroupActivity.
 */
package com.evnovik.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.activity.ProductActivity;
import com.evnovik.activity.tab.TabGroupActivity;
import com.evnovik.bean.Picture;
import com.evnovik.bean.Product;
import com.evnovik.util.AsyncImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends BaseAdapter {
	private Context context;
	private ListView listView;
	private List<Product> list;
	private AsyncImageLoader asyncImageLoader;
	private TabGroupActivity parentActivity;
	private final ArrayList<View> mActiveImages = new ArrayList<View>();
	private Activity activity;
	private Bitmap bitmap;
	/**
	 * Shared across calls and holding the URL of the last row bound; each getView reads it only
	 * within its own call.
	 */
	private String pUrl;

	public SearchListAdapter(ListView listView, Context context,
			List<Product> list, Activity activity) {
		this.context = context;
		this.list = list;
		this.listView = listView;
		asyncImageLoader = new AsyncImageLoader();
		parentActivity = (TabGroupActivity) activity.getParent();
		this.activity = activity;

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.search_item, null);
			holder.ll = (LinearLayout) convertView
					.findViewById(R.id.searchItem_ll_item);
			holder.tv_branName = (TextView) convertView
					.findViewById(R.id.searchItem_tv_brandName);
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.searchItem_tv_name);
			holder.tv_price = (TextView) convertView
					.findViewById(R.id.searchItem_tv_price);
			holder.tv_distance = (TextView) convertView
					.findViewById(R.id.searchItem_tv_distance);

			// The image view is kept under its own id key, separate from the holder in the default
			// tag, and is read back through that key below.
			convertView.setTag(R.id.searchItem_iv,
					convertView.findViewById(R.id.searchItem_iv));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Product product = list.get(position);
		// Only the first picture's URL is used. An empty list keeps the placeholder.
		List<Picture> pics = product.getPics();
		pUrl = pics.isEmpty() ? null : pics.get(0).getPicture();
		holder.tv_name.setText(product.getName());
		// The promotion price is shown unless it is exactly the string "false". A null value is
		// not "false" and is shown as it is.
		if (!"false".equals(product.getPromotion_price())) {
			holder.tv_price.setText(product.getPromotion_price());
		} else {
			holder.tv_price.setText(product.getPrice());
		}
		// Cleared first so that a recycled row never keeps a distance from its previous product
		// when this one has type "0" or an empty distance.
		holder.tv_distance.setText("");
		// Type "0" rows show the brand name and no distance; every other type shows the shop name
		// and a distance.
		if ("0".equals(product.getType())) {
			holder.tv_branName.setText(product.getBrand_name());
		} else {
			// Distance is in meters: "1500" shows "1.50公里", "850" shows "850.00米", and exactly
			// "1000" stays in meters. A non-numeric value throws NumberFormatException, and an
			// empty one shows no distance.
			if (product.getDistance().length() > 0) {
				// The value must be strictly greater than 1000 to switch to kilometres.
				if (Float.parseFloat(product.getDistance()) > 1000) {
					holder.tv_distance.setText(new DecimalFormat("#0.00")
							.format(Double.parseDouble(product.getDistance())
									/ 1000)
							+ "公里");
				} else {
					holder.tv_distance.setText(new DecimalFormat("#0.00")
							.format(Double.parseDouble(product.getDistance()))
							+ "米");
				}
			}
			holder.tv_branName.setText(product.getShop_name());
		}

		final ImageView imageView = (ImageView) convertView
				.getTag(R.id.searchItem_iv);
		// The tag names the picture that the row shows now; a late load for a product that the
		// row showed before is dropped.
		imageView.setTag(pUrl);

		// A non-null return is shown right away. Otherwise the loading drawable stays until the
		// callback runs.
		Bitmap bitmap = asyncImageLoader.loadDrawable(pUrl,
				new AsyncImageLoader.ImageCallback2() {
					@Override
					public void imageLoaded(Bitmap bitmap, String imagePath) {
						// When pUrl was null, the tag is null, so no callback result is ever
						// applied to this row.
						if (!imagePath.equals(imageView.getTag())) {
							return;
						}
						// A failed load leaves the loading drawable in place instead of clearing
						// the image.
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						} else {
							imageView.setImageDrawable(activity.getResources()
									.getDrawable(R.drawable.product_loading));
						}
					}
				});
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.product_loading));
		}

		// Set again on every bind so that the listener captures this row's current position, not
		// the one it was first created for.
		holder.ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Product must implement Serializable to be passed as an extra. The tab group
				// starts the screen under the id "ProductActivity".
				parentActivity.startChildActivity(
						"ProductActivity",
						new Intent(activity, ProductActivity.class).putExtra(
								"Product", list.get(position)));
			}
		});

		return convertView;
	}

	static class ViewHolder {
		ImageView iv_pic;
		TextView tv_name, tv_branName, tv_price, tv_distance;
		LinearLayout ll;
	}
}
