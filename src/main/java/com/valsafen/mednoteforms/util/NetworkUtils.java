/*
 * Provides two network helpers: a connectivity check to run before going online, and a form POST
 * with Basic auth that hands back the open response stream. The POST either returns a stream the
 * caller must close, or disconnects and rethrows on any I/O failure.
 */
package com.valsafen.mednoteforms.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {

    /**
     * True only when an active network exists and reports itself connected. When no network is
     * active, getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * POSTs data (form-encoded pairs) with HTTP Basic auth and returns the response body.
     */
    public static InputStream getInputStream(String url, String user, String pass, String data) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        // Needed before getOutputStream; without it the connection refuses to send a request body.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The credentials are joined as user:pass, taken as UTF-8 bytes and Base64-encoded.
        // NO_WRAP keeps the result on one line, since a line break inside a header value would
        // break the request.
        String auth = Base64.encodeToString((user + ":" + pass).getBytes("UTF-8"), Base64.NO_WRAP);
        conn.setRequestProperty("Authorization", "Basic " + auth);
        try {
            OutputStream out = conn.getOutputStream();
            // The body is sent exactly as given, so the caller must have form-encoded the pairs
            // already, e.g. a=1&b=x%2Cy.
            out.write(data.getBytes("UTF-8"));
            out.close();
            // HttpURLConnection throws an IOException here for error status codes (400 and above),
            // so a server error also lands in the catch below and disconnects.
            return conn.getInputStream();
        } catch (IOException e) {
            // A failed request releases its connection; on success the caller closes the stream.
            conn.disconnect();
            // Rethrows the same exception, so callers see the original failure and not a wrapped
            // one.
            throw e;
        }
    }
}
