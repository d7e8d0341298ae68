/*
 * Holds a RecyclerView row's title TextView, looked up once in the constructor so binding code can
 * set it without searching the view again.
 */
package com.fendalia.ranveersingh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendalia.ranveersingh.R;

public class FeedListRowHolder extends RecyclerView.ViewHolder {
    protected ImageView thumbnail;
    protected TextView title;

    public FeedListRowHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.txtHospitalName);
    }
}
