package com.evnovik;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;

import com.evnovik.activity.HomeActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

/**
 * The start (README): the shop server stand-in, then MainTabActivity as the host creates it, then
 * what the first tab shows. Run only by name: mvn test -Dtest=Launch
 */
public class Launch extends ShopTestBase {

	@Test
	public void start() throws Exception {
		HomeActivity home = screen(0);
		final ImageView picture = (ImageView) rows((ListView) home.findViewById(R.id.home_mylv_frenzy)).get(0)
				.findViewById(R.id.homefrenzy_iv_pic);
		System.out.println("首页: " + texts(home.getWindow().getDecorView()));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.product_loading;
			}
		});
		System.out.println("首页图片: 已从商城服务器加载");
		assertNotNull(home.getParent());
	}
}
