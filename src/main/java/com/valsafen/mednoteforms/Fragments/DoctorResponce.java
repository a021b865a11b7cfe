/*
 * Shows a searchable list of emergency requests for the signed-in user and opens one of them in
 * DoctorResponceFullDetails. onCreateView reads user_type and username from
 * SharedPreferenceManager, builds the display name later sent as access_by, and calls
 * FetchDoctorDataLocal. Swipe-to-refresh calls FetchDoctorDataLocal again, and the next button
 * calls FetchDoctorDataExtraLocal. Each loader posts a row count, the user type and fixed filter
 * values to the same endpoint with Volley, parses the returned JSON array into DoctorResponcePojo
 * rows held in emergencyDocsPojos, and sets a new DoctorResponceAdapter on the ListView. The parse
 * writes each value into instance or static fields before it builds a row, so those fields are
 * shared by every loader and carry over from one row to the next.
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
import com.valsafen.mednoteforms.Activities.DoctorResponceFullDetails;
import com.valsafen.mednoteforms.Adapters.DoctorResponceAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.DoctorResponcePojo;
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
 * Most fields below act as scratch slots that the parse fills one row at a time. Each
 * DoctorResponcePojo is built from whatever the slots hold when its constructor runs. A slot that
 * the current row does not set therefore keeps the value from the previous row, or from an earlier
 * load.
 */
public class DoctorResponce extends Fragment {


    /**
     * This ListView gets a brand-new adapter after every successful response, and the click
     * listener is replaced each time as well.
     */
    ListView emergencyDocsLv;
    /**
     * This is the list of rows behind the adapter. Refresh and next clear it and notify the
     * current adapter before they start a load. The Local loaders clear it again when the response
     * arrives. The loaders without Local in their name only append to it.
     */
    ArrayList<DoctorResponcePojo> emergencyDocsPojos;
    /**
     * The adapter is null until the first response has been handled, so refresh, next and the
     * search watcher all check for null before they use it.
     */
    DoctorResponceAdapter emergenctDocsAdapter;
    /**
     * The whole search text, lowercased with the default locale, is passed to the adapter's filter
     * after every edit.
     */
    private EditText inputSearch;

    /**
     * This placeholder animation is started on create and on resume, stopped on pause, and set to
     * GONE when the first response or error arrives. Nothing in this class makes it visible again,
     * so later loads run without it.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * This is opened with connectDB and closed with closeDB around the two reads in onCreateView.
     * After that, only the copied strings are used.
     */
    private SharedPreferenceManager sharedPrefMgr;
    /**
     * This queue is created lazily by getRequestQueue and shared by the Local loaders and their
     * click requests. onDestroy stops it and sets it back to null.
     */
    private RequestQueue requestQueue;
    /**
     * This label is made visible with a message on an empty or "false" response. Nothing in this
     * class hides it again, so the message stays even after a later load fills the list.
     */
    TextView noRequest;
    /**
     * The Local loaders set this to the number of rows the server returned, before any row is
     * parsed.
     */
    TextView request_count;
    /**
     * The raw user type from preferences. It is sent with every request and split on "_" in
     * onCreateView.
     */
    String user_type;
    /**
     * current_stage and time come from the last entry of each row's history array. doc_id comes
     * from doc_properties. app_id is set only by the loaders without Local in their name.
     */
    String current_stage,time,doc_id,app_id;

    SwipeRefreshLayout swipeDoctorrecycler;
    JSONArray bitesJArr;
    JSONArray dieseaseJArr;
    /**
     * These are static, so every instance of this fragment shares them and they keep their values
     * between loads. Only FetchDoctorData and FetchDoctorDataExtra assign them. The Local loaders
     * pass whatever the fields last held into each row, which is empty at class load.
     */
    public static String external_attachments="",Digital_Images="",Discharge_Summary="",Lab_Reports="",Payments_Bills="",Prescriptions="";
    String userName,namehs,mobilehs,mobileprince,nameprince,namestr,dist,schname,stclass,sec,uniId,  VandMArrayStr  ,BonesArrayStr ,PsychiarticArrayStr ,
            Cardio_vascular_systemArraycStr ,HeadArrayStr ,EntArraycStr ,Respiratory_systemArraycStr ,EndoArrayStr ,EyesArraycStr
            ,Gastro_intestinalArraycStr ,BloodArrayStr ,Genito_urinaryArrayStr ,OthersArrayStr ,GynaecologyArrayStr ,EntArrayStr
            ,Respiratory_systemArrayStr ,EyesArrayStr ,Central_nervous_systemArraycStr ,Cardio_vascular_systemArrayStr ,Gastro_intestinalArrayStr
            ,Central_nervous_systemArrayStr ,Musculo_skeletal_syatemArrayStr ,Endo_crinologyArrayStr ,KidneyArrayStr ,GeneralArrayStr ,SkinArrayStr;
    String diesesArr,bitesArray;
    int j;

    /**
     * first holds the uppercased first token of user_type, and second holds the second token. The
     * remaining fields are read from page2 only by the loaders without Local in their name, so in
     * the Local loaders they stay null until one of those loaders has run.
     */
    String first,second,requestType,probDescription,docAdvice,docPrescription,docSummary,reviewstatus;

    /**
     * count is the number of rows requested, starting at 10. Both Extra loaders add 10 before
     * posting. FetchDoctorData overwrites count with the size of its response, while the Local
     * loaders never write to it.
     */
    int count=10,pageCount=0;
    String bitesJSONArray;
    String diseaseJSONArray;

    ArrayList<String> bitesList=new ArrayList<>();
    ArrayList<String> disList=new ArrayList<>();

    /**
     * Tapping this view clears the list and calls FetchDoctorDataExtraLocal.
     */
    TextView next;
    int value=5;
    String Falls_and_trauma,Giddiness,Epi_staxsis,Suicides,Snake,Monkey,Scorpion,Honey_bee,Chest_pain,Breathing_problem;
    String Seizures,Others,Swelling;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = inflater.inflate(R.layout.activity_emergency_docs, container, false);

        mShimmerViewContainer = v.findViewById(R.id.shimmer_view_container);
        next=v.findViewById(R.id.next);
        request_count=v.findViewById(R.id.request_count);
        mShimmerViewContainer.startShimmerAnimation();

        //get shared preferences
        sharedPrefMgr = new SharedPreferenceManager(getContext());
        sharedPrefMgr.connectDB();
        // user_type has to be read before it is tokenized below. Every request later sends it as
        // the user_type parameter.
        user_type = sharedPrefMgr.getString("user_type");
        System.out.println("pre user_type : "+user_type);
        userName = sharedPrefMgr.getString("username");
        System.out.println("pre user_type userName : "+userName);
        // The database is closed straight after the two reads. Nothing later in this class reopens
        // it.
        sharedPrefMgr.closeDB();

        // The type is split at "_". For example, "abc_def" with username "x" gives first "ABC",
        // second "def", and userName "def x".
        StringTokenizer st=new StringTokenizer(user_type,"_");
        first=st.nextToken().toUpperCase();
        // user_type needs at least two "_"-separated tokens. With only one token, nextToken throws
        // before the view is returned.
        second=st.nextToken();
        // The combined name is what the click requests send as access_by, and what another user's
        // "request is currently using by" message would show.
        userName=second+" "+userName;
        System.out.println("pre user_type userName type : "+userName);

        noRequest=v.findViewById(R.id.noRequest);
        bitesJArr=new JSONArray();
        dieseaseJArr=new JSONArray();
        inputSearch = v.findViewById(R.id.inputSearch);

        emergencyDocsLv=v.findViewById(R.id.emergencyList);
        swipeDoctorrecycler=v.findViewById(R.id.swipeDoctorrecycler);

        swipeDoctorrecycler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list and notifying the adapter empties the screen at once, while
                // the new request is still pending.
                emergencyDocsPojos.clear();
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }
                // A refresh reuses FetchDoctorDataLocal, so it sends the current count. That value
                // may already have been raised by earlier taps on next.
                FetchDoctorDataLocal();
                // The spinner is switched off right after the request is queued, before any
                // response arrives, because the Volley callback runs later.
                swipeDoctorrecycler.setRefreshing(false);
                Log.e("swipe to refresh","success");
            }
        });

        emergencyDocsPojos=new ArrayList<>();
        // This is the first load. It runs with count at its starting value of 10 unless the
        // fragment instance already changed it.
        FetchDoctorDataLocal();

        // Adding text change listener
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The filter receives the full current text each time, so deleting characters
                // widens the result again. An empty field passes an empty string.
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.filter(text);
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared and the adapter notified before the request goes out, so the
                // old rows vanish immediately.
                emergencyDocsPojos.clear();
                if (emergenctDocsAdapter != null) {
                    emergenctDocsAdapter.notifyDataSetChanged();
                }

                // This raises count by 10 and reloads the whole list, rather than appending a page
                // to the current one.
                FetchDoctorDataExtraLocal();
            }
        });


        return v;
    }



    @Override
    public void onResume() {
        super.onResume();
        // The animation restarts on resume even after the shimmer has been set to GONE, in which
        // case it is not visible.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // The animation is stopped before super.onPause, paired with the start in onResume.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // After stop, this queue dispatches nothing further. Setting it to null makes a later
        // getRequestQueue call build a fresh queue instead of reusing the stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * The queue is created on first use from the fragment's context and then reused.
     * FetchDoctorData and FetchDoctorDataExtra do not use this method; each of them builds a queue
     * per call that onDestroy does not stop.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }

    /**
     * Every element of the response becomes a row, with no filtering by stage. This loader sends
     * the current count and shows the number of rows returned. It parses only doc_id, the
     * page1 fields and history.
     */
    private void FetchDoctorDataLocal() {

        // This shares the single queue, so onDestroy's stop also halts this load if it is still
        // pending.
        RequestQueue requestely = getRequestQueue();
        StringRequest splashReq = new StringRequest(Request.Method.POST,"https://api.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_emergency", new Response.Listener<String>() {
            @Override
            public void onResponse(String responce) {
                // The server sends the bare text false when there is nothing to show. The method
                // does not return here. The shimmer is hidden next, then new JSONArray("false")
                // throws, the outer catch lists the rows read so far (none), and this message
                // stays up.
                if(responce.equals("false")){
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {

                    // The placeholder is hidden before parsing, so it also disappears when the
                    // parse fails.
                    mShimmerViewContainer.setVisibility(View.GONE);
                    System.out.println("responce : sucess");
                    System.out.println("emergency responce : "+responce);
                    JSONArray array=new JSONArray(responce);
                    // The list is cleared again here because two loads can overlap, for example
                    // two quick swipes. Clearing at response time makes the later response replace
                    // the rows instead of adding to them.
                    emergencyDocsPojos.clear();
                    System.out.println("splash array : "+array);
                    // returned is the number of rows just returned. count keeps the requested
                    // size and is sent as the "count" parameter of the next refresh.
                    int returned=array.length();
                    request_count.setText(String.valueOf(returned));
                    // Each element must contain doc_properties.doc_id, doc_data.widget_data.page1
                    // and a history array. Inside page1, "Student Info" needs Name, District,
                    // School Name, Class and Section objects holding field_ref, plus a "Unique ID"
                    // string, and "Problem Info" needs "Emergency". If any of these is missing,
                    // JSONException skips the remaining rows. The outer catch lists the rows
                    // already added, but the click listener below is not replaced.
                    for (int i=0;i<array.length();i++){
                        System.out.println("list 111: "+bitesList.size()+" , "+disList.size());
                        JSONObject jsonObject=array.getJSONObject(i);

                        JSONObject doc_prop=jsonObject.getJSONObject("doc_properties");
                        // doc_id is later sent from the selected row as the key of the
                        // full-document request.
                        doc_id=doc_prop.getString("doc_id");
                        JSONObject doc_data=jsonObject.getJSONObject("doc_data");

                        JSONObject widgetData=doc_data.getJSONObject("widget_data");
                        JSONObject page1=widgetData.getJSONObject("page1");
                        JSONObject student_info=page1.getJSONObject("Student Info");
                        JSONObject name=student_info.getJSONObject("Name");

                        // Each Student Info entry is an object whose displayed value sits under
                        // field_ref. Unique ID, by contrast, is a plain string on Student Info
                        // itself.
                        namestr=name.getString("field_ref");
                        System.out.println("st name : "+namestr);
                        JSONObject distr=student_info.getJSONObject("District");
                        dist=distr.getString("field_ref");
                        System.out.println("st dist : "+dist);
                        JSONObject schname1=student_info.getJSONObject("School Name");
                        schname=schname1.getString("field_ref");
                        System.out.println("st sch name : "+schname);
                        JSONObject sclass=student_info.getJSONObject("Class");
                        stclass=sclass.getString("field_ref");
                        System.out.println("st class : "+stclass);
                        JSONObject ssec=student_info.getJSONObject("Section");
                        sec=ssec.getString("field_ref");
                        System.out.println("st sec : "+sec);
                        // uniId, namestr, dist, schname, stclass and sec are all overwritten for
                        // every row, so a row never keeps these from an earlier one.
                        uniId=student_info.getString("Unique ID");



                        JSONObject problem_info=page1.getJSONObject("Problem Info");
                        System.out.println("1 : "+problem_info);
                        JSONObject emergency=problem_info.getJSONObject("Emergency");
                        // optJSONArray gives null when Disease or Bites is missing or is not an
                        // array. The toString call then throws, the catch prints the trace, and
                        // the strings keep their earlier values.
                        try {
                            System.out.println("2 : "+emergency);
                            JSONArray diesAray = emergency.optJSONArray("Disease");
                            System.out.println("diseases array : "+diesAray);
                            diseaseJSONArray = diesAray.toString();
                            JSONArray bitesArray = emergency.optJSONArray("Bites");
                            bitesJSONArray = bitesArray.toString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // This block always runs after the first one and overwrites both strings.
                        // optString returns the array's JSON text when the value is an array, and
                        // an empty string when the key is absent, so this block's result is the
                        // one the row keeps.
                        try {
                            System.out.println("2 : "+emergency);
                            String diesAray = emergency.optString("Disease");
                            System.out.println("diseases array : "+diesAray);
                            diseaseJSONArray = diesAray.toString();
                            String bitesArray = emergency.optString("Bites");
                            bitesJSONArray = bitesArray.toString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Each pass overwrites current_stage and time, so the row carries the time
                        // of the last history entry. For example, entries at t1 then t2 give t2.
                        // With an empty history, both keep the previous row's values.
                        JSONArray historyArr = jsonObject.getJSONArray("history");
                        for(j=0;j<historyArr.length();j++){

                            JSONObject jsonObject1 = historyArr.getJSONObject(j);
                            // getString throws JSONException if an entry lacks current_stage or
                            // time. That ends the outer loop and drops the rest of the rows.
                            current_stage=jsonObject1.getString("current_stage");
                            time=jsonObject1.getString("time");

                        }


                        // The fields this loader never assigns go into the row with whatever they
                        // last held: reviewstatus, requestType, probDescription, the three doctor
                        // fields, app_id, the four contact fields and the static attachment
                        // strings.
                        emergencyDocsPojos.add(new DoctorResponcePojo(uniId,namestr,time,dist,schname,sec,stclass,reviewstatus,requestType,probDescription,docAdvice,docPrescription,docSummary,doc_id,app_id,diseaseJSONArray,bitesJSONArray,external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions,mobilehs,namehs,mobileprince,nameprince));
                    }

                    //create adapter and set adapter
                    emergenctDocsAdapter=new DoctorResponceAdapter(emergencyDocsPojos,getContext());
                    // Each response installs a new adapter, which also throws away any search
                    // filter applied to the previous one.
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                    // Every parsed row is added in this loader, so the list is empty only when the
                    // array was, and returned is 0 in this message.
                    if (emergencyDocsPojos.size()==0){
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first "+returned+" Requests please swipe down for more requests...");

                    }
                    // The listener reads emergencyDocsPojos when a click happens, not when the
                    // listener is set, so it sees whatever the list holds at that moment.
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            view.setSelected(true);
                            // The position is used as an index into emergencyDocsPojos. The row is
                            // final so that the inner getParams can read its doc_id later.
                            final DoctorResponcePojo emergencyDocsPojo=emergencyDocsPojos.get(position);
                            System.out.println("normal list click event .......start    "+emergencyDocsPojo.getDoc_id());
                            // The dialog cannot be cancelled by the user. It is dismissed on
                            // success, on a JSON error and on a network error, so it never stays
                            // up once the request finishes.
                            final ProgressDialog pd=new ProgressDialog(getContext());
                            pd.setCancelable(false);
                            pd.setMessage("Loading Please wait...");
                            pd.setTitle("Fetching Request status");
                            pd.show();
                            RequestQueue requestely = getRequestQueue();
                            // This second request both fetches the full document and marks it as
                            // being opened, through doc_access and access_by in its parameters.
                            StringRequest splashReq = new StringRequest(Request.Method.POST,"https://api.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_emergency", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String responce) {
                                    System.out.println("student Normal Full DocUrl out responce : "+responce);
                                    // The dialog is dismissed before anything else, so it closes
                                    // even when the fragment has already been detached.
                                    if(pd.isShowing()){
                                        pd.dismiss();
                                    }
                                    // If the fragment left its activity while the request was
                                    // pending, getActivity is null. The handler stops here, before
                                    // any call that needs a context.
                                    if(getActivity()==null){
                                        return;
                                    }
                                    try {
                                        JSONObject jsonObject=new JSONObject(responce);
                                        // optString gives an empty string when a key is missing,
                                        // so only an exact "true" counts as locked.
                                        String doc_access = jsonObject.optString("doc_access");
                                        String access_by = jsonObject.optString("access_by");
                                        // A response reporting doc_access "true" means someone
                                        // else holds the request. In that case the user only sees
                                        // their name, and no screen opens.
                                        if (doc_access.equals("true")) {
                                            new AlertDialog.Builder(getContext()).setTitle("Request State").setMessage("This request is currently using \nby "+access_by+" please wait....")
                                                    .setCancelable(false).setPositiveButton("OK", null).create().show();

                                        } else {
                                            // The raw response text goes to the detail screen as
                                            // the completeJsonArray extra, so the detail screen
                                            // parses the full document itself.
                                            Intent intent=new Intent(getContext(), DoctorResponceFullDetails.class);
                                            intent.putExtra("completeJsonArray", responce);
                                            System.out.println("normal list click event .......end.....midil");
                                            // The host activity is finished right after the start,
                                            // so pressing back from the detail screen does not
                                            // return to this list.
                                            startActivity(intent);
                                            ((Activity)getContext()).finish();
                                        }

                                    } catch (JSONException e) {
                                        // The dialog was already dismissed at the top of
                                        // onResponse. isShowing prevents a second dismiss call.
                                        if(pd.isShowing()){
                                            pd.dismiss();
                                        }
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A network failure only closes the dialog. No message is
                                    // shown and the row stays selectable for another try.
                                    if(pd.isShowing()){
                                        pd.dismiss();
                                    }
                                }
                            }){
                                @Override
                                protected Map<String,String> getParams() throws AuthFailureError {
                                    // These values mark the document as opened by this user.
                                    // userName is the combined name built in onCreateView.
                                    Map<String,String> params = new HashMap<>();

                                    params.put("doc_id",emergencyDocsPojo.getDoc_id());
                                    params.put("user_type",user_type);
                                    params.put("doc_access","true");
                                    params.put("access_by",userName);
                                    return params;
                                }
                            };
                    /*Add the request to the queue*/
                            requestely.add(splashReq);



                        }
                    });

                }catch (Exception e){

                    e.printStackTrace();
                    emergenctDocsAdapter=new DoctorResponceAdapter(emergencyDocsPojos,getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);
                }

            }
        }, new Response.ErrorListener() {
            // A network failure hides the shimmer placeholder and shows a short message, so the
            // list can be reloaded by swiping down.
            @Override
            public void onErrorResponse(VolleyError error) {
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests, please swipe down to retry...", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so count is read at send
                // time and not when the request is queued.
                Map<String,String> params = new HashMap<>();

                params.put("emergency","Emergency");
                params.put("user_type",user_type);
                // This sends the requested number of rows, 10 until the next button raises
                // it.
                params.put("count",String.valueOf(count));
                // Every loader sends request_state "response" and emergency "Emergency". Only
                // count changes between calls.
                params.put("request_state","response");
                System.out.println("emergency : "+params.get("emergency"));
                System.out.println("emergency user type : "+params.get("user_type"));

                return params;
            }
        };
        //Add the request to the queue
        requestely.add(splashReq);


    }    private void FetchDoctorData() {

        // Unlike the Local loaders, each call builds a new RequestQueue through
        // Volley.newRequestQueue. That queue is not stored, so onDestroy cannot stop it.
        RequestQueue requestely = Volley.newRequestQueue(getContext());
        StringRequest splashReq = new StringRequest(Request.Method.POST,"https://api.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_emergency", new Response.Listener<String>() {
            @Override
            public void onResponse(String responce) {
                // The "false" case behaves as in FetchDoctorDataLocal. This method never clears
                // emergencyDocsPojos, though, so new rows are appended after whatever the list
                // already holds.
                if(responce.equals("false")){
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {
                    mShimmerViewContainer.setVisibility(View.GONE);
                    System.out.println("responce : sucess");
                    System.out.println("emergency responce : "+responce);
                    JSONArray array=new JSONArray(responce);
                    System.out.println("splash array : "+array);
                    // count takes the size of this response. For example, if 7 rows come back, the
                    // next request sends count 7 and FetchDoctorDataExtra would send 17.
                    count=array.length();
                    for (int i=0;i<array.length();i++){
                        System.out.println("list 111: "+bitesList.size()+" , "+disList.size());
                        JSONObject jsonObject=array.getJSONObject(i);

                        JSONObject doc_prop=jsonObject.getJSONObject("doc_properties");
                        doc_id=doc_prop.getString("doc_id");
                        // Every element here must also carry app_properties.app_id. If it is
                        // missing, JSONException ends the loop, and rows parsed so far are not
                        // shown because the catch sets no adapter.
                        JSONObject app_prop=jsonObject.getJSONObject("app_properties");
                        app_id=app_prop.getString("app_id");
                        JSONObject doc_data=jsonObject.getJSONObject("doc_data");

                        // Each attachment field is handled in two steps. The first try resets the
                        // static string to empty, and the second stores the JSON text when the key
                        // holds an object.
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("external_attachments");
                            external_attachments="";
                            System.out.println("external_attachments  : "+i+"  "+external_attachments);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // When external_attachments is missing or is not an object, optJSONObject
                        // gives null and toString throws. The catch then leaves the empty string
                        // set just above. The same applies to the five fields that follow.
                        try {
                            external_attachments=doc_data.optJSONObject("external_attachments").toString();
                            System.out.println("external_attachments doc : "+external_attachments);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("Digital_Images");
                            Digital_Images="";
                            System.out.println("Digital_Images  : "+i+"  "+Digital_Images);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            Digital_Images=doc_data.optJSONObject("Digital_Images").toString();
                            System.out.println("Digital_Images doc : "+Digital_Images);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("Discharge_Summary");
                            Discharge_Summary="";
                            System.out.println("Discharge_Summary  : "+i+"  "+Discharge_Summary);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            Discharge_Summary=doc_data.optJSONObject("Discharge_Summary").toString();
                            System.out.println("Discharge_Summary doc : "+Discharge_Summary);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("Lab_Reports");
                            Lab_Reports="";
                            System.out.println("Lab_Reports  : "+i+"  "+Lab_Reports);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            Lab_Reports=doc_data.optJSONObject("Lab_Reports").toString();
                            System.out.println("Lab_Reports doc : "+Lab_Reports);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("Payments_Bills");
                            Payments_Bills="";
                            System.out.println("Payments_Bills  : "+i+"  "+Payments_Bills);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            Payments_Bills=doc_data.optJSONObject("Payments_Bills").toString();
                            System.out.println("Payments_Bills doc : "+Payments_Bills);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("Prescriptions");
                            Prescriptions="";
                            System.out.println("Prescriptions  : "+i+"  "+Prescriptions);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            Prescriptions=doc_data.optJSONObject("Prescriptions").toString();
                            System.out.println("Prescriptions doc : "+Prescriptions);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // All four contact values are read in one try. If any key is missing, the
                        // values after it keep the previous row's contact details.
                        try {
                            JSONObject school_contact_details=doc_data.getJSONObject("school_contact_details");
                            JSONObject health_supervisor=school_contact_details.getJSONObject("health_supervisor");
                            mobilehs=health_supervisor.getString("mobile");
                            namehs=health_supervisor.getString("name");
                            JSONObject principal=school_contact_details.getJSONObject("principal");
                            nameprince=principal.getString("name");
                            mobileprince=principal.getString("mobile");

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Unlike the attachments and contacts, widget_data, page1 and page2 are
                        // required. A missing one throws out of the whole loop.
                        JSONObject widgetData=doc_data.getJSONObject("widget_data");


                        JSONObject page1=widgetData.getJSONObject("page1");
                        // page2 must hold Review Info with Status and Request Type, Problem Info
                        // with Description, and Diagnosis Info with the three doctor fields.
                        JSONObject page2=widgetData.getJSONObject("page2");




                        JSONObject review_info=page2.getJSONObject("Review Info");
                        reviewstatus=review_info.getString("Status");
                        requestType=review_info.getString("Request Type");
                        JSONObject problem_info1=page2.getJSONObject("Problem Info");
                        probDescription=problem_info1.getString("Description");

                        JSONObject student_info=page1.getJSONObject("Student Info");
                        JSONObject name=student_info.getJSONObject("Name");

                        namestr=name.getString("field_ref");
                        System.out.println("st name : "+namestr);
                        JSONObject distr=student_info.getJSONObject("District");
                        dist=distr.getString("field_ref");
                        System.out.println("st dist : "+dist);
                        JSONObject schname1=student_info.getJSONObject("School Name");
                        schname=schname1.getString("field_ref");
                        System.out.println("st sch name : "+schname);
                        JSONObject sclass=student_info.getJSONObject("Class");
                        stclass=sclass.getString("field_ref");
                        System.out.println("st class : "+stclass);
                        JSONObject ssec=student_info.getJSONObject("Section");
                        sec=ssec.getString("field_ref");
                        System.out.println("st sec : "+sec);
                        uniId=student_info.getString("Unique ID");



                        JSONObject problem_info=page1.getJSONObject("Problem Info");
                        System.out.println("1 : "+problem_info);
                        JSONObject emergency=problem_info.getJSONObject("Emergency");
                        // The Disease and Bites handling works the same way as in
                        // FetchDoctorDataLocal, and the optString block again decides the final
                        // values.
                        try {
                            System.out.println("2 : "+emergency);
                            JSONArray diesAray = emergency.optJSONArray("Disease");
                            System.out.println("diseases array : "+diesAray);
                            diseaseJSONArray = diesAray.toString();
                            JSONArray bitesArray = emergency.optJSONArray("Bites");
                            bitesJSONArray = bitesArray.toString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            System.out.println("2 : "+emergency);
                            String diesAray = emergency.optString("Disease");
                            System.out.println("diseases array : "+diesAray);
                            diseaseJSONArray = diesAray.toString();
                            String bitesArray = emergency.optString("Bites");
                            bitesJSONArray = bitesArray.toString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The loop keeps the last history entry's stage and time. With an empty
                        // history, the body never runs, so current_stage keeps the previous row's
                        // value, and it is null for the first row.
                        JSONArray historyArr = jsonObject.getJSONArray("history");
                        for(j=0;j<historyArr.length();j++){
                            // Diagnosis Info is read on every pass, even though it does not depend
                            // on j. docAdvice, docPrescription and docSummary are therefore set
                            // only when the history has at least one entry.
                            JSONObject diagnosis_info=page2.getJSONObject("Diagnosis Info");
                            docAdvice = diagnosis_info.getString("Doctor Advice");
                            docPrescription = diagnosis_info.getString("Prescription");
                            System.out.println("doc responce prescription : "+docPrescription);
                            docSummary = diagnosis_info.getString("Doctor Summary");
                            JSONObject jsonObject1 = historyArr.getJSONObject(j);
                            current_stage=jsonObject1.getString("current_stage");
                            time=jsonObject1.getString("time");


                        }
                        // A row is kept only when its last stage contains "Doctor", and the match
                        // is case-sensitive. A row whose stage contains "Hs", or neither word, is
                        // dropped.
                        if (current_stage.contains("Doctor")){
                            emergencyDocsPojos.add(new DoctorResponcePojo(uniId,namestr,time,dist,schname,sec,stclass,reviewstatus,requestType,probDescription,docAdvice,docPrescription,docSummary,doc_id,app_id,diseaseJSONArray,bitesJSONArray,external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions,mobilehs,namehs,mobileprince,nameprince));
                        }
                        else if (current_stage.contains("Hs")){
                        }
                    }

                    //create adapter and set adapter
                    emergenctDocsAdapter=new DoctorResponceAdapter(emergencyDocsPojos,getContext());
                    // The adapter is rebuilt over the full list, including any rows appended by an
                    // earlier call.
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                    // Here count is the size of the response. For example, 7 rows returned with
                    // none at a Doctor stage produce "first 7".
                    if (emergencyDocsPojos.size()==0){
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first "+count+" Requests please swipe down for more requests...");

                    }
                    // Clicking a row opens the detail screen straight from the row's stored
                    // fields, with no server request and no check for a lock.
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            view.setSelected(true);
                            // Each extra key is read by DoctorResponceFullDetails under the name
                            // given here, so renaming a key here changes what that screen
                            // receives.
                            Intent intent=new Intent(getContext(),DoctorResponceFullDetails.class);
                            DoctorResponcePojo doctorResponcePojo=emergencyDocsPojos.get(position);
                            intent.putExtra("id",doctorResponcePojo.getUniId());
                            intent.putExtra("name",doctorResponcePojo.getNamestr());
                            intent.putExtra("time",doctorResponcePojo.getTime());
                            intent.putExtra("class",doctorResponcePojo.getStclass());
                            intent.putExtra("section",doctorResponcePojo.getSec());
                            intent.putExtra("dist",doctorResponcePojo.getDist());
                            intent.putExtra("schName",doctorResponcePojo.getSchname());
                            intent.putExtra("reviewstatus",doctorResponcePojo.getReviewstatus());
                            intent.putExtra("requestType",doctorResponcePojo.getRequestType());
                            intent.putExtra("probDescription",doctorResponcePojo.getProbDescription());
                            intent.putExtra("docAdvice",doctorResponcePojo.getDocAdvice());
                            intent.putExtra("docPrescription",doctorResponcePojo.getDocPrescription());
                            intent.putExtra("docSummary",doctorResponcePojo.getDocSummary());
                            intent.putExtra("diseasesArray",doctorResponcePojo.getDiseaseJSONArray());
                            intent.putExtra("bitesArray",doctorResponcePojo.getBitesJSONArray());
                            intent.putExtra("doc_id", doctorResponcePojo.getDoc_id());
                            intent.putExtra("app_id", doctorResponcePojo.getApp_id());

                            intent.putExtra("external_attachments", doctorResponcePojo.getExternal_attachments());
                            intent.putExtra("Digital_Images", doctorResponcePojo.getDigital_Images());
                            intent.putExtra("Discharge_Summary", doctorResponcePojo.getDischarge_Summary());
                            intent.putExtra("Lab_Reports", doctorResponcePojo.getLab_Reports());
                            intent.putExtra("Payments_Bills", doctorResponcePojo.getPayments_Bills());
                            intent.putExtra("Prescriptions", doctorResponcePojo.getPrescriptions());

                            intent.putExtra("mobilehs", doctorResponcePojo.getMobilehs());
                            intent.putExtra("mobileprince", doctorResponcePojo.getMobileprince());
                            intent.putExtra("namehs", doctorResponcePojo.getNamehs());
                            intent.putExtra("nameprince", doctorResponcePojo.getNameprince());
                            System.out.println("external_attachments intent adapter : " + doctorResponcePojo.getExternal_attachments());

                            ((Activity)getContext()).finish();
                            // finish is called before startActivity. The finished activity's
                            // context is still used to launch the detail screen.
                            getContext().startActivity(intent);

                        }
                    });

                }catch (Exception e){

                    // Any parse failure ends up here with no adapter change, so the list keeps its
                    // previous adapter and rows.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // A network failure here does nothing, so the shimmer stays up and no message appears.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();

                params.put("emergency","Emergency");
                params.put("user_type",user_type);
                // This sends the count stored from the last response in FetchDoctorData, or the
                // value that an Extra loader raised.
                params.put("count",String.valueOf(count));
                params.put("request_state","response");
                System.out.println("emergency : "+params.get("emergency"));
                System.out.println("emergency user type : "+params.get("user_type"));

                return params;
            }
        };
        //Add the request to the queue
        requestely.add(splashReq);





    }
    /**
     * This works like FetchDoctorDataLocal, except that it asks for ten more rows than last time.
     * Neither stores the returned size in count.
     */
    private void FetchDoctorDataExtraLocal() {
        // Each tap asks for ten more rows than the last request. This response does not reset
        // count, so with 10 rows on screen the taps ask for 20, then 30. A later refresh sends the
        // current value as well.
        count +=10;

        // This shares the fragment's queue like FetchDoctorDataLocal, so onDestroy also stops this
        // load.
        RequestQueue requestely = getRequestQueue();
        StringRequest splashReq = new StringRequest(Request.Method.POST,"https://api.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_emergency", new Response.Listener<String>() {
            @Override
            public void onResponse(String responce) {
                if(responce.equals("false")){
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {
                    mShimmerViewContainer.setVisibility(View.GONE);
                    System.out.println("responce : sucess");

                    System.out.println("emergency responce : "+responce);
                    JSONArray array=new JSONArray(responce);
                    // The list is cleared when the response arrives, so the longer result replaces
                    // the shorter one instead of adding to it.
                    emergencyDocsPojos.clear();
                    System.out.println("splash array swipe em doc: "+array.length());
                    // swipecount is the number of rows actually returned. It can be smaller than
                    // count, for example 14 rows for a request of 20.
                    int swipecount=array.length();
                    request_count.setText(String.valueOf(swipecount));
                    for (int i=0;i<array.length();i++){
                        System.out.println("list 111: "+bitesList.size()+" , "+disList.size());
                        JSONObject jsonObject=array.getJSONObject(i);

                        JSONObject doc_prop=jsonObject.getJSONObject("doc_properties");
                        doc_id=doc_prop.getString("doc_id");
                        JSONObject doc_data=jsonObject.getJSONObject("doc_data");

                        JSONObject widgetData=doc_data.getJSONObject("widget_data");
                        JSONObject page1=widgetData.getJSONObject("page1");
                        JSONObject student_info=page1.getJSONObject("Student Info");
                        JSONObject name=student_info.getJSONObject("Name");

                        namestr=name.getString("field_ref");
                        System.out.println("st name : "+namestr);
                        JSONObject distr=student_info.getJSONObject("District");
                        dist=distr.getString("field_ref");
                        System.out.println("st dist : "+dist);
                        JSONObject schname1=student_info.getJSONObject("School Name");
                        schname=schname1.getString("field_ref");
                        System.out.println("st sch name : "+schname);
                        JSONObject sclass=student_info.getJSONObject("Class");
                        stclass=sclass.getString("field_ref");
                        System.out.println("st class : "+stclass);
                        JSONObject ssec=student_info.getJSONObject("Section");
                        sec=ssec.getString("field_ref");
                        System.out.println("st sec : "+sec);
                        uniId=student_info.getString("Unique ID");



                        JSONObject problem_info=page1.getJSONObject("Problem Info");
                        System.out.println("1 : "+problem_info);
                        JSONObject emergency=problem_info.getJSONObject("Emergency");
                        try {
                            System.out.println("2 : "+emergency);
                            JSONArray diesAray = emergency.optJSONArray("Disease");
                            System.out.println("diseases array : "+diesAray);
                            diseaseJSONArray = diesAray.toString();
                            JSONArray bitesArray = emergency.optJSONArray("Bites");
                            bitesJSONArray = bitesArray.toString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            System.out.println("2 : "+emergency);
                            String diesAray = emergency.optString("Disease");
                            System.out.println("diseases array : "+diesAray);
                            diseaseJSONArray = diesAray.toString();
                            String bitesArray = emergency.optString("Bites");
                            bitesJSONArray = bitesArray.toString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // As in FetchDoctorDataLocal, the last history entry sets current_stage
                        // and time for the row.
                        JSONArray historyArr = jsonObject.getJSONArray("history");
                        for(j=0;j<historyArr.length();j++){

                            JSONObject jsonObject1 = historyArr.getJSONObject(j);
                            current_stage=jsonObject1.getString("current_stage");
                            time=jsonObject1.getString("time");

                        }


                        // There is no stage filter here, so every parsed element becomes a row.
                        // The page2 and contact fields go in with whatever they last held.
                        emergencyDocsPojos.add(new DoctorResponcePojo(uniId,namestr,time,dist,schname,sec,stclass,reviewstatus,requestType,probDescription,docAdvice,docPrescription,docSummary,doc_id,app_id,diseaseJSONArray,bitesJSONArray,external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions,mobilehs,namehs,mobileprince,nameprince));
                    }

                    //create adapter and set adapter
                    emergenctDocsAdapter=new DoctorResponceAdapter(emergencyDocsPojos,getContext());
                    // The new adapter shows all rows returned for the larger count, starting again
                    // from the first row.
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                    if (emergencyDocsPojos.size()==0){
                        noRequest.setVisibility(View.VISIBLE);
                        noRequest.setText("No Request Avalable in first "+swipecount+" Requests please swipe down for more requests...");

                    }
                    // The click handling matches FetchDoctorDataLocal: it posts doc_id with
                    // doc_access "true" and opens the detail screen only if the response does not
                    // report the request as in use.
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            view.setSelected(true);
                            // The row is looked up by position in emergencyDocsPojos when the
                            // click happens.
                            final DoctorResponcePojo emergencyDocsPojo=emergencyDocsPojos.get(position);
                            System.out.println("normal list click event .......start    "+emergencyDocsPojo.getDoc_id());
                            final ProgressDialog pd=new ProgressDialog(getContext());
                            pd.setCancelable(false);
                            pd.setMessage("Loading Please wait...");
                            pd.setTitle("Fetching Request status");
                            pd.show();
                            RequestQueue requestely = getRequestQueue();
                            StringRequest splashReq = new StringRequest(Request.Method.POST,"https://api.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_emergency", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String responce) {
                                    System.out.println("student Normal Full DocUrl out responce : "+responce);
                                    if(pd.isShowing()){
                                        pd.dismiss();
                                    }
                                    if(getActivity()==null){
                                        return;
                                    }
                                    try {
                                        JSONObject jsonObject=new JSONObject(responce);
                                        String doc_access = jsonObject.optString("doc_access");
                                        String access_by = jsonObject.optString("access_by");
                                        if (doc_access.equals("true")) {
                                            new AlertDialog.Builder(getContext()).setTitle("Request State").setMessage("This request is currently using \nby "+access_by+" please wait....")
                                                    .setCancelable(false).setPositiveButton("OK", null).create().show();

                                        } else {
                                            Intent intent=new Intent(getContext(), DoctorResponceFullDetails.class);
                                            intent.putExtra("completeJsonArray", responce);
                                            System.out.println("normal list click event .......end.....midil");
                                            startActivity(intent);
                                            ((Activity)getContext()).finish();
                                        }

                                    } catch (JSONException e) {
                                        if(pd.isShowing()){
                                            pd.dismiss();
                                        }
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if(pd.isShowing()){
                                        pd.dismiss();
                                    }
                                }
                            }){
                                @Override
                                protected Map<String,String> getParams() throws AuthFailureError {
                                    Map<String,String> params = new HashMap<>();

                                    params.put("doc_id",emergencyDocsPojo.getDoc_id());
                                    params.put("user_type",user_type);
                                    params.put("doc_access","true");
                                    params.put("access_by",userName);
                                    return params;
                                }
                            };
                    /*Add the request to the queue*/
                            requestely.add(splashReq);



                        }
                    });

                }catch (Exception e){

                    // As in FetchDoctorDataLocal, a parse failure still shows the rows parsed
                    // before it, but the click listener from the previous load stays in place.
                    e.printStackTrace();
                    emergenctDocsAdapter=new DoctorResponceAdapter(emergencyDocsPojos,getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);
                }

            }
        }, new Response.ErrorListener() {
            // A failed load leaves the list empty, because next cleared it before the request was
            // sent, and no message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                // count has already been raised by 10 when this runs. For example, after two taps
                // the request sends 30.
                Map<String,String> params = new HashMap<String, String>();

                params.put("emergency","Emergency");
                params.put("user_type",user_type);
                params.put("count",String.valueOf(count));
                params.put("request_state","response");
                System.out.println("emergency : "+params.get("emergency"));
                System.out.println("emergency user type : "+params.get("user_type"));
                System.out.println("emergency count : "+params.get("count"));
                System.out.println("emergency request state : "+params.get("request_state"));

                return params;
            }
        };
        //Add the request to the queue
        requestely.add(splashReq);


    }
    /**
     * This raises count by 10 and then parses like FetchDoctorData, but it does not reset count to
     * the response size. For example, after a response of 7, it sends 17.
     */
    private void FetchDoctorDataExtra() {
        count +=10;

        // Like FetchDoctorData, each call gets its own queue, which is not stored and which
        // onDestroy does not stop.
        RequestQueue requestely = Volley.newRequestQueue(getContext());
        StringRequest splashReq = new StringRequest(Request.Method.POST,"https://api.example/PaaS/healthcare/index.php/healthsupervisor_app/get_update_docs_emergency", new Response.Listener<String>() {
            @Override
            public void onResponse(String responce) {
                if(responce.equals("false")){
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }
                try {
                    mShimmerViewContainer.setVisibility(View.GONE);
                    System.out.println("responce : sucess");
                    System.out.println("emergency responce : "+responce);
                    // The list is not cleared here, so the rows from this response are appended
                    // after the existing ones, stage filter applied.
                    JSONArray array=new JSONArray(responce);
                    System.out.println("splash array swipe em doc: "+array.length());
                    for (int i=0;i<array.length();i++){
                        System.out.println("list 111: "+bitesList.size()+" , "+disList.size());
                        JSONObject jsonObject=array.getJSONObject(i);

                        JSONObject doc_prop=jsonObject.getJSONObject("doc_properties");
                        doc_id=doc_prop.getString("doc_id");
                        JSONObject app_prop=jsonObject.getJSONObject("app_properties");
                        app_id=app_prop.getString("app_id");
                        JSONObject doc_data=jsonObject.getJSONObject("doc_data");

                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("external_attachments");
                            external_attachments="";
                            System.out.println("external_attachments  : "+i+"  "+external_attachments);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            external_attachments=doc_data.optJSONObject("external_attachments").toString();
                            System.out.println("external_attachments doc : "+external_attachments);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("Digital_Images");
                            Digital_Images="";
                            System.out.println("Digital_Images  : "+i+"  "+Digital_Images);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            Digital_Images=doc_data.optJSONObject("Digital_Images").toString();
                            System.out.println("Digital_Images doc : "+Digital_Images);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("Discharge_Summary");
                            Discharge_Summary="";
                            System.out.println("Discharge_Summary  : "+i+"  "+Discharge_Summary);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            Discharge_Summary=doc_data.optJSONObject("Discharge_Summary").toString();
                            System.out.println("Discharge_Summary doc : "+Discharge_Summary);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("Lab_Reports");
                            Lab_Reports="";
                            System.out.println("Lab_Reports  : "+i+"  "+Lab_Reports);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            Lab_Reports=doc_data.optJSONObject("Lab_Reports").toString();
                            System.out.println("Lab_Reports doc : "+Lab_Reports);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("Payments_Bills");
                            Payments_Bills="";
                            System.out.println("Payments_Bills  : "+i+"  "+Payments_Bills);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            Payments_Bills=doc_data.optJSONObject("Payments_Bills").toString();
                            System.out.println("Payments_Bills doc : "+Payments_Bills);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            JSONArray jsonArray=doc_data.optJSONArray("Prescriptions");
                            Prescriptions="";
                            System.out.println("Prescriptions  : "+i+"  "+Prescriptions);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            Prescriptions=doc_data.optJSONObject("Prescriptions").toString();
                            System.out.println("Prescriptions doc : "+Prescriptions);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // If any contact key is missing, the values after it keep the previous
                        // row's values, as in FetchDoctorData.
                        try {
                            JSONObject school_contact_details=doc_data.getJSONObject("school_contact_details");
                            JSONObject health_supervisor=school_contact_details.getJSONObject("health_supervisor");
                            mobilehs=health_supervisor.getString("mobile");
                            namehs=health_supervisor.getString("name");
                            JSONObject principal=school_contact_details.getJSONObject("principal");
                            nameprince=principal.getString("name");
                            mobileprince=principal.getString("mobile");

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        JSONObject widgetData=doc_data.getJSONObject("widget_data");


                        JSONObject page1=widgetData.getJSONObject("page1");
                        JSONObject page2=widgetData.getJSONObject("page2");




                        JSONObject review_info=page2.getJSONObject("Review Info");
                        reviewstatus=review_info.getString("Status");
                        requestType=review_info.getString("Request Type");
                        JSONObject problem_info1=page2.getJSONObject("Problem Info");
                        probDescription=problem_info1.getString("Description");

                        JSONObject student_info=page1.getJSONObject("Student Info");
                        JSONObject name=student_info.getJSONObject("Name");

                        namestr=name.getString("field_ref");
                        System.out.println("st name : "+namestr);
                        JSONObject distr=student_info.getJSONObject("District");
                        dist=distr.getString("field_ref");
                        System.out.println("st dist : "+dist);
                        JSONObject schname1=student_info.getJSONObject("School Name");
                        schname=schname1.getString("field_ref");
                        System.out.println("st sch name : "+schname);
                        JSONObject sclass=student_info.getJSONObject("Class");
                        stclass=sclass.getString("field_ref");
                        System.out.println("st class : "+stclass);
                        JSONObject ssec=student_info.getJSONObject("Section");
                        sec=ssec.getString("field_ref");
                        System.out.println("st sec : "+sec);
                        uniId=student_info.getString("Unique ID");



                        JSONObject problem_info=page1.getJSONObject("Problem Info");
                        System.out.println("1 : "+problem_info);
                        JSONObject emergency=problem_info.getJSONObject("Emergency");
                        try {
                            System.out.println("2 : "+emergency);
                            JSONArray diesAray = emergency.optJSONArray("Disease");
                            System.out.println("diseases array : "+diesAray);
                            diseaseJSONArray = diesAray.toString();
                            JSONArray bitesArray = emergency.optJSONArray("Bites");
                            bitesJSONArray = bitesArray.toString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            System.out.println("2 : "+emergency);
                            String diesAray = emergency.optString("Disease");
                            System.out.println("diseases array : "+diesAray);
                            diseaseJSONArray = diesAray.toString();
                            String bitesArray = emergency.optString("Bites");
                            bitesJSONArray = bitesArray.toString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Diagnosis Info is read inside the loop, so a row with an empty history
                        // keeps the doctor fields and current_stage from the row before.
                        JSONArray historyArr = jsonObject.getJSONArray("history");
                        for(j=0;j<historyArr.length();j++){
                            JSONObject diagnosis_info=page2.getJSONObject("Diagnosis Info");
                            docAdvice = diagnosis_info.getString("Doctor Advice");
                            docPrescription = diagnosis_info.getString("Prescription");
                            System.out.println("doc responce prescription : "+docPrescription);
                            docSummary = diagnosis_info.getString("Doctor Summary");
                            JSONObject jsonObject1 = historyArr.getJSONObject(j);
                            current_stage=jsonObject1.getString("current_stage");
                            time=jsonObject1.getString("time");


                        }
                        // Only rows whose last stage contains "Doctor" are appended. Other rows
                        // are dropped.
                        if (current_stage.contains("Doctor")){
                            emergencyDocsPojos.add(new DoctorResponcePojo(uniId,namestr,time,dist,schname,sec,stclass,reviewstatus,requestType,probDescription,docAdvice,docPrescription,docSummary,doc_id,app_id,diseaseJSONArray,bitesJSONArray,external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions,mobilehs,namehs,mobileprince,nameprince));
                        }
                        else if (current_stage.contains("Hs")){
                        }
                    }

                    //create adapter and set adapter
                    emergenctDocsAdapter=new DoctorResponceAdapter(emergencyDocsPojos,getContext());
                    emergencyDocsLv.setAdapter(emergenctDocsAdapter);

                    if (emergencyDocsPojos.size()==0){
                        noRequest.setVisibility(View.VISIBLE);
                        // This message uses the requested count, not the number of rows returned.
                        // For example, count 17 gives "first 17" even if fewer rows came back.
                        noRequest.setText("No Request Avalable in first "+count+" Requests please swipe down for more requests...");

                    }
                    // The click copies the row's fields into extras and opens the detail screen
                    // directly, as in FetchDoctorData.
                    emergencyDocsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            view.setSelected(true);
                            Intent intent=new Intent(getContext(),DoctorResponceFullDetails.class);
                            DoctorResponcePojo doctorResponcePojo=emergencyDocsPojos.get(position);
                            intent.putExtra("id",doctorResponcePojo.getUniId());
                            intent.putExtra("name",doctorResponcePojo.getNamestr());
                            intent.putExtra("time",doctorResponcePojo.getTime());
                            intent.putExtra("class",doctorResponcePojo.getStclass());
                            intent.putExtra("section",doctorResponcePojo.getSec());
                            intent.putExtra("dist",doctorResponcePojo.getDist());
                            intent.putExtra("schName",doctorResponcePojo.getSchname());
                            intent.putExtra("reviewstatus",doctorResponcePojo.getReviewstatus());
                            intent.putExtra("requestType",doctorResponcePojo.getRequestType());
                            intent.putExtra("probDescription",doctorResponcePojo.getProbDescription());
                            intent.putExtra("docAdvice",doctorResponcePojo.getDocAdvice());
                            intent.putExtra("docPrescription",doctorResponcePojo.getDocPrescription());
                            intent.putExtra("docSummary",doctorResponcePojo.getDocSummary());
                            intent.putExtra("diseasesArray",doctorResponcePojo.getDiseaseJSONArray());
                            intent.putExtra("bitesArray",doctorResponcePojo.getBitesJSONArray());
                            intent.putExtra("doc_id", doctorResponcePojo.getDoc_id());
                            intent.putExtra("app_id", doctorResponcePojo.getApp_id());


                            intent.putExtra("external_attachments", doctorResponcePojo.getExternal_attachments());
                            intent.putExtra("Digital_Images", doctorResponcePojo.getDigital_Images());
                            intent.putExtra("Discharge_Summary", doctorResponcePojo.getDischarge_Summary());
                            intent.putExtra("Lab_Reports", doctorResponcePojo.getLab_Reports());
                            intent.putExtra("Payments_Bills", doctorResponcePojo.getPayments_Bills());
                            intent.putExtra("Prescriptions", doctorResponcePojo.getPrescriptions());

                            intent.putExtra("mobilehs", doctorResponcePojo.getMobilehs());
                            intent.putExtra("mobileprince", doctorResponcePojo.getMobileprince());
                            intent.putExtra("namehs", doctorResponcePojo.getNamehs());
                            intent.putExtra("nameprince", doctorResponcePojo.getNameprince());
                            System.out.println("external_attachments intent adapter : " + doctorResponcePojo.getExternal_attachments());


                            ((Activity)getContext()).finish();
                            // The host activity was finished just before this call. The detail
                            // screen still starts from its context.
                            getContext().startActivity(intent);

                        }
                    });
                }catch (Exception e){

                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // A network failure here is ignored: the shimmer stays visible and no message is
            // shown.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                // count already includes the extra 10 added at the start of this method.
                Map<String,String> params = new HashMap<String, String>();

                params.put("emergency","Emergency");
                params.put("user_type",user_type);
                params.put("count",String.valueOf(count));
                params.put("request_state","response");
                System.out.println("emergency : "+params.get("emergency"));
                System.out.println("emergency user type : "+params.get("user_type"));
                System.out.println("emergency count : "+params.get("count"));
                System.out.println("emergency request state : "+params.get("request_state"));

                return params;
            }
        };
        //Add the request to the queue
        requestely.add(splashReq);


    }

}
