/*
 * Shows the students from a JSON string passed in the intent extra "s" as a list, then opens a
 * full view of the one tapped. onCreate reads the extra and calls renderParseStr. renderParseStr
 * turns each "student_list" entry into a pojo holding its hospital unique ID, its name and the
 * whole entry as JSON, binds the pojos to the adapter and sets the click listener. The same list
 * backs the adapter and the click lookup, so a row position indexes both.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valsafen.mednoteforms.Adapters.FieldOfficerStudentListAdapter;
import com.valsafen.mednoteforms.Pojos.FieldOfficerStudentListPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FieldOfficerStudentList extends AppCompatActivity {
    ArrayList<FieldOfficerStudentListPojo> fieldOfficerStudentListPojos;
    FieldOfficerStudentListAdapter fieldOfficerStudentListAdapter;
    ListView mGridView;
    String ehrStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_officer_student_list);
        mGridView=(ListView)findViewById(R.id.fieldStudentsList);
        // The launching intent must carry extras with the "s" key, because renderParseStr parses
        // ehrStr exactly as it is set here.
        ehrStr=getIntent().getExtras().getString("s");
        try {
            System.out.println("eher data :" + ehrStr);
            fieldOfficerStudentListPojos = new ArrayList<>();
            renderParseStr();
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    private void renderParseStr() {

        String UniqueStr="";
        String studentName="";
        String data="";



        try {
            // The whole string must be a JSON object holding a "student_list" array. Otherwise the
            // outer catch runs, no adapter is set and the list stays empty.
            JSONArray field_student_list=new JSONObject(ehrStr).getJSONArray("student_list");
            // An entry missing doc_data.widget_data."Student Details", or its "Hospital Unique ID"
            // or "Name" key, is logged and skipped; the other entries are still shown.
            for (int i=0;i<field_student_list.length();i++){
                try {
                JSONObject jsonObject=field_student_list.getJSONObject(i);
                JSONObject wideget=jsonObject.getJSONObject("doc_data").getJSONObject("widget_data").getJSONObject("Student Details");
                UniqueStr=wideget.getString("Hospital Unique ID");
                studentName=wideget.getString("Name");
                // The entry is kept whole so the full view receives every field, not only the two
                // shown in the row.
                data=jsonObject.toString();
                fieldOfficerStudentListPojos.add(new FieldOfficerStudentListPojo(UniqueStr,studentName,data));
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
               fieldOfficerStudentListAdapter = new FieldOfficerStudentListAdapter(getApplicationContext(), fieldOfficerStudentListPojos);
               mGridView.setAdapter(fieldOfficerStudentListAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    // pos is a position in the adapter built from this same list, so get(pos)
                    // returns the tapped student.
                    FieldOfficerStudentListPojo fieldOfficerStudentListPojo=fieldOfficerStudentListPojos.get(pos);
                    Intent intent = new Intent(getApplicationContext(), FieldOfficerStudentFullView.class);

                    intent.putExtra("data",fieldOfficerStudentListPojo.getData());
                    startActivity(intent);

                }
            });

        }catch (JSONException e){
            e.printStackTrace();
        }

    }



    @Override
    public void onBackPressed() {
        // After the default back handling, FieldOfficerAll is started and this screen finished, so
        // back leads to FieldOfficerAll.
        super.onBackPressed();
        Intent intent=new Intent(FieldOfficerStudentList.this,FieldOfficerAll.class);
        startActivity(intent);
        finish();
    }
}
