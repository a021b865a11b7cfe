/*
 * Loads one day's sanitation report for the logged-in supervisor from a remote endpoint and shows
 * it as yes/no marks, attachment buttons and a five-bar chart of how many times each area was
 * cleaned that day. onCreateView binds the views, puts today's date in the date field and starts
 * the first load. Tapping search copies the shown date into dateee1 and reloads.
 * load_data_from_server resets the per-load state, posts the email and date with Volley, and in
 * the response parses the first report and rebuilds the chart. The attachment strings the response
 * fills are read later by the three image click handlers, and onDestroy stops the shared request
 * queue.
 */
package com.valsafen.mednoteforms.Fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.valsafen.mednoteforms.Activities.Daily_Sanitation_Submit_form;
import com.valsafen.mednoteforms.GroupChating.ChatImgsList;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Daily_Sanit_Fragment extends Fragment {

    BarChart chart;
    BarData data;
    /**
     * Read from shared preferences once in onCreateView and sent as the "email" POST parameter on
     * every load.
     */
    String Supervisorr_email;
    String Cleanliness_Of_Campus1,Animals_Around_Campus1,CleanlinessOfTheKitchenPlaceyes,CleanlinessOfTheKitchenPlaceno;
    String HandGlovesUsedByServingPeopleyes1,HandGlovesUsedByServingPeopleno1;
    /**
     * Date string sent as "today_date"; it is refreshed from the date TextView only at view
     * creation and on a search tap, not when the picker changes the text.
     */
    String dateee1;
    private int mYear, mMonth, mDay, mHour, mMinute;
    FloatingActionButton normalccompose;
    TextView dateee,search;
    TextView antextyes,antextno,damegetyes,damegetno,DailyMenuFollowedyes1,DailyMenuFollowedno1;
    TextView kitchenplaceyes,kitchenplaceno,servingpepoleyes,servingpepoleno,cleaningdininghallyes,cleaningdininghallno,wllnesscleanyes1,wllnesscleanno1;
    TextView Utensils_Cleanlinessyes1,Utensils_Cleanlinessno1,typeodfanimal,otheranimal,bathroomsyes,bathroomsno,cleanlessofcampusssyes,cleanlessofcampusssno;
    /**
     * Bar entries for the chart, placed at x positions 0 to 4 in the label order CAMPUS, TOILETS,
     * KITCHEN, Wellness Centre, DiningHalls; values4 holds position 3 and values3 holds position
     * 4.
     */
    BarEntry values,values1,values2,values3;
    /**
     * Data sets for the chart; set to null at the start of each load and rebuilt in the response
     * handler.
     */
    ArrayList<BarDataSet> yAxis;
    /**
     * Chart x labels, recreated at the start of each load so repeated loads do not add the five
     * labels twice.
     */
    ArrayList<String> xAxis1;
    private ViewPager mViewPager;
    TabLayout tabLayout;
    String monthOfYear1, dayOfMonth1;
    LinearLayout hideee;
    SharedPreferenceManager sharedPrefMgr;
    BarEntry values4;
    /**
     * Bar heights collected while parsing; a new list is made per load.
     */
    ArrayList<BarEntry> yValues;
    private Context context;
    /**
     * Per-day cleaning counts kept as the strings "0" to "3" and parsed to floats for the bar
     * heights.
     */
    String toiletCleanPerDay, campusCleanPerDay, kitchenCleanPerDay, diningHallCleanPerDay, wellnessCleanPerDay;
    /**
     * Raw attachment JSON for each area; an empty string means there is nothing to show, and the
     * click handlers check the length before opening the image list.
     */
    String campusAttStr = "";
    String kitchenAttStr = "";
    String toiletAttStr = "";
    ImageView campusAtt, kitchenAtt, toiletAtt;
    /**
     * Created on first use and reused by later loads; onDestroy stops it and sets it to null.
     */
    RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must hold every id looked up below, since each view is cast and used without
        // a null check.
        final View view= inflater.inflate(R.layout.frgmensanitation_dail_reporchart, container, false);
        sharedPrefMgr = new SharedPreferenceManager(getActivity());
        sharedPrefMgr.connectDB();
        // The email is captured here only, so later loads keep using this value until the view is
        // created again.
        Supervisorr_email = sharedPrefMgr.getString("email");
        sharedPrefMgr.closeDB();
        hideee=(LinearLayout)view.findViewById(R.id.hideee);
        dateee=(TextView)view.findViewById(R.id.dateee);
        dateee1=dateee.getText().toString();
        search=(TextView)view.findViewById(R.id.search);
        antextno=(TextView)view.findViewById(R.id.antextno);
        antextyes=(TextView)view.findViewById(R.id.antextyes);
        damegetyes=(TextView)view.findViewById(R.id.damegetyes);
        damegetno=(TextView)view.findViewById(R.id.damegetno);
        kitchenplaceyes=(TextView)view.findViewById(R.id.kitchenplaceyes);
        kitchenplaceno=(TextView)view.findViewById(R.id.kitchenplaceno);
        DailyMenuFollowedyes1=(TextView)view.findViewById(R.id.DailyMenuFollowedyes);
        DailyMenuFollowedno1=(TextView)view.findViewById(R.id.DailyMenuFollowedno);
        servingpepoleyes=(TextView)view.findViewById(R.id.servingpepoleyes);
        servingpepoleno=(TextView)view.findViewById(R.id.servingpepoleno);
        cleaningdininghallyes=(TextView)view.findViewById(R.id.cleaningdininghallyes);
        cleaningdininghallno=(TextView)view.findViewById(R.id.cleaningdininghallno);
        Utensils_Cleanlinessyes1=(TextView)view.findViewById(R.id.Utensils_Cleanlinessyes);
        Utensils_Cleanlinessno1=(TextView)view.findViewById(R.id.Utensils_Cleanlinessno);
        wllnesscleanyes1=(TextView)view.findViewById(R.id.wllnesscleanyes);
        wllnesscleanno1=(TextView)view.findViewById(R.id.wllnesscleanno);
        cleanlessofcampusssyes=(TextView)view.findViewById(R.id.cleanlessofcampusssyes);
        cleanlessofcampusssno=(TextView)view.findViewById(R.id.cleanlessofcampusssno);
        typeodfanimal=(TextView)view.findViewById(R.id.typeodfanimal);
        otheranimal=(TextView)view.findViewById(R.id.otheranimal);
        bathroomsyes=(TextView)view.findViewById(R.id.bathroomsyes);
        bathroomsno=(TextView)view.findViewById(R.id.bathroomsno);
        normalccompose=(FloatingActionButton)view.findViewById(R.id.normalccompose11);
        mViewPager = (ViewPager)view.findViewById(R.id.viewpager);
        tabLayout=(TabLayout)view.findViewById(R.id.tabs);

        campusAtt = (ImageView)view.findViewById(R.id.campusAttach);
        toiletAtt = (ImageView)view.findViewById(R.id.toiletAttach);
        kitchenAtt = (ImageView)view.findViewById(R.id.kitchenAttach);

        // Today's date uses the same yyyy-MM-dd form the picker writes, so the server gets one
        // date format whichever way the field was set.
        Date date = new Date() ;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dt = dateFormat.format(date);
        dateee.setText(dt);
        // Overwrites the value read from the layout text above, so the first load asks for today's
        // report.
        dateee1=dateee.getText().toString();


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getParams reads dateee1, not the TextView, so copying the visible date here is
                // what makes a picked date reach the server.
                dateee1=dateee.getText().toString();
                Search();
            }
        });

        normalccompose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Daily_Sanitation_Submit_form.class);
                startActivity(intent);
            }
        });

        // The picker opens on the current date each time, not on the date already shown in the
        // field.
        dateee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                int currentYear = c.get(Calendar.YEAR);
                int currentMonth = c.get(Calendar.MONTH);
                int currentDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker months start at 0, so 1 is added; single digits are
                                // padded, for example month index 2 becomes "03" and day 5 becomes
                                // "05", to keep the yyyy-MM-dd form.
                                String monthNum = Integer.toString(monthOfYear+1);
                                String dayOfMonth2 = Integer.toString(dayOfMonth);
                                if(monthOfYear+1 < 10){
                                    monthNum = "0" + monthNum;
                                }
                                if(dayOfMonth < 10){
                                    dayOfMonth2 = "0" + dayOfMonth2;
                                }
                                dateee.setText(year + "-" + monthNum + "-" + dayOfMonth2);

                            }
                        }, currentYear, currentMonth, currentDay);
                datePickerDialog.show();

            }
        });

        // The chart is found before the first load starts, because the asynchronous response
        // handler draws into it.
        chart = (BarChart) view.findViewById(R.id.chart);
        load_data_from_server();

        campusAtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // campusAttStr is filled by the last load only when the campus section held a
                // non-empty attachments object; otherwise a toast is shown.
                if(campusAttStr.length() > 0) {

                    Intent imgintent = new Intent(getContext(), ChatImgsList.class);
                    // The activity is started from a Context obtained through getContext, and the
                    // new-task flag is set on that intent.
                    imgintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    imgintent.putExtra("chatattachments", campusAttStr);
                    startActivity(imgintent);
                }
                else{
                    Toast.makeText(getContext(), "No attachments to show", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the campus button, using the kitchen attachments from the last load.
        kitchenAtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(kitchenAttStr.length() > 0) {

                    Intent imgintent = new Intent(getContext(), ChatImgsList.class);
                    imgintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    imgintent.putExtra("chatattachments", kitchenAttStr);
                    startActivity(imgintent);
                }
                else{
                    Toast.makeText(getContext(), "No attachments to show", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the campus button, using the toilet attachments from the last load.
        toiletAtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(toiletAttStr.length() > 0) {

                    Intent imgintent = new Intent(getContext(), ChatImgsList.class);
                    imgintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    imgintent.putExtra("chatattachments", toiletAttStr);
                    startActivity(imgintent);
                }
                else{
                    Toast.makeText(getContext(), "No attachments to show", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }
    /**
     * Reloads with whatever is in dateee1; the search click handler sets that field before calling
     * this.
     */
    private void Search() {
        load_data_from_server();
    }

    /**
     * Shows a spinner, resets per-load state, then posts email and date; the chart and the yes/no
     * views are updated only when the response arrives, and the spinner is dismissed in the
     * response or error listener.
     */
    public void load_data_from_server(){
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setMax(100);
        progressDoalog.setMessage("Its loading....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        xAxis1 = new ArrayList<>();
        yAxis = null;
        yValues = new ArrayList<>();
        // Cleared on each load so a report without attachments does not open the images of the
        // previously loaded report.
        campusAttStr = "";
        kitchenAttStr = "";
        toiletAttStr = "";
        float[] initialValue = new float[1];
        initialValue[0] = 0f;
        // The body is form parameters from getParams, and the response is read as a JSON array.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://healthreports.example/PaaS/healthcare/index.php/healthsupervisor_app/get_sanitation_report_daily",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("string",response);
                        try {
                            // A response that is not a JSON array, or an empty array, throws
                            // JSONException here and skips to the catch, leaving the chart to be
                            // built with no labels and no bars.
                            JSONArray ja = new JSONArray(response);

                            // Only the first report of the response is shown
                            JSONObject jsonObject = ja.getJSONObject(0);
                            // The report fields sit under doc_data, then widget_data, then daily,
                            // and then one object per area: Campus, Toilets and Kitchen.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("doc_data");
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("widget_data");
                            System.out.println("widget_data :" +jsonObject2);

                            JSONObject jsnnobj = jsonObject2.getJSONObject("daily");
                            System.out.println("daily :" +jsnnobj);

                            JSONObject jsonObject21 = jsnnobj.getJSONObject("Campus");
                            // This local shadows the field of the same name; the field itself is
                            // not written by this handler.
                            final String Cleanliness_Of_Campus1 = jsonObject21.getString("Cleanliness Of Campus");
                            String Type_Of_Animal = jsonObject21.getString("Type Of Animal");
                            String Other_Animal_Name = jsonObject21.getString("Other Animal Name");

                            otheranimal.setText(Other_Animal_Name);

                            // Only these four values change the animal text; any other value
                            // leaves what the view already shows, including text from an earlier
                            // load.
                            if (Type_Of_Animal.equalsIgnoreCase("Pigs")){
                                typeodfanimal.setText("Pigs");
                            }if (Type_Of_Animal.equalsIgnoreCase("Monkey")){
                                typeodfanimal.setText("Monkey");
                            }if (Type_Of_Animal.equalsIgnoreCase("Dogs")){
                                typeodfanimal.setText("Dogs");
                            }if (Type_Of_Animal.equalsIgnoreCase("Others")){
                                typeodfanimal.setText("Others");
                            }

                            // Each yes/no answer writes "1" into its yes view or "0" into its no
                            // view; a value matching neither leaves both views as they were.
                            if (Cleanliness_Of_Campus1.equalsIgnoreCase("Yes")){
                                cleanlessofcampusssyes.setText("1");
                            }

                            if (Cleanliness_Of_Campus1.equalsIgnoreCase("No")){
                                cleanlessofcampusssno.setText("0");
                            }

                            try {
                                // When "external_attachments" is a non-empty JSON object, its
                                // whole text is kept and later passed to ChatImgsList as
                                // "chatattachments". An empty object leaves the field empty, as
                                // each load resets it.
                                JSONObject attObj = jsonObject21.optJSONObject("external_attachments");
                                if(attObj.length() > 0){
                                    System.out.println("external attachments full view obj : "+attObj);
                                    campusAttStr = attObj.toString();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // When the attachments value is an array, optJSONArray returns it
                                // and a non-empty array clears campusAttStr; when it is an object,
                                // this call yields null, the length call throws, and the catch
                                // absorbs it.
                                JSONArray attObj = jsonObject21.optJSONArray("external_attachments");
                                if(attObj.length() > 0){
                                    System.out.println("external attachments full view obj : "+attObj);
                                    campusAttStr = "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // getJSONObject throws if the Toilets section is absent, so everything
                            // after this point, including the chart values, is skipped for that
                            // response.
                            JSONObject jsonObject22 = jsnnobj.getJSONObject("Toilets");

                            try {
                                // Same object-or-array handling as for the campus attachments:
                                // only a non-empty object is kept for the toilet button.
                                JSONObject toiletexternal_attachmentsObj = jsonObject22.optJSONObject("external_attachments");
                                if(toiletexternal_attachmentsObj.length() > 0){
                                    System.out.println("toiletexternal_attachmentsObj :"+toiletexternal_attachmentsObj);
                                    toiletAttStr = toiletexternal_attachmentsObj.toString();
                                }
                            } catch (Exception e) {}
                            try {
                                JSONArray toiletexternal_attachmentsObj = jsonObject22.optJSONArray("external_attachments");
                                if(toiletexternal_attachmentsObj.length() > 0){
                                    System.out.println("toiletexternal_attachmentsObj :"+toiletexternal_attachmentsObj);
                                    toiletAttStr = "";
                                }
                            } catch (Exception e) {}

                            // The Yes/No comparisons use equalsIgnoreCase, so "yes" and "YES" both
                            // count.
                            final String Cleanliness_Toilets_or_Bathrooms = jsonObject22.getString("Cleanliness Toilets or Bathrooms");

                            if (Cleanliness_Toilets_or_Bathrooms.equalsIgnoreCase("Yes")){
                                bathroomsyes.setText("1");
                            }

                            if (Cleanliness_Toilets_or_Bathrooms.equalsIgnoreCase("No")){
                                bathroomsno.setText("0");
                            }

                            JSONObject jsonObject23 = jsnnobj.getJSONObject("Kitchen");

                            try {
                                // Same object-or-array handling as above, filling kitchenAttStr
                                // for the kitchen button.
                                JSONObject kitchenexternal_attachmentsObj = jsonObject23.optJSONObject("external_attachments");
                                if(kitchenexternal_attachmentsObj.length() > 0){
                                    System.out.println("kitchenexternal_attachmentsObj : "+kitchenexternal_attachmentsObj);
                                    kitchenAttStr = kitchenexternal_attachmentsObj.toString();
                                }
                            } catch (Exception e) {}
                            try {
                                JSONArray kitchenexternal_attachmentsObj = jsonObject23.optJSONArray("external_attachments");
                                if(kitchenexternal_attachmentsObj.length() > 0){
                                    System.out.println("kitchenexternal_attachmentsObj : "+kitchenexternal_attachmentsObj);
                                    kitchenAttStr = "";
                                }
                            } catch (Exception e) {}

                            final String Cleanliness_Of_The_Kitchen_Place = jsonObject23.getString("Cleanliness Of The Kitchen Place");
                            // Shows the raw kitchen answer as a toast on every successful parse.
                            Toast.makeText(getActivity(),""+Cleanliness_Of_The_Kitchen_Place,Toast.LENGTH_SHORT).show();
                            if (Cleanliness_Of_The_Kitchen_Place.equalsIgnoreCase("Yes")){
                                CleanlinessOfTheKitchenPlaceyes = "1";
                                kitchenplaceyes.setText(CleanlinessOfTheKitchenPlaceyes);
                            }
                            if (Cleanliness_Of_The_Kitchen_Place.equalsIgnoreCase("No")){
                                CleanlinessOfTheKitchenPlaceno ="0";
                                kitchenplaceno.setText(CleanlinessOfTheKitchenPlaceno);
                            }

                            String Daily_Menu_Followed = jsonObject23.getString("Daily Menu Followed");
                            String Staffmembers_Tasty_Food_Before_Serving_Meals = jsonObject23.getString("Staffmembers Tasty Food Before Serving Meals");
                            String Utensils_Cleanliness = jsonObject23.getString("Utensils Cleanliness");
                            // The wellness centre answer is read from the Kitchen object, not from
                            // a separate section.
                            String Wellness_Centre_Cleanliness = jsonObject23.getString("Wellness Centre Cleanliness");

                            if (Wellness_Centre_Cleanliness.equalsIgnoreCase("Yes")){
                                wllnesscleanyes1.setText("1");
                            }if (Wellness_Centre_Cleanliness.equalsIgnoreCase("No")){
                                wllnesscleanno1.setText("0");
                            }if (Utensils_Cleanliness.equalsIgnoreCase("Yes")){
                                Utensils_Cleanlinessyes1.setText("1");
                            }if (Utensils_Cleanliness.equalsIgnoreCase("No")){
                                Utensils_Cleanlinessno1.setText("0");
                            }if (Staffmembers_Tasty_Food_Before_Serving_Meals.equalsIgnoreCase("Yes")){
                                cleaningdininghallyes.setText("1");
                            }if (Staffmembers_Tasty_Food_Before_Serving_Meals.equalsIgnoreCase("No")){
                                cleaningdininghallno.setText("0");
                            }

                            String Hand_Gloves_Used_By_Serving_People = jsonObject23.getString("Hand Gloves Used By Serving People");

                            if (Hand_Gloves_Used_By_Serving_People.equalsIgnoreCase("Yes")){
                                HandGlovesUsedByServingPeopleyes1 = "1";
                                servingpepoleyes.setText(HandGlovesUsedByServingPeopleyes1);
                            }
                            if (Hand_Gloves_Used_By_Serving_People.equalsIgnoreCase("No")){
                                HandGlovesUsedByServingPeopleno1 = "0";
                                servingpepoleno.setText(HandGlovesUsedByServingPeopleno1);
                            }

                            if (Daily_Menu_Followed.equalsIgnoreCase("Yes")){
                                DailyMenuFollowedyes1.setText("1");
                            }
                            if (Daily_Menu_Followed.equalsIgnoreCase("No")){
                                DailyMenuFollowedno1.setText("0");
                            }

                            // Read from the Toilets object obtained earlier, after the kitchen
                            // fields.
                            String Any_Damages_To_The_Toilets = jsonObject22.getString("Any Damages To The Toilets");

                            if (Any_Damages_To_The_Toilets.equalsIgnoreCase("Yes")){
                                damegetyes.setText("1");
                            }
                            if (Any_Damages_To_The_Toilets.equalsIgnoreCase("No")){
                                damegetno.setText("0");
                            }

                            // A missing key throws JSONException here, after the yes/no views
                            // above have already been updated for this response.
                            final String cleanlessOfCampus1s = jsonObject21.getString("Cleanliness Of Campus Times");

                            String animalsAroundCampus = jsonObject21.getString("Animals Around Campus");

                            if (animalsAroundCampus.equalsIgnoreCase("Yes")){
                                Animals_Around_Campus1 = "1";
                                antextyes.setText(Animals_Around_Campus1);
                            }
                            if (animalsAroundCampus.equalsIgnoreCase("No")){
                                Animals_Around_Campus1 = "0";
                                antextno.setText(Animals_Around_Campus1);
                            }
                            // contains("") is true for any non-null string, and null is caught by
                            // the first test, so this resets the count to "0" on every load before
                            // the mapping below.
                            if(campusCleanPerDay == null || campusCleanPerDay.equals("null") || campusCleanPerDay.contains("")){
                                campusCleanPerDay = "0";
                            }
                            // Once, Twice and Thrice become "1", "2" and "3"; equals is
                            // case-sensitive here, so for example "twice" or "Never" leaves the
                            // count at "0".
                            if (cleanlessOfCampus1s.equals("Once")) {
                                campusCleanPerDay = "1";
                            }
                            if (cleanlessOfCampus1s.equals("Twice")) {
                                campusCleanPerDay = "2";
                            }
                            if (cleanlessOfCampus1s.equals("Thrice")) {
                                campusCleanPerDay = "3";
                            }

                            // The toilets count follows the same reset and mapping as the campus
                            // count; the raw answer is also shown as a toast.
                            final String Cleanliness_Toilets_or_Bathrooms_In_A_Day_Times = jsonObject22.getString("Cleanliness Toilets or Bathrooms In A Day");
                            Toast.makeText(getActivity(),""+Cleanliness_Toilets_or_Bathrooms_In_A_Day_Times,Toast.LENGTH_SHORT).show();
                            if(toiletCleanPerDay == null || toiletCleanPerDay.equals("null") || toiletCleanPerDay.contains("")){
                                toiletCleanPerDay = "0";
                            }
                            if (Cleanliness_Toilets_or_Bathrooms_In_A_Day_Times.equals("Once")) {
                                toiletCleanPerDay = "1";
                            }
                            if (Cleanliness_Toilets_or_Bathrooms_In_A_Day_Times.equals("Twice")) {
                                toiletCleanPerDay = "2";
                            }
                            if (Cleanliness_Toilets_or_Bathrooms_In_A_Day_Times.equals("Thrice")) {
                                toiletCleanPerDay = "3";
                            }

                            // Kitchen count, with the same reset to "0" and Once/Twice/Thrice
                            // mapping.
                            String Cleanliness_Of_The_Kitchen_Place_In_A_Day_Times = jsonObject23.getString("Cleanliness Of The Kitchen Place In A Day");
                            if(kitchenCleanPerDay == null || kitchenCleanPerDay.equals("null") || kitchenCleanPerDay.contains("")){
                                kitchenCleanPerDay = "0";
                            }
                            if (Cleanliness_Of_The_Kitchen_Place_In_A_Day_Times.equals("Once")) {
                                kitchenCleanPerDay = "1";
                            }
                            if (Cleanliness_Of_The_Kitchen_Place_In_A_Day_Times.equals("Twice")) {
                                kitchenCleanPerDay = "2";
                            }
                            if (Cleanliness_Of_The_Kitchen_Place_In_A_Day_Times.equals("Thrice")) {
                                kitchenCleanPerDay = "3";
                            }

                            // Dining hall count comes from the Kitchen object under the key
                            // "page2_Cleanliness_DiningHalls", with the same mapping.
                            String page2_Cleanliness_DiningHalls = jsonObject23.getString("page2_Cleanliness_DiningHalls");
                            if(diningHallCleanPerDay == null || diningHallCleanPerDay.equals("null") || diningHallCleanPerDay.contains("")){
                                diningHallCleanPerDay = "0";
                            }
                            if (page2_Cleanliness_DiningHalls.equals("Once")) {
                                diningHallCleanPerDay = "1";
                            }
                            if (page2_Cleanliness_DiningHalls.equals("Twice")) {
                                diningHallCleanPerDay = "2";
                            }
                            if (page2_Cleanliness_DiningHalls.equals("Thrice")) {
                                diningHallCleanPerDay = "3";
                            }

                            // Wellness centre count also comes from the Kitchen object, with the
                            // same mapping.
                            String Cleanliness_Of_The_Wellness_Centre = jsonObject23.getString("Cleanliness Of The Wellness Centre");
                            if(wellnessCleanPerDay == null || wellnessCleanPerDay.equals("null") || wellnessCleanPerDay.contains("")){
                                wellnessCleanPerDay = "0";
                            }
                            if (Cleanliness_Of_The_Wellness_Centre.equals("Once")) {
                                wellnessCleanPerDay = "1";
                            }
                            if (Cleanliness_Of_The_Wellness_Centre.equals("Twice")) {
                                wellnessCleanPerDay = "2";
                            }
                            if (Cleanliness_Of_The_Wellness_Centre.equals("Thrice")) {
                                wellnessCleanPerDay = "3";
                            }

                            // Label order here must match the x positions given to the bar entries
                            // below.
                            xAxis1.add("CAMPUS");
                            xAxis1.add("TOILETS");
                            xAxis1.add("KITCHEN");
                            xAxis1.add("Wellness Centre");
                            xAxis1.add("DiningHalls");

                            // Each count string is one of "0" to "3" by the steps above, so the
                            // float parse cannot fail; for example "Twice" for toilets gives a bar
                            // of height 2 at position 1.
                            values = new BarEntry(Float.valueOf(campusCleanPerDay), 0);
                            values1 = new BarEntry(Float.parseFloat(toiletCleanPerDay), 1);
                            values2 = new BarEntry(Float.valueOf(kitchenCleanPerDay), 2);
                            values4 = new BarEntry(Float.parseFloat(wellnessCleanPerDay), 3);
                            values3 = new BarEntry(Float.valueOf(diningHallCleanPerDay), 4);
                            yValues.add(values);
                            yValues.add(values1);
                            yValues.add(values2);
                            yValues.add(values4);
                            yValues.add(values3);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A single data set holds all five bars; the colour template is applied
                        // across the entries in order.
                        BarDataSet barDataSet = new BarDataSet(yValues, "Day Report");
                        barDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
                        yAxis = new ArrayList<>();
                        yAxis.add(barDataSet);
                        String[] xAxis = xAxis1.toArray(new String[xAxis1.size()]);
                        // This BarData constructor takes the x labels as a String array alongside
                        // the list of data sets.
                        data = new BarData(xAxis, yAxis);
                        chart.setData(data);
                        chart.setDescription("");
                        // Animates both axes over 2000 milliseconds each, then invalidate redraws
                        // the chart with the new data.
                        chart.animateXY(2000, 2000);
                        chart.invalidate();
                        // Dismissed only after the chart is rebuilt, so the spinner stays up for
                        // the whole parse.
                        progressDoalog.dismiss();
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //Showing toast
                        if(error!=null){
                            // The toast text includes the VolleyError's string form, and the
                            // spinner is dismissed here only when error is non-null.
                            Toast.makeText(getActivity(), "Something went wrong." + error, Toast.LENGTH_LONG).show();
                            progressDoalog.dismiss();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                //Adding parameters to request
                params.put("email", Supervisorr_email);
                params.put("today_date", dateee1);
                //returning parameter
                return params;
            }
        };

        // One queue serves every load of this fragment; after onDestroy sets it to null, a later
        // load would create a fresh one.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, and the field is set to null so no later
            // call reuses a stopped queue.
            requestQueue.stop();
            requestQueue = null;
        }
    }

}
