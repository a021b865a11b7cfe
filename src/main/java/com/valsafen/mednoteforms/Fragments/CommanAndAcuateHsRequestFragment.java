/*
 * Shows a health supervisor's list of normal student health requests, loaded from a remote
 * service, and opens the full record of the one tapped. onCreateView reads the user type and name
 * from stored preferences, wires swipe-to-refresh, a search box and a "next" button, then starts
 * the first load. FetchDoctorDataLocal and FetchDoctorDataExtra post to the same list endpoint,
 * parse each returned document into a CommanAndAcuateHsRequestPojo, rebuild the adapter and
 * install a click handler. A tap asks the server for the full document and either reports who
 * already holds it or starts CommanAndAcuateHsRequestFullDetails and finishes the host activity.
 * The fetch methods share many instance fields as scratch space for one document at a time, plus
 * the request counter count and one lazily built Volley queue.
 */
package com.valsafen.mednoteforms.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.valsafen.mednoteforms.Activities.CommanAndAcuateHsRequestFullDetails;
import com.valsafen.mednoteforms.Adapters.CommanAndAcuateHsRequestAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.CommanAndAcuateHsRequestPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommanAndAcuateHsRequestFragment extends Fragment {

    /**
     * Swipe-to-refresh wrapper around the list; its listener clears the list and reloads with
     * FetchDoctorDataLocal.
     */
    SwipeRefreshLayout swipeDoctorrecycler;
    ListView emergencyDocsLv;
    CommanAndAcuateHsRequestAdapter emergenctDocsAdapter;
    /**
     * Backing list handed to every adapter built here; each fetch method fills it and the click
     * handlers read from it by list position.
     */
    ArrayList<CommanAndAcuateHsRequestPojo> emergencyDocsPojos;
    /**
     * Scratch fields that a fetch overwrites for each parsed document before building its pojo.
     * Any field that a given path does not assign keeps its value from the previous document or
     * call, and stays null if nothing has set it.
     */
    String uniId, time, namestr, dist, schname, sec, stclass, docAdvice, docPrescription, docSummary, reviewstatus, requestType, probDescription,
            Suicides, Others, Giddiness, Swelling, Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee, Monkey, Breathing_problem, Chest_pain;
    /**
     * History loop index kept as a field; after a loop it equals that document's history length.
     */
    int j;
    private SharedPreferenceManager sharedPrefMgr;
    /**
     * Stage of the last history entry of the document being parsed; the filter in FetchDoctorData
     * and FetchDoctorDataExtra checks it for "HS".
     */
    String current_stage;
    private EditText inputSearch;
    JSONArray dieseaseJArr, bitesJArr;
    /**
     * The two parts of user_type split at '_': first upper-cased, second used as the prefix of
     * userName.
     */
    String first, second;
    TextView noRequest, request_count;
    /**
     * School contact names and numbers, set only by FetchDoctorData; they start as empty strings,
     * so pojos built before that method runs carry "".
     */
    String namehs = "", mobilehs = "", nameprince = "", mobileprince = "";


    /**
     * doc_id is set from every document's doc_properties; app_id is read only in FetchDoctorData,
     * so the other paths pass its last value or null.
     */
    String doc_id, app_id;

    TextView next;

    /**
     * JSON text of the thirteen "Normal" problem categories of the current document, produced by
     * JSONArray.toString and stored as strings in the pojo.
     */
    String GeneralArrayStr, HeadArrayStr, EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr,
            Genito_urinaryArrayStr, Gastro_intestinalArrayStr, GynaecologyArrayStr, Endo_crinologyArrayStr,
            Musculo_skeletal_syatemArrayStr, Central_nervous_systemArrayStr, PsychiarticArrayStr;

    /**
     * Raw user type from preferences, sent unchanged as the user_type parameter of every request
     * here.
     */
    String user_type;
    /**
     * Starts as the stored user name and becomes "second name" in onCreateView; it is sent as
     * access_by when a request is opened.
     */
    String userName;

    int pageCount = 0;
    boolean flag_loading = false;

    /**
     * Static attachment strings shared by every instance of this fragment. Only FetchDoctorData
     * assigns them, to an object's JSON text or ""; the other paths pass whatever they currently
     * hold into each pojo.
     */
    public static String Digital_Images = "";
    public static String Discharge_Summary = "";
    public static String Lab_Reports = "";
    public static String Payments_Bills = "";
    public static String Prescriptions = "";
    public static String external_attachments = "";

    ArrayList<String> bitesList = new ArrayList<>();
    ArrayList<String> disList = new ArrayList<>();

    /**
     * Number of requests asked of the server. It starts at 10, is replaced by the length of each
     * FetchDoctorDataLocal or FetchDoctorData reply, and grows by 10 on each FetchDoctorDataExtra
     * call.
     */
    int count = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies the shimmer placeholder, list, search box, swipe wrapper, counters
        // and the "next" button looked up below.
        View view = inflater.inflate(R.layout.activity_emergency_docs, container, false);

        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        next = (TextView) view.findViewById(R.id.next);
        request_count = view.findViewById(R.id.request_count);
        // The shimmer runs until a list response arrives; the fetch callbacks hide it.
        mShimmerViewContainer.startShimmerAnimation();

        sharedPrefMgr = new SharedPreferenceManager(this.getContext());
        // Both preference values are read while the connection is open and it is closed right
        // after, so no later code here touches the preferences.
        sharedPrefMgr.connectDB();

        user_type = sharedPrefMgr.getString("user_type");
        userName = sharedPrefMgr.getString("username");
        System.out.println("pre user_type userName : " + userName);
        sharedPrefMgr.closeDB();

        // user_type is split at '_'; the second part prefixes the user name
        StringTokenizer st = new StringTokenizer(user_type, "_");
        // user_type must hold at least two '_'-separated tokens: with none, the second nextToken
        // throws NoSuchElementException and the view is never built. For example, user_type "a_b"
        // gives first "A" and second "b".
        first = st.nextToken().toUpperCase();
        second = st.nextToken();


        // With second "b" and a stored user name "u", userName becomes "b u"; this is the value
        // sent as access_by.
        userName = second + " " + userName;

        System.out.println("pre user_type userName type : " + userName);


        noRequest = view.findViewById(R.id.noRequest);
        bitesJArr = new JSONArray();
        dieseaseJArr = new JSONArray();
        inputSearch = (EditText) view.findViewById(R.id.inputSearch);
        emergencyDocsLv = view.findViewById(R.id.emergencyList);
        swipeDoctorrecycler = (SwipeRefreshLayout) view.findViewById(R.id.swipeDoctorrecycler);

        // The listener only fires after the view exists, by which time emergencyDocsPojos has been
        // created further down, so clear() does not meet a null list.
        swipeDoctorrecycler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                emergencyDocsPojos.clear();
                if (emergenctDocsAdapter != null) {
                    // The adapter is told the list emptied so the rows vanish at once, before the
                    // reload replies.
                    emergenctDocsAdapter.notifyDataSetChanged();
                }
                FetchDoctorDataLocal();
                // The spinner is turned off straight away, not when the reply arrives; the shimmer
                // is not restarted here.
                swipeDoctorrecycler.setRefreshing(false);
                Log.e("swipe to refresh", "success");
            }
        });


        // The list must exist before the first fetch, since the response callback clears and fills
        // it.
        emergencyDocsPojos = new ArrayList<>();
        FetchDoctorDataLocal();
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is lower-cased with the device locale before being passed to the
                // adapter's filter.
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                // Typing before the first response has built an adapter does nothing, because
                // emergenctDocsAdapter is still null.
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.filter(text);
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the rows at once; FetchDoctorDataExtra then asks for ten more requests
                // than count holds.
                emergencyDocsPojos.clear();
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }
                FetchDoctorDataExtra();
            }
        });


        return view;
    }

    /**
     * Loads the first page of normal requests with the current count, fills emergencyDocsPojos
     * with every document that parses, and builds a fresh adapter and tap handler; unlike the
     * other two loaders, it applies no stage filter.
     */
    private void FetchDoctorDataLocal() {
        // Uses the fragment's shared queue, the same one that tap requests use, which onDestroy
        // stops.
        RequestQueue RegisQueue = getRequestQueue();
        // A form-encoded POST whose body comes from getParams below; Volley delivers both
        // callbacks on the main thread, so they update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://healthrecords.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_normal", new Response.Listener<String>() {
            @Override
            public void onResponse(String responce) {
                // A literal "false" reply means no requests; it then fails JSON array parsing
                // below, and the outer catch skips the error toast for this case.
                if (responce.equals("false")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {
                    // Hidden before parsing so the placeholder goes away even when the reply is
                    // not a JSON array.
                    mShimmerViewContainer.setVisibility(View.GONE);
                    JSONArray jsonArray = new JSONArray(responce);
                    System.out.println("normal splash array main : " + jsonArray.length());

                    // The next swipe-to-refresh sends this length as count. If 10 are asked for
                    // and 7 come back, count becomes 7 and the next refresh asks for 7.
                    count = jsonArray.length();
                    request_count.setText(String.valueOf(count));
                    // Cleared again here so the list holds only this reply's documents, even if
                    // something was added after the refresh cleared it.
                    emergencyDocsPojos.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                    // Per-document guard: a document that throws while parsing is skipped and the
                    // loop goes on with the next.
                    try {

                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONObject doc_properties = object.getJSONObject("doc_properties");
                        doc_id = doc_properties.getString("doc_id");

                        JSONObject doc_data = object.getJSONObject("doc_data");

                        // optString gives "" when attachment_exists is absent; this value fills
                        // the pojo slot that the other loaders fill with external_attachments.
                        String attachment_exists = doc_data.optString("attachment_exists");

                        JSONObject widget_data = doc_data.getJSONObject("widget_data");
                        JSONObject page1 = widget_data.getJSONObject("page1");
                        JSONObject studentInfo = page1.getJSONObject("Student Info");
                        JSONObject Name = studentInfo.getJSONObject("Name");
                        // Each student field is an object whose display value sits under
                        // "field_ref"; a missing object or key throws and skips the document.
                        namestr = Name.getString("field_ref");

                        JSONObject District = studentInfo.getJSONObject("District");
                        dist = District.getString("field_ref");

                        JSONObject School_Name = studentInfo.getJSONObject("School Name");
                        schname = School_Name.getString("field_ref");

                        JSONObject Class = studentInfo.getJSONObject("Class");
                        stclass = Class.getString("field_ref");

                        JSONObject Section = studentInfo.getJSONObject("Section");
                        sec = Section.getString("field_ref");

                        // Unlike the fields above, "Unique ID" is read as a plain string directly
                        // from Student Info.
                        uniId = studentInfo.getString("Unique ID");


                        JSONObject ProblemInfo = page1.getJSONObject("Problem Info");


                        //Normal problems
                        JSONObject Normal = ProblemInfo.getJSONObject("Normal");

                        // optJSONArray returns null for a missing or non-array key, so the
                        // toString calls below throw for any absent category. That exception
                        // reaches the catch at the end of the loop, which skips this document and
                        // goes on with the next. So every Normal category must be present as an
                        // array for a document to be listed.
                        JSONArray General = Normal.optJSONArray("General");
                        JSONArray Head = Normal.optJSONArray("Head");
                        JSONArray Ent = Normal.optJSONArray("Ent");
                        JSONArray Eyes = Normal.optJSONArray("Eyes");
                        JSONArray Respiratory_system = Normal.optJSONArray("Respiratory_system");
                        JSONArray Cardio_vascular_system = Normal.optJSONArray("Cardio_vascular_system");
                        JSONArray Genito_urinary = Normal.optJSONArray("Genito_urinary");
                        JSONArray Gastro_intestinal = Normal.optJSONArray("Gastro_intestinal");
                        JSONArray Gynaecology = Normal.optJSONArray("Gynaecology");
                        JSONArray Endo_crinology = Normal.optJSONArray("Endo_crinology");
                        JSONArray Musculo_skeletal_syatem = Normal.optJSONArray("Musculo_skeletal_syatem");
                        JSONArray Central_nervous_system = Normal.optJSONArray("Central_nervous_system");
                        JSONArray Psychiartic = Normal.optJSONArray("Psychiartic");

                        GeneralArrayStr = General.toString();
                        HeadArrayStr = Head.toString();
                        EntArrayStr = Ent.toString();
                        EyesArrayStr = Eyes.toString();
                        Respiratory_systemArrayStr = Respiratory_system.toString();
                        Cardio_vascular_systemArrayStr = Cardio_vascular_system.toString();
                        Genito_urinaryArrayStr = Genito_urinary.toString();
                        Gastro_intestinalArrayStr = Gastro_intestinal.toString();
                        GynaecologyArrayStr = Gynaecology.toString();
                        Endo_crinologyArrayStr = Endo_crinology.toString();
                        Musculo_skeletal_syatemArrayStr = Musculo_skeletal_syatem.toString();
                        Central_nervous_systemArrayStr = Central_nervous_system.toString();
                        PsychiarticArrayStr = Psychiartic.toString();


                        // A document without a "history" array throws here and is not listed.
                        JSONArray history = object.getJSONArray("history");


                        // Only the last history entry survives this loop, so current_stage and
                        // time hold that entry's values. Every entry must carry current_stage,
                        // time and submitted_by, or getString throws and this document is
                        // skipped. With an empty history, both fields keep the values from the
                        // previous document.
                        for (j = 0; j < history.length(); j++) {
                            JSONObject jobj = history.getJSONObject(j);
                            current_stage = jobj.getString("current_stage");
                            time = jobj.getString("time");
                            String submitted_by = jobj.getString("submitted_by");
                        }


                        // Every document that got this far is added. reviewstatus, requestType,
                        // probDescription and the doctor fields are not assigned in this method,
                        // so they carry whatever FetchDoctorData last stored, or null.
                        emergencyDocsPojos.add(new CommanAndAcuateHsRequestPojo(uniId, namestr, time, dist, schname, sec, stclass, reviewstatus, requestType,
                                GeneralArrayStr, HeadArrayStr, EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr,
                                Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr, Gastro_intestinalArrayStr,
                                GynaecologyArrayStr, Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr,
                                Central_nervous_systemArrayStr, PsychiarticArrayStr,
                                probDescription, docAdvice, docPrescription, docSummary, Others, Suicides, Swelling,
                                Breathing_problem, Chest_pain, Giddiness, Seizures, Epi_staxsis, Falls_and_trauma,
                                Scorpion, Snake, Honey_bee, Monkey, doc_id, app_id, attachment_exists, Digital_Images,
                                Discharge_Summary, Lab_Reports, Payments_Bills, Prescriptions, mobilehs, mobileprince, namehs, nameprince
                        ));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }

                    // A new adapter replaces the old one on each reply; any text already in the
                    // search box is not applied again until it is edited.
                    emergenctDocsAdapter = new CommanAndAcuateHsRequestAdapter(emergencyDocsPojos, CommanAndAcuateHsRequestFragment.this.getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);
                    // Reachable only with an empty array or when no document parsed, since this
                    // path adds every parsed document. With an empty array count is 0, so the
                    // message reads "first 0".
                    if (emergencyDocsPojos.size() == 0) {
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first " + count+" Requests please swipe down for more requests...");
                    }
                    // The tap handler is replaced with each reply, so it always reads the list
                    // this reply filled.
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            view.setSelected(true);

                            // The tapped row's position indexes straight into emergencyDocsPojos.
                            CommanAndAcuateHsRequestPojo pojo = emergencyDocsPojos.get(i);
                            System.out.println("normal list click event .......start    " + pojo.getDoc_id());

                            // A non-cancelable dialog blocks the screen until the detail call
                            // ends; the success, parse-failure and error paths each dismiss it.
                            final ProgressDialog pd = new ProgressDialog(CommanAndAcuateHsRequestFragment.this.getContext());
                            pd.setCancelable(false);
                            pd.setMessage("Loading Please wait...");
                            pd.setTitle("Fetching Request status");
                            pd.show();

                            // Shares the fragment's queue, so onDestroy stops this request as
                            // well.
                            RequestQueue payQueue = getRequestQueue();

                            // Asks for the full document of the tapped row; the reply both reports
                            // whether someone else holds it and carries the data shown on the
                            // details screen.
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://healthrecords.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_normal", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    System.out.println("student Normal Full DocUrl out responce : " + response);
                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                    // The fragment may have been detached while the request was in
                                    // flight; without an activity, no dialog or activity can be
                                    // started, so the reply is dropped after dismissing the
                                    // progress dialog.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    JSONObject jObj =null;
                                    try {
                                        jObj = new JSONObject(response);
                                        String access_by = jObj.optString("access_by");
                                        String doc_access = jObj.optString("doc_access");
                                        // the request is already opened by another user
                                        if (doc_access.equals("true")) {
                                            new AlertDialog.Builder(CommanAndAcuateHsRequestFragment.this.getContext())
                                                    .setTitle("Request State")
                                                    .setMessage("This request is currently using \nby " + access_by + " please wait....")
                                                    .setCancelable(false)
                                                    .setPositiveButton("OK", null)
                                                    .create().show();
                                        }else{
                                            // The whole reply string goes to the details screen
                                            // under "completeJsonArray". The host activity is
                                            // finished before the new one starts, so the back
                                            // stack loses the list screen.
                                            Intent intent = new Intent(CommanAndAcuateHsRequestFragment.this.getContext(), CommanAndAcuateHsRequestFullDetails.class);
                                            intent.putExtra("completeJsonArray",response);
                                            ((Activity) CommanAndAcuateHsRequestFragment.this.getContext()).finish();
                                            System.out.println("normal list click event .......end.....midil");
                                            startActivity(intent);
                                        }
                                    } catch (JSONException e) {
                                        // The dialog was already dismissed above; a malformed
                                        // reply ends with a short message.
                                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load the request, please try again", Toast.LENGTH_SHORT).show();
                                        if (pd.isShowing()) {
                                            pd.dismiss();
                                        }
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<>();
                                    // Each tap sends doc_access "true" and access_by set to the
                                    // prefixed userName; the reply's own doc_access decides
                                    // whether the details open.
                                    params.put("doc_id", pojo.getDoc_id());
                                    params.put("user_type", user_type);
                                    params.put("doc_access", "true");
                                    params.put("access_by", userName);
                                    return params;
                                }
                            };
                            payQueue.add(stringRequest);
                        }
                    });
                } catch (Exception e) {
                    // A reply that is not a JSON array shows a retry hint, except for the "false"
                    // reply, which already showed its no-requests text.
                    if (!responce.equals("false")) {
                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to read the requests, please swipe down to retry", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server failure the placeholder is hidden and the list stays as
                // it was, empty after a refresh.
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load the requests, please swipe down to retry", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Parameters of the list call: the request kind, user type, how many requests to
                // return and the request state.
                params.put("normal", "Normal");
                params.put("user_type", user_type);
                // Read when Volley builds the body, so this sends count as it stands when the
                // request goes out.
                params.put("count",String.valueOf(count));
                params.put("request_state","request");
                return params;
            }
        };
        RegisQueue.add(stringRequest);
    }

    /**
     * Loads the list like FetchDoctorDataLocal but also reads page2 review data, attachment
     * sections, contact details and app_id, and lists only documents whose last stage contains
     * "HS". It does not clear emergencyDocsPojos first, so documents are appended to whatever the
     * list holds, and it leaves request_count unchanged.
     */
    private void FetchDoctorData() {
        // Builds a new queue on each call rather than using getRequestQueue, so onDestroy does not
        // stop this request.
        RequestQueue payQueue = Volley.newRequestQueue(this.getContext());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://healthrecords.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_normal", new Response.Listener<String>() {
            @Override
            public void onResponse(String responce) {
                if (responce.equals("false")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {

                    mShimmerViewContainer.setVisibility(View.GONE);
                    JSONArray jsonArray = new JSONArray(responce);
                    System.out.println("normal splash array main : " + jsonArray.length());

                    // Sets count like the other loader; this method does not update the on-screen
                    // request_count.
                    count = jsonArray.length();

                    // No per-document guard here: the first document that throws ends the whole
                    // loop in the outer catch, and no adapter is built for that reply.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONObject doc_properties = object.getJSONObject("doc_properties");
                        doc_id = doc_properties.getString("doc_id");
                        JSONObject app_properties = object.getJSONObject("app_properties");
                        // Every document must have app_properties with app_id, or the whole reply
                        // is dropped.
                        app_id = app_properties.getString("app_id");


                        JSONObject doc_data = object.getJSONObject("doc_data");

                        try{
                            // optJSONArray does not throw, so this block always resets the field
                            // to "". The next block overwrites it only when the value is an
                            // object: then optJSONObject returns it and toString gives its JSON
                            // text. When it is an array, absent or another type, optJSONObject
                            // gives null, toString throws, the catch swallows it and the field
                            // stays "".
                            JSONArray ex = doc_data.optJSONArray("external_attachments");
                            external_attachments = "";
                        }catch (Exception e){
                        }
                        try{
                            JSONObject ex = doc_data.optJSONObject("external_attachments");
                            external_attachments = ex.toString();
                        }catch (Exception e){

                        }
                        //Digital_Images
                        try{
                            // Same two-step reset and object check as for external_attachments,
                            // giving object JSON text or "".
                            JSONArray ex = doc_data.optJSONArray("Digital_Images");
                            Digital_Images = "";
                        }catch (Exception e){
                        }

                        try{
                            JSONObject ex = doc_data.optJSONObject("Digital_Images");
                            Digital_Images = ex.toString();
                        }catch (Exception e){

                        }



                        //Discharge_Summary
                        try{
                            // Same pattern: object JSON text, else "".
                            JSONArray ex = doc_data.optJSONArray("Discharge_Summary");
                            Discharge_Summary = "";
                        }catch (Exception e){
                        }

                        try{
                            JSONObject ex = doc_data.optJSONObject("Discharge_Summary");
                            Discharge_Summary = ex.toString();
                        }catch (Exception e){

                        }



                        //Lab_Reports
                        try{
                            // Same pattern: object JSON text, else "".
                            JSONArray ex = doc_data.optJSONArray("Lab_Reports");
                            Lab_Reports = "";
                        }catch (Exception e){
                        }

                        try{
                            JSONObject ex = doc_data.optJSONObject("Lab_Reports");
                            Lab_Reports = ex.toString();
                        }catch (Exception e){

                        }




                        //Payments_Bills
                        try{
                            // Same pattern: object JSON text, else "".
                            JSONArray ex = doc_data.optJSONArray("Payments_Bills");
                            Payments_Bills = "";
                        }catch (Exception e){
                        }

                        try{
                            JSONObject ex = doc_data.optJSONObject("Payments_Bills");
                            Payments_Bills = ex.toString();
                        }catch (Exception e){

                        }




                        //Prescriptions
                        try{
                            // Same pattern: object JSON text, else "".
                            JSONArray ex = doc_data.optJSONArray("Prescriptions");
                            Prescriptions = "";
                        }catch (Exception e){
                        }

                        try{
                            JSONObject ex = doc_data.optJSONObject("Prescriptions");
                            Prescriptions = ex.toString();
                        }catch (Exception e){

                        }

                        try{
                            // Any missing level throws inside this block and the catch swallows
                            // it. Values set before the throw stay and the rest keep the previous
                            // document's contents: with health_supervisor present but principal
                            // missing, mobilehs and namehs update while nameprince and
                            // mobileprince do not. optString gives "" for a missing name or
                            // mobile.
                            JSONObject ex = doc_data.optJSONObject("school_contact_details");
                            JSONObject jinner = ex.optJSONObject("health_supervisor");
                            mobilehs = jinner.optString("mobile");
                            namehs = jinner.optString("name");

                            JSONObject jinner2 = ex.optJSONObject("principal");
                            nameprince = jinner2.optString("name");
                            mobileprince = jinner2.optString("mobile");

                        }catch (Exception e){

                        }

                        JSONObject widget_data = doc_data.getJSONObject("widget_data");
                        JSONObject page1 = widget_data.getJSONObject("page1");
                        // page2 must be present in this path, along with every page2 key read
                        // below, or the whole reply is dropped.
                        JSONObject page2 = widget_data.getJSONObject("page2");
                        //Doctor Adviced

                        JSONObject ReviewInfo = page2.getJSONObject("Review Info");
                        // Review status and request type come only from this method and feed the
                        // pojos built by the other two loaders as well.
                        reviewstatus = ReviewInfo.getString("Status");
                        requestType = ReviewInfo.getString("Request Type");

                        JSONObject ProblemInfo2 = page2.getJSONObject("Problem Info");
                        probDescription = ProblemInfo2.getString("Description");

                        JSONObject Diagnosis_Info = page2.getJSONObject("Diagnosis Info");
                        docAdvice = Diagnosis_Info.getString("Doctor Advice");
                        docPrescription = Diagnosis_Info.getString("Prescription");
                        docSummary = Diagnosis_Info.getString("Doctor Summary");


                        JSONObject studentInfo = page1.getJSONObject("Student Info");
                        JSONObject Name = studentInfo.getJSONObject("Name");
                        namestr = Name.getString("field_ref");

                        JSONObject District = studentInfo.getJSONObject("District");
                        dist = District.getString("field_ref");

                        JSONObject School_Name = studentInfo.getJSONObject("School Name");
                        schname = School_Name.getString("field_ref");

                        JSONObject Class = studentInfo.getJSONObject("Class");
                        stclass = Class.getString("field_ref");

                        JSONObject Section = studentInfo.getJSONObject("Section");
                        sec = Section.getString("field_ref");

                        uniId = studentInfo.getString("Unique ID");


                        JSONObject ProblemInfo = page1.getJSONObject("Problem Info");

                        // Emergency must exist as an object or the reply is dropped, though
                        // nothing is read from it.
                        JSONObject Emergency = ProblemInfo.getJSONObject("Emergency");

                        JSONObject Normal = ProblemInfo.getJSONObject("Normal");

                        // As in FetchDoctorDataLocal, each category must be an array, or toString
                        // throws; here that ends the whole loop instead of skipping one document.
                        JSONArray General = Normal.optJSONArray("General");
                        JSONArray Head = Normal.optJSONArray("Head");
                        JSONArray Ent = Normal.optJSONArray("Ent");
                        JSONArray Eyes = Normal.optJSONArray("Eyes");
                        JSONArray Respiratory_system = Normal.optJSONArray("Respiratory_system");
                        JSONArray Cardio_vascular_system = Normal.optJSONArray("Cardio_vascular_system");
                        JSONArray Genito_urinary = Normal.optJSONArray("Genito_urinary");
                        JSONArray Gastro_intestinal = Normal.optJSONArray("Gastro_intestinal");
                        JSONArray Gynaecology = Normal.optJSONArray("Gynaecology");
                        JSONArray Endo_crinology = Normal.optJSONArray("Endo_crinology");
                        JSONArray Musculo_skeletal_syatem = Normal.optJSONArray("Musculo_skeletal_syatem");
                        JSONArray Central_nervous_system = Normal.optJSONArray("Central_nervous_system");
                        JSONArray Psychiartic = Normal.optJSONArray("Psychiartic");

                        GeneralArrayStr = General.toString();
                        HeadArrayStr = Head.toString();
                        EntArrayStr = Ent.toString();
                        EyesArrayStr = Eyes.toString();
                        Respiratory_systemArrayStr = Respiratory_system.toString();
                        Cardio_vascular_systemArrayStr = Cardio_vascular_system.toString();
                        Genito_urinaryArrayStr = Genito_urinary.toString();
                        Gastro_intestinalArrayStr = Gastro_intestinal.toString();
                        GynaecologyArrayStr = Gynaecology.toString();
                        Endo_crinologyArrayStr = Endo_crinology.toString();
                        Musculo_skeletal_syatemArrayStr = Musculo_skeletal_syatem.toString();
                        Central_nervous_systemArrayStr = Central_nervous_system.toString();
                        PsychiarticArrayStr = Psychiartic.toString();


                        JSONArray history = object.getJSONArray("history");


                        // Leaves the last entry's stage and time; with an empty history on the
                        // first document current_stage is still null and contains below throws.
                        for (j = 0; j < history.length(); j++) {
                            JSONObject jobj = history.getJSONObject(j);
                            current_stage = jobj.getString("current_stage");
                            time = jobj.getString("time");
                            String submitted_by = jobj.getString("submitted_by");
                        }

                        // Only documents whose last stage contains "HS" are listed; for example
                        // "Doctor" reaches the empty branch and is not added.
                        if (current_stage.contains("HS")) {
                             emergencyDocsPojos.add(new CommanAndAcuateHsRequestPojo(uniId, namestr, time, dist, schname, sec, stclass, reviewstatus, requestType,
                                    GeneralArrayStr, HeadArrayStr, EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr,
                                    Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr, Gastro_intestinalArrayStr,
                                    GynaecologyArrayStr, Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr,
                                    Central_nervous_systemArrayStr, PsychiarticArrayStr,
                                    probDescription, docAdvice, docPrescription, docSummary, Others, Suicides, Swelling,
                                    Breathing_problem, Chest_pain, Giddiness, Seizures, Epi_staxsis, Falls_and_trauma,
                                    Scorpion, Snake, Honey_bee, Monkey, doc_id, app_id,external_attachments,Digital_Images,
                                     Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions,mobilehs,mobileprince,namehs,nameprince
                            ));
                        } else if (current_stage.equals("Doctor")) {
                        }
                    }

                    // Built even when nothing matched, so the list clears visibly and the message
                    // below appears.
                    emergenctDocsAdapter = new CommanAndAcuateHsRequestAdapter(emergencyDocsPojos, CommanAndAcuateHsRequestFragment.this.getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);
                    if (emergencyDocsPojos.size() == 0){
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first "+ count+" Requests please swipe down for more requests...");
                    }

                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            view.setSelected(true);

                            System.out.println("normal list click event .......start");
                            // This path opens the details screen directly with one extra per pojo
                            // field, without the access check the other two loaders make.
                            Intent intent = new Intent(CommanAndAcuateHsRequestFragment.this.getContext(), CommanAndAcuateHsRequestFullDetails.class);
                            CommanAndAcuateHsRequestPojo pojo = emergencyDocsPojos.get(i);
                            intent.putExtra("id", pojo.getUniId());
                            intent.putExtra("name", pojo.getNamestr());
                            intent.putExtra("time", pojo.getTime());
                            intent.putExtra("class", pojo.getStclass());
                            intent.putExtra("section", pojo.getSec());
                            intent.putExtra("dist", pojo.getDist());
                            intent.putExtra("schName", pojo.getSchname());
                            intent.putExtra("reviewstatus", pojo.getReviewstatus());
                            intent.putExtra("requestType", pojo.getRequestType());
                            intent.putExtra("probDescription", pojo.getProbDescription());
                            intent.putExtra("docAdvice", pojo.getDocAdvice());
                            intent.putExtra("docPrescription", pojo.getDocPrescription());
                            intent.putExtra("docSummary", pojo.getDocSummary());
                            intent.putExtra("doc_id", pojo.getDoc_id());
                            intent.putExtra("app_id", pojo.getApp_id());

                            intent.putExtra("GeneralArrayStr", pojo.getGeneralArrayStr());
                            intent.putExtra("HeadArrayStr", pojo.getHeadArrayStr());
                            intent.putExtra("EntArrayStr", pojo.getEntArrayStr());
                            intent.putExtra("EyesArrayStr", pojo.getEyesArrayStr());
                            intent.putExtra("Respiratory_systemArrayStr", pojo.getRespiratory_systemArrayStr());
                            intent.putExtra("Cardio_vascular_systemArrayStr", pojo.getCardio_vascular_systemArrayStr());
                            intent.putExtra("Genito_urinaryArrayStr", pojo.getGenito_urinaryArrayStr());
                            intent.putExtra("Gastro_intestinalArrayStr", pojo.getGastro_intestinalArrayStr());
                            intent.putExtra("GynaecologyArrayStr", pojo.getGynaecologyArrayStr());
                            intent.putExtra("Endo_crinologyArrayStr", pojo.getEndo_crinologyArrayStr());
                            intent.putExtra("Musculo_skeletal_syatemArrayStr", pojo.getMusculo_skeletal_syatemArrayStr());
                            intent.putExtra("Central_nervous_systemArrayStr", pojo.getCentral_nervous_systemArrayStr());
                            intent.putExtra("PsychiarticArrayStr", pojo.getPsychiarticArrayStr());

                            // The attachment and contact extras come from the static and contact
                            // fields as they were when the pojo was built.
                            intent.putExtra("external_attachments", pojo.getExternal_attachments());
                            intent.putExtra("Digital_Images", pojo.getDigital_Images());
                            intent.putExtra("Discharge_Summary", pojo.getDischarge_Summary());
                            intent.putExtra("Lab_Reports", pojo.getLab_Reports());
                            intent.putExtra("Payments_Bills", pojo.getPayments_Bills());
                            intent.putExtra("Prescriptions", pojo.getPrescriptions());
                            intent.putExtra("mobilehs", pojo.getMobilehs());
                            intent.putExtra("mobileprince", pojo.getMobileprince());
                            intent.putExtra("namehs", pojo.getNamehs());
                            intent.putExtra("nameprince", pojo.getNameprince());
                            ((Activity) CommanAndAcuateHsRequestFragment.this.getContext()).finish();
                            System.out.println("normal list click event .......end.....midil");
                            // The host activity has just been finished, so returning from the
                            // details screen does not land on this list.
                            startActivity(intent);
                            System.out.println("normal list click event .......end");
                        }
                    });
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            // Failures of this call change nothing on screen, and the shimmer keeps showing.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Same parameters as FetchDoctorDataLocal, with count as updated by earlier
                // replies.
                params.put("normal", "Normal");
                params.put("user_type", user_type);
                params.put("count",String.valueOf(count));
                params.put("request_state","request");
                return params;
            }
        };
        payQueue.add(stringRequest);
    }

    /**
     * Asks for ten more requests than the current count and rebuilds the list from the reply,
     * keeping only documents whose last stage contains "HS"; taps use the same access-checked
     * detail flow as FetchDoctorDataLocal.
     */
    private void FetchDoctorDataExtra() {
        // For example, after a reply of 7 count is 7, so this sends 17; a second tap sends 27. The
        // reply does not reset count, so the next refresh also sends the raised value.
        count = count+10;

        RequestQueue payQueue = getRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://healthrecords.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_normal", new Response.Listener<String>() {
            @Override
            public void onResponse(String responce) {
                if (responce.equals("false")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {
                    mShimmerViewContainer.setVisibility(View.GONE);
                    JSONArray jsonArray = new JSONArray(responce);
                    System.out.println("normal splash array swipe : " + jsonArray.length());
                    // The reply's length goes only to the counter and the empty message; count
                    // keeps the value sent.
                    int length = jsonArray.length();
                    request_count.setText(String.valueOf(length));
                    // The list is replaced, not appended to, so the screen shows the larger page
                    // from the start.
                    emergencyDocsPojos.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                    // Per-document guard as in FetchDoctorDataLocal; a missing current_stage from
                    // an empty first history also lands here and skips that document.
                    try {

                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONObject doc_properties = object.getJSONObject("doc_properties");
                        doc_id = doc_properties.getString("doc_id");
                        JSONObject doc_data = object.getJSONObject("doc_data");
                        JSONObject widget_data = doc_data.getJSONObject("widget_data");
                        JSONObject page1 = widget_data.getJSONObject("page1");

                        JSONObject studentInfo = page1.getJSONObject("Student Info");
                        JSONObject Name = studentInfo.getJSONObject("Name");
                        namestr = Name.getString("field_ref");

                        JSONObject District = studentInfo.getJSONObject("District");
                        dist = District.getString("field_ref");

                        JSONObject School_Name = studentInfo.getJSONObject("School Name");
                        schname = School_Name.getString("field_ref");

                        JSONObject Class = studentInfo.getJSONObject("Class");
                        stclass = Class.getString("field_ref");

                        JSONObject Section = studentInfo.getJSONObject("Section");
                        sec = Section.getString("field_ref");

                        uniId = studentInfo.getString("Unique ID");
                        JSONObject ProblemInfo = page1.getJSONObject("Problem Info");
                        //Normal problems
                        JSONObject Normal = ProblemInfo.getJSONObject("Normal");

                        JSONArray General = Normal.optJSONArray("General");
                        JSONArray Head = Normal.optJSONArray("Head");
                        JSONArray Ent = Normal.optJSONArray("Ent");
                        JSONArray Eyes = Normal.optJSONArray("Eyes");
                        JSONArray Respiratory_system = Normal.optJSONArray("Respiratory_system");
                        JSONArray Cardio_vascular_system = Normal.optJSONArray("Cardio_vascular_system");
                        JSONArray Genito_urinary = Normal.optJSONArray("Genito_urinary");
                        JSONArray Gastro_intestinal = Normal.optJSONArray("Gastro_intestinal");
                        JSONArray Gynaecology = Normal.optJSONArray("Gynaecology");
                        JSONArray Endo_crinology = Normal.optJSONArray("Endo_crinology");
                        JSONArray Musculo_skeletal_syatem = Normal.optJSONArray("Musculo_skeletal_syatem");
                        JSONArray Central_nervous_system = Normal.optJSONArray("Central_nervous_system");
                        JSONArray Psychiartic = Normal.optJSONArray("Psychiartic");

                        GeneralArrayStr = General.toString();
                        HeadArrayStr = Head.toString();
                        EntArrayStr = Ent.toString();
                        EyesArrayStr = Eyes.toString();
                        Respiratory_systemArrayStr = Respiratory_system.toString();
                        Cardio_vascular_systemArrayStr = Cardio_vascular_system.toString();
                        Genito_urinaryArrayStr = Genito_urinary.toString();
                        Gastro_intestinalArrayStr = Gastro_intestinal.toString();
                        GynaecologyArrayStr = Gynaecology.toString();
                        Endo_crinologyArrayStr = Endo_crinology.toString();
                        Musculo_skeletal_syatemArrayStr = Musculo_skeletal_syatem.toString();
                        Central_nervous_systemArrayStr = Central_nervous_system.toString();
                        PsychiarticArrayStr = Psychiartic.toString();

                        JSONArray history = object.getJSONArray("history");

                        for (j = 0; j < history.length(); j++) {
                            JSONObject jobj = history.getJSONObject(j);
                            current_stage = jobj.getString("current_stage");
                            time = jobj.getString("time");
                            String submitted_by = jobj.getString("submitted_by");
                        }

                        // The same "HS" filter as FetchDoctorData. Page2 and attachment fields are
                        // not read here, so their last values from other calls are reused in each
                        // pojo.
                        if (current_stage.contains("HS")) {
                            emergencyDocsPojos.add(new CommanAndAcuateHsRequestPojo(uniId, namestr, time, dist, schname, sec, stclass, reviewstatus, requestType,
                                    GeneralArrayStr, HeadArrayStr, EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr,
                                    Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr, Gastro_intestinalArrayStr,
                                    GynaecologyArrayStr, Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr,
                                    Central_nervous_systemArrayStr, PsychiarticArrayStr,
                                    probDescription, docAdvice, docPrescription, docSummary, Others, Suicides, Swelling,
                                    Breathing_problem, Chest_pain, Giddiness, Seizures, Epi_staxsis, Falls_and_trauma,
                                    Scorpion, Snake, Honey_bee, Monkey, doc_id, app_id,external_attachments,Digital_Images,
                                    Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions,mobilehs,mobileprince,namehs,nameprince
                            ));
                        } else if (current_stage.equals("Doctor")) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }

                    emergenctDocsAdapter = new CommanAndAcuateHsRequestAdapter(emergencyDocsPojos, CommanAndAcuateHsRequestFragment.this.getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);
                    
                    // Shows the reply's length, not count: asking for 20 and getting 12 documents
                    // without an "HS" stage reads "first 12".
                    if (emergencyDocsPojos.size() == 0){
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first "+ length+" Requests please swipe down for more requests...");
                    }


                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view1, int i, long l) {
                            view1.setSelected(true);

                            System.out.println("normal list click event .......start");
                            final ProgressDialog pd = new ProgressDialog(CommanAndAcuateHsRequestFragment.this.getContext());
                            pd.setCancelable(false);
                            pd.setMessage("Loading Please wait...");
                            pd.setTitle("Fetching Request status");
                            pd.show();

                            // Captured as final for use inside the request's getParams.
                            final CommanAndAcuateHsRequestPojo pojo = emergencyDocsPojos.get(i);

                            RequestQueue payQueue = getRequestQueue();

                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://healthrecords.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_normal", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    System.out.println("student Normal Full DocUrl out responce : " + response);
                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                    // Skips all UI work when the fragment has been detached by the
                                    // time the reply arrives.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    try {
                                        JSONObject jObj = new JSONObject(response);
                                        String access_by = jObj.optString("access_by");
                                        String doc_access = jObj.optString("doc_access");
                                        // the request is already opened by another user
                                        if (doc_access.equals("true")) {
                                            new AlertDialog.Builder(CommanAndAcuateHsRequestFragment.this.getContext())
                                                    .setTitle("Request State")
                                                    .setMessage("This request is currently using \nby " + access_by + " please wait....")
                                                    .setCancelable(false)
                                                    .setPositiveButton("OK", null)
                                                    .create().show();
                                        }else{
                                            // Here the details screen starts first and the host
                                            // activity is finished afterwards, the reverse of the
                                            // order in FetchDoctorDataLocal.
                                            Intent intent = new Intent(CommanAndAcuateHsRequestFragment.this.getContext(), CommanAndAcuateHsRequestFullDetails.class);
                                            intent.putExtra("completeJsonArray",response);
                                            System.out.println("normal list click event .......end.....midil");
                                            startActivity(intent);

                                            ((Activity) CommanAndAcuateHsRequestFragment.this.getContext()).finish();
                                        }
                                    } catch (JSONException e) {
                                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load the request, please try again", Toast.LENGTH_SHORT).show();
                                        if (pd.isShowing()) {
                                            pd.dismiss();
                                        }
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A failed detail call only closes the dialog; the list stays
                                    // and the row can be tapped again.
                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("doc_id", pojo.getDoc_id());
                                    params.put("user_type", user_type);
                                    params.put("doc_access", "true");
                                    params.put("access_by", userName);
                                    return params;
                                }
                            };
                            payQueue.add(stringRequest);

                        }
                    });
                } catch (Exception e) {
                    if (!responce.equals("false")) {
                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to read the requests, please swipe down to retry", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The "next" click already cleared the list, so after this failure it stays empty
                // until a refresh or another click.
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load more requests, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("normal", "Normal");
                params.put("user_type", user_type);
                params.put("count",String.valueOf(count));
                params.put("request_state","request");
                // Unlike the other list calls, this one also sends doc_access and access_by with
                // the prefixed userName.
                params.put("doc_access","true");
                params.put("access_by",userName);
                return params;
            }
        };
        payQueue.add(stringRequest);
    }


    /**
     * Shimmer placeholder shown while the list loads; the fetch callbacks set it to GONE.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the animation each time the fragment resumes, matching the stop in onPause.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before the superclass pause so the animation does not run while the fragment is
        // not visible.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    private RequestQueue requestQueue;

    /**
     * Builds the queue on first use and hands back the same one afterwards, so list and detail
     * requests share it; after onDestroy nulls it, a later call builds a new one.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this.getContext());
        }
        return requestQueue;
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still waiting in it are not sent;
        // nulling it lets getRequestQueue start fresh if the fragment is used again.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

}
