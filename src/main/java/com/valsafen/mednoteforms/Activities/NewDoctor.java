/*
 * Collects a new doctor's details in six text fields and posts them, with the stored email and
 * user type, to the server. The click handler copies every field into a string, stops at the first
 * empty one with an inline error, and then calls AddNewDoctor. That method reuses one lazily made
 * request queue, and getParams reads the copied strings when the body is built. A JSON reply shows
 * its message and moves to DoctorVist; a failed request keeps the form open with a toast.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewDoctor extends AppCompatActivity {

    EditText docName,docMobile,docQualification,docregNumber,docworkinHos,docSpecialization;
    /**
     * The Str fields are snapshots taken on each click; getParams reads these rather than the
     * views.
     */
    String docNameStr,docMobileStr,docQualificationStr,docregNumberStr,docworkinHosStr,docSpecializationStr,docVistRemarkStr,workingPlaseStr;
    Button submitdoctor;
    String email,user_type;
    SharedPreferenceManager sharedPreferenceManager;
    /**
     * Null until the first submit; onDestroy stops it only if one was made.
     */
    com.android.volley.RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_doctor);

        // The application context is enough here because the store is only read and then closed at
        // once.
        sharedPreferenceManager = new SharedPreferenceManager(getApplicationContext());
        sharedPreferenceManager.connectDB();
        email=sharedPreferenceManager.getString("email");
        user_type=sharedPreferenceManager.getString("user_type");
        sharedPreferenceManager.closeDB();

        docName= (EditText)findViewById(R.id.docName);
        docMobile= (EditText)findViewById(R.id.docMobile);
        docQualification= (EditText)findViewById(R.id.docQualification);
        docregNumber= (EditText)findViewById(R.id.docregNumber);
        docworkinHos= (EditText)findViewById(R.id.docworkinHos);
        docSpecialization= (EditText)findViewById(R.id.docSpecialization);
        submitdoctor= (Button)findViewById(R.id.submitdoctor);

        submitdoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six values are copied before validation so the request body matches what was
                // checked, even if the user edits a field afterwards.
                docNameStr=docName.getText().toString();
                docMobileStr=docMobile.getText().toString();
                docQualificationStr=docQualification.getText().toString();
                docregNumberStr=docregNumber.getText().toString();
                docworkinHosStr=docworkinHos.getText().toString();
                docSpecializationStr=docSpecialization.getText().toString();

                // Only the first empty field gets an error per click: with the name filled and the
                // mobile empty, docMobile is marked and the later fields are not checked yet. A
                // field holding only spaces has a length above zero and passes.
                if(docNameStr.length()>0){

                }
                else {
                    docName.setError("Please enter requried fields");
                    return;
                }
                if(docMobileStr.length()>0){

                }
                else {
                    docMobile.setError("Please enter requried fields");
                    return;
                }
                if(docQualificationStr.length()>0){

                }
                else {
                    docQualification.setError("Please enter requried fields");
                    return;
                }
                if(docregNumberStr.length()>0){

                }
                else {
                    docregNumber.setError("Please enter requried fields");
                    return;
                }
                if(docworkinHosStr.length()>0){

                }
                else {
                    docworkinHos.setError("Please enter requried fields");
                    return;
                }
                if(docSpecializationStr.length()>0){

                }
                else {
                    docSpecialization.setError("Please enter requried fields");
                    return;
                }

                // Reached only when all six strings are non-empty.
                AddNewDoctor();
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    private void AddNewDoctor() {

        // Repeated submits share this one queue instead of starting new dispatcher threads each
        // time.
        if (queue == null) {
            queue = Volley.newRequestQueue(NewDoctor.this);
        }
        // POST whose form body comes from getParams below.
        com.android.volley.toolbox.StringRequest postRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, "https://api.example/PaaS/healthcare/index.php/healthsupervisor_app/add_doctor_profile",
                new com.android.volley.Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        // response
                        System.out.println("new doctor responce : "+response);
                        // Any reply that parses and has a "message" key, whatever its status,
                        // shows that message, opens DoctorVist and closes this form. A reply that
                        // is not JSON or lacks "message" only prints the trace and leaves the form
                        // as it is.
                        try {
                            JSONObject DocotorObject = new JSONObject(response);
                            String message = DocotorObject.getString("message");
                            Toast.makeText(NewDoctor.this,message, Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(getApplicationContext(), DoctorVist.class);
                            startActivity(intent);
                            // Finishing removes the filled form from the back stack, so Back from
                            // DoctorVist does not return to it.
                            finish();
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener()
                {
                    // On a network or HTTP error the form stays open with its input, and the user
                    // is told the doctor was not saved.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(NewDoctor.this, "Could not save doctor. Please try again.", Toast.LENGTH_SHORT).show();

                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The free-text qualification is sent under the key qualification_id, and the
                // hospital field under current_working_place.
                params.put("doc_name", docNameStr);
                params.put("rgs_no",docregNumberStr);
                params.put("mobile",docMobileStr);
                params.put("current_working_place",docworkinHosStr);
                params.put("doc_specialization",docSpecializationStr);
                params.put("qualification_id",docQualificationStr);
                params.put("email", email);
                params.put("user_type",user_type);

                return params;
            }
        };
        queue.add(postRequest);

    }

}
