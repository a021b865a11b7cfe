package com.valsafen.mednoteforms.PieGraphs;

import android.view.View;

/**
 * ReportView's "Symptoms Report" pie (see PieReport).
 */
public class SymptomsValue extends PieReport {

    public SymptomsValue(View rootView) {
        super(rootView, "Symptoms Report");
    }
}
