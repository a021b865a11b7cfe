/*
 * Shows a searchable list of chronic-case requests fetched from a server by POST, and opens one
 * request's details when an item is tapped. onCreateView reads the stored user type and name,
 * wires swipe-to-refresh, a search box and a next button, then starts the first fetch. Each fetch
 * queues a StringRequest on one shared Volley queue. Its listener parses the reply's JSON array
 * into ChronicHsRequestPojo objects through shared scratch fields, rebuilds the adapter over
 * emergencyDocsPojos and installs a click listener. The count field carries the requested page
 * size from one call to the next, and onDestroy stops the queue.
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
import com.valsafen.mednoteforms.Activities.ChronicHsRequestFullDetails;
import com.valsafen.mednoteforms.Adapters.ChronicHsRequestAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.ChronicHsRequestPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsing state lives in fields rather than locals, so every fetch callback overwrites the same
 * scratch fields item by item. Any field a given fetch does not set carries over from the previous
 * item or from an earlier fetch into the next pojo built.
 */
public class ChronicHsRequestFragment extends Fragment {

    SwipeRefreshLayout swipeDoctorrecycler;
    TextView noRequest, next, request_count;
    JSONArray dieseaseJArr,bitesJArr;
    ListView emergencyDocsLv;
    ChronicHsRequestAdapter emergenctDocsAdapter;
    ArrayList<ChronicHsRequestPojo> emergencyDocsPojos;
    private SharedPreferenceManager sharedPrefMgr;
    private RequestQueue sharedRequestQueue;
    /**
     * count is the page size posted by every fetch. After a FetchDoctorDataLocal or
     * FetchDoctorData reply it becomes the number of items returned. It starts at 10, so the first
     * post asks for ten.
     */
    int count = 10, pageCount = 0;
    ArrayList<String> bitesList = new ArrayList<String>(), disList = new ArrayList<String>();
    /**
     * Static, so these attachment strings are shared by every instance of this fragment and keep
     * their last value across fetches. In this class only FetchDoctorData and FetchDoctorDataExtra
     * reassign them; the other two fetches pass them unchanged into each new item.
     */
    public static String external_attachments = "", Digital_Images = "", Discharge_Summary = "", Lab_Reports = "",
            Payments_Bills = "", Prescriptions = "";
    /**
     * user_type is posted unchanged with every request. first and second are split from it in
     * onCreateView, and userName is rebuilt there with second as a prefix, which is the form later
     * sent as access_by.
     */
    String user_type, userName, first, second;
    /**
     * These scratch fields are filled while walking one JSON item and then passed positionally
     * into the ChronicHsRequestPojo constructor. Nearly all of them are Strings, so swapping two
     * arguments in that call still compiles but silently swaps what the two values mean.
     */
    String //Student Info
            uniId, doc_id, app_id, time, namestr, dist, schname, sec, stclass,
            //Review info
            reviewstatus, requestType,
            //problem info
            probDescription,
            //diagnosis info
            docAdvice, docPrescription, docSummary,
            //current stage
            current_stage,
    //chronic problem lists
    BloodArrayStr, BonesArrayStr, Cardio_vascular_systemArraycStr, Central_nervous_systemArraycStr, EndoArrayStr, EntArraycStr, EyesArraycStr, Gastro_intestinalArraycStr, KidneyArrayStr, OthersArrayStr, Respiratory_systemArraycStr, SkinArrayStr, VandMArrayStr,
    Others, Suicides, Swelling, Breathing_problem, Chest_pain, Giddiness, Seizures, Epi_staxsis, Falls_and_trauma,
    //Bites
    Scorpion, Snake, Honey_bee, Monkey;

    private EditText inputSearch;

    /**
     * Placeholder animation shown until the first reply or error. Every fetch callback that
     * reaches its parse hides it as its first step, so it disappears even when the reply cannot be
     * read.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * These contact strings start empty. Only the two fetches that parse school_contact_details
     * reassign them; the other fetches pass whatever they currently hold into each pojo.
     */
    String mobilehs = "", namehs = "", mobileprince = "", nameprince = "";

    /**
     * Builds the view, reads the stored user_type and username, then wires refresh, search and
     * next handlers and starts the first fetch. emergencyDocsPojos is assigned only after the
     * refresh listener is registered. That order still works because the listener runs only on a
     * later swipe, by which time the list exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = inflater.inflate(R.layout.activity_emergency_docs, container, false);

        mShimmerViewContainer = (ShimmerFrameLayout) v.findViewById(R.id.shimmer_view_container);

        next = (TextView) v.findViewById(R.id.next);
        request_count = (TextView) v.findViewById(R.id.request_count);

        mShimmerViewContainer.startShimmerAnimation();

        // The preference store is opened, read and closed straight away. Both strings are copied
        // into fields here, and nothing else in this fragment reads the store again.
        sharedPrefMgr = new SharedPreferenceManager(getContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        userName = sharedPrefMgr.getString("username");
        System.out.println("pre user_type userName : "+ userName  );

        sharedPrefMgr.closeDB();

        // user_type has the form "<first>_<second>"; the second part prefixes the user name
        StringTokenizer st = new StringTokenizer(user_type, "_");
        // For example, user_type "ab_cd" gives first "AB" and second "cd", and a stored username
        // "u1" turns userName into "cd u1". A value without an underscore has no second token, so
        // the second nextToken throws NoSuchElementException and onCreateView ends without
        // returning a view.
        first = (st.nextToken()).toUpperCase();
        second = st.nextToken();
        userName = second + " " + userName;

        System.out.println("pre user_type userName type : "+ userName  );

        noRequest = (TextView) v.findViewById(R.id.noRequest);

        bitesJArr = new JSONArray();
        dieseaseJArr = new JSONArray();

        inputSearch = (EditText) v.findViewById(R.id.inputSearch);
        emergencyDocsLv = (ListView) v.findViewById(R.id.emergencyList);

        swipeDoctorrecycler = (SwipeRefreshLayout) v.findViewById(R.id.swipeDoctorrecycler);

        // Swipe-down reloads from the server using the current count. After an earlier fetch, that
        // is either the number of items last returned or the larger value left by the next button.
        swipeDoctorrecycler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared first because the response appends to it. The response
                // clears it again after parsing, so overlapping fetches do not duplicate rows.
                emergencyDocsPojos.clear();
                // The adapter is null until the first successful parse, so a refresh before then
                // only clears the list.
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }
                FetchDoctorDataLocal();
                // Runs right after the request is queued, not when it completes, so the spinner
                // disappears before the server answers. Progress is then visible only as the list
                // filling in again.
                swipeDoctorrecycler.setRefreshing(false);
                Log.e("swipe to refresh", "success");
            }
        });

        // Every later fetch reuses this one list object rather than replacing it, so adapters
        // built by different replies all wrap the same list.
        emergencyDocsPojos = new ArrayList<ChronicHsRequestPojo>();
        FetchDoctorDataLocal();


        // Only afterTextChanged acts. It reads the whole field, not the changed span, and
        // lowercases it in the default locale, so each keystroke refilters from the full current
        // text.
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                // Typing before the first reply is ignored because no adapter exists yet. When a
                // later fetch creates a new adapter, text already in the box is not reapplied to
                // it.
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.filter(text);
                }
            }
        });

        // Next empties the visible list at once and then asks for a larger page. The old rows stay
        // gone even if that request fails; the error handler then shows a retry message instead.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                emergencyDocsPojos.clear();
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }

                // FetchDoctorDataExtraLocal adds ten to count before posting. Starting from 10,
                // the first press asks for 20 and a second press for 30, because that fetch's
                // reply leaves count alone.
                FetchDoctorDataExtraLocal();

            }
        });
        return v;
    }

    /**
     * Paired with onPause, so the placeholder animation runs only while the fragment is in the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }


    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    /**
     * Stops the shared queue's dispatcher threads and drops the reference. If a fetch ran
     * afterwards, getRequestQueue would build a fresh queue rather than reuse the stopped one.
     */
    @Override
    public void onDestroy() {
        if (sharedRequestQueue != null) {
            sharedRequestQueue.stop();
            sharedRequestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Lazily creates one Volley queue on first use and returns the same one afterwards, so list
     * fetches and per-item status requests share dispatcher threads. Volley.newRequestQueue starts
     * the queue before returning it. The call needs getContext() to be non-null, so it must run
     * while the fragment is attached.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getContext());
        }
        return sharedRequestQueue;
    }


    /**
     * Posts the current count and builds one list entry per array item, with no stage filtering.
     * It skips page2, app_id, attachments and contacts, so those pojo arguments reuse earlier
     * field values. It runs on creation and on every swipe refresh. Its reply resets count to the
     * item count, so a reply of 7 items makes the next page request 17.
     */
    private void FetchDoctorDataLocal() {

        // One RequestQueue is shared by every call and stopped in onDestroy.
        RequestQueue requestQueue = getRequestQueue();
        // Volley delivers both listeners on the main thread, which is why they can update views
        // directly.
        StringRequest getRequest = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_chronic", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // A literal "false" body marks an empty result. The message is set here, then new
                // JSONArray("false") throws, and the catch below skips its toast for exactly this
                // body, so this message stays on screen.
                if(response.equals("false")){
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }

                try {
                    // Placed before the array is parsed, so the placeholder is hidden for every
                    // reply, including "false" and malformed bodies.
                    mShimmerViewContainer.setVisibility(View.GONE);
                    JSONArray mainJsonArray = new JSONArray(response);
                    emergencyDocsPojos.clear();
                    // count takes the reply's length; for example, 10 items make count 10. That is
                    // what the next refresh posts and what the empty-list message quotes.
                    count = mainJsonArray.length();
                    request_count.setText(String.valueOf(count));
                    for (int i = 0; i < mainJsonArray.length(); i++) {

                        JSONObject docPropJobj = null;
                        JSONObject sixwidgetDataObj = null;

                        // Each item must carry doc_properties.doc_id and
                        // doc_data.widget_data.page1 with Student Info. getJSONObject and
                        // getString throw JSONException when a key is missing. That stops parsing
                        // at that item, before the adapter is rebuilt, and sends control to the
                        // outer catch and its toast.
                        JSONObject obj = mainJsonArray.getJSONObject(i);

                        docPropJobj = obj.getJSONObject("doc_properties");
                        doc_id = docPropJobj.getString("doc_id");

                        JSONObject dataPropobj = obj.getJSONObject("doc_data");
                        sixwidgetDataObj = dataPropobj.getJSONObject("widget_data");
                        JSONObject page1Obj = sixwidgetDataObj.getJSONObject("page1");
                        JSONObject StudentInfoObj = page1Obj.getJSONObject("Student Info");

                        JSONObject name = StudentInfoObj.getJSONObject("Name");
                        // Name, District, School Name, Class and Section are objects read through
                        // their field_ref key. Unique ID is read as a plain string directly on
                        // Student Info.
                        namestr = name.getString("field_ref");

                        JSONObject districtObj = StudentInfoObj.getJSONObject("District");
                        dist = districtObj.getString("field_ref");

                        JSONObject schoolNameObj = StudentInfoObj.getJSONObject("School Name");
                        schname = schoolNameObj.getString("field_ref");

                        JSONObject classObj = StudentInfoObj.getJSONObject("Class");
                        stclass = classObj.getString("field_ref");

                        JSONObject SectionObj = StudentInfoObj.getJSONObject("Section");
                        sec = SectionObj.getString("field_ref");

                        uniId = StudentInfoObj.getString("Unique ID");

                        JSONObject third_problemInfoObj = page1Obj.getJSONObject("Problem Info");

                        // Chronic is read with optJSONObject and each category with optJSONArray,
                        // which return null instead of throwing. A missing category therefore
                        // fails at its toString call with a NullPointerException, which the outer
                        // catch (Exception) also handles.
                        JSONObject chronicobj = third_problemInfoObj.optJSONObject("Chronic");

                        JSONArray arrayBlood = chronicobj.optJSONArray("Blood");
                        JSONArray arrayBones = chronicobj.optJSONArray("Bones");
                        JSONArray arrayCardio_vascular_system = chronicobj.optJSONArray("Cardio_vascular_system");
                        JSONArray arrayCentral_nervous_system = chronicobj.optJSONArray("Central_nervous_system");
                        JSONArray arrayEndo = chronicobj.optJSONArray("Endo");
                        JSONArray arrayEnt = chronicobj.optJSONArray("Ent");
                        JSONArray arrayEyes = chronicobj.optJSONArray("Eyes");
                        JSONArray arrayGastro_intestinal = chronicobj.optJSONArray("Gastro_intestinal");
                        JSONArray arrayKidney = chronicobj.optJSONArray("Kidney");
                        JSONArray arrayOthers = chronicobj.optJSONArray("Others");
                        JSONArray arrayRespiratory_system = chronicobj.optJSONArray("Respiratory_system");
                        JSONArray arraySkin = chronicobj.optJSONArray("Skin");
                        JSONArray arrayVandM = chronicobj.optJSONArray("VandM");

                        // Each category array is turned into its JSON text, for example ["a","b"]
                        // for two entries, so the pojo and any later screen carry it as a single
                        // String.
                        BloodArrayStr = arrayBlood.toString();
                        BonesArrayStr = arrayBones.toString();
                        Cardio_vascular_systemArraycStr = arrayCardio_vascular_system.toString();
                        Central_nervous_systemArraycStr = arrayCentral_nervous_system.toString();
                        EndoArrayStr = arrayEndo.toString();
                        EntArraycStr = arrayEnt.toString();
                        EyesArraycStr = arrayEyes.toString();
                        Gastro_intestinalArraycStr = arrayGastro_intestinal.toString();
                        KidneyArrayStr = arrayKidney.toString();
                        OthersArrayStr = arrayOthers.toString();
                        Respiratory_systemArraycStr = arrayRespiratory_system.toString();
                        SkinArrayStr = arraySkin.toString();
                        VandMArrayStr = arrayVandM.toString();

                        // the last history entry holds the current stage and time
                        JSONArray historyarray = obj.getJSONArray("history");
                        // An empty history array skips this loop, so current_stage and time keep
                        // the values from the previous item or an earlier fetch.
                        for (int j = 0; j < historyarray.length(); j++) {

                            JSONObject historyobj = historyarray.getJSONObject(j);
                            current_stage = historyobj.getString("current_stage");
                            time = historyobj.getString("time");
                        }

                        // Many arguments here, such as the review, problem, diagnosis, bite,
                        // app_id, attachment and contact values, are not read from this reply.
                        // Each one passes whatever its field currently holds, which is null unless
                        // something has assigned it.
                        emergencyDocsPojos.add(new ChronicHsRequestPojo(uniId, namestr,
                                time, dist, schname, sec, stclass, reviewstatus, requestType,
                                probDescription, docAdvice, docPrescription, docSummary,
                                Others, Suicides, Swelling, Breathing_problem, Chest_pain, Giddiness,
                                Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee,
                                Monkey, doc_id, app_id, BloodArrayStr, BonesArrayStr,
                                Cardio_vascular_systemArraycStr, Central_nervous_systemArraycStr,
                                EndoArrayStr, EntArraycStr, EyesArraycStr, Gastro_intestinalArraycStr,
                                KidneyArrayStr, OthersArrayStr, Respiratory_systemArraycStr,
                                SkinArrayStr, VandMArrayStr, external_attachments, Digital_Images,
                                Discharge_Summary, Lab_Reports, Payments_Bills, Prescriptions, mobilehs,
                                mobileprince, namehs, nameprince));

                    }
                    // A new adapter wraps the same list object each time, and the list is cleared
                    // by the refresh and next handlers and again once a response parses.
                    emergenctDocsAdapter = new ChronicHsRequestAdapter(emergencyDocsPojos, getContext());
                    // A fresh adapter is installed instead of notifying the old one. Any text
                    // already in the search box is not applied to it.
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                    // Reached only when the array is empty, since every item that parses is added.
                    // For "[]", count is 0 and the message reads "first 0 Requests".
                    if (emergencyDocsPojos.size() == 0) {
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first " + count + " Requests please swipe down for more requests...");
                    }

                    // The click listener is replaced on every reply. It uses position directly as
                    // an index into emergencyDocsPojos, so the mapping holds only while the
                    // adapter shows that list in the same order.
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                            view.setSelected(true);

                            final ChronicHsRequestPojo pojo;
                            pojo = emergencyDocsPojos.get(position);

                            System.out.println("normal list click event .......start    " + pojo.getDoc_id());

                            // Not cancelable, so the user cannot dismiss it by tapping. The
                            // response and error handlers close it.
                            final ProgressDialog dialog = new ProgressDialog(getContext());
                            dialog.setCancelable(false);
                            dialog.setMessage("Loading Please wait...");
                            dialog.setTitle("Fetching Request status");
                            dialog.show();

                            // ask the server whether someone else has the request open
                            RequestQueue getQueue = getRequestQueue();
                            // Posts the item's doc_id, the raw user_type, doc_access "true" and
                            // the prefixed userName as access_by. The reply is read as a JSON
                            // object whose doc_access and access_by keys choose between the alert
                            // and the details screen.
                            StringRequest getRequest1 = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_chronic",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            System.out.println("student Chronic Full DocUrl out responce : " + response);

                                            // The dialog is dismissed before the attachment check,
                                            // so it is closed even when the rest of the handler is
                                            // skipped.
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            // A reply arriving after the fragment has left its
                                            // activity would have no context for the alert or the
                                            // intent, so it is dropped here.
                                            if (getActivity() == null) {
                                                return;
                                            }

                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                // optString returns an empty string for a missing
                                                // key, so a reply without doc_access falls to the
                                                // else branch and opens the details.
                                                String doc_access = jsonObject.optString("doc_access");
                                                String access_by = jsonObject.optString("access_by");

                                                // A JSON boolean true also matches, because
                                                // optString renders it as "true". The alert names
                                                // access_by, or shows an empty name if that key is
                                                // absent.
                                                if (doc_access.equals("true")) {
                                                    new AlertDialog.Builder(getContext())
                                                            .setTitle("Request State")
                                                            .setMessage("This request is currently using \nby " + access_by + " please wait....")
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", null).create().show();
                                                } else {

                                                    // The whole reply text, not a parsed object, travels
                                                    // in the completeJsonArray extra. The host activity
                                                    // is finished after the details screen starts, so
                                                    // pressing back from the details does not return to
                                                    // this list.
                                                    Intent intent = new Intent(getContext(), ChronicHsRequestFullDetails.class);
                                                    intent.putExtra("completeJsonArray", response);
                                                    System.out.println("normal list click event .......end.....midil");
                                                    startActivity(intent);
                                                    ((Activity) getContext()).finish();
                                                }
                                            } catch (JSONException e) {
                                                // A reply that does not parse as an object closes
                                                // the dialog with a short message, and nothing is
                                                // opened.
                                                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load the request, please try again", Toast.LENGTH_SHORT).show();
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                // A network or server error only closes the dialog. Nothing else
                                // is shown, and the user can tap the item again.
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams()
                                        throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("doc_id", pojo.getDoc_id());
                                    params.put("user_type", user_type);
                                    params.put("doc_access", "true");
                                    params.put("access_by", userName);
                                    return params;
                                }
                            };
                            getQueue.add(getRequest1);

                        }


                    });
                } catch (Exception e) {
                    // Shown for every failure except the "false" body, whose own message was
                    // already set above. The stack trace is printed either way.
                    if (!response.equals("false")) {
                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to read the requests, please swipe down to retry", Toast.LENGTH_SHORT).show();
                    }
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            // Network failures and non-success HTTP statuses arrive here instead of onResponse.
            // The list stays as the refresh or next click left it, empty.
            @Override
            public void onErrorResponse(VolleyError error) {
                mShimmerViewContainer.setVisibility(View.GONE);
                noRequest.setVisibility(View.VISIBLE);
                noRequest.setText("Could not load requests, please swipe down to retry...");
            }
        }) {


            // Volley sends these as a form-encoded POST body. getParams is called when the request
            // is dispatched, not when it is built, so count is sent as it stands at that moment.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("chronic", "Chronic");
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                params.put("request_state", "request");
                return params;
            }
        };
        requestQueue.add(getRequest);
        return;
    }


    /**
     * Sends the same request as FetchDoctorDataLocal, but also reads app_id, the attachment and
     * contact fields, and page2's review, problem and diagnosis info. It keeps only items whose
     * last stage contains "HS" and does not clear the list first, so its rows are appended to
     * those already shown. Tapping an item passes the pojo's fields as separate extras instead of
     * asking the server for the request's status.
     */
    private void FetchDoctorData() {

        RequestQueue requestQueue = getRequestQueue();
        StringRequest getRequest = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_chronic", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if(response.equals("false")){
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }

                try {
                    mShimmerViewContainer.setVisibility(View.GONE);
                    JSONArray mainJsonArray = new JSONArray(response);
                    // count becomes the reply's full length, including items the stage filter
                    // later drops. For example, 10 items of which 3 are listed leave count at 10.
                    count = mainJsonArray.length();

                    for (int i = 0; i < mainJsonArray.length(); i++) {

                        JSONObject docPropJobj = null;
                        JSONObject sixwidgetDataObj = null;

                        JSONObject obj = mainJsonArray.getJSONObject(i);

                        docPropJobj = obj.getJSONObject("doc_properties");
                        doc_id = docPropJobj.getString("doc_id");

                        // Unlike the local fetches, this one requires app_properties.app_id. An
                        // item without it throws and ends the parse in the outer catch.
                        JSONObject appPropJobj = obj.getJSONObject("app_properties");
                        app_id = appPropJobj.getString("app_id");

                        JSONObject dataPropobj = obj.getJSONObject("doc_data");

                        // each attachment is reset to empty, then taken from its object form if present
                        //external_attachments
                        try {
                            // The optJSONArray result is discarded, so this block only resets the
                            // field to empty. The next block calls toString on optJSONObject,
                            // which returns null when the key is missing or holds an array. The
                            // NullPointerException that follows is caught and leaves the empty
                            // string, so [] stays "" and an object becomes its JSON text.
                            dataPropobj.optJSONArray("external_attachments");
                            external_attachments = "";
                            System.out.println("external_attachments  : " + i + "  " + external_attachments);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            external_attachments = dataPropobj.optJSONObject("external_attachments").toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //Digital_Images
                        try {
                            // The reset step is what keeps an earlier item's images from being
                            // carried into this one, since the field is static and survives across
                            // items.
                            dataPropobj.optJSONArray("Digital_Images");
                            Digital_Images = "";
                            System.out.println("Digital_Images  : " + i + "  " + Digital_Images);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Digital_Images = dataPropobj.optJSONObject("Digital_Images").toString();
                            System.out.println("Digital_Images doc : " + Digital_Images);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //Discharge_Summary
                        try {
                            // Discharge_Summary, Lab_Reports, Payments_Bills and Prescriptions use
                            // the same reset-then-object steps. Each step has its own try, so one
                            // malformed key does not skip the others.
                            dataPropobj.optJSONArray("Discharge_Summary");
                            Discharge_Summary = "";
                            System.out.println("Discharge_Summary  : " + i + "  " + Discharge_Summary);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Discharge_Summary = dataPropobj.optJSONObject("Discharge_Summary").toString();
                            System.out.println("Discharge_Summary doc : " + Discharge_Summary);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //Lab_Reports
                        try {
                            dataPropobj.optJSONArray("Lab_Reports");
                            Lab_Reports = "";
                            System.out.println("Lab_Reports  : " + i + "  " + Lab_Reports);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Lab_Reports = dataPropobj.optJSONObject("Lab_Reports").toString();
                            System.out.println("Lab_Reports doc : " + Lab_Reports);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //Payments_Bills
                        try {
                            dataPropobj.optJSONArray("Payments_Bills");
                            Payments_Bills = "";
                            System.out.println("Payments_Bills  : " + i + "  " + Payments_Bills);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Payments_Bills = dataPropobj.optJSONObject("Payments_Bills").toString();
                            System.out.println("Payments_Bills doc : " + Payments_Bills);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        //Prescriptions
                        try {
                            dataPropobj.optJSONArray("Prescriptions");
                            Prescriptions = "";
                            System.out.println("Prescriptions  : " + i + "  " + Prescriptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Prescriptions = dataPropobj.optJSONObject("Prescriptions").toString();
                            System.out.println("Prescriptions doc : " + Prescriptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //contact details
                        try {
                            // optJSONObject returns null for a missing school_contact_details,
                            // health_supervisor or principal object, and the next call on that
                            // null throws inside this try. Fields set before the throw keep their
                            // new values; the rest keep the previous item's. For example, a
                            // missing principal updates the supervisor's name and mobile but
                            // leaves nameprince and mobileprince unchanged.
                            JSONObject schoolContactObj = dataPropobj.optJSONObject("school_contact_details");
                            JSONObject healthSupervisorObj = schoolContactObj.optJSONObject("health_supervisor");
                            mobilehs = healthSupervisorObj.optString("mobile");
                            namehs = healthSupervisorObj.optString("name");
                            JSONObject principalObj = schoolContactObj.optJSONObject("principal");
                            nameprince = principalObj.optString("name");
                            mobileprince = principalObj.optString("mobile");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // doc_data is fetched again into dataPropobj1 and refers to the same
                        // object as dataPropobj. page2 is required here, so an item without it
                        // ends the whole parse.
                        JSONObject dataPropobj1 = obj.getJSONObject("doc_data");
                        sixwidgetDataObj = dataPropobj1.getJSONObject("widget_data");
                        JSONObject page1Obj = sixwidgetDataObj.getJSONObject("page1");
                        JSONObject pageTwoObj = sixwidgetDataObj.getJSONObject("page2");

                        //review info
                        JSONObject reviewObj = pageTwoObj.getJSONObject("Review Info");
                        // Status, Request Type, Description, Doctor Advice, Prescription and
                        // Doctor Summary are read with getString. Each must be present under
                        // page2, or the parse stops at this item.
                        reviewstatus = reviewObj.getString("Status");
                        requestType = reviewObj.getString("Request Type");

                        JSONObject probInfoObj = pageTwoObj.getJSONObject("Problem Info");
                        probDescription = probInfoObj.getString("Description");

                        JSONObject diagnosisInfoObj = pageTwoObj.getJSONObject("Diagnosis Info");
                        docAdvice = diagnosisInfoObj.getString("Doctor Advice");
                        docPrescription = diagnosisInfoObj.getString("Prescription");
                        docSummary = diagnosisInfoObj.getString("Doctor Summary");

                        JSONObject StudentInfoObj = page1Obj.getJSONObject("Student Info");

                        JSONObject name = StudentInfoObj.getJSONObject("Name");
                        namestr = name.getString("field_ref");

                        JSONObject districtObj = StudentInfoObj.getJSONObject("District");
                        dist = districtObj.getString("field_ref");

                        JSONObject schoolNameObj = StudentInfoObj.getJSONObject("School Name");
                        schname = schoolNameObj.getString("field_ref");

                        JSONObject classObj = StudentInfoObj.getJSONObject("Class");
                        stclass = classObj.getString("field_ref");

                        JSONObject SectionObj = StudentInfoObj.getJSONObject("Section");
                        sec = SectionObj.getString("field_ref");

                        uniId = StudentInfoObj.getString("Unique ID");

                        // Problem Info appears on both pages. page2's version supplies the
                        // description, while page1's version holds the Chronic categories read
                        // below.
                        JSONObject third_problemInfoObj = page1Obj.getJSONObject("Problem Info");

                        JSONObject chronicobj = third_problemInfoObj.optJSONObject("Chronic");

                        JSONArray arrayBlood = chronicobj.optJSONArray("Blood");
                        JSONArray arrayBones = chronicobj.optJSONArray("Bones");
                        JSONArray arrayCardio_vascular_system = chronicobj.optJSONArray("Cardio_vascular_system");
                        JSONArray arrayCentral_nervous_system = chronicobj.optJSONArray("Central_nervous_system");
                        JSONArray arrayEndo = chronicobj.optJSONArray("Endo");
                        JSONArray arrayEnt = chronicobj.optJSONArray("Ent");
                        JSONArray arrayEyes = chronicobj.optJSONArray("Eyes");
                        JSONArray arrayGastro_intestinal = chronicobj.optJSONArray("Gastro_intestinal");
                        JSONArray arrayKidney = chronicobj.optJSONArray("Kidney");
                        JSONArray arrayOthers = chronicobj.optJSONArray("Others");
                        JSONArray arrayRespiratory_system = chronicobj.optJSONArray("Respiratory_system");
                        JSONArray arraySkin = chronicobj.optJSONArray("Skin");
                        JSONArray arrayVandM = chronicobj.optJSONArray("VandM");

                        BloodArrayStr = arrayBlood.toString();
                        BonesArrayStr = arrayBones.toString();
                        Cardio_vascular_systemArraycStr = arrayCardio_vascular_system.toString();
                        Central_nervous_systemArraycStr = arrayCentral_nervous_system.toString();
                        EndoArrayStr = arrayEndo.toString();
                        EntArraycStr = arrayEnt.toString();
                        EyesArraycStr = arrayEyes.toString();
                        Gastro_intestinalArraycStr = arrayGastro_intestinal.toString();
                        KidneyArrayStr = arrayKidney.toString();
                        OthersArrayStr = arrayOthers.toString();
                        Respiratory_systemArraycStr = arrayRespiratory_system.toString();
                        SkinArrayStr = arraySkin.toString();
                        VandMArrayStr = arrayVandM.toString();

                        // the last history entry holds the current stage and time
                        JSONArray historyarray = obj.getJSONArray("history");
                        for (int j = 0; j < historyarray.length(); j++) {

                            JSONObject historyobj = historyarray.getJSONObject(j);
                            current_stage = historyobj.getString("current_stage");
                            time = historyobj.getString("time");
                        }

                        // only requests currently at a health supervisor stage are listed
                        if (current_stage.contains("HS")) {

                        // The check uses contains, not equals, so any stage text that includes
                        // "HS" qualifies. Items at other stages are parsed fully and then dropped,
                        // and the empty Doctor branch adds nothing either.
                        emergencyDocsPojos.add(new ChronicHsRequestPojo(uniId, namestr,
                                time, dist, schname, sec, stclass, reviewstatus, requestType,
                                probDescription, docAdvice, docPrescription, docSummary,
                                Others, Suicides, Swelling, Breathing_problem, Chest_pain, Giddiness,
                                Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee,
                                Monkey, doc_id, app_id, BloodArrayStr, BonesArrayStr,
                                Cardio_vascular_systemArraycStr, Central_nervous_systemArraycStr,
                                EndoArrayStr, EntArraycStr, EyesArraycStr, Gastro_intestinalArraycStr,
                                KidneyArrayStr, OthersArrayStr, Respiratory_systemArraycStr,
                                SkinArrayStr, VandMArrayStr, external_attachments, Digital_Images,
                                Discharge_Summary, Lab_Reports, Payments_Bills, Prescriptions, mobilehs,
                                mobileprince, namehs, nameprince));

                        } else if(current_stage.equals("Doctor")){

                        }


                    }
                    emergenctDocsAdapter = new ChronicHsRequestAdapter(emergencyDocsPojos, getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                    // The message quotes count, the unfiltered reply length. So 10 items that are
                    // all at other stages read "first 10 Requests".
                    if (emergencyDocsPojos.size() == 0) {
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first " + count + " Requests please swipe down for more requests...");
                    }

                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                            view.setSelected(true);

                            // Each value goes out as its own extra under the keys below. The
                            // category values travel as the JSON text made during parsing, and the
                            // attachment extras are "" wherever the reply held no object.
                            Intent intent = new Intent(getContext(), ChronicHsRequestFullDetails.class);
                            ChronicHsRequestPojo pojo;
                            pojo = emergencyDocsPojos.get(position);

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
                            intent.putExtra("external_attachments", pojo.getExternal_attachments());
                            intent.putExtra("Digital_Images", pojo.getDigital_Images());

                            intent.putExtra("Discharge_Summary", pojo.getDischarge_Summary());
                            intent.putExtra("Lab_Reports", pojo.getLab_Reports());
                            intent.putExtra("Payments_Bills", pojo.getPayments_Bills());
                            intent.putExtra("Prescriptions", pojo.getPrescriptions());

                            //chronic problem fields
                            intent.putExtra("BloodArrayStr", pojo.getBloodArrayStr());
                            intent.putExtra("BonesArrayStr", pojo.getBonesArrayStr());
                            intent.putExtra("Cardio_vascular_systemArraycStr", pojo.getCardio_vascular_systemArraycStr());
                            intent.putExtra("Central_nervous_systemArraycStr", pojo.getCentral_nervous_systemArraycStr());
                            intent.putExtra("EndoArrayStr", pojo.getEndoArrayStr());
                            intent.putExtra("EntArraycStr", pojo.getEntArraycStr());
                            intent.putExtra("EyesArraycStr", pojo.getEyesArraycStr());
                            intent.putExtra("Gastro_intestinalArraycStr", pojo.getGastro_intestinalArraycStr());
                            intent.putExtra("KidneyArrayStr", pojo.getKidneyArrayStr());
                            intent.putExtra("OthersArrayStr", pojo.getOthersArrayStr());
                            intent.putExtra("Respiratory_systemArraycStr", pojo.getRespiratory_systemArraycStr());
                            intent.putExtra("SkinArrayStr", pojo.getSkinArrayStr());
                            intent.putExtra("VandMArrayStr", pojo.getVandMArrayStr());

                            //contact details fields
                            intent.putExtra("mobilehs", pojo.getMobilehs());
                            intent.putExtra("mobileprince", pojo.getMobileprince());
                            intent.putExtra("namehs", pojo.getNamehs());
                            intent.putExtra("nameprince", pojo.getNameprince());

                            ((Activity) getContext()).finish();
                            // finish() is called first but only asks the activity to close, so
                            // getContext() still returns it for startActivity. The details screen
                            // then replaces this list instead of stacking above it.
                            getContext().startActivity(intent);

                        }


                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            // Errors are ignored here. The placeholder and message stay as they were, and no retry
            // hint appears.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("chronic", "Chronic");
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                params.put("request_state", "request");
                return params;
            }
        };
        requestQueue.add(getRequest);
        return;
    }


    /**
     * Raises count by ten and posts again, so the server is asked for a larger page rather than
     * the next slice, and the reply replaces the list as a whole. The reply uses a local count1
     * for the badge and message and leaves count unchanged. Presses therefore keep climbing to 20,
     * 30 and 40 until a refresh sets count back to a reply's length.
     */
    private void FetchDoctorDataExtraLocal() {
        // Incremented even if the request later fails, so after a failed press the next one still
        // asks for ten more.
        count += 10;
        RequestQueue requestQueue = getRequestQueue();
        StringRequest getRequest = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_chronic", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response.equals("false")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }

                try {

                    // count1 holds this reply's length only for display, so the field count keeps
                    // the requested size. Asking for 20 and getting 12 shows 12, while the next
                    // press asks for 30.
                    int count1 = 0;
                    mShimmerViewContainer.setVisibility(View.GONE);
                    JSONArray mainJsonArray = new JSONArray(response);
                    emergencyDocsPojos.clear();
                    count1 = mainJsonArray.length();
                    System.out.println("splash array swipe chro hs : " + count1);
                    request_count.setText(String.valueOf(count1));
                    for (int i = 0; i < mainJsonArray.length(); i++) {

                        JSONObject docPropJobj = null;

                        JSONObject obj = mainJsonArray.getJSONObject(i);

                        docPropJobj = obj.getJSONObject("doc_properties");
                        doc_id = docPropJobj.getString("doc_id");

                        // As in FetchDoctorDataLocal, only page1 is read. page2, app_id,
                        // attachments and contacts are not parsed, so those pojo arguments reuse
                        // earlier field values.
                        JSONObject dataPropobj = obj.getJSONObject("doc_data");
                        JSONObject sixwidgetDataObj1 = dataPropobj.getJSONObject("widget_data");
                        JSONObject page1Obj = sixwidgetDataObj1.getJSONObject("page1");

                        JSONObject StudentInfoObj = page1Obj.getJSONObject("Student Info");

                        JSONObject name = StudentInfoObj.getJSONObject("Name");
                        namestr = name.getString("field_ref");

                        JSONObject districtObj = StudentInfoObj.getJSONObject("District");
                        dist = districtObj.getString("field_ref");

                        JSONObject schoolNameObj = StudentInfoObj.getJSONObject("School Name");
                        schname = schoolNameObj.getString("field_ref");

                        JSONObject classObj = StudentInfoObj.getJSONObject("Class");
                        stclass = classObj.getString("field_ref");

                        JSONObject SectionObj = StudentInfoObj.getJSONObject("Section");
                        sec = SectionObj.getString("field_ref");

                        uniId = StudentInfoObj.getString("Unique ID");

                        JSONObject third_problemInfoObj = page1Obj.getJSONObject("Problem Info");

                        JSONObject chronicobj = third_problemInfoObj.optJSONObject("Chronic");

                        JSONArray arrayBlood = chronicobj.optJSONArray("Blood");
                        JSONArray arrayBones = chronicobj.optJSONArray("Bones");
                        JSONArray arrayCardio_vascular_system = chronicobj.optJSONArray("Cardio_vascular_system");
                        JSONArray arrayCentral_nervous_system = chronicobj.optJSONArray("Central_nervous_system");
                        JSONArray arrayEndo = chronicobj.optJSONArray("Endo");
                        JSONArray arrayEnt = chronicobj.optJSONArray("Ent");
                        JSONArray arrayEyes = chronicobj.optJSONArray("Eyes");
                        JSONArray arrayGastro_intestinal = chronicobj.optJSONArray("Gastro_intestinal");
                        JSONArray arrayKidney = chronicobj.optJSONArray("Kidney");
                        JSONArray arrayOthers = chronicobj.optJSONArray("Others");
                        JSONArray arrayRespiratory_system = chronicobj.optJSONArray("Respiratory_system");
                        JSONArray arraySkin = chronicobj.optJSONArray("Skin");
                        JSONArray arrayVandM = chronicobj.optJSONArray("VandM");

                        BloodArrayStr = arrayBlood.toString();
                        BonesArrayStr = arrayBones.toString();
                        Cardio_vascular_systemArraycStr = arrayCardio_vascular_system.toString();
                        Central_nervous_systemArraycStr = arrayCentral_nervous_system.toString();
                        EndoArrayStr = arrayEndo.toString();
                        EntArraycStr = arrayEnt.toString();
                        EyesArraycStr = arrayEyes.toString();
                        Gastro_intestinalArraycStr = arrayGastro_intestinal.toString();
                        KidneyArrayStr = arrayKidney.toString();
                        OthersArrayStr = arrayOthers.toString();
                        Respiratory_systemArraycStr = arrayRespiratory_system.toString();
                        SkinArrayStr = arraySkin.toString();
                        VandMArrayStr = arrayVandM.toString();

                        // the last history entry holds the current stage and time
                        JSONArray historyarray = obj.getJSONArray("history");
                        for (int j = 0; j < historyarray.length(); j++) {

                            JSONObject historyobj = historyarray.getJSONObject(j);
                            current_stage = historyobj.getString("current_stage");
                            time = historyobj.getString("time");
                        }

                        // Every parsed item is added regardless of stage, so after a full parse
                        // request_count matches the list size.
                        emergencyDocsPojos.add(new ChronicHsRequestPojo(uniId, namestr,
                                time, dist, schname, sec, stclass, reviewstatus, requestType,
                                probDescription, docAdvice, docPrescription, docSummary,
                                Others, Suicides, Swelling, Breathing_problem, Chest_pain, Giddiness,
                                Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee,
                                Monkey, doc_id, app_id, BloodArrayStr, BonesArrayStr,
                                Cardio_vascular_systemArraycStr, Central_nervous_systemArraycStr,
                                EndoArrayStr, EntArraycStr, EyesArraycStr, Gastro_intestinalArraycStr,
                                KidneyArrayStr, OthersArrayStr, Respiratory_systemArraycStr,
                                SkinArrayStr, VandMArrayStr, external_attachments, Digital_Images,
                                Discharge_Summary, Lab_Reports, Payments_Bills, Prescriptions, mobilehs,
                                mobileprince, namehs, nameprince));

                    }
                    emergenctDocsAdapter = new ChronicHsRequestAdapter(emergencyDocsPojos, getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                    if (emergencyDocsPojos.size() == 0) {
                        noRequest.setVisibility(View.VISIBLE);
                        // The list is empty here only when the array was empty, so count1 is 0 and
                        // the message reads "first 0 Requests".
                        noRequest.setText("No Request Avalable in first " + count1 + " Requests please swipe down for more requests...");
                    }
                    // On tap, this runs the same status check as the listener in
                    // FetchDoctorDataLocal. A reply whose doc_access is "true" shows who holds the
                    // request; anything else opens the details with the raw reply and finishes the
                    // host activity.
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                            view.setSelected(true);

                            final ChronicHsRequestPojo pojo;
                            pojo = emergencyDocsPojos.get(position);

                            System.out.println("normal list click event .......start    " + pojo.getDoc_id());

                            final ProgressDialog dialog = new ProgressDialog(getContext());
                            dialog.setCancelable(false);
                            dialog.setMessage("Loading Please wait...");
                            dialog.setTitle("Fetching Request status");
                            dialog.show();

                            // ask the server whether someone else has the request open
                            RequestQueue getQueue = getRequestQueue();
                            // Posts the same four fields as the first-fetch listener, including
                            // access_by from the prefixed userName built in onCreateView.
                            StringRequest getRequest1 = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_chronic",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            System.out.println("student Chronic Full DocUrl out responce : " + response);

                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            if (getActivity() == null) {
                                                return;
                                            }

                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                String doc_access = jsonObject.optString("doc_access");
                                                String access_by = jsonObject.optString("access_by");

                                                if (doc_access.equals("true")) {
                                                    new AlertDialog.Builder(getContext())
                                                            .setTitle("Request State")
                                                            .setMessage("This request is currently using \nby " + access_by + " please wait....")
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", null).create().show();
                                                } else {

                                                    Intent intent = new Intent(getContext(), ChronicHsRequestFullDetails.class);
                                                    intent.putExtra("completeJsonArray", response);
                                                    System.out.println("normal list click event .......end.....midil");
                                                    // This is the fragment's own startActivity, unlike
                                                    // the getContext().startActivity used by the
                                                    // listeners that pass pojo fields as extras. The
                                                    // host is finished right afterwards in both cases.
                                                    startActivity(intent);
                                                    ((Activity) getContext()).finish();
                                                }
                                            } catch (JSONException e) {
                                                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load the request, please try again", Toast.LENGTH_SHORT).show();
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
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams()
                                        throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("doc_id", pojo.getDoc_id());
                                    params.put("user_type", user_type);
                                    params.put("doc_access", "true");
                                    params.put("access_by", userName);
                                    return params;
                                }
                            };
                            getQueue.add(getRequest1);
                        }
                    });
                } catch (Exception e) {
                    if (!response.equals("false")) {
                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to read the requests, please swipe down to retry", Toast.LENGTH_SHORT).show();
                    }
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Like the first fetch's error path, this hides the placeholder and leaves a retry
                // hint. The list stays empty, as the next click cleared it.
                mShimmerViewContainer.setVisibility(View.GONE);
                noRequest.setVisibility(View.VISIBLE);
                noRequest.setText("Could not load requests, please swipe down to retry...");
            }
        }) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("chronic", "Chronic");
                params.put("user_type", user_type);
                // Read at send time, so this posts the value already raised at the top of
                // FetchDoctorDataExtraLocal.
                params.put("count", String.valueOf(count));
                params.put("request_state", "request");
                return params;
            }
        };
        requestQueue.add(getRequest);
        return;
    }


    /**
     * Combines the larger page request of FetchDoctorDataExtraLocal with the full parsing and
     * stage filter of FetchDoctorData. It neither clears the list nor resets count, so filtered
     * rows from the larger page are appended after those already listed. Any item returned by both
     * this and an earlier request is therefore listed in both sets of rows.
     */
    private void FetchDoctorDataExtra() {
        count += 10;
        RequestQueue requestQueue = getRequestQueue();
        StringRequest getRequest = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_chronic", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response.equals("false")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }

                try {
                    int count1 = 0;
                    mShimmerViewContainer.setVisibility(View.GONE);
                    JSONArray mainJsonArray = new JSONArray(response);
                    count1 = mainJsonArray.length();
                    System.out.println("splash array swipe chro hs : " + count1);
                    for (int i = 0; i < mainJsonArray.length(); i++) {

                        JSONObject docPropJobj = null;
                        JSONObject sixwidgetDataObj = null;

                        JSONObject obj = mainJsonArray.getJSONObject(i);

                        docPropJobj = obj.getJSONObject("doc_properties");
                        doc_id = docPropJobj.getString("doc_id");

                        JSONObject appPropJobj = obj.getJSONObject("app_properties");
                        app_id = appPropJobj.getString("app_id");

                        JSONObject dataPropobj = obj.getJSONObject("doc_data");

                        // each attachment is reset to empty, then taken from its object form if present
                        //external_attachments
                        try {
                            // Same reset-then-object steps as in FetchDoctorData. A missing or
                            // array-valued key leaves the empty string; an object value stores its
                            // JSON text in the static field.
                            dataPropobj.optJSONArray("external_attachments");
                            external_attachments = "";
                            System.out.println("external_attachments  : " + i + "  " + external_attachments);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            external_attachments = dataPropobj.optJSONObject("external_attachments").toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //Digital_Images
                        try {
                            dataPropobj.optJSONArray("Digital_Images");
                            Digital_Images = "";
                            System.out.println("Digital_Images  : " + i + "  " + Digital_Images);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Digital_Images = dataPropobj.optJSONObject("Digital_Images").toString();
                            System.out.println("Digital_Images doc : " + Digital_Images);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //Discharge_Summary
                        try {
                            dataPropobj.optJSONArray("Discharge_Summary");
                            Discharge_Summary = "";
                            System.out.println("Discharge_Summary  : " + i + "  " + Discharge_Summary);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Discharge_Summary = dataPropobj.optJSONObject("Discharge_Summary").toString();
                            System.out.println("Discharge_Summary doc : " + Discharge_Summary);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //Lab_Reports
                        try {
                            dataPropobj.optJSONArray("Lab_Reports");
                            Lab_Reports = "";
                            System.out.println("Lab_Reports  : " + i + "  " + Lab_Reports);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Lab_Reports = dataPropobj.optJSONObject("Lab_Reports").toString();
                            System.out.println("Lab_Reports doc : " + Lab_Reports);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //Payments_Bills
                        try {
                            dataPropobj.optJSONArray("Payments_Bills");
                            Payments_Bills = "";
                            System.out.println("Payments_Bills  : " + i + "  " + Payments_Bills);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Payments_Bills = dataPropobj.optJSONObject("Payments_Bills").toString();
                            System.out.println("Payments_Bills doc : " + Payments_Bills);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        //Prescriptions
                        try {
                            dataPropobj.optJSONArray("Prescriptions");
                            Prescriptions = "";
                            System.out.println("Prescriptions  : " + i + "  " + Prescriptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Prescriptions = dataPropobj.optJSONObject("Prescriptions").toString();
                            System.out.println("Prescriptions doc : " + Prescriptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //contact details
                        try {
                            // As in FetchDoctorData, a missing contact object stops this block
                            // partway. The later contact fields then keep the previous item's
                            // values.
                            JSONObject schoolContactObj = dataPropobj.optJSONObject("school_contact_details");
                            JSONObject healthSupervisorObj = schoolContactObj.optJSONObject("health_supervisor");
                            mobilehs = healthSupervisorObj.optString("mobile");
                            namehs = healthSupervisorObj.optString("name");
                            JSONObject principalObj = schoolContactObj.optJSONObject("principal");
                            nameprince = principalObj.optString("name");
                            mobileprince = principalObj.optString("mobile");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // widget_data is read straight from dataPropobj here. page2 is required,
                        // so an item without it ends the whole parse in the outer catch.
                        sixwidgetDataObj = dataPropobj.getJSONObject("widget_data");
                        JSONObject page1Obj = sixwidgetDataObj.getJSONObject("page1");
                        JSONObject pageTwoObj = sixwidgetDataObj.getJSONObject("page2");

                        //review info
                        JSONObject reviewObj = pageTwoObj.getJSONObject("Review Info");
                        reviewstatus = reviewObj.getString("Status");
                        requestType = reviewObj.getString("Request Type");

                        JSONObject probInfoObj = pageTwoObj.getJSONObject("Problem Info");
                        probDescription = probInfoObj.getString("Description");

                        JSONObject diagnosisInfoObj = pageTwoObj.getJSONObject("Diagnosis Info");
                        docAdvice = diagnosisInfoObj.getString("Doctor Advice");
                        docPrescription = diagnosisInfoObj.getString("Prescription");
                        docSummary = diagnosisInfoObj.getString("Doctor Summary");

                        JSONObject StudentInfoObj = page1Obj.getJSONObject("Student Info");

                        JSONObject name = StudentInfoObj.getJSONObject("Name");
                        namestr = name.getString("field_ref");

                        JSONObject districtObj = StudentInfoObj.getJSONObject("District");
                        dist = districtObj.getString("field_ref");

                        JSONObject schoolNameObj = StudentInfoObj.getJSONObject("School Name");
                        schname = schoolNameObj.getString("field_ref");

                        JSONObject classObj = StudentInfoObj.getJSONObject("Class");
                        stclass = classObj.getString("field_ref");

                        JSONObject SectionObj = StudentInfoObj.getJSONObject("Section");
                        sec = SectionObj.getString("field_ref");

                        uniId = StudentInfoObj.getString("Unique ID");

                        JSONObject third_problemInfoObj = page1Obj.getJSONObject("Problem Info");

                        JSONObject chronicobj = third_problemInfoObj.optJSONObject("Chronic");

                        JSONArray arrayBlood = chronicobj.optJSONArray("Blood");
                        JSONArray arrayBones = chronicobj.optJSONArray("Bones");
                        JSONArray arrayCardio_vascular_system = chronicobj.optJSONArray("Cardio_vascular_system");
                        JSONArray arrayCentral_nervous_system = chronicobj.optJSONArray("Central_nervous_system");
                        JSONArray arrayEndo = chronicobj.optJSONArray("Endo");
                        JSONArray arrayEnt = chronicobj.optJSONArray("Ent");
                        JSONArray arrayEyes = chronicobj.optJSONArray("Eyes");
                        JSONArray arrayGastro_intestinal = chronicobj.optJSONArray("Gastro_intestinal");
                        JSONArray arrayKidney = chronicobj.optJSONArray("Kidney");
                        JSONArray arrayOthers = chronicobj.optJSONArray("Others");
                        JSONArray arrayRespiratory_system = chronicobj.optJSONArray("Respiratory_system");
                        JSONArray arraySkin = chronicobj.optJSONArray("Skin");
                        JSONArray arrayVandM = chronicobj.optJSONArray("VandM");

                        BloodArrayStr = arrayBlood.toString();
                        BonesArrayStr = arrayBones.toString();
                        Cardio_vascular_systemArraycStr = arrayCardio_vascular_system.toString();
                        Central_nervous_systemArraycStr = arrayCentral_nervous_system.toString();
                        EndoArrayStr = arrayEndo.toString();
                        EntArraycStr = arrayEnt.toString();
                        EyesArraycStr = arrayEyes.toString();
                        Gastro_intestinalArraycStr = arrayGastro_intestinal.toString();
                        KidneyArrayStr = arrayKidney.toString();
                        OthersArrayStr = arrayOthers.toString();
                        Respiratory_systemArraycStr = arrayRespiratory_system.toString();
                        SkinArrayStr = arraySkin.toString();
                        VandMArrayStr = arrayVandM.toString();

                        // the last history entry holds the current stage and time
                        JSONArray historyarray = obj.getJSONArray("history");
                        for (int j = 0; j < historyarray.length(); j++) {

                            JSONObject historyobj = historyarray.getJSONObject(j);
                            current_stage = historyobj.getString("current_stage");
                            time = historyobj.getString("time");
                        }



                        // only requests currently at a health supervisor stage are listed
                        if (current_stage.contains("HS")) {

                            // Only the stage filter decides which items are added. count is not
                            // changed by this reply, so the empty message below quotes the
                            // requested page size.
                            emergencyDocsPojos.add(new ChronicHsRequestPojo(uniId, namestr,
                                    time, dist, schname, sec, stclass, reviewstatus, requestType,
                                    probDescription, docAdvice, docPrescription, docSummary,
                                    Others, Suicides, Swelling, Breathing_problem, Chest_pain, Giddiness,
                                    Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee,
                                    Monkey, doc_id, app_id, BloodArrayStr, BonesArrayStr,
                                    Cardio_vascular_systemArraycStr, Central_nervous_systemArraycStr,
                                    EndoArrayStr, EntArraycStr, EyesArraycStr, Gastro_intestinalArraycStr,
                                    KidneyArrayStr, OthersArrayStr, Respiratory_systemArraycStr,
                                    SkinArrayStr, VandMArrayStr, external_attachments, Digital_Images,
                                    Discharge_Summary, Lab_Reports, Payments_Bills, Prescriptions, mobilehs,
                                    mobileprince, namehs, nameprince));

                        } else if(current_stage.equals("Doctor")){

                        }


                    }
                    emergenctDocsAdapter = new ChronicHsRequestAdapter(emergencyDocsPojos, getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);
                    // count is the size that was requested, for example 20 after one call from 10,
                    // even if fewer items came back or none passed the filter.
                    if (emergencyDocsPojos.size() == 0) {
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first " + count + " Requests please swipe down for more requests...");
                    }
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                            view.setSelected(true);

                            // Opens the details straight from the pojo's fields, without the
                            // server status check that the local fetches run on tap.
                            Intent intent = new Intent(getContext(), ChronicHsRequestFullDetails.class);
                            ChronicHsRequestPojo pojo;

                            pojo = emergencyDocsPojos.get(position);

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
                            intent.putExtra("external_attachments", pojo.getExternal_attachments());
                            intent.putExtra("Digital_Images", pojo.getDigital_Images());

                            intent.putExtra("Discharge_Summary", pojo.getDischarge_Summary());
                            intent.putExtra("Lab_Reports", pojo.getLab_Reports());
                            intent.putExtra("Payments_Bills", pojo.getPayments_Bills());
                            intent.putExtra("Prescriptions", pojo.getPrescriptions());

                            //chronic problem fields
                            intent.putExtra("BloodArrayStr", pojo.getBloodArrayStr());
                            intent.putExtra("BonesArrayStr", pojo.getBonesArrayStr());
                            intent.putExtra("Cardio_vascular_systemArraycStr", pojo.getCardio_vascular_systemArraycStr());
                            intent.putExtra("Central_nervous_systemArraycStr", pojo.getCentral_nervous_systemArraycStr());
                            intent.putExtra("EndoArrayStr", pojo.getEndoArrayStr());
                            intent.putExtra("EntArraycStr", pojo.getEntArraycStr());
                            intent.putExtra("EyesArraycStr", pojo.getEyesArraycStr());
                            intent.putExtra("Gastro_intestinalArraycStr", pojo.getGastro_intestinalArraycStr());
                            intent.putExtra("KidneyArrayStr", pojo.getKidneyArrayStr());
                            intent.putExtra("OthersArrayStr", pojo.getOthersArrayStr());
                            intent.putExtra("Respiratory_systemArraycStr", pojo.getRespiratory_systemArraycStr());
                            intent.putExtra("SkinArrayStr", pojo.getSkinArrayStr());
                            intent.putExtra("VandMArrayStr", pojo.getVandMArrayStr());

                            //contact details fields
                            intent.putExtra("mobilehs", pojo.getMobilehs());
                            intent.putExtra("mobileprince", pojo.getMobileprince());
                            intent.putExtra("namehs", pojo.getNamehs());
                            intent.putExtra("nameprince", pojo.getNameprince());

                            ((Activity) getContext()).finish();
                            // The finish request comes before startActivity, as in
                            // FetchDoctorData, and getContext() still refers to the finishing
                            // activity at this point.
                            getContext().startActivity(intent);

                        }


                    });
                } catch (Exception e) {
                    // Parse failures are only printed here. No toast and no empty-list message is
                    // shown, and the placeholder is already hidden.
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            // Errors are ignored here, so the screen stays as it was.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("chronic", "Chronic");
                params.put("user_type", user_type);
                // Posts the count already raised at the top of FetchDoctorDataExtra, read when
                // Volley dispatches the request.
                params.put("count", String.valueOf(count));
                params.put("request_state", "request");
                return params;
            }
        };
        requestQueue.add(getRequest);
        return;
    }
}
