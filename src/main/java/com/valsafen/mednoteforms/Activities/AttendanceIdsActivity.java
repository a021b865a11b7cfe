/*
 * Lets the user pick an exact number of student ids from locally stored class lists, then saves
 * them as one comma-separated string under the "sickIdsstr" preference and opens AttendanceForm.
 * Classes come from DatabaseHelper as a JSON object and fill a horizontal RecyclerView. Tapping a
 * class parses its JSON array into a ListView, and tapping an entry records its id and shows a
 * removable row in idsLaout. The confirm button accepts only when the number of picks equals the
 * "givenId" extra, which must parse as an integer.
 */
package com.valsafen.mednoteforms.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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

public class AttendanceIdsActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    AttendanceIdsAdapter mAdapter;
    AttendanceNameAdapter attendanceNameAdapter;
    DatabaseHelper dataBaseSqlite;
    /**
     * dialog covers the class load and progressDialog covers each class's entry load.
     */
    ProgressDialog dialog,progressDialog;
    /**
     * Index-aligned with the RecyclerView, so a tapped position selects the class whose entries
     * are shown.
     */
    ArrayList<EHRClassPojo> attendancePojo;
    ListView listView;
    /**
     * Holds only the last tapped class's entries, and the search watcher uses its size to decide
     * whether filtering is possible.
     */
    ArrayList<AttachItemsPojo> attachItemsPojos;
    private SharedPreferenceManager sharedPrefMgr;
    String user_type,SchoolName,givenId;
    Button studentIdConform;
    LinearLayout idsLaout;
    String studentnameId = "";
    /**
     * Selected ids in tap order. Picks from different classes accumulate here, and the confirm
     * check counts all of them; a student is held once.
     */
    ArrayList<String> stringArray = new ArrayList<String>();
    private EditText inputSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_ids);

        dataBaseSqlite = new DatabaseHelper(getApplicationContext());
        //shared preferences
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        SchoolName = sharedPrefMgr.getString("schoolName");
        sharedPrefMgr.closeDB();

        // Extras must exist and hold "givenId"; Integer.parseInt in the confirm handler throws on
        // a non-numeric value.
        givenId = getIntent().getExtras().getString("givenId");

        studentIdConform = (Button)findViewById(R.id.attendancecomformButton);
        inputSearch = (EditText) findViewById(R.id.stIdsSearch);
        idsLaout = (LinearLayout)findViewById(R.id.studentSelectedIds);

        attendancePojo = new ArrayList<>();
        mAdapter = new AttendanceIdsAdapter(getApplicationContext(), attendancePojo);

        recyclerView = (RecyclerView) findViewById(R.id.attendance_class);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        attachItemsPojos = new ArrayList<>();
        // Called after the RecyclerView and attendancePojo exist, since it appends to that list
        // and sets the view's adapter.
        ParseAttandanceClass();
        recyclerView.addOnItemTouchListener(new AttendanceIdsAdapter.RecyclerTouchListener(getApplicationContext(),
                recyclerView, new AttendanceIdsAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Hands the tapped class's stored array text to ParsingStudentNamesIds, which
                // parses it as a JSON array.
                String studentId = attendancePojo.get(position).getStudentId();
                ParsingStudentNamesIds(studentId);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        studentIdConform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.out.println("attendance selected final array : "+ stringArray );
                // For givenId "2": one pick shows the "Select" toast, three picks show the "more
                // than" toast, and exactly two picks save and move on.
                if (stringArray.size() < Integer.parseInt(givenId)){
                    Toast.makeText(AttendanceIdsActivity.this, "Select "+givenId+" id's", Toast.LENGTH_LONG).show();
                }else if (stringArray.size() > Integer.parseInt(givenId)){
                    Toast.makeText(AttendanceIdsActivity.this, "You cant select more than "+givenId+" id's", Toast.LENGTH_LONG).show();
                }else if (stringArray.size() == Integer.parseInt(givenId)){
                    // ArrayList.toString gives "[12, 7]", and cutting the first and last
                    // characters leaves "12, 7" as the saved value.
                    String value = stringArray.toString().substring(1,stringArray.toString().length()-1).trim();
                    Intent attendanceForm = new Intent(getApplicationContext(),AttendanceForm.class);
                    System.out.println("attendance sick ids main : "+stringArray);
                    sharedPrefMgr.connectDB();
                    // The absent screen stores its picks under a different key, "absentIdsstr", so
                    // each screen keeps its own string.
                    sharedPrefMgr.setString("sickIdsstr",value);
                    sharedPrefMgr.closeDB();
                    startActivity(attendanceForm);
                    // Closing this screen keeps back navigation from AttendanceForm from reopening
                    // the selection.
                    finish();
                }
            }
        });

        //search functionality
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Until a class with entries is tapped, attachItemsPojos is empty and
                // attendanceNameAdapter has not been created. Returning here avoids calling filter
                // on null.
                if (attachItemsPojos.size() <=0){
                    inputSearch.setError("Please select class to search");
                    return;
                }
                // Lowercases in the default locale before passing the query to the adapter's
                // filter.
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                attendanceNameAdapter.filter(text);
            }
        });
    }

    private void ParseAttandanceClass() {

        dialog = new ProgressDialog(AttendanceIdsActivity.this);
        dialog.setMessage("Loading please wait...");
        dialog.show();

        // The text must parse as a JSON object whose values are arrays, for example {"5A":["Name,
        // 12","Name, 7"]}, giving one class entry. null skips parsing.
        String allAttIds = dataBaseSqlite.getAllAttIds();
        System.out.println("Student local ids : " + allAttIds);
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (allAttIds != null) {
                JSONObject object = new JSONObject(allAttIds);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String id = iterator.next().toString();
                    System.out.println("id class name array : " + id);
                    // A non-array value throws JSONException; classes read before it remain, and a
                    // toast reports the failure.
                    JSONArray jsonArray = object.getJSONArray(id);
                    System.out.println("id class Json array student id : " + jsonArray);
                    attendancePojo.add(new EHRClassPojo(id, jsonArray.toString()));
                }
                // A new adapter is built over the same attendancePojo list and replaces the
                // placeholder set in onCreate.
                mAdapter = new AttendanceIdsAdapter(getApplicationContext(),attendancePojo);
                recyclerView.setAdapter(mAdapter);

            }
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Toast.makeText(AttendanceIdsActivity.this, "Unable to load class list", Toast.LENGTH_LONG).show();
        }

    }

    private void ParsingStudentNamesIds(String studentId) {
        progressDialog = new ProgressDialog(AttendanceIdsActivity.this);
        progressDialog.setMessage("Loading please wait...");
        progressDialog.show();

        // Each class tap starts a new list and adapter, so only the tapped class's entries are
        // shown; stringArray keeps picks across classes.
        attachItemsPojos = new ArrayList<>();
        attendanceNameAdapter = new AttendanceNameAdapter(attachItemsPojos,getApplicationContext());
        listView = (ListView)findViewById(R.id.attendance_student_id);

        System.out.println("attendance student ids activity : " + studentId);

        if (!studentId.equals("")) {
            // Parsing runs synchronously on this thread, so the dialog is dismissed before the
            // entries are read.
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            try {
                JSONArray jsonArray = new JSONArray(studentId);
                // Every array element is read as a string and wrapped in one list entry.
                for (int j=0;j<jsonArray.length();j++) {

                    String jsonArrayString = jsonArray.getString(j);
                    attachItemsPojos.add(new AttachItemsPojo(jsonArrayString));
                }
                attendanceNameAdapter = new AttendanceNameAdapter(attachItemsPojos,getApplicationContext());
                listView.setAdapter(attendanceNameAdapter);

                // Reassigned on each class tap; positions index the attachItemsPojos current at
                // click time.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener()                         {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        view.setSelected(true);
                        AttachItemsPojo items = attachItemsPojos.get(position);
                        System.out.println("attendance student checkbox : "+ items.getAttachedImg());

                        // Takes the text after the first comma, so "Name, 12" gives "12". An entry
                        // without a comma throws ArrayIndexOutOfBoundsException in this handler.
                        String studId = items.getAttachedImg().split(",")[1].trim();
                        System.out.println("attendance selectedid array : "+ studId );
                        // A student already picked is not added again.
                        if (stringArray.contains(studId)) return;
                        stringArray.add(studId);
                        System.out.println("attendance selected array : "+ stringArray );
                        // Passes the same trimmed id that was stored, so the row label matches an
                        // entry in stringArray.
                        upload_view(items.getAttachedImg().split(",")[1].trim().trim());
                    }
                });
            } catch (Exception l) {

            }
        }

    }

    /**
     * Appends a row to idsLaout with the picked id as a label and a close button that undoes the
     * pick.
     */
    void  upload_view(String pname) {

        final LinearLayout rl = new LinearLayout(this);

        LinearLayout.LayoutParams rlParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,3);
        rl.setOrientation(LinearLayout.HORIZONTAL);
        rl.setPadding(5, 1, 5, 1);

        final TextView filename = new TextView(this);
        // Weights 2.2 and 0.3 split the row's width between the label and the button.
        LinearLayout.LayoutParams fileParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,2.2f);
        fileParam.gravity = Gravity.CENTER;
        filename.setPadding(16, 1, 10, 1);
        filename.setTextSize(12f);
        filename.setText(pname);
        filename.setId(R.id.fileviewgchat);
        filename.setTextColor(getResources().getColor(R.color.red));

        rl.addView(filename, fileParam);

        final Button closeButton = new Button(this);
        // The button's 20 by 20 size is in raw pixels.
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(20, 20,.3f);
        buttonParam.gravity=Gravity.CENTER;
        closeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_cancel_black_24dp));
        rl.addView(closeButton, buttonParam);
        idsLaout.addView(rl, rlParam);

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            // The annotation only informs lint; it adds no runtime check to this handler.
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                if (stringArray!= null) {
                    // Stops at the first entry equal to the label; since picks are never
                    // duplicated, this removes the one pick the row stands for.
                    for (int j=0;j<stringArray.size();j++) {
                        if (filename.getText().toString().equals(stringArray.get(j))) {

                            stringArray.remove(j);
                            break;
                        }
                    }
                    // This empties the chip's views and detaches its container from idsLaout.
                    rl.removeAllViews();
                    idsLaout.removeView(rl);
                }
            }
        });

    }


}
