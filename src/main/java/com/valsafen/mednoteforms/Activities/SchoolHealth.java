/*
 * Shows a flat list of school health criteria built from a JSON array passed in the launching
 * intent. onCreate parses the extra and hands the array to AddCriteria, which walks it depth-first
 * and appends one row object per plain value. The result goes to a SchoolHealthCritetiaAdapter on
 * the single ListView. Nested arrays add no header rows, so their values appear inline at the
 * point where the array sits.
 */
package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.valsafen.mednoteforms.Adapters.SchoolHealthCritetiaAdapter;
import com.valsafen.mednoteforms.Pojos.SchoolHealthCritetiaPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the criteria in extra "criteria": one area's array (from SchoolHealthCriteria, e.g.
 * ["Teeth","b"]) or a school's whole criteria array (from DashBoardActivity's lamp), one row per
 * text, nested arrays in order.
 */
public class SchoolHealth extends AppCompatActivity {
    ListView schoolHealthListView;
    SchoolHealthCritetiaAdapter schoolHealthCritetiaAdapter;
    ArrayList<SchoolHealthCritetiaPojo> schoolHealthCritetiaPojos;
    String criteria;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_health);
        schoolHealthListView = (ListView) findViewById(R.id.schoolHealthListView);
        // The intent must carry extras with a "criteria" string, because getExtras() returns null
        // when the intent has none.
        criteria = getIntent().getExtras().getString("criteria");
        System.out.println("school health criteria : " + criteria);
        // The list is created before parsing so that the adapter always gets a list, even when the
        // string does not parse and the catch below leaves it empty.
        schoolHealthCritetiaPojos = new ArrayList<SchoolHealthCritetiaPojo>();
        try {
            AddCriteria(new JSONArray(criteria));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        schoolHealthCritetiaAdapter = new SchoolHealthCritetiaAdapter(getApplicationContext(), schoolHealthCritetiaPojos);
        schoolHealthListView.setAdapter(schoolHealthCritetiaAdapter);
    }

    /**
     * Recurses into each nested JSONArray in place, so ["Teeth",["Eyes","Ears"],"Skin"] yields the
     * rows Teeth, Eyes, Ears, Skin in that order. Both constructor arguments carry the same item's
     * text.
     */
    private void AddCriteria(JSONArray criteriaJsonArray) throws JSONException {
        for (int i = 0; i < criteriaJsonArray.length(); i++) {
            Object item = criteriaJsonArray.get(i);
            if (item instanceof JSONArray) {
                AddCriteria((JSONArray) item);
            } else {
                schoolHealthCritetiaPojos.add(new SchoolHealthCritetiaPojo(criteriaJsonArray.getString(i), item.toString()));
            }
        }
    }
}
