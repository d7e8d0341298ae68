/*
 * Stores login state, credentials, user details, OTP status and a base URL in one private
 * SharedPreferences file, and a device id in a second file. Each setter writes through an editor
 * and commits at once, and each getter reads straight from the matching preferences object.
 * Logging out wipes only the first file, so the device id survives it.
 */
package com.fendalia.ranveersingh.perference;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreference {
    private SharedPreferences pref;
    private SharedPreferences deviceIdPref;
    /**
     * Static, so every constructor call rebinds this editor for all instances. Because each
     * instance opens the same named file, writes still land in the same file.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferences.Editor editorDeviceId;

    /**
     * The main file; logoutDone clears every key in it.
     */
    private static final String PREF_NAME = "tcrm";
    /**
     * Kept as a separate file so that clearing the main file does not remove the device id.
     */
    private static final String PREF_NAMEDEVICEID = "deviceID";

    private static final String IS_LOGIN_DONE = "isLoginDone";
    private static final String IS_ALREADY_PAYMENT_DONE = "isAlreadyPayment";

    private static final String PASSWORD = "password";
    private static final String DEVICE_ID = "deviceId";
    private static final String USER_NAME = "userName";
    private static final String OTP_STATUS = "OTP_STATUS";
    private static final String DISPLAY_NAME = "displayName";
    private static final String USER_ID = "userId";
    private static final String BASEURL = "baseUrl";

    public UserPreference(Context _activity) {
        pref = _activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        deviceIdPref = _activity.getSharedPreferences(PREF_NAMEDEVICEID, Context.MODE_PRIVATE);
        editor = pref.edit();
        editorDeviceId = deviceIdPref.edit();

    }

    //user Login
    public void saveLoginDone(String auth) {
        // commit writes synchronously on the calling thread; the boolean it returns is ignored.
        editor.putString(IS_LOGIN_DONE, auth);
        editor.commit();
    }
    public String getBaseUrl() {
        return pref.getString(BASEURL,"");
    }
    public void setBaseUrl(String baseUrl) {
        editor.putString(BASEURL, baseUrl);
        editor.commit();
    }

    /**
     * Any stored string, whatever its content, yields true; only a missing key yields false.
     */
    public boolean isLoginDone() {
        boolean auth;
        String value;
        value = pref.getString(IS_LOGIN_DONE, null);
        if (value == null) {
            auth = false;
        } else {
            auth = true;
        }

        return auth;
    }

    public String getLoginAuth() {
        // A missing value comes back as the literal default "abc" rather than null, unlike the
        // null check in isLoginDone.
        return pref.getString(IS_LOGIN_DONE, "abc");
    }
    /**
     * The platform applies clear() before any puts when committing, whatever the call order. So
     * this removes every key in the main file, including base URL, password, user name, OTP
     * status, display name and user id.
     */
    public void logoutDone() {
        editor.putString(IS_LOGIN_DONE,null);
        editor.clear();
        editor.commit();
    }

    // PASSWORD
    public void setPassword(String password) {
        editor.putString(PASSWORD, password);
        editor.commit();
    }
    public String getPassword() {
        return pref.getString(PASSWORD, "");
    }




    // DeviceId
    public void setDeviceId(String deviceId) {
        // Goes through the device-id editor, so this value lives outside the file that logoutDone
        // clears.
        editorDeviceId.putString(DEVICE_ID, deviceId);
        editorDeviceId.commit();
    }
    public String getDeviceId() {
        return deviceIdPref.getString(DEVICE_ID, "");
    }

    // User Name
    public String getUserName() {
        return pref.getString(USER_NAME, "");
    }
    public void setUserName(String userName) {
        editor.putString(USER_NAME, userName);
        editor.commit();
    }

    // OTP Status
    public boolean getOTPStatus() {
        // Returns false when the status was never set or after logout has cleared it.
        return pref.getBoolean(OTP_STATUS, false);
    }
    public void setOTPStatus(boolean otpStatus) {
        editor.putBoolean(OTP_STATUS, otpStatus);
        editor.commit();
    }

    // DISPLAY_NAME

    public String getDisplayName() {
        return pref.getString(DISPLAY_NAME, "");
    }

    public void setDisplayName(String displayName) {
        editor.putString(DISPLAY_NAME, displayName);
        editor.commit();
    }

    // USER_ID


    public String getUserId() {
        return pref.getString(USER_ID, "");
    }
    public void setUserId(String userId) {
        editor.putString(USER_ID, userId);
        editor.commit();
    }


}
