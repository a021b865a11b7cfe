package com.valsafen.mednoteforms.PieGraphs;

import android.view.View;

/**
 * ReportView's "Request Report" pie (see PieReport).
 */
public class RequestValues extends PieReport {

    public RequestValues(View rootView) {
        super(rootView, "Request Report");
    }
}
