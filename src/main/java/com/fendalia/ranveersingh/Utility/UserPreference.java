/*
 * Keeps login state and display name in one private preferences file and the device id in another,
 * so the clear in logoutDone leaves the device id in place. Writes use commit, which saves before
 * returning.
 */
package com.fendalia.ranveersingh.Utility;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreference {

	private static final String PREF_NAME = "Wazzheredeliva";
	private static final String PREF_NAMEDEVICEID = "deviceID";

	private static final String DISPLAY_NAME = "displayName";
	private static final String IS_LOGIN_DONE = "isLoginDone";
	private static final String DEVICE_ID = "deviceId";

	/**
	 * Static, so each new UserPreference replaces the editors that every existing instance writes
	 * through.
	 */
	private static SharedPreferences.Editor editor;
	private static SharedPreferences.Editor editorDeviceId;

	private SharedPreferences pref;
	private SharedPreferences deviceIdPref;

	public UserPreference(Context _activity) {
		pref = _activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		deviceIdPref = _activity.getSharedPreferences(PREF_NAMEDEVICEID, Context.MODE_PRIVATE);
		editor = pref.edit();
		editorDeviceId = deviceIdPref.edit();
	}

	public void saveLoginDone(String auth) {
		editor.putString(IS_LOGIN_DONE, auth);
		editor.commit();
	}

	/**
	 * True for any stored value, even an empty string; only a missing key, such as after
	 * logoutDone, gives false.
	 */
	public boolean isLoginDone() {
		boolean auth = false;
		String value = pref.getString(IS_LOGIN_DONE, null);
		if (value != null) {
			auth = true;
		}
		return auth;
	}

	/**
	 * Returns "abc" when no login value is stored.
	 */
	public String getLoginAuth() {
		return pref.getString(IS_LOGIN_DONE, "abc");

	}

	/**
	 * clear also drops the display name, since it wipes the whole login file.
	 */
	public void logoutDone() {
		editor.putString(IS_LOGIN_DONE, null);
		editor.clear();
		editor.commit();
	}

	public void setDeviceId(String deviceId) {
		editorDeviceId.putString(DEVICE_ID, deviceId);
		editorDeviceId.commit();
	}

	public String getDisplayName() {
		return pref.getString(DISPLAY_NAME, "");
	}

	public void setDisplayName(String displayName) {
		editor.putString(DISPLAY_NAME, displayName);
		editor.commit();
	}

	public String getDeviceId() {
		return deviceIdPref.getString(DEVICE_ID, "");
	}

}
