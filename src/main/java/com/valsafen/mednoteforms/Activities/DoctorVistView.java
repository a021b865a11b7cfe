/*
 * Lists the doctor visits submitted for one day. The signed-in email and user type from
 * SharedPreferenceManager, plus the date in the date field, are posted to the server. Each entry
 * of the returned submitted_students array becomes a DoctorVisitPojo shown through
 * DoctorVisitAdapter. The date field starts at today and changes through a DatePickerDialog that
 * writes into a shared Calendar, and the button re-runs the load for whatever date the field then
 * holds. A search box filters the adapter once rows exist, and the floating button swaps this
 * screen for DoctorVist.
 */
package com.valsafen.mednoteforms.Activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Adapters.DoctorVisitAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.DoctorVisitPojo;
import com.valsafen.mednoteforms.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorVistView extends AppCompatActivity {

    Button setDoctorVist;
    EditText datevisit;
    /**
     * Shared by the picker listener and the click handler: it starts at the current moment, is
     * updated on every pick and seeds the next dialog, so the picker reopens on the last chosen
     * day.
     */
    final Calendar myCalendar = Calendar.getInstance();
    SharedPreferenceManager sharedPreferenceManager;
    FloatingActionButton docVisitFab;
    ListView doctorVistViewList;
    ArrayList<DoctorVisitPojo> doctorVisitPojos;
    DoctorVisitAdapter doctorVisitAdapter;
    String date_n;
    String attachments = "";
    String email, user_type;
    private EditText inputSearch;
    /**
     * Created on the first load and reused by every later load; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_vist_view);

        // The connection stays open only long enough to read the two values sent with every load
        // request; they are read once here, so changes made while this screen is open are not
        // picked up.
        sharedPreferenceManager = new SharedPreferenceManager(getApplicationContext());
        sharedPreferenceManager.connectDB();
        email = sharedPreferenceManager.getString("email");
        user_type=sharedPreferenceManager.getString("user_type");
        sharedPreferenceManager.closeDB();

        // Views must be looked up before anything below touches datevisit or the other fields, or
        // those references are still null.
        initIds();
        // The field starts at today in year-month-day form with zero-padded month and day, e.g.
        // the fifth of March shows month 03 and day 05; updateFromDateLabel uses the same pattern,
        // so the server gets one format either way.
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String strDate =  mdformat.format(new Date());
        date_n = strDate;
        datevisit.setText(date_n);

        final DatePickerDialog.OnDateSetListener fromdate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based just like Calendar.MONTH, so the value is
                // stored unchanged.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateFromDateLabel();
            }

        };

        datevisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(DoctorVistView.this, fromdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        setDoctorVist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The request reads the date field when it is sent, so this loads visits for the
                // last picked day.
                DoctorVistViewDataParsing();

            }
        });

        docVisitFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),DoctorVist.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so going back from DoctorVist
                // does not land here.
                finish();
            }
        });

        // The first load starts before the search listener is attached; the list it sets up at
        // once is empty, so a search typed before the reply arrives only gets the field error.
        DoctorVistViewDataParsing();
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

                // Filtering runs only when the last parse produced rows; the text is lowercased
                // with the device locale before it goes to the adapter.
                if (doctorVisitPojos.size() > 0) {
                    String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                    doctorVisitAdapter.filter(text);
                } else {
                    inputSearch.setError("Please select class to search");
                }

            }
        });
    }

    void initIds()
    {
        setDoctorVist=(Button) findViewById(R.id.setDoctorVist);

        datevisit=(EditText) findViewById(R.id.docVistDate);
        docVisitFab=(FloatingActionButton) findViewById(R.id.docVisitFab);
        doctorVistViewList=(ListView) findViewById(R.id.doctorVistViewList);

        inputSearch=(EditText) findViewById(R.id.stIdsSearch);
    }

    @Override
    protected void onDestroy() {
        // Null when no load has run; stopping halts the queue's dispatchers, so queued requests
        // are not processed after the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    private void updateFromDateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        datevisit.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Every call replaces doctorVisitPojos with a new empty list and reuses one request queue.
     * The adapter is replaced only when a parse finishes.
     */
    private void DoctorVistViewDataParsing(){
        doctorVisitPojos = new ArrayList<>();
        // Cancelable, so the user may dismiss it first; both callbacks therefore check isShowing
        // before dismissing.
        final ProgressDialog dialog= new ProgressDialog(DoctorVistView.this);
        dialog.setCancelable(true);
        dialog.setMessage("Loading Please wait...");
        dialog.show();
        if (requestQueue == null) {
            requestQueue= Volley.newRequestQueue(DoctorVistView.this);
        }
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://health-records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_submitted_doctor_visit_students", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("doctor visit out responce : "+response);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                try {

                    JSONObject jo=new JSONObject(response);
                    // A missing submitted_students, doc_data, widget_data or Student Details
                    // object throws JSONException, which ends the loop and skips building the
                    // adapter; the single fields use optString, so a missing one just becomes an
                    // empty string.
                    JSONArray ja=jo.getJSONArray("submitted_students");
                    for (int i=0;i<ja.length();i++){

                        JSONObject jo2=ja.getJSONObject(i);


                        JSONObject jo3 = jo2.getJSONObject("doc_data");

                        JSONObject data1 = jo3.getJSONObject("widget_data");

                        JSONObject jo4 = data1.getJSONObject("Student Details");

                        String hospitaluniqueid = jo4.optString("Hospital Unique ID");
                        String name=jo4.optString("Name");
                        String classname=jo4.optString("Class");
                        String sectionname=jo4.optString("Section");
                        String dateofvisitt=jo4.optString("doctor_visiting_date");
                        String doctorname=jo4.optString("Visiting_doctor_name");
                        String remarks=jo4.optString("remarks");
                        try {
                            JSONArray ja1= jo2.optJSONArray("doc_attachments");
                        }catch (Exception e){
                            //Nothing
                        }

                        String attachment;
                        try {
                            // optJSONObject gives null when the key is absent or holds something
                            // other than an object, such as an array; toString then throws and the
                            // row gets an empty attachment string.
                            JSONObject doc_attachments = jo2.optJSONObject("doc_attachments");
                            attachment = doc_attachments.toString();
                        }catch (Exception e){
                            attachment = "";
                        }

                        doctorVisitPojos.add(new DoctorVisitPojo(hospitaluniqueid,name,classname,sectionname,dateofvisitt,doctorname,remarks,attachment));

                    }
                    doctorVisitAdapter = new DoctorVisitAdapter(getApplicationContext() , doctorVisitPojos);
                    doctorVistViewList.setAdapter(doctorVisitAdapter);



                } catch (JSONException e) {
                    // A malformed reply is only logged; the list view keeps whatever adapter it
                    // had.
                    e.printStackTrace();
                }




            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                Toast.makeText(DoctorVistView.this, "Unable to load doctor visits", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> parms=new HashMap<>();
                // Read when Volley builds the request body, not when the request was queued.
                parms.put("selected_date",datevisit.getText().toString());
                parms.put("email",email);
                parms.put("user_type",user_type);
                System.out.println("doctor date : "+parms.get("selected_date"));
                System.out.println("doctor email : "+parms.get("email"));


                return parms;
            }
        };
        requestQueue.add(stringRequest);
    }
}
