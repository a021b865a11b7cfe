package com.valsafen.mednoteforms.GroupChating;

import com.valsafen.mednoteforms.connect.Application_Context;

/**
 * The app's Application: keeps Application_Context's job and gives the chat code its instance.
 */
public class MyApplication extends Application_Context {
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    public MyPreferenceManager getPrefManager() {
        return new MyPreferenceManager(this);
    }
}
