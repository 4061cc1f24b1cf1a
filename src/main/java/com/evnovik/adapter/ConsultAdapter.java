/*
 * Shows consultation entries as rows of question text, asker, time and answer, one CommentBean per
 * row. getView inflates the consult_item layout once per new row, keeps its four text views in a
 * tag-stored Holder and rewrites all four fields on every call, so a reused row keeps nothing from
 * its last entry.
 */
package com.evnovik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.bean.CommentBean;
import com.evnovik.util.TimeUtils;

import java.util.List;

public class ConsultAdapter extends BaseAdapter {
	private Context context;
	private List<CommentBean> conBeans;
	
	public ConsultAdapter(List<CommentBean> conBeans,
			Context context) {
		super();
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
		Holder holder;
		if(convertView == null){
			holder = new Holder();
			convertView = View.inflate(context, R.layout.consult_item, null);
			holder.tv_content = (TextView) convertView.findViewById(R.id.consultItem_tv_content);
			holder.tv_mobile = (TextView) convertView.findViewById(R.id.consultItem_tv_mobile);
			holder.tv_time = (TextView) convertView.findViewById(R.id.consultItem_tv_time);
			holder.tv_response = (TextView) convertView.findViewById(R.id.consultItem_tv_response);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		
		CommentBean conbean = conBeans.get(position);
		holder.tv_content.setText(conbean.getContent());
		// The asker's name is shown when it is not the empty string; an empty name falls back to
		// the mobile number.
		if(!"".equals(conbean.getName())){
			holder.tv_mobile.setText(conbean.getName());
		}else{
			holder.tv_mobile.setText(conbean.getMobile());
		}
		
		holder.tv_time.setText(TimeUtils.unixTimeStamp2String(conbean.getTime()));
		// A null response shows a fixed placeholder text instead of an empty answer field.
		holder.tv_response.setText(conbean.getResponse()==null?"暂无回答":conbean.getResponse());
		
		return convertView;
	}
	
	/**
	 * Holds the four text views found once per inflated row.
	 */
	static class Holder{
		TextView tv_content;
		TextView tv_mobile;
		TextView tv_time;
		TextView tv_response;
		
	}

}
