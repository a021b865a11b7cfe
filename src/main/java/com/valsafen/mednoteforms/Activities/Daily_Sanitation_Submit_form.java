package com.valsafen.mednoteforms.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valsafen.mednoteforms.R;

/**
 * The daily sanitation form: the campus, toilet and kitchen questions that the daily report shows,
 * each area with its photos, all posted to create_sanitation_report_device by SanitationCamera's
 * upload. The checked button's label is the value sent, as in the weekly and monthly forms.
 */
public class Daily_Sanitation_Submit_form extends SanitationCamera {
    static final String[] PARAMS = {"cleanliness_of_campus", "cleanliness_of_campus_times", "animals_around_campus", "type_of_animal",
            "cleanliness_toilets_or_bathrooms", "cleanliness_toilets_or_bathrooms_in_a_day", "any_damages_to_the_toilets",
            "cleanliness_of_the_kitchen_place", "cleanliness_of_the_kitchen_place_in_a_day", "daily_menu_followed",
            "staffmembers_tasty_food_before_serving_meals", "utensils_cleanliness", "hand_gloves_used_by_serving_people",
            "page2_Cleanliness_DiningHalls", "wellness_centre_cleanliness", "cleanliness_of_the_wellness_centre"};
    static final int[] GROUPS = {R.id.rgCampusClean, R.id.rgCampusTimes, R.id.rgAnimals, R.id.rgAnimalType,
            R.id.rgToiletsClean, R.id.rgToiletsTimes, R.id.rgToiletDamages,
            R.id.rgKitchenClean, R.id.rgKitchenTimes, R.id.rgDailyMenu,
            R.id.rgStaffTaste, R.id.rgUtensils, R.id.rgHandGloves,
            R.id.rgDiningHalls, R.id.rgWellnessClean, R.id.rgWellnessTimes};
    // The Yes/No question (index) a question is asked for; it is sent as "" when that one is No.
    static final int[] PARENT = {-1, 0, -1, 2, -1, 4, -1, -1, 7, -1, -1, -1, -1, -1, -1, 14};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Daily Sanitation");
    }

    @Override
    int layout() {
        return R.layout.activity_daily_sanitation_submit_form;
    }

    @Override
    boolean readyToUpload() {
        answers.clear();
        for (int i = 0; i < PARAMS.length; i++) {
            String value = "";
            if (PARENT[i] < 0 || answers.get(PARAMS[PARENT[i]]).equals("Yes")) {
                RadioGroup group = (RadioGroup) findViewById(GROUPS[i]);
                if (group.getCheckedRadioButtonId() == -1) {
                    ((RadioButton) group.getChildAt(0)).setError("Please select anyone");
                    Toast.makeText(getApplicationContext(), "Please select anyone", Toast.LENGTH_SHORT).show();
                    return false;
                }
                value = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
            }
            answers.put(PARAMS[i], value);
        }
        String otherAnimal = ((EditText) findViewById(R.id.otherAnimalName)).getText().toString();
        answers.put("other_animal_name", answers.get("type_of_animal").equals("Others") ? otherAnimal : "");
        return true;
    }

    @Override
    void uploaded() {
        startActivity(new Intent(getApplicationContext(), SanitaryForm.class));
        finish();
    }
}
