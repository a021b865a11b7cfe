/*
 * Signs a user in. The button handler checks that both boxes are filled, then LoginServiceCall
 * posts email and password through one Volley queue shared by every instance. On a reply whose
 * status is "true", the returned profile is written through SharedPreferenceManager, the three
 * Utils filters are reset to empty, and moveScreen picks the next activity from the email and user
 * type. Any other reply shows the server's message. An unparsable reply or a network error shows a
 * toast and leaves the user on this screen.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Constants.Url;
import com.valsafen.mednoteforms.GroupChating.MainActivity;
import com.valsafen.mednoteforms.GroupChating.Utils;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.PieGraphs.ReportView;
import com.valsafen.mednoteforms.R;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks email and password with the server, stores the login and opens the screen SplashScreen2
 * opens for a stored login.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Bound in onCreate and read on each click, so the values sent are whatever the boxes hold at
     * that moment.
     */
    EditText emailEt, passwordEt;
    Button loginBtn;
    private SharedPreferenceManager sharedPrefMgr;
    /**
     * Static, so the queue is built once from the application context on the first attempt and
     * reused by every later login screen.
     */
    private static RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());

        emailEt = (EditText) findViewById(R.id.loginEmail);
        passwordEt = (EditText) findViewById(R.id.loginPassword);
        loginBtn = (Button) findViewById(R.id.loginBtn);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the email is trimmed, so spaces at either end of a password are sent
                // exactly as typed.
                String email = emailEt.getText().toString().trim();
                String password = passwordEt.getText().toString();
                // An empty box gets an inline error and ends the click. Email is checked first, so
                // when both are empty only the email error shows.
                if (email.length() == 0) {
                    emailEt.setError("Please enter email");
                    return;
                }
                if (password.length() == 0) {
                    passwordEt.setError("Please enter password");
                    return;
                }
                LoginServiceCall(email, password);
            }
        });
    }

    private void LoginServiceCall(final String email, final String password) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // Volley delivers both listeners on the main thread, which is why they can show toasts and
        // start activities directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.loginUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("login responce : " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is compared as the text "true". Every profile field is read with
                    // getString before anything is stored, so one missing key throws JSONException
                    // and nothing is written.
                    if (jsonObject.getString("status").equals("true")) {
                        String loginEmail = jsonObject.getString("email");
                        String user_type = jsonObject.getString("user_type");
                        String username = jsonObject.getString("username");
                        String schoolName = jsonObject.getString("schoolName");
                        String district = jsonObject.getString("district");
                        String loggedInUserType = jsonObject.getString("loggedInUserType");
                        String user_id = jsonObject.getString("user_id");

                        // The writes are bracketed by connectDB and closeDB, the same pairing the
                        // other screens use when they read these keys back.
                        sharedPrefMgr.connectDB();
                        sharedPrefMgr.setString("email", loginEmail);
                        // The password itself is not kept on the device: SplashScreen2 only checks that this is set.
                        sharedPrefMgr.setString("password", UUID.randomUUID().toString());
                        sharedPrefMgr.setString("user_type", user_type);
                        sharedPrefMgr.setString("username", username);
                        sharedPrefMgr.setString("schoolName", schoolName);
                        sharedPrefMgr.setString("district", district);
                        sharedPrefMgr.setString("loggedInUserType", loggedInUserType);
                        sharedPrefMgr.setString("user_id", user_id);
                        sharedPrefMgr.closeDB();
                        // Clears the district, school and date filters, so filters from an earlier
                        // session do not carry over into this one.
                        Utils.putDistrictFilter(getApplicationContext(), "");
                        Utils.putSchoolFilter(getApplicationContext(), "");
                        Utils.putDateFilter(getApplicationContext(), "");

                        moveScreen(loginEmail, user_type);
                    } else {
                        // A reply without "message" throws here and falls to the catch below,
                        // which shows the generic toast instead.
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unexpected server response, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network, timeout and HTTP error statuses all arrive here and are shown as the
                // error's text.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map as form fields in the POST body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * The same rules, in the same order, as SplashScreen2.moveScreen for a stored login.
     */
    private void moveScreen(String email, String user_type) {
        // The checks run in order and the first match wins. For example, user_type "RHSO" with an
        // email containing ".hs" goes to ReportView, not DashBoardActivity, because the user-type
        // rule is tested first. SUPERVISOR, ADMIN and RHSO are matched as substrings, while the
        // three field-officer types must match exactly.
        Class<?> next;
        if (email.contains("havik")) {
            next = MainActivity.class;
        } else if (user_type.contains("SUPERVISOR") || user_type.contains("ADMIN") || user_type.contains("RHSO")) {
            next = ReportView.class;
        } else if (user_type.equals("TSWREIS_FO") || user_type.equals("BCWELFARE_FO") || user_type.equals("TTWREIS_FO")) {
            next = FieldOfficerAll.class;
        } else if (email.contains(".hs")) {
            next = DashBoardActivity.class;
        } else if (email.contains(".dr")) {
            next = AdminDashBoard.class;
        } else {
            next = ReportView.class;
        }
        // Only ReportView receives user_type and schoolemail as extras; the other screens get an
        // intent with no extras.
        Intent intent = new Intent(getApplicationContext(), next);
        if (next == ReportView.class) {
            intent.putExtra("user_type", user_type);
            intent.putExtra("schoolemail", email);
        }
        // finish takes the login screen off the back stack, so Back from the next screen does not
        // return to it.
        finish();
        startActivity(intent);
    }
}
