/*
 * Shows a searchable list of emergency documents, fetched with Volley POST requests to the
 * get_update_docs_emergency endpoint and drawn through EmergenctDocsAdapter. onCreateView reads
 * the user type and name from SharedPreferenceManager and calls FetchDoctorDataLocal for the first
 * load. Swipe-to-refresh repeats that call, and the next button calls FetchDoctorDataExtraLocal,
 * which asks for 10 more documents. Each response handler builds a new emergencyDocsPojos list
 * from the JSON array, sets a fresh adapter and installs an item click listener that reads that
 * field. In the two Local loads a click asks get_full_doc_emergency about the document and opens
 * EmergencyDocsFullDetails only when the reply's doc_access is not true. FetchDoctorDataExtra and
 * FetchDoctorData read more per-document fields into shared fields, keep only documents whose last
 * history stage contains HS, and open the details directly with extras.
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
import com.valsafen.mednoteforms.Activities.EmergencyDocsFullDetails;
import com.valsafen.mednoteforms.Adapters.EmergenctDocsAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.EmergencyDocsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmergencyDocs extends Fragment {

    /**
     * Each parsed response gives this view a new adapter, and a response that parses fully also
     * gets a new item click listener.
     */
    ListView emergencyDocsLv;
    /**
     * Holds the documents of the latest response. Handlers assign a new ArrayList and the swipe
     * and next handlers clear it, so code must read the field at the moment of use rather than
     * keep an old reference. The click listeners do this through emergencyDocsPojos.get(position).
     */
    ArrayList<EmergencyDocsPojo> emergencyDocsPojos;
    /**
     * Stays null until the first response is handled. The search watcher, the swipe handler and
     * the next handler all check for null before using it.
     */
    EmergenctDocsAdapter emergenctDocsAdapter;
    private EditText inputSearch;

    /**
     * Opened and closed only inside onCreateView, just long enough to read the stored user type
     * and username.
     */
    private SharedPreferenceManager sharedPrefMgr;

    /**
     * count is the "count" request parameter. It starts at 10 and grows by 10 on each Extra call;
     * a Local list response leaves it as it is.
     */
    int j, count = 10, pageCount = 0;


    /**
     * user_type is the stored value and is sent unchanged as a request parameter. onCreateView
     * rebuilds userName as the second underscore-separated token of user_type, a space, then the
     * stored username. The status check sends it as access_by.
     */
    String user_type, userName;
    /**
     * The two leading tokens of user_type; first is upper-cased, and second becomes the prefix of
     * userName.
     */
    String first, second;
    /**
     * Only FetchDoctorDataExtra and FetchDoctorData assign these, from page2 of each document. The
     * Local loads pass them to EmergencyDocsPojo as the fields stand.
     */
    String docAdvice, docPrescription, docSummary;
    String reviewstatus, requestType;
    String app_id;

    /**
     * Per-document values that every parse loop writes and then reads straight away into
     * EmergencyDocsPojo. Because they are fields and not locals, a value a loop does not set for a
     * document is the one the previous document or call left.
     */
    String namestr, schname, dist, stclass, sec, uniId, time, diesesArr, diseaseJSONArray;

    JSONArray bitesJArr, dieseaseJArr;
    String bitesArray, bitesJSONArray;


    /**
     * After each history loop this holds the stage of the last entry in that document's history
     * array. FetchDoctorDataExtra and FetchDoctorData test it to decide whether a document is
     * listed.
     */
    String current_stage;
    TextView noRequest;
    ArrayList<String> bitesList = new ArrayList<String>();
    ArrayList<String> disList = new ArrayList<String>();


    String GeneralArrayStr, HeadArrayStr, EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr;
    String Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr, Gastro_intestinalArrayStr, GynaecologyArrayStr;
    String Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr, Central_nervous_systemArrayStr, PsychiarticArrayStr;
    String BloodArrayStr, BonesArrayStr, Cardio_vascular_systemArraycStr, Central_nervous_systemArraycStr, EndoArrayStr, EntArraycStr, EyesArraycStr, Gastro_intestinalArraycStr;
    String KidneyArrayStr, OthersArrayStr, Respiratory_systemArraycStr, SkinArrayStr, VandMArrayStr;

    /**
     * Each holds either the JSON text of the matching doc_data object or an empty string, as
     * worked out per document in FetchDoctorDataExtra and FetchDoctorData. All six start empty.
     */
    private String external_attachments = "", Digital_Images = "", Discharge_Summary = "", Lab_Reports = "", Payments_Bills = "", Prescriptions = "";


    String probDescription;
    String Others, Suicides, Swelling, Breathing_problem, Chest_pain, Giddiness, Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee, Monkey;
    /**
     * next asks for 10 more documents than the last request. request_count shows how many
     * documents the last Local response held.
     */
    TextView next, request_count;

    /**
     * Placeholder animation shown until a response arrives. onResume and onPause start and stop
     * it, and each response handler sets it to GONE.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Its refresh handler reloads with the current count and turns the spinner off at once,
     * without waiting for the response.
     */
    SwipeRefreshLayout swipeDoctorrecycler;

    /**
     * Contact details of the health supervisor and principal, filled per document by
     * FetchDoctorDataExtra and FetchDoctorData. They start as empty strings, so a document that
     * lacks them carries the empty string or an earlier document's values.
     */
    String mobilehs = "", namehs = "", mobileprince = "", nameprince = "";

    int value = 5;

    /**
     * Builds the view, reads the user from preferences, wires refresh, search and next, and then
     * queues the first load. Every listener wired here can only fire after this method returns. By
     * then emergencyDocsPojos has been created, so the handlers that clear it never meet a null
     * list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = inflater.inflate(R.layout.activity_emergency_docs, container, false);

        mShimmerViewContainer = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);

        next = (TextView) rootView.findViewById(R.id.next);
        request_count = (TextView) rootView.findViewById(R.id.request_count);

        mShimmerViewContainer.startShimmerAnimation();

        // connectDB must come before the two reads and closeDB after them. The stored values are
        // read once for each view creation, not for each request.
        sharedPrefMgr = new SharedPreferenceManager(getContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        userName = sharedPrefMgr.getString("username");

        System.out.println("pre user_type userName : " + userName);
        sharedPrefMgr.closeDB();

        // user_type must contain at least two tokens separated by underscores, or nextToken throws
        // NoSuchElementException and the view is never returned. A null value makes the
        // StringTokenizer constructor throw. For the value a_b, first becomes A and second becomes
        // b.
        StringTokenizer st = new StringTokenizer(user_type, "_");

        first = st.nextToken().toUpperCase();
        second = st.nextToken();

        // Example: with second equal to b and a stored username c, userName becomes "b c". The
        // status checks later send this string as access_by.
        userName = second + " " + userName;

        System.out.println("pre user_type userName type : " + userName);


        noRequest = (TextView) rootView.findViewById(R.id.noRequest);

        bitesJArr = new JSONArray();
        dieseaseJArr = new JSONArray();

        inputSearch = (EditText) rootView.findViewById(R.id.inputSearch);
        emergencyDocsLv = (ListView) rootView.findViewById(R.id.emergencyList);
        swipeDoctorrecycler = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeDoctorrecycler);

        swipeDoctorrecycler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The rows disappear as soon as the list is cleared and the adapter is notified.
                // They return only when the response handler installs a new adapter.
                emergencyDocsPojos.clear();
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }


                // The reload sends the same count as the last request, because only the next
                // button raises it. After two next clicks a swipe still asks for 30.
                FetchDoctorDataLocal();

                // This runs straight after queueing, so the spinner stops before the response
                // arrives. The shimmer stays hidden after the first response because nothing here
                // makes it visible again.
                swipeDoctorrecycler.setRefreshing(false);

                Log.e("swipe to refresh", "success");
            }
        });

        // The response handler still replaces this list with its own new one, so this instance
        // only serves the handlers that run before any response.
        emergencyDocsPojos = new ArrayList<>();

        FetchDoctorDataLocal();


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
                // The query is lowercased with the device's default locale before being passed to
                // the adapter's filter. Until a response has arrived the adapter is null and
                // typing has no effect.
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                if (emergenctDocsAdapter != null)
                    emergenctDocsAdapter.filter(text);
            }
        });


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first leaves the view empty while the larger request runs. The handler
                // then shows only what the new response holds, not the old rows plus new ones.
                emergencyDocsPojos.clear();
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }

                // This method raises count by 10 before queueing. Starting from 10, the first
                // click asks for 20, the second for 30, and so on; nothing in the fragment resets
                // it.
                FetchDoctorDataExtraLocal();
            }
        });


        return rootView;
    }


    @Override
    public void onResume() {
        // This restarts the animation on every resume, including after a response has hidden the
        // placeholder. The view stays GONE, so nothing becomes visible.
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // The animation is stopped before the superclass call so that it does not keep running
        // while the fragment is paused.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    /**
     * One Volley queue shared by both Local loads and by the status checks started from their
     * rows. It is created on first use and dropped in onDestroy.
     */
    private RequestQueue sharedRequestQueue;

    /**
     * Builds the queue lazily from the fragment's context, so the first call must happen while the
     * fragment is attached. Later calls return the same queue until onDestroy clears the field.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getContext());
        }
        return sharedRequestQueue;
    }

    @Override
    public void onDestroy() {
        // stop halts the queue's dispatchers. Setting the field to null makes any later
        // getRequestQueue call build a new queue rather than reuse the stopped one. Queues that
        // FetchDoctorDataExtra and FetchDoctorData build for themselves are not touched here.
        if (sharedRequestQueue != null) {
            sharedRequestQueue.stop();
            sharedRequestQueue = null;
        }
        super.onDestroy();
    }


    /**
     * Requests a larger page and lists it with the same fields as FetchDoctorDataLocal: page1
     * student data, the Emergency disease and bites text, and the last history entry. The list
     * becomes exactly what this response holds. Its row clicks go through the document status
     * check before the details open.
     */
    private void FetchDoctorDataExtraLocal() {

        // Raised before the request is built. getParams, which Volley calls when it sends the
        // request, therefore reads the new value.
        count = count + 10;
        RequestQueue requestQueue = getRequestQueue();
        //volly
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://healthportal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_emergency",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // A body of "false" shows the message. The JSONArray parse below then
                        // throws into the outer catch, which lists the documents read so far
                        // (none).
                        if (response.equals("false")) {

                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");
                        }
                        try {
                            // Hidden on every successful response, including an empty array. It is
                            // hidden before the parse, so a body that is not an array hides it
                            // too.
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // From here on the field points at this list. Click listeners
                            // installed by earlier responses read this list as well, because they
                            // look the field up at click time.
                            emergencyDocsPojos = new ArrayList<>();


                            System.out.println("emergency doc responce : " + response);

                            final JSONArray jsonArray = new JSONArray(response);
                            emergencyDocsPojos.clear();

                            System.out.println("splash array swipe emergency: " + jsonArray.length());

                            // This counts documents received, not documents listed. When parsing
                            // stops part-way, the counter still shows the full length while the
                            // catch lists fewer rows.
                            int responce_count = jsonArray.length();

                            request_count.setText(String.valueOf(responce_count));

                            // Each array element becomes one row, in response order. Keys read
                            // with getJSONObject or getString are required, while Disease and
                            // Bites are read with opt methods and so are optional.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                System.out.println("external_attachments jsonObject  : " + i + "  " + jsonObject);

                                // getJSONObject and getString throw JSONException for a missing
                                // key. The outer catch then ends parsing of the response and
                                // lists the documents read before it.
                                JSONObject jsonObjectDocProp = jsonObject.getJSONObject("doc_properties");
                                String doc_id = jsonObjectDocProp.getString("doc_id");


                                JSONObject jsonObjdocData = jsonObject.getJSONObject("doc_data");
                                JSONObject jsonObject2widgetData = jsonObjdocData.getJSONObject("widget_data");
                                JSONObject jsonObject3page1 = jsonObject2widgetData.getJSONObject("page1");
                                // Name, District, School Name, Class and Section are objects whose
                                // text sits under field_ref. Unique ID is a plain string directly
                                // on Student Info.
                                JSONObject jsonObject4studentInfo = jsonObject3page1.getJSONObject("Student Info");

                                JSONObject jsonObject5Nameobj = jsonObject4studentInfo.getJSONObject("Name");
                                namestr = jsonObject5Nameobj.getString("field_ref");

                                JSONObject jsonObject6Districtobj = jsonObject4studentInfo.getJSONObject("District");
                                dist = jsonObject6Districtobj.getString("field_ref");


                                JSONObject jsonObject7SchoolNameObj = jsonObject4studentInfo.getJSONObject("School Name");
                                schname = jsonObject7SchoolNameObj.getString("field_ref");


                                JSONObject jsonObject8Classobj = jsonObject4studentInfo.getJSONObject("Class");
                                stclass = jsonObject8Classobj.getString("field_ref");

                                JSONObject js9onObject9Sectionobj = jsonObject4studentInfo.getJSONObject("Section");
                                sec = js9onObject9Sectionobj.getString("field_ref");

                                uniId = jsonObject4studentInfo.getString("Unique ID");


                                JSONObject jsonObject10headDiseareObj = jsonObject3page1.getJSONObject("Problem Info");
                                JSONObject jsonObject11DieseaseObj = jsonObject10headDiseareObj.getJSONObject("Emergency");

                                // The first block reads Disease and Bites as arrays. When one is
                                // missing, optJSONArray returns null, toString throws, and the
                                // exception is caught. The second block always runs next and sets
                                // both fields from optString. That gives an array's JSON text, or
                                // an empty string for a missing key, so the second block decides
                                // the final values.
                                try {

                                    JSONArray jdisease = jsonObject11DieseaseObj.optJSONArray("Disease");
                                    diseaseJSONArray = jdisease.toString();
                                    JSONArray bites = jsonObject11DieseaseObj.optJSONArray("Bites");
                                    bitesJSONArray = bites.toString();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {

                                    String jdisease = jsonObject11DieseaseObj.optString("Disease");
                                    diseaseJSONArray = jdisease.toString();
                                    String bites = jsonObject11DieseaseObj.optString("Bites");
                                    bitesJSONArray = bites.toString();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // After the loop, current_stage and time hold the last entry's
                                // values; a history of three entries gives those of index 2. An
                                // empty history leaves the values from the previous document. The
                                // loop uses the shared field j as its index.
                                JSONArray jsonArrayHisory = jsonObject.getJSONArray("history");
                                for (j = 0; j < jsonArrayHisory.length(); j++) {
                                    JSONObject jsonObjectHisory = jsonArrayHisory.getJSONObject(j);
                                    current_stage = jsonObjectHisory.getString("current_stage");
                                    time = jsonObjectHisory.getString("time");
                                }

                                // Only the values this loop reads change from row to row. The
                                // page2 fields, app_id, the attachment strings and the contacts go
                                // in with whatever the fields currently hold.
                                emergencyDocsPojos.add(new EmergencyDocsPojo(uniId, namestr, time, dist, schname, sec, stclass, reviewstatus, requestType, GeneralArrayStr, HeadArrayStr,
                                        EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr, Gastro_intestinalArrayStr, GynaecologyArrayStr,
                                        Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr, Central_nervous_systemArrayStr, PsychiarticArrayStr, probDescription, docAdvice, docPrescription, docSummary, Others, Suicides, Swelling, Breathing_problem, Chest_pain,
                                        Giddiness, Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee, Monkey, diseaseJSONArray, bitesJSONArray, BloodArrayStr, BonesArrayStr, Cardio_vascular_systemArraycStr, Central_nervous_systemArraycStr,
                                        EndoArrayStr, EntArraycStr, EyesArraycStr, Gastro_intestinalArraycStr, KidneyArrayStr, OthersArrayStr, Respiratory_systemArraycStr, SkinArrayStr, VandMArrayStr, external_attachments,
                                        Digital_Images, Discharge_Summary, Lab_Reports, Payments_Bills, Prescriptions, doc_id, app_id, mobilehs, mobileprince, namehs, nameprince));
                            }


                            // A new adapter is made for each response and only after the whole
                            // array has parsed. A failure part-way through reaches the catch below
                            // instead.
                            emergenctDocsAdapter = new EmergenctDocsAdapter(emergencyDocsPojos, getContext());
                            emergencyDocsLv.setAdapter(emergenctDocsAdapter);


                            // Every parsed element is added, so this branch is reached only for an
                            // empty array. With [] the count is 0 and the message says "in first 0
                            // Requests".
                            if (emergencyDocsPojos.size() == 0) {
                                noRequest.setVisibility(View.VISIBLE);
                                noRequest.setText("No Request Avalable in first " + responce_count + " Requests please swipe down for more requests...");
                            }


                            // Replaced only when the whole response parses. position indexes the
                            // emergencyDocsPojos field at click time, so it must match the list
                            // the current adapter was built from.
                            emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    view.setSelected(true);

                                    final EmergencyDocsPojo obj = emergencyDocsPojos.get(position);

                                    System.out.println("normal list click event .......start    " + obj.getDoc_id());

                                    // Not cancelable, so every path of the status request must
                                    // dismiss it. Here the detached case, the in-use alert, the
                                    // open case, a JSON error and a network error each do.
                                    final ProgressDialog pdFetch = new ProgressDialog(getContext());
                                    pdFetch.setCancelable(false);
                                    pdFetch.setMessage("Loading Please wait...");
                                    pdFetch.setTitle("Fetching Request status");
                                    pdFetch.show();

                                    //check if request is active or not
                                    RequestQueue requestQueueIdFetch = getRequestQueue();
                                    //volly
                                    StringRequest postRequestIDFetch = new StringRequest(Request.Method.POST, "https://healthportal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_emergency",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {

                                                    System.out.println("student Normal Full DocUrl out responce : " + response);

                                                    // The fragment can detach while the request is in
                                                    // flight. getContext then returns null, so neither
                                                    // the alert nor the intent below could be built.
                                                    if (getActivity() == null) {
                                                        if (pdFetch.isShowing())
                                                            pdFetch.dismiss();
                                                        return;
                                                    }

                                                    try {

                                                        JSONObject jsonObject = new JSONObject(response);
                                                        // optString returns an empty string when a key is
                                                        // missing. A reply without doc_access therefore
                                                        // takes the else branch and opens the details; only
                                                        // the exact text true shows the alert.
                                                        String doc_access = jsonObject.optString("doc_access");
                                                        String access_by = jsonObject.optString("access_by");

                                                        if (doc_access.equals("true")) {

                                                            if (pdFetch.isShowing())
                                                                pdFetch.dismiss();

                                                            // The alert names access_by. Its OK button has no
                                                            // listener, so closing it leaves the list and
                                                            // selection unchanged.
                                                            new AlertDialog.Builder(getContext())
                                                                    .setTitle("Request State")
                                                                    .setMessage("This request is currently using \nby " + access_by + " please wait....")
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("OK", null)
                                                                    .create()
                                                                    .show();


                                                        } else {
                                                            // The whole status reply goes to
                                                            // EmergencyDocsFullDetails as completeJsonArray. The
                                                            // host activity then finishes, so going back from
                                                            // the details does not come back to this list.
                                                            Intent intentFullDetail = new Intent(getContext(), EmergencyDocsFullDetails.class);
                                                            intentFullDetail.putExtra("completeJsonArray", response);
                                                            System.out.println("normal list click event .......end.....midil");
                                                            startActivity(intentFullDetail);
                                                            ((Activity) getContext()).finish();

                                                            if (pdFetch.isShowing())
                                                                pdFetch.dismiss();
                                                        }
                                                    } catch (JSONException e) {

                                                        if (pdFetch.isShowing())
                                                            pdFetch.dismiss();

                                                    }


                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            if (pdFetch.isShowing())
                                                pdFetch.dismiss();
                                        }
                                    }) {
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            // doc_access true and access_by userName are sent
                                            // along with the document id. The handler above reads
                                            // doc_access and access_by from the reply.
                                            Map<String, String> params = new HashMap<>();
                                            params.put("doc_id", obj.getDoc_id());
                                            params.put("user_type", user_type);
                                            params.put("doc_access", "true");
                                            params.put("access_by", userName);
                                            return params;
                                        }
                                    };
                                    requestQueueIdFetch.add(postRequestIDFetch);


                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                            // Shows whatever was parsed before the failure. This path installs no
                            // click listener, so one set by an earlier response, if any, stays and
                            // reads the current list through the field.
                            emergenctDocsAdapter = new EmergenctDocsAdapter(emergencyDocsPojos, getContext());
                            emergencyDocsLv.setAdapter(emergenctDocsAdapter);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form fields of the POST body. count is read here at send time, after the
                // increment at the top of the method.
                Map<String, String> params = new HashMap<>();
                params.put("emergency", "Emergency");
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                params.put("request_state", "request");


                System.out.println("params count : " + params.get("count"));
                return params;
            }
        };
        requestQueue.add(postRequest);
    }


    /**
     * Like FetchDoctorDataExtraLocal, this adds 10 to count and posts to the same endpoint. It
     * also reads app_id, six attachment entries, the school contacts and page2 review, problem and
     * diagnosis data. It lists only documents whose last history stage contains HS, and its row
     * click passes those values straight to the details screen as extras.
     */
    private void FetchDoctorDataExtra() {

        count = count + 10;

        // Each call builds its own Volley queue from getContext, so the fragment must be attached
        // when this runs, and onDestroy does not stop this queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        //volly
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://healthportal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_emergency",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        if (response.equals("false")) {

                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");
                        }
                        try {
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // Unlike the Local loads, this handler does not update request_count.
                            emergencyDocsPojos = new ArrayList<>();


                            System.out.println("emergency doc responce : " + response);

                            final JSONArray jsonArray = new JSONArray(response);

                            System.out.println("splash array swipe emergency: " + jsonArray.length());

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                System.out.println("external_attachments jsonObject  : " + i + "  " + jsonObject);

                                JSONObject jsonObjectDocProp = jsonObject.getJSONObject("doc_properties");
                                String doc_id = jsonObjectDocProp.getString("doc_id");

                                // app_id is required in this method. A document without
                                // app_properties.app_id ends parsing of the whole response.
                                JSONObject jsonObjectApp_properties = jsonObject.getJSONObject("app_properties");
                                app_id = jsonObjectApp_properties.getString("app_id");

                                JSONObject jsonObjdocData = jsonObject.getJSONObject("doc_data");


                                // Each attachment key is handled by two blocks. The first resets
                                // the field to an empty string and does not keep the optJSONArray
                                // result. The second sets the field to the value's JSON text when
                                // the value is an object. For a missing key or an array,
                                // optJSONObject returns null, toString throws and is caught, so
                                // the empty string stays. Example: an object gives its text, while
                                // [] gives an empty string.
                                try {

                                    jsonObjdocData.optJSONArray("external_attachments");

                                    external_attachments = "";
                                    System.out.println("external_attachments  : " + i + "  " + external_attachments);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject ext_attachObj = jsonObjdocData.optJSONObject("external_attachments");
                                    external_attachments = ext_attachObj.toString();
                                    System.out.println("external_attachments  : " + i + "  " + external_attachments);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Digital_Images goes through the same two steps: it is reset to
                                // empty, then set to the JSON text of its value when that value is
                                // an object.
                                try {

                                    jsonObjdocData.optJSONArray("Digital_Images");

                                    Digital_Images = "";
                                    System.out.println("Digital_Images  : " + i + "  " + Digital_Images);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject Digital_Obj = jsonObjdocData.optJSONObject("Digital_Images");
                                    Digital_Images = Digital_Obj.toString();
                                    System.out.println("Digital_Images doc : " + Digital_Images);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Discharge_Summary follows the same rule. A missing key or an
                                // array value leaves it empty for this document instead of
                                // carrying the previous document's text.
                                try {

                                    jsonObjdocData.optJSONArray("Discharge_Summary");

                                    Discharge_Summary = "";
                                    System.out.println("Discharge_Summary  : " + i + "  " + Discharge_Summary);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject Dishar_Obj = jsonObjdocData.optJSONObject("Discharge_Summary");
                                    Discharge_Summary = Dishar_Obj.toString();
                                    System.out.println("Discharge_Summary doc : " + Discharge_Summary);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Lab_Reports follows the same rule: an object value gives its
                                // JSON text, and anything else gives an empty string.
                                try {

                                    jsonObjdocData.optJSONArray("Lab_Reports");

                                    Lab_Reports = "";
                                    System.out.println("Lab_Reports  : " + i + "  " + Lab_Reports);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject Lab_Reports_Obj = jsonObjdocData.optJSONObject("Lab_Reports");
                                    Lab_Reports = Lab_Reports_Obj.toString();
                                    System.out.println("Lab_Reports doc : " + Lab_Reports);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Payments_Bills follows the same reset-then-object rule as the
                                // other attachment keys.
                                try {

                                    jsonObjdocData.optJSONArray("Payments_Bills");

                                    Payments_Bills = "";
                                    System.out.println("Payments_Bills  : " + i + "  " + Payments_Bills);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject Pay_Obj = jsonObjdocData.optJSONObject("Payments_Bills");
                                    Payments_Bills = Pay_Obj.toString();
                                    System.out.println("Payments_Bills doc : " + Payments_Bills);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Prescriptions follows the same rule and is the last of the six
                                // attachment strings handed to EmergencyDocsPojo.
                                try {

                                    jsonObjdocData.optJSONArray("Prescriptions");

                                    Prescriptions = "";
                                    System.out.println("Prescriptions  : " + i + "  " + Prescriptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject Prescriptions_Obj = jsonObjdocData.optJSONObject("Prescriptions");
                                    Prescriptions = Prescriptions_Obj.toString();
                                    System.out.println("Prescriptions doc : " + Prescriptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // The four contact values are read in order inside one block. If
                                // school_contact_details, health_supervisor, principal or any of
                                // their keys is missing, the exception is caught. Values not yet
                                // reached keep what an earlier document set, or the empty string.
                                // Example: a document without principal updates the supervisor's
                                // mobile and name but keeps the previous principal values.
                                try {

                                    JSONObject school_contact_details_obj = jsonObjdocData.getJSONObject("school_contact_details");
                                    JSONObject health_supervisor = school_contact_details_obj.getJSONObject("health_supervisor");
                                    mobilehs = health_supervisor.getString("mobile");
                                    namehs = health_supervisor.getString("name");
                                    JSONObject principal_obj = school_contact_details_obj.getJSONObject("principal");
                                    nameprince = principal_obj.getString("name");
                                    mobileprince = principal_obj.getString("mobile");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                String problemDes;

                                // widget_data, page1 and page2 are required. A missing one stops
                                // parsing of the whole response, not just this document.
                                JSONObject jsonObject2widgetData = jsonObjdocData.getJSONObject("widget_data");
                                JSONObject jsonObject3Page1 = jsonObject2widgetData.getJSONObject("page1");
                                JSONObject jsonObject3Page2 = jsonObject2widgetData.getJSONObject("page2");

                                // Review Info, Problem Info and Diagnosis Info under page2, and
                                // every key read from them, are required as well. problemDes is a
                                // local and fills the probDescription position of the row.
                                JSONObject jsonObject3page2ReviewInfo = jsonObject3Page2.getJSONObject("Review Info");
                                reviewstatus = jsonObject3page2ReviewInfo.getString("Status");
                                requestType = jsonObject3page2ReviewInfo.getString("Request Type");


                                JSONObject jsonObject3page2ProbleminfObj = jsonObject3Page2.getJSONObject("Problem Info");
                                problemDes = jsonObject3page2ProbleminfObj.getString("Description");


                                JSONObject jsonObject3page2DignosisObj = jsonObject3Page2.getJSONObject("Diagnosis Info");
                                docAdvice = jsonObject3page2DignosisObj.getString("Doctor Advice");
                                docPrescription = jsonObject3page2DignosisObj.getString("Prescription");
                                docSummary = jsonObject3page2DignosisObj.getString("Doctor Summary");

                                // The page1 student fields are read exactly as in the Local loads:
                                // field_ref objects plus the plain Unique ID string.
                                JSONObject jsonObject4studentInfo = jsonObject3Page1.getJSONObject("Student Info");

                                JSONObject jsonObject5Nameobj = jsonObject4studentInfo.getJSONObject("Name");
                                namestr = jsonObject5Nameobj.getString("field_ref");

                                JSONObject jsonObject6Districtobj = jsonObject4studentInfo.getJSONObject("District");
                                dist = jsonObject6Districtobj.getString("field_ref");


                                JSONObject jsonObject7SchoolNameObj = jsonObject4studentInfo.getJSONObject("School Name");
                                schname = jsonObject7SchoolNameObj.getString("field_ref");


                                JSONObject jsonObject8Classobj = jsonObject4studentInfo.getJSONObject("Class");
                                stclass = jsonObject8Classobj.getString("field_ref");

                                JSONObject js9onObject9Sectionobj = jsonObject4studentInfo.getJSONObject("Section");
                                sec = js9onObject9Sectionobj.getString("field_ref");

                                uniId = jsonObject4studentInfo.getString("Unique ID");


                                JSONObject jsonObject10headDiseareObj = jsonObject3Page1.getJSONObject("Problem Info");
                                JSONObject jsonObject11DieseaseObj = jsonObject10headDiseareObj.getJSONObject("Emergency");

                                // This uses the same two-step read as FetchDoctorDataExtraLocal.
                                // The optString step runs last, so its text, or an empty string
                                // for a missing key, is what the row receives.
                                try {

                                    JSONArray jdisease = jsonObject11DieseaseObj.optJSONArray("Disease");
                                    diseaseJSONArray = jdisease.toString();
                                    JSONArray bites = jsonObject11DieseaseObj.optJSONArray("Bites");
                                    bitesJSONArray = bites.toString();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {

                                    String jdisease = jsonObject11DieseaseObj.optString("Disease");
                                    diseaseJSONArray = jdisease.toString();
                                    String bites = jsonObject11DieseaseObj.optString("Bites");
                                    bitesJSONArray = bites.toString();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Only the last history entry matters: current_stage and time end
                                // with its values, and an empty history keeps the previous
                                // document's values.
                                JSONArray jsonArrayHisory = jsonObject.getJSONArray("history");
                                for (j = 0; j < jsonArrayHisory.length(); j++) {
                                    JSONObject jsonObjectHisory = jsonArrayHisory.getJSONObject(j);
                                    current_stage = jsonObjectHisory.getString("current_stage");
                                    time = jsonObjectHisory.getString("time");
                                }

                                // Only a last stage containing the substring HS adds the document;
                                // other stages add nothing. If current_stage was never set,
                                // because no document read so far in this fragment had a history
                                // entry, contains throws a NullPointerException and parsing stops.
                                if (current_stage.contains("HS")) {
                                    emergencyDocsPojos.add(new EmergencyDocsPojo(uniId, namestr, time, dist, schname, sec, stclass, reviewstatus, requestType, GeneralArrayStr, HeadArrayStr,
                                            EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr, Gastro_intestinalArrayStr, GynaecologyArrayStr,
                                            Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr, Central_nervous_systemArrayStr, PsychiarticArrayStr, problemDes, docAdvice, docPrescription, docSummary, Others, Suicides, Swelling, Breathing_problem, Chest_pain,
                                            Giddiness, Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee, Monkey, diseaseJSONArray, bitesJSONArray, BloodArrayStr, BonesArrayStr, Cardio_vascular_systemArraycStr, Central_nervous_systemArraycStr,
                                            EndoArrayStr, EntArraycStr, EyesArraycStr, Gastro_intestinalArraycStr, KidneyArrayStr, OthersArrayStr, Respiratory_systemArraycStr, SkinArrayStr, VandMArrayStr, external_attachments,
                                            Digital_Images, Discharge_Summary, Lab_Reports, Payments_Bills, Prescriptions, doc_id, app_id, mobilehs, mobileprince, namehs, nameprince));


                                } else if (current_stage.equals("Doctor")) {

                                }


                            }


                            // Set only after the whole loop. If anything inside the loop throws,
                            // the catch at the end only prints, so the previous adapter stays on
                            // screen.
                            emergenctDocsAdapter = new EmergenctDocsAdapter(emergencyDocsPojos, getContext());
                            emergencyDocsLv.setAdapter(emergenctDocsAdapter);


                            // This message names count, the number requested, not the number
                            // received. After one call count is 20, giving "in first 20 Requests"
                            // even when the server sent fewer or none passed the HS test.
                            if (emergencyDocsPojos.size() == 0) {
                                noRequest.setVisibility(View.VISIBLE);
                                noRequest.setText("No Request Avalable in first " + count + " Requests please swipe down for more requests...");
                            }

                            // This click path skips the status check. It copies the row's values
                            // into extras, finishes the host activity and then starts the details
                            // through getContext, which still returns that activity at this point.
                            emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    view.setSelected(true);

                                    Intent intent = new Intent(getContext(), EmergencyDocsFullDetails.class);
                                    EmergencyDocsPojo pojo = emergencyDocsPojos.get(position);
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

                                    // diseasesArray and bitesArray carry the optString text of
                                    // Disease and Bites. The Local click path instead sends the
                                    // whole status reply under completeJsonArray.
                                    intent.putExtra("diseasesArray", pojo.getDiseaseJSONArray());
                                    intent.putExtra("bitesArray", pojo.getBitesJSONArray());

                                    intent.putExtra("doc_id", pojo.getDoc_id());
                                    intent.putExtra("app_id", pojo.getApp_id());

                                    // The six attachment extras are JSON object text or empty
                                    // strings, as built by the reset-then-object steps above.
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

                                    System.out.println("external_attachments intent hs : " + pojo.getExternal_attachments());


                                    ((Activity) getContext()).finish();

                                    getContext().startActivity(intent);


                                }
                            });


                        } catch (Exception e) {
                            // Any failure while parsing ends here with only a stack trace. No
                            // adapter is set and request_count and the message stay as they were.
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
                // Same form fields as the other loads. count already includes the 10 added at the
                // top of this method.
                Map<String, String> params = new HashMap<>();
                params.put("emergency", "Emergency");
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                params.put("request_state", "request");


                System.out.println("params count : " + params.get("count"));
                return params;
            }
        };
        requestQueue.add(postRequest);
    }


    /**
     * The initial and swipe-refresh load. request_count is set from the response size, count is
     * kept, and every document is listed from page1 and history.
     */
    private void FetchDoctorDataLocal() {


        // The shared queue is used, so onDestroy halts this request together with the status
        // checks.
        RequestQueue requestQueue = getRequestQueue();
        //volly
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://healthportal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_emergency",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("emergency doc responce local : " + response);


                        // Handled as in the next-page load: the message appears, the array parse
                        // then throws, and the catch lists an empty list.
                        if (response.equals("false")) {

                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");
                        }
                        try {
                            mShimmerViewContainer.setVisibility(View.GONE);
                            emergencyDocsPojos = new ArrayList<>();


                            System.out.println("emergency doc responce local : " + response);

                            final JSONArray jsonArray = new JSONArray(response);
                            emergencyDocsPojos.clear();

                            // responce_count is the size of this response. count keeps the
                            // number requested, and the next "next" click adds 10 to it. For
                            // example, 7 documents received for 10 asked shows 7, and the
                            // following page asks for 20.
                            int responce_count = jsonArray.length();

                            request_count.setText(String.valueOf(responce_count));

                            // Reads the same required and optional keys as
                            // FetchDoctorDataExtraLocal. The first document with a missing
                            // required key ends the loop, and the catch lists the documents before
                            // it.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                System.out.println("external_attachments jsonObject  : " + i + "  " + jsonObject);

                                JSONObject jsonObjectDocProp = jsonObject.getJSONObject("doc_properties");
                                String doc_id = jsonObjectDocProp.getString("doc_id");


                                JSONObject jsonObjdocData = jsonObject.getJSONObject("doc_data");
                                JSONObject jsonObject2widgetData = jsonObjdocData.getJSONObject("widget_data");
                                JSONObject jsonObject3page1 = jsonObject2widgetData.getJSONObject("page1");
                                JSONObject jsonObject4studentInfo = jsonObject3page1.getJSONObject("Student Info");

                                JSONObject jsonObject5Nameobj = jsonObject4studentInfo.getJSONObject("Name");
                                namestr = jsonObject5Nameobj.getString("field_ref");

                                JSONObject jsonObject6Districtobj = jsonObject4studentInfo.getJSONObject("District");
                                dist = jsonObject6Districtobj.getString("field_ref");


                                JSONObject jsonObject7SchoolNameObj = jsonObject4studentInfo.getJSONObject("School Name");
                                schname = jsonObject7SchoolNameObj.getString("field_ref");


                                JSONObject jsonObject8Classobj = jsonObject4studentInfo.getJSONObject("Class");
                                stclass = jsonObject8Classobj.getString("field_ref");

                                JSONObject js9onObject9Sectionobj = jsonObject4studentInfo.getJSONObject("Section");
                                sec = js9onObject9Sectionobj.getString("field_ref");

                                uniId = jsonObject4studentInfo.getString("Unique ID");


                                JSONObject jsonObject10headDiseareObj = jsonObject3page1.getJSONObject("Problem Info");
                                JSONObject jsonObject11DieseaseObj = jsonObject10headDiseareObj.getJSONObject("Emergency");

                                // As in the other loads, the optString block runs last, so both
                                // fields end up as the text of Disease and Bites, or empty
                                // strings.
                                try {

                                    JSONArray jdisease = jsonObject11DieseaseObj.optJSONArray("Disease");
                                    diseaseJSONArray = jdisease.toString();
                                    JSONArray bites = jsonObject11DieseaseObj.optJSONArray("Bites");
                                    bitesJSONArray = bites.toString();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {

                                    String jdisease = jsonObject11DieseaseObj.optString("Disease");
                                    diseaseJSONArray = jdisease.toString();
                                    String bites = jsonObject11DieseaseObj.optString("Bites");
                                    bitesJSONArray = bites.toString();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // current_stage and time end with the last history entry's values.
                                // An empty history carries over the previous document's values.
                                JSONArray jsonArrayHisory = jsonObject.getJSONArray("history");
                                for (j = 0; j < jsonArrayHisory.length(); j++) {
                                    JSONObject jsonObjectHisory = jsonArrayHisory.getJSONObject(j);
                                    current_stage = jsonObjectHisory.getString("current_stage");
                                    time = jsonObjectHisory.getString("time");
                                }

                                // Every parsed document is listed; this load does not filter on
                                // current_stage.
                                emergencyDocsPojos.add(new EmergencyDocsPojo(uniId, namestr, time, dist, schname, sec, stclass, reviewstatus, requestType, GeneralArrayStr, HeadArrayStr,
                                        EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr, Gastro_intestinalArrayStr, GynaecologyArrayStr,
                                        Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr, Central_nervous_systemArrayStr, PsychiarticArrayStr, probDescription, docAdvice, docPrescription, docSummary, Others, Suicides, Swelling, Breathing_problem, Chest_pain,
                                        Giddiness, Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee, Monkey, diseaseJSONArray, bitesJSONArray, BloodArrayStr, BonesArrayStr, Cardio_vascular_systemArraycStr, Central_nervous_systemArraycStr,
                                        EndoArrayStr, EntArraycStr, EyesArraycStr, Gastro_intestinalArraycStr, KidneyArrayStr, OthersArrayStr, Respiratory_systemArraycStr, SkinArrayStr, VandMArrayStr, external_attachments,
                                        Digital_Images, Discharge_Summary, Lab_Reports, Payments_Bills, Prescriptions, doc_id, app_id, mobilehs, mobileprince, namehs, nameprince));
                            }


                            emergenctDocsAdapter = new EmergenctDocsAdapter(emergencyDocsPojos, getContext());
                            emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                            System.out.println("count emergency pojo size : " + emergencyDocsPojos.size());

                            // responce_count is the array length, so this appears only for [] and
                            // reads "in first 0 Requests".
                            if (emergencyDocsPojos.size() == 0) {
                                noRequest.setVisibility(View.VISIBLE);
                                noRequest.setText("No Request Avalable in first " + responce_count + " Requests please swipe down for more requests...");
                            }


                            // This follows the same status-check flow as the next-page list,
                            // except that each reply dismisses the dialog first, before the
                            // detached check.
                            emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    view.setSelected(true);

                                    final EmergencyDocsPojo obj = emergencyDocsPojos.get(position);

                                    System.out.println("normal list click event .......start    " + obj.getDoc_id());

                                    final ProgressDialog pdFetch = new ProgressDialog(getContext());
                                    pdFetch.setCancelable(false);
                                    pdFetch.setMessage("Loading Please wait...");
                                    pdFetch.setTitle("Fetching Request status");
                                    pdFetch.show();

                                    //check if request is active or not
                                    RequestQueue requestQueueIdFetch = getRequestQueue();
                                    //volly
                                    StringRequest postRequestIDFetch = new StringRequest(Request.Method.POST, "https://healthportal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_emergency",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {

                                                    System.out.println("student Normal Full DocUrl out responce : " + response);

                                                    // Dismissing before anything else closes the dialog
                                                    // on every reply: a detached fragment, the in-use
                                                    // alert and the details screen alike.
                                                    if (pdFetch.isShowing())
                                                        pdFetch.dismiss();

                                                    // The dialog is already closed by this point, so
                                                    // returning here leaves nothing on screen.
                                                    if (getActivity() == null)
                                                        return;

                                                    try {

                                                        JSONObject jsonObject = new JSONObject(response);
                                                        String doc_access = jsonObject.optString("doc_access");
                                                        String access_by = jsonObject.optString("access_by");

                                                        // Only a doc_access of exactly true shows who holds
                                                        // the document. Anything else, including a missing
                                                        // key, opens the details with the whole reply.
                                                        if (doc_access.equals("true")) {

                                                            new AlertDialog.Builder(getContext())
                                                                    .setTitle("Request State")
                                                                    .setMessage("This request is currently using \nby " + access_by + " please wait....")
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("OK", null)
                                                                    .create()
                                                                    .show();


                                                        } else {
                                                            Intent intentFullDetail = new Intent(getContext(), EmergencyDocsFullDetails.class);
                                                            intentFullDetail.putExtra("completeJsonArray", response);
                                                            System.out.println("normal list click event .......end.....midil");
                                                            startActivity(intentFullDetail);
                                                            ((Activity) getContext()).finish();
                                                        }
                                                    } catch (JSONException e) {

                                                        // The dialog was dismissed at the top of the
                                                        // handler, so this check finds it already closed.
                                                        if (pdFetch.isShowing())
                                                            pdFetch.dismiss();

                                                    }


                                                }
                                            }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // A network error only closes the dialog. The row
                                            // stays selected and no message is shown.
                                            if (pdFetch.isShowing())
                                                pdFetch.dismiss();
                                        }
                                    }) {
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("doc_id", obj.getDoc_id());
                                            params.put("user_type", user_type);
                                            params.put("doc_access", "true");
                                            params.put("access_by", userName);
                                            return params;
                                        }
                                    };
                                    requestQueueIdFetch.add(postRequestIDFetch);


                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                            emergenctDocsAdapter = new EmergenctDocsAdapter(emergencyDocsPojos, getContext());
                            emergencyDocsLv.setAdapter(emergenctDocsAdapter);
                        }
                    }

                }, new Response.ErrorListener() {
            // A network error hides the shimmer placeholder and shows a short message, so the list
            // can be reloaded by swiping down.
            @Override
            public void onErrorResponse(VolleyError error) {
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests, please swipe down to retry...", Toast.LENGTH_SHORT).show();
            }
        }) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("emergency", "Emergency");
                params.put("user_type", user_type);
                // The first call sends the initial 10. Later calls send the number last
                // requested.
                params.put("count", String.valueOf(count));
                params.put("request_state", "request");
                return params;
            }
        };
        requestQueue.add(postRequest);
    }


    /**
     * Uses the same parse and HS filter as FetchDoctorDataExtra and builds its own queue per call.
     * It leaves count unchanged before sending, then sets it to the number of documents received.
     */
    private void FetchDoctorData() {

        // This queue is separate from the shared one, so onDestroy does not stop it; the fragment
        // must be attached when it is created.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        //volly
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://healthportal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_emergency",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("emergency doc responce local : " + response);


                        if (response.equals("false")) {

                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");
                        }
                        try {
                            mShimmerViewContainer.setVisibility(View.GONE);
                            emergencyDocsPojos = new ArrayList<>();


                            System.out.println("emergency doc responce local : " + response);

                            final JSONArray jsonArray = new JSONArray(response);

                            // count becomes the size of this response. The next
                            // FetchDoctorDataExtra or FetchDoctorDataExtraLocal call adds 10 to
                            // it: 7 received gives 7, so the next request asks for 17.
                            count = jsonArray.length();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                System.out.println("external_attachments jsonObject  : " + i + "  " + jsonObject);

                                JSONObject jsonObjectDocProp = jsonObject.getJSONObject("doc_properties");
                                String doc_id = jsonObjectDocProp.getString("doc_id");


                                JSONObject jsonObjectApp_properties = jsonObject.getJSONObject("app_properties");
                                app_id = jsonObjectApp_properties.getString("app_id");


                                JSONObject jsonObjdocData = jsonObject.getJSONObject("doc_data");

                                // Each of the six attachment keys goes through the same steps as
                                // in FetchDoctorDataExtra: reset to empty, then the JSON text of
                                // an object value.
                                try {

                                    jsonObjdocData.optJSONArray("external_attachments");

                                    external_attachments = "";
                                    System.out.println("external_attachments  : " + i + "  " + external_attachments);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject ext_attachObj = jsonObjdocData.optJSONObject("external_attachments");
                                    external_attachments = ext_attachObj.toString();
                                    System.out.println("external_attachments  : " + i + "  " + external_attachments);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    jsonObjdocData.optJSONArray("Digital_Images");

                                    Digital_Images = "";
                                    System.out.println("Digital_Images  : " + i + "  " + Digital_Images);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject Digital_Obj = jsonObjdocData.optJSONObject("Digital_Images");
                                    Digital_Images = Digital_Obj.toString();
                                    System.out.println("Digital_Images doc : " + Digital_Images);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    jsonObjdocData.optJSONArray("Discharge_Summary");

                                    Discharge_Summary = "";
                                    System.out.println("Discharge_Summary  : " + i + "  " + Discharge_Summary);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject Dishar_Obj = jsonObjdocData.optJSONObject("Discharge_Summary");
                                    Discharge_Summary = Dishar_Obj.toString();
                                    System.out.println("Discharge_Summary doc : " + Discharge_Summary);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    jsonObjdocData.optJSONArray("Lab_Reports");

                                    Lab_Reports = "";
                                    System.out.println("Lab_Reports  : " + i + "  " + Lab_Reports);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject Lab_Reports_Obj = jsonObjdocData.optJSONObject("Lab_Reports");
                                    Lab_Reports = Lab_Reports_Obj.toString();
                                    System.out.println("Lab_Reports doc : " + Lab_Reports);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    jsonObjdocData.optJSONArray("Payments_Bills");

                                    Payments_Bills = "";
                                    System.out.println("Payments_Bills  : " + i + "  " + Payments_Bills);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject Pay_Obj = jsonObjdocData.optJSONObject("Payments_Bills");
                                    Payments_Bills = Pay_Obj.toString();
                                    System.out.println("Payments_Bills doc : " + Payments_Bills);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    jsonObjdocData.optJSONArray("Prescriptions");

                                    Prescriptions = "";
                                    System.out.println("Prescriptions  : " + i + "  " + Prescriptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {

                                    JSONObject Prescriptions_Obj = jsonObjdocData.optJSONObject("Prescriptions");
                                    Prescriptions = Prescriptions_Obj.toString();
                                    System.out.println("Prescriptions doc : " + Prescriptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // The contact block keeps the values it read before a missing key
                                // and leaves the rest as earlier documents set them.
                                try {

                                    JSONObject school_contact_details_obj = jsonObjdocData.getJSONObject("school_contact_details");
                                    JSONObject health_supervisor = school_contact_details_obj.getJSONObject("health_supervisor");
                                    mobilehs = health_supervisor.getString("mobile");
                                    namehs = health_supervisor.getString("name");
                                    JSONObject principal_obj = school_contact_details_obj.getJSONObject("principal");
                                    nameprince = principal_obj.getString("name");
                                    mobileprince = principal_obj.getString("mobile");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                String problemDes;

                                // widget_data, page1, page2 and every page2 key read below are
                                // required; a missing one ends parsing of the whole response.
                                JSONObject jsonObject2widgetData = jsonObjdocData.getJSONObject("widget_data");
                                JSONObject jsonObject3Page1 = jsonObject2widgetData.getJSONObject("page1");
                                JSONObject jsonObject3Page2 = jsonObject2widgetData.getJSONObject("page2");

                                JSONObject jsonObject3page2ReviewInfo = jsonObject3Page2.getJSONObject("Review Info");
                                reviewstatus = jsonObject3page2ReviewInfo.getString("Status");
                                requestType = jsonObject3page2ReviewInfo.getString("Request Type");


                                JSONObject jsonObject3page2ProbleminfObj = jsonObject3Page2.getJSONObject("Problem Info");
                                problemDes = jsonObject3page2ProbleminfObj.getString("Description");


                                JSONObject jsonObject3page2DignosisObj = jsonObject3Page2.getJSONObject("Diagnosis Info");
                                docAdvice = jsonObject3page2DignosisObj.getString("Doctor Advice");
                                docPrescription = jsonObject3page2DignosisObj.getString("Prescription");
                                docSummary = jsonObject3page2DignosisObj.getString("Doctor Summary");

                                JSONObject jsonObject4studentInfo = jsonObject3Page1.getJSONObject("Student Info");

                                JSONObject jsonObject5Nameobj = jsonObject4studentInfo.getJSONObject("Name");
                                namestr = jsonObject5Nameobj.getString("field_ref");

                                JSONObject jsonObject6Districtobj = jsonObject4studentInfo.getJSONObject("District");
                                dist = jsonObject6Districtobj.getString("field_ref");


                                JSONObject jsonObject7SchoolNameObj = jsonObject4studentInfo.getJSONObject("School Name");
                                schname = jsonObject7SchoolNameObj.getString("field_ref");


                                JSONObject jsonObject8Classobj = jsonObject4studentInfo.getJSONObject("Class");
                                stclass = jsonObject8Classobj.getString("field_ref");

                                JSONObject js9onObject9Sectionobj = jsonObject4studentInfo.getJSONObject("Section");
                                sec = js9onObject9Sectionobj.getString("field_ref");

                                uniId = jsonObject4studentInfo.getString("Unique ID");


                                JSONObject jsonObject10headDiseareObj = jsonObject3Page1.getJSONObject("Problem Info");
                                JSONObject jsonObject11DieseaseObj = jsonObject10headDiseareObj.getJSONObject("Emergency");

                                try {

                                    JSONArray jdisease = jsonObject11DieseaseObj.optJSONArray("Disease");
                                    diseaseJSONArray = jdisease.toString();
                                    JSONArray bites = jsonObject11DieseaseObj.optJSONArray("Bites");
                                    bitesJSONArray = bites.toString();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {

                                    String jdisease = jsonObject11DieseaseObj.optString("Disease");
                                    diseaseJSONArray = jdisease.toString();
                                    String bites = jsonObject11DieseaseObj.optString("Bites");
                                    bitesJSONArray = bites.toString();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // current_stage and time end with the last history entry, which
                                // decides the HS test below.
                                JSONArray jsonArrayHisory = jsonObject.getJSONArray("history");
                                for (j = 0; j < jsonArrayHisory.length(); j++) {
                                    JSONObject jsonObjectHisory = jsonArrayHisory.getJSONObject(j);
                                    current_stage = jsonObjectHisory.getString("current_stage");
                                    time = jsonObjectHisory.getString("time");
                                }

                                // Only documents whose last stage contains HS are listed; a
                                // never-set current_stage throws and ends the parse.
                                if (current_stage.contains("HS")) {
                                    emergencyDocsPojos.add(new EmergencyDocsPojo(uniId, namestr, time, dist, schname, sec, stclass, reviewstatus, requestType, GeneralArrayStr, HeadArrayStr,
                                            EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr, Gastro_intestinalArrayStr, GynaecologyArrayStr,
                                            Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr, Central_nervous_systemArrayStr, PsychiarticArrayStr, problemDes, docAdvice, docPrescription, docSummary, Others, Suicides, Swelling, Breathing_problem, Chest_pain,
                                            Giddiness, Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee, Monkey, diseaseJSONArray, bitesJSONArray, BloodArrayStr, BonesArrayStr, Cardio_vascular_systemArraycStr, Central_nervous_systemArraycStr,
                                            EndoArrayStr, EntArraycStr, EyesArraycStr, Gastro_intestinalArraycStr, KidneyArrayStr, OthersArrayStr, Respiratory_systemArraycStr, SkinArrayStr, VandMArrayStr, external_attachments,
                                            Digital_Images, Discharge_Summary, Lab_Reports, Payments_Bills, Prescriptions, doc_id, app_id, mobilehs, mobileprince, namehs, nameprince));


                                } else if (current_stage.equals("Doctor")) {

                                }


                            }


                            emergenctDocsAdapter = new EmergenctDocsAdapter(emergencyDocsPojos, getContext());
                            emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                            System.out.println("count emergency pojo size : " + emergencyDocsPojos.size());

                            if (emergencyDocsPojos.size() == 0) {
                                noRequest.setVisibility(View.VISIBLE);
                                // count equals the array length here. With [] the message says "in
                                // first 0 Requests"; with 5 documents and none containing HS it
                                // says "in first 5 Requests".
                                noRequest.setText("No Request Avalable in first " + count + " Requests please swipe down for more requests...");
                            }


                            emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    view.setSelected(true);

                                    // Opens the details directly with the row's values as extras,
                                    // in the same order of steps as FetchDoctorDataExtra: finish
                                    // first, then start.
                                    Intent intent = new Intent(getContext(), EmergencyDocsFullDetails.class);
                                    EmergencyDocsPojo pojo = emergencyDocsPojos.get(position);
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

                                    intent.putExtra("diseasesArray", pojo.getDiseaseJSONArray());
                                    intent.putExtra("bitesArray", pojo.getBitesJSONArray());

                                    intent.putExtra("doc_id", pojo.getDoc_id());
                                    intent.putExtra("app_id", pojo.getApp_id());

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

                                    System.out.println("external_attachments intent hs : " + pojo.getExternal_attachments());


                                    ((Activity) getContext()).finish();

                                    getContext().startActivity(intent);


                                }
                            });


                        } catch (Exception e) {
                            // A parse failure only prints. No adapter is set, so the previous list
                            // stays on screen.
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
                Map<String, String> params = new HashMap<>();
                params.put("emergency", "Emergency");
                params.put("user_type", user_type);
                // The count sent is the value before the response resets it to the number of
                // documents received.
                params.put("count", String.valueOf(count));
                params.put("request_state", "request");
                return params;
            }
        };
        requestQueue.add(postRequest);
    }

}
