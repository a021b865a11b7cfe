/*
 * Keeps one cookie and one cookie header in static fields, so every caller in the process shares
 * the same values. Each setter replaces the previous value, and each getter returns null until its
 * setter has run. cookieHeader is also public, so it can be written directly.
 */
package com.valsafen.mednoteforms.connect;

import java.util.Date;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;

public class AppCookieHandler {
    private static Cookie cookie = null;

    public static Header cookieHeader = null;

    public static void ClearAllCookieS () {

    }

    public static void ClearCookieByDate (Date expire) {

    }

    public static Cookie getCookieStore() {
        return cookie;
    }

    public static void SetCookie(Cookie cookie) {
        AppCookieHandler.cookie = cookie;
    }
    public static Header getCookieHeader() {
        return cookieHeader;
    }
    public static void setCookieHeader(Header cookieHeader) {
        AppCookieHandler.cookieHeader = cookieHeader;
    }
}
