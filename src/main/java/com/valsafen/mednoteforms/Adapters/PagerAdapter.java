/*
 * A FragmentStatePagerAdapter whose page count comes from the constructor. getItem maps position 0
 * to EmergencyDocs and position 1 to DoctorResponce.
 */
package com.valsafen.mednoteforms.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valsafen.mednoteforms.Fragments.DoctorResponce;
import com.valsafen.mednoteforms.Fragments.EmergencyDocs;

/**
 * Emergency tabs: tab 0 shows the HS requests and tab 1 the doctor responses.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. The state adapter calls this whenever it needs to
        // create a page and keeps only the saved state of pages it destroys.
        switch (position) {
            case 0:
                return new EmergencyDocs();
            case 1:
                return new DoctorResponce();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Only positions 0 and 1 map to a fragment, and any other position gets null from getItem.
        return mNumOfTabs;
    }
}
