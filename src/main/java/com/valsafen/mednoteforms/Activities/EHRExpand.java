package com.valsafen.mednoteforms.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Adapters.EHRExpandAdapter;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EHRExpand extends AppCompatActivity {

    ExpandableListView expListView;

    EHRExpandAdapter listAdapter;

    /**
     * Group titles in display order; adapter group positions index into it, and its texts are the
     * keys of listDataChild.
     */
    List<String> listDataHeader;

    /**
     * Maps each header text to its rows; header texts must differ, or a later put would replace an
     * earlier group's rows.
     */
    HashMap<String, List<String>> listDataChild;

    ProgressDialog pe ;

    String schoolType,studentId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ehe_student);

        pe = new ProgressDialog(getApplicationContext());

        Bundle extras=getIntent().getExtras();
        // getExtras returns null when the launching intent has no extras, so this screen expects
        // to be started with both values set; either string is null if its key is missing.
        schoolType=extras.getString("schoolType");
        studentId=extras.getString("studentId");

        expListView = (ExpandableListView) findViewById(R.id.lvExp);

        // preparing list data
        prepareListData();

        // prepareListData only queues the request, so this adapter starts with no groups; the
        // reply handler replaces it once the data is in.
        listAdapter = new EHRExpandAdapter(getApplicationContext(), listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

    }

    /** Hands the get_student_ehr answer to a screen built on this one (EHRnewExpand); nothing here. */
    protected void recordLoaded(String response) {
    }

    /**
     * Joins every array entry with a comma and a space, e.g. ["Normal", "Flat feet"] becomes
     * "Normal, Flat feet"; an empty array gives an empty string, so the row reads like "Ortho : ".
     */
    private static String joinValues(JSONArray values) throws JSONException {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < values.length(); k++) {
            if (k > 0) sb.append(", ");
            sb.append(values.getString(k));
        }
        return sb.toString();
    }

    /*
     * Preparing the list data
     */

    private void prepareListData() {
        // Both collections are replaced before the request is queued, and the reply handler
        // appends to these same objects.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // A fresh queue for this single request; each callback stops it once the reply or error
        // arrives.
        final RequestQueue rq= Volley.newRequestQueue(getApplicationContext());
        StringRequest sr=new StringRequest(Request.Method.POST, "https://health-records.example/PaaS/healthcare/index.php/healthsupervisor_app/get_student_ehr", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Called with the raw text before any parsing, so it runs even when the reply is
                // not valid JSON.
                recordLoaded(response);
                rq.stop();
                try {
                    JSONObject jo=new JSONObject(response);

                    // Every lookup below uses getJSONObject, getJSONArray or getString, which
                    // throw JSONException on a missing key; the first missing key ends the loop
                    // and jumps to the catch, so no new adapter or listeners are set.
                    JSONArray ja=jo.getJSONArray("docs");

                    List<String> array1 = new ArrayList<>();
                    // Each doc appends eight headers and puts eight child lists into a map keyed
                    // by header text. With more than one doc each header ends in the doc's number,
                    // so every doc keeps its own children in the map.
                    for (int i=0;i<ja.length();i++){
                        JSONObject jo2=ja.getJSONObject(i);
                        // With one doc the suffix is empty; with two, the headers read e.g.
                        // "Physical Exam (1)" and "Physical Exam (2)".
                        String docNo = ja.length() > 1 ? " (" + (i + 1) + ")" : "";

                        JSONObject jo3=jo2.getJSONObject("doc_data");

                        JSONObject jo4=jo3.getJSONObject("widget_data");

                        //Personal Information
                        JSONObject jo5=jo4.getJSONObject("page1");

                            JSONObject jo6 = jo5.getJSONObject("Personal Information");

                            // The personal group draws on two pages: name, ID and birth date from
                            // page1 and the seven class and school fields from page2, ten rows in
                            // all.
                            listDataHeader.add("Personal Information" + docNo);
                            List<String> personalInfo = new ArrayList<>();
                            List<String> physicalExam = new ArrayList<>();
                            List<String> doctorCheckUp = new ArrayList<>();
                            List<String> withoutGlasses = new ArrayList<>();
                            List<String> withGlasses = new ArrayList<>();
                            List<String> colourBlind = new ArrayList<>();
                            List<String> auditory = new ArrayList<>();
                            List<String> dental = new ArrayList<>();

                            String Name = jo6.getString("Name");
                            String HospitalUniqueID = jo6.getString("Hospital Unique ID");
                            String DateofBirth = jo6.getString("Date of Birth");

                            JSONObject jo7 = jo4.getJSONObject("page2");
                            JSONObject jo8 = jo7.getJSONObject("Personal Information");

                            String ADNo = jo8.getString("AD No");
                            String Class = jo8.getString("Class");
                            String DateofExam = jo8.getString("Date of Exam");
                            String District = jo8.getString("District");
                            String FatherName = jo8.getString("Father Name");
                            String SchoolName = jo8.getString("School Name");
                            String Section = jo8.getString("Section");

                            personalInfo.add("Name : " + Name);
                            personalInfo.add("Hospital Unique ID : " + HospitalUniqueID);
                            personalInfo.add("Date of Birth : " + DateofBirth);
                            personalInfo.add("AD No : " + ADNo);
                            personalInfo.add("Class : " + Class);
                            personalInfo.add("Date of Exam : " + DateofExam);
                            personalInfo.add("District : " + District);
                            personalInfo.add("Father Name : " + FatherName);
                            personalInfo.add("School Name : " + SchoolName);
                            personalInfo.add("Section : " + Section);


                            JSONObject jo9 = jo4.getJSONObject("page3");
                            JSONObject jo10 = jo9.getJSONObject("Physical Exam");

                            // Each header is added as its page is reached, while the child lists
                            // go into the map only at the end, keyed by position.
                            listDataHeader.add("Physical Exam" + docNo);
                            String BP = jo10.getString("B P");
                            String BloodGroup = jo10.getString("Blood Group");
                            String BMI = jo10.getString("BMI%");
                            String HB = jo10.getString("H B");
                            String Height = jo10.getString("Height cms");
                            String Pulse = jo10.getString("Pulse");
                            String Weight = jo10.getString("Weight kgs");


                            physicalExam.add("B P : " + BP);
                            physicalExam.add("Blood Group : " + BloodGroup);
                            physicalExam.add("BMI% : " + BMI);
                            physicalExam.add("H B : " + HB);
                            physicalExam.add("Height cms : " + Height);
                            physicalExam.add("Pulse : " + Pulse);
                            physicalExam.add("Weight kgs : " + Weight);


                            JSONObject jo12 = jo4.getJSONObject("page4");
                            JSONObject jo13 = jo12.getJSONObject("Doctor Check Up");

                            listDataHeader.add("Doctor Check Up" + docNo);
                            String Description = jo13.getString("Description");
                            String Advice = jo13.getString("Advice");
                            // The same text serves as the JSON key read below and as the row
                            // label.
                            String CheckTheBoxIfNormalElseDescribeAbnormalities = "Check the box if normal else describe abnormalities";

                            // These arrays must exist, because getJSONArray throws otherwise.
                            // Their values are shown after the label in the rows below.
                            JSONArray ja1 = jo13.getJSONArray("Check the box if normal else describe abnormalities");
                            String Ortho = "Ortho";
                            JSONArray ja2 = jo13.getJSONArray("Ortho");
                            String Postural = "Postural";
                            JSONArray ja3 = jo13.getJSONArray("Postural");

                            JSONObject jo14 = jo4.getJSONObject("page5");
                            JSONObject jo15 = jo14.getJSONObject("Doctor Check Up");

                            String DefectsatBirth = "Defects at Birth";
                            JSONArray ja4 = jo15.getJSONArray("Defects at Birth");
                            JSONArray ja5= jo15.getJSONArray("Deficencies");
                            // Deficencies gives one row per entry rather than a joined row, and
                            // these rows are added before the other check-up rows, so they come
                            // first in the group.
                            for (int b = 0; b < ja5.length(); b++) {
                                String Deficencies2 = ja5.getString(b);
                                doctorCheckUp.add("Deficencies : " + Deficencies2);

                            }

                            String ChildhoodDiseases = "Childhood Diseases";
                            JSONArray ja6= jo15.getJSONArray("Childhood Diseases");
                            String NAD = "N A D";
                            JSONArray ja7= jo15.getJSONArray("N A D");

                            doctorCheckUp.add(CheckTheBoxIfNormalElseDescribeAbnormalities + " : " + joinValues(ja1));
                            doctorCheckUp.add(Ortho + " : " + joinValues(ja2));
                            doctorCheckUp.add(Postural + " : " + joinValues(ja3));
                            doctorCheckUp.add("Description : " + Description);
                            doctorCheckUp.add("Advice : " + Advice);
                            doctorCheckUp.add(DefectsatBirth + " : " + joinValues(ja4));
                            doctorCheckUp.add(ChildhoodDiseases + " : " + joinValues(ja6));
                            doctorCheckUp.add(NAD + " : " + joinValues(ja7));


                            JSONObject jo17 = jo4.getJSONObject("page6");
                            // page6 supplies two groups, one per glasses state, each with a right
                            // and a left value.
                            JSONObject jo18 = jo17.getJSONObject("Without Glasses");

                            listDataHeader.add("Without Glasses" + docNo);
                            String Right = jo18.getString("Right");
                            String Left = jo18.getString("Left");
                            withoutGlasses.add("Right : " + Right);
                            withoutGlasses.add("Left : " + Left);

                            JSONObject jo20 = jo17.getJSONObject("With Glasses");
                            listDataHeader.add("With Glasses" + docNo);
                            String Right1 = jo20.getString("Right");
                            String Left1 = jo20.getString("Left");

                            withGlasses.add("Right : " + Right1);
                            withGlasses.add("Left : " + Left1);


                            JSONObject jo22 = jo4.getJSONObject("page7");
                            JSONObject jo23 = jo22.getJSONObject("Colour Blindness");

                            listDataHeader.add("Colour Blindness" + docNo);
                            String Right3 = jo23.getString("Right");
                            String Left3 = jo23.getString("Left");
                            String Description2 = jo23.getString("Description");
                            String ReferralMade = "Referral Made";
                            JSONArray ja8=jo23.getJSONArray("Referral Made");


                            colourBlind.add("Right : " + Right3);
                            colourBlind.add("Left : " + Left3);
                            colourBlind.add("Description : " + Description2);
                            colourBlind.add(ReferralMade + " : " + joinValues(ja8));



                            JSONObject jo25 = jo4.getJSONObject("page8");


                            // The lookup key begins with a space and must match the server key
                            // exactly; the header text is written without it.
                            JSONObject jo26 = jo25.getJSONObject(" Auditory Screening");

                            listDataHeader.add("Auditory Screening" + docNo);
                            String Right4 = jo26.getString("Right");
                            String Left4 = jo26.getString("Left");
                            String Description3 = jo26.getString("Description");
                            String SpeechScreening = "Speech Screening";
                            JSONArray ja9 = jo26.getJSONArray("Speech Screening");
                            String DDanddisability = "D D and disability";
                            JSONArray ja10 = jo26.getJSONArray("D D and disability");
                            String ReferralMade2 = "Referral Made";
                            JSONArray ja11 = jo26.getJSONArray("Referral Made");

                            auditory.add("Right : " + Right4);
                            auditory.add("Left : " + Left4);
                            auditory.add("Description : " + Description3);
                            auditory.add(SpeechScreening + " : " + joinValues(ja9));
                            auditory.add(DDanddisability + " : " + joinValues(ja10));
                            auditory.add(ReferralMade2 + " : " + joinValues(ja11));




                            JSONObject jo27 = jo4.getJSONObject("page9");
                            JSONObject jo28 = jo27.getJSONObject("Dental Check-up");

                            listDataHeader.add("Dental Check-up" + docNo);

                            JSONArray ja12 = jo28.getJSONArray("Referral Made");
                            String CariousTeeth = jo28.getString("Carious Teeth");
                            String Flourosis = jo28.getString("Flourosis");
                            String Indicationforextraction = jo28.getString("Indication for extraction");
                            String OralHygiene = jo28.getString("Oral Hygiene");
                            String OrthodonticTreatment = jo28.getString("Orthodontic Treatment");
                            String Result = jo28.getString("Result");

                            // Rows are shown in a different order from the one they are read in,
                            // starting with Result and ending with the joined referral values.
                            dental.add("Result : " + Result);
                            dental.add("Orthodontic Treatment : " + OrthodonticTreatment);
                            dental.add("Oral Hygiene : " + OralHygiene);
                            dental.add("Indication for extraction : " + Indicationforextraction);
                            dental.add("Flourosis : " + Flourosis);
                            dental.add("Carious Teeth : " + CariousTeeth);
                            dental.add("Referral Made : " + joinValues(ja12));



                            // The indexes follow the order this doc's eight headers were appended
                            // after the earlier docs' ones: personal, physical, doctor check-up,
                            // without glasses, with glasses, colour, auditory, dental. Moving any
                            // header add changes which list each header gets.
                            listDataChild.put(listDataHeader.get(8 * i + 0), personalInfo);
                            // For the second doc (i = 1) the eight headers sit at positions 8
                            // through 15, so this line reads position 9, "Physical Exam (2)".
                            listDataChild.put(listDataHeader.get(8 * i + 1), physicalExam);
                            listDataChild.put(listDataHeader.get(8 * i + 2), doctorCheckUp);
                            listDataChild.put(listDataHeader.get(8 * i + 3), withoutGlasses);
                            listDataChild.put(listDataHeader.get(8 * i + 4), withGlasses);
                            listDataChild.put(listDataHeader.get(8 * i + 5), colourBlind);
                            listDataChild.put(listDataHeader.get(8 * i + 6), auditory);
                            listDataChild.put(listDataHeader.get(8 * i + 7), dental);



                    }

                    // Binds a new adapter over the now-filled collections; the listeners below are
                    // attached only after a full parse.
                    listAdapter = new EHRExpandAdapter(getApplicationContext(), listDataHeader, listDataChild);

                    // setting list adapter
                    expListView.setAdapter(listAdapter);


                    // Listview Group click listener
                    expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v,
                                                    int groupPosition, long id) {
                            // Returning false leaves the click unhandled, so the view still
                            // expands or collapses the group itself.
                            return false;
                        }
                    });

                    // Listview Group expanded listener
                    expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                        @Override
                        public void onGroupExpand(int groupPosition) {
                            // Group positions follow listDataHeader order, so the toast names the
                            // header text, including any doc suffix.
                            Toast.makeText(getApplicationContext(),
                                    listDataHeader.get(groupPosition) + " Expanded",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

                    // Listview Group collasped listener
                    expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

                        @Override
                        public void onGroupCollapse(int groupPosition) {
                            Toast.makeText(getApplicationContext(),
                                    listDataHeader.get(groupPosition) + " Collapsed",
                                    Toast.LENGTH_SHORT).show();

                        }
                    });

                    // Listview on child click listener
                    expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v,
                                                    int groupPosition, int childPosition, long id) {
                            // Finds the row by looking up the group's header in listDataChild and
                            // then the entry at childPosition, and toasts both joined by a colon.
                            Toast.makeText(
                                    getApplicationContext(),
                                    listDataHeader.get(groupPosition)
                                            + " : "
                                            + listDataChild.get(
                                            listDataHeader.get(groupPosition)).get(
                                            childPosition), Toast.LENGTH_SHORT)
                                    .show();
                            // Not consuming the click lets the default child handling go on.
                            return false;
                        }
                    });




                } catch (JSONException e) {
                    e.printStackTrace();
                    // Shown when the reply is not JSON or an expected key is missing; the view
                    // keeps the adapter set in onCreate.
                    Toast.makeText(getApplicationContext(), "Could not read the health record", Toast.LENGTH_SHORT).show();
                }
            }

                         }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The single-use queue is stopped on failure too, as on the success path.
                rq.stop();
                Toast.makeText(getApplicationContext(), "Could not load the health record", Toast.LENGTH_SHORT).show();
            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parms = new HashMap<> ();
                // Sent as the form fields type and uniqueID, with the values read from the intent
                // extras in onCreate.
                parms.put("type",schoolType);
                parms.put("uniqueID", studentId);

                return parms;
            }
        };
        // Queueing returns at once; the listeners above run later, when the reply or error is
        // delivered on the main thread.
        rq.add(sr);


    }
}
