/*
 * Shows a horizontal list of class groups read from the local database and, when one is tapped, a
 * vertical list of that group's student entries that the search box can filter. onCreate reads the
 * user type from shared preferences, builds the group list through ParseAttandanceClass, and wires
 * the tap to ParsingStudentNamesIds, which rebuilds attachItemsPojos and attendanceNameAdapter for
 * the chosen group. The search watcher relies on that shared pair and filters only after a group
 * with at least one entry has been loaded. Tapping a student entry opens EHRnewExpand with the
 * user type and that entry.
 */
package com.valsafen.mednoteforms.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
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

public class HsEHRActivity extends AppCompatActivity {

    String user_type, SchoolName;
    private SharedPreferenceManager sharedPrefMgr;
    private EditText inputSearch;
    RecyclerView recyclerView;
    ArrayList<EHRClassPojo> attendancePojo;
    ProgressDialog progressDialog;
    AttendanceIdsAdapter mAdapter;
    ListView listView;
    ProgressDialog dialog;
    /**
     * Holds the entries of the most recently tapped group; it starts empty, so the search box
     * shows an error until a group is chosen.
     */
    ArrayList<AttachItemsPojo> attachItemsPojos;
    DatabaseHelper dataBaseSqlite;
    AttendanceNameAdapter attendanceNameAdapter;
    String studentnameId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hs_ehr);
        dataBaseSqlite = new DatabaseHelper(getApplicationContext());
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        // Preferences are opened with connectDB and closed right after, so both values must be
        // read between these two calls.
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        SchoolName = sharedPrefMgr.getString("schoolName");
        sharedPrefMgr.closeDB();

        inputSearch = (EditText) findViewById(R.id.stIdsSearch);
        attendancePojo = new ArrayList<>();
        // The adapter is bound to the same list that ParseAttandanceClass fills, so rows added
        // there are what the RecyclerView shows.
        mAdapter = new AttendanceIdsAdapter(getApplicationContext(), attendancePojo);
        recyclerView = (RecyclerView) findViewById(R.id.r2hattendance_class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(mAdapter);
        attachItemsPojos = new ArrayList<>();

        ParseAttandanceClass();
        recyclerView.addOnItemTouchListener(new AttendanceIdsAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new AttendanceIdsAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes attendancePojo in the order the group keys were added, so the
                // tapped item's student id string is the JSON array text stored for that group.
                EHRClassPojo ehrClassPojo = attendancePojo.get(position);
                String studentIds = ehrClassPojo.getStudentId();
                ParsingStudentNamesIds(studentIds);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // attachItemsPojos is non-empty only after a group with entries was tapped, which
                // is also when attendanceNameAdapter is assigned, so this check keeps filter from
                // running before an adapter exists. The query is lowercased with the device locale
                // before filtering.
                if (attachItemsPojos.size() > 0) {
                    String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                    attendanceNameAdapter.filter(text);
                } else {
                    inputSearch.setError("Please select class to search");
                }

            }
        });
    }

    private void ParseAttandanceClass() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading please wait...");
        dialog.show();
        // The stored value is parsed as a JSON object whose keys are group names and whose values
        // are arrays of student entries; a null result leaves the group list empty.
        String AttId = dataBaseSqlite.getAllAttIds();

        System.out.println("Student local ids : " + AttId);

        try {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
                if (AttId != null) {
                    JSONObject stsIds = new JSONObject(AttId);
                    Iterator<String> stgroups = stsIds.keys();
                    // Each key becomes one EHRClassPojo carrying the group name and the array
                    // re-serialised as text; for example {"6A":["x","y"]} adds one item named 6A
                    // with ids ["x","y"]. Order follows the JSONObject key iterator.
                    while (stgroups.hasNext()) {
                        String studentGroup = stgroups.next();
                        System.out.println("id class name array : " + studentGroup);
                        JSONArray StId = stsIds.getJSONArray(studentGroup);
                        System.out.println("id class Json array student id : " + StId);
                        attendancePojo.add(new EHRClassPojo(studentGroup, StId.toString()));
                    }
                    mAdapter = new AttendanceIdsAdapter(getApplicationContext(), attendancePojo);
                    recyclerView.setAdapter(mAdapter);
                }
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e1) {
            Toast.makeText(HsEHRActivity.this, "Unable to load class list", Toast.LENGTH_LONG).show();
        }

    }

    private void ParsingStudentNamesIds(String stId) {
        // A fresh list and adapter are created on every tap, replacing the previous group's
        // entries, so the search box then filters only the new group.
        attachItemsPojos = new ArrayList<>();
        attendanceNameAdapter = new AttendanceNameAdapter(attachItemsPojos, getApplicationContext());
        listView = (ListView) findViewById(R.id.r2hattendance_student_id);

        System.out.println("attendance student ids activity : " + stId);
        // An empty string skips parsing and leaves the ListView as it was, while attachItemsPojos
        // is now empty, so searching then shows the select-class error.
        if (!stId.equals("")) {
            try {
                JSONArray studentId = new JSONArray(stId);
                // Each array element becomes one row in the same order; an array of two strings
                // yields two rows.
                for (int i = 0; i < studentId.length(); i++) {
                    String stdId = studentId.getString(i);
                    attachItemsPojos.add(new AttachItemsPojo(stdId));
                }
                attendanceNameAdapter = new AttendanceNameAdapter(attachItemsPojos, getApplicationContext());
                listView.setAdapter(attendanceNameAdapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        view.setSelected(true);
                        AttachItemsPojo attItems = attachItemsPojos.get(position);
                        System.out.println("attendance student checkbox : " + attItems.getAttachedImg());
                        Intent newRegint = new Intent(getApplicationContext(), EHRnewExpand.class);
                        // schoolType is a fixed literal here, not taken from the preference values
                        // read in onCreate.
                        newRegint.putExtra("schoolType", "tswreis");
                        newRegint.putExtra("user_type", user_type);
                        // getAttachedImg holds the group's entry ("Name, ID"); EHRnewExpand sends its id.
                        newRegint.putExtra("studentId", attItems.getAttachedImg());
                        startActivity(newRegint);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

}
