/*
 * Shows a static about screen. On creation it loads a banner ad only when ConnectionDetector
 * reports a connection; otherwise it hides the ad view and shows a toast. It then applies one
 * asset font to each labelled text view. Slide animations are set when the screen opens and
 * reversed in finish, so every exit path that calls finish slides the other way.
 */
package com.fendalia.ranveersingh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fendalia.ranveersingh.Utility.ConnectionDetector;

public class AboutusActivity extends Activity {

	AdView mAdView;
	ConnectionDetector cd;
	Context appContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		setContentView(R.layout.activity_aboutus);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		
		// The activity itself serves as the context for the connection check and the toast.
		appContext=this;
		init();
	}
	
	private void init() {
		
		cd=new ConnectionDetector(appContext);
		mAdView = (AdView) findViewById(R.id.adView);
		
		// An ad request is built only when online; offline, GONE removes the ad view from the
		// layout so it takes no space.
		if(cd.isConnectingToInternet()){
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}else{
			mAdView.setVisibility(View.GONE);
			Toast.makeText(appContext, "Please check internet connection.", Toast.LENGTH_SHORT).show();
		}
		
		
		
		// The font is read from assets once here and shared by all ten text views below, rather
		// than loaded once per view.
		Typeface font = Typeface.createFromAsset(getAssets(), "MyriadPro-Regular_0.otf");
		TextView txtHelp=(TextView)findViewById(R.id.txtHelp);
		txtHelp.setTypeface(font);
		
		TextView txtHelpData=(TextView)findViewById(R.id.txt_Help_Data);
		txtHelpData.setTypeface(font);
		
		TextView textAbout=(TextView)findViewById(R.id.textAbout);
		textAbout.setTypeface(font);
		
		TextView textCompany_Name=(TextView)findViewById(R.id.textCompany_Name);
		textCompany_Name.setTypeface(font);
		
		TextView text_Company_details=(TextView)findViewById(R.id.text_Company_details);
		text_Company_details.setTypeface(font);
		
		TextView text_Company_details2=(TextView)findViewById(R.id.text_Company_details2);
		text_Company_details2.setTypeface(font);
		
		TextView text_Company_details3=(TextView)findViewById(R.id.text_Company_details3);
		text_Company_details3.setTypeface(font);
		
		TextView text_Company_details4=(TextView)findViewById(R.id.text_Company_details4);
		text_Company_details4.setTypeface(font);
		
		
		TextView textDisclaimer=(TextView)findViewById(R.id.textDisclaimer);
		textDisclaimer.setTypeface(font);
		
		TextView textDisclaimer_detail=(TextView)findViewById(R.id.textDisclaimer_detail);
		textDisclaimer_detail.setTypeface(font);
		
	}
	/**
	 * The reverse slide is set right after super.finish, so closing animates opposite to opening.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	@Override
	public void onBackPressed() {
		// Going through finish applies the reverse slide animation before the default back
		// handling runs.
		finish();
		super.onBackPressed();
	}
}
