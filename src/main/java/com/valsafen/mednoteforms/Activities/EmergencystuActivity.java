package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

/**
 * The request form (HealthSuperVisor) opened on its emergency tab. The other disease tabs are
 * opened once first, because submit reads the boxes of all three. A raised request passed in by
 * RequestedRaisedAdapter fills the student, emergency and description fields.
 */
public class EmergencystuActivity extends HealthSuperVisor {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        acuteLayout.performClick();
        chronicLayout.performClick();
        emergencyLayout.performClick();
    }

    @Override
    View placeStudentInfoView() {
        View v = super.placeStudentInfoView();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            uniqeidd.setText(b.getString("uinqeid"));
            st_name.setText(b.getString("Name"));
            st_class.setText(b.getString("class"));
            st_section.setText(b.getString("section"));
            st_district.setText(b.getString("district"));
            school_name.setText(b.getString("schoolName"));
        }
        return v;
    }

    @Override
    View placeEmergencyView() {
        View v = super.placeEmergencyView();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String ticked = b.getString("diseasee") + " " + b.getString("bites");
            for (CheckBox c : new CheckBox[]{ch_fall_traumee, ch_dog, ch_monkey, ch_honey_bee, ch_snake, ch_scorpion, ch_swelling, ch_epi_staxsise,
                    ch_seizures, ch_giddiness, ch_chest_pain, ch_breathing_problm, ch_suicides, ch_burns, ch_others, ch_abdomen_pain}) {
                c.setChecked(ticked.contains(c.getText().toString()));
            }
        }
        return v;
    }

    @Override
    View placeReviewView() {
        View v = super.placeReviewView();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            description.setText(b.getString("discription"));
        }
        return v;
    }
}
