/*
 * Builds a dashboard screen that inflates a grid of cards, and each card opens a form, search or
 * report activity. It first reads the saved email and user type from SharedPreferenceManager, then
 * hides sections based on markers in the email. The email is also rewritten into a
 * "panacea.<segment>.com" form that, along with the user type, travels as extras on most launched
 * intents. A Volley POST fetches news feeds, turns each attachment into a ViewPager page with a
 * row of indicator dots, and starts a Timer that auto-advances the pager through a main-thread
 * Handler. onDestroyView stops that timer and the request queue, so no callbacks reach a destroyed
 * view.
 */
package com.valsafen.mednoteforms.Fragments;

import android.app.AlertDialog;
import android.content.Context;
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

public class SocialWelfareDashBoard extends Fragment {

    /**
     * Clickable tiles on the dashboard; each one gets a listener either in onCreateView or in
     * initListeners that leads to a checkConnectionN method.
     */
    CardView healthSupervisorLayout, attendanceLayout, sanitaryLayout,
            hb_layout, doccsEHRLayout, doccsEmergencyLoyout, doccsCronicLayout,
            doccsNormalLayout,
            st_profile_update_layout, createStudent, bmi_layout, reportView;
    /**
     * Section containers: hs_login_lout and doctor_login_lout are hidden according to the email
     * markers, and schoolHealthStatus according to the user type.
     */
    LinearLayout doctor_login_lout, hs_login_lout, schoolHealthStatus;
    /**
     * Field used as the loop index while the indicator dots are created in the feed response; the
     * page-change listener uses its own local index.
     */
    int i;

    /**
     * Pieces split from the stored user type (on "_") and the stored email (on "."); only
     * emailsecond is used later, to rebuild school_email.
     */
    String emailfirst,emailsecond,usersecond,userfirst;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    /**
     * studentIdStr is assembled in the EHR dialog, schoolTypeStr follows the dialog's spinner, and
     * file_path holds the last attachment path read from the feed.
     */
    String studentIdStr, schoolTypeStr, file_path;
    FloatingActionButton logout;
    String user_type;
    /**
     * Starts out as the raw stored email, then is replaced in onCreateView with "panacea.<second
     * segment>.com" and sent in intent extras from that point on.
     */
    String school_email;
    /**
     * Raw stored email that is never rewritten; its ".dr" or ".hs" marker decides which sections
     * show and whether the report card does anything.
     */
    String email;
    TextView redR, redTv, oragneO, oragneTv, greenG, greenTv;
    private SharedPreferenceManager sharedPrefMgr;

    Context context;

    /**
     * Pager pages, one for each attachment across all feeds; its size sets the number of dots and
     * the auto-scroll wrap point.
     */
    ArrayList<ViewPagerPojo> viewPagerPojo;
    /**
     * Next page index the auto-scroll will show; it is shared between the Timer-driven Runnable
     * and the wrap check.
     */
    int currentPage = 0;
    Timer timer;
    RequestQueue requestQueue;
    /**
     * Delay before the first auto-scroll step, then the gap between steps, both in milliseconds
     * for Timer.schedule.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 5000;
    int images[] =
            {
                    R.mipmap.ic_launcher,
                    R.mipmap.magnifier,
                    R.mipmap.male_users,
                    R.mipmap.male_user,
                    R.mipmap.search};
    ViewPagerAdapter viewPagerAdapter;
    private DatabaseConstants dbManager;

    private ViewPager simpleViewFlipper;
    /**
     * One indicator ImageView for each pager page; dotscount always equals dots.length once the
     * feed response has been handled.
     */
    private ImageView[] dots;
    private int dotscount;
    private ArrayList<MessagesPojo> messagesPojos;
    /**
     * Constant last segment appended when school_email is rebuilt.
     */
    String emailthird="com";
    LinearLayout sliderDotspanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container on its own.
        View v = inflater.inflate(R.layout.admin_dash_board_fragment, container, false);

        dbManager = new DatabaseConstants(getContext());
        dbManager.open();

        FirebaseCrash.log("MainActivity started");

        // Today's date in yyyy-MM-dd form, which the news feed request sends as its "date"
        // parameter; it is final so getParams can capture it.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final String formattedDate = df.format(c.getTime());


        // get collapsing toolbar layout
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) v.findViewById(R.id.toolbar_layout);


        hs_login_lout = (LinearLayout) v.findViewById(R.id.hs_login_layout);
        doctor_login_lout = (LinearLayout) v.findViewById(R.id.doctor_login_layout);

        st_profile_update_layout = (CardView) v.findViewById(R.id.st_profile_update_layout);
        healthSupervisorLayout = (CardView) v.findViewById(R.id.health_supervisor);
        attendanceLayout = (CardView) v.findViewById(R.id.attendance_form);
        sanitaryLayout = (CardView) v.findViewById(R.id.sanitary_layout);
        hb_layout = (CardView) v.findViewById(R.id.hb_layout);
        bmi_layout = (CardView) v.findViewById(R.id.bmi_layout);
        doccsNormalLayout = (CardView) v.findViewById(R.id.normal);
        doccsEmergencyLoyout = (CardView) v.findViewById(R.id.emergency);
        doccsCronicLayout = (CardView) v.findViewById(R.id.cronic);
        doccsEHRLayout = (CardView) v.findViewById(R.id.ehr);
        redR = (TextView) v.findViewById(R.id.redR);
        redTv = (TextView) v.findViewById(R.id.redRtv);
        oragneO = (TextView) v.findViewById(R.id.oraengeO);
        oragneTv = (TextView) v.findViewById(R.id.oragneOtv);
        greenG = (TextView) v.findViewById(R.id.greenG);
        greenTv = (TextView) v.findViewById(R.id.greenGtv);

        createStudent = (CardView) v.findViewById(R.id.create_st_layout);
        schoolHealthStatus = (LinearLayout) v.findViewById(R.id.schoolHealthStatus);

        initIds();

        messagesPojos = new ArrayList<>();


        // The floating button only shows a Snackbar whose action has no listener.
        FloatingActionButton fab = (FloatingActionButton) v.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        //get values from sharedpreference
        sharedPrefMgr = new SharedPreferenceManager(getContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        school_email = sharedPrefMgr.getString("email");
        sharedPrefMgr.closeDB();

        sharedPrefMgr.connectDB();
        email = sharedPrefMgr.getString("email");
        sharedPrefMgr.closeDB();

        // Splits the stored type on underscores, for example "abc_xyz" gives userfirst "ABC" and
        // usersecond "xyz"; missing tokens fall back to empty strings.
        StringTokenizer tokenizer = new StringTokenizer(user_type, "_");
        userfirst = tokenizer.hasMoreTokens() ? tokenizer.nextToken().toUpperCase() : "";
        usersecond = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";


        // From here on user_type holds the fixed value "PANACEA_DOCTOR", and that is what the
        // request parameters and every intent extra carry; userfirst and usersecond keep the parts
        // of the stored value.
        user_type="PANACEA_DOCTOR";

        // Splits the stored email on dots, so "abc.hs12.x" gives emailfirst "ABC" and emailsecond
        // "hs12", and school_email then becomes "panacea.hs12.com"; with no second segment the
        // result is "panacea..com".
        StringTokenizer tokenizer1 = new StringTokenizer(school_email, ".");
        emailfirst = tokenizer1.hasMoreTokens() ? tokenizer1.nextToken().toUpperCase() : "";
        emailsecond = tokenizer1.hasMoreTokens() ? tokenizer1.nextToken() : "";

        school_email="panacea."+emailsecond+"."+emailthird;

        System.out.println("user type social welfare fragment : " + user_type);
        System.out.println("user email social welfare fragment : " + school_email);

        if (user_type.contains("BCWELFARE")) {
            schoolHealthStatus.setVisibility(View.GONE);
        }

        // The ".dr" check runs first, so an email holding both markers hides only the health
        // supervisor section; an email with neither marker hides nothing.
        if (email.contains(".dr")) {
            hs_login_lout.setVisibility(View.GONE);
        } else if (email.contains(".hs")) {
            doctor_login_lout.setVisibility(View.GONE);
        }

        //display student ehr using studentId and SchoolId
        doccsEHRLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection();
            }
        });
        //display Emergency Alert Message
        doccsEmergencyLoyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection1();
            }
        });

        //Go to Comman and Acuate activity
        doccsNormalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection2();
            }
        });

        //Go to Chronic activity
        doccsCronicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection3();
            }
        });

        //starting Updating Student Profile
        st_profile_update_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection8();
            }
        });

        createStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkConnection10();
            }
        });

        // Pager and dot panel are filled only later, inside the news feed response, so they stay
        // empty until the request succeeds.
        simpleViewFlipper = (ViewPager) v.findViewById(R.id.simpleViewFlipper);
        sliderDotspanel = (LinearLayout) v.findViewById(R.id.SliderDots);
        viewPagerPojo = new ArrayList<>();

        String URL = "https://api.example/PaaS/healthcare/index.php/healthsupervisor_app/to_dashboard";

        // Anonymous getParams below needs a final copy of the value it captures.
        final String finalUser_type = user_type;
        requestQueue = Volley.newRequestQueue(getContext());
        // Volley posts this request in the background and calls back on the main thread, so the
        // listener can touch views and create a main-thread Handler directly.
        StringRequest postRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the fragment has been detached or its view
                        // destroyed, and then the views and context used below are gone.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        try {
                            JSONObject mainObj = new JSONObject(response);
                            JSONArray arr_obj = null;
                            System.out.println("newa feed : " + mainObj);
                            // getJSONArray throws JSONException when "news_feeds" is missing, and
                            // the outer catch handles that, leaving the pager empty.
                            arr_obj = mainObj.getJSONArray("news_feeds");
                            System.out.println("news_feedsArray : " + arr_obj);

                            if (arr_obj.length() > 0) {

                                for (int i = 0; i < arr_obj.length(); i++) {
                                    JSONObject notice_obj = arr_obj.getJSONObject(i);

                                    String news = notice_obj.getString("news_feed");
                                    String username = notice_obj.getString("username");
                                    String empEmail = notice_obj.getString("email");

                                    // optJSONArray returns null when "file_attachment" is absent,
                                    // and the exception that follows is caught here, so that feed
                                    // adds no pages and the loop goes on; each attachment becomes
                                    // one page carrying its feed's text, email and username.
                                    try {
                                        JSONArray imgUpload = notice_obj.optJSONArray("file_attachment");
                                        for (int j = 0; j < imgUpload.length(); j++) {
                                            JSONObject notice_obj1 = imgUpload.optJSONObject(j);
                                            file_path = notice_obj1.optString("file_path");
                                            viewPagerPojo.add(new ViewPagerPojo(file_path, news, empEmail, username));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                dotscount = viewPagerPojo.size();
                                dots = new ImageView[dotscount];

                                // Builds one dot for each page, spaced 8 pixels on the left and
                                // right, and adds it to the panel in page order so that dot index
                                // matches page index.
                                for (i = 0; i < dotscount; i++) {

                                    dots[i] = new ImageView(getActivity());
                                    dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.nonactive_dot));

                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                    params.setMargins(8, 0, 8, 0);

                                    sliderDotspanel.addView(dots[i], params);

                                }

                                // feeds may come without any attachment
                                if (dotscount > 0) {
                                    dots[0].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
                                }

                                viewPagerAdapter = new ViewPagerAdapter(getContext(), viewPagerPojo);
                                simpleViewFlipper.setAdapter(viewPagerAdapter);
                                // On each page change, every dot is redrawn: the one whose index
                                // equals the selected position becomes active and all others
                                // inactive.
                                simpleViewFlipper.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                    @Override
                                    public void onPageSelected(int position) {
                                        for (int d = 0; d < dotscount; d++) {
                                            dots[d].setImageDrawable(ContextCompat.getDrawable(dots[d].getContext(), position == d ? R.drawable.active_dot : R.drawable.nonactive_dot));
                                        }
                                    }
                                });


                                // Handler is created here on the main thread, so Runnables posted
                                // to it from the Timer thread run where view changes are allowed.
                                final Handler handler = new Handler();
                                final Runnable Update = new Runnable() {
                                    public void run() {
                                        // Wraps back to the first page after the last one; with 3
                                        // pages the shown items run 0, 1, 2, 0, 1, … as
                                        // currentPage counts 0 to 3 and resets.
                                        if (currentPage == dotscount) {
                                            currentPage = 0;
                                        }
                                        simpleViewFlipper.setCurrentItem(currentPage++, true);
                                    }
                                };

                                // Timer runs its task on a background thread, starting after
                                // DELAY_MS and repeating every PERIOD_MS; the task only posts
                                // Update, so the pager itself is changed on the main thread.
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
                },
                new Response.ErrorListener() {
                    // On a network or server error only a short toast is shown, and the guard
                    // skips it when the fragment no longer has a context.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Unable to load news feeds", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("date", formattedDate);
                params.put("dt_name", "All");
                params.put("school_name", "All");
                params.put("user_type", finalUser_type);
                return params;
            }
        };
        requestQueue.add(postRequest);


        initListeners();

        reportView = (CardView) v.findViewById(R.id.reportView);
        logout = (FloatingActionButton) v.findViewById(R.id.logout);

        // Opens the report screen only for emails containing ".dr", passing the user type and
        // rebuilt school email; the ".hs" branch leaves the click with no effect.
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (email.contains(".dr")) {

                    Intent intent = new Intent(getContext(), ReportView.class);
                    intent.putExtra("user_type", user_type);
                    intent.putExtra("schoolemail", school_email);
                    startActivity(intent);

                } else if (email.contains(".hs")) {

                }
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogoutConformation();
            }
        });

        return v;
    }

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
     * Wires the health supervisor, attendance, sanitary, HB and BMI tiles, each to its own
     * checkConnectionN method, which then starts the matching activity.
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
                checkConnection9();
            }
        });

    }


    /**
     * These start helpers launch their activities without any extras, unlike the EHR, emergency,
     * normal and chronic paths, which pass user_type and school_email.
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
     * Shows a logout dialog that cannot be dismissed by tapping outside or by Back, so the user
     * must choose Yes or No.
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
                // Stored login data is blanked by writing empty strings, so the next start has no
                // saved email, password or user type.
                sharedPrefMgr.connectDB();
                sharedPrefMgr.setString("email", "");
                sharedPrefMgr.setString("password", "");
                sharedPrefMgr.setString("user_type", "");
                sharedPrefMgr.setString("hsRequestDoctorSide", "");
                sharedPrefMgr.closeDB();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the existing activity stack, so Back
                // from the login screen cannot return to this dashboard.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Builds the student EHR dialog: one radio choice reveals the ID entry fields, the other jumps
     * straight to a search-by-school screen, and "Show EHR" opens the record for the typed ID.
     */
    private void ShowStdEHRbyIdorSchool() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout1 = inflater.inflate(R.layout.ehr_search_byid_school, null);
        builder.setView(dialogLayout1);
        builder.setTitle("Student EHR");

        final LinearLayout linearLayout = (LinearLayout) dialogLayout1.findViewById(R.id.stEhrbyIdLout);
        final RadioGroup radioGroup = (RadioGroup) dialogLayout1.findViewById(R.id.stEhrrb);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Picking the ID option shows the hidden entry layout; picking the school option
                // starts EHRSearchBySchool right away and leaves the dialog open behind it.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                switch (selectedId) {
                    case R.id.stEhrIdrb:
                        if (linearLayout.getVisibility() == View.GONE) {
                            linearLayout.setVisibility(View.VISIBLE);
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

        final Spinner spinner = (Spinner) dialogLayout1.findViewById(R.id.ehrSchoolType);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.school_type, android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // schoolTypeStr always holds the latest spinner choice, and it is sent as "schoolType"
        // when the EHR is opened.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                schoolTypeStr = spinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        final EditText editText = (EditText) dialogLayout1.findViewById(R.id.ehrStudentId);
        final EditText editTextsch = (EditText) dialogLayout1.findViewById(R.id.ehrStudentIdsch);
        final EditText editTextcode = (EditText) dialogLayout1.findViewById(R.id.ehrStudentIdcode);


        // When school_email has an "hs" marker, its first two dot segments prefill the school and
        // code fields, for example "panacea.hs12.com" fills "PANACEA" and "hs12".
        if (school_email.contains("hs")||school_email.contains("HS")) {
            System.out.println("school email _ " + school_email);
            StringTokenizer tokenizer = new StringTokenizer(school_email, ".");
            String str = tokenizer.nextToken();
            String str1 = str.toUpperCase();
            String str2 = tokenizer.nextToken();
            System.out.println("hyd 61602 : " + str1 + " , " + str2);
            editTextsch.setText(str1);
            editTextcode.setText(str2);
        }
        // Built while the dialog is being set up, before the user can type, so the student number
        // part is whatever the field holds at that moment.
        String student_no = editText.getText().toString();
        studentIdStr =editTextsch.getText().toString()+"_"+editTextcode.getText().toString()+"_"+student_no;
        System.out.println("ehr st id : " + studentIdStr);



        builder.setPositiveButton("Show EHR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                int studentIdLength = editText.getText().toString().length();
                // Rebuilt from the current field contents when the button is pressed, so
                // "PANACEA", "hs12" and "45" give the ID "PANACEA_hs12_45"; this value, not the
                // earlier one, is what EHRnewExpand receives.
                studentIdStr =editTextsch.getText().toString()+"_"+editTextcode.getText().toString()+"_"+editText.getText().toString();

                    Intent intent = new Intent(getContext(), EHRnewExpand.class);
                    intent.putExtra("schoolType", schoolTypeStr);
                    intent.putExtra("studentId", studentIdStr);
                    intent.putExtra("user_type", user_type);
                    intent.putExtra("schoolemail", school_email);
                    startActivity(intent);
                    dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens the EHR dialog and then shows a short toast; no network state is read here.
     */
    public void checkConnection() {
        ShowStdEHRbyIdorSchool();
        Toast.makeText(getContext(), "You are connected to Internet", Toast.LENGTH_SHORT).show();
    }

    public void checkConnection1() {
        EmergencyAlert();
    }

    /**
     * Shows a warning that cannot be cancelled, and only after OK does it start the emergency
     * screen with the user type and school email.
     */
    private void EmergencyAlert() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setTitle(" Emergency Alert!");
        builder.setCancelable(false);
        builder.setMessage("This is not a Emergency handling system. \n Make sure you Contact PANACEA DOCTORS or Others Officails \nto take care the Students in Emergency Situation.\nDo not dependeing on this system");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getContext(), EmergencyActivity.class);
                intent.putExtra("user_type", user_type);
                intent.putExtra("schoolemail", school_email);
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Opens the common and acute request screen with the fixed user type and rebuilt school email
     * as extras.
     */
    public void checkConnection2() {
        Intent intent = new Intent(getContext(), CommanAndAcuateActivity.class);
        intent.putExtra("user_type", user_type);
        intent.putExtra("schoolemail", school_email);
        startActivity(intent);
    }

    /**
     * Opens the chronic request screen with the same two extras as the common and acute path.
     */
    public void checkConnection3() {
        Intent intent = new Intent(getContext(), ChronicActivity.class);
        intent.putExtra("user_type", user_type);
        intent.putExtra("schoolemail", school_email);
        startActivity(intent);
    }

    /**
     * Each of the following wrappers just delegates to one start helper: 4 goes to the health
     * supervisor, 5 to attendance, 6 to sanitary, 7 to HB, 8 to profile update, 10 to create
     * student and 9 to BMI.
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
