/*
 * Collects a student's height and weight for a body-mass-index form, looks the student up on a
 * remote portal and posts the reading back. onCreate reads the logged-in supervisor's user type,
 * district, school and email from SharedPreferenceManager, and splits the email on '.' into a city
 * id and a school code that prefix every student id. A weight TextWatcher recomputes BMI live for
 * display, while the submit button validates, recomputes height and BMI into fields, and then
 * BIMFormSubmitParsing posts them. Both network calls go through one lazily created Volley queue,
 * and a successful submit restarts the activity with an empty UID so the form comes back empty.
 */
package com.valsafen.mednoteforms.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BIMFormSubmit extends AppCompatActivity {

    EditText st_height,st_class,st_date,st_section,st_district,school_name,schoolcode,cityidd;
    EditText uniqeidd,st_weight,st_bmi,st_name;
    ImageView search_student;
    TextView formHeadTv;
    Spinner height_type;
    CardView bmiSubmit;
    AlertDialog.Builder mBuilder;
    AlertDialog successDialog;
    private SharedPreferenceManager sharedPrefMgr;
    ProgressDialog pe;
    private RequestQueue requestQueue;
    ImageView st_profileImg;
    /**
     * Full_id is first_second_uniqueId. It is set on each search click and again just before
     * submit, and stays empty until the search button is first pressed, which the submit check
     * relies on. str_height and str_weight default to "0" so that parsing never sees an empty
     * string.
     */
    String Full_id ="",str_bmi_types,bmi_types,str_height="0",str_weight="0",str_bmi;
    String UID,one,two,three,SchoolName,district,imagepath,first,second,hs_email;
    String user_type,currentDate;
    GifImageView mGifView;
    TextView succes_msg;
    /**
     * height_in_cms is written in two units. The weight watcher stores metres in it, while the
     * submit handler stores centimetres (inches and feet converted) and keeps metres in
     * height_in_cms_ft. Only the submit handler's values reach the request, because it recomputes
     * both right before posting.
     */
    double height_in_cms,height_in_cms_ft;
    /**
     * Order matters: onItemSelected indexes this array by spinner position, and every unit check
     * matches on these exact spellings.
     */
    String [] bmi_array  = {
            "cms",
            "inchs","foots"
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bimform_submit);
        // UID arrives from the launching intent. A restart after a successful submit passes an
        // empty string, which skips the id split below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            UID = extras.getString("UID");
            System.out.println("complete UID : "+UID);
        }


        // The preference store is opened only to read four values and is closed again; all later
        // code uses the copies kept in fields.
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        district = sharedPrefMgr.getString("district");
        SchoolName = sharedPrefMgr.getString("schoolName");
        hs_email = sharedPrefMgr.getString("email");
        System.out.println("HB hs email :"+hs_email);

        sharedPrefMgr.closeDB();

        // The email is split on '.': its first token, upper-cased, becomes the city id, and its
        // second becomes the school code. For a value like ab.cd the city id is AB and the school
        // code is cd. At least two tokens are needed, or nextToken throws NoSuchElementException.
        StringTokenizer stName = new StringTokenizer(hs_email, ".");
        first = stName.nextToken().toUpperCase();
        second = stName.nextToken();


        Date c = Calendar.getInstance().getTime();
        // Day-month-year, so a form filled on the fifth of March shows 05-03 followed by the year;
        // this is the date placed in st_date.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        currentDate = df.format(c);
        System.out.println("document current time : "+currentDate);

        // The order is required: views must be looked up before initHBView fills them and before
        // listeners attach, and the UID block below also writes to uniqeidd.
        initHBIDs();
        initHBView();
        initHBLsiteners();

        // UID is expected as three underscore-separated parts, such as X_Y_42, and only the third
        // part is shown in the id field. The first two are kept in fields, but the prefix sent
        // later is rebuilt from the email instead. Fewer than three parts make nextToken throw.
        if(!UID.equals("")){
            StringTokenizer stfname = new StringTokenizer(UID, "_");
            one  = stfname.nextToken();
            two = stfname.nextToken();
            three = stfname.nextToken();
            uniqeidd.setText(three);
        }


        // Only weight edits trigger a live BMI. Editing height or switching units does not
        // recompute st_bmi until the weight text changes again.
        st_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The unit is read fresh on each edit, so the current spinner choice decides how
                // height is scaled.
                str_bmi_types = height_type.getSelectedItem().toString();
                str_height  = st_height.getText().toString();
                if(str_height.equals("")){
                    str_height = "0";
                }
                str_weight = st_weight.getText().toString();
                if(str_weight.length() <= 0){
                    str_weight = "0";
                }
                // A height or weight that is no number, such as a lone '.', leaves the BMI empty.
                try {
                    Float.parseFloat(str_height);
                    Float.parseFloat(str_weight);
                } catch (NumberFormatException e) {
                    st_bmi.setText("");
                    return;
                }

                // String.equals(null) is false for any string, so each half is already true from
                // its first operand; the block runs whenever both values parsed above.
                if((!st_height.getText().toString().equals(null) || st_height.getText().toString().length() > 0)
                        && (!st_weight.getText().toString().equals(null) || st_weight.getText().toString().length() > 0)){


                    // Each branch turns the entered height into metres. For example, 60 inches
                    // gives 60 × 2.54 = 152.4 cm, then 1.524 m; 5 feet gives 5 × 30.48 = 152.4 cm,
                    // the same 1.524 m; 150 cms gives 1.5 m.
                    if(str_bmi_types.contains("inchs")){
                        System.out.println("bmi inches to cms : "+Float.parseFloat(str_height));
                        System.out.println("bmi inchs value : "+Float.parseFloat(str_height)*2.54);
                        System.out.println("bmi inchs value it : "+(Float.parseFloat(str_height)*2.54)/100);
                        height_in_cms = (Float.parseFloat(str_height)*2.54)/100;
                    }
                    else if(str_bmi_types.contains("foots")){
                        System.out.println("bmi foots to cms : "+Float.parseFloat(str_height));
                        System.out.println("bmi foots value : "+Float.parseFloat(str_height)*30.48);
                        System.out.println("bmi foots value it : "+(Float.parseFloat(str_height)*30.48)/100);
                        height_in_cms = (Float.parseFloat(str_height)*30.48)/100;

                    }
                    else if(str_bmi_types.contains("cms")){
                        System.out.println("bmi cms to cms : "+Float.parseFloat(str_height));
                        System.out.println("bmi cms value it : "+Float.parseFloat(str_height)/100);
                        height_in_cms = Float.parseFloat(str_height)/100;
                    }



                    // BMI is kilograms over metres squared: weight 50 with 1.524 m gives 50 /
                    // 2.322576 ≈ 21.528. With a height of 0 the divisor is zero, so the double
                    // result is Infinity (or NaN when weight is 0 too), and that value is what
                    // gets formatted.
                    double bmistr = (Float.parseFloat(str_weight)/(height_in_cms * height_in_cms));
                    System.out.println("bmi after calculation : + "+bmistr);
                    // '###.##' keeps at most two decimals and drops trailing zeros, so 21.528
                    // shows as 21.53 and 20.0 shows as 20.
                    DecimalFormat format = new DecimalFormat("###.##");
                    System.out.println("kilobytes (DecimalFormat) : " + format.format(bmistr));
                    st_bmi.setText(format.format(bmistr));


                }
            }
        });

    }

    /**
     * Binds every view field to its layout view. All other methods assume these are set, so this
     * must run before initHBView and initHBLsiteners.
     */
    void initHBIDs(){

        uniqeidd =  findViewById(R.id.uniqeidd);
        st_name =  findViewById(R.id.st_name);
        schoolcode =  findViewById(R.id.schoolcode);
        cityidd =  findViewById(R.id.cityidd);
        st_class =  findViewById(R.id.st_class);
        st_section =  findViewById(R.id.st_section);
        st_district =  findViewById(R.id.st_district);
        school_name =  findViewById(R.id.school_name);
        search_student =  findViewById(R.id.search_student);
        bmiSubmit =  findViewById(R.id.bmi_Submit);
        formHeadTv =  findViewById(R.id.formHead);
        st_profileImg =  findViewById(R.id.st_profileImg);
        st_height =  findViewById(R.id.st_height);
        st_weight =  findViewById(R.id.st_weight);
        st_bmi =  findViewById(R.id.st_bmi);
        st_date =  findViewById(R.id.st_date);
        height_type =  findViewById(R.id.height_type);
    }

    /**
     * Fills the header values computed in onCreate and attaches the three-unit list to the
     * spinner. cityidd and schoolcode show the same prefix that Full_id later uses.
     */
    void initHBView(){
        formHeadTv.setText("BODY MASS INDEX");
        cityidd.setText(first);
        schoolcode.setText(second);
        st_date.setText(currentDate);

        ArrayAdapter aa = new ArrayAdapter(this,android.R.layout.simple_spinner_item,bmi_array);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        height_type.setAdapter(aa);
    }

    /**
     * Wires the unit spinner, the student search button and the submit button; all three read and
     * write the shared fields above.
     */
    void initHBLsiteners(){

        height_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int postion, long l) {
                // The position indexes bmi_array directly because the adapter was built from that
                // same array.
                bmi_types = bmi_array[postion].toString();
                System.out.println("bmi type : "+bmi_types);
                if(bmi_types.contains("cms")){
                    // Centimetres use the plain number class, which accepts whole numbers only.
                    // Inches and feet use the decimal number class, which offers '.' for fractional
                    // values.
                    st_height.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // The height text is cleared on every unit change, so a number typed for one
                    // unit is never read as another.
                    st_height.setText("");
                }else if (bmi_types.contains("inchs")){
                    st_height.setText("");
                    st_height.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                else if (bmi_types.contains("foots")){
                    st_height.setText("");
                    st_height.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        search_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Full_id is assigned before the empty check, so even a rejected search leaves it
                // as first_second_ and non-empty.
                Full_id = first+"_"+second+"_"+uniqeidd.getText().toString();

                if (TextUtils.isEmpty(uniqeidd.getText().toString())) {
                    uniqeidd.setError("plesae enter valid  id");
                    uniqeidd.requestFocus();
                    return;
                }
                else {
                    studentinfoo();
                }
            }
        });

        bmiSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // This only proves that a search was pressed at some point; Full_id is rebuilt
                // from the current id field before posting.
                if(Full_id.length() <= 0){
                    uniqeidd.setError("Please give input");
                    return;
                }

                // The name is filled only by a successful lookup, so this blocks submitting a
                // student who was not found.
                if(st_name.getText().toString().length() <= 0){
                    st_name.setError("Please search for details");
                    return;
                }

                if(st_height.getText().toString().length() <= 0){
                    st_height.setError("Please give input");
                    return;
                }

                if(st_weight.getText().toString().length() <= 0){
                    st_weight.setError("Please give input");
                    return;
                }

                // st_bmi is filled only by the weight watcher; the value actually posted is
                // recomputed below into str_bmi.
                if(st_bmi.getText().toString().length() <= 0){
                    st_bmi.setError("Please give input");
                    return;
                }

                if(st_date.getText().toString().length() <= 0){
                    st_date.setError("Please give input");
                    return;
                }

                // hs_email and user_type come from preferences read in onCreate, not from the
                // form.
                if(hs_email.length() <= 0){
                    Toast.makeText(BIMFormSubmit.this, "Please give input", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(user_type.length() <= 0){
                    Toast.makeText(BIMFormSubmit.this, "Please give input", Toast.LENGTH_SHORT).show();
                    return;
                }
                else {

                    str_bmi_types = height_type.getSelectedItem().toString();
                    str_height  = st_height.getText().toString();
                    if(str_height.equals("")){
                        str_height = "0";
                    }
                    str_weight = st_weight.getText().toString();
                    if(str_weight.length() <= 0){
                        str_weight = "0";
                    }
                    // A height that is not a number stops the submit and marks the height field.
                    try {
                        Float.parseFloat(str_height);
                    } catch (NumberFormatException e) {
                        st_height.setError("Please give input");
                        return;
                    }

                    if((!st_height.getText().toString().equals(null) || st_height.getText().toString().length() > 0)
                            && (!st_weight.getText().toString().equals(null) || st_weight.getText().toString().length() > 0)){


                        // Unlike the watcher, these branches keep height_in_cms in centimetres for
                        // the request and put metres in height_in_cms_ft for the formula, so 60
                        // inches gives 152.4 and 1.524.
                        if(str_bmi_types.contains("inchs")){
                            System.out.println("bmi inches to cms : "+Float.parseFloat(str_height));
                            System.out.println("bmi inchs value : "+Float.parseFloat(str_height)*2.54);
                            height_in_cms = Float.parseFloat(str_height)*2.54;
                            System.out.println("bmi inchs value it : "+(Float.parseFloat(str_height)*2.54)/100);
                            height_in_cms_ft = (Float.parseFloat(str_height)*2.54)/100; }
                        else if(str_bmi_types.contains("foots")){
                            System.out.println("bmi foots to cms : "+Float.parseFloat(str_height));
                            System.out.println("bmi foots value : "+Float.parseFloat(str_height)*30.48);
                            height_in_cms = Float.parseFloat(str_height)*30.48;
                            System.out.println("bmi foots value it : "+(Float.parseFloat(str_height)*30.48)/100);
                            height_in_cms_ft  =  (Float.parseFloat(str_height)*30.48)/100;
                        }
                        else if(str_bmi_types.contains("cms")){
                            System.out.println("bmi cms to cms : "+Float.parseFloat(str_height));
                            height_in_cms = Float.parseFloat(str_height);
                            System.out.println("bmi cms value it : "+Float.parseFloat(str_height)/100);
                            height_in_cms_ft  = Float.parseFloat(str_height)/100; }

                        // This uses the same formula and format as the watcher, so str_bmi matches
                        // st_bmi when height and unit have not changed since the last weight edit.
                        double bmistr = (Float.parseFloat(str_weight)/(height_in_cms_ft * height_in_cms_ft));
                        System.out.println("bmi after calculation : + "+bmistr);
                        DecimalFormat format = new DecimalFormat("###.##");
                        System.out.println("kilobytes (DecimalFormat) : " + format.format(bmistr));
                        str_bmi = format.format(bmistr);
                    }



                    // The id is rebuilt from the current field text, so an id edited after the
                    // search is what gets sent.
                    Full_id = first+"_"+second+"_"+uniqeidd.getText().toString();
                    BIMFormSubmitParsing();
                    // Hiding the button blocks a second submit while the request is in flight. The
                    // failure paths show it again, and success leaves it hidden until the restart.
                    bmiSubmit.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Posts Full_id and user_type to the lookup endpoint, then fills name, class, section,
     * district, school and photo from the reply, or clears them all when parsing fails.
     */
    private void studentinfoo() {
        // A new modal progress dialog is made for each call and dismissed in both the success and
        // error callbacks.
        final ProgressDialog progressDoalog = new ProgressDialog(BIMFormSubmit.this);
        progressDoalog.setMax(100);
        progressDoalog.setMessage("Its loading....");
        progressDoalog.setTitle("please wait");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // show it
        progressDoalog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/search_unique_id",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("result    "+response);
                        if (progressDoalog.isShowing()) {
                            progressDoalog.dismiss();
                        }

                        try {
                            // The reply is a JSON array whose first element holds
                            // doc_data.widget_data. An empty array makes getJSONObject(0) throw
                            // and lands in the catch. Name and photo come from page1, the other
                            // fields from page2.
                            JSONArray json = new JSONArray(response);
                            JSONObject obj = json.getJSONObject(0);
                            JSONObject docData = obj.getJSONObject("doc_data");
                            JSONObject widget = docData.getJSONObject("widget_data");


                            JSONObject personalInfoPg1 = widget.getJSONObject("page1");
                            JSONObject PIP1 =  personalInfoPg1.getJSONObject("Personal Information");
                            String  Student_Name=  PIP1.getString("Name");

                            // Photo is optional. When it is absent, optJSONObject returns null and
                            // the resulting exception is caught and the previous image is
                            // cleared. file_path is taken as relative to the portal base URL.
                            try {
                                JSONObject pic = PIP1.optJSONObject("Photo");
                                String filepath  = pic.optString("file_path");
                                imagepath = "https://health-portal.example/PaaS/healthcare/"+filepath   ;
                                if (filepath.length() > 0) {
                                    Glide.with(getApplicationContext())
                                            .load(imagepath)
                                            .into(st_profileImg);
                                } else {
                                    st_profileImg.setImageDrawable(null);
                                }} catch (Exception e){ st_profileImg.setImageDrawable(null); }



                            JSONObject personalInfoPg2 = widget.getJSONObject("page2");
                            JSONObject PIP2 =  personalInfoPg2.getJSONObject("Personal Information");
                            String  School_Name=  PIP2.getString("School Name");
                            String District=  PIP2.getString("District");
                            String Student_Class=  PIP2.getString("Class");
                            String Student_Section=  PIP2.getString("Section");

                            // Every value is read before any field is set. A missing key therefore
                            // throws JSONException before this point, and the catch below clears
                            // the student fields.
                            st_name.setText(Student_Name);
                            st_class.setText(Student_Class);
                            st_section.setText(Student_Section);
                            st_district.setText(District);
                            school_name.setText(School_Name);



                        } catch  (JSONException ex) {
                            ex.printStackTrace();
                            st_name.setText("");
                            st_class.setText("");
                            st_section.setText("");
                            st_district.setText("");
                            school_name.setText("");
                            st_profileImg.setImageDrawable(null);
                            Toast.makeText(BIMFormSubmit.this, "Student details not found", Toast.LENGTH_LONG).show();
                        }



                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (progressDoalog.isShowing()) {
                            progressDoalog.dismiss();
                        }

                        // On a network or HTTP error, the student fields keep whatever an earlier
                        // lookup put there.
                        Toast.makeText(BIMFormSubmit.this, error.toString(), Toast.LENGTH_LONG).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("unique_id", Full_id);
                MyData.put("user_type", user_type);
                return MyData;
            }
        };
        // All calls share one RequestQueue, stopped when the activity is destroyed.
        getRequestQueue().add(stringRequest);
    }


    /**
     * Posts the form: identity and school fields from the views, email and user_type from
     * preferences, height_in_cms in centimetres and str_bmi from the submit handler, and weight as
     * typed. It must run only after the submit handler has set those fields.
     */
    private void BIMFormSubmitParsing() {
        final ProgressDialog progressDoalog = new ProgressDialog(BIMFormSubmit.this);
        progressDoalog.setMax(100);
        progressDoalog.setMessage("Its loading....");
        progressDoalog.setTitle("please wait");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // show it
        progressDoalog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/submit_bmi_values_device",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("result  bmi   "+response);
                        if (progressDoalog.isShowing()) {
                            progressDoalog.dismiss();
                        }

                        try {
                            // The reply is one JSON object with Status and message keys; if either
                            // key is missing, getString throws and the catch runs.
                            JSONObject json = new JSONObject(response);
                            String Status = json.getString("Status");
                            String message = json.getString("message");

                            // getString coerces, so both a boolean true and the string "true"
                            // match. Any other status shows message, and a JSONException shows an
                            // error; both show the submit button again.
                            if (Status.equals("true")) {

                                mBuilder  = new AlertDialog.Builder(BIMFormSubmit.this);
                                View mview = getLayoutInflater().inflate(R.layout.successmessage,null);
                                mBuilder.setView(mview);
                                mGifView = mview.findViewById(R.id.gif_img);
                                succes_msg = mview.findViewById(R.id.tv_sucess_message);
                                successDialog = mBuilder.show();

                                // The success dialog stays for 5 seconds. The activity is then
                                // reopened with a blank UID so the form starts empty, and this
                                // instance finishes; onDestroy dismisses the dialog.
                                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_from_bottom);
                                succes_msg.startAnimation(anim); // on the UI thread: a view is not touched from the thread below
                                final Thread timer =  new Thread(){
                                    public void run () {
                                        try {
                                            sleep(5000);
                                            Intent i =  new Intent(getApplicationContext(),BIMFormSubmit.class);
                                            // An empty UID makes the new instance skip the id
                                            // split in onCreate, so its id field starts blank.
                                            i.putExtra("UID", "");
                                            startActivity(i);
                                            finish();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }


                                    }
                                };
                                timer.start();

                                // If the GIF resource fails to load, gifDrawable stays null and
                                // the image view is left with no drawable.
                                GifDrawable gifDrawable = null;
                                try {
                                    gifDrawable = new GifDrawable(getResources(), R.drawable.sucess);
                                    // A loop count of 1 plays the success animation once and then
                                    // stops on its last frame.
                                    gifDrawable.setLoopCount(1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                mGifView.setImageDrawable(gifDrawable);
                            } else {
                                Toast.makeText(BIMFormSubmit.this, message, Toast.LENGTH_LONG).show();
                                bmiSubmit.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException ex) {
                            Toast.makeText(BIMFormSubmit.this, "Unexpected response, please try again", Toast.LENGTH_LONG).show();
                            bmiSubmit.setVisibility(View.VISIBLE);
                        }



                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (progressDoalog.isShowing()) {
                            progressDoalog.dismiss();
                        }

                        Toast.makeText(BIMFormSubmit.this, error.toString(), Toast.LENGTH_LONG).show();
                        bmiSubmit.setVisibility(View.VISIBLE);

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("unique_id", Full_id);
                MyData.put("name", st_name.getText().toString());
                MyData.put("class", st_class.getText().toString());
                MyData.put("section", st_section.getText().toString());
                MyData.put("school_name", school_name.getText().toString());
                MyData.put("district", st_district.getText().toString());
                MyData.put("email",hs_email);
                // Height is sent as the text of a double, so 150 cms goes out as 150.0, while
                // weight is sent exactly as typed.
                MyData.put("height", String.valueOf(height_in_cms));
                MyData.put("weight", st_weight.getText().toString());
                MyData.put("bmi", str_bmi);
                MyData.put("user_type",user_type);


                System.out.println("bmi submit details : "+MyData.get("unique_id"));
                System.out.println("bmi submit details : "+MyData.get("name"));
                System.out.println("bmi submit details : "+MyData.get("class"));
                System.out.println("bmi submit details : "+MyData.get("section"));
                System.out.println("bmi submit details : "+MyData.get("school_name"));
                System.out.println("bmi submit details : "+MyData.get("district"));
                System.out.println("bmi submit details : "+MyData.get("email"));
                System.out.println("bmi submit details : "+MyData.get("height"));
                System.out.println("bmi submit details : "+MyData.get("weight"));
                System.out.println("bmi submit details : "+MyData.get("bmi"));
                System.out.println("bmi submit details : "+MyData.get("user_type"));
                return MyData;
            }
        };
        getRequestQueue().add(stringRequest);
    }

    /**
     * The queue is created on first use with the application context and then reused by both
     * requests.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (successDialog != null) {
            successDialog.dismiss();
        }
        super.onDestroy();
    }


}
