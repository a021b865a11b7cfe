/*
 * A list screen whose content comes from overridable hooks: title, button label, submit form
 * class, fetch URL, chart extra key and row text. onResume calls loadValues each time the screen
 * becomes visible, so returning from a submit form fetches the list again. loadValues posts email
 * and user_type, then rebuilds the displayed rows together with uniqueIds and fullValues, which
 * the click handlers look up by position. The request queue is created on the first load and
 * stopped in onDestroy.
 */
package com.valsafen.mednoteforms.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * HB values submitted by this supervisor, one row per student with the latest value. A row opens
 * the student's monthly chart; a long press opens HBValueSubmit for that student; the button opens
 * it empty. BMIValuesActicity is the same screen for BMI values.
 */
public class HBValuesActivity extends AppCompatActivity {
    ListView valuesList;
    TextView emptyTv;
    Button submitValue;
    String hs_email, user_type;
    // Per row: the student id and the whole student object, the chart's input.
    ArrayList<String> uniqueIds = new ArrayList<>(), fullValues = new ArrayList<>();
    private SharedPreferenceManager sharedPrefMgr;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_values);
        // The title and button label come from subclass hooks, so BMIValuesActicity shows its own
        // text without its own onCreate.
        setTitle(titleRes());
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        hs_email = sharedPrefMgr.getString("email");
        user_type = sharedPrefMgr.getString("user_type");
        sharedPrefMgr.closeDB();

        valuesList = (ListView) findViewById(R.id.valuesList);
        emptyTv = (TextView) findViewById(R.id.valuesEmpty);
        submitValue = (Button) findViewById(R.id.submitValue);
        submitValue.setText(submitRes());

        submitValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HBValuesActivity.this, submitForm());
                // An empty "UID" marks a start from the button; a long press passes the row's id
                // instead.
                intent.putExtra("UID", "");
                startActivity(intent);
            }
        });
        valuesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HBValuesActivity.this, LineChartActivity.class);
                // The key comes from chartExtra, so the HB and BMI screens hand their data to
                // LineChartActivity under different names.
                intent.putExtra(chartExtra(), fullValues.get(position));
                startActivity(intent);
            }
        });
        valuesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HBValuesActivity.this, submitForm());
                intent.putExtra("UID", uniqueIds.get(position));
                startActivity(intent);
                // Returning true consumes the long press, so the row's ordinary click does not
                // also open the chart.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list after the user comes back from a
        // submit form.
        loadValues();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            // Cleared so that the check in loadValues creates a fresh queue if another load runs.
            requestQueue = null;
        }
        super.onDestroy();
    }

    protected int titleRes() {
        return R.string.forms_hb_values_title;
    }

    protected int submitRes() {
        return R.string.forms_submit_hb_value;
    }

    protected Class<?> submitForm() {
        return HBValueSubmit.class;
    }

    protected String valuesUrl() {
        return Url.showHBValuesUrl;
    }

    protected String chartExtra() {
        return "linechartResponce";
    }

    /** The row of one student of the answer: {"unique_id","name","blood_group","HB_values":[{"month","hb"}…]}. */
    protected String row(JSONObject student) throws JSONException {
        JSONArray values = student.getJSONArray("HB_values");
        // The latest reading is the last element, or "" when the array is empty. For example,
        // [{"hb":"11"},{"hb":"12.5"}] shows "HB: 12.5".
        String hb = values.length() > 0 ? values.getJSONObject(values.length() - 1).getString("hb") : "";
        return student.getString("unique_id") + "  " + student.getString("name") + "\nBlood group: " + student.getString("blood_group") + "   HB: " + hb;
    }

    private void loadValues() {
        // The dialog is dismissed in both the success and the error listener, so it never outlives
        // the request.
        final ProgressDialog progressDoalog = new ProgressDialog(HBValuesActivity.this);
        progressDoalog.setMessage("Its loading....");
        progressDoalog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, valuesUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDoalog.dismiss();
                ArrayList<String> rows = new ArrayList<>();
                // Cleared before parsing, so row positions match the freshly built list rather
                // than an earlier load.
                uniqueIds.clear();
                fullValues.clear();
                try {
                    JSONArray students = new JSONArray(response);
                    for (int i = 0; i < students.length(); i++) {
                        JSONObject student = students.getJSONObject(i);
                        uniqueIds.add(student.getString("unique_id"));
                        fullValues.add(student.toString());
                        rows.add(row(student));
                    }
                } catch (JSONException e) {
                    // On a parse failure, the rows built before it are still shown; a body that is
                    // not an array gives an empty list.
                    e.printStackTrace();
                }
                valuesList.setAdapter(new ArrayAdapter<String>(HBValuesActivity.this, android.R.layout.simple_list_item_1, rows));
                // The empty message shows whenever no row was built, including after a parse
                // failure.
                emptyTv.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDoalog.dismiss();
                // On error the list keeps whatever adapter an earlier load set.
                Toast.makeText(HBValuesActivity.this, error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", hs_email);
                params.put("user_type", user_type);
                return params;
            }
        };
        // Created only on the first load, so later onResume calls reuse the same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(stringRequest);
    }
}
