/*
 * Each test builds the home screen after its start refresh, then taps views and checks what
 * followed: the intent started, the toasts, tile backgrounds, label sizes or stored rows. Offline
 * cases cut the network partway through a test, so taps before and after on the same screen can be
 * compared.
 */
package com.fendalia.ranveersingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.database.DatabaseAdapter;
import com.fendalia.ranveersingh.datamodel.NavDrawerItem;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

	/**
	 * TILES and SECTIONS line up by index; the last tile has no section class because it opens a
	 * store address instead, so the tap loop stops at SECTIONS.length.
	 */
	static final int[] TILES = { R.id.relLayBiography, R.id.relLayUpcomingMovies, R.id.relLayHotNews,
			R.id.relLayFilmograpghy, R.id.relLayVideo, R.id.relLayDialogues, R.id.relLayGallery, R.id.relLayAbouts,
			R.id.relLayDiscoverMore };
	static final Class<?>[] SECTIONS = { BiographyActivity.class, UpComingMovies.class, HotNewsActivity.class,
			FilmographyActivity.class, YoutubeActivity.class, DialoguesActivity.class, GalleryActivity.class,
			AboutusActivity.class };

	/**
	 * The drawable resource id a view's background was created from, as Robolectric records it.
	 */
	static int background(MainActivity home, int id) {
		return shadowOf(home.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void tappedTileIsMarkedAndOpensItsSection() {
		MainActivity home = home();
		TextView label = (TextView) home.findViewById(R.id.txtFimograpghy);
		assertEquals("Filmography", label.getText().toString());
		assertEquals("Roboto-Regular.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
		for (int tapped = 0; tapped < SECTIONS.length; tapped++) {
			home.findViewById(TILES[tapped]).performClick();
			assertEquals(SECTIONS[tapped].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			for (int tile = 0; tile < TILES.length; tile++) {
				// After each tap only the tapped tile has custom_unselected_button and every other
				// tile has custom_selected_button, so the mark moves with each tap instead of
				// piling up.
				assertEquals(tile == tapped ? R.drawable.custom_unselected_button : R.drawable.custom_selected_button,
						background(home, TILES[tile]));
			}
		}
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenGetsLargeTiles() {
		offline();
		MainActivity home = home();
		// getTextSize is in pixels; dividing by scaledDensity gives sp, expected to be 26 in the
		// large home layout.
		float labelSp = ((TextView) home.findViewById(R.id.txtVideo)).getTextSize()
				/ home.getResources().getDisplayMetrics().scaledDensity;
		assertEquals(26, labelSp, 0.1);
	}

	@Test
	public void drawerRowsStartTheirIntents() {
		MainActivity home = home();
		home.findViewById(R.id.imgMenu).performClick();
		DrawerLayout drawerLayout = (DrawerLayout) home.findViewById(R.id.drawer_layout);
		// computeScroll advances the drawer's slide on each poll, since isDrawerOpen turns true
		// only once the slide has finished.
		waitFor(() -> {
			drawerLayout.computeScroll();
			return drawerLayout.isDrawerOpen(Gravity.LEFT);
		});
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		String[] titles = { "Rate", "Share", "Like", "Websites" };
		// A null target marks the Share row, whose intent is a chooser wrapping ACTION_SEND rather
		// than one with a data address.
		String[] targets = { "market://details?id=com.fendalia.ranveersingh", null, "https://www.facebook.com/ExampleStudio",
				"http://www.examplestudio.example" };
		for (int row = 0; row < titles.length; row++) {
			assertEquals(titles[row], ((NavDrawerItem) drawer.getAdapter().getItem(row)).getTitle());
			assertEquals(titles[row], ((TextView) drawer.getAdapter().getView(row, null, drawer).findViewById(R.id.title))
					.getText().toString());
			drawer.performItemClick(null, row, row);
			Intent started = shadowOf(home).getNextStartedActivity();
			if (targets[row] == null) {
				assertEquals(Intent.ACTION_CHOOSER, started.getAction());
				assertEquals(Intent.ACTION_SEND, ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
			} else {
				assertEquals(targets[row], started.getDataString());
			}
		}

		// With this set, startActivity throws when nothing resolves the intent, so the Rate tap
		// must fall back to its toast.
		shadowOf(home.getApplication()).checkActivities(true);
		drawer.performItemClick(null, 0, 0);
		assertEquals("Couldn't launch to market", ShadowToast.getTextOfLatestToast());

		offline();
		for (int row = 0; row < titles.length; row++) {
			drawer.performItemClick(null, row, row);
		}
		// The earlier market toast plus one toast for each of the four offline taps makes five,
		// and none of those taps starts an activity.
		assertEquals(5, ShadowToast.shownToastCount());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void reloadReplacesTheTablesWithActor2() {
		MainActivity home = home();
		home.findViewById(R.id.imageVwReload).performClick();
		waitFor(AppTest::dialogClosed);
		DatabaseAdapter database = new DatabaseAdapter(home);
		database.open();
		// Case 1 reads the biography rows, which the second fetch has replaced with a single row.
		database.getBiograpghyDetail(Constant.TABLE_BIOGRAPHY, 1);
		assertEquals(1, database.getBiographyArraylist().size());
		assertEquals("Reloaded biography", database.getBiographyArraylist().get(0).getBoigraphyHeading());
		// The reloaded answer has no upcoming rows, so that table is emptied and stays empty.
		assertTrue(!database.ifTableContainsRow(Constant.TABLE_UPCOMING));

		offline();
		home.findViewById(R.id.imageVwReload).performClick();
		assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
		// The offline reload only toasts, and the stored biography row survives it.
		assertTrue(database.ifTableContainsRow(Constant.TABLE_BIOGRAPHY));
	}

	@Test
	public void discoverMoreOpensTheStoreOnlyOnline() {
		MainActivity home = home();
		home.findViewById(R.id.relLayDiscoverMore).performClick();
		assertEquals("https://play.google.com/store/apps/developer?id=SampleDeveloper&hl=en",
				shadowOf(home).getNextStartedActivity().getDataString());
		offline();
		home.findViewById(R.id.relLayDiscoverMore).performClick();
		assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backFromHomeGoesToTheLauncher() {
		MainActivity home = home();
		home.onBackPressed();
		assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(home.isFinishing());
	}
}
