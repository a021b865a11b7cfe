/*
 * Shows a searchable list of chronic-case requests for the signed-in user type and opens a details
 * screen for a tapped entry. The list is loaded from a server with Volley POST requests.
 * onCreateView reads the user type and name from stored preferences, starts the first load, and
 * wires pull-to-refresh, the search box and the next button to reload, filter or enlarge the list.
 * Each loader parses a JSON array entry by entry into shared scratch fields, builds one
 * ChronicDoctorResponcePojo per entry into emergencyDocsPojos, then installs a new adapter and
 * click listener. The Local loaders share one lazily created queue that onDestroy stops, and their
 * taps first ask the server whether another user holds the document before opening the details
 * screen with the full reply.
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
import com.valsafen.mednoteforms.Activities.ChronicDoctorResponceFullDetails;
import com.valsafen.mednoteforms.Adapters.ChronicDoctorResponceAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.ChronicDoctorResponcePojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChronicDocResponceFragment extends Fragment {
    /**
     * Pull-to-refresh container. Its listener reloads through FetchDoctorDataLocal and stops the
     * spinner at once rather than when the reply arrives.
     */
    SwipeRefreshLayout swipeDoctorrecycler;
    int pageCount = 0;
    /**
     * Per-entry scratch fields. Each loader's loop overwrites them for every JSON entry and then
     * passes their current values to the pojo constructor, so a value not set for an entry is the
     * one left over from the previous entry or load.
     */
    String namestr;
    String dist;
    String schname;
    String stclass;
    String sec;
    String doc_id;
    String uniId;
    String time;
    String current_stage;

    /**
     * user_type is the stored type string sent with every request. first and second are its first
     * two underscore-separated tokens, and userName ends up as second, a space, then the stored
     * username.
     */
    String user_type, first,second,userName;

    /**
     * noRequest shows the empty and error notices. next triggers the load that asks for ten more
     * requests than the current count.
     */
    TextView noRequest, next;


    JSONArray bitesJArr;
    JSONArray dieseaseJArr;

    ArrayList<String> bitesList = new ArrayList<>();
    ArrayList<String> disList = new ArrayList<>();

    /**
     * JSON text of the thirteen chronic category arrays of the entry being parsed, produced by
     * JSONArray.toString.
     */
    String BloodArrayStr,BonesArrayStr,Cardio_vascular_systemArraycStr,Central_nervous_systemArraycStr,
            EndoArrayStr,EntArraycStr,EyesArraycStr,Gastro_intestinalArraycStr,KidneyArrayStr,OthersArrayStr,
            Respiratory_systemArraycStr,SkinArrayStr,VandMArrayStr;

    /**
     * Passed to every pojo in the constructor positions after docSummary. None of the loaders in
     * this class assigns them, so each entry receives whatever they hold at that moment.
     */
    String Others, Suicides, Swelling, Breathing_problem,Chest_pain,
            Giddiness,Seizures,Epi_staxsis,Falls_and_trauma,
            Scorpion,Snake,Honey_bee,Monkey;

    /**
     * Replaced by a fresh adapter after every successful load, and the search box filters
     * whichever one is current. It stays null until a load succeeds.
     */
    ChronicDoctorResponceAdapter emergenctDocsAdapter;
    private EditText inputSearch;
    ListView emergencyDocsLv;
    /**
     * Backing list for the adapter and for the item-click listeners, which read entries by
     * position. It is created in onCreateView before the first load, and the refresh and next
     * handlers clear it before reloading.
     */
    ArrayList<ChronicDoctorResponcePojo> emergencyDocsPojos;

    /**
     * Review and diagnosis texts from page2. Only FetchDoctorData and FetchDoctorDataExtra set
     * them, and the Local loaders pass them on unchanged to every pojo.
     */
    String reviewstatus,
            requestType,
            probDescription,
            docAdvice,
            docPrescription,
            docSummary;
    /**
     * Shows the number of entries in the last list reply read by a Local loader.
     */
    TextView request_count;

    /**
     * Contact details of the health supervisor and principal. They start empty and keep the last
     * values read, because a read that stops early leaves the remaining ones as they were.
     */
    String mobilehs="", namehs="", mobileprince="", nameprince="";

    // Attachment sections of the last parsed document
    public static String external_attachments="";
    /**
     * Static, so shared by every instance of the fragment. The non-Local loaders reset each
     * section to an empty string and then set it from an object value, while the Local loaders
     * pass the sections on as they stand.
     */
    public static String Digital_Images = "";
    public static String Discharge_Summary = "";
    public static String Lab_Reports ="" ;
    public static String Payments_Bills="";
    public static String Prescriptions="";

    /**
     * Set only from app_properties by FetchDoctorData and FetchDoctorDataExtra.
     */
    String app_id;


    /**
     * Placeholder animation shown while the first list load runs; the list listeners hide it.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Size requested from the server, starting at 10. FetchDoctorDataLocal resets it to the number
     * of entries received, while the Extra loaders add 10 before sending. For example, 10 sent and
     * 7 returned gives 7, and a tap on next then sends 17.
     */
    int count = 10;

    /**
     * Opened, read and closed within onCreateView only.
     */
    private SharedPreferenceManager sharedPrefMgr;

    /**
     * The one queue handed out by sharedQueue. onDestroy stops it and sets it back to null.
     */
    private RequestQueue requestQueue;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ChronicDocResponceFragment(){
    }


    /**
     * Builds the view, reads the identity strings, starts the first list load and attaches the
     * three user actions. It returns before any network reply, so every listener later finds
     * emergencyDocsPojos already created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = inflater.inflate(R.layout.activity_emergency_docs, container, false);

        // The shimmer plays until the first list reply or list error hides it. onResume and
        // onPause restart and stop it.
        mShimmerViewContainer = root.findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.startShimmerAnimation();


        next = (TextView) root.findViewById(R.id.next);
        request_count = root.findViewById(R.id.request_count);
        // The preference store is opened, read for user_type and username, and closed again before
        // either value is used.
        sharedPrefMgr = new SharedPreferenceManager(getContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        userName = sharedPrefMgr.getString("username");
        System.out.println("pre user_type userName : " +userName);
        sharedPrefMgr.closeDB();
        // user_type must hold at least two underscore-separated tokens or nextToken throws, and
        // any tokens after the second are ignored. For a stored value ab_cd, first becomes AB and
        // second becomes cd.
        StringTokenizer st = new StringTokenizer(user_type,"_");
        first = st.nextToken().toUpperCase();
        second = st.nextToken();
        // The combined name, for example cd, a space and the username, is what the full-document
        // request later sends as access_by.
        userName = second+" "+userName;
        System.out.println("pre user_type userName type : " +userName);

        bitesJArr = new JSONArray();
        dieseaseJArr = new JSONArray();

        inputSearch = root.findViewById(R.id.inputSearch);
        noRequest = root.findViewById(R.id.noRequest);
        emergencyDocsLv = root.findViewById(R.id.emergencyList);
        /*Layout id from where we call to swipe */
        swipeDoctorrecycler = root.findViewById(R.id.swipeDoctorrecycler);
        // Pull-to-refresh empties the list and redraws it at once, then reloads with the current
        // count. The spinner is stopped straight away rather than when the reply comes, and the
        // shimmer is not shown again.
        swipeDoctorrecycler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                emergencyDocsPojos.clear();
                // The adapter is null until a load has succeeded, so it is checked before
                // notifying.
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }
                FetchDoctorDataLocal();
                swipeDoctorrecycler.setRefreshing(false);
                Log.e("swipe to refresh", "success");
            }
        });

        // Created before the first load so the response listeners and the refresh and next
        // handlers all work on this same list object.
        emergencyDocsPojos = new ArrayList<>();
        // First load, sent with count at its initial value of 10.
        FetchDoctorDataLocal();

        // Only afterTextChanged acts. The other two callbacks are required by TextWatcher and left
        // empty.
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // When user changed the Text
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                // Every successful load replaces emergenctDocsAdapter, so the filter applies to
                // the adapter of the latest load. The text is lowercased in the default locale
                // before it is passed on. Until a load succeeds there is no adapter to filter.
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.filter(text);
                }
            }
        });

        // Next empties the list and redraws it, then asks for a longer list through
        // FetchDoctorDataExtraLocal.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emergencyDocsPojos.clear();
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }
                // FetchDoctorDataExtraLocal raises count by 10 itself before sending, so this
                // handler does not touch count.
                FetchDoctorDataExtraLocal();
            }
        });

        return root;
    }

    /**
     * Restarts the placeholder animation whenever the fragment returns to the foreground, pairing
     * with the stop in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // The animation is stopped before the superclass pause, mirroring the order in onResume.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers so queued requests are not processed further.
        // Clearing the field means a later sharedQueue call would build a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Lazily builds one queue on the application context, so it does not hold the activity, and
     * hands that same queue to every Local load and item tap. getContext must be non-null on the
     * first call.
     */
    private RequestQueue sharedQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Loads the list with the current count, replaces the entries with the reply, and sets count
     * to the number received. It reads only doc_id, the student fields, the category arrays and
     * the latest history entry, and every other pojo argument is passed from the fields as they
     * stand.
     */
    private void FetchDoctorDataLocal(){
        RequestQueue queue = sharedQueue();
        // Volley sends the map from getParams below as a form-encoded POST body and delivers the
        // reply on the main thread, so the listener may change views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_chronic",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A body of exactly false means there are no requests. The notice is shown
                        // here, then the JSON parse below throws, and the catch skips its toast
                        // for this body, so the user sees only this notice.
                        if(response.equals("false")){
                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");
                        }
                        try {

                            // Hidden before parsing, so it also goes away when the body is false
                            // or unreadable.
                            mShimmerViewContainer.setVisibility(View.GONE);

                            System.out.println("chronic all responce : " + response);
                            JSONArray  array = new JSONArray(response);
                            // Clearing again at reply time keeps only this reply's entries, even
                            // if the list was filled after the caller cleared it.
                            emergencyDocsPojos.clear();

                            // The received length becomes the next count. For example, 10 sent and
                            // 6 returned leaves 6, so a later next tap asks for 16.
                            count = array.length();

                            // The label shows how many entries the reply held, before any search
                            // filtering.
                            request_count.setText(String.valueOf(count));

                            // Each entry overwrites the scratch fields and then becomes one pojo.
                            // getJSONObject and getString throw JSONException on a missing key,
                            // which ends the whole loop in the outer catch. No new adapter or
                            // click listener is then installed for this reply.
                            for(int i=0; i < array.length(); i++){

                                JSONObject object = array.getJSONObject(i);

                                // doc_id identifies the document in the full-document request made
                                // when the row is tapped.
                                JSONObject docProp = object.getJSONObject("doc_properties");
                                doc_id = docProp.getString("doc_id");

                                JSONObject docData = object.getJSONObject("doc_data");
                                JSONObject widgetData = docData.getJSONObject("widget_data");
                                JSONObject page1 = widgetData.getJSONObject("page1");
                                // Name, District, School Name, Class and Section are objects whose
                                // field_ref holds the text, while Unique ID is read directly as a
                                // string.
                                JSONObject studentInfo = page1.getJSONObject("Student Info");
                                JSONObject student_name = studentInfo.getJSONObject("Name");
                                namestr = student_name.getString("field_ref");
                                JSONObject student_disrict = studentInfo.getJSONObject("District");
                                dist = student_disrict.getString("field_ref");
                                JSONObject student_schName = studentInfo.getJSONObject("School Name");
                                schname = student_schName.getString("field_ref");
                                JSONObject student_stClass = studentInfo.getJSONObject("Class");
                                stclass = student_stClass.getString("field_ref");
                                JSONObject student_section = studentInfo.getJSONObject("Section");
                                sec = student_section.getString("field_ref");
                                uniId = studentInfo.getString("Unique ID");

                                // problem info
                                JSONObject chronicProblemInfo = page1.getJSONObject("Problem Info").optJSONObject("Chronic");

                                // optJSONArray returns null for a category that is missing or not
                                // an array.
                                JSONArray BloodArray = chronicProblemInfo.optJSONArray("Blood");
                                JSONArray BonesArray = chronicProblemInfo.optJSONArray("Bones");
                                JSONArray Cardio_vascular_systemArray = chronicProblemInfo.optJSONArray("Cardio_vascular_system");
                                JSONArray Central_nervous_systemArray = chronicProblemInfo.optJSONArray("Central_nervous_system");
                                JSONArray EndoArray = chronicProblemInfo.optJSONArray("Endo");
                                JSONArray EntArray = chronicProblemInfo.optJSONArray("Ent");
                                JSONArray EyesArray = chronicProblemInfo.optJSONArray("Eyes");
                                JSONArray Gastro_intestinalArray = chronicProblemInfo.optJSONArray("Gastro_intestinal");
                                JSONArray KidneyArray = chronicProblemInfo.optJSONArray("Kidney");
                                JSONArray OthersArray = chronicProblemInfo.optJSONArray("Others");
                                JSONArray Respiratory_systemArray = chronicProblemInfo.optJSONArray("Respiratory_system");
                                JSONArray SkinArray = chronicProblemInfo.optJSONArray("Skin");
                                JSONArray VandMArray = chronicProblemInfo.optJSONArray("VandM");

                                // Each category is kept as its JSON text for the pojo. For
                                // example, an array holding the strings a and b becomes ["a","b"].
                                BloodArrayStr = BloodArray.toString();
                                BonesArrayStr = BonesArray.toString();
                                Cardio_vascular_systemArraycStr = Cardio_vascular_systemArray.toString();
                                Central_nervous_systemArraycStr = Central_nervous_systemArray.toString();
                                EndoArrayStr = EndoArray.toString();
                                EntArraycStr = EntArray.toString();
                                EyesArraycStr = EyesArray.toString();
                                Gastro_intestinalArraycStr = Gastro_intestinalArray.toString();
                                KidneyArrayStr = KidneyArray.toString();
                                OthersArrayStr = OthersArray.toString();
                                Respiratory_systemArraycStr = Respiratory_systemArray.toString();
                                SkinArrayStr = SkinArray.toString();
                                VandMArrayStr = VandMArray.toString();

                                // If history is empty the inner loop does not run, so
                                // current_stage and time keep the values from the previous entry
                                // or load. This loader adds every entry whatever its stage.
                                JSONArray historyList = object.getJSONArray("history");

                                // the last history entry holds the latest stage and time
                                for(int j=0; j < historyList.length(); j++) {
                                    JSONObject historyObj = historyList.getJSONObject(j);
                                    current_stage = historyObj.getString("current_stage");
                                    time = historyObj.getString("time");
                                }

                                // emergency docs list ...
                                emergencyDocsPojos.add(new ChronicDoctorResponcePojo(uniId, namestr, time, dist, schname, sec, stclass,
                                        reviewstatus, requestType, probDescription, docAdvice, docPrescription, docSummary,
                                        Others,
                                        Suicides,
                                        Swelling,
                                        Breathing_problem,
                                        Chest_pain,Giddiness,Seizures,
                                        Epi_staxsis,Falls_and_trauma,
                                        Scorpion,Snake,Honey_bee,Monkey,
                                        doc_id,app_id,
                                        BloodArrayStr,
                                        BonesArrayStr,
                                        Cardio_vascular_systemArraycStr,
                                        Central_nervous_systemArraycStr,
                                        EndoArrayStr,
                                        EntArraycStr,
                                        EyesArraycStr,
                                        Gastro_intestinalArraycStr,
                                        KidneyArrayStr,
                                        OthersArrayStr,
                                        Respiratory_systemArraycStr,
                                        SkinArrayStr,
                                        VandMArrayStr,

                                        external_attachments,
                                        Digital_Images,
                                        Discharge_Summary,
                                        Lab_Reports,
                                        Payments_Bills,
                                        Prescriptions,

                                        mobilehs,
                                        mobileprince,
                                        namehs,
                                        nameprince));
                            }

                            // Each successful reply gets a fresh adapter over the same list, and
                            // that adapter becomes the one the search box filters.
                            emergenctDocsAdapter = new ChronicDoctorResponceAdapter(emergencyDocsPojos, getContext());
                            emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                            // For an empty reply such as [], count was set to 0 above, so the
                            // notice reads in first 0 Requests.
                            if (emergencyDocsPojos.size() == 0) {
                                noRequest.setVisibility(View.VISIBLE);
                                noRequest.setText("No Request Avalable in first "+count+" Requests please swipe down for more requests...");
                            }

                            // Installed after each successful reply, replacing the previous
                            // listener. The tapped position indexes emergencyDocsPojos.
                            emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
                                    // Marks the tapped row as selected while the document request
                                    // runs.
                                    view.setSelected(true);

                                    // Read now and kept final, so a later reload that clears the
                                    // list does not change which document this tap requests.
                                    final ChronicDoctorResponcePojo epo = emergencyDocsPojos.get(i);
                                    System.out.println("normal list click event .......start    "+epo.getDoc_id() );
                                    // Not cancelable, so it stays up until the response listener
                                    // dismisses it. That listener dismisses it both for a good
                                    // body and for a parse failure; the error listener below
                                    // dismisses it too.
                                    final ProgressDialog progressDialog = new ProgressDialog(getContext());
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Loading Please wait...");
                                    progressDialog.setTitle("Fetching Request status");
                                    progressDialog.show();


                                    // The shared queue is used for each tap. epo is final so that
                                    // getParams can read its doc_id when Volley builds the body.
                                    RequestQueue queue = sharedQueue();
                                    // Full-document request for the tapped entry. Its reply
                                    // decides between a busy notice and the details screen.
                                    StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_chronic",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    System.out.println("student Chronic Full DocUrl out responce : " + response);
                                                    // The dialog is closed first, before the detachment
                                                    // check, so it is closed even when the fragment has
                                                    // been detached meanwhile.
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    // A fragment detached while waiting has no activity
                                                    // and no usable context, so the reply is dropped
                                                    // instead of building dialogs or intents from it.
                                                    if (getActivity() == null) {
                                                        return;
                                                    }
                                                    try {
                                                        // The body must be a JSON object; anything else
                                                        // throws JSONException, whose handler closes the
                                                        // dialog, shows a short message and leaves the
                                                        // user on the list.
                                                        // optString returns "" for a missing key, so a body
                                                        // without doc_access goes straight to the details
                                                        // screen.
                                                        JSONObject responceObj = new JSONObject(response);
                                                        // access_by only fills the busy notice. It is read
                                                        // even when the document turns out to be free.
                                                        String accessUserNmae = responceObj.optString("access_by");
                                                        String docAceess = responceObj.optString("doc_access");
                                                        // another user currently holds this document
                                                        if(docAceess.equals("true")){
                                                            // Only a doc_access value of exactly the string true
                                                            // shows this notice. The user stays on the list and
                                                            // can tap the row again later.
                                                            new AlertDialog.Builder(getContext())
                                                                    .setTitle("Request State")
                                                                    .setMessage("This request is currently using \nby "+accessUserNmae+" please wait....")
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("OK", null)
                                                                    .create().show();
                                                        } else {
                                                            // Any other doc_access value, including a missing
                                                            // one, opens the details screen.
                                                            Intent intent = new Intent(getContext(), ChronicDoctorResponceFullDetails.class);
                                                            // The whole reply body goes as one string extra, so
                                                            // the details screen parses it itself rather than
                                                            // receiving separate fields.
                                                            intent.putExtra("completeJsonArray", response);
                                                            System.out.println("normal list click event .......end.....midil");
                                                            // The details screen is started before the host
                                                            // activity is finished, while getContext still
                                                            // returns that activity.
                                                            startActivity(intent);
                                                            ((Activity) getContext()).finish();
                                                        }

                                                    } catch (JSONException e) {
                                                        // The toast takes its context from the shimmer view
                                                        // rather than from getContext.
                                                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load the request, please try again", Toast.LENGTH_SHORT).show();
                                                        // The dialog was already dismissed at the top of
                                                        // this listener, so this check normally finds it
                                                        // closed.
                                                        if (progressDialog.isShowing()) {
                                                            progressDialog.dismiss();
                                                        }
                                                    }
                                                }
                                            },

                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    // Network or server errors only close the dialog.
                                                    // The user gets no message and stays on the list.
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }

                                            })

                                    {
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("doc_id", epo.getDoc_id());
                                            params.put("user_type", user_type);
                                            params.put("doc_access", "true");
                                            params.put("access_by", userName);
                                            return params;
                                        }

                                    };

                                    // Add the request to the RequestQueue.
                                    queue.add(stringRequest1);
                                }
                            });


                        } catch (Exception e) {
                            // Any failure while reading the reply lands here, including the
                            // expected parse failure of a false body. That body gets no toast
                            // because its notice is already shown.
                            if (!response.equals("false")) {
                                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to read the requests, please swipe down to retry", Toast.LENGTH_SHORT).show();
                            }
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            // A failed list request hides the shimmer and shows a notice.
            // emergencyDocsPojos stays as the caller left it.
            @Override
            public void onErrorResponse(VolleyError error) {
                mShimmerViewContainer.setVisibility(View.GONE);
                noRequest.setVisibility(View.VISIBLE);
                noRequest.setText("Could not load requests, please swipe down to retry...");
            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // chronic and request_state are fixed values, and only count changes between
                // loads.
                params.put("chronic", "Chronic");
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                params.put("request_state", "response");

                return params;
            }

        };

        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    /**
     * Loads the list on a new queue of its own. Unlike the Local loaders, it also reads app_id,
     * the attachment sections, the school contacts and the page2 review texts. It appends to
     * emergencyDocsPojos without clearing it and adds only entries whose latest stage contains
     * Doctor. Its taps send the parsed fields straight to the details screen without asking the
     * server first.
     */
    private void FetchDoctorData(){
        // Volley.newRequestQueue creates and starts a separate queue on the activity context for
        // each call, apart from the one sharedQueue keeps.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_chronic",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Same false-body notice as the Local loader, but the catch below only
                        // prints the error and shows no toast.
                        if(response.equals("false")){
                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");
                        }
                        try {

                            mShimmerViewContainer.setVisibility(View.GONE);

                            JSONArray  array = new JSONArray(response);

                            // count becomes the received length here too, but the count label is
                            // not updated by this loader.
                            count = array.length();

                            // The list is not cleared first, so these entries are appended after
                            // whatever it already holds.
                            for(int i=0; i < array.length(); i++){

                                JSONObject object = array.getJSONObject(i);

                                JSONObject docProp = object.getJSONObject("doc_properties");
                                doc_id = docProp.getString("doc_id");

                                // app_properties and app_id are required. If either is missing,
                                // the loop ends in the outer catch.
                                JSONObject appProp = object.getJSONObject("app_properties");
                                app_id = appProp.getString("app_id");

                                JSONObject docData = object.getJSONObject("doc_data");

                                // External Attachemnts
                                // each section is reset first, then taken from its object form when present
                                try {
                                    // The first try only empties the section. The second try sets
                                    // it to the JSON text of an object value. For an array, a
                                    // missing key or any other value, optJSONObject returns null,
                                    // the toString call throws, and the catch leaves the empty
                                    // string. For example, Lab_Reports given as [] stays empty.
                                    JSONArray  externalAttachmentsArr = docData.optJSONArray("external_attachments");
                                    external_attachments = "";
                                    System.out.println("external_attachments  : "+ i +"  "+external_attachments);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // These fields are static, so the value set here is what every
                                    // later pojo from any loader receives until the next reset.
                                    JSONObject  eObj = docData.optJSONObject("external_attachments");
                                    external_attachments = eObj.toString();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray  digitalImagesArr = docData.optJSONArray("Digital_Images");
                                    Digital_Images = "";
                                    System.out.println("Digital_Images  : "+ i +"  "+Digital_Images);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Same reset-then-object rule as above: an object value
                                    // replaces the empty string with its text.
                                    JSONObject  dImages = docData.optJSONObject("Digital_Images");
                                    Digital_Images = dImages.toString();
                                    System.out.println("Digital_Images doc : "+Digital_Images);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray  disSumArr = docData.optJSONArray("Discharge_Summary");
                                    Discharge_Summary = "";
                                    System.out.println("Discharge_Summary  : "+ i +"  "+Discharge_Summary);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // For example, Discharge_Summary given as an empty object
                                    // becomes the two-character text {}.
                                    JSONObject  discharge = docData.optJSONObject("Discharge_Summary");
                                    Discharge_Summary = discharge.toString();
                                    System.out.println("Discharge_Summary doc : "+Discharge_Summary);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray  labReportsArr = docData.optJSONArray("Lab_Reports");
                                    Lab_Reports = "";
                                    System.out.println("Lab_Reports  : "+ i +"  "+Lab_Reports);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Lab_Reports follows the same rule, so it ends either empty
                                    // or as its object's text.
                                    JSONObject  labreport = docData.optJSONObject("Lab_Reports");
                                    Lab_Reports = labreport.toString();
                                    System.out.println("Lab_Reports doc : "+Lab_Reports);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray  paymentsBillsArr = docData.optJSONArray("Payments_Bills");
                                    Payments_Bills = "";
                                    System.out.println("Payments_Bills  : "+ i +"  "+Payments_Bills);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Payments_Bills follows the same rule.
                                    JSONObject  payments = docData.optJSONObject("Payments_Bills");
                                    Payments_Bills = payments.toString();
                                    System.out.println("Payments_Bills doc : "+Payments_Bills);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray  pArr = docData.optJSONArray("Prescriptions");
                                    Prescriptions = "";
                                    System.out.println("Prescriptions  : "+ i +"  "+Prescriptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Prescriptions follows the same rule, and it is the last
                                    // section set before the contacts are read.
                                    JSONObject  presObj = docData.optJSONObject("Prescriptions");
                                    Prescriptions = presObj.toString();
                                    System.out.println("Prescriptions doc : "+Prescriptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Contacts are read in order, health supervisor then principal,
                                // inside one try, and a missing object throws and stops the rest.
                                // For example, with no principal object, mobilehs and namehs take
                                // this entry's values while nameprince and mobileprince keep the
                                // previous entry's values.
                                try{
                                    JSONObject  schoolContactDetails = docData.optJSONObject("school_contact_details");
                                    JSONObject  healthSupObj = schoolContactDetails.optJSONObject("health_supervisor");//health_supervisor
                                    // optString returns an empty string for a missing mobile or
                                    // name, so only a missing object stops the reads.
                                    mobilehs = healthSupObj.optString("mobile");
                                    namehs = healthSupObj.optString("name");

                                    JSONObject  principalObj = schoolContactDetails.optJSONObject("principal");//principal
                                    nameprince = principalObj.optString("name");
                                    mobileprince = principalObj.optString("mobile");
                                }catch(Exception e){
                                    e.printStackTrace();
                                }


                                // From here on, any missing key throws JSONException and ends the
                                // whole reply in the outer catch.
                                JSONObject widgetData = docData.getJSONObject("widget_data");
                                JSONObject page1 = widgetData.getJSONObject("page1");

                                // page2 holds the review status, request type, problem description
                                // and diagnosis texts, which the Local loaders never read.
                                JSONObject page2 = widgetData.getJSONObject("page2");
                                JSONObject reviewInfo = page2.getJSONObject("Review Info");
                                reviewstatus = reviewInfo.getString("Status");
                                requestType = reviewInfo.getString("Request Type");

                                // The page2 Problem Info supplies only the description; the
                                // chronic categories come from page1's Problem Info below.
                                JSONObject probInfo = page2.getJSONObject("Problem Info");
                                probDescription = probInfo.getString("Description");

                                // Diagnosis Info supplies the advice, prescription and summary
                                // texts carried to the details screen on tap.
                                JSONObject dioAnosInfo = page2.getJSONObject("Diagnosis Info");
                                docAdvice = dioAnosInfo.getString("Doctor Advice");
                                docPrescription = dioAnosInfo.getString("Prescription");
                                docSummary = dioAnosInfo.getString("Doctor Summary");

                                // The student fields are read exactly as in FetchDoctorDataLocal.
                                JSONObject studentInfo = page1.getJSONObject("Student Info");
                                JSONObject student_name = studentInfo.getJSONObject("Name");
                                namestr = student_name.getString("field_ref");
                                JSONObject student_disrict = studentInfo.getJSONObject("District");
                                dist = student_disrict.getString("field_ref");
                                JSONObject student_schName = studentInfo.getJSONObject("School Name");
                                schname = student_schName.getString("field_ref");
                                JSONObject student_stClass = studentInfo.getJSONObject("Class");
                                stclass = student_stClass.getString("field_ref");
                                JSONObject student_section = studentInfo.getJSONObject("Section");
                                sec = student_section.getString("field_ref");
                                uniId = studentInfo.getString("Unique ID");

                                // problem info
                                JSONObject chronicProblemInfo = page1.getJSONObject("Problem Info").optJSONObject("Chronic");

                                JSONArray BloodArray = chronicProblemInfo.optJSONArray("Blood");
                                JSONArray BonesArray = chronicProblemInfo.optJSONArray("Bones");
                                JSONArray Cardio_vascular_systemArray = chronicProblemInfo.optJSONArray("Cardio_vascular_system");
                                JSONArray Central_nervous_systemArray = chronicProblemInfo.optJSONArray("Central_nervous_system");
                                JSONArray EndoArray = chronicProblemInfo.optJSONArray("Endo");
                                JSONArray EntArray = chronicProblemInfo.optJSONArray("Ent");
                                JSONArray EyesArray = chronicProblemInfo.optJSONArray("Eyes");
                                JSONArray Gastro_intestinalArray = chronicProblemInfo.optJSONArray("Gastro_intestinal");
                                JSONArray KidneyArray = chronicProblemInfo.optJSONArray("Kidney");
                                JSONArray OthersArray = chronicProblemInfo.optJSONArray("Others");
                                JSONArray Respiratory_systemArray = chronicProblemInfo.optJSONArray("Respiratory_system");
                                JSONArray SkinArray = chronicProblemInfo.optJSONArray("Skin");
                                JSONArray VandMArray = chronicProblemInfo.optJSONArray("VandM");

                                BloodArrayStr = BloodArray.toString();
                                BonesArrayStr = BonesArray.toString();
                                Cardio_vascular_systemArraycStr = Cardio_vascular_systemArray.toString();
                                Central_nervous_systemArraycStr = Central_nervous_systemArray.toString();
                                EndoArrayStr = EndoArray.toString();
                                EntArraycStr = EntArray.toString();
                                EyesArraycStr = EyesArray.toString();
                                Gastro_intestinalArraycStr = Gastro_intestinalArray.toString();
                                KidneyArrayStr = KidneyArray.toString();
                                OthersArrayStr = OthersArray.toString();
                                Respiratory_systemArraycStr = Respiratory_systemArray.toString();
                                SkinArrayStr = SkinArray.toString();
                                VandMArrayStr = VandMArray.toString();

                                // If history is empty, current_stage and time keep the previous
                                // entry's values, and those values then drive the Doctor test
                                // below.
                                JSONArray historyList = object.getJSONArray("history");

                                // the last history entry holds the latest stage and time
                                for(int j=0; j < historyList.length(); j++) {
                                    JSONObject historyObj = historyList.getJSONObject(j);
                                    current_stage = historyObj.getString("current_stage");
                                    time = historyObj.getString("time");
                                }

                                // Only entries whose latest stage text contains Doctor,
                                // case-sensitive and anywhere in the string, are listed. The Hs
                                // branch is empty, so those entries and any other stage are
                                // skipped.
                                if(current_stage.contains("Doctor")){

                                    // emergency docs list ...
                                    emergencyDocsPojos.add(new ChronicDoctorResponcePojo(uniId, namestr, time, dist, schname, sec, stclass,
                                            reviewstatus, requestType, probDescription, docAdvice, docPrescription, docSummary,
                                            Others,
                                            Suicides,
                                            Swelling,
                                            Breathing_problem,
                                            Chest_pain,Giddiness,Seizures,
                                            Epi_staxsis,Falls_and_trauma,
                                            Scorpion,Snake,Honey_bee,Monkey,
                                            doc_id,app_id,

                                            BloodArrayStr,
                                            BonesArrayStr,
                                            Cardio_vascular_systemArraycStr,
                                            Central_nervous_systemArraycStr,
                                            EndoArrayStr,
                                            EntArraycStr,
                                            EyesArraycStr,
                                            Gastro_intestinalArraycStr,
                                            KidneyArrayStr,
                                            OthersArrayStr,
                                            Respiratory_systemArraycStr,
                                            SkinArrayStr,
                                            VandMArrayStr,

                                            external_attachments,
                                            Digital_Images,
                                            Discharge_Summary,
                                            Lab_Reports,
                                            Payments_Bills,
                                            Prescriptions,

                                            mobilehs,
                                            mobileprince,
                                            namehs,
                                            nameprince));
                                } else if(current_stage.contains("Hs")){

                                }

                                System.out.println("current time : " + time);

                            }



                            // New adapter over the whole list, including entries appended by
                            // earlier calls.
                            emergenctDocsAdapter = new ChronicDoctorResponceAdapter(emergencyDocsPojos, getContext());
                            emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                            // The notice cites count, which here equals the received length. For
                            // example, 5 entries all at non-Doctor stages give in first 5
                            // Requests.
                            if (emergencyDocsPojos.size() == 0) {
                                noRequest.setVisibility(View.VISIBLE);
                                noRequest.setText("No Request Avalable in first "+count+" Requests please swipe down for more requests...");
                            }

                            // Taps here open the details screen at once from the pojo, with no
                            // server check and no progress dialog.
                            emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    view.setSelected(true);

                                    Intent intent = new Intent(getContext(), ChronicDoctorResponceFullDetails.class);

                                    ChronicDoctorResponcePojo epo = emergencyDocsPojos.get(i);

                                    // The extra keys are the names the details screen reads, and
                                    // each value comes from the tapped pojo. Fields this loader
                                    // did not set arrive as the pojo holds them.
                                    intent.putExtra("id",epo.getUniId());
                                    intent.putExtra("name",epo.getNamestr());
                                    intent.putExtra("time",epo.getTime());
                                    intent.putExtra("class",epo.getStclass());
                                    intent.putExtra("section",epo.getSec());
                                    intent.putExtra("dist",epo.getDist());
                                    intent.putExtra("schName",epo.getSchname());
                                    intent.putExtra("reviewstatus",epo.getReviewstatus());
                                    intent.putExtra("requestType",epo.getRequestType());
                                    intent.putExtra("probDescription",epo.getProbDescription());
                                    intent.putExtra("docAdvice",epo.getDocAdvice());
                                    intent.putExtra("docPrescription",epo.getDocPrescription());
                                    intent.putExtra("docSummary",epo.getDocSummary());
                                    intent.putExtra("doc_id",epo.getDoc_id());
                                    intent.putExtra("app_id",epo.getApp_id());
                                    // Attachment sections travel as their JSON text or as an empty
                                    // string, as set during parsing.
                                    intent.putExtra("external_attachments",epo.getExternal_attachments());
                                    intent.putExtra("Digital_Images",epo.getDigital_Images());
                                    intent.putExtra("Discharge_Summary",epo.getDischarge_Summary());
                                    intent.putExtra("Lab_Reports",epo.getLab_Reports());
                                    intent.putExtra("Payments_Bills",epo.getPayments_Bills());
                                    intent.putExtra("Prescriptions",epo.getPrescriptions());

                                    // Category arrays travel as the JSON text stored during
                                    // parsing.
                                    intent.putExtra("BloodArrayStr",epo.getBloodArrayStr());
                                    intent.putExtra("BonesArrayStr",epo.getBonesArrayStr());

                                    intent.putExtra("Cardio_vascular_systemArraycStr",epo.getCardio_vascular_systemArraycStr());

                                    intent.putExtra("Central_nervous_systemArraycStr",epo.getCentral_nervous_systemArraycStr());

                                    intent.putExtra("EndoArrayStr",epo.getEndoArrayStr());

                                    intent.putExtra("EntArraycStr",epo.getEntArraycStr());

                                    intent.putExtra("EyesArraycStr",epo.getEyesArraycStr());

                                    intent.putExtra("Gastro_intestinalArraycStr",epo.getGastro_intestinalArraycStr());

                                    intent.putExtra("KidneyArrayStr",epo.getKidneyArrayStr());

                                    intent.putExtra("OthersArrayStr",epo.getOthersArrayStr());

                                    intent.putExtra("Respiratory_systemArraycStr",epo.getRespiratory_systemArraycStr());

                                    intent.putExtra("SkinArrayStr",epo.getSkinArrayStr());

                                    intent.putExtra("VandMArrayStr",epo.getVandMArrayStr());

                                    // Contact values as read for the entry, possibly carried over
                                    // from a previous entry when its read stopped early.
                                    intent.putExtra("mobilehs",epo.getMobilehs());
                                    intent.putExtra("mobileprince",epo.getMobileprince());
                                    intent.putExtra("namehs",epo.getNamehs());
                                    intent.putExtra("nameprince",epo.getNameprince());

                                    ((Activity) getContext()).finish();
                                    // Here the host activity is finished before the details screen
                                    // is started from the same context.
                                    getContext().startActivity(intent);
                                }
                            });


                        } catch (Exception e) {
                            // Any parse failure is only printed, and the user sees no message.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            // Errors are ignored, so a failed first load leaves the shimmer playing and no notice
            // is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("chronic", "Chronic");
                params.put("user_type", user_type);
                params.put("count", String.valueOf(count));
                params.put("request_state", "response");

                return params;
            }

        };

        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }


    /**
     * Loads a list ten requests longer through the shared queue and replaces the entries with the
     * reply. Unlike FetchDoctorDataLocal, it keeps count at the enlarged value. Repeated taps
     * therefore ask for 20, 30, 40 and so on from an initial 10, while the label shows the real
     * length.
     */
    private void FetchDoctorDataExtraLocal(){
        // Incremented before queue.add, so getParams already sees the new value. For example, 7
        // becomes 17.
        count = count+10;

        // Same queue as the refresh loader, so onDestroy stops this request too.
        RequestQueue queue = sharedQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_chronic",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A body of exactly false shows this notice and then fails the parse, and
                        // the catch suppresses its toast.
                        if(response.equals("false")){
                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");
                        }
                        try {

                            mShimmerViewContainer.setVisibility(View.GONE);

                            JSONArray  array = new JSONArray(response);
                            // Cleared at reply time like FetchDoctorDataLocal, so the list holds
                            // only this reply's entries.
                            emergencyDocsPojos.clear();

                            // The received length is kept in a local variable and is not written
                            // back to count.
                            int newCount = array.length();

                            // The label shows the actual number received, which can be smaller
                            // than the count that was asked for.
                            request_count.setText(String.valueOf(newCount));


                            System.out.println("splash array swipe chronic doc: "+array.length());

                            // Same per-entry reads as FetchDoctorDataLocal, and every entry is
                            // added whatever its stage.
                            for(int i=0; i < array.length(); i++){

                                JSONObject object = array.getJSONObject(i);

                                JSONObject docProp = object.getJSONObject("doc_properties");
                                doc_id = docProp.getString("doc_id");

                                JSONObject docData = object.getJSONObject("doc_data");
                                JSONObject widgetData = docData.getJSONObject("widget_data");
                                JSONObject page1 = widgetData.getJSONObject("page1");
                                JSONObject studentInfo = page1.getJSONObject("Student Info");
                                JSONObject student_name = studentInfo.getJSONObject("Name");
                                namestr = student_name.getString("field_ref");
                                JSONObject student_disrict = studentInfo.getJSONObject("District");
                                dist = student_disrict.getString("field_ref");
                                JSONObject student_schName = studentInfo.getJSONObject("School Name");
                                schname = student_schName.getString("field_ref");
                                JSONObject student_stClass = studentInfo.getJSONObject("Class");
                                stclass = student_stClass.getString("field_ref");
                                JSONObject student_section = studentInfo.getJSONObject("Section");
                                sec = student_section.getString("field_ref");
                                uniId = studentInfo.getString("Unique ID");

                                // problem info
                                JSONObject chronicProblemInfo = page1.getJSONObject("Problem Info").optJSONObject("Chronic");

                                JSONArray BloodArray = chronicProblemInfo.optJSONArray("Blood");
                                JSONArray BonesArray = chronicProblemInfo.optJSONArray("Bones");
                                JSONArray Cardio_vascular_systemArray = chronicProblemInfo.optJSONArray("Cardio_vascular_system");
                                JSONArray Central_nervous_systemArray = chronicProblemInfo.optJSONArray("Central_nervous_system");
                                JSONArray EndoArray = chronicProblemInfo.optJSONArray("Endo");
                                JSONArray EntArray = chronicProblemInfo.optJSONArray("Ent");
                                JSONArray EyesArray = chronicProblemInfo.optJSONArray("Eyes");
                                JSONArray Gastro_intestinalArray = chronicProblemInfo.optJSONArray("Gastro_intestinal");
                                JSONArray KidneyArray = chronicProblemInfo.optJSONArray("Kidney");
                                JSONArray OthersArray = chronicProblemInfo.optJSONArray("Others");
                                JSONArray Respiratory_systemArray = chronicProblemInfo.optJSONArray("Respiratory_system");
                                JSONArray SkinArray = chronicProblemInfo.optJSONArray("Skin");
                                JSONArray VandMArray = chronicProblemInfo.optJSONArray("VandM");

                                BloodArrayStr = BloodArray.toString();
                                BonesArrayStr = BonesArray.toString();
                                Cardio_vascular_systemArraycStr = Cardio_vascular_systemArray.toString();
                                Central_nervous_systemArraycStr = Central_nervous_systemArray.toString();
                                EndoArrayStr = EndoArray.toString();
                                EntArraycStr = EntArray.toString();
                                EyesArraycStr = EyesArray.toString();
                                Gastro_intestinalArraycStr = Gastro_intestinalArray.toString();
                                KidneyArrayStr = KidneyArray.toString();
                                OthersArrayStr = OthersArray.toString();
                                Respiratory_systemArraycStr = Respiratory_systemArray.toString();
                                SkinArrayStr = SkinArray.toString();
                                VandMArrayStr = VandMArray.toString();

                                // If history is empty, the previous entry's stage and time are
                                // reused for this pojo.
                                JSONArray historyList = object.getJSONArray("history");

                                // the last history entry holds the latest stage and time
                                for(int j=0; j < historyList.length(); j++) {
                                    JSONObject historyObj = historyList.getJSONObject(j);
                                    current_stage = historyObj.getString("current_stage");
                                    time = historyObj.getString("time");
                                }
                                emergencyDocsPojos.add(new ChronicDoctorResponcePojo(uniId, namestr, time, dist, schname, sec, stclass,
                                        reviewstatus, requestType, probDescription, docAdvice, docPrescription, docSummary,
                                        Others,
                                        Suicides,
                                        Swelling,
                                        Breathing_problem,
                                        Chest_pain,Giddiness,Seizures,
                                        Epi_staxsis,Falls_and_trauma,
                                        Scorpion,Snake,Honey_bee,Monkey,
                                        doc_id,app_id,
                                        BloodArrayStr,
                                        BonesArrayStr,
                                        Cardio_vascular_systemArraycStr,
                                        Central_nervous_systemArraycStr,
                                        EndoArrayStr,
                                        EntArraycStr,
                                        EyesArraycStr,
                                        Gastro_intestinalArraycStr,
                                        KidneyArrayStr,
                                        OthersArrayStr,
                                        Respiratory_systemArraycStr,
                                        SkinArrayStr,
                                        VandMArrayStr,

                                        external_attachments,
                                        Digital_Images,
                                        Discharge_Summary,
                                        Lab_Reports,
                                        Payments_Bills,
                                        Prescriptions,

                                        mobilehs,
                                        mobileprince,
                                        namehs,
                                        nameprince));
                            }

                            // Fresh adapter, which now becomes the one the search box filters.
                            emergenctDocsAdapter = new ChronicDoctorResponceAdapter(emergencyDocsPojos, getContext());
                            emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                            // The notice uses the received length. For example, 17 asked and []
                            // received reads in first 0 Requests.
                            if (emergencyDocsPojos.size() == 0) {
                                noRequest.setVisibility(View.VISIBLE);
                                noRequest.setText("No Request Avalable in first "+newCount+" Requests please swipe down for more requests...");
                            }

                            // Same tap flow as the Local list: a progress dialog, a full-document
                            // request, then either the busy notice or the details screen.
                            emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
                                    view.setSelected(true);

                                    // Kept final so getParams can read the tapped doc_id when the
                                    // request is sent.
                                    final ChronicDoctorResponcePojo epo = emergencyDocsPojos.get(i);
                                    System.out.println("normal list click event .......start    "+epo.getDoc_id() );
                                    // Not cancelable. It is closed only by the reply or error
                                    // listener below.
                                    final ProgressDialog progressDialog = new ProgressDialog(getContext());
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Loading Please wait...");
                                    progressDialog.setTitle("Fetching Request status");
                                    progressDialog.show();


                                    RequestQueue queue = sharedQueue();
                                    StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_chronic",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    System.out.println("student Chronic Full DocUrl out responce : " + response);
                                                    // Dismissed before the detachment check, as in
                                                    // FetchDoctorDataLocal.
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    // A detached fragment drops the reply without
                                                    // showing anything.
                                                    if (getActivity() == null) {
                                                        return;
                                                    }
                                                    try {
                                                        // A body that is not a JSON object throws
                                                        // JSONException and ends in the toast below.
                                                        JSONObject responceObj = new JSONObject(response);
                                                        String accessUserNmae = responceObj.optString("access_by");
                                                        String docAceess = responceObj.optString("doc_access");
                                                        // another user currently holds this document
                                                        if(docAceess.equals("true")){
                                                            // Shown only when doc_access is exactly true, naming
                                                            // the access_by value.
                                                            new AlertDialog.Builder(getContext())
                                                                    .setTitle("Request State")
                                                                    .setMessage("This request is currently using \nby "+accessUserNmae+" please wait....")
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("OK", null)
                                                                    .create().show();
                                                        } else {
                                                            // Otherwise the full reply body is handed over as
                                                            // the completeJsonArray extra.
                                                            Intent intent = new Intent(getContext(), ChronicDoctorResponceFullDetails.class);
                                                            intent.putExtra("completeJsonArray", response);
                                                            System.out.println("normal list click event .......end.....midil");
                                                            // The details screen is started before the host
                                                            // activity is finished.
                                                            startActivity(intent);
                                                            ((Activity) getContext()).finish();
                                                        }

                                                    } catch (JSONException e) {
                                                        // Parse failure leaves the user on the list with a
                                                        // short message.
                                                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load the request, please try again", Toast.LENGTH_SHORT).show();
                                                        if (progressDialog.isShowing()) {
                                                            progressDialog.dismiss();
                                                        }
                                                    }
                                                }
                                            },

                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    // Errors only close the dialog, with no message to
                                                    // the user.
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }

                                            })

                                    {
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            // The tapped doc_id is sent together with doc_access
                                            // true and the combined access_by name.
                                            Map<String, String> params = new HashMap<>();
                                            params.put("doc_id", epo.getDoc_id());
                                            params.put("user_type", user_type);
                                            params.put("doc_access", "true");
                                            params.put("access_by", userName);
                                            return params;
                                        }

                                    };

                                    // Add the request to the RequestQueue.
                                    queue.add(stringRequest1);
                                }
                            });


                        } catch (Exception e) {
                            // A toast is shown for any failure except the false body, whose notice
                            // is already on screen.
                            if (!response.equals("false")) {
                                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to read the requests, please swipe down to retry", Toast.LENGTH_SHORT).show();
                            }
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request hides the shimmer and shows the retry notice. The next handler
                // had already cleared the list, so it stays empty.
                mShimmerViewContainer.setVisibility(View.GONE);
                noRequest.setVisibility(View.VISIBLE);
                noRequest.setText("Could not load requests, please swipe down to retry...");
            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("chronic", "Chronic");
                params.put("user_type", user_type);
                // Sends the count already raised at the top of this method.
                params.put("count", String.valueOf(count));
                params.put("request_state", "response");

                return params;
            }

        };

        // Add the request to the RequestQueue.
        queue.add(stringRequest);

    }

    /**
     * Raises count by 10 and loads on a new queue of its own, parsing the same full set of fields
     * as FetchDoctorData. It appends without clearing and lists only entries whose latest stage
     * contains Doctor. It does not update the count label, and its taps open the details screen
     * straight from the tapped pojo.
     */
    private void FetchDoctorDataExtra(){
         // Incremented before the request is queued and never reset from the reply in this method.
         // For example, 10 becomes 20.
         count = count+10;

        // A new, started queue on the activity context for each call.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_chronic",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // For a false body, the notice is shown here, then the parse fails and the
                        // catch only prints.
                        if(response.equals("false")){
                            noRequest.setVisibility(View.VISIBLE);
                            noRequest.setText("No Request to show...");
                        }
                        try {

                            mShimmerViewContainer.setVisibility(View.GONE);

                            JSONArray  array = new JSONArray(response);

                            System.out.println("splash array swipe chronic doc: "+array.length());

                            // Appends to the existing list, so earlier entries stay ahead of
                            // these.
                            for(int i=0; i < array.length(); i++){

                                JSONObject object = array.getJSONObject(i);

                                JSONObject docProp = object.getJSONObject("doc_properties");
                                doc_id = docProp.getString("doc_id");

                                JSONObject appProp = object.getJSONObject("app_properties");
                                // app_id is required here; if it is absent, the reply ends in the
                                // catch.
                                app_id = appProp.getString("app_id");

                                JSONObject docData = object.getJSONObject("doc_data");

                                // External Attachemnts
                                // each section is reset first, then taken from its object form when present
                                try {
                                    // Reset to empty, then replaced only by an object value, as in
                                    // FetchDoctorData.
                                    JSONArray  externalAttachmentsArr = docData.optJSONArray("external_attachments");
                                    external_attachments = "";
                                    System.out.println("external_attachments  : "+ i +"  "+external_attachments);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // A missing or non-object section makes optJSONObject return
                                    // null. The toString call then throws, and the catch keeps the
                                    // empty string.
                                    JSONObject  eObj = docData.optJSONObject("external_attachments");
                                    external_attachments = eObj.toString();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray  digitalImagesArr = docData.optJSONArray("Digital_Images");
                                    Digital_Images = "";
                                    System.out.println("Digital_Images  : "+ i +"  "+Digital_Images);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONObject  dImages = docData.optJSONObject("Digital_Images");
                                    Digital_Images = dImages.toString();
                                    System.out.println("Digital_Images doc : "+Digital_Images);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray  disSumArr = docData.optJSONArray("Discharge_Summary");
                                    Discharge_Summary = "";
                                    System.out.println("Discharge_Summary  : "+ i +"  "+Discharge_Summary);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // For example, an empty Discharge_Summary object yields {},
                                    // while an empty array leaves the empty string.
                                    JSONObject  discharge = docData.optJSONObject("Discharge_Summary");
                                    Discharge_Summary = discharge.toString();
                                    System.out.println("Discharge_Summary doc : "+Discharge_Summary);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray  labReportsArr = docData.optJSONArray("Lab_Reports");
                                    Lab_Reports = "";
                                    System.out.println("Lab_Reports  : "+ i +"  "+Lab_Reports);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONObject  labreport = docData.optJSONObject("Lab_Reports");
                                    Lab_Reports = labreport.toString();
                                    System.out.println("Lab_Reports doc : "+Lab_Reports);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray  paymentsBillsArr = docData.optJSONArray("Payments_Bills");
                                    Payments_Bills = "";
                                    System.out.println("Payments_Bills  : "+ i +"  "+Payments_Bills);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONObject  payments = docData.optJSONObject("Payments_Bills");
                                    Payments_Bills = payments.toString();
                                    System.out.println("Payments_Bills doc : "+Payments_Bills);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray  pArr = docData.optJSONArray("Prescriptions");
                                    Prescriptions = "";
                                    System.out.println("Prescriptions  : "+ i +"  "+Prescriptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Prescriptions likewise. The static field then feeds every
                                    // pojo until its next reset.
                                    JSONObject  presObj = docData.optJSONObject("Prescriptions");
                                    Prescriptions = presObj.toString();
                                    System.out.println("Prescriptions doc : "+Prescriptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try{
                                    // Contacts are read in one try. A missing health_supervisor
                                    // object stops all four reads, so all four keep the previous
                                    // entry's values.
                                    JSONObject  schoolContactDetails = docData.optJSONObject("school_contact_details");
                                    JSONObject  healthSupObj = schoolContactDetails.optJSONObject("health_supervisor");//health_supervisor
                                    mobilehs = healthSupObj.optString("mobile");
                                    namehs = healthSupObj.optString("name");

                                    JSONObject  principalObj = schoolContactDetails.optJSONObject("principal");//principal
                                    nameprince = principalObj.optString("name");
                                    mobileprince = principalObj.optString("mobile");
                                }catch(Exception e){
                                    e.printStackTrace();
                                }


                                // A missing widget_data, page or key below throws and ends the
                                // whole reply in the catch.
                                JSONObject widgetData = docData.getJSONObject("widget_data");
                                JSONObject page1 = widgetData.getJSONObject("page1");

                                JSONObject page2 = widgetData.getJSONObject("page2");
                                // Review Info supplies the status and request type passed to the
                                // details screen.
                                JSONObject reviewInfo = page2.getJSONObject("Review Info");
                                reviewstatus = reviewInfo.getString("Status");
                                requestType = reviewInfo.getString("Request Type");

                                JSONObject probInfo = page2.getJSONObject("Problem Info");
                                probDescription = probInfo.getString("Description");

                                // Diagnosis Info supplies the advice, prescription and summary
                                // texts.
                                JSONObject dioAnosInfo = page2.getJSONObject("Diagnosis Info");
                                docAdvice = dioAnosInfo.getString("Doctor Advice");
                                docPrescription = dioAnosInfo.getString("Prescription");
                                docSummary = dioAnosInfo.getString("Doctor Summary");

                                JSONObject studentInfo = page1.getJSONObject("Student Info");
                                JSONObject student_name = studentInfo.getJSONObject("Name");
                                namestr = student_name.getString("field_ref");
                                JSONObject student_disrict = studentInfo.getJSONObject("District");
                                dist = student_disrict.getString("field_ref");
                                JSONObject student_schName = studentInfo.getJSONObject("School Name");
                                schname = student_schName.getString("field_ref");
                                JSONObject student_stClass = studentInfo.getJSONObject("Class");
                                stclass = student_stClass.getString("field_ref");
                                JSONObject student_section = studentInfo.getJSONObject("Section");
                                sec = student_section.getString("field_ref");
                                uniId = studentInfo.getString("Unique ID");

                                // problem info
                                JSONObject chronicProblemInfo = page1.getJSONObject("Problem Info").optJSONObject("Chronic");

                                JSONArray BloodArray = chronicProblemInfo.optJSONArray("Blood");
                                JSONArray BonesArray = chronicProblemInfo.optJSONArray("Bones");
                                JSONArray Cardio_vascular_systemArray = chronicProblemInfo.optJSONArray("Cardio_vascular_system");
                                JSONArray Central_nervous_systemArray = chronicProblemInfo.optJSONArray("Central_nervous_system");
                                JSONArray EndoArray = chronicProblemInfo.optJSONArray("Endo");
                                JSONArray EntArray = chronicProblemInfo.optJSONArray("Ent");
                                JSONArray EyesArray = chronicProblemInfo.optJSONArray("Eyes");
                                JSONArray Gastro_intestinalArray = chronicProblemInfo.optJSONArray("Gastro_intestinal");
                                JSONArray KidneyArray = chronicProblemInfo.optJSONArray("Kidney");
                                JSONArray OthersArray = chronicProblemInfo.optJSONArray("Others");
                                JSONArray Respiratory_systemArray = chronicProblemInfo.optJSONArray("Respiratory_system");
                                JSONArray SkinArray = chronicProblemInfo.optJSONArray("Skin");
                                JSONArray VandMArray = chronicProblemInfo.optJSONArray("VandM");

                                BloodArrayStr = BloodArray.toString();
                                BonesArrayStr = BonesArray.toString();
                                Cardio_vascular_systemArraycStr = Cardio_vascular_systemArray.toString();
                                Central_nervous_systemArraycStr = Central_nervous_systemArray.toString();
                                EndoArrayStr = EndoArray.toString();
                                EntArraycStr = EntArray.toString();
                                EyesArraycStr = EyesArray.toString();
                                Gastro_intestinalArraycStr = Gastro_intestinalArray.toString();
                                KidneyArrayStr = KidneyArray.toString();
                                OthersArrayStr = OthersArray.toString();
                                Respiratory_systemArraycStr = Respiratory_systemArray.toString();
                                SkinArrayStr = SkinArray.toString();
                                VandMArrayStr = VandMArray.toString();

                                // If history is empty, the previous entry's stage and time are
                                // reused, and they decide the Doctor test below.
                                JSONArray historyList = object.getJSONArray("history");

                                // the last history entry holds the latest stage and time
                                for(int j=0; j < historyList.length(); j++) {
                                    JSONObject historyObj = historyList.getJSONObject(j);
                                    current_stage = historyObj.getString("current_stage");
                                    time = historyObj.getString("time");
                                }

                                // Same Doctor filter as FetchDoctorData: Hs and any other stage
                                // add nothing.
                                if(current_stage.contains("Doctor")){

                                    // emergency docs list ...

                                    emergencyDocsPojos.add(new ChronicDoctorResponcePojo(uniId, namestr, time, dist, schname, sec, stclass,
                                            reviewstatus, requestType, probDescription, docAdvice, docPrescription, docSummary,
                                            Others,
                                            Suicides,
                                            Swelling,
                                            Breathing_problem,
                                            Chest_pain,Giddiness,Seizures,
                                            Epi_staxsis,Falls_and_trauma,
                                            Scorpion,Snake,Honey_bee,Monkey,
                                            doc_id,app_id,
                                            BloodArrayStr,
                                            BonesArrayStr,
                                            Cardio_vascular_systemArraycStr,
                                            Central_nervous_systemArraycStr,
                                            EndoArrayStr,
                                            EntArraycStr,
                                            EyesArraycStr,
                                            Gastro_intestinalArraycStr,
                                            KidneyArrayStr,
                                            OthersArrayStr,
                                            Respiratory_systemArraycStr,
                                            SkinArrayStr,
                                            VandMArrayStr,

                                            external_attachments,
                                            Digital_Images,
                                            Discharge_Summary,
                                            Lab_Reports,
                                            Payments_Bills,
                                            Prescriptions,

                                            mobilehs,
                                            mobileprince,
                                            namehs,
                                            nameprince));
                                } else if(current_stage.contains("Hs")){

                                }

                                System.out.println("current time : " + time);

                            }



                            // New adapter over the appended list, which becomes the one the search
                            // box filters.
                            emergenctDocsAdapter = new ChronicDoctorResponceAdapter(emergencyDocsPojos, getContext());
                            emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                            // The notice cites count, the raised value that was sent, not the
                            // received length. For example, 20 asked and 3 received, none at a
                            // Doctor stage, reads in first 20 Requests.
                            if (emergencyDocsPojos.size() == 0) {
                                noRequest.setVisibility(View.VISIBLE);
                                noRequest.setText("No Request Avalable in first "+count+" Requests please swipe down for more requests...");
                            }

                            // A tap opens the details screen straight from the pojo, without a
                            // server check.
                            emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    view.setSelected(true);

                                    Intent intent = new Intent(getContext(), ChronicDoctorResponceFullDetails.class);

                                    ChronicDoctorResponcePojo epo = emergencyDocsPojos.get(i);

                                    // The extras mirror the keys in FetchDoctorData's tap handler,
                                    // key for key.
                                    intent.putExtra("id",epo.getUniId());
                                    intent.putExtra("name",epo.getNamestr());
                                    intent.putExtra("time",epo.getTime());
                                    intent.putExtra("class",epo.getStclass());
                                    intent.putExtra("section",epo.getSec());
                                    intent.putExtra("dist",epo.getDist());
                                    intent.putExtra("schName",epo.getSchname());
                                    intent.putExtra("reviewstatus",epo.getReviewstatus());
                                    intent.putExtra("requestType",epo.getRequestType());
                                    intent.putExtra("probDescription",epo.getProbDescription());
                                    intent.putExtra("docAdvice",epo.getDocAdvice());
                                    intent.putExtra("docPrescription",epo.getDocPrescription());
                                    intent.putExtra("docSummary",epo.getDocSummary());
                                    intent.putExtra("doc_id",epo.getDoc_id());
                                    intent.putExtra("app_id",epo.getApp_id());
                                    intent.putExtra("external_attachments",epo.getExternal_attachments());
                                    intent.putExtra("Digital_Images",epo.getDigital_Images());
                                    intent.putExtra("Discharge_Summary",epo.getDischarge_Summary());
                                    intent.putExtra("Lab_Reports",epo.getLab_Reports());
                                    intent.putExtra("Payments_Bills",epo.getPayments_Bills());
                                    intent.putExtra("Prescriptions",epo.getPrescriptions());

                                    intent.putExtra("BloodArrayStr",epo.getBloodArrayStr());
                                    intent.putExtra("BonesArrayStr",epo.getBonesArrayStr());

                                    intent.putExtra("Cardio_vascular_systemArraycStr",epo.getCardio_vascular_systemArraycStr());

                                    intent.putExtra("Central_nervous_systemArraycStr",epo.getCentral_nervous_systemArraycStr());

                                    intent.putExtra("EndoArrayStr",epo.getEndoArrayStr());

                                    intent.putExtra("EntArraycStr",epo.getEntArraycStr());

                                    intent.putExtra("EyesArraycStr",epo.getEyesArraycStr());

                                    intent.putExtra("Gastro_intestinalArraycStr",epo.getGastro_intestinalArraycStr());

                                    intent.putExtra("KidneyArrayStr",epo.getKidneyArrayStr());

                                    intent.putExtra("OthersArrayStr",epo.getOthersArrayStr());

                                    intent.putExtra("Respiratory_systemArraycStr",epo.getRespiratory_systemArraycStr());

                                    intent.putExtra("SkinArrayStr",epo.getSkinArrayStr());

                                    intent.putExtra("VandMArrayStr",epo.getVandMArrayStr());

                                    intent.putExtra("mobilehs",epo.getMobilehs());
                                    intent.putExtra("mobileprince",epo.getMobileprince());
                                    intent.putExtra("namehs",epo.getNamehs());
                                    intent.putExtra("nameprince",epo.getNameprince());

                                    ((Activity) getContext()).finish();
                                    // The host activity is finished before the details screen is
                                    // started, as in FetchDoctorData.
                                    getContext().startActivity(intent);
                                }
                            });


                        } catch (Exception e) {
                            // Failures are only printed, and the user sees no message.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            // Errors are ignored, so the screen stays as it was.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("chronic", "Chronic");
                params.put("user_type", user_type);
                // Sends the count raised at the top of this method.
                params.put("count", String.valueOf(count));
                params.put("request_state", "response");

                return params;
            }

        };

        // Add the request to the RequestQueue.
        queue.add(stringRequest);

    }
}
