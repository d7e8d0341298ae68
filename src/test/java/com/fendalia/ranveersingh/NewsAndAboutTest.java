/*
 * Covers the sections that go online: the news list and its detail screen fed by the stub server,
 * News and Video tapped offline, and About Us opened with no network.
 */
package com.fendalia.ranveersingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NewsAndAboutTest extends AppTest {

	@Test
	public void hotNewsListsMatchingItemsAndATapOpensTheArticle() {
		// The news screen has its own dialog while it loads, so refreshed waits again after the
		// home screen's wait.
		HotNewsActivity news = refreshed(open(home(), R.id.relLayHotNews, HotNewsActivity.class));
		ListView list = (ListView) news.findViewById(R.id.lstVwHotNews);
		// Only matching feed items are kept, which leaves two rows.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Film festival opens in Goa", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals("Posted on Thu, 10 Dec 2026 18:00:00 GMT",
				((TextView) row.findViewById(R.id.txtPubDate)).getText().toString());

		// With a null view, performItemClick still runs the list's click listener for position 1.
		list.performItemClick(null, 1, 1);
		HotNewsDetailsActivity details = started(news, HotNewsDetailsActivity.class);
		assertEquals("Film festival opens in Goa",
				((TextView) details.findViewById(R.id.txtTitle)).getText().toString());
		// The web view loads the link the list passed on as the links extra.
		assertEquals("https://news.example/articles/102",
				shadowOf((WebView) details.findViewById(R.id.webVwNews)).getLastLoadedUrl());

		// Destroying a news screen while it loads must leave no dialog showing.
		Robolectric.buildActivity(HotNewsActivity.class).create().destroy();
		assertTrue(dialogClosed());
	}

	@Test
	public void offlineHotNewsAndVideoOnlyToast() {
		MainActivity home = home();
		offline();
		home.findViewById(R.id.relLayHotNews).performClick();
		home.findViewById(R.id.relLayVideo).performClick();
		// Both tiles check the connection themselves and show a different message from the one the
		// home screen's reload uses.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Please check internet connection.", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aboutUsShowsItsTextsInItsFontAndOfflineHidesTheAd() {
		offline();
		AboutusActivity about = open(home(), R.id.relLayAbouts, AboutusActivity.class);
		for (int id : new int[] { R.id.txtHelp, R.id.txt_Help_Data, R.id.textAbout, R.id.textCompany_Name,
				R.id.text_Company_details, R.id.text_Company_details2, R.id.text_Company_details3,
				R.id.text_Company_details4, R.id.textDisclaimer, R.id.textDisclaimer_detail }) {
			TextView text = (TextView) about.findViewById(id);
			assertEquals(true, text.getText().length() > 0);
			assertEquals("MyriadPro-Regular_0.otf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		}
		assertEquals(View.GONE, about.findViewById(R.id.adView).getVisibility());
		assertEquals("Please check internet connection.", ShadowToast.getTextOfLatestToast());
	}
}
