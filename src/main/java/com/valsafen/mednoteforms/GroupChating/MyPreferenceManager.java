package com.valsafen.mednoteforms.GroupChating;

import android.content.Context;

import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;

/**
 * The chat's view of the stored login: the logged-in user, or null when nobody is logged in.
 */
public class MyPreferenceManager {
    private Context context;

    public MyPreferenceManager(Context context) {
        this.context = context;
    }

    public User getUser() {
        SharedPreferenceManager sharedPrefMgr = new SharedPreferenceManager(context);
        sharedPrefMgr.connectDB();
        String userId = sharedPrefMgr.getString("user_id");
        String username = sharedPrefMgr.getString("username");
        sharedPrefMgr.closeDB();
        if (userId.length() == 0) {
            return null;
        }
        return new User(userId, username);
    }
}
