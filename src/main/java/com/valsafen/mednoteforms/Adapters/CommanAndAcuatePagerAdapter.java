/*
 * Supplies the two pages of a tabbed pager, creating a new request-list fragment at position 0 and
 * a response-list fragment at position 1. The page count comes from the constructor. getItem has
 * pages only for positions 0 and 1, so a count above two would make it return null for the extra
 * positions.
 */
package com.valsafen.mednoteforms.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valsafen.mednoteforms.Fragments.CommanAndAcuateDocResponceFragment;
import com.valsafen.mednoteforms.Fragments.CommanAndAcuateHsRequestFragment;

public class CommanAndAcuatePagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public CommanAndAcuatePagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:

                CommanAndAcuateHsRequestFragment hsRequestFragment = new CommanAndAcuateHsRequestFragment();
                return hsRequestFragment;

            case 1:

                CommanAndAcuateDocResponceFragment docResponceFragment = new CommanAndAcuateDocResponceFragment();
                return docResponceFragment;


            default:
                // Any position other than 0 or 1 has no page.
                return null;

        }

    }
        @Override
        public int getCount () {
            return mNumOfTabs;
        }
}
