package com.valsafen.mednoteforms.Activities;
import android.os.Build;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.valsafen.mednoteforms.R;

import org.json.JSONArray;

/**
 * Activity that shows one record's sections as tabs. Picking a tab gives its header the border_hsf
 * highlight, resets every other header to border_hsf_normal, and shows that section's content
 * below.
 */
public class Day2DayIssuesFullDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    String strFalls_and_trauma;
    String strEpi_staxsis;
    String strSeizures;
    String strGiddiness;
    String strChest_pain;
    String strBreathing_problem;
    String strSuicides;
    String strBurns;
    String strOthers;
    String strAbdomenPain;
    String strSwelling;
    String strScorpion;
    String strSnake;
    String strHoney_bee;
    String strMonkey;
    String strDog;
    ImageView backView;
    View studentLayout;
    View emergencyLayout;
    View acuteLayout;
    View chronicLayout;
    LinearLayout childHSFLayout ,childHSFLayout2;
    View reviewInfo;
    View disgnosisInfo ,diagnosisContentInfo;
    View exAttachmentsInfo ,exAttachmentContentLayout;
    String diseaseStr ,bitesStr;
    TextInputEditText stid, stname, stclass, stSection, stDist, stSchoolname;
    String stidstr, stnamestr, stclassstr, stSectionstr, stSchoolnamestr;
    String jsonString ;







    /**
     * Shows the diagnosis section in childHSFLayout. Its content view is built on the first visit
     * and reused on later ones, so whatever was entered in it survives switching tabs.
     */
    void selectDiagnoisisLayout(){
        // Both containers are cleared first. The cached content view may still be attached from an
        // earlier visit, and a view that already has a parent cannot be added again.
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();
        if(diagnosisContentInfo == null)
        {
            // Built only once; later visits reuse the same view.
            diagnosisContentInfo = placeDiagnosisView();
        }
        // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices take the
        // setBackgroundDrawable branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        } else {
            chronicLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            exAttachmentsInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }
        childHSFLayout.addView(diagnosisContentInfo);
        // Runs on every visit, not only when the view is first built, so these two calls must be
        // safe to repeat on the cached view.
        initDiagnosisView(diagnosisContentInfo);
        initDiagnosisLsiteners();
    }



    /**
     * Same pattern as selectDiagnoisisLayout, but this content goes into childHSFLayout2 and is
     * built and cached separately.
     */
    void selectAttachmentLayout(){
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();
        if(exAttachmentContentLayout == null)
        {
            exAttachmentContentLayout = placeExAttachmentsView();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
        } else {
            chronicLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
        }
        childHSFLayout2.addView(exAttachmentContentLayout);
        initExAttachmentssView(exAttachmentContentLayout);
        initExAttachmentssLsiteners();
    }



    /**
     * Each header shows its own section. The back icon closes the activity without saving
     * anything.
     */
    private void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        studentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectStudentLayout();
            }
        });
        emergencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectEmergencyLayout();
            }
        });
        acuteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAcuateLayout();
            }
        });
        chronicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectChronicLayout();
            }
        });
        reviewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectReviewLayout();
            }
        });
        disgnosisInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDiagnoisisLayout();
            }
        });
        exAttachmentsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAttachmentLayout();
            }
        });
    }


    /**
     * Inflated with no parent, so the caller must attach the returned view. The fields are filled
     * from the stored strings on every call, so the new view always starts from those values.
     */
    View placeStudentInfoView(){
        View studentInfo = getLayoutInflater().inflate(R.layout.doctor_student_info_layout,null);
        stid = (TextInputEditText)studentInfo.findViewById(R.id.stIdDoc);
        stname = (TextInputEditText)studentInfo.findViewById(R.id.stnameDoc);
        stclass = (TextInputEditText)studentInfo.findViewById(R.id.stClassDocs);
        stSection = (TextInputEditText)studentInfo.findViewById(R.id.stSectionDocs);
        stDist = (TextInputEditText)studentInfo.findViewById(R.id.stDistDocs);
        stSchoolname = (TextInputEditText)studentInfo.findViewById(R.id.stSchoolNameDocs);

        stid.setText(stidstr);
        stname.setText(stnamestr);
        stclass.setText(stclassstr);
        stSection.setText(stSectionstr);
        stDist.setText(stSchoolnamestr);
        stSchoolname.setText(stSchoolnamestr);
        return studentInfo;
    }


    /**
     * Builds the emergency section and ticks each box whose label occurs in diseaseStr or
     * bitesStr. Both strings must be non-null before this runs.
     */
    View placeEmergencyView(){
        View emergencyView = getLayoutInflater().inflate(R.layout.doctor_emergency_diseases, null);
        CheckBox fallsAndTraumaCheck = (CheckBox)emergencyView.findViewById(R.id.dedFallsTrauma);
        CheckBox epiStaxsisCheck = (CheckBox)emergencyView.findViewById(R.id.dedEpiStaxsis);
        CheckBox seizuresCheck = (CheckBox)emergencyView.findViewById(R.id.dedSeizures);
        CheckBox giddinessCheck = (CheckBox)emergencyView.findViewById(R.id.dedGiddiness);
        CheckBox chestPainCheck = (CheckBox)emergencyView.findViewById(R.id.dedChestPain);
        CheckBox breathingProbCheck = (CheckBox)emergencyView.findViewById(R.id.dedBreathingProb);
        CheckBox abdomenPainCheck = (CheckBox)emergencyView.findViewById(R.id.dedAbdomemPain);
        CheckBox burnsCheck = (CheckBox)emergencyView.findViewById(R.id.dedBurns);
        CheckBox swellingCheck = (CheckBox)emergencyView.findViewById(R.id.dedAbdomenSwelling);
        CheckBox suicsidesCheck = (CheckBox)emergencyView.findViewById(R.id.dedSuside);
        CheckBox othersCheck = (CheckBox)emergencyView.findViewById(R.id.dedOthers);
        CheckBox bitesScorpoinCheck = (CheckBox)emergencyView.findViewById(R.id.dedBitesScrpion);
        CheckBox snakeCheck = (CheckBox)emergencyView.findViewById(R.id.dedBitesSnake);
        CheckBox bitesHoneyBeeCheck = (CheckBox)emergencyView.findViewById(R.id.dedBitesHoneyBee);
        CheckBox bitesMonkeyCheck = (CheckBox)emergencyView.findViewById(R.id.dedBitesMonkey);
        CheckBox bitesDogCehck = (CheckBox)emergencyView.findViewById(R.id.dedBitesDog);

        // Matching is by substring, not by whole entry. For example, "Abdomen Swelling" inside
        // diseaseStr ticks the Swelling box.
        if(diseaseStr.contains("Falls and Trauma")){
            fallsAndTraumaCheck.setChecked(true);
        }else fallsAndTraumaCheck.setChecked(false);

        if(diseaseStr.contains("Epi Staxsis")){
            epiStaxsisCheck.setChecked(true);
        }

        if(diseaseStr.contains("Seizures")){
            seizuresCheck.setChecked(true);
        }

        if(diseaseStr.contains("Giddiness")){
            giddinessCheck.setChecked(true);
        }
        if(diseaseStr.contains("Chest Pain")){
            chestPainCheck.setChecked(true);
        }
        if(diseaseStr.contains("Breathing Problem")){
            breathingProbCheck.setChecked(true);
        }
        if(diseaseStr.contains("Swelling")){
            swellingCheck.setChecked(true);
        }
        if(diseaseStr.contains("Suicides")){
            suicsidesCheck.setChecked(true);
        }
        if(diseaseStr.contains("Burns")){
            burnsCheck.setChecked(true);
        }
        if(diseaseStr.contains("Abdomen Pain")){
            abdomenPainCheck.setChecked(true);
        }
        if(diseaseStr.contains("Others")){
            othersCheck.setChecked(true);
        }

        // These lookups use the same ids as the bite boxes found above, so they return the same
        // views.
        CheckBox scorpion = (CheckBox)emergencyView.findViewById(R.id.dedBitesScrpion);
        if(bitesStr.contains("Scorpion")){
            scorpion.setChecked(true);
        }

        CheckBox snake = (CheckBox)emergencyView.findViewById(R.id.dedBitesSnake);
        if(bitesStr.contains("Snake")){
            snake.setChecked(true);
        }

        CheckBox honeyBee = (CheckBox)emergencyView.findViewById(R.id.dedBitesHoneyBee);
        if(bitesStr.contains("Honey Bee")){
            honeyBee.setChecked(true);
        }

        CheckBox monkey = (CheckBox)emergencyView.findViewById(R.id.dedBitesMonkey);
        if(bitesStr.contains("Monkey")){
            monkey.setChecked(true);
        }

        CheckBox dog = (CheckBox)emergencyView.findViewById(R.id.dedBitesDog);
        if(bitesStr.contains("Dog")){
            dog.setChecked(true);
        }






        // The boxes are read back only after the stored strings have ticked them, so these fields
        // reflect the saved record. A field is assigned only when its box is checked; otherwise it
        // keeps whatever value it already had.
        if(fallsAndTraumaCheck.isChecked()){
            strFalls_and_trauma = fallsAndTraumaCheck.getText().toString();
        }
        if(epiStaxsisCheck.isChecked()){
            strEpi_staxsis = epiStaxsisCheck.getText().toString();
        }

        if(seizuresCheck.isChecked()){
            strSeizures = seizuresCheck.getText().toString();
        }

        if(giddinessCheck.isChecked()){
            strGiddiness = giddinessCheck.getText().toString();
        }
        if(chestPainCheck.isChecked()){
            strChest_pain = chestPainCheck.getText().toString();
        }
        if(breathingProbCheck.isChecked()){
            strBreathing_problem = breathingProbCheck.getText().toString();
        }
        if(suicsidesCheck.isChecked()){
            strSuicides = suicsidesCheck.getText().toString();
        }
        if(burnsCheck.isChecked()){
            strBurns = burnsCheck.getText().toString();
        }
        if(othersCheck.isChecked()){
            strOthers = othersCheck.getText().toString();
        }
        if(abdomenPainCheck.isChecked()){
            strAbdomenPain = abdomenPainCheck.getText().toString();
        }
        if(swellingCheck.isChecked()){
            strSwelling = swellingCheck.getText().toString();
        }




        //Json part

        JSONArray jsonArray = new JSONArray();


        // Each condition has a fixed slot, so the array always has 11 entries in this order, and
        // an unchecked condition leaves its slot null. For example, if only Seizures was set, the
        // third entry holds that box's label and the other ten are null.
        jsonArray.put(strFalls_and_trauma);
        jsonArray.put(strEpi_staxsis);
        jsonArray.put(strSeizures);
        jsonArray.put(strGiddiness);
        jsonArray.put(strChest_pain);
        jsonArray.put(strBreathing_problem);
        jsonArray.put(strSuicides);
        jsonArray.put(strBurns);
        jsonArray.put(strOthers);
        jsonArray.put(strAbdomenPain);
        jsonArray.put(strSwelling);

        // Only the 11 disease entries go into jsonString; the bite selections below are kept in
        // their own fields and are not part of it.
        jsonString = jsonArray.toString();




        // Bite boxes are read after jsonString has been built, so changing them here does not
        // change jsonString.
        if(scorpion.isChecked()){
            strScorpion = scorpion.getText().toString();
        }
        if(snake.isChecked()){
            strSnake = snake.getText().toString();
        }
        if(honeyBee.isChecked()){
            strHoney_bee = honeyBee.getText().toString();
        }
        if(monkey.isChecked()){
            strMonkey = monkey.getText().toString();
        }
        if(dog.isChecked()){
            strDog = dog.getText().toString();
        }

        return emergencyView;
    }

}
