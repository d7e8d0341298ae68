/*
 * Walks the video screen's five tabs and checks that each lists only its own type's videos, each
 * with that type's icon. It also checks that tapping the trailer opens a YouTube watch URL through
 * ACTION_VIEW, and that back finishes the screen.
 */
package com.fendalia.ranveersingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fendalia.ranveersingh.constants.Constant;

import org.junit.Test;

public class VideoTest extends AppTest {

	@Test
	public void eachTabListsItsTypeAndATapOpensTheVideo() {
		YoutubeActivity videos = open(home(), R.id.relLayVideo, YoutubeActivity.class);
		String[] tags = { Constant.TAB_MOVIE, Constant.TAB_SONGS, Constant.TAB_AWARDS, Constant.TAB_INTERVIEW,
				Constant.TAB_TRAILER };
		String[][] names = { { "Full movie: The Debut" }, { "Song: Title Track", "Song: Wedding Dance" },
				{ "Award night speech" }, { "Interview on the new film" }, { "Official trailer" } };
		int[] icons = { R.drawable.video_ic, R.drawable.music_ic, R.drawable.award_ic, R.drawable.interview_ic,
				R.drawable.trailer_ic };
		for (int tab = 0; tab < tags.length; tab++) {
			videos.mTabHost.setCurrentTabByTag(tags[tab]);
			// A tab change commits its fragment asynchronously; executing the pending transactions
			// makes the tab's fragment, and its ListView, findable by tag at once.
			videos.getSupportFragmentManager().executePendingTransactions();
			ListView list = (ListView) videos.getSupportFragmentManager().findFragmentByTag(tags[tab]).getView();
			assertEquals(names[tab].length, list.getAdapter().getCount());
			for (int row = 0; row < names[tab].length; row++) {
				android.view.View view = list.getAdapter().getView(row, null, list);
				assertEquals(names[tab][row], ((TextView) view.findViewById(R.id.txtVideoName)).getText().toString());
				// The icon is the background of imgVwListLogo, and the shadow reports which
				// drawable resource built it.
				assertEquals(icons[tab],
						shadowOf(view.findViewById(R.id.imgVwListLogo).getBackground()).getCreatedFromResId());
			}
		}
		ListView trailers = (ListView) videos.getSupportFragmentManager().findFragmentByTag(Constant.TAB_TRAILER).getView();
		// Tapping the single trailer row must start a view intent for the YouTube watch page,
		// carrying that row's video id.
		trailers.performItemClick(null, 0, 0);
		Intent started = shadowOf(videos).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://www.youtube.com/watch?v=tr0001", started.getDataString());

		videos.onBackPressed();
		assertTrue(videos.isFinishing());
	}
}
