package com.fendalia.ranveersingh.Utility;

import android.content.ContentValues;
import android.content.Context;

import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.database.DatabaseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the actor's data and replaces every table's rows with it. The answer is one JSON object
 * whose keys are the table names, each holding an array of rows keyed by column name; a missing
 * table is left empty. A request that fails throws before any table is emptied.
 */
public class ServerConnection {

	/**
	 * The first entry is the table name; the rest are its column names, which are also each row's
	 * JSON keys.
	 */
	private static final String[][] TABLES = {
			{ Constant.TABLE_BIOGRAPHY, Constant.BIOGRAPGHYHEADING, Constant.BIOGRAPHYDESCRIPTION },
			{ Constant.TABLE_FILMOGRAPHY, Constant.FILMHEADING, Constant.FilMDESCRIPTION },
			{ Constant.TABLE_HOTNEWS, Constant.NEWSHEADING, Constant.NEWSDESCRIPTION, Constant.NEWSIMAGEURL },
			{ Constant.TABLE_VIDEO, Constant.VIDEO_ID, Constant.VIDEO_NAME, Constant.VIDEO_TYPE },
			{ Constant.TABLE_UPCOMING, Constant.UPCOMINGHEADING, Constant.UPCOMINGDESCRIPTION },
			{ Constant.TABLE_GALLERY, Constant.GALLERYIMAGEURL } };

	public String makeGetRequest(String urlStr, Context context, DatabaseAdapter databaseAdapter)
			throws IOException, JSONException {
		HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
		conn.setReadTimeout(10000);
		conn.setConnectTimeout(10000);
		conn.setRequestMethod("GET");
		// Checked before reading the body, so an error answer throws with every table untouched.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode() + " for " + urlStr);
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			body.write(buffer, 0, n);
		}
		in.close();
		// The body is decoded as UTF-8 whatever charset the server declares.
		String response = body.toString("UTF-8");

		// Parsing the whole answer first means malformed JSON throws before any deletion.
		JSONObject json = new JSONObject(response);
		for (String[] table : TABLES) {
			// A table is emptied just before its rows go in; a JSONException on a later row leaves
			// earlier tables replaced and this one partly filled.
			databaseAdapter.deleteAllRows(table[0]);
			JSONArray rows = json.optJSONArray(table[0]);
			for (int i = 0; rows != null && i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				ContentValues values = new ContentValues();
				for (int c = 1; c < table.length; c++) {
					// A missing key is stored as null, not as an empty string.
					values.put(table[c], row.optString(table[c], null));
				}
				databaseAdapter.insertIntoDatabase(table[0], values);
			}
		}
		return response;
	}
}
