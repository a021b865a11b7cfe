/*
 * Lets the user narrow down district, then school, then student id, and opens the health record
 * screen for the chosen student. onCreate copies the user type and school email from the intent
 * extras into the shared-preference store, reads them back, and posts for the district list.
 * Picking a district posts for its schools, picking a school posts for grouped student ids, and
 * tapping an id fills the text field. Each list's listener is attached only after its reply
 * arrives, so the steps run in that order on one lazily created Volley queue, which is stopped in
 * onDestroy.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Adapters.EHRClassAdapter;
import com.valsafen.mednoteforms.Adapters.EHRDistrictsAdapter;
import com.valsafen.mednoteforms.Adapters.EHRSchoolAdapter;
import com.valsafen.mednoteforms.Adapters.EHRStudentIdAdapter;
import com.valsafen.mednoteforms.Adapters.ExpandableListEhrAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.EHRClassPojo;
import com.valsafen.mednoteforms.Pojos.EHRDistrictsPojo;
import com.valsafen.mednoteforms.Pojos.EHRSchoolPojo;
import com.valsafen.mednoteforms.Pojos.EHRStudentIdPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EHRSearchBySchool extends AppCompatActivity {

    Spinner stEhrDistSp,stEhrSchoolSp,stEhrClassSp;
    ExpandableListView stEhrStudentIdSp;
    Button searchEhrbtn;
    ArrayList<EHRDistrictsPojo>ehrDistrictsPojos;
    ArrayList<EHRSchoolPojo>ehrSchoolPojos;
    ArrayList<EHRClassPojo>ehrClassPojos;
    ArrayList<EHRStudentIdPojo>ehrStudentIdPojos;
    EHRDistrictsAdapter ehrDistrictsAdapter;
    EHRSchoolAdapter ehrSchoolAdapter;
    EHRClassAdapter ehrClassAdapter;
    EHRStudentIdAdapter ehrStudentIdAdapter;
    ImageView expandDownArrow;
    TextView stuId;

    /**
     * Maps each group header from the student reply to its student ids; listDataHeader keeps the
     * headers so group positions can be turned back into keys.
     */
    HashMap<String, List<String>> listDataChild;
    List<String> listDataHeader;
    ArrayList<Boolean> isCheckedHeader;
    HashMap<String, List<Boolean>> listIsCheckedChild;
    /**
     * -1 means no group has been expanded yet. The expand listener uses it so that opening a group
     * collapses the one opened before.
     */
    private int lastExpandedPosition = -1;

    /**
     * Scratch slots overwritten for every item while a reply is parsed; only the pojos built from
     * them keep the values.
     */
    String disStname,discode,disName,disId;
    /**
     * Holds the selected district's id, not its name: the district listener stores getDisId()
     * here, and the school request sends it as district_id.
     */
    String districtName;
    /**
     * The selected school's name, which the student request sends as school_name.
     */
    String schoolName;
    String schoolId,school_name,studentis;
    String studentId;
    String className;
    String schoolClassId;
    /**
     * user_type and school_email are reread from preferences in onCreate and go into the request
     * bodies.
     */
    String user_type,schoolTypeStr,school_email;
    SharedPreferenceManager sharedPreferences;
    /**
     * Shared by all three requests, created on first use and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ehrsearch_by_school);

        sharedPreferences = new SharedPreferenceManager(getApplicationContext());
        // The starting intent must carry extras with user_type and schoolemail; with no extras, b
        // is null and the next line throws.
        Bundle b = getIntent().getExtras();
        user_type = b.getString("user_type");
        school_email = b.getString("schoolemail");

        sharedPreferences.connectDB();
        sharedPreferences.setString("user_type", user_type);
        sharedPreferences.setString("email", school_email);
        sharedPreferences.closeDB();

        // Reads back the two values just stored, so the request fields hold what the store
        // returns. loggedInUserType is only read here, not written.
        sharedPreferences.connectDB();
        schoolTypeStr = sharedPreferences.getString("loggedInUserType");
        user_type = sharedPreferences.getString("user_type");
        school_email = sharedPreferences.getString("email");

        sharedPreferences.closeDB();

        // Must run before SpinnerDistSet and the listeners below, which use the view fields it
        // sets.
        initIds();
        // The lists exist before any request goes out, so the reply callbacks can add to them.
        ehrDistrictsPojos = new ArrayList<>();
        ehrSchoolPojos = new ArrayList<>();
        ehrClassPojos = new ArrayList<>();
        ehrStudentIdPojos = new ArrayList<>();

        SpinnerDistSet();
        searchEhrbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stuId is filled only by a tap in the student list. While it is empty, the field
                // shows an error and no screen is opened.
                if (stuId.getText().toString().length() == 0){
                    stuId.setError("Please select student id");
                    return;
                }
                Intent ehrIntent = new Intent(getApplicationContext(),EHRnewExpand.class);
                // The school type extra is a fixed string. The student id and user type come from
                // the current screen state.
                ehrIntent.putExtra("schoolType","tswreis");
                ehrIntent.putExtra("studentId",stuId.getText().toString());
                ehrIntent.putExtra("user_type",user_type);
                startActivity(ehrIntent);
            }
        });

        expandDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow toggles the student list. Reopening it clears the chosen id, so a new
                // id must be picked before searching.
                if (stEhrStudentIdSp.getVisibility() == View.GONE){
                    stEhrStudentIdSp.setVisibility(View.VISIBLE);
                    stuId.setText("");
                }else {
                    stEhrStudentIdSp.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initIds() {
        stEhrDistSp = (Spinner)findViewById(R.id.stEhrDistSpinner);
        stEhrSchoolSp = (Spinner)findViewById(R.id.stEhrSchoolSpinner);
        stEhrClassSp = (Spinner)findViewById(R.id.stEhrClassSpinner);
        stEhrStudentIdSp = (ExpandableListView)findViewById(R.id.stEhrStudentIdSpinner);
        searchEhrbtn = (Button)findViewById(R.id.searchEhr);
        expandDownArrow = (ImageView)findViewById(R.id.wxpandDownArrow);
        stuId = (TextView) findViewById(R.id.ehrStudentIds);
    }

    /**
     * Posts user_type and school_email and expects a JSON array of district objects, each with
     * st_name, dt_code, dt_name and an _id object holding $id.
     */
    private void SpinnerDistSet() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_districts_list",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("ehr dist responce : " +response);
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                disStname = jsonObject.getString("st_name");
                                discode = jsonObject.getString("dt_code");
                                disName = jsonObject.getString("dt_name");
                                JSONObject object_id = jsonObject.getJSONObject("_id");
                                disId = object_id.getString("$id");
                                // Appends to the list without clearing it. This request is sent
                                // only from onCreate.
                                ehrDistrictsPojos.add(new EHRDistrictsPojo(disId,disStname,discode,disName));
                            }
                            ehrDistrictsAdapter = new EHRDistrictsAdapter(ehrDistrictsPojos,getApplicationContext());
                            stEhrDistSp.setAdapter(ehrDistrictsAdapter);
                            // Android's Spinner usually reports its first selection once the
                            // adapter is set, so the first district's schools load without a tap.
                            stEhrDistSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // For example, picking position 2 takes the id of
                                    // ehrDistrictsPojos.get(2) and requests that district's
                                    // schools.
                                    districtName  =  ehrDistrictsPojos.get(i).getDisId();
                                    Toast.makeText(EHRSearchBySchool.this, ""+districtName, Toast.LENGTH_SHORT).show();
                                    SelectSchoolNameinDistrict(districtName);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } catch (JSONException e) {
                            // On malformed JSON, the districts parsed so far stay in the list, but
                            // no adapter or listener is set, so the spinner stays empty.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are dropped, leaving the spinner empty with no message.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            // Volley calls getParams when it builds the request body, so the field values are read
            // at send time, not when the request is created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_type", user_type);
                params.put("school_email", school_email);
                System.out.println("ehr user user_type : " + params.get("user_type"));
                System.out.println("ehr user school_email : " + params.get("school_email"));
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Expects a JSON array of school objects, each with school_name and an _id object holding $id.
     * The body takes district_id from the districtName field, which the district listener sets to
     * the same id just before this call.
     */
    private void SelectSchoolNameinDistrict(final String districtId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_schools_list",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("ehr school responce : " +response);
                            JSONArray jsonArray = new JSONArray(response);
                            // Each reply fills a new list, so the adapter shown keeps its own
                            // and only this district's schools show.
                            ehrSchoolPojos = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                school_name = jsonObject.getString("school_name");
                                JSONObject jsonObject1 = jsonObject.getJSONObject("_id");
                                schoolId = jsonObject1.getString("$id");
                                ehrSchoolPojos.add(new EHRSchoolPojo(school_name,schoolId));
                            }
                            // A new adapter on each reply swaps the school spinner to this
                            // district's list. The new listener then replaces the old one.
                            ehrSchoolAdapter = new EHRSchoolAdapter(getApplicationContext(),ehrSchoolPojos);
                            stEhrSchoolSp.setAdapter(ehrSchoolAdapter);
                            stEhrSchoolSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The name, not the id, is passed on because the student
                                    // request filters by school_name.
                                    schoolName = ehrSchoolPojos.get(i).getSchool_name();

                                    Toast.makeText(EHRSearchBySchool.this, ""+schoolName, Toast.LENGTH_SHORT).show();
                                    SelectClassinSchool(schoolName);
                                    // These clears run before the student reply can arrive, since
                                    // Volley delivers responses on the main thread after this
                                    // handler returns.
                                    ehrClassPojos.clear();
                                    ehrStudentIdPojos.clear();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("district_id", districtName);
                params.put("user_type", user_type);
                params.put("school_email", school_email);
                System.out.println("ehr school district_id : " + params.get("district_id"));
                System.out.println("ehr school user_type : " + params.get("user_type"));
                System.out.println("ehr school school_email : " + params.get("school_email"));
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Despite its name, this fetches student ids, not classes. It expects a JSON object whose
     * every key maps to an array of id strings, and builds the header list and child map for the
     * expandable list from it.
     */
    private void SelectClassinSchool(final String schoolName) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_students_list_device",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            // count is raised before each key is added, so it always equals that
                            // key's index in listDataHeader: the first key lands at 0, the second
                            // at 1.
                            int count = -1;
                            // Fresh collections on each reply, so ids from an earlier school never
                            // mix with this one's.
                            listDataHeader = new ArrayList<String>();
                            listDataChild = new HashMap<String, List<String>>();
                            listDataHeader.clear();
                            listDataChild.clear();

                            try {
                                // Each key is a group header, its array holds the student ids of that group
                                JSONObject jsonObject = new JSONObject(response);

                                Iterator x = jsonObject.keys();

                                while (x.hasNext()){

                                    count++;
                                    String key = (String) x.next();

                                    // If any value is not an array, getJSONArray throws, the parse
                                    // stops in the catch, and the list keeps its previous adapter.
                                    JSONArray jsonArray1 = jsonObject.getJSONArray(key);

                                    listDataHeader.add(key);
                                    List<String> listChild = new ArrayList<String>();

                                    for (int i = 0; i < jsonArray1.length(); i++) {

                                        listChild.add(jsonArray1.getString(i));

                                    }

                                    // JSONObject keys are unique, so each header gets exactly one
                                    // child list.
                                    listDataChild.put(listDataHeader.get(count), listChild);

                                }



                                ExpandableListEhrAdapter ehrAdapter = new ExpandableListEhrAdapter(getApplicationContext(),listDataHeader, listDataChild,isCheckedHeader,listIsCheckedChild);
                                stEhrStudentIdSp.setAdapter(ehrAdapter);
                                stEhrStudentIdSp.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                    @Override
                                    public boolean onChildClick(ExpandableListView adapterView, android.view.View view,
                                                                int i, int i1, long l) {
                                        adapterView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(i, i1));
                                        Toast.makeText(getApplicationContext(),
                                                listDataHeader.get(i) + " : " + listDataChild.get(listDataHeader.get(i)).get(i1), Toast.LENGTH_SHORT).show();
                                        // Group i and child i1 pick the id. For example, group 1,
                                        // child 3 is the fourth id under the second header.
                                        studentis = listDataChild.get(listDataHeader.get(i)).get(i1).toString();

                                        stuId.setText(studentis);
                                        // Once an id is set, the list hides so the chosen id stays
                                        // visible in the field.
                                        if (stuId.getText().toString().length() > 0){
                                            stEhrStudentIdSp.setVisibility(View.GONE);
                                        }
                                        // Returning false leaves the click unconsumed, so the
                                        // list's default child-click handling still runs.
                                        return false;
                                    }


                                });
                                stEhrStudentIdSp.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                                    @Override
                                    public void onGroupExpand(int groupPosition) {
                                        // Collapses the previously open group only when a
                                        // different group opens, so re-expanding the same group
                                        // leaves it alone.
                                        if (lastExpandedPosition != -1
                                                && groupPosition != lastExpandedPosition) {
                                            stEhrStudentIdSp.collapseGroup(lastExpandedPosition);
                                        }
                                        lastExpandedPosition = groupPosition;
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            // Unlike the other two requests, this body carries no school_email.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("school_name",schoolName);
                params.put("user_type",user_type);
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are not sent after the
        // screen is gone. The null check covers an onCreate that failed before the first request.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

}
