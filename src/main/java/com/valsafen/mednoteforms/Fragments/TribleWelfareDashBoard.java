/*
 * Builds a dashboard screen of cards that each open a form or record screen, and a slider that
 * auto-advances through news items fetched from a server. onCreateView reads the stored login
 * email and user type, then decides which card groups are shown and what extras the screens
 * receive. A Volley POST brings back the news feeds, and one slide and one indicator dot are made
 * per file attachment. A Timer then posts page changes to the main thread, and onDestroyView
 * cancels that timer and stops the request queue. Logout clears the stored credentials and opens
 * the login screen in a fresh task.
 */
package com.valsafen.mednoteforms.Fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.google.firebase.crash.FirebaseCrash;
import com.valsafen.mednoteforms.Activities.AttendanceShow;
import com.valsafen.mednoteforms.Activities.BMIValuesActicity;
import com.valsafen.mednoteforms.Activities.ChronicActivity;
import com.valsafen.mednoteforms.Activities.CommanAndAcuateActivity;
import com.valsafen.mednoteforms.Activities.CreateNewStudent;
import com.valsafen.mednoteforms.Activities.EHRSearchBySchool;
import com.valsafen.mednoteforms.Activities.EHRnewExpand;
import com.valsafen.mednoteforms.Activities.EmergencyActivity;
import com.valsafen.mednoteforms.Activities.HBValuesActivity;
import com.valsafen.mednoteforms.Activities.HealthRequeststActivity_Viewpager;
import com.valsafen.mednoteforms.Activities.LoginActivity;
import com.valsafen.mednoteforms.Activities.SanitaryForm;
import com.valsafen.mednoteforms.Activities.StudentProfileUpdate;
import com.valsafen.mednoteforms.Adapters.ViewPagerAdapter;
import com.valsafen.mednoteforms.GroupChating.MainActivity;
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

public class TribleWelfareDashBoard extends Fragment {

    LinearLayout schoolHealthStatus;
    FloatingActionButton logout;
    /**
     * Cards found in onCreateView. Each gets a click listener there or in initListeners, which
     * must run after the lookups or it would set listeners on null views.
     */
    CardView sanitaryLayout, createStudent,healthSupervisorLayout, st_profile_update_layout,attendanceLayout,bmi_layout,hb_layout, doccsNormalLayout, doccsEmergencyLoyout, doccsEHRLayout, doccsCronicLayout, reportView;
    TextView oragneTv, oragneO, redR, redTv;
    TextView greenTv, greenG;
    LinearLayout hs_login_lout,doctor_login_lout;
    ViewPagerAdapter viewPagerAdapter;
    ArrayList<ViewPagerPojo> viewPagerPojo;
    private ArrayList<MessagesPojo> messagesPojos;
    /**
     * Only emailthird has a starting value. It is the last segment when school_email is rebuilt in
     * onCreateView.
     */
    String email,emailfirst,emailsecond,emailthird="com";
    String user_type,school_email,userfirst,usersecond;
    private DatabaseConstants dbManager;
    FragmentTransaction mFragmentTransaction;
    FragmentManager mFragmentManager;
    String schoolTypeStr, studentIdStr;
    private int dotscount;
    private ImageView[] dots;
    private ViewPager simpleViewFlipper;
    LinearLayout sliderDotspanel;
    /**
     * i is the loop index for building the dots in the response callback. currentPage is the next
     * slide the auto-advance runnable shows, kept across timer ticks.
     */
    int i, currentPage = 0;
    Timer timer;
    RequestQueue requestQueue;
    /**
     * The first automatic slide change comes DELAY_MS after scheduling, then one comes every
     * PERIOD_MS.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 5000;
    int[] images = {R.mipmap.ic_launcher, R.mipmap.magnifier, R.mipmap.male_users,R.mipmap.male_user,R.mipmap.search};
    private SharedPreferenceManager sharedPrefMgr;
    /**
     * Overwritten for each attachment, so after parsing it holds the path of the last attachment
     * seen.
     */
    String file_path;

    /**
     * The view must be inflated and every card looked up before listeners are attached, and the
     * preference reads must come before the visibility checks and the request that use them. The
     * slider stays empty until the network response fills it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.activity_dash_board, container, false);

        dbManager = new DatabaseConstants(getContext());
        dbManager.open();

        // This runs on every onCreateView, so one breadcrumb is logged each time the view is
        // built.
        FirebaseCrash.log("MainActivity started");


        // The date is today's, as a four-digit year, month and day joined by dashes. It is
        // captured as final so the getParams override can send it later.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        final String formatted = format1.format(cal.getTime());

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.toolbar_layout);

        hs_login_lout = (LinearLayout) rootView.findViewById(R.id.hs_login_layout);
        doctor_login_lout = (LinearLayout) rootView.findViewById(R.id.doctor_login_layout);
        st_profile_update_layout = (CardView) rootView.findViewById(R.id.st_profile_update_layout);
        healthSupervisorLayout = (CardView) rootView.findViewById(R.id.health_supervisor);
        attendanceLayout=(CardView)rootView.findViewById(R.id.attendance_form);
        sanitaryLayout=(CardView)rootView.findViewById(R.id.sanitary_layout);
        hb_layout=(CardView)rootView.findViewById(R.id.hb_layout);
        bmi_layout=(CardView) rootView.findViewById(R.id.bmi_layout);
        doccsNormalLayout = (CardView) rootView.findViewById(R.id.normal);
        doccsEmergencyLoyout = (CardView) rootView.findViewById(R.id.emergency);
        doccsCronicLayout = (CardView) rootView.findViewById(R.id.cronic);
        doccsEHRLayout = (CardView) rootView.findViewById(R.id.ehr);
        redR = (TextView) rootView.findViewById(R.id.redR);
        redTv = (TextView) rootView.findViewById(R.id.redRtv);
        oragneO = (TextView) rootView.findViewById(R.id.oraengeO);
        oragneTv = (TextView) rootView.findViewById(R.id.oragneOtv);
        greenG = (TextView) rootView.findViewById(R.id.greenG);
        greenTv = (TextView) rootView.findViewById(R.id.greenGtv);
        createStudent=(CardView)rootView.findViewById(R.id.create_st_layout);
        schoolHealthStatus=(LinearLayout)rootView.findViewById(R.id.schoolHealthStatus);
        initIds();

        messagesPojos = new ArrayList<>();

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // Each read is made between a connectDB and a closeDB call. The email key is read twice,
        // into school_email and email, and later code changes only school_email.
        sharedPrefMgr = new SharedPreferenceManager(getContext());

        // open database
        // initialize values
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        school_email = sharedPrefMgr.getString("email");

        sharedPrefMgr.closeDB();

        sharedPrefMgr.connectDB();
        email = sharedPrefMgr.getString("email");
        sharedPrefMgr.closeDB();

        // A missing "_"-separated token of the stored user_type gives "", as for the empty value
        // that logout stores. "abc_def" gives userfirst "ABC" after upper-casing and usersecond
        // "def". Any third token is ignored.
        StringTokenizer st1 = new StringTokenizer(user_type, "_");
        userfirst = st1.hasMoreTokens() ? st1.nextToken() : "";
        usersecond = st1.hasMoreTokens() ? st1.nextToken() : "";

        userfirst=userfirst.toUpperCase();

        // From here on user_type holds this fixed value, not the stored one. Every intent extra
        // and the request's user_type parameter carry it.
        user_type="TTWREIS_DOCTOR";

        // A missing "."-separated token of the stored email gives "".
        // StringTokenizer skips empty tokens, so "a..b" still yields "a" and "b".
        StringTokenizer st2 = new StringTokenizer(school_email, ".");
        emailfirst = st2.hasMoreTokens() ? st2.nextToken() : "";
        emailsecond = st2.hasMoreTokens() ? st2.nextToken() : "";

        emailfirst=emailfirst.toUpperCase();


        // Only the second dot-separated part of the stored email is kept, between a fixed prefix
        // and "com". For example, a stored "abc.xyz.org" becomes the prefix, then "xyz", then
        // "com". An email with fewer than two parts gives an empty middle.
        school_email="ttwreis."+emailsecond+"."+emailthird;

        System.out.println("user type trible welfare fragment : "+user_type);
        System.out.println("user email trible welfare fragment : "+school_email);

        if (user_type.contains("BCWELFARE")){
            schoolHealthStatus.setVisibility(View.GONE);
        }

        // ".dr" is tested first, so an email with both markers hides the supervisor group. An
        // email with neither marker keeps both groups visible.
        if (email.contains(".dr")) {
            hs_login_lout.setVisibility(View.GONE);
        } else if (email.contains(".hs")) {
            doctor_login_lout.setVisibility(View.GONE);
        }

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

        //Initialize simpleSlider
        simpleViewFlipper = (ViewPager) rootView.findViewById(R.id.simpleViewFlipper);
        //Initialize Linear Layout to be used  for Sliding Slash
        sliderDotspanel = (LinearLayout) rootView.findViewById(R.id.SliderDots);

        viewPagerPojo = new ArrayList<>();

        // The POST sends the form fields from getParams. The response is parsed as a JSON object
        // holding a "news_feeds" array.
        final String url = "https://mednote.example/PaaS/healthcare/index.php/healthsupervisor_app/to_dashboard";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response can arrive after the view has been destroyed. Returning here stops
                // the code from adding dots or an adapter to views that are gone.
                if (getView() == null) {
                    return;
                }
                try {
                    JSONObject jsPHC=new JSONObject(response);
                    System.out.println("newa feed : "+jsPHC);
                    // getJSONArray and the getString calls below throw JSONException when a key is
                    // missing. The outer catch then ends the whole parse, and no dots, adapter or
                    // timer are set up.
                    JSONArray news_feedsArray=jsPHC.getJSONArray("news_feeds");
                    System.out.println("news_feedsArray : "+news_feedsArray);
                    if (news_feedsArray.length()>0) {
                        for (int j = 0; j < news_feedsArray.length(); j++) {
                            JSONObject jsnews_feeds = news_feedsArray.getJSONObject(j);

                            String news_description = jsnews_feeds.getString("news_feed");
                            String news_by = jsnews_feeds.getString("username");
                            String news_email = jsnews_feeds.getString("email");

                            try {
                                // optJSONArray returns null when the key is absent. The length()
                                // call then throws, and the inner catch moves on to the next feed,
                                // so such a feed adds no slide.
                                JSONArray file_attachmentArray = jsnews_feeds.optJSONArray("file_attachment");

                                for (int i = 0; i < file_attachmentArray.length(); i++) {
                                    JSONObject jsfile_attachment = file_attachmentArray.optJSONObject(i);
                                    file_path = jsfile_attachment.optString("file_path");

                                    // One slide is added per attachment. A feed with three
                                    // attachments gives three slides with the same text, email and
                                    // username.
                                    viewPagerPojo.add(new ViewPagerPojo(file_path, news_description, news_email, news_by));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // One indicator dot per slide
                        dotscount = viewPagerPojo.size();
                        // dotscount equals the number of slides, so the dot array and the pager
                        // stay the same length. Zero attachments gives an empty array and no dots.
                        dots = new ImageView[dotscount];
                        if (dotscount>0) {
                            for (i = 0; i < dotscount; i++) {

                                dots[i] = new ImageView(getContext());
                                dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.nonactive_dot));

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                params.setMargins(8, 0, 8, 0);

                                sliderDotspanel.addView(dots[i], params);

                            }

                            // The pager opens on page 0, so the first dot starts as active. This
                            // runs only inside the dotscount > 0 branch, which keeps dots[0] in
                            // range.
                            dots[0].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
                        }


                        viewPagerAdapter = new ViewPagerAdapter(getContext(), viewPagerPojo);
                        simpleViewFlipper.setAdapter(viewPagerAdapter);
                        // On each page change, every dot is reset and only the one at the selected
                        // position is made active.
                        simpleViewFlipper.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                for (int d = 0; d < dotscount; d++) {
                                    dots[d].setImageDrawable(ContextCompat.getDrawable(dots[d].getContext(), position == d ? R.drawable.active_dot : R.drawable.nonactive_dot));
                                }
                            }
                        });

                        // The Handler is created in the response callback, which Volley runs on
                        // the main thread. The timer thread can therefore hand page changes to
                        // that thread through it, since views must be changed there.
                        final Handler handler = new Handler();
                        final Runnable Update = new Runnable() {
                            public void run() {
                                // The reset is checked before the increment. With three slides the
                                // pages shown are 0, 1, 2, 0, 1 and so on, and with zero slides
                                // page 0 is requested on each tick.
                                if (currentPage == dotscount) {
                                    currentPage = 0;
                                }
                                simpleViewFlipper.setCurrentItem(currentPage++, true);
                            }
                        };


                        // The timer is only created when the feed array is non-empty, which is why
                        // onDestroyView checks it for null before cancelling.
                        timer = new Timer(); // This will create a new Thread
                        timer.schedule(new TimerTask() { // task to be scheduled
                            @Override
                            public void run() {
                                handler.post(Update);
                            }
                        }, DELAY_MS, PERIOD_MS);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // On a network or server error a toast says so and the slider stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {
                // getContext returns null once the fragment is detached, so the toast is skipped
                // then.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Unable to load news feeds", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley calls this when it builds the POST body. user_type is read at that
                // moment, after it was replaced in onCreateView.
                Map<String, String> p = new HashMap<String, String>();
                p.put("date", formatted);
                p.put("dt_name", "All");
                p.put("school_name", "All");
                p.put("user_type", user_type);

                return p;
            }
        };

        // A new queue is made on each view creation and stopped in onDestroyView.
        requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);



        initListeners();

        reportView = (CardView) rootView.findViewById(R.id.reportView);
        logout = (FloatingActionButton) rootView.findViewById(R.id.logout);
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same ".dr" test as above. An email with neither marker does nothing on
                // click.
                if (email.contains(".dr")) {

                    Intent i = new Intent(getContext(), ReportView.class);

                    i.putExtra("user_type", user_type);
                    i.putExtra("schoolemail", school_email);

                    startActivity(i);
                } else if (email.contains("hs")) {
                }
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogoutConformation();
            }
        });



        return rootView;
    }

    /**
     * Cancelling the timer stops page changes from being posted after the views are gone. Stopping
     * the queue halts any request still being dispatched. Both fields are checked because they may
     * never have been set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Attaches the click listeners for the five remaining cards. Each listener goes through a
     * checkConnection method to a start method.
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
        hb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection7();
            }
        });
        bmi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection9();;
            }
        });

    }

    /**
     * These start methods launch their screens with no extras. In contrast, checkConnection2 and
     * checkConnection3 pass user_type and school_email.
     */
    private void startHealthSupervisorActivity() {
        Intent in = new Intent(getContext(), HealthRequeststActivity_Viewpager.class);
        startActivity(in);
    }
    private void startAttendanceFormActivity(){
        Intent in = new Intent(getContext(), AttendanceShow.class);
        startActivity(in);
    }
    private void startSanitaryFormActivity(){
        Intent in = new Intent(getContext(), SanitaryForm.class);
        startActivity(in);
    }
    private void startHBValueSubmitFormActivity(){
        Intent in = new Intent(getContext(), HBValuesActivity.class);
        startActivity(in);
    }

    private void startUpdateStudentProfileActivity(){
        Intent in = new Intent(getContext(), StudentProfileUpdate.class);
        startActivity(in);
    }

    private void startCreateStudentProfileActivity(){
        Intent in = new Intent(getContext(), CreateNewStudent.class);
        startActivity(in);
    }

  private void startBMIValueSubmitFormActivity(){
      Intent in = new Intent(getContext(), BMIValuesActicity.class);
      startActivity(in);
  }
    /**
     * Both handled cases break to the closing super call, so the superclass result is always what
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_logout:

                LogoutConformation();

                break;
            case R.id.action_settings:
                // ".dr" is tested before "hs", so an email with both opens ReportView. Both cases
                // still fall through to the superclass call.
                if (email.contains(".dr")) {
                    Intent i2 = new Intent(getContext(), ReportView.class);
                    i2.putExtra("user_type", user_type);
                    i2.putExtra("schoolemail", school_email);
                    startActivity(i2);
                } else if (email.contains("hs")) {
                    Intent i2 = new Intent(getContext(), MainActivity.class);
                    startActivity(i2);
                }

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog cannot be dismissed by Back or by an outside touch, so one of the two buttons
     * must be pressed.
     */
    private void LogoutConformation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);

        builder.setMessage("Do you want to logout");

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.setCancelable(true);
            }
        });

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The four stored keys are set to empty strings. A later onCreateView reading them
                // would tokenize "" into empty parts.
                sharedPrefMgr.connectDB();
                sharedPrefMgr.setString("email", "");
                sharedPrefMgr.setString("password", "");
                sharedPrefMgr.setString("user_type", "");
                sharedPrefMgr.setString("hsRequestDoctorSide", "");
                sharedPrefMgr.closeDB();


                Intent intent = new Intent(getContext(), LoginActivity.class);
                // NEW_TASK and CLEAR_TASK are set on the intent that starts the login screen from
                // this fragment, so Back does not return to the dashboard.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds a dialog for looking up a student's health record. The radio choice either shows the
     * ID fields or opens the by-school search at once. The positive button joins the school, code
     * and ID fields into one student ID.
     */
    private void ShowStdEHRbyIdorSchool() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        LayoutInflater inflater = getLayoutInflater();
        View mDialogView = inflater.inflate(R.layout.ehr_search_byid_school, null);
        builder.setView(mDialogView);

        builder.setTitle("Student EHR");

        final LinearLayout stEhrbyIdLout = (LinearLayout) mDialogView.findViewById(R.id.stEhrbyIdLout);
        final RadioGroup stEhrRb = (RadioGroup) mDialogView.findViewById(R.id.stEhrrb);
        stEhrRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking the school option opens the other screen straight away, without waiting
                // for the dialog's button.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.stEhrIdrb:

                        if (stEhrbyIdLout.getVisibility() == View.GONE) {
                            stEhrbyIdLout.setVisibility(View.VISIBLE);

                        }

                        break;
                    case R.id.stEhrSchrb:
                        Intent i = new Intent(getContext(), EHRSearchBySchool.class);

                        i.putExtra("user_type", user_type);
                        i.putExtra("schoolemail", school_email);

                        startActivity(i);
                        break;
                }
            }
        });

        final Spinner spinner = (Spinner) mDialogView.findViewById(R.id.ehrSchoolType);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.school_type, android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // schoolTypeStr keeps the last spinner choice. It stays null until the spinner reports a
        // selection.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                schoolTypeStr = spinner.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        final EditText stIdEt = (EditText) mDialogView.findViewById(R.id.ehrStudentId);
        final EditText stIdEtsch=(EditText)mDialogView.findViewById(R.id.ehrStudentIdsch);
        final EditText stIdEtcode=(EditText)mDialogView.findViewById(R.id.ehrStudentIdcode);
        // The rebuilt school_email always has at least two dot tokens, the prefix and "com",
        // because StringTokenizer skips empty tokens. So the two nextToken calls below have tokens
        // to return.
        if (school_email.contains("hs")||(school_email.contains("HS")))
        {
            System.out.println("school email _ "+school_email);
            StringTokenizer st1 = new StringTokenizer(school_email, ".");
            String school_first = st1.nextToken();
            school_first=school_first.toUpperCase();
            String school_second = st1.nextToken();
            System.out.println("hyd 61602 : "+school_first+" , "+school_second);
            stIdEtsch.setText(school_first);
            stIdEtcode.setText(school_second);


        }

        // This value only reflects the prefilled fields at build time. The positive button
        // recomputes it from what the user typed.
        String stIdString = stIdEt.getText().toString();
        studentIdStr=stIdEtsch.getText().toString()+"_"+stIdEtcode.getText().toString()+"_"+stIdString;

        System.out.println("ehr st id : "+studentIdStr);

        builder.setPositiveButton("Show EHR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                String studentid = stIdEt.getText().toString();

                int data = studentid.length();

                // The three fields are joined with underscores. For example, school "ABC", code
                // "12" and ID "345" give "ABC_12_345". Empty fields still keep their underscores.
                studentIdStr = stIdEtsch.getText().toString()+"_"+stIdEtcode.getText().toString()+"_"+stIdEt.getText().toString();

                Intent intent = new Intent(getContext(), EHRnewExpand.class);
                intent.putExtra("schoolType", schoolTypeStr);
                intent.putExtra("studentId", studentIdStr);
                intent.putExtra("user_type", user_type);
                intent.putExtra("schoolemail", school_email);

                startActivity(intent);

                dialogInterface.dismiss();

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Opens the record lookup dialog and then shows a toast with a fixed message.
     */
    public void checkConnection() {
        ShowStdEHRbyIdorSchool();
        Toast.makeText(getContext(), "You are connected to Internet", Toast.LENGTH_SHORT).show();
    }

    public void checkConnection1() {
        EmergencyAlert();
    }

    /**
     * The warning dialog cannot be cancelled and has only the OK button, so the emergency screen
     * opens once the user accepts the message.
     */
    private void EmergencyAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(" Emergency Alert!");
        builder.setCancelable(false);
        builder.setMessage("This is not a Emergency handling system. \n Make sure you Contact PANACEA DOCTORS or Others Officails \nto take care the Students in Emergency Situation.\n" +
                "Do not dependeing on this system");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent i2 = new Intent(getContext(), EmergencyActivity.class);
                i2.putExtra("user_type", user_type);
                i2.putExtra("schoolemail", school_email);

                startActivity(i2);
            }
        });

        builder.show();
    }

    /**
     * Passes the same user_type and school_email extras that the chronic, emergency and report
     * screens receive.
     */
    public void checkConnection2() {
        Intent in = new Intent(getContext(), CommanAndAcuateActivity.class);
        in.putExtra("user_type", user_type);
        in.putExtra("schoolemail", school_email);
        startActivity(in);
    }

    public void checkConnection3() {
        Intent in = new Intent(getContext(), ChronicActivity.class);
        in.putExtra("user_type", user_type);
        in.putExtra("schoolemail", school_email);
        startActivity(in);
    }

    public void checkConnection4() {
        startHealthSupervisorActivity();
    }
    public void checkConnection5(){
        startAttendanceFormActivity();
    }

    public void checkConnection6(){
        startSanitaryFormActivity();
    }

    public void checkConnection7(){
        startHBValueSubmitFormActivity();
    }

    public void checkConnection8(){
        startUpdateStudentProfileActivity();
    }

    public void checkConnection10(){
        startCreateStudentProfileActivity();
    }

    public void checkConnection9(){
        startBMIValueSubmitFormActivity();
    }

    private void initIds() {
    }
}
