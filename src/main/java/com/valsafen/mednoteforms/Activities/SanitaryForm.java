/*
 * Hosts the daily, weekly and monthly sanitation forms as three tabbed pages. onCreate links the
 * TabLayout to the ViewPager and then calls setupViewPager, which adds one fragment of each kind
 * to the adapter in that order. The page titles the adapter receives become the tab labels.
 */
package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.valsafen.mednoteforms.Adapters.HealthRViewPagerAdapter;
import com.valsafen.mednoteforms.Fragments.Daily_Sanit_Fragment;
import com.valsafen.mednoteforms.Fragments.Monthly_sanit_Frgment;
import com.valsafen.mednoteforms.Fragments.Weekly_sanit_Fragment;
import com.valsafen.mednoteforms.R;

public class SanitaryForm extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    TextInputEditText dIplaceet;
    Daily_Sanit_Fragment daily_sanit_fragment;
    Weekly_sanit_Fragment weekly_sanit_fragment;
    Monthly_sanit_Frgment monthly_sanit_frgment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanitary_form_new);

        viewPager = (ViewPager) findViewById(R.id.sviewpager);
        // A limit of 3 exceeds the two neighbours any of the three pages can have, so all
        // fragments stay created and keep their entered data while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout = (TabLayout) findViewById(R.id.stablayout);
        // Linked before the adapter exists; TabLayout listens for the adapter being set and builds
        // its tabs from the titles once setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Jumps straight to the selected page with smooth scrolling turned off.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        setupViewPager(viewPager);
    }
    private void setupViewPager(ViewPager viewPager) {
        HealthRViewPagerAdapter adapter = new HealthRViewPagerAdapter(getSupportFragmentManager());

        // Add Fragments to adapter one by one
        daily_sanit_fragment= new Daily_Sanit_Fragment();
        weekly_sanit_fragment = new Weekly_sanit_Fragment();
        monthly_sanit_frgment = new Monthly_sanit_Frgment();

        // Insertion order fixes tab positions: daily at 0, weekly at 1 and monthly at 2, each
        // titled by the string passed here.
        adapter.addFragment(daily_sanit_fragment,"daily");
        adapter.addFragment(weekly_sanit_fragment,"weekly");
        adapter.addFragment(monthly_sanit_frgment,"monthly");

        viewPager.setAdapter(adapter);
    }
}
