/*
 * Static helpers used across the app, plus a lazily created instance for helpers that read the
 * app's package details through BaseApplication.mInstance. Texts shown to the user come from the
 * server's message map when it has an entry for the resource's name, and otherwise from the app's
 * own strings; the main menu tiles are built from those texts. objectToString and stringToObject
 * turn a Serializable object into one-line Base64 text and back, so the object can be kept as a
 * string setting.
 */
package com.qualanor.fragments.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.qualanor.R;
import com.qualanor.fragments.BaseApplication;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.models.CustomerDetails;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.models.NavigationModel;
import com.qualanor.fragments.models.RestaurantModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: app messages, device and app details, and the stored user's serialization.
 */
public class Utils {

    private static Utils utils;

    public static Utils getInstance() {
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }

    /**
     * The server's app message whose key is the resource's name, else the resource text itself.
     */
    public static String getAppKeyValue(Context context, int resId) {
        // For R.string.str_menu the key is str_menu: the entry name, without the package or the
        // resource type.
        String key = context.getResources().getResourceEntryName(resId);
        // The map may be null; then the app's own string is used.
        if (BaseApplication.msgHashMap != null && BaseApplication.msgHashMap.containsKey(key)) {
            return BaseApplication.msgHashMap.get(key);
        }
        return context.getString(resId);
    }

    /**
     * Name of the stored location (KEY_APP_LOCATION_ID), or "" when it is not among the loaded
     * locations.
     */
    public static String getLocationName() {
        ArrayList<LocationModel> locations = LocationModel.getLocationModel();
        if (locations != null) {
            // 0 when no location was stored, which matches nothing unless some location has id 0.
            int locationId = PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0);
            for (LocationModel model : locations) {
                if (model.getLocationId() == locationId) {
                    return model.getLocationName();
                }
            }
        }
        return "";
    }

    /**
     * Tiles of the main menu; the position is what NavigationActivity and HomeActivity switch on.
     * Facebook and Instagram only when the restaurant has the link, Logout only while a customer
     * is logged in.
     */
    public static ArrayList<NavigationModel> getNavigationMenu(Context context, RestaurantModel restaurantModel) {
        ArrayList<NavigationModel> arrayNavigation = new ArrayList<>();
        // The list order differs from the position numbers, 1, 3, 2, 4. For example, with only a
        // Facebook link and a logged-in customer the positions run 1, 3, 2, 4, 10, 20.
        arrayNavigation.add(new NavigationModel(1, getAppKeyValue(context, R.string.str_menu)));
        arrayNavigation.add(new NavigationModel(3, getAppKeyValue(context, R.string.str_my_order)));
        arrayNavigation.add(new NavigationModel(2, getAppKeyValue(context, R.string.str_location)));
        arrayNavigation.add(new NavigationModel(4, getAppKeyValue(context, R.string.AboutUsTitle)));
        // A null or empty link leaves its tile out, and a null restaurantModel leaves out both
        // social tiles.
        if (restaurantModel != null && restaurantModel.getFacebookURL() != null && !restaurantModel.getFacebookURL().isEmpty()) {
            arrayNavigation.add(new NavigationModel(10, getAppKeyValue(context, R.string.str_facebook)));
        }
        if (restaurantModel != null && restaurantModel.getInstagram() != null && !restaurantModel.getInstagram().isEmpty()) {
            arrayNavigation.add(new NavigationModel(24, getAppKeyValue(context, R.string.str_instagram)));
        }
        if (CustomerDetails.isLoggedIn()) {
            arrayNavigation.add(new NavigationModel(20, getAppKeyValue(context, R.string.str_logout)));
        }
        return arrayNavigation;
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID, a value the platform keeps per device; on recent Android versions it also
        // differs between apps signed with different keys.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getCurrentDate() {
        // Uses the device time zone; Locale.US keeps the digits ASCII whatever the device
        // language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Reads an object written by objectToString; "" or unreadable text gives null.
     */
    public static Object stringToObject(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            // Must decode with NO_WRAP, as objectToString encodes with it. If the stored class is
            // missing or no longer compatible, readObject fails and null is returned.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String objectToString(Serializable object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the text on one line. A failure returns "", which stringToObject reads
            // back as null.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private PackageInfo getPackageInfo(int flags) throws PackageManager.NameNotFoundException {
        // Uses the application instance, so it works without an activity but needs
        // BaseApplication.mInstance to be set.
        Context context = BaseApplication.mInstance;
        return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
    }

    public String getAppVersion() {
        try {
            String versionName = getPackageInfo(0).versionName;
            // A package's versionName can be null; callers get "" instead.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public int getAppVersionCode() {
        try {
            return getPackageInfo(0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives 0 when the app's own package can't be found.
            return 0;
        }
    }

    /**
     * The device name with true, the model with false.
     */
    public String getDeviceModel(boolean isDeviceName) {
        return isDeviceName ? Build.DEVICE : Build.MODEL;
    }

    /**
     * Logs the key hash of each signing certificate (what the Facebook console asks for).
     */
    public void generateHashKey() {
        try {
            Signature[] signatures = getPackageInfo(PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    // SHA is the SHA-1 digest, so each hash is 20 bytes, which is 28 Base64
                    // characters.
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    Debug.trace("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
                }
            }
        } catch (Exception e) {
            // Failures are only printed; nothing is returned to callers.
            e.printStackTrace();
        }
    }
}
