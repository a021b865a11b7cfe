/*
 * Lists student health request documents fetched with Volley POST requests. The user can filter
 * the list as they type and open a chosen document once the server says whether someone else holds
 * it. onCreateView reads the user type and name from SharedPreferenceManager, then
 * FetchDoctorDataLocal loads the first batch; swipe-to-refresh runs it again, and the Next button
 * calls FetchDoctorDataExtra with a larger count. Each response is parsed document by document
 * into emergencyDocsPojos, a new adapter is set on the ListView, and the row click listener is
 * replaced. The fetches share the count field, per-document scratch fields, static attachment
 * strings and one lazily created RequestQueue.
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
import com.valsafen.mednoteforms.Activities.CommanAndAcuateDoctorFullDetails;
import com.valsafen.mednoteforms.Adapters.CommanAndAcuateDocResponceAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.CommanAndAcuateDocResponcePojo;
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
 * Parsed values reach each CommanAndAcuateDocResponcePojo through instance fields rather than
 * locals. Any field a fetch does not assign goes into the next pojo with whatever value it last
 * held, which is null for a String field that was never written.
 */
public class CommanAndAcuateDocResponceFragment extends Fragment {
    /**
     * Only used inside onCreateView, opened with connectDB and closed with closeDB once the two
     * preference values have been read.
     */
    private SharedPreferenceManager sharedPrefMgr;

    TextView noRequest, next;
    SwipeRefreshLayout swipeDoctorrecycler;
    JSONArray bitesJArr,dieseaseJArr ;
    /**
     * Read from preferences in onCreateView and sent unchanged as the user_type parameter of every
     * request in this class; it must split on "_" into at least two tokens.
     */
    String user_type;
    /**
     * Static, so these six values are shared by every instance of this fragment and outlive it.
     * Only FetchDoctorData writes them; the other two fetches pass whatever they currently hold
     * into each pojo, which is "" until FetchDoctorData has parsed a document.
     */
    public static String external_attachments = "";
    public static String Digital_Images = "";
    public static String Discharge_Summary = "";
    public static String Lab_Reports = "";
    public static String Payments_Bills = "";
    public static String Prescriptions = "";

    ListView emergencyDocsLv;
    CommanAndAcuateDocResponceAdapter emergenctDocsAdapter;
    /**
     * Created in onCreateView before the first fetch is queued, because every response handler
     * clears and refills it. The row click listeners read it by position.
     */
    ArrayList<CommanAndAcuateDocResponcePojo> emergencyDocsPojos;

    /**
     * Scratch strings holding the JSON text of the thirteen Normal arrays for the document being
     * parsed. They are overwritten per document, and a document is only added after all thirteen
     * have been assigned.
     */
    String HeadArrayStr, EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr, Gastro_intestinalArrayStr,
            GynaecologyArrayStr, Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr, Central_nervous_systemArrayStr, PsychiarticArrayStr, GeneralArrayStr;
    /**
     * namestr through uniId and time are written by every fetch. reviewstatus, requestType,
     * probDescription, docAdvice, docPrescription, docSummary and app_id are written only by
     * FetchDoctorData, so the other fetches pass their current value, null until then.
     */
    String namestr, dist, schname, stclass, sec, uniId, time, reviewstatus, requestType, probDescription, docAdvice,
            docPrescription, docSummary, app_id;
    /**
     * doc_id is set from doc_properties for every document; the other names on this line are never
     * assigned in this class, so each pojo receives null for them.
     */
    String Others, Suicides, Swelling, Breathing_problem, Chest_pain, Giddiness, Seizures, Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee, Monkey, doc_id;


    /**
     * Holds the current_stage of the last history entry after the history loop; it is not reset
     * between documents.
     */
    String current_stage;
    /**
     * A field rather than a loop local, so after the history loop it equals the history length and
     * the stage check can test j > 0 to know that current_stage came from this document.
     */
    int j;


    boolean isLoading = false;
    int pageCount = 0;
    /**
     * Sent as the count parameter. Starting at 10, the first load sends 10; if 8 documents come
     * back, FetchDoctorDataLocal sets it to 8, Next raises it to 18 and then 28, and a swipe sends
     * 28 before the response resets it to the returned length.
     */
    int count = 10;
    /**
     * first is the upper-cased first token of user_type; second is its second token; userName
     * becomes second, a space and the stored username, and is sent as access_by.
     */
    String first, second,userName;
    TextView request_count;
    ArrayList<String> bitesList = new ArrayList<>();
    ArrayList<String> disList =  new ArrayList<>();
    private EditText inputSearch;
    /**
     * Contact details copied into each pojo; they start as "" and only FetchDoctorData replaces
     * them, keeping the last values it parsed.
     */
    String mobilehs = "",namehs = "",mobileprince = "",nameprince = "";

    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Created on first use by sharedQueue and stopped in onDestroy; FetchDoctorData does not use
     * it.
     */
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View getAllEmergencyDoctorsView = inflater.inflate(R.layout.activity_emergency_docs, container, false);

        mShimmerViewContainer = (ShimmerFrameLayout) getAllEmergencyDoctorsView.findViewById(R.id.shimmer_view_container);

        next = (TextView) getAllEmergencyDoctorsView.findViewById(R.id.next);
        request_count = (TextView) getAllEmergencyDoctorsView.findViewById(R.id.request_count);

        // The shimmer placeholder runs until the first response or error, when both listeners set
        // the container to GONE; nothing here makes it visible again.
        mShimmerViewContainer.startShimmerAnimation();



        // The database handle is opened, both keys are read, and it is closed again before any
        // request is built, so later code relies only on the copied strings.
        sharedPrefMgr = new SharedPreferenceManager(getContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        userName = sharedPrefMgr.getString("username");
        System.out.println("pre user_type userName : "+userName);
        sharedPrefMgr.closeDB();

        // Tokens are split on "_". For "a_b_c", first becomes "A", second becomes "b" and the rest
        // is ignored. With no "_" the second nextToken throws NoSuchElementException and the view
        // is never returned.
        StringTokenizer tokens = new StringTokenizer(user_type, "_");
        first = tokens.nextToken();
        first = first.toUpperCase();
        second = tokens.nextToken();

        // With second "b" and a stored username "u", userName becomes "b u".
        userName = second + " " + userName;
        System.out.println("pre user_type userName type : "+userName);

        noRequest = (TextView) getAllEmergencyDoctorsView.findViewById(R.id.noRequest);

        bitesJArr = new JSONArray();
        dieseaseJArr = new JSONArray();

        inputSearch = (EditText) getAllEmergencyDoctorsView.findViewById(R.id.inputSearch);
        emergencyDocsLv = (ListView) getAllEmergencyDoctorsView.findViewById(R.id.emergencyList);
        swipeDoctorrecycler = (SwipeRefreshLayout) getAllEmergencyDoctorsView.findViewById(R.id.swipeDoctorrecycler);
        // A refresh empties the list, tells the current adapter the data changed so old rows
        // vanish at once, then reloads with the current count.
        swipeDoctorrecycler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {



                emergencyDocsPojos.clear();
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }

              FetchDoctorDataLocal();

                // Volley requests run asynchronously, so the spinner is stopped as soon as the
                // request is queued, not when its response arrives.
                swipeDoctorrecycler.setRefreshing(false);
                Log.e("swipe to refresh", "success");
            }
        });

        // Must be assigned before FetchDoctorDataLocal is called below, since its response handler
        // clears this list; the refresh and Next listeners above only run later, after this
        // assignment.
        emergencyDocsPojos = new ArrayList<>();

        // Initial load, sending count with its starting value of 10.
        FetchDoctorDataLocal();

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When user changed the Text
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                // emergenctDocsAdapter is assigned only when a list response has been parsed, so
                // there is nothing to filter before that. The text is lowercased with the device
                // locale before filtering.
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.filter(text);
                }
            }
        });

        // Next empties the visible list the same way as a refresh, then asks for a larger batch
        // through FetchDoctorDataExtra, which adds 10 to count first.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emergencyDocsPojos.clear();
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }
                FetchDoctorDataExtra();
            }
        });
        return getAllEmergencyDoctorsView;
    }

    /**
     * Sleeps on the calling thread ten times for 100 ms, progress going 0, 10, ..., 90, so it
     * blocks for about one second in total.
     */
    private void doWork() {
        for (int progress = 0; progress < 100; progress += 10) {
            try {
                Thread.sleep(100);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Clears the list and adapter view, requests the next batch with count raised by 10, and sets
     * isLoading to false right after queuing rather than when the response arrives.
     */
    private void startApp() {
        Log.i("normal hs", "loading more data");
        System.out.println("normal hs ............." + count);

        emergencyDocsPojos.clear();
        if (emergenctDocsAdapter != null) {
            emergenctDocsAdapter.notifyDataSetChanged();
        }

        FetchDoctorDataExtra();

        isLoading = false;
    }

    /**
     * Restarts the shimmer on every resume, paired with the stop in onPause, even after a response
     * has hidden the container.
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
     * Stopping the queue halts its dispatchers; nulling the field lets sharedQueue build a new
     * queue if it is called after this.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Lazily creates one queue from the fragment's context and returns it on every later call, so
     * loads and row clicks share it.
     */
    private RequestQueue sharedQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }

    /**
     * Loads a larger batch and lists every document that parses, without the Emergency and stage
     * checks FetchDoctorDataLocal applies. count is raised before the request and is not
     * overwritten by the response.
     */
    private void FetchDoctorDataExtra() {

        // With count at 8 after a first load, this sends 18; each further tap adds another 10.
        count = count + 10;

        RequestQueue queue = sharedQueue();
        StringRequest sr = new StringRequest(Request.Method.POST,
                "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_normal"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // For "false" the message is shown, then new JSONArray("false") throws and the
                // catch skips the rest. The message stays and the list is not rebuilt.
                if (response.equals("false")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {
                    // This runs before parsing, so the shimmer is hidden on any response,
                    // including "false". The error listener hides it too and shows a notice.
                    mShimmerViewContainer.setVisibility(View.GONE);
                    JSONArray normaldocArray = new JSONArray(response);
                    // Cleared again here so that when two batches are requested before either
                    // returns, the list ends up holding only the last response's documents.
                    emergencyDocsPojos.clear();

                    int docarraysize = normaldocArray.length();

                    // Shows the length of the returned array, which counts documents that are
                    // later skipped because they fail to parse.
                    request_count.setText(String.valueOf(docarraysize));

                    // Every document that parses is added here, with no stage filter. A document
                    // that fails to parse is skipped, and the others are still listed.
                    for (int i = 0; i < normaldocArray.length(); i++) {
                    try {
                        JSONObject Normaldocobj = normaldocArray.getJSONObject(i);
                        JSONObject doc_properties = Normaldocobj.getJSONObject("doc_properties");
                        // Each getJSONObject and getString below throws JSONException when its key
                        // is missing or has the wrong type; the per-document catch then skips only
                        // this document.
                        doc_id = doc_properties.getString("doc_id");

                        JSONObject doc_data = Normaldocobj.getJSONObject("doc_data");
                        JSONObject widget_data = doc_data.getJSONObject("widget_data");
                        JSONObject page1 = widget_data.getJSONObject("page1");

                        // Name, District, School Name, Class and Section are objects whose value
                        // sits under field_ref; Unique ID is read as a plain string.
                        JSONObject student_info_obj = page1.getJSONObject("Student Info");
                        JSONObject name = student_info_obj.getJSONObject("Name");
                        String name_obj = name.getString("field_ref");
                        namestr = name_obj;

                        JSONObject district_obj = student_info_obj.getJSONObject("District");
                        String district = district_obj.getString("field_ref");
                        dist = district;

                        JSONObject school_obj = student_info_obj.getJSONObject("School Name");
                        String school = school_obj.getString("field_ref");
                        schname = school;

                        JSONObject Class_obj = student_info_obj.getJSONObject("Class");
                        String Class = Class_obj.getString("field_ref");
                        stclass = Class;

                        JSONObject Section_obj = student_info_obj.getJSONObject("Section");
                        String Section = Section_obj.getString("field_ref");
                        sec = Section;

                        String UniqueID = student_info_obj.getString("Unique ID");
                        uniId = UniqueID;

                        JSONObject ProblemInfo1 = page1.getJSONObject("Problem Info");

                        JSONObject Normal_obj = ProblemInfo1.getJSONObject("Normal");
                        JSONArray General = Normal_obj.optJSONArray("General");
                        JSONArray Head = Normal_obj.optJSONArray("Head");
                        JSONArray Ent = Normal_obj.optJSONArray("Ent");
                        JSONArray Eyes = Normal_obj.optJSONArray("Eyes");
                        JSONArray Respiratory_system = Normal_obj.optJSONArray("Respiratory_system");
                        JSONArray Cardio_vascular_system = Normal_obj.optJSONArray("Cardio_vascular_system");
                        JSONArray Genito_urinary = Normal_obj.optJSONArray("Genito_urinary");
                        JSONArray Gastro_intestinal = Normal_obj.optJSONArray("Gastro_intestinal");
                        JSONArray Gynaecology = Normal_obj.optJSONArray("Gynaecology");
                        JSONArray Endo_crinology = Normal_obj.optJSONArray("Endo_crinology");
                        JSONArray Musculo_skeletal_syatem = Normal_obj.optJSONArray("Musculo_skeletal_syatem");
                        JSONArray Central_nervous_system = Normal_obj.optJSONArray("Central_nervous_system");
                        JSONArray Psychiartic = Normal_obj.optJSONArray("Psychiartic");

                        // optJSONArray returns null when a key is missing or is not an array, and
                        // toString on null throws. The catch at the end of the loop then skips this
                        // document. So a document needs all thirteen keys as JSON arrays to be
                        // listed.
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

                        // history is required. Every entry must have current_stage and time
                        // strings, or the document is skipped.
                        JSONArray history_array_obj = Normaldocobj.getJSONArray("history");

                        // Each pass overwrites current_stage and time, so they end up holding the
                        // last entry's values. With an empty history the loop doesn't run and both
                        // keep what the fields already held.
                        for (j = 0; j < history_array_obj.length(); j++) {//history array
                            JSONObject history_arry_in = history_array_obj.getJSONObject(j);
                            String current_stage_obj = history_arry_in.getString("current_stage");
                            current_stage = current_stage_obj;
                            String time_obj = history_arry_in.getString("time");
                            time = time_obj;
                        }
                        // Fields not parsed in this method, such as reviewstatus, app_id and the
                        // attachment and contact strings, go in with their current field values.
                        emergencyDocsPojos.add(new CommanAndAcuateDocResponcePojo(uniId, namestr, time, dist, schname,
                                sec, stclass, reviewstatus, requestType, GeneralArrayStr, HeadArrayStr, EntArrayStr,
                                EyesArrayStr, Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr,
                                Gastro_intestinalArrayStr, GynaecologyArrayStr, Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr,
                                Central_nervous_systemArrayStr, PsychiarticArrayStr, probDescription, docAdvice, docPrescription,
                                docSummary, Others, Suicides, Swelling, Breathing_problem, Chest_pain, Giddiness, Seizures,
                                Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee, Monkey, doc_id, app_id,external_attachments,
                                Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions,mobilehs,mobileprince,namehs,nameprince));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }
                    // A new adapter is built over emergencyDocsPojos on each response, replacing
                    // the one the search box and refresh code use.
                    emergenctDocsAdapter = new CommanAndAcuateDocResponceAdapter(emergencyDocsPojos, getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                    // docarraysize equals the list size here unless a document was skipped, so
                    // this message appears when the server returned an empty array or no document
                    // parsed.
                    if (emergencyDocsPojos.size() == 0) {
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first "+ docarraysize+" Requests please swipe down for more requests...");
                    }

                    // Registered again on each response, replacing the previous listener; rows are
                    // looked up in emergencyDocsPojos at the clicked position, so this assumes the
                    // row at that position is the list entry with the same index.
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                            view.setSelected(true);

                            // The dialog is not cancelable; the response and error listeners
                            // dismiss it.
                            final ProgressDialog pdLoading = new ProgressDialog(getContext());
                            pdLoading.setCancelable(false);
                            pdLoading.setMessage("Loading Please wait...");
                            pdLoading.setTitle("Fetching Request status");
                            pdLoading.show();

                            final CommanAndAcuateDocResponcePojo pojo = emergencyDocsPojos.get(position);

                            RequestQueue queue = sharedQueue();
                            // Posts get_full_doc_normal for the clicked document's doc_id, with
                            // doc_access set to "true" and access_by set to userName.
                            StringRequest sr = new StringRequest(Request.Method.POST,
                                    "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_normal",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {

                                            System.out.println("student Normal Full DocUrl out responce : " + response);

                                            // Dismissed before the detached check so the dialog
                                            // does not stay up when the fragment has left its
                                            // activity.
                                            if (pdLoading.isShowing()) {
                                                pdLoading.dismiss();
                                            }
                                            // getActivity is null once the fragment is detached;
                                            // returning here keeps getContext, also null then,
                                            // from being used for the dialog or intent.
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            try {
                                                JSONObject jsobj = new JSONObject(response);
                                                // optString gives "" for a missing key, so a reply
                                                // without access_by shows an empty name.
                                                final String access_by = jsobj.optString("access_by");

                                                // optString turns a JSON true into "true" as well,
                                                // so both {"doc_access":true} and
                                                // {"doc_access":"true"} show the dialog; "false",
                                                // any other value or a missing key opens the details
                                                // screen.
                                                if (jsobj.optString("doc_access").equals("true")) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                                                            .setTitle("Request State")
                                                            .setMessage("This request is currently using \nby " + access_by + " please wait....")
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", null);
                                                    builder.create().show();
                                                } else {
                                                    // The whole reply is passed as the completeJsonArray
                                                    // extra. The host activity is finished before
                                                    // startActivity; finish only schedules the close,
                                                    // and the cast relies on the fragment's context
                                                    // being its host Activity.
                                                    Intent intent = new Intent(getContext(), CommanAndAcuateDoctorFullDetails.class);
                                                    intent.putExtra("completeJsonArray", response);
                                                    ((Activity) getContext()).finish();
                                                    System.out.println("normal list click event .......end.....midil");
                                                    startActivity(intent);
                                                }
                                            } catch (JSONException e) {
                                                // A reply that is not a JSON object ends here:
                                                // nothing opens and a short message is shown.
                                                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load the request, please try again", Toast.LENGTH_SHORT).show();
                                                if (pdLoading.isShowing()) {
                                                    pdLoading.dismiss();
                                                }
                                            }

                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A network or server error only closes the progress dialog;
                                    // the row stays as it was and no message is shown.
                                    if (pdLoading.isShowing()) {
                                        pdLoading.dismiss();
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
                            queue.add(sr);


                        }
                    });
                } catch (Exception e) {
                    // A "false" reply already set its message before parsing threw, so the notice
                    // is shown only for other unreadable replies.
                    if (!response.equals("false")) {
                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to read the requests, please swipe down to retry", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the shimmer and shows a retry notice; the list keeps whatever it held,
                // which is empty after a refresh or Next because those clear it first.
                mShimmerViewContainer.setVisibility(View.GONE);
                noRequest.setVisibility(View.VISIBLE);
                noRequest.setText("Could not load requests, please swipe down to retry...");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("normal", "Normal");
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                params.put("request_state", "response");
                return params;
            }
        };

        queue.add(sr);

    }

    /**
     * Loads the first batch or reloads on swipe. It lists only documents that have an Emergency
     * section and whose last history stage contains "Doctor", and it replaces count with the
     * number of documents returned.
     */
    private void FetchDoctorDataLocal() {



        RequestQueue queue = sharedQueue();
        StringRequest sr = new StringRequest(Request.Method.POST,

                        "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_normal"

                , new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                // The initial load and a refresh handle a "false" reply the same way as the Next
                // path: the message is set, parsing then throws, and the adapter is left
                // unchanged.
                if (response.equals("false")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {
                    // Hidden on any reply, including "false" and unparsable ones, before parsing
                    // is attempted.
                    mShimmerViewContainer.setVisibility(View.GONE);
                    JSONArray normaldocArray = new JSONArray(response);
                    emergencyDocsPojos.clear();

                    System.out.println("normal doc array size : "+normaldocArray.length());

                    // Overwrites count with the returned length, so a reply of 7 documents makes
                    // count 7, and the next Next tap sends 17.
                    count = normaldocArray.length();

                    // Shows the total returned, including documents skipped by the Emergency or
                    // stage checks.
                    request_count.setText(String.valueOf(count));

                    for (int i = 0; i < normaldocArray.length(); i++) {
                    try {
                        JSONObject Normaldocobj = normaldocArray.getJSONObject(i);
                        JSONObject doc_properties = Normaldocobj.getJSONObject("doc_properties");
                        doc_id = doc_properties.getString("doc_id");

                        JSONObject doc_data = Normaldocobj.getJSONObject("doc_data");
                        JSONObject widget_data = doc_data.getJSONObject("widget_data");
                        JSONObject page1 = widget_data.getJSONObject("page1");

                        JSONObject student_info_obj = page1.getJSONObject("Student Info");
                        JSONObject name = student_info_obj.getJSONObject("Name");
                        String name_obj = name.getString("field_ref");
                        namestr = name_obj;

                        JSONObject district_obj = student_info_obj.getJSONObject("District");
                        String district = district_obj.getString("field_ref");
                        dist = district;

                        JSONObject school_obj = student_info_obj.getJSONObject("School Name");
                        String school = school_obj.getString("field_ref");
                        schname = school;

                        JSONObject Class_obj = student_info_obj.getJSONObject("Class");
                        String Class = Class_obj.getString("field_ref");
                        stclass = Class;

                        JSONObject Section_obj = student_info_obj.getJSONObject("Section");
                        String Section = Section_obj.getString("field_ref");
                        sec = Section;

                        String UniqueID = student_info_obj.getString("Unique ID");
                        uniId = UniqueID;

                        // The Emergency lookup below throws JSONException when the key is absent.
                        // The catch at the end of the loop then skips this document only, and the
                        // others are still listed.
                        JSONObject ProblemInfo1 = page1.getJSONObject("Problem Info");

                        // a document without an Emergency section stops the parsing here
                        ProblemInfo1.getJSONObject("Emergency");


                        JSONObject Normal_obj = ProblemInfo1.getJSONObject("Normal");
                        JSONArray General = Normal_obj.optJSONArray("General");
                        JSONArray Head = Normal_obj.optJSONArray("Head");
                        JSONArray Ent = Normal_obj.optJSONArray("Ent");
                        JSONArray Eyes = Normal_obj.optJSONArray("Eyes");
                        JSONArray Respiratory_system = Normal_obj.optJSONArray("Respiratory_system");
                        JSONArray Cardio_vascular_system = Normal_obj.optJSONArray("Cardio_vascular_system");
                        JSONArray Genito_urinary = Normal_obj.optJSONArray("Genito_urinary");
                        JSONArray Gastro_intestinal = Normal_obj.optJSONArray("Gastro_intestinal");
                        JSONArray Gynaecology = Normal_obj.optJSONArray("Gynaecology");
                        JSONArray Endo_crinology = Normal_obj.optJSONArray("Endo_crinology");
                        JSONArray Musculo_skeletal_syatem = Normal_obj.optJSONArray("Musculo_skeletal_syatem");
                        JSONArray Central_nervous_system = Normal_obj.optJSONArray("Central_nervous_system");
                        JSONArray Psychiartic = Normal_obj.optJSONArray("Psychiartic");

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

                        // The last history entry decides the stage test below, so its
                        // current_stage and time must both be present strings.
                        JSONArray history_array_obj = Normaldocobj.getJSONArray("history");

                        for (j = 0; j < history_array_obj.length(); j++) {//history array
                            JSONObject history_arry_in = history_array_obj.getJSONObject(j);
                            String current_stage_obj = history_arry_in.getString("current_stage");
                            current_stage = current_stage_obj;
                            String time_obj = history_arry_in.getString("time");
                            time = time_obj;

                        }
                        // For a last stage such as "Sent to Doctor" the document is listed;
                        // "doctor" in lower case would not match, since contains is
                        // case-sensitive. j > 0 keeps an empty history from reusing the previous
                        // document's stage, and from calling contains on null when the first
                        // document has none.
                        if (j > 0 && current_stage.contains("Doctor")) {
                            emergencyDocsPojos.add(new CommanAndAcuateDocResponcePojo(uniId, namestr, time, dist, schname, sec,
                                    stclass, reviewstatus, requestType, GeneralArrayStr, HeadArrayStr, EntArrayStr, EyesArrayStr,
                                    Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr,
                                    Gastro_intestinalArrayStr, GynaecologyArrayStr, Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr,
                                    Central_nervous_systemArrayStr, PsychiarticArrayStr, probDescription, docAdvice, docPrescription,
                                    docSummary, Others, Suicides, Swelling, Breathing_problem, Chest_pain, Giddiness, Seizures,
                                    Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee, Monkey, doc_id, app_id,external_attachments,
                                    Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions,mobilehs,mobileprince,namehs,nameprince));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }
                    // Rebuilt even when nothing passed the checks, so the ListView shows an empty
                    // adapter rather than the old rows.
                    emergenctDocsAdapter = new CommanAndAcuateDocResponceAdapter(emergencyDocsPojos, getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                    if (emergencyDocsPojos.size() == 0) {
                        noRequest.setVisibility(View.VISIBLE);
                        // count is now the number of returned documents, so 7 returned with none
                        // at a Doctor stage reads "No Request Avalable in first 7 Requests ...".
                        noRequest.setText("No Request Avalable in first "+ count+" Requests please swipe down for more requests...");
                    }

                    // Same access check as in FetchDoctorDataExtra: a server reply with doc_access
                    // "true" shows who holds the document, and any other JSON object reply opens
                    // the details screen.
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                            view.setSelected(true);

                            final ProgressDialog pdLoading = new ProgressDialog(getContext());
                            pdLoading.setCancelable(false);
                            pdLoading.setMessage("Loading Please wait...");
                            pdLoading.setTitle("Fetching Request status");
                            pdLoading.show();

                            // Read when the row is clicked, so it reflects the list as it stands
                            // then, indexed by the row position.
                            final CommanAndAcuateDocResponcePojo pojo = emergencyDocsPojos.get(position);

                            RequestQueue queue = sharedQueue();
                            StringRequest sr = new StringRequest(Request.Method.POST,
                                    "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_normal",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {

                                            System.out.println("student Normal Full DocUrl out responce : " + response);

                                            if (pdLoading.isShowing()) {
                                                pdLoading.dismiss();
                                            }
                                            // Guards against the reply arriving after the fragment
                                            // has been detached, when getContext would be null.
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            try {
                                                JSONObject jsobj = new JSONObject(response);
                                                final String access_by = jsobj.optString("access_by");

                                                if (jsobj.optString("doc_access").equals("true")) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                                                            .setTitle("Request State")
                                                            .setMessage("This request is currently using \nby " + access_by + " please wait....")
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", null);
                                                    builder.create().show();
                                                } else {
                                                    // Only the raw reply text is handed on; the parsed
                                                    // pojo fields are not put into the intent on this
                                                    // path.
                                                    Intent intent = new Intent(getContext(), CommanAndAcuateDoctorFullDetails.class);
                                                    intent.putExtra("completeJsonArray", response);
                                                    ((Activity) getContext()).finish();
                                                    System.out.println("normal list click event .......end.....midil");
                                                    startActivity(intent);
                                                }
                                            } catch (JSONException e) {
                                                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load the request, please try again", Toast.LENGTH_SHORT).show();
                                                if (pdLoading.isShowing()) {
                                                    pdLoading.dismiss();
                                                }
                                            }

                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Only the dialog is closed on failure; the user can tap the
                                    // row again.
                                    if (pdLoading.isShowing()) {
                                        pdLoading.dismiss();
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
                            queue.add(sr);
                        }
                    });

                } catch (Exception e) {
                    // Other unreadable replies get a retry toast.
                    if (!response.equals("false")) {
                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to read the requests, please swipe down to retry", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same failure handling as the Next path: shimmer hidden and a retry notice shown.
                mShimmerViewContainer.setVisibility(View.GONE);
                noRequest.setVisibility(View.VISIBLE);
                noRequest.setText("Could not load requests, please swipe down to retry...");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends the count held before this response arrives; on the first load that is the
                // initial 10, after a Next or a previous load it is the value those left.
                Map<String, String> params = new HashMap<>();
                params.put("normal", "Normal");
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                params.put("request_state", "response");
                return params;
            }
        };
        queue.add(sr);
    }

    /**
     * Parses the fuller document shape, including attachments, contact details and the page2
     * review, problem and diagnosis info, and passes every value to the details screen as separate
     * extras. It appends to emergencyDocsPojos without clearing it first.
     */
    private void FetchDoctorData() {



        // Builds a new RequestQueue on every call instead of using sharedQueue, so this queue is
        // not the one onDestroy stops.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        StringRequest sr = new StringRequest(Request.Method.POST,

                "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_normal"

                , new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                if (response.equals("false")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // Any exception from here on, including one from a single bad document, lands
                    // in the empty catch below: the rest of the response is dropped, the adapter
                    // is not rebuilt and no message is shown.
                    JSONArray normaldocArray = new JSONArray(response);

                    System.out.println("normal doc array size : "+normaldocArray.length());

                    // Replaces count with the returned length, as the initial load does.
                    count = normaldocArray.length();

                    // There is no per-document try here, so one document that fails to parse ends
                    // the whole loop.
                    for (int i = 0; i < normaldocArray.length(); i++) {
                        JSONObject Normaldocobj = normaldocArray.getJSONObject(i);
                        JSONObject doc_properties = Normaldocobj.getJSONObject("doc_properties");
                        doc_id = doc_properties.getString("doc_id");

                    // app_properties with an app_id string is required here; the other fetches
                    // never read it.
                    JSONObject app_properties = Normaldocobj.getJSONObject("app_properties");
                    app_id = app_properties.getString("app_id");


                    JSONObject doc_datalvl1 = Normaldocobj.getJSONObject("doc_data");

                    // each attachment section is cleared first and then filled when it is a JSON object

                    //===========================  external_attachments  ============================
                    try {
                        doc_datalvl1.optJSONArray("external_attachments");
                        external_attachments = "";
                    } catch (Exception e) {

                    }
                    try {
                        // With {"k":1} under this key the field becomes that object's JSON text;
                        // with an array or no key optJSONObject gives null, toString throws, and
                        // the field keeps the "" set just above. The same holds for the five
                        // sections that follow.
                        JSONObject external_attachmentsobj = doc_datalvl1.optJSONObject("external_attachments");
                        external_attachments = external_attachmentsobj.toString();
                    } catch (Exception e) {

                    }

                    //===========================  Digital_Images  ============================
                    try {
                        doc_datalvl1.optJSONArray("Digital_Images");
                        Digital_Images = "";
                    } catch (Exception e) {

                    }
                    try {
                        JSONObject Digital_Imagesobj = doc_datalvl1.optJSONObject("Digital_Images");
                        Digital_Images = Digital_Imagesobj.toString();
                    } catch (Exception e) {

                    }

                    //===========================  Discharge_Summary  ============================
                    try {
                        doc_datalvl1.optJSONArray("Discharge_Summary");
                        Discharge_Summary = "";
                    } catch (Exception e) {

                    }
                    try {
                        JSONObject Discharge_Summaryobj = doc_datalvl1.optJSONObject("Discharge_Summary");
                        Discharge_Summary = Discharge_Summaryobj.toString();
                    } catch (Exception e) {

                    }

                    //===========================  Lab_Reports  ============================
                    try {
                        doc_datalvl1.optJSONArray("Lab_Reports");
                        Lab_Reports = "";
                    } catch (Exception e) {

                    }
                    try {
                        JSONObject Lab_Reportsobj = doc_datalvl1.optJSONObject("Lab_Reports");
                        Lab_Reports = Lab_Reportsobj.toString();
                    } catch (Exception e) {

                    }

                     //===========================  Payments_Bills  ============================
                    try {
                        doc_datalvl1.optJSONArray("Payments_Bills");
                        Payments_Bills = "";
                    } catch (Exception e) {

                    }
                    try {
                        JSONObject Payments_Billsobj = doc_datalvl1.optJSONObject("Payments_Bills");
                        Payments_Bills = Payments_Billsobj.toString();
                    } catch (Exception e) {

                    }


                    //===========================  Prescriptions  ============================
                    try {
                        doc_datalvl1.optJSONArray("Prescriptions");
                        Prescriptions = "";
                    } catch (Exception e) {

                    }
                    try {
                        JSONObject Prescriptionsobj = doc_datalvl1.optJSONObject("Prescriptions");
                        Prescriptions = Prescriptionsobj.toString();
                    } catch (Exception e) {

                    }



                    //===========================  school_contact_details  ============================
                    try {
                        // optJSONObject returns null for a missing section, and the next call on
                        // null throws into the empty catch. With a health_supervisor but no
                        // principal, mobilehs and namehs are updated while nameprince and
                        // mobileprince keep their earlier values.
                        JSONObject school_contact_detailsobj = doc_datalvl1.optJSONObject("school_contact_details");
                        JSONObject health_supervisorobj = school_contact_detailsobj.optJSONObject("health_supervisor");
                        mobilehs = health_supervisorobj.optString("mobile");
                        namehs = health_supervisorobj.optString("name");

                        JSONObject principalobj = school_contact_detailsobj.optJSONObject("principal");
                        nameprince = principalobj.optString("name");
                        mobileprince = principalobj.optString("mobile");
                    } catch (Exception e) {

                    }

                        // widget_data, page1 and page2 are all required; a missing one ends
                        // parsing of the whole response.
                        JSONObject widget_data = doc_datalvl1.getJSONObject("widget_data");
                        JSONObject page1 = widget_data.getJSONObject("page1");

                        JSONObject page2 = widget_data.getJSONObject("page2");

                        // Status, Request Type, Description, Doctor Advice, Prescription and
                        // Doctor Summary are read with getString, so each must be present on every
                        // document.
                        JSONObject Review_Info = page2.getJSONObject("Review Info");
                        reviewstatus = Review_Info.getString("Status");
                        requestType = Review_Info.getString("Request Type");

                        JSONObject ProblemInfo2 = page2.getJSONObject("Problem Info");
                        probDescription = ProblemInfo2.getString("Description");

                        JSONObject DiagnosisInfo = page2.getJSONObject("Diagnosis Info");
                        docAdvice = DiagnosisInfo.getString("Doctor Advice");
                        docPrescription = DiagnosisInfo.getString("Prescription");
                        docSummary = DiagnosisInfo.getString("Doctor Summary");

                        JSONObject student_info_obj = page1.getJSONObject("Student Info");
                        JSONObject name = student_info_obj.getJSONObject("Name");
                        String name_obj = name.getString("field_ref");
                        namestr = name_obj;

                        JSONObject district_obj = student_info_obj.getJSONObject("District");
                        String district = district_obj.getString("field_ref");
                        dist = district;

                        JSONObject school_obj = student_info_obj.getJSONObject("School Name");
                        String school = school_obj.getString("field_ref");
                        schname = school;

                        JSONObject Class_obj = student_info_obj.getJSONObject("Class");
                        String Class = Class_obj.getString("field_ref");
                        stclass = Class;

                        JSONObject Section_obj = student_info_obj.getJSONObject("Section");
                        String Section = Section_obj.getString("field_ref");
                        sec = Section;

                        String UniqueID = student_info_obj.getString("Unique ID");
                        uniId = UniqueID;

                        JSONObject ProblemInfo1 = page1.getJSONObject("Problem Info");

                        // a document without an Emergency section stops the parsing here
                        ProblemInfo1.getJSONObject("Emergency");


                        JSONObject Normal_obj = ProblemInfo1.getJSONObject("Normal");
                        JSONArray General = Normal_obj.optJSONArray("General");
                        JSONArray Head = Normal_obj.optJSONArray("Head");
                        JSONArray Ent = Normal_obj.optJSONArray("Ent");
                        JSONArray Eyes = Normal_obj.optJSONArray("Eyes");
                        JSONArray Respiratory_system = Normal_obj.optJSONArray("Respiratory_system");
                        JSONArray Cardio_vascular_system = Normal_obj.optJSONArray("Cardio_vascular_system");
                        JSONArray Genito_urinary = Normal_obj.optJSONArray("Genito_urinary");
                        JSONArray Gastro_intestinal = Normal_obj.optJSONArray("Gastro_intestinal");
                        JSONArray Gynaecology = Normal_obj.optJSONArray("Gynaecology");
                        JSONArray Endo_crinology = Normal_obj.optJSONArray("Endo_crinology");
                        JSONArray Musculo_skeletal_syatem = Normal_obj.optJSONArray("Musculo_skeletal_syatem");
                        JSONArray Central_nervous_system = Normal_obj.optJSONArray("Central_nervous_system");
                        JSONArray Psychiartic = Normal_obj.optJSONArray("Psychiartic");

                        // All thirteen keys must be JSON arrays, or the whole response is
                        // dropped.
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

                        // As in the other fetches, the last history entry supplies current_stage
                        // and time.
                        JSONArray history_array_obj = Normaldocobj.getJSONArray("history");

                        for (j = 0; j < history_array_obj.length(); j++) {//history array
                            JSONObject history_arry_in = history_array_obj.getJSONObject(j);
                            String current_stage_obj = history_arry_in.getString("current_stage");
                            current_stage = current_stage_obj;
                            String time_obj = history_arry_in.getString("time");
                            time = time_obj;

                        }
                        // Same stage test as the initial load: the last history stage must contain
                        // "Doctor" and the history must not be empty.
                        if (j > 0 && current_stage.contains("Doctor")) {
                            // Unlike the other fetches, every argument parsed in this method is
                            // current for this document; attachment and contact values may still
                            // carry over from an earlier document when their section was missing.
                            emergencyDocsPojos.add(new CommanAndAcuateDocResponcePojo(uniId, namestr, time, dist, schname, sec,
                                    stclass, reviewstatus, requestType, GeneralArrayStr, HeadArrayStr, EntArrayStr, EyesArrayStr,
                                    Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr,
                                    Gastro_intestinalArrayStr, GynaecologyArrayStr, Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr,
                                    Central_nervous_systemArrayStr, PsychiarticArrayStr, probDescription, docAdvice, docPrescription,
                                    docSummary, Others, Suicides, Swelling, Breathing_problem, Chest_pain, Giddiness, Seizures,
                                    Epi_staxsis, Falls_and_trauma, Scorpion, Snake, Honey_bee, Monkey, doc_id, app_id,external_attachments,
                                    Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions,mobilehs,mobileprince,namehs,nameprince));
                        }
                    }
                    // Reached only when every document parsed; the adapter then covers the
                    // appended list.
                    emergenctDocsAdapter = new CommanAndAcuateDocResponceAdapter(emergencyDocsPojos, getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                    // Uses count, the returned length set above.
                    if (emergencyDocsPojos.size() == 0) {
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first "+ count+" Requests please swipe down for more requests...");
                    }

                    // This listener opens the details screen directly without the access check the
                    // other fetches make.
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            view.setSelected(true);
                            Intent intent = new Intent(getContext(), CommanAndAcuateDoctorFullDetails.class);
                            CommanAndAcuateDocResponcePojo pojo = emergencyDocsPojos.get(position);

                            // Each pojo value is sent as its own string extra, under keys that
                            // differ from the single completeJsonArray extra used by the other
                            // fetches.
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

                            // The thirteen Normal arrays are passed as the JSON text captured
                            // during parsing.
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

                            // Attachment sections are passed as JSON object text or "".
                            intent.putExtra("external_attachments",pojo.getExternal_attachments());
                            intent.putExtra("Digital_Images",pojo.getDigital_Images());
                            intent.putExtra("Discharge_Summary",pojo.getDischarge_Summary());
                            intent.putExtra("Lab_Reports",pojo.getLab_Reports());
                            intent.putExtra("Payments_Bills",pojo.getPayments_Bills());
                            intent.putExtra("Prescriptions",pojo.getPrescriptions());

                            // Contact values are passed as parsed, or "" when no document has
                            // supplied them.
                            intent.putExtra("mobilehs",pojo.getMobilehs());
                            intent.putExtra("mobileprince",pojo.getMobileprince());
                            intent.putExtra("namehs",pojo.getNamehs());
                            intent.putExtra("nameprince",pojo.getNameprince());

                            ((Activity) getContext()).finish();

                            // The host activity has already been asked to finish; the new screen
                            // is started from the still-attached fragment.
                            startActivity(intent);
                        }
                    });

                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored here: the shimmer was not hidden on this path and no notice is
            // shown.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("normal", "Normal");
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                params.put("request_state", "response");
                return params;
            }
        };
        queue.add(sr);
    }
}
