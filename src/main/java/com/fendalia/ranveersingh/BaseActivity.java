/*
 * Base for screens with an action bar and a left navigation drawer. onCreate stores the instance
 * in the static context, builds a connection checker and opens a database adapter. Subclasses then
 * call setActionBar with their drawer ListView, after setting a layout that contains
 * drawer_layout. The custom bar offers a menu icon that opens the drawer and a reload icon that
 * starts a CallAsyncTask request writing through the same adapter. onDestroy dismisses that
 * request's dialog and queues the adapter's close behind pending requests.
 */
package com.fendalia.ranveersingh;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fendalia.ranveersingh.Utility.ConnectionDetector;
import com.fendalia.ranveersingh.adapter.NavDrawerListAdapter;
import com.fendalia.ranveersingh.database.DatabaseAdapter;
import com.fendalia.ranveersingh.datamodel.NavDrawerItem;

import java.util.ArrayList;

public class BaseActivity extends ActionBarActivity{

	/**
	 * Null until setActionBar runs, since it is looked up there rather than in onCreate.
	 */
	protected DrawerLayout mDrawerLayout;
	/**
	 * Static, so it holds the most recently created instance. Each new subclass instance
	 * overwrites it, and it is cleared when that instance is destroyed.
	 */
	protected static Context	mContext;
	protected ActionBarDrawerToggle mDrawerToggle;
	ListView left_drawer;

	ConnectionDetector cd;
	int dialogCount=0;

	/**
	 * Each screen opens its own adapter in onCreate and hands the same one to reload requests, so
	 * it must stay open while they run.
	 */
	DatabaseAdapter databaseAdapter;
	/**
	 * The running refresh or reload, whose dialog is closed if this screen is destroyed first.
	 */
	CallAsyncTask.SpacezeAsyncTask request;

	/**
	 * Holds the drawer entries in display order; the click listener matches entries by title text,
	 * not by position.
	 */
	private ArrayList<NavDrawerItem> list;
	private NavDrawerListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The action bar feature is requested before super.onCreate, so it is in place before any
		// content is attached to the window.
		this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);

		mContext=this;
		cd=new ConnectionDetector(mContext);

		databaseAdapter=new DatabaseAdapter(mContext);		
		databaseAdapter.open();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when reload was never tapped on this screen, so there is no dialog to close.
		if (request != null) {
			request.customProgress.dismiss();
		}
		CallAsyncTask.closeAfterRequests(databaseAdapter);
		// The static field is cleared only if it still points here, so a newer screen created
		// before this one is destroyed keeps its context.
		if (mContext == this) {
			mContext = null;
		}
	}

	@SuppressLint("ResourceAsColor") 
	public void setActionBar(ListView stub,String headerTitle){

		// Four entries: rate, share, like and websites; their string resources are compared again
		// in DrawerItemClickListener to pick the action.
		list = new ArrayList<NavDrawerItem>();
		list.add(new NavDrawerItem(getResources().getString(R.string.rate),R.drawable.menu_rate));
		list.add(new NavDrawerItem(getResources().getString(R.string.share),R.drawable.menu_share));
		list.add(new NavDrawerItem(getResources().getString(R.string.like),R.drawable.menu_like));
		list.add(new NavDrawerItem(getResources().getString(R.string.Websites),R.drawable.world));

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);		

		left_drawer=stub;
		adapter = new NavDrawerListAdapter(mContext, list);
		left_drawer.setAdapter(adapter);

		// The toggle uses the menu drawable and app_name for both the open and close descriptions.
		// Each open or close invalidates the options menu, so it is rebuilt for the new drawer
		// state.
		mDrawerToggle = new ActionBarDrawerToggle(
				this,                 
				mDrawerLayout,       
				R.drawable.menu_menu,        
				R.string.app_name,  
				R.string.app_name  
				) {


			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				invalidateOptionsMenu();
				Log.i("Activity ","Closed");
			}

			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				Log.i("Activity ","Opend");
				invalidateOptionsMenu(); 
			}
		};

		left_drawer.setOnItemClickListener(new DrawerItemClickListener());
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// Home, up and title are hidden so that only the custom view set below fills the bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);


		// The view is inflated with no parent, so the fill-parent layout params given with
		// setCustomView decide its size in the bar.
		View view = getLayoutInflater().inflate(R.layout.custom00actionbar, null);

		android.support.v7.app.ActionBar.LayoutParams layout = new android.support.v7.app.ActionBar.LayoutParams(
				android.app.ActionBar.LayoutParams.FILL_PARENT,
				android.app.ActionBar.LayoutParams.FILL_PARENT);

		getSupportActionBar().setCustomView(view, layout);

		RelativeLayout menuIcon = (RelativeLayout) view.findViewById(R.id.imgMenu);

		ImageView imageVwReload=(ImageView) view.findViewById(R.id.imageVwReload);
		imageVwReload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reload runs only when online. The returned task is kept in request so that
				// onDestroy can dismiss its progress dialog.
				if(cd.isConnectingToInternet()){
					
					// The request replaces the six cached tables through this adapter once its
					// answer is in hand; a failed one keeps them.
					CallAsyncTask callAsyncTask=new CallAsyncTask();
					request = callAsyncTask.callCategoryDetails(mContext, "http://www.examplestudio.example/api/actor.php?id=2", databaseAdapter);
				}else{
					Toast.makeText(mContext, "Please check your internet connection",  Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// With the home button disabled, this icon and an edge swipe are the ways to open the
		// drawer.
		menuIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDrawerLayout.openDrawer(Gravity.LEFT);
			}
		});
		getSupportActionBar().setDisplayShowCustomEnabled(true); 
	}
	/**
	 * The drawer is opened from the custom menu icon rather than through this callback.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Closes the drawer first, then compares the tapped entry's title, ignoring case, with each
	 * string resource in turn. For example, tapping position 1 yields the share title, so only the
	 * share branch runs. If two resources had equal text, the earlier branch would win.
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {

			mDrawerLayout.closeDrawers();
			Log.i("Here is the Position ", "=======>>"+position);

			if(list.get(position).getTitle().equalsIgnoreCase(getResources().getString(R.string.rate)))
			{
				if(cd.isConnectingToInternet()){
					
					// A market URI for this app's own package is opened by the installed store
					// app. When no activity can handle it, the exception is caught and a toast is
					// shown instead.
					Uri uri = Uri.parse("market://details?id="+getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(mContext, "Couldn't launch to market",  Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(mContext, "Please check your internet connection",  Toast.LENGTH_LONG).show();
				}
			}
			else if(list.get(position).getTitle().equalsIgnoreCase(getResources().getString(R.string.share))){
				
				if(cd.isConnectingToInternet()){
					
					// A plain-text ACTION_SEND goes through a chooser, so the user picks the
					// sharing app. The subject is the app name plus " For Android", and the body
					// adds the device model and a store link built from the package name.
					Intent i1 = new Intent(android.content.Intent.ACTION_SEND);
					i1.setType("text/plain");
					i1.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name)+" For Android");
					
					i1.putExtra(Intent.EXTRA_TEXT, "I've just used awesome "+getString(R.string.app_name)+" App on my "+Build.MODEL+"." +
							"\nGet it on Google Play http://play.google.com/store/apps/details?id="+getPackageName());
					startActivity(Intent.createChooser(i1, "Share via"));

				}else{
					Toast.makeText(mContext, "Please check internet connection.",  Toast.LENGTH_SHORT).show();
				}
			}
			else if(list.get(position).getTitle().equalsIgnoreCase(getResources().getString(R.string.like))){
				if(cd.isConnectingToInternet()){
					// ACTION_VIEW on a web URL opens it in whichever app handles such links.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleStudio"));
					startActivity(intent);
				}else{
					Toast.makeText(mContext, "Please check your internet connection",  Toast.LENGTH_LONG).show();
				}
			}
			else if(list.get(position).getTitle().equalsIgnoreCase(getResources().getString(R.string.Websites))){
				if(cd.isConnectingToInternet()){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.examplestudio.example"));
					startActivity(intent);
				}else{
					Toast.makeText(mContext, "Please check your internet connection",  Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
