/*
 * Handles Firebase messaging setup requests delivered to this IntentService on its worker thread.
 * A "key" extra picks the action: subscribe to a named topic, do nothing, or, for any other value,
 * register. Registering fetches the instance token, subscribes to the "global" topic, and posts
 * the token with the stored user's id to the server. The result of that post is kept in tokenSent,
 * written to the default shared preferences as "sentTokenToServer", and a local
 * "registrationComplete" broadcast follows in every case.
 */
package com.valsafen.mednoteforms.GroupChating;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valsafen.mednoteforms.util.NetworkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmIntentService extends IntentService {

    private static final String TAG = GcmIntentService.class.getSimpleName();
    public static final String KEY = "key";
    /**
     * Used as the extra name that holds the topic for SUBSCRIBE requests.
     */
    public static final String TOPIC = "All";
    public static final String SUBSCRIBE = "subscribe";
    public static final String UNSUBSCRIBE = "unsubscribe";
    private static HashMap cookie_store = new HashMap();
    /**
     * sendRegistrationToServer sets this field and registerGCM reads it right after that call
     * returns, so it is meaningful only in that order.
     */
    private boolean tokenSent;

    public GcmIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String key = intent.getStringExtra(KEY);
        // A null key extra makes the string switch throw NullPointerException, so every caller
        // must set KEY.
        switch (key) {
            case SUBSCRIBE:
                // subscribe to a topic
                subscribeToTopic(intent.getStringExtra(TOPIC));
                break;
            case UNSUBSCRIBE:
                // no-op
                break;
            default:
                // any other key registers the token
                registerGCM();
        }
    }

    private void registerGCM() {
        Intent registrationComplete = null;
        String token = null;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            token = FirebaseInstanceId.getInstance().getToken();

            // Subscribe to topic channel
            FirebaseMessaging.getInstance().subscribeToTopic("global");

            Toast.makeText(this,"Refreshed token:"+token,Toast.LENGTH_SHORT).show();
            // Send the token to the server
            sendRegistrationToServer(token);

            // Set true only when the server accepted the token.
            sharedPreferences.edit().putBoolean("sentTokenToServer", tokenSent).apply();
        }
        catch (Exception e)
        {
            // Record that the token was not sent to the server
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        // Notify UI that registration has completed
        registrationComplete = new Intent("registrationComplete");
        // This broadcast is sent after both the success and the failure paths, so listeners learn
        // only that registration finished and must read the preference to know whether it worked.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Returns the raw server response, or the token itself when no user is stored. Any failure to
     * reach or read the server returns an empty or partial response and leaves tokenSent false,
     * because tokenSent is reset first.
     */
    private String sendRegistrationToServer(String gcmId) throws UnsupportedEncodingException {
        tokenSent = false;
        MyApplication myApp = MyApplication.getInstance();
        User user = myApp.getPrefManager().getUser();
        // With no stored user nothing is sent, and the caller records that the token was not sent.
        if(user == null){
            return gcmId;
        }
        String userid = user.getId();

        try {
            byte[] data = userid.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            userid = "";
        }
        String data = "";
        // The body starts with "&"; for user id 42 and token abc it is "&userid=42&gcmid=abc".
        data = data + "&" + URLEncoder.encode("userid", "UTF-8") + "=" + URLEncoder.encode(userid, "UTF-8");
        data = data + "&" + URLEncoder.encode("gcmid", "UTF-8") + "=" + URLEncoder.encode(gcmId, "UTF-8");

        String finalResult = new String();
        BufferedReader reader = null;

        InputStream is = null;
        try {
            is = NetworkUtils.getInputStream("https://portal.example/PaaS/healthcare/index.php/healthsupervisor_app//update_gcm_id", "API_USER_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER", data);
        } catch (IOException e) {
            // If the connection fails, is stays null. The reader built below then throws, and the
            // outer catch returns an empty result.
            e.printStackTrace();
        }

        try {

            // Get the server response
            reader = new BufferedReader(new InputStreamReader(is));
            String line = null;

            // Read Server Response
            while ((line = reader.readLine()) != null) {
                // Append server response in string
                finalResult = finalResult + line;
            }

            try {
                JSONObject jObj = new JSONObject(finalResult);
                boolean error = jObj.getBoolean("error");

                // The response must be a JSON object with a boolean "error". Only false counts as
                // accepted, and only then is a local "sentTokenToServer" broadcast fired.
                if(!error){
                    tokenSent = true;
                    Intent registrationComplete = new Intent("sentTokenToServer");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(registrationComplete);
                }else{
                    // Error occurred in registration. Get the error
                    // message
                    String errorMessage = jObj.getString("message");
                    Toast.makeText(getApplicationContext(), "Unable to send gcm registration id to our sever. " + errorMessage, Toast.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                // JSON error
                Toast.makeText(getApplicationContext(), "Json parse error: " + e.getMessage(), Toast.LENGTH_SHORT).show();

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the stream it wraps, so the stream is closed
                // directly only when no reader was made.
                if (reader != null) {
                    reader.close();
                } else if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return finalResult;
    }

    /**
     * Returns at once; the subscription completes asynchronously, and the empty listener ignores
     * its outcome.
     */
    public static void subscribeToTopic(String topic) {

        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {

            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        });
    }

}
