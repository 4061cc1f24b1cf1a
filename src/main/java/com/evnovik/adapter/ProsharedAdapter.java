/*
 * Binds the same comment beans as ProCommentAdapter to shared_item rows, showing only the name,
 * the formatted time and the title. Views are looked up once per new row and kept in a Holder tag.
 * Each new row gets a fixed height before its views are cached.
 */
package com.evnovik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.bean.CommentBean;
import com.evnovik.util.TimeUtils;

import java.util.List;

public class ProsharedAdapter extends BaseAdapter {
	private Context context;
	private List<CommentBean> conBeans;

	public ProsharedAdapter(List<CommentBean> conBeans, Context context) {
		this.conBeans = conBeans;
		this.context = context;
	}

	@Override
	public int getCount() {
		return conBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return conBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(context, R.layout.shared_item, null);

			// Full width and a fixed height of 120 pixels, set only when the row is inflated;
			// recycled rows keep it.
			LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 120);
	        convertView.setLayoutParams(para);
			
			holder.tv_time = (TextView) convertView
					.findViewById(R.id.sharedItem_tv_time);
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.sharedItem_tv_name);
			holder.tv_title = (TextView) convertView
					.findViewById(R.id.sharedItem_tv_title);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		CommentBean conbean = conBeans.get(position);
		// An empty name falls back to the mobile number; a null name is passed on unchanged.
		if (!"".equals(conbean.getName())) {
			holder.tv_name.setText(conbean.getName());
		} else {
			holder.tv_name.setText(conbean.getMobile());
		}
		
		// The time is a Unix timestamp formatted by TimeUtils.
		holder.tv_time.setText(TimeUtils.unixTimeStamp2StringSS(conbean
				.getTime()));
		holder.tv_title.setText(conbean.getTitle());
		return convertView;
	}

	static class Holder {
		TextView tv_time, tv_name, tv_title;
	}
}
