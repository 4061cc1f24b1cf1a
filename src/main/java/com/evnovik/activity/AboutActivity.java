/*
 * Shows the static about screen: only the layout hook does work, and every other base-activity
 * hook is left empty.
 */
package com.evnovik.activity;

import android.view.View;

import com.evnovik.R;

/**
 * @description :关于页面
 **/
public class AboutActivity extends BaseActivity {

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.about);
	}

	@Override
	protected void findViewById() {
	}

	@Override
	protected void setlistener() {
	}

	@Override
	protected void processLogic() {
	}

	@Override
	protected void onClickEvent(View v) {
	}
	
}
