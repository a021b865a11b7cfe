/*
 * Draws the sanitation pie through PieReport.createView and then sets a slice-tap listener. The
 * listener opens school_list with the tapped slice's entry from schoolsList and the whole
 * attachmentList as text.
 */
package com.valsafen.mednoteforms.PieGraphs;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * ReportView's sanitation pie (see PieReport). Tapping a slice lists that slice's schools
 * (schools_list under the slice's label) with their attachments in school_list.
 */
public class SanitationReport extends PieReport {

    public SanitationReport(View rootView) {
        super(rootView, "Sanitation Report");
    }

    public void createView(ArrayList<Pair<String, Integer>> values, final JSONObject schoolsList, final JSONObject attachmentList) {
        // Drawing comes first because labels is rebuilt there, and the listener reads it by the
        // entry's x index, which is the pair's position. Each call replaces the listener, so it
        // always sees the latest lists.
        createView(values);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                Intent intent = new Intent(chart.getContext(), school_list.class);
                // opt gives null for a label missing from schoolsList, and String.valueOf turns
                // that into "null", so school_list always receives a string.
                intent.putExtra("schools_list", String.valueOf(schoolsList.opt(labels.get(e.getXIndex()))));
                intent.putExtra("attachment_list", attachmentList.toString());
                chart.getContext().startActivity(intent);
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }
}
