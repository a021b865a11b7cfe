/*
 * Fetches a list of documents for the stored user, shows each as a row and opens a clicked row for
 * update. onCreateView reads the email, user type and user name from SharedPreferenceManager, then
 * ChronicSubmitedlistLocal posts them with a count to the list endpoint. Its listener parses the
 * JSON array into RequestRaised_Pojo_Chronic records, binds them through
 * RequestRaisedAdapter_For_Chronic and installs a row click handler. A click posts the document id
 * to a second endpoint, then either reports who holds the document or starts CuredRequestUpdate
 * with the raw reply. Swipe-to-refresh reloads with the stored count, and the next view calls
 * ChronicSubmitedlistLocalExtra, which raises count by 10 first. Parse results live in fields
 * shared by every loader, and requests go through one lazily built queue that onDestroy stops.
 */
package com.valsafen.mednoteforms.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.valsafen.mednoteforms.Activities.CuredRequestUpdate;
import com.valsafen.mednoteforms.Adapters.RequestRaisedAdapter_For_Chronic;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.RequestRaised_Pojo_Chronic;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the record list, the adapter bound to it and every per-record parse result in fields. Each
 * loader overwrites those scratch fields document by document and copies them into a new record
 * before moving on. This only works because Volley runs every listener on the main thread, one at
 * a time, so no two parses interleave.
 */
public class CuredHsFragment extends Fragment {

    FloatingActionButton chroniccompose;
    ListView emergency_ToDoList;
    /**
     * Backing list for the adapter. Each loader clears and refills it, and the row click handlers
     * index it by the clicked position, so it must stay in step with what the list view shows.
     */
    List<RequestRaised_Pojo_Chronic> requestRaisedPojoslist;
    SharedPreferenceManager sharedPrefMgr;
    RequestRaisedAdapter_For_Chronic requestedRaisedAdapter;
    /**
     * Supervisorr_email and user_type go with every list request. userName becomes the second
     * user_type token, a space and the stored user name in onCreateView, and it is sent as
     * access_by when a document is opened.
     */
    String Supervisorr_email, user_type, userName, first, second, time, submitted_by_name;
    String stauss, classs, section, diseaseefinal, description, requesttime;
    String VandM1, EyesArray1, EntArray1111;
    SwipeRefreshLayout swipeRefreshLayout;
    String Gastro_intestinalArray, field_ref, schoolName, boness, Kidney1, BloodArray;
    String Others1, Unique, VandM11, EyesArray, Central_nervous_systemArray;
    String Central_nervous_systemArray1, Gastro_intestinalArray1, BloodArray1, Kidney11;
    String Endo_crinologyArray, EntArray, Respiratory_systemArray, Cardio_vascular_systemArray;
    String Respiratory_systemArray1, Cardio_vascular_systemArray1, Others11, boness1, Skin1, Skin11;
    String biteArray1, Endo_crinologyArray1, HeadArray, disArray1;
    String bitesArray, GeneralArray;
    String disArray;
    String statuss, Discription;
    private TabLayout tabLayout;
    TextView next, noRequest, request_count;
    /**
     * Posted as the count parameter. It starts at 10, ChronicSubmitedlistLocal sets it to the
     * number of documents returned, and ChronicSubmitedlistLocalExtra adds 10 before each of its
     * requests. Example: 7 documents from the first load make the next tap ask for 17.
     */
    int count = 10;
    String district;
    int pageCount = 0;
    /**
     * ChronicSubmitedlistLocal and ChronicSubmitedlistLocalExtra pass these into every record but
     * never set them. Only ChronicSubmitedlist writes them, so those records carry "" until it has
     * run, and after that the values of the last document it read.
     */
    private String external_attachments="",Digital_Images="" ,Discharge_Summary="",Lab_Reports="",Payments_Bills="",Prescriptions="";
    private com.facebook.shimmer.ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Built on first use by getRequestQueue; onDestroy stops it and sets it back to null.
     */
    private RequestQueue requestQueue;

    @Override
    @SuppressLint("RestrictedApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every view lookup below depends on this layout holding the shimmer container, the next
        // view, the count label, the list, the compose button, the notice and the refresh layout.
        View view = inflater.inflate(R.layout.chronicst_fragment, container, false);
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        next = view.findViewById(R.id.chronic_next);
        request_count = view.findViewById(R.id.request_count);
        // Runs until a list reply or a list error hides the container; onResume and onPause start
        // and stop it as well.
        mShimmerViewContainer.startShimmerAnimation();
        sharedPrefMgr = new SharedPreferenceManager(getActivity());
        // The three reads must sit between connectDB and closeDB, so any new stored value read
        // here belongs inside this pair.
        sharedPrefMgr.connectDB();
        emergency_ToDoList = (ListView) view.findViewById(R.id.lvToDoList);
        Supervisorr_email = sharedPrefMgr.getString("email");
        user_type = sharedPrefMgr.getString("user_type");
        userName = sharedPrefMgr.getString("username");
        System.out.println("pre user_type userName : " + userName);
        sharedPrefMgr.closeDB();
        // user_type must hold at least two "_"-separated tokens, or the second nextToken throws
        // NoSuchElementException and the view is never returned. Example: user_type "ab_cd" and
        // username "ef" give first "AB", second "cd" and userName "cd ef".
        StringTokenizer st1 = new StringTokenizer(user_type, "_");

        first = st1.nextToken().toUpperCase();
        second = st1.nextToken();
        userName = second + " " + userName;
        System.out.println("pre user_type userName type : " + userName);
        // Only queues the request. Volley delivers the reply on the main thread after onCreateView
        // has returned, so requestRaisedPojoslist and noRequest, assigned below, are set before
        // the listener reads them.
        ChronicSubmitedlistLocal();
        chroniccompose = (FloatingActionButton) view.findViewById(R.id.chroniccompose);
        // The compose button is found only to be hidden; this screen offers no compose action.
        chroniccompose.setVisibility(View.GONE);


        requestRaisedPojoslist = new ArrayList<>();
        noRequest = view.findViewById(R.id.noRequest);

        swipeRefreshLayout = view.findViewById(R.id.swipeHsChronicrecycler);

        // Reloads with the current count rather than the default 10, so a list enlarged with the
        // next view keeps its size on refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared before the new request so the adapter built in the response holds only
                // the reloaded documents. The list view is told, so it shows no row of the old
                // list while the reload is pending or after it fails.
                requestRaisedPojoslist.clear();
                if (requestedRaisedAdapter != null) {
                    requestedRaisedAdapter.notifyDataSetChanged();
                }
                ChronicSubmitedlistLocal();

                // Stops the spinner as soon as the request is queued, without waiting for the
                // reply. The shimmer is not shown again, so the list area stays empty until the
                // reply arrives.
                swipeRefreshLayout.setRefreshing(false);
                Log.e("swipe to refresh", "success");

            }
        });

        // Empties the shown rows, then asks for a larger page. The reply replaces the list rather
        // than adding to it, because the server returns the whole enlarged page each time.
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
        return view;
    }

    /**
     * Same parse and binding as ChronicSubmitedlistLocal, but it raises count by 10 before posting
     * and never hides noRequest. Example: with count at 10, one tap posts 20 and a second tap
     * posts 30, because the reply does not write back to the field.
     */
    private void ChronicSubmitedlistLocalExtra() {

        // Raised before the request is built, so getParams, which reads the field, posts the new
        // value.
        count = count+10;
        StringRequest strtorequest = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_cured_docs_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String responseSubmittedlist) {
                // The no-data reply is plain text, not a JSON array, so parsing it below throws
                // and the catch skips the adapter update. Once shown, noRequest is hidden again
                // only by a refresh that lists requests.
                if (responseSubmittedlist.contains("No Requests")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }

                try {
                    mShimmerViewContainer.setVisibility(View.GONE);
                    System.out.println("att chronic extra :" + responseSubmittedlist);
                    JSONArray completeJsonArray = new JSONArray(responseSubmittedlist);
                    requestRaisedPojoslist.clear();
                    // This local count shadows the field, so the field keeps the raised value and
                    // the next tap adds 10 to it again. Only the label shows how many documents
                    // came back.
                    int count = completeJsonArray.length();
                    request_count.setText(String.valueOf(count) );

                    System.out.println("att chronic count extra :" + completeJsonArray.length());

                    // One record per array element, in reply order, so rows appear in the order
                    // the server sends them.
                    for (int j = 0; j < completeJsonArray.length(); j++) {
                        // Every key from here down to Section is required. A missing one throws
                        // JSONException and leaves the loop, so setAdapter below is skipped and
                        // the list view keeps its previous adapter. Records added before the
                        // failure stay in requestRaisedPojoslist, and the catch shows them in
                        // that adapter.
                        JSONObject myCompleteJsonobject = completeJsonArray.getJSONObject(j);
                        // The student values sit at doc_data, widget_data, page1, "Student Info",
                        // and each one except Unique ID is an object whose text is under
                        // field_ref.
                        JSONObject doc_data = myCompleteJsonobject.getJSONObject("doc_data");
                        JSONObject property_data = doc_data.getJSONObject("widget_data");
                        JSONObject Page1_property_data = property_data.getJSONObject("page1");
                        JSONObject studentinfo_Page1_property_data = Page1_property_data.getJSONObject("Student Info");
                        Unique = studentinfo_Page1_property_data.getString("Unique ID");
                        JSONObject uniqueName = studentinfo_Page1_property_data.getJSONObject("Name");
                        field_ref = uniqueName.getString("field_ref");
                        JSONObject uniquedistrict = studentinfo_Page1_property_data.getJSONObject("District");
                        district = uniquedistrict.getString("field_ref");
                        JSONObject uniqueschool = studentinfo_Page1_property_data.getJSONObject("School Name");
                        schoolName = uniqueschool.getString("field_ref");

                        JSONObject uniqueclass = studentinfo_Page1_property_data.getJSONObject("Class");
                        classs = uniqueclass.getString("field_ref");

                        JSONObject uniquesection = studentinfo_Page1_property_data.getJSONObject("Section");
                        section = uniquesection.getString("field_ref");
                        // Caught separately so that a record with no Problem Info/Chronic group,
                        // or without one of its arrays, is still listed. The arrays are read in
                        // this order and the first missing one stops the rest. The skipped ones
                        // keep the "[]" set just below, which strips to "".
                        EyesArray=EntArray=Central_nervous_systemArray=Cardio_vascular_systemArray=Respiratory_systemArray=Gastro_intestinalArray=BloodArray=Kidney1=VandM1=boness=Skin1=Endo_crinologyArray=Others1="[]";
                        try {
                            JSONObject problemInfo_Page1_property_data = Page1_property_data.getJSONObject("Problem Info");
                            JSONObject CronicInfo_Page1_property_data = problemInfo_Page1_property_data.getJSONObject("Chronic");
                            // Each toString gives the compact JSON text of the array with its
                            // brackets, which the substring calls further down strip.
                            JSONArray uniqueEyes = CronicInfo_Page1_property_data.getJSONArray("Eyes");
                            EyesArray = uniqueEyes.toString();
                            JSONArray uniqueEnt = CronicInfo_Page1_property_data.getJSONArray("Ent");
                            EntArray = uniqueEnt.toString();

                            JSONArray uniquecns = CronicInfo_Page1_property_data.getJSONArray("Central_nervous_system");
                            Central_nervous_systemArray = uniquecns.toString();


                            JSONArray uniquecv = CronicInfo_Page1_property_data.getJSONArray("Cardio_vascular_system");
                            Cardio_vascular_systemArray = uniquecv.toString();


                            JSONArray uniquersystem = CronicInfo_Page1_property_data.getJSONArray("Respiratory_system");
                            Respiratory_systemArray = uniquersystem.toString();


                            JSONArray uniquegit = CronicInfo_Page1_property_data.getJSONArray("Gastro_intestinal");
                            Gastro_intestinalArray = uniquegit.toString();


                            JSONArray uniqueblood = CronicInfo_Page1_property_data.getJSONArray("Blood");
                            BloodArray = uniqueblood.toString();


                            JSONArray uniquekidney = CronicInfo_Page1_property_data.getJSONArray("Kidney");
                            Kidney1 = uniquekidney.toString();
                            JSONArray uniqueVandM = CronicInfo_Page1_property_data.getJSONArray("VandM");
                            VandM1 = uniqueVandM.toString();

                            JSONArray uniquebone = CronicInfo_Page1_property_data.getJSONArray("Bones");
                            boness = uniquebone.toString();


                            JSONArray uniqueskin = CronicInfo_Page1_property_data.getJSONArray("Skin");
                            Skin1 = uniqueskin.toString();

                            JSONArray uniqueEndo = CronicInfo_Page1_property_data.getJSONArray("Endo");
                            Endo_crinologyArray = uniqueEndo.toString();
                            JSONArray uniqueothers = CronicInfo_Page1_property_data.getJSONArray("Others");
                            Others1 = uniqueothers.toString();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // strip the surrounding brackets of each array string
                        BloodArray1 = BloodArray.substring(1, BloodArray.length() - 1);
                        // Each string here must be non-null and at least two characters long.
                        // JSONArray.toString gives at least "[]", which becomes "", and so does
                        // the "[]" each field is reset to above, so none is null here.
                        boness1 = boness.substring(1, boness.length() - 1);
                        EyesArray1 = EyesArray.substring(1, EyesArray.length() - 1);
                        Respiratory_systemArray1 = Respiratory_systemArray.substring(1, Respiratory_systemArray.length() - 1);
                        Cardio_vascular_systemArray1 = Cardio_vascular_systemArray.substring(1, Cardio_vascular_systemArray.length() - 1);

                        Gastro_intestinalArray1 = Gastro_intestinalArray.substring(1, Gastro_intestinalArray.length() - 1);
                        Central_nervous_systemArray1 = Central_nervous_systemArray.substring(1, Central_nervous_systemArray.length() - 1);
                        Endo_crinologyArray1 = Endo_crinologyArray.substring(1, Endo_crinologyArray.length() - 1);
                        Kidney11 = Kidney1.substring(1, Kidney1.length() - 1);
                        Others11 = Others1.substring(1, Others1.length() - 1);
                        Skin11 = Skin1.substring(1, Skin1.length() - 1);
                        VandM11 = VandM1.substring(1, VandM1.length() - 1);
                        // EntArray is overwritten with its stripped form. The record below
                        // therefore gets Ent without brackets, while every other group is passed
                        // in its bracketed form.
                        EntArray = EntArray.substring(1, EntArray.length() - 1);


                        // Joins the stripped groups with no separator, in an order that differs
                        // from the read order. Example: Blood ["p"] and Eyes ["q"] with every
                        // other group empty give "p""q".
                        diseaseefinal = BloodArray1 + EyesArray1 + boness1 + Respiratory_systemArray1 + Cardio_vascular_systemArray1 + Gastro_intestinalArray1
                                + Central_nervous_systemArray1 + Endo_crinologyArray1 + Kidney11 + Others11 + Skin11 + VandM11 + EntArray;


                        // doc_properties.doc_id is required; it is the id the row click later
                        // posts to fetch the full document.
                        JSONObject myCompleteJsonobject_property = myCompleteJsonobject.getJSONObject("doc_properties");
                        String doc_id = myCompleteJsonobject_property.getString("doc_id");
                        JSONArray historyArray = myCompleteJsonobject.getJSONArray("history");
                        // Runs exactly once and looks only at history[0]. requesttime is set only
                        // when that entry's current_stage contains "HS", and is "" otherwise. An
                        // empty history array makes getJSONObject(0) throw JSONException, which
                        // ends the handling of the whole response.
                        requesttime = "";
                        for (int k = 0; k <= 0; k++) {
                            JSONObject historyobject = historyArray.getJSONObject(k);
                            String current_stageCheck = historyobject.getString("current_stage");
                            if (current_stageCheck.contains("HS")) {
                                requesttime = historyobject.getString("time");
                            }

                        }
                        // Walks the whole history, so time and submitted_by_name end up holding
                        // the last entry's values. Every entry needs current_stage and time, while
                        // a missing submitted_by_name gives "". Example: three entries leave the
                        // values of history[2].
                        for (int m = 0; m < historyArray.length(); m++) {
                            JSONObject historyobject = historyArray.getJSONObject(m);
                            String current_stage = historyobject.getString("current_stage");
                            time = historyobject.getString("time");
                            submitted_by_name = historyobject.optString("submitted_by_name");
                        }

                        // description is not set in this method; it holds whatever
                        // ChronicSubmitedlist last stored, or null before that. BloodArray fills
                        // two argument positions.
                        requestRaisedPojoslist.add(new RequestRaised_Pojo_Chronic(Unique, field_ref, district, schoolName, classs, section, time, submitted_by_name, requesttime, diseaseefinal, description, BloodArray, doc_id, EyesArray, EntArray, Respiratory_systemArray, Cardio_vascular_systemArray, Gastro_intestinalArray, Central_nervous_systemArray, Endo_crinologyArray, Kidney1, BloodArray, VandM1, Skin1, Others1, boness, external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions));


                    }

                    // A new adapter is built only when every document parsed; otherwise the catch
                    // refreshes the old one.
                    requestedRaisedAdapter = new RequestRaisedAdapter_For_Chronic(requestRaisedPojoslist, getContext());
                    emergency_ToDoList.setAdapter(requestedRaisedAdapter);
                    // The handler is replaced on each successful load. It looks up the list at
                    // click time, so it always reads the latest fill.
                    emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            view.setSelected(true);
                            // position comes from the list view, which shows this same list
                            // through the adapter, so it indexes the matching record.
                            final RequestRaised_Pojo_Chronic requestPojoChronic = requestRaisedPojoslist.get(position);

                            System.out.println("normal list click event .......start    " + requestPojoChronic.getDoc_id());

                            final android.app.ProgressDialog progress;
                            progress = new ProgressDialog(getContext());
                            // Not cancelable by Back or an outside touch; the response listener
                            // closes it before parsing, and the error listener on a failure.
                            progress.setCancelable(false);
                            progress.setMessage("Loading Please wait...");
                            progress.setTitle("Fetching Request status");
                            progress.show();
                            // Sends the clicked document id, the user type, doc_access "true" and
                            // access_by userName. The reply's doc_access and access_by fields
                            // decide which branch runs below.
                            StringRequest strtorequestt = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_chronic", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String completeJsonArray) {

                                    System.out.println("student Normal Full DocUrl out responce : " + completeJsonArray);
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                    // A reply that arrives after the fragment has left its
                                    // activity stops here, because the dialog and the intent below
                                    // need its context.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    try {
                                        JSONObject get_full_doc_object = new JSONObject(completeJsonArray);
                                        String doc_access_byy = get_full_doc_object.optString("access_by");
                                        String doc_access = get_full_doc_object.optString("doc_access");
                                        // Only the exact text "true" shows the busy dialog with
                                        // the access_by name. A missing doc_access gives "" from
                                        // optString and opens the document.
                                        if (doc_access.equals("true")) {
                                            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                                                    .setTitle("Request State")
                                                    .setMessage("This request is currently using \nby " + doc_access_byy + " please wait....")
                                                    .setCancelable(false)
                                                    .setPositiveButton("OK", null)
                                                    .create();
                                            alertDialog.show();

                                        } else {
                                            // The whole reply text goes over as one extra. The
                                            // host activity is finished after the start, so Back
                                            // from CuredRequestUpdate does not return to this
                                            // list.
                                            Intent i = new Intent(getContext(), CuredRequestUpdate.class);
                                            i.putExtra("completeJsonArray", completeJsonArray);
                                            System.out.println("normal list click event .......end.....midil");
                                            startActivity(i);
                                            ((Activity) getContext()).finish();


                                        }

                                    } catch (JSONException e) {
                                        // A reply that is not a JSON object is dropped without a
                                        // message; the dialog was already closed at the top of the
                                        // listener.
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                        }

                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                    // Uses the shimmer view's context for the toast instead of the
                                    // fragment's.
                                    Toast.makeText(mShimmerViewContainer.getContext(), "Unable to fetch request status", Toast.LENGTH_SHORT).show();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<>();
                                    // Read from the clicked record, which the enclosing handler
                                    // captured as final for this purpose.
                                    params.put("doc_id", requestPojoChronic.getDoc_id());
                                    params.put("user_type", user_type);
                                    params.put("doc_access", "true");
                                    params.put("access_by", userName);
                                    return params;
                                }
                            };

                            // One queue, stopped at onDestroy, serves all of this fragment's requests.
                            getRequestQueue().add(strtorequestt);


                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The list may have been refilled part way; the list view must match it.
                    if (requestedRaisedAdapter != null) {
                        requestedRaisedAdapter.notifyDataSetChanged();
                    }
                    if (!responseSubmittedlist.contains("No Requests")) {
                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error hides the shimmer and leaves the rows and the count
                // label as they were.
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Same body as the refresh load, so the two replies differ only by the count value
                // sent.
                Map<String, String> params1234 = new HashMap<>();
                params1234.put("email", Supervisorr_email);
                params1234.put("user_type", user_type);
                params1234.put("count", String.valueOf(count));
                return params1234;
            }
        };

        getRequestQueue().add(strtorequest);

    }


    /**
     * Loads the list with the stored count, writes the number of documents back into count and
     * shows or hides noRequest by the reply text. onCreateView and the refresh listener both call
     * it.
     */
    private void ChronicSubmitedlistLocal() {
        StringRequest strtorequest = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_cured_docs_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String responseSubmittedlist) {
                // Any reply containing "No Requests" shows the notice, and every other reply hides
                // it, even one that then fails to parse.
                if (responseSubmittedlist.contains("No Requests")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                } else {
                    noRequest.setVisibility(View.GONE);
                }

                try {
                    mShimmerViewContainer.setVisibility(View.GONE);
                    System.out.println("att cured :" + responseSubmittedlist);
                    // Throws on the "No Requests" text or any non-array reply; the catch then
                    // leaves the list unchanged and shows an error unless the reply is "No Requests".
                    JSONArray completeJsonArray = new JSONArray(responseSubmittedlist);
                    // Cleared only after the reply has parsed as an array, so a failed reply keeps
                    // the old rows; the refresh listener has already cleared them on its own.
                    requestRaisedPojoslist.clear();
                    System.out.println("att cured count :" + completeJsonArray.length());
                    // Writes back to the field, so the next tap on the next view asks for this
                    // number plus 10. Example: an empty array gives 0, so the next tap asks for
                    // 10.
                    count = completeJsonArray.length();
                    request_count.setText(String.valueOf(count) );


                    // Any missing student-info key aborts the loop before setAdapter; the catch
                    // then shows the documents read before it in the current adapter.
                    for (int j = 0; j < completeJsonArray.length(); j++) {
                        JSONObject myCompleteJsonobject = completeJsonArray.getJSONObject(j);
                        // Each of these lookups throws on a missing key, which ends the loop over
                        // documents.
                        JSONObject doc_data = myCompleteJsonobject.getJSONObject("doc_data");
                        JSONObject property_data = doc_data.getJSONObject("widget_data");
                        JSONObject Page1_property_data = property_data.getJSONObject("page1");
                        JSONObject studentinfo_Page1_property_data = Page1_property_data.getJSONObject("Student Info");
                        Unique = studentinfo_Page1_property_data.getString("Unique ID");
                        JSONObject uniqueName = studentinfo_Page1_property_data.getJSONObject("Name");
                        field_ref = uniqueName.getString("field_ref");
                        JSONObject uniquedistrict = studentinfo_Page1_property_data.getJSONObject("District");
                        district = uniquedistrict.getString("field_ref");
                        JSONObject uniqueschool = studentinfo_Page1_property_data.getJSONObject("School Name");
                        schoolName = uniqueschool.getString("field_ref");

                        JSONObject uniqueclass = studentinfo_Page1_property_data.getJSONObject("Class");
                        classs = uniqueclass.getString("field_ref");

                        JSONObject uniquesection = studentinfo_Page1_property_data.getJSONObject("Section");
                        section = uniquesection.getString("field_ref");
                        // A missing group or array stops the reads after it; the unread fields
                        // keep the "[]" set just below, which strips to "".
                        EyesArray=EntArray=Central_nervous_systemArray=Cardio_vascular_systemArray=Respiratory_systemArray=Gastro_intestinalArray=BloodArray=Kidney1=VandM1=boness=Skin1=Endo_crinologyArray=Others1="[]";
                        try {
                            JSONObject problemInfo_Page1_property_data = Page1_property_data.getJSONObject("Problem Info");
                            JSONObject CronicInfo_Page1_property_data = problemInfo_Page1_property_data.getJSONObject("Chronic");
                            JSONArray uniqueEyes = CronicInfo_Page1_property_data.getJSONArray("Eyes");
                            EyesArray = uniqueEyes.toString();
                            JSONArray uniqueEnt = CronicInfo_Page1_property_data.getJSONArray("Ent");
                            EntArray = uniqueEnt.toString();

                            JSONArray uniquecns = CronicInfo_Page1_property_data.getJSONArray("Central_nervous_system");
                            Central_nervous_systemArray = uniquecns.toString();


                            JSONArray uniquecv = CronicInfo_Page1_property_data.getJSONArray("Cardio_vascular_system");
                            Cardio_vascular_systemArray = uniquecv.toString();


                            JSONArray uniquersystem = CronicInfo_Page1_property_data.getJSONArray("Respiratory_system");
                            Respiratory_systemArray = uniquersystem.toString();


                            JSONArray uniquegit = CronicInfo_Page1_property_data.getJSONArray("Gastro_intestinal");
                            Gastro_intestinalArray = uniquegit.toString();


                            JSONArray uniqueblood = CronicInfo_Page1_property_data.getJSONArray("Blood");
                            BloodArray = uniqueblood.toString();


                            JSONArray uniquekidney = CronicInfo_Page1_property_data.getJSONArray("Kidney");
                            Kidney1 = uniquekidney.toString();
                            JSONArray uniqueVandM = CronicInfo_Page1_property_data.getJSONArray("VandM");
                            VandM1 = uniqueVandM.toString();

                            JSONArray uniquebone = CronicInfo_Page1_property_data.getJSONArray("Bones");
                            boness = uniquebone.toString();


                            JSONArray uniqueskin = CronicInfo_Page1_property_data.getJSONArray("Skin");
                            Skin1 = uniqueskin.toString();

                            JSONArray uniqueEndo = CronicInfo_Page1_property_data.getJSONArray("Endo");
                            Endo_crinologyArray = uniqueEndo.toString();
                            JSONArray uniqueothers = CronicInfo_Page1_property_data.getJSONArray("Others");
                            Others1 = uniqueothers.toString();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // strip the surrounding brackets of each array string
                        BloodArray1 = BloodArray.substring(1, BloodArray.length() - 1);
                        // Every group string is set, at least to the "[]" reset above, which
                        // strips to "".
                        boness1 = boness.substring(1, boness.length() - 1);
                        EyesArray1 = EyesArray.substring(1, EyesArray.length() - 1);
                        Respiratory_systemArray1 = Respiratory_systemArray.substring(1, Respiratory_systemArray.length() - 1);
                        Cardio_vascular_systemArray1 = Cardio_vascular_systemArray.substring(1, Cardio_vascular_systemArray.length() - 1);

                        Gastro_intestinalArray1 = Gastro_intestinalArray.substring(1, Gastro_intestinalArray.length() - 1);
                        Central_nervous_systemArray1 = Central_nervous_systemArray.substring(1, Central_nervous_systemArray.length() - 1);
                        Endo_crinologyArray1 = Endo_crinologyArray.substring(1, Endo_crinologyArray.length() - 1);
                        Kidney11 = Kidney1.substring(1, Kidney1.length() - 1);
                        Others11 = Others1.substring(1, Others1.length() - 1);
                        Skin11 = Skin1.substring(1, Skin1.length() - 1);
                        VandM11 = VandM1.substring(1, VandM1.length() - 1);
                        // Ent is stored stripped, as in the other loader, while the remaining
                        // groups go into the record bracketed.
                        EntArray = EntArray.substring(1, EntArray.length() - 1);


                        // Unseparated join of the stripped groups. Example: Kidney ["r"] and Skin
                        // ["s"] with all else empty give "r""s".
                        diseaseefinal = BloodArray1 + EyesArray1 + boness1 + Respiratory_systemArray1 + Cardio_vascular_systemArray1 + Gastro_intestinalArray1
                                + Central_nervous_systemArray1 + Endo_crinologyArray1 + Kidney11 + Others11 + Skin11 + VandM11 + EntArray;


                        JSONObject myCompleteJsonobject_property = myCompleteJsonobject.getJSONObject("doc_properties");
                        // The id used by the row click handler to fetch this document.
                        String doc_id = myCompleteJsonobject_property.getString("doc_id");
                        JSONArray historyArray = myCompleteJsonobject.getJSONArray("history");
                        // One pass over history[0] only. Without "HS" in its current_stage,
                        // requesttime is "". An empty history throws JSONException and stops the
                        // loop over documents.
                        requesttime = "";
                        for (int k = 0; k <= 0; k++) {
                            JSONObject historyobject = historyArray.getJSONObject(k);
                            String current_stageCheck = historyobject.getString("current_stage");
                            if (current_stageCheck.contains("HS")) {
                                requesttime = historyobject.getString("time");
                            }

                        }
                        // Leaves time and submitted_by_name from the final history entry; an entry
                        // without current_stage or time throws and stops the loop over documents.
                        for (int m = 0; m < historyArray.length(); m++) {
                            JSONObject historyobject = historyArray.getJSONObject(m);
                            String current_stage = historyobject.getString("current_stage");
                            time = historyobject.getString("time");
                            submitted_by_name = historyobject.optString("submitted_by_name");
                        }

                        // Every scratch field read here was overwritten for this document above,
                        // except description and the six attachment strings, which this method
                        // leaves as they were.
                        requestRaisedPojoslist.add(new RequestRaised_Pojo_Chronic(Unique, field_ref, district, schoolName, classs, section, time, submitted_by_name, requesttime, diseaseefinal, description, BloodArray, doc_id, EyesArray, EntArray, Respiratory_systemArray, Cardio_vascular_systemArray, Gastro_intestinalArray, Central_nervous_systemArray, Endo_crinologyArray, Kidney1, BloodArray, VandM1, Skin1, Others1, boness, external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions));

                    }


                    // Reached only when every document parsed; a throw above keeps the previous
                    // adapter.
                    requestedRaisedAdapter = new RequestRaisedAdapter_For_Chronic(requestRaisedPojoslist, getContext());
                    emergency_ToDoList.setAdapter(requestedRaisedAdapter);

                    // Reads requestRaisedPojoslist at click time, so a later refresh changes what
                    // a position refers to.
                    emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            view.setSelected(true);
                            final RequestRaised_Pojo_Chronic requestPojoChronic = requestRaisedPojoslist.get(position);

                            System.out.println("normal list click event .......start    " + requestPojoChronic.getDoc_id());

                            final android.app.ProgressDialog progress;
                            progress = new ProgressDialog(getContext());
                            // Blocks interaction until the response listener dismisses it at its
                            // top, or the error listener does.
                            progress.setCancelable(false);
                            progress.setMessage("Loading Please wait...");
                            progress.setTitle("Fetching Request status");
                            progress.show();
                            // Same request as in the extra loader: the document id, user type,
                            // doc_access "true" and access_by userName.
                            StringRequest strtorequestt = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_full_doc_chronic", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String completeJsonArray) {

                                    System.out.println("student Normal Full DocUrl out responce : " + completeJsonArray);
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                    // Guards the getContext uses below, which would be null once
                                    // the fragment is detached.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    try {
                                        JSONObject get_full_doc_object = new JSONObject(completeJsonArray);
                                        String doc_access_byy = get_full_doc_object.optString("access_by");
                                        String doc_access = get_full_doc_object.optString("doc_access");
                                        // Exact match on "true"; any other value, or none, opens
                                        // the document.
                                        if (doc_access.equals("true")) {
                                            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                                                    .setTitle("Request State")
                                                    .setMessage("This request is currently using \nby " + doc_access_byy + " please wait....")
                                                    .setCancelable(false)
                                                    .setPositiveButton("OK", null)
                                                    .create();
                                            alertDialog.show();

                                        } else {
                                            // Passes the raw reply and finishes the host activity
                                            // right after starting the next one.
                                            Intent i = new Intent(getContext(), CuredRequestUpdate.class);
                                            i.putExtra("completeJsonArray", completeJsonArray);
                                            System.out.println("normal list click event .......end.....midil");
                                            startActivity(i);
                                            ((Activity) getContext()).finish();


                                        }

                                    } catch (JSONException e) {
                                        // Only closes the dialog; no message tells the user the
                                        // reply could not be read.
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                        }

                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Closes the dialog on a request failure so the non-cancelable
                                    // dialog does not stay up.
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                    Toast.makeText(mShimmerViewContainer.getContext(), "Unable to fetch request status", Toast.LENGTH_SHORT).show();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("doc_id", requestPojoChronic.getDoc_id());
                                    params.put("user_type", user_type);
                                    params.put("doc_access", "true");
                                    params.put("access_by", userName);
                                    return params;
                                }
                            };

                            getRequestQueue().add(strtorequestt);


                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The list may have been refilled part way; the list view must match it.
                    if (requestedRaisedAdapter != null) {
                        requestedRaisedAdapter.notifyDataSetChanged();
                    }
                    if (!responseSubmittedlist.contains("No Requests")) {
                        Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the shimmer so the screen does not keep loading after a failure.
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(mShimmerViewContainer.getContext(), "Unable to load requests", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params1234 = new HashMap<>();
                params1234.put("email", Supervisorr_email);
                params1234.put("user_type", user_type);
                // count as it stands when the body is built: 10 at first, or the last returned
                // length after a load.
                params1234.put("count", String.valueOf(count));
                return params1234;
            }
        };

        getRequestQueue().add(strtorequest);

    }

    /**
     * Parses the same reply but also reads attachment groups, app_id and page2 values, and opens
     * CuredRequestUpdate with one extra per value. It sends no count and posts through a new queue
     * of its own instead of getRequestQueue.
     */
    private void ChronicSubmitedlist() {
        StringRequest strtorequest = new StringRequest(Request.Method.POST, "https://records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_cured_docs_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String responseSubmittedlist) {
                if (responseSubmittedlist.contains("No Requests")) {
                    noRequest.setVisibility(View.VISIBLE);
                    noRequest.setText("No Request to show...");
                }

                try {
                    mShimmerViewContainer.setVisibility(View.GONE);
                    JSONArray completeJsonArray = new JSONArray(responseSubmittedlist);

                    for (int j = 0; j < completeJsonArray.length(); j++) {
                        JSONObject myCompleteJsonobject = completeJsonArray.getJSONObject(j);
                        JSONObject doc_data = myCompleteJsonobject.getJSONObject("doc_data");

                        // For each attachment key, the first block sets the field to "" and the
                        // second replaces it with the object's JSON text. When the value is not an
                        // object, optJSONObject returns null, toString throws NullPointerException
                        // and the catch leaves "". Example: an object keeps its JSON text; an
                        // array or a missing key gives "".
                        try {
                            JSONArray fileJsonobj= doc_data.optJSONArray("external_attachments");
                            external_attachments = "";
                            System.out.println("external_attachments  : "+j+"  "+external_attachments);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONObject fileJsonobj= doc_data.optJSONObject("external_attachments");
                            external_attachments = fileJsonobj.toString();
                            System.out.println("external_attachments  : "+j+"  "+external_attachments);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONArray fileJsonobj= doc_data.optJSONArray("Digital_Images");
                            Digital_Images = "";
                            System.out.println("Digital_Images  : "+j+"  "+Digital_Images);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONObject fileJsonobj= doc_data.optJSONObject("Digital_Images");
                            Digital_Images = fileJsonobj.toString();
                            System.out.println("Digital_Images doc : "+Digital_Images);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONArray fileJsonobj= doc_data.optJSONArray("Discharge_Summary");
                            Discharge_Summary = "";
                            System.out.println("Discharge_Summary  : "+j+"  "+Discharge_Summary);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONObject fileJsonobj= doc_data.optJSONObject("Discharge_Summary");
                            Discharge_Summary = fileJsonobj.toString();
                            System.out.println("Discharge_Summary doc : "+Discharge_Summary);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONArray fileJsonobj= doc_data.optJSONArray("Lab_Reports");
                            Lab_Reports = "";
                            System.out.println("Lab_Reports  : "+j+"  "+Lab_Reports);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONObject fileJsonobj= doc_data.optJSONObject("Lab_Reports");
                            Lab_Reports = fileJsonobj.toString();
                            System.out.println("Lab_Reports doc : "+Lab_Reports);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONArray fileJsonobj= doc_data.optJSONArray("Payments_Bills");
                            Payments_Bills = "";
                            System.out.println("Payments_Bills  : "+j+"  "+Payments_Bills);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONObject fileJsonobj= doc_data.optJSONObject("Payments_Bills");
                            Payments_Bills = fileJsonobj.toString();
                            System.out.println("Payments_Bills doc : "+Payments_Bills);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONArray fileJsonobj= doc_data.optJSONArray("Prescriptions");
                            Prescriptions = "";
                            System.out.println("Prescriptions  : "+j+"  "+Prescriptions);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            JSONObject fileJsonobj= doc_data.optJSONObject("Prescriptions");
                            Prescriptions = fileJsonobj.toString();
                            System.out.println("Prescriptions doc : "+Prescriptions);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // app_properties.app_id is required; a missing one throws JSONException
                        // and ends the loop over documents.
                        String app_id = myCompleteJsonobject.getJSONObject("app_properties").getString("app_id");

                        JSONObject property_data = doc_data.getJSONObject("widget_data");
                        JSONObject Page1_property_data = property_data.getJSONObject("page1");
                        JSONObject studentinfo_Page1_property_data = Page1_property_data.getJSONObject("Student Info");
                        Unique = studentinfo_Page1_property_data.getString("Unique ID");
                        JSONObject uniqueName = studentinfo_Page1_property_data.getJSONObject("Name");
                        field_ref = uniqueName.getString("field_ref");
                        JSONObject uniquedistrict = studentinfo_Page1_property_data.getJSONObject("District");
                        district = uniquedistrict.getString("field_ref");
                        JSONObject uniqueschool = studentinfo_Page1_property_data.getJSONObject("School Name");
                        schoolName = uniqueschool.getString("field_ref");

                        JSONObject uniqueclass = studentinfo_Page1_property_data.getJSONObject("Class");
                        classs = uniqueclass.getString("field_ref");

                        JSONObject uniquesection = studentinfo_Page1_property_data.getJSONObject("Section");
                        section = uniquesection.getString("field_ref");
                        try {
                            JSONObject problemInfo_Page1_property_data = Page1_property_data.getJSONObject("Problem Info");
                            JSONObject CronicInfo_Page1_property_data = problemInfo_Page1_property_data.getJSONObject("Chronic");
                            JSONArray uniqueEyes = CronicInfo_Page1_property_data.getJSONArray("Eyes");
                            EyesArray = uniqueEyes.toString();
                            JSONArray uniqueEnt = CronicInfo_Page1_property_data.getJSONArray("Ent");
                            EntArray = uniqueEnt.toString();

                            JSONArray uniquecns = CronicInfo_Page1_property_data.getJSONArray("Central_nervous_system");
                            Central_nervous_systemArray = uniquecns.toString();


                            JSONArray uniquecv = CronicInfo_Page1_property_data.getJSONArray("Cardio_vascular_system");
                            Cardio_vascular_systemArray = uniquecv.toString();


                            JSONArray uniquersystem = CronicInfo_Page1_property_data.getJSONArray("Respiratory_system");
                            Respiratory_systemArray = uniquersystem.toString();


                            JSONArray uniquegit = CronicInfo_Page1_property_data.getJSONArray("Gastro_intestinal");
                            Gastro_intestinalArray = uniquegit.toString();


                            JSONArray uniqueblood = CronicInfo_Page1_property_data.getJSONArray("Blood");
                            BloodArray = uniqueblood.toString();


                            JSONArray uniquekidney = CronicInfo_Page1_property_data.getJSONArray("Kidney");
                            Kidney1 = uniquekidney.toString();
                            JSONArray uniqueVandM = CronicInfo_Page1_property_data.getJSONArray("VandM");
                            VandM1 = uniqueVandM.toString();

                            JSONArray uniquebone = CronicInfo_Page1_property_data.getJSONArray("Bones");
                            boness = uniquebone.toString();


                            JSONArray uniqueskin = CronicInfo_Page1_property_data.getJSONArray("Skin");
                            Skin1 = uniqueskin.toString();

                            JSONArray uniqueEndo = CronicInfo_Page1_property_data.getJSONArray("Endo");
                            Endo_crinologyArray = uniqueEndo.toString();
                            JSONArray uniqueothers = CronicInfo_Page1_property_data.getJSONArray("Others");
                            Others1 = uniqueothers.toString();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // strip the surrounding brackets of each array string
                        BloodArray1 = BloodArray.substring(1, BloodArray.length() - 1);
                        boness1 = boness.substring(1, boness.length() - 1);
                        EyesArray1 = EyesArray.substring(1, EyesArray.length() - 1);
                        Respiratory_systemArray1 = Respiratory_systemArray.substring(1, Respiratory_systemArray.length() - 1);
                        Cardio_vascular_systemArray1 = Cardio_vascular_systemArray.substring(1, Cardio_vascular_systemArray.length() - 1);

                        Gastro_intestinalArray1 = Gastro_intestinalArray.substring(1, Gastro_intestinalArray.length() - 1);
                        Central_nervous_systemArray1 = Central_nervous_systemArray.substring(1, Central_nervous_systemArray.length() - 1);
                        Endo_crinologyArray1 = Endo_crinologyArray.substring(1, Endo_crinologyArray.length() - 1);
                        Kidney11 = Kidney1.substring(1, Kidney1.length() - 1);
                        Others11 = Others1.substring(1, Others1.length() - 1);
                        Skin11 = Skin1.substring(1, Skin1.length() - 1);
                        VandM11 = VandM1.substring(1, VandM1.length() - 1);
                        EntArray = EntArray.substring(1, EntArray.length() - 1);


                        diseaseefinal = BloodArray1 + EyesArray1 + boness1 + Respiratory_systemArray1 + Cardio_vascular_systemArray1 + Gastro_intestinalArray1
                                + Central_nervous_systemArray1 + Endo_crinologyArray1 + Kidney11 + Others11 + Skin11 + VandM11 + EntArray;

                        // page2 must hold Problem Info, Diagnosis Info and Review Info. The five
                        // getString calls below require their keys even though their values are
                        // not kept, and only Description is stored.
                        JSONObject page2object = property_data.getJSONObject("page2");
                        JSONObject Problem23object = page2object.getJSONObject("Problem Info");
                        JSONObject Diagnis23object = page2object.getJSONObject("Diagnosis Info");
                        JSONObject Review23object = page2object.getJSONObject("Review Info");

                        Review23object.getString("Request Type");
                        Review23object.getString("Status");
                        Diagnis23object.getString("Doctor Summary");
                        Diagnis23object.getString("Prescription");
                        Diagnis23object.getString("Doctor Advice");
                        description = Problem23object.getString("Description");


                        JSONObject myCompleteJsonobject_property = myCompleteJsonobject.getJSONObject("doc_properties");
                        String doc_id = myCompleteJsonobject_property.getString("doc_id");
                        // Same history handling as the other loaders: history[0] decides
                        // requesttime, and the last entry sets time and submitted_by_name.
                        JSONArray historyArray = myCompleteJsonobject.getJSONArray("history");
                        for (int k = 0; k <= 0; k++) {
                            JSONObject historyobject = historyArray.getJSONObject(k);
                            String current_stageCheck = historyobject.getString("current_stage");
                            if (current_stageCheck.contains("HS")) {
                                requesttime = historyobject.getString("time");
                            }

                        }
                        for (int m = 0; m < historyArray.length(); m++) {
                            JSONObject historyobject = historyArray.getJSONObject(m);
                            String current_stage = historyobject.getString("current_stage");
                            time = historyobject.getString("time");
                            submitted_by_name = historyobject.optString("submitted_by_name");
                        }
                    }


                    // Binds requestRaisedPojoslist as it stands when the reply arrives.
                    requestedRaisedAdapter = new RequestRaisedAdapter_For_Chronic(requestRaisedPojoslist, getContext());
                    emergency_ToDoList.setAdapter(requestedRaisedAdapter);

                    emergency_ToDoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            view.setSelected(true);

                            // Every value sent below comes from the clicked record's getters, not
                            // from the fields this loader just set.
                            RequestRaised_Pojo_Chronic requestPojoChronic = requestRaisedPojoslist.get(position);

                            String faculty_docID = requestPojoChronic.getDoc_id();
                            String Name = requestPojoChronic.getField_ref();
                            String schoolName = requestPojoChronic.getSchoolName();
                            String section = requestPojoChronic.getSection().toString();
                            String uniqueid = requestPojoChronic.getUnique();
                            String district = requestPojoChronic.getDistrict().toString();
                            String namebased_class = requestPojoChronic.getClasss().toString();

                            String appid = requestPojoChronic.getApp_id();
                            String kidneyses = requestPojoChronic.getKidney();

                            String eyeses = requestPojoChronic.getEyesArray1();

                            String entses = requestPojoChronic.getEntArray1();


                            String rses = requestPojoChronic.getRespiratory_systemArray1();
                            String cvses = requestPojoChronic.getCardio_vascular_systemArray1();
                            String bloodses = requestPojoChronic.getBlood();
                            String bonees = requestPojoChronic.getBones();
                            String vandmses = requestPojoChronic.getVAndM();
                            String cnsses = requestPojoChronic.getCentral_nervous_systemArray1();
                            String others = requestPojoChronic.getOthers();

                            String gi = requestPojoChronic.getGastro_intestinalArray1();
                            String endo = requestPojoChronic.getEndo();
                            String skinses = requestPojoChronic.getSkin();
                            String discriptionses = requestPojoChronic.getDescription();
                            String requesttype = requestPojoChronic.getRequesttype();
                            String statuss = requestPojoChronic.getStatuss();

                            requestPojoChronic.getSubmitted_by_name();

                            requestPojoChronic.getTime();
                            String summery = requestPojoChronic.getDoctorsummery();
                            String prescrption = requestPojoChronic.getDrprescription();
                            String advicee = requestPojoChronic.getDradvice();


                            // uniqueid needs at least three "_"-separated tokens, or nextToken
                            // throws NoSuchElementException. The third is sent as the extra
                            // "third". Example: "a_b_c" gives "c".
                            StringTokenizer st1 = new StringTokenizer(uniqueid, "_");

                            st1.nextToken().toUpperCase();
                            st1.nextToken();
                            String third = st1.nextToken();
                            // Opens CuredRequestUpdate with each value as its own extra, unlike
                            // the other handlers, which pass the raw reply. It does not finish the
                            // host activity.
                            Intent i = new Intent(getContext(), CuredRequestUpdate.class);
                            Toast.makeText(getContext(), "" + Name, Toast.LENGTH_SHORT).show();

                            i.putExtra("Name", Name);

                            i.putExtra("schoolName", schoolName);
                            i.putExtra("section", section);
                            i.putExtra("district", district);
                            i.putExtra("uinqeid", uniqueid);
                            i.putExtra("doc_id", faculty_docID);
                            i.putExtra("class", namebased_class);

                            i.putExtra("third", third);
                            i.putExtra("kidney", kidneyses);
                            i.putExtra("drsummery", summery);
                            i.putExtra("skin", skinses);
                            i.putExtra("prescrption", prescrption);
                            i.putExtra("advicee", advicee);

                            i.putExtra("app_id", appid);
                            i.putExtra("eye", eyeses);
                            i.putExtra("ent", entses);
                            i.putExtra("rs", rses);
                            i.putExtra("cvs", cvses);
                            i.putExtra("blood", bloodses);
                            i.putExtra("endo", endo);
                            i.putExtra("bones", bonees);
                            i.putExtra("cns", cnsses);
                            i.putExtra("vadm", vandmses);
                            i.putExtra("gi", gi);
                            i.putExtra("others", others);
                            i.putExtra("discription", discriptionses);
                            i.putExtra("requesttype", requesttype);
                            i.putExtra("statuss", statuss);
                            i.putExtra("external_attachments", requestPojoChronic.getExternal_attachments());
                            i.putExtra("Digital_Images", requestPojoChronic.getDigital_Images());
                            i.putExtra("Discharge_Summary", requestPojoChronic.getDischarge_Summary());
                            i.putExtra("Lab_Reports", requestPojoChronic.getLab_Reports());
                            i.putExtra("Payments_Bills", requestPojoChronic.getPayments_Bills());
                            i.putExtra("Prescriptions", requestPojoChronic.getPrescriptions());
                            getContext().startActivity(i);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Errors are dropped here, so the shimmer stays visible and no message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params1234 = new HashMap<>();
                params1234.put("email", Supervisorr_email);
                params1234.put("user_type", user_type);
                return params1234;
            }
        };

        // This queue is separate from requestQueue, so onDestroy does not stop it.
        Volley.newRequestQueue(getActivity()).add(strtorequest);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the animation on every resume, even after a load has hidden the container.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stops the animation while the fragment is not in the foreground.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue ends its dispatcher threads. Clearing the field lets getRequestQueue
        // build a new queue if a request is made later.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Creates the queue on first call with the application context, so the queue does not hold the
     * activity. getActivity must be non-null at that first call.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return requestQueue;
    }
}
