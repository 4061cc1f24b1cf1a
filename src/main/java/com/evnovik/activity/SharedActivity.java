/*
 * Posts a shared-order entry for one product by reusing CommentActivity.submit with type "shared",
 * a title and content. It overrides every setup step with its own layout and views. None of the
 * parent's star or comment fields are bound or read here.
 */
package com.evnovik.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.bean.Product;

import java.util.HashMap;

/**
 * @description :晒单
 **/
public class SharedActivity extends CommentActivity {

	private EditText shared_et_title, shared_et_content;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.shared);
		product = (Product) getIntent().getSerializableExtra("Product");
	}

	@Override
	protected void findViewById() {
		((TextView) findViewById(R.id.shared_tv_titlename)).setText(product.getName());
		shared_et_title = (EditText) findViewById(R.id.shared_et_title);
		shared_et_content = (EditText) findViewById(R.id.shared_et_content);
	}

	@Override
	protected void setlistener() {
		findViewById(R.id.shared_bt_commit).setOnClickListener(this);
	}

	@Override
	protected void processLogic() {
	}

	@Override
	protected void onClickEvent(View v) {
		// Every click that reaches this method calls submit, but only the commit button is given a
		// listener.
		submit("shared", shared_et_title.getText().toString(),
				shared_et_content.getText().toString(), new HashMap<String, String>());
	}
}
