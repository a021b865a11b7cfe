/*
 * Builds an expandable list of classes and their students from a server response and reports the
 * current selection on demand. onCreate binds the layout and then starts prepareListData. That
 * method posts a form request and, on success, parses a JSON object whose keys become group
 * headers and whose array values become child rows. The submit button reads and empties a static
 * collection held on ExpandableListAdapter, which is state shared outside this activity.
 */
package com.valsafen.mednoteforms.ExpandableList;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpandableList extends AppCompatActivity {
    ExpandableListView expListView;
    Button btnSubmit;
    ExpandableListAdapter listAdapter;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    CheckBox chkParent, chkChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expandable_list);
        btnSubmit = findViewById(R.id.button1);
        expListView = findViewById(R.id.lstExpandable);
        prepareListData();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the collection's string form and then clears it, so each press reports
                // only what accumulated since the previous press.
                Toast.makeText(ExpandableList.this,""+ExpandableListAdapter.stringArray,Toast.LENGTH_SHORT).show();
                ExpandableListAdapter.stringArray.clear();
            }
        });


    }

    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        // The host comes from the JVM system property, falling back to a fixed LAN address when
        // unset. The scheme is plain HTTP, unlike the Url constants.
        String url = "http://" + System.getProperty("mednote.lan.host", "192.168.0.104") + "/PaaS/healthcare/index.php/tswreis_schools/get_students_list_device";
        // A new queue is created on every call and stopped in both callbacks, so it does not keep
        // running after its single request.
        final RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                // A null body leaves the list without an adapter and shows no message.
                if (response != null) {
                    List<String> headerClass = new ArrayList<>();
                    HashMap<String, List<String>> childItem = new HashMap<>();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Iterator<String> studentClass = jsonObject.keys();
                        // n starts at -1 and is incremented before use, so it always equals
                        // eachClass's index in headerClass, and headerClass.get(n) is eachClass.
                        int n = -1;
                        while (studentClass.hasNext()) {
                            n++;
                            String eachClass = studentClass.next().toString();
                            // Throws if a value is not an array, which abandons the whole parse
                            // and lands in the catch block.
                            JSONArray studentListFromClass = jsonObject.getJSONArray(eachClass);
                            headerClass.add(eachClass);
                            List<String> childList = new ArrayList<>();
                            for (int i = 0; i < studentListFromClass.length(); i++) {
                                childList.add(studentListFromClass.getString(i));
                                // Re-putting the same list object on each pass still leaves one
                                // entry per class. A class with an empty array gets a header but
                                // no map entry. For example, {"6A":["s1","s2"],"7B":[]} gives
                                // headers 6A and 7B but only 6A mapped to s1 and s2.
                                childItem.put(headerClass.get(n), childList);
                            }
                        }
                        // The adapter is attached only after every class parses; a partial parse
                        // never reaches the view.
                        listAdapter = new ExpandableListAdapter(getApplicationContext(), headerClass, childItem);
                        expListView.setAdapter(listAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ExpandableList.this, "Could not read the student list", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                Toast.makeText(ExpandableList.this, "Could not load the student list", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Posted as a form field with one fixed school name, so the result does not vary
                // by user.
                params.put("school_name", "SAMPLE SCHOOL,SAMPLE CITY");
                return params;
            }
        };

        // Volley delivers both callbacks on the main thread, which is why they can touch views and
        // show toasts directly.
        queue.add(stringRequest);
    }

}
