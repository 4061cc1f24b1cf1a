/*
 * Drives the coupon screen and the purchases screen of the fourth tab, checking what rows show,
 * which buttons a row hides and where its taps lead. Two tests send a comment or a share, wait for
 * the group to return to the purchases, and then search the product again. They then expect the
 * new entry in that product's lists.
 */
package com.evnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evnovik.activity.CommentActivity;
import com.evnovik.activity.CommentSharedActivity;
import com.evnovik.activity.HomeActivity;
import com.evnovik.activity.MyCouponActivity;
import com.evnovik.activity.ProductActivity;
import com.evnovik.activity.SearchActivity;
import com.evnovik.activity.SharedActivity;
import com.evnovik.activity.tab.TabGroupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

public class CommentCouponTest extends ShopTestBase {

	@Test
	public void couponsWithTheirStatus() throws Exception {
		// The expected dates are GMT+8 wall-clock times, so the default zone is set before the
		// screen formats them.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
		MyCouponActivity coupons = screen(2);
		rows((ListView) coupons.findViewById(R.id.mycoupon_lv_mycoupon));
		// Three coupons are listed, one per status: unused, used and expired.
		assertEquals("新人礼券|C0001|20|100|未使用|2027-01-01 00:00:00|满减券|C0002|50|300|已使用|2026-01-01 00:00:00|"
				+ "节日券|C0003|10|50|已过期|2025-01-01 00:00:00|",
				texts(coupons.findViewById(R.id.mycoupon_lv_mycoupon)));
	}

	private List<View> purchases() throws Exception {
		CommentSharedActivity list = screen(3);
		return rows((ListView) list.findViewById(R.id.comment_shared_lv_listview));
	}

	@Test
	public void purchaseRowsHideButtonsAndOpenTheirScreens() throws Exception {
		List<View> rows = purchases();
		TabGroupActivity group = openTab(3);
		assertEquals(4, rows.size());
		// The first row shows both buttons; in the next two, one button's label is missing from
		// the text because that button is hidden.
		assertEquals("不锈钢保温杯|89.00|1|评价|晒单|", texts(rows.get(0)));
		assertEquals("智能电饭煲|399.00|1|晒单|", texts(rows.get(1)));
		assertEquals("上门保洁两小时|150.00|1|评价|", texts(rows.get(2)));

		// Each tap opens a child screen inside the tab group, and onBackPressed returns to the
		// list before the next tap.
		rows.get(0).findViewById(R.id.commentshareditem_ll_toProDetail).performClick();
		assertTrue(group.getCurrentActivity() instanceof ProductActivity);
		group.onBackPressed();
		rows.get(0).findViewById(R.id.commentShareditem_bt_comment).performClick();
		assertTrue(group.getCurrentActivity() instanceof CommentActivity);
		group.onBackPressed();
		rows.get(0).findViewById(R.id.commentShareditem_bt_shared).performClick();
		assertTrue(group.getCurrentActivity() instanceof SharedActivity);
	}

	@Test
	public void purchaseRowPictures() throws Exception {
		purchases();
		// purchases() runs first so the list is filled before its adapter's pictures are checked.
		ListView list = (ListView) screen(3).findViewById(R.id.comment_shared_lv_listview);
		assertRowPictures((android.widget.BaseAdapter) list.getAdapter(), R.id.commentShareditem_iv);
	}

	private static void type(android.app.Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Sends the form, waits until the group is back on the purchases, and searches the product anew. */
	private ProductActivity submitAndSearch(final TabGroupActivity group, int button) throws Exception {
		// The wait ends only when the group is back on the purchases screen, which happens after
		// the send has finished.
		group.getCurrentActivity().findViewById(button).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return group.getCurrentActivity() instanceof CommentSharedActivity;
			}
		});
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// A new search rebuilds the product screen, so its lists are loaded after the send.
		HomeActivity home = screen(0);
		type(home, R.id.home_et_searchkey, "保温杯");
		home.findViewById(R.id.home_bt_serchbt).performClick();
		SearchActivity search = screen(0);
		rows((ListView) search.findViewById(R.id.search_dislv)).get(0).findViewById(R.id.searchItem_ll_item).performClick();
		return screen(0);
	}

	@Test
	public void aCommentSentShowsInTheProductsComments() throws Exception {
		purchases().get(0).findViewById(R.id.commentShareditem_bt_comment).performClick();
		TabGroupActivity group = openTab(3);
		CommentActivity comment = (CommentActivity) group.getCurrentActivity();
		// The title's '|' separators are stripped before the comparison.
		assertEquals("不锈钢保温杯", texts(comment.findViewById(R.id.comment_tv_titleName)).replace("|", ""));
		type(comment, R.id.comment_et_headName, "很满意");
		type(comment, R.id.comment_et_goodPoint, "轻");
		type(comment, R.id.comment_et_badPoint, "贵");
		type(comment, R.id.comment_et_feel, "冬天必备");
		// The tapped rating view should give the comment the check_priority_3 mark asserted at the
		// end.
		comment.findViewById(R.id.comment_iv_cXing).performClick();
		ProductActivity product = submitAndSearch(group, R.id.comment_bt_submit);
		List<View> comments = rows((ListView) product.findViewById(R.id.proComment_lv));
		// The product already had one comment, so the new one comes second.
		assertEquals(2, comments.size());
		assertTrue(texts(comments.get(1)).startsWith("很满意|13800000000|"));
		assertTrue(texts(comments.get(1)).endsWith("|轻|贵|冬天必备|"));
		assertEquals(R.drawable.check_priority_3, org.robolectric.Shadows.shadowOf(
				comments.get(1).findViewById(R.id.procommentItem_iv_why).getBackground()).getCreatedFromResId());
	}

	@Test
	public void aShareNeedsItsTitleAndThenShowsInTheProductsShares() throws Exception {
		purchases().get(0).findViewById(R.id.commentShareditem_bt_shared).performClick();
		TabGroupActivity group = openTab(3);
		SharedActivity shared = (SharedActivity) group.getCurrentActivity();
		type(shared, R.id.shared_et_content, "杯子很好看");
		shared.findViewById(R.id.shared_bt_commit).performClick();
		// With only the content typed, the send is refused with a toast and the share screen stays
		// current.
		assertEquals("标题和内容不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(group.getCurrentActivity() == shared);

		type(shared, R.id.shared_et_title, "新杯子到了");
		ProductActivity product = submitAndSearch(group, R.id.shared_bt_commit);
		// Switches the product's list from comments to shares before looking for the new title.
		product.findViewById(R.id.product_rl_shared).performClick();
		assertTrue(texts(product.findViewById(R.id.proComment_lv)).contains("新杯子到了|13800000000|"));
	}
}
