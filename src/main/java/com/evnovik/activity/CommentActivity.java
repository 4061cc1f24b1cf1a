/*
 * Lets the user rate a product with five stars and write a title, good points, bad points and a
 * review, then posts it as an "addComment" request. Tapping a star sets the score and dims the
 * stars after it. Tapping submit gathers the extra fields into a map and calls submit, which
 * SharedActivity also uses. submit checks the title and content, adds the common fields, and
 * closes the page on a "00" reply.
 */
package com.evnovik.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evnovik.R;
import com.evnovik.bean.Product;
import com.evnovik.util.CommonUtil;

import java.util.HashMap;

/**
 * @description :评价商品
 **/
public class CommentActivity extends BaseActivity {

	/**
	 * Star view ids in display order; index i stands for score i + 1.
	 */
	private static final int[] STARS = { R.id.comment_iv_aXing, R.id.comment_iv_bXing,
			R.id.comment_iv_cXing, R.id.comment_iv_dXing, R.id.comment_iv_eXing };

	protected Product product;
	private TextView comment_tv_titleName;
	private EditText comment_et_headName, comment_et_goodPoint, comment_et_badPoint, comment_et_feel;
	private ImageView[] stars = new ImageView[STARS.length];
	/**
	 * Score sent as article_mark. It starts at STARS.length, which is 5, so a form with no star
	 * tapped submits full marks.
	 */
	private int articleMark = STARS.length;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.comment);
		product = (Product) getIntent().getSerializableExtra("Product");
	}

	@Override
	protected void findViewById() {
		comment_tv_titleName = (TextView) findViewById(R.id.comment_tv_titleName);
		comment_et_headName = (EditText) findViewById(R.id.comment_et_headName);
		comment_et_goodPoint = (EditText) findViewById(R.id.comment_et_goodPoint);
		comment_et_badPoint = (EditText) findViewById(R.id.comment_et_badPoint);
		comment_et_feel = (EditText) findViewById(R.id.comment_et_feel);
		for (int i = 0; i < STARS.length; i++) {
			stars[i] = (ImageView) findViewById(STARS[i]);
		}
	}

	@Override
	protected void setlistener() {
		for (ImageView star : stars) {
			star.setOnClickListener(this);
		}
		findViewById(R.id.comment_bt_submit).setOnClickListener(this);
	}

	@Override
	protected void processLogic() {
		comment_tv_titleName.setText(product.getName());
	}

	@Override
	protected void onClickEvent(View v) {
		for (int i = 0; i < STARS.length; i++) {
			if (v.getId() == STARS[i]) {
				// 第 n 颗星：评分为 n，前 n 颗星点亮
				articleMark = i + 1;
				// Example: tapping the third star sets articleMark to 3, so stars 0 to 2 get full
				// alpha and stars 3 and 4 get 0.3.
				for (int j = 0; j < STARS.length; j++) {
					stars[j].setAlpha(j < articleMark ? 1f : 0.3f);
				}
			}
		}
		if (v.getId() == R.id.comment_bt_submit) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("good_point", comment_et_goodPoint.getText().toString());
			map.put("bad_point", comment_et_badPoint.getText().toString());
			map.put("article_mark", String.valueOf(articleMark));
			submit("comment", comment_et_headName.getText().toString(),
					comment_et_feel.getText().toString(), map);
		}
	}

	/**
	 * 提交评价或晒单：标题与内容不能为空
	 */
	protected void submit(String type, String title, String content, HashMap<String, String> map) {
		if (CommonUtil.isEmpty(title) || CommonUtil.isEmpty(content)) {
			CommonUtil.showToast(context, "标题和内容不能为空");
			return;
		}
		// The common fields are put after the caller's entries, so they overwrite any keys of the
		// same name. The caller's map is changed in place.
		map.put("product_id", product.getId());
		map.put("type", type);
		map.put("title", title);
		map.put("content", content);
		getDataFromServer(getRequestVo("addComment", map), new DataCallback<String>() {
			@Override
			public void processData(String paramObject, boolean isSuccess) {
				// Only the result "00" counts as success. Any other result from CommonUtil.toJudge
				// is shown as a toast, and the page stays open so the user can retry.
				String result = CommonUtil.toJudge(JSON.parseObject(paramObject).getString("errCode"));
				if ("00".equals(result)) {
					CommonUtil.showToast(context, "提交成功");
					finish();
				} else {
					CommonUtil.showToast(context, result);
				}
			}
		});
	}
}
