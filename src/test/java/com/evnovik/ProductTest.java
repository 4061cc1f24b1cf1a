/*
 * Opens products from the home gallery into the first tab group and checks the product screen. It
 * checks the fields, the one list that switches between comments, questions and shares, the
 * picture pager and the brand page. It also checks option-grid highlighting and comment marks.
 */
package com.evnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.evnovik.activity.BitmapActivity;
import com.evnovik.activity.BrandDetailActivity;
import com.evnovik.activity.HomeActivity;
import com.evnovik.activity.ProductActivity;
import com.evnovik.activity.tab.TabGroupActivity;
import com.evnovik.adapter.ProCommentAdapter;
import com.evnovik.bean.CommentBean;
import com.evnovik.bean.Product;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

public class ProductTest extends ShopTestBase {

	/**
	 * Set by open() or openTab, so later steps can read the group's current child screen.
	 */
	private TabGroupActivity group;

	/** Opens the n-th product of the home gallery, as the stand-in gives it. */
	private ProductActivity open(int index) throws Exception {
		HomeActivity home = screen(0);
		group = openTab(0);
		rows((android.widget.Gallery) home.findViewById(R.id.home_gallery)).get(index).performClick();
		return (ProductActivity) group.getCurrentActivity();
	}

	@Test
	public void productScreenAndItsThreeLists() throws Exception {
		// Times below are GMT+8 wall-clock text, so the zone is set before formatting.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
		ProductActivity product = open(0);
		assertEquals("不锈钢保温杯|89.00|暖家|", texts(product.findViewById(R.id.product_tv_proName))
				+ texts(product.findViewById(R.id.product_tv_price)) + texts(product.findViewById(R.id.product_tv_partyName)));
		ListView list = (ListView) product.findViewById(R.id.proComment_lv);
		// Comment times carry seconds, while the question times after the switch stop at minutes.
		assertEquals("保温好|小王|2023-11-15 06:13:20|保温|略重|一天都是热的|", texts(list));
		product.findViewById(R.id.product_rl_consult).performClick();
		// The same ListView is reused: tapping consult replaces its rows, and an unanswered
		// question shows "暂无回答".
		assertEquals("能装开水吗？|13900000002|2023-11-15 07:13|可以|有绿色吗？|小李|2023-11-15 08:13|暂无回答|", texts(list));
		product.findViewById(R.id.product_rl_shared).performClick();
		assertEquals("晒晒我的新杯子|小张|2023-11-15 09:13:20|", texts(list));
	}

	@Test
	public void picturesPagerAndBrandPage() throws Exception {
		ProductActivity product = open(0);
		product.findViewById(R.id.product_gallery).performClick();
		BitmapActivity pictures = (BitmapActivity) group.getCurrentActivity();
		// This product has two pictures, so the pager holds two pages.
		assertEquals(2, pictureArrives(pictures));
		// Returns to the product before the brand name is tapped.
		group.onBackPressed();

		product.findViewById(R.id.product_tv_partyName).performClick();
		BrandDetailActivity brand = (BrandDetailActivity) group.getCurrentActivity();
		assertEquals("暖家", ((TextView) brand.findViewById(R.id.brandDetail_tv_brandName)).getText());
		WebView page = (WebView) brand.findViewById(R.id.brandDetail_wv_brand);
		// The brand page's HTML reaches the WebView through loadDataWithBaseURL.
		assertEquals("<p>暖家：专注保温器具二十年。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void picturesPagerOfAProductWithOnePictureObject() throws Exception {
		Product product = new Product();
		product.setType("1");
		// The picture field holds one JSON object rather than an array, and that must still give
		// one page.
		product.setPicture("{\"picture\":\"cleaning.png\"}");
		group = openTab(0);
		// Started straight into the group with the product as the "Product" extra, without going
		// through the home screen.
		group.startChildActivity("BitmapActivity", new Intent(group, BitmapActivity.class).putExtra("Product", product));
		BitmapActivity pictures = (BitmapActivity) group.getCurrentActivity();
		assertEquals(1, pictureArrives(pictures));
	}

	/** Waits until the pager's first picture has come from the server; answers the pager's size. */
	private static int pictureArrives(BitmapActivity pictures) throws Exception {
		ViewPager pager = (ViewPager) pictures.findViewById(R.id.bitmap_vp_vp);
		// Instantiating page 0 creates its ImageView, which shows product_loading until its
		// picture arrives.
		final ImageView picture = (ImageView) pager.getAdapter().instantiateItem(pager, 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.product_loading;
			}
		});
		return pager.getAdapter().getCount();
	}

	private static int background(View cell) {
		// Returns the drawable resource the background was created from.
		return shadowOf(cell.getBackground()).getCreatedFromResId();
	}

	@Test
	public void aGridTapHighlightsThatOptionAlone() throws Exception {
		ProductActivity product = open(0);
		GridView grid = (GridView) product.findViewById(R.id.gridView);
		List<String> options = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			options.add((String) grid.getAdapter().getItem(i));
		}
		// Option positions are looked up by text, so the test does not depend on the grid's order.
		int red = options.indexOf("红色"), blue = options.indexOf("蓝色");
		View redCell = grid.getAdapter().getView(red, null, grid);
		grid.performItemClick(redCell, red, red);
		// getView with the tapped cell as convertView must repaint it with the btn2 highlight.
		assertEquals(R.drawable.btn2, background(grid.getAdapter().getView(red, redCell, grid)));
		grid.performItemClick(null, blue, blue);
		assertEquals(R.drawable.btn2, background(grid.getAdapter().getView(blue, null, grid)));
		// Selecting blue clears red, and options such as 350ml stay plain, so one cell at most is
		// highlighted.
		assertEquals(R.drawable.gridview_item, background(grid.getAdapter().getView(red, redCell, grid)));
		assertEquals(R.drawable.gridview_item, background(grid.getAdapter().getView(options.indexOf("350ml"), null, grid)));
	}

	@Test
	public void commentMarksAndNames() throws Exception {
		List<CommentBean> comments = new ArrayList<CommentBean>();
		// Marks 1 to 5 map to check_priority_1 to 5, while 9 and null both fall back to
		// check_priority_5.
		for (String mark : new String[] { "1", "2", "3", "4", "5", "9", null }) {
			CommentBean comment = new CommentBean();
			comment.setArticle_mark(mark);
			comment.setName(mark == null ? "" : "n" + mark);
			comment.setMobile("139");
			comment.setTime("0");
			comments.add(comment);
		}
		ProCommentAdapter adapter = new ProCommentAdapter(comments, openTab(0));
		int[] expected = { R.drawable.check_priority_1, R.drawable.check_priority_2, R.drawable.check_priority_3,
				R.drawable.check_priority_4, R.drawable.check_priority_5, R.drawable.check_priority_5,
				R.drawable.check_priority_5 };
		for (int i = 0; i < expected.length; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals(expected[i], background(row.findViewById(R.id.procommentItem_iv_why)));
		}
		// The null-mark comment has an empty name, and its row still shows the mobile "139".
		assertTrue(texts(adapter.getView(6, null, null)).contains("|139|"));
	}
}
