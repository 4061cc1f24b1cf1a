/*
 * Checks the home tab. It covers gallery and search rows that open products inside the tab group,
 * blank keywords and row pictures. It also checks the display rules of the search and frenzy
 * adapters, which are fed products built here.
 */
package com.evnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;

import com.evnovik.activity.HomeActivity;
import com.evnovik.activity.ProductActivity;
import com.evnovik.activity.SearchActivity;
import com.evnovik.activity.tab.TabGroupActivity;
import com.evnovik.adapter.HomeFrenzyAdapter;
import com.evnovik.adapter.SearchListAdapter;
import com.evnovik.bean.Product;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeSearchTest extends ShopTestBase {

	private String productName(TabGroupActivity group) {
		ProductActivity product = (ProductActivity) group.getCurrentActivity();
		return (String) ((android.widget.TextView) product.findViewById(R.id.product_tv_proName)).getText();
	}

	@Test
	public void galleryTapOpensTheProductInTheGroup() throws Exception {
		HomeActivity home = screen(0);
		// Gallery item 1 is 智能电饭煲.
		rows((Gallery) home.findViewById(R.id.home_gallery)).get(1).performClick();
		assertEquals("智能电饭煲", productName(openTab(0)));
	}

	@Test
	public void searchListsMatchesAndARowOpensTheProduct() throws Exception {
		HomeActivity home = screen(0);
		((EditText) home.findViewById(R.id.home_et_searchkey)).setText("保洁");
		home.findViewById(R.id.home_bt_serchbt).performClick();
		SearchActivity search = screen(0);
		List<View> rows = rows((ListView) search.findViewById(R.id.search_dislv));
		// The keyword 保洁 matches exactly one product.
		assertEquals(1, rows.size());
		assertEquals("上门保洁两小时|120.00|洁净家政|1.50公里|", texts(rows.get(0)));
		rows.get(0).findViewById(R.id.searchItem_ll_item).performClick();
		assertEquals("上门保洁两小时", productName(openTab(0)));
	}

	@Test
	public void rowPicturesAndAProductWithoutPictures() throws Exception {
		HomeActivity home = screen(0);
		ListView frenzy = (ListView) home.findViewById(R.id.home_mylv_frenzy);
		rows(frenzy);
		assertRowPictures((HomeFrenzyAdapter) frenzy.getAdapter(), R.id.homefrenzy_iv_pic);
		Gallery gallery = (Gallery) home.findViewById(R.id.home_gallery);
		// Built from gallery items 1 and 2, so row 0 is item 1 and its tap opens 智能电饭煲.
		SearchListAdapter search = new SearchListAdapter(null, home, Arrays.asList(
				(Product) gallery.getAdapter().getItem(1), (Product) gallery.getAdapter().getItem(2)), home);
		assertRowPictures(search, R.id.searchItem_iv);
		search.getView(0, null, null).findViewById(R.id.searchItem_ll_item).performClick();
		assertEquals("智能电饭煲", productName(openTab(0)));
	}

	@Test
	public void emptyKeywordGivesAToastAndNoSearch() throws Exception {
		HomeActivity home = screen(0);
		((EditText) home.findViewById(R.id.home_et_searchkey)).setText("  ");
		// Whitespace alone counts as empty: a toast appears and the tab stays on the home screen.
		home.findViewById(R.id.home_bt_serchbt).performClick();
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		assertTrue(openTab(0).getCurrentActivity() == home);
	}

	/**
	 * Name, brand and shop are fixed, so rows differ only by type, prices and distance.
	 */
	private static Product product(String type, String price, String promotion, String market, String distance) {
		Product product = new Product();
		product.setType(type);
		product.setName("n");
		product.setPrice(price);
		product.setPromotion_price(promotion);
		product.setMarket_price(market);
		product.setDistance(distance);
		product.setBrand_name("brand");
		product.setShop_name("shop");
		product.setPics(new ArrayList<com.evnovik.bean.Picture>(Arrays.asList(new com.evnovik.bean.Picture())));
		return product;
	}

	@Test
	public void rulesThatTheRowsRestOn() throws Exception {
		HomeActivity home = screen(0);
		List<Product> products = Arrays.asList(product("1", "9", "false", "10", "850"),
				product("1", "9", "8", "10", "1000"), product("1", "9", "8", "10", "1000.5"),
				product("0", "9", "8", "10", ""), product("1", "9", "8", "10", ""));
		SearchListAdapter search = new SearchListAdapter(null, home, products, home);
		// A promotion of "false" falls back to price 9; otherwise 8 shows. Type "1" shows the shop
		// and type "0" the brand. 850 and 1000 stay in metres, 1000.5 becomes 1.00 km (1000.5 /
		// 1000 at two places), and an empty distance shows nothing.
		String[] expected = { "n|9|shop|850.00米|", "n|8|shop|1000.00米|", "n|8|shop|1.00公里|", "n|8|brand||" };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], texts(search.getView(i, null, null)));
		}
		// A reused row that showed a service's distance: goods and a service without one show none.
		assertEquals("n|8|brand||", texts(search.getView(3, search.getView(0, null, null), null)));
		// The fifth product, type "1" without a distance, is checked only through a reused row.
		assertEquals("n|8|shop||", texts(search.getView(4, search.getView(0, null, null), null)));
		HomeFrenzyAdapter frenzy = new HomeFrenzyAdapter(home, Arrays.asList(product("0", "9", "8", "10", ""),
				product("0", "9", "false", "10", "")));
		// A frenzy row shows the promotion text as given, even "false", then price and market
		// price; its last field is 8.0 with a promotion and 0 without.
		assertEquals("n|8|9|10|8.0|", texts(frenzy.getView(0, null, null)));
		assertEquals("n|false|9|10|0|", texts(frenzy.getView(1, null, null)));
	}
}
