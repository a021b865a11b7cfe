/*
 * Provides a non-empty string check and get/put pairs for three report filters stored in the app's
 * settings. Each filter call opens its own SharedPreferenceManager, reads or writes one key, and
 * closes it, which commits.
 */
package com.valsafen.mednoteforms.GroupChating;

import android.content.Context;

import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers; the report filters are kept in the app's settings. District and school default to
 * "All" and the date to today until a filter is saved.
 */
public class Utils {

    /**
     * Returns false for null and for "", and true otherwise. Whitespace counts as content.
     */
    public static boolean checkNullAndLength(String value) {
        return value != null && value.length() > 0;
    }

    public static String getDistrictFilter(Context context) {
        return getFilter(context, "districtFilter", "All");
    }

    public static String getSchoolFilter(Context context) {
        return getFilter(context, "schoolFilter", "All");
    }

    public static String getDateFilter(Context context) {
        // The fallback is today's local date in yyyy-MM-dd form, computed again on every call
        // while nothing is stored.
        return getFilter(context, "dateFilter", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    public static void putDistrictFilter(Context context, String district) {
        putFilter(context, "districtFilter", district);
    }

    public static void putSchoolFilter(Context context, String school) {
        putFilter(context, "schoolFilter", school);
    }

    public static void putDateFilter(Context context, String date) {
        putFilter(context, "dateFilter", date);
    }

    private static String getFilter(Context context, String key, String defaultValue) {
        SharedPreferenceManager sharedPrefMgr = new SharedPreferenceManager(context);
        sharedPrefMgr.connectDB();
        String value = sharedPrefMgr.getString(key);
        sharedPrefMgr.closeDB();
        // A stored empty string counts as unset, so putting "" brings the default back.
        return value.length() > 0 ? value : defaultValue;
    }

    private static void putFilter(Context context, String key, String value) {
        SharedPreferenceManager sharedPrefMgr = new SharedPreferenceManager(context);
        sharedPrefMgr.connectDB();
        // The value reaches the file only at closeDB, which commits the editor.
        sharedPrefMgr.setString(key, value);
        sharedPrefMgr.closeDB();
    }
}
