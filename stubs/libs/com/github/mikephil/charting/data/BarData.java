// Stand-in for MPAndroidChart's BarData (the library is not served by any registry here): x labels and the bar data sets.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {
    private final String[] xVals;
    private final List<BarDataSet> dataSets;

    public BarData(String[] xVals, List<BarDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public String[] getXVals() {
        return xVals;
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }
}
