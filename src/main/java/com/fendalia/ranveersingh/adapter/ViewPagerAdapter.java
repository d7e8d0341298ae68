/*
 * Pages through DataModel images: each page inflates a layout, loads the item's image with Picasso
 * while a progress bar spins, and opens a yes/no dialog on tap using the listener passed in. Pages
 * are added to the ViewPager in instantiateItem and removed in destroyItem. The page view itself
 * serves as the key that isViewFromObject compares by identity.
 */
package com.fendalia.ranveersingh.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fendalia.ranveersingh.R;
import com.fendalia.ranveersingh.Utility.Utility;
import com.fendalia.ranveersingh.datamodel.DataModel;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    ArrayList<DataModel> mGridData;
    Activity activity;
    View.OnClickListener onClickListener;

    public ViewPagerAdapter(Activity activity, ArrayList<DataModel> mGridData,View.OnClickListener onClickListener){
    	this.mGridData = mGridData;
    	this.activity =activity;
    	this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return mGridData.size();
    }
    
    @SuppressLint("NewApi")
	@Override
    public Object instantiateItem(View collection, int position) {

        //we need to inflate a view from xml.
        LayoutInflater inflater = (LayoutInflater)
           
        		activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View new_view = inflater.inflate(R.layout.atcivity_pagerview, null);
        
        // Removes any background from the layout so only the loaded picture shows.
        new_view.findViewById(R.id.projectImage).setBackground(null);
	        new_view.findViewById(R.id.projectImage)
					.setOnClickListener( new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {
				Log.d("@@@@", "WWWWWW");
				// Hands the constructor's listener to the dialog helper.
				Utility.customYesNoDialog(onClickListener, activity);
				
			}

		});
	        final ProgressBar progressBar = (ProgressBar) new_view.findViewById(R.id.imagebar);
        Log.e("sahss","sdsdsdsd@@@@#### "+mGridData.get(position).getUrl());
        
        progressBar.setVisibility(View.VISIBLE);
        
        // splash shows during loading and on failure; both callbacks hide the progress bar, so it
        // disappears whichever way the load ends.
        Picasso.with(activity).load("http://www.studio.example/apps/admin/"+mGridData.get(position).getUrl()).placeholder(R.drawable.splash)							 	
	 	.error(R.drawable.splash)
	 	.into(((ImageView) new_view.findViewById(R.id.projectImage)), new Callback() {			
					@Override
					public void onSuccess() {
						progressBar.setVisibility(View.GONE);
					}
					@Override
					public void onError() {
						
						progressBar.setVisibility(View.GONE);
					}
					
				});

        ((ViewPager) collection).addView(new_view, 0);

        // Returned as the key for this page; destroyItem casts it back to a View to remove it.
        return new_view;
    }
    
    @Override
    public void destroyItem(View collection, int position, Object object) {
        ((ViewPager) collection).removeView((View) object);

    }

   
	@Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
