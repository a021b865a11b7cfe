/*
 * Lets the user pick an exact number of student ids from the class lists stored in the local
 * database, then hands them to AttendanceForm under the preference key "restRoomIdsstr". onCreate
 * reads the required count from the "givenId" extra, and ParseAttandanceClass builds one strip
 * item per key of the stored JSON object. Tapping a strip item calls ParsingStudentNamesIds, which
 * lists the entries from that item's JSON array. Tapping an entry appends its id to stringArray
 * and calls upload_view to add a chip with a cancel button. The confirm button checks
 * stringArray's size against givenId before saving and leaving.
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

public class AttendanceRestRoomActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Strip items in JSON key order; the touch listener's position indexes this list.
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
     * The selected ids in tap order. It is shared by the entry click handler, the chip cancel
     * buttons and the confirm check.
     */
    ArrayList<String> stringArray;
    Button studentIdConform;
    /**
     * The required count as text; each confirm tap parses it with Integer.parseInt, which throws
     * NumberFormatException on text that is not a number.
     */
    String givenId,studentnameId="";
    /**
     * Holds one chip per selected id.
     */
    LinearLayout idsLaout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_rest_room);
        stringArray = new ArrayList<>();
        dataBaseSqlite = new DatabaseHelper(getApplicationContext());
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        // Both preference reads happen between connectDB and closeDB.
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        SchoolName = sharedPrefMgr.getString("schoolName");
        sharedPrefMgr.closeDB();
        // The starting intent must carry extras with "givenId", since getExtras() returns null
        // otherwise.
        givenId = getIntent().getExtras().getString("givenId");
        studentIdConform = (Button) findViewById(R.id.restroomattendancecomformButton);
        inputSearch = (EditText)findViewById(R.id.stIdsSearch);
        idsLaout = (LinearLayout) findViewById(R.id.restroomstudentSelectedIds);
        attendancePojo = new ArrayList<>();
        // Gives the strip an adapter over the empty list before loading; ParseAttandanceClass may
        // replace it.
        mAdapter = new AttendanceIdsAdapter(getApplicationContext(), attendancePojo);
        recyclerView = (RecyclerView) findViewById(R.id.restroomattendance_class);
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(AttendanceRestRoomActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Starts empty so the search watcher's size check can run before any class is tapped.
        attachItemsPojos = new ArrayList<>();
        ParseAttandanceClass();

        recyclerView.addOnItemTouchListener(new AttendanceIdsAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new AttendanceIdsAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The item's value is treated as a JSON array of entries by
                // ParsingStudentNamesIds.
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
                // Moving on requires selected count == givenId. A repeated tap on one student adds
                // nothing, so each student counts once.
                if(stringArray.size() < Integer.parseInt(givenId)){
                    Toast.makeText(AttendanceRestRoomActivity.this,"Select "+ givenId +" id's",Toast.LENGTH_LONG).show();
                } else if(stringArray.size() > Integer.parseInt(givenId)){
                    Toast.makeText(AttendanceRestRoomActivity.this,"You cant select more than "+ givenId+" id's",Toast.LENGTH_LONG).show();
                } else if (stringArray.size()== Integer.parseInt(givenId)) {
                    // For ["1042", "2210"], toString gives "[1042, 2210]", and the substring drops
                    // the brackets, leaving "1042, 2210".
                    String restRoomIdsstr = stringArray.toString().substring(1, stringArray.toString().length() - 1).trim();
                    Intent  go = new Intent(AttendanceRestRoomActivity.this.getApplicationContext(), AttendanceForm.class);
                    System.out.println("attendance restroom ids main : " + stringArray);
                    sharedPrefMgr.connectDB();
                    // The joined ids are stored under "restRoomIdsstr" before AttendanceForm is
                    // started.
                    sharedPrefMgr.setString("restRoomIdsstr",restRoomIdsstr.toString());
                    sharedPrefMgr.closeDB();
                    startActivity(go);
                    // finish() takes this screen off the back stack once the ids are saved.
                    finish();
                }
            }
        });

        // text search for student
        inputSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Until a class with entries is tapped, the list is empty and typing only sets an
                // error on the field.
                if (attachItemsPojos.size() > 0) {
                    // The query is lower-cased with the default locale before being passed to the
                    // filter.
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
        dialog = new ProgressDialog(AttendanceRestRoomActivity.this);
        dialog.setMessage("Loading please wait...");
        dialog.show();
        // A null result skips parsing; otherwise the text must be a JSON object whose values are
        // arrays.
        String ids = dataBaseSqlite.getAllAttIds();
        System.out.println("Student local ids : " + ids);
        try {
            // The read above is synchronous, so the progress dialog is shown and dismissed within
            // this one call.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (ids != null) {
                // For {"7A":["Ann, 1042"],"7B":["Ben, 2210"]}, two strip items are made, each
                // holding its array's JSON text.
                JSONObject obj = new JSONObject(ids);
                Iterator<String> keys= obj.keys();
                while(keys.hasNext()) {
                    String className = keys.next().toString();
                    System.out.println("id class name array : " + className);
                    // A value that is not an array throws JSONException here; the toast is shown
                    // and items already added remain.
                    JSONArray arr = obj.getJSONArray(className);
                    System.out.println("id class Json array student id : " +arr);
                    attendancePojo.add(new EHRClassPojo(className,arr.toString()));
                }
                // A new adapter over the same list is set on the strip.
                mAdapter = new AttendanceIdsAdapter(getApplicationContext(), attendancePojo);
                recyclerView.setAdapter(mAdapter);
            }
            // This runs even when ids was null, notifying the adapter still in place.
            mAdapter.notifyDataSetChanged();
        }catch(JSONException e){
            Toast.makeText(AttendanceRestRoomActivity.this,"Unable to load class list",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holds only the entries of the class tapped last.
     */
    ArrayList<AttachItemsPojo> attachItemsPojos;
    ListView listView;

    // names of student
    private void ParsingStudentNamesIds(String Ids) {
        // Rebuilt on each class tap, while stringArray is kept, so selections from different
        // classes count toward the same total.
        attachItemsPojos = new ArrayList<AttachItemsPojo>();
        attendanceNameAdapter = new AttendanceNameAdapter(attachItemsPojos, getApplicationContext());
        listView = (ListView) findViewById(R.id.restroomattendance_student_id);
        System.out.println("attendance student ids activity : " + Ids);
        // For an empty string, attachItemsPojos stays empty and listView keeps its previous
        // adapter.
        if (!Ids.equals("")) {
            try {
                // Parse errors are caught below and ignored; entries added before the error stay.
                JSONArray jsonArray = new JSONArray(Ids);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String nameOnly = jsonArray.getString(i);
                    attachItemsPojos.add(new AttachItemsPojo(nameOnly));
                }
                // The search box's filter calls go to this adapter, which replaces the one made at
                // the start of the method.
                attendanceNameAdapter = new AttendanceNameAdapter(attachItemsPojos, getApplicationContext());
                listView.setAdapter(attendanceNameAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped row is marked selected.
                        view.setSelected(true);
                        AttachItemsPojo changed = attachItemsPojos.get(position);
                        System.out.println("attendance student checkbox : " + changed.getAttachedImg());
                        // The text after the first comma is the id. For example, "Ben, 2210" gives
                        // "2210". An entry without a comma cannot be split this way. A student
                        // already picked is not added again.
                        if (stringArray.contains(changed.getAttachedImg().split(",")[1].trim())) return;
                        stringArray.add(changed.getAttachedImg().split(",")[1].trim().trim());
                        System.out.println("attendance selected array : " + stringArray);
                        String upload_filename1 = changed.getAttachedImg().split(",")[1].trim().trim();
                        // Shows the newly picked id as a chip.
                        upload_view(upload_filename1);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Creates a chip for one selected id: a horizontal row with the id text and a cancel button,
     * added to idsLaout in selection order.
     */
    void upload_view(String filename)
    {
        final LinearLayout newLay = new LinearLayout(AttendanceRestRoomActivity.this);
        // The row takes weight 3 within idsLaout.
        LinearLayout.LayoutParams lp2 =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,3);
        newLay.setOrientation(LinearLayout.HORIZONTAL);
        newLay.setPadding(5, 1, 5, 1);

        final TextView txt = new TextView(AttendanceRestRoomActivity.this);
        // The text gets weight 2.2 and the button 0.3, so the text takes most of the row.
        LinearLayout.LayoutParams lp3 =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,2.2f);
        lp3.gravity = Gravity.CENTER;
        txt.setPadding(16, 1, 10, 1);
        txt.setTextSize(12);
        txt.setText(filename);
        txt.setId(R.id.fileviewgchat);
        txt.setTextColor(getResources().getColor(R.color.red));

        newLay.addView(txt,lp3);
        final Button but = new Button(AttendanceRestRoomActivity.this);
        // The cancel button is 20 by 20 pixels and uses the cancel drawable as its background.
        LinearLayout.LayoutParams lp4 =new LinearLayout.LayoutParams(20,20,0.3f);
        lp4.gravity = Gravity.CENTER;
        Drawable img = getResources().getDrawable( R.drawable.ic_cancel_black_24dp);
        but.setBackgroundDrawable(img);
        newLay.addView(but,lp4);
        idsLaout.addView(newLay,lp2);
        // Tapping the row outside its button does nothing.
        newLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(stringArray!=null) {
                        for (int i = 0; i < stringArray.size(); i++) {
                            // The chip's text is compared with each stored id, and only the first
                            // equal entry is removed.
                            if ((txt.getText().toString()).equals(stringArray.get(i))) {
                                stringArray.remove(i);
                                break;
                            }
                        }
                        // This clears the row's children and removes the row from idsLaout.
                        newLay.removeAllViews();
                        idsLaout.removeView(newLay);
                    }
            }
        });
    }
}
