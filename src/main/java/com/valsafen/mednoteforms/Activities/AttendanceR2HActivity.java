/*
 * Lets the user pick an exact number of student ids from class lists held in the local database,
 * then passes them to AttendanceForm through shared preferences. onCreate reads the required count
 * from the "givenId" intent extra. ParseAttandanceClass then fills a horizontal strip with one
 * item per key of a stored JSON object. Tapping an item calls ParsingStudentNamesIds, which lists
 * that item's entries. Tapping an entry adds its id to stringArray, and upload_view shows it as a
 * removable chip in idsLaout. The confirm button saves the joined ids and moves on only when
 * stringArray holds exactly givenId ids.
 */
package com.valsafen.mednoteforms.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valsafen.mednoteforms.Adapters.AttendanceIdsAdapter;
import com.valsafen.mednoteforms.Adapters.AttendanceNameAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.Pojos.EHRClassPojo;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceR2HActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * One EHRClassPojo per key of the stored JSON object, in key order; positions here match the
     * strip items that the touch listener reports.
     */
    ArrayList<EHRClassPojo> attendancePojo;
    AttendanceIdsAdapter mAdapter ;
    private EditText inputSearch;
    AttendanceNameAdapter attendanceNameAdapter;
    ProgressDialog dialog;
    DatabaseHelper dataBaseSqlite;
    String SchoolName,user_type;
    private SharedPreferenceManager sharedPrefMgr;
    /**
     * Ids picked so far, in the order they were tapped. Item clicks add to it, chip cancel buttons
     * remove from it, and the confirm button reads it.
     */
    ArrayList<String> stringArray;
    Button studentIdConform;
    /**
     * The required count, kept as text and parsed with Integer.parseInt on every confirm tap; text
     * that is not a number makes parseInt throw NumberFormatException.
     */
    String givenId,studentnameId="";
    /**
     * Container for the chips that upload_view creates, one per selected id.
     */
    LinearLayout idsLaout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_r2_h);
        stringArray = new ArrayList<>();
        dataBaseSqlite = new DatabaseHelper(getApplicationContext());
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        // Preference reads are bracketed by connectDB and closeDB; the confirm handler uses the
        // same bracket for its write.
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        SchoolName = sharedPrefMgr.getString("schoolName");
        sharedPrefMgr.closeDB();
        // getExtras() returns null when the starting intent carries no extras, so this screen must
        // be opened with a "givenId" extra.
        givenId = getIntent().getExtras().getString("givenId");
        studentIdConform = (Button) findViewById(R.id.r2hattendancecomformButton);
        inputSearch = (EditText)findViewById(R.id.stIdsSearch);
        idsLaout = (LinearLayout) findViewById(R.id.r2hstudentSelectedIds);
        attendancePojo = new ArrayList<>();
        // An adapter over the still empty list, so the strip has an adapter before loading;
        // ParseAttandanceClass may swap in a new one.
        mAdapter = new AttendanceIdsAdapter(getApplicationContext(), attendancePojo);
        recyclerView = (RecyclerView) findViewById(R.id.r2hattendance_class);
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(AttendanceR2HActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Set to an empty list before any class is tapped, so the search watcher's size check
        // works from the start.
        attachItemsPojos = new ArrayList<>();
        ParseAttandanceClass();

        recyclerView.addOnItemTouchListener(new AttendanceIdsAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new AttendanceIdsAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The value is handed to ParsingStudentNamesIds, which parses it as a JSON array
                // of entries.
                final String studentId = attendancePojo.get(position).getStudentId();
                        ParsingStudentNamesIds(studentId);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // selecting student Ids
        studentIdConform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("attendance selected final array : " + stringArray);
                // Only an exact match of selected count to givenId proceeds. Each student counts
                // once.
                if(stringArray.size() < Integer.parseInt(givenId)){
                    Toast.makeText(AttendanceR2HActivity.this,"Select "+ givenId +" id's",Toast.LENGTH_LONG).show();
                } else if(stringArray.size() > Integer.parseInt(givenId)){
                    Toast.makeText(AttendanceR2HActivity.this,"You cant select more than "+ givenId+" id's",Toast.LENGTH_LONG).show();
                } else if (stringArray.size()== Integer.parseInt(givenId)) {
                    // ArrayList.toString gives "[1042, 1043]", and dropping the first and last
                    // characters leaves "1042, 1043".
                    String r2hIdsstr = stringArray.toString().substring(1, stringArray.toString().length() - 1).trim();
                    Intent  go = new Intent(AttendanceR2HActivity.this.getApplicationContext(), AttendanceForm.class);
                    System.out.println("attendance sick ids main : " + stringArray);
                    sharedPrefMgr.connectDB();
                    // The joined ids are saved under "r2hIdsstr" before AttendanceForm starts.
                    sharedPrefMgr.setString("r2hIdsstr",r2hIdsstr.toString());
                    sharedPrefMgr.closeDB();
                    startActivity(go);
                    // finish() removes this screen, so pressing Back from AttendanceForm does not
                    // return to it.
                    finish();
                }
            }
        });

        // text search for student
        inputSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // attachItemsPojos stays empty until a class with entries is tapped; until then
                // typing only shows an error and does not filter.
                if (attachItemsPojos.size() > 0) {
                    String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                    attendanceNameAdapter.filter(text);
                }else {
                    inputSearch.setError("Please select class to search");
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    // parse here attendance ids
    private void ParseAttandanceClass() {
        dialog = new ProgressDialog(AttendanceR2HActivity.this);
        dialog.setMessage("Loading please wait...");
        dialog.show();
        // The result is parsed as a JSON object whose values are arrays; null skips parsing and
        // leaves the strip empty.
        String ids = dataBaseSqlite.getAllAttIds();
        System.out.println("Student local ids : " + ids);
        try {
            // The database read above is synchronous, so the dialog is dismissed in the same call
            // that showed it.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (ids != null) {
                // Example shape: {"7A":["Ann, 1042","Ben, 2210"]} gives one strip item for "7A",
                // holding that array's JSON text.
                JSONObject obj = new JSONObject(ids);
                Iterator<String> keys= obj.keys();
                while(keys.hasNext()) {
                    String className = keys.next().toString();
                    System.out.println("id class name array : " + className);
                    // getJSONArray throws JSONException when a value is not an array; the toast
                    // below is shown and items added before that stay in the list.
                    JSONArray arr = obj.getJSONArray(className);
                    System.out.println("id class Json array student id : " +arr);
                    attendancePojo.add(new EHRClassPojo(className,arr.toString()));
                }
                // A fresh adapter over the same list replaces the one set in onCreate.
                mAdapter = new AttendanceIdsAdapter(getApplicationContext(), attendancePojo);
                recyclerView.setAdapter(mAdapter);
            }
            // This also runs when ids is null, refreshing the initial adapter over the empty list.
            mAdapter.notifyDataSetChanged();
        }catch(JSONException e){
            Toast.makeText(AttendanceR2HActivity.this,"Unable to load class list",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Entries of the class tapped most recently; each tap replaces the list.
     */
    ArrayList<AttachItemsPojo> attachItemsPojos;
    ListView listView;

    // names of student
    private void ParsingStudentNamesIds(String Ids) {
        // A new list on each tap drops the previous class's entries, but stringArray is kept, so
        // picks from several classes add up toward givenId.
        attachItemsPojos = new ArrayList<AttachItemsPojo>();
        attendanceNameAdapter = new AttendanceNameAdapter(attachItemsPojos, getApplicationContext());
        listView = (ListView) findViewById(R.id.r2hattendance_student_id);
        System.out.println("attendance student ids activity : " + Ids);
        // An empty string leaves attachItemsPojos empty and sets no new adapter on listView.
        if (!Ids.equals("")) {
            try {
                // Any parse error is caught below and ignored, keeping the entries added before
                // it.
                JSONArray jsonArray = new JSONArray(Ids);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String nameOnly = jsonArray.getString(i);
                    attachItemsPojos.add(new AttachItemsPojo(nameOnly));
                }
                // This adapter replaces the one made at the top of the method and is the one the
                // search box filters.
                attendanceNameAdapter = new AttendanceNameAdapter(attachItemsPojos, getApplicationContext());
                listView.setAdapter(attendanceNameAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Marks the tapped row as selected.
                        view.setSelected(true);
                        AttachItemsPojo changed = attachItemsPojos.get(position);
                        System.out.println("attendance student checkbox : " + changed.getAttachedImg());
                        // An entry must contain a comma; the part after the first comma is kept.
                        // For example, "Ann, 1042" gives "1042". A student already picked is not
                        // added again.
                        if (stringArray.contains(changed.getAttachedImg().split(",")[1].trim())) return;
                        stringArray.add(changed.getAttachedImg().split(",")[1].trim().trim());
                        System.out.println("attendance selected array : " + stringArray);
                        String upload_filename1 = changed.getAttachedImg().split(",")[1].trim().trim();
                        // Adds a chip for the id just picked.
                        upload_view(upload_filename1);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds one chip, a horizontal row holding the id text and a cancel button, and appends it to
     * idsLaout. The cancel button undoes the pick.
     */
    void upload_view(String filename)
    {
        final LinearLayout newLay = new LinearLayout(AttendanceR2HActivity.this);
        // Each chip row has weight 3 inside idsLaout.
        LinearLayout.LayoutParams lp2 =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,3);
        newLay.setOrientation(LinearLayout.HORIZONTAL);
        newLay.setPadding(5, 1, 5, 1);

        final TextView txt = new TextView(AttendanceR2HActivity.this);
        // Inside the row, the text has weight 2.2 and the button 0.3, so the text takes most of
        // the width.
        LinearLayout.LayoutParams lp3 =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,2.2f);
        lp3.gravity = Gravity.CENTER;
        txt.setPadding(16, 1, 10, 1);
        txt.setTextSize(12);
        txt.setText(filename);
        txt.setId(R.id.fileviewgchat);
        txt.setTextColor(getResources().getColor(R.color.red));

        newLay.addView(txt,lp3);
        final Button but = new Button(AttendanceR2HActivity.this);
        // The cancel button is 20 by 20 pixels, with the cancel drawable as its background.
        LinearLayout.LayoutParams lp4 =new LinearLayout.LayoutParams(20,20,0.3f);
        lp4.gravity = Gravity.CENTER;
        Drawable img = getResources().getDrawable( R.drawable.ic_cancel_black_24dp);
        but.setBackgroundDrawable(img);
        newLay.addView(but,lp4);
        // Chips are appended in selection order, the same order as stringArray.
        idsLaout.addView(newLay,lp2);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(stringArray!=null) {
                    for (int i = 0; i < stringArray.size(); i++) {
                        // Matching is by the chip's text, so this removes one entry equal to the
                        // shown id.
                        if ((txt.getText().toString()).equals(stringArray.get(i))) {
                            stringArray.remove(i);
                            break;
                        }
                    }
                    // The row's children are removed and the row is removed from idsLaout.
                    newLay.removeAllViews();
                    idsLaout.removeView(newLay);
                }
            }
        });
    }
}
