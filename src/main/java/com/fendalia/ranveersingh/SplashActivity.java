package com.fendalia.ranveersingh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.fendalia.ranveersingh.perference.UserPreference;

import java.io.IOException;

/**
 * Launch screen. It waits SPLASH_TIME_OUT milliseconds, then opens MainActivity and closes
 * itself.
 */
public class SplashActivity extends Activity {
	
	// Splash screen timer
	private static int SPLASH_TIME_OUT = 1500;
	private Context _context;
	GoogleCloudMessaging gcm;
	String SENDER_ID = "";
	String regid,TAG="SplashActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		SENDER_ID=getString(R.string.GCM_ID);
		_context=this;
		// Both branches start the same timer. A stored device id only adds a log line, and
		// registerInBackground is not called from here.
		if(new UserPreference(this).getDeviceId().equalsIgnoreCase("")){
			splashTimer();
		}
		else {
			splashTimer();
			System.out.println("DEVICE ID "+new UserPreference(this).getDeviceId());
		}

	}
	
	private void splashTimer(){
		// The handler posts to the main thread, so navigateFromActivity runs on the UI thread 1500
		// ms later.
		new Handler().postDelayed(new Runnable() {
			/*
			 * Showing splash screen with a timer.
			 */

			@Override
			public void run() {
				// This method will be executed once the timer is over
				navigateFromActivity();
			}
		}, SPLASH_TIME_OUT);
	}

	/**
	 * Registers the application with GCM servers asynchronously.
	 * <p>
	 * Stores the registration ID in the user preferences and retries
	 * until one is stored.
	 */
	private void registerInBackground() {
		Log.e(TAG, "Registar In BkG called");
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {

			}

			@Override
			protected String doInBackground(Void... params) {

				Log.e(TAG, "Registar In BkG called -- doInBkg");
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging
								.getInstance(getApplicationContext());
					}
					regid = gcm.register(SENDER_ID);
					Log.d(TAG, "Decvice id s=== "
							+ new UserPreference(getApplicationContext()).getDeviceId());

					msg = "Device registered, registration ID=" + regid;

				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
				}
				Log.e(TAG, "Register ID : " + regid);
				// regid is stored even after an IOException. In that case it keeps its earlier
				// value, which is null on a first attempt.
				new UserPreference(_context).setDeviceId(regid);
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				// Registration repeats until a non-empty id is stored. There is no delay or retry
				// limit between attempts.
				if (!new UserPreference(_context).getDeviceId().matches("")) {
					navigateFromActivity();

				} else {
					registerInBackground();
				}
			}
		}.execute(null, null, null);
	}

	private void navigateFromActivity() {
		Intent i = new Intent(SplashActivity.this, MainActivity.class);
		startActivity(i);
		// close this activity
		finish();
	}

}
