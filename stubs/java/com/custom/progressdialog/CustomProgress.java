/*
 * Stand-in for the custom progress dialog library, which no registry serves: a plain Dialog with a
 * spinner and, when given, a message.
 */
package com.custom.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CustomProgress extends Dialog {

	public CustomProgress(Context context) {
		super(context);
	}

	public static CustomProgress show(Context context, CharSequence message, boolean indeterminate,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		CustomProgress dialog = new CustomProgress(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setPadding(32, 32, 32, 32);
		// The spinner takes the application's resources: an AppCompat 23 activity wraps its own in a
		// copy that, under the Robolectric host, can't build the framework's spinner drawable.
		ProgressBar spinner = new ProgressBar(context.getApplicationContext());
		layout.addView(spinner);
		if (!TextUtils.isEmpty(message)) {
			TextView text = new TextView(context);
			text.setText(message);
			layout.addView(text);
		}
		dialog.setContentView(layout);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}
