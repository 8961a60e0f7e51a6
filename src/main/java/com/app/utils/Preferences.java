package com.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the default ringtone video, saved and read under one key.
 */
public class Preferences {

    private static final String KEY_VIDEO = "video";
    private final SharedPreferences sp;

    public Preferences(Context context) {
        sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    public void saveUserData(String path) {
        sp.edit().putString(KEY_VIDEO, path).commit();
    }

    /**
     * The stored default video, or "" when none is stored yet.
     */
    public String getVideoData() {
        return sp.getString(KEY_VIDEO, "");
    }
}
