/*
 * Lets the user pick an exact number of student ids from locally stored class lists, then saves
 * them as one comma-separated string under the "absentIdsstr" preference and opens AttendanceForm.
 * onCreate loads the class map from DatabaseHelper into a horizontal RecyclerView. Tapping a class
 * fills the ListView with that class's entries. Tapping an entry appends its id to stringArray and
 * adds a removable row to idsLaout. The confirm button compares the count of picks with the
 * integer in the "givenId" extra, and only an exact match saves and leaves the screen.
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

public class AttendanceAbsentActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    AttendanceIdsAdapter mAdapter;
    AttendanceNameAdapter attendanceNameAdapter;
    DatabaseHelper dataBaseSqlite;
    ProgressDialog dialog;
    /**
     * One entry per class key from the database JSON, in iteration order; RecyclerView positions
     * index this list directly in the click listener.
     */
    ArrayList<EHRClassPojo> attendancePojo;
    ListView listView;
    /**
     * Entries of the most recently tapped class only; it is replaced on every class tap, while the
     * picks in stringArray are kept.
     */
    ArrayList<AttachItemsPojo> attachItemsPojos;
    private SharedPreferenceManager sharedPrefMgr;
    String user_type,SchoolName,givenId;
    Button studentIdConform;
    LinearLayout idsLaout;
    String studentnameId = "";
    ArrayList<String> stringArray = new ArrayList<String>();
    private EditText inputSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_absent);

        dataBaseSqlite = new DatabaseHelper(getApplicationContext());
        //shared preferences
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        SchoolName = sharedPrefMgr.getString("schoolName");
        sharedPrefMgr.closeDB();

        // The launching Intent must carry extras with "givenId"; the confirm handler later runs
        // Integer.parseInt on it, so a non-numeric value throws there.
        givenId = getIntent().getExtras().getString("givenId");

        studentIdConform = (Button)findViewById(R.id.absentattendancecomformButton);
        inputSearch = (EditText) findViewById(R.id.stIdsSearch);
        idsLaout = (LinearLayout)findViewById(R.id.absentstudentSelectedIds);

        attendancePojo = new ArrayList<>();
        // Gives the RecyclerView an adapter over the shared list before loading;
        // ParseAttandanceClass swaps in a new adapter over the same list once data exists.
        mAdapter = new AttendanceIdsAdapter(getApplicationContext(), attendancePojo);

        recyclerView = (RecyclerView) findViewById(R.id.absentattendance_class);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        attachItemsPojos = new ArrayList<>();
        // Must run after recyclerView and attendancePojo are set up, because it fills that list
        // and sets the adapter on that view.
        ParseAttandanceClass();
        recyclerView.addOnItemTouchListener(new AttendanceIdsAdapter.RecyclerTouchListener(getApplicationContext(),
                recyclerView, new AttendanceIdsAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The class's stored JSON array text is passed on, and ParsingStudentNamesIds
                // parses it into list entries.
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
                // Each student counts once: tapping a student already picked adds nothing.
                if (stringArray.size() < Integer.parseInt(givenId)){
                    // Exactly one branch runs per tap. For example, with givenId "3" and two
                    // picks, the first branch asks for 3 ids.
                    Toast.makeText(AttendanceAbsentActivity.this, "Select "+givenId+" id's", Toast.LENGTH_LONG).show();
                }else if (stringArray.size() > Integer.parseInt(givenId)){
                    Toast.makeText(AttendanceAbsentActivity.this, "You cant select more than "+givenId+" id's", Toast.LENGTH_LONG).show();
                }else if (stringArray.size() == Integer.parseInt(givenId)){
                    // Strips the brackets that ArrayList.toString adds, so ["12", "7"] prints as
                    // "[12, 7]" and is stored as "12, 7".
                    String value = stringArray.toString().substring(1,stringArray.toString().length()-1).trim();
                    Intent attendanceForm = new Intent(getApplicationContext(),AttendanceForm.class);
                    System.out.println("attendance sick ids main : "+stringArray);
                    sharedPrefMgr.connectDB();
                    // The string is written between connectDB and closeDB, the same pairing
                    // onCreate uses for reads.
                    sharedPrefMgr.setString("absentIdsstr",value.toString());
                    sharedPrefMgr.closeDB();
                    startActivity(attendanceForm);
                    // Removes this screen from the back stack, so pressing back from
                    // AttendanceForm does not return here.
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
                // The list stays empty until a class with entries has been tapped. That is also
                // when attendanceNameAdapter is first assigned, so this return keeps filter from
                // being called on a null adapter.
                if (attachItemsPojos.size() <=0){
                    inputSearch.setError("Please select class to search");
                    return;
                }
                // The adapter receives the query lowercased in the device locale.
                String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                attendanceNameAdapter.filter(text);
            }
        });

    }

    private void ParseAttandanceClass() {

        // The dialog is shown and then dismissed within this same synchronous call, before any
        // JSON parsing.
        dialog = new ProgressDialog(AttendanceAbsentActivity.this);
        dialog.setMessage("Loading please wait...");
        dialog.show();
        // Expected as JSON object text that maps each class name to an array of entries. For
        // example, {"5A":["Name, 12"]} yields one class entry holding ["Name, 12"]. A null result
        // leaves the list empty.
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
                    // Throws JSONException if a value is not an array. Classes already added stay
                    // in attendancePojo, and the catch shows a toast.
                    JSONArray jsonArray = object.getJSONArray(id);
                    System.out.println("id class Json array student id : " + jsonArray);
                    attendancePojo.add(new EHRClassPojo(id, jsonArray.toString()));
                }
                mAdapter = new AttendanceIdsAdapter(getApplicationContext(),attendancePojo);
                recyclerView.setAdapter(mAdapter);

            }
            // Also runs when nothing was stored, and then refreshes the initial empty adapter.
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Toast.makeText(AttendanceAbsentActivity.this, "Unable to load class list", Toast.LENGTH_LONG).show();
        }

    }

    private void ParsingStudentNamesIds(String studentId) {
        // A fresh list and adapter on each class tap drop the previous class's entries from the
        // name list; picks already made are unaffected.
        attachItemsPojos = new ArrayList<>();
        attendanceNameAdapter = new AttendanceNameAdapter(attachItemsPojos,getApplicationContext());
        listView = (ListView)findViewById(R.id.absentattendance_student_id);

        System.out.println("attendance student ids activity : " + studentId);

        // An empty string skips parsing and leaves attachItemsPojos empty.
        if (!studentId.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(studentId);
                // Each array element, read as a string such as "Name, 12", becomes one list entry.
                for (int j=0;j<jsonArray.length();j++) {

                    String jsonArrayString = jsonArray.getString(j);
                    attachItemsPojos.add(new AttachItemsPojo(jsonArrayString));
                }
                attendanceNameAdapter = new AttendanceNameAdapter(attachItemsPojos,getApplicationContext());
                listView.setAdapter(attendanceNameAdapter);

                // The listener is reassigned on every class tap, and it reads attachItemsPojos at
                // click time, so a position refers to the current class's entries.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener()                         {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        view.setSelected(true);
                        AttachItemsPojo items = attachItemsPojos.get(position);
                        System.out.println("attendance student checkbox : "+ items.getAttachedImg());

                        // Keeps only the text after the first comma, so "Name, 12" gives "12", and
                        // "Name, 12, x" also gives "12". An item with no comma throws on index 1.
                        // A student already picked is not added again.
                        if (stringArray.contains(items.getAttachedImg().split(",")[1].trim())) return;
                        // The stored id is trimmed exactly as in the contains check above, so the
                        // duplicate test and the stored value agree.
                        stringArray.add(items.getAttachedImg().split(",")[1].trim().trim());
                        System.out.println("attendance selected array : "+ stringArray );
                        // The row's label equals the stored id, which the close handler depends on
                        // when it looks up the entry to remove.
                        upload_view(items.getAttachedImg().split(",")[1].trim().trim());
                    }

                });
            } catch (Exception l) {

            }
        }

    }

    /**
     * Builds one horizontal row holding the id label and a close button, and appends it to
     * idsLaout. The row's close button removes the matching pick from stringArray and takes the
     * row off the screen.
     */
    void  upload_view(String pname) {

        final LinearLayout rl = new LinearLayout(this);

        LinearLayout.LayoutParams rlParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,3);
        rl.setOrientation(LinearLayout.HORIZONTAL);
        rl.setPadding(5, 1, 5, 1);

        final TextView filename = new TextView(this);
        // Layout weights 2.2 and 0.3 give the label most of the row's width and leave a narrow
        // slot for the button.
        LinearLayout.LayoutParams fileParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,2.2f);
        fileParam.gravity = Gravity.CENTER;
        filename.setPadding(16, 1, 10, 1);
        filename.setTextSize(12f);
        filename.setText(pname);
        filename.setId(R.id.fileviewgchat);
        filename.setTextColor(getResources().getColor(R.color.red));

        rl.addView(filename, fileParam);

        final Button closeButton = new Button(this);
        // The 20 by 20 size is in pixels, as LinearLayout.LayoutParams takes raw sizes.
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
            @Override
            public void onClick(View v) {
                if (stringArray!= null) {
                    // Removes only the first entry equal to the label. Because picks are never
                    // duplicated, at most one entry matches.
                    for (int j=0;j<stringArray.size();j++) {
                        if (filename.getText().toString().equals(stringArray.get(j))) {

                            stringArray.remove(j);
                            break;
                        }
                    }
                    // This clears the chip's contents and detaches its container from idsLaout.
                    rl.removeAllViews();
                    idsLaout.removeView(rl);
                }
            }
        });

    }
}
