package com.app.utils;

import android.app.Application;

/**
 * The application: holds the single instance and the app's preferences.
 */
public class BaseApp extends Application {

    private static BaseApp instance;
    private Preferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = new Preferences(this);
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public Preferences getPreferences() {
        return preferences;
    }
}
