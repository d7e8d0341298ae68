/*
 * Lists the upcoming table through SectionActivity.showList, using getBiograpghyDetail's case 4
 * and DataAdapter's case 3; a tap opens a dialog titled with the movie's heading, with its
 * description as the message.
 */
package com.fendalia.ranveersingh;

import android.os.Bundle;

import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.datamodel.DataModel;

/**
 * Lists the stored upcoming movies; a tap shows the movie's description.
 */
public class UpComingMovies extends SectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showList(Constant.TABLE_UPCOMING, 4, 3);
	}

	@Override
	protected String getHeading(DataModel row) {
		return row.getUpcomingHeading();
	}

	@Override
	protected String getDescription(DataModel row) {
		return row.getUpcomingDescription();
	}
}
