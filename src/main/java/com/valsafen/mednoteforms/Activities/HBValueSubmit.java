/*
 * Lets a supervisor look up a student by ID and submit that student's hemoglobin value and blood
 * group. onCreate reads the user type and email among other preferences and splits the email into
 * the two prefix parts shown in the cityidd and schoolcode fields. The init methods then bind
 * views, prefill fields and attach listeners. Tapping search builds Full_id and posts it through
 * studentinfoo, whose response fills the name, class, section, district and school fields. Tapping
 * submit posts those fields with the HB value in HBValueSubmitParsing, and after a successful
 * submit the screen reopens itself with an empty ID.
 */
package com.valsafen.mednoteforms.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The activity is its own spinner listener. Only st_bloodGroup registers it, and onItemSelected
 * still checks the view ID.
 */
public class HBValueSubmit extends AppCompatActivity implements AdapterView.OnItemSelectedListener  {
    EditText cityidd,school_name,schoolcode,uniqeidd,st_name,st_class,st_district,st_section,st_HB;
    TextView formHeadTv,succes_msg;
    LinearLayout st_hb_valueLout;
    Spinner st_bloodGroup;
    ImageView st_profileImg, search_student;
    /**
     * one, two and three receive the underscore-separated parts of an incoming UID, and three is
     * copied into the ID field.
     */
    String district,SchoolName,user_type,hs_email,one,two,three;
    /**
     * Full_id stays empty until search is first tapped, which is what the submit check tests.
     * selected1 holds the blood group that is sent, or "" for a "select" entry.
     */
    String first,second,Full_id="",selected1, imagepath, UID;
    private SharedPreferenceManager sharedPrefMgr;
    AlertDialog.Builder mBuilder;
    AlertDialog successDialog;
    GifImageView mGifView;
    CardView hbSubmit;
    ProgressDialog pe;
    /**
     * Created on the first request and reused by the later one; stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hbvalue_submit);

        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        // Every preference read sits between connectDB and closeDB.
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        district = sharedPrefMgr.getString("district");
        SchoolName = sharedPrefMgr.getString("schoolName");
        hs_email = sharedPrefMgr.getString("email");
        System.out.println("HB hs email :"+hs_email);
        sharedPrefMgr.closeDB();

        // Splitting health supervisor hs_email id.
        StringTokenizer st1 = new StringTokenizer(hs_email, ".");
        // hs_email must split on "." into at least two tokens, or nextToken throws and onCreate
        // fails. For example, "ab.cd" gives first "AB" and second "cd", and these prefix every
        // Full_id.
        first = st1.nextToken().toUpperCase();
        second = st1.nextToken();

        Bundle extra = getIntent().getExtras();
        if(extra!=null){
            // The screen reopened after a successful submit passes "" here, which skips the ID
            // prefill below.
            UID = extra.getString("UID");
            System.out.println("complete UID : "+UID);
        }

        // initHBIDs must run first, since the other two methods use the views it binds.
        initHBIDs();
        initHBView();
        initHBLsiteners();

        if(!UID.equals("")){
            // UID needs three "_" tokens, like Full_id. For example, "AB_cd_42" yields three =
            // "42", and only that last part goes into the ID field because the prefix comes from
            // the email.
            StringTokenizer st15 = new StringTokenizer(UID, "_");
            one = st15.nextToken();
            two = st15.nextToken();
            three = st15.nextToken();
            uniqeidd.setText(three);
        }
    }

    void initHBView(){
        // Reveals the HB layout if it is hidden and fills in the email prefix parts, which the
        // user does not type.
        formHeadTv.setText("Hemoglobin Percentage");
        if(st_hb_valueLout.getVisibility() == View.GONE){
            st_hb_valueLout.setVisibility(View.VISIBLE);
        }
        cityidd.setText(first);
        schoolcode.setText(second);
    }
    void initHBLsiteners(){
        search_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Full_id is built before the empty check, so even an empty search leaves it
                // non-empty, for example "AB_cd_", and the submit check later passes.
                Full_id = first + "_" + second + "_" + uniqeidd.getText().toString();

                // An empty ID shows an error on the field and sends no request.
                if(TextUtils.isEmpty(uniqeidd.getText().toString())){
                    uniqeidd.setError("plesae enter valid  id");
                    uniqeidd.requestFocus();
                }else {
                    studentinfoo();
                }
            }
        });
        //spinners
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.blood_array, android.R.layout.simple_spinner_dropdown_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        st_bloodGroup.setAdapter(adapter1);
        // Each selection goes to onItemSelected, which stores the value in selected1.
        st_bloodGroup.setOnItemSelectedListener(this);

        hbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full_id is empty only if search was never tapped. The HB field must also be
                // non-empty.
                if (Full_id.length() <= 0) {
                    uniqeidd.setError("Please give input");
                } else if (st_HB.getText().toString().length() <= 0) {
                    st_HB.setError("Please give input");
                } else {
                    // Full_id is rebuilt from the current ID text, so an ID edited after the
                    // search is what gets submitted. The name, class and other fields still hold
                    // the last search result.
                    Full_id = first + "_" + second + "_" + uniqeidd.getText().toString();
                    HBValueSubmitParsing();
                }
            }
        });
    }

    void initHBIDs(){
        st_hb_valueLout = (LinearLayout) findViewById(R.id.st_hb_valueLout);
        uniqeidd = (EditText) findViewById(R.id.uniqeidd);
        st_name = (EditText) findViewById(R.id.st_name);
        schoolcode = (EditText) findViewById(R.id.schoolcode);
        cityidd = (EditText) findViewById(R.id.cityidd);
        st_class = (EditText) findViewById(R.id.st_class);
        st_section = (EditText) findViewById(R.id.st_section);
        st_district = (EditText) findViewById(R.id.st_district);
        school_name = (EditText) findViewById(R.id.school_name);
        search_student = (ImageView) findViewById(R.id.search_student);
        st_bloodGroup = (Spinner) findViewById(R.id.st_bloodGroup);
        st_HB = (EditText) findViewById(R.id.st_HB);
        hbSubmit = (CardView) findViewById(R.id.hbSubmit);
        formHeadTv = (TextView) findViewById(R.id.formHead);
        st_profileImg = (ImageView) findViewById(R.id.st_profileImg);
    }


    //Student info
    private void studentinfoo() {
        // Both listeners dismiss this dialog, whichever way the request ends.
        final ProgressDialog progressDoalog = new ProgressDialog(HBValueSubmit.this);
        progressDoalog.setMax(100);
        progressDoalog.setMessage("Its loading....");
        progressDoalog.setTitle("please wait");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // show it
        progressDoalog.show();

        // getParams below supplies unique_id and user_type. Volley delivers either listener on the
        // main thread, so views can be set directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/PaaS/healthcare/index.php/healthsupervisor_app/search_unique_id", new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                System.out.println("result    " + response);
                if (progressDoalog.isShowing()) {
                    progressDoalog.dismiss();
                }
                try {

                    // The response must be a JSON array, and only its first element is used. An
                    // empty array or "false" throws, and the catch below clears the fields.
                    JSONArray jsonArray = new JSONArray(response);

                    JSONObject object = jsonArray.getJSONObject(0);
                    // Name comes from doc_data.widget_data.page1."Personal Information". Any
                    // missing object or key there throws JSONException and lands in the catch that
                    // clears the form.
                    JSONObject dic = object.getJSONObject("doc_data");
                    JSONObject widgets = dic.getJSONObject("widget_data");
                    JSONObject get_photo1_obj = widgets.getJSONObject("page1");
                    JSONObject get_photo1_obj1 = get_photo1_obj.getJSONObject("Personal Information");
                    String proName = get_photo1_obj1.getString("Name");
                    try {
                        // The photo is optional. If it is missing, the resulting exception is
                        // caught here, the previous image is cleared and the page2 fields still
                        // fill. file_path is relative to the healthcare base URL.
                        JSONObject get_photo1 = get_photo1_obj1.optJSONObject("Photo");
                        String proPhoto = get_photo1.optString("file_path");
                        imagepath = "https://portal.example/PaaS/healthcare/" + proPhoto;
                        if(proPhoto.length() > 0){
                            Glide.with(getApplicationContext()).load(imagepath).into(st_profileImg);
                        } else {
                            st_profileImg.setImageDrawable(null);
                        }
                    }catch (Exception e){ st_profileImg.setImageDrawable(null); }
                    JSONObject get_page2 = widgets.getJSONObject("page2");
                    JSONObject personalInfo = get_page2.getJSONObject("Personal Information");
                    String schoolName = personalInfo.getString("School Name");
                    String District = personalInfo.getString("District");
                    String Class = personalInfo.getString("Class");
                    String section = personalInfo.getString("Section");
                    // Fields are set only after every page2 key is read, so one missing key clears
                    // all of them in the catch below.
                    st_name.setText(proName);
                    st_class.setText(Class);
                    st_section.setText(section);
                    st_district.setText(District);
                    school_name.setText(schoolName);


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Clearing every field keeps values from an earlier student out of a later
                    // submit.
                    st_name.setText("");
                    st_class.setText("");
                    st_section.setText("");
                    st_district.setText("");
                    school_name.setText("");
                    st_profileImg.setImageDrawable(null);
                    Toast.makeText(HBValueSubmit.this, "Student details not found", Toast.LENGTH_LONG).show();
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the fields keep their previous contents.
                if (progressDoalog.isShowing()) {
                    progressDoalog.dismiss();
                }
                Toast.makeText(HBValueSubmit.this, error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it sends the request, so Full_id is read at send time.
                Map<String, String> params = new HashMap<String, String>();
                params.put("unique_id",Full_id );
                params.put("user_type", user_type);
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // The search and submit requests go through this same queue.
        requestQueue.add(stringRequest);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


        if (parent.getId() == R.id.st_bloodGroup) {


            selected1 = parent.getItemAtPosition(position).toString();

            // A selection whose text contains "select" is treated as no choice and sends an empty
            // blood_group.
            if (selected1.contains("select")) {

                selected1 = "";
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void HBValueSubmitParsing() {
        // Uses the same dialog pattern as studentinfoo, dismissed by either listener.
        final ProgressDialog progressDoalog11 = new ProgressDialog(HBValueSubmit.this);
        progressDoalog11.setMax(100);
        progressDoalog11.setMessage("Its loading....");
        progressDoalog11.setTitle("please wait");
        progressDoalog11.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // show it
        progressDoalog11.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/PaaS/healthcare/index.php/healthsupervisor_app/submit_hb_values_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String response1) {
                System.out.println("result    " + response1);

                if (progressDoalog11.isShowing()) {
                    progressDoalog11.dismiss();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response1);

                    // Both keys are required, or the catch below shows an error. Status is
                    // compared as the string "true".
                    String status = jsonObject.getString("Status");
                    String message = jsonObject.getString("message");
                    // Any other status shows the server message and leaves the form as it is,
                    // ready for another submit.
                    if (status.equals("true")) {
                        //enter success gifimage
                        mBuilder = new AlertDialog.Builder(HBValueSubmit.this);

                        LayoutInflater vi1 = HBValueSubmit.this.getLayoutInflater();
                        // The success dialog uses its own layout, which holds the GIF view and the
                        // message text.
                        View v1 = vi1.inflate(R.layout.successmessage, null);
                        mBuilder.setView(v1);

                        mGifView = (GifImageView) v1.findViewById(R.id.gif_img);
                        succes_msg = (TextView) v1.findViewById(R.id.tv_sucess_message);
                        // show() returns the dialog, which is kept in successDialog so onDestroy
                        // can dismiss it.
                        successDialog = mBuilder.show();


                        // After 5 seconds this screen is reopened with an empty UID and the
                        // current one finished, so the form resets for the next student;
                        // onDestroy dismisses the dialog.
                        Animation myanim1= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.up_from_bottom);
                        succes_msg.startAnimation(myanim1); // on the UI thread: a view is not touched from the thread below
                        Thread t1 = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    //auto jump to next page
                                    sleep(5000);
                                    Intent intent  =  new Intent(getApplicationContext(),HBValueSubmit.class);
                                    intent.putExtra("UID","");
                                    startActivity(intent);
                                    finish();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        GifDrawable gifDrawable = null;

                        // The delay thread starts before the GIF is loaded, so the 5000 ms wait
                        // overlaps the animation.
                        t1.start();

                        try {
                            gifDrawable = new GifDrawable(getResources(), R.drawable.sucess);
                            // The GIF plays once. If it fails to load, gifDrawable stays null and
                            // the view is left empty.
                            gifDrawable.setLoopCount(1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        mGifView.setImageDrawable(gifDrawable);

                        // The server message is shown on success as well as on failure.
                        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e1) {
                    // Reached when the body is not valid JSON object text or lacks one of the two
                    // keys.
                    Toast.makeText(HBValueSubmit.this, "Unexpected response, please try again", Toast.LENGTH_LONG).show();
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDoalog11.isShowing()) {
                    progressDoalog11.dismiss();
                }
                // A network error keeps the form intact, so the user can tap submit again.
                Toast.makeText(HBValueSubmit.this, error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // All values are read from the form when the request is sent. blood_group is
                // selected1, which onItemSelected sets.
                params.put("unique_id", Full_id);
                params.put("name", st_name.getText().toString());
                params.put("class", st_class.getText().toString());
                params.put("section", st_section.getText().toString());
                params.put("blood_group", selected1);
                params.put("school_name", school_name.getText().toString());
                params.put("district", st_district.getText().toString());
                params.put("hb", st_HB.getText().toString());
                params.put("email", hs_email);
                params.put("user_type",user_type);

                System.out.println("hb values submit : "+ params.get("unique_id"));
                System.out.println("hb values submit : "+ params.get("name"));
                System.out.println("hb values submit : "+ params.get("class"));
                System.out.println("hb values submit : "+ params.get("section"));
                System.out.println("hb values submit : "+ params.get("blood_group"));
                System.out.println("hb values submit : "+ params.get("school_name"));
                System.out.println("hb values submit : "+ params.get("district"));
                System.out.println("hb values submit : "+ params.get("hb"));
                System.out.println("hb values submit : "+ params.get("email"));


                return params;
            }
        };

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping the shared queue halts its dispatchers, so queued requests are not sent after
        // the screen is gone. The success dialog is also dismissed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (successDialog != null) {
            successDialog.dismiss();
        }
        super.onDestroy();
    }
}
