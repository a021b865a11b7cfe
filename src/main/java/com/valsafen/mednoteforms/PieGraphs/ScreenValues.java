package com.valsafen.mednoteforms.PieGraphs;

import android.view.View;

/**
 * ReportView's "Screening Report" pie (see PieReport).
 */
public class ScreenValues extends PieReport {

    public ScreenValues(View rootView) {
        super(rootView, "Screening Report");
    }
}
