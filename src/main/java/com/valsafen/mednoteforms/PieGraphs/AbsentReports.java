package com.valsafen.mednoteforms.PieGraphs;

import android.view.View;

/**
 * ReportView's "Absent Report" pie (see PieReport).
 */
public class AbsentReports extends PieReport {

    public AbsentReports(View rootView) {
        super(rootView, "Absent Report");
    }
}
