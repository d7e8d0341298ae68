/*
 * Shared constants: a server base address, the SQLite database name and version, the table and
 * column names DatabaseAdapter uses to build and read its tables, and five tab identifier strings.
 */
package com.fendalia.ranveersingh.constants;

public class Constant {
	/**
	 * The address ends with a slash, so a path added to it needs no leading slash.
	 */
	public static final String serverUrl = "http://server.example/mobile_invoicing/api/";

	public static final String FILMHEADING = "filmHeading";
	public static final String FilMDESCRIPTION = "filmDescription";
	public static final String NEWSHEADING = "newsHeading";
	public static final String NEWSDESCRIPTION = "newsDescription";
	public static final String NEWSIMAGEURL = "newsImage";
	public static final String VIDEO_ID = "videoId";
	public static final String GALLERYIMAGEURL = "galleryImageUrl";
	public static final String VIDEO_NAME = "videoName";
	/**
	 * The column is named "type". DatabaseAdapter compares its values case-insensitively with
	 * Movie, songs, interview, awards and trailer to split video rows.
	 */
	public static final String VIDEO_TYPE = "type";
	public static final String TABLE_BIOGRAPHY = "biography";
	public static final String TABLE_FILMOGRAPHY = "filmography";
	public static final String TABLE_HOTNEWS = "hotNews";
	public static final String TABLE_VIDEO = "videoTable";
	public static final String TABLE_UPCOMING = "upcoming";
	/**
	 * SQLite matches table names without regard to case, so this capitalised name behaves like the
	 * lower-case ones.
	 */
	public static final String TABLE_GALLERY = "Gallery";
	public static final String DATABASE_NAME = "actorApp";
	public static final String BIOGRAPGHYHEADING = "biographyHeading";
	public static final String BIOGRAPHYDESCRIPTION = "biographyDescription";
	/**
	 * This is passed to SQLiteOpenHelper. Raising it makes DatabaseAdapter's onUpgrade drop and
	 * recreate every table, so all stored rows are lost.
	 */
	public static final int VERSION = 1;

	public static final String UPCOMINGHEADING = "upcomingHeading";
	public static final String UPCOMINGDESCRIPTION = "upcomingDescription";

	public static final String TAB_MOVIE = "tab_a_identifier";
	public static final String TAB_SONGS = "tab_b_identifier";
	public static final String TAB_AWARDS = "tab_c_identifier";
	public static final String TAB_INTERVIEW = "tab_d_identifier";
	public static final String TAB_TRAILER = "tab_e_identifier";
}
