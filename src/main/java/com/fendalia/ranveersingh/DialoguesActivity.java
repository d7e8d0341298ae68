package com.fendalia.ranveersingh;

import android.os.Bundle;

import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.datamodel.DataModel;

/**
 * Lists the stored dialogues with their images; a tap shows the dialogue's description.
 */
public class DialoguesActivity extends SectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Dialogues are read from the hot news table, so heading and description come from the
		// news fields below.
		showList(Constant.TABLE_HOTNEWS, 2, 1);
	}

	@Override
	protected String getHeading(DataModel row) {
		return row.getNewsHeading();
	}

	@Override
	protected String getDescription(DataModel row) {
		return row.getNewsDescription();
	}
}
