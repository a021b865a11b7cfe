/*
 * Keeps the login flag and user profile strings in a private SharedPreferences file named by the
 * KEY_EMAIL value. One editor, created in the constructor, is shared by every write, and each
 * write commits. LogOut removes only the email, while logoutUser clears the whole file.
 */
package com.valsafen.mednoteforms.connect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

public class SessionManager {
	
	SharedPreferences pref;
	
	SharedPreferences.Editor editor;
	
	Context _context;
	
	int PRIVATE_MODE = Context.MODE_PRIVATE;
	
	private static final String IS_LOGIN = "IsLoggedIn";
	
	/**
	 * Public and not final: it names both the preferences file that new instances open and the
	 * email entry inside it.
	 */
	public static String KEY_EMAIL = "email";

	public static final String USER_NAME = "user_name";
	public static final String COMPANY_NAME = "company_name";
	public static final String CITY = "city";

	@SuppressLint("CommitPrefEdits")
	public SessionManager(Context context){
		this._context = context;
		
		if(_context == null){
			Log.e("SessionManager", "context Null Value");
		}
		
		pref = _context.getSharedPreferences(KEY_EMAIL, PRIVATE_MODE);
		editor = pref.edit();
	}
	
	
	/**
	 * Reads the login flag but discards the result, so callers learn nothing from it.
	 */
	public void checkLogin(){
			Log.d("check login()","check");
			this.isLoggedIn();
	}
	
	
	public void createLoginSession(String EMAIL){
		
		// Surrounding spaces are dropped before the email is stored together with the login flag.
		String em = EMAIL.trim();
		Log.d("create session","check");
		editor.putBoolean(IS_LOGIN, true);
		Log.e("EMAILLLL",em );
		editor.putString(KEY_EMAIL,em);
		editor.commit();
	}

	public String getLoginUserName(){
		return pref.getString(USER_NAME, "");
	}
	public String getUserCompanyName(){ return pref.getString(COMPANY_NAME, "");
	}
	public HashMap<String,String> getUserDetails(){
		
		HashMap<String, String> user = new HashMap<String,String>();
		Log.e("userdddddddddddddddd", KEY_EMAIL);
		user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
		
		return user;
	}

	public String GetUserCityName(){
		return pref.getString(CITY, "");
	}


	
	public String getUserName(){
		// Returns the stored email, not the USER_NAME entry, or null when no email is stored.
		String folder = this.getUserDetails().get(KEY_EMAIL);
		Log.e("The KEyEmail Folder", String.valueOf(folder));
		
		
		if(folder == null){
			return folder;
		}
		
		return folder;
	}
	
	public boolean isLoggedIn(){
		return pref.getBoolean(IS_LOGIN, false);
	}
	
	
	public void LogOut(){
        // Only the email is removed; the login flag stays true, so isLoggedIn still reports a
        // login.
        editor.remove(KEY_EMAIL);
		editor.commit();
	}

	/**
	 * Clear session details
	 * */
	public void logoutUser(){
		// Clearing all data from Shared Preferences
		editor.clear();
		editor.commit();
		
		Log.d("destroy session","check");
	}


	public void SetUserCompanyName(String companyName){
		this.editor.putString(COMPANY_NAME,companyName);
		// commit already stores the value synchronously before apply is called.
		this.editor.commit();
		this.editor.apply();
	}


	public void SetUserCityName(String cityName){
		this.editor.putString(CITY,cityName);
		this.editor.commit();
		this.editor.apply();
	}

	public  void SetUserName(String UserName){
		this.editor.putString(USER_NAME,UserName);
		this.editor.commit();
		this.editor.apply();
	}


}
