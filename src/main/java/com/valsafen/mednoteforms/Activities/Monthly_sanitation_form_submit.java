/*
 * Lets a supervisor file the monthly sanitation report by answering a yes/no question and, on yes,
 * picking how often water loading was done. Radio-group listeners record the chosen labels in
 * fields. The submit handler validates them, fills rg_p2 and calls Submitmonthly, which posts the
 * fields with the stored email and user type. On a "true" status it shows an animated success
 * dialog and, five seconds later, opens SanitaryForm and closes this screen. Any other reply, a
 * malformed reply or a network error leaves the form open with a toast.
 */
package com.valsafen.mednoteforms.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class Monthly_sanitation_form_submit extends Activity{

    RadioGroup radiogroup1,radiogroup2;
    RadioButton yes,no,once,wateronce,waterthrise,watertwice,radioButton2,radioButton3;
    Button sumitmonthly;
    /**
     * rg_p1 and rg_p2 hold the label text of the chosen answers and are sent as they are;
     * Supervisorr_email and user_type come from stored preferences.
     */
    String rg_p1,rg_p2,Supervisorr_email,user_type;
    SharedPreferenceManager sharedPrefMgr;
    AlertDialog.Builder mBuilder;
    GifImageView mGifView;
    TextView succes_msg;
    LinearLayout linearlayout;
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monthly_sant_fragment);
        // The preference store is opened only long enough to read the two values used in every
        // request, then closed.
        sharedPrefMgr = new SharedPreferenceManager(Monthly_sanitation_form_submit.this);
        sharedPrefMgr.connectDB();
        Supervisorr_email=sharedPrefMgr.getString("email");
        user_type=sharedPrefMgr.getString("user_type");
        sharedPrefMgr.closeDB();

        radiogroup1=findViewById(R.id.radiogroup1);
        yes=findViewById(R.id.yes);
        no=findViewById(R.id.no);
        radiogroup2=findViewById(R.id.radiogroup2);
        linearlayout=findViewById(R.id.linearlayout);
        wateronce=findViewById(R.id.once);
        watertwice=findViewById(R.id.twice);
        waterthrise=findViewById(R.id.thrise);
        sumitmonthly=findViewById(R.id.sumitmonthly);

        // Fires on every change in the first group. Choosing yes shows the follow-up section and
        // choosing no hides it, and rg_p1 takes the chosen button's label, so picking no stores
        // no's text.
        radiogroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(yes.isChecked()){
                    linearlayout.setVisibility(View.VISIBLE);
                }
                else {
                    linearlayout.setVisibility(View.GONE);
                }
                radioButton2 =  group.findViewById(group.getCheckedRadioButtonId());
                rg_p1 = radioButton2.getText().toString();
                System.out.println("monthly radio btn 2 : "+rg_p1);
            }
        });

        radiogroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps only the last checked button of the second group; the submit handler reads
                // its label later.
                radioButton3 =  group.findViewById(group.getCheckedRadioButtonId());

            }
        });


        // The checks run in order and stop at the first failure, so a missing yes/no answer is
        // reported before a missing frequency. Each failure marks every button in the unanswered
        // set and shows a toast.
        sumitmonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!yes.isChecked() && !no.isChecked()) {
                    yes.setError("Please select any one");
                    no.setError("Please select any one");
                    Toast.makeText(Monthly_sanitation_form_submit.this, "Please select any one", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if(yes.isChecked() && !wateronce.isChecked() && !watertwice.isChecked() && !waterthrise.isChecked()) {
                    wateronce.setError("Please select any one");
                    watertwice.setError("Please select any one");
                    waterthrise.setError("Please select any one");
                    Toast.makeText(Monthly_sanitation_form_submit.this, "Please select any one", Toast.LENGTH_SHORT).show();
                    return;
                }
                 // With no checked the times field is sent as an empty string; otherwise it is the
                 // label of the button last stored by the second group's listener.
                 if(no.isChecked()){
                    rg_p2 = "";
                }else {
                     rg_p2 = radioButton3.getText().toString();
                 }

                System.out.println("monthly radio btn 2 : "+rg_p2);

                Submitmonthly();

            }
        });

    }



    @Override
    protected void onDestroy() {
        // The queue is created only on the first submit, so it may still be null here; stopping it
        // halts its dispatcher threads once the screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void Submitmonthly() {

        // One request queue is created for this screen and reused for each submit.
        if (requestQueue == null) {
            // Creating the queue lazily means a screen that is never submitted never starts
            // Volley's threads.
            requestQueue = Volley.newRequestQueue(Monthly_sanitation_form_submit.this);
        }
        // POST with a form-encoded body built by getParams below; the reply body is handed to
        // onResponse as a string.
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://api.example/PaaS/healthcare/index.php/healthsupervisor_app/create_sanitation_report_device",
                new com.android.volley.Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("Result object response:"+response);

                        try {
                            JSONObject DocotorObject = new JSONObject(response);
                            System.out.println("Result object:"+DocotorObject.toString());
                            String status = DocotorObject.getString("status");
                            // getString throws if "status" or "message" is missing. The catch
                            // below then prints the trace and shows a toast to the user.
                            String message = DocotorObject.getString("message");

                            // getString turns a JSON boolean into text, so both "status": true and
                            // "status": "true" take this branch; anything else goes to the else
                            // branch.
                            if (status.equals("true")) {
                                // The dialog shows the successmessage layout; its view references
                                // are kept so the GIF and text can be set after it is shown.
                                mBuilder = new AlertDialog.Builder(Monthly_sanitation_form_submit.this);
                                View mView = getLayoutInflater().inflate(R.layout.successmessage, null);
                                mBuilder.setView(mView);
                                mGifView =  mView.findViewById(R.id.gif_img);
                                succes_msg =  mView.findViewById(R.id.tv_sucess_message);
                                mBuilder.show();
                                Animation myanimations = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_from_bottom);
                                succes_msg.startAnimation(myanimations); // on the UI thread: a view is not touched from the thread below

                                // Waits 5000 ms while the dialog and animation play, then opens
                                // SanitaryForm and finishes this activity, so the user returns to
                                // the tab screen without pressing anything.
                                Thread splashTread = new Thread() {
                                    @Override
                                    public void run() {
                                        try {

                                            sleep(5000);
                                            Intent i = new Intent(getApplicationContext(), SanitaryForm.class);
                                            startActivity(i);
                                            finish();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                };
                                splashTread.start();
                                // If the GIF resource fails to load, the drawable stays null and
                                // the image view is left empty rather than stopping the success
                                // flow.
                                GifDrawable mGifDrawable = null;
                                try {
                                    mGifDrawable = new GifDrawable( getResources(), R.drawable.sucess );
                                    // A loop count of 1 plays the success animation once instead
                                    // of repeating it.
                                    mGifDrawable.setLoopCount(1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }


                                mGifView.setImageDrawable(mGifDrawable);
                                Toast.makeText(Monthly_sanitation_form_submit.this,message, Toast.LENGTH_SHORT).show();

                            }
                            else {
                                // A reply with any other status shows the server's message and
                                // leaves the answers in place so the user can resubmit.
                                Toast.makeText(Monthly_sanitation_form_submit.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Monthly_sanitation_form_submit.this, "Unexpected server response, report may not be saved", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Called for timeouts, lost connections and HTTP error codes alike; the
                        // form keeps its selections.
                        Toast.makeText(Monthly_sanitation_form_submit.this, "Please select atleast one option in all quiries/network issue ", Toast.LENGTH_LONG).show();

                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() {
                // Keys are the names the server expects; for example a yes answer sent three times
                // gives cleanliness_water_loading as yes's label and
                // cleanliness_waterLoading_times as that option's label.
                Map<String, String> params = new HashMap<String, String>();
                params.put("email",Supervisorr_email);
                params.put("cleanliness_water_loading",rg_p1);
                params.put("cleanliness_waterLoading_times",rg_p2);
                params.put("user_type",user_type);
                return params;
            }
        };



        requestQueue.add(postRequest);
    }


}
