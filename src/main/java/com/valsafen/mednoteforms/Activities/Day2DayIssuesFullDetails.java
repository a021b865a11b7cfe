package com.valsafen.mednoteforms.Activities;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valsafen.mednoteforms.Adapters.Day2DayExattachmentAdapter;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

/**
 * Read-only detail screen for one day-to-day issue, split into tabbed panels (student, emergency,
 * acute, chronic, diagnosis, attachments, review). All data arrives as intent extras. The class is
 * also registered as a spinner selection listener.
 */
public class Day2DayIssuesFullDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    View studentLayout,acuteLayout,emergencyLayout,chronicLayout,disgnosisInfo,reviewInfo,exAttachmentsInfo;

    LinearLayout childHSFLayout,childHSFLayout2;
    ImageView backView;

    ArrayList<AttachItemsPojo> attachItemsPojos;
    Day2DayExattachmentAdapter attachItemsAdapter;
    String description,prescriptio,docSummery,docAdvice,status,lastprescription,lastreviewStatus,lastreviewType;
    String GeneralArrayStr,HeadArrayStr,EntArrayStr,EyesArrayStr,Respiratory_systemArrayStr,Cardio_vascular_systemArrayStr,Genito_urinaryArrayStr,Gastro_intestinalArrayStr,GynaecologyArrayStr,Endo_crinologyArrayStr,Musculo_skeletal_syatemArrayStr,Central_nervous_systemArrayStr,PsychiarticArrayStr;
    String diseaseStr,bitesStr,requestType;
    String BloodArrayStr,BonesArrayStr,Cardio_vascular_systemArraycStr,Central_nervous_systemArraycStr,EndoArrayStr,EntArraycStr,EyesArraycStr,Gastro_intestinalArraycStr,KidneyArrayStr,OthersArrayStr,Respiratory_systemArraycStr,SkinArrayStr,VandMArrayStr;
    View studentContentLayout,emergencyContentLayout,acuteContentLayout,chronicContentLayout,
            reviewContentLayout,diagnosisContentInfo,exAttachmentContentLayout,recordingsContentLayout;

    /**
     * These "" defaults do not survive onCreate. Bundle.getString returns null for a missing key,
     * so after the reads below each field is null unless the sender put that key.
     */
    private String external_attachments="",Digital_Images="",Discharge_Summary="",Lab_Reports="",Payments_Bills="",Prescriptions="";

    CardView cadCnscv,cadCvscv,cadEndoCrinologycv,cadEntcv,cadEyescv,cadGeneralcv,cadGicv,cadGucv,cadGyncv,cadHeadcv,cadMskcv,cadRscv;
    LinearLayout cadCnsll,cadCvsll,cadEndoCrinologyll,cadEntll,cadEyesll,cadGeneralll,cadGill,cadGull,cadGynll,cadHeadll,cadMskll,cadRsll;
    CardView cdBloodcv,cdBonesRelatedcv,cdCnscv,cdCvscv,cdEndocv,cdEyescv,cdGicv,cdKidneycv,cdOtherscv,cdPsychiarticcv,cdRscv,cdSkincv,cdVandMDcv;
    LinearLayout cdBloodll,cdBonesRelatedll,cdCnsll,cdCvsll,cdEARll,cdEndoll,cdEyesll,cdGill,cdKidneyll,cdOthersll,cdRsll,cdSkinll,cdVandMDll;
    CardView chronicDiseasescv,commonAcuteDiseasescv,edAbdomencv,edBitescv,emergencyDiseasescv,studentInfocv;
    LinearLayout chronicDiseasesll,commonAcuteDiseasesll,edAbdomenll,edBitesll,emergencyDiseasesll,studentInfoll;

    String jsonString,prescription,reviewStatus,reviewType;
    TextView requestTypesp;
    Spinner statussp;

    TextInputEditText stid,stname,stclass,stSection,stDist,stSchoolname;
    String stidstr,stnamestr,stclassstr,stSectionstr,stDiststr,stSchoolnamestr;

    String strAbdomenPain,strBreathing_problem,strBurns,strChest_pain,strDog,strEpi_staxsis,strFalls_and_trauma,strGiddiness,strHoney_bee,strMonkey,strOthers,strScorpion,strSeizures,strSnake,strSuicides,strSwelling;
    String strbitesArray,strdiseasesArray,strdocAdvice,strdocPrescription,strdocSummary,strdoc_id,strprobDescription,strrequestType,strreviewstatus;

    /**
     * Index 0 is a "Choose an Option" placeholder, so real statuses start at index 1. With 7
     * entries, "Hospitalized" is at index 6.
     */
    String[] statusArray = {"Choose an Option", "Initiated", "Prescribed", "Cured", "Follow-Up", "Under Medication",
            "Hospitalized"};
    /**
     * Index 0 is the same placeholder as in statusArray. "Defects" is at index 5.
     */
    String[] requestTypeArray = {"Choose an Option", "Emergency", "Normal", "Chronic", "Deficiency", "Defects"};
    /**
     * Unlike the two arrays above, this one has no placeholder, so "Prescription" sits at index 0.
     */
    String[] doctor_prescribe_type_array = {"Prescription", "Advice", "Refer 2 Hospital"};

    CardView problemInfocv;
    LinearLayout imagelayout,imagelayout_pres,imagelayout_DischargSumm,imagelayout_LabReports,imagelayout_Payment_bills,imagelayout_XmriDigi;

    ArrayList<AttachItemsPojo> attachItemsPojosPrescriptions,attachItemsPojosDischarge_Summary,attachItemsPojosLab_Reports,attachItemsPojosPayments_Bills,attachItemsPojosDigital_Images;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day2_day_issues_full_details);
        initIds();
        childHSFLayout=(LinearLayout)findViewById(R.id.child_view_hsf);
        childHSFLayout2=(LinearLayout)findViewById(R.id.child_view_hsf2);
        studentLayout=findViewById(R.id.student_info);
        acuteLayout=findViewById(R.id.acute_disease);
        emergencyLayout=findViewById(R.id.emergency_disease);
        chronicLayout=findViewById(R.id.chronic_diseases);
        reviewInfo=findViewById(R.id.reviewInfo);
        disgnosisInfo=findViewById(R.id.diagnosisInfo);
        exAttachmentsInfo=findViewById(R.id.exAttachmentsInfo);

        backView=(ImageView)findViewById(R.id.back);

        // The launching intent must carry extras. getExtras() returns null when there are none,
        // and every read below would then throw.
        Bundle bundle=getIntent().getExtras();
        // Keys must match the sender's spelling exactly, including "prescriptio" and "docSummery".
        // A mismatched key silently yields null rather than an error.
        description=bundle.getString("description");
        prescriptio=bundle.getString("prescriptio");

        docSummery=bundle.getString("docSummery");
        docAdvice=bundle.getString("docAdvice");

        status=bundle.getString("status");
        requestType=bundle.getString("requestType");

        GeneralArrayStr=bundle.getString("GeneralArrayStr");
        HeadArrayStr=bundle.getString("HeadArrayStr");
        EntArrayStr=bundle.getString("EntArrayStr");
        EyesArrayStr=bundle.getString("EyesArrayStr");
        Respiratory_systemArrayStr=bundle.getString("Respiratory_systemArrayStr");
        Cardio_vascular_systemArrayStr=bundle.getString("Cardio_vascular_systemArrayStr");
        Genito_urinaryArrayStr=bundle.getString("Genito_urinaryArrayStr");
        Gastro_intestinalArrayStr=bundle.getString("Gastro_intestinalArrayStr");
        GynaecologyArrayStr=bundle.getString("GynaecologyArrayStr");
        Endo_crinologyArrayStr=bundle.getString("Endo_crinologyArrayStr");
        Musculo_skeletal_syatemArrayStr=bundle.getString("Musculo_skeletal_syatemArrayStr");
        Central_nervous_systemArrayStr=bundle.getString("Central_nervous_systemArrayStr");
        PsychiarticArrayStr=bundle.getString("PsychiarticArrayStr");
        diseaseStr=bundle.getString("diseaseStr");
        bitesStr=bundle.getString("bitesStr");

        BloodArrayStr=bundle.getString("BloodArrayStr");
        BonesArrayStr=bundle.getString("BonesArrayStr");
        Cardio_vascular_systemArraycStr=bundle.getString("Cardio_vascular_systemArraycStr");
        Central_nervous_systemArraycStr=bundle.getString("Central_nervous_systemArraycStr");
        EndoArrayStr=bundle.getString("EndoArrayStr");
        EntArraycStr=bundle.getString("EntArraycStr");
        EyesArraycStr=bundle.getString("EyesArraycStr");
        Gastro_intestinalArraycStr=bundle.getString("Gastro_intestinalArraycStr");
        KidneyArrayStr=bundle.getString("KidneyArrayStr");
        OthersArrayStr=bundle.getString("OthersArrayStr");
        Respiratory_systemArraycStr=bundle.getString("Respiratory_systemArraycStr");
        SkinArrayStr=bundle.getString("SkinArrayStr");
        VandMArrayStr=bundle.getString("VandMArrayStr");


        // Any of these six keys missing leaves its field null, overwriting the "" default set at
        // declaration.
        external_attachments=bundle.getString("external_attachments");
        Digital_Images=bundle.getString("Digital_Images");
        Discharge_Summary=bundle.getString("Discharge_Summary");
        Lab_Reports=bundle.getString("Lab_Reports");
        Payments_Bills=bundle.getString("Payments_Bills");
        Prescriptions=bundle.getString("Prescriptions");

        System.out.println("external_attachments hs full : "+external_attachments);

        // Student keys differ from the field names: "Hospitaluid" feeds the id and "schname" feeds
        // the school name.
        stidstr=bundle.getString("Hospitaluid");
        stnamestr=bundle.getString("Name");
        stclassstr=bundle.getString("Class");
        stSectionstr=bundle.getString("Section");
        stDiststr=bundle.getString("District");
        stSchoolnamestr=bundle.getString("schname");

        // Builds every panel before the select calls below. Their null checks then normally reuse
        // these views instead of building new ones.
        initAllLayouts();

        initListeners();

        // visit every panel once so each one gets its views and listeners set up
        selectStudentLayout();
        selectEmergencyLayout();
        selectAcuateLayout();
        selectChronicLayout();
        selectDiagnoisisLayout();
        selectAttachmentLayout();
        selectReviewLayout();
        // Each select call clears both containers before adding its own panel. The review panel,
        // in childHSFLayout2, is therefore what this sequence leaves attached and highlighted.
        // CheckSelectedLayout runs last so its choice takes effect over that.
        CheckSelectedLayout();
    }

    /**
     * Builds each panel's view once and caches it in a field, so switching tabs later reuses the
     * same view objects.
     */
    void initAllLayouts()
    {
        studentContentLayout=placeStudentInfoView();
        emergencyContentLayout=placeEmergencyView();
        acuteContentLayout=placeAccuteView();
        chronicContentLayout=placeChronicView();
        reviewContentLayout=placeReviewView();
        diagnosisContentInfo=placeDiagnosisView();
        exAttachmentContentLayout=placeExAttachmentsView();
    }

    /**
     * Shows the student panel. Every select method follows the same steps: clear both containers,
     * rebuild the panel only if its cached view is null, highlight its own tab with border_hsf and
     * reset the other six to border_hsf_normal, then attach the panel.
     */
    void selectStudentLayout()
    {
        // A view can have only one parent. The cached panel is re-added on every selection, so
        // both containers must be emptied first or addView throws IllegalStateException.
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();
        if(studentContentLayout==null)
        {
            studentContentLayout=placeStudentInfoView();
        }
        // View.setBackground exists only from API 16. Older devices need the deprecated
        // setBackgroundDrawable, which takes the same Drawable.
        if (Build.VERSION.SDK_INT < 16) {
            //setting background Drawable

            studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }else
        {
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            chronicLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }


        // Student, emergency, acute and chronic panels go into childHSFLayout. Only the review
        // panel uses childHSFLayout2.
        childHSFLayout.addView(studentContentLayout);
    }

    /**
     * Shows the emergency panel and re-runs its view lookup and listener setup on every selection.
     */
    void selectEmergencyLayout()
    {
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();
        if(emergencyContentLayout==null)
        {
            emergencyContentLayout=placeEmergencyView();
        }

        if (Build.VERSION.SDK_INT < 16) {
            //setting background Drawable

            acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }else
        {
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            chronicLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }




        childHSFLayout.addView(emergencyContentLayout);

        // Runs after addView and on every selection of this tab against the same cached view.
        // initEmergencyView and initEmergencyLsiteners must therefore tolerate being called
        // repeatedly.
        initEmergencyView(emergencyContentLayout);

        initEmergencyLsiteners();
    }


    /**
     * Shows the acute panel. Same pattern as selectEmergencyLayout, with its view setup and
     * listeners re-run on each selection.
     */
    void selectAcuateLayout()
    {
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();

        if(acuteContentLayout==null)
        {
            acuteContentLayout=placeAccuteView();
        }
        if (Build.VERSION.SDK_INT < 16) {
            //setting background Drawable
            acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }else
        {
            chronicLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }

        childHSFLayout.addView(acuteContentLayout);

        // Called on every selection with the same cached view, so it must tolerate being run more
        // than once.
        initAccuteView(acuteContentLayout);
        initAccuteLsiteners();
    }

    /**
     * Shows the review panel in childHSFLayout2 rather than childHSFLayout. Unlike the other
     * panels, only initReviewView runs here, with no listener setup.
     */
    void selectReviewLayout()
    {
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();

        if(reviewContentLayout==null)
        {
            reviewContentLayout=placeReviewView();
        }

        if (Build.VERSION.SDK_INT < 16) {
            //setting background Drawable
            chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }else
        {
            chronicLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }

        // childHSFLayout was emptied above, so the review panel is the only content shown while
        // this tab is selected.
        childHSFLayout2.addView(reviewContentLayout);

        initReviewView(reviewContentLayout);
    }

    /**
     * Shows the chronic panel. Same pattern as the emergency and acute tabs, with view setup and
     * listeners re-run on each selection.
     */
    void selectChronicLayout()
    {
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();
        if(chronicContentLayout==null)
        {
            chronicContentLayout=placeChronicView();
        }
        if (Build.VERSION.SDK_INT < 16) {
            //setting background Drawable


            chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));

            acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }else
        {
            chronicLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf));

            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }
        childHSFLayout.addView(chronicContentLayout);

        // Runs after addView on every selection of this tab, so the chronic view and listener
        // setup must tolerate repeated calls on the same view.
        initChronicView(chronicContentLayout);
        initChronicLsiteners();
    }




}
