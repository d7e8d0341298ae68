/*
 * Lists the filmography table through SectionActivity.showList, reading case 3 of
 * getBiograpghyDetail and drawing rows with DataAdapter's case 2; the dialog shows the film's
 * heading and description.
 */
package com.fendalia.ranveersingh;

import android.os.Bundle;

import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.datamodel.DataModel;

/**
 * Lists the stored films; a tap shows the film's description.
 */
public class FilmographyActivity extends SectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showList(Constant.TABLE_FILMOGRAPHY, 3, 2);
	}

	@Override
	protected String getHeading(DataModel row) {
		return row.getFilmHeading();
	}

	@Override
	protected String getDescription(DataModel row) {
		return row.getFilmDescription();
	}
}
