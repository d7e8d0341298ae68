package com.fendalia.ranveersingh;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.fendalia.ranveersingh.adapter.BeanAdapter;
import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.database.DatabaseAdapter;
import com.fendalia.ranveersingh.datamodel.DataModel;

import java.util.ArrayList;

/**
 * Stored videos in five tabs, one per video type. A tap on a video opens it on YouTube.
 */
public class YoutubeActivity extends FragmentActivity {

	private static final String VIDEO_CASE = "videoCase";
	private static final String ICON_POS = "iconPos";

	DatabaseAdapter databaseAdapter;
	FragmentTabHost mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youtube);
		databaseAdapter = new DatabaseAdapter(this);
		databaseAdapter.open();
		// An empty table only toasts; the tabs are still built and show empty lists.
		if (!databaseAdapter.ifTableContainsRow(Constant.TABLE_VIDEO)) {
			Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
		}

		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before any addTab.
		mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		// Each tab reads its DatabaseAdapter case and shows its BeanAdapter icon.
		addTab(Constant.TAB_MOVIE, "Movies", 5, 1);
		addTab(Constant.TAB_SONGS, "Songs", 6, 2);
		// Awards comes third but reads case 8 with icon 4, so tab order need not follow the case
		// numbers.
		addTab(Constant.TAB_AWARDS, "Awards", 8, 4);
		addTab(Constant.TAB_INTERVIEW, "Interview", 7, 3);
		addTab(Constant.TAB_TRAILER, "Trailer", 9, 5);
	}

	private void addTab(String tag, String label, int videoCase, int iconPos) {
		Bundle args = new Bundle();
		args.putInt(VIDEO_CASE, videoCase);
		args.putInt(ICON_POS, iconPos);
		// The case and icon travel in the arguments Bundle, so a recreated fragment gets them
		// back.
		mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(label), VideoListFragment.class, args);
	}

	/**
	 * Each tab holds a single list, so going back from it closes the screen.
	 */
	public void popFragments() {
		finish();
	}

	@Override
	public void onBackPressed() {
		// The fragment is found by the current tab's tag, the same tag addTab gave its spec.
		BaseFragment current = (BaseFragment) getSupportFragmentManager()
				.findFragmentByTag(mTabHost.getCurrentTabTag());
		// False means the fragment did not handle back, so the whole screen closes.
		if (!current.onBackPressed()) {
			popFragments();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		databaseAdapter.close();
	}

	/**
	 * One tab's list: the stored videos of its type.
	 */
	public static class VideoListFragment extends BaseFragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Reads through the activity's databaseAdapter, which is open from onCreate until
			// onDestroy.
			mActivity.databaseAdapter.getBiograpghyDetail(Constant.TABLE_VIDEO, getArguments().getInt(VIDEO_CASE));
			// A copy, since the adapter's list is refilled by the next tab's query.
			final ArrayList<DataModel> videos = new ArrayList<DataModel>(
					mActivity.databaseAdapter.getBiographyArraylist());

			ListView listView = new ListView(mActivity);
			listView.setAdapter(new BeanAdapter(mActivity, R.layout.custom_lay, videos, getArguments().getInt(ICON_POS)));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Opens the watch page for the row's video id in whatever app handles the
					// link.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://www.youtube.com/watch?v=" + videos.get(position).getVideoId())));
				}
			});
			return listView;
		}
	}
}
