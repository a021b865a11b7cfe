/*
 * Base for the report pies: subclasses only set a title, and callers set the filter with
 * initialize_variables before calling createView. createView turns ordered label/count pairs into
 * pie entries whose x index is the pair's position. It keeps the labels in that same order, so a
 * selected slice's index maps back to its label. It also records currentFunctionName in
 * storeHistory.
 */
package com.valsafen.mednoteforms.PieGraphs;

import android.util.Pair;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Common part of ReportView's chart holders: draws label/value pairs as slices of the page's pie
 * chart, described with the report's title and filter. storeHistory keeps the levels
 * (currentFunctionName) drawn since ReportView last reset it.
 */
public class PieReport {
    /**
     * Callers set this to the level being drawn before calling createView. It starts at "root".
     */
    public String currentFunctionName = "root";
    public Stack<String> storeHistory = new Stack<String>();
    protected PieChart chart;
    protected ArrayList<String> labels = new ArrayList<String>();
    private String title;
    private String date = "";
    private String district = "All";
    private String school = "All";

    public PieReport(View rootView, String title) {
        chart = (PieChart) rootView.findViewById(R.id.reportPieChart);
        this.title = title;
    }

    public void initialize_variables(String date, String district, String school) {
        this.date = date;
        this.district = district;
        this.school = school;
    }

    public void createView(ArrayList<Pair<String, Integer>> values) {
        // A level is pushed only when it differs from the top. Drawing "root" twice leaves one
        // entry, while "root" followed by another name leaves two.
        if (storeHistory.isEmpty() || !storeHistory.peek().equals(currentFunctionName)) {
            storeHistory.push(currentFunctionName);
        }
        ArrayList<Entry> entries = new ArrayList<Entry>();
        // A new list is made each time so labels never keeps slices from an earlier draw.
        // SanitationReport reads it by slice index.
        labels = new ArrayList<String>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new Entry(values.get(i).second, i));
            labels.add(values.get(i).first);
        }
        PieDataSet dataset = new PieDataSet(entries, "");
        dataset.setColors(ColorTemplate.JOYFUL_COLORS);
        chart.setData(new PieData(labels, dataset));
        // With the defaults this reads "Sanitation Report  All / All", where the empty date leaves
        // two spaces after the title.
        chart.setDescription(title + " " + date + " " + district + " / " + school);
        chart.invalidate();
    }
}
