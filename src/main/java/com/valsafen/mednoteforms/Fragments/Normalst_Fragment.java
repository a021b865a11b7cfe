/*
 * Shows the health supervisor's list of "normal" requests fetched from a server, and opens one for
 * update when it is tapped. onCreateView reads the email, user type and username from
 * SharedPreferenceManager and calls normalccomposelistLocal, which POSTs email, user_type and
 * count and rebuilds the list from the JSON array it gets back. The "next" label calls
 * normalccomposelistLocalExtra, which first raises count by 10. Both loaders fill the shared
 * requestRaisedPojoslist, replace the adapter, and install a click handler that POSTs to a second
 * endpoint for the full document before starting the update activity. All requests share one
 * lazily built Volley queue, which onDestroy stops.
 */
package com.valsafen.mednoteforms.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.valsafen.mednoteforms.Activities.NormalDiseaseActivity;
import com.valsafen.mednoteforms.Activities.Normal_Request_Raised_Update;
import com.valsafen.mednoteforms.Adapters.RequestedRaisedAdapter_for_Normal;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.Request_Pojo_Normal;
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
 * Most String fields below are scratch slots. The response loops overwrite them for each document
 * and then copy them into a Request_Pojo_Normal, so their values after a load describe the last
 * document parsed, not any selected one. Both loaders and the text watcher also share the adapter,
 * the list and count, so a later response replaces what an earlier one built.
 */
public class Normalst_Fragment extends Fragment {
    /**
     * Placeholder animation shown until the first response or error arrives. Both listeners set it
     * to GONE, and its context also serves as the Context for every error toast.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    ListView emergency_ToDoList;
    /**
     * Backing list handed to each new adapter. The row click handlers read it by position, so it
     * must hold the same rows, in the same order, that the adapter was built with.
     */
    List<Request_Pojo_Normal> requestRaisedPojoslist;
    RequestedRaisedAdapter_for_Normal requestedRaisedAdapter;
    SharedPreferenceManager sharedPrefMgr;
    /**
     * Supervisorr_email is sent as the "email" parameter. After onCreateView, userName holds the
     * second token of user_type, a space and the stored username, and that combined text is sent
     * as access_by.
     */
    String Supervisorr_email, userName;
    TextView noRequest;
    private EditText inputSearch;
    /**
     * The first two "_"-separated tokens of user_type. first is upper-cased in onCreateView, and
     * second prefixes userName.
     */
    String first, second;
    String user_type;
    FloatingActionButton normalccompose;
    /**
     * next starts a paged load when clicked. request_count shows how many array elements the last
     * response held, counting documents that were later skipped.
     */
    TextView next,request_count;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Per-document student fields filled from "Student Info". The plain names are passed into each
     * pojo. The names ending in 1 are not assigned anywhere in this class.
     */
    String  requesttime, requesttime1, description, diseaseefinal, time, time1,Unique,field_ref,Unique1,field_ref1,district,district1,schoolName,schoolName1
            ,classs,classs1,section,section1,disArray,disArray1,
            bitesArray, biteArray1,
            submitted_by_name, submitted_by_name1;

    /**
     * Request type and description slots. Nothing in this class assigns them, so they keep their
     * initial null.
     */
    String requesttypee,requesttypeereview,requesttypee1,requesttypeereview1,
            Discription,Discription1;
    /**
     * Status slots. Nothing in this class assigns them.
     */
    String statuss,stauss,stauss1,statuss1;
    /**
     * Each plain name holds one body-system category as JSON array text, such as "[\"x\"]". Each
     * name ending in 1 holds the same text with its first and last characters removed, ready to be
     * joined into diseaseefinal.
     */
    String GeneralArray,GeneralArray1,HeadArray,HeadArray1,
            EyesArray,EyesArray1,EntArray,EntArray1,Respiratory_systemArray,Respiratory_systemArray1,
            Cardio_vascular_systemArray,Cardio_vascular_systemArray1,Gastro_intestinalArray,Gastro_intestinalArray1,
            Genito_urinaryArray,Genito_urinaryArray1,GynaecologyArray,GynaecologyArray1,
            Endo_crinologyArray,Endo_crinologyArray1,Musculo_skeletal_syatemArray,Musculo_skeletal_syatemArray1,Central_nervous_systemArray,
            Central_nervous_systemArray1,PsychiarticArray,PsychiarticArray1;
    /**
     * Value sent as the "count" parameter. It starts at 10. The first-page load overwrites it with
     * the number of documents returned, and each "next" click adds 10 before sending. For example,
     * a first reply of 7 documents sets it to 7, and the next click then sends 17.
     */
    int count=10;
    int  pageCount=0;

    /**
     * These six attachment strings start empty and nothing in this class changes them, so every
     * Request_Pojo_Normal built here gets empty strings in these slots.
     */
    private String external_attachments="";
    private String Digital_Images="";
    private String Discharge_Summary="";
    private String Lab_Reports="";
    private String Payments_Bills="";
    private String Prescriptions="";
    /**
     * Single Volley queue shared by the list loads and the row-click requests. It is created on
     * first use and released in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Builds the queue on the application context rather than the fragment's activity. Because
     * onDestroy sets the field back to null, a call after that builds a fresh queue. getActivity()
     * must be non-null at the moment the queue is first created.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Inflates the layout, reads the stored identity, wires the refresh, compose, next and search
     * controls, and starts the first-page load. The load runs before the compose button is looked
     * up, but its response arrives asynchronously, so that order does not matter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.normalst_fragment, container, false);
        mShimmerViewContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        next=(TextView)view.findViewById(R.id.normal_next);
        request_count=(TextView)view.findViewById(R.id.request_count);
        inputSearch=(EditText)view.findViewById(R.id.inputSearch);
        // Animates the placeholder while the first request is in flight. onResume starts it again
        // later.
        mShimmerViewContainer.startShimmerAnimation();
        // The preference helper is opened with connectDB, read, and closed with closeDB. All three
        // keys must be read between those calls.
        sharedPrefMgr = new SharedPreferenceManager(getActivity());
        sharedPrefMgr.connectDB();
        emergency_ToDoList = (ListView)view. findViewById(R.id.lvToDoList);
        requestRaisedPojoslist = new ArrayList<>();
        // The email and user_type read here are sent with every list request. user_type is also
        // split below and sent with each full-document request.
        Supervisorr_email = sharedPrefMgr.getString("email");
        user_type = sharedPrefMgr.getString("user_type");
        // Label shown when a response contains "No Requests". Only the first-page loader hides it
        // again.
        noRequest = (TextView) view. findViewById(R.id.noRequest);
        userName = sharedPrefMgr.getString("username");
        System.out.println("pre user_type userName : "+userName);
        sharedPrefMgr.closeDB();
        // Pull-to-refresh clears the rows and reloads the first page. setRefreshing(false) runs as
        // soon as the request is queued, so the spinner disappears before the reply arrives.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeHsNormalrecycler);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the shared list and notifying the current adapter blanks the rows at
                // once. Without the notify, the adapter would keep showing rows that are no longer
                // in its list.
                requestRaisedPojoslist.clear();
                if (requestedRaisedAdapter != null) {
                    requestedRaisedAdapter.notifyDataSetChanged();
                }
                // Reloads using the current count. After an earlier first-page load, count equals
                // that response's document count, not 10.
                normalccomposelistLocal();
                swipeRefreshLayout.setRefreshing(false);
                Log.e("swipe to refresh","success");
            }
        });

        // user_type must contain at least two "_"-separated tokens. With one token, the second
        // nextToken throws NoSuchElementException. A null user_type makes the StringTokenizer
        // constructor throw.
        StringTokenizer userTypeTokens = new StringTokenizer(user_type, "_");
        first = userTypeTokens.nextToken();
        first = first.toUpperCase();
        second = userTypeTokens.nextToken();
        // For a user_type of "x_y" and a username "z", userName becomes "y z". That combined value
        // is the access_by parameter sent when a row is opened.
        userName = second +" "+ userName;
        System.out.println("pre user_type userName type : "+ userName);
        // Initial load of the first page. It sends count while count still holds its starting
        // value of 10.
        normalccomposelistLocal();
        normalccompose=(FloatingActionButton)view. findViewById(R.id.normalccompose);
        // The floating button opens NormalDiseaseActivity and leaves this fragment's list
        // unchanged.
        normalccompose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(getActivity(), NormalDiseaseActivity.class);
                startActivity(in);
            }
        });

        // Loads a larger page. The click itself empties the visible rows before the request goes
        // out, so the list stays blank until the reply is parsed.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestRaisedPojoslist.clear();
                if (requestedRaisedAdapter != null) {
                    requestedRaisedAdapter.notifyDataSetChanged();
                }
                // Raises count by 10 and posts again. The reply replaces the whole list rather
                // than appending to it.
                normalccomposelistLocalExtra();
            }
        });
        // Filters the rows live as the user types. Only afterTextChanged does any work.
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The text is lower-cased with the device's default locale before it is handed to
                // the adapter's filter.
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                // The adapter exists only after a list response has been parsed, so typing before
                // the first reply does nothing.
                if (requestedRaisedAdapter != null) {
                    requestedRaisedAdapter.filter(text);
                }
            }
        });
        return view;
    }

    /**
     * Fetches a larger page by raising count and posting the same parameters as the first-page
     * load. The reply is parsed the same way, and the request count shown comes from the reply's
     * length. Unlike the first-page load, it leaves count at its raised value.
     */
    private void normalccomposelistLocalExtra() {
        // The increment happens before the request is queued. Volley calls getParams when it
        // builds the body, so the request carries the new value. For example, count 7 becomes 17
        // here.
        count=count+10;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_normal_docs_device",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responce) {
                        // The "No Requests" check is a plain substring test on the raw body, made
                        // before any parsing. A body like that is not a JSON array, so the parse
                        // below throws, and the empty outer catch leaves the list empty.
                        if(responce.contains("No Requests")){
                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");
                        }
                        try {
                            // The placeholder is hidden before parsing, so it disappears even when
                            // the body turns out not to be JSON.
                            mShimmerViewContainer.setVisibility(View.GONE);
                            System.out.println("att normal extra :" +responce);
                            JSONArray jsonArray = null;
                            // The body must be a top-level JSON array. Each element needs
                            // doc_data.widget_data.page1 with a "Student Info" object. That object
                            // holds "Unique ID" plus Name, District, School Name, Class and
                            // Section objects, each carrying field_ref. A missing key makes
                            // getJSONObject or getString throw, and that document is skipped
                            // while the others are still listed.
                            jsonArray = new JSONArray(responce);
                            // Clearing again at parse time means a reply that arrives after
                            // another load still replaces the rows instead of adding to them.
                            requestRaisedPojoslist.clear();
                            System.out.println("att normal count extra :" +jsonArray.length());
                            // att_count counts every element, including documents the inner catch
                            // later skips, so the number shown can exceed the rows listed.
                            int att_count = jsonArray.length();
                            request_count.setText(String.valueOf(att_count));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Per-document try: a JSONException anywhere in this document's
                                // required keys drops only this document, and the loop moves on to
                                // the next index.
                                try {
                                JSONObject json = jsonArray.getJSONObject(i);
                                JSONObject doc_data = json.getJSONObject("doc_data");
                                System.out.println("doc data : "+ doc_data);
                                JSONObject widget_data = doc_data.getJSONObject("widget_data");
                                JSONObject page1 = widget_data.getJSONObject("page1");
                                JSONObject student_info = page1.getJSONObject("Student Info");
                                // The required reads use getString and getJSONObject, which throw
                                // when a key is absent. That is what makes a document without
                                // these fields disappear from the list.
                                Unique = student_info.getString("Unique ID");
                                JSONObject name = student_info.getJSONObject("Name");
                                field_ref = name.getString("field_ref");
                                JSONObject district5=student_info.getJSONObject("District");
                                district = district5.getString("field_ref");
                                JSONObject school=student_info.getJSONObject("School Name");
                                schoolName= school.getString("field_ref");
                                JSONObject classss=student_info.getJSONObject("Class");
                                classs= classss.getString("field_ref");
                                JSONObject sectionobj=student_info.getJSONObject("Section");
                                section = sectionobj.getString("field_ref");
                                System.out.println("json parsing : " + jsonArray +
                                        "\n"+ json +"\n"+ doc_data +"\n"+ widget_data +"\n"
                                        + page1 +"\n"+ student_info +"\n" +name+"\n"+district5+"\n"+school);
                                JSONObject problemInfo,medicalHistory;
                                // All thirteen category strings and diseaseefinal are reset to
                                // null before parsing. If parsing stops partway, the categories
                                // not reached stay null instead of keeping the previous document's
                                // values.
                                GeneralArray = HeadArray = EyesArray = EntArray = Respiratory_systemArray = Cardio_vascular_systemArray = Gastro_intestinalArray
                                        = Genito_urinaryArray = GynaecologyArray = Endo_crinologyArray = Musculo_skeletal_syatemArray = Central_nervous_systemArray = PsychiarticArray = diseaseefinal = null;
                                // This inner try catches every Exception. A missing "Problem
                                // Info", "Normal" or category makes optJSONObject or optJSONArray
                                // return null, and the next call then throws NullPointerException.
                                // Categories read before that point keep their text, later ones
                                // stay null, and diseaseefinal stays null, but the document is
                                // still listed.
                                try {
                                    problemInfo = page1.optJSONObject("Problem Info");
                                    medicalHistory = problemInfo.optJSONObject("Normal");
                                    // optJSONArray returns null for a missing key or a non-array
                                    // value, so every one of the thirteen keys must be present as
                                    // an array for diseaseefinal to be built.
                                    JSONArray disease = medicalHistory .optJSONArray("General");
                                    GeneralArray=disease.toString();
                                    System.out.println("GeneralArray : "+GeneralArray);

                                    JSONArray disease2 = medicalHistory .optJSONArray("Head");
                                    HeadArray=disease2.toString();
                                    System.out.println("HeadArray : "+HeadArray);

                                    JSONArray disease3 = medicalHistory .optJSONArray("Eyes");
                                    EyesArray=disease3.toString();
                                    System.out.println("EyesArray : "+EyesArray);

                                    JSONArray disease4 = medicalHistory .optJSONArray("Ent");
                                    EntArray=disease4.toString();
                                    System.out.println("EntArray : "+EntArray);

                                    JSONArray disease5 = medicalHistory .optJSONArray("Respiratory_system");
                                    Respiratory_systemArray=disease5.toString();
                                    System.out.println("Respiratory_systemArray : "+Respiratory_systemArray);

                                    JSONArray disease6 = medicalHistory .optJSONArray("Cardio_vascular_system");
                                    Cardio_vascular_systemArray=disease6.toString();
                                    System.out.println("Cardio_vascular_systemArray : "+Cardio_vascular_systemArray);

                                    JSONArray disease7 = medicalHistory .optJSONArray("Gastro_intestinal");
                                    Gastro_intestinalArray=disease7.toString();
                                    System.out.println("Gastro_intestinalArray : "+Gastro_intestinalArray);

                                    JSONArray disease8 = medicalHistory .optJSONArray("Genito_urinary");
                                    Genito_urinaryArray=disease8.toString();
                                    System.out.println("Genito_urinaryArray : "+Genito_urinaryArray);

                                    JSONArray disease9 = medicalHistory .optJSONArray("Gynaecology");
                                    GynaecologyArray=disease9.toString();
                                    System.out.println("GynaecologyArray : "+GynaecologyArray);

                                    JSONArray disease10 = medicalHistory .optJSONArray("Endo_crinology");
                                    Endo_crinologyArray=disease10.toString();
                                    System.out.println("Endo_crinologyArray : "+Endo_crinologyArray);

                                    JSONArray disease11 = medicalHistory .optJSONArray("Musculo_skeletal_syatem");
                                    Musculo_skeletal_syatemArray=disease11.toString();
                                    System.out.println("Musculo_skeletal_syatemArray : "+Musculo_skeletal_syatemArray);

                                    JSONArray disease12 = medicalHistory .optJSONArray("Central_nervous_system");
                                    Central_nervous_systemArray=disease12.toString();
                                    System.out.println("Central_nervous_systemArray : "+Central_nervous_systemArray);

                                    JSONArray disease13 = medicalHistory .optJSONArray("Psychiartic");
                                    PsychiarticArray=disease13.toString();
                                    System.out.println("PsychiarticArray : "+PsychiarticArray);


                                    // strip the surrounding brackets of each JSON array text
                                    GeneralArray1=GeneralArray.substring(1, GeneralArray.length() - 1);
                                    // For example, "[\"a\",\"b\"]" becomes "\"a\",\"b\"", and an
                                    // empty array "[]" becomes an empty string.
                                    HeadArray1=HeadArray.substring(1, HeadArray.length() - 1);
                                    EyesArray1=EyesArray.substring(1, EyesArray.length() - 1);
                                    EntArray1=EntArray.substring(1, EntArray.length() - 1);
                                    Respiratory_systemArray1=Respiratory_systemArray.substring(1, Respiratory_systemArray.length() - 1);
                                    Cardio_vascular_systemArray1=Cardio_vascular_systemArray.substring(1, Cardio_vascular_systemArray.length() - 1);
                                    Gastro_intestinalArray1=Gastro_intestinalArray.substring(1, Gastro_intestinalArray.length() - 1);
                                    Genito_urinaryArray1=Genito_urinaryArray.substring(1, Genito_urinaryArray.length() - 1);
                                    GynaecologyArray1=GynaecologyArray.substring(1, GynaecologyArray.length() - 1);
                                    Endo_crinologyArray1=Endo_crinologyArray.substring(1, Endo_crinologyArray.length() - 1);
                                    Musculo_skeletal_syatemArray1=Musculo_skeletal_syatemArray.substring(1, Musculo_skeletal_syatemArray.length() - 1);
                                    Central_nervous_systemArray1=Central_nervous_systemArray.substring(1, Central_nervous_systemArray.length() - 1);
                                    PsychiarticArray1=PsychiarticArray.substring(1, PsychiarticArray.length() - 1);


                                    System.out.println("0000"+ biteArray1);
                                    // The pieces are joined with no separator between categories.
                                    // A General text of "\"a\"" and a Head text of "\"b\"" give
                                    // "\"a\"\"b\"", and empty categories add nothing.
                                    diseaseefinal=GeneralArray1+HeadArray1+EyesArray1+EntArray1+Respiratory_systemArray1+Cardio_vascular_systemArray1
                                            +Gastro_intestinalArray1+Genito_urinaryArray1+GynaecologyArray1+Endo_crinologyArray1
                                            +Musculo_skeletal_syatemArray1+Central_nervous_systemArray1+PsychiarticArray1;
                                    System.out.println("Outt :"+diseaseefinal);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                           // doc_id is required. A missing doc_properties or doc_id throws
                           // JSONException and drops the document, even when its categories
                           // parsed.
                           String doc_id = json.getJSONObject("doc_properties").getString("doc_id");
                                JSONArray history = json.getJSONArray("history");
                                // Only the first history entry is examined. requesttime is taken
                                // from it only if its current_stage contains "HS", and is null
                                // otherwise. An empty history array makes getJSONObject(0) throw,
                                // which skips that document.
                                requesttime = null;
                                // The loop runs once, with j fixed at 0.
                                for (int j = 0; j <= 0; j++) {
                                    JSONObject history_data = history.getJSONObject(j);
                                    if (history_data.getString("current_stage").contains("HS")) {
                                        requesttime = history_data.getString("time");
                                    }
                                }

                                // Walks the whole history, so time and submitted_by_name end up
                                // holding the values from the last entry.
                                for (int j = 0; j < history.length(); j++) {
                                    JSONObject history_data = history.getJSONObject(j);
                                    // The value is discarded, but getString still throws if any
                                    // entry lacks current_stage, and that drops the whole
                                    // document.
                                    history_data.getString("current_stage");
                                    time = history_data.getString("time");
                                    // optString returns an empty string when submitted_by_name is
                                    // absent, so a missing name does not drop the document.
                                    submitted_by_name = history_data.optString("submitted_by_name");
                                    System.out.println("doctor submited name : "+submitted_by_name);
                                    System.out.println("doctor submited time : "+ time);
                                }
                                // Arguments are positional. The category texts go in with their
                                // brackets, diseaseefinal goes in as the joined form, and the
                                // fields this class never sets go in as null or empty.
                                requestRaisedPojoslist.add(new Request_Pojo_Normal(Unique,field_ref,district,schoolName,classs,section,disArray,
                                        bitesArray,time, submitted_by_name, requesttime,description,diseaseefinal, doc_id,
                                        GeneralArray, HeadArray, EyesArray,EntArray, Respiratory_systemArray, Cardio_vascular_systemArray,Gastro_intestinalArray,
                                        Genito_urinaryArray, GynaecologyArray, Endo_crinologyArray,Musculo_skeletal_syatemArray, Central_nervous_systemArray, PsychiarticArray,
                                        external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // A new adapter is built over the same list object after every reply.
                            // The search watcher filters through whichever adapter was built last.
                            requestedRaisedAdapter = new RequestedRaisedAdapter_for_Normal(requestRaisedPojoslist, getContext());
                            emergency_ToDoList.setAdapter(requestedRaisedAdapter);
                            // The click listener is installed again on each reply, so it always
                            // reads the current requestRaisedPojoslist.
                            emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    view.setSelected(true);
                                    // The pojo is taken by row position and captured as final, so
                                    // getParams can read its doc_id when Volley builds the body.
                                    final Request_Pojo_Normal requestRaisedPojo = requestRaisedPojoslist.get(position);
                                    System.out.println("normal list click event .......start    "+requestRaisedPojo.getDoc_id());
                                    // The dialog is tied to getContext(), the hosting activity,
                                    // and stays up until a listener dismisses it.
                                    final ProgressDialog dialog = new ProgressDialog(getContext());
                                    dialog.setCancelable(false);
                                    dialog.setMessage("Loading Please wait...");
                                    dialog.setTitle("Fetching Request status");
                                    // The dialog cannot be closed by the user. The response
                                    // listener dismisses it, including when the body fails to
                                    // parse, and so does the error listener.
                                    dialog.show();
                                    // Asks for the full document. The body carries doc_access
                                    // "true" and access_by set to the combined userName, along
                                    // with doc_id and user_type.
                                    StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                            "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_normal",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String responce) {

                                                    System.out.println("student Normal Full DocUrl out responce : " +responce);
                                                    // The dismiss comes before the detach check, so the
                                                    // dialog is not left showing when the fragment has
                                                    // already left its activity.
                                                    if (dialog.isShowing()) {
                                                        dialog.dismiss();
                                                    }
                                                    // getActivity() is null once the fragment is
                                                    // detached. Returning here avoids building a dialog
                                                    // or intent without a Context.
                                                    if (getActivity() == null) {
                                                        return;
                                                    }
                                                    try {
                                                        // The reply must be a JSON object. A non-object body
                                                        // goes to the catch below, which only dismisses the
                                                        // dialog, so the tap has no further visible effect.
                                                        JSONObject jsonObject = new JSONObject(responce);
                                                        String access_by = jsonObject.optString("access_by");
                                                        String doc_access = jsonObject.optString("doc_access");
                                                        // optString returns an empty string when doc_access
                                                        // is missing, so only an exact "true" shows the
                                                        // in-use message, and any other value opens the
                                                        // document.
                                                        if (doc_access.equals("true")) {
                                                            // The in-use message names access_by. With
                                                            // setCancelable(false) it closes only through its OK
                                                            // button, which has no listener.
                                                            new AlertDialog.Builder(getContext())
                                                                    .setTitle("Request State")
                                                                    .setMessage("This request is currently using \nby " +access_by+" please wait....")
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("OK", null)
                                                                    .create()
                                                                    .show();
                                                        } else {
                                                            // The raw response text, not a parsed object, is
                                                            // passed as the "completeJsonArray" extra.
                                                            Intent in = new Intent(getContext(), Normal_Request_Raised_Update.class);
                                                            in.putExtra("completeJsonArray", responce);
                                                            System.out.println("normal list click event .......end.....midil");
                                                            // The update activity is started and then the
                                                            // hosting activity is finished, which takes this
                                                            // fragment off the screen.
                                                            startActivity(in);
                                                            ((Activity)getContext()).finish();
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
                                            // On a network or server error, the dialog is closed
                                            // and a toast is shown. The row stays selected and can
                                            // be tapped again.
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            Toast.makeText(mShimmerViewContainer.getContext(), "Unable to fetch request status", Toast.LENGTH_SHORT).show();
                                        }
                                    }) {
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            // Volley reads this map when it builds the request
                                            // body. For example, doc_id "d1" with the combined
                                            // userName "y z" posts doc_id=d1 and access_by=y z
                                            // along with the rest.
                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("doc_id", requestRaisedPojo.getDoc_id());
                                            params.put("user_type", user_type);
                                            params.put("doc_access", "true");
                                            params.put("access_by", userName);
                                            return params;
                                        }
                                    };
                                    // Uses the shared queue. onDestroy stops it, so a request
                                    // added after that goes to a newly built queue.
                                    RequestQueue requestQueue1 = getRequestQueue();
                                    requestQueue1.add(stringRequest);
                                }
                            });
                        } catch (JSONException e) {

                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, the placeholder is hidden and a toast is shown. The rows emptied by
                // the click or refresh stay empty.
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // count is read when the body is built, after the increment above.
                params.put("email", Supervisorr_email);
                params.put("user_type", user_type);
                params.put("count",String.valueOf(count));
                return params;
            }
        };
        // One Volley request queue is shared by all of this fragment's requests.
        RequestQueue requestQueue1 = getRequestQueue();
        // Queuing is asynchronous. The method returns at once, and the listeners above run later
        // on the main thread.
        requestQueue1.add(stringRequest);

    }

    /**
     * Loads the first page with the current count. It then sets count to the number of documents
     * in the reply, so the next paged load starts from that figure plus 10.
     */
    private void normalccomposelistLocal() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_normal_docs_device",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responce) {
                        // Unlike the paged load, this branch also hides the label whenever the
                        // reply lacks "No Requests", so a refresh that finds rows removes an
                        // earlier message.
                        if(responce.contains("No Requests")){
                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");
                        } else {
                            noRequest.setVisibility(View.GONE);
                        }
                        try {
                            // Hidden before parsing, so a non-JSON reply still ends the animation.
                            mShimmerViewContainer.setVisibility(View.GONE);
                            System.out.println("att normal :" +responce);
                            JSONArray jsonArray = null;
                            // Same layout rules as the paged load: a top-level array whose
                            // elements carry doc_data.widget_data.page1."Student Info",
                            // doc_properties.doc_id and history. A document missing any key is
                            // skipped.
                            jsonArray = new JSONArray(responce);
                            // The rows are replaced, not appended. Overlapping refreshes each
                            // rebuild the list from their own reply.
                            requestRaisedPojoslist.clear();
                            System.out.println("att normal count :" +jsonArray.length());
                            // count takes the raw element count. For example, a reply of 7
                            // documents sets count to 7, and the next "next" click sends 17. A
                            // reply of 0 documents sets count to 0.
                            count=jsonArray.length();
                            request_count.setText(String.valueOf(count));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each document is parsed in its own try, so a bad one is logged
                                // and skipped while the others are still listed.
                                try {
                                JSONObject json = jsonArray.getJSONObject(i);
                                JSONObject doc_data = json.getJSONObject("doc_data");
                                System.out.println("doc data : "+ doc_data);
                                JSONObject widget_data = doc_data.getJSONObject("widget_data");
                                JSONObject page1 = widget_data.getJSONObject("page1");
                                JSONObject student_info = page1.getJSONObject("Student Info");
                                // "Unique ID" is read directly as a string. Each of the other five
                                // student fields is an object whose "field_ref" string is read.
                                Unique = student_info.getString("Unique ID");
                                JSONObject name = student_info.getJSONObject("Name");
                                field_ref = name.getString("field_ref");
                                JSONObject district5=student_info.getJSONObject("District");
                                district = district5.getString("field_ref");
                                JSONObject school=student_info.getJSONObject("School Name");
                                schoolName= school.getString("field_ref");
                                JSONObject classss=student_info.getJSONObject("Class");
                                classs= classss.getString("field_ref");
                                JSONObject sectionobj=student_info.getJSONObject("Section");
                                section = sectionobj.getString("field_ref");
                                System.out.println("json parsing : " + jsonArray +
                                        "\n"+ json +"\n"+ doc_data +"\n"+ widget_data +"\n"
                                        + page1 +"\n"+ student_info +"\n" +name+"\n"+district5+"\n"+school);
                                JSONObject problemInfo,medicalHistory;
                                // The reset ensures that a document whose "Problem Info" is absent
                                // shows null categories, not those of the document before it.
                                GeneralArray = HeadArray = EyesArray = EntArray = Respiratory_systemArray = Cardio_vascular_systemArray = Gastro_intestinalArray
                                        = Genito_urinaryArray = GynaecologyArray = Endo_crinologyArray = Musculo_skeletal_syatemArray = Central_nervous_systemArray = PsychiarticArray = diseaseefinal = null;
                                try {
                                    // Any missing level or category leads to a
                                    // NullPointerException that the broad catch below swallows.
                                    // The document is still added with whatever categories were
                                    // reached.
                                    problemInfo = page1.optJSONObject("Problem Info");
                                    medicalHistory = problemInfo.optJSONObject("Normal");
                                    JSONArray disease = medicalHistory .optJSONArray("General");
                                    GeneralArray=disease.toString();
                                    System.out.println("GeneralArray : "+GeneralArray);

                                    JSONArray disease2 = medicalHistory .optJSONArray("Head");
                                    HeadArray=disease2.toString();
                                    System.out.println("HeadArray : "+HeadArray);

                                    JSONArray disease3 = medicalHistory .optJSONArray("Eyes");
                                    EyesArray=disease3.toString();
                                    System.out.println("EyesArray : "+EyesArray);

                                    JSONArray disease4 = medicalHistory .optJSONArray("Ent");
                                    EntArray=disease4.toString();
                                    System.out.println("EntArray : "+EntArray);

                                    JSONArray disease5 = medicalHistory .optJSONArray("Respiratory_system");
                                    Respiratory_systemArray=disease5.toString();
                                    System.out.println("Respiratory_systemArray : "+Respiratory_systemArray);

                                    JSONArray disease6 = medicalHistory .optJSONArray("Cardio_vascular_system");
                                    Cardio_vascular_systemArray=disease6.toString();
                                    System.out.println("Cardio_vascular_systemArray : "+Cardio_vascular_systemArray);

                                    JSONArray disease7 = medicalHistory .optJSONArray("Gastro_intestinal");
                                    Gastro_intestinalArray=disease7.toString();
                                    System.out.println("Gastro_intestinalArray : "+Gastro_intestinalArray);

                                    JSONArray disease8 = medicalHistory .optJSONArray("Genito_urinary");
                                    Genito_urinaryArray=disease8.toString();
                                    System.out.println("Genito_urinaryArray : "+Genito_urinaryArray);

                                    JSONArray disease9 = medicalHistory .optJSONArray("Gynaecology");
                                    GynaecologyArray=disease9.toString();
                                    System.out.println("GynaecologyArray : "+GynaecologyArray);

                                    JSONArray disease10 = medicalHistory .optJSONArray("Endo_crinology");
                                    Endo_crinologyArray=disease10.toString();
                                    System.out.println("Endo_crinologyArray : "+Endo_crinologyArray);

                                    JSONArray disease11 = medicalHistory .optJSONArray("Musculo_skeletal_syatem");
                                    Musculo_skeletal_syatemArray=disease11.toString();
                                    System.out.println("Musculo_skeletal_syatemArray : "+Musculo_skeletal_syatemArray);

                                    JSONArray disease12 = medicalHistory .optJSONArray("Central_nervous_system");
                                    Central_nervous_systemArray=disease12.toString();
                                    System.out.println("Central_nervous_systemArray : "+Central_nervous_systemArray);

                                    JSONArray disease13 = medicalHistory .optJSONArray("Psychiartic");
                                    PsychiarticArray=disease13.toString();
                                    System.out.println("PsychiarticArray : "+PsychiarticArray);


                                    // strip the surrounding brackets of each JSON array text
                                    GeneralArray1=GeneralArray.substring(1, GeneralArray.length() - 1);
                                    // The cut keeps the characters from index 1 to one before the
                                    // last. A text of "[]" yields an empty string.
                                    HeadArray1=HeadArray.substring(1, HeadArray.length() - 1);
                                    EyesArray1=EyesArray.substring(1, EyesArray.length() - 1);
                                    EntArray1=EntArray.substring(1, EntArray.length() - 1);
                                    Respiratory_systemArray1=Respiratory_systemArray.substring(1, Respiratory_systemArray.length() - 1);
                                    Cardio_vascular_systemArray1=Cardio_vascular_systemArray.substring(1, Cardio_vascular_systemArray.length() - 1);
                                    Gastro_intestinalArray1=Gastro_intestinalArray.substring(1, Gastro_intestinalArray.length() - 1);
                                    Genito_urinaryArray1=Genito_urinaryArray.substring(1, Genito_urinaryArray.length() - 1);
                                    GynaecologyArray1=GynaecologyArray.substring(1, GynaecologyArray.length() - 1);
                                    Endo_crinologyArray1=Endo_crinologyArray.substring(1, Endo_crinologyArray.length() - 1);
                                    Musculo_skeletal_syatemArray1=Musculo_skeletal_syatemArray.substring(1, Musculo_skeletal_syatemArray.length() - 1);
                                    Central_nervous_systemArray1=Central_nervous_systemArray.substring(1, Central_nervous_systemArray.length() - 1);
                                    PsychiarticArray1=PsychiarticArray.substring(1, PsychiarticArray.length() - 1);


                                    System.out.println("0000"+ biteArray1);
                                    // Thirteen stripped texts joined in this order with no
                                    // separator. When any earlier step throws, this line is not
                                    // reached and diseaseefinal stays null.
                                    diseaseefinal=GeneralArray1+HeadArray1+EyesArray1+EntArray1+Respiratory_systemArray1+Cardio_vascular_systemArray1
                                            +Gastro_intestinalArray1+Genito_urinaryArray1+GynaecologyArray1+Endo_crinologyArray1
                                            +Musculo_skeletal_syatemArray1+Central_nervous_systemArray1+PsychiarticArray1;
                                    System.out.println("Outt :"+diseaseefinal);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // A document without doc_properties.doc_id is skipped. Every
                                // listed row therefore has a doc_id for the click request.
                                String doc_id = json.getJSONObject("doc_properties").getString("doc_id");
                                JSONArray history = json.getJSONArray("history");
                                // Only history[0] is checked; requesttime is null unless its stage
                                // contains "HS". An empty history array throws here and that
                                // document is skipped.
                                requesttime = null;
                                // The loop runs once, at index 0.
                                for (int j = 0; j <= 0; j++) {
                                    JSONObject history_data = history.getJSONObject(j);
                                    if (history_data.getString("current_stage").contains("HS")) {
                                        requesttime = history_data.getString("time");
                                    }
                                }

                                // After this loop, time and submitted_by_name reflect the last
                                // history entry. An entry without "time" throws and drops the
                                // document.
                                for (int j = 0; j < history.length(); j++) {
                                    JSONObject history_data = history.getJSONObject(j);
                                    // This call's only effect is to throw when current_stage is
                                    // missing from any entry.
                                    history_data.getString("current_stage");
                                    time = history_data.getString("time");
                                    submitted_by_name = history_data.optString("submitted_by_name");
                                    System.out.println("doctor submited name : "+submitted_by_name);
                                    System.out.println("doctor submited time : "+ time);
                                }
                                // The pojo takes the scratch fields' current values, so they must
                                // all be set for this document before this point, and the
                                // constructor's argument order must be kept.
                                requestRaisedPojoslist.add(new Request_Pojo_Normal(Unique,field_ref,district,schoolName,classs,section,disArray,
                                        bitesArray,time, submitted_by_name, requesttime,description,diseaseefinal, doc_id,
                                         GeneralArray, HeadArray, EyesArray,EntArray, Respiratory_systemArray, Cardio_vascular_systemArray,Gastro_intestinalArray,
                                        Genito_urinaryArray, GynaecologyArray, Endo_crinologyArray,Musculo_skeletal_syatemArray, Central_nervous_systemArray, PsychiarticArray,
                                        external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The adapter is rebuilt over the shared list. Typing in the search
                            // box afterwards filters this instance.
                            requestedRaisedAdapter = new RequestedRaisedAdapter_for_Normal(requestRaisedPojoslist, getContext());
                            emergency_ToDoList.setAdapter(requestedRaisedAdapter);
                            // The listener replaces any earlier one. It resolves rows through
                            // requestRaisedPojoslist by position.
                            emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    view.setSelected(true);
                                    final Request_Pojo_Normal requestRaisedPojo = requestRaisedPojoslist.get(position);
                                    System.out.println("normal list click event .......start    "+requestRaisedPojo.getDoc_id());
                                    // The user cannot dismiss this dialog. Only the listeners
                                    // below close it.
                                    final ProgressDialog dialog = new ProgressDialog(getContext());
                                    dialog.setCancelable(false);
                                    dialog.setMessage("Loading Please wait...");
                                    dialog.setTitle("Fetching Request status");
                                    dialog.show();
                                    // Sends doc_access "true" and access_by with the selected
                                    // doc_id. The reply's own doc_access decides whether the
                                    // document opens.
                                    StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                            "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_normal",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String responce) {

                                                    System.out.println("student Normal Full DocUrl out responce : " +responce);
                                                    // The dialog is closed before any other check, so it
                                                    // does not stay up after detach or a parse failure.
                                                    if (dialog.isShowing()) {
                                                        dialog.dismiss();
                                                    }
                                                    // Stops here when the fragment has been detached
                                                    // during the request, because getContext() would
                                                    // then be null.
                                                    if (getActivity() == null) {
                                                        return;
                                                    }
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(responce);
                                                        String access_by = jsonObject.optString("access_by");
                                                        String doc_access = jsonObject.optString("doc_access");
                                                        // Only the exact string "true" shows the message
                                                        // naming access_by. A missing or different value
                                                        // falls through and opens the update screen.
                                                        if (doc_access.equals("true")) {
                                                            new AlertDialog.Builder(getContext())
                                                                    .setTitle("Request State")
                                                                    .setMessage("This request is currently using \nby " +access_by+" please wait....")
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("OK", null)
                                                                    .create()
                                                                    .show();
                                                        } else {
                                                            // The update activity receives the full response
                                                            // body under the "completeJsonArray" key. The
                                                            // hosting activity is finished right after it is
                                                            // started.
                                                            Intent in = new Intent(getContext(), Normal_Request_Raised_Update.class);
                                                            in.putExtra("completeJsonArray", responce);
                                                            System.out.println("normal list click event .......end.....midil");
                                                            startActivity(in);
                                                            ((Activity)getContext()).finish();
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
                                            // On error the dialog is dismissed and a toast is
                                            // shown. The list and the selection stay as they were.
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            Toast.makeText(mShimmerViewContainer.getContext(), "Unable to fetch request status", Toast.LENGTH_SHORT).show();
                                        }
                                    }) {
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<String, String>();
                                            // requestRaisedPojo was captured at click time, so the
                                            // doc_id sent is the one for the tapped row.
                                            params.put("doc_id", requestRaisedPojo.getDoc_id());
                                            params.put("user_type", user_type);
                                            params.put("doc_access", "true");
                                            params.put("access_by", userName);
                                            return params;
                                        }
                                    };
                                    // The shared queue is used, built on first use from the
                                    // application context.
                                    RequestQueue requestQueue1 = getRequestQueue();
                                    requestQueue1.add(stringRequest);
                                }
                            });
                        } catch (JSONException e) {

                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed load the placeholder is hidden and a toast is shown. count keeps its
                // previous value.
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // For the first load, count is 10. After an earlier first-page load, it is that
                // load's document count.
                params.put("email", Supervisorr_email);
                params.put("user_type", user_type);
                params.put("count",String.valueOf(count));
                return params;
            }
        };
        // Queuing returns at once. count is read later, when Volley builds the body.
        RequestQueue requestQueue1 = getRequestQueue();
        requestQueue1.add(stringRequest);

    }

    /**
     * The animation restarts on every resume, even when the placeholder was already set to GONE by
     * an earlier response.
     */
    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    /**
     * Stopping the animation before super.onPause() halts it while the fragment is not in the
     * foreground.
     */
    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    /**
     * Stopping the queue halts Volley's dispatchers, so queued requests are not sent. Setting the
     * field to null lets getRequestQueue build a new queue if it is called again.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

}
