package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valsafen.mednoteforms.Fragments.Day2DayIssuesFragment;
import com.valsafen.mednoteforms.Fragments.ScreenedData;
import com.valsafen.mednoteforms.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A student's EHR in three tabs: the record list that EHRExpand builds (this screen is an
 * EHRExpand, same extras and endpoint), the day-to-day issues and the screening history.
 */
public class EHRnewExpand extends EHRExpand {
    /** The whole get_student_ehr answer ({"docs":[...],"docs_requests":[...]}), read by Day2DayIssuesFragment. */
    public static String day2DayResponce;
    /** The answer's "docs" array (the screening records), read by ScreenedData. */
    public static String ScreeningStrting;

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lists hand on whole entries ("Name, ID"); only the id after the last ", " is sent on.
        getIntent().putExtra("studentId", getIntent().getStringExtra("studentId").replaceAll(".*, ", ""));
        // EHRExpand reads the extras, fetches the record and fills expListView; its answer comes
        // back through recordLoaded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ehrnew_expand);
        // The record list moves from EHRExpand's layout into the first tab.
        ((ViewGroup) expListView.getParent()).removeView(expListView);

        tabLayout = (TabLayout) findViewById(R.id.ehrTabLayout);
        viewPager = (ViewPager) findViewById(R.id.ehrViewPager);
    }

    /** EHRExpand's get_student_ehr answer also fills the static fields and the other two tabs. */
    @Override
    protected void recordLoaded(String response) {
        try {
            ScreeningStrting = new JSONObject(response).getJSONArray("docs").toString();
            day2DayResponce = response;
            // The fragments read the static fields when their views are made, so the
            // pager is set only now.
            final String[] titles = getResources().getStringArray(R.array.ehr_tab_titles);
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    if (position == 0) {
                        return new RecordFragment();
                    } else if (position == 1) {
                        return new Day2DayIssuesFragment();
                    }
                    return new ScreenedData();
                }

                @Override
                public int getCount() {
                    return titles.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles[position];
                }
            });
            tabLayout.setupWithViewPager(viewPager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * First tab: shows the host's EHRExpand record list.
     */
    public static class RecordFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return ((EHRnewExpand) getActivity()).expListView;
        }
    }
}
