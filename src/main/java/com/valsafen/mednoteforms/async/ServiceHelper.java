/*
 * Performs a blocking HTTP request and returns the response body as text. The constructor replaces
 * the calling thread's StrictMode policy with permitAll, so later requests on that thread,
 * including the main thread, are not stopped by StrictMode. doHttpUrlConnectionAction opens the
 * connection and writes the body only for POST. It then reads every response line and, whether it
 * succeeds or throws, closes the reader and disconnects.
 */
package com.valsafen.mednoteforms.async;

import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ServiceHelper {
    private JSONObject jsonResultText;
    private Context context;

    public ServiceHelper(Context context) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        this.context = context;
    }

    public String doHttpUrlConnectionAction(String postData, String desiredUrl, String callMethod)
            throws Exception {
        URL url = null;
        BufferedReader reader = null;
        HttpURLConnection connection = null;
        StringBuilder stringBuilder;

        Log.e("REQUEST DATA",postData);
        try {
            // create the HttpURLConnection
            url = new URL(desiredUrl.replace(" ", "%20"));
            connection = (HttpURLConnection) url.openConnection();

            // Output is enabled only for POST, because only that branch below writes postData into
            // the request body.
            if(callMethod.equalsIgnoreCase("POST")) {
                connection.setDoOutput(true);
            }else{
                connection.setDoOutput(false);
            }
            connection.setRequestMethod(callMethod);
            // A read that waits longer than 30000 ms (30 s) fails with a timeout exception. No
            // connect timeout is set, so the connect step keeps its default.
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/json");
            connection.connect();

            if(callMethod.equalsIgnoreCase("POST")) {
                //Send request
                OutputStreamWriter wr = new OutputStreamWriter(
                        connection.getOutputStream());
                // Closing the writer in finally flushes postData to the stream before the response
                // is read, even if write throws.
                try {
                    wr.write(postData);
                } finally {
                    wr.close();
                }
            }

            // read the output from the server

            reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));

            stringBuilder = new StringBuilder("");

            String line = "";
            while ((line = reader.readLine()) != null) {
                // Each line gets a newline added back, so a body of "{}" comes back as "{}\n".
                stringBuilder.append(line + "\n");
            }

            // An empty body falls through to return null rather than an empty string.
            if(!TextUtils.isEmpty(stringBuilder.toString())) {
                return stringBuilder.toString();
            }


        } catch (Exception e) {
            // The failure is printed and rethrown unchanged, so callers see the original exception
            // type, while the finally block still releases the reader and the connection.
            e.printStackTrace();
            throw e;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only when the response body was empty.
        return null;
    }




}
