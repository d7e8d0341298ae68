/*
 * Shows DataModel rows with their video name and an icon chosen by the pos category passed at
 * construction, and narrows them through a name filter. The caller's list is kept whole in
 * mGridData while a copy serves as the base list. performFiltering matches against mGridData, and
 * publishResults replaces the base list that getView and getCount read. setGridData resets both to
 * a new full list.
 */
package com.fendalia.ranveersingh.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendalia.ranveersingh.R;
import com.fendalia.ranveersingh.datamodel.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the custom_lay list rows.
 * 
 */
public class BeanAdapter extends ArrayAdapter<DataModel> {
	private Context mContext;
	private int layoutResourceId;
	private ArrayList<DataModel> mGridData = new ArrayList<DataModel>();
	/**
	 * Each search fills a new list, so the results being published are not changed by the next.
	 */
	private ArrayList<DataModel> suggestions;
	/**
	 * Category from 1 to 5 that picks the row icon; any other value leaves the recycled row's text
	 * and icon as they were.
	 */
	int pos;

	public BeanAdapter(Context mContext, int layoutResourceId,
			ArrayList<DataModel> mGridData, int pos) {
		// The base list, which the filter narrows, is a copy, so the caller's full list stays whole.
		super(mContext, layoutResourceId, new ArrayList<DataModel>(mGridData));
		this.layoutResourceId = layoutResourceId;
		this.mContext = mContext;
		this.mGridData = mGridData;
		suggestions = new ArrayList<DataModel>();
		this.pos = pos;
	}

	/**
	 * Replaces the full list and shows all of it.
	 */
	public void setGridData(ArrayList<DataModel> mGridData) {
		// Later filtering searches this new list.
		this.mGridData = mGridData;
		clear();
		addAll(mGridData);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) mContext)
					.getLayoutInflater();
			row = inflater.inflate(R.layout.custom_lay, parent, false);
			holder = new ViewHolder();
			holder.txtVideoName = (TextView) row
					.findViewById(R.id.txtVideoName);
			holder.imgVwListLogo = (ImageView) row
					.findViewById(R.id.imgVwListLogo);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		// Reads the base list, which getCount counts and the filter narrows.
		DataModel item = getItem(position);

		// Each case sets the same video name and differs only in the background drawable.
		switch (pos) {
		case 1:

			holder.txtVideoName.setText(item.getVideoName());

			holder.imgVwListLogo
					.setBackgroundResource(R.drawable.video_ic);
			break;
		case 2:
			holder.txtVideoName.setText(item.getVideoName());

			holder.imgVwListLogo
					.setBackgroundResource(R.drawable.music_ic);
			break;

		case 3:
			holder.txtVideoName.setText(item.getVideoName());

			holder.imgVwListLogo
					.setBackgroundResource(R.drawable.interview_ic);
			break;
		case 4:
			holder.txtVideoName.setText(item.getVideoName());

			holder.imgVwListLogo
					.setBackgroundResource(R.drawable.award_ic);
			break;

		case 5:
			holder.txtVideoName.setText(item.getVideoName());

			holder.imgVwListLogo
					.setBackgroundResource(R.drawable.trailer_ic);
			break;

		}

		return row;
	}

	static class ViewHolder {
		TextView txtVideoName;
		ImageView imgVwListLogo;
	}

	Filter nameFilter = new Filter() {
		@Override
		public String convertResultToString(Object resultValue) {
			// Completion text uses getTitle, while matching below uses getVideoName.
			return ((DataModel) resultValue).getTitle();
		}

		// Runs off the main thread, while publishResults runs on it; only publishResults touches
		// the adapter's list.
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults filterResults;
			Log.d("AccountTag", "@@@@tempItems  " + mGridData);
			// Case-insensitive substring match, e.g. "song" keeps "My Song 2"; a null constraint
			// returns empty results, which publishResults ignores.
			if (constraint != null) {
				suggestions = new ArrayList<DataModel>();

				for (DataModel dataModel : mGridData) {
					if (dataModel.getVideoName().toLowerCase()
							.contains(constraint.toString().toLowerCase())) {
						suggestions.add(dataModel);			
							Log.d("", "@@@@  " + suggestions.size());

					}
				}
				filterResults = new FilterResults();
				filterResults.values = suggestions;
				filterResults.count = suggestions.size();
			}

			else {
				filterResults = new FilterResults();
			}
			return filterResults;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			List<DataModel> filterList = (ArrayList<DataModel>) results.values;
			// Only a non-empty result replaces the base list, so a search that matches nothing
			// keeps the previous rows on screen rather than an empty list.
			if (results != null && results.count > 0) {
				clear();
				for (DataModel c : filterList) {					
						add(c);
						notifyDataSetChanged();					
				}
			}
		}
	};

	@Override
	public Filter getFilter() {
		return nameFilter;
	}
}
