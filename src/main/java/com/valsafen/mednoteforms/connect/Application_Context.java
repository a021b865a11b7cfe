/*
 * Stores the application Context statically in onCreate so getCustomAppContext can return it
 * anywhere; it returns null before onCreate runs.
 */
package com.valsafen.mednoteforms.connect;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class Application_Context extends Application {

	private static Context context;

	@Override
	@SuppressLint("MissingSuperCall")
	public void onCreate() {
		Application_Context.context = getApplicationContext();
	}

	public static Context getCustomAppContext() {
		return Application_Context.context;
	}
}
