/*
 * Reads the biography table through SectionActivity's readRows with case 1, and joins all rows
 * into one text block instead of the tappable list the other sections build: a heading line, a
 * description line, then a blank line.
 */
package com.fendalia.ranveersingh;

import android.os.Bundle;
import android.widget.TextView;

import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.datamodel.DataModel;

import java.util.ArrayList;

/**
 * Shows every stored biography heading followed by its description.
 */
public class BiographyActivity extends SectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_biography);
		// Null means the table is empty; readRows has already shown its toast, so the text view is
		// left unset.
		ArrayList<DataModel> rows = readRows(Constant.TABLE_BIOGRAPHY, 1);
		if (rows == null) {
			return;
		}
		StringBuilder text = new StringBuilder();
		for (DataModel row : rows) {
			// The blank line after the last row is cut by the trim below.
			text.append(getHeading(row)).append("\n").append(getDescription(row)).append("\n\n");
		}
		((TextView) findViewById(R.id.txtBiography)).setText(text.toString().trim());
	}

	@Override
	protected String getHeading(DataModel row) {
		return row.getBoigraphyHeading();
	}

	@Override
	protected String getDescription(DataModel row) {
		return row.getBoigraphyDescription();
	}
}
