/*
 * Hosts a stack of child pages inside one tab. onCreate starts the page named by FIRST_ACTIVITY.
 * startChildActivity shows a child's window and moves its id to the end of idList, which serves as
 * the stack. When a child finishes or back is pressed, the top child is destroyed and the one
 * below it is started again and shown. With one page left, the whole group finishes instead.
 */
package com.evnovik.activity.tab;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.ArrayList;

/**
 * 选项卡的内容：在本组内依次打开子页面，返回时回到上一个子页面
 */
public class TabGroupActivity extends ActivityGroup {

	/** 第一个子页面的类名 */
	public static final String FIRST_ACTIVITY = "firstActivity";

	private ArrayList<String> idList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// An unknown class name stops creation with an IllegalArgumentException.
			Class<?> first = Class.forName(getIntent().getStringExtra(FIRST_ACTIVITY));
			startChildActivity(first.getSimpleName(), new Intent(this, first));
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * 在本组内打开子页面并显示它的窗口
	 */
	public void startChildActivity(String id, Intent intent) {
		Window window = getLocalActivityManager().startActivity(id, intent);
		if (window != null) {
			// Removing the id before adding it keeps each id in the list once, moved to the top,
			// even when a page is opened again.
			idList.remove(id);
			idList.add(id);
			setContentView(window.getDecorView());
		}
	}

	/**
	 * 子页面结束时显示上一个子页面，第一个子页面结束时结束本组
	 */
	@Override
	public void finishFromChild(Activity child) {
		LocalActivityManager manager = getLocalActivityManager();
		int last = idList.size() - 1;
		if (last < 1) {
			finish();
			return;
		}
		manager.destroyActivity(idList.remove(last), true);
		// After the removal, last - 1 is the new top. Example: ids [A, B, C] become [A, B], and B
		// is shown.
		String previousId = idList.get(last - 1);
		Intent previous = manager.getActivity(previousId).getIntent();
		previous.setFlags(previous.getFlags() & ~Intent.FLAG_ACTIVITY_CLEAR_TOP);
		setContentView(manager.startActivity(previousId, previous).getDecorView());
	}

	@Override
	public void onBackPressed() {
		finishFromChild(getCurrentActivity());
	}
}
