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
 * BMI values submitted by this supervisor, one row per student with the latest value. A row opens
 * the student's monthly chart; a long press opens BIMFormSubmit for that student; the button opens
 * it empty.
 */
public class BMIValuesActicity extends AppCompatActivity {
    ListView valuesList;
    TextView emptyTv;
    Button submitValue;
    String hs_email, user_type;
    // Per row: the student id and the whole student object, the chart's input.
    ArrayList<String> uniqueIds = new ArrayList<>(), fullValues = new ArrayList<>();
    private SharedPreferenceManager sharedPrefMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_values);
        setTitle(R.string.forms_bmi_values_title);
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        hs_email = sharedPrefMgr.getString("email");
        user_type = sharedPrefMgr.getString("user_type");
        sharedPrefMgr.closeDB();

        valuesList = (ListView) findViewById(R.id.valuesList);
        emptyTv = (TextView) findViewById(R.id.valuesEmpty);
        submitValue = (Button) findViewById(R.id.submitValue);
        submitValue.setText(R.string.forms_submit_bmi_value);

        submitValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BMIValuesActicity.this, BIMFormSubmit.class);
                intent.putExtra("UID", "");
                startActivity(intent);
            }
        });
        valuesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BMIValuesActicity.this, LineChartActivity.class);
                intent.putExtra("linechartResponcebmi", fullValues.get(position));
                startActivity(intent);
            }
        });
        valuesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BMIValuesActicity.this, BIMFormSubmit.class);
                intent.putExtra("UID", uniqueIds.get(position));
                startActivity(intent);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBMIValues();
    }

    private void loadBMIValues() {
        final ProgressDialog progressDoalog = new ProgressDialog(BMIValuesActicity.this);
        progressDoalog.setMessage("Its loading....");
        progressDoalog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.showBMIValueUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDoalog.dismiss();
                ArrayList<String> rows = new ArrayList<>();
                uniqueIds.clear();
                fullValues.clear();
                try {
                    // [{"unique_id","name","BMI_values":[{"month","height","weight","bmi"}…]}…]
                    JSONArray students = new JSONArray(response);
                    for (int i = 0; i < students.length(); i++) {
                        JSONObject student = students.getJSONObject(i);
                        JSONArray values = student.getJSONArray("BMI_values");
                        String latest = "";
                        if (values.length() > 0) {
                            JSONObject last = values.getJSONObject(values.length() - 1);
                            latest = "BMI: " + last.getString("bmi") + "   Height: " + last.getString("height") + " cm   Weight: " + last.getString("weight") + " kg";
                        }
                        uniqueIds.add(student.getString("unique_id"));
                        fullValues.add(student.toString());
                        rows.add(student.getString("unique_id") + "  " + student.getString("name") + "\n" + latest);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                valuesList.setAdapter(new ArrayAdapter<String>(BMIValuesActicity.this, android.R.layout.simple_list_item_1, rows));
                emptyTv.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDoalog.dismiss();
                Toast.makeText(BMIValuesActicity.this, error.toString(), Toast.LENGTH_LONG).show();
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
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
