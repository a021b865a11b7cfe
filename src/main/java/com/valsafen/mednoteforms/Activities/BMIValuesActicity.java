/*
 * Supplies the BMI answers to HBValuesActivity's hooks: title and button strings, the submit form,
 * the fetch URL, the chart's extra key and the text of each row. The parent calls these from
 * onCreate, loadValues and its click handlers, so these overrides alone decide what is fetched,
 * shown and opened.
 */
package com.valsafen.mednoteforms.Activities;

import com.valsafen.mednoteforms.Constants.Url;
import com.valsafen.mednoteforms.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BMI values submitted by this supervisor: HBValuesActivity's screen over the BMI values, opening
 * BIMFormSubmit and the BMI chart.
 */
public class BMIValuesActicity extends HBValuesActivity {

    @Override
    protected int titleRes() {
        return R.string.forms_bmi_values_title;
    }

    @Override
    protected int submitRes() {
        return R.string.forms_submit_bmi_value;
    }

    @Override
    protected Class<?> submitForm() {
        return BIMFormSubmit.class;
    }

    @Override
    protected String valuesUrl() {
        return Url.showBMIValueUrl;
    }

    @Override
    protected String chartExtra() {
        return "linechartResponcebmi";
    }

    /** {"unique_id","name","BMI_values":[{"month","height","weight","bmi"}…]} */
    @Override
    protected String row(JSONObject student) throws JSONException {
        // The latest reading is the array's last element; an empty array leaves the second line
        // blank.
        JSONArray values = student.getJSONArray("BMI_values");
        String latest = "";
        if (values.length() > 0) {
            JSONObject last = values.getJSONObject(values.length() - 1);
            // For example, bmi "18.2", height "150" and weight "41" give "BMI: 18.2   Height: 150
            // cm   Weight: 41 kg".
            latest = "BMI: " + last.getString("bmi") + "   Height: " + last.getString("height") + " cm   Weight: " + last.getString("weight") + " kg";
        }
        return student.getString("unique_id") + "  " + student.getString("name") + "\n" + latest;
    }
}
