/*
 * Builds a dashboard screen from the dashboard layout. It reads the stored login email and user
 * type, derives the user_type and school_email values that it passes on to other screens, hides
 * sections based on markers in the email, and wires each card to the screen it opens. A Volley
 * POST loads news feeds into a ViewPager carousel with page dots, and a Timer advances the
 * carousel through a main-thread Handler. onDestroyView cancels that timer and stops the request
 * queue. Logout asks for confirmation, clears the stored credentials and restarts at the login
 * screen.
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

public class BCWelfareDashBoard extends Fragment {
    CardView st_profile_update_layout, healthSupervisorLayout, createStudent;
    CardView attendanceLayout, sanitaryLayout, hb_layout, bmi_layout, reportView;
    CardView doccsNormalLayout, doccsEmergencyLoyout, doccsCronicLayout, doccsEHRLayout;
    TextView redR, redTv;
    TextView oragneO, oragneTv;
    TextView greenG, greenTv;
    FloatingActionButton logout;
    /**
     * Loop index used when the dot views are built inside the news-feed response handler.
     */
    int i;
    /**
     * One dot view per carousel page, sized to dotscount once the feed response has been parsed.
     */
    private ImageView[] dots;
    private int dotscount;
    private ArrayList<MessagesPojo> messagesPojos;
    private SharedPreferenceManager sharedPrefMgr;
    String studentIdStr, schoolTypeStr;
    private DatabaseConstants dbManager;
    LinearLayout schoolHealthStatus, hs_login_lout, doctor_login_lout;
    String user_type, school_email;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    /**
     * Index of the next page the timer will show. Update moves it forward one page per tick and
     * resets it to 0 once it reaches dotscount.
     */
    int currentPage = 0;
    Timer timer;
    RequestQueue queue1;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    /**
     * Interval between automatic carousel advances, in milliseconds: the first advance comes after
     * DELAY_MS and then one every five seconds.
     */
    final long PERIOD_MS = 5000;
    int[] images = {R.mipmap.ic_launcher, R.mipmap.magnifier, R.mipmap.male_users, R.mipmap.male_user, R.mipmap.search};
    ViewPagerAdapter viewPagerAdapter;
    ArrayList<ViewPagerPojo> viewPagerPojo;
    String email;
    LinearLayout sliderDotspanel;
    private ViewPager simpleViewFlipper;
    String file_path;
    /**
     * Only emailthird starts with a value; it becomes the last part of school_email.
     */
    String emailfirst, emailsecond, emailthird = "com";
    String userfirst, usersecond;

    /**
     * Inflates the layout and derives the identity values from stored preferences before any
     * listener can read them. It then wires the cards and queues the news-feed request, whose
     * response builds the carousel later on the main thread.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dash_board, container, false);

        dbManager = new DatabaseConstants(getContext());
        dbManager.open();

        // This logs a breadcrumb every time the view is created.
        FirebaseCrash.log("MainActivity started");
        // Today's date as yyyy-MM-dd is sent as the "date" request parameter. It is final so that
        // the anonymous request's getParams can capture it.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        final String currentDate = df1.format(c.getTime());

        final CollapsingToolbarLayout collapsingToolbarLayout = view.findViewById(R.id.toolbar_layout);
        hs_login_lout = view.findViewById(R.id.hs_login_layout);
        doctor_login_lout = view.findViewById(R.id.doctor_login_layout);
        st_profile_update_layout = view.findViewById(R.id.st_profile_update_layout);
        healthSupervisorLayout = view.findViewById(R.id.health_supervisor);
        attendanceLayout = view.findViewById(R.id.attendance_form);
        sanitaryLayout = view.findViewById(R.id.sanitary_layout);
        hb_layout = view.findViewById(R.id.hb_layout);
        bmi_layout = view.findViewById(R.id.bmi_layout);
        doccsNormalLayout = view.findViewById(R.id.normal);
        doccsEmergencyLoyout = view.findViewById(R.id.emergency);
        doccsCronicLayout = view.findViewById(R.id.cronic);
        doccsEHRLayout = view.findViewById(R.id.ehr);
        redR = (TextView) view.findViewById(R.id.redR);
        redTv = (TextView) view.findViewById(R.id.redRtv);
        oragneO = (TextView) view.findViewById(R.id.oraengeO);
        oragneTv = (TextView) view.findViewById(R.id.oragneOtv);
        greenG = (TextView) view.findViewById(R.id.greenG);
        greenTv = (TextView) view.findViewById(R.id.greenGtv);
        createStudent = view.findViewById(R.id.create_st_layout);
        schoolHealthStatus = view.findViewById(R.id.schoolHealthStatus);
        initIds();
        messagesPojos = new ArrayList<>();
        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // Each read is wrapped in connectDB/closeDB. Before the rewrite below, email and
        // school_email hold the same stored value; from then on, email keeps the raw stored form
        // for the ".dr"/".hs" checks.
        sharedPrefMgr = new SharedPreferenceManager(getContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        school_email = sharedPrefMgr.getString("email");
        sharedPrefMgr.closeDB();
        sharedPrefMgr.connectDB();
        email = sharedPrefMgr.getString("email");
        sharedPrefMgr.closeDB();

        // A missing underscore-separated part of the stored user type, as after a logout, gives
        // "". For example, "ab_cd" gives userfirst "AB" and usersecond "cd".
        StringTokenizer stringTokenizer1 = new StringTokenizer(user_type, "_");
        userfirst = stringTokenizer1.hasMoreTokens() ? stringTokenizer1.nextToken().toUpperCase() : "";
        usersecond = stringTokenizer1.hasMoreTokens() ? stringTokenizer1.nextToken() : "";
        // The parsed parts above are kept in userfirst and usersecond, but from here user_type is
        // always this constant, and it is what every screen and request receives.
        user_type = "BCWELFARE_DOCTOR";
        // A missing dot-separated part of the stored email, as after a logout, gives "".
        StringTokenizer stringTokenizer2 = new StringTokenizer(school_email, ".");
        emailfirst = stringTokenizer2.hasMoreTokens() ? stringTokenizer2.nextToken().toUpperCase() : "";
        emailsecond = stringTokenizer2.hasMoreTokens() ? stringTokenizer2.nextToken() : "";
        // school_email is rebuilt as "bcwelfare", the second dot-separated token of the stored
        // email, and emailthird, joined by dots. An empty second token leaves two dots side by
        // side.
        school_email = "bcwelfare." + emailsecond + "." + emailthird;
        System.out.println("user type bc welfare fragment : " + user_type);
        System.out.println("user email bc welfare fragment : " + school_email);
        // user_type was just set to a constant containing "BCWELFARE", so this branch always runs
        // and the school health status section is always hidden.
        if (user_type.contains("BCWELFARE")) {
            schoolHealthStatus.setVisibility(View.GONE);
        }


        // An email containing ".dr" hides the health supervisor section, and one containing ".hs"
        // hides the doctor section. An email containing neither keeps both, and ".dr" is tested
        // first when both appear.
        if (email.contains(".dr")) {
            hs_login_lout.setVisibility(View.GONE);
        } else if (email.contains(".hs"))
            doctor_login_lout.setVisibility(View.GONE);

        // The doctor cards open EHR search, the emergency disclaimer, common/acute and chronic
        // screens; the profile cards open update and create screens.
        doccsEHRLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection();
            }
        });
        doccsEmergencyLoyout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection1();
            }
        });
        doccsNormalLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection2();
            }
        });
        doccsCronicLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection3();
            }
        });
        st_profile_update_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection8();
            }
        });
        createStudent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection10();
            }
        });

        /*****   Dash Toolbar View Pager     *****/

        simpleViewFlipper = (ViewPager) view.findViewById(R.id.simpleViewFlipper); // initiate a ViewPager
        // The dot panel starts empty; dots are added only after the feed response arrives.
        sliderDotspanel = (LinearLayout) view.findViewById(R.id.SliderDots);
        viewPagerPojo = new ArrayList<>();

        // A new request queue is created each time the view is created and stopped when it is
        // destroyed.
        queue1 = Volley.newRequestQueue(getContext());

        // The POST body comes from the getParams override below. Volley delivers both callbacks on
        // the main thread, which is why the response handler can touch views and create a Handler
        // directly.
        StringRequest myReq1 = new StringRequest(Request.Method.POST,
                "https://healthportal.example/PaaS/healthcare/index.php/healthsupervisor_app/to_dashboard", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response can arrive after the view has been torn down; returning here keeps
                // the handler away from views that are no longer shown.
                if (getView() == null) {
                    return;
                }
                try {
                    JSONObject jobject = new JSONObject(response);
                    System.out.println("newa feed : " + jobject);
                    // A response without a "news_feeds" array throws JSONException, which the
                    // outer catch logs, and no carousel is built.
                    JSONArray news_feedsArray = jobject.getJSONArray("news_feeds");
                    System.out.println("news_feedsArray : " + news_feedsArray);
                    // With an empty feed list, no dots, adapter or timer are created, so the
                    // carousel stays blank and nothing runs in the background.
                    if (news_feedsArray.length() > 0) {
                        for (int i = 0; i < news_feedsArray.length(); i++) {

                            JSONObject news_feeds_object = news_feedsArray.getJSONObject(i);
                            // getString throws JSONException when a key is missing. That exits the
                            // whole loop to the outer catch, so pages already collected are not
                            // shown.
                            String newsFeed = news_feeds_object.getString("news_feed");
                            String username = news_feeds_object.getString("username");
                            String email = news_feeds_object.getString("email");

                            try {
                                // One page is created per attachment, and each page repeats its
                                // feed's text, email and username. For example, a feed with three
                                // attachments gives three pages. optJSONArray returns null when
                                // the key is absent; the length call then throws, the inner catch
                                // logs it, and that feed is skipped.
                                JSONArray imageArray = news_feeds_object.optJSONArray("file_attachment");
                                for (int j = 0; j < imageArray.length(); j++) {
                                    JSONObject image_object = imageArray.optJSONObject(j);
                                    file_path = image_object.optString("file_path");
                                    viewPagerPojo.add(new ViewPagerPojo(file_path, newsFeed, email, username));

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The dot count is the number of pages, not feeds. For example, two feeds
                        // with 3 and 1 attachments give 4 dots.
                        dotscount = viewPagerPojo.size();
                        dots = new ImageView[dotscount];

                        for (i = 0; i < dotscount; i++) {

                            dots[i] = new ImageView(getContext());
                            dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.nonactive_dot));

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            // Margins are in raw pixels, 8 on the left and 8 on the right of each
                            // dot.
                            params.setMargins(8, 0, 8, 0);

                            sliderDotspanel.addView(dots[i], params);
                        }
                        // Feeds can all lack attachments and leave dotscount at 0, so the first
                        // dot is marked active only when one exists.
                        if (dotscount > 0) {
                            dots[0].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
                        }
                        viewPagerAdapter = new ViewPagerAdapter(getContext(), viewPagerPojo);
                        simpleViewFlipper.setAdapter(viewPagerAdapter);
                        simpleViewFlipper.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                // Every dot is redrawn on each page change, so exactly one dot,
                                // the one matching position, shows as active.
                                for (int d = 0; d < dotscount; d++) {
                                    dots[d].setImageDrawable(ContextCompat.getDrawable(dots[d].getContext(), position == d ? R.drawable.active_dot : R.drawable.nonactive_dot));
                                }
                            }
                        });

                    /*
                     * After setting the adapter use the timer
                     */
                        final Handler handler1 = new Handler();
                        // Shows page currentPage, then advances it; the reset runs first. With 3
                        // pages the ticks show 0, 1, 2, then currentPage equals 3, is reset, and 0
                        // is shown again.
                        final Runnable Update = new Runnable() {
                            public void run() {
                                if (currentPage == dotscount) {
                                    currentPage = 0;
                                }
                                simpleViewFlipper.setCurrentItem(currentPage++, true);
                            }
                        };

                        // TimerTask runs on the Timer's own thread, so it only posts Update to
                        // handler1, which was created on the main thread where ViewPager calls
                        // must run. The first post comes after DELAY_MS and then one every
                        // PERIOD_MS until onDestroyView cancels the timer.
                        timer = new Timer(); // This will create a new Thread
                        timer.schedule(new TimerTask() { // task to be scheduled

                            @Override
                            public void run() {
                                handler1.post(Update);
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
                // A failure can arrive after the fragment has detached, when getContext returns
                // null and a toast cannot be made.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Unable to load news feeds", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // District and school filters are fixed to "All", and user_type is the constant
                // set in onCreateView.
                Map<String, String> params = new HashMap<String, String>();
                params.put("date", currentDate);
                params.put("dt_name", "All");
                params.put("school_name", "All");
                params.put("user_type", user_type);
                return params;
            }
        };
        queue1.add(myReq1);    /*****  Dash Toolbar View Pager End    *****/

        // Wires the remaining cards. Together with the listeners above, this covers every card
        // that is found in onCreateView except reportView, which is wired just below.
        initListeners();


        reportView = view.findViewById(R.id.reportView);
        logout = view.findViewById(R.id.logout);
        reportView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This test looks for ".dr", as the layout check in onCreateView does. The "hs"
                // branch does nothing.
                if (email.contains(".dr")) {
                    Intent view_intent = new Intent(getContext(), ReportView.class);
                    view_intent.putExtra("user_type", user_type);
                    view_intent.putExtra("schoolemail", school_email);
                    startActivity(view_intent);

                } else if (email.contains("hs")) {

                }
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LogoutConformation();
            }
        });
        return view;
    }

    /**
     * Cancelling the timer stops further posts to handler1 that would drive a ViewPager that is no
     * longer shown. Stopping the queue stops request processing; onCreateView creates a fresh
     * queue next time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (queue1 != null) {
            queue1.stop();
        }
    }

    /**
     * Each remaining card opens its screen through a checkConnectionN method, which calls the
     * matching start method.
     */
    private void initListeners() {

        healthSupervisorLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection4();
            }
        });
        attendanceLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection5();
            }
        });
        sanitaryLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection6();
            }
        });
        hb_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection7();
            }
        });

        bmi_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkConnection9();
            }
        });


    }

    /**
     * These start methods launch their screens with no extras, unlike checkConnection2,
     * checkConnection3 and the emergency path, which pass user_type and schoolemail.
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
     * The settings item repeats the report card's ".dr" check and extras, and the logout item
     * shows the same confirmation as the floating button. The result of the superclass call is
     * always returned, even when the item was handled here.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {

            if (email.contains(".dr")) {
                startActivity(new Intent(getContext(), ReportView.class).putExtra("user_type", user_type).putExtra("schoolemail", school_email));

            } else if (email.contains("hs")) {

            }


        } else if (id == R.id.action_logout) {

            LogoutConformation();

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog cannot be dismissed by Back or an outside tap, so the user must choose Yes or No;
     * No only closes it.
     */
    private void LogoutConformation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setMessage("Do you want to logout");

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                builder.setCancelable(true);

            }
        });


        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // All four keys are blanked to "". That empty state is why onCreateView's
                // tokenizing guards return "" when tokens are missing.
                sharedPrefMgr.connectDB();
                sharedPrefMgr.setString("email", "");
                sharedPrefMgr.setString("password", "");
                sharedPrefMgr.setString("user_type", "");
                sharedPrefMgr.setString("hsRequestDoctorSide", "");
                sharedPrefMgr.closeDB();
                Intent i = new Intent(getContext(), LoginActivity.class);
                // The login screen is started with FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK,
                // so Back does not return to the dashboard.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds the student EHR dialog. Choosing the school radio button opens the by-school search
     * at once, while the id radio button reveals the id fields used by "Show EHR".
     */
    private void ShowStdEHRbyIdorSchool() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.ehr_search_byid_school, null);
        builder.setView(view);
        builder.setTitle("Student EHR");
        final LinearLayout stEhrbyIdLout;
        RadioGroup stEhrrbGroup;

        stEhrbyIdLout = (LinearLayout) view.findViewById(R.id.stEhrbyIdLout);
        stEhrrbGroup = (RadioGroup) view.findViewById(R.id.stEhrrb);
        stEhrrbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int CheckedId = radioGroup.getCheckedRadioButtonId();
                switch (CheckedId) {

                    // The id layout is made visible only when it is GONE, so choosing this button
                    // again leaves it as it is.
                    case R.id.stEhrIdrb:
                        if (stEhrbyIdLout.getVisibility() == View.GONE) {
                            stEhrbyIdLout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.stEhrSchrb:
                        Intent view_intent = new Intent(getContext(), EHRSearchBySchool.class);
                        view_intent.putExtra("user_type", user_type);
                        view_intent.putExtra("schoolemail", school_email);
                        startActivity(view_intent);
                        break;
                }
            }
        });

        final Spinner spinner = (Spinner) view.findViewById(R.id.ehrSchoolType);
        ArrayAdapter<CharSequence> staticAdapter = ArrayAdapter
                .createFromResource(getContext(), R.array.school_type,
                        android.R.layout.simple_spinner_dropdown_item);
        // Specify the layout to use when the list of choices appears
        staticAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(staticAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // schoolTypeStr stays null until a selection event fires here, and null is then
                // what "Show EHR" sends as schoolType.
                schoolTypeStr = spinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final EditText ehrSrId, ehrSrIdSc, ehrSrIdycd;
        ehrSrId = (EditText) view.findViewById(R.id.ehrStudentId);
        ehrSrIdSc = (EditText) view.findViewById(R.id.ehrStudentIdsch);
        ehrSrIdycd = (EditText) view.findViewById(R.id.ehrStudentIdcode);
        // school_email here is the rebuilt value, whose first token is always "bcwelfare". When it
        // contains "hs", the school field is filled with that token in upper case and the code
        // field with the second token.
        if (school_email.contains("hs") || school_email.contains("HS")) {
            System.out.println("school email _ " + school_email);
            StringTokenizer stringTokenizer = new StringTokenizer(school_email, ".");
            String first = stringTokenizer.nextToken().toUpperCase();
            String sectond = stringTokenizer.nextToken();
            System.out.println("hyd 61602 : " + first + " , " + sectond);

            ehrSrIdSc.setText(first);
            ehrSrIdycd.setText(sectond);

        }
        // This id is built while the dialog is being created, before the user types anything, so
        // it holds only the prefilled parts. The button handler builds it again from the current
        // field text.
        String idNum = ehrSrId.getText().toString();
        studentIdStr = ehrSrIdSc.getText().toString() + "_" + ehrSrIdycd.getText().toString() + "_" + idNum;
        System.out.println("ehr st id : " + studentIdStr);

        builder.setPositiveButton("Show EHR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                int la = ehrSrId.getText().toString().length();
                // The parts are joined with underscores as school, code, id. For example, "AB",
                // "cd" and "12" give "AB_cd_12"; empty fields still keep their underscores, as in
                // "__12".
                studentIdStr = ehrSrIdSc.getText().toString() + "_" + ehrSrIdycd.getText().toString() + "_" + ehrSrId.getText().toString();
                Intent view_intent = new Intent(getContext(), EHRnewExpand.class);
                view_intent.putExtra("schoolType", schoolTypeStr);
                view_intent.putExtra("studentId", studentIdStr);
                view_intent.putExtra("user_type", user_type);
                view_intent.putExtra("schoolemail", school_email);
                startActivity(view_intent);
                dialog.dismiss();

            }
        });


        AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * Opens the EHR search dialog and then shows a fixed toast; it does no test of its own.
     */
    public void checkConnection() {
        ShowStdEHRbyIdorSchool();
        Toast.makeText(getContext(), "You are connected to Internet", Toast.LENGTH_SHORT).show();
    }

    public void checkConnection1() {
        EmergencyAlert();
    }

    /**
     * The disclaimer cannot be cancelled, and OK is its only button, so the emergency screen opens
     * only after the user presses OK.
     */
    private void EmergencyAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(" Emergency Alert!");
        builder.setCancelable(false);
        builder.setMessage("This is not a Emergency handling system. \n Make sure you Contact PANACEA DOCTORS or Others Officails \nto take care the Students in Emergency Situation.\nDo not dependeing on this system");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent view_intent = new Intent(getContext(), EmergencyActivity.class);
                view_intent.putExtra("user_type", user_type);
                view_intent.putExtra("schoolemail", school_email);
                startActivity(view_intent);
            }
        });
        builder.show();


    }

    /**
     * Opens the common/acute screen with the constant user_type and the rebuilt school_email;
     * checkConnection3 does the same for the chronic screen.
     */
    public void checkConnection2() {
        Intent view_intent = new Intent(getContext(), CommanAndAcuateActivity.class);
        view_intent.putExtra("user_type", user_type);
        view_intent.putExtra("schoolemail", school_email);
        startActivity(view_intent);
    }

    public void checkConnection3() {
        Intent view_intent = new Intent(getContext(), ChronicActivity.class);
        view_intent.putExtra("user_type", user_type);
        view_intent.putExtra("schoolemail", school_email);
        startActivity(view_intent);
    }

    /**
     * checkConnection4 to checkConnection10 each only forward to one start method, with no checks
     * of their own; the numbers are not in call order, for example 10 creates a student and 9
     * opens BMI entry.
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

    public void checkConnection10() {
        startCreateStudentProfileActivity();
    }

    public void checkConnection9() {
        startBMIValueSubmitFormActivity();
    }

    private void initIds() {

    }
}
