/*
 * Checks the gallery against the stub server's two gallery rows: both pages load, No leaves the
 * download queue empty, and Yes queues exactly one request for the page shown.
 */
package com.fendalia.ranveersingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GalleryTest extends AppTest {

	@Test
	public void pagesShowTheImagesAndYesDownloadsTheOneShown() {
		GalleryActivity gallery = open(home(), R.id.relLayGallery, GalleryActivity.class);
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewPager);
		assertEquals(2, pager.getAdapter().getCount());
		// Moving to page 1 means the Yes tap below must download the second row's image, not the
		// first.
		pager.setCurrentItem(1);
		// Waits until both pages exist and the imagebar view of each has gone.
		waitFor(() -> pager.getChildCount() == 2 && pager.getChildAt(0).findViewById(R.id.imagebar).getVisibility() == View.GONE
				&& pager.getChildAt(1).findViewById(R.id.imagebar).getVisibility() == View.GONE);
		ImageView image = (ImageView) pager.getChildAt(0).findViewById(R.id.projectImage);
		assertNotEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());

		DownloadManager downloads = (DownloadManager) gallery.getSystemService(Context.DOWNLOAD_SERVICE);
		image.performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.btnNo).performClick();
		assertEquals(0, shadowOf(downloads).getRequestCount());

		image.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		assertEquals(1, shadowOf(downloads).getRequestCount());
		// The request is the fixed base address plus the second row's stored url.
		assertEquals("http://www.studio.example/apps/admin/gallery2.png",
				shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
	}
}
