package com.evnovik;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evnovik.activity.MainTabActivity;
import com.evnovik.activity.tab.TabGroupActivity;
import com.evnovik.bean.Picture;
import com.evnovik.bean.Product;
import com.evnovik.server.ShopServer;
import com.evnovik.util.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Starts the shop server stand-in on app_host's port, and launches the app as the host would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

	protected ShopServer server;
	protected MainTabActivity main;

	@Before
	public void startServer() throws Exception {
		server = ShopServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.app_host)).getPort());
	}

	@After
	public void stopServer() {
		server.stop();
		CommonUtil.dismiss();
	}

	/** Launches the app and opens the tab; answers that tab's group. */
	protected TabGroupActivity openTab(int tab) {
		if (main == null) {
			main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		}
		main.getTabHost().setCurrentTab(tab);
		return (TabGroupActivity) main.getCurrentActivity();
	}

	/** The screen that a tab shows now. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T screen(int tab) {
		return (T) openTab(tab).getCurrentActivity();
	}

	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
		}
		assertTrue("timed out", false);
	}

	/** Waits until the list has an adapter, and answers its rows. */
	protected static List<View> rows(final AdapterView<?> list) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		List<View> rows = new ArrayList<View>();
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(adapter.getView(i, null, list));
		}
		return rows;
	}

	/** The picture loaded into a row's image view; null while it shows the placeholder. */
	private static Bitmap picture(View row, int imageId) {
		Drawable drawable = ((ImageView) row.findViewById(imageId)).getDrawable();
		return shadowOf(drawable).getCreatedFromResId() == R.drawable.product_loading ? null
				: ((BitmapDrawable) drawable).getBitmap();
	}

	/**
	 * A row still loading item 0's picture (at an address not loaded before) is reused at once for
	 * item 1, whose picture is loaded already: item 0's late picture leaves it alone. Then item 0
	 * loses its pictures (for good): its row shows the placeholder.
	 */
	protected static void assertRowPictures(final BaseAdapter adapter, final int imageId) throws Exception {
		Picture late = ((Product) adapter.getItem(0)).getPics().get(0);
		late.setPicture(late.getPicture() + "?late");
		final View loaded = adapter.getView(1, null, null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return picture(loaded, imageId) != null;
			}
		});
		View row = adapter.getView(0, null, null);
		Bitmap shown = picture(adapter.getView(1, row, null), imageId);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return picture(adapter.getView(0, null, null), imageId) != null;
			}
		});
		// the loader posts the late callback just after it holds the picture
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(shown, picture(row, imageId));
		((Product) adapter.getItem(0)).setPics(new ArrayList<Picture>());
		assertNull(picture(adapter.getView(0, row, null), imageId));
	}

	/** The texts that a view shows, its lists' rows included, joined by "|". */
	protected static String texts(View view) throws Exception {
		StringBuilder out = new StringBuilder();
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		} else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			for (View row : rows((AdapterView<?>) view)) {
				out.append(texts(row));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}
}
