/*
 * Checks the tab shell and the resource ids. The tab widget shows five labels, and tab 0's group
 * hosts HomeActivity, with parents linking home to group to main. A child pushed onto the group is
 * popped by back, and a second back on the root screen finishes main. The last test matches every
 * public.xml entry against its R field.
 */
package com.evnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnovik.activity.AboutActivity;
import com.evnovik.activity.HomeActivity;
import com.evnovik.activity.tab.TabGroupActivity;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StartTest extends ShopTestBase {

	@Test
	public void tabsGroupChainAndBack() throws Exception {
		TabGroupActivity group = openTab(0);
		assertEquals("首页|我的订单|优惠券|评价晒单|关于|", texts(main.getTabWidget()));
		Activity home = group.getCurrentActivity();
		assertTrue(home instanceof HomeActivity);
		assertSame(group, home.getParent());
		assertSame(main, group.getParent());

		group.startChildActivity("AboutActivity", new Intent(home, AboutActivity.class));
		assertTrue(group.getCurrentActivity() instanceof AboutActivity);
		// Back pops only the top child, returning the same HomeActivity instance rather than a new
		// one.
		group.onBackPressed();
		assertSame(home, group.getCurrentActivity());
		assertTrue(!main.isFinishing());
		// With only the root screen left in the group, back finishes the whole tab activity.
		group.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void aboutTabShowsTheAboutScreen() throws Exception {
		AboutActivity about = screen(4);
		assertEquals("微美购|版本 1.0|", texts(about.findViewById(android.R.id.content)));
	}

	@Test
	public void publicIdsEqualRJava() throws Exception {
		Matcher entry = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"(0x\\w+)\"/>")
				.matcher(new String(Files.readAllBytes(Paths.get("res/values/public.xml")), "UTF-8"));
		int count = 0;
		while (entry.find()) {
			// R$type names the nested R class, and getInt(null) reads its static field.
			int id = Class.forName("com.evnovik.R$" + entry.group(1)).getField(entry.group(2)).getInt(null);
			// Integer.decode accepts the 0x prefix, and the resource name is the failure message.
			assertEquals(entry.group(2), (int) Integer.decode(entry.group(3)), id);
			count++;
		}
		// This guards against the pattern matching nothing, which would let the loop pass with no
		// checks.
		assertTrue(count > 100);
	}
}
