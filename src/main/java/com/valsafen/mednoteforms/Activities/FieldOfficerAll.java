/*
 * Reads the signed-in email and user_type, then posts them to the field officer report URL. The
 * JSON array that comes back becomes one "All reports" row plus one row per visit section, kept in
 * two parallel lists that share the list position. A tap wraps that position's array and passes it
 * on, finishing this screen first. An empty answer hides the list and shows the empty message
 * instead.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Constants.Url;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field officer landing screen: the officer's reports, all of them and by visit kind. A row opens
 * FieldOfficerStudentList with extra "s" = {"student_list":[reports of that row]}.
 */
public class FieldOfficerAll extends AppCompatActivity {
    ListView reportsListView;
    TextView emptyTv;
    /**
     * Parallel lists: index i of both describes row i, and the click handler depends on them
     * keeping the same order.
     */
    ArrayList<String> reportNames;
    ArrayList<JSONArray> reportLists;
    private SharedPreferenceManager sharedPrefMgr;
    String email, user_type;
    /**
     * Kept in a field so that onDestroy can stop it when the activity ends.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_officer_all);
        reportsListView = (ListView) findViewById(R.id.fieldOfficerReportsList);
        emptyTv = (TextView) findViewById(R.id.fieldOfficerEmpty);

        // The preference store is opened, read and closed before any request, and getParams later
        // sends the two stored values.
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        email = sharedPrefMgr.getString("email");
        user_type = sharedPrefMgr.getString("user_type");
        sharedPrefMgr.closeDB();

        FetchReports();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void FetchReports() {
        // A new queue is made on each call; the only caller is onCreate.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.fieldOfficerReport, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("field officer reports : " + response);
                try {
                    JSONArray reports = new JSONArray(response);
                    // With no reports, no adapter or click listener is set and only the empty
                    // message shows.
                    if (reports.length() == 0) {
                        emptyTv.setVisibility(View.VISIBLE);
                        reportsListView.setVisibility(View.GONE);
                        return;
                    }
                    reportNames = new ArrayList<>();
                    reportLists = new ArrayList<>();
                    // The first row holds the whole array. For example, 5 reports of which 3 have
                    // "Out Patient" give "All reports (5)" and "Out Patient (3)".
                    reportNames.add("All reports (" + reports.length() + ")");
                    reportLists.add(reports);
                    // The visit sections FieldOfficerStudentFullView shows.
                    String[] sections = {"Out Patient", "Emergency or Admitted", "Review Cases"};
                    for (String section : sections) {
                        JSONArray sectionReports = new JSONArray();
                        for (int i = 0; i < reports.length(); i++) {
                            JSONObject report = reports.getJSONObject(i);
                            // A report counts in a section when widget_data has that key, whatever
                            // its value. A report with several keys appears in several rows. A
                            // report without doc_data or widget_data throws, which ends parsing
                            // and leaves the list unset.
                            if (report.getJSONObject("doc_data").getJSONObject("widget_data").has(section)) {
                                sectionReports.put(report);
                            }
                        }
                        reportNames.add(section + " (" + sectionReports.length() + ")");
                        reportLists.add(sectionReports);
                    }
                    // The adapter is built from reportNames in the order the lists were filled, so
                    // a row's position is also its index in reportLists.
                    reportsListView.setAdapter(new ArrayAdapter<String>(FieldOfficerAll.this, android.R.layout.simple_list_item_1, reportNames));
                    reportsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                JSONObject students = new JSONObject();
                                // The chosen row's reports are wrapped as {"student_list":[…]},
                                // the form that FieldOfficerStudentList reads from extra "s".
                                students.put("student_list", reportLists.get(position));
                                Intent intent = new Intent(getApplicationContext(), FieldOfficerStudentList.class);
                                intent.putExtra("s", students.toString());
                                // FieldOfficerStudentList's Back opens this screen afresh.
                                finish();
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the error text is toasted, and the list stays
                // empty.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as POST form fields, read from the fields set in onCreate.
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("user_type", user_type);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
}
