package com.qualanor.fragments.safeclick;

import android.os.SystemClock;

import com.qualanor.fragments.BaseApplication;

import java.util.HashMap;

/**
 * Drops repeated clicks: a key is accepted at most once per CLICK_INTERVAL milliseconds.
 */
public class SClick {

    private static final long CLICK_INTERVAL = 500;
    private static final HashMap<String, Long> lastClicks = new HashMap<>();
    /**
     * The click history belongs to one running application; a new one starts it afresh.
     */
    private static Object owner;

    public static synchronized boolean check(String key) {
        if (owner != BaseApplication.mInstance) {
            owner = BaseApplication.mInstance;
            lastClicks.clear();
        }
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(key);
        if (last != null && now - last < CLICK_INTERVAL) {
            return false;
        }
        lastClicks.put(key, now);
        return true;
    }
}
