/*
 * Builds a tappable list of health criteria from a JSON string passed in by the launching screen.
 * onCreate reads that string and then calls ShowCriteriaDataParsing, which turns each inner JSON
 * array into one list row and attaches the adapter. Tapping a row hands that row's raw JSON on to
 * SchoolHealth.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valsafen.mednoteforms.Adapters.SchoolHealthCritetiaAdapter;
import com.valsafen.mednoteforms.Pojos.SchoolHealthCritetiaPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SchoolHealthCriteria extends AppCompatActivity {

    ListView schoolHealthCritetiaListView;

    SchoolHealthCritetiaAdapter schoolHealthCritetiaAdapter;
    ArrayList<SchoolHealthCritetiaPojo> schoolHealthCritetiaPojos;
    String criteria;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_health_critetia);

        schoolHealthCritetiaListView=(ListView)findViewById(R.id.schoolHealthCritetiaListView);
        // The launching intent must carry a "criteria" extra holding a JSON array of arrays, for
        // example [["Hygiene","a","b"],["Vision","c"]].
        criteria=getIntent().getExtras().getString("criteria");
        System.out.println("school criteria : "+criteria);
        // The list is created before parsing because the item click handler indexes into it by
        // position.
        schoolHealthCritetiaPojos=new ArrayList<SchoolHealthCritetiaPojo>();
        ShowCriteriaDataParsing();

    }

private void ShowCriteriaDataParsing()
{
            String areas = "";
            try {
                // If parsing throws, the adapter is never attached, so the list stays empty even
                // if some rows were already added.
                JSONArray criteriaJsonArray=new JSONArray(criteria);
                for(int i=0;i<criteriaJsonArray.length();i++)
                {
                    JSONArray jsonArray=criteriaJsonArray.getJSONArray(i);

                    // Element 0 of each inner array becomes the row label; with
                    // ["Hygiene","a","b"] the label is "Hygiene".
                    areas=jsonArray.getString(0);
                    System.out.println("school json str : "+areas);
                    // The whole inner array is kept as text, here ["Hygiene","a","b"], so the next
                    // screen gets every field and not just the label.
                    SchoolHealthCritetiaPojo schoolHealthCritetiaPojo=new SchoolHealthCritetiaPojo(areas,jsonArray.toString());
                    schoolHealthCritetiaPojos.add(schoolHealthCritetiaPojo);
                }

                schoolHealthCritetiaAdapter=new SchoolHealthCritetiaAdapter(getApplicationContext(),schoolHealthCritetiaPojos);
                schoolHealthCritetiaListView.setAdapter(schoolHealthCritetiaAdapter);
                schoolHealthCritetiaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position maps straight to the list index because the adapter shows
                        // the same list in the same order.
                        SchoolHealthCritetiaPojo schoolHealthCritetiaPojo=schoolHealthCritetiaPojos.get(position);
                        Intent schoolHealthIntent=new Intent(getApplicationContext(),SchoolHealth.class);
                        schoolHealthIntent.putExtra("criteria",schoolHealthCritetiaPojo.getCriJson());
                        startActivity(schoolHealthIntent);
                    }
                });


            } catch (JSONException e) {
            }
}
}
