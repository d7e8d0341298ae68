/*
 * Checks rules inside single helpers, each against a bare activity used as the context. It covers
 * how the database picks video rows by position and how the feed adapter words elapsed time and
 * the poster. It also covers how the list adapters filter and replace their rows, which font asset
 * each code loads, and how the login state and device id behave across logout.
 */
package com.fendalia.ranveersingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fendalia.ranveersingh.Utility.AdapterForList;
import com.fendalia.ranveersingh.adapter.BeanAdapter;
import com.fendalia.ranveersingh.adapter.CommonAdapter;
import com.fendalia.ranveersingh.adapter.DataAdapter;
import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.database.DatabaseAdapter;
import com.fendalia.ranveersingh.datamodel.DataModel;
import com.fendalia.ranveersingh.perference.Fonts;
import com.fendalia.ranveersingh.perference.UserPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RulesTest extends AppTest {

	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void videoCasesKeepTheirTypeAndAnEmptyTableEmptiesTheList() {
		DatabaseAdapter database = new DatabaseAdapter(activity);
		database.open();
		// The video table starts empty, so ifTableContainsRow is false before the six inserts and
		// true after them.
		assertFalse(database.ifTableContainsRow(Constant.TABLE_VIDEO));
		String[][] videos = { { "a", "MOVIE" }, { "b", "Songs" }, { "c", "songs" }, { "d", "Awards" },
				{ "e", "INTERVIEW" }, { "f", "Trailer" } };
		for (String[] video : videos) {
			ContentValues row = new ContentValues();
			row.put(Constant.VIDEO_ID, video[0]);
			row.put(Constant.VIDEO_TYPE, video[1]);
			database.insertIntoDatabase(Constant.TABLE_VIDEO, row);
		}
		assertTrue(database.ifTableContainsRow(Constant.TABLE_VIDEO));
		// Positions 5 to 9 each pick one video type, matched without regard to case: 5 gives a
		// (MOVIE), 6 gives b and c (Songs and songs), 7 gives e (INTERVIEW), 8 gives d (Awards)
		// and 9 gives f (Trailer).
		String[] idsByCase = { "a", "bc", "e", "d", "f" };
		for (int pos = 5; pos <= 9; pos++) {
			database.getBiograpghyDetail(Constant.TABLE_VIDEO, pos);
			String ids = "";
			for (DataModel video : database.getBiographyArraylist()) {
				ids += video.getVideoId();
			}
			assertEquals(idsByCase[pos - 5], ids);
		}
		// deleteAllRows reports the 6 rows it removed; asking for position 5 afterwards must leave
		// the list empty rather than holding the earlier results.
		assertEquals(6, database.deleteAllRows(Constant.TABLE_VIDEO));
		database.getBiograpghyDetail(Constant.TABLE_VIDEO, 5);
		assertTrue(database.getBiographyArraylist().isEmpty());
		assertFalse(database.ifTableContainsRow(Constant.TABLE_VIDEO));
	}

	@Test
	public void feedRowsTellTheElapsedTimeAndThePoster() throws Exception {
		// Ages in seconds: 5*60+10 = 310 shows as 5 minutes with the 10 seconds dropped, and 10
		// days plus 10 seconds shows as 1 week.
		long[] secondsAgo = { 30, 5 * 60 + 10, (3 * 60 + 2) * 60 + 10, 2 * 86400 + 10, 10 * 86400 + 10 };
		// The first pattern accepts 30 or 31 seconds, since a clock second may pass between taking
		// now and calling getView.
		String[] elapsed = { "3[01] seconds ago", "5 minutes ago", "3 hours 2 minutes ago", "2 days 0 hours 0 minutes ago",
				"1 week 0 hours 0 minutes ago" };
		long now = new Date().getTime() / 1000;
		LinkedList<JSONObject> rows = new LinkedList<JSONObject>();
		for (long ago : secondsAgo) {
			rows.add(new JSONObject().put("caption", new JSONObject().put("text", "Set#day").put("created_time", now - ago))
					.put("user", new JSONObject().put("full_name", "A Fan"))
					.put("images", new JSONObject().put("thumbnail", new JSONObject().put("url", ""))));
		}
		AdapterForList adapter = new AdapterForList(activity, R.layout.custom_layout_feed, rows);
		for (int i = 0; i < rows.size(); i++) {
			View row = adapter.getView(i, null, null);
			String time = ((TextView) row.findViewById(R.id.elapsed_time)).getText().toString();
			assertTrue(time, time.matches(elapsed[i]));
			assertEquals("Posted By:- A Fan", ((TextView) row.findViewById(R.id.u_nameposted)).getText().toString());
			// The # in the caption text Set#day is shown as a space.
			assertEquals("Set day", ((TextView) row.findViewById(R.id.feedtxt)).getText().toString());
		}
		// A sixth row has no user object; rendering it into the view recycled from row 0 must
		// clear the poster field rather than keep Posted By:- A Fan.
		rows.add(new JSONObject().put("caption", new JSONObject().put("text", "No poster").put("created_time", now)));
		View recycled = adapter.getView(rows.size() - 1, adapter.getView(0, null, null), null);
		assertEquals("", ((TextView) recycled.findViewById(R.id.u_nameposted)).getText().toString());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void filtersNarrowOnAMatchAndKeepTheRowsOtherwise() {
		ArrayList<DataModel> items = new ArrayList<DataModel>();
		for (String name : new String[] { "Box office", "Music launch" }) {
			DataModel item = new DataModel();
			item.setTitle(name);
			item.setVideoName(name);
			items.add(item);
		}
		// Each adapter gets its own copy of the two items. zzz matches nothing and leaves both
		// rows, MUSIC matches Music launch despite the case, and an empty text brings both rows
		// back.
		for (ArrayAdapter<DataModel> adapter : new ArrayAdapter[] {
				new CommonAdapter(activity, R.layout.custom_lay_listview, new ArrayList<DataModel>(items)),
				new BeanAdapter(activity, R.layout.custom_lay, new ArrayList<DataModel>(items), 1) }) {
			filter(adapter, "zzz");
			assertEquals(2, adapter.getCount());
			filter(adapter, "MUSIC");
			assertEquals(1, adapter.getCount());
			assertEquals("Music launch", adapter.getItem(0).getTitle());
			View row = adapter.getView(0, null, null);
			// BeanAdapter shows the video name and CommonAdapter the title; both were set to the
			// same text.
			TextView shown = (TextView) row.findViewById(adapter instanceof BeanAdapter ? R.id.txtVideoName : R.id.txtTitle);
			assertEquals("Music launch", shown.getText().toString());
			filter(adapter, "");
			assertEquals(2, adapter.getCount());
		}
	}

	@Test
	public void setGridDataShowsTheNewRowsAndKeepsTheCallersList() {
		// Both adapters are built on the same list two; after setGridData each counts only the new
		// row, while two still holds its 2 items.
		ArrayList<DataModel> two = new ArrayList<DataModel>(Arrays.asList(new DataModel(), new DataModel()));
		DataAdapter data = new DataAdapter(activity, R.layout.custom_lay_data_adapter, two, 2);
		BeanAdapter bean = new BeanAdapter(activity, R.layout.custom_lay, two, 1);
		DataModel only = new DataModel();
		data.setGridData(new ArrayList<DataModel>(Arrays.asList(only)));
		bean.setGridData(new ArrayList<DataModel>(Arrays.asList(only)));
		assertEquals(1, data.getCount());
		assertEquals(1, bean.getCount());
		assertEquals(2, two.size());
	}

	/**
	 * Filtering finishes off the calling thread. The listener sets a one-element flag, an array
	 * because the lambda can only capture an effectively final variable. waitFor polls that flag
	 * so the counts are read only after the filter result is published.
	 */
	static void filter(ArrayAdapter<DataModel> adapter, String text) {
		boolean[] done = { false };
		adapter.getFilter().filter(text, count -> done[0] = true);
		waitFor(() -> done[0]);
	}

	@Test
	public void fontCodesLoadTheirAssetsAndOtherCodesLeaveTheTypeface() {
		// Assets for codes 1 to 5 in order. Code 6 must leave every view's typeface as it was, and
		// for code 2 an EditText gets MyriadPro-Regular_0.otf instead of the Roboto asset.
		String[] assets = { "MyriadPro-Light.otf", "Roboto-Regular.ttf", "MyriadPro-Semibold.otf", "MyriadPro-Bold.otf",
				"MyriadPro-It_0.otf" };
		for (int code = 1; code <= 6; code++) {
			TextView text = new TextView(activity);
			Button button = new Button(activity);
			EditText edit = new EditText(activity);
			Typeface[] before = { text.getTypeface(), button.getTypeface(), edit.getTypeface() };
			Fonts.setTVTextFont(text, activity, code);
			Fonts.setButtonTextFont(button, activity, code);
			Fonts.setEditTextFont(edit, activity, code);
			if (code == 6) {
				assertSame(before[0], text.getTypeface());
				assertSame(before[1], button.getTypeface());
				assertSame(before[2], edit.getTypeface());
			} else {
				assertEquals(assets[code - 1], family(text));
				assertEquals(assets[code - 1], family(button));
				assertEquals(code == 2 ? "MyriadPro-Regular_0.otf" : assets[code - 1], family(edit));
			}
		}
	}

	/**
	 * Reads the family name that Robolectric's typeface shadow recorded, which the test compares
	 * with the asset file name.
	 */
	static String family(TextView view) {
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void anyStoredLoginCountsAndLogoutKeepsTheDeviceId() {
		UserPreference preference = new UserPreference(activity);
		assertFalse(preference.isLoginDone());
		// An empty string saved as the login still makes isLoginDone true; logoutDone then clears
		// the login but keeps the stored device id.
		preference.saveLoginDone("");
		preference.setDeviceId("device-1");
		assertTrue(preference.isLoginDone());
		preference.logoutDone();
		assertFalse(preference.isLoginDone());
		assertEquals("device-1", preference.getDeviceId());
	}
}
