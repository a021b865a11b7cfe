/*
 * Collects a psychological assessment for one student and posts it, with up to two captured
 * signature images, as a multipart form to the health server. A search first builds the static
 * Full_id from the city, school code and id fields and fills the student's details from the
 * server's reply. The radio group listeners keep one text value per question, and submit copies
 * them into the fields the upload reads. Each signature result is re-encoded as a 512-pixel-wide
 * JPEG in app storage, and its path replaces the content of paths or opthopaths. On submit those
 * paths are written as JSON arrays into the local signature tables, read back, and handed to
 * PsychologistSubmitForm, which attaches each file and the answers and sends them off the main
 * thread; the search should run first, since the upload sends whatever Full_id holds.
 */
package com.valsafen.mednoteforms.TSPsycologyForm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.connect.AppCookieHandler;
import com.valsafen.mednoteforms.connect.SugarHttpsClient;
import com.valsafen.mednoteforms.database.DBManager;
import com.valsafen.mednoteforms.database.DatabaseHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PsycologyForm extends AppCompatActivity {

    /**
     * Read once from shared preferences in onCreate and sent as user_type with each student
     * search.
     */
    String user_type;
    EditText uniqeidd,st_name,schoolcode,cityidd,st_class,st_section,st_district,school_name,st_mobile_no,st_dob,st_fname;
    ImageView search_student;
    /**
     * Static, so the last searched id is shared by every instance of this screen and keeps its
     * value after the screen closes; the upload sends it as unique_id.
     */
    public static String Full_id ="";
    public String first;
    public String second;
    RadioButton lvl_mon1;


    /**
     * One group per question, bound in InitId; each gets a listener in onCreate that records the
     * checked button as text.
     */
    RadioGroup memoryAttentionRG,concentrationRG,readingRG,writingRG,
            comperhensionRG,spellingRG,delayedSpeechRG,mortatActivityRG,
            socialSkillsRG,iqRG,shortTempRG,emotionalDisturbRG,hyperfidgetingRG,
            persistentnightRG,persistentDisobeRG,depressionSadIrriRG,
            frequentTempRG,homeSickRG;
    /**
     * The plain names hold the label of the checked button and are set by the listeners; the Rb
     * names are what the upload sends and are filled from the plain ones on submit. A question
     * never answered stays "" and goes to the server as an empty value.
     */
    String memoryAttention="",concentration="",reading="",writing="",comperhension="",
            spelling="",delayedSpeech="",mortatActivity="",socialSkills="",iq="",shortTemp="",
            emotionalDisturb="",hyperfidgeting="",persistentnight="",persistentDisobe="",depressionSadIrri="",
            frequentTemp="",homeSick="",memoryAttentionRb="",concentrationRb="",readingRb="",writingRb="",
            comperhensionRb="",spellingRb="",delayedSpeechRb="",mortatActivityRb="",socialSkillsRb="",iqRb="",
            shortTempRb="",emotionalDisturbRb="",hyperfidgetingRb="",persistentnightRb="",persistentDisobeRb="",
            depressionSadIrriRb="",frequentTempRb="",homeSickRb="";

    EditText familyHistoryEt;
    /**
     * Filled from familyHistoryEt on submit only when that field has text; otherwise it keeps its
     * earlier value, "" at first.
     */
    String familyHistory="";

    LinearLayout submit;
    private SharedPreferenceManager sharedPrefMgr;
    private DBManager dbManager;
    DatabaseHelper db;
    //for signature 1
    public static final int SIGNATURE_ACTIVITY1 = 1;
    ImageView img1;
    /**
     * Path named in the signature screen's result, kept before the re-encoded copy is made; the
     * upload uses the copy, not this path.
     */
    public  static  String signpath1 ="";
    //for signature 2
    public static final int SIGNATURE_ACTIVITY2 = 2;
    ImageView img2;
    public  static  String signpath2 ="";
    /**
     * Static, so captured signature paths outlive this activity instance. Each capture replaces the
     * earlier one of its kind, so the latest signature of each kind is attached to the next submit.
     */
    public  static  ArrayList<String>paths = new ArrayList<String>();
    /**
     * Same as paths, but for the second signature, whose file is sent as
     * team_coordinator_attachments[].
     */
    public  static  ArrayList<String>opthopaths = new ArrayList<String>();
    /**
     * Set on submit to the static list itself, not a copy, so when paths is cleared after an
     * upload this list is empty too.
     */
    private ArrayList<String> attachPaths;
    private ArrayList<String> opthoattachPaths;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The DBManager is opened here and used by the submit listener to store signature paths,
        // so it must be open before any submit.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psycology_form);
        dbManager = new DBManager(PsycologyForm.this);
        dbManager.open();
        db = new DatabaseHelper(PsycologyForm.this);
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        // connectDB and closeDB bracket the single preference read; user_type is then held in this
        // field for every search.
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        sharedPrefMgr.closeDB();
        img1 = (ImageView)this.findViewById(R.id.imagesign1);
        img2 = (ImageView)this.findViewById(R.id.imagesign2);
        // Binds all form views; it must run before the listeners below are set, because until then
        // the view fields are null.
        InitId();

        // Each tap rebuilds Full_id from the current field values and, when an id was typed,
        // starts a server lookup.
        search_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built before the empty check, so Full_id changes even when the id field is
                // empty. Example: first "AB", second "12", id "345" gives "AB_12_345".
                first = cityidd.getText().toString().toUpperCase(); // the id's city and school code parts, as the screen's fields give them
                second = schoolcode.getText().toString();
                Full_id = first+"_"+second+"_"+uniqeidd.getText().toString();

                if (TextUtils.isEmpty(uniqeidd.getText().toString())) {
                    uniqeidd.setError("plesae enter valid  id");
                    uniqeidd.requestFocus();
                } else {

                    studentinfoo();

                }

            }
        });

        // Opens the signature screen; its result comes back to onActivityResult under
        // SIGNATURE_ACTIVITY1 and ends up in paths, sent as psychologist_attachments[].
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PsycologyForm.this, SignitureActivity.class);
                startActivityForResult(intent, SIGNATURE_ACTIVITY1);
            }
        });

        // Same for the second signature, which comes back under SIGNATURE_ACTIVITY2 and ends up in
        // opthopaths.
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PsycologyForm.this, SignitureActivity.class);
                startActivityForResult(intent, SIGNATURE_ACTIVITY2);
            }
        });

        //RadioButton select Listener
        memoryAttentionRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.memoryAttentionA:
                        memoryAttention = "Average";
                        break;
                    case R.id.memoryAttentionG:
                        memoryAttention = "Good";
                        break;
                    case R.id.memoryAttentionP:
                        memoryAttention = "Poor";
                        break;

                }
            }
        });

        concentrationRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.concentrationA:
                        concentration = "Average";
                        break;
                    case R.id.concentrationG:
                        concentration = "Good";
                        break;
                    case R.id.concentrationP:
                        concentration = "Poor";
                        break;

                }
            }
        });

        readingRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.readingA:
                        reading = "Average";
                        break;
                    case R.id.readingG:
                        reading = "Good";
                        break;
                    case R.id.readingP:
                        reading = "Poor";
                        break;

                }
            }
        });

        writingRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.writingA:
                        writing = "Average";
                        break;
                    case R.id.writingG:
                        writing = "Good";
                        break;
                    case R.id.writingP:
                        writing = "Poor";
                        break;

                }
            }
        });

        comperhensionRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.comperhensionA:
                        comperhension = "Average";
                        break;
                    case R.id.comperhensionG:
                        comperhension = "Good";
                        break;
                    case R.id.comperhensionP:
                        comperhension = "Poor";
                        break;

                }
            }
        });

        spellingRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.spellingA:
                        spelling = "Average";
                        break;
                    case R.id.spellingG:
                        spelling = "Good";
                        break;
                    case R.id.spellingP:
                        spelling = "Poor";
                        break;

                }
            }
        });

        delayedSpeechRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.delayedSpeechA:
                        delayedSpeech = "Average";
                        break;
                    case R.id.delayedSpeechG:
                        delayedSpeech = "Good";
                        break;
                    case R.id.delayedSpeechP:
                        delayedSpeech = "Poor";
                        break;

                }
            }
        });

        mortatActivityRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.mortatActivityA:
                        mortatActivity = "Average";
                        break;
                    case R.id.mortatActivityG:
                        mortatActivity = "Good";
                        break;
                    case R.id.mortatActivityP:
                        mortatActivity = "Poor";
                        break;

                }
            }
        });

        socialSkillsRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.socialSkillsA:
                        socialSkills = "Average";
                        break;
                    case R.id.socialSkillsG:
                        socialSkills = "Good";
                        break;
                    case R.id.socialSkillsP:
                        socialSkills = "Poor";
                        break;

                }
            }
        });

        iqRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.iqA:
                        iq = "Average";
                        break;
                    case R.id.iqG:
                        iq = "Good";
                        break;
                    case R.id.iqP:
                        iq = "Poor";
                        break;

                }
            }
        });

        // From here the eight behaviour questions have two buttons each, mapped to Absent or
        // Present, in the same way as above.
        shortTempRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.shortTempAb:
                        shortTemp = "Absent";
                        break;
                    case R.id.shortTempPr:
                        shortTemp = "Present";
                        break;

                }
            }
        });

        emotionalDisturbRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.emotionalDisturbAb:
                        emotionalDisturb = "Absent";
                        break;
                    case R.id.emotionalDisturbPr:
                        emotionalDisturb = "Present";
                        break;

                }
            }
        });

        hyperfidgetingRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.hyperfidgetingAb:
                        hyperfidgeting = "Absent";
                        break;
                    case R.id.hyperfidgetingPr:
                        hyperfidgeting = "Present";
                        break;

                }
            }
        });

        persistentnightRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.persistentnightAb:
                        persistentnight = "Absent";
                        break;
                    case R.id.persistentnightPr:
                        persistentnight = "Present";
                        break;

                }
            }
        });

        persistentDisobeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.persistentDisobeAb:
                        persistentDisobe = "Absent";
                        break;
                    case R.id.persistentDisobePr:
                        persistentDisobe = "Present";
                        break;

                }
            }
        });

        depressionSadIrriRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.depressionSadIrriAb:
                        depressionSadIrri = "Absent";
                        break;
                    case R.id.depressionSadIrriPr:
                        depressionSadIrri = "Present";
                        break;

                }
            }
        });

        frequentTempRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.frequentTempAb:
                        frequentTemp = "Absent";
                        break;
                    case R.id.frequentTempPr:
                        frequentTemp = "Present";
                        break;

                }
            }
        });

        homeSickRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                lvl_mon1 = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    case R.id.homeSickAb:
                        homeSick = "Absent";
                        break;
                    case R.id.homeSickPr:
                        homeSick = "Present";
                        break;
                }
            }
        });

        // Submit copies answers into the sent fields, stores both signature lists in the local
        // database, reads them back and starts the upload, in that order, because the upload reads
        // only what the database returns.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each answer is copied only when set, so an unanswered question keeps its Rb
                // value, "" at first, and is sent empty.
                if(memoryAttention.length()>0){
                    memoryAttentionRb = memoryAttention;
                }
                if(concentration.length()>0){
                    concentrationRb = concentration;
                }
                if(reading.length()>0){
                    readingRb = reading;
                }
                if(writing.length()>0){
                    writingRb = writing;
                }
                if(comperhension.length()>0){
                    comperhensionRb = comperhension;
                }
                if(spelling.length()>0){
                    spellingRb = spelling;
                }
                if(delayedSpeech.length()>0){
                    delayedSpeechRb = delayedSpeech;
                }
                if(mortatActivity.length()>0){
                    mortatActivityRb = mortatActivity;
                }
                if(socialSkills.length()>0){
                    socialSkillsRb = socialSkills;
                }
                if(iq.length()>0){
                    iqRb = iq;
                }
                if(shortTemp.length()>0){
                    shortTempRb = shortTemp;
                }
                if(emotionalDisturb.length()>0){
                    emotionalDisturbRb = emotionalDisturb;
                }
                if(hyperfidgeting.length()>0){
                    hyperfidgetingRb = hyperfidgeting;
                }
                if(persistentnight.length()>0){
                    persistentnightRb = persistentnight;
                }
                if(persistentDisobe.length()>0){
                    persistentDisobeRb = persistentDisobe;
                }
                if(depressionSadIrri.length()>0){
                    depressionSadIrriRb = depressionSadIrri;
                }
                if(frequentTemp.length()>0){
                    frequentTempRb = frequentTemp;
                }
                if(homeSick.length()>0){
                    homeSickRb = homeSick;
                }

                // EditText.length is the length of its text, so an empty field leaves
                // familyHistory unchanged.
                if(familyHistoryEt.length()>0){
                    familyHistory = familyHistoryEt.getText().toString();
                }

                // After this call attachPaths and paths are the same list, so the loop below sees
                // the latest capture.
                if(paths!=null){
                    SetAttachPaths(paths);
                }

                ArrayList<String> fullPathList = new ArrayList<String>();
                int dataLength = GetAttachPaths().size();
                ArrayList<String> Filesarray = GetAttachPaths();
                JSONArray jsonArray = new JSONArray();

                // Builds a JSON array of the stored paths; with one capture it holds one path
                // string, and with none it is "[]", which later attaches no file.
                for(int il = 0;il<=Filesarray.size()-1;il++) {
                    fullPathList.add(String.valueOf(Filesarray.get(il)));
                    jsonArray.put(Filesarray.get(il));
                }

                String signs = jsonArray.toString();

                // Keeps one row: it inserts when the table has no row and otherwise overwrites row
                // "1", so the stored list is always the most recent one.
                int cursorCount = dbManager.checkDoctorSignRow();
                System.out.println("Cusror globle : "+cursorCount);

                if (cursorCount == 0) {
                    boolean b = dbManager.insertDoctorSign(signs);
                } else {
                    boolean b = dbManager.updateDoctorSign("1", signs);
                }


                // The second signature list goes through the same steps, into its own table.
                if(opthopaths!=null){
                    SetOpthoAttachPaths(opthopaths);
                }

                ArrayList<String> opthofulllistpath = new ArrayList<String>();
                int atchdata = GetOpthoAttachPaths().size();
                ArrayList<String> Attachopthoarray = GetOpthoAttachPaths();
                JSONArray jsonArray1 = new JSONArray();
                for(int o = 0;o<=Attachopthoarray.size()-1;o++) {
                    opthofulllistpath.add(String.valueOf(Attachopthoarray.get(o)));
                    jsonArray1.put(Attachopthoarray.get(o));
                }
                String signs2 = jsonArray1.toString();

                int cursorCount2 = dbManager.checkOpthoSignRow();
                System.out.println("Cusror globle : "+cursorCount2);

                if (cursorCount2 == 0) {
                    boolean b = dbManager.insertOpthoSign(signs2);
                } else {
                    boolean b = dbManager.updateOpthoSign("1", signs2);
                }
                // Read back after both writes, so these strings reflect what was just stored;
                // doInBackground expects each to be a JSON array whose first object carries a
                // DoctorSign string.
                String generalSign = db.getAllGeneralSigns();
                System.out.println("general doctor sign : "+generalSign);

                String opthoSign = db.getAllOpthoSigns();
                System.out.println("opthoSign doctor sign : "+opthoSign);

                // A new task is made on each click because an AsyncTask instance can be executed
                // only once; the general signs must come first and the second signature list
                // second.
                new PsychologistSubmitForm().execute(generalSign,opthoSign);
            }
        });

    }

    /**
     * Looks up Full_id on the server and fills the student fields. The id field stops taking focus
     * for the rest of this screen, so a new search needs a new screen, unless the reply can't be
     * read.
     */
    private  void studentinfoo(){


        // Focus is turned off before the reply arrives and turned back on only where the reply
        // cannot be parsed; a network error or a "false" reply leaves the id field without focus.
        uniqeidd.setFocusable(false);
        // Both listeners dismiss this dialog, so it closes whether the request succeeds or fails.
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setMax(100);
        progressDoalog.setMessage("Its loading....");
        progressDoalog.setTitle("please wait");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();



        // A POST whose form fields come from getParams below; Volley runs both listeners on the
        // main thread, so they can set views directly.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST,
                "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/search_unique_id",
                new com.android.volley.Response.Listener<String>(){

                    @Override
                    public void onResponse(String result) {

                        System.out.println("result    "+result);

                        if (progressDoalog.isShowing()) {
                            progressDoalog.dismiss();
                        }

                        // The literal reply "false" means no student matched, and the dialog names
                        // the id that was searched.
                        if(result.equals("false")){
                            CreateNewStudentDialog(Full_id);
                        }else {

                            try {

                                // The reply must be an array whose first element holds
                                // doc_data.widget_data with page1 and page2, each with a "Personal
                                // Information" object; any missing key throws JSONException and
                                // lands in the catch below.
                                JSONArray jsonArray = new JSONArray(result);

                                JSONObject subJson = jsonArray.getJSONObject(0);

                                JSONObject docdata = subJson.getJSONObject("doc_data");

                                subJson = docdata.getJSONObject("widget_data");

                                JSONObject page1 = subJson.getJSONObject("page1");
                                JSONObject personal = page1.getJSONObject("Personal Information");
                                String st_name = personal.getString("Name");
                                String st_dob = personal.getString("Date of Birth");
                                // The mobile number has its own try so a missing Mobile object
                                // leaves that field as it was and parsing goes on; optString gives
                                // "" when mob_num is absent.
                                try {
                                    JSONObject mobile = personal.getJSONObject("Mobile");
                                    String st_mob = mobile.optString("mob_num");

                                    st_mobile_no.setText(st_mob);

                                } catch (Exception e) {

                                }
                                // All page2 keys are read before any field is set, so if one is
                                // missing, name, class, section, district, school, birth date and
                                // father's name stay untouched; only the mobile number may already
                                // have been set.
                                JSONObject page2 = subJson.getJSONObject("page2");
                                JSONObject personal2 = page2.getJSONObject("Personal Information");


                                String st_school = personal2.getString("School Name");
                                String st_district = personal2.getString("District");
                                String st_class = personal2.getString("Class");
                                String st_sec = personal2.getString("Section");
                                String st_fhtName = personal2.getString("Father Name");


                                // The outer instance is named here because the local strings above
                                // shadow the field names st_name, st_class, st_district and
                                // st_dob.
                                PsycologyForm.this.st_name.setText(st_name);
                                PsycologyForm.this.st_class.setText(st_class);
                                st_section.setText(st_sec);
                                PsycologyForm.this.st_district.setText(st_district);
                                school_name.setText(st_school);
                                PsycologyForm.this.st_dob.setText(st_dob);
                                st_fname.setText(st_fhtName);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(PsycologyForm.this, "Student details could not be read", Toast.LENGTH_LONG).show();
                                uniqeidd.setFocusableInTouchMode(true);
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {

                if (progressDoalog.isShowing()) {
                    progressDoalog.dismiss();
                }

                Toast.makeText(PsycologyForm.this, volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }){
            // Volley calls this when building the request body, giving unique_id the Full_id set
            // in the click just before.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("unique_id",Full_id);
                params.put("user_type",user_type);

                return params;
            }
        };

        // A new request queue is created for each search.
        com.android.volley.RequestQueue requestQueue= Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside, saying the given id was not
     * found; OK only closes it and the form stays as it was.
     */
    private void CreateNewStudentDialog(String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);


        // set dialog message
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("Given "+message+" is not available");
        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });


        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Binds every view used by the listeners from the psycology_form layout; findViewById returns
     * null for an id the layout lacks, and a listener set on that view would then throw.
     */
    private void InitId(){

        familyHistoryEt = (EditText)this.findViewById(R.id.familyHistoryEt);
        submit = (LinearLayout)this.findViewById(R.id.submit);

        memoryAttentionRG = (RadioGroup)this.findViewById(R.id.memoryAttentionRG);
        concentrationRG = (RadioGroup)this.findViewById(R.id.concentrationRG);
        readingRG = (RadioGroup)this.findViewById(R.id.readingRG);
        writingRG = (RadioGroup)this.findViewById(R.id.writingRG);
        comperhensionRG = (RadioGroup)this.findViewById(R.id.comperhensionRG);
        spellingRG = (RadioGroup)this.findViewById(R.id.spellingRG);
        delayedSpeechRG = (RadioGroup)this.findViewById(R.id.delayedSpeechRG);
        mortatActivityRG = (RadioGroup)this.findViewById(R.id.mortatActivityRG);
        socialSkillsRG = (RadioGroup)this.findViewById(R.id.socialSkillsRG);
        iqRG = (RadioGroup)this.findViewById(R.id.iqRG);
        shortTempRG = (RadioGroup)this.findViewById(R.id.shortTempRG);
        emotionalDisturbRG = (RadioGroup)this.findViewById(R.id.emotionalDisturbRG);
        hyperfidgetingRG = (RadioGroup)this.findViewById(R.id.hyperfidgetingRG);
        persistentnightRG = (RadioGroup)this.findViewById(R.id.persistentnightRG);
        persistentDisobeRG = (RadioGroup)this.findViewById(R.id.persistentDisobeRG);
        depressionSadIrriRG = (RadioGroup)this.findViewById(R.id.depressionSadIrriRG);
        frequentTempRG = (RadioGroup)this.findViewById(R.id.frequentTempRG);
        homeSickRG = (RadioGroup)this.findViewById(R.id.homeSickRG);

        uniqeidd = (EditText)this.findViewById(R.id.st_pf_up_uniqeidd);
        st_name  = (EditText)this.findViewById(R.id.st_pf_up_st_name);
        schoolcode = (EditText) this.findViewById(R.id.st_pf_up_schoolcode);
        cityidd  = (EditText)this.findViewById(R.id.st_pf_up_cityidd);
        st_class  = (EditText) this.findViewById(R.id.st_pf_up_st_class);
        st_section  = (EditText)  this.findViewById(R.id.st_pf_up_st_section);
        st_district  = (EditText)this.findViewById(R.id.st_pf_up_st_district);
        school_name  = (EditText)this.findViewById(R.id.st_pf_up_school_name);
        search_student = (ImageView)this.findViewById(R.id.st_pf_up_search_student);
        st_mobile_no  = (EditText)this.findViewById(R.id.st_pf_up_st_mobile);
        st_dob  = (EditText)this.findViewById(R.id.st_pf_up_st_dob);
        st_fname =(EditText)this.findViewById(R.id.st_pf_up_st_fatherName);
    }


    /**
     * Scales the bitmap to 512 pixels wide with height in proportion, so 1024x600 gives 512x300
     * and 300x200 gives 512x341, then writes it as JPEG at quality 100 under a random name in the
     * app's files directory and returns a file URI for it. openFileOutput writes into getFilesDir,
     * so the URI points at the file just written. On any exception it logs and returns null.
     */
    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(options,100,100);
            options.inJustDecodeBounds = false;
            Bitmap newBitmap = Bitmap.createScaledBitmap(mBitmap, 512, (int) (mBitmap.getHeight() * (512.0 / mBitmap.getWidth())), true);
            File file = new File(this.getFilesDir(), "Image"
                    + new Random().nextInt() + ".jpeg");
            FileOutputStream out = this.openFileOutput(file.getName(),
                    Context.MODE_PRIVATE);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            //get absolute path
            String realPath = file.getAbsolutePath();
            File f = new File(realPath);
            uri = Uri.fromFile(f);

        } catch (Exception e) {
            Log.e("Your Error Message", e.getMessage());
        }
        return uri;
    }

    /**
     * Gives the largest power of two that keeps both halved sides above the requested size.
     * Example: a 400x300 image with 100x100 requested has halves 200x150; at 1 both exceed 100, so
     * it becomes 2; at 2, 200/2 = 100 is not above 100, so 2 is returned. Images no larger than
     * the request give 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Resolves a URI to a file path: for a file URI such as bitmapToUriConverter returns, the
     * resolver has no provider and returns null, so the URI's path is used; for a content URI the
     * DATA column of the first row is read.
     */
    private String getRealPathFromUri(Uri contentUri) {

        Cursor cursor = getContentResolver().query(contentUri,null,null,null,null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }

    }


    /**
     * Handles both signature results; a result other than RESULT_OK leaves the lists and images
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SIGNATURE_ACTIVITY1:
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    String status = b.getString("status");
                    try{
                        // The signature screen returns its saved file path under this key; when no
                        // file exists at that path, paths keeps its earlier entry.
                        signpath1 = b.getString("mypahhh");
                        Log.d("signpath--82",signpath1);

                        File imgFile = new File(signpath1);

                        if(imgFile.exists()){

                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                            img1.setImageBitmap(myBitmap);

                            // A re-encoded copy is made, so the list holds a file this screen
                            // wrote rather than the signature screen's own file.
                            Uri myuri =  bitmapToUriConverter(myBitmap);

                            File mycreatedfile = new File(getRealPathFromUri(myuri));

                            // Clearing first keeps at most one path in the list, so a new capture
                            // replaces the old one.
                            paths.clear();
                            paths.add(mycreatedfile.toString());

                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The status is checked outside the try, so the success toast shows for
                    // "done", in any letter case, even when the file was missing or its copy
                    // failed.
                    if (status.equalsIgnoreCase("done")){
                        Toast toast = Toast.makeText(this, "Signature capture successful!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 105, 50);
                        toast.show();
                    }

                }
                break;
            case SIGNATURE_ACTIVITY2:
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    String status = b.getString("status");

                    try{

                        signpath2 = b.getString("mypahhh");
                        Log.d("signpath",signpath2);

                        File imgFile2 = new  File(signpath2);

                        if(imgFile2.exists()){

                            Bitmap imgbitmap2 = BitmapFactory.decodeFile(imgFile2.getAbsolutePath());

                            img2.setImageBitmap(imgbitmap2);

                            Uri myuri =  bitmapToUriConverter(imgbitmap2);

                            File mycreatedfile = new File(getRealPathFromUri(myuri));

                            // Same replacement for the second signature, which keeps opthopaths to
                            // at most one path.
                            opthopaths.clear();
                            opthopaths.add(mycreatedfile.toString());

                        }

                    }catch (Exception e){

                        e.printStackTrace();
                    }

                    if (status.equalsIgnoreCase("done")){
                        Toast toast = Toast.makeText(this, "Signature capture successful!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 105, 50);
                        toast.show();
                    }

                }
                break;
        }
    }


    /**
     * Sends the assessment in the background: it pulls the path arrays out of the two stored sign
     * strings, adds each file and every answer to one multipart body, posts it with the session
     * cookie and reads the reply as text.
     */
    public class PsychologistSubmitForm extends AsyncTask<String, String, String> {
        String results="";
        /**
         * Default "[]" means no attachments, and stays when the stored sign string cannot be
         * parsed.
         */
        String DoctorSign = "[]";
        String OpthoSign = "[]";
        ProgressDialog dialog;
        /**
         * Set only when building or sending the request throws; onPostExecute uses it to choose
         * the error toast.
         */
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(PsycologyForm.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading Please wait...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // Arguments in the order the submit listener passes them: general signs first, second
            // signature list next.
            String DoctorData = params[0];
            String OpthoData = params[1];

            // Each parse has its own try, so an empty table or a string without DoctorSign leaves
            // that list at "[]" without stopping the upload.
            try {
                JSONArray dataarray = new JSONArray(DoctorData);
                JSONObject obj = new JSONObject();
                obj = dataarray.getJSONObject(0);
                String Sign = obj.getString("DoctorSign");
                DoctorSign = Sign;
            } catch (Exception e) {

            }

            try {
                JSONArray dataarray = new JSONArray(OpthoData);
                JSONObject obj = new JSONObject();
                obj = dataarray.getJSONObject(0);
                // The second list is read from the same DoctorSign key as the first.
                String Sign = obj.getString("DoctorSign");
                OpthoSign = Sign;
            } catch (Exception e) {

            }

            String result1 = "";

            HttpPost post = new HttpPost("https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/psychologist_assessment_form");

            // This User-Agent header is sent with every form post made here.
            post.setHeader("User-Agent", "SCHOOLHEALTH-1.0");

            DefaultHttpClient httpClient = new SugarHttpsClient().getNewHttpClient();
            try {
                // BROWSER_COMPATIBLE mode writes the parts in the simple form that browsers send
                // for file uploads.
                MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                System.out.println("screening docsign asynck : " + DoctorSign);
                JSONArray doctorSignArray = new JSONArray(DoctorSign);
                System.out.println("screening DoctorSign  asynck : "+ doctorSignArray);

                int dlen = 0;
                // With an empty array length - 1 is -1, so the loop runs zero times; each path
                // becomes one file part under the same [] name, so the server gets a list.
                while (dlen <= doctorSignArray.length()-1) {

                    String Filepath = (String) doctorSignArray.get(dlen);

                    reqEntity.addPart("psychologist_attachments[]", new FileBody(new File(Filepath)));
                    String data = reqEntity.toString();
                    Log.e("dataSendinimg----------", data);

                    dlen++;
                }

                System.out.println("screening docsign asynck : " + OpthoSign);
                JSONArray OpthoArray = new JSONArray(OpthoSign);
                System.out.println("screening DoctorSign  asynck : "+ OpthoArray);


                int dlen2 = 0;
                while (dlen2 <= OpthoArray.length()-1) {

                    String Filepath2 = (String) OpthoArray.get(dlen2);


                    reqEntity.addPart("team_coordinator_attachments[]", new FileBody(new File(Filepath2)));
                    String data = reqEntity.toString();
                    Log.e("dataSendinimg----------", data);

                    dlen2++;
                }


                // The post holds this same entity object, so parts added below, before execute,
                // are still sent.
                post.setEntity(reqEntity);

                BasicCookieStore cookieStore = new BasicCookieStore();
                cookieStore.addCookie(AppCookieHandler.getCookieStore());
                post.setEntity(reqEntity);
                BasicCookieStore cookiesStore = new BasicCookieStore();
                cookiesStore.addCookie(AppCookieHandler.getCookieStore());
                // Copies the cookie header held by AppCookieHandler, when there is one, so the
                // post carries that session cookie.
                if(AppCookieHandler.getCookieHeader()!=null){
                    post.addHeader("Cookie", AppCookieHandler.getCookieHeader().getValue());
                }
                // Text parts under the server's field names; questions never answered go as empty
                // strings, and referrals is always empty.
                reqEntity.addPart("unique_id", new StringBody(Full_id));
                reqEntity.addPart("memory_attention", new StringBody(memoryAttentionRb));
                reqEntity.addPart("concentration", new StringBody(concentrationRb));
                reqEntity.addPart("reading", new StringBody(readingRb));
                reqEntity.addPart("writing", new StringBody(writingRb));
                reqEntity.addPart("comprehension", new StringBody(comperhensionRb));
                reqEntity.addPart("spelling", new StringBody(spellingRb));
                reqEntity.addPart("delayed_speech", new StringBody(delayedSpeechRb));
                reqEntity.addPart("mortar_activities", new StringBody(mortatActivityRb));
                reqEntity.addPart("social_skills", new StringBody(socialSkillsRb));
                reqEntity.addPart("short_temper", new StringBody(shortTempRb));
                reqEntity.addPart("emotional_disturbance", new StringBody(emotionalDisturbRb));
                reqEntity.addPart("hyperactivity_fidgeting", new StringBody(hyperfidgetingRb));
                reqEntity.addPart("persistent_nightmares", new StringBody(persistentnightRb));
                reqEntity.addPart("persistent_disobedience", new StringBody(persistentDisobeRb));
                reqEntity.addPart("depression", new StringBody(depressionSadIrriRb));
                reqEntity.addPart("frequent_tempatantums", new StringBody(frequentTempRb));
                reqEntity.addPart("home_sickness", new StringBody(homeSickRb));
                reqEntity.addPart("IQ", new StringBody(iqRb));
                reqEntity.addPart("family_history", new StringBody(familyHistory));
                reqEntity.addPart("referrals", new StringBody(""));

                // The body is read line by line and joined with no line breaks between lines.
                HttpResponse response = httpClient.execute(post);
                InputStream is = response.getEntity().getContent();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                while ((results = br.readLine()) != null) {
                    result1 += results;
                }
                Log.v("response for submit", result1);
                // As the weekly sanitation form does: once sent, this assessment's signatures are not sent with the next one.
                paths.clear();
                opthopaths.clear();

                if (dialog.isShowing())
                    dialog.dismiss();

                return result1;

            } catch (Exception e) {
                // Failure skips the clearing above, so paths and opthopaths keep their entries and
                // a retry sends the same signatures again.
                e.printStackTrace();
                failed = true;
            }
            return result1;
        }

        @Override
        protected void onPostExecute(String result) {

            if (dialog.isShowing())
                dialog.dismiss();
            if (failed)
                Toast.makeText(PsycologyForm.this, "Form could not be submitted, please try again", Toast.LENGTH_LONG).show();
            result = result.trim();
            System.out.println("doctor vresponce : "+result);
        }
    }

    /**
     * Stores the list by reference, so later changes to the passed list, such as the clear after
     * an upload, are seen through GetAttachPaths.
     */
    public void SetAttachPaths(ArrayList<String> paths) {
        this.attachPaths = paths;
    }

    public ArrayList<String> GetAttachPaths() {
        return this.attachPaths;
    }

    /**
     * Same reference sharing for the second signature list and GetOpthoAttachPaths.
     */
    public void SetOpthoAttachPaths(ArrayList<String> paths) {
        this.opthoattachPaths = paths;
    }

    public ArrayList<String> GetOpthoAttachPaths() {
        return this.opthoattachPaths;
    }


}
