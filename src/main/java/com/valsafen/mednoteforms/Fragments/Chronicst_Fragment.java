/*
 * Shows a searchable, pageable list of chronic-condition requests fetched from a server for the
 * user whose email, user type and name are stored in preferences, and opens a chosen request after
 * asking the server whether another user holds it. onCreateView reads the stored values and posts
 * them, with a record count, to the list endpoint. Each JSON array reply is flattened record by
 * record into RequestRaised_Pojo_Chronic rows kept in one shared list, which feeds a fresh
 * adapter. Swipe-to-refresh reloads with the current count, and the next control raises the count
 * by ten and reloads. All requests except those of ChronicSubmitedlist go through one lazily
 * created Volley queue, which onDestroy stops.
 */
package com.valsafen.mednoteforms.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.valsafen.mednoteforms.Activities.Chronic_Request_Raised_Update;
import com.valsafen.mednoteforms.Activities.ChronicstDiseaseActivity;
import com.valsafen.mednoteforms.Adapters.RequestRaisedAdapter_For_Chronic;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.RequestRaised_Pojo_Chronic;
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

public class Chronicst_Fragment extends Fragment {
    SharedPreferenceManager sharedPrefMgr;
    /**
     * Scratch fields for parsing. Each record's values are written here and then copied into a
     * RequestRaised_Pojo_Chronic, so after a load they hold the last record parsed. first, second
     * and userName are set once in onCreateView from the stored user type and name. userName is
     * later sent as the access_by claim.
     */
    String first, second, userName, EntArray,Discription,diseaseefinal,description, Supervisorr_email, user_type,GeneralArray,HeadArray,EyesArray,EyesArray1,EntArray1111,BloodArray1,BloodArray,disArray,disArray1,requesttime,district,schoolName,classs,time,section,statuss, stauss,Respiratory_systemArray,Respiratory_systemArray1,Cardio_vascular_systemArray,Cardio_vascular_systemArray1,Gastro_intestinalArray,Gastro_intestinalArray1,Central_nervous_systemArray,Central_nervous_systemArray1,boness,boness1,biteArray1,
            bitesArray,Endo_crinologyArray,Endo_crinologyArray1,Kidney1,Kidney11,VandM1,VandM11,Skin1,Skin11,Others1,Others11,Unique,submitted_by_name;
    private TabLayout tabLayout;String field_ref;
    TextView request_count;
    /**
     * Rebuilt as a new instance after every successful parse. It is null until the first list
     * arrives, which is why the refresh, next and search handlers check it.
     */
    RequestRaisedAdapter_For_Chronic requestedRaisedAdapter;
    /**
     * One list instance is created in onCreateView and is then cleared and refilled by each load.
     * Click handlers read rows from it by the clicked position.
     */
    List<RequestRaised_Pojo_Chronic> requestRaisedPojoslist;
    ListView emergency_ToDoList;
    FloatingActionButton chroniccompose;
    private EditText inputSearch;
    TextView noRequest,next;
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * count is the number of records asked for in each list request. It starts at 10.
     * ChronicSubmitedlistLocal replaces it with the reply's length, and
     * ChronicSubmitedlistLocalExtra raises it by 10 before posting.
     */
    int count=10,pageCount=0;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared queue, created on first use by getRequestQueue. onDestroy stops it and sets it back
     * to null.
     */
    private RequestQueue listRequestQueue;

    /**
     * Attachment texts passed into every row. They start as "" and only ChronicSubmitedlist
     * changes them, so rows built by the other two loaders carry whatever that method last left
     * here.
     */
    private String external_attachments="",Digital_Images="",Discharge_Summary="",Lab_Reports="",Payments_Bills="",Prescriptions="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container. The fragment manager adds
        // the returned view itself.
        View root = inflater.inflate(R.layout.chronicst_fragment, container, false);

        mShimmerViewContainer = (ShimmerFrameLayout) root.findViewById(R.id.shimmer_view_container);
        inputSearch = root.findViewById(R.id.inputSearch);

        next=root.findViewById(R.id.chronic_next);
        request_count = root.findViewById(R.id.request_count);
        // The shimmer stands in for the list while the first request runs. Each reply handler, and
        // each error handler of the two list loaders, sets it to GONE.
        mShimmerViewContainer.startShimmerAnimation();

        // The preference store is opened before the three reads and closed right after them. All
        // later code uses the copied strings, not the store.
        sharedPrefMgr=new SharedPreferenceManager(getActivity());
        sharedPrefMgr.connectDB();
        emergency_ToDoList = root.findViewById(R.id.lvToDoList);
        Supervisorr_email=sharedPrefMgr.getString("email");
        user_type=sharedPrefMgr.getString("user_type");
        userName=sharedPrefMgr.getString("username");
        System.out.println("pre user_type userName : "+userName);

        sharedPrefMgr.closeDB();
        // user_type is split on "_". The first token is upper-cased and the second is prefixed to
        // the stored name, so "x_y" with name "n" gives first "X" and userName "y n". A user_type
        // with fewer than two tokens makes the second nextToken() throw NoSuchElementException.
        StringTokenizer tokens = new StringTokenizer(user_type, "_");
        first = tokens.nextToken().toUpperCase();
        second = tokens.nextToken();
        userName=second +" "+ userName;
        System.out.println("pre user_type userName type : "+userName);
        // The list request is only queued here. Volley delivers its reply on the main thread after
        // this method returns, so the list, views and listeners assigned below already exist when
        // onResponse runs.
        ChronicSubmitedlistLocal();

        chroniccompose=root.findViewById(R.id.chroniccompose);
        // Clicking compose starts ChronicstDiseaseActivity with no extras, and this fragment stays
        // in place.
        requestRaisedPojoslist= new ArrayList<>(); chroniccompose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(getActivity(), ChronicstDiseaseActivity.class);
                startActivity(in);
            }
        });
        noRequest = root.findViewById(R.id.noRequest);
        swipeRefreshLayout = root.findViewById(R.id.swipeHsChronicrecycler);
        // A pull empties the shown list at once and then re-requests with the current count.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                requestRaisedPojoslist.clear();
                if (requestedRaisedAdapter != null) {
                    requestedRaisedAdapter.notifyDataSetChanged();
                }
                // setRefreshing(false) runs right after queuing, so the spinner stops before the
                // reply arrives. The shimmer is not shown again during a refresh.
                ChronicSubmitedlistLocal();
                // set refreshing to false
                swipeRefreshLayout.setRefreshing(false);
                Log.e("swipe to refresh","success");

            }
        });

        // The list is cleared before the next page arrives, so the view is empty until
        // ChronicSubmitedlistLocalExtra's reply is parsed. That reply holds all records up to the
        // new count, not only the added ten.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRaisedPojoslist.clear();
                if (requestedRaisedAdapter != null) {
                    requestedRaisedAdapter.notifyDataSetChanged();
                }
                ChronicSubmitedlistLocalExtra();

            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The query is lower-cased with the device's default locale before it is passed to
                // the adapter's filter. Each edit filters again, and an empty box passes "".
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                // the adapter only exists once the first list has been loaded
                if (requestedRaisedAdapter != null) {
                    requestedRaisedAdapter.filter(text);
                }
            }
        });
        return root;
    }

    /**
     * Loads a larger page. It raises count by 10, posts email, user type and count to the list
     * endpoint, and replaces the shown rows with the reply. Unlike ChronicSubmitedlistLocal, it
     * never hides the "No Requests" banner and never sets count from the reply, so repeated
     * presses keep growing the request: 10, 20, 30 and so on.
     */
    private void ChronicSubmitedlistLocalExtra(){
        // count is changed before the request is built, and getParams reads it only when Volley
        // builds the body, so the new value is the one sent.
        count = count+10;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://records-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_chronic_docs_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A body containing "No Requests" is not a JSON array. The banner is shown here,
                // and the JSONArray parse below then throws into the catch, so no adapter is
                // built.
                if (response.contains("No Requests")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {
                    // The shimmer is hidden for every reply that reaches this listener, including
                    // a "No Requests" body and one that fails parsing.
                    mShimmerViewContainer.setVisibility(View.GONE);
                    System.out.println("att chronic extra :"+response);

                    // Parsing comes before the clear, so the list is cleared only once the body is
                    // a JSON array.
                    JSONArray jsonArray = new JSONArray(response);
                    requestRaisedPojoslist.clear();
                    System.out.println("att chronic count extra :" + jsonArray.length());
                    int cout = jsonArray.length();

                    // The counter shows how many records the reply held, which may be fewer than
                    // the count that was asked for.
                    request_count.setText(String.valueOf(cout));

                    // This loop variable shadows the count field, so walking the records leaves
                    // the page size unchanged.
                    for (int count = 0; count < jsonArray.length(); count++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(count);

                        // Every key read with getJSONObject or getString up to the Section field
                        // must exist in each record. A missing key throws JSONException into the
                        // outer catch, which abandons the remaining records, skips the adapter
                        // rebuild and shows the load-failure toast.
                        JSONObject DocData = jsonObject.getJSONObject("doc_data");
                        JSONObject widget_data = DocData.getJSONObject("widget_data");
                        JSONObject page1 = widget_data.getJSONObject("page1");

                        JSONObject Studnet_info= page1.getJSONObject("Student Info");
                        Unique=Studnet_info.getString("Unique ID");

                        JSONObject Name = Studnet_info.getJSONObject("Name");
                        field_ref = Name.getString("field_ref");

                        JSONObject District = Studnet_info.getJSONObject("District");
                        district = District.getString("field_ref");
                        JSONObject School_Name = Studnet_info.getJSONObject("School Name");
                        schoolName = School_Name.getString("field_ref");
                        JSONObject Class = Studnet_info.getJSONObject("Class");
                        classs = Class.getString("field_ref");
                        JSONObject Section = Studnet_info.getJSONObject("Section");
                        section = Section.getString("field_ref");


                        // Each body-system key must hold a JSON array. A missing key or a
                        // non-array ends this block at that key. Fields not yet assigned then keep
                        // the "[]" set just below, which strips to "".
                        EyesArray=EntArray=Central_nervous_systemArray=Cardio_vascular_systemArray=Respiratory_systemArray=Gastro_intestinalArray=BloodArray=Kidney1=VandM1=boness=Skin1=Endo_crinologyArray=Others1="[]";
                        try{
                            JSONObject ProblemInfo = page1.getJSONObject("Problem Info");
                            JSONObject Chronic = ProblemInfo.getJSONObject("Chronic");

                            JSONArray Eyes = Chronic.getJSONArray("Eyes");
                            EyesArray=Eyes.toString();
                            JSONArray Ent = Chronic.getJSONArray("Ent");
                            EntArray=Ent.toString();
                            JSONArray Central_nervous_system = Chronic.getJSONArray("Central_nervous_system");
                            Central_nervous_systemArray=Central_nervous_system.toString();
                            JSONArray Cardio_vascular_system = Chronic.getJSONArray("Cardio_vascular_system");
                            Cardio_vascular_systemArray=Cardio_vascular_system.toString();
                            JSONArray Respiratory_system = Chronic.getJSONArray("Respiratory_system");
                            Respiratory_systemArray=Respiratory_system.toString();
                            JSONArray Gastro_intestinal = Chronic.getJSONArray("Gastro_intestinal");
                            Gastro_intestinalArray=Gastro_intestinal.toString();
                            JSONArray Blood = Chronic.getJSONArray("Blood");
                            BloodArray=Blood.toString();
                            JSONArray Kidney = Chronic.getJSONArray("Kidney");
                            Kidney1=Kidney.toString();
                            JSONArray VandM = Chronic.getJSONArray("VandM");
                            VandM1=VandM.toString();
                            JSONArray Bones = Chronic.getJSONArray("Bones");
                            boness=Bones.toString();
                            JSONArray Skin = Chronic.getJSONArray("Skin");
                            Skin1=Skin.toString();
                            JSONArray Endo = Chronic.getJSONArray("Endo");
                            Endo_crinologyArray=Endo.toString();
                            JSONArray Others = Chronic.getJSONArray("Others");
                            Others1=Others.toString();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Each body-system text is JSON array text, and substring(1, length - 1)
                        // drops its outer brackets. "[]" becomes "", and ["a","b"] becomes "a","b"
                        // with its quotes kept.
                        BloodArray1=BloodArray.substring(1, BloodArray.length() - 1);
                        boness1=boness.substring(1, boness.length() - 1);
                        EyesArray1=EyesArray.substring(1, EyesArray.length() - 1);
                        Respiratory_systemArray1=Respiratory_systemArray.substring(1, Respiratory_systemArray.length() - 1);
                        Cardio_vascular_systemArray1=Cardio_vascular_systemArray.substring(1, Cardio_vascular_systemArray.length() - 1);
                        Gastro_intestinalArray1=Gastro_intestinalArray.substring(1, Gastro_intestinalArray.length() - 1);
                        Central_nervous_systemArray1=Central_nervous_systemArray.substring(1, Central_nervous_systemArray.length() - 1);
                        Endo_crinologyArray1=Endo_crinologyArray.substring(1, Endo_crinologyArray.length() - 1);
                        Kidney11=Kidney1.substring(1, Kidney1.length() - 1);
                        Others11=Others1.substring(1, Others1.length() - 1);
                        Skin11=Skin1.substring(1, Skin1.length() - 1);
                        VandM11=VandM1.substring(1, VandM1.length() - 1);
                        // EntArray is overwritten with its bracket-free form instead of getting a
                        // separate field. The row therefore receives Ent without brackets, while
                        // the other system arrays passed to it keep theirs.
                        EntArray=EntArray.substring(1, EntArray.length() - 1);


                        // The stripped parts are joined with no separator in this order: Blood,
                        // Eyes, Bones, Respiratory, Cardio, Gastro, CNS, Endo, Kidney, Others,
                        // Skin, VandM, Ent. Blood ["a"] with Eyes ["b"] and the rest empty gives
                        // "a""b".
                        diseaseefinal = BloodArray1 + EyesArray1 + boness1 + Respiratory_systemArray1 + Cardio_vascular_systemArray1 + Gastro_intestinalArray1 + Central_nervous_systemArray1 + Endo_crinologyArray1 + Kidney11 + Others11 + Skin11 + VandM11 + EntArray;

                        // The doc_id is kept in the row, and the click handler later sends it to
                        // fetch the full document.
                        JSONObject document_properties = jsonObject.getJSONObject("doc_properties");
                        String docUrlId = document_properties.getString("doc_id");

                        JSONArray history_array = jsonObject.getJSONArray("history");

                        // This runs once, for index 0 only. requesttime is set only when the first
                        // history entry's stage contains "HS", and is "" otherwise. An empty
                        // history makes getJSONObject(0) throw, which ends the whole parse in the
                        // outer catch.
                        requesttime = "";
                        for (int his = 0; his <= 0; his++) {

                            JSONObject json = history_array.getJSONObject(his);
                            String stage = json.getString("current_stage");
                            if (stage.contains("HS")) {
                                requesttime = json.getString("time");
                            }
                        }
                        // Every history entry must have current_stage and time, or getString
                        // throws. After the loop, time holds the last entry's time and
                        // submitted_by_name holds the last entry's name, or "" when that key is
                        // absent, since optString defaults to "". With three entries, both come
                        // from index 2.
                        for (int count1 = 0; count1 < history_array.length(); count1++) {
                            JSONObject jsonObject1 = history_array.getJSONObject(count1);
                            String stage=jsonObject1.getString("current_stage");
                            time = jsonObject1.getString("time");
                            submitted_by_name=jsonObject1.optString("submitted_by_name");
                        }

                        // BloodArray is passed in two positions. description is not set anywhere
                        // in this method, so it passes whatever the field holds, which is null
                        // until ChronicSubmitedlist assigns it.
                        requestRaisedPojoslist.add(new RequestRaised_Pojo_Chronic(Unique,field_ref, district, schoolName, classs,section, time,submitted_by_name,requesttime,diseaseefinal,description,BloodArray,docUrlId,EyesArray,EntArray,Respiratory_systemArray,Cardio_vascular_systemArray,Gastro_intestinalArray,Central_nervous_systemArray,Endo_crinologyArray,Kidney1,BloodArray,VandM1,Skin1,Others1,boness,external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions));
                    }
                    // A new adapter and a new click listener replace the old ones on every
                    // successful load, so the list view always shows the list instance refilled
                    // above.
                    requestedRaisedAdapter = new RequestRaisedAdapter_For_Chronic(requestRaisedPojoslist, getContext());
                    emergency_ToDoList.setAdapter(requestedRaisedAdapter);
                    emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            view.setSelected(true);
                            // The row is taken from the shared list by the clicked position, so
                            // the click reads the list as it stands now, not as it was when the
                            // adapter was built.
                            RequestRaised_Pojo_Chronic wrp = requestRaisedPojoslist.get(position);

                            System.out.println("normal list click event .......start    " + wrp.getDoc_id());


                            // The dialog cannot be cancelled. It is closed when a reply arrives,
                            // including one that fails JSON parsing, or an error is delivered.
                            final ProgressDialog dialog = new ProgressDialog(getContext());
                            // It cannot be cancelled by the user, so it stays up until one of the
                            // two Volley callbacks below runs.
                            dialog.setCancelable(false);
                            dialog.setMessage("Loading Please wait...");
                            dialog.setTitle("Fetching Request status");
                            dialog.show();


                            // getRequestQueue calls getActivity(), so this needs the fragment to
                            // still be attached when the row is clicked.
                            RequestQueue requestQueue = getRequestQueue();
                            String url = "https://records-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_chronic";

                            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            System.out.println("student Normal Full DocUrl out responce : " + response);
                                            // The dialog is dismissed before anything else, so it
                                            // closes whether the fragment is still attached or
                                            // not.
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            // After the fragment is detached, getContext() would
                                            // be null, and the dialogs and Intent below need a
                                            // context, so the reply is dropped.
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                // optString returns "" for a missing key. A reply
                                                // without doc_access therefore falls to the else
                                                // branch and opens the request.
                                                String access_by = jsonObject.optString("access_by");
                                                String doc_access = jsonObject.optString("doc_access");
                                                // Only the exact string "true" counts as held by
                                                // someone else. The alert names access_by and leaves
                                                // the list as it is.
                                                if (doc_access.equals("true")) {
                                                    new AlertDialog.Builder(getContext()).setTitle("Request State").setMessage("This request is currently using \nby " + access_by + " please wait....").setCancelable(false).setPositiveButton("OK", null).create().show();
                                                } else {

                                                    // The whole reply text is passed under
                                                    // "completeJsonArray" for the next screen to parse.
                                                    // The host is then finished, which relies on
                                                    // getContext() being the host Activity, since the
                                                    // cast would fail otherwise.
                                                    Intent i = new Intent(getContext(), Chronic_Request_Raised_Update.class);
                                                    i.putExtra("completeJsonArray", response);
                                                    System.out.println("normal list click event .......end.....midil");
                                                    startActivity(i);
                                                    ((Activity) getContext()).finish();

                                                }


                                            } catch (JSONException e) {
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            }


                                        }

                                    },

                                    new Response.ErrorListener() {

                                        @Override

                                        public void onErrorResponse(VolleyError error) {
                                            // This closes the dialog on a network or server error.
                                            // The toast uses the shimmer view's context, which is
                                            // still held after the fragment's own context is gone.
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            Toast.makeText(mShimmerViewContainer.getContext(), "Unable to fetch request status", Toast.LENGTH_SHORT).show();

                                        }

                                    }) {

                                @Override

                                protected Map<String, String> getParams() throws AuthFailureError {

                                    // These four values are sent as form fields. Besides naming
                                    // the document, the request sends doc_access "true" and
                                    // access_by set to this user's combined name from
                                    // onCreateView.
                                    Map<String, String> params = new HashMap<String, String>();

                                    params.put("doc_id", wrp.getDoc_id());
                                    params.put("user_type", user_type);
                                    params.put("doc_access", "true");
                                    params.put("access_by", userName);

                                    return params;

                                }

                            };
                            requestQueue.add(stringRequest);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A "No Requests" body already shows the banner, so the failure toast is kept
                    // for other unparseable bodies.
                    if (!response.contains("No Requests")) {
                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the shimmer is hidden and a toast is shown. The
                // list, already cleared by the caller, stays empty.
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The email, user type and current count are posted as form fields. Volley calls
                // this when it builds the body, so it reads the fields at send time.
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", Supervisorr_email);
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                return params;
            }
        };
        // The shared queue is used, so onDestroy can stop this request.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Loads the first page and is also used by swipe-to-refresh. It posts the current count, and
     * after a valid array reply it sets count to the number of records returned, so the next
     * control grows the request from what the server actually sent. With a reply of 7 records,
     * count becomes 7, and one press of next asks for 17.
     */
    private void ChronicSubmitedlistLocal() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://records-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_chronic_docs_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Unlike ChronicSubmitedlistLocalExtra, this also hides the banner whenever the
                // body lacks "No Requests", so a refresh with results clears an earlier
                // empty-state message.
                if (response.contains("No Requests")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                } else {
                    noRequest.setVisibility(View.GONE);
                }
                try {
                    mShimmerViewContainer.setVisibility(View.GONE);
                    System.out.println("att chronic :"+response);

                    // A body that is not a JSON array, such as the "No Requests" reply, throws
                    // here before the list is cleared or count is changed.
                    JSONArray jsonArray = new JSONArray(response);
                    requestRaisedPojoslist.clear();
                    System.out.println("att chronic count :" + jsonArray.length());
                    int cout = jsonArray.length();
                    // This is set before the record loop, whose own count variable shadows the
                    // field, so the field keeps the reply's length.
                    count=cout;

                    request_count.setText(String.valueOf(cout));

                    // Same walk as in ChronicSubmitedlistLocalExtra: Student Info fields,
                    // doc_properties and history are required, and a missing one ends the whole
                    // parse in the catch below.
                    for (int count = 0; count < jsonArray.length(); count++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(count);

                        JSONObject DocData = jsonObject.getJSONObject("doc_data");
                        JSONObject widget_data = DocData.getJSONObject("widget_data");
                        JSONObject page1 = widget_data.getJSONObject("page1");

                        JSONObject Studnet_info= page1.getJSONObject("Student Info");
                        Unique=Studnet_info.getString("Unique ID");

                        JSONObject Name = Studnet_info.getJSONObject("Name");
                        field_ref = Name.getString("field_ref");

                        JSONObject District = Studnet_info.getJSONObject("District");
                        district = District.getString("field_ref");
                        JSONObject School_Name = Studnet_info.getJSONObject("School Name");
                        schoolName = School_Name.getString("field_ref");
                        JSONObject Class = Studnet_info.getJSONObject("Class");
                        classs = Class.getString("field_ref");
                        JSONObject Section = Studnet_info.getJSONObject("Section");
                        section = Section.getString("field_ref");


                        // A missing or non-array body-system key ends this block there. Later
                        // fields keep the "[]" set just below, which strips to "".
                        EyesArray=EntArray=Central_nervous_systemArray=Cardio_vascular_systemArray=Respiratory_systemArray=Gastro_intestinalArray=BloodArray=Kidney1=VandM1=boness=Skin1=Endo_crinologyArray=Others1="[]";
                        try{
                            JSONObject ProblemInfo = page1.getJSONObject("Problem Info");
                            JSONObject Chronic = ProblemInfo.getJSONObject("Chronic");

                            JSONArray Eyes = Chronic.getJSONArray("Eyes");
                            EyesArray=Eyes.toString();
                            JSONArray Ent = Chronic.getJSONArray("Ent");
                            EntArray=Ent.toString();
                            JSONArray Central_nervous_system = Chronic.getJSONArray("Central_nervous_system");
                            Central_nervous_systemArray=Central_nervous_system.toString();
                            JSONArray Cardio_vascular_system = Chronic.getJSONArray("Cardio_vascular_system");
                            Cardio_vascular_systemArray=Cardio_vascular_system.toString();
                            JSONArray Respiratory_system = Chronic.getJSONArray("Respiratory_system");
                            Respiratory_systemArray=Respiratory_system.toString();
                            JSONArray Gastro_intestinal = Chronic.getJSONArray("Gastro_intestinal");
                            Gastro_intestinalArray=Gastro_intestinal.toString();
                            JSONArray Blood = Chronic.getJSONArray("Blood");
                            BloodArray=Blood.toString();
                            JSONArray Kidney = Chronic.getJSONArray("Kidney");
                            Kidney1=Kidney.toString();
                            JSONArray VandM = Chronic.getJSONArray("VandM");
                            VandM1=VandM.toString();
                            JSONArray Bones = Chronic.getJSONArray("Bones");
                            boness=Bones.toString();
                            JSONArray Skin = Chronic.getJSONArray("Skin");
                            Skin1=Skin.toString();
                            JSONArray Endo = Chronic.getJSONArray("Endo");
                            Endo_crinologyArray=Endo.toString();
                            JSONArray Others = Chronic.getJSONArray("Others");
                            Others1=Others.toString();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Brackets are dropped as in the other loader. Because defaults were set,
                        // a system that was not reached strips to "".
                        BloodArray1=BloodArray.substring(1, BloodArray.length() - 1);
                        boness1=boness.substring(1, boness.length() - 1);
                        EyesArray1=EyesArray.substring(1, EyesArray.length() - 1);
                        Respiratory_systemArray1=Respiratory_systemArray.substring(1, Respiratory_systemArray.length() - 1);
                        Cardio_vascular_systemArray1=Cardio_vascular_systemArray.substring(1, Cardio_vascular_systemArray.length() - 1);
                        Gastro_intestinalArray1=Gastro_intestinalArray.substring(1, Gastro_intestinalArray.length() - 1);
                        Central_nervous_systemArray1=Central_nervous_systemArray.substring(1, Central_nervous_systemArray.length() - 1);
                        Endo_crinologyArray1=Endo_crinologyArray.substring(1, Endo_crinologyArray.length() - 1);
                        Kidney11=Kidney1.substring(1, Kidney1.length() - 1);
                        Others11=Others1.substring(1, Others1.length() - 1);
                        Skin11=Skin1.substring(1, Skin1.length() - 1);
                        VandM11=VandM1.substring(1, VandM1.length() - 1);
                        // Ent is stripped in place again, so the row receives it without brackets,
                        // unlike the other system arrays.
                        EntArray=EntArray.substring(1, EntArray.length() - 1);


                        // The joined text follows the same fixed system order with no separator
                        // between parts.
                        diseaseefinal = BloodArray1 + EyesArray1 + boness1 + Respiratory_systemArray1 + Cardio_vascular_systemArray1 + Gastro_intestinalArray1 + Central_nervous_systemArray1 + Endo_crinologyArray1 + Kidney11 + Others11 + Skin11 + VandM11 + EntArray;

                        JSONObject document_properties = jsonObject.getJSONObject("doc_properties");
                        String docUrlId = document_properties.getString("doc_id");

                        JSONArray history_array = jsonObject.getJSONArray("history");

                        // Only history entry 0 is checked. requesttime is set only when its
                        // current_stage contains "HS", and is "" otherwise.
                        requesttime = "";
                        for (int his = 0; his <= 0; his++) {

                            JSONObject json = history_array.getJSONObject(his);
                            String stage = json.getString("current_stage");
                            if (stage.contains("HS")) {
                                requesttime = json.getString("time");
                            }
                        }
                        // After this loop, time and submitted_by_name hold the last history
                        // entry's values. optString makes a missing name "".
                        for (int count1 = 0; count1 < history_array.length(); count1++) {
                            JSONObject jsonObject1 = history_array.getJSONObject(count1);
                            String stage=jsonObject1.getString("current_stage");
                            time = jsonObject1.getString("time");
                            submitted_by_name=jsonObject1.optString("submitted_by_name");
                        }

                        // Built with the same arguments as in the other loader, so BloodArray
                        // appears twice and description carries whatever the field already holds.
                        requestRaisedPojoslist.add(new RequestRaised_Pojo_Chronic(Unique,field_ref, district, schoolName, classs,section, time,submitted_by_name,requesttime,diseaseefinal,description,BloodArray,docUrlId,EyesArray,EntArray,Respiratory_systemArray,Cardio_vascular_systemArray,Gastro_intestinalArray,Central_nervous_systemArray,Endo_crinologyArray,Kidney1,BloodArray,VandM1,Skin1,Others1,boness,external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions));
                    }
                    // The adapter and click listener are replaced on each successful load,
                    // including after a refresh.
                    requestedRaisedAdapter = new RequestRaisedAdapter_For_Chronic(requestRaisedPojoslist, getContext());
                    emergency_ToDoList.setAdapter(requestedRaisedAdapter);
                    emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            view.setSelected(true);
                            // The clicked row is read from the shared list, which this method has
                            // just refilled.
                            RequestRaised_Pojo_Chronic wrp = requestRaisedPojoslist.get(position);

                            System.out.println("normal list click event .......start    " + wrp.getDoc_id());


                            // The dialog is not cancellable and is dismissed when a reply or an
                            // error is delivered.
                            final ProgressDialog dialog = new ProgressDialog(getContext());
                            // The progress dialog blocks back-press cancellation until the access
                            // check answers or fails.
                            dialog.setCancelable(false);
                            dialog.setMessage("Loading Please wait...");
                            dialog.setTitle("Fetching Request status");
                            dialog.show();


                            // The access check uses the shared queue and so requires the fragment
                            // to be attached when the row is clicked.
                            RequestQueue requestQueue = getRequestQueue();
                            String url = "https://records-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_chronic";

                            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            System.out.println("student Normal Full DocUrl out responce : " + response);
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            // The dialog is dismissed first, then a detached
                                            // fragment drops the reply, because the alert and
                                            // Intent below need a context.
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                String access_by = jsonObject.optString("access_by");
                                                String doc_access = jsonObject.optString("doc_access");
                                                // A missing doc_access reads as "" and opens the
                                                // request, and only the exact string "true" shows
                                                // the in-use alert.
                                                if (doc_access.equals("true")) {
                                                    new AlertDialog.Builder(getContext()).setTitle("Request State").setMessage("This request is currently using \nby " + access_by + " please wait....").setCancelable(false).setPositiveButton("OK", null).create().show();
                                                } else {

                                                    // The raw reply goes to the update screen as
                                                    // "completeJsonArray", and the host Activity is
                                                    // finished right after startActivity.
                                                    Intent i = new Intent(getContext(), Chronic_Request_Raised_Update.class);
                                                    i.putExtra("completeJsonArray", response);
                                                    System.out.println("normal list click event .......end.....midil");
                                                    startActivity(i);
                                                    ((Activity) getContext()).finish();

                                                }


                                            } catch (JSONException e) {
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            }


                                        }

                                    },

                                    new Response.ErrorListener() {

                                        @Override

                                        public void onErrorResponse(VolleyError error) {
                                            // The error path closes the dialog and reports through
                                            // the shimmer view's context.
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            Toast.makeText(mShimmerViewContainer.getContext(), "Unable to fetch request status", Toast.LENGTH_SHORT).show();

                                        }

                                    }) {

                                @Override

                                protected Map<String, String> getParams() throws AuthFailureError {

                                    // Besides naming the document, the request sends doc_access
                                    // "true" and access_by set to this user's combined name.
                                    Map<String, String> params = new HashMap<String, String>();

                                    params.put("doc_id", wrp.getDoc_id());
                                    params.put("user_type", user_type);
                                    params.put("doc_access", "true");
                                    params.put("access_by", userName);

                                    return params;

                                }

                            };
                            requestQueue.add(stringRequest);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!response.contains("No Requests")) {
                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed load hides the shimmer and leaves count unchanged.
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley reads these fields when it builds the body, so a refresh sends the count
                // as it is at that moment.
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", Supervisorr_email);
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                return params;
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * Parses the same list endpoint with more fields: attachment objects, app_id, page2 diagnosis
     * text and description. Its click handler passes the row's values to
     * Chronic_Request_Raised_Update as separate extras instead of checking access first. It posts
     * no count and uses its own queue.
     */
    private void ChronicSubmitedlist() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://records-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_chronic_docs_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only the show case is handled, so a banner shown earlier stays visible after a
                // reply with records.
                if (response.contains("No Requests")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {
                    mShimmerViewContainer.setVisibility(View.GONE);

                    // The body must be a JSON array. Otherwise the catch below only prints the
                    // trace, and nothing else on screen changes except the hidden shimmer.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int count = 0; count < jsonArray.length(); count++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(count);

                        JSONObject DocData = jsonObject.getJSONObject("doc_data");

                        // For each of six attachment keys, the first block resets the field to "".
                        // The second sets it to the key's JSON object text when the key holds an
                        // object. When the key is missing or holds an array, optJSONObject gives
                        // null, toString throws, and the catch leaves "". The reset stops one
                        // record's attachments from carrying into the next.
                        try{
                            JSONArray external = DocData.optJSONArray("external_attachments");

                            external_attachments ="";
                            System.out.println("external_attachments  : "+count +"  " + external_attachments);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            // For example, {"a":1} under external_attachments gives the text
                            // {"a":1}, while [] gives "".
                            JSONObject externals = DocData.optJSONObject("external_attachments");
                            external_attachments=externals.toString();
                            System.out.println("external_attachments  : "+count +"  " + external_attachments);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            JSONArray digital = DocData.optJSONArray("Digital_Images");

                            Digital_Images ="";
                            System.out.println("Digital_Images  : "+count +"  " + Digital_Images);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            JSONObject digitals = DocData.optJSONObject("Digital_Images");
                            Digital_Images=digitals.toString();
                            System.out.println("Digital_Images doc : " + Digital_Images);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            JSONArray discharge = DocData.optJSONArray("Discharge_Summary");

                            Discharge_Summary ="";
                            System.out.println("Discharge_Summary  : "+count +"  " + Discharge_Summary);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            JSONObject discharges = DocData.optJSONObject("Discharge_Summary");
                            Discharge_Summary=discharges.toString();
                            System.out.println("Discharge_Summary doc : " + Discharge_Summary);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            JSONArray lab = DocData.optJSONArray("Lab_Reports");

                            Lab_Reports ="";
                            System.out.println("Lab_Reports  : "+count +"  " + Lab_Reports);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            JSONObject labs = DocData.optJSONObject("Lab_Reports");
                            Lab_Reports=labs.toString();
                            System.out.println("Lab_Reports doc : " + Lab_Reports);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            JSONArray payment = DocData.optJSONArray("Payments_Bills");

                            Payments_Bills ="";
                            System.out.println("Payments_Bills  : "+count +"  " + Payments_Bills);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            JSONObject payments = DocData.optJSONObject("Payments_Bills");
                            Payments_Bills=payments.toString();
                            System.out.println("Payments_Bills doc : " + Payments_Bills);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            JSONArray presc = DocData.optJSONArray("Prescriptions");

                            Prescriptions ="";
                            System.out.println("Prescriptions  : "+count +"  " + Prescriptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            JSONObject prescs = DocData.optJSONObject("Prescriptions");
                            Prescriptions=prescs.toString();
                            System.out.println("Prescriptions doc : " + Prescriptions);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                          // app_properties with app_id is required in each record, or the parse
                          // stops in the outer catch.
                          JSONObject app_properties = jsonObject.getJSONObject("app_properties");
                        String app_id= app_properties.getString("app_id");

                        JSONObject widget_data = DocData.getJSONObject("widget_data");
                        JSONObject page1 = widget_data.getJSONObject("page1");

                        JSONObject Studnet_info= page1.getJSONObject("Student Info");
                        Unique=Studnet_info.getString("Unique ID");

                        JSONObject Name = Studnet_info.getJSONObject("Name");
                        field_ref = Name.getString("field_ref");

                        JSONObject District = Studnet_info.getJSONObject("District");
                        district = District.getString("field_ref");
                        JSONObject School_Name = Studnet_info.getJSONObject("School Name");
                        schoolName = School_Name.getString("field_ref");
                        JSONObject Class = Studnet_info.getJSONObject("Class");
                        classs = Class.getString("field_ref");
                        JSONObject Section = Studnet_info.getJSONObject("Section");
                        section = Section.getString("field_ref");


                        // Unlike the other two loaders, no "[]" defaults are set first. A system
                        // key that is not reached keeps the value it held from the previous record
                        // or an earlier load.
                        try{
                            JSONObject ProblemInfo = page1.getJSONObject("Problem Info");
                            JSONObject Chronic = ProblemInfo.getJSONObject("Chronic");

                            JSONArray Eyes = Chronic.getJSONArray("Eyes");
                            EyesArray=Eyes.toString();
                            JSONArray Ent = Chronic.getJSONArray("Ent");
                            EntArray=Ent.toString();
                            JSONArray Central_nervous_system = Chronic.getJSONArray("Central_nervous_system");
                            Central_nervous_systemArray=Central_nervous_system.toString();
                            JSONArray Cardio_vascular_system = Chronic.getJSONArray("Cardio_vascular_system");
                            Cardio_vascular_systemArray=Cardio_vascular_system.toString();
                            JSONArray Respiratory_system = Chronic.getJSONArray("Respiratory_system");
                            Respiratory_systemArray=Respiratory_system.toString();
                            JSONArray Gastro_intestinal = Chronic.getJSONArray("Gastro_intestinal");
                            Gastro_intestinalArray=Gastro_intestinal.toString();
                            JSONArray Blood = Chronic.getJSONArray("Blood");
                            BloodArray=Blood.toString();
                            JSONArray Kidney = Chronic.getJSONArray("Kidney");
                            Kidney1=Kidney.toString();
                            JSONArray VandM = Chronic.getJSONArray("VandM");
                            VandM1=VandM.toString();
                            JSONArray Bones = Chronic.getJSONArray("Bones");
                            boness=Bones.toString();
                            JSONArray Skin = Chronic.getJSONArray("Skin");
                            Skin1=Skin.toString();
                            JSONArray Endo = Chronic.getJSONArray("Endo");
                            Endo_crinologyArray=Endo.toString();
                            JSONArray Others = Chronic.getJSONArray("Others");
                            Others1=Others.toString();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The same bracket stripping and Ent overwrite as in the other loaders
                        // apply here.
                        BloodArray1=BloodArray.substring(1, BloodArray.length() - 1);
                        boness1=boness.substring(1, boness.length() - 1);
                        EyesArray1=EyesArray.substring(1, EyesArray.length() - 1);
                        Respiratory_systemArray1=Respiratory_systemArray.substring(1, Respiratory_systemArray.length() - 1);
                        Cardio_vascular_systemArray1=Cardio_vascular_systemArray.substring(1, Cardio_vascular_systemArray.length() - 1);
                        Gastro_intestinalArray1=Gastro_intestinalArray.substring(1, Gastro_intestinalArray.length() - 1);
                        Central_nervous_systemArray1=Central_nervous_systemArray.substring(1, Central_nervous_systemArray.length() - 1);
                        Endo_crinologyArray1=Endo_crinologyArray.substring(1, Endo_crinologyArray.length() - 1);
                        Kidney11=Kidney1.substring(1, Kidney1.length() - 1);
                        Others11=Others1.substring(1, Others1.length() - 1);
                        Skin11=Skin1.substring(1, Skin1.length() - 1);
                        VandM11=VandM1.substring(1, VandM1.length() - 1);
                        EntArray=EntArray.substring(1, EntArray.length() - 1);


                        diseaseefinal = BloodArray1 + EyesArray1 + boness1 + Respiratory_systemArray1 + Cardio_vascular_systemArray1 + Gastro_intestinalArray1 + Central_nervous_systemArray1 + Endo_crinologyArray1 + Kidney11 + Others11 + Skin11 + VandM11 + EntArray;

                        // page2 must hold Problem Info, Diagnosis Info and Review Info, each with
                        // the string keys read below. Any missing one throws and ends the parse.
                        // This Problem Info is page2's, separate from the page1 block that holds
                        // Chronic.
                        JSONObject Page2 = widget_data.getJSONObject("page2");
                        JSONObject ProblemInfo = Page2.getJSONObject("Problem Info");
                        JSONObject DiagnosisInfo = Page2.getJSONObject("Diagnosis Info");
                        JSONObject ReviewInfo = Page2.getJSONObject("Review Info");
                        String request = ReviewInfo.getString("Request Type");
                        String st = ReviewInfo.getString("Status");
                        String drsummery = DiagnosisInfo.getString("Doctor Summary");
                        String prescription = DiagnosisInfo.getString("Prescription");
                        String advice = DiagnosisInfo.getString("Doctor Advice");

                        // description is the only page2 value kept in a field, and the other two
                        // loaders later pass it into their rows.
                        description = ProblemInfo.getString("Description");

                        JSONObject document_properties = jsonObject.getJSONObject("doc_properties");
                        String docUrlId = document_properties.getString("doc_id");

                        JSONArray history_array = jsonObject.getJSONArray("history");

                        // requesttime is not reset in this method, so when the first entry's stage
                        // lacks "HS", it keeps its earlier value. An empty history throws here.
                        for (int his = 0; his <= 0; his++) {

                            JSONObject json = history_array.getJSONObject(his);
                            String stage = json.getString("current_stage");
                            if (stage.contains("HS")) {
                                requesttime = json.getString("time");
                            }
                        }
                        // As in the other loaders, time and submitted_by_name end up with the last
                        // history entry's values.
                        for (int count1 = 0; count1 < history_array.length(); count1++) {
                            JSONObject jsonObject1 = history_array.getJSONObject(count1);
                            String stage=jsonObject1.getString("current_stage");
                            time = jsonObject1.getString("time");
                            submitted_by_name=jsonObject1.optString("submitted_by_name");
                        }
                    }
                    // The adapter is built over the shared list as it stands, with the same
                    // instance the other loaders fill.
                    requestedRaisedAdapter = new RequestRaisedAdapter_For_Chronic(requestRaisedPojoslist, getContext());
                    emergency_ToDoList.setAdapter(requestedRaisedAdapter);
                    emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            view.setSelected(true);
                            // Values are copied from the clicked row. Calling toString() on
                            // section, district and class needs those getters to return non-null
                            // values.
                            RequestRaised_Pojo_Chronic chronics = requestRaisedPojoslist.get(position);
                            String dcoid=chronics.getDoc_id();
                            String name =chronics.getField_ref();
                            String SchoolName=chronics.getSchoolName();
                            String section=chronics.getSection().toString();
                            String stud=chronics.getUnique();
                            String distrit=chronics.getDistrict().toString();
                            String clas=chronics.getClasss().toString();
                            String appid=chronics.getApp_id();
                            String kidney=chronics.getKidney();
                            String eyes=chronics.getEyesArray1();
                            String ent=chronics.getEntArray1();
                            String rso=chronics.getRespiratory_systemArray1();
                            String cvsa=chronics.getCardio_vascular_systemArray1();
                            String blo=chronics.getBlood();
                            String bon=chronics.getBones();
                            String Vadm=chronics.getVAndM();
                            String cns=chronics.getCentral_nervous_systemArray1();
                            String OTHERS=chronics.getOthers();
                            String gi=chronics.getGastro_intestinalArray1();
                            String endo=chronics.getEndo();
                            String skin=chronics.getSkin();
                            String discrip=chronics.getDescription();
                            String req=chronics.getRequesttype();
                            String status=chronics.getStatuss();
                            String subname=chronics.getSubmitted_by_name();
                            String sumtime=chronics.getTime();

                            String dctrsmry=chronics.getDoctorsummery();
                            String rxtion=chronics.getDrprescription();
                            final String dctradv=chronics.getDradvice();
                                    // The Unique ID must contain at least three "_"-separated
                                    // tokens, or nextToken throws NoSuchElementException. For
                                    // "p_q_r", the third token "r" is sent as "third".
                                    StringTokenizer tokens = new StringTokenizer(stud, "_");
                                    String first = tokens.nextToken().toUpperCase();
                                    String second = tokens.nextToken();
                                    final String thirdtk = tokens.nextToken();

                            // Each value goes in under its own key, and the update screen must
                            // read these exact spellings. The toast shows the student name before
                            // the screen opens.
                            Intent i = new Intent(getContext(), Chronic_Request_Raised_Update.class);
                            Toast.makeText(getContext(),""+name,Toast.LENGTH_SHORT).show();
                            i.putExtra("Name",name);
                            i.putExtra("schoolName",SchoolName);
                            i.putExtra("section",section);
                            i.putExtra("district",distrit);
                            i.putExtra("uinqeid",stud);
                            i.putExtra("doc_id",dcoid);
                            i.putExtra("class",clas);
                            i.putExtra("third",thirdtk);
                            i.putExtra("kidney",kidney);
                            i.putExtra("drsummery",dctrsmry);
                            i.putExtra("skin",skin);
                            i.putExtra("prescrption",rxtion);
                            i.putExtra("advicee",dctradv);
                            i.putExtra("app_id",appid);
                            i.putExtra("eye",eyes);
                            i.putExtra("ent",ent);
                            i.putExtra("rs",rso);
                            i.putExtra("cvs",cvsa);
                            i.putExtra("blood",blo);
                            i.putExtra("endo",endo);
                            i.putExtra("bones",bon);
                            i.putExtra("cns",cns);
                            i.putExtra("vadm",Vadm);
                            i.putExtra("gi",gi);
                            i.putExtra("others",OTHERS);
                            i.putExtra("discription",discrip);
                            i.putExtra("requesttype",req);
                            i.putExtra("statuss",status);

                            // The attachment texts are read from the row, not from the fields, so
                            // each row keeps the values it was built with.
                            i.putExtra("external_attachments",chronics.getExternal_attachments());
                            i.putExtra("Digital_Images",chronics.getDigital_Images());
                            i.putExtra("Discharge_Summary",chronics.getDischarge_Summary());
                            i.putExtra("Lab_Reports",chronics.getLab_Reports());
                            i.putExtra("Payments_Bills",chronics.getPayments_Bills());
                            i.putExtra("Prescriptions",chronics.getPrescriptions());

                            // The screen is started through the fragment's context, and the host
                            // Activity is not finished here.
                            getContext().startActivity(i);

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Only email and user type are sent, with no count field in this body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", Supervisorr_email);
                params.put("user_type", user_type);
                return params;
            }
        };
        // A new queue is created for each call instead of using getRequestQueue, so onDestroy does
        // not stop this request.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animation restarts on each resume. If a reply has already set the view to
        // GONE, the animation runs but nothing is shown.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // The animation stops before the superclass pause, matching the restart in onResume.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stopping the shared queue halts its dispatch threads. Setting the field to null lets
        // getRequestQueue build a new queue if it is called again.
        if (listRequestQueue != null) {
            listRequestQueue.stop();
            listRequestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * The queue is created lazily from the application context, so it is not tied to the Activity
     * instance. The first call needs getActivity() to be non-null, while later calls reuse the
     * stored queue until onDestroy clears it.
     */
    private RequestQueue getRequestQueue() {
        if (listRequestQueue == null) {
            listRequestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return listRequestQueue;
    }
}
