/*
 * Collects a weekly sanitation checklist (water, dormitory, store room and waste questions) plus
 * photos for four sections, and posts everything to a server as one multipart request. onCreate
 * reads the supervisor email and user type from SharedPreferenceManager, binds the views and
 * installs listeners. Each radio-group listener copies the checked button's label into a String
 * field, and three of them also show or hide a follow-up block. The camera and gallery buttons set
 * one of four section flags before starting an activity for a result, and onActivityResult uses
 * that flag to choose which section's row container and static path list get the image. The submit
 * button checks every required group in a fixed order, then starts an AsyncTask that builds the
 * request from those fields and lists; on a "true" status it shows a success dialog and, five
 * seconds later, finishes and opens SanitaryForm.
 */
package com.valsafen.mednoteforms.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.connect.AppCookieHandler;
import com.valsafen.mednoteforms.connect.SugarHttpsClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the form's state in instance fields, which view listeners write on the UI thread and the
 * nested upload task reads. It also shares four static path lists with that task.
 */
public class Weekly_sanitation_form_submit extends AppCompatActivity {

    /**
     * The first two request codes are matched in onActivityResult; the last two are only passed to
     * requestPermissions when a runtime permission is missing.
     */
    private static final int PICK_IMAGE = 1;
    private static final int PICK_Camera_IMAGE = 2;
    private static final int REQUEST_ACESS_STORAGE = 3;
    private static final int REQUEST_ACESS_CAMERA = 4;
    /**
     * Section flags that route the next activity result. Each camera or gallery button sets its
     * own flag to true and the other three to false, so after any such press exactly one is true.
     * onActivityResult tests them in the order water supply, dormitory, store, waste management.
     */
    boolean weeklywatersupply = false;
    boolean weeklydormitory = false;

    boolean weeklystore = false;
    boolean weeklywastemanag = false;

    /**
     * Each field holds the button most recently found checked by one group's listener. Only
     * radioButton7, radioButton10 and radioButton14 are read again at submit time, to derive the
     * follow-up frequency answers.
     */
    RadioButton radioButton2, radioButton5, radioButton6, radioButton9, radioButton3, radioButton10,
            radioButton4, radioButton7, radioButton8, radioButton11, radioButton12, radioButton13,
            radioButton14, radioButton15;

    LinearLayout linearwastemanagement,linear_storeroom;
    /**
     * Answer labels sent as text parts. Each stays null until its group's listener fires.
     * rgcleaningdormitoryroom1 is the exception: it is set only in the submit handler, from
     * radioButton7.
     */
    String roradiogroup1,rgwatercleaning1,rgDormitorycleaning1,rgcleaningdormitoryroom1,rg_damagesbeds1,rgstoreroomclean1,rgcleanessstoreroom1,
    rg_dumbingwaste1,rgdummingp1,rg_dustbin1,rg_items1,rg_issued1,rgbaorwater1,rg_plant1;

    /**
     * Yes/no buttons that the submit handler checks directly with isChecked(), independent of the
     * label strings above.
     */
    RadioButton royes, rono,boaryes,boarno,plantyes,plantno,wateryes,waterno;
    RadioButton rgDormitorycleaning_yes;
   RadioButton rgDormitorycleaning_no;
    RadioButton rb_Dormitorycleaningroom_1;
    RadioButton rb_Dormitorycleaningroom_2;
    RadioButton rb_Dormitorycleaningroom_3;
    RadioButton Dormitorycleaning_yes,Dormitorycleaning_no;
    RadioButton damegesed_yes,damegesed_no;
    RadioButton rgstoreroomclean_yes,rgstoreroomclean_no;
    RadioButton rgcleanessstoreroom_once,rgcleanessstoreroom_twice,rgcleanessstoreroom_thrise;
    RadioButton items_yes,items_no;
    RadioButton issued_yes,issued_no;
    RadioButton dumbingwaste_yes,dumbingwaste_no;
    RadioButton  rgdummingp_once,rgdummingp_twice,rgdummingp_thrise;
    RadioButton rg_dustbin_yes, rg_dustbin_no;


    /**
     * Both values are read once in onCreate and sent as the "email" and "user_type" parts of the
     * upload.
     */
    String Supervisorr_email,user_type;
    /**
     * These are static but are emptied in onCreate, so a new instance starts with no picked
     * paths. Each list holds full file paths; a row's delete button matches entries by their last
     * path segment. All four lists are uploaded; only the dormitory list is cleared by a submit.
     */
    public static ArrayList<String> pathsweeklywatersupply = new ArrayList<>();
    public static ArrayList<String> pathsweeklydormitory = new ArrayList<>();
    public static ArrayList<String> pathsweeklystore = new ArrayList<>();
    public static ArrayList<String> pathsweeklywastemanag = new ArrayList<>();

    /**
     * Radio groups bound in onCreate; each gets a listener that updates the matching label string
     * or radioButton field.
     */
    RadioGroup roradiogroup,rgbaorwater,rg_plant,rgwatercleaning,rgDormitorycleaning,rgcleaningdormitoryroom,rg_damagesbeds,rgstoreroomclean,rgcleanessstoreroom,
            rgdummingp,rg_dustbin,rg_dumbingwaste,rg_items,rg_issued;



    /**
     * The four section TextViews toggle their attachment panels when tapped; succes_msg is bound
     * inside the success dialog after it is inflated.
     */
    TextView weeklywatersupplyattach,weeklydormitoryattach,weeklystoreattach,weeklywastemanagattach,succes_msg;

    /**
     * Disabled just before the upload task starts, and enabled again only when the result is a
     * failure.
     */
    Button weekly_submit;
    /**
     * Camera and gallery buttons, two for each of the four sections; each press fixes which
     * section the result belongs to.
     */
    private FloatingActionButton galleryFabweeklywatersupply,cameraFabweeklywatersupply,galleryFabweeklydormitory,cameraFabweeklydormitory,
    galleryFabweeklystore,cameraFabweeklystore,galleryFabweeklywastemanag,cameraFabweeklywastemanag;
    /**
     * Panels that hold a section's camera and gallery buttons. A tap on the section text toggles
     * the panel, and a successful camera capture hides it again; a gallery pick leaves it as it
     * is.
     */
    private LinearLayout attachmentTypeLoutweeklywatersupply,attachmentTypeLoutweeklydormitory,attachmentTypeLoutweeklystore,attachmentTypeLoutweeklywastemanag;
    /**
     * Row containers that the upload_images_* methods fill, one row per attached image.
     * cleaningofroomlayout holds the dormitory frequency question and is visible only while
     * dormitory cleaning is answered yes.
     */
    LinearLayout imagelayoutweeklywatersupply,imagelayoutweeklydormitory,imagelayoutweeklystore,imagelayoutweeklywastemanag,cleaningofroomlayout;
    /**
     * Set by openCameraApp just before the camera starts. The camera writes the photo to this
     * file, and the PICK_Camera_IMAGE branches decode from its path.
     */
    Uri cameraImageUri;
    private ArrayList<String> attachPathsweeklywatersupply;
    /**
     * Assigned in the submit handler to the same list object as pathsweeklydormitory;
     * doInBackground reads the dormitory files through GetAttachPathsWeeklyDormitory.
     */
    private ArrayList<String> attachPathsweeklydormitory;
    private ArrayList<String> attachPathsweeklystore;
    private ArrayList<String> attachPathsweeklywastemanag;
    /**
     * Opened with connectDB and closed with closeDB around the two reads in onCreate.
     */
    SharedPreferenceManager sharedPrefMgr;
    /**
     * Static, and set in onCreate with a day-month-year pattern on a 12-hour clock with an AM/PM
     * marker.
     */
    static String currentDate;
    /**
     * Both are built only in the success branch of onPostExecute.
     */
    AlertDialog.Builder mBuilder;
    GifImageView mGifView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Weekly Sanitation");
        setContentView(R.layout.weekly_sant_fragment);
        pathsweeklywatersupply.clear();
        pathsweeklydormitory.clear();
        pathsweeklystore.clear();
        pathsweeklywastemanag.clear();


        // The two getString calls must run between connectDB and closeDB, which is why all three
        // calls sit together here.
        sharedPrefMgr =new SharedPreferenceManager(Weekly_sanitation_form_submit.this);

        sharedPrefMgr.connectDB();
        Supervisorr_email = sharedPrefMgr.getString("email");
        user_type = sharedPrefMgr.getString("user_type");
        sharedPrefMgr.closeDB();

        Date currenttime = Calendar.getInstance().getTime();
        // "hh" is the 12-hour hour and "aa" the AM/PM marker, so a time past noon prints with a PM
        // suffix rather than as 13 to 23.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh.mm.ss aa");
        currentDate = sdf.format(currenttime);
        System.out.println("document current time : "+currentDate);




        // Each of the four sections binds the same five views: row container, camera button,
        // gallery button, button panel, and the text that toggles the panel.
        imagelayoutweeklywatersupply = (LinearLayout)findViewById(R.id.camer_layoutweeklywater);
        cameraFabweeklywatersupply = (FloatingActionButton)findViewById(R.id.fabCameraweeklywater);
        galleryFabweeklywatersupply = (FloatingActionButton)findViewById(R.id.fabGalleryweeklywater);
        attachmentTypeLoutweeklywatersupply = (LinearLayout)findViewById(R.id.attachmentweeklywater);
        weeklywatersupplyattach = (TextView)findViewById(R.id.weeklywatersupply);

        // Dormitory section views, used the same way as the water-supply group above.
        imagelayoutweeklydormitory = (LinearLayout)findViewById(R.id.camer_layoutweeklydormitory);
        cameraFabweeklydormitory = (FloatingActionButton)findViewById(R.id.fabCameraweeklydormitory);
        galleryFabweeklydormitory = (FloatingActionButton)findViewById(R.id.fabGalleryweeklydormitory);
        attachmentTypeLoutweeklydormitory = (LinearLayout)findViewById(R.id.attachmentweeklydormitory);
        weeklydormitoryattach = (TextView)findViewById(R.id.weeklydormitory);

        // Store-room section views, same pattern.
        imagelayoutweeklystore = (LinearLayout)findViewById(R.id.camer_layoutweeklystore);
        cameraFabweeklystore = (FloatingActionButton)findViewById(R.id.fabCameraweeklystore);
        galleryFabweeklystore = (FloatingActionButton)findViewById(R.id.fabGalleryweeklystore);
        attachmentTypeLoutweeklystore = (LinearLayout)findViewById(R.id.attachmentweeklystore);
        weeklystoreattach = (TextView)findViewById(R.id.weeklystore);

        // Waste-management section views; the text's id ends in "weeklywastemang", not
        // "weeklywastemanag".
        imagelayoutweeklywastemanag = (LinearLayout)findViewById(R.id.camer_layoutweeklywastemanag);
        cameraFabweeklywastemanag = (FloatingActionButton)findViewById(R.id.fabCameraweeklywastemanag);
        galleryFabweeklywastemanag = (FloatingActionButton)findViewById(R.id.fabGalleryweeklywastemanag);
        attachmentTypeLoutweeklywastemanag = (LinearLayout)findViewById(R.id.attachmentweeklywastemanag);
        weeklywastemanagattach = (TextView)findViewById(R.id.weeklywastemang);

        //radioGroup ids
        roradiogroup = (RadioGroup)findViewById(R.id.roradiogroup);
        // Radio groups in layout order; each receives a listener further down in onCreate.
        rgbaorwater = (RadioGroup)findViewById(R.id.rgbaorwater);
        rg_plant = (RadioGroup)findViewById(R.id.rg_plant);
        rgwatercleaning = (RadioGroup)findViewById(R.id.rgwatercleaning);
        rgDormitorycleaning = (RadioGroup)findViewById(R.id.rgDormitorycleaning);
        // Dormitorycleaning_yes and Dormitorycleaning_no are bound to the same views as
        // rgDormitorycleaning_yes and rgDormitorycleaning_no below. The listener and the
        // submit-time derivation use these names; validation uses the rg names.
        Dormitorycleaning_yes = (RadioButton) findViewById(R.id.Dormitorycleaning_yes);
        // Shown or hidden by the dormitory-cleaning listener.
        cleaningofroomlayout = (LinearLayout)findViewById(R.id.cleaningofroomlayout);
        Dormitorycleaning_no = (RadioButton)findViewById(R.id.Dormitorycleaning_no);
        rgcleaningdormitoryroom = (RadioGroup)findViewById(R.id.rgcleaningdormitoryroom);
        rg_damagesbeds = (RadioGroup)findViewById(R.id.rg_damagesbeds);
        rgstoreroomclean = (RadioGroup)findViewById(R.id.rgstoreroomclean);
        linear_storeroom = (LinearLayout)findViewById(R.id.linear_storeroom);
        rgcleanessstoreroom = (RadioGroup)findViewById(R.id.rgcleanessstoreroom);
        rg_items = (RadioGroup)findViewById(R.id.rg_items);
        rg_issued = (RadioGroup)findViewById(R.id.rg_issued);
        rg_dumbingwaste = (RadioGroup)findViewById(R.id.rg_dumbingwaste);
        linearwastemanagement = (LinearLayout)findViewById(R.id.linearwastemanagement);
        rgdummingp = (RadioGroup)findViewById(R.id.rgdummingp);
        weekly_submit = (Button)findViewById(R.id.weekly_submit);
        rg_dustbin = (RadioGroup)findViewById(R.id.rg_dustbin);

        //Radiobutton ids
        royes = (RadioButton)findViewById(R.id.royes);
        rono = (RadioButton)findViewById(R.id.rono);

        boaryes = (RadioButton)findViewById(R.id.oaryes);
        boarno = (RadioButton)findViewById(R.id.boarno);

        plantyes = (RadioButton)findViewById(R.id.plantyes);
        plantno = (RadioButton)findViewById(R.id.planntno);

        wateryes = (RadioButton)findViewById(R.id.wateryes);
        waterno = (RadioButton)findViewById(R.id.waterno);

        // Same two views as Dormitorycleaning_yes and Dormitorycleaning_no, bound a second time
        // under names used only in validation.
        rgDormitorycleaning_yes = (RadioButton) findViewById(R.id.Dormitorycleaning_yes);
        rgDormitorycleaning_no = (RadioButton) findViewById(R.id.Dormitorycleaning_no);


        // The three dormitory frequency choices. Validation requires one of them only when
        // dormitory cleaning is yes.
        rb_Dormitorycleaningroom_1 = (RadioButton)findViewById(R.id.rb_Dormitorycleaningroom_yes);
        rb_Dormitorycleaningroom_2 = (RadioButton) findViewById(R.id.rb_Dormitorycleaningroom_no);
        rb_Dormitorycleaningroom_3 = (RadioButton)findViewById(R.id.rb_Dormitorycleaningroom_thrice);

        damegesed_yes = (RadioButton)findViewById(R.id.damegesed_yes);
        damegesed_no = (RadioButton)findViewById(R.id.damagesed_no);
        rgstoreroomclean_yes = (RadioButton)findViewById(R.id.rgstoreroomclean_yes);
        rgstoreroomclean_no = (RadioButton)findViewById(R.id.rgstoreroomclean_no);

        rgcleanessstoreroom_once = (RadioButton)findViewById(R.id.rgcleanessstoreroom_once);
        rgcleanessstoreroom_twice = (RadioButton)findViewById(R.id.rgcleanessstoreroom_twise);
        rgcleanessstoreroom_thrise = (RadioButton)findViewById(R.id.rgcleanessstoreroom_thrise);

        items_yes = (RadioButton)findViewById(R.id.items_yes);
        items_no = (RadioButton)findViewById(R.id.items_no);

        issued_yes = (RadioButton)findViewById(R.id.issued_yes);
        issued_no = (RadioButton)findViewById(R.id.issued_no);

        dumbingwaste_yes = (RadioButton)findViewById(R.id.dumbingwaste_yes);
        dumbingwaste_no = (RadioButton)findViewById(R.id.dumbingwaste_no);

        rgdummingp_once = (RadioButton)findViewById(R.id.rgdummingp_once);
        rgdummingp_twice = (RadioButton)findViewById(R.id.rgdummingp_twise);
        rgdummingp_thrise = (RadioButton)findViewById(R.id.rgdummingp_thrise);

        rg_dustbin_yes = (RadioButton)findViewById(R.id.rg_dustbin_yes);
        rg_dustbin_no = (RadioButton)findViewById(R.id.rg_dustbin_no);

        // Listener pattern used for every group: on each change, look up the checked button by
        // getCheckedRadioButtonId and copy its label. The label text, as written in the layout, is
        // exactly what the server receives.
        roradiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // The button is searched within the group that fired, so ids shared with other
                // groups do not matter here.
                radioButton2 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());

                roradiogroup1 = radioButton2.getText().toString();
            }
        });
        // Borewater answer, stored as rgbaorwater1 and sent as "water_condition_borewater".
        rgbaorwater.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                radioButton3 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                rgbaorwater1 = radioButton3.getText().toString();
            }
        });
        rg_plant.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                radioButton4 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                rg_plant1 = radioButton4.getText().toString();
            }
        });

        rgwatercleaning.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                radioButton5 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());

                rgwatercleaning1 = radioButton5.getText().toString();

            }
        });

        rgDormitorycleaning.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Visibility follows the yes button. Hiding the block does not clear a frequency
                // already picked inside it, so the submit handler blanks that value when the
                // answer is no.
                if (Dormitorycleaning_yes.isChecked()) {
                    cleaningofroomlayout.setVisibility(View.VISIBLE);
                } else {
                    cleaningofroomlayout.setVisibility(View.GONE);
                }
                // rgDormitorycleaning1 gets the yes/no label; the frequency inside the block is
                // kept separately through radioButton7.
                radioButton6 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());

                rgDormitorycleaning1 = radioButton6.getText().toString();


            }
        });

        rgcleaningdormitoryroom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {


                // Only the button is stored here. Its label is read at submit time, after the
                // dormitory answer is known, so a "no" can override it.
                radioButton7 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            }
        });

        rg_damagesbeds.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                radioButton8 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                rg_damagesbeds1 = radioButton8.getText().toString();

            }
        });

        rgstoreroomclean.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Same show/hide rule for the store-room frequency block. radioButton10 keeps any
                // earlier pick, and the submit handler blanks it when the answer is no.
                if (rgstoreroomclean_yes.isChecked()) {
                    linear_storeroom.setVisibility(View.VISIBLE);
                } else {
                    linear_storeroom.setVisibility(View.GONE);
                }

                radioButton9 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                rgstoreroomclean1 = radioButton9.getText().toString();
            }
        });


        rgcleanessstoreroom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                radioButton10 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                rgcleanessstoreroom1 = radioButton10.getText().toString();
            }
        });

        rg_items.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {


                radioButton11 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                rg_items1 = radioButton11.getText().toString();
            }
        });

        rg_issued.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                radioButton12 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                rg_issued1 = radioButton12.getText().toString();
            }
        });

        rg_dumbingwaste.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Same rule for the waste-dumping frequency block, whose earlier pick is kept in
                // radioButton14.
                if (dumbingwaste_yes.isChecked()) {
                    linearwastemanagement.setVisibility(View.VISIBLE);
                } else {
                    linearwastemanagement.setVisibility(View.GONE);
                }

                radioButton13 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                rg_dumbingwaste1 = radioButton13.getText().toString();
            }
        });

        rgdummingp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                radioButton14 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                rgdummingp1 = radioButton14.getText().toString();
            }
        });

        rg_dustbin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                radioButton15 = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                rg_dustbin1 = radioButton15.getText().toString();
            }
        });


        // Runs the validation chain and, when every check passes, derives the follow-up answers
        // and starts the upload.
        weekly_submit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View view) {
                // Checks run as an else-if chain in on-screen order. Only the first unanswered
                // group is marked with setError and a toast, and nothing is sent on that click, so
                // the user fixes gaps one at a time.
                if(!royes.isChecked() && !rono.isChecked()){
                    royes.setError("");
                    rono.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();
                }
                else if(!boaryes.isChecked() && !boarno.isChecked()){
                    boaryes.setError("");
                    boarno.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();

                }
                else if(!plantyes.isChecked() && !plantno.isChecked()){
                    plantyes.setError("");
                    plantno.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();

                }
                else if(!wateryes.isChecked() && !waterno.isChecked()){
                    wateryes.setError("");
                    waterno.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();

                }

                else if(!rgDormitorycleaning_yes.isChecked() && !rgDormitorycleaning_no.isChecked() ){
                    rgDormitorycleaning_yes.setError("");
                    rgDormitorycleaning_no.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();

                }
                else if(rgDormitorycleaning_yes.isChecked() && !rb_Dormitorycleaningroom_1.isChecked() && !rb_Dormitorycleaningroom_2.isChecked() && !rb_Dormitorycleaningroom_3.isChecked() ) {
                    rb_Dormitorycleaningroom_1.setError("");
                    rb_Dormitorycleaningroom_2.setError("");
                    rb_Dormitorycleaningroom_3.setError("");
                    Toast.makeText(getApplicationContext(), "Please select anyone", Toast.LENGTH_SHORT).show();
                }
                else if(!damegesed_yes.isChecked() && !damegesed_no.isChecked() ){
                    damegesed_yes.setError("");
                    damegesed_no.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();

                }
                else if(!rgstoreroomclean_yes.isChecked() && !rgstoreroomclean_no.isChecked() ){
                    rgstoreroomclean_yes.setError("");
                    rgstoreroomclean_no.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();

                }
                else if(rgstoreroomclean_yes.isChecked() && !rgcleanessstoreroom_once.isChecked() && !rgcleanessstoreroom_twice.isChecked() && !rgcleanessstoreroom_thrise.isChecked() ){
                    rgcleanessstoreroom_thrise.setError("");
                    rgcleanessstoreroom_twice.setError("");
                    rgcleanessstoreroom_once.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();

                }
                else if(!items_yes.isChecked() && !items_no.isChecked() ){
                    items_yes.setError("");
                    items_no.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();

                }
                else if(!issued_yes.isChecked() && !issued_no.isChecked() ){
                    issued_yes.setError("");
                    issued_no.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();
                }

                else if(!dumbingwaste_yes.isChecked() && !dumbingwaste_no.isChecked() ){
                    dumbingwaste_yes.setError("");
                    dumbingwaste_no.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();

                }
                else if(dumbingwaste_yes.isChecked() && !rgdummingp_once.isChecked() && !rgdummingp_twice.isChecked()  && !rgdummingp_thrise.isChecked()){
                    rgdummingp_once.setError("");
                    rgdummingp_twice.setError("");
                    rgdummingp_thrise.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();
                }
                else if(!rg_dustbin_yes.isChecked() && !rg_dustbin_no.isChecked() ){
                    rg_dustbin_yes.setError("");
                    rg_dustbin_no.setError("");
                    Toast.makeText(getApplicationContext(),"Please select anyone",Toast.LENGTH_SHORT).show();

                }
                else {
                    // A non-null radioButton7 means a frequency was picked at some point. Example:
                    // pick a frequency, then switch dormitory cleaning to no. The block hides but
                    // radioButton7 is still set, so this branch sends "" instead of that stale
                    // label. If no frequency was ever picked, "" is sent as well.
                    if (radioButton7 != null) {
                        if (Dormitorycleaning_no.isChecked()) {
                            rgcleaningdormitoryroom1 = "";
                        } else {
                            rgcleaningdormitoryroom1 = radioButton7.getText().toString();
                        }
                    } else {

                        rgcleaningdormitoryroom1 = "";
                    }

                    // Same derivation for the store-room frequency, driven by rgstoreroomclean_no.
                    if (radioButton10 != null) {
                        if (rgstoreroomclean_no.isChecked()) {
                            rgcleanessstoreroom1 = "";
                        } else {
                            rgcleanessstoreroom1 = radioButton10.getText().toString();
                        }
                    } else {
                        rgcleanessstoreroom1 = "";
                    }

                    // Same derivation for the dumping frequency, driven by dumbingwaste_no.
                    if (radioButton14 != null) {
                        if (dumbingwaste_no.isChecked()) {
                            rgdummingp1 = "";
                        } else {
                            rgdummingp1 = radioButton14.getText().toString();
                        }
                    } else {
                        rgdummingp1 = "";
                    }

                    Submit();


                    // This must run before execute(), because doInBackground calls size() on the
                    // getter's result and the field is otherwise unassigned on a first submit.
                    if (pathsweeklydormitory != null)
                        SetAttachPathsWeeklyDormitory(pathsweeklydormitory);

                    // The button stays disabled while the upload task runs.
                    weekly_submit.setEnabled(false);
                    // doInBackground runs off the UI thread; onPostExecute runs back on it, where
                    // the dialog and button are touched.
                    new WeeklySanitationFormSubminDataParsing().execute();
                }
            }
        });







        // A tap toggles the panel: GONE becomes VISIBLE, and any other state becomes GONE.
        weeklywatersupplyattach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(attachmentTypeLoutweeklywatersupply.getVisibility() == View.GONE){
                    attachmentTypeLoutweeklywatersupply.setVisibility(View.VISIBLE);
                }
                else {
                    attachmentTypeLoutweeklywatersupply.setVisibility(View.GONE);
                }
            }
        });

        // Camera button for the water-supply section.
        cameraFabweeklywatersupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are set before the permission check, so they still name this section
                // when a later result arrives.
                weeklywatersupply = true;
                weeklydormitory = false;
                weeklystore = false;
                weeklywastemanag = false;
                // On API 23 and later the camera permission is checked at runtime. When it is
                // missing, this click only asks for it and the camera is not opened. Below API 23
                // the camera opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission(Manifest.permission.CAMERA, Weekly_sanitation_form_submit.this)) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        openCameraApp();


                    } else {

                        // The rationale toast and the system request both come from
                        // requestPermission below.
                        requestPermission(Weekly_sanitation_form_submit.this, new String[]{Manifest.permission.CAMERA}, REQUEST_ACESS_CAMERA);
                    }
                } else {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    openCameraApp();

                }
            }
        });

        // Gallery button for the water-supply section.
        galleryFabweeklywatersupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                weeklywatersupply = true;
                weeklydormitory = false;
                weeklystore = false;
                weeklywastemanag = false;



                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Picking from the gallery is gated on WRITE_EXTERNAL_STORAGE, checked against
                    // the application context.
                    if ((checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Weekly_sanitation_form_submit.this.getApplicationContext()))) {

                        Intent i = new Intent(
                                Intent.ACTION_GET_CONTENT, null);
                        i.setType("image/*");
                        // The result handling reads only data.getData(), not this extra.
                        i.putExtra("return_data", true);
                        startActivityForResult(i, PICK_IMAGE);

                    } else {
                        requestPermission(Weekly_sanitation_form_submit.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ACESS_STORAGE);
                    }
                } else {

                    Intent i = new Intent(
                            Intent.ACTION_GET_CONTENT, null);
                    i.setType("image/*");
                    i.putExtra("return_data", true);
                    startActivityForResult(i, PICK_IMAGE);

                }
            }
        });

        // Toggles the dormitory button panel, same as the water-supply text.
        weeklydormitoryattach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(attachmentTypeLoutweeklydormitory.getVisibility() == View.GONE){
                    attachmentTypeLoutweeklydormitory.setVisibility(View.VISIBLE);
                }
                else {
                    attachmentTypeLoutweeklydormitory.setVisibility(View.GONE);
                }
            }
        });

        // Camera flow for the dormitory section: the flags route the result to the dormitory row
        // container and path list.
        cameraFabweeklydormitory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                weeklydormitory = true;
                weeklywatersupply = false;
                weeklystore = false;
                weeklywastemanag = false;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission(Manifest.permission.CAMERA, Weekly_sanitation_form_submit.this)) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        openCameraApp();


                    } else {

                        requestPermission(Weekly_sanitation_form_submit.this, new String[]{Manifest.permission.CAMERA}, REQUEST_ACESS_CAMERA);
                    }
                } else {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    openCameraApp();

                }
            }
        });

        // Gallery flow for the dormitory section.
        galleryFabweeklydormitory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                weeklydormitory = true;
                weeklywatersupply = false;
                weeklystore = false;
                weeklywastemanag = false;



                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ((checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Weekly_sanitation_form_submit.this.getApplicationContext()))) {

                        Intent i = new Intent(
                                Intent.ACTION_GET_CONTENT, null);
                        i.setType("image/*");
                        i.putExtra("return_data", true);
                        startActivityForResult(i, PICK_IMAGE);

                    } else {
                        requestPermission(Weekly_sanitation_form_submit.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ACESS_STORAGE);
                    }
                } else {

                    Intent i = new Intent(
                            Intent.ACTION_GET_CONTENT, null);
                    i.setType("image/*");
                    i.putExtra("return_data", true);
                    startActivityForResult(i, PICK_IMAGE);

                }
            }
        });

        // Toggles the store-room button panel.
        weeklystoreattach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(attachmentTypeLoutweeklystore.getVisibility() == View.GONE){
                    attachmentTypeLoutweeklystore.setVisibility(View.VISIBLE);
                }
                else {
                    attachmentTypeLoutweeklystore.setVisibility(View.GONE);
                }
            }
        });

        // Camera flow for the store-room section.
        cameraFabweeklystore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weeklystore = true;
                weeklywatersupply = false;
                weeklydormitory = false;
                weeklywastemanag = false;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission(Manifest.permission.CAMERA, Weekly_sanitation_form_submit.this)) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        openCameraApp();


                    } else {

                        requestPermission(Weekly_sanitation_form_submit.this, new String[]{Manifest.permission.CAMERA}, REQUEST_ACESS_CAMERA);
                    }
                } else {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    openCameraApp();

                }
            }
        });

        // Gallery flow for the store-room section.
        galleryFabweeklystore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                weeklystore = true;
                weeklywatersupply = false;
                weeklydormitory = false;
                weeklywastemanag = false;



                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ((checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Weekly_sanitation_form_submit.this.getApplicationContext()))) {

                        Intent i = new Intent(
                                Intent.ACTION_GET_CONTENT, null);
                        i.setType("image/*");
                        i.putExtra("return_data", true);
                        startActivityForResult(i, PICK_IMAGE);

                    } else {
                        requestPermission(Weekly_sanitation_form_submit.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ACESS_STORAGE);
                    }
                } else {

                    Intent i = new Intent(
                            Intent.ACTION_GET_CONTENT, null);
                    i.setType("image/*");
                    i.putExtra("return_data", true);
                    startActivityForResult(i, PICK_IMAGE);

                }
            }
        });

        // Toggles the waste-management button panel.
        weeklywastemanagattach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(attachmentTypeLoutweeklywastemanag.getVisibility() == View.GONE){
                    attachmentTypeLoutweeklywastemanag.setVisibility(View.VISIBLE);
                }
                else {
                    attachmentTypeLoutweeklywastemanag.setVisibility(View.GONE);
                }
            }
        });

        // Camera flow for the waste-management section.
        cameraFabweeklywastemanag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weeklywastemanag = true;
                weeklywatersupply = false;
                weeklydormitory = false;
                weeklystore = false;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission(Manifest.permission.CAMERA, Weekly_sanitation_form_submit.this)) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        openCameraApp();


                    } else {

                        requestPermission(Weekly_sanitation_form_submit.this, new String[]{Manifest.permission.CAMERA}, REQUEST_ACESS_CAMERA);
                    }
                } else {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    openCameraApp();

                }
            }
        });

        // Gallery flow for the waste-management section, the last of the eight attachment buttons.
        galleryFabweeklywastemanag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                weeklywastemanag = true;
                weeklywatersupply = false;
                weeklydormitory = false;
                weeklystore = false;



                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ((checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Weekly_sanitation_form_submit.this.getApplicationContext()))) {

                        Intent i = new Intent(
                                Intent.ACTION_GET_CONTENT, null);
                        i.setType("image/*");
                        i.putExtra("return_data", true);
                        startActivityForResult(i, PICK_IMAGE);

                    } else {
                        requestPermission(Weekly_sanitation_form_submit.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ACESS_STORAGE);
                    }
                } else {

                    Intent i = new Intent(
                            Intent.ACTION_GET_CONTENT, null);
                    i.setType("image/*");
                    i.putExtra("return_data", true);
                    startActivityForResult(i, PICK_IMAGE);

                }
            }
        });



    }

    /**
     * Sends the weekly answers and the attachments of all four sections as one multipart POST. It
     * returns the raw response body, or an empty string if anything throws.
     */
    public class WeeklySanitationFormSubminDataParsing extends AsyncTask<String,String,String> {

        /**
         * Reads the activity's fields directly, so their values at the moment this runs are what
         * gets sent.
         */
        @Override
        protected String doInBackground(String... params) {

            String url = "https://forms.example/PaaS/healthcare/index.php/healthsupervisor_app/create_sanitation_report_device";
                /*Upload image to url and get the result*/
            String content = "";
            HttpPost httpPost = new HttpPost(url);
            // A fixed User-Agent header sent with every upload.
            httpPost.setHeader("User-Agent", "SCHOOLHEALTH-1.0");
            // SugarHttpsClient supplies the client; its connection manager is shut down in the
            // finally block below.
            DefaultHttpClient httpClient = new SugarHttpsClient().getNewHttpClient();
            try {
                // BROWSER_COMPATIBLE mode writes the multipart headers the way a browser form post
                // does.
                MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

                // add multiple image
                int i=GetAttachPathsWeeklyDormitory().size();
                ArrayList<String> img=GetAttachPathsWeeklyDormitory();
                if (img != null){

                    // The loop runs from index 0 up to size-1, so an empty list adds no dormitory
                    // parts.
                    for(int j=0;j<=img.size()-1;j++){
                        String filename = img.get(j).substring(img.get(j).lastIndexOf('/') + 1);
                        // The "[]" suffix repeats one field name once per file, so the dormitory
                        // photos travel as a list under a single name.
                        mpEntity.addPart("hs_req_attachments_dormitory[]", new FileBody(new File(img.get(j))));
                    }
                }
                // The other three sections' photos go in their own parts, named like the dormitory's.
                for (String path : pathsweeklywatersupply) {
                    mpEntity.addPart("hs_req_attachments_watersupply[]", new FileBody(new File(path)));
                }
                for (String path : pathsweeklystore) {
                    mpEntity.addPart("hs_req_attachments_store[]", new FileBody(new File(path)));
                }
                for (String path : pathsweeklywastemanag) {
                    mpEntity.addPart("hs_req_attachments_wastemanagement[]", new FileBody(new File(path)));
                }

                // setEntity keeps this same MultipartEntity object, so the text parts added
                // further down still go out, as long as they are added before execute.
                httpPost.setEntity(mpEntity);
                BasicCookieStore basicCookieStore = new BasicCookieStore();
                basicCookieStore.addCookie(AppCookieHandler.getCookieStore());
                httpPost.setEntity(mpEntity);
                basicCookieStore.addCookie(AppCookieHandler.getCookieStore());

                // Copies the value held by AppCookieHandler into a Cookie header, so the request
                // carries that saved cookie; when there is none, no header is added.
                if (AppCookieHandler.getCookieHeader() != null) {
                    httpPost.addHeader("Cookie",AppCookieHandler.getCookieHeader().getValue());
                }

                // One text part per answer; the part names are the field names the server reads.
                mpEntity.addPart("email",new StringBody(Supervisorr_email));
                mpEntity.addPart("water_condition_ro_plant",new StringBody(roradiogroup1));
                mpEntity.addPart("water_condition_borewater",new StringBody(rgbaorwater1));
                mpEntity.addPart("water_condition_noplant_working",new StringBody(rg_plant1));
                mpEntity.addPart("water_tank_cleaning",new StringBody(rgwatercleaning1));
                mpEntity.addPart("cleanliness_dormitories",new StringBody(rgDormitorycleaning1));
                // Sends the derived dormitory frequency: a label, or "" when the answer was no or
                // nothing was picked.
                mpEntity.addPart("page2_Cleanliness_Dormitories",new StringBody(rgcleaningdormitoryroom1));
                mpEntity.addPart("any_damages_to_beds",new StringBody(rg_damagesbeds1));
                mpEntity.addPart("cleanliness_of_the_store",new StringBody(rgstoreroomclean1));
                // Sends the derived store-room frequency, following the same rule.
                mpEntity.addPart("page3_Cleanliness_Store",new StringBody(rgcleanessstoreroom1));
                mpEntity.addPart("storage_Of_the_items",new StringBody(rg_items1));
                mpEntity.addPart("any_items_issued",new StringBody(rg_issued1));
                mpEntity.addPart("page4_WasteManagement_SeparatedumpingofInorganicwaste",new StringBody(rg_dumbingwaste1));
                // Sends the derived organic-waste dumping frequency, following the same rule.
                mpEntity.addPart("page4_WasteManagement_SeparatedumpingofOrganicwaste",new StringBody(rgdummingp1));
                mpEntity.addPart("dustbins",new StringBody(rg_dustbin1));

                mpEntity.addPart("user_type",new StringBody(user_type));


                // Blocking network call, allowed here because doInBackground runs off the UI
                // thread.
                HttpResponse response = httpClient.execute(httpPost);
                //Get the data in the entity
                InputStream in = response.getEntity().getContent();
                // Uses the platform default charset to decode the response bytes.
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                try {
                    // Lines are joined with no separator. For example, a body split as {"status":
                    // and "true"} becomes {"status":"true"}, which JSONObject still parses.
                    for (String line = null; (line = reader.readLine()) != null;) {
                        content += line;
                    }
                } finally {
                    reader.close();
                }
                Log.v("response weekly sanita",content);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after success or failure, releasing the client's connections.
                httpClient.getConnectionManager().shutdown();
            }

            // After an exception, content holds whatever was read before the throw, which is "" if
            // the failure came before reading.
            return content;
        }
        /**
         * Runs on the UI thread with the string from doInBackground.
         */
        @Override
        protected void onPostExecute(String result) {
            // After a failed request the result is empty, so new JSONObject throws. The
            // JSONException is caught and a failure message is shown.
            String data = result.trim();
            System.out.println("data upload image weekly : "+data);
            try {
                // A non-JSON body, such as an HTML error page, throws here and ends in the failure
                // branch at the bottom.
                JSONObject json = new JSONObject(data);
                // getString coerces a JSON boolean true to the string "true", so either form
                // counts as success. Any other status value shows a failure message.
                if (json.getString("status").equals("true")){
                    // This is the same list object that attachPathsweeklydormitory holds. After a
                    // successful submit, the next submit sends no dormitory files unless new ones
                    // are picked. The other three static lists are not cleared here.
                    pathsweeklydormitory.clear();
                    // Removes every dormitory row from the screen to match the cleared list; rows
                    // in the other three sections stay.
                    imagelayoutweeklydormitory.removeAllViews();
                    // Builds the success dialog from the successmessage layout; its views are
                    // looked up in mView, not in the activity.
                    mBuilder = new AlertDialog.Builder(Weekly_sanitation_form_submit.this);
                    View mView = getLayoutInflater().inflate(R.layout.successmessage, null);

                    mBuilder.setView(mView);

                    mGifView = (GifImageView) mView.findViewById(R.id.gif_img);

                    succes_msg = (TextView)mView.findViewById(R.id.tv_sucess_message);

                    mBuilder.show();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_from_bottom);
                    succes_msg.startAnimation(anim); // on the UI thread: a view is not touched from the thread below

                    // Waits 5000 ms (5 s) while the dialog shows, then closes this form and opens
                    // SanitaryForm. The wait runs on its own thread, so the UI stays responsive.
                    Thread timerThread = new Thread(){
                        public void run(){
                            try {
                                sleep(5000);
                                Intent intent = new Intent(getApplicationContext(),SanitaryForm.class);
                                finish();
                                startActivity(intent);
                            }catch(InterruptedException e){
                                e.printStackTrace();
                            }
                        }
                    };
                    timerThread.start();

                    // If the GIF resource fails to load, the drawable stays null and
                    // setImageDrawable receives null.
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(getResources(),R.drawable.sucess);
                        // A loop count of 1 plays the success animation once.
                        gifDrawable.setLoopCount(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    mGifView.setImageDrawable(gifDrawable);

                    // The server's "message" is shown as a toast. getString throws if the key is
                    // absent, which lands in the catch block below.
                    String msg = json.getString("message");
                    Toast.makeText(Weekly_sanitation_form_submit.this,""+msg,Toast.LENGTH_SHORT).show();

                } else {
                    // Enabling the button again lets the user retry with the same answers and
                    // attachments.
                    weekly_submit.setEnabled(true);
                    Toast.makeText(Weekly_sanitation_form_submit.this,"Report not submitted, please try again",Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // The JSON failure path ends the same way as a status other than "true": the
                // button is enabled and the retry toast is shown.
                weekly_submit.setEnabled(true);
                Toast.makeText(Weekly_sanitation_form_submit.this,"Report not submitted, please try again",Toast.LENGTH_SHORT).show();
            }
        }

    }
    private void Submit() {
    }

    /**
     * Stores the given list reference itself; the submit handler passes the static dormitory list.
     */
    public void SetAttachPathsWeeklyDormitory(ArrayList<String> attachPaths) {
        this.attachPathsweeklydormitory = attachPaths;
    }
    /**
     * Returns whatever SetAttachPathsWeeklyDormitory last stored, and null before the first call.
     */
    public ArrayList<String> GetAttachPathsWeeklyDormitory(){
        return attachPathsweeklydormitory;
    }

    /**
     * Returns true only when ContextCompat reports PERMISSION_GRANTED for the given permission.
     */
    public static boolean checkPermission(String permission,Context mContext) {
        int result = ContextCompat.checkSelfPermission(mContext, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a toast when the system says a rationale is due, then always issues the request.
     */
    public static void requestPermission(AppCompatActivity context, String[] permission,
                                         int request_code) {
        // Only the first permission in the array decides whether the rationale toast appears.
        if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission[0])) {
            Toast.makeText(context, "Application need permission", Toast.LENGTH_SHORT)
                    .show();

        }
        // The request_code is returned to the activity with the user's answer.
        ActivityCompat.requestPermissions(context, permission, request_code);
    }

    /**
     * Creates the target file URI first, then launches the camera only if some app can handle
     * ACTION_IMAGE_CAPTURE. If none can, nothing happens and no message is shown.
     */
    private void openCameraApp() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Type 1 is the only type getOutputMediaFile turns into a file.
        cameraImageUri = getOutputMediaFileUri(1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // resolveActivity returns null when no installed app handles the intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, PICK_Camera_IMAGE);
        }
    }

    private static Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }
    /**
     * Builds the path for a new camera photo in the public Pictures directory on external storage;
     * only type 1 yields a file.
     */
    private static File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(android.os.Environment.getExternalStorageDirectory(),
                android.os.Environment.DIRECTORY_PICTURES);
        // The directory is created on first use; when mkdirs fails, null is returned instead of a
        // file.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e("Item Attachment", "Failed to create directory MyCameraVideo.");
                return null;
            }
        }

        File mediaFile;
        // Any type other than 1 falls through to the null return below.
        if (type == 1) {
            Random generator = new Random();
            int n = 15;
            n = generator.nextInt(n);
            String fname = "Attachment" + n + ".jpg";
            Date currenttime = Calendar.getInstance().getTime();
            // Names use a 24-hour clock and are unique to the millisecond. This local shadows the
            // static currentDate field.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH.mm.ss.SSS");
            String currentDate = sdf.format(currenttime.getTime());
            System.out.println("document current time : "+currentDate);
            fname = "Attachment" + currentDate + ".jpg";
            // The file itself is not created here; the camera app writes it.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + fname);
        } else {
            // Callers get null for any type other than 1.
            return null;
        }

        return mediaFile;
    }

    /**
     * The result goes to whichever section flag is true, and the request code then picks the
     * gallery or camera branch. When no flag is set, the result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Water-supply branch. The other three branches repeat this code with their own container,
        // list and panel.
        if(weeklywatersupply == true) {
            if (requestCode == PICK_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // First pass: with inJustDecodeBounds set, decodeUri only fills outWidth
                        // and outHeight, so the full image is never loaded just to be measured.
                        options.inJustDecodeBounds = true;
                        try {
                            decodeUri(uri, options);

                            // Chooses a power-of-two step for a thumbnail near 100 px. A 4000x3000
                            // photo gets 16, worked through in calculateInSampleSize below.
                            options.inSampleSize = calculateInSampleSize(
                                    options, 100, 100);
                            options.inJustDecodeBounds = false;
                            // Second pass: the real decode at the reduced size, which is the
                            // bitmap shown in the row.
                            Bitmap resized = decodeUri(uri, options);
                            // The row shows only the file name, while the full path is stored. The
                            // delete button depends on the two matching, since it compares the
                            // name with each stored path's last segment.
                            File file = new File(getRealPathFromUri(uri));
                            upload_images_weeklywatersupply(resized, file.getName());
                            // The path is added only when every step above succeeds; an exception
                            // skips both the row and the path.
                            pathsweeklywatersupply.add(file.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == PICK_Camera_IMAGE) {
                // Camera branch: the photo is already in the file named by cameraImageUri.
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("Image Name", cameraImageUri.getPath());
                    // Decodes the full-size file, with no sampling, before scaling it.
                    Bitmap image = BitmapFactory.decodeFile(cameraImageUri.getPath());
                    // Scales to a width of 512 px and keeps the aspect ratio. For example,
                    // 4000x3000 gives 512 x (3000 x 512/4000) = 512x384.
                    Bitmap resized = Bitmap.createScaledBitmap(image, 512, (int) (image.getHeight() * (512.0 / image.getWidth())), true);
                    final File file = new File(getFileName(cameraImageUri));
                    // Hides the button panel once a photo has been taken.
                    attachmentTypeLoutweeklywatersupply.setVisibility(View.GONE);
                    upload_images_weeklywatersupply(resized, file.getName());
                    pathsweeklywatersupply.add(file.toString());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if (weeklydormitory == true){
            // Dormitory branch: these paths are what the upload sends under
            // "hs_req_attachments_dormitory[]".
            if (requestCode == PICK_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        try {
                            decodeUri(uri, options);

                            options.inSampleSize = calculateInSampleSize(
                                    options, 100, 100);
                            options.inJustDecodeBounds = false;
                            Bitmap resized = decodeUri(uri, options);
                            File file = new File(getRealPathFromUri(uri));
                            upload_images_weeklydormitory(resized, file.getName());
                            pathsweeklydormitory.add(file.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == PICK_Camera_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("Image Name", cameraImageUri.getPath());
                    Bitmap image = BitmapFactory.decodeFile(cameraImageUri.getPath());
                    Bitmap resized = Bitmap.createScaledBitmap(image, 512, (int) (image.getHeight() * (512.0 / image.getWidth())), true);
                    final File file = new File(getFileName(cameraImageUri));
                    attachmentTypeLoutweeklydormitory.setVisibility(View.GONE);
                    upload_images_weeklydormitory(resized, file.getName());
                    pathsweeklydormitory.add(file.toString());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if (weeklystore == true){
            // Store-room branch: rows go into imagelayoutweeklystore and paths into
            // pathsweeklystore.
            if (requestCode == PICK_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        try {
                            decodeUri(uri, options);

                            options.inSampleSize = calculateInSampleSize(
                                    options, 100, 100);
                            options.inJustDecodeBounds = false;
                            Bitmap resized = decodeUri(uri, options);
                            File file = new File(getRealPathFromUri(uri));
                            upload_images_weeklystore(resized, file.getName());
                            pathsweeklystore.add(file.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == PICK_Camera_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("Image Name", cameraImageUri.getPath());
                    Bitmap image = BitmapFactory.decodeFile(cameraImageUri.getPath());
                    Bitmap resized = Bitmap.createScaledBitmap(image, 512, (int) (image.getHeight() * (512.0 / image.getWidth())), true);
                    final File file = new File(getFileName(cameraImageUri));
                    attachmentTypeLoutweeklystore.setVisibility(View.GONE);
                    upload_images_weeklystore(resized, file.getName());
                    pathsweeklystore.add(file.toString());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if (weeklywastemanag == true){
            // Waste-management branch: rows go into imagelayoutweeklywastemanag and paths into
            // pathsweeklywastemanag.
            if (requestCode == PICK_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        try {
                            decodeUri(uri, options);

                            options.inSampleSize = calculateInSampleSize(
                                    options, 100, 100);
                            options.inJustDecodeBounds = false;
                            Bitmap resized = decodeUri(uri, options);
                            File file = new File(getRealPathFromUri(uri));
                            upload_images_weeklywastemanag(resized, file.getName());
                            pathsweeklywastemanag.add(file.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == PICK_Camera_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("Image Name", cameraImageUri.getPath());
                    Bitmap image = BitmapFactory.decodeFile(cameraImageUri.getPath());
                    Bitmap resized = Bitmap.createScaledBitmap(image, 512, (int) (image.getHeight() * (512.0 / image.getWidth())), true);
                    final File file = new File(getFileName(cameraImageUri));
                    attachmentTypeLoutweeklywastemanag.setVisibility(View.GONE);
                    upload_images_weeklywastemanag(resized, file.getName());
                    pathsweeklywastemanag.add(file.toString());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Returns a power of two so that the decoded image stays larger than the requested size on
     * both sides. Example for 4000x3000 against 100x100: the halves are 2000 and 1500. Steps 1, 2,
     * 4 and 8 all keep both halves over 100, while at 16 the height half drops to 93, so 16 is
     * returned and the image decodes to 250x187.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {


        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the requested size on both sides keeps 1, meaning no reduction.
        // Zero dimensions from a failed bounds pass also give 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // The loop stops as soon as either half, divided by the step, would reach the
            // requested size or less.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    /**
     * For a content URI, reads the DATA column of the first row. When the resolver returns no
     * cursor, it falls back to the URI's own path. When the row has no DATA value, the content is
     * copied into the cache directory and that copy's path is returned (null if the copy fails).
     */
    private String getRealPathFromUri(Uri contentUri) {
        // Queries every column of the URI; the DATA column is looked up by name below.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                String path = null;
                // Only the first row is read; an empty cursor leaves path null and leads to the
                // cache copy.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
                // Providers without a DATA value still yield a real file path this way, because
                // the content is copied into the cache.
                if (path == null) {
                    path = copyToCache(contentUri);
                }
                return path;
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Copies a URI's bytes into the cache directory under the URI's file name and returns the
     * copy's absolute path, or null on IOException.
     */
    private String copyToCache(Uri uri) {
        // getName() keeps only the last segment, so the copy always lands directly in the cache
        // directory. A file of the same name there is overwritten.
        File file = new File(getCacheDir(), new File(getFileName(uri)).getName());
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The return value is computed before the finally block closes both streams.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a new stream on each call, because the first decode consumes the stream and it cannot
     * be rewound for the second pass.
     */
    private Bitmap decodeUri(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            // When options.inJustDecodeBounds is true, this returns null and only fills the out
            // fields of options.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) in.close();
        }
    }
    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // These options start with zero dimensions, so the step computed here is 1.
            options.inSampleSize = calculateInSampleSize(
                    options, 100, 100);
            options.inJustDecodeBounds = false;
            Bitmap resized = Bitmap.createScaledBitmap(mBitmap, 200, 200, true);
            // A random int names the file, so two calls rarely share a name; a clash overwrites
            // the earlier file.
            File file = new File(getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
            // openFileOutput writes into getFilesDir() under the same name, so the stream targets
            // the file object built above.
            FileOutputStream fOut = openFileOutput(file.getName(), Context.MODE_PRIVATE);
            resized.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            String filename = file.getAbsolutePath();
            uri = Uri.fromFile(new File(filename));
        } catch (Exception e) {
        }
        // null when any exception was swallowed above.
        return uri;
    }
    /**
     * Returns a display name for content URIs and the URI's path otherwise.
     */
    public String getFileName(Uri uri) {
        String result = null;
        // Only content URIs are looked up through the resolver; file URIs skip straight to the
        // path fallback.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // DISPLAY_NAME is cut to its last path segment, so a name that contains
                    // slashes cannot reach into other directories.
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    if (result != null) {
                        result = new File(result).getName();
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // falls back to the full path, which callers keep as the attachment path
        if (result == null) {
            result = uri.getPath();
        }
        return result;
    }
    /**
     * Adds one row for a water-supply image: a 150x150 thumbnail, the file name and a 50x50 delete
     * button, laid out by weights 0.7, 2.2 and 0.3.
     */
    void upload_images_weeklywatersupply(Bitmap sportimg, String imageName) {

        // The row itself gets weight 3.0 inside the section container.
        final LinearLayout rl11 = new LinearLayout(Weekly_sanitation_form_submit.this);
        final LinearLayout.LayoutParams lprl1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);
        rl11.setOrientation(LinearLayout.HORIZONTAL);
        rl11.setPadding(5, 5, 5, 5);

        // setMaxHeight and setMaxWidth cap the drawn thumbnail at 100 px inside its 150x150 slot.
        final ImageView ba = new ImageView(Weekly_sanitation_form_submit.this);
        ba.setPadding(5, 5, 5, 5);
        ba.setMaxHeight(100);
        ba.setMaxWidth(100);
        ba.setImageBitmap(sportimg);
        ba.setId(com.valsafen.mednoteforms.R.id.uploadviewweeklywatersupply);
        // 150x150 px with weight 0.7 within the row.
        LinearLayout.LayoutParams lpiv = new LinearLayout.LayoutParams(150, 150, 0.7f);

        rl11.addView(ba, lpiv);

        // This text is the only link between the row and its list entry; the delete handler
        // compares it with path names.
        final TextView filename = new TextView(Weekly_sanitation_form_submit.this);
        LinearLayout.LayoutParams fn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.2f);
        fn.gravity = Gravity.CENTER;

        filename.setPadding(16, 5, 10, 5);

        filename.setTextSize(20);
        filename.setText(imageName);
        filename.setId(R.id.fileviewweeklywatersupply);
        filename.setTextColor(getResources().getColor(R.color.black));
        // 50x50 px, centred, with the delete drawable as background.
        final Button delfile = new Button(Weekly_sanitation_form_submit.this);
        LinearLayout.LayoutParams fdel = new LinearLayout.LayoutParams(50, 50, 0.3f);
        fdel.gravity = Gravity.CENTER;
        delfile.setBackgroundDrawable(getResources().getDrawable(R.drawable.delete));
        rl11.addView(filename, fn);
        rl11.addView(delfile, fdel);

        // Rows stack in the section container in the order the images were added.
        imagelayoutweeklywatersupply.addView(rl11, lprl1);

        // The handler closes over this row's filename and rl11, so each button acts only on its
        // own row and name.
        delfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pathsweeklywatersupply != null) {
                    for (int i = 0; i < pathsweeklywatersupply.size(); i++) {

                        // The comparison ignores case and uses only the last path segment, so two
                        // different folders with the same file name both match.
                        if (filename.getText().toString().equalsIgnoreCase(pathsweeklywatersupply.get(i).substring(pathsweeklywatersupply.get(i).lastIndexOf('/') + 1))) {
                            pathsweeklywatersupply.remove(i);
                        }
                    }
                    // Empties the row of its children; the empty layout stays in the container.
                    rl11.removeAllViews();

                }
            }
        });

    }
    /**
     * Same row layout for the dormitory section. These rows are also removed all at once after a
     * successful upload.
     */
    void upload_images_weeklydormitory(Bitmap sportimg, String imageName) {

        final LinearLayout rl11 = new LinearLayout(Weekly_sanitation_form_submit.this);
        final LinearLayout.LayoutParams lprl1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);
        rl11.setOrientation(LinearLayout.HORIZONTAL);
        rl11.setPadding(5, 5, 5, 5);

        final ImageView ba = new ImageView(Weekly_sanitation_form_submit.this);
        ba.setPadding(5, 5, 5, 5);
        ba.setMaxHeight(100);
        ba.setMaxWidth(100);
        ba.setImageBitmap(sportimg);
        ba.setId(com.valsafen.mednoteforms.R.id.uploadviewweeklydormitory);
        LinearLayout.LayoutParams lpiv = new LinearLayout.LayoutParams(150, 150, 0.7f);

        rl11.addView(ba, lpiv);

        final TextView filename = new TextView(Weekly_sanitation_form_submit.this);
        LinearLayout.LayoutParams fn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.2f);
        fn.gravity = Gravity.CENTER;

        filename.setPadding(16, 5, 10, 5);

        filename.setTextSize(20);
        filename.setText(imageName);
        filename.setId(R.id.fileviewweeklydormitory);
        filename.setTextColor(getResources().getColor(R.color.black));
        final Button delfile = new Button(Weekly_sanitation_form_submit.this);
        LinearLayout.LayoutParams fdel = new LinearLayout.LayoutParams(50, 50, 0.3f);
        fdel.gravity = Gravity.CENTER;
        delfile.setBackgroundDrawable(getResources().getDrawable(R.drawable.delete));
        rl11.addView(filename, fn);
        rl11.addView(delfile, fdel);

        imagelayoutweeklydormitory.addView(rl11, lprl1);

        delfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pathsweeklydormitory != null) {
                    for (int i = 0; i < pathsweeklydormitory.size(); i++) {

                        if (filename.getText().toString().equalsIgnoreCase(pathsweeklydormitory.get(i).substring(pathsweeklydormitory.get(i).lastIndexOf('/') + 1))) {
                            pathsweeklydormitory.remove(i);
                        }
                    }
                    rl11.removeAllViews();

                }
            }
        });

    }
    /**
     * Same row layout for the store-room section, backed by pathsweeklystore.
     */
    void upload_images_weeklystore(Bitmap sportimg, String imageName) {

        final LinearLayout rl11 = new LinearLayout(Weekly_sanitation_form_submit.this);
        final LinearLayout.LayoutParams lprl1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);
        rl11.setOrientation(LinearLayout.HORIZONTAL);
        rl11.setPadding(5, 5, 5, 5);

        final ImageView ba = new ImageView(Weekly_sanitation_form_submit.this);
        ba.setPadding(5, 5, 5, 5);
        ba.setMaxHeight(100);
        ba.setMaxWidth(100);
        ba.setImageBitmap(sportimg);
        ba.setId(com.valsafen.mednoteforms.R.id.uploadviewweeklystore);
        LinearLayout.LayoutParams lpiv = new LinearLayout.LayoutParams(150, 150, 0.7f);

        rl11.addView(ba, lpiv);

        final TextView filename = new TextView(Weekly_sanitation_form_submit.this);
        LinearLayout.LayoutParams fn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.2f);
        fn.gravity = Gravity.CENTER;

        filename.setPadding(16, 5, 10, 5);

        filename.setTextSize(20);
        filename.setText(imageName);
        filename.setId(R.id.fileviewweeklystore);
        filename.setTextColor(getResources().getColor(R.color.black));
        final Button delfile = new Button(Weekly_sanitation_form_submit.this);
        LinearLayout.LayoutParams fdel = new LinearLayout.LayoutParams(50, 50, 0.3f);
        fdel.gravity = Gravity.CENTER;
        delfile.setBackgroundDrawable(getResources().getDrawable(R.drawable.delete));
        rl11.addView(filename, fn);
        rl11.addView(delfile, fdel);

        imagelayoutweeklystore.addView(rl11, lprl1);

        delfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pathsweeklystore != null) {
                    for (int i = 0; i < pathsweeklystore.size(); i++) {

                        if (filename.getText().toString().equalsIgnoreCase(pathsweeklystore.get(i).substring(pathsweeklystore.get(i).lastIndexOf('/') + 1))) {
                            pathsweeklystore.remove(i);
                        }
                    }
                    rl11.removeAllViews();

                }
            }
        });

    }
    /**
     * Same row layout for the waste-management section, backed by pathsweeklywastemanag.
     */
    void upload_images_weeklywastemanag(Bitmap sportimg, String imageName) {

        final LinearLayout rl11 = new LinearLayout(Weekly_sanitation_form_submit.this);
        final LinearLayout.LayoutParams lprl1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);
        rl11.setOrientation(LinearLayout.HORIZONTAL);
        rl11.setPadding(5, 5, 5, 5);

        final ImageView ba = new ImageView(Weekly_sanitation_form_submit.this);
        ba.setPadding(5, 5, 5, 5);
        ba.setMaxHeight(100);
        ba.setMaxWidth(100);
        ba.setImageBitmap(sportimg);
        ba.setId(com.valsafen.mednoteforms.R.id.uploadviewweeklywastemanag);
        LinearLayout.LayoutParams lpiv = new LinearLayout.LayoutParams(150, 150, 0.7f);

        rl11.addView(ba, lpiv);

        final TextView filename = new TextView(Weekly_sanitation_form_submit.this);
        LinearLayout.LayoutParams fn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.2f);
        fn.gravity = Gravity.CENTER;

        filename.setPadding(16, 5, 10, 5);

        filename.setTextSize(20);
        filename.setText(imageName);
        filename.setId(R.id.fileviewweeklywastemanag);
        filename.setTextColor(getResources().getColor(R.color.black));
        final Button delfile = new Button(Weekly_sanitation_form_submit.this);
        LinearLayout.LayoutParams fdel = new LinearLayout.LayoutParams(50, 50, 0.3f);
        fdel.gravity = Gravity.CENTER;
        delfile.setBackgroundDrawable(getResources().getDrawable(R.drawable.delete));
        rl11.addView(filename, fn);
        rl11.addView(delfile, fdel);

        imagelayoutweeklywastemanag.addView(rl11, lprl1);

        delfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pathsweeklywastemanag != null) {
                    for (int i = 0; i < pathsweeklywastemanag.size(); i++) {

                        if (filename.getText().toString().equalsIgnoreCase(pathsweeklywastemanag.get(i).substring(pathsweeklywastemanag.get(i).lastIndexOf('/') + 1))) {
                            pathsweeklywastemanag.remove(i);
                        }
                    }
                    rl11.removeAllViews();

                }
            }
        });

    }

    /**
     * Shrinks an image to fit within 612x816, keeping its aspect ratio, applies its EXIF rotation,
     * and writes it as JPEG at quality 80 to the path from getFileName. It returns that path.
     */
    public String compressImage(Uri imageUri) {

        // Decoding below is by file path, so the URI is resolved first, possibly into a cache
        // copy.
        String filePath = getRealPathFromUri(imageUri);
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        // Dimensions of the original from the bounds-only pass.
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        // 612/816 = 0.75 is the target width-to-height ratio used in the branches below.
        float maxWidth = 612.0f;
        // Example: a 4000x3000 photo has a ratio of 1.333, wider than 0.75.
        float imgRatio = (float)actualWidth/(float)actualHeight;
//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth){
            // Taller than 0.75: height is pinned to 816 and width scaled, so 1000x2000 (ratio 0.5)
            // becomes 408x816. Wider than 0.75: width is pinned to 612, so 4000x3000 becomes
            // 612x459. Exactly 0.75: the size becomes 612x816.
            if(imgRatio < 0.75f){
                actualWidth = (int) ((maxHeight / actualHeight) * actualWidth);
                actualHeight = (int) maxHeight;
            } else if(imgRatio > 0.75f){
                actualHeight = (int) ((maxWidth / actualWidth) * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }

//      setting inSampleSize value allows to load a scaled down version of the original image

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        // inPurgeable and inInputShareable let the decoded pixels be reclaimed under memory
        // pressure.
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        // For 4000x3000 against 612x459, calculateInSampleSize gives 4, so this decodes to
        // 1000x750 and updates outWidth and outHeight to match.
        try{
//          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception){
            exception.printStackTrace();

        }
        try{
            // Blank canvas at the target size; the sampled bitmap is drawn into it below.
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception){
            exception.printStackTrace();
        }

        // The ratios use the decoded size, not the original. In the example, 612/1000 and 459/750
        // are both 0.612.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float)options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        // The canvas draws straight into scaledBitmap.
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred, and the matrix scales it about that centre to fill the
        // target.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth()/2, middleY - bmp.getHeight()/2, new Paint(Paint.FILTER_BITMAP_FLAG));

//      check the rotation of the image and display it properly
        ExifInterface exif;
        try{
            exif = new ExifInterface(filePath);

            // EXIF orientation tells how the camera held the image; undefined or normal values
            // leave the matrix as identity.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            // Creates a rotated copy when the matrix rotates, for example turning a 612x459 result
            // into 459x612 for ROTATE_90.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        // The output goes to the same name getFileName gives for the input URI: its display name
        // for content URIs, or its full path otherwise.
        String filename = getFileName(imageUri);
        try {
            // With a file URI the original file is replaced by the compressed JPEG.
            out = new FileOutputStream(filename);

//          write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The returned name is the one written to, or the one attempted if the FileOutputStream
        // could not be opened.
        return filename;

    }

}
