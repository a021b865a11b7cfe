/*
 * Drives a supervisor dashboard screen. On creation it copies the launch extras into shared
 * preferences, draws a pie of cached school health status from SQLite (fetching and caching it
 * first when the local table is empty), starts a news carousel and sets up three report pages in a
 * ViewPager. On each resume with a connection it resets the report views' histories and, unless
 * the user type contains "RHSO", reloads request counts through Volley and dashboard and chronic
 * data through AsyncTasks. Parsed results go into static label/count Pair lists that the page
 * fragments' report objects redraw through createView. A filter dialog loads districts and
 * schools, saves the chosen date, district and school through Utils, then refetches every report
 * with them.
 */
package com.valsafen.mednoteforms.PieGraphs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.valsafen.mednoteforms.Activities.EHRSearchBySchool;
import com.valsafen.mednoteforms.Activities.EHRnewExpand;
import com.valsafen.mednoteforms.Activities.FieldOfficerAll;
import com.valsafen.mednoteforms.Activities.LoginActivity;
import com.valsafen.mednoteforms.Activities.SchoolHealthCriteria;
import com.valsafen.mednoteforms.Adapters.ViewPagerAdapter;
import com.valsafen.mednoteforms.GroupChating.Utils;
import com.valsafen.mednoteforms.Healpers.BottomNavigationBehavior;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.Pojos.ViewPagerPojo;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.database.DatabaseConstants;
import com.valsafen.mednoteforms.database.DatabaseHelper;
import com.valsafen.mednoteforms.util.NetworkUtils;

import devlight.io.library.ArcProgressStackView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives mostly in static fields so that the page fragments, which are static nested classes,
 * and the fetch tasks can reach the same report objects and value lists without passing references
 * to each other.
 */
public class ReportView extends AppCompatActivity {

    private ViewPager mViewPager;
    public Spinner distspinner;
    public Spinner Schoolspinner;

    /**
     * The report objects are assigned when their fragment page view is built, and replaced each
     * time it is rebuilt. Most uses test them for null because a fetch can finish before the
     * matching page exists.
     */
    static ScreenValues screen;
    static RequestValues request;
    static chronic_pie Chronic;
    static SanitationReport sanitation;
    public static AbsentReports absent;
    static SymptomsValue symptoms;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Filled from the "submitted" and "not_submitted" objects of absent_report_schools_list by
     * both FetchDataTask and FetchFilter. The last finished fetch wins.
     */
    public static JSONObject submited_school_list;
    public static JSONObject not_submited_school_list;
    /**
     * Sizes mStartColors and mEndColors and bounds the loop in init. The devlight and
     * default_preview color arrays must therefore hold at least four entries, or indexing past
     * their end throws.
     */
    public static final int MODEL_COUNT = 4;
    /**
     * Three colors written first as ARGB hex and then again as the same values through Color.rgb,
     * so the six entries repeat one three-color cycle. The school status pie data set picks its
     * slice colors from this array by slice index.
     */
    public static final int[] LIBERTY_COLORS = {
            Color.parseColor("#FFFF0000"),
            Color.parseColor("#FFFFFF33"),
            Color.parseColor("#FF158000"),

            Color.rgb(255, 0, 0),
            Color.rgb(255, 255, 51),
            Color.rgb(21, 128, 0)
    };
    /**
     * Raw JSON text of the absent report school lists from the latest dashboard or filter
     * response. It is kept as a string and parsed into a JSONObject each time.
     */
    public static String absent_report_schools_list="";
    /**
     * date is written by datePickerListener as yyyy-MM-dd and stays null until a date is picked.
     * sortDate is read from a page's date view when that page's view is created.
     */
    public static String date,sortDate="";
    /**
     * Each list holds label and count pairs for one report. Only non-zero counts are added, and a
     * fetch clears its list only when the response array is non-empty, so an empty response leaves
     * whatever the list held before.
     */
    public static ArrayList<Pair<String, Integer>> absentValues = new ArrayList<Pair<String, Integer>>();
    public static ArrayList<Pair<String, Integer>> symptomsValues = new ArrayList<Pair<String, Integer>>();
    public static ArrayList<Pair<String, Integer>> requestValues = new ArrayList<Pair<String, Integer>>();
    public static ArrayList<Pair<String, Integer>> screeningValues = new ArrayList<Pair<String, Integer>>();
    public static ArrayList<Pair<String, Integer>> Chronic_Values = new ArrayList<Pair<String, Integer>>();
    public static ArrayList<Pair<String, Integer>> sanitationValues = new ArrayList<Pair<String, Integer>>();
    /**
     * Replaced as a whole by FetchSanitation and handed unchanged to sanitation.createView,
     * together with sanitationValues.
     */
    public static JSONObject sanitation_schools_list = new JSONObject();
    public static JSONObject sanitation_schools_attach_list = new JSONObject();

    /**
     * Raw "chronic_ids" string from the dashboard response, stored as it arrives without any
     * parsing.
     */
    public static String chronic_id;

    private ViewPager simpleViewFlipper;
    public static String controller=" ";
    /**
     * Per-model colors parsed in init from the devlight and default_preview resource arrays, one
     * slot for each of the MODEL_COUNT models.
     */
    private int[] mStartColors = new int[MODEL_COUNT];
    private int[] mEndColors = new int[MODEL_COUNT];
    private ArcProgressStackView mArcProgressStackView;
    public DefaultHttpClient httpClient;
    /**
     * Index of the next carousel page to show. The carousel runnable resets it to 0 once it
     * reaches dotscount.
     */
    int currentPage=0;

    /**
     * The carousel timer waits DELAY_MS before its first page change and then advances every
     * PERIOD_MS.
     */
    final long DELAY_MS=500;

    final long PERIOD_MS=3000;
    Timer timer;
    /**
     * Created lazily by RequestMainDataParsing and reused across resumes, so repeated resumes do
     * not each build a new queue. onDestroy stops it.
     */
    private RequestQueue dashboardRequestQueue;
    /**
     * One bullet TextView per carousel page. dotscount equals the number of pages built from the
     * news response.
     */
    private TextView[] dots;
    private int dotscount;
    int i;
    int count = 0;
    /**
     * Returning true marks the tapped bottom item as selected. Unknown ids return false and leave
     * the current selection as it is.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {

                case R.id.navigation_chart:
                    toolbar.setTitle("Field Officer");
                    Intent fo=new Intent(getApplicationContext(),FieldOfficerAll.class);
                    startActivity(fo);
                    return true;
                case R.id.navigation_ehr:
                    toolbar.setTitle("Show EHR");
                    ShowStdEHRbyIdorSchool();
                    return true;
                // The filter popup starts a district fetch as soon as it opens, so it is shown
                // only while connected.
                case R.id.navigation_filter:
                    toolbar.setTitle("Filter");
                    if (NetworkUtils.isConnected(ReportView.this)) {
                        showPopup();
                    } else {
                        Toast.makeText(ReportView.this, "No internet available this", Toast.LENGTH_LONG).show();
                    }

                    return true;
                // showDialogPlus is marked as requiring Jelly Bean because it calls
                // View.setBackground. On older devices the tab is still selected but nothing
                // opens.
                case R.id.navigation_profile:
                    toolbar.setTitle("Profile");
                    int sdk = android.os.Build.VERSION.SDK_INT;
                    if (sdk >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        showDialogPlus();
                    }
                    return true;
            }
            return false;
        }

    };

    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    LinearLayout sliderDotspanel;
    /**
     * viewPagerPojo gets one entry per news attachment. attachItemPojo runs parallel to
     * schoolStatusValues, so index i holds the criteria JSON for pie slice i.
     */
    ArrayList<ViewPagerPojo> viewPagerPojo;
    ArrayList<AttachItemsPojo> attachItemPojo;
    JSONArray criteria;
    String school_email;
    ViewPagerAdapter viewPagerAdapter;
    private ActionBar toolbar;
    private SharedPreferenceManager sharedPrefMgr;
    String user_type;
    /**
     * dataBaseSqlite is the read side of the cached school status (getAllSchoolHealthStatus).
     * dbManager is the write side (insertAllSchoolStatus).
     */
    DatabaseHelper dataBaseSqlite;
    ImageView msg;
    ImageView refreshView;
    PieChart barChart;
    public String sanitationReport;

    /**
     * Two-letter badge text on the profile sheet. As a field it keeps its last value when the
     * email matches neither rule.
     */
    String firstlett;
    int year;

    /**
     * Initial date for the filter date picker, set in showPopup from today. month is zero-based,
     * as Calendar returns it.
     */
    int day, month;
    /**
     * Date text field inside the filter popup. It is not focusable and is written only by
     * datePickerListener or from the saved date filter.
     */
    EditText  DateFilter;

    String file_path;
    /**
     * Builds a yyyy-MM-dd string. DatePicker months are zero-based, so one is added, then month
     * and day are zero-padded to two digits. For example, month index 2 and day 5 become "03" and
     * "05", giving "<year>-03-05".
     */
    public DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            if (month1.length() < 2) {
                month1 = "0" + month1;
            }
            if (day1.length() < 2) {
                day1 = "0" + day1;
            }
            // month1 is reused to hold the full date string.
            month1 = selectedYear + "-" + month1 + "-" + day1;
            DateFilter.setText(month1);
            // The static date is what FetchSanitation sends as its "date" parameter.
            date = month1;
        }

    };
    private DatabaseConstants dbManager;

    /**
     * Form body for FetchSanitation. Each run appends its date, que and opt parameters to what is
     * already there.
     */
    public static String sanitation_data = " ";
    public ReportView() {

    }

    public String selected_section,selected_section2;

    /**
     * Latest parsed absent_report_schools_list object, replaced through setAbsentObj by
     * FetchDataTask and FetchFilter.
     */
    public JSONObject AbsentObj = new JSONObject();

    public void setAbsentObj(JSONObject absentObj) {
        this.AbsentObj = absentObj;
    }

    /**
     * Today's date is recomputed on every resume, so the fetches started here send the current day
     * even if the activity stayed alive across midnight.
     */
    @Override
    protected void onResume() {
        super.onResume();

        final Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        formattedDate = df.format(c.getTime());
        if (NetworkUtils.isConnected(ReportView.this)) {

            // Clearing each report's storeHistory makes its next createView start from the root
            // level. Each object is checked on its own because a page that was never shown has no
            // report object yet.
            if (absent != null) {
                absent.storeHistory.clear();
            } if (symptoms != null) {
                symptoms.storeHistory.clear();
            } if (request != null) {
                request.storeHistory.clear();
            } if (screen != null) {
                screen.storeHistory.clear();
            } if (sanitation != null) {
                sanitation.storeHistory.clear();
            } if (Chronic != null) {
                Chronic.storeHistory.clear();
            }


            // RHSO users get no automatic fetch here. Their data arrives only after they save a
            // filter in the popup that onCreate opens.
            if(user_type.contains("RHSO")){
                toolbar.setTitle("Filter");
                if (!NetworkUtils.isConnected(ReportView.this)) {
                    Toast.makeText(ReportView.this, "No internet available this", Toast.LENGTH_LONG).show();
                }
            }else {
                // The three fetches run at the same time and may finish in any order.
                // FetchDataTask redraws the request page from whatever requestValues holds when it
                // finishes, and RequestMainDataParsing redraws it again when its own response
                // arrives.
                RequestMainDataParsing();
                new FetchDataTask().execute("");
                new Fetchchronicdata().execute("");

            }

        } else {
            Toast.makeText(ReportView.this, "Please try after network available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cancelling the timer stops the carousel from posting page changes to a destroyed view.
     * Stopping the shared queue halts its dispatchers for any request counts still pending.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (dashboardRequestQueue != null) {
            dashboardRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_view);
        // Only shows a toast when offline. Creation carries on either way.
        checkConnection();
        toolbar = getSupportActionBar();
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());

        // The launching intent must carry an extras bundle with "user_type" and "schoolemail".
        // Without a bundle, getString is called on null and throws.
        Bundle bundle = getIntent().getExtras();
        user_type = bundle.getString("user_type");
        school_email = bundle.getString("schoolemail");
        // The extras are written to preferences and then read back, so from here on user_type and
        // school_email are the stored values. Other screens read the same keys.
        sharedPrefMgr.connectDB();
        sharedPrefMgr.setString("user_type",user_type);
        sharedPrefMgr.setString("email",school_email);
        sharedPrefMgr.closeDB();

        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        school_email = sharedPrefMgr.getString("email");
        sharedPrefMgr.closeDB();

        // Opened here and left open, because SchoolSattus.onPostExecute later writes the fetched
        // status through it.
        dbManager = new DatabaseConstants(this);
        dbManager.open();

        dataBaseSqlite = new DatabaseHelper(getApplicationContext());

        // An empty local status table triggers a background fetch that caches the server copy.
        // PrepareData below reads the cache right away and does not wait for that fetch.
        int studentidCount = dbManager.schoolHealthStatusCount();
        System.out.println("school studentidCount : "+studentidCount);
        if(studentidCount==0) {
            new SchoolSattus().execute("");
        }
        // attachItemPojo must exist before PrepareData, which clears it and fills it in step with
        // the pie slices.
        attachItemPojo= new ArrayList<>();

        PrepareData();

        // The carousel pager and dot panel must be looked up before HealthNewsInViewPager, whose
        // response sets the adapter and dots on them.
        simpleViewFlipper = (ViewPager) findViewById(R.id.simpleViewFlipper);
        sliderDotspanel = (LinearLayout) findViewById(R.id.SliderDots);

        viewPagerPojo = new ArrayList<>();
        HealthNewsInViewPager();

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) navigation.getLayoutParams();
        // Attaches BottomNavigationBehavior to the navigation bar through its CoordinatorLayout
        // params.
        layoutParams.setBehavior(new BottomNavigationBehavior());

        toolbar.setTitle("School Health Status");
        // The adapter supplies three PlaceholderFragment pages. Each page creates its report
        // object and draws it from the matching static list.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        init();

        // RHSO users get the filter popup straight away, because onResume starts no dashboard
        // fetch for them.
        if(user_type.contains("RHSO")){
            toolbar.setTitle("Filter");
            if (NetworkUtils.isConnected(ReportView.this)) {
                showPopup();
            } else {
                Toast.makeText(ReportView.this, "No internet available this", Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * Posts today's date and user type, and expects a JSON object that maps each label to a count
     * string. Each non-zero count becomes a pair, so {"A":"3","B":"0"} yields only ("A",3). Values
     * must be integer strings for Integer.valueOf to accept them.
     */
    private void RequestMainDataParsing() {
        // Cleared before sending, so an error response leaves the request report empty rather than
        // showing stale counts.
        requestValues.clear();

        if (dashboardRequestQueue == null) {
            dashboardRequestQueue = Volley.newRequestQueue(
                    getApplicationContext());
        }
        RequestQueue requestQueue = dashboardRequestQueue;

        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_hs_requests_count_all",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            System.out.println("request report object : "+jobj);
                            if (jobj != null) {
                                        // An empty object skips this clear, but the list was
                                        // already cleared when the request was built.
                                        if (jobj.length() > 0) {
                                            requestValues.clear();
                                        }
                                        Iterator<?> keys = jobj.keys();

                                        while( keys.hasNext() ) {
                                            String key = (String) keys.next();
                                            String value = jobj.getString(key);
                                            int labelValue = Integer.valueOf(value);

                                            // Zero counts are dropped so the pie has no empty
                                            // slices.
                                            if (labelValue != 0) {
                                                Pair<String, Integer> pair = new Pair<String, Integer>(key, labelValue);
                                                requestValues.add(pair);
                                            }

                                        }
                                        // If the request page has not been built yet, the fragment
                                        // draws requestValues itself in onCreateView.
                                        if (request != null) {
                                            request.currentFunctionName = "root";
                                            request.createView(requestValues);
                                        }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            // Network and server errors are ignored. The request report simply stays empty.
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("today_date",formattedDate);
                params.put("user_type",user_type);

                System.out.println("today date : "+params.get("today_date"));
                System.out.println("user_type date : "+params.get("user_type"));

                return params;
            }
        };
        requestQueue.add(strReq);
    }

    /**
     * Volley form of the school status fetch. It stores the raw response through
     * insertAllSchoolStatus with 0, and builds a fresh queue on every call.
     */
    private void SchoolSattu() {
        RequestQueue requestQueue = Volley.newRequestQueue(
                getApplicationContext());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_all_schools_health_status",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("checking : "+response);
                        System.out.println("all status : "+response);
                        if(response!=null) {
                            dbManager.insertAllSchoolStatus(response,0);
                        }
                    }
                }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_type",user_type);
                return params;
            }
        };
        requestQueue.add(strReq);
    }
    /**
     * Pairs for the school status pie. The list is kept in step with attachItemPojo, since both
     * are appended only in the same branch.
     */
    public static ArrayList<Pair<String, Integer>> schoolStatusValues = new ArrayList<Pair<String, Integer>>();
    
    /**
     * Reads the cached JSON array of objects with label, value and criteria. It keeps entries
     * whose value is above zero and rebuilds the whole pie from all kept pairs after each one, so
     * the chart left in place is the one from the last kept entry. For values [5, 0, 2], slices 0
     * and 1 get 5 and 2 and attachItemPojo holds the criteria of the first and third entries.
     */
    private void PrepareData() {
        attachItemPojo.clear();
        schoolStatusValues.clear();
        String schoolStatusData = dataBaseSqlite.getAllSchoolHealthStatus();
        System.out.println("school health status local ids : "+schoolStatusData);
        try {
            JSONArray jarray=new JSONArray(schoolStatusData);
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jobj = jarray.getJSONObject(i);
                int labelValue = jobj.getInt("value");
                // Only positive values count here. Negative and zero entries are left out of the
                // pie and out of attachItemPojo.
                if (labelValue > 0) {
                    Pair<String, Integer> pair = new Pair<String, Integer>(jobj.getString("label"), jobj.getInt("value"));
                    schoolStatusValues.add(pair);

                   // criteria is kept as text so it can travel as a string extra to
                   // SchoolHealthCriteria.
                   criteria=jobj.getJSONArray("criteria");
                    attachItemPojo.add(new AttachItemsPojo(criteria.toString()));


                    System.out.println("absentValues size : "+schoolStatusValues.size());

                    barChart=(PieChart)findViewById(R.id.schoolStatuschart);
                    ArrayList<Entry> entries = new ArrayList<>();
                    for(int z1=0;z1<=schoolStatusValues.size()-1;z1++) {
                        System.out.println("filter schoolStatusValues"+z1);
                        Pair<String, Integer> requestVal = schoolStatusValues.get(z1);
                        String val = String.valueOf(requestVal.second);
                        // This chart API pairs each Entry's value with an x index. The index z1 is
                        // what links a slice to its label and to attachItemPojo.
                        entries.add( new Entry(Float.valueOf(val), z1));
                        Log.e("filter=requestVal=value",val);
                    }
                    PieDataSet dataset = new PieDataSet(entries, "");
                    ArrayList<String> pieLabels = new ArrayList<String>();
                    for(int z2=0;z2<=schoolStatusValues.size()-1;z2++) {
                        Pair<String, Integer> requestVal = schoolStatusValues.get(z2);
                        String val = requestVal.first;

                        pieLabels.add(val);
                        Log.e("filter=requestVal=lable",val);
                    }
                    // Labels are matched to entries by position, so pieLabels must stay in the
                    // same order as entries.
                    PieData data = new PieData(pieLabels, dataset);
                    barChart.setData(data);
                    barChart.setDescription("School Status");
                    // Colors are set after setData, which still works because the chart holds the
                    // same data set object.
                    dataset.setColors(LIBERTY_COLORS);
                    barChart.animateXY(1400, 1400);
                    barChart.getLegend().setEnabled(false);
                    barChart.setDescriptionTextSize(10f);
                    // Description text is placed at fixed pixel coordinates inside the chart.
                    barChart.setDescriptionPosition(200,30);
                    barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                        @Override
                        public void onValueSelected(Entry e, int position, Highlight h) {
                            Log.e("pair", String.valueOf("clicked"));
                            System.out.println("position index : "+position);
                            System.out.println("position index h : "+h);
                            System.out.println("position index e : "+e.getXIndex());
                            // The tapped slice's x index selects the criteria stored for the same
                            // position and passes it to SchoolHealthCriteria.
                            AttachItemsPojo myobj=attachItemPojo.get(e.getXIndex());
                            Intent intent = new Intent(getApplicationContext(),
                                    SchoolHealthCriteria.class);
                            intent.putExtra("criteria", myobj.getAttachedImg());
                            startActivity(intent);

                        }

                        @Override
                        public void onNothingSelected() {

                        }

                    });
                    ArrayList<Integer> colors = new ArrayList<Integer>();

                    for (int c : ColorTemplate.VORDIPLOM_COLORS)
                        colors.add(c);

                    for (int c : ColorTemplate.JOYFUL_COLORS)
                        colors.add(c);

                    for (int c : ColorTemplate.COLORFUL_COLORS)
                        colors.add(c);

                    for (int c : ColorTemplate.LIBERTY_COLORS)
                        colors.add(c);

                    for (int c : ColorTemplate.PASTEL_COLORS)
                        colors.add(c);

                    colors.add(ColorTemplate.getHoloBlue());
                }
            }
        } catch (JSONException e) {

        }


    }


    /**
     * Plain alert with a single OK button that only closes it. Both filter list fetches use it
     * when their response cannot be read.
     */
    void showWrongDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg);
        dialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        return;
                    }
                });
        dialog.show();
    }


    /**
     * Configures the arc progress view: rounded arcs, shadow distance, angle and radius set to
     * zero, and three fixed models labelled green, orange and red school at 80, 60 and 40 percent.
     * Colors come from resource arrays; medical_express must hold at least three entries.
     */
    private void init() {

      mArcProgressStackView = (ArcProgressStackView) findViewById(R.id.apsv);

        mArcProgressStackView.setIsRounded(true);
        mArcProgressStackView.setShadowDistance(0);
        mArcProgressStackView.setShadowAngle(0);
        mArcProgressStackView.setShadowAngle(0);
        mArcProgressStackView.setShadowRadius(0);
        mArcProgressStackView.setShadowColor(0);
        mArcProgressStackView.postInvalidate();

        String[] colors = getResources().getStringArray(R.array.devlight);
        String[] startColors = getResources().getStringArray(R.array.default_preview);
        String[] bgColors = getResources().getStringArray(R.array.medical_express);
        for (int i = 0; i < MODEL_COUNT; i++) {
            // Color.parseColor throws IllegalArgumentException if a resource entry is not a valid
            // color string.
            mStartColors[i] = Color.parseColor(colors[i]);
            mEndColors[i] = Color.parseColor(startColors[i]);
        }

        final ArrayList<ArcProgressStackView.Model> models = new ArrayList<>();
        models.add(new ArcProgressStackView.Model("Green school", 80, Color.parseColor(bgColors[0]), mStartColors[0]));
        models.add(new ArcProgressStackView.Model("Orange school", 60, Color.parseColor(bgColors[1]), mStartColors[1]));
        models.add(new ArcProgressStackView.Model("Red school", 40, Color.parseColor(bgColors[2]), mStartColors[2]));
        mArcProgressStackView.setModels(models);

        mArcProgressStackView.setAnimationDuration(1000);

        // The flag picks the target. true sets the shadow color to dark gray and false sets the
        // text color to white.
        handleSelectedColor(true, Color.DKGRAY);
        handleSelectedColor(false, Color.WHITE);

        mArcProgressStackView.setAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
            }
        });

        mArcProgressStackView.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        mArcProgressStackView.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 333);


    }



    /**
     * Routes one color either to the arc view's shadow or to its text, depending on isShadow.
     */
    private void handleSelectedColor(final boolean isShadow, final int color) {
        if (isShadow) {
            mArcProgressStackView.setShadowColor(color);
        } else {
            mArcProgressStackView.setTextColor(color);
        }
    }

    /**
     * Dialog for finding a student's EHR. Choosing the school option starts EHRSearchBySchool at
     * once, while the ID option reveals the ID fields, and "Show EHR" opens EHRnewExpand with
     * school type, student ID and user type.
     */
    private void ShowStdEHRbyIdorSchool() {
        final android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.
                Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.ehr_search_byid_school, null);
        alertDialog.setView(dialogView);
        alertDialog.setTitle("Student EHR");

        final LinearLayout stEhrbyIdLout=(LinearLayout)dialogView.findViewById(R.id.stEhrbyIdLout);

        final RadioGroup options=(RadioGroup)dialogView.findViewById(R.id.stEhrrb);
        options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // The by-school choice launches its activity while this dialog stays open
                    // underneath.
                    switch (options.getCheckedRadioButtonId()) {
                        case R.id.stEhrIdrb:
                            if(stEhrbyIdLout.getVisibility() == View.GONE){
                                stEhrbyIdLout.setVisibility(View.VISIBLE);
                            }
                            break;
                        case R.id.stEhrSchrb:
                            Intent EHRSearchBySchool=new Intent(getApplicationContext(), EHRSearchBySchool.class);
                            EHRSearchBySchool.putExtra("user_type",user_type);
                            EHRSearchBySchool.putExtra("schoolemail",school_email);
                            startActivity(EHRSearchBySchool);
                            break;
                        default:
                    }



            }
        });

        Spinner spinner = (Spinner) dialogView.findViewById(R.id.ehrSchoolType);
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(ReportView.this,
                R.array.school_type,
                android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // A spinner reports its initial selection once laid out, so schoolTypeStr normally holds
        // the first school type even if the user never touches it.
        spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                               int position, long id) {
                        schoolTypeStr = spinner.getSelectedItem().toString();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });

        final EditText stIdEt=(EditText) dialogView.findViewById(R.id.ehrStudentId);
        final EditText stIdEtsch=(EditText) dialogView.findViewById(R.id.ehrStudentIdsch);
        final EditText stIdEtcode=(EditText) dialogView.findViewById(R.id.ehrStudentIdcode);
        // For emails containing "hs" or "HS", the first two dot-separated parts prefill the school
        // and code fields, the first upper-cased. Parts ab and 12 give "AB" and "12". An email
        // with no dot makes the second nextToken throw NoSuchElementException.
        if (school_email.contains("hs") || school_email.contains("HS")) {
            System.out.println("school email _ " + school_email);
            StringTokenizer st = new StringTokenizer(school_email, ".");
            String hyd = st.nextToken().toUpperCase();
            String b = st.nextToken();
            System.out.println("hyd 61602 : " + hyd + " , " + b);
            stIdEtsch.setText(hyd);
            stIdEtcode.setText(b);
        }
        final String stIdString=stIdEt.getText().toString();
        // Built here from the fields as they stand when the dialog opens. It is rebuilt on "Show
        // EHR" so that edits are included.
        studentIdStr=stIdEtsch.getText().toString()+"_"+stIdEtcode.getText().toString()+"_"+stIdString;

        System.out.println("ehr st id : "+studentIdStr);


        alertDialog.setPositiveButton("Show EHR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The ID is school_code_id. Fields "AB", "12" and "345" give "AB_12_345".
                studentIdStr=stIdEtsch.getText().toString()+"_"+stIdEtcode.getText().toString()+"_"+stIdEt.getText().toString();
                Intent ehrnew=new Intent(getApplicationContext(), EHRnewExpand.class);
                ehrnew.putExtra("schoolType",schoolTypeStr);
                ehrnew.putExtra("studentId",studentIdStr);
                ehrnew.putExtra("user_type",user_type);
                startActivity(ehrnew);
                dialog.dismiss();

            }
        });
        android.app.AlertDialog alert11 = alertDialog.create();
        alert11.show();

    }

    /**
     * Main dashboard fetch. It clears four lists and shows a progress dialog, posts the saved
     * district and school filters with today's date and user type, then parses the absent,
     * symptoms, screening and sanitation reports and redraws each existing page at its root.
     */
    public class FetchDataTask extends AsyncTask<String, String, String> {
        ProgressDialog dialog;
        String pwd;
        String username;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Animation myRotation = AnimationUtils.loadAnimation(ReportView.this, R.anim.anim_rotate);
            myRotation.reset();
            myRotation.setFillAfter(true);
            dialog = new ProgressDialog(ReportView.this);
            dialog.setMessage("Loading dashboard, please wait.");
            symptomsValues.clear();
            absentValues.clear();
            screeningValues.clear();
            sanitationValues.clear();

            dialog.show();


        }

        @Override
        protected String doInBackground(String... args) {

           String data = "";
            JSONObject DataPair = new JSONObject();
            try {
                // Each pair is URL-encoded and prefixed with "&", so the body starts with "&".
                data += "&" + URLEncoder.encode("today_date", "UTF-8") + "=" + URLEncoder.encode(formattedDate, "UTF-8");
                // The saved filters come from Utils, so even this unfiltered dashboard load sends
                // the last saved district and school.
                data += "&" + URLEncoder.encode("dt_name", "UTF-8") + "=" + URLEncoder.encode(Utils.getDistrictFilter(ReportView.this), "UTF-8");
                data += "&" + URLEncoder.encode("school_name", "UTF-8") + "=" + URLEncoder.encode(Utils.getSchoolFilter(ReportView.this), "UTF-8");
                data += "&" + URLEncoder.encode("user_type", "UTF-8") +"="+ URLEncoder.encode(user_type, "UTF-8");
                Log.e("data---------------", data);

            } catch (Exception e) {
                e.printStackTrace();
            }

           String result = new String();
            InputStream is=null;
            try {
                is=NetworkUtils.getInputStream("https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/to_dashboard","YOUR_API_USER","YOUR_API_PASSWORD",data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // If no stream was obtained, building the reader throws, the catch swallows it, and an
            // empty result is returned. Parsing that in onPostExecute fails and no view is
            // updated.
            try{
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    result += line;
                }

            }
            catch(Exception e){
                e.printStackTrace();
            }
            finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            return result;
        }

        @SuppressLint("LongLogTag")
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            // The progress dialog is dismissed before parsing, so it closes even when the response
            // cannot be read.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                // A missing top-level key, or a missing submitted or not_submitted entry, makes
                // getString or getJSONObject throw. Control then jumps to the outer catch and
                // every page redraw below is skipped.
                JSONObject jobj = new JSONObject(response);
                String absent_report= jobj.getString("absent_report");
                absent_report_schools_list=jobj.getString("absent_report_schools_list");

                JSONObject jsonObject=new JSONObject(absent_report_schools_list);
                setAbsentObj(jsonObject);
                submited_school_list=jsonObject.getJSONObject("submitted");
                String submited_count = jsonObject.getString("submitted_count");
                 not_submited_school_list=jsonObject.getJSONObject("not_submitted");
                String not_submited_count = jsonObject.getString("not_submitted_count");

                if(jobj.get("absent_report_schools_list") instanceof JSONArray ){
                    try {
                        JSONArray jArray = new JSONArray(absent_report_schools_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String symptoms_report= jobj.getString("symptoms_report");
                String request_report= jobj.getString("request_report");
                String screening_report= jobj.getString("screening_report");
                chronic_id= jobj.getString("chronic_ids");
                 sanitationReport= jobj.getString("sanitation_report_obj");
                // sanitation_report_obj must hold objects under the keys "1" to n with no gaps,
                // because each is fetched by its number. A missing number throws and ends parsing.
                JSONObject searchObj=new JSONObject(sanitationReport);

                int len = searchObj.length();
                sections.clear();
                for(int i = 1; i <= len; i++)
                {
                    JSONObject objj = searchObj.getJSONObject(String.valueOf(i));
                    Iterator<String> iterator = objj.keys();
                    // For each inner object the first key is held back and appended after the
                    // others, so keys q, a, b in parser order add a, b, q to sections.
                    String itemKey = iterator.next();
                    for(;iterator.hasNext();) {
                        Object next = iterator.next();
                        sections.add(next.toString());
                        System.out.print(next + " ");
                    }
                    sections.add(itemKey);
                }



                try {
                    JSONArray districtsListArr = null;
                    ArrayList<String> list = new ArrayList<String>();
                    distID = new HashMap<String, String>();
                   list.add("All");
                    distID.put("All","All");
                    for (int i = 0; i < districtsListArr.length(); i++) {
                        JSONObject districtsListobj = districtsListArr.getJSONObject(i);
                        list.add(districtsListobj.getString("dt_name"));
                        list.add("All");
                        distID.put(districtsListobj.getString("dt_name"),districtsListobj.getJSONObject("_id").getString("$id"));

                    }

                    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(ReportView.this, android.R.layout.simple_spinner_dropdown_item, list);
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    distspinner.setAdapter(spinnerAdapter);
                } catch (Exception e) {

                }
                // Each report string is parsed on its own. A bad one leaves its variable null so
                // only that report is skipped.
                JSONArray absentArr=null;
                try {
                    absentArr = new JSONArray(absent_report);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONArray symddata=null;
                try {
                    symddata = new JSONArray(symptoms_report);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                JSONArray reqdata=null;
                JSONArray ndata=null;
                try {
                    reqdata = new JSONArray(request_report);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ndata = new JSONArray(screening_report);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject matrixArr=null;
                try {
                    matrixArr=new JSONObject(sanitationReport);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Non-zero entries replace the list. An empty array keeps the list as onPreExecute
                // left it, which is cleared.
                if(absentArr!=null) {
                    if (absentArr.length() > 0) {
                        absentValues.clear();
                    }
                    for (int i = 0; i < absentArr.length(); i++) {
                        JSONObject jobj2 = absentArr.getJSONObject(i);
                        int labelValue = jobj2.getInt("value");
                        if (labelValue != 0) {
                            Pair<String, Integer> pair = new Pair<String, Integer>(jobj2.getString("label"), jobj2.getInt("value"));
                            absentValues.add(pair);
                        }
                    }
                }
                if(symddata!=null) {
                    if (symddata.length() > 0) {
                        symptomsValues.clear();
                    }
                    for (int i = 0; i < symddata.length(); i++) {
                        JSONObject jobj2 = symddata.getJSONObject(i);
                        int labelValue = jobj2.getInt("value");
                        if (labelValue != 0) {
                            Pair<String, Integer> pair = new Pair<String, Integer>(jobj2.getString("label"), jobj2.getInt("value"));
                            symptomsValues.add(pair);
                        }
                    }
                }
                if(ndata!=null) {
                    if (ndata.length() > 0) {
                        screeningValues.clear();
                    }
                    for (int i = 0; i < ndata.length(); i++) {
                        JSONObject jobj2 = ndata.getJSONObject(i);
                        int labelValue = jobj2.getInt("value");
                        if (labelValue != 0) {
                            Pair<String, Integer> pair = new Pair<String, Integer>(jobj2.getString("label"), jobj2.getInt("value"));
                            screeningValues.add(pair);
                        }
                    }
                }

                if(reqdata!=null) {

                    for (int i = 0; i < reqdata.length(); i++) {
                        JSONObject jobj2 = reqdata.getJSONObject(i);
                        int labelValue = jobj2.getInt("value");

                        if (labelValue != 0) {
                            Pair<String, Integer> pair = new Pair<String, Integer>(jobj2.getString("label"), jobj2.getInt("value"));
                        }

                    }

                }
                if(matrixArr!=null) {

                    if (matrixArr.length() > 0) {
                        sanitationValues.clear();
                    }

                    Iterator<?> keys = matrixArr.keys();

                    while( keys.hasNext() ) {
                        String key = (String)keys.next();
                        JSONObject objj =  matrixArr.getJSONObject(key);

                    }
                }

                // Each existing page is reset to its root with "All" for district and school. The
                // request page gets today's date, the others an empty date, and requestValues is
                // whatever RequestMainDataParsing has stored so far.
                if (absent != null) {
                    absent.currentFunctionName = "root";
                    absent.initialize_variables("","All","All");
                    absent.createView(absentValues);

                }
                if (symptoms != null) {
                    symptoms.currentFunctionName = "root";
                    symptoms.initialize_variables("","All","All");
                    symptoms.createView(symptomsValues);

                }
                if (request != null) {
                    request.currentFunctionName = "root";
                    request.initialize_variables(formattedDate,"All","All");
                    request.createView(requestValues);

                }
                if (screen != null) {
                    screen.currentFunctionName = "root";
                    screen.initialize_variables("","All","All");
                    screen.createView(screeningValues);

                }

                // The sanitation view is redrawn with the current static lists, which this task
                // does not refresh.
                if (sanitation != null) {
                    sanitation.createView(sanitationValues, sanitation_schools_list,sanitation_schools_attach_list);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Posts date, que and opt, taken from the date, path and opt fields, and expects
     * district_list, schools_list and attachment_list. It replaces the two static sanitation lists
     * and redraws the sanitation view.
     */
    public class FetchSanitation extends AsyncTask<String, String, String> {
        Pair<String, Integer> Pairvalue;
        ProgressDialog dialog;
        String response = new String();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(ReportView.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading");
            dialog.show();

        }

        @Override
        protected String doInBackground(String... args) {

            JSONObject DataPair = new JSONObject();
            try {
                // The date must have been picked first. While it is null the encode call throws
                // and the catch swallows it, so none of the three parameters is appended on this
                // run.
                sanitation_data += "&" + URLEncoder.encode("date", "UTF-8") + "=" + URLEncoder.encode(date, "UTF-8");
                sanitation_data += "&" + URLEncoder.encode("que", "UTF-8") + "=" + URLEncoder.encode(path, "UTF-8");
                sanitation_data += "&" + URLEncoder.encode("opt", "UTF-8") + "=" + URLEncoder.encode(opt, "UTF-8");

            } catch (Exception e) {
                e.printStackTrace();
            }

            String result = new String();
            InputStream is=null;
            try {
                is=NetworkUtils.getInputStream(String.valueOf("https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/to_dashboard"),"YOUR_API_USER","YOUR_API_PASSWORD",sanitation_data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try{
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    result += line;
                }

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
            catch(Exception e){
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);


            try {
                JSONObject jobj = new JSONObject(response);
                String level_data = jobj.getString("district_list");
                String schools_list = jobj.getString("schools_list");
                String attachment_list = jobj.getString("attachment_list");

                // Both lists are replaced before the district array is parsed, so they update even
                // if that array later fails.
                sanitation_schools_list = new JSONObject(schools_list);
                sanitation_schools_attach_list = new JSONObject(attachment_list);
                try {
                    JSONArray jarray=new JSONArray(level_data);

                    if(jarray!=null) {
                        if (jarray.length() > 0) {
                            sanitationValues.clear();
                        }
                        for (int i = 0; i <= jarray.length()-1; i++) {
                            JSONObject jobj2 = jarray.getJSONObject(i);
                            int labelValue = jobj2.getInt("value");
                            // As in the other reports, zero counts are left out of
                            // sanitationValues.
                            if (labelValue != 0) {
                                Pair<String, Integer> pair = new Pair<String, Integer>(jobj2.getString("label"), jobj2.getInt("value"));
                                sanitationValues.add(pair);

                            }
                        }

                        sanitation.createView(sanitationValues,sanitation_schools_list ,sanitation_schools_attach_list);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public ArrayList<Pair<String, Integer>> screenValues = new ArrayList<Pair<String, Integer>>();

    /**
     * Filtered refresh run after saveFilter. It posts the saved date, district and school, the two
     * span defaults, the request status and the user type, then refills the absent, symptoms and
     * screening lists and gives each view the saved filters before redrawing it. Request counts
     * come from BarChatFilterDataParsing instead.
     */
    public class FetchFilter extends AsyncTask<String, String, String> {
        ProgressDialog dialog;
        String response = new String();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(ReportView.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading");
            // Only three lists are cleared here. The sanitation list keeps its values and is
            // redrawn unchanged at the end.
            symptomsValues.clear();
            absentValues.clear();
            screeningValues.clear();
            dialog.show();

        }

        @Override
        protected String doInBackground(String... args) {

            String data = "";
            JSONObject DataPair = new JSONObject();
            try {

                data += "&" + URLEncoder.encode("today_date", "UTF-8") + "=" + URLEncoder.encode(Utils.getDateFilter(ReportView.this), "UTF-8");
                data += "&" + URLEncoder.encode("dt_name", "UTF-8") + "=" + URLEncoder.encode(Utils.getDistrictFilter(ReportView.this), "UTF-8");
                data += "&" + URLEncoder.encode("school_name", "UTF-8") + "=" + URLEncoder.encode(Utils.getSchoolFilter(ReportView.this), "UTF-8");
                // Sends searchSpanDefault ("Daily"), searchReportDefault ("Yearly") and
                // request_pie_status ("All") as they stand when the task runs.
                data += "&" + URLEncoder.encode("request_pie_span", "UTF-8") + "=" + URLEncoder.encode(searchSpanDefault, "UTF-8");
                data += "&" + URLEncoder.encode("screening_pie_span", "UTF-8") + "=" + URLEncoder.encode(searchReportDefault, "UTF-8");
                data += "&" + URLEncoder.encode("request_pie_status", "UTF-8") + "=" + URLEncoder.encode(request_pie_status, "UTF-8");
                data += "&" + URLEncoder.encode("user_type", "UTF-8") +"="+ URLEncoder.encode(user_type, "UTF-8");

                Log.e("data===filter",data);

            } catch (Exception e) {
                e.printStackTrace();
            }

            String result = new String();
            InputStream is=null;
            try {
                is=NetworkUtils.getInputStream(String.valueOf("https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/to_dashboard_with_date"),"YOUR_API_USER","YOUR_API_PASSWORD",data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try{
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    result += line;
                }
                Log.e("RESPONSE==FetchFilter==","FetchFilter"+result.toString());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
            catch(Exception e){
                e.printStackTrace();
            }


            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            try {
                JSONObject jobj = new JSONObject(response);
                absent_report_schools_list = jobj.getString("absent_report_schools_list");
                JSONObject jsonObject = new JSONObject(absent_report_schools_list);
                setAbsentObj(jsonObject);
                submited_school_list = jsonObject.getJSONObject("submitted");
                String submited_count = jsonObject.getString("submitted_count");
                not_submited_school_list = jsonObject.getJSONObject("not_submitted");
                String not_submited_count = jsonObject.getString("not_submitted_count");
                String absent_report = jobj.getString("absent_report");
                String symptoms_report = jobj.getString("symptoms_report");
                String request_report = jobj.getString("request_report");
                String screening_report = jobj.getString("screening_report");
                // Each report sits in its own try, so one malformed report does not stop the
                // others from updating.
                try {
                    JSONArray symddata = new JSONArray(absent_report);
                    if (symddata != null) {
                        if (symddata.length() > 0) {
                            absentValues.clear();
                        }
                        for (int i = 0; i <= symddata.length() - 1; i++) {
                            JSONObject jobj2 = symddata.getJSONObject(i);
                            int labelValue = jobj2.getInt("value");
                            if (labelValue != 0) {
                                Pair<String, Integer> pair = new Pair<String, Integer>(jobj2.getString("label"), jobj2.getInt("value"));
                                absentValues.add(pair);

                            }
                        }

                        String date = Utils.getDateFilter(ReportView.this);
                        String districtName = Utils.getDistrictFilter(ReportView.this);
                        String schoolName = Utils.getSchoolFilter(ReportView.this);
                        absent.initialize_variables(date, districtName, schoolName);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray sdata = new JSONArray(symptoms_report);
                    if (sdata != null) {
                        if (sdata.length() > 0) {
                            symptomsValues.clear();
                        }
                        for (int i = 0; i <= sdata.length() - 1; i++) {
                            JSONObject jobj2 = sdata.getJSONObject(i);
                            int labelValue = jobj2.getInt("value");
                            if (labelValue != 0) {
                                Pair<String, Integer> pair = new Pair<String, Integer>(jobj2.getString("label"), jobj2.getInt("value"));
                                symptomsValues.add(pair);

                            }
                        }

                        String date = Utils.getDateFilter(ReportView.this);
                        String districtName = Utils.getDistrictFilter(ReportView.this);
                        String schoolName = Utils.getSchoolFilter(ReportView.this);
                        symptoms.initialize_variables(date, districtName, schoolName);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The request view only receives the saved filters here. Its pairs are filled by
                // the separate Volley request that saveFilter starts.
                try {
                    String date = Utils.getDateFilter(ReportView.this);
                    String districtName = Utils.getDistrictFilter(ReportView.this);
                    String schoolName = Utils.getSchoolFilter(ReportView.this);
                    request.initialize_variables( date, districtName, schoolName);
                    JSONArray reqdata = new JSONArray(request_report);
                    if (reqdata != null) {
                        for (int i = 0; i <= reqdata.length() - 1; i++) {
                            JSONObject jobj2 = reqdata.getJSONObject(i);
                            int labelValue = jobj2.getInt("value");
                            if (labelValue != 0) {
                                Pair<String, Integer> pair = new Pair<String, Integer>(jobj2.getString("label"), jobj2.getInt("value"));

                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray ndata = new JSONArray(screening_report);
                    if (ndata != null) {
                        if (ndata.length() > 0) {
                            screeningValues.clear();
                        }
                        for (int i = 0; i <= ndata.length() - 1; i++) {
                            JSONObject jobj2 = ndata.getJSONObject(i);
                            int labelValue = jobj2.getInt("value");
                            if (labelValue != 0) {
                                Pair<String, Integer> pair = new Pair<String, Integer>(jobj2.getString("label"), jobj2.getInt("value"));
                                screeningValues.add(pair);

                            }
                        }

                        String date = Utils.getDateFilter(ReportView.this);
                        String districtName = Utils.getDistrictFilter(ReportView.this);
                        String schoolName = Utils.getSchoolFilter(ReportView.this);
                        screen.initialize_variables(date, districtName, schoolName);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Pages that exist are redrawn from the root with the refreshed lists.
                if (absent != null) {
                    absent.currentFunctionName = "root";
                    absent.createView(absentValues);

                }
                if (symptoms != null) {
                    symptoms.currentFunctionName = "root";
                    symptoms.createView(symptomsValues);

                }
                if (screen != null) {
                    screen.currentFunctionName = "root";
                    screen.createView(screeningValues);

                }
                if (sanitation != null) {
                    sanitation.createView(sanitationValues, sanitation_schools_list,sanitation_schools_attach_list);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Defaults FetchFilter sends for the request and screening pie spans and for the request
     * status. opt is sent by FetchSanitation.
     */
    public String searchSpanDefault = "Daily";
    public String searchReportDefault = "Yearly";
    public String request_pie_status = "All";
    public String opt = "";

    /**
     * Posts the activity's data field, which is empty unless setStudentData was called, to the
     * chronic pie endpoint. It refills Chronic_Values from the "request_report" array, dropping
     * zero counts, and redraws no view itself.
     */
    public class Fetchchronicdata extends AsyncTask<String, String, String> {
        Pair<String, Integer> Pairvalue;
        ProgressDialog dialog;
        String response = new String();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(ReportView.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading");
            dialog.show();

        }

        @Override
        protected String doInBackground(String... args) {

            JSONObject DataPair = new JSONObject();

            String result = new String();
            InputStream is=null;
            try {
                is=NetworkUtils.getInputStream(String.valueOf("https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/chronic_pie_view"),"YOUR_API_USER","YOUR_API_PASSWORD",data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try{
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    result += line;
                }

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
            catch(Exception e){
                e.printStackTrace();
            }


            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            // Dismissed again here because reading may have failed before the background dismissal
            // was reached.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            try {
                JSONObject jobj = new JSONObject(response);
                String data= jobj.getString("request_report");
                try {
                    JSONArray symddata=new JSONArray(data);
                    if(symddata!=null) {
                        if (symddata.length() > 0) {
                            Chronic_Values.clear();
                        }
                        for (int i = 0; i <= symddata.length()-1; i++) {
                            JSONObject jobj2 = symddata.getJSONObject(i);
                            int labelValue = jobj2.getInt("value");
                            if (labelValue != 0) {
                                Pair<String, Integer> pair = new Pair<String, Integer>(jobj2.getString("label"), jobj2.getInt("value"));
                                Chronic_Values.add(pair);

                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Filter dialog at six sevenths of the screen width, so 1080 pixels gives 6 * 1080 / 7 = 925
     * with integer division. RHSO users load their district list from a dedicated endpoint and
     * lose the Cancel button. Others load districts from the dashboard response. Save persists the
     * choice and refetches every report.
     */
    void showPopup(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.filter_popup);
        dialog.setCancelable(false);

        int width = this.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setLayout(6 * width / 7, WindowManager.LayoutParams.WRAP_CONTENT);

        Button save=(Button)dialog.findViewById(R.id.save_id);
        Button cancel=(Button)dialog.findViewById(R.id.cancel_id);

        if(user_type.contains("RHSO")){
            toolbar.setTitle("Filter");
            if (NetworkUtils.isConnected(ReportView.this)) {
                new FetchDataTaskForFilterRHSO().execute("");
                if(cancel.getVisibility() == View.VISIBLE){
                    cancel.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(ReportView.this, "No internet available this", Toast.LENGTH_LONG).show();
            }
        }
        else {
            new FetchDataTaskForFilter().execute("");
        }



        // Today's day, month and year become the date picker's initial date when onCreateDialog
        // builds it.
        final Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);


        c.set(year, month, day);
        DateFormat.format("MM-dd-yyyy", c);
        DateFilter = (EditText) dialog.findViewById(R.id.date_id);
        // Not focusable, so a tap opens the date picker instead of a keyboard.
        DateFilter.setFocusable(false);

        DateFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog builds a managed dialog through onCreateDialog on the first call and
                // reuses it after that, so later opens keep the picker created the first time.
                showDialog(0);
            }

        });
        distspinner = (Spinner)dialog.findViewById(R.id.district_id);
        Schoolspinner=(Spinner)dialog.findViewById(R.id.school_id);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(Schoolspinner!=null&&distspinner!=null){
                    // With no district list loaded, the district saved before is kept.
                    String district=distspinner.getSelectedItem()!=null?distspinner.getSelectedItem().toString():Utils.getDistrictFilter(ReportView.this);
                    // && binds tighter than ||, so saving happens when both school and district
                    // are non-empty or when a date is set. School "All" with district "All" saves
                    // even with no date.
                    if(Schoolspinner.getSelectedItem().toString().length()>0&&district.length()>0||DateFilter.getText().length()>0){
                        saveFilter(district,Schoolspinner.getSelectedItem().toString(),DateFilter.getText().toString());}
                    }

               }
        });

        // Picking a district looks up its server id in distID and reloads the school spinner. The
        // spinner also reports its initial selection once an adapter is set, so a school list load
        // follows each district list load.
        distspinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                               int position, long id) {
                        districtName = distspinner.getSelectedItem().toString();
                        districtID= distID.get(districtName);
                        new getSchoolList(ReportView.getContext()).execute();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Prefills the date saved by an earlier filter.
        if(Utils.getDateFilter(ReportView.this).length()>0){
            DateFilter.setText(Utils.getDateFilter(ReportView.this));

        }

       // The school spinner starts with only "All" until getSchoolList replaces its adapter. The
       // saved school can be reselected here only when it is "All".
       ArrayList<String> list=new ArrayList<String>();
       list.add("All");

        ArrayAdapter<String>spinnerAdapter = new ArrayAdapter<String>(ReportView.this, android.R.layout.simple_spinner_dropdown_item, list);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Schoolspinner.setAdapter(spinnerAdapter);
        if(Utils.getSchoolFilter(ReportView.this).length()>0){
            SetSpinner(Schoolspinner,Utils.getSchoolFilter(ReportView.this));
        }



        dialog.show();
    }

    /**
     * districtName is overwritten by each district selection. Both default to "All".
     */
    public String districtName = "All";
    public String schoolName = "All";

    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        return new DatePickerDialog(this,
                datePickerListener,
                year, month, day);
    }
    /**
     * Maps each district name to its server id. The non-RHSO list maps "All" to "All", and the map
     * is rebuilt on every district list load.
     */
    Map<String, String> distID = new HashMap<String, String>();

    /**
     * Selects the first adapter item whose text matches data ignoring case. Without a match, or
     * with a null spinner or adapter, the selection is left unchanged.
     */
    void SetSpinner(Spinner spin, String data) {
        if (spin != null) {
            if (spin.getAdapter() != null) {
                for (int z1 = 0; z1 <= spin.getAdapter().getCount() - 1; z1++) {
                    if (data.equalsIgnoreCase(spin.getAdapter().getItem(z1).toString())) {
                        spin.setSelection(z1);
                        break;
                    }
                }
            }
        }
    }


    /**
     * The filters must be stored before FetchFilter starts, because its background step reads them
     * back from Utils. The request counts are fetched by a separate Volley request at the same
     * time.
     */
    public void saveFilter(String district, String school,String date) {
        Utils.putDistrictFilter(ReportView.this, district);
        Utils.putSchoolFilter(ReportView.this, school);
        Utils.putDateFilter(ReportView.this, date);
        BarChatFilterDataParsing(date,district,school);

        new FetchFilter().execute();
    }

    /**
     * path is sent as "que" by FetchSanitation. data is the chronic fetch body. sections collects
     * the sanitation question keys parsed by FetchDataTask.
     */
    public String path ="";
    public String searchSpan  = "Monthly";
    public String data = "";
    public ArrayList<String> sections = new ArrayList<>();
    public ArrayList<String> elements = new ArrayList<>();
    public ArrayList<String> options = new ArrayList<>();

    public String getStudentData() {
        return data;
    }

    public void setStudentData(String studentData) {
        this.data = studentData;
    }
    /**
     * Posts the filter date, district, school and user type, and expects a label-to-count object
     * as in RequestMainDataParsing. The request view is re-initialized and redrawn after every
     * key, so the final pass shows the full list. A new queue is built on each call.
     */
    private void BarChatFilterDataParsing(String Fdate, String dist, String school) {
        // Cleared before sending, so a failed request leaves the request page without old counts.
        requestValues.clear();

        RequestQueue requestQueue = Volley.newRequestQueue(
                getApplicationContext());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_hs_requests_count_by_school",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jobj = new JSONObject(response);
                            System.out.println("request report object : "+jobj);
                            if (jobj != null) {
                                if (jobj.length() > 0) {
                                    requestValues.clear();
                                }
                                Iterator<?> keys = jobj.keys();

                                while( keys.hasNext() ) {
                                    String key = (String) keys.next();
                                    String value = jobj.getString(key);
                                    int labelValue = Integer.valueOf(value);

                                     if (labelValue != 0) {
                                        Pair<String, Integer> pair = new Pair<String, Integer>(key, labelValue);
                                        requestValues.add(pair);
                                    }
                                    try {
                                        request.initialize_variables(Fdate + "",dist,school);

                                        if (request != null) {
                                            request.currentFunctionName = "root";
                                            request.createView(requestValues);

                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // Fdate, dist and school are the method arguments captured by the anonymous
                // request. They match what saveFilter stored.
                params.put("today_date",Fdate);
                params.put("dt_name",dist);
                params.put("school_name",school);
                params.put("user_type",user_type);

                return params;
            }
        };
        requestQueue.add(strReq);
    }

    /**
     * Posts today's date, "All" for district and school, and the user type. Each news feed adds
     * one carousel page per attachment, so a feed with three attachments gives three pages sharing
     * its text. A feed without a file_attachment array throws inside the inner try and adds no
     * page.
     */
    private void HealthNewsInViewPager() {
        RequestQueue requestQueue = Volley.newRequestQueue(
                getApplicationContext());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/to_dashboard",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            System.out.println("newa feed : "+jobj);
                            JSONArray feeds=jobj.getJSONArray("news_feeds");
                            for (int i = 0; i < feeds.length(); i++) {
                                JSONObject jObject=feeds.getJSONObject(i);
                               String healthNews=jObject.getString("news_feed");
                                String username=jObject.getString("username");
                               String email=jObject.getString("email");
                                try {
                                    JSONArray jsonArray = jObject.optJSONArray("file_attachment");
                                    for (int j=0; j<jsonArray.length();j++) {
                                        JSONObject jsonObject = jsonArray.optJSONObject(j);
                                        // file_path is a field overwritten on every attachment.
                                        // Each page keeps its own copy through ViewPagerPojo.
                                        file_path = jsonObject.optString("file_path");
                                        viewPagerPojo.add(new ViewPagerPojo(file_path,healthNews,email,username));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                 }



                            // Dots are built for every page with the first one active, before the
                            // adapter is set.
                            addBottomDots(0);
                            viewPagerAdapter = new ViewPagerAdapter(getApplicationContext(), viewPagerPojo);
                            simpleViewFlipper.setAdapter(viewPagerAdapter);

                            // The Handler is created on the main thread, where Volley delivers
                            // responses, so page changes run on the UI thread while the Timer
                            // thread only posts them.
                            final Handler handler = new Handler();
                            final Runnable Update = new Runnable() {
                                public void run() {
                                    // currentPage++ shows a page and then advances the index. With
                                    // three pages the carousel shows 0, 1, 2, then resets from 3
                                    // to 0 and repeats.
                                    if (currentPage == dotscount) {
                                        currentPage = 0;
                                    }
                                    simpleViewFlipper.setCurrentItem(currentPage++, true);
                                }
                            };

                            // A new timer is created for each successful news response and stored
                            // in the timer field that onDestroy cancels.
                            timer = new Timer(); // This will create a new Thread
                            timer .schedule(new TimerTask() { // task to be scheduled

                                @Override
                                public void run() {
                                    handler.post(Update);
                                }
                            }, DELAY_MS, PERIOD_MS);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("date", formattedDate);
                params.put("dt_name", "All");
                params.put("school_name", "All");
                params.put("user_type", user_type);
                return params;
            }
        };
        requestQueue.add(strReq);

    }

    /**
     * Replaces the dot panel with one bullet per carousel page. currentPage indexes both color
     * arrays, so they need more entries than that index. The dot at currentPage gets the active
     * color.
     */
    private void addBottomDots(int currentPage) {

        sliderDotspanel.removeAllViews();
        dotscount = viewPagerPojo.size();
        dots = new TextView[dotscount];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        for (i = 0; i < dotscount; i++) {
            dots[i] = new TextView(getApplicationContext());
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            sliderDotspanel.addView(dots[i]);
        }


        // With no pages there is no dot to highlight, and indexing would fail.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    /**
     * True when an active network exists and is connected or connecting. A null active network
     * counts as offline.
     */
    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    /**
     * Warns with a toast only. Callers are not stopped.
     */
    public void checkConnection(){
        if(!isOnline()){
            Toast.makeText(this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One report page. Its section number, 1 to 3, decides which report object is built on its
     * root view and stored in the matching static field, then drawn from the current static list.
     */
    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";
        int CurrentPageNumber=0;

        public PlaceholderFragment() {
        }

        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Arguments exist only when the fragment is made through newInstance.
            int sectionNumber=getArguments().getInt(ARG_SECTION_NUMBER);
            View rootView = null;
            rootView = inflater.inflate(R.layout.fragment_absent_report, container, false);
            LinearLayout datelay =(LinearLayout) rootView.findViewById(R.id.sortDate);
            final TextView datevalue=(TextView) rootView.findViewById(R.id.dateview);
            // Tapping the date row opens a picker that writes yyyy-MM-dd to the date view.
            // Locale.US keeps ASCII digits whatever the device locale.
            datelay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Calendar myCalendar = Calendar.getInstance();

                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            myCalendar.set(Calendar.YEAR, year);
                            myCalendar.set(Calendar.MONTH, monthOfYear);
                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            String myFormat = "yyyy-MM-dd";
                            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                            datevalue.setText(sdf.format(myCalendar.getTime()));
                        }

                    };
                    new DatePickerDialog(getContext(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });


            if(datevalue.getText().toString().length()>0){
                sortDate=datevalue.getText().toString();
            }
            // sortDate takes the date view's text once, when the view is created. Later picks
            // change only the text view.
            sortDate=datevalue.getText().toString();
            // 1 is the request report, 2 absent and 3 screening. Any other number gets the layout
            // with no report object attached.
            switch (sectionNumber) {

                case 1:
                    request = new RequestValues(rootView);
                    request.createView(requestValues);

                    break;
                case 2:
                    absent = new AbsentReports(rootView);
                    absent.createView(absentValues);

                    break;
                case 3 :
                    screen = new ScreenValues(rootView);
                    screen.createView(screeningValues);
                    break;

            }

            return rootView;
        }
    }

    /**
     * Initialized at construction, before onCreate, so early requests have a date. onResume
     * refreshes it each time the activity returns.
     */
    public String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Uses the activity's support fragment manager. FragmentPagerAdapter keeps fragments for
         * pages it has already created.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Three pages, matching titles 0 to 2 and sections 1 to 3.
            return 3;
        }

        /**
         * Titles follow the same order as the sections built in PlaceholderFragment.
         */
        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return "Request Report";
                case 1:
                    return "Absent Report";
                case 2:
                    return "Screening Report";
                case 3:
                   return " ";
            }
            return null;
        }
    }

    public static void setContext(Context context) {
    }
    /**
     * Filled by the EHR dialog and sent to EHRnewExpand as the school type and student id.
     */
    String schoolTypeStr,studentIdStr;
    /**
     * Server id of the selected district, looked up in distID and sent by getSchoolList.
     */
    String districtID="";

    void PreparePie() {

    }

    /**
     * District list for non-RHSO users. Posts the user type and school email to the dashboard
     * endpoint and reads its "distslist" text. If that key cannot be read, an error dialog is
     * shown and the spinner is left as it was.
     */
    public class FetchDataTaskForFilter extends AsyncTask<String, String, String> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(ReportView.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading Please wait...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            String data = "";
            JSONObject DataPair = new JSONObject();
            try {

                data += "&" + URLEncoder.encode("user_type", "UTF-8") + "=" + URLEncoder.encode(user_type, "UTF-8");
                data += "&" + URLEncoder.encode("school_email", "UTF-8") + "=" + URLEncoder.encode(school_email, "UTF-8");
                Log.e("data---------------", data);


            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("data---------------", data);
            String result = new String();
            Log.e("result---------------", result);
            InputStream is=null;
            try {
                is=NetworkUtils.getInputStream("https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/to_dashboard","YOUR_API_USER","YOUR_API_PASSWORD",data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try{
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                try {
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                    Log.e("RESPONSE", "datatask"+result.toString());
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            catch(Exception e){
                e.printStackTrace();
            }

            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            String distsListStr;
            try {
                JSONObject jsonobj = new JSONObject(result);
                distsListStr=jsonobj.getString("distslist");
                Log.e("R=distList", distsListStr);

            }
            catch (Exception e){
                showWrongDialog("Something happened , please try again");
                e.printStackTrace();
                return;
            }
            try {
                ArrayList<String> list = new ArrayList<String>();
                distID = new HashMap<String, String>();
                JSONArray distList=new JSONArray(distsListStr);
                // "All" is always the first choice and maps to itself in distID.
                list.add("All");
                distID.put("All","All");
                for(int j=0;j<distList.length();j++){
                    JSONObject distElement=distList.getJSONObject(j);
                    Log.e("R==distElement++++++", String.valueOf(distElement));
                    list.add(distElement.getString("dt_name"));
                    distID.put(distElement.getString("dt_name"),distElement.getJSONObject("_id").getString("$id"));
                }

                ArrayAdapter<String>spinnerAdapter = new ArrayAdapter<String>(ReportView.this, android.R.layout.simple_spinner_dropdown_item, list);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                distspinner.setAdapter(spinnerAdapter);
                // Reselects the saved district. Setting the adapter and selection lets the
                // district listener load that district's schools.
                if(Utils.getDistrictFilter(ReportView.this).length()>0){
                    SetSpinner(distspinner, Utils.getDistrictFilter(ReportView.this));

                }


            }catch (Exception ex){

            }



        }
    }



    /**
     * District list for RHSO users. The response is a bare JSON array, so it gets no "All" entry
     * and distID holds only real districts. rhsoDist ends up as the last district name in the
     * array.
     */
    public class FetchDataTaskForFilterRHSO extends AsyncTask<String, String, String> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(ReportView.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading Please wait...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            String data = "";
            JSONObject DataPair = new JSONObject();
            try {

                data += "&" + URLEncoder.encode("user_type", "UTF-8") + "=" + URLEncoder.encode(user_type, "UTF-8");
                data += "&" + URLEncoder.encode("school_email", "UTF-8") + "=" + URLEncoder.encode(school_email, "UTF-8");
                Log.e("data---------------", data);


            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("data---------------", data);
            String result = new String();
            Log.e("result---------------", result);
            InputStream is=null;
            try {
                is=NetworkUtils.getInputStream("https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_districts_list","YOUR_API_USER","YOUR_API_PASSWORD",data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try{
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                try {
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                    Log.e("RESPONSE", "datatask"+result.toString());
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            catch(Exception e){
                e.printStackTrace();
            }

            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // Parsed once only to validate. A non-array response shows the error dialog and
                // stops before the spinner is touched.
                Log.e("R=distList", new JSONArray(result).toString());

            }
            catch (Exception e){
                showWrongDialog("Something happened , please try again");
                e.printStackTrace();
                return;
            }
            try {
                ArrayList<String> list = new ArrayList<String>();
                distID = new HashMap<String, String>();
                JSONArray distList=new JSONArray(result);
                for(int j=0;j<distList.length();j++){
                    JSONObject distElement=distList.getJSONObject(j);
                    Log.e("R==distElement++++++", String.valueOf(distElement));
                    list.add(distElement.getString("dt_name"));
                    distID.put(distElement.getString("dt_name"),distElement.getJSONObject("_id").getString("$id"));

                    rhsoDist = distElement.getString("dt_name");
                    System.out.println("rhso district : "+rhsoDist);
                }

                ArrayAdapter<String>spinnerAdapter = new ArrayAdapter<String>(ReportView.this, android.R.layout.simple_spinner_dropdown_item, list);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                distspinner.setAdapter(spinnerAdapter);
                if(Utils.getDistrictFilter(ReportView.this).length()>0){
                    SetSpinner(distspinner, Utils.getDistrictFilter(ReportView.this));

                }


            }catch (Exception ex){

            }



        }
    }

    /**
     * Last district name read by FetchDataTaskForFilterRHSO.
     */
    String rhsoDist;


    /**
     * Loads the schools of districtID into the school spinner, with "All" first, and reselects the
     * saved school when it is present.
     */
    public class getSchoolList extends AsyncTask<String, String, String> {

        ProgressDialog dialog;

        public getSchoolList(Context con){

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(ReportView.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading Please wait...");
            dialog.show();
        }


        protected String doInBackground(String... args) {

            String data = "";
            JSONObject DataPair = new JSONObject();
            try {
                // This pair has no leading "&", unlike the other form bodies in the class.
                data += URLEncoder.encode("district_id", "UTF-8") + "=" + URLEncoder.encode(districtID, "UTF-8");
                data += "&" + URLEncoder.encode("user_type", "UTF-8") + "=" + URLEncoder.encode(user_type, "UTF-8");
                data += "&" + URLEncoder.encode("school_email", "UTF-8") + "=" + URLEncoder.encode(school_email, "UTF-8");

                Log.d("data+++++++++", data);

            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = new String();
            InputStream is=null;
            try {
                is=NetworkUtils.getInputStream("https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_schools_list","YOUR_API_USER","YOUR_API_PASSWORD",data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try{
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                try {
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                    Log.e("Responce_schools_list", "RRRRR"+result.toString());
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            catch(Exception e){
                e.printStackTrace();
            }

            Log.e("Responce+++++++56", "RRRRR"+result.toString());
            return result;


        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is also dismissed here because an error while reading can skip the
            // background dismissal.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                ArrayList<String> list = new ArrayList<String>();
                // The response must be an array of objects with "school_name". Otherwise the catch
                // leaves the spinner's previous adapter in place.
                JSONArray jsonArray=new JSONArray(result);
                list.add("All");
                for(int i=0;i< jsonArray.length();i++){
                    JSONObject jobj2 = jsonArray.getJSONObject(i);
                    String labelValue = jobj2.getString("school_name");
                    list.add(labelValue);
                }
                ArrayAdapter<String>spinnerAdapter = new ArrayAdapter<String>(ReportView.this, android.R.layout.simple_spinner_dropdown_item, list);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Schoolspinner.setAdapter(spinnerAdapter);
                if(Utils.getSchoolFilter(ReportView.this).length()>0){
                    SetSpinner(Schoolspinner, Utils.getSchoolFilter(ReportView.this));
                }
            }catch (Exception ex){

            }

        }
    }

    /**
     * Fetches all school health statuses for the user type and caches the raw text in the local
     * database, for PrepareData to read on a later screen creation.
     */
    public class SchoolSattus extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        protected String doInBackground(String... args) {

            String data = "";
            try {
                data += URLEncoder.encode("user_type", "UTF-8") + "=" + URLEncoder.encode(user_type, "UTF-8");
                Log.e("data---------------", data);
                System.out.println("all data : "+data);

            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = new String();
            InputStream is=null;
            try {
                is=NetworkUtils.getInputStream("https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/get_all_schools_health_status","YOUR_API_USER","YOUR_API_PASSWORD",data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try{
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                try {
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            catch(Exception e){
                e.printStackTrace();
            }

            return result;


        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("all status : "+result);
            // result starts as an empty String and is never null, so an empty body is also passed
            // to insertAllSchoolStatus.
            if(result!=null) {
                dbManager.insertAllSchoolStatus(result,0);
            }

        }
    }


    /**
     * Profile bottom sheet filled from the stored username, email, school, district, user type and
     * id. The views are filled after show, which works because the sheet displays the same view1
     * object.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showDialogPlus() {

        sharedPrefMgr.connectDB();
        String userName = sharedPrefMgr.getString("username");
        String userEmail = sharedPrefMgr.getString("email");
        String userSchool = sharedPrefMgr.getString("schoolName");
        String userDistrict = sharedPrefMgr.getString("district");
        String userType = sharedPrefMgr.getString("loggedInUserType");
        String userId = sharedPrefMgr.getString("user_id");
        sharedPrefMgr.closeDB();
        LayoutInflater inflater1 = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1 = inflater1.inflate(R.layout.user_profile, null);

        new BottomDialog.Builder(this)
                .setTitle("Profile")
                .setCustomView(view1)
                .show();

        TextView txuserFirstName = (TextView) view1.findViewById(R.id.imageView5);
        TextView txuserName = (TextView) view1.findViewById(R.id.profilename);
        TextView txuserEmail = (TextView) view1.findViewById(R.id.profileemail);
        TextView txschoolname = (TextView) view1.findViewById(R.id.profileschoolName);
        TextView txuserDistrict = (TextView) view1.findViewById(R.id.profiledistrict);
        TextView txuserType = (TextView) view1.findViewById(R.id.profileloggedInUserType);
        TextView txuserId = (TextView) view1.findViewById(R.id.profileuser_id);
        txuserName.setText(userName);
        txuserEmail.setText(userEmail);
        txschoolname.setText(userSchool);
        txuserDistrict.setText(userDistrict);
        txuserType.setText(userType);
        txuserId.setText(userId);

        // "Dr" is checked second, so an email containing both "hs" and "dr" gets "Dr".
        if (userEmail.contains("hs")) {
            firstlett = "Hs";
        }
        if(userEmail.contains("dr")){
            firstlett= "Dr";
        }
        txuserFirstName.setText(firstlett);
        Random rand = new Random();
        // Each channel is nextInt(256), a value from 0 to 255, so the badge gets a random opaque
        // color each time the sheet opens.
        int red = rand.nextInt((255 - 0) + 1) + 0;
        int green = rand.nextInt((255 - 0) + 1) + 0;
        int blue = rand.nextInt((255 - 0) + 1) + 0;
        GradientDrawable draw = new GradientDrawable();
        draw.setShape(GradientDrawable.OVAL);
        draw.setColor(Color.rgb(red, green, blue));
        txuserFirstName.setBackground(draw);

    }

    /**
     * Returning true shows the menu. The settings item asks for logout confirmation.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dash_board, menu);

        MenuItem notications = menu.findItem(R.id.action_settings);
        notications.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                LogoutConformation();

                // Returning false lets the normal menu handling run after the click.
                return false;
            }
        });


        return true;
    }

    /**
     * Logout prompt that cannot be dismissed by tapping outside. "No" just closes it, and "Yes"
     * clears the stored login and restarts at LoginActivity.
     */
    private void LogoutConformation() {

        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ReportView.this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to logout");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.setCancelable(true);
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Logging out blanks the stored email and password before returning to the login
                // screen. The task is cleared, so no dashboard that opened this screen stays
                // behind the login screen.
                sharedPrefMgr.connectDB();
                sharedPrefMgr.setString("email", "");
                sharedPrefMgr.setString("password", "");
                sharedPrefMgr.closeDB();

                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
        builder.create().show();
    }

    public static String ehrData;
}
