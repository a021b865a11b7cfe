/*
 * Plots one animated line chart of monthly values passed in the launching intent: haemoglobin
 * points when the linechartResponce extra is present, otherwise BMI points from
 * linechartResponcebmi. Each point takes its label from the month field and its value from the
 * parsed number string.
 */
package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valsafen.mednoteforms.R;

import org.eazegraph.lib.charts.ValueLineChart;
import org.eazegraph.lib.models.ValueLinePoint;
import org.eazegraph.lib.models.ValueLineSeries;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineChartActivity extends AppCompatActivity {
    ValueLineChart mCubicValueLineChart;
    String jsonValues,jsonValuesBmi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_chart);
       Bundle arg =  getIntent().getExtras();
        jsonValues = arg.getString("linechartResponce");
        jsonValuesBmi = arg.getString("linechartResponcebmi");
        System.out.println("linechartResponce : "+jsonValues);
        mCubicValueLineChart = (ValueLineChart) findViewById(R.id.cubiclinechart);

        ValueLineSeries series = new ValueLineSeries();
        series.setColor(0xFF56B7F1);

        // The HB extra takes priority; if both extras are null, an empty series is still added to
        // the chart.
        if(jsonValues!=null) {
            System.out.println("full hb values : " + jsonValues);
            try {
                // Expected shape: {"HB_values":[{"hb":"11.5","month":"Jan"}]} gives one point
                // labelled Jan at 11.5.
                JSONObject jsonRootObject = new JSONObject(jsonValues);
                JSONArray jsonArray = jsonRootObject.getJSONArray("HB_values");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String hbPoint = jsonObject.getString("hb");
                    String month = jsonObject.getString("month");
                    // A value that is not a number throws NumberFormatException, which ends the
                    // loop; points added before it remain plotted.
                    Float hbpoints = Float.valueOf(hbPoint);
                    series.addPoint(new ValueLinePoint(month, hbpoints));
                }
            } catch (JSONException | NumberFormatException e) {
            }

        }else if(jsonValuesBmi!=null) {
            System.out.println("full bmi values : " + jsonValuesBmi);
            try {
                // Same shape as the HB branch but using the BMI_values array and bmi field, e.g.
                // {"bmi":"18.2","month":"Mar"} becomes a point at 18.2 labelled Mar.
                JSONObject jsonRootObject = new JSONObject(jsonValuesBmi);
                JSONArray jsonArray = jsonRootObject.getJSONArray("BMI_values");


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String hbPoint = jsonObject.getString("bmi");
                    String month = jsonObject.getString("month");
                    Float hbpoints = Float.valueOf(hbPoint);
                    series.addPoint(new ValueLinePoint(month, hbpoints));
                }
            } catch (JSONException | NumberFormatException e) {
            }

        }
        // The series is attached only after parsing, so the chart animates whatever points were
        // collected, possibly none.
        mCubicValueLineChart.addSeries(series);
        mCubicValueLineChart.startAnimation();

    }

}
