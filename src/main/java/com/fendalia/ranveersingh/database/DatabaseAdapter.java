/*
 * Wraps a local SQLite database of six tables, all with TEXT columns, behind open, insert, delete,
 * row-count and query helpers. open() must run first: it builds a DatabaseHelper and stores the
 * writable database in mDb, which every data method here reads. getBiograpghyDetail reads a whole
 * table, maps each row into a DataModel picked by a numeric selector, and collects the results in
 * biographyArraylist, which callers read through getBiographyArraylist. close() releases the
 * helper that was made last.
 */
package com.fendalia.ranveersingh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fendalia.ranveersingh.constants.Constant;
import com.fendalia.ranveersingh.datamodel.DataModel;

import java.util.ArrayList;

public class DatabaseAdapter {
	private static final String TAG = "DatabaseAdapter";

	/**
	 * The tables have no primary key or constraints, so identical rows can be inserted any number
	 * of times.
	 */
	private static final String CREATE_TABLE_BIOGRAPGHY = "Create Table "
			+ Constant.TABLE_BIOGRAPHY + " ( " + Constant.BIOGRAPGHYHEADING
			+ " TEXT, " + Constant.BIOGRAPHYDESCRIPTION + " TEXT " + " );";

	private static final String CREATE_TABLE_FILMOGRAPGHY = "Create Table "
			+ Constant.TABLE_FILMOGRAPHY + " ( " + Constant.FILMHEADING
			+ " TEXT, " + Constant.FilMDESCRIPTION + " TEXT " + " );";

	private static final String CREATE_TABLE_NEWS = "Create Table "
			+ Constant.TABLE_HOTNEWS + " ( " + Constant.NEWSHEADING + " TEXT, "
			+ Constant.NEWSDESCRIPTION + " TEXT, " + Constant.NEWSIMAGEURL
			+ " TEXT " + " );";

	private static final String CREATE_TABLE_VIDEO = "Create Table "
			+ Constant.TABLE_VIDEO + " ( " + Constant.VIDEO_ID + " TEXT, "
			+ Constant.VIDEO_NAME + " TEXT, " + Constant.VIDEO_TYPE + " TEXT "
			+ " );";

	private static final String CREATE_TABLE_UPCOMING = "Create Table "
			+ Constant.TABLE_UPCOMING + " ( " + Constant.UPCOMINGHEADING
			+ " TEXT, " + Constant.UPCOMINGDESCRIPTION + " TEXT " + " );";

	private static final String CREATE_TABLE_GALLERY = "Create Table "
			+ Constant.TABLE_GALLERY + " ( " + Constant.GALLERYIMAGEURL
			+ " TEXT " + " );";

	/**
	 * This is the result list for getBiograpghyDetail. It is cleared and refilled on each call, so
	 * a reference from getBiographyArraylist shows the newest contents, not a snapshot.
	 */
	ArrayList<DataModel> biographyArraylist = new ArrayList<DataModel>();
	ArrayList<DataModel> newsArraylist = new ArrayList<DataModel>();

	public ArrayList<DataModel> getBiographyArraylist() {
		return biographyArraylist;
	}

	private Context context;
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	public DatabaseAdapter(Context _context) {
		this.context = _context;
	}

	public ArrayList<DataModel> getNewsArraylist() {
		return newsArraylist;
	}

	/**
	 * SQLiteOpenHelper runs onCreate the first time the file is opened, or onUpgrade if the stored
	 * version is below Constant.VERSION, before it returns the writable database. It throws
	 * SQLiteException if the database cannot be opened.
	 */
	public DatabaseHelper open() throws SQLiteException {
		Log.e(TAG, "------open Database-------");
		mDbHelper = new DatabaseHelper(context);
		mDb = mDbHelper.getWritableDatabase();
		return mDbHelper;
	}

	/**
	 * The returned database is not stored in mDb, so the insert and query methods still need
	 * open(). mDbHelper is replaced, so a later close() closes this helper instead of the one
	 * open() made.
	 */
	public SQLiteDatabase getHelper() {
		mDbHelper = new DatabaseHelper(context);
		return mDbHelper.getWritableDatabase();
	}

	public void close() {
		Log.e(TAG, "----------------- CLOSE ----------------------");
		// The null check lets close() run before open() without error.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

	// STATIC CLASS
	public static class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			super(context, Constant.DATABASE_NAME, null, Constant.VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// This runs only once, when the database file is first created, and it creates all six
			// tables.
			db.execSQL(CREATE_TABLE_BIOGRAPGHY);
			db.execSQL(CREATE_TABLE_FILMOGRAPGHY);
			db.execSQL(CREATE_TABLE_NEWS);
			db.execSQL(CREATE_TABLE_VIDEO);
			db.execSQL(CREATE_TABLE_UPCOMING);
			db.execSQL(CREATE_TABLE_GALLERY);

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version change drops all six tables and rebuilds them empty.
			db.execSQL("DROP TABLE IF EXISTS " + Constant.TABLE_BIOGRAPHY);
			db.execSQL("DROP TABLE IF EXISTS " + Constant.TABLE_FILMOGRAPHY);
			db.execSQL("DROP TABLE IF EXISTS " + Constant.TABLE_HOTNEWS);
			db.execSQL("DROP TABLE IF EXISTS " + Constant.TABLE_VIDEO);
			db.execSQL("DROP TABLE IF EXISTS " + Constant.TABLE_UPCOMING);
			db.execSQL("DROP TABLE IF EXISTS " + Constant.TABLE_GALLERY);
			onCreate(db);
		}

		@Override
		public void onOpen(SQLiteDatabase db) {
			super.onOpen(db);
			Log.e(TAG, "-------------- ON OPEN ----------------");
		}
	}

	// INSERT RECORD TO PARTICULAR TABLE
	public long insertIntoDatabase(String _tableName, ContentValues contentValues) {
		// Returns the new row id, or -1 when SQLite rejects the row, because SQLiteDatabase.insert
		// reports errors this way instead of throwing.
		return mDb.insert(_tableName, null, contentValues);
	}

	/* RETRIEVE ALL DATA OF ANY PARTICULATR TABLE */
	public Cursor fetchAllData(String tableName) {

		// With every argument null, the query returns all columns of all rows. The caller must
		// close the returned Cursor.
		return mDb.query(tableName, null, null, null, null, null, null);

	}

	/*****
	 * GET DATA FROM DATABASE
	 ***/
	public void getBiograpghyDetail(String tableName, int pos) {
		// pos picks which columns are read and must match tableName: 1 is biography, 2 news, 3
		// filmography, 4 upcoming, 5 to 9 video rows filtered by type, and 10 gallery. Any other
		// pos leaves the list empty. Because the list is cleared first, results never pile up
		// across calls.
		biographyArraylist.clear();
		Cursor cur = mDb
				.query(tableName, null, null, null, null, null, null);

		// An empty table skips the loop, so the list stays empty.
		if (cur != null && cur.getCount() > 0) {

			while (cur.moveToNext()) {

				// A DataModel is made for every row, but for video rows only those that pass the
				// type test are added.
				DataModel dataModel = new DataModel();
				switch (pos) {
				case 1:
					dataModel.setBoigraphyHeading(cur.getString(cur
							.getColumnIndex(Constant.BIOGRAPGHYHEADING)));
					dataModel.setBoigraphyDescription(cur.getString(cur
							.getColumnIndex(Constant.BIOGRAPHYDESCRIPTION)));
					biographyArraylist.add(dataModel);
					break;

				case 2:
					dataModel.setNewsHeading(cur.getString(cur
							.getColumnIndex(Constant.NEWSHEADING)));
					dataModel.setNewsDescription(cur.getString(cur
							.getColumnIndex(Constant.NEWSDESCRIPTION)));
					dataModel.setNewsImageUrl((cur.getString(cur
							.getColumnIndex(Constant.NEWSIMAGEURL))));
					biographyArraylist.add(dataModel);
					break;
				case 3:
					dataModel.setFilmHeading(cur.getString((cur
							.getColumnIndex(Constant.FILMHEADING))));
					dataModel.setFilmDescription(cur.getString((cur
							.getColumnIndex(Constant.FilMDESCRIPTION))));
					biographyArraylist.add(dataModel);
					break;

				case 4:
					dataModel.setUpcomingHeading((cur.getString((cur
							.getColumnIndex(Constant.UPCOMINGHEADING)))));
					dataModel.setUpcomingDescription((cur.getString((cur
							.getColumnIndex(Constant.UPCOMINGDESCRIPTION)))));
					biographyArraylist.add(dataModel);
					break;
				case 5:
					// The type is compared without regard to case, so "MOVIE" and "movie" both
					// match here. The type value must not be null, because equalsIgnoreCase is
					// called on it.
					if (cur.getString(
							cur.getColumnIndex(Constant.VIDEO_TYPE))
							.equalsIgnoreCase("Movie")) {
						dataModel.setVideoName(cur.getString(cur
								.getColumnIndex(Constant.VIDEO_NAME)));
						dataModel.setVideoId(cur.getString(cur
								.getColumnIndex(Constant.VIDEO_ID)));
						biographyArraylist.add(dataModel);
					}
					break;
				case 6:
					// Cases 6 to 9 use the same filter as case 5 and keep only rows whose type is
					// songs, interview, awards or trailer.
					if (cur.getString(
							cur.getColumnIndex(Constant.VIDEO_TYPE))
							.equalsIgnoreCase("songs")) {
						dataModel.setVideoName(cur.getString(cur
								.getColumnIndex(Constant.VIDEO_NAME)));
						dataModel.setVideoId(cur.getString(cur
								.getColumnIndex(Constant.VIDEO_ID)));
						biographyArraylist.add(dataModel);
					}
					break;
				case 7:
					if (cur.getString(
							cur.getColumnIndex(Constant.VIDEO_TYPE))
							.equalsIgnoreCase("interview")) {
						dataModel.setVideoName(cur.getString(cur
								.getColumnIndex(Constant.VIDEO_NAME)));
						dataModel.setVideoId(cur.getString(cur
								.getColumnIndex(Constant.VIDEO_ID)));
						biographyArraylist.add(dataModel);
					}
					break;
				case 8:
					if (cur.getString(
							cur.getColumnIndex(Constant.VIDEO_TYPE))
							.equalsIgnoreCase("awards")) {
						dataModel.setVideoName(cur.getString(cur
								.getColumnIndex(Constant.VIDEO_NAME)));
						dataModel.setVideoId(cur.getString(cur
								.getColumnIndex(Constant.VIDEO_ID)));
						biographyArraylist.add(dataModel);
					}
					break;
				case 9:
					if (cur.getString(
							cur.getColumnIndex(Constant.VIDEO_TYPE))
							.equalsIgnoreCase("trailer")) {
						dataModel.setVideoName(cur.getString(cur
								.getColumnIndex(Constant.VIDEO_NAME)));
						dataModel.setVideoId(cur.getString(cur
								.getColumnIndex(Constant.VIDEO_ID)));
						biographyArraylist.add(dataModel);
					}
					break;

				case 10:
					dataModel.setUrl((cur.getString(cur
							.getColumnIndex(Constant.GALLERYIMAGEURL))));
					biographyArraylist.add(dataModel);
					break;
				}

			}

		}
		// The list holds String values already read out of the cursor, so closing the cursor does
		// not change the results.
		cur.close();

	}

	public int deleteAllRows(String tableName) {

		// A null where clause deletes every row but keeps the table. The return value is the
		// number of rows removed.
		return mDb.delete(tableName, null, null);
	}

	// THIS FUNCTION CHECK WHETHER TABLE CONTAINS ANY ROW OR NOT
	public boolean ifTableContainsRow(String tablename) {
		boolean hasRows = false;
		// The table name is joined into the SQL text, so it must name an existing table or
		// rawQuery throws SQLiteException.
		String sql = "SELECT count(*) FROM " + tablename;
		Cursor cursor = mDb.rawQuery(sql, null);
		// count(*) always gives exactly one row, and the cursor starts before it, so one move puts
		// it on that row for getInt(0). For example, an empty table gives 0, and the method
		// returns false.
		if (cursor.isBeforeFirst()) {
			cursor.moveToNext();
		}
		int count = cursor.getInt(0);
		hasRows = count > 0;
		cursor.close();
		return hasRows;
	}

}
