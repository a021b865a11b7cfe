package com.valsafen.mednoteforms.PieGraphs;

import android.view.View;

/**
 * ReportView's "Chronic Report" pie (see PieReport).
 */
public class chronic_pie extends PieReport {

    public chronic_pie(View rootView) {
        super(rootView, "Chronic Report");
    }
}
