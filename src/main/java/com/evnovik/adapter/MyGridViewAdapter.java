/*
 * Shows strings as fixed-size, centered text cells in a grid and highlights each cell whose text
 * equals any value in the given map. Cells are plain TextViews, created once and reused, and their
 * background is reset on every call.
 */
package com.evnovik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnovik.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {
	private Context context;
	private List<String>	list;
	private int screenWidth;
	private HashMap<String, String> map ;
	private String key;
	
	public MyGridViewAdapter(Context context,List<String> list,int screenWidth,HashMap<String, String> map) {
		super();
		this.context = context;
		this.list=list;
		this.screenWidth=screenWidth;
		this.map=map;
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
		TextView tv;
		if (convertView==null) {
			tv=new TextView(context);
			tv.setGravity(Gravity.CENTER);
			// Each cell is one sixth of screenWidth wide and 30 pixels high; for a screenWidth of
			// 720 a cell is 120 by 30.
			tv.setLayoutParams(new AbsListView.LayoutParams(screenWidth/6, 30));
			tv.setTextColor(Color.parseColor("#7D4C92"));
		}else {
			tv=(TextView) convertView;
		}
		// The normal background is set first on every call, so a reused cell loses any highlight
		// it had at an earlier position.
		tv.setBackgroundResource(R.drawable.gridview_item);
		// highlight the item whose text is one of the selected values
		if (map.size()>0) {
			Iterator<String> it = map.keySet().iterator();
			while (it.hasNext()) {
				 // Only values are compared; key just holds the last key looked at. Example: the
				 // map {"color": "red"} highlights the cell "red", and the loop stops at the first
				 // match.
				 key = it.next();
				String value = map.get(key);
				if (list.get(position).equals(value)) {
					tv.setBackgroundResource(R.drawable.btn2);
					break;
				}
			}
		}
		tv.setText(list.get(position));
		return tv;
	}
}
