/*
 * Builds the main screen as five tabs, in the order they are added. Each tab hosts a
 * TabGroupActivity whose FIRST_ACTIVITY extra carries the fully qualified class name of the page
 * it opens first. Each label doubles as its tab spec's tag.
 */
package com.evnovik.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.evnovik.activity.tab.TabGroupActivity;

/**
 * 启动页：五个选项卡，每个选项卡是一个 TabGroupActivity
 */
public class MainTabActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTab("首页", HomeActivity.class);
		addTab("我的订单", MyOrderActivity.class);
		addTab("优惠券", MyCouponActivity.class);
		addTab("评价晒单", CommentSharedActivity.class);
		addTab("关于", AboutActivity.class);
	}

	private void addTab(String label, Class<?> firstActivity) {
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(label).setContent(
				new Intent(this, TabGroupActivity.class).putExtra(TabGroupActivity.FIRST_ACTIVITY,
						firstActivity.getName())));
	}
}
