/*
 * Shows the dashboard after login and sends each tapped card to its screen, hiding sections by the
 * role read from stored preferences. onCreate binds the views through initIds and initListeners
 * and reads user_type, the email and the school name. It then starts up to three POST requests:
 * the news banner, the student list cached in the local database, and, for emails containing
 * ".hs", the school health status light. Most card taps go through a checkConnection method that
 * calls isOnline before starting an activity, and many launches forward user_type and the school
 * email as extras. The banner state (pages, dots, currentPage, timer) is built in the banner
 * response and shared with the page listener and the auto-advance timer.
 */
package com.valsafen.mednoteforms.Activities;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.crash.FirebaseCrash;
import com.valsafen.mednoteforms.Adapters.ViewPagerAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.PieGraphs.ReportView;
import com.valsafen.mednoteforms.Pojos.MessagesPojo;
import com.valsafen.mednoteforms.Pojos.ViewPagerPojo;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.database.DatabaseConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoardActivity extends AppCompatActivity {

    /**
     * Role sections: the email check in onCreate hides the hs or the doctor layout, and
     * schoolHealthStatus holds the traffic-light panel that only hs accounts get data for.
     */
    LinearLayout hs_login_lout,doctor_login_lout,schoolHealthStatus;
    /**
     * Dashboard cards. All are bound in initIds except ehr_layout, which onCreate binds itself
     * after initListeners.
     */
    CardView healthSupervisorLayout, attendanceLayout, sanitaryLayout, hb_layout,sanitary_camera,
    doccsNormalLayout,doccsEmergencyLoyout,doccsCronicLayout,doccsEHRLayout,doctorVist,st_profile_update_layout,createStudent,bmi_layout,ehr_layout;
    /**
     * Session values. school_email and email are both read from the same "email" preference key;
     * schoolTypeStr and studentIdStr are filled by the EHR lookup dialog.
     */
    String user_type,school_email,school_name,schoolTypeStr,studentIdStr,email;
    /**
     * Criteria array from the health-status response, kept as a field so the light's tap listener
     * can pass it later as a string extra.
     */
    JSONArray criteria;
    /**
     * Letter and label pairs for the red, yellow and green status lights; only the pair matching
     * the returned status gets a colour, an animation and a listener.
     */
    TextView redR, redTv, oragneO, oragneTv, greenG, greenTv;

    /*======================Image Show===============================================*/

    private int dotscount;
    /**
     * Field reused as the loop index when the banner response builds the dots.
     */
    int i;
    /**
     * One indicator per banner page, sized from viewPagerPojo after the feed is parsed, so it is
     * null until a non-empty feed arrives.
     */
    private ImageView[] dots;

    private ViewPager simpleViewFlipper;
    LinearLayout sliderDotspanel;
    ArrayList<ViewPagerPojo> viewPagerPojo;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Index of the next page the auto-advance Runnable will show; it wraps to 0 once it reaches
     * dotscount.
     */
    int currentPage = 0;
    /**
     * Created only when the feed has at least one item and stays null otherwise, which is why
     * onDestroy checks it.
     */
    Timer timer;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 5000; // time in milliseconds between successive task executions.
int images[] = {R.mipmap.ic_launcher, R.mipmap.magnifier,
        R.mipmap.male_users, R.mipmap.male_user, R.mipmap.search};


    /******************************************Image Show End ********************************************/


    private SharedPreferenceManager sharedPrefMgr;
    /**
     * Opened in onCreate before ParseAttandanceClass reads the stored count and writes the student
     * list through it.
     */
    private DatabaseConstants dbManager;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    private ArrayList<MessagesPojo> messagesPojos;
    private static final int REQUEST_ACESS_CAMERA = 4;
    private static final int PICK_Camera_IMAGE = 2;
    LinearLayout cameraImageLayout;
    Uri cameraUri;
    Uri cameraImageUri;
    String file_path;
    static String currentDate;
    static String iname = "";
    static String pathscameraImageSt = "";
    public static ArrayList<String> pathscameraImage = new ArrayList<String>();
    boolean dailycampus = false;
    boolean dailytoilet = false;
    boolean dailykitchen = false;
    boolean imageCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        dbManager = new DatabaseConstants(this);
        // The database is opened here, before any path can reach ParseAttandanceClass at the end
        // of onCreate.
        dbManager.open();

        // Adds a line to the log that Firebase attaches to later crash reports.
        FirebaseCrash.log("MainActivity started");


        Calendar calendar = Calendar.getInstance();
        // Today's date as four-digit year, month and day joined by hyphens; the banner request
        // sends it as its date parameter.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = dateformat.format(calendar.getTime());
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        // The same font asset is used for the collapsed and the expanded toolbar title so the
        // title keeps its face while scrolling.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"raleway_regular.ttf");
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);

        // initIds has to run before the role checks and listener setup below, since they
        // dereference the views it binds.
        initIds();
        messagesPojos = new ArrayList<MessagesPojo>();
        cameraImageLayout = (LinearLayout) findViewById(R.id.camerImageLayout);

        FloatingActionButton fab = (FloatingActionButton)findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }

        });
        // Logout is reached through the options menu instead, so this view is hidden.
        findViewById(R.id.logout).setVisibility(View.GONE);

        // Each block of preference reads or writes is bracketed by connectDB and closeDB; the
        // logout handler follows the same pattern.
        sharedPrefMgr=new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        user_type= sharedPrefMgr.getString("user_type");
        school_email=sharedPrefMgr.getString("email");
        school_name=sharedPrefMgr.getString("schoolName");
        System.out.println("school type chat : "+school_name);
        sharedPrefMgr.closeDB();

        /* ---- user type check ---- */
        sharedPrefMgr.connectDB();
        email = sharedPrefMgr.getString("email");
        sharedPrefMgr.closeDB();

        // Welfare users lose the school health status panel; contains also matches any user_type
        // with BCWELFARE inside a longer value.
        if (user_type.contains("BCWELFARE")){
            schoolHealthStatus.setVisibility(View.GONE);
        }
        // The email picks the section: ".dr" keeps only the doctor cards, ".hs" keeps only the hs
        // cards and fetches the health light, and an email with neither keeps both sections. The
        // ".dr" test runs first, so an email holding both matches the doctor branch.
        if (email.contains(".dr")){
            hs_login_lout.setVisibility(View.GONE); //doctor login
        } else if (email.contains(".hs")){
            doctor_login_lout.setVisibility(View.GONE); // hs login
            SchoolZoneTypeDataParsing();
        }
        /* ---- user type check ---- */

        doccsEHRLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection();
            }
        });

        doccsEmergencyLoyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection1();
            }
        });

        doccsNormalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection2();
            }
        });

        doccsCronicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection3();
            }
        });

        st_profile_update_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection8();
            }
        });
        createStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection10();
            }
        });


        /*================================Banner Work===================================*/

        simpleViewFlipper = (ViewPager)findViewById(R.id.simpleViewFlipper);
        // Dots are added to this panel one per banner page once the feed response is parsed.
        sliderDotspanel =(LinearLayout) findViewById(R.id.SliderDots);
        viewPagerPojo=new ArrayList<>();


        // A new queue per request; both callbacks stop it, so it serves only this one request.
        final RequestQueue request = Volley.newRequestQueue(getApplicationContext());
        String url = "https://portal.example/PaaS/healthcare/index.php/healthsupervisor_app/to_dashboard";

        StringRequest sr = new StringRequest(Request.Method.POST, url,new Response.Listener<String>() {

            // Volley delivers this callback on the main thread, so views and the Handler below can
            // be created here.
            public void onResponse(String response) {
                request.stop();
                try {
                    System.out.println("dots count response : "+response);
                    JSONObject jsonObjectDots = new JSONObject(response);
                    System.out.println("newa feed : " + jsonObjectDots);
                    // Expected shape: an object whose news_feeds array holds items with news_feed,
                    // username, email and an optional file_attachment array of objects carrying
                    // file_path.
                    JSONArray jsonArrayDots = jsonObjectDots.getJSONArray("news_feeds");
                    System.out.println("news_feedsArray : " + jsonArrayDots);
                    // With an empty array nothing below runs: no dots, no adapter and no timer.
                    if(jsonArrayDots.length() > 0){
                        for (int i = 0; i < jsonArrayDots.length(); i++) {
                            JSONObject loopObj = jsonArrayDots.getJSONObject(i);
                            System.out.println("news_feedsArray loopobj : " + loopObj);
                            String message = loopObj.getString("news_feed");
                            String username= loopObj.getString("username");
                            String email = loopObj.getString("email");

                            try{
                                // optJSONArray returns null when file_attachment is missing or not
                                // an array; the length call then throws and the catch adds a
                                // single logo page. Example: two feeds, the first with three
                                // attachments and the second with none, give four pages.
                                JSONArray jsonArray=loopObj.optJSONArray("file_attachment");

                                for(int j=0;j<jsonArray.length();j++)
                                {
                                    JSONObject loopObjimage = jsonArray.optJSONObject(j);

                                    // Overwritten for each attachment, so the field keeps only the
                                    // last path read.
                                    file_path=loopObjimage.optString("file_path");

                                    // Each attachment becomes its own page carrying the feed's
                                    // message and author.
                                    viewPagerPojo.add(new ViewPagerPojo(file_path, message, email, username));
                                }

                            } catch (Exception e){
                                // no attachments: fall back to the app logo
                                viewPagerPojo.add(new ViewPagerPojo(String.valueOf(R.mipmap.sifnote_logo), message, email, username));
                                e.printStackTrace();
                            }
                        }
                        // One dot per page, so dotscount also bounds the page index used by the
                        // timer and the page listener.
                        dotscount = viewPagerPojo.size();
                        System.out.println("dots count : "+dotscount);
                        dots = new ImageView[dotscount];
                        System.out.println("dots count i : "+dots);
                        for (i = 0; i < dotscount; i++) {
                            dots[i] = new ImageView(getApplicationContext());
                            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Horizontal margins keep neighbouring dots apart in the row.
                            params.setMargins(8, 0, 8, 0);
                            sliderDotspanel.addView(dots[i], params);
                        }
                        // The pager opens on page 0, so its dot starts active.
                        if (dotscount > 0) {
                            dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
                        }
                        viewPagerAdapter = new ViewPagerAdapter(getApplicationContext(),viewPagerPojo);
                        simpleViewFlipper.setAdapter(viewPagerAdapter);
                        simpleViewFlipper.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                // Exactly one dot ends up active: the one whose index equals the
                                // selected position.
                                for (int d = 0; d < dotscount; d++) {
                                    dots[d].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), position == d ? R.drawable.active_dot : R.drawable.nonactive_dot));
                                }
                            }
                        });
                        // The Handler is created on the main thread here, so Update posted from
                        // the Timer's background thread runs on the main thread, where the
                        // ViewPager may be changed.
                        final Handler handler = new Handler();
                        final Runnable Update = new Runnable() {
                            public void run() {
                                // With three pages, successive ticks show 0, 1, 2; currentPage
                                // then equals 3, resets to 0, and page 0 shows again. The
                                // post-increment shows the current index and then advances it.
                                if (currentPage == dotscount) {
                                    currentPage=0;
                                }
                                simpleViewFlipper.setCurrentItem(currentPage++, true);
                            }
                        };

                        // The first tick comes 500 ms after scheduling and then one comes every
                        // 5000 ms. The timer is cancelled in onDestroy.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The TimerTask runs on the Timer thread and cannot touch views,
                                // so it only hands Update to the Handler.
                                handler.post(Update);
                            }
                        }, DELAY_MS, PERIOD_MS);
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing news_feeds key ends here and leaves the banner
                    // empty.
                    e.printStackTrace();
                }
            }
        },

                new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        request.stop();
                        // A failed request only shows this toast; the banner stays empty with no
                        // retry.
                        Toast.makeText(getApplicationContext(), "Unable to load news feeds", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            // Sent as form fields of the POST; dt_name and school_name are fixed to "All", and the
            // date is the one captured when onCreate built the request.
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("date",formattedDate);
                params.put("dt_name","All");
                params.put("school_name","All");
                // user_type is read when Volley asks for the parameters, after onCreate has loaded
                // it from preferences.
                params.put("user_type",user_type);
                return params;
            }
        };
        request.add(sr);
        /*==================================Banner Work====================================*/



        initListeners();


        // Unlike most cards, this one opens HsEHRActivity with no connection check.
        ehr_layout = (CardView) findViewById(R.id.ehr_layout);
        ehr_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent  stLocation = new Intent(getApplicationContext(), HsEHRActivity.class);
                startActivity(stLocation);
            }
        });

        // The student list is fetched only if a network is present at startup; nothing retries it
        // later.
        if(isOnline()) {
            ParseAttandanceClass();
        }

    }

    @Override
    protected void onDestroy() {
        // Without cancelling, the Timer thread keeps posting Update after the activity is gone and
        // drives a ViewPager that is no longer shown.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Downloads the student list for this school and stores the raw response text through
     * dbManager. The stored count is read once before the request, so the response is inserted
     * when no row exists and updates the existing row otherwise.
     */
    private void ParseAttandanceClass() {
        final int studentidCount =dbManager.checkAttIdsCount();
        final RequestQueue requestqueue = Volley.newRequestQueue(this);
        String URL = "https://portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_students_list_device";

        StringRequest stringrequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestqueue.stop();
                System.out.println("id out responce : "+response);
                // A null body is skipped; an empty string is still written to the database.
                if(response!=null){

                    if(studentidCount<=0){
                        dbManager.insertAttIds(response,0);
                    } else{
                        dbManager.updateAttIds(response,0);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the cached list is left as it was.
                requestqueue.stop();
            }
        })
        {
            @Override
            protected Map<String, String> getParams()  {
                Map<String, String> params = new HashMap<String, String>();
                // school_name and user_type come from preferences loaded in onCreate before this
                // method runs.
                params.put("school_name", school_name);
                params.put("user_type", user_type);
                return params;
            }
        };
        requestqueue.add(stringrequest);
    }


    /**
     * Wires the hs-side cards. Sanitary camera and doctor visit open their screens directly; the
     * others pass through a connection check first.
     */
    private void initListeners() {

        healthSupervisorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection4();
            }
        });

        attendanceLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkConnection5();
            }
        });

        sanitaryLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkConnection6();
            }
        });

        sanitary_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), SanitationCamera.class);
                startActivity(intent);
            }
        });

        doctorVist.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), DoctorVistView.class);
                startActivity(i);
            }
        });

        hb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection7();
            }
        });
        bmi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection9();
            }
        });
    }

    /**
     * Each start helper opens its screen with no extras; the checkConnection callers decide
     * whether it may run.
     */
    private void startHealthSupervisorActivity() {
        Intent intent=new Intent(this,HealthRequeststActivity_Viewpager.class);
        startActivity(intent);
    }
    private void startAttendanceFormActivity()
    {
        Intent intent=new Intent(this, AttendanceShow.class);
        startActivity(intent);
    }
    private void startSanitaryFormActivity()
    {
        Intent intent=new Intent(this, SanitaryForm.class);
        startActivity(intent);
    }
    private void startHBValueSubmitFormActivity()
    {
        Intent intent=new Intent(this, HBValuesActivity.class);
        startActivity(intent);
    }
    private void startUpdateStudentProfileActivity()
    {
        Intent intent=new Intent(this, StudentProfileUpdate.class);
        startActivity(intent);

    }
    private void startCreateStudentProfileActivity()
    {
        Intent intent=new Intent(this, CreateNewStudent.class);
        startActivity(intent);
    }

    private void startBMIValueSubmitFormActivity()
    {
        Intent intent=new Intent(this, BMIValuesActicity.class);
        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dash_main, menu);
        // Returning the super result lets the menu inflated above be shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Logout asks for confirmation first; settings opens reports only for doctor accounts.
        if (id == R.id.action_logout)
        {
            LogoutConformation();
        } else if (id == R.id.action_settings){

            /* ---- email check ---- */
            if (email.contains(".dr")){    //doctor login
                // ReportView receives user_type and the school email as extras; the hs branch
                // below takes no action.
                Intent i=new Intent(this, ReportView.class);
                i.putExtra("user_type",user_type);
                i.putExtra("schoolemail",school_email);
                startActivity(i);
            }else if(email.contains("hs")){ //hs login
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks before clearing the stored session. setCancelable(false) means back presses and outside
     * taps do not close the dialog; only its buttons do.
     */
    private void LogoutConformation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to logout");
        builder.setNegativeButton("No",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.setCancelable(true);
            }
        });

        builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sharedPrefMgr.connectDB();
                // Writing empty strings over the email, password, user type and doctor-side
                // request keys is what logs the user out.
                sharedPrefMgr.setString("email", "");
                sharedPrefMgr.setString("password", "");
                sharedPrefMgr.setString("user_type", "");
                sharedPrefMgr.setString("hsRequestDoctorSide", "");
                sharedPrefMgr.closeDB();

                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // finish removes the dashboard, so back from the login screen does not return
                // here.
                finish();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Builds the Student EHR dialog with two radio options. Lookup by school launches
     * EHRSearchBySchool at once; lookup by id reveals the id fields, and the Show EHR button
     * assembles the composite id and opens EHRnewExpand.
     */
    private void ShowStdEHRbyIdorSchool() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater(); // initiate the layout inflater
        // passing null since there is no view to attach the dialog to

        final View converView = inflater.inflate(R.layout.ehr_search_byid_school, null);
        builder.setView(converView);
        builder.setTitle("Student EHR");

        final LinearLayout stEhrbyIdLout = (LinearLayout) converView.findViewById(R.id.stEhrbyIdLout);

        final RadioGroup radioGroupst = (RadioGroup) converView.findViewById(R.id.stEhrrb);
        radioGroupst.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupst.getCheckedRadioButtonId()) {

                    case R.id.stEhrIdrb:
                        // This only reveals the id panel; choosing the school option afterwards
                        // does not hide it again.
                        if (stEhrbyIdLout.getVisibility() == View.GONE){
                            stEhrbyIdLout.setVisibility(View.VISIBLE);
                        }

                        break;
                    case R.id.stEhrSchrb:
                        // The dialog is not dismissed here, so it is still showing when the user
                        // returns from the search screen.
                        Intent intent = new Intent(getApplicationContext(), EHRSearchBySchool.class);
                        intent.putExtra("user_type", user_type);
                        intent.putExtra("schoolemail", school_email);
                        startActivity(intent);
                        break;
                }
            }
        });

        final Spinner spinner = (Spinner) converView.findViewById(R.id.ehrSchoolType);
        // Spinner choices come from the school_type string array resource.
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.school_type,
                android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Keeps the latest selection; it is sent as schoolType when Show EHR is pressed.
                schoolTypeStr = spinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final EditText ehrStudentId = (EditText) converView.findViewById(R.id.ehrStudentId);
        final EditText ehrStudentIdsch = (EditText) converView.findViewById(R.id.ehrStudentIdsch);
        final EditText ehrStudentIdcode = (EditText) converView.findViewById(R.id.ehrStudentIdcode);


        /* ---- email check ---- */
        if (school_email.contains("hs") || school_email.contains("HS")){
            System.out.println("school email _ "+school_email);

            StringTokenizer emailtoken = new StringTokenizer(school_email,".");
            String forEmailschId = emailtoken.nextToken();
            String forEmailschCode = emailtoken.nextToken();
            String forEmailId = forEmailschId.toUpperCase();

            System.out.println("hyd 61602 : "+forEmailId+" , "+forEmailschCode);
            ehrStudentIdsch.setText(forEmailId);
            ehrStudentIdcode.setText(forEmailschCode);
        }

        String stidSt = ehrStudentId.getText().toString();
        // Built from the fields as they stand before the user types; the Show EHR handler rebuilds
        // it from the current text.
        studentIdStr = ehrStudentIdsch.getText().toString()+"_"+ehrStudentIdcode.getText().toString()+"_"+stidSt;
        System.out.println("ehr st id : "+studentIdStr);



        builder.setPositiveButton("Show EHR", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                int stIdLength = ehrStudentId.getText().toString().length();

                // The composite id is school, code and student id joined by underscores; with the
                // prefill above and student id 45 it becomes "ABC_123_45".
                studentIdStr = ehrStudentIdsch.getText().toString()+"_"+ehrStudentIdcode.getText().toString()+"_"+ehrStudentId.getText().toString();

                Intent intent = new Intent(getApplicationContext(), EHRnewExpand.class);
                // schoolTypeStr stays null if the spinner never reported a selection.
                intent.putExtra("schoolType", schoolTypeStr);
                intent.putExtra("studentId", studentIdStr);
                intent.putExtra("user_type", user_type);
                startActivity(intent);
                dialog.dismiss();


            }
        });



        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Binds the views used by the role checks and listeners; it relies on setContentView having
     * inflated the dashboard layout first.
     */
    private void initIds() {
        hs_login_lout = (LinearLayout) findViewById(R.id.hs_login_layout);
        doctor_login_lout = (LinearLayout) findViewById(R.id.doctor_login_layout);
        st_profile_update_layout = (CardView) findViewById(R.id.st_profile_update_layout);
        healthSupervisorLayout = (CardView) findViewById(R.id.health_supervisor);
        attendanceLayout = (CardView) findViewById(R.id.attendance_form);
        sanitaryLayout = (CardView) findViewById(R.id.sanitary_layout);
        sanitary_camera = (CardView) findViewById(R.id.sanitary_camera);
        doctorVist = (CardView) findViewById(R.id.doctorVist);
        hb_layout = (CardView) findViewById(R.id.hb_layout);
        bmi_layout = (CardView) findViewById(R.id.bmi_layout);
        doccsNormalLayout = (CardView) findViewById(R.id.normal);
        doccsEmergencyLoyout = (CardView) findViewById(R.id.emergency);
        doccsCronicLayout = (CardView) findViewById(R.id.cronic);
        doccsEHRLayout = (CardView) findViewById(R.id.ehr);
        redR = (TextView) findViewById(R.id.redR);
        redTv = (TextView) findViewById(R.id.redRtv);
        oragneO = (TextView) findViewById(R.id.oraengeO);
        oragneTv = (TextView) findViewById(R.id.oragneOtv);
        greenG = (TextView) findViewById(R.id.greenG);
        greenTv = (TextView) findViewById(R.id.greenGtv);
        createStudent = (CardView) findViewById(R.id.create_st_layout);
        schoolHealthStatus = (LinearLayout) findViewById(R.id.schoolHealthStatus);
    }


    @Override
    public void onBackPressed() {
        // Asks before leaving. On yes, super.onBackPressed finishes the dashboard and the home
        // intent then brings the launcher to the front.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        DashBoardActivity.super.onBackPressed();   /* go to previous page */

                        Intent backIntent = new Intent(Intent.ACTION_MAIN);       /* go to Home screen */
                        backIntent.addCategory(Intent.CATEGORY_HOME);
                        backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(backIntent);
                    }
                }).create().show();
    }
    /**
     * Returns true when the active network is connected or still connecting, so a connecting
     * network counts as online; with no active network getActiveNetworkInfo returns null and the
     * result is false.
     */
    protected boolean isOnline()
    {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Opens the EHR lookup dialog when online; this is the only variant that also toasts a
     * connected message.
     */
    public void checkConnection()
    {
        boolean isConnected = isOnline();
        if(isConnected)         {
            ShowStdEHRbyIdorSchool();

            Toast.makeText(DashBoardActivity.this, "You are connected to Internet", Toast.LENGTH_SHORT).show();
        }
        else  {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Emergency card: the warning dialog comes first, and EmergencyActivity opens only from its OK
     * button.
     */
    public void checkConnection1()
    {
        boolean isConnected = isOnline();
        if(isConnected)         {
            EmergencyAlert();
        }  else  {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void EmergencyAlert()
    {
        // Not cancelable, so the user must press OK, which is the only path from here to the
        // emergency screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(" Emergency Alert!");

        builder.setCancelable(false);

        builder.setMessage("This is not a Emergency handling system. \n Make sure you Contact PANACEA DOCTORS or Others Officails \nto take care the Students in Emergency Situation.\nDo not dependeing on this system");

        builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(getApplicationContext(),EmergencyActivity.class);
                i.putExtra("user_type",user_type);
                i.putExtra("schoolemail",school_email);
                startActivity(i);
            }
        });

        builder.show();
    }


    public void checkConnection2()
    {
        boolean isConnected = isOnline();
        if(isConnected)
        {
            // CommanAndAcuateActivity gets the same user_type and school email extras that
            // checkConnection3 passes to ChronicActivity.
            Intent i = new Intent(getApplicationContext(),CommanAndAcuateActivity.class);
            i.putExtra("user_type",user_type);
            i.putExtra("schoolemail",school_email);
            startActivity(i);
        }

        else
        {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();
        }
    }
    public void checkConnection3()
    {
        boolean isConnected = isOnline();
        if(isConnected)
        {
            Intent i = new Intent(getApplicationContext(),ChronicActivity.class);
            i.putExtra("user_type",user_type);
            i.putExtra("schoolemail",school_email);
            startActivity(i);
        }
        else
        {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * checkConnection4 to checkConnection10 share one pattern: start the matching screen when
     * online, otherwise toast. 4 opens HealthRequeststActivity_Viewpager, 5 AttendanceShow, 6
     * SanitaryForm, 7 HBValuesActivity, 8 StudentProfileUpdate, 9 BMIValuesActicity and 10
     * CreateNewStudent.
     */
    public void checkConnection4() {
        boolean isConnected = isOnline();
        if (isConnected) {

            startHealthSupervisorActivity();
        } else {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();

        }
    }
    public void checkConnection5() {
        boolean isConnected = isOnline();
        if (isConnected) {

            startAttendanceFormActivity();
        } else {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();

        }
    }
    public void checkConnection6() {
        boolean isConnected = isOnline();
        if (isConnected) {

            startSanitaryFormActivity();

        } else {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();

        }
    }
    public void checkConnection7() {
        boolean isConnected = isOnline();
        if (isConnected) {

            startHBValueSubmitFormActivity();

        } else {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();

        }
    }
    public void checkConnection8() {
        boolean isConnected = isOnline();
        if (isConnected) {

            startUpdateStudentProfileActivity();

        } else {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();

        }
    }

    public void checkConnection10() {
        boolean isConnected = isOnline();
        if (isConnected) {


            startCreateStudentProfileActivity();

        } else {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();

        }
    }
    public void checkConnection9() {
        boolean isConnected = isOnline();
        if (isConnected) {

            startBMIValueSubmitFormActivity();

        } else {
            Toast.makeText(DashBoardActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();

        }
    }



    /**
     * Fetches the school's health status and turns on the matching light. The response is a JSON
     * array whose first object holds status_color, compared exactly against "Red", "Yellow" and
     * "Green", and a criteria array that the light's tap forwards to SchoolHealth.
     */
    private void SchoolZoneTypeDataParsing() {

        final RequestQueue request = Volley.newRequestQueue(getApplicationContext());
        String url = "https://portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_school_health_status";

        StringRequest sr = new StringRequest(Request.Method.POST, url,new Response.Listener<String>() {

            public void onResponse(String response) {
                request.stop();
                System.out.println("school health zone : "+response);

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // Only the first element is read; an empty array throws JSONException and
                    // leaves every light idle.
                    JSONObject loopObj = jsonArray.getJSONObject(0);

                    String status = loopObj.getString("status_color");
                    // Stored before the branches so any light's listener can read it when tapped.
                    criteria = loopObj.getJSONArray("criteria");

                    // The three branches differ only in their views and colours; any other status
                    // value, including a different capitalisation, leaves all lights idle with no
                    // listeners.
                    if(status.equals("Red")){

                        /*----------------------------- Red Color -------------------------------*/

                        ObjectAnimator anim1 = ObjectAnimator.ofInt(redTv, "backgroundColor",  Color.LTGRAY, Color.RED, Color.TRANSPARENT);
                        // Each cycle runs 1500 ms from light grey through the status colour to
                        // transparent, then plays back in reverse, repeating without end.
                        anim1.setDuration(1500);
                        // ArgbEvaluator blends each colour channel separately; interpolating the
                        // packed integers directly would pass through unrelated colours.
                        anim1.setEvaluator(new ArgbEvaluator());
                        anim1.setRepeatMode(ValueAnimator.REVERSE);
                        anim1.setRepeatCount(ValueAnimator.INFINITE);
                        anim1.start();

                        // The letter view gets a solid oval in the status colour, while the label
                        // beside it carries the animation.
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.OVAL);
                        shape.setColor(Color.rgb(255,0,0));
                        redR.setBackground(shape);

                        redTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The criteria array travels as its JSON text, since an Intent
                                // extra cannot hold a JSONArray.
                                Intent i = new Intent(getApplicationContext(),SchoolHealth.class);
                                i.putExtra("criteria",criteria.toString());
                                startActivity(i);
                            }
                        });

                        /*----------------------------- Red Color -------------------------------*/

                    } else if(status.equals("Yellow")){

                        /*----------------------------- Orange Color ----------------------------*/

                        ObjectAnimator anim1 = ObjectAnimator.ofInt(oragneTv, "backgroundColor",  Color.LTGRAY, Color.YELLOW, Color.TRANSPARENT);
                        anim1.setDuration(1500);
                        anim1.setEvaluator(new ArgbEvaluator());
                        anim1.setRepeatMode(ValueAnimator.REVERSE);
                        anim1.setRepeatCount(ValueAnimator.INFINITE);
                        anim1.start();

                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.OVAL);
                        // A light yellow fill for the letter; the label's animation uses the
                        // standard yellow instead.
                        shape.setColor(Color.rgb(255,255,51));
                        oragneO.setBackground(shape);

                        oragneTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent i = new Intent(getApplicationContext(),SchoolHealth.class);
                                i.putExtra("criteria",criteria.toString());
                                startActivity(i);
                            }
                        });

                        /*----------------------------- Orange Color ----------------------------*/

                    }else if(status.equals("Green")){

                        /*----------------------------- Green Color -----------------------------*/
                        ObjectAnimator anim1 = ObjectAnimator.ofInt(greenTv, "backgroundColor",  Color.LTGRAY, Color.GREEN, Color.TRANSPARENT);
                        anim1.setDuration(1500);
                        anim1.setEvaluator(new ArgbEvaluator());
                        anim1.setRepeatMode(ValueAnimator.REVERSE);
                        anim1.setRepeatCount(ValueAnimator.INFINITE);
                        anim1.start();

                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.OVAL);
                        // A darker green for the letter than the animation's standard green.
                        shape.setColor(Color.rgb(21,128,0));
                        greenG.setBackground(shape);

                        greenTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(getApplicationContext(),SchoolHealth.class);
                                i.putExtra("criteria",criteria.toString());
                                startActivity(i);
                            }
                        });
                        /*----------------------------- Green Color -----------------------------*/
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        },

                new Response.ErrorListener(){
                    public void onErrorResponse(VolleyError error) {
                        // On error the lights keep their layout defaults and get no listeners.
                        request.stop();
                    }
                }
        ){
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The same school_name and user_type loaded in onCreate identify which school's
                // status to return.
                params.put("user_type",user_type);
                params.put("school_name",school_name);
                return params;
            }
        };

        request.add(sr);
    }


}
