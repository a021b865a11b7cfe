/*
 * Collects a school's attendance report: an attended count and, for the sick, r2h, absent and rest
 * room groups, a count and a list of student IDs, with district and school prefilled from
 * SharedPreferenceManager. Tapping an IDs field checks its count, saves all nine entries to the
 * preference store as a draft, finishes this activity and opens a separate ID-picking activity
 * with that count; onCreate later reads the draft back into the fields. Submit checks every field
 * in a fixed order, strips spaces from the ID lists and posts everything with Volley. On a true
 * status it shows a success animation, and five seconds later it erases the draft and opens the
 * dashboard; the back button also erases the draft. The CustomDialog methods pick IDs in place
 * instead: each loads a grouped student list into an ExpandableListView and compares the IDs
 * picked through the adapter's static stringArray with the entered count.
 */
package com.valsafen.mednoteforms.Activities;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Adapters.ExpandableListAdapterDailog;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Form state lives in three places that must agree: the views, the String fields below, and the
 * preference store keys that share those field names (attendedstr, sickIdsstr and so on).
 */
public class AttendanceForm extends AppCompatActivity {
    /**
     * Each group pairs a count field (sick, r2h, absent, restRoom) with an IDs field. A click on
     * the IDs field opens a picker for that many IDs, and its text, with spaces removed, is what
     * submit sends.
     */
    TextInputEditText dist, school, attended, sickIds, r2hIds, absentIds, restRoomIds,sick,r2h,absent,restRoom;
    TextView attSubmit;
    /**
     * Submit validation reports its errors on these wrappers, while the IDs click handlers put
     * their error on the count field itself.
     */
    TextInputLayout distLout, schoolLout, attendedLout, sickIdsLout, r2hIdsLout, absentIdsLout,sickLout,r2hLout,absentLout, restRoomLout, restRoomIdsLout;
    /**
     * One clear icon per IDs field: a tap empties the matching IDs field, and the text watchers
     * hide the icon while that field is empty.
     */
    ImageView sickimage,r2himage1,absentimage1,restimage3;
    // strings for storing data temporarilly when switching pages
    String SchoolName,attendedstr,sickIdsstr,r2hIdsstr,absentIdsstr,restRoomIdsstr,sickstr,r2hstr,absentstr,restRoomstr;
    /**
     * district, doctor_email and user_type are read from the store in onCreate. The four finalId
     * strings are set by the submit handler right before AttendanceServiceCall reads them in
     * getParams.
     */
    String district, doctor_email, user_type,sickfinalId,r2hfinalId,absentfinalId,restroomfinalId;
    /**
     * One progress dialog reference is shared by every network call here. Each call replaces it,
     * so callbacks dismiss whichever dialog was shown last.
     */
    ProgressDialog pe;
    AlertDialog.Builder mBuilder;
    GifImageView mGifView;
    TextView succes_msg;
    /**
     * Used only by AttendanceServiceCall, which creates it on first use; the dialog methods build
     * their own local queues instead. onDestroy stops this one if it exists.
     */
    RequestQueue requestQueue;
    /**
     * Every read or write is wrapped in connectDB() and closeDB(), including the writes from the
     * background thread after a successful submit.
     */
    private SharedPreferenceManager sharedPrefMgr; // for storing data locally
    /**
     * Hides the keyboard using the window token of the focused view, so some view in the activity
     * must hold focus when it is called. The IDs click handlers call it before writing text or
     * opening a picker.
     */
    public static void HideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // The flags argument 0 hides the keyboard without extra conditions.
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_form);
        // initId() has to run before anything below, since every field access that follows uses
        // the views it binds.
        initId();
        // Reads the session values saved by other screens. The district and school shown in the
        // first two fields come from here, not from user input.
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        district = sharedPrefMgr.getString("district");
        SchoolName = sharedPrefMgr.getString("schoolName");
        doctor_email = sharedPrefMgr.getString("email");
        // The store is closed between each group of reads and writes, and reopened for the next
        // group.
        sharedPrefMgr.closeDB();
        // District and school are filled in from the session rather than typed, so they normally
        // pass the first two submit checks without user action.
        dist.setText(district);
        school.setText(SchoolName);
        // The clear icons are bound here rather than in initId, but still before the listeners
        // below that use them.
        sickimage = (ImageView) findViewById(R.id.image);
        r2himage1 = (ImageView) findViewById(R.id.r2himage1);
        absentimage1 = (ImageView) findViewById(R.id.absentimage1);
        restimage3 = (ImageView) findViewById(R.id.restimage3);
        // checking not null string and storing data
        sharedPrefMgr.connectDB();
        // Writes back only fields that already hold text, so an empty field never overwrites a
        // draft saved before the ID picker was opened. At this point the fields hold only what the
        // layout inflated with.
        if(attended.getText().toString().length()>0){
            sharedPrefMgr.setString("attendedstr",attended.getText().toString());
        }
        if(sickIds.getText().toString().length()>0){
            sharedPrefMgr.setString("sickIdsstr",sickIds.getText().toString());
        }
        if(r2hIds.getText().toString().length()>0){
            sharedPrefMgr.setString("r2hIdsstr",r2hIds.getText().toString());
        }
        if(absentIds.getText().toString().length()>0){
            sharedPrefMgr.setString("absentIdsstr",absentIds.getText().toString());
        }
        if(restRoomIds.getText().toString().length()>0){
            sharedPrefMgr.setString("restRoomIdsstr",restRoomIds.getText().toString());
        }
        if(sick.getText().toString().length()>0){
            sharedPrefMgr.setString("sickstr",sick.getText().toString());
        }
        if(r2h.getText().toString().length()>0){
            sharedPrefMgr.setString("r2hstr",r2h.getText().toString());
        }
        if(absent.getText().toString().length()>0){
            sharedPrefMgr.setString("absentstr",absent.getText().toString());
        }
        if(restRoom.getText().toString().length()>0){
            sharedPrefMgr.setString("restRoomstr",restRoom.getText().toString());
        }
        // Closing here and reopening right after keeps the write and the read back in separate
        // sessions of the store.
        sharedPrefMgr.closeDB();
// checking if string exits getting data in string
        sharedPrefMgr.connectDB();
        // Copies each stored draft into its String field only when it is non-empty; otherwise the
        // field stays null, and setText(null) below shows an empty box. Example: after a trip to
        // the sick picker with sick = 3, sickstr is 3 and the sick field comes back showing 3.
        if(sharedPrefMgr.getString("attendedstr").length()>0){
            attendedstr = sharedPrefMgr.getString("attendedstr");
        }
        if(sharedPrefMgr.getString("sickIdsstr").length()>0){
            sickIdsstr = sharedPrefMgr.getString("sickIdsstr");
        }
        if(sharedPrefMgr.getString("r2hIdsstr").length()>0){
            r2hIdsstr = sharedPrefMgr.getString("r2hIdsstr");
        }
        if(sharedPrefMgr.getString("absentIdsstr").length()>0){
            absentIdsstr = sharedPrefMgr.getString("absentIdsstr");
        }
        if(sharedPrefMgr.getString("restRoomIdsstr").length()>0){
            restRoomIdsstr = sharedPrefMgr.getString("restRoomIdsstr");
        }
        if(sharedPrefMgr.getString("sickstr").length()>0){
            sickstr = sharedPrefMgr.getString("sickstr");
        }
        if(sharedPrefMgr.getString("r2hstr").length()>0){
            r2hstr = sharedPrefMgr.getString("r2hstr");
        }
        if(sharedPrefMgr.getString("absentstr").length()>0){
            absentstr = sharedPrefMgr.getString("absentstr");
        }
        if(sharedPrefMgr.getString("restRoomstr").length()>0){
            restRoomstr = sharedPrefMgr.getString("restRoomstr");
        }
        sharedPrefMgr.closeDB();
// setting data
        attended.setText(attendedstr);
        // The text watchers are attached further down, so these restored values do not trigger
        // them, and each clear icon keeps its layout visibility until its field is edited again.
        sickIds.setText(sickIdsstr);
        r2hIds.setText(r2hIdsstr);
        absentIds.setText(absentIdsstr);
        restRoomIds.setText(restRoomIdsstr);
        sick.setText(sickstr);
        r2h.setText(r2hstr);
        absent.setText(absentstr);
        restRoom.setText(restRoomstr);

//      cancel option for past values
        restimage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the IDs text; the rest room count stays as typed, and the watcher
                // then hides this icon because the field is now empty.
                restRoomIds.setText("");
            }
        });
        sickimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same for the sick IDs; the emptied field fails submit validation again until new
                // IDs are picked or nil is set.
                sickIds.setText("");
            }
        });
        absentimage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the absent IDs, including the over-20 notice if it was written there.
                absentIds.setText("");
            }
        });
        r2himage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the r2h IDs; the r2h count is left untouched.
                r2hIds.setText("");
            }
        });
        // showing and un showing of cancel button
        r2hIds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Reads the field's current text rather than s. A length of 0 hides the icon with
                // INVISIBLE, which keeps its layout space, and any other length shows it.
                if(r2hIds.getText().toString().length() == 0) {
                    r2himage1.setVisibility(View.INVISIBLE);
                } else if(r2hIds.getText().toString().length() > 0) {

                    r2himage1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        restRoomIds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Same toggle for the rest room clear icon, driven by the rest room IDs length.
                if(restRoomIds.getText().toString().length() == 0) {
                    restimage3.setVisibility(View.INVISIBLE);
                } else if(restRoomIds.getText().toString().length() > 0) {

                    restimage3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sickIds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Same toggle for the sick clear icon, so a restored or picked sick ID list shows
                // it after the next edit.
                if(sickIds.getText().toString().length() == 0) {
                    sickimage.setVisibility(View.INVISIBLE);
                } else if(sickIds.getText().toString().length() > 0) {

                    sickimage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        absentIds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Same toggle for the absent clear icon; the nil text or the over-20 notice both
                // count as text and show it.
                if(absentIds.getText().toString().length() == 0) {
                    absentimage1.setVisibility(View.INVISIBLE);
                } else if(absentIds.getText().toString().length() > 0) {

                    absentimage1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                }
        });
        // Checkbox Starts
        sickIds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each IDs field acts as a button: the keyboard is hidden first, then the sick
                // count decides whether to flag an error, fill in nil, or open the picker.
                HideSoftKeyboard(AttendanceForm.this);
                // An empty count is flagged on the count field and nothing else happens. A count
                // of 0 writes nil, which passes submit validation without picking IDs. The count
                // must be a whole number here, since Integer.parseInt throws NumberFormatException
                // otherwise.
                if(sick.getText().toString().length()==0){
                    sick.setError("Please select number of id's");
                }else if(Integer.parseInt(sick.getText().toString())==0) {
                    // nil is written directly into the IDs field, so the activity stays open and
                    // no draft is saved on this path.
                    sickIds.setText("nil");
                }else {
                    // storing data temporarilly when switching pages
                    sharedPrefMgr.connectDB();
                    // All nine values are saved, empty ones included, because this activity
                    // finishes below and the next AttendanceForm's onCreate can only restore what
                    // is in the store. Example: attended 40 and sick 2 typed, everything else
                    // blank; the draft holds those two values and empty strings for the other
                    // seven keys.
                    sharedPrefMgr.setString("attendedstr", attended.getText().toString());
                    sharedPrefMgr.setString("sickIdsstr", sickIds.getText().toString());
                    sharedPrefMgr.setString("r2hIdsstr", r2hIds.getText().toString());
                    sharedPrefMgr.setString("absentIdsstr", absentIds.getText().toString());
                    sharedPrefMgr.setString("restRoomIdsstr", restRoomIds.getText().toString());
                    sharedPrefMgr.setString("sickstr", sick.getText().toString());
                    sharedPrefMgr.setString("r2hstr", r2h.getText().toString());
                    sharedPrefMgr.setString("absentstr", absent.getText().toString());
                    sharedPrefMgr.setString("restRoomstr", restRoom.getText().toString());
                    sharedPrefMgr.closeDB();
                    Intent in = new Intent(getApplicationContext(), AttendanceIdsActivity.class);
                    in.putExtra("givenId", sick.getText().toString()); // sending number of ids selected through edit text
                    // finish() comes before startActivity, so this instance leaves the back stack
                    // and the form's contents survive only through the draft saved above.
                    finish();
                    startActivity(in);
                }
            }
        });
        r2hIds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-way check as for sick, now on the r2h count, opening
                // AttendanceR2HActivity when the count is positive.
                HideSoftKeyboard(AttendanceForm.this);
                if(r2h.getText().toString().length()==0){
                    r2h.setError("Please select number of id's");
                }else if(Integer.parseInt(r2h.getText().toString())==0) {
                    // A zero r2h count writes nil and stays on this screen, as for sick.
                    r2hIds.setText("nil");
                }else {
                    // storing data temporarilly when switching pages
                    sharedPrefMgr.connectDB();
                    sharedPrefMgr.setString("attendedstr", attended.getText().toString());
                    sharedPrefMgr.setString("sickIdsstr", sickIds.getText().toString());
                    sharedPrefMgr.setString("r2hIdsstr", r2hIds.getText().toString());
                    sharedPrefMgr.setString("absentIdsstr", absentIds.getText().toString());
                    sharedPrefMgr.setString("restRoomIdsstr", restRoomIds.getText().toString());
                    sharedPrefMgr.setString("sickstr", sick.getText().toString());
                    sharedPrefMgr.setString("r2hstr", r2h.getText().toString());
                    sharedPrefMgr.setString("absentstr", absent.getText().toString());
                    sharedPrefMgr.setString("restRoomstr", restRoom.getText().toString());
                    sharedPrefMgr.closeDB();
                    // The r2h count travels as the same givenId extra the other pickers receive.
                    Intent in = new Intent(getApplicationContext(), AttendanceR2HActivity.class);
                    in.putExtra("givenId", r2h.getText().toString());// sending number of ids selected through edit text
                    finish();
                    startActivity(in);
                }
            }
        });
        absentIds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Absent adds a cap, checked in this order: empty, then 20 or more, then 0. So 20
                // or 25 writes a notice into absentIds and opens nothing, 0 writes nil, and 1 to
                // 19 opens AttendanceAbsentActivity.
                HideSoftKeyboard(AttendanceForm.this);
                if(absent.getText().toString().length()==0){
                    absent.setError("Please select number of id's");
                }
                else if(Integer.parseInt(absent.getText().toString())>=20) {
                    // The notice counts as a filled IDs field, so submit accepts it and sends it
                    // as absent_UID with its spaces removed.
                    absentIds.setText("If count is greater than 20 no need to select id's");
                }
                else if(Integer.parseInt(absent.getText().toString())==0) {
                    absentIds.setText("nil");
                }
                else {
                    // storing data temporarilly when switching pages
                    sharedPrefMgr.connectDB();
                    sharedPrefMgr.setString("attendedstr", attended.getText().toString());
                    sharedPrefMgr.setString("sickIdsstr", sickIds.getText().toString());
                    sharedPrefMgr.setString("r2hIdsstr", r2hIds.getText().toString());
                    sharedPrefMgr.setString("absentIdsstr", absentIds.getText().toString());
                    sharedPrefMgr.setString("restRoomIdsstr", restRoomIds.getText().toString());
                    sharedPrefMgr.setString("sickstr", sick.getText().toString());
                    sharedPrefMgr.setString("r2hstr", r2h.getText().toString());
                    sharedPrefMgr.setString("absentstr", absent.getText().toString());
                    sharedPrefMgr.setString("restRoomstr", restRoom.getText().toString());
                    sharedPrefMgr.closeDB();
                    // Reached only for absent counts from 1 to 19, because the two branches above
                    // catch 0 and 20 or more first.
                    Intent in = new Intent(getApplicationContext(), AttendanceAbsentActivity.class);
                    in.putExtra("givenId", absent.getText().toString());// sending number of ids selected through edit text
                    finish();
                    startActivity(in);
                }
            }
        });
        restRoomIds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rest room follows the sick pattern: an empty count is flagged, 0 gives nil, and
                // any other count opens AttendanceRestRoomActivity.
                HideSoftKeyboard(AttendanceForm.this);
                if(restRoom.getText().toString().length()==0){
                    restRoom.setError("Please select number of id's");
                }else if(Integer.parseInt(restRoom.getText().toString())==0) {
                    restRoomIds.setText("nil");
                }
                else {
                    // storing data temporarilly when switching pages
                    sharedPrefMgr.connectDB();
                    sharedPrefMgr.setString("attendedstr", attended.getText().toString());
                    sharedPrefMgr.setString("sickIdsstr", sickIds.getText().toString());
                    sharedPrefMgr.setString("r2hIdsstr", r2hIds.getText().toString());
                    sharedPrefMgr.setString("absentIdsstr", absentIds.getText().toString());
                    sharedPrefMgr.setString("restRoomIdsstr", restRoomIds.getText().toString());
                    sharedPrefMgr.setString("sickstr", sick.getText().toString());
                    sharedPrefMgr.setString("r2hstr", r2h.getText().toString());
                    sharedPrefMgr.setString("absentstr", absent.getText().toString());
                    sharedPrefMgr.setString("restRoomstr", restRoom.getText().toString());
                    sharedPrefMgr.closeDB();
                    Intent in = new Intent(getApplicationContext(), AttendanceRestRoomActivity.class);
                    in.putExtra("givenId", restRoom.getText().toString());// sending number of ids selected through edit text
                    finish();
                    startActivity(in);
                }
            }
        });
        attSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run top to bottom and stop at the first empty field, so only one error
                // appears per tap. Errors set on earlier taps are not cleared here and stay on
                // their layouts.
                if (dist.getText().toString().length() <= 0) {
                    distLout.setError("Please give Input");
                } else if (school.getText().toString().length() <= 0) {
                    schoolLout.setError("Please give Input");
                }else if (attended.getText().toString().length() <= 0) {
                    attendedLout.setError("Please give Input");
                } else if (sick.getText().toString().length() <= 0) {
                    // Each count is checked before its IDs field, so a missing sick count is
                    // reported before missing sick IDs.
                    sickLout.setError("Please give Input");
                }
                else if (sickIds.getText().toString().length() <= 0) {
                    sickIdsLout.setError("Please give Input");
                }
                else if (r2h.getText().toString().length() <= 0) {
                    r2hLout.setError("Please give Input");
                }
                else if (r2hIds.getText().toString().length() <= 0) {
                    r2hIdsLout.setError("Please give Input");
                }
                else if (absent.getText().toString().length() <= 0) {
                    absentLout.setError("Please give Input");
                }
                else if (absentIds.getText().toString().length() <= 0) {
                    absentIdsLout.setError("Please give Input");
                }
                else if (restRoom.getText().toString().length() <= 0) {
                    restRoomLout.setError("Please give Input");
                }
                else if (restRoomIds.getText().toString().length() <= 0) {
                    restRoomIdsLout.setError("Please give Input");
                } else {
                    // Spaces are stripped from each ID list before sending, so 101, 205 becomes
                    // 101,205 and nil passes through unchanged. These fields must be set before
                    // AttendanceServiceCall, because its getParams reads them when the request is
                    // sent.
                    sickfinalId = sickIds.getText().toString().replace(" ", "");
                    r2hfinalId = r2hIds.getText().toString().replace(" ", "");
                    absentfinalId = absentIds.getText().toString().replace(" ", "");
                    restroomfinalId = restRoomIds.getText().toString().replace(" ", "");
                    // Debug output of the cleaned sick IDs.
                    System.out.println("sick final ids : "+sickfinalId);
                    AttendanceServiceCall();
                }
            }
        });
    }

    /*
        Initializing all text boxes
     */
    private void initId() {
        // Binds each view by its layout ID and casts it directly, so the layout must define all of
        // these with matching widget types.
        dist = (TextInputEditText) findViewById(R.id.attDistrict);
        school = (TextInputEditText) findViewById(R.id.attSchool);
        attended = (TextInputEditText) findViewById(R.id.attAttended);
        sickIds = (TextInputEditText) findViewById(R.id.sickIds);
        r2hIds = (TextInputEditText) findViewById(R.id.r2hIds);
        absentIds = (TextInputEditText) findViewById(R.id.absentIds);
        restRoomIds = (TextInputEditText) findViewById(R.id.restRoomIds);
        attSubmit = (TextView) findViewById(R.id.attendanceSubmit);
        sick = (TextInputEditText) findViewById(R.id.sick);
        r2h = (TextInputEditText) findViewById(R.id.r2h);
        absent = (TextInputEditText) findViewById(R.id.absent);
        restRoom = (TextInputEditText) findViewById(R.id.restRoom);
        distLout = (TextInputLayout) findViewById(R.id.attDistrictError);
        schoolLout = (TextInputLayout) findViewById(R.id.attSchoolError);
        attendedLout = (TextInputLayout) findViewById(R.id.attAttendedError);
        sickIdsLout = (TextInputLayout) findViewById(R.id.attSickIdsError);
        sickLout = (TextInputLayout) findViewById(R.id.attSickError);
        r2hLout = (TextInputLayout) findViewById(R.id.attR2herror);
        r2hIdsLout = (TextInputLayout) findViewById(R.id.attR2hidsError);
        absentLout = (TextInputLayout) findViewById(R.id.attAbsentError);
        absentIdsLout = (TextInputLayout) findViewById(R.id.attAbsentIdError);
        restRoomLout = (TextInputLayout) findViewById(R.id.attRestRoomError);
        restRoomIdsLout = (TextInputLayout) findViewById(R.id.attRestRoomIdsError);
    }
    /*
    Custom dailog for R2h students
     */
    ArrayList<Boolean> isCheckedHeader;
    /**
     * isCheckedHeader above and this map are never assigned in this class, so each adapter built
     * in the dialogs receives null for both.
     */
    HashMap<String, List<Boolean>> listIsCheckedChild;
    /**
     * Joined IDs from the latest OK tap in any of the four dialogs, so the last writer wins. The
     * sick dialog leaves its result only here.
     */
    String selectedIds;
    String giveSickId, givenr2hId;
    /**
     * Builds the r2h ID picker in place: it shows a progress dialog, inflates the shared sick_ids
     * layout, requests the school's student list, and shows the alert right away, so the list
     * fills in when the response arrives. The OK button compares the number of picked IDs with the
     * r2h count.
     */
    @SuppressLint("WrongConstant")
    private void CustomDialogR2h() {
        // pe is replaced here, so the callbacks below close this instance and not one from an
        // earlier call.
        pe = new ProgressDialog(this);
        pe.setTitle("Loading...");
        pe.setMessage("Please Wait...");
        pe.setCancelable(false);
        pe.setIndeterminate(false);
        pe.show();
        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.sick_ids, null);
        final ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.schooldata);
        final TextView attendencids = (TextView) view.findViewById(R.id.attendencids);
        Button ok = (Button) view.findViewById(R.id.ok);
        // Blinks the hint label. ofInt on backgroundColor with ArgbEvaluator blends each colour
        // channel rather than the raw integers, going from white to red to white over 1500 ms,
        // then reversing and repeating indefinitely.
        ObjectAnimator anim = ObjectAnimator.ofInt(attendencids, "backgroundColor", Color.WHITE, Color.RED, Color.WHITE);
        anim.setDuration(1500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
        // A fresh local queue for each dialog. It is separate from the requestQueue field, so
        // onDestroy does not stop it.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Posts the school name and user type as form fields to the student list endpoint and
        // expects a JSON object in reply.
        StringRequest request = new StringRequest(Request.Method.POST, "https://forms-api.example/PaaS/healthcare/index.php/healthsupervisor_app/get_students_list_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {


                // The progress dialog closes as soon as any response arrives; the later dismiss
                // calls repeat this and have no further effect.
                if (pe.isShowing()) {

                    pe.dismiss();
                }

                if (s != null) {

                    // Each top-level key becomes a group header and its array becomes that group's
                    // children. Example: {A: [1, 2], B: [3]} gives head_data [A, B] and body_data
                    // with A mapped to [1, 2] and B mapped to [3].
                    List<String> head_data = new ArrayList<>();
                    HashMap<String, List<String>> body_data = new HashMap<>();

                    try {
                        JSONObject object = new JSONObject(s);
                        Iterator iterator = object.keys();
                        // i starts at -1 and is raised before each add, so head_data.get(i) is
                        // always the key just added.
                        int i = -1;

                        while (iterator.hasNext()) {
                            i++;
                            String string = iterator.next().toString();

                            // getJSONArray throws JSONException when a key's value is not an
                            // array. That abandons the whole parse before the adapter is set,
                            // leaving the list empty.
                            JSONArray array = object.getJSONArray(string);
                            head_data.add(string);
                            List<String> stringList = new ArrayList<>();

                            for (int j = 0; j < array.length(); j++) {
                                // Children are read as strings, so numeric IDs in the array arrive
                                // as their text form.
                                stringList.add(array.getString(j));
                            }
                            body_data.put(head_data.get(i), stringList);
                        }

                        // The adapter receives the two null fields above. Picked IDs are read back
                        // later through its static stringArray, not through this instance.
                        ExpandableListAdapterDailog adapterDailog = new ExpandableListAdapterDailog(getApplicationContext(), head_data, body_data, isCheckedHeader, listIsCheckedChild);
                        expandableListView.setAdapter(adapterDailog);
                        // A one-element array lets the anonymous listener update the remembered
                        // group, and -1 means no group has been expanded yet. Expanding group 2
                        // while group 0 is open collapses 0 and records 2, so at most one group
                        // stays open.
                        final int[] prevExpandPosition = {-1};
                        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                            @Override
                            public void onGroupExpand(int groupPosition) {

                                // if there is a group is already expanded
                                if (prevExpandPosition[0] >= 0 && prevExpandPosition[0] != groupPosition) {
                                    expandableListView.collapseGroup(prevExpandPosition[0]);
                                }
                                prevExpandPosition[0] = groupPosition;
                            }
                        });
                    } catch (JSONException e) {
                        // A malformed body is only logged; the picker stays on screen with no
                        // list.
                        e.printStackTrace();
                        pe.dismiss();
                    }

                    pe.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network or server error only closes the progress dialog; the picker remains
                // shown with an empty list.
                pe.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as POST form fields; SchoolName and user_type are the values read from the
                // store in onCreate.
                Map<String, String> params = new HashMap<>();
                params.put("school_name", SchoolName);
                params.put("user_type", user_type);
                return params;
            }
        };
        requestQueue.add(request);
        // Created before the request completes and shown at the end of this method, so the user
        // sees the empty picker while the list loads.
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("Select Id's");
        alert.setView(view);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter class's static stringArray holds the IDs ticked so far. Its size,
                // converted to text, is compared with the typed r2h count.
                String final_stringArraysize = String.valueOf(ExpandableListAdapterDailog.stringArray.size());

                // The r2h count must be a whole number, since parseInt below throws
                // NumberFormatException on anything else.
                String givenR2Hid = r2h.getText().toString();

                // if selected ids are more than given entered ids
                if (Integer.parseInt(final_stringArraysize) > Integer.parseInt(givenR2Hid)) {
                    // Too many picks: the selection is cleared and the dialog closed, so the next
                    // open starts from nothing.
                    attendencids.setText("Please select " + givenR2Hid + " id's");
                    Toast.makeText(AttendanceForm.this, "You cant select more than " + givenR2Hid + " id's", Toast.LENGTH_SHORT).show();
                    ExpandableListAdapterDailog.stringArray.clear();
                    alert.dismiss();

                } else {
                    // checking if selected ids count is equal to given count
                    if (!givenR2Hid.equals(final_stringArraysize)) {
                        // Too few picks: the dialog stays open, with the current picks listed in
                        // the label and kept in stringArray. The comparison is on text, so a count
                        // typed as 02 against 2 picks also lands here.
                        selectedIds = ExpandableListAdapterDailog.stringArray.toString();
                        // List.toString gives [101, 205]; dropping the first and last characters
                        // and then all spaces leaves 101,205.
                        selectedIds = selectedIds.substring(1, selectedIds.length() - 1);
                        selectedIds = selectedIds.replaceAll(" ", "");
                        attendencids.setText(selectedIds);
                        attendencids.setError("Please select " + givenR2Hid + " id's");
                        Toast.makeText(AttendanceForm.this, "Please select " + givenR2Hid + " id's", Toast.LENGTH_SHORT).show();
                    } else {
                        // setting selected ids to r2h Ids text box
                        if (givenR2Hid.equals(final_stringArraysize)) {
                            // Shows the raw list, brackets included, before it is joined.
                            Toast.makeText(AttendanceForm.this, "" + ExpandableListAdapterDailog.stringArray, Toast.LENGTH_SHORT).show();
                            selectedIds = ExpandableListAdapterDailog.stringArray.toString() ;
                            selectedIds = selectedIds.substring(1, selectedIds.length() - 1);
                            selectedIds = selectedIds.replaceAll(" ", "");
                            // Exact count: the joined IDs replace the r2hIds text, and the clear
                            // icon appears through its watcher.
                            r2hIds.setText(selectedIds);
                        }
                        alert.dismiss();
                        // stringArray is static and outlives this dialog, so it is emptied here to
                        // keep these picks from counting in the next picker.
                        ExpandableListAdapterDailog.stringArray.clear();
                    }

                }

            }
        });
        alert.setView(view);
        // Shows the dialog, which can be dismissed by the user as well as by the OK branches.
        alert.show();
    }
    /*
    Custom dailog for Absent Students
     */
    @SuppressLint("WrongConstant")
    private void CustomDialogAbsent() {
        // Same picker as the r2h one, but the count comes from the absent field and an exact match
        // fills absentIds.
        pe = new ProgressDialog(this);
        pe.setTitle("Loading...");
        pe.setMessage("Please Wait...");
        pe.setCancelable(false);
        pe.setIndeterminate(false);
        pe.show();
        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.sick_ids, null);
        final ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.schooldata);
        final TextView attendencids = (TextView) view.findViewById(R.id.attendencids);
        Button ok = (Button) view.findViewById(R.id.ok);
        ObjectAnimator anim = ObjectAnimator.ofInt(attendencids, "backgroundColor", Color.WHITE, Color.RED, Color.WHITE);
        anim.setDuration(1500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
        // Its own local queue again, independent of the one used by the other dialogs.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://forms-api.example/PaaS/healthcare/index.php/healthsupervisor_app/get_students_list_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {


                if (pe.isShowing()) {

                    pe.dismiss();
                }

                if (s != null) {

                    List<String> head_data = new ArrayList<>();
                    HashMap<String, List<String>> body_data = new HashMap<>();

                    try {
                        JSONObject object = new JSONObject(s);
                        Iterator iterator = object.keys();
                        int i = -1;

                        while (iterator.hasNext()) {
                            i++;
                            String string = iterator.next().toString();

                            JSONArray array = object.getJSONArray(string);
                            head_data.add(string);
                            List<String> stringList = new ArrayList<>();

                            for (int j = 0; j < array.length(); j++) {
                                stringList.add(array.getString(j));
                            }
                            body_data.put(head_data.get(i), stringList);
                        }

                        ExpandableListAdapterDailog adapterDailog = new ExpandableListAdapterDailog(getApplicationContext(), head_data, body_data, isCheckedHeader, listIsCheckedChild);
                        expandableListView.setAdapter(adapterDailog);
                        final int[] prevExpandPosition = {-1};
                        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                            @Override
                            public void onGroupExpand(int groupPosition) {

                                // if there is a group is already expanded
                                if (prevExpandPosition[0] >= 0 && prevExpandPosition[0] != groupPosition) {
                                    expandableListView.collapseGroup(prevExpandPosition[0]);
                                }
                                prevExpandPosition[0] = groupPosition;
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pe.dismiss();
                    }

                    pe.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                pe.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("school_name", SchoolName);
                params.put("user_type", user_type);
                return params;
            }
        };
        requestQueue.add(request);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("Select Id's");
        alert.setView(view);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String final_stringArraysize = String.valueOf(ExpandableListAdapterDailog.stringArray.size());

                // Checked against the absent count: too many picks clears and closes, too few
                // keeps the dialog open, and an exact match fills absentIds.
                String givenAbsentid = absent.getText().toString();

                // if selected ids are more than given entered ids
                if (Integer.parseInt(final_stringArraysize) > Integer.parseInt(givenAbsentid)) {
                    attendencids.setText("Please select " + givenAbsentid + " id's");
                    Toast.makeText(AttendanceForm.this, "You cant select more than " + givenAbsentid + " id's", Toast.LENGTH_SHORT).show();
                    ExpandableListAdapterDailog.stringArray.clear();
                    alert.dismiss();

                } else {
                    // checking if selected ids count is equal to given count

                    if (!givenAbsentid.equals(final_stringArraysize)) {
                        // Joins the partial selection into the label so the user can see which IDs
                        // are already ticked.
                        selectedIds = ExpandableListAdapterDailog.stringArray.toString();
                        selectedIds = selectedIds.substring(1, selectedIds.length() - 1);
                        selectedIds = selectedIds.replaceAll(" ", "");
                        attendencids.setText(selectedIds);
                        attendencids.setError("Please select " + givenAbsentid + " id's");
                        Toast.makeText(AttendanceForm.this, "Please select " + givenAbsentid + " id's", Toast.LENGTH_SHORT).show();
                    } else {
                        // setting selected ids to absent Ids text box
                        if (givenAbsentid.equals(final_stringArraysize)) {
                            Toast.makeText(AttendanceForm.this, "" + ExpandableListAdapterDailog.stringArray, Toast.LENGTH_SHORT).show();
                            selectedIds = ExpandableListAdapterDailog.stringArray.toString() ;
                            selectedIds = selectedIds.substring(1, selectedIds.length() - 1);
                            selectedIds = selectedIds.replaceAll(" ", "");
                            // Exact match: writes the comma-joined IDs, for example 7,9 for two
                            // picks, into absentIds.
                            absentIds.setText(selectedIds);
                        }
                        alert.dismiss();
                        // Cleared after the dialog closes so the next picker starts with no picks.
                        ExpandableListAdapterDailog.stringArray.clear();
                    }
                }

            }
        });
        alert.setView(view);
        alert.show();
    }

    /*
    Custom Dailog for Rest Room students
     */
    @SuppressLint("WrongConstant")
    private void CustomDialogRestRoom() {
        // Rest room version of the picker; an exact match fills restRoomIds.
        pe = new ProgressDialog(this);
        pe.setTitle("Loading...");
        pe.setMessage("Please Wait...");
        pe.setCancelable(false);
        pe.setIndeterminate(false);
        pe.show();
        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.sick_ids, null);
        final ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.schooldata);
        final TextView attendencids = (TextView) view.findViewById(R.id.attendencids);
        Button ok = (Button) view.findViewById(R.id.ok);
        ObjectAnimator anim = ObjectAnimator.ofInt(attendencids, "backgroundColor", Color.WHITE, Color.RED, Color.WHITE);
        anim.setDuration(1500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
        // Per-dialog local queue, as in the other pickers.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://forms-api.example/PaaS/healthcare/index.php/healthsupervisor_app/get_students_list_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {


                if (pe.isShowing()) {

                    pe.dismiss();
                }

                if (s != null) {

                    List<String> head_data = new ArrayList<>();
                    HashMap<String, List<String>> body_data = new HashMap<>();

                    try {
                        JSONObject object = new JSONObject(s);
                        Iterator iterator = object.keys();
                        int i = -1;

                        while (iterator.hasNext()) {
                            i++;
                            String string = iterator.next().toString();

                            JSONArray array = object.getJSONArray(string);
                            head_data.add(string);
                            List<String> stringList = new ArrayList<>();

                            for (int j = 0; j < array.length(); j++) {
                                stringList.add(array.getString(j));
                            }
                            body_data.put(head_data.get(i), stringList);
                        }

                        ExpandableListAdapterDailog adapterDailog = new ExpandableListAdapterDailog(getApplicationContext(), head_data, body_data, isCheckedHeader, listIsCheckedChild);
                        expandableListView.setAdapter(adapterDailog);
                        final int[] prevExpandPosition = {-1};
                        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                            @Override
                            public void onGroupExpand(int groupPosition) {

                                // if there is a group is already expanded
                                if (prevExpandPosition[0] >= 0 && prevExpandPosition[0] != groupPosition) {
                                    expandableListView.collapseGroup(prevExpandPosition[0]);
                                }
                                prevExpandPosition[0] = groupPosition;
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pe.dismiss();
                    }

                    pe.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                pe.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("school_name", SchoolName);
                params.put("user_type", user_type);
                return params;
            }
        };
        requestQueue.add(request);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("Select Id's");
        alert.setView(view);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String final_stringArraysize = String.valueOf(ExpandableListAdapterDailog.stringArray.size());

                // The rest room count drives the same three outcomes as in the other dialogs, and
                // must be a whole number for parseInt.
                String givenRestRoom = restRoom.getText().toString();

                // if selected ids are more than given entered ids
                if (Integer.parseInt(final_stringArraysize) > Integer.parseInt(givenRestRoom)) {
                    attendencids.setText("Please select " + givenRestRoom + " id's");
                    Toast.makeText(AttendanceForm.this, "You cant select more than " + givenRestRoom + " id's", Toast.LENGTH_SHORT).show();
                    ExpandableListAdapterDailog.stringArray.clear();
                    alert.dismiss();

                } else {
                    // checking if selected ids count is equal to given count

                    if (!givenRestRoom.equals(final_stringArraysize)) {
                        selectedIds = ExpandableListAdapterDailog.stringArray.toString();
                        selectedIds = selectedIds.substring(1, selectedIds.length() - 1);
                        selectedIds = selectedIds.replaceAll(" ", "");
                        attendencids.setText(selectedIds);
                        attendencids.setError("Please select " + givenRestRoom + " id's");
                        Toast.makeText(AttendanceForm.this, "Please select " + givenRestRoom + " id's", Toast.LENGTH_SHORT).show();
                    } else {
                        // setting selected ids to rest room Ids text box
                        if (givenRestRoom.equals(final_stringArraysize)) {
                            Toast.makeText(AttendanceForm.this, "" + ExpandableListAdapterDailog.stringArray, Toast.LENGTH_SHORT).show();
                            selectedIds = ExpandableListAdapterDailog.stringArray.toString() ;
                            selectedIds = selectedIds.substring(1, selectedIds.length() - 1);
                            selectedIds = selectedIds.replaceAll(" ", "");
                            // Exact match: the joined IDs replace the rest room IDs text.
                            restRoomIds.setText(selectedIds);
                        }
                        alert.dismiss();
                        // Emptied so picks from this dialog do not carry into the next one.
                        ExpandableListAdapterDailog.stringArray.clear();
                    }

                }

            }
        });
        alert.setView(view);
        alert.show();
    }

    /*
    Custom Dailog for Sick Students
     */
    @SuppressLint("WrongConstant")
    private void CustomDialogAlert() {
        // Same flow, checked against the sick count. An exact match keeps the joined IDs only in
        // selectedIds and writes no field. An under-pick shows no toast here.
        pe = new ProgressDialog(this);
        pe.setTitle("Loading...");
        pe.setMessage("Please Wait...");
        pe.setCancelable(false);
        pe.setIndeterminate(false);
        pe.show();
        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.sick_ids, null);
        final ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.schooldata);
        final TextView attendencids = (TextView) view.findViewById(R.id.attendencids);
        Button ok = (Button) view.findViewById(R.id.ok);
        ObjectAnimator anim = ObjectAnimator.ofInt(attendencids, "backgroundColor", Color.WHITE, Color.RED, Color.WHITE);
        anim.setDuration(1500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://forms-api.example/PaaS/healthcare/index.php/healthsupervisor_app/get_students_list_device", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {


                if (pe.isShowing()) {

                    pe.dismiss();
                }

                if (s != null) {

                    List<String> head_data = new ArrayList<>();
                    HashMap<String, List<String>> body_data = new HashMap<>();

                    try {
                        JSONObject object = new JSONObject(s);
                        Iterator iterator = object.keys();
                        int i = -1;

                        while (iterator.hasNext()) {
                            i++;
                            String string = iterator.next().toString();

                            JSONArray array = object.getJSONArray(string);
                            head_data.add(string);
                            List<String> stringList = new ArrayList<>();

                            for (int j = 0; j < array.length(); j++) {
                                stringList.add(array.getString(j));
                            }
                            body_data.put(head_data.get(i), stringList);
                        }

                        ExpandableListAdapterDailog adapterDailog = new ExpandableListAdapterDailog(getApplicationContext(), head_data, body_data, isCheckedHeader, listIsCheckedChild);
                        expandableListView.setAdapter(adapterDailog);
                        final int[] prevExpandPosition = {-1};
                        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                            @Override
                            public void onGroupExpand(int groupPosition) {

                                // if there is a group is already expanded
                                if (prevExpandPosition[0] >= 0 && prevExpandPosition[0] != groupPosition) {
                                    expandableListView.collapseGroup(prevExpandPosition[0]);
                                }
                                prevExpandPosition[0] = groupPosition;
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pe.dismiss();
                    }

                    pe.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                pe.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("school_name", SchoolName);
                params.put("user_type", user_type);
                return params;
            }
        };
        requestQueue.add(request);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        // The view is attached only just before show, after the OK handler is wired.
        alert.setTitle("Select Id's");


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String final_stringArraysize = String.valueOf(ExpandableListAdapterDailog.stringArray.size());

                String givenSickid = sick.getText().toString();
                // Debug output of the typed count and the pick count before they are compared.
                System.out.println("check box given array : "+givenSickid);
                System.out.println("check box arraysize : "+final_stringArraysize);
                // if selected ids are more than given entered ids
                if (Integer.parseInt(final_stringArraysize) > Integer.parseInt(givenSickid)) {
                    attendencids.setText("Please select " + givenSickid + " id's");
                    Toast.makeText(AttendanceForm.this, "You cant select more than " + givenSickid + " id's", Toast.LENGTH_SHORT).show();
                    // Too many picks: the selection is dropped and the dialog closed, as in the
                    // other pickers.
                    ExpandableListAdapterDailog.stringArray.clear();
                    alert.dismiss();

                } else {
                    // checking if selected ids count is equal to given count

                    if (!givenSickid.equals(final_stringArraysize)) {
                        // The label lists the current picks and carries the error, and stringArray
                        // keeps them for the next OK tap.
                        selectedIds = ExpandableListAdapterDailog.stringArray.toString();
                        selectedIds = selectedIds.substring(1, selectedIds.length() - 1);
                        selectedIds = selectedIds.replaceAll(" ", "");
                        attendencids.setText(selectedIds);
                        attendencids.setError("Please select " + givenSickid + " id's");
                    } else {
                        // keeping selected ids as a comma separated string
                        if (givenSickid.equals(final_stringArraysize)) {
                            Toast.makeText(AttendanceForm.this, "" + ExpandableListAdapterDailog.stringArray, Toast.LENGTH_SHORT).show();
                            selectedIds = ExpandableListAdapterDailog.stringArray.toString() ;
                            selectedIds = selectedIds.substring(1, selectedIds.length() - 1);
                            selectedIds = selectedIds.replaceAll(" ", "");

                        }
                        alert.dismiss();
                        // Emptied after an exact match so the joined result stays only in
                        // selectedIds.
                        ExpandableListAdapterDailog.stringArray.clear();
                    }
                }

            }
        });
        alert.setView(view);
        // Not cancelable, so back and outside taps do not close it; only the over-pick and
        // exact-match branches of OK dismiss it. If the request failed and the count is 0, zero
        // picks match 0 and OK closes it.
        alert.setCancelable(false);
        alert.show();
    }

    /*
    Attendance submit service call
     */
    private void AttendanceServiceCall() {
        // Submits the report: shows a progress dialog, then posts on the field queue, which is
        // created with the application context on first use and reused by later submits.
        pe = new ProgressDialog(this);
        pe.setTitle("Loading...");
        pe.setMessage("Please Wait...");
        pe.setCancelable(false);
        pe.setIndeterminate(false);
        pe.show();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // Posts the form fields built in getParams below; the reply is expected to be a JSON
        // object with status and message entries.
        StringRequest req = new StringRequest(Request.Method.POST, "https://forms-api.example/PaaS/healthcare/index.php/healthsupervisor_app/attendanceReportSubmitFromDevice", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    System.out.println("att responce : "+s);
                    if (pe.isShowing()) {
                        pe.dismiss();
                    }
                    // A body that is not JSON, or that lacks status or message, throws
                    // JSONException and ends with only the progress dialog closed and no toast.
                    JSONObject res = new JSONObject(s);
                    System.out.println("att obj : "+res);
                    String status = res.getString("status");
                    String msg = res.getString("message");
                    // getString turns a JSON boolean into text, so both true and the string true
                    // pass this check; any other value only shows the message as a toast.
                    if(status.equals("true")) {
                        // Success: a dialog with a GIF and a sliding message is shown, and a timer
                        // thread handles the cleanup afterwards.
                        mBuilder =   new  AlertDialog.Builder(AttendanceForm.this);
                        View mView = getLayoutInflater().inflate(R.layout.successmessage, null);
                        mBuilder.setView(mView);
                        mGifView = (GifImageView)mView.findViewById(R.id.gif_img);
                        succes_msg = (TextView)mView.findViewById(R.id.tv_sucess_message);
                        // The dialog is shown before its GIF is set below, so the image appears a
                        // moment after the dialog.
                        mBuilder.show();
                        Animation animFadeInUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_from_bottom);
                        succes_msg.startAnimation(animFadeInUp); // on the UI thread: a view is not touched from the thread below
                        // Waits five seconds off the main thread so the animation can play, then
                        // erases the draft so the next form opens empty, opens the dashboard and
                        // finishes this activity.
                        Thread thread = new Thread(){
                            public void run(){
                                try {
                                    sleep(5000);

                                    // if successfully details submitted removing all the stored strings
                                    sharedPrefMgr.connectDB();
                                    // The same nine keys the IDs click handlers fill. Empty
                                    // strings are what onCreate treats as no draft, so nothing is
                                    // restored next time.
                                    sharedPrefMgr.setString("attendedstr","");
                                    sharedPrefMgr.setString("sickIdsstr","");
                                    sharedPrefMgr.setString("r2hIdsstr","");
                                    sharedPrefMgr.setString("absentIdsstr","");
                                    sharedPrefMgr.setString("restRoomIdsstr","");
                                    sharedPrefMgr.setString("sickstr","");
                                    sharedPrefMgr.setString("r2hstr","");
                                    sharedPrefMgr.setString("absentstr","");
                                    sharedPrefMgr.setString("restRoomstr","");
                                    sharedPrefMgr.closeDB();

                                    Intent intent = new Intent(AttendanceForm.this, DashBoardActivity.class);
                                    startActivity(intent);
                                    finish();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }



                            }
                        };
                        thread.start();
                        // setLoopCount(1) plays the GIF once; if loading fails, drawable stays
                        // null and the image view shows nothing.
                        GifDrawable drawable = null;
                        try {
                            drawable = new GifDrawable(getResources(),R.drawable.sucess);
                            drawable.setLoopCount(1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mGifView.setImageDrawable(drawable);

                    // On success the server message is shown as a toast as well.
                    Toast.makeText(AttendanceForm.this, "" + msg, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Any status other than true leaves the form and its draft untouched, so the
                    // user can correct and resubmit.
                    Toast.makeText(AttendanceForm.this, ""+msg, Toast.LENGTH_SHORT).show();
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                    pe.dismiss();
                }

                // Reached after every handled response, including after a JSON error, so the
                // progress dialog is closed once a reply has been processed.
                pe.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // A network failure only closes the progress dialog; the form and its draft stay
                // as they are for another try.
                pe.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Counts are trimmed. The four UID values come from the finalId fields set by the
                // submit handler, and submitted_by is the email read from the store.
                Map<String, String> parans = new HashMap<>();
                parans.put("selectDistrict", dist.getText().toString().trim());
                parans.put("selectSchool", school.getText().toString().trim());
                parans.put("attended_students_count", attended.getText().toString().trim());
                parans.put("sick_students_count", sick.getText().toString().trim());
                parans.put("sick_UID", sickfinalId);
                parans.put("rtoh_students_count", r2h.getText().toString().trim());
                parans.put("r2h_UID", r2hfinalId);
                parans.put("absent_students_count", absent.getText().toString().trim());
                parans.put("absent_UID", absentfinalId);
                parans.put("rest_room_students_count", restRoom.getText().toString().trim());
                parans.put("restRoom_UID", restroomfinalId);
                parans.put("submitted_by", doctor_email);
                parans.put("user_type", user_type);
                // Echoes each parameter to standard output before the request is sent.
                System.out.println("attaendence submit  "+parans.get("selectDistrict"));
                System.out.println("attaendence submit  "+parans.get("selectSchool"));
                System.out.println("attaendence submit  "+parans.get("attended_students_count"));
                System.out.println("attaendence submit  "+parans.get("sick_students_count"));
                System.out.println("attaendence submit  "+parans.get("sick_UID"));
                System.out.println("attaendence submit  "+parans.get("rtoh_students_count"));
                System.out.println("attaendence submit  "+parans.get("r2h_UID"));
                System.out.println("attaendence submit  "+parans.get("absent_students_count"));
                System.out.println("attaendence submit  "+parans.get("absent_UID"));
                System.out.println("attaendence submit  "+parans.get("rest_room_students_count"));
                System.out.println("attaendence submit  "+parans.get("restRoom_UID"));
                System.out.println("attaendence submit  "+parans.get("submitted_by"));
                System.out.println("attaendence submit  "+parans.get("user_type"));
                return parans;
            }
        };
        // The request is queued, not sent at once; getParams runs when Volley dispatches it.
        requestQueue.add(req);
    }

    @Override
    protected void onDestroy() {
        // Stops the submit queue if one was created, so queued submits are not dispatched after
        // the activity is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back discards the draft, unlike leaving through an IDs field, which keeps it. The
        // dashboard then opens in place of the default back behaviour, since super is not called.
        sharedPrefMgr.connectDB();
        sharedPrefMgr.setString("attendedstr","");
        sharedPrefMgr.setString("sickIdsstr","");
        sharedPrefMgr.setString("r2hIdsstr","");
        sharedPrefMgr.setString("absentIdsstr","");
        sharedPrefMgr.setString("restRoomIdsstr","");
        sharedPrefMgr.setString("sickstr","");
        sharedPrefMgr.setString("r2hstr","");
        sharedPrefMgr.setString("absentstr","");
        sharedPrefMgr.setString("restRoomstr","");
        sharedPrefMgr.closeDB();
        Intent intent = new Intent(getApplicationContext(), DashBoardActivity.class);
        // finish() runs before the dashboard starts, so this form is not left behind it in the
        // back stack.
        finish();
        startActivity(intent);
    }
}
