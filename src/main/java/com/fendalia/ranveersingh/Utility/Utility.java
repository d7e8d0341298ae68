package com.fendalia.ranveersingh.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;

import com.fendalia.ranveersingh.R;

/**
 * Static helpers for screen size and the download confirmation dialog.
 */
public class Utility {

	/**
	 * True on large and xlarge screens, which get the large home layout.
	 */
	public static boolean getSizeName(Context context) {
		// The mask keeps only the size bits; small and normal screens give false.
		int screenLayout = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE
				|| screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	/**
	 * Asks whether to download the image. Yes closes the dialog and calls onYesClick; No only
	 * closes it.
	 */
	public static void customYesNoDialog(final View.OnClickListener onYesClick, Activity activity) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_yes_no_dialog);

		dialog.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed first, so the callback runs with the dialog already closed.
				dialog.dismiss();
				onYesClick.onClick(v);
			}
		});
		dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
