/*
 * Builds a doctor-visit report for one student and posts it as a multipart form, with up to six
 * groups of image attachments. onCreate reads the user's email and user type from
 * SharedPreferenceManager, fills the city and school-code fields from the email, starts a Volley
 * request that fills the doctor spinner, and wires every control. Each of the six attachment
 * launchers sets exactly one of six flags and opens a camera-or-gallery dialog; onActivityResult
 * uses that flag to choose which path list gets the file and which container gets the preview row.
 * Submit checks the text fields, hands the six lists over through the SetAttach methods, and runs
 * DoctorVistFormDataParsing, which reads them back through the GetAttach methods off the UI
 * thread. A reply with a message clears the lists and previews and moves on to DoctorVistView.
 */
package com.valsafen.mednoteforms.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valsafen.mednoteforms.Adapters.EHRDistrictsAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.EHRDistrictsPojo;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.connect.AppCookieHandler;
import com.valsafen.mednoteforms.connect.SugarHttpsClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * All form state lives in fields of this activity, shared by the UI listeners, the Volley
 * callbacks and the background upload task. The upload reads the String snapshots and attach
 * lists, not the views, so those must be set on the UI thread before the task is executed.
 */
public class DoctorVist extends AppCompatActivity {

    /**
     * Input views, all bound by initIds. cityidd, schoolcode and uniqeidd together form the
     * student id, which both the search and the submit join as CITY_code_id.
     */
    EditText st_name,st_class,st_section,st_district,school_name,uniqeidd,schoolcode,cityidd,datevisit,remarks;
    Button submitForm;
    /**
     * Text captured from the inputs at the moment Submit is tapped. The background task builds its
     * form parts from these strings, so later edits to the views do not change a post that is
     * already running.
     */
    String st_nameStr = "",st_classStr = "",st_sectionStr = "",st_districtStr = "",school_nameStr = "",uniqeiddStr = "",schoolcodeStr = "",cityiddStr = "",datevisitStr = "",remarksStr = "";
    SharedPreferenceManager sharedPreferenceManager;
    /**
     * email and userType are read once in onCreate and sent with every request; email must be
     * non-null and dotted, because onCreate splits it into the city and school code. date_n holds
     * today's date in yyyy-MM-dd, used as the initial visit date.
     */
    String email,school,userType,date_n;
    /**
     * Set only when the spinner reports a selection and empty until then. Submit refuses while it
     * is empty, and the upload sends this same value as both doc_id and select_doc_name.
     */
    String doctorNameStr = "";
    EHRDistrictsAdapter ehrDistrictsAdapter;
    /**
     * Rebuilt by each DoctorsListDataParsing reply; a spinner position is used directly as an
     * index into this list, so the adapter and this list must stay the same object and order.
     */
    ArrayList<EHRDistrictsPojo> ehrDistrictsPojos;
    Spinner doctorname;
    /**
     * Made on first use by getRequestQueue, shared by the student search and the doctor-list
     * request, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * createnewdoctor opens NewDoctor; the six launcher layouts from requestAttachments to
     * layoutPrescriptions are shown and hidden together by the FAB, and each one routes the next
     * picked image to its own list.
     */
    LinearLayout createnewdoctor, layoutFabSettings, requestAttachments, imagelayout, layoutdischargesummary, layoutpaymentbills, layoutdigitalimages, layoutlabreports, layoutPrescriptions;
    /**
     * Preview containers, one per attachment list: imagelayout pairs with paths,
     * imagelayout_XmriDigi with Digital_Images_paths, imagelayout_pres with Prescriptions_paths,
     * and the others with the list their name matches.
     */
    LinearLayout imagelayout_XmriDigi, imagelayout_pres, imagelayout_DischargSumm, imagelayout_LabReports, imagelayout_Payment_bills;
    FloatingActionButton fabSetting;
    /**
     * Mirrors whether the six launchers are currently visible; it starts false, so the first FAB
     * tap opens them.
     */
    private boolean fabExpanded = false;

    private final static int REQUEST_ACESS_STORAGE = 3; //request id for accessing storage

    /**
     * Full_id is the student id sent to the server, built as city_code_id from the three id
     * fields; for example cityidd "ab", schoolcode "12" and uniqeidd "345" give "AB_12_345". first
     * and second are the first two dot-separated tokens of the email.
     */
    String Full_id="", first="",second;

    ImageView search_student;

    /**
     * The six attachment lists belong to this screen, so a form left without a submit takes its
     * attachments with it. They are cleared only when a submit's reply carries a message. Each
     * entry is a file path whose last segment is the name shown in its preview row.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public ArrayList<String> Digital_Images_paths = new ArrayList<>();
    public ArrayList<String> Discharge_Summary_paths = new ArrayList<>();
    public ArrayList<String> Lab_Reports_paths = new ArrayList<>();
    public ArrayList<String> Payments_Bills_paths = new ArrayList<>();
    public ArrayList<String> Prescriptions_paths = new ArrayList<>();

    /**
     * These are set on submit to the same list objects as the lists above, not to copies, so the
     * background upload reads whatever those lists hold at that moment.
     */
    private ArrayList<String> attachPaths;
    private ArrayList<String> attachDigital_Images_paths;
    private ArrayList<String> attachDischarge_Summary_paths;
    private ArrayList<String> attachLab_Reports_paths;
    private ArrayList<String> attachPayments_Bills_paths;
    private ArrayList<String> attachPrescriptions_paths;

    /**
     * Exactly one of these is set true by each launcher click and the rest false. onActivityResult
     * checks the full six-flag combination, so before any launcher has been tapped all are false
     * and a result would be stored nowhere.
     */
    boolean request_attachmentsBool = false;
    boolean Digital_Images_pathsBool = false;
    boolean Discharge_Summary_pathsBool = false;
    boolean Lab_Reports_pathsBool = false;
    boolean Payments_Bills_pathsBool = false;
    boolean Prescriptions_pathsBool = false;

    //for gallery picking and camera capturing
    private final static int PICK_IMAGE = 1;
    private final static int PICK_Camera_IMAGE = 2;
    /**
     * Set by openCameraApp just before the camera starts and read back in onActivityResult to find
     * the file the camera wrote; only the most recent camera launch is remembered.
     */
    Uri cameraImageUri;
    /**
     * Starts at the current time; the date picker opens on its value and onDateSet writes the
     * chosen day back, so reopening the picker shows the last choice.
     */
    final Calendar myCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_vist);

        // The preference store is opened, read and closed before any view work. The three values
        // drive later requests; a null email would make the StringTokenizer further down throw and
        // end onCreate.
        sharedPreferenceManager = new SharedPreferenceManager(getApplicationContext());
        sharedPreferenceManager.connectDB();
        email = sharedPreferenceManager.getString("email");
        school = sharedPreferenceManager.getString("schoolName");
        userType = sharedPreferenceManager.getString("user_type");
        sharedPreferenceManager.closeDB();

        // Must run before anything below, because every listener and setText that follows
        // dereferences the view fields initIds assigns.
        initIds();

        // The first label uses the device locale, while updateFromDateLabel uses Locale.US; both
        // produce the yyyy-MM-dd pattern that is sent as doctor_visiting_date.
        date_n = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        datevisit.setText(date_n);

        // Copies the picked year, month and day into myCalendar and relabels the field. Both
        // DatePicker and Calendar use a zero-based month, so no adjustment is needed.
        final DatePickerDialog.OnDateSetListener fromdate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateFromDateLabel();
            }
        };

        datevisit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, opened on myCalendar's current value.
                new DatePickerDialog(DoctorVist.this, fromdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Opens NewDoctor without finishing this screen. The doctor list is fetched only from
        // onCreate, so a doctor added there appears in the spinner when this screen is created
        // again.
        createnewdoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), NewDoctor.class);
                startActivity(intent);
            }
        });

        fabSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two states; closeSubMenusFab and openSubMenusFab each set
                // fabExpanded themselves, keeping it in step with visibility.
                if (fabExpanded == true) {
                    closeSubMenusFab();
                } else {
                    openSubMenusFab();
                }
            }
        });

        requestAttachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //reset the VM policy so file uris can be handed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // The flags are set before the dialog opens because onActivityResult reads them
                // when the picker or camera returns. Writing all six each time keeps exactly one
                // true; this launcher routes images to paths and imagelayout, sent as
                // hs_req_attachments[].
                request_attachmentsBool = true;
                Digital_Images_pathsBool = false;
                Discharge_Summary_pathsBool = false;
                Lab_Reports_pathsBool = false;
                Payments_Bills_pathsBool = false;
                Prescriptions_pathsBool = false;
                selectphoto();
            }
        });

        layoutdischargesummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //reset the VM policy so file uris can be handed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // Routes the next picked image to Discharge_Summary_paths and
                // imagelayout_DischargSumm, sent as Discharge_Summary[]; the five other flags are
                // cleared so only the discharge block of onActivityResult matches.
                request_attachmentsBool = false;
                Digital_Images_pathsBool = false;
                Discharge_Summary_pathsBool = true;
                Lab_Reports_pathsBool = false;
                Payments_Bills_pathsBool = false;
                Prescriptions_pathsBool = false;
                selectphoto();
            }
        });

        layoutpaymentbills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //reset the VM policy so file uris can be handed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // Routes the next picked image to Payments_Bills_paths and
                // imagelayout_Payment_bills, sent as Payments_Bills[]; the flag order and reason
                // match the request-attachment launcher above.
                request_attachmentsBool = false;
                Digital_Images_pathsBool = false;
                Discharge_Summary_pathsBool = false;
                Lab_Reports_pathsBool = false;
                Payments_Bills_pathsBool = true;
                Prescriptions_pathsBool = false;
                selectphoto();
            }
        });

        layoutdigitalimages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //reset the VM policy so file uris can be handed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // Routes the next picked image to Digital_Images_paths and imagelayout_XmriDigi,
                // sent as Digital_Images[].
                request_attachmentsBool = false;
                Digital_Images_pathsBool = true;
                Discharge_Summary_pathsBool = false;
                Lab_Reports_pathsBool = false;
                Payments_Bills_pathsBool = false;
                Prescriptions_pathsBool = false;
                selectphoto();
            }
        });

        layoutlabreports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //reset the VM policy so file uris can be handed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // Routes the next picked image to Lab_Reports_paths and imagelayout_LabReports,
                // sent as Lab_Reports[].
                request_attachmentsBool = false;
                Digital_Images_pathsBool = false;
                Discharge_Summary_pathsBool = false;
                Lab_Reports_pathsBool = true;
                Payments_Bills_pathsBool = false;
                Prescriptions_pathsBool = false;
                selectphoto();
            }
        });

        layoutPrescriptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //reset the VM policy so file uris can be handed to other apps
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // Routes the next picked image to Prescriptions_paths and imagelayout_pres, sent
                // as Prescriptions[].
                request_attachmentsBool = false;
                Digital_Images_pathsBool = false;
                Discharge_Summary_pathsBool = false;
                Lab_Reports_pathsBool = false;
                Payments_Bills_pathsBool = false;
                Prescriptions_pathsBool = true;
                selectphoto();
            }
        });

        // Initialize a new StringTokenizer
        StringTokenizer st = new StringTokenizer(email,".");

        // The email is split on '.', and empty pieces are skipped by StringTokenizer. The first
        // token, upper-cased, becomes the city id and the second the school code; for example
        // "ab.cd.ef" gives "AB" and "cd". With fewer than two tokens, nextToken throws
        // NoSuchElementException and onCreate fails.
        first = st.nextToken().toUpperCase();
        second = st.nextToken();

        // These only prefill the two fields. The user can still edit them, and the edited text is
        // what the search and the submit join into Full_id.
        cityidd.setText(first);
        schoolcode.setText(second);

        //to submit the form data to url
        submitForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Snapshot of every input at tap time; the upload task reads these fields from its
                // background thread, not the views.
                st_nameStr = st_name.getText().toString();
                st_classStr = st_class.getText().toString();
                st_sectionStr = st_section.getText().toString();
                st_districtStr = st_district.getText().toString();
                school_nameStr = school_name.getText().toString();
                uniqeiddStr = uniqeidd.getText().toString();
                schoolcodeStr = schoolcode.getText().toString();
                cityiddStr = cityidd.getText().toString();
                datevisitStr = datevisit.getText().toString();
                remarksStr = remarks.getText().toString();

                // Checks run in a fixed order and only the first empty field gets an error: name,
                // doctor, district, school name, unique id, school code, city id, date, remarks.
                // Class and section are captured but not checked, so they may be sent empty.
                if(st_nameStr.length()>0){

                    // The spinner has no setError, so a missing doctor is reported with a toast
                    // instead. doctorNameStr stays empty when the doctor list failed to load or
                    // returned no entries.
                    if(!(doctorNameStr.length()>0)){
                        Toast.makeText(DoctorVist.this,"Please enter requried data",Toast.LENGTH_SHORT).show();
                    }else if(st_districtStr.length()>0) {
                        if(school_nameStr.length()>0){
                            if(uniqeiddStr.length()>0){
                                if(schoolcodeStr.length()>0){
                                    if(cityiddStr.length()>0){
                                        if(datevisitStr.length()>0){
                                            if(remarksStr.length()>0){
                                                //to set all attachments in attachments
                                                if (paths!=null){
                                                    // These steps hand the current lists to the
                                                    // upload task. An empty list adds no file parts.
                                                    SetAttachPaths(paths);
                                                }

                                                // Each attach field is pointed at the live list, not
                                                // a copy, so the task sends the list's contents as
                                                // they stand when doInBackground reads them.
                                                if (Digital_Images_paths!=null){
                                                    SetAttachDigital_Images_paths(Digital_Images_paths);
                                                }

                                                if (Discharge_Summary_paths!=null){
                                                    SetAttachDischarge_Summary_paths(Discharge_Summary_paths);
                                                }

                                                if (Lab_Reports_paths!=null){
                                                    SetAttachLab_Reports_paths(Lab_Reports_paths);
                                                }

                                                if (Payments_Bills_paths!=null){
                                                    SetAttachPayments_Bills_paths(Payments_Bills_paths);
                                                }

                                                if (Prescriptions_paths!=null){
                                                    SetAttachPrescriptions_paths(Prescriptions_paths);
                                                }

                                                // The upload is started only after every text field
                                                // has passed its check. student_code is taken from
                                                // Full_id, built here from the id fields as they read
                                                // now, the same way the search builds it.
                                                Full_id = cityiddStr.toUpperCase()+'_'+schoolcodeStr+'_'+uniqeiddStr;
                                                // Runs the upload off the UI thread; the task reads
                                                // the Str fields, doctorNameStr and Full_id just set
                                                // above.
                                                new DoctorVistFormDataParsing().execute();
                                            }else{
                                                remarks.setError("Please enter requried data");
                                            }
                                        }else{
                                            datevisit.setError("Please enter requried data");
                                        }
                                    }else{
                                        cityidd.setError("Please enter requried data");
                                    }
                                }else{
                                    schoolcode.setError("Please enter requried data");
                                }
                            }else{
                                uniqeidd.setError("Please enter requried data");
                            }
                        }else{
                            school_name.setError("Please enter requried data");
                        }
                    }
                    else {
                        st_district.setError("Please enter requried data");
                    }

                }else{
                    st_name.setError("Please enter requried data");
                }


            }
        });

        // Fetched once per creation of this screen, in parallel with the user filling the form;
        // until the reply arrives the spinner is empty and submit stops at the doctor check.
        DoctorsListDataParsing();

        //to display the student details
        search_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full_id is rebuilt from the fields as they read now, city upper-cased, for
                // example "ab", "12", "345" give "AB_12_345". SearchStudentDetails reads it when
                // Volley builds the request body.
                Full_id = "";
                Full_id = cityidd.getText().toString().toUpperCase()+'_'+schoolcode.getText().toString()+'_'+uniqeidd.getText().toString();
                SearchStudentDetails();
            }
        });

    }//oncreatefinished

    @Override
    protected void onDestroy() {
        // The null check covers the case where no request ever created the queue; stop halts its
        // dispatch threads when the screen goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private RequestQueue getRequestQueue() {
        // Made once with the application context and reused, so both requests share one queue that
        // onDestroy can stop.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public static String getDate(Calendar cal) {
        // Calendar.MONTH is zero-based, hence the +1, and no part is zero-padded: month index 2,
        // day 5 give "-3-5", unlike the yyyy-MM-dd label.
        return cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH);
    }//getDate finished

    private void updateFromDateLabel() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device locale, so the date string matches
        // the yyyy-MM-dd form sent to the server.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        datevisit.setText(sdf.format(myCalendar.getTime()));
    }//updateFromDateLabel finished

    //this method is used to search the student details
    private void SearchStudentDetails() {
        final ProgressDialog progressDoalog;
        // A spinner-style dialog shown until the reply or error arrives; both listeners dismiss it
        // first.
        progressDoalog = new ProgressDialog(this);
        progressDoalog.setMax(100);
        progressDoalog.setMessage("Its loading....");
        progressDoalog.setTitle("please wait");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // show it
        progressDoalog.show();

        // POSTs unique_id and user_type as form fields and expects either the literal text "false"
        // or a JSON array of student records.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://healthforms.example/PaaS/healthcare/index.php/healthsupervisor_app/search_unique_id",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("result    "+response);

                        if (progressDoalog.isShowing())
                            progressDoalog.dismiss();

                        // The comparison is exact, so the not-found reply must be "false" with no
                        // surrounding whitespace; any other text goes to the JSON parser.
                        if (response.equals("false")) {
                            Toast.makeText(DoctorVist.this, "Student info not available", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // Only the first record is used, read along doc_data, widget_data,
                                // then page1 and page2, each holding a "Personal Information"
                                // object.
                                JSONArray jsonArray = new JSONArray(response);
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                JSONObject jsonObjectdoc_data = jsonObject.getJSONObject("doc_data");
                                JSONObject jsonObjectwidget_data = jsonObjectdoc_data.getJSONObject("widget_data");

                                JSONObject jsonObjectpage1 = jsonObjectwidget_data.getJSONObject("page1");
                                JSONObject jsonObjectPersonalInformation2 = jsonObjectpage1.getJSONObject("Personal Information");

                                // Every key read here must exist, Date of Birth and Father Name
                                // included, because getString throws on a missing key before any
                                // field below is set.
                                String Name = jsonObjectPersonalInformation2.getString("Name");
                                String Date_of_Birth = jsonObjectPersonalInformation2.getString("Date of Birth");

                                JSONObject jsonObjectpage2 = jsonObjectwidget_data.getJSONObject("page2");
                                JSONObject jsonObjectPersonalInformation = jsonObjectpage2.getJSONObject("Personal Information");

                                String School_Name = jsonObjectPersonalInformation.getString("School Name");
                                String District = jsonObjectPersonalInformation.getString("District");
                                String Classs = jsonObjectPersonalInformation.getString("Class");
                                String Section = jsonObjectPersonalInformation.getString("Section");
                                String Father_Name = jsonObjectPersonalInformation.getString("Father Name");

                                // Only these five inputs are filled; the id fields keep what the
                                // user typed, so a later submit uses the same Full_id as this
                                // search.
                                st_name.setText(Name);
                                st_class.setText(Classs);
                                st_section.setText(Section);
                                st_district.setText(District);
                                school_name.setText(School_Name);


                            } catch (JSONException e) {
                                // On malformed JSON the stack trace is printed and the inputs keep
                                // their previous text; the dialog was already dismissed above.
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server errors dismiss the dialog and show Volley's error text
                        // as a long toast.
                        if (progressDoalog.isShowing())
                            progressDoalog.dismiss();
                        Toast.makeText(DoctorVist.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the body, so Full_id is read at send time
                // rather than when the request was queued.
                Map<String, String> params = new HashMap<String, String>();
                params.put("unique_id", Full_id);
                params.put("user_type", userType);
                System.out.println("unique_id: " + params.get("unique_id"));
                System.out.println("user_type : " + params.get("user_type"));
                return params;
            }
        };
        getRequestQueue().add(stringRequest);
    }//SearchStudentDetails finished

    private void DoctorsListDataParsing() {
        // A fresh list on each call; the adapter set below is given this exact object, so spinner
        // positions index into it.
        ehrDistrictsPojos= new ArrayList<EHRDistrictsPojo>();
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://healthforms.example/PaaS/healthcare/index.php/healthsupervisor_app/doctor_list",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("doctor list responce : "+ response);
                        // response
                        try {
                            // Each record becomes one spinner entry built from only its page1
                            // Personal Information Name, with the three other constructor
                            // arguments left empty.
                            JSONArray resobj = new JSONArray(response);
                            for (int i = 0; i < resobj.length(); i++) {
                                JSONObject eachobj = resobj.getJSONObject(i);
                                JSONObject doc_data = eachobj.getJSONObject("doc_data");

                                JSONObject widget_data = doc_data.getJSONObject("widget_data");
                                JSONObject page1 = widget_data.getJSONObject("page1");

                                JSONObject personalInformation = page1.getJSONObject("Personal Information");
                                String Name = personalInformation.getString("Name");
                                ehrDistrictsPojos.add(new EHRDistrictsPojo("","","",Name));

                            }//forfinished

                            // The adapter and listener are set only after the whole array parses;
                            // a JSON error part way leaves the spinner without an adapter and
                            // submit blocked at the doctor check.
                            ehrDistrictsAdapter = new EHRDistrictsAdapter(ehrDistrictsPojos,getApplicationContext());
                            doctorname.setAdapter(ehrDistrictsAdapter);
                            doctorname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Position i in the spinner is the same position in
                                    // ehrDistrictsPojos, and its getDisName() value becomes the
                                    // doctor sent with the form.
                                    doctorNameStr = ehrDistrictsPojos.get(i).getDisName();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    // Errors are ignored here, so a failed load leaves the spinner empty and the
                    // doctor check in submit keeps refusing.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // The server picks the doctors from the user's email and user type.
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("user_type", userType);
                return params;
            }
        };
        getRequestQueue().add(postRequest);
    }//DoctorsListDataParsing finished

    //closes FAB submenus
    private void closeSubMenusFab() {
        // Hides all six launchers and records the collapsed state.
        requestAttachments.setVisibility(View.GONE);
        layoutdischargesummary.setVisibility(View.GONE);
        layoutpaymentbills.setVisibility(View.GONE);
        layoutdigitalimages.setVisibility(View.GONE);
        layoutlabreports.setVisibility(View.GONE);
        layoutPrescriptions.setVisibility(View.GONE);
        fabExpanded = false;
    }//closeSubMenusFab finished

    //opens FAB submenus
    private void openSubMenusFab() {
        // Shows all six launchers and records the expanded state, so the next FAB tap collapses
        // them.
        requestAttachments.setVisibility(View.VISIBLE);
        layoutdischargesummary.setVisibility(View.VISIBLE);
        layoutpaymentbills.setVisibility(View.VISIBLE);
        layoutdigitalimages.setVisibility(View.VISIBLE);
        layoutlabreports.setVisibility(View.VISIBLE);
        layoutPrescriptions.setVisibility(View.VISIBLE);

        fabExpanded = true;
    }//openSubMenusFab finished

    void initIds() {
        // Binds every view used by the screen. Some names differ from their ids: datevisit is
        // docVistDate, remarks is docVistRemark, doctorname is docVisitSpinner, and the six
        // preview containers use the *AttLout ids.
        submitForm = findViewById(R.id.submitForm);
        createnewdoctor = findViewById(R.id.createnewdoctor);

        uniqeidd = findViewById(R.id.uniqeidd);
        st_name = findViewById(R.id.st_name);
        st_class = findViewById(R.id.st_class);
        st_section = findViewById(R.id.st_section);
        st_district = findViewById(R.id.st_district);
        school_name = findViewById(R.id.school_name);
        schoolcode = findViewById(R.id.schoolcode);
        cityidd = findViewById(R.id.cityidd);
        datevisit = findViewById(R.id.docVistDate);
        remarks = findViewById(R.id.docVistRemark);

        doctorname = findViewById(R.id.docVisitSpinner);

        fabSetting = findViewById(R.id.fabSetting);
        requestAttachments = findViewById(R.id.requestAttachments);
        layoutdischargesummary = findViewById(R.id.layoutdischargesummary);
        layoutpaymentbills = findViewById(R.id.layoutpaymentbills);
        layoutdigitalimages = findViewById(R.id.layoutdigitalimages);
        layoutlabreports = findViewById(R.id.layoutlabreports);
        layoutPrescriptions = findViewById(R.id.layoutPrescriptions);

        imagelayout = findViewById(R.id.requestAttLout);
        imagelayout_XmriDigi = findViewById(R.id.digitalimgAttLout);
        imagelayout_pres = findViewById(R.id.prescreptionAttLout);
        imagelayout_DischargSumm = findViewById(R.id.dischargesummryAttLout);
        imagelayout_LabReports = findViewById(R.id.labreportsAttLout);
        imagelayout_Payment_bills = findViewById(R.id.paymentbillsAttLout);

        search_student = findViewById(R.id.search_student);
    }//initIds finished

    private void selectphoto() {
        // Choices are matched by their text, so changing a label here needs the same change in the
        // equals checks below.
        final CharSequence[] options = { "Take Photo", "Choose from Gallery","Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(DoctorVist.this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo"))
                {
                    openCameraApp();
                }
                else if (options[item].equals("Choose from Gallery"))
                {
                    // From Android M the storage permission is granted at run time, so it is
                    // checked before the gallery chooser opens; on older versions the install-time
                    // grant suffices and the chooser opens directly.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (checkPermission(WRITE_EXTERNAL_STORAGE, getApplicationContext())) {
                            // Any MIME type may be picked and several items allowed; one item
                            // comes back through getData and several through ClipData, which
                            // onActivityResult handles separately.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
                        } else {
                            // if permission was not granted before show alert to user
                            requestPermission(
                                    DoctorVist.this,
                                    new String[]{WRITE_EXTERNAL_STORAGE},
                                    REQUEST_ACESS_STORAGE
                            );
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
                    }
                }
                else if (options[item].equals("Cancel")) {
                    // Cancel only closes the dialog; the flag set by the launcher stays as it was.
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }//selectphoto finished

    public static void requestPermission(AppCompatActivity context, String[] permissionString, int permissionID) {
        // The rationale toast appears only when the system says one is due, but the request is
        // made either way.
        if (ActivityCompat.shouldShowRequestPermissionRationale(context, permissionString[0])) {
            Toast.makeText(context, "Application need permission", Toast.LENGTH_SHORT).show();
        }
        ActivityCompat.requestPermissions(context, permissionString, permissionID);
    }//requestPermission finished


    //  for camera capturing
    private void openCameraApp() {
        // The camera writes the full-size image into the file behind cameraImageUri given as
        // EXTRA_OUTPUT; onActivityResult reads that file and ignores the returned intent data.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraImageUri = getOutputMediaFileUri(1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // The camera starts only if some app can handle the intent; otherwise nothing happens,
        // though cameraImageUri has already been replaced.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, PICK_Camera_IMAGE);
        }
    }//openCameraApp finished

    private static Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }//getOutputMediaFileUri finished

    private static File getOutputMediaFile(int type) {

        // To be safe, you should check that the SDCard is mounted using
        // Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // If the directory cannot be made, null is returned.
            if (!mediaStorageDir.mkdirs()) {
                Log.e("Item Attachment", "Failed to create directory MyCameraVideo.");
                return null;
            }
        }

        // Only type 1 yields a file, named "Attachment" plus a timestamp plus ".jpg"; any other
        // type returns null.
        if(type == 1){
            Random generator = new Random();
            int n = 15;
            n = generator.nextInt(n);

            @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("dd-MM-yyyy hh.mm.ss.mm").format(Calendar.getInstance().getTime());
            System.out.println("document current time : " + timeStamp);
            return new File(mediaStorageDir.getPath() + File.separator + ""+"Attachment"+ timeStamp + ".jpg");
        } else {
            return null;
        }
    }//getOutputMediaFile finished

    //this method is to check the permission
    private boolean checkPermission(String permissionString, Context context) {
        // True only when the permission is already granted; this makes no request itself.
        int result = ContextCompat.checkSelfPermission(context, permissionString);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }//checkPermission finised

    //to set the paths,attachment paths real url objects
    public void SetAttachPaths(ArrayList<String> paths)
    {
        // Each setter stores the list reference it is given, so the attach field and the
        // activity's list are the same object and later additions or removals show through.
        this.attachPaths = paths;
    }//SetAttachPaths finished

    public void SetAttachDigital_Images_paths(ArrayList<String> paths)
    {
        // Stores the live Digital_Images_paths reference for the upload task.
        this.attachDigital_Images_paths = paths;
    }//SetAttachDigital_Images_paths finished

    public void SetAttachDischarge_Summary_paths(ArrayList<String> paths)
    {
        // Stores the live Discharge_Summary_paths reference for the upload task.
        this.attachDischarge_Summary_paths = paths;
    }//SetAttachDischarge_Summary_paths finished

    public void SetAttachLab_Reports_paths(ArrayList<String> paths)
    {
        // Stores the live Lab_Reports_paths reference for the upload task.
        this.attachLab_Reports_paths = paths;
    }//SetAttachLab_Reports_paths finished

    public void SetAttachPayments_Bills_paths(ArrayList<String> paths)
    {
        // Stores the live Payments_Bills_paths reference for the upload task.
        this.attachPayments_Bills_paths = paths;
    }//SetAttachPayments_Bills_paths finished

    public void SetAttachPrescriptions_paths(ArrayList<String> paths)
    {
        // Stores the live Prescriptions_paths reference for the upload task.
        this.attachPrescriptions_paths = paths;
    }//SetAttachPrescriptions_paths finished

    //to get paths,attachment paths real url objects
    public ArrayList<String> GetAttachPaths()
    {
        // Each getter returns what its setter stored, which is null until a submit has passed
        // validation; doInBackground calls them only after that point.
        return this.attachPaths;
    }//GetAttachPaths finished

    public ArrayList<String> GetAttachDigital_Images_paths()
    {
        // Read by doInBackground for the Digital_Images[] parts.
        return this.attachDigital_Images_paths;
    }//GetAttachDigital_Images_paths finished

    public ArrayList<String> GetAttachDischarge_Summary_paths()
    {
        // Read by doInBackground for the Discharge_Summary[] parts.
        return this.attachDischarge_Summary_paths;
    }//GetAttachDischarge_Summary_paths finished

    public ArrayList<String> GetAttachLab_Reports_paths()
    {
        // Read by doInBackground for the Lab_Reports[] parts.
        return this.attachLab_Reports_paths;
    }//GetAttachLab_Reports_paths finished

    public ArrayList<String> GetAttachPayments_Bills_paths()
    {
        // Read by doInBackground for the Payments_Bills[] parts.
        return this.attachPayments_Bills_paths;
    }//GetAttachPayments_Bills_paths finished

    public ArrayList<String> GetAttachPrescriptions_paths()
    {
        // Read by doInBackground for the Prescriptions[] parts.
        return this.attachPrescriptions_paths;
    }//GetAttachPrescriptions_paths finished

    /**
     * Intent.getClipData, used for multi-item picks, exists from API 16, which is the level this
     * annotation names.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        //to get the request attachments from gallery or camera
        if (request_attachmentsBool == true && Digital_Images_pathsBool == false && Discharge_Summary_pathsBool == false && Lab_Reports_pathsBool == false && Payments_Bills_pathsBool == false && Prescriptions_pathsBool == false){
            if (requestCode == PICK_IMAGE) {
                // Only RESULT_OK with data is used; RESULT_CANCELED shows a toast, and any other
                // result code is ignored.
                if (resultCode == RESULT_OK && null != data) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // A single pick arrives in getData and is checked first; several picks arrive
                    // as ClipData with a null getData.
                    if(data.getData() != null){

                        // code for single photo pick
                        Uri singlePhotoUri = data.getData();
                        System.out.println("multiple single gall uri  data : " + singlePhotoUri);
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        // The first decode, with inJustDecodeBounds, reads only the size into
                        // options. The stream is opened again for the second decode because the
                        // first one consumed it; inSampleSize is never set, so the full image is
                        // decoded.
                        options.inJustDecodeBounds = true;
                        try {
                            BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null,options);
                            options.inJustDecodeBounds = false;
                            final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null, options);

                            //to get the bitmaptouricoverter
                            Uri finalUri = bitmapToUriConverter(bitmap);
                            File file = new File(getRealPathFromUri(finalUri));
                            String filename = file.getName();

                            // The preview row shows the decoded bitmap under the copy's file name,
                            // and the delete button later matches entries by that name.
                            upload_images(bitmap,filename);
                            paths.add(file.toString());
                        } catch (Exception e) {
                        }
                    }

                    else if(data.getClipData() != null) {
                        // code for multiple photo picking
                        ClipData mClipData = data.getClipData();
                        System.out.println("multiple gall clip data : " + mClipData);
                        ArrayList<Uri> marrayuri = new ArrayList<Uri>();
                        // Each item is handled on its own. A failure between decoding and adding
                        // the path is swallowed inside the loop, so that item gets no row and no
                        // path while the rest still load; an item that does not decode as an image
                        // ends that way.
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            marrayuri.add(uri);
                            System.out.println("multiple gall uri data : " + uri);
                            System.out.println("multiple gall marrayuri data : " + marrayuri);
                            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                            cursor.moveToFirst();

                            BitmapFactory.Options options = new BitmapFactory.Options();

                            options.inJustDecodeBounds = true;
                            try {
                                BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null,options);
                                options.inJustDecodeBounds = false;
                                final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null, options);

                                System.out.println("multiple gall image bit data : " + bitmap);
                                Uri finalUri = bitmapToUriConverter(bitmap);

                                File file = new File(getRealPathFromUri(finalUri));

                                System.out.println("multiple gall file1 data : " + file);

                                String filename = file.getName();
                                upload_images(bitmap,filename);
                                paths.add(file.toString());
                            } catch (Exception e) {
                            }
                        }
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if(requestCode == PICK_Camera_IMAGE) {

                // On success the camera has written into the file behind cameraImageUri, which is
                // decoded here at full size.
                if (resultCode == Activity.RESULT_OK) {

                    Log.e("Image Name", cameraImageUri.getPath());

                    Bitmap myphoto = BitmapFactory.decodeFile(cameraImageUri.getPath());

                    // Load the taken image into a preview
                    int newWidth = 512;
                    // Keeps the aspect ratio at a fixed width of 512; for example a 4000x3000
                    // photo gives a height of 3000 * (512 / 4000) = 384.
                    int newHeight = (int) (myphoto.getHeight() * ((double) newWidth / myphoto.getWidth()));

                    Bitmap bitmapResized = Bitmap.createScaledBitmap(myphoto, newWidth, newHeight, true);

                    File file = new File(getFileName(cameraImageUri));
                    String filename = file.getName();
                    upload_images(bitmapResized,filename);
                    paths.add(file.toString());

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
        //to get the digital images from gallery or camera
        if (request_attachmentsBool == false && Digital_Images_pathsBool == true && Discharge_Summary_pathsBool == false && Lab_Reports_pathsBool == false && Payments_Bills_pathsBool == false && Prescriptions_pathsBool == false){
            if (requestCode == PICK_IMAGE) {
                if (resultCode == RESULT_OK && null != data) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    if(data.getData() != null){

                        // code for single photo pick
                        Uri singlePhotoUri = data.getData();
                        System.out.println("multiple single gall uri  data : " + singlePhotoUri);
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        options.inJustDecodeBounds = true;
                        try {
                            BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null,options);
                            options.inJustDecodeBounds = false;
                            final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null, options);

                            //to get the bitmaptouricoverter
                            Uri finalUri = bitmapToUriConverter(bitmap);
                            File file = new File(getRealPathFromUri(finalUri));
                            String filename = file.getName();

                            // The row goes to imagelayout_XmriDigi, and the path of the private
                            // copy to Digital_Images_paths.
                            Digital_Images_paths_upload_images(bitmap,filename);
                            Digital_Images_paths.add(file.toString());
                        } catch (Exception e) {
                        }
                    }

                    else if(data.getClipData() != null) {
                        // code for multiple photo picking
                        ClipData mClipData = data.getClipData();
                        System.out.println("multiple gall clip data : " + mClipData);
                        ArrayList<Uri> marrayuri = new ArrayList<Uri>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            marrayuri.add(uri);
                            System.out.println("multiple gall uri data : " + uri);
                            System.out.println("multiple gall marrayuri data : " + marrayuri);
                            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                            cursor.moveToFirst();

                            BitmapFactory.Options options = new BitmapFactory.Options();

                            options.inJustDecodeBounds = true;
                            try {
                                BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null,options);
                                options.inJustDecodeBounds = false;
                                final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null, options);

                                System.out.println("multiple gall image bit data : " + bitmap);
                                Uri finalUri = bitmapToUriConverter(bitmap);

                                File file = new File(getRealPathFromUri(finalUri));

                                System.out.println("multiple gall file1 data : " + file);

                                String filename = file.getName();
                                Digital_Images_paths_upload_images(bitmap,filename);
                                Digital_Images_paths.add(file.toString());
                            } catch (Exception e) {
                            }
                        }
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if(requestCode == PICK_Camera_IMAGE) {

                if (resultCode == Activity.RESULT_OK) {

                    Log.e("Image Name", cameraImageUri.getPath());

                    Bitmap myphoto = BitmapFactory.decodeFile(cameraImageUri.getPath());

                    // Load the taken image into a preview
                    int newWidth = 512;
                    int newHeight = (int) (myphoto.getHeight() * ((double) newWidth / myphoto.getWidth()));

                    Bitmap bitmapResized = Bitmap.createScaledBitmap(myphoto, newWidth, newHeight, true);

                    File file = new File(getFileName(cameraImageUri));
                    String filename = file.getName();
                    // Camera results for this launcher go into the Digital Images list and its
                    // preview container.
                    Digital_Images_paths_upload_images(bitmapResized,filename);
                    Digital_Images_paths.add(file.toString());

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
        //to get the discharge summaries from gallery or camera
        if (request_attachmentsBool == false && Digital_Images_pathsBool == false && Discharge_Summary_pathsBool == true && Lab_Reports_pathsBool == false && Payments_Bills_pathsBool == false && Prescriptions_pathsBool == false){
            if (requestCode == PICK_IMAGE) {
                if (resultCode == RESULT_OK && null != data) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    if(data.getData() != null){

                        // code for single photo pick
                        Uri singlePhotoUri = data.getData();
                        System.out.println("multiple single gall uri  data : " + singlePhotoUri);
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        options.inJustDecodeBounds = true;
                        try {
                            BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null,options);
                            options.inJustDecodeBounds = false;
                            final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null, options);

                            //to get the bitmaptouricoverter
                            Uri finalUri = bitmapToUriConverter(bitmap);
                            File file = new File(getRealPathFromUri(finalUri));
                            String filename = file.getName();

                            Discharge_Summary_paths_upload_images(bitmap,filename);
                            Discharge_Summary_paths.add(file.toString());
                        } catch (Exception e) {
                        }
                    }

                    else if(data.getClipData() != null) {
                        // code for multiple photo picking
                        ClipData mClipData = data.getClipData();
                        System.out.println("multiple gall clip data : " + mClipData);
                        ArrayList<Uri> marrayuri = new ArrayList<Uri>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            marrayuri.add(uri);
                            System.out.println("multiple gall uri data : " + uri);
                            System.out.println("multiple gall marrayuri data : " + marrayuri);
                            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                            cursor.moveToFirst();

                            BitmapFactory.Options options = new BitmapFactory.Options();

                            options.inJustDecodeBounds = true;
                            try {
                                BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null,options);
                                options.inJustDecodeBounds = false;
                                final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null, options);

                                System.out.println("multiple gall image bit data : " + bitmap);
                                Uri finalUri = bitmapToUriConverter(bitmap);

                                File file = new File(getRealPathFromUri(finalUri));

                                System.out.println("multiple gall file1 data : " + file);

                                String filename = file.getName();
                                Discharge_Summary_paths_upload_images(bitmap,filename);
                                Discharge_Summary_paths.add(file.toString());
                            } catch (Exception e) {
                            }
                        }
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if(requestCode == PICK_Camera_IMAGE) {

                if (resultCode == Activity.RESULT_OK) {

                    Log.e("Image Name", cameraImageUri.getPath());

                    Bitmap myphoto = BitmapFactory.decodeFile(cameraImageUri.getPath());

                    // Load the taken image into a preview
                    int newWidth = 512;
                    int newHeight = (int) (myphoto.getHeight() * ((double) newWidth / myphoto.getWidth()));

                    Bitmap bitmapResized = Bitmap.createScaledBitmap(myphoto, newWidth, newHeight, true);

                    File file = new File(getFileName(cameraImageUri));
                    String filename = file.getName();
                    // Camera results for this launcher go into the discharge-summary list and its
                    // preview container.
                    Discharge_Summary_paths_upload_images(bitmapResized,filename);
                    Discharge_Summary_paths.add(file.toString());

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
        //to get the lab reports from gallery or camera
        if (request_attachmentsBool == false && Digital_Images_pathsBool == false && Discharge_Summary_pathsBool == false && Lab_Reports_pathsBool == true && Payments_Bills_pathsBool == false && Prescriptions_pathsBool == false){
            if (requestCode == PICK_IMAGE) {
                if (resultCode == RESULT_OK && null != data) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    if(data.getData() != null){

                        // code for single photo pick
                        Uri singlePhotoUri = data.getData();
                        System.out.println("multiple single gall uri  data : " + singlePhotoUri);
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        options.inJustDecodeBounds = true;
                        try {
                            BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null,options);
                            options.inJustDecodeBounds = false;
                            final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null, options);

                            //to get the bitmaptouricoverter
                            Uri finalUri = bitmapToUriConverter(bitmap);
                            File file = new File(getRealPathFromUri(finalUri));
                            String filename = file.getName();

                            Lab_Reports_paths_upload_images(bitmap,filename);
                            Lab_Reports_paths.add(file.toString());
                        } catch (Exception e) {
                        }
                    }

                    else if(data.getClipData() != null) {
                        // code for multiple photo picking
                        ClipData mClipData = data.getClipData();
                        System.out.println("multiple gall clip data : " + mClipData);
                        ArrayList<Uri> marrayuri = new ArrayList<Uri>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            marrayuri.add(uri);
                            System.out.println("multiple gall uri data : " + uri);
                            System.out.println("multiple gall marrayuri data : " + marrayuri);
                            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                            cursor.moveToFirst();

                            BitmapFactory.Options options = new BitmapFactory.Options();

                            options.inJustDecodeBounds = true;
                            try {
                                BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null,options);
                                options.inJustDecodeBounds = false;
                                final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null, options);

                                System.out.println("multiple gall image bit data : " + bitmap);
                                Uri finalUri = bitmapToUriConverter(bitmap);

                                File file = new File(getRealPathFromUri(finalUri));

                                System.out.println("multiple gall file1 data : " + file);

                                String filename = file.getName();
                                Lab_Reports_paths_upload_images(bitmap,filename);
                                Lab_Reports_paths.add(file.toString());
                            } catch (Exception e) {
                            }
                        }
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if(requestCode == PICK_Camera_IMAGE) {

                if (resultCode == Activity.RESULT_OK) {

                    Log.e("Image Name", cameraImageUri.getPath());

                    Bitmap myphoto = BitmapFactory.decodeFile(cameraImageUri.getPath());

                    // Load the taken image into a preview
                    int newWidth = 512;
                    int newHeight = (int) (myphoto.getHeight() * ((double) newWidth / myphoto.getWidth()));

                    Bitmap bitmapResized = Bitmap.createScaledBitmap(myphoto, newWidth, newHeight, true);

                    File file = new File(getFileName(cameraImageUri));
                    String filename = file.getName();
                    // Camera results for this launcher go into the lab-report list and its preview
                    // container.
                    Lab_Reports_paths_upload_images(bitmapResized,filename);
                    Lab_Reports_paths.add(file.toString());

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
        //to get the payment bills from gallery or camera
        if (request_attachmentsBool == false && Digital_Images_pathsBool == false && Discharge_Summary_pathsBool == false && Lab_Reports_pathsBool == false && Payments_Bills_pathsBool == true && Prescriptions_pathsBool == false){
            if (requestCode == PICK_IMAGE) {
                if (resultCode == RESULT_OK && null != data) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    if(data.getData() != null){

                        // code for single photo pick
                        Uri singlePhotoUri = data.getData();
                        System.out.println("multiple single gall uri  data : " + singlePhotoUri);
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        options.inJustDecodeBounds = true;
                        try {
                            BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null,options);
                            options.inJustDecodeBounds = false;
                            final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null, options);

                            //to get the bitmaptouricoverter
                            Uri finalUri = bitmapToUriConverter(bitmap);
                            File file = new File(getRealPathFromUri(finalUri));
                            String filename = file.getName();

                            Payments_Bills_paths_upload_images(bitmap,filename);
                            Payments_Bills_paths.add(file.toString());
                        } catch (Exception e) {
                        }
                    }

                    else if(data.getClipData() != null) {
                        // code for multiple photo picking
                        ClipData mClipData = data.getClipData();
                        System.out.println("multiple gall clip data : " + mClipData);
                        ArrayList<Uri> marrayuri = new ArrayList<Uri>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            marrayuri.add(uri);
                            System.out.println("multiple gall uri data : " + uri);
                            System.out.println("multiple gall marrayuri data : " + marrayuri);
                            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                            cursor.moveToFirst();

                            BitmapFactory.Options options = new BitmapFactory.Options();

                            options.inJustDecodeBounds = true;
                            try {
                                BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null,options);
                                options.inJustDecodeBounds = false;
                                final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null, options);

                                System.out.println("multiple gall image bit data : " + bitmap);
                                Uri finalUri = bitmapToUriConverter(bitmap);

                                File file = new File(getRealPathFromUri(finalUri));

                                System.out.println("multiple gall file1 data : " + file);

                                String filename = file.getName();
                                Payments_Bills_paths_upload_images(bitmap,filename);
                                Payments_Bills_paths.add(file.toString());
                            } catch (Exception e) {
                            }
                        }
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if(requestCode == PICK_Camera_IMAGE) {

                if (resultCode == Activity.RESULT_OK) {

                    Log.e("Image Name", cameraImageUri.getPath());

                    Bitmap myphoto = BitmapFactory.decodeFile(cameraImageUri.getPath());

                    // Load the taken image into a preview
                    int newWidth = 512;
                    int newHeight = (int) (myphoto.getHeight() * ((double) newWidth / myphoto.getWidth()));

                    Bitmap bitmapResized = Bitmap.createScaledBitmap(myphoto, newWidth, newHeight, true);

                    File file = new File(getFileName(cameraImageUri));
                    String filename = file.getName();
                    // Camera results for this launcher go into the payment-bill list and its
                    // preview container.
                    Payments_Bills_paths_upload_images(bitmapResized,filename);
                    Payments_Bills_paths.add(file.toString());

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
        //to get the prescriptions from gallery or camera
        if (request_attachmentsBool == false && Digital_Images_pathsBool == false && Discharge_Summary_pathsBool == false && Lab_Reports_pathsBool == false && Payments_Bills_pathsBool == false && Prescriptions_pathsBool == true){
            if (requestCode == PICK_IMAGE) {
                if (resultCode == RESULT_OK && null != data) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    if(data.getData() != null){

                        // code for single photo pick
                        Uri singlePhotoUri = data.getData();
                        System.out.println("multiple single gall uri  data : " + singlePhotoUri);
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        options.inJustDecodeBounds = true;
                        try {
                            BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null,options);
                            options.inJustDecodeBounds = false;
                            final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(singlePhotoUri),null, options);

                            //to get the bitmaptouricoverter
                            Uri finalUri = bitmapToUriConverter(bitmap);
                            File file = new File(getRealPathFromUri(finalUri));
                            String filename = file.getName();

                            Prescriptions_paths_upload_images(bitmap,filename);
                            Prescriptions_paths.add(file.toString());
                        } catch (Exception e) {
                        }
                    }

                    else if(data.getClipData() != null) {
                        // code for multiple photo picking
                        ClipData mClipData = data.getClipData();
                        System.out.println("multiple gall clip data : " + mClipData);
                        ArrayList<Uri> marrayuri = new ArrayList<Uri>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            marrayuri.add(uri);
                            System.out.println("multiple gall uri data : " + uri);
                            System.out.println("multiple gall marrayuri data : " + marrayuri);
                            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                            cursor.moveToFirst();

                            BitmapFactory.Options options = new BitmapFactory.Options();

                            options.inJustDecodeBounds = true;
                            try {
                                BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null,options);
                                options.inJustDecodeBounds = false;
                                final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri),null, options);

                                System.out.println("multiple gall image bit data : " + bitmap);
                                Uri finalUri = bitmapToUriConverter(bitmap);

                                File file = new File(getRealPathFromUri(finalUri));

                                System.out.println("multiple gall file1 data : " + file);

                                String filename = file.getName();
                                Prescriptions_paths_upload_images(bitmap,filename);
                                Prescriptions_paths.add(file.toString());
                            } catch (Exception e) {
                            }
                        }
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if(requestCode == PICK_Camera_IMAGE) {

                if (resultCode == Activity.RESULT_OK) {

                    Log.e("Image Name", cameraImageUri.getPath());

                    Bitmap myphoto = BitmapFactory.decodeFile(cameraImageUri.getPath());

                    // Load the taken image into a preview
                    int newWidth = 512;
                    int newHeight = (int) (myphoto.getHeight() * ((double) newWidth / myphoto.getWidth()));

                    Bitmap bitmapResized = Bitmap.createScaledBitmap(myphoto, newWidth, newHeight, true);

                    File file = new File(getFileName(cameraImageUri));
                    String filename = file.getName();
                    // Camera results for this launcher go into the prescription list and its
                    // preview container.
                    Prescriptions_paths_upload_images(bitmapResized,filename);
                    Prescriptions_paths.add(file.toString());

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }//onActivityResult finished

    /*
     * Here bitmap is converted into uri object
     * */
    // convert from bitmap to uri
    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // This options object has decoded nothing, so outHeight and outWidth are 0 and
            // calculateInSampleSize returns 1; the output size comes from the 512-wide scaling
            // below.
            options.inSampleSize = calculateInSampleSize(options, 100, 100);
            options.inJustDecodeBounds = false;

            int newWidth = 512;
            // Height follows the source aspect ratio; for example 1024x768 becomes 512x384.
            int newHeight = (int) (mBitmap.getHeight() * ((double) newWidth / mBitmap.getWidth()));

            Bitmap bitmapResized = Bitmap.createScaledBitmap(mBitmap, newWidth, newHeight, true);

            // The name is "Image" plus a random int, which may be negative, with a .jpeg suffix.
            File file = new File(this.getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
            // openFileOutput writes by bare name into getFilesDir, the same directory as file, so
            // the absolute path taken below points at the bytes written here.
            FileOutputStream out = this.openFileOutput(file.getName(), Context.MODE_PRIVATE);

            // Quality 100 is the highest JPEG setting, so the size reduction comes from the
            // 512-wide scaling alone.
            bitmapResized.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            String imagePath = file.getAbsolutePath();

            File f = new File(imagePath);
            uri = Uri.fromFile(f);

        } catch (Exception e) {
            // On failure the method returns null, and the caller's getRealPathFromUri then throws
            // into its own catch, so no row or path is added.
            Log.e("Your Error Message", e.getMessage());
        }
        return uri;
    }//bitmapToUriConverter finished

    // this method is to get the image in low scale
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Returns 1 unless the image exceeds the request, then the largest power of two that keeps
        // both halved sides above it. For example 1600x1200 with 100x100: halves 800 and 600 pass
        // at 1, 2 and 4 (400, 300; 200, 150), fail at 8 (100 is not > 100), giving 8.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both values the same as or larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }//calculateInSampleSize finished

    private String getRealPathFromUri(Uri contentUri) {
        // If the resolver returns no cursor, the URI's own path is used; otherwise the MediaStore
        // DATA column of the first row is returned.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return cursor.getString(index);
        }
    }//getRealPathFromUri finished

    /*
    * Here bitmaps are shown as rows in the layout
    * */
    void upload_images(Bitmap bitmap, String name){
        // Appends one preview row to imagelayout: a 150x150 thumbnail, the file name and a delete
        // button, weighted 0.7, 2.2 and 0.3 across the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);

        final LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(5,5,5,5);
        final ImageView image_View = new ImageView(this);
        image_View.setPadding(5,5,5,5);
        image_View.setMaxHeight(100);
        image_View.setMaxWidth(100);
        image_View.setImageBitmap(bitmap);
        image_View.setId(R.id.uploadview);
        // The thumbnail is fixed at 150x150 pixels, while the max height and width set above only
        // bound its content.
        ll.addView(image_View,new LinearLayout.LayoutParams( 150,150, 0.7f  ));

        final TextView upld_filename = new TextView(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.2f);
        layoutParams1.gravity = Gravity.CENTER;
        upld_filename.setPadding(16,5,10,5);
        upld_filename.setTextSize(20);
        upld_filename.setText(name);
        upld_filename.setId(R.id.fileview);
        upld_filename.setTextColor(getResources().getColor(R.color.black));
        ll.addView(upld_filename, layoutParams1 );

        final Button upld_delete = new Button(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(50, 50, 0.3f);
        layoutParams2.gravity = Gravity.CENTER;
        upld_delete.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_cancel_black_24dp));
        ll.addView(upld_delete, layoutParams2);

        // Every call adds a new row, so the container grows with each pick until submit clears it.
        imagelayout.addView(ll, layoutParams);

        upld_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete compares the shown name, ignoring case, with the part of each stored path
                // after the last '/'. It removes matching entries from paths and then empties this
                // row's children, leaving the empty row in the container.
                if(paths != null){
                    for(int i=0; i<paths.size(); i++){
                        if(upld_filename.getText().toString().equalsIgnoreCase(paths.get(i).substring(paths.get(i).lastIndexOf('/') + 1))){
                            paths.remove(i);
                        }
                    }
                    ll.removeAllViews();
                }

            }
        });
    }//upload_images

    /*
    * Here bitmaps are shown as rows in the layout
    * */
    void Digital_Images_paths_upload_images(Bitmap bitmap, String name){
        // Builds the same row as upload_images, but in imagelayout_XmriDigi and tied to
        // Digital_Images_paths.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);

        final LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(5,5,5,5);
        final ImageView image_View = new ImageView(this);
        image_View.setPadding(5,5,5,5);
        image_View.setMaxHeight(100);
        image_View.setMaxWidth(100);
        image_View.setImageBitmap(bitmap);
        image_View.setId(R.id.uploadview);
        ll.addView(image_View,new LinearLayout.LayoutParams( 150,150, 0.7f  ));

        final TextView upld_filename = new TextView(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.2f);
        layoutParams1.gravity = Gravity.CENTER;
        upld_filename.setPadding(16,5,10,5);
        upld_filename.setTextSize(20);
        upld_filename.setText(name);
        upld_filename.setId(R.id.fileview);
        upld_filename.setTextColor(getResources().getColor(R.color.black));
        ll.addView(upld_filename, layoutParams1 );

        final Button upld_delete = new Button(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(50, 50, 0.3f);
        layoutParams2.gravity = Gravity.CENTER;
        upld_delete.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_cancel_black_24dp));
        ll.addView(upld_delete, layoutParams2);

        imagelayout_XmriDigi.addView(ll, layoutParams);

        upld_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes Digital_Images_paths entries whose last path segment equals the shown
                // name, ignoring case, then empties the row.
                if(Digital_Images_paths != null){
                    for(int i=0; i<Digital_Images_paths.size(); i++){
                        if(upld_filename.getText().toString().equalsIgnoreCase(Digital_Images_paths.get(i).substring(Digital_Images_paths.get(i).lastIndexOf('/') + 1))){
                            Digital_Images_paths.remove(i);
                        }
                    }
                    ll.removeAllViews();
                }

            }
        });
    }//Digital_Images_paths_upload_images

    /*
    * Here bitmaps are shown as rows in the layout
    * */
    void Discharge_Summary_paths_upload_images(Bitmap bitmap, String name){
        // Builds the same row as upload_images, but in imagelayout_DischargSumm and tied to
        // Discharge_Summary_paths.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);

        final LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(5,5,5,5);
        final ImageView image_View = new ImageView(this);
        image_View.setPadding(5,5,5,5);
        image_View.setMaxHeight(100);
        image_View.setMaxWidth(100);
        image_View.setImageBitmap(bitmap);
        image_View.setId(R.id.uploadview);
        ll.addView(image_View,new LinearLayout.LayoutParams( 150,150, 0.7f  ));

        final TextView upld_filename = new TextView(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.2f);
        layoutParams1.gravity = Gravity.CENTER;
        upld_filename.setPadding(16,5,10,5);
        upld_filename.setTextSize(20);
        upld_filename.setText(name);
        upld_filename.setId(R.id.fileview);
        upld_filename.setTextColor(getResources().getColor(R.color.black));
        ll.addView(upld_filename, layoutParams1 );

        final Button upld_delete = new Button(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(50, 50, 0.3f);
        layoutParams2.gravity = Gravity.CENTER;
        upld_delete.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_cancel_black_24dp));
        ll.addView(upld_delete, layoutParams2);

        imagelayout_DischargSumm.addView(ll, layoutParams);

        upld_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes Discharge_Summary_paths entries whose file name matches the row label,
                // ignoring case, then empties the row.
                if(Discharge_Summary_paths != null){
                    for(int i=0; i<Discharge_Summary_paths.size(); i++){
                        if(upld_filename.getText().toString().equalsIgnoreCase(Discharge_Summary_paths.get(i).substring(Discharge_Summary_paths.get(i).lastIndexOf('/') + 1))){
                            Discharge_Summary_paths.remove(i);
                        }
                    }
                    ll.removeAllViews();
                }

            }
        });
    }//Discharge_Summary_paths_upload_images

    /*
    * Here bitmaps are shown as rows in the layout
    * */
    void Lab_Reports_paths_upload_images(Bitmap bitmap, String name){
        // Builds the same row as upload_images, but in imagelayout_LabReports and tied to
        // Lab_Reports_paths.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);

        final LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(5,5,5,5);
        final ImageView image_View = new ImageView(this);
        image_View.setPadding(5,5,5,5);
        image_View.setMaxHeight(100);
        image_View.setMaxWidth(100);
        image_View.setImageBitmap(bitmap);
        image_View.setId(R.id.uploadview);
        ll.addView(image_View,new LinearLayout.LayoutParams( 150,150, 0.7f  ));

        final TextView upld_filename = new TextView(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.2f);
        layoutParams1.gravity = Gravity.CENTER;
        upld_filename.setPadding(16,5,10,5);
        upld_filename.setTextSize(20);
        upld_filename.setText(name);
        upld_filename.setId(R.id.fileview);
        upld_filename.setTextColor(getResources().getColor(R.color.black));
        ll.addView(upld_filename, layoutParams1 );

        final Button upld_delete = new Button(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(50, 50, 0.3f);
        layoutParams2.gravity = Gravity.CENTER;
        upld_delete.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_cancel_black_24dp));
        ll.addView(upld_delete, layoutParams2);

        imagelayout_LabReports.addView(ll, layoutParams);

        upld_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes Lab_Reports_paths entries whose file name matches the row label,
                // ignoring case, then empties the row.
                if(Lab_Reports_paths != null){
                    for(int i=0; i<Lab_Reports_paths.size(); i++){
                        if(upld_filename.getText().toString().equalsIgnoreCase(Lab_Reports_paths.get(i).substring(Lab_Reports_paths.get(i).lastIndexOf('/') + 1))){
                            Lab_Reports_paths.remove(i);
                        }
                    }
                    ll.removeAllViews();
                }

            }
        });
    }//Lab_Reports_paths_upload_images

    /*
    * Here bitmaps are shown as rows in the layout
    * */
    void Payments_Bills_paths_upload_images(Bitmap bitmap, String name){
        // Builds the same row as upload_images, but in imagelayout_Payment_bills and tied to
        // Payments_Bills_paths.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);

        final LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(5,5,5,5);
        final ImageView image_View = new ImageView(this);
        image_View.setPadding(5,5,5,5);
        image_View.setMaxHeight(100);
        image_View.setMaxWidth(100);
        image_View.setImageBitmap(bitmap);
        image_View.setId(R.id.uploadview);
        ll.addView(image_View,new LinearLayout.LayoutParams( 150,150, 0.7f  ));

        final TextView upld_filename = new TextView(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.2f);
        layoutParams1.gravity = Gravity.CENTER;
        upld_filename.setPadding(16,5,10,5);
        upld_filename.setTextSize(20);
        upld_filename.setText(name);
        upld_filename.setId(R.id.fileview);
        upld_filename.setTextColor(getResources().getColor(R.color.black));
        ll.addView(upld_filename, layoutParams1 );

        final Button upld_delete = new Button(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(50, 50, 0.3f);
        layoutParams2.gravity = Gravity.CENTER;
        upld_delete.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_cancel_black_24dp));
        ll.addView(upld_delete, layoutParams2);

        imagelayout_Payment_bills.addView(ll, layoutParams);

        upld_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes Payments_Bills_paths entries whose file name matches the row label,
                // ignoring case, then empties the row.
                if(Payments_Bills_paths != null){
                    for(int i=0; i<Payments_Bills_paths.size(); i++){
                        if(upld_filename.getText().toString().equalsIgnoreCase(Payments_Bills_paths.get(i).substring(Payments_Bills_paths.get(i).lastIndexOf('/') + 1))){
                            Payments_Bills_paths.remove(i);
                        }
                    }
                    ll.removeAllViews();
                }

            }
        });
    }//Payments_Bills_paths_upload_images

    /*
    * Here bitmaps are shown as rows in the layout
    * */
    void Prescriptions_paths_upload_images(Bitmap bitmap, String name){
        // Builds the same row as upload_images, but in imagelayout_pres and tied to
        // Prescriptions_paths.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);

        final LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(5,5,5,5);
        final ImageView image_View = new ImageView(this);
        image_View.setPadding(5,5,5,5);
        image_View.setMaxHeight(100);
        image_View.setMaxWidth(100);
        image_View.setImageBitmap(bitmap);
        image_View.setId(R.id.uploadview);
        ll.addView(image_View,new LinearLayout.LayoutParams( 150,150, 0.7f  ));

        final TextView upld_filename = new TextView(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.2f);
        layoutParams1.gravity = Gravity.CENTER;
        upld_filename.setPadding(16,5,10,5);
        upld_filename.setTextSize(20);
        upld_filename.setText(name);
        upld_filename.setId(R.id.fileview);
        upld_filename.setTextColor(getResources().getColor(R.color.black));
        ll.addView(upld_filename, layoutParams1 );

        final Button upld_delete = new Button(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(50, 50, 0.3f);
        layoutParams2.gravity = Gravity.CENTER;
        upld_delete.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_cancel_black_24dp));
        ll.addView(upld_delete, layoutParams2);

        imagelayout_pres.addView(ll, layoutParams);

        upld_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes Prescriptions_paths entries whose file name matches the row label,
                // ignoring case, then empties the row.
                if(Prescriptions_paths != null){
                    for(int i=0; i<Prescriptions_paths.size(); i++){
                        if(upld_filename.getText().toString().equalsIgnoreCase(Prescriptions_paths.get(i).substring(Prescriptions_paths.get(i).lastIndexOf('/') + 1))){
                            Prescriptions_paths.remove(i);
                        }
                    }
                    ll.removeAllViews();
                }

            }
        });
    }//Prescriptions_paths_upload_images

    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }
        if (result == null) {
            result = uri.getPath();
        }
        return result;
    }//getFileName finished

    /**
     * Posts the whole form once: onPreExecute shows a blocking dialog, doInBackground builds the
     * multipart body from the attach lists and the captured strings and returns the reply text,
     * and onPostExecute either clears everything and leaves for DoctorVistView or reports failure
     * and keeps the form.
     */
    public class DoctorVistFormDataParsing extends AsyncTask<String, String, String> {
        private ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(DoctorVist.this);
            // Not cancelable, so the user cannot leave the dialog or tap Submit again until the
            // task dismisses it.
            dialog.setCancelable(false);
            dialog.setMessage("Loading Please wait...");
            dialog.show();
        }//onPreExecute finished
        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... params) {
            System.out.println("response for update profile doinback");
            String result = "";

            HttpPost httppost = null;

            httppost = new HttpPost("https://healthforms.example/PaaS/healthcare/index.php/healthsupervisor_app/create_doctor_visit_report");

            // A fixed User-Agent header is sent with every report post.
            httppost.setHeader("User-Agent", "SCHOOLHEALTH-1.0");
            MultipartEntity reqEntity = null;
            // The client comes from SugarHttpsClient and its connection manager is shut down in
            // the finally below on every path.
            HttpClient mHttpClient = new SugarHttpsClient().getNewHttpClient();

            try {
                // BROWSER_COMPATIBLE mode writes part headers the way a browser form upload does.
                reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                //to put All paths in attachments for submitting
                int len = GetAttachPaths().size();
                // to get and add attachemnt data
                for (int k = 0; k <= GetAttachPaths().size() - 1; k++) {
                    // Each stored path becomes one file part under hs_req_attachments[], so the
                    // server receives them as an array. With an empty list the bound size() - 1 is
                    // -1 and no part is added.
                    ArrayList<String> attachPaths = GetAttachPaths();
                    String item = attachPaths.get(k);
                    reqEntity.addPart("hs_req_attachments[]", new FileBody(new File(item)));
                }

                // to Put All Digital_Images_paths in attachments for submitting
                int len1 = GetAttachDigital_Images_paths().size();
                // to get and add attachemnt data
                for (int k = 0; k <= GetAttachDigital_Images_paths().size() - 1; k++) {
                    // Digital image paths go out as Digital_Images[] file parts, in list order.
                    ArrayList<String> attachDigital_Images_paths = GetAttachDigital_Images_paths();
                    String item = attachDigital_Images_paths.get(k);
                    reqEntity.addPart("Digital_Images[]", new FileBody(new File(item)));
                }

                // to Put All Discharge_Summary_paths in attachments for submitting
                int len2 = GetAttachDischarge_Summary_paths().size();
                // to get and add attachemnt data
                for (int k = 0; k <= GetAttachDischarge_Summary_paths().size() - 1; k++) {
                    // Discharge summary paths go out as Discharge_Summary[] file parts.
                    ArrayList<String> attachDischarge_Summary_paths = GetAttachDischarge_Summary_paths();
                    String item = attachDischarge_Summary_paths.get(k);
                    reqEntity.addPart("Discharge_Summary[]", new FileBody(new File(item)));
                }

                // to Put All Lab_Reports_paths in attachments for submitting
                int len3 = GetAttachLab_Reports_paths().size();
                // to get and add attachemnt data
                for (int k = 0; k <= GetAttachLab_Reports_paths().size() - 1; k++) {
                    // Lab report paths go out as Lab_Reports[] file parts.
                    ArrayList<String> attachLab_Reports_paths = GetAttachLab_Reports_paths();
                    String item = attachLab_Reports_paths.get(k);
                    reqEntity.addPart("Lab_Reports[]", new FileBody(new File(item)));
                }

                // to Put All Payments_Bills_paths in attachments for submitting
                int len4 = GetAttachPayments_Bills_paths().size();
                // to get and add attachemnt data
                for (int k = 0; k <= GetAttachPayments_Bills_paths().size() - 1; k++) {
                    // Payment bill paths go out as Payments_Bills[] file parts.
                    ArrayList<String> attachPayments_Bills_paths = GetAttachPayments_Bills_paths();
                    String item = attachPayments_Bills_paths.get(k);
                    reqEntity.addPart("Payments_Bills[]", new FileBody(new File(item)));
                }

                // to Put All Prescriptions_paths in attachments for submitting
                int len5 = GetAttachPrescriptions_paths().size();
                // to get and add attachemnt data
                for (int k = 0; k <= GetAttachPrescriptions_paths().size() - 1; k++) {
                    // Prescription paths go out as Prescriptions[] file parts.
                    ArrayList<String> attachPrescriptions_paths = GetAttachPrescriptions_paths();
                    String item = attachPrescriptions_paths.get(k);
                    reqEntity.addPart("Prescriptions[]", new FileBody(new File(item)));
                }

                // The text parts are added after this call and still go out, because the post
                // holds this same entity object and writes it only at execute.
                httppost.setEntity(reqEntity);

                /**
                 * The stored cookie header is passed to the url so the request
                 * runs as the logged in user.
                 */

                BasicCookieStore cookieStore = new BasicCookieStore();
                cookieStore.addCookie(AppCookieHandler.getCookieStore());

                // The session comes from the stored Cookie header; if AppCookieHandler has none,
                // the post is sent without a Cookie header.
                Header updatedCookieSet = AppCookieHandler.getCookieHeader();

                if (updatedCookieSet != null) {
                    Log.v("pdf", "notify updatedCookieSet");
                    httppost.addHeader("Cookie", updatedCookieSet.getValue());
                }

                // The text parts come from the strings captured on the UI thread when Submit was
                // tapped.
                StringBody st_nameStringBody = new StringBody(st_nameStr);
                StringBody st_classStringBody = new StringBody(st_classStr);
                StringBody st_sectionStringBody = new StringBody(st_sectionStr);
                // student_code is Full_id as the submit built it from the id fields.
                StringBody st_codeStringBody = new StringBody(Full_id);
                StringBody datevisitStringBody = new StringBody(datevisitStr);
                StringBody remarksStringBody = new StringBody(remarksStr);
                StringBody emailStringBody = new StringBody(email);
                // The doctor's spinner name is sent twice, under doc_id and under select_doc_name.
                StringBody doc_idStringBody = new StringBody(doctorNameStr);
                StringBody select_doc_nameStringBody = new StringBody(doctorNameStr);
                StringBody user_typeStringBody = new StringBody(userType);

                reqEntity.addPart("student_name", st_nameStringBody);
                reqEntity.addPart("student_class", st_classStringBody);
                reqEntity.addPart("student_section", st_sectionStringBody);
                reqEntity.addPart("student_code", st_codeStringBody);
                reqEntity.addPart("doctor_visiting_date", datevisitStringBody);
                reqEntity.addPart("remarks", remarksStringBody);
                reqEntity.addPart("email", emailStringBody);
                reqEntity.addPart("doc_id", doc_idStringBody);
                reqEntity.addPart("select_doc_name", select_doc_nameStringBody);
                reqEntity.addPart("user_type", user_typeStringBody);


                // Blocks this background thread until the server replies or the client throws.
                HttpResponse response = mHttpClient.execute(httppost);

                InputStream is = response.getEntity().getContent();

                BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                String line = "";

                try {
                    // Lines are joined without line breaks, which is enough for a single JSON
                    // object reply.
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                } finally {
                    reader.close();
                }
                Log.v("response outpatient", result);

                // On success the dialog is dismissed here; onPostExecute checks isShowing before
                // dismissing again.
                if (dialog.isShowing())
                    dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on failure, so connections are released either way.
                mHttpClient.getConnectionManager().shutdown();
            }
            // On any exception the result is still the empty string, which onPostExecute cannot
            // parse; the user is told and the screen stays open.
            return result;
        }//doInBackground finished
        @Override
        protected void onPostExecute(String result) {
            // Covers the failure path, where doInBackground threw before its own dismiss.
            if (dialog.isShowing())
                dialog.dismiss();
            // Trimming removes surrounding whitespace before JSON parsing; an empty result, from
            // any failure, throws in the parser and lands in the catch.
            result = result.trim();
            System.out.println("response for out patient " +result);
            JSONObject jObject = null;
            try {
                // The reply must be a JSON object with a "message" key; otherwise the catch leaves
                // the user on this form and says it was not submitted.
                jObject = new JSONObject(result);
                String message = jObject.getString("message");

                Toast.makeText(DoctorVist.this, message, Toast.LENGTH_SHORT).show();

                // The lists are cleared only once the reply carries a message, so a failed post
                // keeps the attachments for the next try.
                paths.clear();
                Digital_Images_paths.clear();
                Discharge_Summary_paths.clear();
                Lab_Reports_paths.clear();
                Payments_Bills_paths.clear();
                Prescriptions_paths.clear();

                // The previews are cleared here, on the UI thread: a view is not touched from
                // doInBackground.
                imagelayout.removeAllViews();
                imagelayout_XmriDigi.removeAllViews();
                imagelayout_pres.removeAllViews();
                imagelayout_DischargSumm.removeAllViews();
                imagelayout_LabReports.removeAllViews();
                imagelayout_Payment_bills.removeAllViews();

                // Goes to DoctorVistView and finishes this screen, so Back does not return to the
                // submitted form.
                Intent intent = new Intent(getApplicationContext(), DoctorVistView.class);
                startActivity(intent);
                finish();

            } catch (JSONException e) {
                e.printStackTrace();
                // The lists and previews are left untouched here, so the user can tap Submit again
                // with the same attachments.
                Toast.makeText(DoctorVist.this, "Form could not be submitted, please try again", Toast.LENGTH_LONG).show();
            }
        }//onPostExecute finished
    }//DoctorVistFormDataParsing finished
}//DoctorVist finished
