/*
 * Supplies the pages of a tabbed pager: position 0 gets a new ChronicHsRequestFragment and
 * position 1 a new ChronicDocResponceFragment.
 */
package com.valsafen.mednoteforms.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valsafen.mednoteforms.Fragments.ChronicDocResponceFragment;
import com.valsafen.mednoteforms.Fragments.ChronicHsRequestFragment;

public class ChronicPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public ChronicPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new ChronicHsRequestFragment();
            case 1:
                return new ChronicDocResponceFragment();
            // Any other position yields null, so a tab count above two from the constructor makes
            // the pager ask for a page this method cannot build.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
