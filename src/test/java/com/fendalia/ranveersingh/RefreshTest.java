/*
 * Checks how the home screen's start-up refresh treats the local database. Each test begins with
 * one stored biography row headed Old heading. An online start must replace that row and fill
 * every table with the served actor data. An offline start, a failed download or a failed request
 * must leave the row in place.
 */
package com.fendalia.ranveersingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.os.AsyncTask;

import com.custom.progressdialog.CustomProgress;
import com.fendalia.ranveersingh.Utility.ServerConnection;
import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.database.DatabaseAdapter;

import java.util.Arrays;
import java.util.concurrent.Semaphore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RefreshTest extends AppTest {

	DatabaseAdapter database;

	@Before
	public void storeAnOldRow() {
		database = new DatabaseAdapter(RuntimeEnvironment.getApplication());
		database.open();
		ContentValues row = new ContentValues();
		row.put(Constant.BIOGRAPGHYHEADING, "Old heading");
		database.insertIntoDatabase(Constant.TABLE_BIOGRAPHY, row);
	}

	/**
	 * Loads the biography table into the adapter's list through position 1, then copies each row's
	 * heading in list order.
	 */
	String[] biographyHeadings() {
		database.getBiograpghyDetail(Constant.TABLE_BIOGRAPHY, 1);
		String[] headings = new String[database.getBiographyArraylist().size()];
		for (int i = 0; i < headings.length; i++) {
			headings[i] = database.getBiographyArraylist().get(i).getBoigraphyHeading();
		}
		return headings;
	}

	@Test
	public void onlineStartReplacesEveryTableWithActor115() {
		// setup runs create, start and resume, which shows the progress dialog at once; waiting
		// for the dialog to close lets the refresh finish before the tables are read.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgress);
		waitFor(AppTest::dialogClosed);
		assertEquals("[Early life, Career]", Arrays.toString(biographyHeadings()));
		String[] tables = { Constant.TABLE_FILMOGRAPHY, Constant.TABLE_HOTNEWS, Constant.TABLE_VIDEO,
				Constant.TABLE_UPCOMING, Constant.TABLE_GALLERY };
		int[] rows = { 3, 2, 6, 2, 2 };
		for (int i = 0; i < tables.length; i++) {
			assertEquals(tables[i], rows[i], database.fetchAllData(tables[i]).getCount());
		}
	}

	@Test
	public void offlineStartKeepsTheStoredRows() {
		offline();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
		assertEquals("Old heading", biographyHeadings()[0]);
	}

	@Test
	public void failedStartKeepsTheStoredRows() {
		// Points the proxy at the no-records data folder for this start only; the finally restores
		// the old value even if home() throws, so later tests read the usual data.
		String data = System.getProperty("stubs.data");
		System.setProperty("stubs.data", "no-records");
		try {
			home();
		} finally {
			System.setProperty("stubs.data", data);
		}
		assertEquals("[Old heading]", Arrays.toString(biographyHeadings()));
	}

	@Test
	public void homeDestroyedBeforeItsRefreshRunsClosesItsDialogAndStillStoresTheRows() {
		// AsyncTask.execute(Runnable) uses the serial executor, so this blocked task holds back
		// the activity's refresh until release. The activity is therefore destroyed while its
		// request still waits, and the rows must still be stored once the request runs.
		Semaphore slowStart = new Semaphore(0);
		AsyncTask.execute(slowStart::acquireUninterruptibly);
		MainActivity home = Robolectric.buildActivity(MainActivity.class).create().destroy().get();
		assertTrue(dialogClosed());
		slowStart.release();
		waitFor(() -> home.request.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals("[Early life, Career]", Arrays.toString(biographyHeadings()));
	}

	@Test
	public void failedRequestsThrowAndKeepTheStoredRows() throws Exception {
		// Each URL must make makeGetRequest throw, and the throw must come before anything is
		// written to the biography table.
		for (String url : new String[] { "http://www.appsite.example/api/actor.php?id=404",
				"http://www.studio.example/apps/admin/gallery1.png" }) {
			try {
				new ServerConnection().makeGetRequest(url, RuntimeEnvironment.getApplication(), database);
				fail(url);
			} catch (Exception expected) {
				assertEquals("[Old heading]", Arrays.toString(biographyHeadings()));
			}
		}
	}
}
