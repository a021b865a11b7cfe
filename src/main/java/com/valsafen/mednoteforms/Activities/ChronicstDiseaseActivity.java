package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;

/**
 * The request form (HealthSuperVisor) opened on its chronic tab, after opening the other disease
 * tabs once so that submit finds all their boxes.
 */
public class ChronicstDiseaseActivity extends HealthSuperVisor {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emergencyLayout.performClick();
        acuteLayout.performClick();
        chronicLayout.performClick();
    }
}
