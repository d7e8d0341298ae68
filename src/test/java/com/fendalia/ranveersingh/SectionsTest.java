/*
 * Opens sections from the home screen that home() returns and checks what they show from the
 * served data. For the biography that is its text; for each list section it is the row headings in
 * order and the dialog that a tap on the second row opens. The last test starts offline, so the
 * filmography section has no rows and says so with a toast.
 */
package com.fendalia.ranveersingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SectionsTest extends AppTest {

	@Test
	public void biographyShowsEveryHeadingAndDescription() {
		BiographyActivity biography = open(home(), R.id.relLayBiography, BiographyActivity.class);
		String text = ((TextView) biography.findViewById(R.id.txtBiography)).getText().toString();
		for (String part : new String[] { "Early life", "Born in Mumbai", "Career", "screen debut" }) {
			assertTrue(text, text.contains(part));
		}
	}

	@Test
	public void listsShowHeadingsAndATapShowsTheDescription() {
		MainActivity home = home();
		assertList(open(home, R.id.relLayUpcomingMovies, UpComingMovies.class),
				new String[] { "The Next Chapter", "City of Dreams" }, "A musical now in production.");
		assertList(open(home, R.id.relLayFilmograpghy, FilmographyActivity.class),
				new String[] { "Band Baaja Baaraat (2010)", "Lootera (2013)", "Gully Boy (2019)" },
				"A period romance set in 1950s Bengal.");
		ListView dialogues = assertList(open(home, R.id.relLayDialogues, DialoguesActivity.class),
				new String[] { "Picture perfect", "Apna time aayega" }, "The dialogue that became a slogan.");
		// The image loads asynchronously, so the test waits for a drawable and then requires one
		// that was not made from the app_icon resource.
		ImageView image = (ImageView) dialogues.getAdapter().getView(0, null, dialogues).findViewById(R.id.imgVwDataLogo);
		waitFor(() -> image.getDrawable() != null);
		assertNotEquals(R.drawable.app_icon, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	/**
	 * Checks the list's row count and each row's heading, then taps position 1. The latest alert
	 * dialog must carry the second heading as its title and the given text as its message; the
	 * list is returned for further checks.
	 */
	static ListView assertList(Activity section, String[] headings, String secondDescription) {
		ListView list = (ListView) section.findViewById(R.id.lstVwData);
		assertEquals(headings.length, list.getAdapter().getCount());
		for (int row = 0; row < headings.length; row++) {
			TextView heading = (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.txtHeading);
			assertEquals(headings[row], heading.getText().toString());
		}
		list.performItemClick(null, 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(headings[1], shadowOf(dialog).getTitle().toString());
		assertEquals(secondDescription, shadowOf(dialog).getMessage().toString());
		return list;
	}

	@Test
	public void emptyTableShowsNoDataFound() {
		offline();
		open(home(), R.id.relLayFilmograpghy, FilmographyActivity.class);
		assertEquals("No data found", ShadowToast.getTextOfLatestToast());
	}
}
