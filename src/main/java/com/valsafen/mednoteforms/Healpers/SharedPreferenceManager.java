package com.valsafen.mednoteforms.Healpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store of the app's settings, kept in one named SharedPreferences file. Callers open it
 * with connectDB() and write their changes with closeDB().
 */
public class SharedPreferenceManager {
    private static final String PREF_NAME = "mednoteforms_prefs";
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPreferenceManager(Context context) {
        this.context = context;
    }

    public void connectDB() {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void closeDB() {
        editor.commit();
    }

    // Gives "" for a key that was never stored.
    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
    }
}
