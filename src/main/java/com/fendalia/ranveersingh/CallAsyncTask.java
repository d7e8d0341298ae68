/*
 * Runs one GET through ServerConnection on a background thread while a CustomProgress dialog
 * shows, and returns the task so the caller can reach that dialog. callCategoryDetails always asks
 * for the dialog.
 */
package com.fendalia.ranveersingh;

import android.content.Context;
import android.os.AsyncTask;

import com.custom.progressdialog.CustomProgress;
import com.fendalia.ranveersingh.Utility.ServerConnection;
import com.fendalia.ranveersingh.database.DatabaseAdapter;

public class CallAsyncTask {
	

	
	/**
	 * Starts the task and returns at once; the response string stays inside the task, and the
	 * caller gets only the task object.
	 */
	public SpacezeAsyncTask callCategoryDetails(Context mContext, String urlStr,DatabaseAdapter databaseAdapter) {
		SpacezeAsyncTask asyncTask = new SpacezeAsyncTask(mContext, urlStr,databaseAdapter,true);
		asyncTask.execute();
		return asyncTask;
	}

	/**
	 * Closes the adapter on AsyncTask's serial executor, which runs these requests too, so a
	 * request still writing through it finishes first.
	 */
	public static void closeAfterRequests(final DatabaseAdapter databaseAdapter) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				databaseAdapter.close();
			}
		});
	}
	
	/**
	 * customProgress has package access so that BaseActivity's onDestroy can dismiss it.
	 */
	public class SpacezeAsyncTask extends AsyncTask<Void, Void,  String> {
		private String TAG = "TcrmCasesAsyncTask";
		private String url;
		private Context context;
		boolean isProgressShow=false;
		CustomProgress customProgress;
		DatabaseAdapter databaseAdapter;

		public SpacezeAsyncTask(Context context, String url,DatabaseAdapter databaseAdapter,boolean isProgressShow) {
			this.url = url;
			this.context = context;
			this.isProgressShow=isProgressShow;
			this.databaseAdapter=databaseAdapter;
		}

		@Override
		protected String doInBackground(Void... params) {
			// Any exception from the request becomes a null result; onPostExecute still runs and
			// closes the dialog.
			String response = null;

			try {
				response=new ServerConnection().makeGetRequest(url, context, databaseAdapter);
			} catch (Exception e) {
				response = null;
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// Runs on the UI thread before doInBackground, so the dialog is already showing when
			// the request starts.
			if(isProgressShow){
				customProgress=CustomProgress.show(context, "", false, false, null);
			}
		}



		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			customProgress.dismiss();
		}
	}
}
