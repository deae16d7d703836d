/*
 * Writes debug-level log lines under the tag Qualanor or a tag the caller gives; a null message is
 * logged as the text null.
 */
package com.qualanor.fragments.utils;

import android.util.Log;

public class Debug {

    private static final String TAG = "Qualanor";

    public static void trace(String msg) {
        trace(TAG, msg);
    }

    public static void trace(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
