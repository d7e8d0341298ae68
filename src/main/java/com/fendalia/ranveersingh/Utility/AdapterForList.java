/*
 * Fills feed rows from a list of JSON posts. Each row shows the caption with '#' turned into
 * spaces and HTML decoded, the poster's full name, a rounded thumbnail and how long ago the
 * caption was created. getView reads posts straight from the list also given to the base adapter
 * and reuses row views through a ViewHolder kept in the view's tag. Each row slides in upward or
 * downward depending on whether the user scrolls past the last shown position.
 */
package com.fendalia.ranveersingh.Utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.fendalia.ranveersingh.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "NewApi", "InflateParams", "SimpleDateFormat" })
public class AdapterForList extends ArrayAdapter<JSONObject> {

	ImageLoader imageLoader = ImageLoader.getInstance();
	// Position of the row drawn last; -1 so the first row always counts as moving forward and
	// animates up from the bottom.
	private int lastPosition = -1;
	// Rows reuse views, so resetViewBeforeLoading clears the old image first; app_icon is shown
	// while loading, when the URL is empty and when loading fails.
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true)
			.displayer(new RoundedBitmapDisplayer(1000))
			.showImageForEmptyUri(R.drawable.app_icon)
			.showImageOnFail(R.drawable.app_icon)
			.showImageOnLoading(R.drawable.app_icon).build();
	Context context;
	private LinkedList<JSONObject> mListItems;
	int count = 0;

	public AdapterForList(Context context, int resourceId,
			LinkedList<JSONObject> mlist) {
		super(context, resourceId, mlist);
		// Kept for inflating rows and loading the font asset.
		this.context = context;
		this.mListItems = mlist;

		// Configures the shared loader with defaults; displayImage in getView depends on this
		// having run first.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));

	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	    
	    // Stays 0 if the parse below throws.
	    long currentTimeInSecond = 0;
	    String time = "";
	    long seconds, minus, hours, days;

	    try {

	        Date date = new Date();
	        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
	        String d1 = df.format(date);

	        // Current time in milliseconds, truncated to whole seconds
	        currentTimeInSecond = df.parse(d1).getTime();

	    } catch (ParseException ex) {
	    }
	    
	    
		JSONObject j = mListItems.get(position);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.custom_layout_feed, null);
			holder = new ViewHolder();
			holder.txtTitle = (TextView) convertView
					.findViewById(R.id.feedtxt);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.feedpic);
			holder.u_name= (TextView) convertView
					.findViewById(R.id.u_nameposted);
			holder.elepsed_time= (TextView) convertView
					.findViewById(R.id.elapsed_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Typeface font = Typeface.createFromAsset(context.getAssets(), "MyriadPro-Light.otf");

		// A post that lacks a field leaves it blank, not showing the recycled row's last post.
		holder.txtTitle.setText("");
		holder.u_name.setText("");
		holder.elepsed_time.setText("");
		// The steps run in order, so a missing key stops at the first failing lookup: a post
		// without caption keeps all three texts blank, and one without user keeps the caption but
		// shows no name.
		try {
			String youtContentStr = String.valueOf(Html.fromHtml(j.getJSONObject("caption").getString("text").replace("#", " ")));
					
			holder.txtTitle.setTypeface(font);
			holder.u_name.setTypeface(font);
			
			holder.txtTitle.setText(youtContentStr);
			holder.u_name.setText("Posted By:- "+j.getJSONObject("user").getString("full_name"));
			// created_time is in seconds and is scaled to milliseconds to match
			// currentTimeInSecond; e.g. a diff of 90,061,000 ms gives days 1, hours 1, minus 1 and
			// seconds 1, and shows "1 days 1 hours 1 minutes ago".
			long temp= j.getJSONObject("caption").getLong("created_time")*1000;
			long diff =  currentTimeInSecond - temp;
			seconds = diff/1000 % 60;
			minus = diff/(60 * 1000) % 60;
			hours = diff/(60 * 60 * 1000) % 24;
			days = diff / (24 * 60 * 60 * 1000);
			
			// Branches take the largest unit above zero, with seconds as the fallback; the week
			// branch shows only whole weeks, so 10 days 3 hours reads "1 week 3 hours ..." and the
			// leftover days are dropped.
			if(days>=7){
				time = Long.toString(days/7) + " week "+Long.toString(hours) + " hours "+ Long.toString(minus) + " minutes";
			}else
			if(days>0)
			{
				time = Long.toString(days) + " days "+Long.toString(hours) + " hours "+ Long.toString(minus) + " minutes";
			}else
			if(hours>0){
				time =  Long.toString(hours) + " hours "+ Long.toString(minus) + " minutes";
			}else if(minus>0){
				time =  Long.toString(minus) + " minutes";
			}
			else{
				time = Long.toString(seconds) + " seconds";
			}
			
			
			holder.elepsed_time.setText(time+" ago");
			holder.elepsed_time.setTypeface(font);
			imageLoader.displayImage(j.getJSONObject("images")
						.getJSONObject("thumbnail").getString("url"),
						holder.imageView, options);
		
		} catch (JSONException e) {
			// A null URI makes the loader show app_icon, so the recycled row's old thumbnail does
			// not remain.
			imageLoader.displayImage(null, holder.imageView, options);
		}
		// lastPosition persists across calls, so scrolling down slides rows up from the bottom and
		// scrolling back slides them down from the top.
		Animation animation = AnimationUtils
				.loadAnimation(
						context,
						(position > lastPosition) ? R.anim.up_from_bottom
								: R.anim.down_from_top);
		convertView.startAnimation(animation);
		lastPosition = position;

		return convertView;
	}

	private class ViewHolder {
		TextView txtTitle,elepsed_time,u_name;
		ImageView imageView;
	}

}
