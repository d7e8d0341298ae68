/*
 * Reads the gallery table with getBiograpghyDetail's case 10 into galleryList and hands that list
 * to ViewPagerAdapter together with a click listener that ends in downloadCurrentImage. The
 * database opens in onCreate and stays open until onDestroy. An empty table stops onCreate after
 * its toast, so the pager never gets an adapter and galleryList stays null.
 */
package com.fendalia.ranveersingh;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.fendalia.ranveersingh.adapter.ViewPagerAdapter;
import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.database.DatabaseAdapter;
import com.fendalia.ranveersingh.datamodel.DataModel;

import java.util.ArrayList;

/**
 * Pages through the stored gallery images. A tap on an image asks whether to download it, and Yes
 * downloads the image of the page shown.
 */
public class GalleryActivity extends Activity {

	DatabaseAdapter databaseAdapter;
	ViewPager viewPager;
	ArrayList<DataModel> galleryList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		databaseAdapter = new DatabaseAdapter(this);
		databaseAdapter.open();
		if (!databaseAdapter.ifTableContainsRow(Constant.TABLE_GALLERY)) {
			Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
			return;
		}
		databaseAdapter.getBiograpghyDetail(Constant.TABLE_GALLERY, 10);
		galleryList = databaseAdapter.getBiographyArraylist();

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new ViewPagerAdapter(this, galleryList, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				downloadCurrentImage();
			}
		}));
	}

	/**
	 * Downloads from the same address that ViewPagerAdapter loads the page's image from.
	 */
	private void downloadCurrentImage() {
		// getCurrentItem picks the row, so the download is the image of the page on screen when
		// Yes is tapped, and its stored url is appended to the fixed base.
		String url = "http://www.studio.example/apps/admin/" + galleryList.get(viewPager.getCurrentItem()).getUrl();
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		// The system notification stays visible while the download runs and after it completes.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
		Toast.makeText(this, "Downloading image...", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs even after an empty table, since the adapter was opened before that check.
		databaseAdapter.close();
	}
}
