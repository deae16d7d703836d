package com.qualanor.fragments;

import android.app.Application;

import java.util.HashMap;

/**
 * Application object: gives the helpers a Context and holds the server's app messages.
 */
public class BaseApplication extends Application {

    public static BaseApplication mInstance;
    /**
     * App messages by key, filled by AppMessagesModel; Utils.getAppKeyValue reads it.
     */
    public static HashMap<String, String> msgHashMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }
}
