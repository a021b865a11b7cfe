/*
 * Shows the monthly report screen from the monthly_report_chart layout and gives it a floating
 * button that opens the monthly sanitation submission activity. The view is rebuilt on each
 * onCreateView call, and the two loading labels are looked up and kept in fields.
 */
package com.valsafen.mednoteforms.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valsafen.mednoteforms.Activities.Monthly_sanitation_form_submit;
import com.valsafen.mednoteforms.R;

public class Monthly_sanit_Frgment extends Fragment {

    Button sumitmonthly;
    RadioButton yes, no, once, radioButton2, radioButton3;
    RadioGroup radiogroup1, radiogroup2;
    LinearLayout linearlayout;
    TextView Loading_yes,Loading_no;
    String rg_p1, rg_p2;

    FloatingActionButton floatingActionButton;

    public Monthly_sanit_Frgment() {
        // Required empty public constructor

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.monthly_report_chart, container, false);


        floatingActionButton = (FloatingActionButton) rootView.findViewById(R.id.normalccompose111);

        // Both labels are only stored here; nothing in this fragment sets their text or
        // visibility.
        Loading_yes=(TextView)rootView.findViewById(R.id.Loading_yes);
        Loading_no=(TextView)rootView.findViewById(R.id.Loading_no);

        // Each tap starts Monthly_sanitation_form_submit from getActivity() with no extras, so the
        // fragment must still be attached when the button is pressed.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Monthly_sanitation_form_submit.class);
                startActivity(i);
            }
        });
        return rootView;


    }


}
