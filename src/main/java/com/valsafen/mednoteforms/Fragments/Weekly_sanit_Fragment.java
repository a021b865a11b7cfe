/*
 * A fragment with a single floating action button on the weekly report chart layout. Tapping the
 * button starts Weekly_sanitation_form_submit from the host activity.
 */
package com.valsafen.mednoteforms.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valsafen.mednoteforms.Activities.Weekly_sanitation_form_submit;
import com.valsafen.mednoteforms.R;

/**
 * The weekly tab: its floating button opens the weekly sanitation submit screen.
 */
public class Weekly_sanit_Fragment extends Fragment {

    FloatingActionButton floatingActionButton;

    public Weekly_sanit_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.weekly_report_chart, container, false);

        floatingActionButton = (FloatingActionButton) rootView.findViewById(R.id.weeklyCompose);
        // The listener is set here, so each new view created for the fragment gets its own
        // handler.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() supplies the host activity as the context while the fragment is
                // attached.
                Intent i = new Intent(getActivity(), Weekly_sanitation_form_submit.class);
                startActivity(i);
            }
        });
        return rootView;
    }
}
