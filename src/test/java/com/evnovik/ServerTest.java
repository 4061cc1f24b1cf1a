/*
 * Tests that tab 0's home screen loads from the local shop server that the base class starts for
 * each test. On success, a progress dialog appears first. The gallery and the frenzy list then
 * fill with server data, the dialog closes, and row pictures replace the loading placeholder. Two
 * failure paths are checked: no active network gives an alert dialog, and a stopped server gives a
 * toast. Each test polls through waitFor, which idles the main looper until the condition holds or
 * ten seconds pass.
 */
package com.evnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;

import com.evnovik.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class ServerTest extends ShopTestBase {

	@Test
	public void homeFillsItsListsAndPicturesFromTheServer() throws Exception {
		HomeActivity home = screen(0);
		// This is checked straight after the screen opens, before rows() waits for an adapter, so
		// the dialog must be created as loading starts.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertEquals(3, rows((Gallery) home.findViewById(R.id.home_gallery)).size());
		ListView frenzy = (ListView) home.findViewById(R.id.home_mylv_frenzy);
		// texts joins every visible TextView of each row with "|". Two products of five fields
		// each give these ten fields.
		assertEquals("不锈钢保温杯|79.00|89.00|120.00|6.6|上门保洁两小时|120.00|150.00|200.00|6.0|", texts(frenzy));
		// By this point rows() has seen the adapter set, so loading has finished and the dialog
		// must be closed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		final ImageView picture = (ImageView) rows(frenzy).get(0).findViewById(R.id.homefrenzy_iv_pic);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// While loading, the drawable still reports the placeholder's resource id; a
				// loaded bitmap reports another id.
				return shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.product_loading;
			}
		});
	}

	@Test
	public void noNetworkShowsTheDialog() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null active network info is how this test makes the device look offline before the
		// screen opens.
		shadowOf(manager).setActiveNetworkInfo(null);
		screen(0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有可用的网络", shadowOf(dialog).getTitle());
	}

	@Test
	public void serverDownGivesTheToast() throws Exception {
		// The server is stopped before the screen opens, so the home request fails and the app
		// shows its network toast.
		server.stop();
		screen(0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "亲,网络不太好噢..".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}
}
