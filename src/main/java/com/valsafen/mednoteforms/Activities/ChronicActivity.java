package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.valsafen.mednoteforms.Adapters.ChronicPagerAdapter;
import com.valsafen.mednoteforms.R;

/**
 * EmergencyActivity (same extras, same two tabs) with the chronic request and response lists.
 */
public class ChronicActivity extends EmergencyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager has not laid out its pages yet, so swapping the adapter here creates only the
        // chronic fragments.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new ChronicPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
    }
}
