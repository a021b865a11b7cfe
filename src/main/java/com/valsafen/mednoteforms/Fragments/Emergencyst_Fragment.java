/*
 * Shows a list of emergency requests loaded from the server with Volley and opens a chosen request
 * in an update form. onCreateView reads the stored user type, email and name, then wires the
 * refresh, next, compose and search controls, and then calls EmergencyRaiseddataLocal. The two
 * list loaders post email, user_type and the shared count field. Each rebuilds
 * requestRaisedPojoslist from the JSON array reply and installs a new adapter and item click
 * handler. A click posts the row's doc_id with doc_access set to "true". It then either shows who
 * holds the request or starts the update form with the full reply and finishes the host activity.
 * One lazily created request queue serves these calls and is stopped in onDestroy.
 */
package com.valsafen.mednoteforms.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valsafen.mednoteforms.Activities.Eemergencyst_updateform;
import com.valsafen.mednoteforms.Activities.EmergencystuActivity;
import com.valsafen.mednoteforms.Adapters.RequestedRaisedAdapter_for_Emergency;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.RequestRaisedPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its fields are shared between onCreateView, the three loaders and their Volley callbacks; the
 * String fields from Unique onward hold one parsed row at a time before it is copied into a
 * RequestRaisedPojo.
 */
public class Emergencyst_Fragment extends Fragment {
    SharedPreferenceManager sharedPrefMgr;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * first gets the upper-cased part of user_type before the first underscore and second the part
     * after it; second becomes the prefix of userName.
     */
    String first ,second;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    FloatingActionButton emergencycompose;
    TextView next,request_count,noRequest;
    ListView emergency_ToDoList;
    RequestedRaisedAdapter_for_Emergency requestedRaisedAdapter;
    String Supervisorr_email;
    List<RequestRaisedPojo> requestRaisedPojoslist;
    /**
     * Scratch fields overwritten for each JSON element a loader parses; clickResponce instead
     * holds the latest full-document reply for the click dialog.
     */
    String user_type,userName,Unique,field_ref,district,classs,section,schoolName,bitesArray,disArray,diseaseefinal,clickResponce;
    String description,requesttypee,stauss,statuss,requesttypeereview,Discription,time,biteArray1,disArray1;
    String submitted_by_name,DiseasenamE,bitess,requesttime;
    /**
     * Number of requests asked for in the count parameter. It starts at 10 for the first load,
     * each EmergencyRaiseddataLocal reply resets it to the number of rows returned, and each press
     * of next adds 10. For example, a first reply of 7 rows sets it to 7, and next then sends 17.
     */
    int count =10;
    int pageCount = 0;
    private EditText inputSearch;
    private  ShimmerFrameLayout mShimmerViewContainer;
    private RequestQueue requestQueue;
    /**
     * These start empty and only EmergencyRaiseddata assigns them, so rows built by the other two
     * loaders carry "" here unless that method ran earlier.
     */
    private String external_attachments = "", Digital_Images = "", Discharge_Summary = "", Lab_Reports = "", Payments_Bills = "", Prescriptions = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Volley posts replies to the main thread, so no reply handler can run before this method
        // returns; every view lookup below is done by then.
        final View view = inflater.inflate(R.layout.emargencyst_fragment, container, false);
        mShimmerViewContainer= view.findViewById(R.id.shimmer_view_container);
        next =view.findViewById(R.id.next);
        request_count = view.findViewById(R.id.request_count);
        inputSearch = view.findViewById(R.id.inputSearch);
        // The placeholder animates until a reply or an error hides its container.
        mShimmerViewContainer.startShimmerAnimation();
        // The preference store is opened, read for the three keys and closed again before anything
        // else uses it.
        sharedPrefMgr = new SharedPreferenceManager(getActivity());
        sharedPrefMgr.connectDB();
        // email and user_type read here go into every list request's parameters.
        user_type=sharedPrefMgr.getString("user_type");
        Supervisorr_email = sharedPrefMgr.getString("email");
        userName = sharedPrefMgr.getString("username");
        System.out.println("pre user_type userName : "+userName );
        sharedPrefMgr.closeDB();
        swipeRefreshLayout =  view.findViewById(R.id.swipeHsEmergencyrecycler);
        // Refresh empties the list and notifies any current adapter so stale rows vanish at once,
        // then reloads with the current count. The spinner is stopped right away rather than when
        // the reply arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRaisedPojoslist.clear();
                if (requestedRaisedAdapter != null) {
                    requestedRaisedAdapter.notifyDataSetChanged();
                }
                EmergencyRaiseddataLocal();
                swipeRefreshLayout.setRefreshing(false);
                Log.e("swipe to refresh","success");
            }

        });
        // Splits user_type at underscores. For "a_b", first becomes "A" and second "b", so a
        // userName of "c" becomes "b c". A user_type with no underscore makes the second nextToken
        // throw NoSuchElementException.
        StringTokenizer st = new StringTokenizer(user_type,"_");
        first = st.nextToken().toUpperCase();
        second = st.nextToken();
        // This prefixed name is what the click requests send as access_by.
        userName = second+" "+userName;
        System.out.println("pre user_type userName type : "+userName);

        emergency_ToDoList= view.findViewById(R.id.lvToDoList);
        noRequest = view.findViewById(R.id.noRequest);
        emergencycompose = view.findViewById(R.id.emergencycompose);


        // The list must exist before the first load, because its reply clears and fills it, and
        // before a refresh or next press clears it.
        requestRaisedPojoslist = new ArrayList<>();
        // The first load sends count 10, the field's initial value.
        EmergencyRaiseddataLocal();

        // The compose button always goes through the warning dialog before the new-request screen
        // opens.
        emergencycompose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmergencyAlert();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { requestRaisedPojoslist.clear();
                if (requestedRaisedAdapter != null) {
                    requestedRaisedAdapter.notifyDataSetChanged();
                }
                EmergencyRaiseddataLocalExtra();
            }
        });
        // Only afterTextChanged acts; it lower-cases the text with the default locale before
        // passing it to the adapter's filter.
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Filter the list by the search text
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                // Filtering waits until a list response has set requestedRaisedAdapter. It is
                // assigned only inside the response listeners.
                if (requestedRaisedAdapter != null) {
                    requestedRaisedAdapter.filter(text);
                }
            }
        });

        return view;
    }

    /**
     * The warning cannot be dismissed with back or by tapping outside; its only button opens
     * EmergencystuActivity, so the dialog always ends on that screen.
     */
    private void EmergencyAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(" Emergency Alert!");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("This is not a Emergency handling system. \n Make sure you Contact PANACEA DOCTORS or Others Officials \n" +
                "to take care the Students in Emergency Situation.\n" +
                "Do not depending on this system");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(),EmergencystuActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

    /**
     * Loads a larger page. count is raised before the request is queued, and Volley calls
     * getParams when it builds the POST body, so the raised value is what gets sent. Reply
     * handling matches EmergencyRaiseddataLocal except that it leaves the field count at its
     * raised value, only ever shows noRequest, shows a message for an empty array, and puts a
     * warning dialog before the update form.
     */
    private void EmergencyRaiseddataLocalExtra() {
        count = count+10;
        getRequestQueue().add(new StringRequest(Request.Method.POST, "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_emergency_docs_device",
                new Response.Listener<String>() {
                    public void onResponse(final String response) {
                        // The message is shown, but parsing still runs. A body that is not a JSON
                        // array makes the JSONArray constructor throw, and the catch at the end
                        // shows an error unless the body is "No Requests".
                        if(response.contains("No Requests")){
                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");}
                        try {
                            // Hiding the placeholder before parsing makes it go away even when the
                            // body is not JSON.
                            mShimmerViewContainer.setVisibility(View.GONE);
                            System.out.println("att emergency extra :"+response);
                            JSONArray jsonArray = new JSONArray(response);
                            // Clearing again drops any rows another reply added after the button
                            // press, so the list holds only this reply's rows.
                            requestRaisedPojoslist.clear();
                            System.out.println("att emergency count extra :"+jsonArray.length());
                            // This local count hides the field, so the field keeps its raised
                            // value for the next press while the label and the empty message show
                            // the array length.
                            int count =jsonArray.length();
                            request_count.setText(String.valueOf(count));
                            //Loop the Array
                            for(int i=0;i < jsonArray.length();i++) {
                                // Each element needs doc_data.widget_data.page1."Student Info"
                                // with Unique ID plus Name, District, School Name, Class and
                                // Section objects, each holding field_ref. A missing key makes
                                // getJSONObject or getString throw JSONException, which ends the
                                // whole loop in the outer catch with only the earlier rows in the
                                // list and no new adapter.
                                JSONObject obj = jsonArray.getJSONObject(i);
                                JSONObject doc_data_obj = obj.getJSONObject("doc_data");
                                JSONObject widget_data_obj = doc_data_obj.getJSONObject("widget_data");
                                JSONObject page1_obj = widget_data_obj.getJSONObject("page1");
                                //Page 1 objects
                                JSONObject StudentInfo_obj = page1_obj.getJSONObject("Student Info");

                                Unique = StudentInfo_obj.getString("Unique ID");

                                JSONObject Name_obj = StudentInfo_obj.getJSONObject("Name");
                                field_ref = Name_obj.getString("field_ref");

                                JSONObject District_obj = StudentInfo_obj.getJSONObject("District");
                                district = District_obj.getString("field_ref");

                                JSONObject SchoolName_obj = StudentInfo_obj.getJSONObject("School Name");
                                schoolName = SchoolName_obj.getString("field_ref");


                                JSONObject Class_obj = StudentInfo_obj.getJSONObject("Class");
                                classs = Class_obj.getString("field_ref");

                                JSONObject Section_obj = StudentInfo_obj.getJSONObject("Section");
                                section = Section_obj.getString("field_ref");
                                // optJSONObject and optJSONArray return null when a key is
                                // missing, so a missing key fails on the next call and lands in
                                // the catch below. disArray, bitesArray and diseaseefinal are
                                // cleared first, so they never hold the previous row's values. The substring calls strip the
                                // outer brackets. For example, Disease ["x"] and Bites ["y"] give
                                // "x" and "y" with their quotes, joined as "x","y". An empty array
                                // gives "", so two empty arrays give a lone comma.
                                disArray = "";
                                bitesArray = "";
                                diseaseefinal = "";
                                try {

                                    JSONObject ProblemObj =page1_obj.optJSONObject("Problem Info");
                                    JSONObject DiseaseObj = ProblemObj.optJSONObject("Emergency");
                                    JSONArray DiseaseArray =DiseaseObj.optJSONArray("Disease");
                                    disArray =DiseaseArray.toString();

                                    JSONArray BitesArray =DiseaseObj.optJSONArray("Bites");
                                    bitesArray =BitesArray.toString();
                                    disArray1 = disArray.substring(1,disArray.length()-1);
                                    biteArray1 = bitesArray.substring(1,bitesArray.length()-1);

                                    diseaseefinal = disArray1+","+biteArray1;

                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                                // doc_properties.doc_id is what a click later sends to fetch the
                                // full document.
                                JSONObject doc_prop_obj = obj.getJSONObject("doc_properties");
                                String doc_id=doc_prop_obj.getString("doc_id");
                                JSONArray history_arr = obj.getJSONArray("history");

                                // Only the first history entry gives the request time
                                requesttime = "";
                                // Runs once with k equal to 0. An empty history makes
                                // getJSONObject(0) throw JSONException, which ends the loop in the
                                // outer catch.
                                for (int k = 0; k <=0; k++) {
                                    JSONObject history_obj = history_arr.getJSONObject(k);
                                    String currentStage = history_obj.getString("current_stage");
                                    if (currentStage.contains("HS")) {
                                        requesttime = history_obj.getString("time");
                                    }
                                }
                                // Each pass overwrites time and submitted_by_name, so the last
                                // history entry wins; with three entries both come from the third.
                                // optString gives "" when submitted_by_name is absent, while a
                                // missing time or current_stage throws.
                                for (int k = 0; k < history_arr.length(); k++) {
                                    JSONObject history_obj = history_arr.getJSONObject(k);
                                     String currentStage = history_obj.getString("current_stage");
                                    time = history_obj.getString("time");
                                    submitted_by_name = history_obj.optString("submitted_by_name");
                                }

                                // disArray and bitesArray fill two argument pairs. This loader
                                // never assigns description, so each row gets whatever that field
                                // holds, which is null unless EmergencyRaiseddata set it.
                                requestRaisedPojoslist.add(new RequestRaisedPojo(Unique, field_ref, district, schoolName, classs,section, disArray,bitesArray,time,submitted_by_name,requesttime,disArray,bitesArray,description,diseaseefinal,doc_id,external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions));

                            }
                            // A new adapter and click listener are installed on every parsed
                            // reply; the search box can filter only once this adapter exists.
                            requestedRaisedAdapter = new RequestedRaisedAdapter_for_Emergency(requestRaisedPojoslist, getContext());
                            emergency_ToDoList.setAdapter(requestedRaisedAdapter);
                            // The list size equals the array length here, since each element is
                            // either added or throws, so this fires only for an empty array and
                            // the message then reads "first 0 Requests".
                            if(requestRaisedPojoslist.size()==0){
                                noRequest.setVisibility(View.VISIBLE);
                                noRequest.setText("No Request Avalable in first " + count +" Requests please swipe down for more requests...");
                            }
                            // The handler reads requestRaisedPojoslist at click time, so it sees
                            // the rows present then, indexed by the clicked position.
                            emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    view.setSelected(true);
                                    RequestRaisedPojo raisedPojo = requestRaisedPojoslist.get(position);
                                    System.out.println("normal list click event .......start    "+raisedPojo.getDoc_id());
                                    // The progress dialog cannot be cancelled by the user. It is
                                    // dismissed on a reply and again if that reply fails to parse,
                                    // and on an error.
                                    final ProgressDialog dialog = new ProgressDialog(getContext());
                                    dialog.setCancelable(false);
                                    dialog.setMessage("Loading Please wait...");
                                    dialog.setTitle("Fetching Request status");
                                    dialog.show();
                                    // Posts doc_id with doc_access "true" and access_by set to the
                                    // prefixed userName; the reply is parsed as a JSON object
                                    // whose doc_access decides the branch below.
                                    getRequestQueue().add(new StringRequest(Request.Method.POST,"https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_emergency", new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String responce) {

                                            System.out.println("student Normal Full DocUrl out responce : " + responce);
                                            // Kept in a field because the warning's OK handler
                                            // reads it when tapped; the field always holds the
                                            // most recent reply.
                                            clickResponce =responce;
                                            // The dialog is dismissed before the detach check so
                                            // it does not outlive a fragment that has left its
                                            // activity.
                                            if (dialog.isShowing()){
                                                dialog.dismiss();
                                            }
                                            // After the fragment detaches, getContext() returns
                                            // null, so the dialogs and intent below could not be
                                            // built; the reply is dropped instead.
                                            if (getActivity() == null) {
                                                return;
                                            }

                                            try {
                                                JSONObject jsonObject = new JSONObject(responce);
                                                String access_by =  jsonObject.optString("access_by");
                                                // optString gives "" for a missing doc_access, which
                                                // takes the else branch and leads to the form. With
                                                // "true", access_by names the current holder and the
                                                // dialog only informs.
                                                if (jsonObject.optString("doc_access").equals("true")){
                                                    new android.support.v7.app.AlertDialog.Builder(getContext())
                                                            .setTitle("Request State")
                                                            .setMessage("This request is currently using \nby "+access_by+" please wait....")
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", null)

                                                            .create()
                                                            .show();
                                                }else {
                                                    // The form opens only after OK is tapped; the
                                                    // warning cannot be cancelled any other way.
                                                    new android.support.v7.app.AlertDialog.Builder(getContext())
                                                            .setTitle("Emergency Alert!")
                                                            .setMessage("This is not a Emergency handling system. \n Make sure you Contact PANACEA DOCTORS or Others Officails \n" +
                                                                    "to take care the Students in Emergency Situation.\n" +
                                                                    "Do not dependeing on this system")
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // The full reply goes to the form under
                                                                    // completeJsonArray, and the host activity is
                                                                    // finished right after startActivity, so the list is
                                                                    // not left behind the form.
                                                                    Intent intent = new Intent(getContext(), Eemergencyst_updateform.class);
                                                                    intent.putExtra("completeJsonArray", clickResponce);
                                                                    System.out.println("normal list click event .......end.....midil");
                                                                    startActivity(intent);
                                                                    ((Activity) getContext()).finish();
                                                                }
                                                            })
                                                            .create()
                                                            .show();
                                                }

                                            } catch (JSONException e) {
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            }

                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            // The view keeps its context after the fragment
                                            // detaches, whereas getContext() would then return
                                            // null.
                                            Toast.makeText(mShimmerViewContainer.getContext(), "Unable to fetch request status", Toast.LENGTH_SHORT).show();
                                        }
                                    }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String,String> params = new HashMap<>();
                                            params.put("doc_id",raisedPojo.getDoc_id());
                                            params.put("user_type",user_type);
                                            params.put("doc_access", "true");
                                            params.put("access_by", userName);
                                            return params;
                                        }
                                    });
                                }
                            });
                        }catch (JSONException e){
                            // Only bodies without "No Requests" get the toast, so for an empty
                            // result the text set above is the only feedback.
                            if(!response.contains("No Requests")){
                                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The list keeps whatever it held, which is empty after a refresh or next press
                // because both clear it before requesting.
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // count here is the field, already raised by this method before queuing.
                Map<String,String> params = new HashMap<>();
                params.put("email",Supervisorr_email);
                params.put("user_type",user_type);
                params.put("count",String.valueOf(count));
                return params;
            }

        });
    }

    /**
     * First-page loader used by onCreateView and swipe refresh. It posts the current count, stores
     * the returned array length back into count, and rebuilds the list, adapter and click handler.
     * A click on a free document opens the update form directly.
     */
    private void EmergencyRaiseddataLocal() {
        getRequestQueue().add(new StringRequest(Request.Method.POST, "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_emergency_docs_device",
                new Response.Listener<String>() {
                    public void onResponse(final String response) {
                        // A "No Requests" body shows the message and then fails JSON parsing,
                        // which the catch absorbs without an error message.
                        if(response.contains("No Requests")){
                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");}
                        else {
                            // Any other body hides a message left by an earlier empty reply before
                            // parsing starts.
                            noRequest.setVisibility(View.GONE);
                        }
                        try {
                            mShimmerViewContainer.setVisibility(View.GONE);
                            System.out.println("att emergency att:"+response);
                            // A body that is not a JSON array throws here, before the clear below,
                            // so the list is left as it was.
                            JSONArray jsonArray = new JSONArray(response);
                            requestRaisedPojoslist.clear();
                            System.out.println("att emergency count:"+jsonArray.length());
                            // Because the field is updated here, the next refresh asks for as many
                            // rows as this reply held and next adds ten to that. For example, 12
                            // rows gives count 12, and next then sends 22.
                            count =jsonArray.length();
                            request_count.setText(String.valueOf(count));
                            //Loop the Array
                            for(int i=0;i < jsonArray.length();i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                JSONObject doc_data_obj = obj.getJSONObject("doc_data");
                                JSONObject widget_data_obj = doc_data_obj.getJSONObject("widget_data");
                                JSONObject page1_obj = widget_data_obj.getJSONObject("page1");
                                //Page 1 objects
                                JSONObject StudentInfo_obj = page1_obj.getJSONObject("Student Info");

                                Unique = StudentInfo_obj.getString("Unique ID");

                                JSONObject Name_obj = StudentInfo_obj.getJSONObject("Name");
                                field_ref = Name_obj.getString("field_ref");

                                JSONObject District_obj = StudentInfo_obj.getJSONObject("District");
                                district = District_obj.getString("field_ref");

                                JSONObject SchoolName_obj = StudentInfo_obj.getJSONObject("School Name");
                                schoolName = SchoolName_obj.getString("field_ref");


                                JSONObject Class_obj = StudentInfo_obj.getJSONObject("Class");
                                classs = Class_obj.getString("field_ref");

                                JSONObject Section_obj = StudentInfo_obj.getJSONObject("Section");
                                section = Section_obj.getString("field_ref");
                                // Cleared per row so a row lacking Problem Info, Emergency,
                                // Disease or Bites gets empty strings instead of the previous
                                // row's values. The inner catch absorbs that failure, and the
                                // substring calls join the two arrays without their brackets.
                                disArray = "";
                                bitesArray = "";
                                diseaseefinal = "";
                                try {
                                    //Problem Info
                                    JSONObject ProblemObj =page1_obj.optJSONObject("Problem Info");
                                    JSONObject DiseaseObj = ProblemObj.optJSONObject("Emergency");
                                    JSONArray DiseaseArray =DiseaseObj.optJSONArray("Disease");
                                    disArray =DiseaseArray.toString();


                                    JSONArray BitesArray =DiseaseObj.optJSONArray("Bites");
                                    bitesArray =BitesArray.toString();
                                    disArray1 = disArray.substring(1,disArray.length()-1);
                                    biteArray1 = bitesArray.substring(1,bitesArray.length()-1);

                                    diseaseefinal = disArray1+","+biteArray1;
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                                JSONObject doc_prop_obj = obj.getJSONObject("doc_properties");
                                String doc_id=doc_prop_obj.getString("doc_id");
                                JSONArray history_arr = obj.getJSONArray("history");

                                // Only the first history entry gives the request time
                                requesttime = "";
                                // k stays 0, so an empty history throws here and drops the rest of
                                // the reply into the outer catch.
                                for (int k = 0; k <=0; k++) {
                                    JSONObject history_obj = history_arr.getJSONObject(k);
                                    String currentStage = history_obj.getString("current_stage");
                                    if (currentStage.contains("HS")) {
                                        requesttime = history_obj.getString("time");
                                    }
                                }
                                // As in the other loader, the last history entry supplies time and
                                // submitted_by_name.
                                for (int k = 0; k < history_arr.length(); k++) {
                                    JSONObject history_obj = history_arr.getJSONObject(k);
                                     String currentStage = history_obj.getString("current_stage");
                                    time = history_obj.getString("time");
                                    submitted_by_name = history_obj.optString("submitted_by_name");
                                }

                                requestRaisedPojoslist.add(new RequestRaisedPojo(Unique, field_ref, district, schoolName, classs,section, disArray,bitesArray,time,submitted_by_name,requesttime,disArray,bitesArray,description,diseaseefinal,doc_id,external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions));

                            }
                            requestedRaisedAdapter = new RequestedRaisedAdapter_for_Emergency(requestRaisedPojoslist, getContext());
                            // Replacing the adapter on each reply also lets the search box start
                            // filtering after the first parsed reply.
                            emergency_ToDoList.setAdapter(requestedRaisedAdapter);
                            emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    view.setSelected(true);
                                    RequestRaisedPojo raisedPojo = requestRaisedPojoslist.get(position);
                                    System.out.println("normal list click event .......start    "+raisedPojo.getDoc_id());
                                    // It is dismissed once a reply arrives, whether or not the
                                    // reply parses, or an error is delivered.
                                    final ProgressDialog dialog = new ProgressDialog(getContext());
                                    dialog.setCancelable(false);
                                    dialog.setMessage("Loading Please wait...");
                                    dialog.setTitle("Fetching Request status");
                                    dialog.show();
                                    getRequestQueue().add(new StringRequest(Request.Method.POST,"https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_emergency", new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String responce) {
                                            System.out.println("student Normal Full DocUrl out responce : " + responce);
                                            if (dialog.isShowing()){
                                                dialog.dismiss();
                                            }
                                            // A detached fragment drops the reply, since the
                                            // dialog and intent below need a non-null context.
                                            if (getActivity() == null) {
                                                return;
                                            }

                                            try {
                                                JSONObject jsonObject = new JSONObject(responce);
                                                String access_by =  jsonObject.optString("access_by");
                                                // Here a free document starts the form at once with
                                                // the raw reply under completeJsonArray, with no
                                                // warning dialog in between.
                                                if (jsonObject.optString("doc_access").equals("true")){
                                                    new android.support.v7.app.AlertDialog.Builder(getContext())
                                                            .setTitle("Request State")
                                                            .setMessage("This request is currently using \nby "+access_by+" please wait....")
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", null)
                                                            .create()
                                                            .show();
                                                }else {
                                                    Intent intent = new Intent(getContext(), Eemergencyst_updateform.class);
                                                    intent.putExtra("completeJsonArray", responce);
                                                    System.out.println("normal list click event .......end.....midil");
                                                    startActivity(intent);
                                                    ((Activity) getContext()).finish();
                                                }

                                            } catch (JSONException e) {
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            }

                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            Toast.makeText(mShimmerViewContainer.getContext(), "Unable to fetch request status", Toast.LENGTH_SHORT).show();
                                        }
                                    }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String,String> params = new HashMap<>();
                                            params.put("doc_id",raisedPojo.getDoc_id());
                                            params.put("user_type",user_type);
                                            params.put("doc_access", "true");
                                            params.put("access_by", userName);
                                            return params;
                                        }
                                    });
                                }
                            });
                        }catch (JSONException e){
                            if(!response.contains("No Requests")){
                                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // count is the field as last set by a reply of this loader or raised by next.
                Map<String,String> params = new HashMap<>();
                params.put("email",Supervisorr_email);
                params.put("user_type",user_type);
                params.put("count",String.valueOf(count));
                return params;
            }
        });
    }

    /**
     * Fetches without a count parameter through a queue made for this call rather than
     * getRequestQueue, so onDestroy does not stop it. It reads attachments, page2 and history into
     * the shared fields but adds no rows. The adapter it installs shows requestRaisedPojoslist as
     * it already stands, and its click handler passes the row's fields to the update form as
     * separate extras.
     */
    private void EmergencyRaiseddata() {

        // getActivity() must be non-null when this runs, since the new queue is built from it.
        Volley.newRequestQueue(getActivity()).add(new StringRequest(Request.Method.POST, "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_emergency_docs_device",
                new Response.Listener<String>() {
                    public void onResponse(final String response) {
                        // There is no else branch, so noRequest stays visible after an earlier
                        // empty reply; parse failures are only printed.
                        if(response.contains("No Requests")){
                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");}
                        try {
                            mShimmerViewContainer.setVisibility(View.GONE);
                            System.out.println("emergency att:"+response);
                            // Parsing starts without clearing the list or updating count.
                            JSONArray jsonArray = new JSONArray(response);
                            //Loop the Array
                            for(int i=0;i < jsonArray.length();i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                JSONObject doc_data_obj = obj.getJSONObject("doc_data");


                                try {
                                    // Each attachment key is read in two steps. optJSONArray never
                                    // throws, so the first step always resets the field to "". The
                                    // second keeps the key's JSON text only when it holds an
                                    // object. For an array or a missing key, optJSONObject returns
                                    // null, toString throws NullPointerException, the catch
                                    // absorbs it and the field stays "". So {"a":1} gives its text
                                    // and [] gives "".
                                    JSONArray external_attachments_att =doc_data_obj.optJSONArray("external_attachments");
                                    external_attachments ="";
                                    System.out.println("external_attachments  : "+i+"  "+external_attachments);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }                                try {
                                    JSONObject external_attachments_obj =doc_data_obj.optJSONObject("external_attachments");
                                    external_attachments =external_attachments_obj.toString();
                                    System.out.println("external_attachments  : "+i+"  "+external_attachments);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    JSONArray Digital_Images_att =doc_data_obj.optJSONArray("Digital_Images");
                                    Digital_Images ="";
                                    System.out.println("Digital_Images  : "+i+"  "+Digital_Images);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }                                try {
                                    JSONObject Digital_Images_obj =doc_data_obj.optJSONObject("Digital_Images");
                                    Digital_Images =Digital_Images_obj.toString();
                                    System.out.println("Digital_Images doc"+" : "+Digital_Images);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    JSONArray Discharge_Summary_att =doc_data_obj.optJSONArray("Discharge_Summary");
                                    Discharge_Summary ="";
                                    System.out.println("Discharge_Summary  : "+i+"  "+Discharge_Summary);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }                                try {
                                    JSONObject Discharge_Summary_obj =doc_data_obj.optJSONObject("Discharge_Summary");
                                    Discharge_Summary =Discharge_Summary_obj.toString();
                                    System.out.println("Discharge_Summary doc"+" : "+Discharge_Summary);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    JSONArray Lab_Reports_att =doc_data_obj.optJSONArray("Lab_Reports");
                                    Lab_Reports ="";
                                    System.out.println("Lab_Reports  : "+i+"  "+Lab_Reports);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }                                try {
                                    JSONObject external_Lab_Reports_obj =doc_data_obj.optJSONObject("Lab_Reports");
                                    Lab_Reports =external_Lab_Reports_obj.toString();
                                    System.out.println("Lab_Reports doc"+" : "+Lab_Reports);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    JSONArray Payments_Bills_att =doc_data_obj.optJSONArray("Payments_Bills");
                                    Payments_Bills ="";
                                    System.out.println("Payments_Bills  : "+i+"  "+Payments_Bills);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }                                try {
                                    JSONObject Payments_Bills_obj =doc_data_obj.optJSONObject("Payments_Bills");
                                    Payments_Bills =Payments_Bills_obj.toString();
                                    System.out.println("Payments_Bills doc"+" : "+Payments_Bills);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Prescriptions follows the same two-step pattern as the five keys
                                // above.
                                try {
                                    JSONArray Prescriptions_att =doc_data_obj.optJSONArray("Prescriptions");
                                    Prescriptions ="";
                                    System.out.println("Prescriptions  : "+i+"  "+Prescriptions);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }                                try {
                                    JSONObject Prescriptions_obj =doc_data_obj.optJSONObject("Prescriptions");
                                    Prescriptions =Prescriptions_obj.toString();
                                    System.out.println("Prescriptions doc"+" : "+Prescriptions);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }





                                // app_properties.app_id must be present; a missing one ends
                                // parsing in the outer catch.
                                JSONObject app_prop_obj = obj.getJSONObject("app_properties");
                                String app_id = app_prop_obj.getString("app_id");
                                JSONObject widget_data_obj = doc_data_obj.getJSONObject("widget_data");
                                JSONObject page1_obj = widget_data_obj.getJSONObject("page1");
                                //Page 1 objects
                                JSONObject StudentInfo_obj = page1_obj.getJSONObject("Student Info");

                                Unique = StudentInfo_obj.getString("Unique ID");

                                JSONObject Name_obj = StudentInfo_obj.getJSONObject("Name");
                                field_ref = Name_obj.getString("field_ref");

                                JSONObject District_obj = StudentInfo_obj.getJSONObject("District");
                                district = District_obj.getString("field_ref");

                                JSONObject SchoolName_obj = StudentInfo_obj.getJSONObject("School Name");
                                schoolName = SchoolName_obj.getString("field_ref");


                                JSONObject Class_obj = StudentInfo_obj.getJSONObject("Class");
                                classs = Class_obj.getString("field_ref");

                                JSONObject Section_obj = StudentInfo_obj.getJSONObject("Section");
                                section = Section_obj.getString("field_ref");
                                // These fields are not reset before this block, so when it fails
                                // they keep the values from the previous element or an earlier
                                // load.
                                try {
                                    //Problem Info
                                    JSONObject ProblemObj =page1_obj.optJSONObject("Problem Info");
                                    JSONObject DiseaseObj = ProblemObj.optJSONObject("Emergency");
                                    JSONArray DiseaseArray =DiseaseObj.optJSONArray("Disease");
                                    disArray =DiseaseArray.toString();


                                    JSONArray BitesArray =DiseaseObj.optJSONArray("Bites");
                                    bitesArray =BitesArray.toString();
                                    disArray1 = disArray.substring(1,disArray.length()-1);
                                    biteArray1 = bitesArray.substring(1,bitesArray.length()-1);

                                    diseaseefinal = disArray1+","+biteArray1;
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                                //page2 objects
                                JSONObject page2_obj = widget_data_obj.getJSONObject("page2");
                                JSONObject ProblemInfo_obj = page2_obj.getJSONObject("Problem Info");
                                JSONObject DiagnosisInfo_obj = page2_obj.getJSONObject("Diagnosis Info");
                                JSONObject ReportsInfo_obj = page2_obj.getJSONObject("Review Info");
                                ReportsInfo_obj.getString("Request Type");
                                ReportsInfo_obj.getString("Status");
                                DiagnosisInfo_obj.getString("Doctor Summary");
                                DiagnosisInfo_obj.getString("Prescription");
                                DiagnosisInfo_obj.getString("Doctor Advice");
                                // description is the only page2 value kept, and it is the field
                                // the other loaders pass into every row they build.
                                description = ProblemInfo_obj.getString("Description");

                                JSONObject doc_prop_obj = obj.getJSONObject("doc_properties");
                                String doc_id=doc_prop_obj.getString("doc_id");
                                JSONArray history_arr = obj.getJSONArray("history");

                                // Only the first history entry gives the request time
                                for (int k = 0; k <=0; k++) {
                                    JSONObject history_obj = history_arr.getJSONObject(k);
                                    String currentStage = history_obj.getString("current_stage");
                                    if (currentStage.contains("HS")) {
                                        requesttime = history_obj.getString("time");
                                    }
                                }
                                for (int k = 0; k < history_arr.length(); k++) {
                                    JSONObject history_obj = history_arr.getJSONObject(k);
                                     String currentStage = history_obj.getString("current_stage");
                                    time = history_obj.getString("time");
                                    submitted_by_name = history_obj.optString("submitted_by_name");
                                }

                            }
                            // The adapter is built from the list as it stands when this reply
                            // arrives.
                            requestedRaisedAdapter = new RequestedRaisedAdapter_for_Emergency(requestRaisedPojoslist, getContext());
                            emergency_ToDoList.setAdapter(requestedRaisedAdapter);
                            emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    view.setSelected(true);
                                    RequestRaisedPojo raisedPojo =  requestRaisedPojoslist.get(position);
                                    String unique = raisedPojo.getUnique();
                                    String name1 = raisedPojo.getField_ref();
                                    String district = raisedPojo.getDistrict().toString();
                                    String schoolName = raisedPojo.getSchoolName();
                                    String classs = raisedPojo.getClasss().toString();
                                    String section = raisedPojo.getSection().toString();
                                    String disArray = raisedPojo.getDisArray();
                                    String bitesArray = raisedPojo.getBitesArray();
                                    String description = raisedPojo.getDescription();
                                    String doctorsummery = raisedPojo.getDoctorsummery();
                                    String drprescription = raisedPojo.getDrprescription();
                                    String dradvice = raisedPojo.getDradvice();
                                    String statuss = raisedPojo.getStatuss();
                                    String requesttype  = raisedPojo.getRequesttype();
                                    String submitted_by_name = raisedPojo.getSubmitted_by_name();
                                    String time = raisedPojo.getTime();
                                    String app_id  = raisedPojo.getApp_properties();
                                    String doc_id = raisedPojo.getDoc_id();
                                    // Takes the third underscore-separated part of the Unique ID.
                                    // "X_Y_Z" gives "Z", and an ID with fewer than three parts
                                    // throws NoSuchElementException. The first two tokens are only
                                    // skipped.
                                    StringTokenizer st = new StringTokenizer(unique, "_");
                                    st.nextToken().toUpperCase();
                                    st.nextToken();
                                    String third = st.nextToken();

                                    // This handler sends no server request and does not finish the
                                    // host activity. The form receives the row's values as
                                    // separate extras, including the six attachment strings.
                                    Intent intent = new Intent(getContext(),Eemergencyst_updateform.class);
                                    Toast.makeText(getContext(), ""+name1, Toast.LENGTH_SHORT).show();
                                    intent.putExtra("Name", name1);
                                    intent.putExtra("schoolName", schoolName);
                                    intent.putExtra("section",section);
                                    intent.putExtra("district",district);
                                    intent.putExtra("uinqeid",unique);
                                    intent.putExtra("drsummery",doctorsummery);
                                    intent.putExtra("prescrption",drprescription);
                                    intent.putExtra("advicee",dradvice);
                                    intent.putExtra("app_id",app_id);
                                    intent.putExtra("doc_id",doc_id);
                                    intent.putExtra("class",classs);
                                    intent.putExtra("third",third);
                                    intent.putExtra("diseasee",disArray);
                                    intent.putExtra("bites",bitesArray);
                                    intent.putExtra("discription",description);
                                    intent.putExtra("requesttype",requesttype);
                                    intent.putExtra("statuss",statuss);
                                    intent.putExtra("external_attachments",raisedPojo.getExternal_attachments());
                                    intent.putExtra("Digital_Images", raisedPojo.getDigital_Images());
                                    intent.putExtra("Discharge_Summary",raisedPojo.getDischarge_Summary());
                                    intent.putExtra("Lab_Reports",raisedPojo.getLab_Reports());
                                    intent.putExtra("Payments_Bills",raisedPojo.getPayments_Bills());
                                    intent.putExtra("Prescriptions",raisedPojo.getPrescriptions());
                                    // The form is started through getContext(), the host activity,
                                    // so it stacks on top of this list.
                                    getContext().startActivity(intent);
                                }
                            });
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Errors are ignored here; the placeholder and the list stay as they are.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // No count is sent in this request.
                Map<String,String> params = new HashMap<>();
                params.put("email",Supervisorr_email);
                params.put("user_type",user_type);

                return params;
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The animation is restarted on every resume, even when an earlier reply has already
        // hidden the container.
        mShimmerViewContainer.startShimmerAnimation();
    }
    @Override
    public void onPause() {
        // Stopped before super.onPause; onResume starts it again.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers so requests still waiting in it are not
        // processed after the fragment is destroyed. Nulling the field makes getRequestQueue build
        // a fresh queue if one is needed again.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
    private RequestQueue getRequestQueue() {
        // The queue is created on first use from the host activity, so that first call needs the
        // fragment attached; later calls reuse it until onDestroy clears it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        return requestQueue;
    }
}
