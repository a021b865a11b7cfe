package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.valsafen.mednoteforms.Adapters.CommanAndAcuatePagerAdapter;
import com.valsafen.mednoteforms.R;

/**
 * EmergencyActivity (same extras, same two tabs) with the common/acute request and response lists.
 */
public class CommanAndAcuateActivity extends EmergencyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager has not laid out its pages yet, so swapping the adapter here creates only the
        // common/acute fragments.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new CommanAndAcuatePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
    }
}
