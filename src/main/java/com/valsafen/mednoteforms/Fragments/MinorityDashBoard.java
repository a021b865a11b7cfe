/*
 * Builds the minority welfare dashboard screen: it inflates the layout, reads the stored login
 * email and user type, and shows or hides the doctor and health supervisor card groups. Card taps
 * open the matching form or record activity, passing the rewritten user type and school email as
 * extras. A Volley POST fetches news feeds; each file attachment becomes one page of an
 * auto-sliding ViewPager with a row of indicator dots. A Timer thread posts page changes through a
 * main-thread Handler, and onDestroyView cancels that timer and stops the request queue so neither
 * outlives the view.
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

/**
 * Support-library fragment that owns the dashboard view, its news slider state and the logout and
 * EHR search dialogs. The empty public constructor lets the framework recreate it.
 */
public class MinorityDashBoard extends Fragment {

    /**
     * Dashboard cards that are found in onCreateView and given click listeners, either there or in
     * initListeners.
     */
    CardView doccsNormalLayout, doccsEmergencyLoyout, doccsCronicLayout, doccsEHRLayout,st_profile_update_layout,
            healthSupervisorLayout, attendanceLayout, sanitaryLayout, hb_layout, bmi_layout, reportView;
    TextView redR, oragneO, greenG, redTv, oragneTv, greenTv;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * user_type and school_email are read from preferences and then rewritten in onCreateView.
     * emailthird is the fixed last segment appended when school_email is rebuilt.
     */
    String studentIdStr,
            emailthird = "com", email, schoolTypeStr, school_email, user_type, userfirst, usersecond, file_path, emailfirst, emailsecond;

    FloatingActionButton logout;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    private ViewPager simpleViewFlipper;
    ArrayList<ViewPagerPojo> viewPagerPojo;
    LinearLayout hs_login_lout, doctor_login_lout, sliderDotspanel, schoolHealthStatus;
    CardView createStudent;
    /**
     * One indicator dot per slider page. dotscount is its length, set only after the news feed
     * response has been parsed.
     */
    private ImageView[] dots;
    private int dotscount;

    /**
     * Index of the next page the auto-slide task will show. It wraps to 0 once it reaches
     * dotscount.
     */
    int currentPage = 0;
    /**
     * Created only when the feed has at least one entry, so it stays null otherwise; onDestroyView
     * checks it for null before cancelling.
     */
    Timer timer;
    /**
     * Kept as a field so onDestroyView can stop it after the view is gone.
     */
    RequestQueue queue;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 5000; // time in milliseconds between successive task executions.
    /**
     * Field-level loop counter, reused by the dot-building loop inside the response callback.
     */
    int i;
    private SharedPreferenceManager sharedPrefMgr;
    private ArrayList<MessagesPojo> messagesPojos;

    int[] images = new int[]{R.mipmap.ic_launcher, R.mipmap.magnifier, R.mipmap.male_users,
            R.mipmap.male_user, R.mipmap.search, };
    private DatabaseConstants dbManager;

    public MinorityDashBoard() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the dashboard, wires every card, starts the news request and returns the view.
        // The request's response arrives later, so the slider fills in after this method returns.
        View view = inflater.inflate(R.layout.activity_dash_board, container, false);

        // Opens the local database helper when the view is created.
        dbManager = new DatabaseConstants(getContext());
        dbManager.open();

        /** firebase exception Tracking */
        FirebaseCrash.log("MainActivity started");
        /** getting today date and time calender */
        Calendar calendar = Calendar.getInstance();
        // Today's date in yyyy-MM-dd form. It is captured once here and sent as the date parameter
        // of the news request.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String formattedDate = simpleDateFormat.format(calendar.getTime());

        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) view.findViewById(R.id.toolbar_layout);
        hs_login_lout = (LinearLayout) view.findViewById(R.id.hs_login_layout);
        doctor_login_lout = (LinearLayout) view.findViewById(R.id.doctor_login_layout);
        st_profile_update_layout = (CardView)view.findViewById(R.id.st_profile_update_layout);
        healthSupervisorLayout = (CardView) view.findViewById(R.id.health_supervisor);
        attendanceLayout = (CardView) view.findViewById(R.id.attendance_form);
        sanitaryLayout = (CardView) view.findViewById(R.id.sanitary_layout);
        hb_layout = (CardView) view.findViewById(R.id.hb_layout);
        bmi_layout = (CardView) view.findViewById(R.id.bmi_layout);
        doccsNormalLayout = (CardView) view.findViewById(R.id.normal);
        doccsEmergencyLoyout = (CardView) view.findViewById(R.id.emergency);
        doccsCronicLayout = (CardView) view.findViewById(R.id.cronic);
        doccsEHRLayout = (CardView) view.findViewById(R.id.ehr);

        redR = (TextView) view.findViewById(R.id.redR);
        redTv = (TextView) view.findViewById(R.id.redRtv);
        oragneO = (TextView) view.findViewById(R.id.oraengeO);
        oragneTv = (TextView) view.findViewById(R.id.oragneOtv);
        greenG = (TextView) view.findViewById(R.id.greenG);
        greenTv = (TextView) view.findViewById(R.id.greenGtv);
        createStudent = (CardView) view.findViewById(R.id.create_st_layout);
        schoolHealthStatus = (LinearLayout) view.findViewById(R.id.schoolHealthStatus);

        initIds();

        messagesPojos = new ArrayList<>();

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // Each preference read is bracketed by connectDB and closeDB, the same pattern the logout
        // handler uses for its writes.
        sharedPrefMgr = new SharedPreferenceManager(getContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        school_email = sharedPrefMgr.getString("email");
        sharedPrefMgr.closeDB();

        // Reads the same email key again into email. That field drives the doctor and health
        // supervisor layout choice and the report checks.
        sharedPrefMgr.connectDB();
        email = sharedPrefMgr.getString("email");
        sharedPrefMgr.closeDB();


        // A missing "_"-separated token of user_type, or "."-separated token of school_email, as
        // after a logout, gives "".
        StringTokenizer st = new StringTokenizer(user_type, "_");
        // Splits the stored type on underscores: for example "ab_cd" gives userfirst "AB" and
        // usersecond "cd". A single-token value leaves usersecond empty.
        userfirst = st.hasMoreTokens() ? st.nextToken().toUpperCase() : "";
        usersecond = st.hasMoreTokens() ? st.nextToken() : "";
        // From here on user_type holds this fixed value, whatever was stored. It is what every
        // intent extra and the request's user_type parameter carry.
        user_type = "TMREIS_DOCTOR";
        // Splits the login email on dots: "abc.def.dr" gives emailfirst "ABC" and emailsecond
        // "def". school_email is then rebuilt as the fixed prefix, a dot, "def", a dot and
        // emailthird.
        StringTokenizer st1 = new StringTokenizer(school_email, ".");
        emailfirst = st1.hasMoreTokens() ? st1.nextToken().toUpperCase() : "";
        emailsecond = st1.hasMoreTokens() ? st1.nextToken() : "";
        school_email = "tmreis." + emailsecond + "." + emailthird;

        System.out.println("user type minority welfare fragment : " + user_type);
        System.out.println("user email minority welfare fragment : " + school_email);

        if (user_type.contains("BCWELFARE")) {
            schoolHealthStatus.setVisibility(View.GONE);
        }


        // The ".dr" test runs first, so an email containing both ".dr" and ".hs" hides only the
        // supervisor layout. An email with neither keeps both layouts visible.
        if (email.contains(".dr")) {

            hs_login_lout.setVisibility(View.GONE);

        } else if (email.contains(".hs")) {

            doctor_login_lout.setVisibility(View.GONE);

        }

        // Each doctor card delegates to a numbered checkConnection method, which opens a dialog or
        // starts an activity.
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

        // The profile update and create student cards are wired here; the supervisor-side cards
        // are wired later in initListeners.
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

        /** View pager*/

        simpleViewFlipper = (ViewPager) view.findViewById(R.id.simpleViewFlipper);// get the reference of ViewPager

        sliderDotspanel = (LinearLayout) view.findViewById(R.id.SliderDots);

        viewPagerPojo = new ArrayList<>();

        // Volley runs the request off the main thread and delivers onResponse and onErrorResponse
        // on the main thread. That is why the Handler created inside the callback posts to the UI
        // thread.
        queue = Volley.newRequestQueue(getContext());
        String url = "https://dashboard.example/PaaS/healthcare/index.php/healthsupervisor_app/to_dashboard";
        // POSTs form parameters from getParams and parses a JSON object whose news_feeds array
        // drives the image slider.
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response can arrive after the view is destroyed. Returning here avoids
                // touching detached views and a null context.
                if (getView() == null) {
                    return;
                }
                try {

                    JSONObject jobj = new JSONObject(response);
                    System.out.println("newa feed : " + jobj);

                    // A missing news_feeds key throws JSONException, which the outer catch
                    // swallows, leaving the slider empty and no timer started.
                    JSONArray newsFeeds = jobj.getJSONArray("news_feeds");
                    System.out.println("news_feedsArray : " + newsFeeds);


                    // With an empty array nothing is built: no dots, no adapter and no timer.
                    if (newsFeeds.length() > 0) {

                        for (int i = 0; i < newsFeeds.length(); i++) {

                            JSONObject jsonObject = newsFeeds.getJSONObject(i);
                            String news_feed = jsonObject.getString("news_feed");
                            String username = jsonObject.getString("username");
                            String email = jsonObject.getString("email");

                            try {
                                // optJSONArray gives null when a feed has no attachment array. The
                                // length call then throws, the inner catch logs it, and that feed
                                // adds no pages while the loop moves on to the next feed.
                                JSONArray arrayAttachment = jsonObject.optJSONArray("file_attachment");


                                for (int j = 0; j < arrayAttachment.length(); j++) {

                                    JSONObject jsonObject1 = arrayAttachment.optJSONObject(j);
                                    file_path = jsonObject1.optString("file_path");

                                    // One slider page per attachment, so a feed with three files
                                    // adds three pages that share its text, email and username.
                                    viewPagerPojo.add(new ViewPagerPojo(file_path, news_feed, email, username));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The page count is the number of attachments gathered, not the number of
                        // feeds.
                        dotscount = viewPagerPojo.size();

                        dots = new ImageView[dotscount];


                        // Builds one inactive dot per page and appends it to the dots panel in
                        // page order, so dots[n] matches page n.
                        for (i = 0; i < dotscount; i++) {

                            dots[i] = new ImageView(getContext());
                            dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.nonactive_dot));

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            // Margins are in pixels, giving 8 pixels on each side of every dot.
                            params.setMargins(8, 0, 8, 0);

                            sliderDotspanel.addView(dots[i], params);

                        }

                        // Guarded because feeds can all lack attachments, leaving dotscount at 0
                        // and dots empty.
                        if (dotscount > 0) {
                            dots[0].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
                        }


                        // The adapter receives the list filled above; ViewPagerAdapter builds the
                        // pages from it.
                        viewPagerAdapter = new ViewPagerAdapter(getContext(), viewPagerPojo);

                        simpleViewFlipper.setAdapter(viewPagerAdapter);// set adapter on ViewPager

                        // On each page change, every dot is reset to inactive and then only the
                        // selected one is marked active. The bounds check keeps a position at or
                        // past dotscount from indexing outside dots.
                        simpleViewFlipper.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                for (int d = 0; d < dotscount; d++) {
                                    dots[d].setImageDrawable(ContextCompat.getDrawable(dots[d].getContext(), R.drawable.nonactive_dot));
                                }
                                if (position < dotscount) {
                                    dots[position].setImageDrawable(ContextCompat.getDrawable(dots[position].getContext(), R.drawable.active_dot));
                                }
                            }
                        });

                        /** Auto sliding images every 5 seconds*/

                        final Handler handler = new Handler();

                        // Shows currentPage and then increments it. With 3 pages it shows 0, 1, 2,
                        // and on the next run currentPage equals 3, resets to 0 and shows page 0
                        // again, so the slider loops.
                        final Runnable Update = new Runnable() {
                            public void run() {
                                if (currentPage == dotscount) {
                                    currentPage = 0;

                                }
                                simpleViewFlipper.setCurrentItem(currentPage++, true);
                            }
                        };

                        // The timer thread fires first after DELAY_MS (500 ms) and then every
                        // PERIOD_MS (5000 ms). It only posts Update, because ViewPager must be
                        // changed on the main thread.
                        timer = new Timer(); // This will create a new Thread
                        timer.schedule(new TimerTask() { // task to be scheduled

                            @Override
                            public void run() {
                                // Handler was created in the response callback on the main thread,
                                // so Update runs there.
                                handler.post(Update);
                            }
                        }, DELAY_MS, PERIOD_MS);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The fragment may already be detached when the error arrives, so the toast is
                // shown only while a context exists.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Unable to load news feeds", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            // Volley sends these as form-encoded POST body fields. Districts and schools are fixed
            // to "All", and user_type is read when the request is built, so it carries the fixed
            // value set above.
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
        // Queued after the listeners above are attached; the callbacks run later, not during
        // onCreateView.
        queue.add(sr);

        // Wires the supervisor-side cards. The cards were already found above, so this call must
        // come after those findViewById calls.
        initListeners();

        reportView = (CardView) view.findViewById(R.id.reportView);
        logout = (FloatingActionButton) view.findViewById(R.id.logout);

        // Opens the report screen with the user type and school email extras. Any email without
        // ".dr" does nothing.
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same ".dr" test as the layout check above. An "hs"-only match does nothing.
                if (email.contains(".dr")) {
                    Intent intent = new Intent(getContext(), ReportView.class);
                    intent.putExtra("user_type", user_type);
                    intent.putExtra("schoolemail", school_email);
                    startActivity(intent);
                } else if (email.contains("hs")) {
                }
            }
        });

        // Tapping logout shows a confirmation dialog before anything is cleared.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogoutConformation();
            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer stops further Update posts to a view that no longer exists. Nulling
        // it lets a recreated view start fresh. Stopping the queue halts pending network dispatch.
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (queue != null) {
            queue.stop();
        }
    }

    /**
     * Attaches click listeners to the supervisor-side cards. Each forwards to a numbered
     * checkConnection method, which starts the matching activity.
     */
    private void initListeners() {
        healthSupervisorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection4();
            }
        });

        attendanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection5();
            }
        });

        sanitaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection6();
            }
        });

        hb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection7();
            }
        });

        bmi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection9();
            }
        });

    }

    /**
     * Each start method launches one screen with a plain intent and passes no extras, unlike the
     * doctor card handlers.
     */
    private void startHealthSupervisorActivity() {
        startActivity(new Intent(getContext(), HealthRequeststActivity_Viewpager.class));
    }

    private void startAttendanceFormActivity() {
        startActivity(new Intent(getContext(), AttendanceShow.class));
    }

    private void startSanitaryFormActivity() {
        startActivity(new Intent(getContext(), SanitaryForm.class));
    }

    private void startHBValueSubmitFormActivity() {

        startActivity(new Intent(getContext(), HBValuesActivity.class));
    }
    private void startUpdateStudentProfileActivity() {

        startActivity(new Intent(getContext(), StudentProfileUpdate.class));
    }
    private void startCreateStudentProfileActivity() {

        startActivity(new Intent(getContext(), CreateNewStudent.class));
    }

    private void startBMIValueSubmitFormActivity() {

        startActivity(new Intent(getContext(), BMIValuesActicity.class));
    }

    /**
     * Handles the settings and logout menu items and then always defers to the superclass. A menu
     * item only arrives here if the hosting activity shows a menu for this fragment.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_settings:
                // The same ".dr" test as the report card.
                if (email.contains(".dr")) {
                    Intent intent = new Intent(getContext(), ReportView.class);
                    intent.putExtra("user_type", user_type);
                    intent.putExtra("schoolemail", school_email);
                    startActivity(intent);

                } else if (email.contains("hs")) {
                }
                break;
            case R.id.action_logout:
                LogoutConformation();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation before logout. The dialog cannot be dismissed by tapping outside or
     * back, so the user has to choose Yes or No.
     */
    private void LogoutConformation() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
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
                // Blanks the stored email, password, user type and the supervisor request key.
                // That way the next onCreateView tokenizes empty strings and gets empty parts.
                sharedPrefMgr.connectDB();
                sharedPrefMgr.setString("email", "");
                sharedPrefMgr.setString("password", "");
                sharedPrefMgr.setString("user_type", "");
                sharedPrefMgr.setString("hsRequestDoctorSide", "");
                sharedPrefMgr.closeDB();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing back stack, so Back from
                // the login screen cannot return to the dashboard.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });
        builder.create().show();
    }

    /**
     * Dialog for finding a student's EHR. The by-ID option reveals an input row, while the
     * by-school option leaves at once for the school search screen. The positive button joins
     * school, code and ID into one student id and opens the EHR screen.
     */
    private void ShowStdEHRbyIdorSchool() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        final View view = getLayoutInflater().inflate(R.layout.ehr_search_byid_school, null);
        builder.setView(view);
        builder.setTitle("Student EHR");


        final LinearLayout ehrStridLayout = (LinearLayout) view.findViewById(R.id.stEhrbyIdLout);
        final RadioGroup radioGroupEHR = (RadioGroup) view.findViewById(R.id.stEhrrb);

        radioGroupEHR.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The ID option only reveals the hidden ID row. The school option starts
                // EHRSearchBySchool straight away without closing this dialog.
                switch (radioGroupEHR.getCheckedRadioButtonId()) {
                    case R.id.stEhrIdrb:
                        if (ehrStridLayout.getVisibility() == View.GONE) {

                            ehrStridLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.stEhrSchrb:
                        Intent intent = new Intent(getContext(), EHRSearchBySchool.class);
                        intent.putExtra("user_type", user_type);
                        intent.putExtra("schoolemail", school_email);
                        startActivity(intent);
                        break;
                }

            }
        });

        // Fills the school type spinner from the school_type string array resource.
        final Spinner spinner = (Spinner) view.findViewById(R.id.ehrSchoolType);
        ArrayAdapter<CharSequence> schoolAdapter = ArrayAdapter.createFromResource(getContext(), R.array.school_type, android.R.layout.simple_spinner_dropdown_item);
        schoolAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(schoolAdapter);

        // schoolTypeStr is set only when a selection event fires. If none has fired, the intent's
        // schoolType extra carries whatever value the field held before.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                //get the selected dropdown list value
                schoolTypeStr = spinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final EditText studentId = (EditText) view.findViewById(R.id.ehrStudentId);

        final EditText student_id = (EditText) view.findViewById(R.id.ehrStudentIdsch);

        final EditText student_code = (EditText) view.findViewById(R.id.ehrStudentIdcode);

        // prefill school and code parts of the student id from the school email
        if (school_email.contains("hs") || school_email.contains("HS")) {

            System.out.println("school email _ " + school_email);
            // Takes the first two dot-separated parts of school_email as the school and code
            // fields. For "abc.def.com" the school field gets "ABC" and the code field gets "def".
            StringTokenizer st = new StringTokenizer(school_email, ".");
            String sch = st.nextToken().toUpperCase();
            String sch1 = st.nextToken();

            System.out.println("hyd 61602 : " + sch + " , " + sch1);

            student_id.setText(sch);
            student_code.setText(sch1);

        }

        String a = studentId.getText().toString();

        // Joined as school_code_id, for example "ABC", "def" and "42" give "ABC_def_42". Here the
        // ID field is still empty, and the value is rebuilt from the current text when the button
        // is pressed.
        studentIdStr =  student_id.getText().toString() + "_" +student_code.getText().toString() + "_" + a ;

        System.out.println("ehr st id : " + studentIdStr);

        builder.setPositiveButton("Show EHR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (studentId.getText().toString().length() > 0) {

                }
                // Rebuilt at click time so edits made in the dialog are included. An empty ID
                // field still yields a trailing underscore, as in "ABC_def_".
                studentIdStr = student_id.getText().toString() + "_" +student_code.getText().toString() + "_" + studentId.getText().toString() ;


                Intent intent = new Intent(getContext(), EHRnewExpand.class);
                intent.putExtra("schoolType", schoolTypeStr);
                intent.putExtra("studentId", studentIdStr);
                intent.putExtra("user_type", user_type);
                intent.putExtra("schoolemail", school_email);
                startActivity(intent);
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    /**
     * Opens the EHR search dialog and then shows a fixed toast. No network state is checked in
     * this method.
     */
    public void checkConnection() {
            ShowStdEHRbyIdorSchool();
            Toast.makeText(getContext(), "You are connected to Internet", Toast.LENGTH_SHORT).show();
    }

    /**
     * The emergency card first shows a warning dialog, and EmergencyActivity opens only after OK.
     */
    public void checkConnection1() {
        EmergencyAlert();
    }

    private void EmergencyAlert() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(" Emergency Alert!");

        // Not cancelable, and it has only an OK button, so the warning must be acknowledged to
        // continue.
        builder.setCancelable(false);
        builder.setMessage("This is not a Emergency handling system. \n Make sure you Contact PANACEA DOCTORS or Others Officails \nto take care the Students in Emergency Situation.\nDo not dependeing on this system");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getContext(), EmergencyActivity.class);
                intent.putExtra("user_type", user_type);
                intent.putExtra("schoolemail", school_email);
                startActivity(intent);

            }
        });
        builder.show();
    }

    /**
     * Opens the normal/acute cases screen with the fixed user type and rebuilt school email as
     * extras.
     */
    public void checkConnection2() {

        Intent intent = new Intent(getContext(), CommanAndAcuateActivity.class);
        intent.putExtra("user_type", user_type);
        intent.putExtra("schoolemail", school_email);
        startActivity(intent);

    }

    /**
     * Opens the chronic cases screen with the same two extras as the normal cases card.
     */
    public void checkConnection3() {

        Intent intent = new Intent(getContext(), ChronicActivity.class);
        intent.putExtra("user_type", user_type);
        intent.putExtra("schoolemail", school_email);
        startActivity(intent);
    }

    /**
     * The remaining numbered methods each forward to one start method, so each card maps to
     * exactly one activity.
     */
    public void checkConnection4() {
        startHealthSupervisorActivity();
    }

    public void checkConnection5() {
        startAttendanceFormActivity();
    }

    public void checkConnection6() {
        startSanitaryFormActivity();
    }

    public void checkConnection7() {
        startHBValueSubmitFormActivity();
    }

    public void checkConnection8() {
        startUpdateStudentProfileActivity();
    }

    /**
     * Used by the create student card set up in onCreateView.
     */
    public void checkConnection10() {
        startCreateStudentProfileActivity();
    }

    /**
     * Used by the BMI card set up in initListeners.
     */
    public void checkConnection9() {
        startBMIValueSubmitFormActivity();
    }

    private void initIds() {
    }
}
