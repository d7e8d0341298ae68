/*
 * Base for fragments hosted in YoutubeActivity: it casts the host in onCreate and offers hooks
 * with empty or false defaults for subclasses to override; goBack hands navigation to the host's
 * popFragments.
 */
package com.fendalia.ranveersingh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;

public class BaseFragment extends Fragment {
    public YoutubeActivity mActivity;
    
    public BaseFragment() {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// A host that is not a YoutubeActivity throws ClassCastException here. mActivity stays
    	// null before onCreate, so goBack needs onCreate to have run.
    	mActivity = (YoutubeActivity) getActivity();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    
    /**
     * Returns false by default; subclasses override it to give a different answer.
     */
    public boolean onBackPressed() {
    	return false;
    }
    
    protected void goBack() {
    	// This will call the parent activity's popFragments method
    	mActivity.popFragments();
    }
    
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
    	
    }
    
    public void onWindowFocusChanged(boolean hasFocus) {
    	
    }
}
