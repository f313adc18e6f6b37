/*
 * Static helpers over the app's default SharedPreferences. Writes use apply, so they are stored in
 * the background while a read made right after already sees the new value.
 */
package com.zalleno.bloodpressure;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The screen state kept between starts: "state" is false while a profile's readings are open (the
 * profile list then opens them at start), "idName" the id of that profile.
 */
public class SharedPreference {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void SavePreferences(Context context, String key, Boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static Boolean LoadState(Context context) {
        // Defaults to true, so with nothing saved yet the profile list stays open at start.
        return prefs(context).getBoolean("state", true);
    }

    public static void saveID(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int LoadID(Context context) {
        return prefs(context).getInt("idName", 0);
    }

    public static boolean LoadRotation(Context context) {
        // Returns false when never saved.
        return prefs(context).getBoolean("rotation", false);
    }
}
