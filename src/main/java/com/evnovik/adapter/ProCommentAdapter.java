/*
 * Binds a list of comments to procomment_item rows, caching each row's views in a Holder kept as
 * the row's tag. Each bind picks a priority icon from the comment's mark, shows the name or falls
 * back to the mobile number, and fills the bad points, good points, content, formatted time and
 * title. Every field is set on every bind, so a recycled row keeps nothing from the comment it
 * showed before.
 */
package com.evnovik.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.bean.CommentBean;
import com.evnovik.util.TimeUtils;

import java.util.List;

public class ProCommentAdapter extends BaseAdapter {
	private Context context;
	private List<CommentBean> conBeans;

	private Drawable drawable;

	public ProCommentAdapter(List<CommentBean> conBeans, Context context) {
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
		// The row id is the position, not an id taken from the comment.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Inflation and the findViewById lookups happen only for a new row; a recycled row reuses
		// the holder from its tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(context, R.layout.procomment_item, null);
			holder.iv = (ImageView) convertView
					.findViewById(R.id.procommentItem_iv_why);
			holder.tv_badpoint = (TextView) convertView
					.findViewById(R.id.procommentItem_tv_badpoint);
			holder.tv_goodpoint = (TextView) convertView
					.findViewById(R.id.procommentItem_tv_goodpoint);
			holder.tv_time = (TextView) convertView
					.findViewById(R.id.procommentItem_tv_time);
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.procommentItem_tv_name);
			holder.tv_title = (TextView) convertView
					.findViewById(R.id.procommentItem_tv_title);
			holder.tv_feel = (TextView) convertView
					.findViewById(R.id.procommentItem_tv_feel);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		CommentBean conbean = conBeans.get(position);
		String article_mark = conbean.getArticle_mark();
		// Marks "1" to "4" map to check_priority_1 through check_priority_4. Any other value,
		// including null or "5", gets check_priority_5. The icon is set as the view's background,
		// not its image.
		if ("1".equals(article_mark)) {
			holder.iv.setBackgroundResource(R.drawable.check_priority_1);
		} else if ("2".equals(article_mark)) {
			holder.iv.setBackgroundResource(R.drawable.check_priority_2);
		} else if ("3".equals(article_mark)) {
			holder.iv.setBackgroundResource(R.drawable.check_priority_3);
		} else if ("4".equals(article_mark)) {
			holder.iv.setBackgroundResource(R.drawable.check_priority_4);
		} else {
			holder.iv.setBackgroundResource(R.drawable.check_priority_5);
		}

		// Only an empty name falls back to the mobile number; a null name is not "" and goes to
		// setText as it is.
		if (!"".equals(conbean.getName())) {
			holder.tv_name.setText(conbean.getName());
		} else {
			holder.tv_name.setText(conbean.getMobile());
		}
		
		holder.tv_badpoint.setText(conbean.getBad_point());
		holder.tv_goodpoint.setText(conbean.getGood_point());
		holder.tv_feel.setText(conbean.getContent());
		// The comment time is a Unix timestamp converted by TimeUtils.
		holder.tv_time.setText(TimeUtils.unixTimeStamp2StringSS(conbean
				.getTime()));
		holder.tv_title.setText(conbean.getTitle());
		return convertView;
	}

	static class Holder {
		ImageView iv;
		TextView tv_badpoint, tv_goodpoint, tv_time, tv_feel, tv_name, tv_title;
	}
}
