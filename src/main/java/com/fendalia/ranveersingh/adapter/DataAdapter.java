/*
 * Shows one heading per DataModel in custom_lay_data_adapter rows. The pos category given at
 * construction chooses which heading getter is read and whether a picture is loaded. Rows come
 * from a copy of the caller's list, which setGridData replaces wholesale.
 */
package com.fendalia.ranveersingh.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fendalia.ranveersingh.R;
import com.fendalia.ranveersingh.datamodel.DataModel;

import java.util.ArrayList;

/**
 * Adapter for the custom_lay_data_adapter list rows.
 * 
 */
public class DataAdapter extends ArrayAdapter<DataModel> {
	private Context mContext;
	private int layoutResourceId;
	private ArrayList<DataModel> mGridData = new ArrayList<DataModel>();
	/**
	 * 1 shows a news heading with its image; 2, 3 and 4 show film, upcoming and news headings in
	 * the asset font without an image; other values leave recycled rows unchanged.
	 */
	int pos;

	public DataAdapter(Context mContext, int layoutResourceId,
			ArrayList<DataModel> mGridData, int pos) {
		// A copy, so that setGridData can refill it without emptying the caller's list.
		super(mContext, layoutResourceId, new ArrayList<DataModel>(mGridData));
		this.layoutResourceId = layoutResourceId;
		this.mContext = mContext;
		this.mGridData = mGridData;
		this.pos = pos;
	}

	/**
	 * Updates grid data and refresh grid items.
	 * 
	 * @param mGridData
	 */
	public void setGridData(ArrayList<DataModel> mGridData) {
		// The copy held by the base adapter is emptied and refilled from the new list, which is
		// also kept in mGridData.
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
			row = inflater.inflate(R.layout.custom_lay_data_adapter, parent,
					false);
			holder = new ViewHolder();
			holder.txtVwHeading = (TextView) row.findViewById(R.id.txtHeading);
			holder.imageViewLogo = (ImageView) row
					.findViewById(R.id.imgVwDataLogo);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		DataModel item = getItem(position);
		// Loaded from assets on every getView call.
		Typeface font = Typeface.createFromAsset(mContext.getAssets(),
				"MyriadPro-Regular_0.otf");

		switch (pos) {
		case 1:
			holder.txtVwHeading.setText(item.getNewsHeading());

			// The item's image path is appended to a fixed admin base URL; Picasso scales it to 90
			// by 90, center-crops it and shows app_icon if loading fails.
			Picasso.with(mContext)
					.load("http://www.studio.example/sinhasth/admin/" + item.getNewsImageUrl()).resize(90, 90)
					.centerCrop().error(R.drawable.app_icon)
					.into(holder.imageViewLogo);
			break;
		case 2:
			holder.txtVwHeading.setText(item.getFilmHeading());

			holder.txtVwHeading.setTypeface(font);
			break;

		case 3:
			holder.txtVwHeading.setText(item.getUpcomingHeading());
			holder.txtVwHeading.setTypeface(font);
			break;

		case 4:
			holder.txtVwHeading.setText(item.getNewsHeading());
			holder.txtVwHeading.setTypeface(font);
			break;

		}

		return row;
	}

	static class ViewHolder {
		TextView txtVwHeading, txtVwDescription;
		ImageView imageViewLogo;
	}
}
