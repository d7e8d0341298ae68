package com.fendalia.ranveersingh;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows a news item's title and loads its link, both handed on by HotNewsActivity.
 */
public class HotNewsDetailsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_news_details);
		((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("title"));

		WebView webView = (WebView) findViewById(R.id.webVwNews);
		// Followed links stay in this screen instead of opening a browser.
		webView.setWebViewClient(new WebViewClient());
		// Both extras are read by the names "title" and "links", which the starting screen must
		// use.
		webView.loadUrl(getIntent().getStringExtra("links"));
	}
}
