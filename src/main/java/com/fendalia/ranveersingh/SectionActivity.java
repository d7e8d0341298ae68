package com.fendalia.ranveersingh;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.fendalia.ranveersingh.adapter.DataAdapter;
import com.fendalia.ranveersingh.database.DatabaseAdapter;
import com.fendalia.ranveersingh.datamodel.DataModel;

import java.util.ArrayList;

/**
 * Base for the sections that show one stored table. The database stays open for the life of the
 * screen; an empty table shows "No data found" instead of its rows.
 */
public abstract class SectionActivity extends Activity {

	DatabaseAdapter databaseAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		databaseAdapter = new DatabaseAdapter(this);
		// Opened before a subclass reads rows and closed in onDestroy, so subclasses call
		// super.onCreate first.
		databaseAdapter.open();
	}

	/**
	 * The table's rows read through getBiograpghyDetail's case pos, or null when it has none.
	 */
	protected ArrayList<DataModel> readRows(String tableName, int pos) {
		// The empty case toasts here, so callers only test for null and show nothing more.
		if (!databaseAdapter.ifTableContainsRow(tableName)) {
			Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
			return null;
		}
		databaseAdapter.getBiograpghyDetail(tableName, pos);
		return databaseAdapter.getBiographyArraylist();
	}

	/**
	 * Lists the headings through DataAdapter's case adapterPos; a tap shows that row's
	 * description under its heading.
	 */
	protected void showList(String tableName, int pos, int adapterPos) {
		// The layout is set before reading, so an empty table still shows the list screen behind
		// its toast.
		setContentView(R.layout.activity_list);
		final ArrayList<DataModel> rows = readRows(tableName, pos);
		if (rows == null) {
			return;
		}
		ListView listView = (ListView) findViewById(R.id.lstVwData);
		listView.setAdapter(new DataAdapter(this, R.layout.custom_lay_data_adapter, rows, adapterPos));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				new AlertDialog.Builder(SectionActivity.this)
						.setTitle(getHeading(rows.get(position)))
						.setMessage(getDescription(rows.get(position)))
						.show();
			}
		});
	}

	/**
	 * Each subclass names which DataModel fields hold its table's heading and description.
	 */
	protected abstract String getHeading(DataModel row);

	protected abstract String getDescription(DataModel row);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		databaseAdapter.close();
	}
}
