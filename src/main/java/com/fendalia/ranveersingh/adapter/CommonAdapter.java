/*
 * Lists DataModel posts with title and publication date and filters them by title for
 * auto-completion. items is the list handed to the base adapter, so clear and add in
 * publishResults change what getView reads. tempItems holds the full set that every search scans.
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

public class CommonAdapter extends ArrayAdapter<DataModel> {

	Context context;
	int textViewResourceId;
	List<DataModel> items, tempItems;
	List<DataModel> suggestions;

	public CommonAdapter(Context context, int resource, List<DataModel> items) {
		// Hands over the caller's list itself, not a copy, so filtering empties and refills that
		// same list.
		super(context, resource, items);
		this.context = context;
		this.items = items;
		Log.d("", "item ==== " + items.size());
		// Separate copy so filtering is not affected when the adapter list is cleared
		this.tempItems = new ArrayList<DataModel>(items);
		suggestions = new ArrayList<DataModel>();
	}

	static class ViewHolder {
		TextView txtTitle, txtPubDate;
		ImageView imgVwIcon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater
					.inflate(R.layout.custom_lay_listview, parent, false);
			holder = new ViewHolder();
			holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
			holder.imgVwIcon = (ImageView) row.findViewById(R.id.imgVwIcon);
			holder.txtPubDate = (TextView) row.findViewById(R.id.txtPubDate);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		// A null item leaves the recycled row's earlier text in place.
		DataModel item = items.get(position);
		if (item != null) {
			holder.txtTitle.setText(item.getTitle());
			holder.txtPubDate.setText("Posted on " + item.getPubDate());
		}
		return row;
	}

	@Override
	public Filter getFilter() {
		return nameFilter;
	}

	/**
	 * Custom Filter implementation for custom suggestions we provide.
	 */
	Filter nameFilter = new Filter() {
		@Override
		public String convertResultToString(Object resultValue) {
			// Text put into the input when a suggestion is picked.
			return ((DataModel) resultValue).getTitle();
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults filterResults;
			Log.d("AccountTag", "@@@@tempItems  " + tempItems);
			// Case-insensitive substring match on the title over the full copy, so e.g. "news"
			// finds "Daily News" even after an earlier search narrowed items; a null constraint
			// gives zero results.
			if (constraint != null) {
				suggestions = new ArrayList<DataModel>();

				for (DataModel dataModel : tempItems) {
					if (dataModel.getTitle().toLowerCase()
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
			// A search with no match changes nothing, so the last non-empty result stays shown.
			if (results != null && results.count > 0) {
				clear();
				for (DataModel c : filterList) {
					add(c);
					notifyDataSetChanged();
				}

			}
		}
	};

}
