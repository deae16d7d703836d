/*
 * Keeps the app's settings in one private SharedPreferences file, reached through a lazily created
 * singleton with typed getters and setters for int, String and boolean values. Each call looks the
 * file up again through the application instance, so BaseApplication.mInstance must be set before
 * the first use. Writes go through apply(), which changes the in-memory values at once and saves
 * them to disk in the background. The KEY_ constants are the key names other classes read and
 * write.
 */
package com.qualanor.fragments.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualanor.fragments.BaseApplication;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

/**
 * The app's settings and saved state, kept in SharedPreferences.
 */
public class PrefHelper {

    /**
     * One file for the whole app; every accessor opens it by this name in private mode.
     */
    private static final String PREF_NAME = "QualanorPrefs";

    /**
     * Key names shared with other classes; renaming one leaves values saved under the old name out
     * of reach.
     */
    public static final String KEY_APP_LOCATION_ID = "appLocationId";
    public static final String KEY_APP_MESSAGES = "appMessages";
    public static final String KEY_CART = "cart";
    public static final String KEY_CURRENT_LAT = "currentLat";
    public static final String KEY_CURRENT_LONG = "currentLong";
    public static final String KEY_CURRENT_LOGGED_IN_USER = "currentLoggedInUser";
    public static final String KEY_HASMULTIPLEPRICE = "hasMultiplePrice";
    public static final String KEY_ISGEOFENCING = "isGeoFencing";
    public static final String KEY_IS_FIRST_ORDER = "isFirstOrder";
    public static final String KEY_IS_REGISTERREQUIRED = "isRegisterRequired";
    public static final String KEY_RESERVE_TABLE_MESSAGE = "reserveTableMessage";
    public static final String KEY_SOCIALMEDIAFLAG = "socialMediaFlag";

    private static PrefHelper prefHelper;

    public static PrefHelper getInstance() {
        if (prefHelper == null) {
            prefHelper = new PrefHelper();
        }
        return prefHelper;
    }

    private SharedPreferences getPreferences() {
        return BaseApplication.mInstance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key saved with another type makes SharedPreferences throw ClassCastException
     * instead of returning the default.
     */
    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void setString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Stores the map as JSON, to be read back with getString and Gson.
     */
    public void setString(String key, HashMap<String, String> value) throws IOException {
        // For example, a map with key a and value 1 is saved as the text {"a":"1"}.
        setString(key, new Gson().toJson(value));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
