/*
 * Lists news items fetched from a feed URL. When online, onCreate loads an ad and starts LoadFeed.
 * LoadFeed downloads the feed on a background thread and pull-parses each item element into a
 * DataModel. Its onPostExecute copies the items into the activity's feeds list and shows them
 * through CommonAdapter. Tapping a row opens HotNewsDetailsActivity with that row's link and
 * title, read from feeds by position; offline, the ad is hidden, a toast is shown and the list
 * stays empty.
 */
package com.fendalia.ranveersingh;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fendalia.ranveersingh.Utility.ConnectionDetector;
import com.fendalia.ranveersingh.adapter.CommonAdapter;
import com.fendalia.ranveersingh.datamodel.DataModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HotNewsActivity extends Activity {

		String bgStr;
		/**
		 * Written by LoadFeed's background loop with the current parser event's element name.
		 */
		String tagname;
		String imgurl;
		public ArrayList<DataModel> items ;
		int loader;
		Intent i;
	
	String mediaUrl=null;
	AdView adView;
	Boolean isInternetPresent = false;
	Context context;
	/**
	 * Starts empty and is filled once in onPostExecute from the same list given to the adapter, so
	 * row positions index it directly.
	 */
	ArrayList<DataModel> feeds = new ArrayList<DataModel>();
	ListView newListView;
	ConnectionDetector cd;
	LoadFeed loadFeed;
	
	
	 public final Pattern PATTERN =
             Pattern.compile("<div.+?class=[\"'](.+?)[\"'].+?>");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		setContentView(R.layout.activity_hot_new);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		
		context = this;
		
		cd=new ConnectionDetector(context);

		newListView = (ListView) findViewById(R.id.lstVwHotNews);
		newListView.setVerticalScrollBarEnabled(false);
		newListView.setVerticalFadingEdgeEnabled(false);
		// position indexes feeds, which matches the adapter rows because both come from the same
		// result list.
		newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				Intent intent=new Intent(getApplicationContext(),HotNewsDetailsActivity.class);
				intent.putExtra("links", feeds.get(position).getLinks());
				intent.putExtra("title", feeds.get(position).getTitle());
				startActivity(intent);
			}
		});
		
		adView = (AdView) findViewById(R.id.adView);
		if(cd.isConnectingToInternet()){
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			loadFeed = new LoadFeed();
			loadFeed.execute("https://news.google.com/news/feeds?output=json&q=PoonamPandey");
		}else{
			adView.setVisibility(View.GONE);
			Toast.makeText(context, "Please check internet connection.", Toast.LENGTH_SHORT).show();
		}
		
	}

	class LoadFeed extends AsyncTask<String, Void, ArrayList<DataModel>> {
		/**
		 * Created with the activity as context. It is shown in onPreExecute and dismissed in
		 * onPostExecute, or in the activity's onDestroy when that comes first.
		 */
		ProgressDialog dialog = new ProgressDialog(HotNewsActivity.this);
		
		/**
		 * The message is set in the constructor, so it is in place before onPreExecute shows the
		 * dialog.
		 */
		public LoadFeed() {
			dialog.setMessage("Loading...");
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();
		}
		@Override
		protected ArrayList<DataModel> doInBackground(String... urls) {
			
			// This local list shadows the activity's feeds, so the background thread never touches
			// the list the UI reads.
			ArrayList<DataModel> feeds = new ArrayList<DataModel>();
			try {
				
				 XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	             factory.setNamespaceAware(true);
	             XmlPullParser xpp = factory.newPullParser();
	             
	             URL url = new URL(urls[0]);
	             
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				
				// Each limit is 10 s; a timeout raises an IOException, which is caught below, and
				// the items completed so far are still returned.
				conn.setReadTimeout(10000 /* milliseconds */);
				conn.setConnectTimeout(10000 /* milliseconds */);
				conn.setRequestMethod("GET");
				conn.setDoInput(true);

				conn.connect();
				// The response code is only logged. For error codes, getInputStream throws
				// IOException, which gives an empty list.
				int response = conn.getResponseCode();

				Log.d("debug", "The response is: " + response);
				InputStream is = conn.getInputStream();
				
				 xpp.setInput(new InputStreamReader(is));
				 int eventType = xpp.getEventType();
				 // Starts as a throwaway object, so end tags before the first item, such as the
				 // channel's own title and link, fill a DataModel that is never added.
				 DataModel feed = new DataModel();
				 // Each end tag takes the most recent TEXT event. For example, "Headline" followed
				 // by </title> sets the title to "Headline".
				 String text = "";

	             while (eventType != XmlPullParser.END_DOCUMENT) {
	            	 
	                 // getName is null for TEXT events but is only dereferenced in the START_TAG
	                 // and END_TAG cases, where it is set.
	                 tagname = xpp.getName();
	                 
	                 switch (eventType) {
					case XmlPullParser.START_TAG:
						 if (tagname.equalsIgnoreCase("item")) {
							
							feed = new DataModel();
							
						}
						 break;
					case XmlPullParser.TEXT:
						 text = xpp.getText();
						 break;
					case XmlPullParser.END_TAG:
						// An item is added only at its end tag, so an item cut off by a parse or
						// IO error is dropped.
						if(tagname.equalsIgnoreCase("item")){
							feeds.add(feed);
						}else if(tagname.equalsIgnoreCase("title")){
							feed.setTitle(text);
						}else if(tagname.equalsIgnoreCase("link")){
							feed.setLinks(text);
						}else if(tagname.equalsIgnoreCase("guid")){
							feed.setGuid(text);
						}else if(tagname.equalsIgnoreCase("pubDate")){
							feed.setPubDate(text);
						}else if(tagname.equalsIgnoreCase("description")){
							
							feed.setDescription(text);
							
						}
						break;
					default:
						break;
					}
				
					// next() advances to the next event; the loop ends at END_DOCUMENT.
					eventType = xpp.next(); //move to next element
	             }
	             is.close();

			} catch (XmlPullParserException e) {

				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			}

			return feeds;
			
		}
		
		private String getMatch(String string, String text, int i) {
			return null;
		}
		@Override
		protected void onPostExecute(ArrayList<DataModel> result) {
			super.onPostExecute(result);
			
			// Appends on the UI thread; since feeds starts empty, its order matches the rows.
			feeds.addAll(result);
			
			dialog.dismiss();
			
			// The adapter gets result, which holds the same items in the same order as feeds.
			CommonAdapter commonAdapter=new CommonAdapter(context, R.layout.custom_lay_listview, result);
			newListView.setAdapter(commonAdapter);

		}
	}
	
	/**
	 * Adds the reverse slide so that closing animates opposite to opening.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// loadFeed is null when the screen started offline, so there is no dialog to dismiss.
		if (loadFeed != null) {
			loadFeed.dialog.dismiss();
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
}
