/*
 * Shows an animated splash, then decides whether the app may continue. When a network is available
 * it fetches the current version from the server and compares it with the version built into this
 * class. If they differ, a dialog that cannot be dismissed sends the user to the Play Store. If
 * they match, the user is routed after a delay to a login, chat, dashboard or report screen, based
 * on the stored email and user type. If there is no network or the check fails, a dialog appears
 * whose OK button starts a fresh splash.
 */
package com.valsafen.mednoteforms.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.GroupChating.MainActivity;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.PieGraphs.ReportView;
import com.valsafen.mednoteforms.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen2 extends AppCompatActivity {
    ImageView imageView,imageView2;
    TextView textView;
    private SharedPreferenceManager sharedPrefMgr;
    String user_type,school_email;
    /**
     * The version string this build reports; it must match the server's "version" value exactly
     * for the app to continue.
     */
    String versionStatic="2.7";
    String versionServer="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen2);
        // Created once here; moveScreen opens and closes it around its reads.
        sharedPrefMgr=new SharedPreferenceManager(this.getApplicationContext());

        imageView=(ImageView)findViewById(R.id.splashImage);
        textView=(TextView)findViewById(R.id.splashText);
        imageView2=(ImageView)findViewById(R.id.splashImagecompany);

        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
        imageView.setAnimation(animation);
        Animation mydown=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.up_from_bottom);
        textView.setAnimation(mydown);
        Animation animation2=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
        imageView2.setAnimation(animation2);

        // Nothing navigates away from the splash until this check resolves, either through the
        // version response or through an error dialog.
        checkConnection();

    }


    private void UpdateApp() {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
        // Non-cancellable, and Update is the only button, so the user cannot continue into the app
        // from this dialog.
        alertDialog.setCancelable(false);
        alertDialog.setMessage("You are using older version \nplease update from Google play store.");
        alertDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String appPackageName = getPackageName();
                try {
                    // The market: URI opens the Play Store app; if no activity handles it, the
                    // catch opens the store's web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        AlertDialog alertDialog1=alertDialog.create();
        alertDialog1.show();
    }

    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null result means no active network; a network that is still connecting already counts
        // as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();

    }
    public void checkConnection(){
        if(isOnline()){


            VersionServiceCall();




        }

        else{
            showWrongDialog("Please Internet check your connection and try again");
            Toast.makeText(this,"You are not connected to Internet",Toast.LENGTH_SHORT).show();
        }



    }

    private void VersionServiceCall() {
        // A new queue is made for each check and stopped in both listeners once the single reply
        // arrives.
        final RequestQueue requestQueue= Volley.newRequestQueue(SplashScreen2.this);
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://healthapp.example/PaaS/healthcare/index.php/healthsupervisor_app/get_app_version", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                System.out.println("id out responce : "+response);

                JSONObject jsonObject=null;
                try {
                    jsonObject=new JSONObject(response);
                    // getString throws JSONException when the key is missing, which leads to the
                    // retry dialog below.
                    versionServer=jsonObject.getString("version");
                    System.out.println("version name : "+versionServer);
                    // Navigation continues only from this branch or the update dialog. Invalid
                    // JSON, a missing "version" key or a network error shows the retry dialog.
                    if(!versionStatic.equals(versionServer))
                    {
                        // Any difference triggers the update dialog, not just a newer server
                        // version; "2.7" against "2.70" also counts as a mismatch.
                        UpdateApp();
                    }
                    else
                    {
                        moveScreen();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showWrongDialog("Unable to check the app version. Please try again");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                showWrongDialog("Unable to reach the server. Please try again");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // Returns an empty map, so the request adds no parameters.
                return params;
            }

        };
        requestQueue.add(stringRequest);
    }

    private void moveScreen() {
        // The 3000 ms delay keeps the splash on screen for three seconds after a successful
        // version check before routing.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                //----------------------------------------Shared Preferences-----------------------------------------//

                sharedPrefMgr.connectDB();
                String email = sharedPrefMgr.getString("email");
                String password = sharedPrefMgr.getString("password");

                String user_type = sharedPrefMgr.getString("user_type");


                sharedPrefMgr.closeDB();
                // Only a non-empty stored email and password skip the login screen; a missing one
                // sends the user to LoginActivity.
                if(email.length()>0 && password.length()>0) {
                    // This email check runs before any user type check, so such accounts go to the
                    // chat screen whatever their type.
                    if(email.contains("havik")){
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        // Finishing before starting the next screen takes the splash off the back
                        // stack, so Back from the destination does not return here.
                        finish();
                        startActivity(intent);
                    }else {
                        // Types containing SUPERVISOR, ADMIN or RHSO skip to the else branch and
                        // open ReportView; for example, "DISTRICT_ADMIN" contains ADMIN.
                        if (!(user_type.contains("SUPERVISOR") || user_type.contains("ADMIN") || user_type.contains("RHSO"))) {


                            // The three field-officer types must match exactly, while the later
                            // email checks are substring checks.
                            if (user_type.equals("TSWREIS_FO")) {
                                Intent intent = new Intent(getApplicationContext(), FieldOfficerAll.class);

                                finish();
                                startActivity(intent);
                            } else if (user_type.equals("BCWELFARE_FO")) {
                                Intent intent = new Intent(getApplicationContext(), FieldOfficerAll.class);

                                finish();
                                startActivity(intent);
                            } else if (user_type.equals("TTWREIS_FO")) {
                                Intent intent = new Intent(getApplicationContext(), FieldOfficerAll.class);
                                finish();
                                startActivity(intent);
                            }
                            else if(email.contains(".hs"))
                            {
                                Intent intent = new Intent(getApplicationContext(), DashBoardActivity.class);
                                finish();
                                startActivity(intent);
                            }
                            else if(email.contains(".dr"))
                            {
                                Intent intent = new Intent(getApplicationContext(), AdminDashBoard.class);
                                finish();
                                startActivity(intent);
                            }
                            else {
                                // Any remaining user opens ReportView with the same extras as the
                                // privileged branch below.
                                Intent intent = new Intent(getApplicationContext(), ReportView.class);
                                intent.putExtra("user_type", user_type);
                                intent.putExtra("schoolemail", email);
                                finish();
                                startActivity(intent);

                            }
                        }else{
                             // ReportView reads the user type and email from these extras instead
                             // of from preferences.
                             Intent intent = new Intent(getApplicationContext(), ReportView.class);
                            intent.putExtra("user_type", user_type);
                            intent.putExtra("schoolemail", email);
                            finish();
                            startActivity(intent);
                        }




                    }
                }else {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);

                        finish();
                        startActivity(intent);



                }
            }
        }, 3000);
    }

    void showWrongDialog(String message){
        // Used for the offline, bad response and network error cases; each one leads to a restart
        // through the OK button.
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new  android.support.v7.app.AlertDialog.Builder(this);

// set message
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                // Replaces this splash with a new one, which repeats the connectivity and
                // version checks.
                Intent intent = new Intent(getApplicationContext(), SplashScreen2.class);
                // Starting a new SplashScreen2 repeats the animation, the connectivity test and
                // the version request from scratch.
                finish();
                startActivity(intent);
            }
        });


        alertDialogBuilder.show();
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reads the notification extras from the launching intent and only logs them; any extra
        // that is absent is logged as null.
        Intent intent = getIntent();
        String user_id=intent.getStringExtra("user_id");
        String user_title=intent.getStringExtra("user_title");
        String user_body=intent.getStringExtra("user_body");
        String user_data=intent.getStringExtra("user_data");
        String user_M_view=intent.getStringExtra("user_M_view");
        System.out.println("notification user_id : "+user_id);
        System.out.println("notification date : "+user_title);
        System.out.println("notification user_body : "+user_body);
        System.out.println("notification user_data : "+user_data);
        System.out.println("notification user_M_view : "+user_M_view);
    }
}
