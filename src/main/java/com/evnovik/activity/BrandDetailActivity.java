/*
 * Shows a product's brand. The layout step reads the Product passed in the intent. The view step
 * puts the brand name in a text view and renders the brand description HTML in a WebView, showing
 * a progress dialog while a page loads.
 */
package com.evnovik.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evnovik.R;
import com.evnovik.bean.Product;
import com.evnovik.util.CommonUtil;

public class BrandDetailActivity extends BaseActivity{
	
	private Product product;
	private TextView tv_branName,tv_titleName;
	private WebView wv_brand;
	private String brandName;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.brand_detail);
		
		product = (Product) getIntent().getSerializableExtra("Product");
		brandName=product.getBrand_name();
	}

	@Override
	protected void findViewById() {
		tv_branName=(TextView) findViewById(R.id.brandDetail_tv_brandName);
		tv_titleName=(TextView) findViewById(R.id.brandDetail_tv_titleName);
		tv_branName.setText(brandName);
		
		wv_brand=(WebView) findViewById(R.id.brandDetail_wv_brand);
		wv_brand.getSettings().setJavaScriptEnabled(true);  
		wv_brand.getSettings().setSupportZoom(false);
		wv_brand.getSettings().setDefaultTextEncodingName("GBK");
		// The description is rendered from an in-memory HTML string rather than fetched from a
		// URL.
		wv_brand.loadDataWithBaseURL(null, product.getBrand_description(), "text/html", "utf-8",null); 
		// The client pairs each page start with a page finish, so the progress dialog opened in
		// onPageStarted is closed in onPageFinished.
		wv_brand.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				CommonUtil.dismiss();
				super.onPageFinished(view, url);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				CommonUtil.showProgressDialog(BrandDetailActivity.this, "", "");
				super.onPageStarted(view, url, favicon);
			}
		});
	}

	@Override
	protected void setlistener() {
	}

	@Override
	protected void onClickEvent(View v) {		
	}

	@Override
	protected void processLogic() {
	}

}
