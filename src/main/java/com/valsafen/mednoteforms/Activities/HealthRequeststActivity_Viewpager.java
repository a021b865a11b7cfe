/*
 * Shows four request lists on one swiping screen. An adapter is filled with one fragment per tab,
 * in the order emergency, normal, chronic, cured. The tab strip is then tied to the pager, so the
 * tabs follow the pages.
 */
package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.valsafen.mednoteforms.Adapters.HealthRViewPagerAdapter;
import com.valsafen.mednoteforms.Fragments.Chronicst_Fragment;
import com.valsafen.mednoteforms.Fragments.CuredHsFragment;
import com.valsafen.mednoteforms.Fragments.Emergencyst_Fragment;
import com.valsafen.mednoteforms.Fragments.Normalst_Fragment;
import com.valsafen.mednoteforms.R;

/**
 * The health supervisor's own requests in four tabs: emergency, normal, chronic and cured.
 */
public class HealthRequeststActivity_Viewpager extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // All four pages are added before the adapter is attached, so the pager gets the full set
        // when it is first bound.
        HealthRViewPagerAdapter adapter = new HealthRViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Emergencyst_Fragment(), "Emergency");
        adapter.addFragment(new Normalst_Fragment(), "Normal");
        adapter.addFragment(new Chronicst_Fragment(), "Chronic");
        adapter.addFragment(new CuredHsFragment(), "Cured");
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's current adapter, so it has to come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
