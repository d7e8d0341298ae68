/*
 * Shows a home screen of nine tappable tiles, each opening a section screen or an outside link.
 * onCreate picks a normal or large layout, inflates it into a stub, sets up the toolbar and
 * drawer, opens the database adapter and then calls init. When online, init shows an interstitial
 * ad and starts a fetch that writes into that same adapter, and onDestroy hands the adapter to
 * CallAsyncTask to be closed once that fetch is done. onClick restyles the tiles so the tapped one
 * stands apart, then starts the matching screen, with three targets gated on a connectivity check.
 * finish always plays a slide animation, and back sends the user to the device home screen.
 */
package com.fendalia.ranveersingh;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fendalia.ranveersingh.Utility.ConnectionDetector;
import com.fendalia.ranveersingh.Utility.Utility;
import com.fendalia.ranveersingh.database.DatabaseAdapter;
import com.fendalia.ranveersingh.perference.Fonts;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	
	protected static final int TIMER_RUNTIME = 10000; // 10 seconds
	private final static String TAG = "MainActivity";
	private static final String AD_UNIT_ID = 
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * The nine tiles the user taps; init finds them and registers this activity as the click
	 * listener of each one.
	 */
	RelativeLayout relLayBiography, relLayUpcomingMovies, relLayHotNews, relLayFilmograpghy,
	relLayVideo, relLayDialogues, relLayGallery, relLayAbouts, relLayDiscoverMore;
	
	/**
	 * The labels inside the tiles, looked up in init only so setFonts can restyle them.
	 */
	TextView txtBiograpghy, txtUpComingMovie, txtHotNew, txtFimograpghy, txtVideo, 
	txtDialogues, txtGallery, txtAboutus, txtDiscoverMore;
	/**
	 * Set to this activity in onCreate and used as the Context for the adapter, ads, toasts and
	 * intents.
	 */
	public Context appContext;
	DatabaseAdapter databaseAdapter;
	/**
	 * Built in init and reused by onClick, so connectivity is checked again at every gated tap
	 * rather than only at startup.
	 */
	ConnectionDetector cd;
	private InterstitialAd interstitial;
	/**
	 * Checked before showing a loaded ad; nothing in this class sets it to true, so as shown every
	 * loaded ad is displayed.
	 */
	private boolean interstitialCanceled = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Sets a slide transition before the layout is set; a second call right after
		// setContentView sets the opposite slide pair.
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right );
		setContentView(R.layout.main_base_activity);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setContentInsetsAbsolute(0, 0);
		setSupportActionBar(mToolbar);
		
		ViewStub stub = (ViewStub) findViewById(R.id.includeBase);
		// A true result from getSizeName picks the large layout; either layout then replaces the
		// stub, so only one is ever inflated.
		if(Utility.getSizeName(MainActivity.this)){
			stub.setLayoutResource(R.layout.activity_main_large);
		}else{
			stub.setLayoutResource(R.layout.activity_main);
		}
		
		// inflate must come before the drawer lookup and init, because their findViewById calls
		// can only see views that are already in the hierarchy.
		stub.inflate();
		
		ListView left_drawer = (ListView) findViewById(R.id.left_drawer);

		appContext = MainActivity.this;
		setActionBar(left_drawer, "");
		
		// The adapter is opened before init runs, since init passes it to the fetch that refills
		// the tables; onDestroy is where it is closed.
		databaseAdapter = new DatabaseAdapter(appContext);
		databaseAdapter.open();
		
		init();
		
	}   
	
	
	// Loads an AdMob interstitial and shows it once loaded
		public void ShowAdMob() {
			// Each call builds a fresh interstitial and replaces the field, so only the latest ad
			// is kept and shown.
			interstitial = new InterstitialAd(appContext);
			interstitial.setAdUnitId(AD_UNIT_ID);
			AdRequest adRequest = new AdRequest.Builder().build();		            
			interstitial.loadAd(adRequest);
			// onAdLoaded shows the ad as soon as it arrives, which can be while the user is
			// already on another screen.
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (!interstitialCanceled) {
						interstitial.show();
					}
				}

				// A failed load is ignored: there is no retry and no message, and the home screen
				// works without the ad.
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
		}
	
	
	private void init() {
		
		relLayBiography = (RelativeLayout) findViewById(R.id.relLayBiography);
		relLayUpcomingMovies = (RelativeLayout) findViewById(R.id.relLayUpcomingMovies);
		relLayHotNews = (RelativeLayout) findViewById(R.id.relLayHotNews);
		relLayFilmograpghy = (RelativeLayout) findViewById(R.id.relLayFilmograpghy);
		relLayVideo = (RelativeLayout) findViewById(R.id.relLayVideo);
		relLayDialogues = (RelativeLayout) findViewById(R.id.relLayDialogues);
		relLayGallery = (RelativeLayout) findViewById(R.id.relLayGallery);
		relLayAbouts = (RelativeLayout) findViewById(R.id.relLayAbouts);
		relLayDiscoverMore = (RelativeLayout) findViewById(R.id.relLayDiscoverMore);
		
		// All nine tiles share one listener; onClick tells them apart by view id.
		relLayBiography.setOnClickListener(this);
		relLayUpcomingMovies.setOnClickListener(this);
		relLayHotNews.setOnClickListener(this);
		relLayFilmograpghy.setOnClickListener(this);
		relLayVideo.setOnClickListener(this);
		relLayDialogues.setOnClickListener(this);
		relLayGallery.setOnClickListener(this);
		relLayAbouts.setOnClickListener(this);
		relLayDiscoverMore.setOnClickListener(this);
		
		txtBiograpghy = (TextView)findViewById(R.id.txtBiography);
		txtUpComingMovie = (TextView)findViewById(R.id.txtUpComingMovie);
		txtHotNew = (TextView)findViewById(R.id.txtHotNew);
		txtFimograpghy = (TextView)findViewById(R.id.txtFimograpghy);
		txtVideo = (TextView)findViewById(R.id.txtVideo);
		txtDialogues = (TextView)findViewById(R.id.txtDialogues);
		txtGallery = (TextView)findViewById(R.id.txtGallery);
		txtAboutus = (TextView)findViewById(R.id.txtAboutus);
		txtDiscoverMore = (TextView)findViewById(R.id.txtDiscoverMore);
		
		// Created before the connectivity test below and kept in a field for onClick, so init must
		// run before any tile can be tapped.
		cd= new ConnectionDetector(appContext);
		
		// The ad and the refresh only happen online. Offline, or when the request fails, the tables
		// keep their earlier rows, so the sections can still show the last fetched data.
		if(cd.isConnectingToInternet()){
			
			ShowAdMob();
			
			CallAsyncTask callAsyncTask= new CallAsyncTask();
			String url = "http://www.appsite.example/api/actor.php?id=115";
			
			// The adapter passed here is the one opened in onCreate. The fetch empties and refills
			// the tables through it once the answer is in hand.
			request = callAsyncTask.callCategoryDetails(appContext, url, databaseAdapter); 
		}else{
			Toast.makeText(appContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
		}

		// Runs whether or not the device is online, so the labels are styled even when the fetch
		// is skipped.
		setFonts();
		
	}
	
	private void setFonts() {
		
		// Every label gets the same argument 2, so the tile labels stay uniform; changing one call
		// makes that tile differ from the rest.
		Fonts fonts=new Fonts();
		
		fonts.setTVTextFont(txtBiograpghy, appContext, 2);
		fonts.setTVTextFont(txtUpComingMovie, appContext, 2);
		fonts.setTVTextFont(txtHotNew, appContext, 2);
		fonts.setTVTextFont(txtFimograpghy, appContext, 2);
		fonts.setTVTextFont(txtVideo, appContext, 2);
		fonts.setTVTextFont(txtDialogues, appContext, 2);
		fonts.setTVTextFont(txtGallery, appContext, 2);
		fonts.setTVTextFont(txtAboutus, appContext, 2);
		fonts.setTVTextFont(txtDiscoverMore, appContext, 2);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onClick(View view) {
		// Each case resets the first eight tiles' backgrounds: the tapped tile gets
		// custom_unselected_button and the other seven get custom_selected_button. The Discover
		// More tile is never restyled.
		switch (view.getId()) {
		
		case R.id.relLayBiography:
			// Clearing the background to 0 first and then setting the drawable leaves only the new
			// drawable; the later cases do the same with setBackgroundResource.
			relLayBiography.setBackgroundResource(0);
			relLayBiography.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.custom_unselected_button));
			
			relLayUpcomingMovies.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayHotNews.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayFilmograpghy.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayVideo.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayDialogues.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayGallery.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayAbouts.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			// The activity is started without extras, so BiographyActivity has to find its data on
			// its own, for example in the tables the fetch fills.
			Intent intent = new Intent(appContext, BiographyActivity.class);
			startActivity(intent);

			break;

		case R.id.relLayUpcomingMovies:
			relLayUpcomingMovies.setBackgroundResource(0);
			relLayUpcomingMovies
			.setBackgroundResource(R.drawable.custom_unselected_button);
			
			relLayBiography.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayHotNews.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayFilmograpghy.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayVideo.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayDialogues.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayGallery.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayAbouts.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			intent = new Intent(appContext, UpComingMovies.class);
			startActivity(intent);
			break;
			
		case R.id.relLayHotNews:
			relLayHotNews.setBackgroundResource(0);
			relLayHotNews
			.setBackgroundResource(R.drawable.custom_unselected_button);
			
			relLayBiography.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayUpcomingMovies.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayFilmograpghy.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayVideo.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayDialogues.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayGallery.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayAbouts.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			// The tile is restyled before this check, so an offline tap still moves the highlight
			// but only shows a toast.
			if(cd.isConnectingToInternet()){
				intent = new Intent(appContext, HotNewsActivity.class);
				startActivity(intent);
			}else{
				Toast.makeText(appContext,"Please check internet connection.", Toast.LENGTH_SHORT).show();
			}
			
			break;
			
		// Filmography, like Biography, Upcoming Movies, Dialogues, Gallery and About us, opens
		// without a connectivity check, so these screens must cope with being offline.
		case R.id.relLayFilmograpghy:
			relLayFilmograpghy.setBackgroundResource(0);
			relLayFilmograpghy
			.setBackgroundResource(R.drawable.custom_unselected_button);
			
			relLayBiography.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayUpcomingMovies.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayHotNews.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayVideo.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayDialogues.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayGallery.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayAbouts.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			intent = new Intent(appContext, FilmographyActivity.class);
			startActivity(intent);
			
			break;
			
		case R.id.relLayVideo:
			relLayVideo.setBackgroundResource(0);
			relLayVideo
			.setBackgroundResource(R.drawable.custom_unselected_button);
			
			relLayBiography.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayUpcomingMovies.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayHotNews.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayFilmograpghy.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayDialogues.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayGallery.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayAbouts.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			// Video is the second gated target; offline, the tile highlight still changes but
			// nothing is opened.
			if(cd.isConnectingToInternet()){
				intent = new Intent(appContext, YoutubeActivity.class);
				startActivity(intent);
			}else{
				Toast.makeText(appContext,"Please check internet connection.", Toast.LENGTH_SHORT).show();
			}
			
			break;
			
		case R.id.relLayDialogues:
			relLayDialogues.setBackgroundResource(0);
			relLayDialogues
			.setBackgroundResource(R.drawable.custom_unselected_button);
			
			relLayBiography.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayUpcomingMovies.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayHotNews.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayFilmograpghy.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayVideo.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayGallery.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayAbouts.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			intent = new Intent(appContext, DialoguesActivity.class);
			startActivity(intent);
			
			break;
			
		case R.id.relLayGallery:
			relLayGallery.setBackgroundResource(0);
			relLayGallery
			.setBackgroundResource(R.drawable.custom_unselected_button);
			
			relLayBiography.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayUpcomingMovies.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayHotNews.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayFilmograpghy.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayVideo.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayDialogues.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			relLayAbouts.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.custom_selected_button));
			
			intent = new Intent(appContext, GalleryActivity.class);
			startActivity(intent);
			
			break;
			
		case R.id.relLayAbouts:
			relLayAbouts.setBackgroundResource(0);
			relLayAbouts
			.setBackgroundResource(R.drawable.custom_unselected_button);
			
			relLayBiography.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayUpcomingMovies.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayHotNews.setBackgroundResource(R.drawable.custom_selected_button);
			
			relLayFilmograpghy.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.custom_selected_button));
			
			relLayVideo.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.custom_selected_button));
			
			relLayDialogues.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.custom_selected_button));
			
			relLayGallery.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.custom_selected_button));
			
			intent = new Intent(appContext, AboutusActivity.class);
			startActivity(intent);
			
			break;
			
		// This case changes no backgrounds, so the highlight stays on whichever tile was tapped
		// before.
		case R.id.relLayDiscoverMore:
			if(cd.isConnectingToInternet()){
				
				// ACTION_VIEW on a web address hands the link to whatever app on the device
				// handles it, for example a browser.
				Intent intent1= new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper&hl=en"));
				startActivity(intent1);
			}else{
				Toast.makeText(appContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
			}
			
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void finish() {
		super.finish();
		// Because this override runs on every finish, including the one at the end of
		// onBackPressed, leaving this screen always slides the same way.
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right );
	}
	

	@Override
	protected void onDestroy() {
		// super.onDestroy is called first; the adapter is then passed to CallAsyncTask instead of
		// being closed here, so a refresh that is still writing is not cut off.
		super.onDestroy();
		// Pairs with open() in onCreate, once a refresh still writing through it is done.
		CallAsyncTask.closeAfterRequests(databaseAdapter);
		
		
	}
    
   
    @Override
    public void onBackPressed() {
    	// super.onBackPressed already finishes this activity; the code below then also opens the
    	// launcher home screen.
    	super.onBackPressed();
		// ACTION_MAIN with CATEGORY_HOME targets the launcher, so back from this screen goes to
		// the device home screen rather than to an earlier screen such as the splash.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// Calls the overridden finish again, so its slide transition is applied once more after
		// the home intent starts.
		finish();
    }
}
