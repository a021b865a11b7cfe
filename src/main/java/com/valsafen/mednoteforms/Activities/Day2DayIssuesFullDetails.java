/*
 * Shows one recorded health issue as a set of tabbed panels: student details, emergency problems,
 * acute symptoms, chronic diseases, status, diagnosis and attached files. onCreate copies every
 * value from the launching intent's extras into fields, and initAllLayouts inflates each panel
 * once through the place* builders. Those builders tick check boxes by case-sensitive substring
 * search in the stored strings, and the attachments builder parses JSON into image galleries.
 * Every select* method empties both containers, gives its own tab header the selected border and
 * attaches its cached panel, binding section fields and listeners where the panel has them.
 * CheckSelectedLayout must run after all panels have been visited, and one spinner handler records
 * the chosen status and prescription type.
 */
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
import android.widget.CheckBox;
import org.json.JSONArray;
import android.view.LayoutInflater;
import android.annotation.SuppressLint;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import com.valsafen.mednoteforms.GallaryView.GalleryAdapter;
import com.valsafen.mednoteforms.GallaryView.SlideshowDialogFragment;
import java.util.Iterator;
import org.json.JSONObject;
import com.valsafen.mednoteforms.util.UtilsHS;
import android.widget.Toast;

/**
 * Implements OnItemSelectedListener itself, so the status spinner from placeReviewView and the
 * prescription spinner from placeDiagnosisView share one handler, onItemSelected, which tells them
 * apart by view id.
 */
public class Day2DayIssuesFullDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Tab header views. Clicking one runs the matching select* method, which gives that header the
     * border_hsf drawable and the other six border_hsf_normal, so the selected tab is told apart
     * by its border alone.
     */
    View studentLayout,acuteLayout,emergencyLayout,chronicLayout,disgnosisInfo,reviewInfo,exAttachmentsInfo;

    /**
     * The two containers that hold the visible panel. The status and attachments panels go into
     * childHSFLayout2 and every other panel into childHSFLayout; every select* call empties both
     * before adding, so at most one panel is attached at a time.
     */
    LinearLayout childHSFLayout,childHSFLayout2;
    /**
     * Back arrow; its listener only finishes the activity.
     */
    ImageView backView;

    /**
     * Items for the general external-attachments gallery. placeExAttachmentsView creates this list
     * and fills it from external_attachments, and the slideshow opened from that gallery receives
     * this same list reference together with the tapped position.
     */
    ArrayList<AttachItemsPojo> attachItemsPojos;
    Day2DayExattachmentAdapter attachItemsAdapter;
    /**
     * Values copied from the intent extras in onCreate. status and prescriptio choose the initial
     * spinner positions by exact label; the last* fields are written only when the diagnosis
     * panel's response area is clicked.
     */
    String description,prescriptio,docSummery,docAdvice,status,lastprescription,lastreviewStatus,lastreviewType;
    /**
     * Acute-symptom selections per body system, kept as the text received in the extras. Each is
     * searched with String.contains, so any text holding the labels works, but none may be null,
     * because placeAccuteView and CheckSelectedLayout call contains on all of them
     * unconditionally.
     */
    String GeneralArrayStr,HeadArrayStr,EntArrayStr,EyesArrayStr,Respiratory_systemArrayStr,Cardio_vascular_systemArrayStr,Genito_urinaryArrayStr,Gastro_intestinalArrayStr,GynaecologyArrayStr,Endo_crinologyArrayStr,Musculo_skeletal_syatemArrayStr,Central_nervous_systemArrayStr,PsychiarticArrayStr;
    /**
     * diseaseStr and bitesStr are searched by placeEmergencyView to tick the emergency and bite
     * boxes, and bitesStr also decides in CheckSelectedLayout whether the bites section is
     * toggled; requestType is shown as plain text in the status panel.
     */
    String diseaseStr,bitesStr,requestType;
    /**
     * Chronic-disease selections per body system; the names ending in cStr are the chronic
     * counterparts of acute fields with the same stem. Like the acute strings, they are searched
     * by substring in placeChronicView and CheckSelectedLayout and must be non-null.
     */
    String BloodArrayStr,BonesArrayStr,Cardio_vascular_systemArraycStr,Central_nervous_systemArraycStr,EndoArrayStr,EntArraycStr,EyesArraycStr,Gastro_intestinalArraycStr,KidneyArrayStr,OthersArrayStr,Respiratory_systemArraycStr,SkinArrayStr,VandMArrayStr;
    /**
     * Each panel is inflated once into these fields by initAllLayouts and then reused, so check
     * states, spinner positions and section visibility survive switching tabs. The null checks in
     * the select* methods rebuild a panel only if it was never built.
     */
    View studentContentLayout,emergencyContentLayout,acuteContentLayout,chronicContentLayout,
            reviewContentLayout,diagnosisContentInfo,exAttachmentContentLayout,recordingsContentLayout;

    /**
     * JSON text for each attachment group. The empty starting values are replaced in onCreate by
     * whatever the extras hold, which is null for an absent key; only external_attachments is
     * checked for null before parsing, while the others reach length() inside a try block whose
     * catch absorbs the resulting exception.
     */
    private String external_attachments="",Digital_Images="",Discharge_Summary="",Lab_Reports="",Payments_Bills="",Prescriptions="";

    /**
     * Acute body-system cards, bound from the acute panel by initAccuteView. initAccuteLsiteners
     * wires each card so that tapping it toggles its own section below.
     */
    CardView cadCnscv,cadCvscv,cadEndoCrinologycv,cadEntcv,cadEyescv,cadGeneralcv,cadGicv,cadGucv,cadGyncv,cadHeadcv,cadMskcv,cadRscv;
    /**
     * Acute section bodies, one per card. CheckSelectedLayout opens the ones whose symptom lists
     * matched, so these must already be bound, which the acute tab visit in onCreate does before
     * CheckSelectedLayout runs.
     */
    LinearLayout cadCnsll,cadCvsll,cadEndoCrinologyll,cadEntll,cadEyesll,cadGeneralll,cadGill,cadGull,cadGynll,cadHeadll,cadMskll,cadRsll;
    /**
     * Chronic-disease cards, bound by initChronicView. cdPsychiarticcv is the card whose listener
     * toggles cdEARll.
     */
    CardView cdBloodcv,cdBonesRelatedcv,cdCnscv,cdCvscv,cdEndocv,cdEyescv,cdGicv,cdKidneycv,cdOtherscv,cdPsychiarticcv,cdRscv,cdSkincv,cdVandMDcv;
    /**
     * Chronic section bodies. cdEARll is bound to the view with the psychiatric section id, while
     * CheckSelectedLayout decides its state from the chronic ENT list, EntArraycStr.
     */
    LinearLayout cdBloodll,cdBonesRelatedll,cdCnsll,cdCvsll,cdEARll,cdEndoll,cdEyesll,cdGill,cdKidneyll,cdOthersll,cdRsll,cdSkinll,cdVandMDll;
    /**
     * Of these, the emergency abdomen and bites cards are bound by initEmergencyView and drive the
     * two collapsible emergency sections.
     */
    CardView chronicDiseasescv,commonAcuteDiseasescv,edAbdomencv,edBitescv,emergencyDiseasescv,studentInfocv;
    /**
     * edAbdomenll and edBitesll are the two emergency sections; opening the abdomen section hides
     * the bites section, while opening bites leaves abdomen as it is.
     */
    LinearLayout chronicDiseasesll,commonAcuteDiseasesll,edAbdomenll,edBitesll,emergencyDiseasesll,studentInfoll;

    /**
     * prescription, reviewStatus and reviewType are written by onItemSelected from the spinners
     * and copied into the last* fields when the diagnosis panel's response area is clicked.
     */
    String jsonString,prescription,reviewStatus,reviewType;
    /**
     * The request-type view; placeReviewView binds it to the _doc id and initReviewView later
     * reassigns the field from an id without that suffix.
     */
    TextView requestTypesp;
    /**
     * The status spinner; placeReviewView binds it and attaches this activity as its listener, and
     * initReviewView later reassigns the field from the panel by a different id.
     */
    Spinner statussp;

    /**
     * Student detail fields, bound in placeStudentInfoView and filled there from the strings
     * below.
     */
    TextInputEditText stid,stname,stclass,stSection,stDist,stSchoolname;
    /**
     * Student strings read in onCreate from the Hospitaluid, Name, Class, Section, District and
     * schname extras; an absent key leaves the field null.
     */
    String stidstr,stnamestr,stclassstr,stSectionstr,stDiststr,stSchoolnamestr;

    /**
     * Emergency problem and bite labels. placeEmergencyView sets each from its check box text only
     * when that box ends up checked, so unchecked entries keep their null starting value.
     */
    String strAbdomenPain,strBreathing_problem,strBurns,strChest_pain,strDog,strEpi_staxsis,strFalls_and_trauma,strGiddiness,strHoney_bee,strMonkey,strOthers,strScorpion,strSeizures,strSnake,strSuicides,strSwelling;
    /**
     * Doctor response values; strdocSummary, strdocAdvice and strdocPrescription are set by the
     * diagnosis panel's response click from the current text and spinner contents.
     */
    String strbitesArray,strdiseasesArray,strdocAdvice,strdocPrescription,strdocSummary,strdoc_id,strprobDescription,strrequestType,strreviewstatus;

    /**
     * Positions matter: placeReviewView selects index 1 to 6 by matching these labels, and
     * onItemSelected reads the label back by position, so index 0 is the placeholder and
     * reordering the array shifts both lookups.
     */
    String[] statusArray = {"Choose an Option", "Initiated", "Prescribed", "Cured", "Follow-Up", "Under Medication",
            "Hospitalized"};
    /**
     * Indexed by position in onItemSelected for the request-type id; position 0 is the
     * placeholder.
     */
    String[] requestTypeArray = {"Choose an Option", "Emergency", "Normal", "Chronic", "Deficiency", "Defects"};
    /**
     * Prescription spinner entries. placeDiagnosisView maps prescriptio to index 0, 1 or 2 by
     * exact label, and onItemSelected reads prescription back by the same position, so this
     * spinner has no placeholder entry.
     */
    String[] doctor_prescribe_type_array = {"Prescription", "Advice", "Refer 2 Hospital"};

    /**
     * Card for the problem details; it is declared here but bound nowhere in this class.
     */
    CardView problemInfocv;
    /**
     * Gallery containers found in placeExAttachmentsView, one per attachment group: general,
     * prescriptions, discharge summary, lab reports, payment bills and digital images.
     */
    LinearLayout imagelayout,imagelayout_pres,imagelayout_DischargSumm,imagelayout_LabReports,imagelayout_Payment_bills,imagelayout_XmriDigi;

    /**
     * Item lists for the five typed galleries, each created fresh in placeExAttachmentsView and
     * filled from its JSON string; the slideshow opened from a gallery receives that gallery's
     * list.
     */
    ArrayList<AttachItemsPojo> attachItemsPojosPrescriptions,attachItemsPojosDischarge_Summary,attachItemsPojosLab_Reports,attachItemsPojosPayments_Bills,attachItemsPojosDigital_Images;



    /**
     * Reads the issue from the intent extras, builds every panel, visits every tab once and
     * finally opens the sections that hold stored selections; the order of these steps is what
     * later steps rely on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Containers and tab headers are looked up in this layout, so it must be set before any
        // findViewById below.
        setContentView(R.layout.activity_day2_day_issues_full_details);
        // initIds has an empty body, so the lookups that follow do the actual binding.
        initIds();
        // Containers and tab headers are found before any panel is built, because every select*
        // method touches all of them.
        childHSFLayout=(LinearLayout)findViewById(R.id.child_view_hsf);
        childHSFLayout2=(LinearLayout)findViewById(R.id.child_view_hsf2);
        studentLayout=findViewById(R.id.student_info);
        acuteLayout=findViewById(R.id.acute_disease);
        emergencyLayout=findViewById(R.id.emergency_disease);
        chronicLayout=findViewById(R.id.chronic_diseases);
        reviewInfo=findViewById(R.id.reviewInfo);
        disgnosisInfo=findViewById(R.id.diagnosisInfo);
        exAttachmentsInfo=findViewById(R.id.exAttachmentsInfo);

        // The back arrow gets its listener in initListeners.
        backView=(ImageView)findViewById(R.id.back);

        // getExtras returns null when the intent carries no extras, and every read below would
        // then throw, so this screen must be launched with the issue's data attached. An absent
        // key yields null, and many of these values are later used without a null check.
        Bundle bundle=getIntent().getExtras();
        // description is shown in the status panel's text box.
        description=bundle.getString("description");
        // prescriptio picks the initial diagnosis spinner entry by exact match against
        // doctor_prescribe_type_array; placeDiagnosisView calls equals on it, so it must be
        // non-null.
        prescriptio=bundle.getString("prescriptio");

        // Summary and advice prefill the two diagnosis text boxes.
        docSummery=bundle.getString("docSummery");
        docAdvice=bundle.getString("docAdvice");

        // status must be non-null, since placeReviewView calls equals on it to pick the spinner
        // position.
        status=bundle.getString("status");
        // requestType is displayed as text and not matched against requestTypeArray.
        requestType=bundle.getString("requestType");

        // The acute symptom lists; each must be present because placeAccuteView and
        // CheckSelectedLayout call contains on them unconditionally.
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
        // PsychiarticArrayStr ticks the psychiatric box that sits among the nervous-system boxes
        // and also opens the nervous-system section.
        PsychiarticArrayStr=bundle.getString("PsychiarticArrayStr");
        // diseaseStr and bitesStr drive the emergency boxes and the bites section; both must be
        // non-null.
        diseaseStr=bundle.getString("diseaseStr");
        bitesStr=bundle.getString("bitesStr");

        // Chronic lists, used like the acute ones by placeChronicView and CheckSelectedLayout; the
        // cStr names keep them apart from the acute lists with the same stem.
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


        // Attachment groups as JSON object text keyed by arbitrary ids, each value being an object
        // with a file_path field, as parsed in placeExAttachmentsView.
        external_attachments=bundle.getString("external_attachments");
        Digital_Images=bundle.getString("Digital_Images");
        Discharge_Summary=bundle.getString("Discharge_Summary");
        Lab_Reports=bundle.getString("Lab_Reports");
        Payments_Bills=bundle.getString("Payments_Bills");
        Prescriptions=bundle.getString("Prescriptions");

        // Logs the raw attachment JSON to standard output.
        System.out.println("external_attachments hs full : "+external_attachments);

        // Student strings end up in the student panel's six text fields.
        stidstr=bundle.getString("Hospitaluid");
        stnamestr=bundle.getString("Name");
        stclassstr=bundle.getString("Class");
        stSectionstr=bundle.getString("Section");
        stDiststr=bundle.getString("District");
        stSchoolnamestr=bundle.getString("schname");

        // Builds all seven panels up front; the select* calls below then attach the cached views
        // instead of inflating them again.
        initAllLayouts();

        // Tab listeners can be attached now because the header fields were bound above.
        initListeners();

        // visit every panel once so each one gets its views and listeners set up
        selectStudentLayout();
        // Each visit first detaches the panel added by the previous visit, so only one panel is
        // ever attached during this sequence.
        selectEmergencyLayout();
        // The acute visit binds the twelve acute sections that CheckSelectedLayout needs.
        selectAcuateLayout();
        // The chronic visit binds the thirteen chronic sections that CheckSelectedLayout needs.
        selectChronicLayout();
        // The diagnosis and attachments visits have no sections to bind for CheckSelectedLayout.
        selectDiagnoisisLayout();
        selectAttachmentLayout();
        // Ending on the status tab leaves that panel attached in childHSFLayout2 and its header
        // selected when the screen first appears.
        selectReviewLayout();
        // Must follow the visits above, because it dereferences the section fields that
        // initEmergencyView, initAccuteView and initChronicView bind; called earlier, those fields
        // would still be null.
        CheckSelectedLayout();
    }

    /**
     * Inflates each panel once and caches it. The place* builders also apply the stored
     * selections, so this needs the extras already copied into fields.
     */
    void initAllLayouts()
    {
        // Each builder returns a new detached view; the matching select* method adds it to a
        // container later.
        studentContentLayout=placeStudentInfoView();
        emergencyContentLayout=placeEmergencyView();
        acuteContentLayout=placeAccuteView();
        chronicContentLayout=placeChronicView();
        reviewContentLayout=placeReviewView();
        diagnosisContentInfo=placeDiagnosisView();
        // The attachments builder parses all six JSON strings here, so parsing happens once per
        // activity instance.
        exAttachmentContentLayout=placeExAttachmentsView();
    }

    /**
     * Shows the student panel. Both containers are emptied first because a view that still has a
     * parent cannot be added to another, and the cached panels are reused across tab switches.
     */
    void selectStudentLayout()
    {
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();
        // Normally false, since initAllLayouts already built the panel; the check only rebuilds a
        // panel that was never built.
        if(studentContentLayout==null)
        {
            studentContentLayout=placeStudentInfoView();
        }
        // setBackground exists only from API 16 (Jelly Bean); older devices need the deprecated
        // setBackgroundDrawable. Both branches apply the same choice of drawables.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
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
            // The student header gets border_hsf and the other six get border_hsf_normal; each
            // select* method repeats this pattern for its own tab.
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            chronicLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }


        // The student panel needs no section binding or listeners, unlike the emergency, acute and
        // chronic panels.
        childHSFLayout.addView(studentContentLayout);
    }

    /**
     * Shows the emergency panel, then binds the abdomen and bites sections and their listeners
     * from it.
     */
    void selectEmergencyLayout()
    {
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();
        if(emergencyContentLayout==null)
        {
            emergencyContentLayout=placeEmergencyView();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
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
            // The emergency header gets border_hsf here, the rest the normal border.
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            chronicLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }




        // The cached panel comes back with the check states set when it was built.
        childHSFLayout.addView(emergencyContentLayout);

        // Binding searches only inside the cached panel, so it finds the same views whether it
        // runs before or after addView.
        initEmergencyView(emergencyContentLayout);

        // Setting the listeners again on each visit replaces the previous ones, since a view holds
        // a single click listener, so repeated tab switches do not stack handlers.
        initEmergencyLsiteners();
    }


    /**
     * Shows the acute panel and binds its twelve card and section pairs and their listeners.
     */
    void selectAcuateLayout()
    {
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();

        if(acuteContentLayout==null)
        {
            acuteContentLayout=placeAccuteView();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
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
            // The acute header gets border_hsf, the other six the normal border.
            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }

        // The acute panel returns with its check states and any section visibility left from
        // earlier visits.
        childHSFLayout.addView(acuteContentLayout);

        // Re-finding the views on each visit yields the same objects, because the panel is the
        // same cached instance.
        initAccuteView(acuteContentLayout);
        initAccuteLsiteners();
    }

    /**
     * Shows the status panel in the second container; the cached panel keeps the spinner position
     * chosen earlier.
     */
    void selectReviewLayout()
    {
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();

        if(reviewContentLayout==null)
        {
            reviewContentLayout=placeReviewView();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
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
            // The status header gets border_hsf in both branches.
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }

        // This panel goes into the second container, so the first stays empty after the removals
        // above.
        childHSFLayout2.addView(reviewContentLayout);

        // initReviewView reassigns requestTypesp and statussp from the panel; the spinner listener
        // was already attached in placeReviewView, so status changes still reach onItemSelected.
        initReviewView(reviewContentLayout);
    }

    /**
     * Shows the chronic panel and binds its thirteen card and section pairs and their listeners.
     */
    void selectChronicLayout()
    {
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();
        if(chronicContentLayout==null)
        {
            chronicContentLayout=placeChronicView();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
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
            // The chronic header gets border_hsf, the rest the normal border.
            chronicLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf));

            acuteLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            emergencyLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            studentLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }
        childHSFLayout.addView(chronicContentLayout);

        // Binding must come before the listeners, which dereference the card and section fields.
        initChronicView(chronicContentLayout);
        initChronicLsiteners();
    }








    /**
     * Shows the diagnosis panel; its response click is already wired in placeDiagnosisView, and
     * the two init calls below have empty bodies.
     */
    void selectDiagnoisisLayout(){
        childHSFLayout.removeAllViews();
        childHSFLayout2.removeAllViews();
        if(diagnosisContentInfo == null)
        {
            diagnosisContentInfo = placeDiagnosisView();
        }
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
            // The diagnosis header gets border_hsf here.
            disgnosisInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
            exAttachmentsInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.border_hsf_normal));
        }
        // Text typed into the diagnosis boxes stays in the cached panel while other tabs are
        // shown.
        childHSFLayout.addView(diagnosisContentInfo);
        initDiagnosisView(diagnosisContentInfo);
        initDiagnosisLsiteners();
    }




    /**
     * Shows the attachments panel in the second container; the galleries were filled when the
     * panel was built, so switching here does not parse the JSON again.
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
            // The attachments header gets border_hsf in both branches.
            exAttachmentsInfo.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_hsf));
        }
        childHSFLayout2.addView(exAttachmentContentLayout);
        // Both init calls for this panel have empty bodies; the gallery taps were wired in
        // placeExAttachmentsView.
        initExAttachmentssView(exAttachmentContentLayout);
        initExAttachmentssLsiteners();
    }




    /**
     * Connects the back arrow and each tab header; the tabs swap cached panels and never rebuild
     * them.
     */
    private void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() closes this screen and returns to the previous activity on the back
                // stack.
                finish();
            }
        });
        // Each header runs its select* method, which reattaches a panel and rebinds its sections
        // and listeners.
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
     * Inflates the student layout with no parent, so the root layout params from its XML are not
     * applied, and fills the six text fields from the student strings copied in onCreate. The
     * field references stay in the activity so later code can reach them.
     */
    View placeStudentInfoView(){
        View studentInfo = getLayoutInflater().inflate(R.layout.doctor_student_info_layout,null);
        stid = (TextInputEditText)studentInfo.findViewById(R.id.stIdDoc);
        stname = (TextInputEditText)studentInfo.findViewById(R.id.stnameDoc);
        stclass = (TextInputEditText)studentInfo.findViewById(R.id.stClassDocs);
        stSection = (TextInputEditText)studentInfo.findViewById(R.id.stSectionDocs);
        stDist = (TextInputEditText)studentInfo.findViewById(R.id.stDistDocs);
        stSchoolname = (TextInputEditText)studentInfo.findViewById(R.id.stSchoolNameDocs);

        // A null string from an absent extra shows as empty text.
        stid.setText(stidstr);
        stname.setText(stnamestr);
        stclass.setText(stclassstr);
        stSection.setText(stSectionstr);
        stDist.setText(stDiststr);
        stSchoolname.setText(stSchoolnamestr);
        return studentInfo;
    }



    /**
     * Builds the emergency panel and ticks problem and bite boxes by substring search in
     * diseaseStr and bitesStr, then reads the checked boxes back into the str* fields and
     * serialises the problems into jsonString. It runs once from initAllLayouts, so the boxes
     * reflect the extras only.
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
        // Bite boxes are looked up here and again below by the same ids; findViewById returns the
        // same views both times.
        CheckBox bitesDogCehck = (CheckBox)emergencyView.findViewById(R.id.dedBitesDog);

        // Only this box is explicitly unchecked when its label is absent; for the others an absent
        // label leaves the state the layout starts with. Matching is case-sensitive, so "falls and
        // trauma" in lower case would not tick it.
        if(diseaseStr.contains("Falls and Trauma")){
            fallsAndTraumaCheck.setChecked(true);
        }else fallsAndTraumaCheck.setChecked(false);

        // Each test is a plain substring search; a diseaseStr of ["Chest Pain","Swelling"] ticks
        // the Chest Pain and Swelling boxes and leaves the rest untouched.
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
        // Any entry that contains the word Swelling, not only an exact Swelling entry, ticks this
        // box.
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
        // Others matches anywhere in diseaseStr, so any entry containing that word ticks this box.
        if(diseaseStr.contains("Others")){
            othersCheck.setChecked(true);
        }

        // These second references point at the same bite boxes as bitesScorpoinCheck and the
        // others above; only these are ticked and read.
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

        // Dog matches by substring like the rest, so any bite entry containing Dog ticks this box.
        CheckBox dog = (CheckBox)emergencyView.findViewById(R.id.dedBitesDog);
        if(bitesStr.contains("Dog")){
            dog.setChecked(true);
        }






        // Reads the labels back from the boxes ticked above, so each str* field holds the box's
        // own text; unchecked boxes leave their field null.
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
        // The order of these reads does not matter; each touches only its own field.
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


        // One slot per problem in this fixed order; put receives the null field of any problem
        // whose box is unchecked.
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

        // jsonString is overwritten with the serialised array of the eleven problem slots.
        jsonString = jsonArray.toString();




        // Bite labels are read into their own fields but are not added to jsonString.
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

        // The panel is returned detached; selectEmergencyLayout attaches it.
        return emergencyView;
    }



    /**
     * Builds the acute-disease symptom view and ticks the check boxes whose symptoms
     * appear in the stored symptom lists.
     */
    View placeAccuteView() {
        // Inflates the acute layout with no parent; all lookups go through this fresh view, so the
        // boxes exist only in the cached acute panel.
        LayoutInflater inflater = getLayoutInflater();
        View parent = inflater.inflate(R.layout.doctor_common_acc_diseases, null);
        // General group: six boxes checked against GeneralArrayStr.
        CheckBox cadgenFevercb =(CheckBox) parent.findViewById(R.id.cadgenFevercb);
        CheckBox cadgenChillscb =(CheckBox) parent.findViewById(R.id.cadgenChillscb);
        CheckBox cadgenlotofappecb =(CheckBox) parent.findViewById(R.id.cadgenlotofappecb);
        CheckBox cadgenweightlosscb =(CheckBox) parent.findViewById(R.id.cadgenweightlosscb);
        CheckBox cadgennightsweatcb =(CheckBox) parent.findViewById(R.id.cadgennightsweatcb);
        CheckBox cadgenfeverRashcb =(CheckBox) parent.findViewById(R.id.cadgenfeverRashcb);

        // Head group: four boxes checked against HeadArrayStr.
        CheckBox cadheadHeadachecb =(CheckBox) parent.findViewById(R.id.cadheadHeadacecb);
        CheckBox cadheadDizzcb =(CheckBox) parent.findViewById(R.id.cadheadDizzcb);
        CheckBox cadheadHeadswellingcb =(CheckBox) parent.findViewById(R.id.cadheadHeadswellingcb);
        CheckBox cadheadseizurescb =(CheckBox) parent.findViewById(R.id.cadheadseizurescb);

        // Eyes group: four boxes checked against EyesArrayStr.
        CheckBox cadeyesEyepaincb = (CheckBox)parent.findViewById(R.id.cadeyesEyepaincb);
        CheckBox cadeyedischargecb = (CheckBox) parent.findViewById(R.id.cadeyedischargecb);
        CheckBox cadeyeblurrvisioncb = (CheckBox)parent.findViewById(R.id.cadeyeblurrvisioncb);
        CheckBox cadeyedoublvisioncb = (CheckBox)parent.findViewById(R.id.cadeyedoublvisioncb);


        // ENT group: seventeen boxes checked against EntArrayStr, including the watering-of-eyes
        // box.
        CheckBox cadentearpaincb = (CheckBox)parent.findViewById(R.id.cadentearpaincb);
        CheckBox cadentdischargecb = (CheckBox)parent.findViewById(R.id.cadentdischargecb);
        CheckBox cadentwatereyescb = (CheckBox)parent.findViewById(R.id.cadentwatereyescb);
        CheckBox cadentvertogocb = (CheckBox)parent.findViewById(R.id.cadentvertogocb);
        CheckBox cadenttinnituscb = (CheckBox)parent.findViewById(R.id.cadenttinnituscb);
        CheckBox cadentnosebleedcb = (CheckBox)parent.findViewById(R.id.cadentnosebleedcb);
        CheckBox cadentnosedischargecb = (CheckBox)parent.findViewById(R.id.cadentnosedischargecb);
        CheckBox cadenthorrvoicecb = (CheckBox)parent.findViewById(R.id.cadenthorrvoicecb);
        CheckBox cadentthratpaincb = (CheckBox)parent.findViewById(R.id.cadentthratpaincb);
        CheckBox cadentbadsmellcb = (CheckBox)parent.findViewById(R.id.cadentbadsmellcb);
        CheckBox cadentneckswellcb = (CheckBox)parent.findViewById(R.id.cadentneckswellcb);
        CheckBox cadentDysphagiacb = (CheckBox)parent.findViewById(R.id.cadentDysphagiacb);
        CheckBox cadentOdynophagiacb = (CheckBox)parent.findViewById(R.id.cadentOdynophagiacb);
        CheckBox cadentcrackangmouthcb = (CheckBox)parent.findViewById(R.id.cadentcrackangmouthcb);
        CheckBox cadentulcerlipcb = (CheckBox)parent.findViewById(R.id.cadentulcerlipcb);
        CheckBox cadentbleedgumscb = (CheckBox)parent.findViewById(R.id.cadentbleedgumscb);
        CheckBox cadentswollgumscb = (CheckBox)parent.findViewById(R.id.cadentswollgumscb);

        // Respiratory group: five boxes checked against Respiratory_systemArrayStr.
        CheckBox cadrscoughcb = (CheckBox)parent.findViewById(R.id.cadrscoughcb);
        CheckBox cadrsshortbreathcb = (CheckBox)parent.findViewById(R.id.cadrsshortbreathcb);
        CheckBox cadrsspemouthcb = (CheckBox)parent.findViewById(R.id.cadrsspemouthcb);
        CheckBox cadrsbloodmouthcb = (CheckBox)parent.findViewById(R.id.cadrsbloodmouthcb);
        CheckBox cadrswheezingcb = (CheckBox)parent.findViewById(R.id.cadrswheezingcb);

        // Cardiovascular group: three boxes checked against Cardio_vascular_systemArrayStr.
        CheckBox cadcvschestPaincb = (CheckBox)parent.findViewById(R.id.cadcvschestPaincb);
        CheckBox cadcvsEdomafeelcb = (CheckBox)parent.findViewById(R.id.cadcvsEdomafeelcb);
        CheckBox cadcvscyanosiscb = (CheckBox)parent.findViewById(R.id.cadcvscyanosiscb);

        // Gastro-intestinal group: ten boxes checked against Gastro_intestinalArrayStr.
        CheckBox cadgidysphariacb = (CheckBox)parent.findViewById(R.id.cadgidysphariacb);
        CheckBox cadginauseacb = (CheckBox)parent.findViewById(R.id.cadginauseacb);
        CheckBox cadgivomtingscb = (CheckBox)parent.findViewById(R.id.cadgivomtingscb);
        CheckBox cadgiblood_in_vomtingscb = (CheckBox)parent.findViewById(R.id.cadgiblood_in_vomtingscb);
        CheckBox cadgidiarrhoeacb = (CheckBox)parent.findViewById(R.id.cadgidiarrhoeacb);
        CheckBox cadgiconstipationcb = (CheckBox)parent.findViewById(R.id.cadgiconstipationcb);
        CheckBox cadgimelenacb = (CheckBox)parent.findViewById(R.id.cadgimelenacb);
        CheckBox cadgiblood_per_rectumcb = (CheckBox)parent.findViewById(R.id.cadgiblood_per_rectumcb);
        CheckBox cadgiperianel_paincb = (CheckBox)parent.findViewById(R.id.cadgiperianel_paincb);
        CheckBox cadgiincontinence_of_stoolscb = (CheckBox)parent.findViewById(R.id.cadgiincontinence_of_stoolscb);

        // Genito-urinary boxes; together with the five declared further down, thirteen boxes are
        // checked against Genito_urinaryArrayStr.
        CheckBox cadgupain_on_micturationcb = (CheckBox)parent.findViewById(R.id.cadgupain_on_micturationcb);
        CheckBox cadguincrease_micturationcb = (CheckBox)parent.findViewById(R.id.cadguincrease_micturationcb);
        CheckBox cadguburning_micturationcb = (CheckBox)parent.findViewById(R.id.cadguburning_micturationcb);
        CheckBox cadguunable_to_pass_urinecb = (CheckBox)parent.findViewById(R.id.cadguunable_to_pass_urinecb);
        CheckBox cadgubed_wettingcb = (CheckBox)parent.findViewById(R.id.cadgubed_wettingcb);
        CheckBox cadgublood_in_urinecb = (CheckBox)parent.findViewById(R.id.cadgublood_in_urinecb);
        CheckBox cadguflank_paincb = (CheckBox)parent.findViewById(R.id.cadguflank_paincb);
        CheckBox cadgusuprapuvic_paincb = (CheckBox)parent.findViewById(R.id.cadgusuprapuvic_paincb);


        // cadcnspsychiariccb sits with the nervous-system boxes but is ticked from
        // PsychiarticArrayStr, not Central_nervous_systemArrayStr.
        CheckBox cadcnspsychiariccb = (CheckBox)parent.findViewById(R.id.cadcnspsychiariccb);
        CheckBox cadcnsabnormal_sleepcb = (CheckBox)parent.findViewById(R.id.cadcnsabnormal_sleepcb);
        CheckBox cadcnsinsufficient_sleepcb = (CheckBox)parent.findViewById(R.id.cadcnsinsufficient_sleepcb);
        CheckBox cadcnsaphasiacb = (CheckBox)parent.findViewById(R.id.cadcnsaphasiacb);
        CheckBox cadcnsabnorman_gaitcb = (CheckBox)parent.findViewById(R.id.cadcnsabnorman_gaitcb);
        CheckBox cadcnsloss_of_consciousnesscb = (CheckBox)parent.findViewById(R.id.cadcnsloss_of_consciousnesscb);

        // Musculoskeletal group: seventeen boxes checked against Musculo_skeletal_syatemArrayStr.
        CheckBox cadmsknight_paincb = (CheckBox)parent.findViewById(R.id.cadmsknight_paincb);
        CheckBox cadmskmorning_stiffnesscb = (CheckBox)parent.findViewById(R.id.cadmskmorning_stiffnesscb);
        CheckBox cadmsktinglingcb = (CheckBox)parent.findViewById(R.id.cadmsktinglingcb);
        CheckBox cadmsknumbnesscb = (CheckBox)parent.findViewById(R.id.cadmsknumbnesscb);
        CheckBox cadmskbody_paincb = (CheckBox)parent.findViewById(R.id.cadmskbody_paincb);
        CheckBox cadmsklower_back_paincb = (CheckBox)parent.findViewById(R.id.cadmsklower_back_paincb);
        CheckBox cadmskmuscle_paincb = (CheckBox)parent.findViewById(R.id.cadmskmuscle_paincb);
        CheckBox cadmsktoe_paincb = (CheckBox)parent.findViewById(R.id.cadmsktoe_paincb);
        CheckBox cadmskknee_paincb = (CheckBox)parent.findViewById(R.id.cadmskknee_paincb);
        CheckBox cadmskfinger_paincb = (CheckBox)parent.findViewById(R.id.cadmskfinger_paincb);
        CheckBox cadmskancle_paincb = (CheckBox)parent.findViewById(R.id.cadmskancle_paincb);
        CheckBox cadmskhip_paincb = (CheckBox)parent.findViewById(R.id.cadmskhip_paincb);
        CheckBox cadmskwrist_paincb = (CheckBox)parent.findViewById(R.id.cadmskwrist_paincb);
        CheckBox cadmskelbow_paincb = (CheckBox)parent.findViewById(R.id.cadmskelbow_paincb);
        CheckBox cadmskshoulder_paincb = (CheckBox)parent.findViewById(R.id.cadmskshoulder_paincb);
        CheckBox cadmskback_paincb = (CheckBox)parent.findViewById(R.id.cadmskback_paincb);
        CheckBox cadmskneck_paincb = (CheckBox)parent.findViewById(R.id.cadmskneck_paincb);

        // Endocrinology group: five boxes checked against Endo_crinologyArrayStr.
        CheckBox cadendofatiquecb= (CheckBox)parent.findViewById(R.id.cadendofatiquecb);
        CheckBox cadendocold_intolerancecb = (CheckBox)parent.findViewById(R.id.cadendocold_intolerancecb);
        CheckBox cadendoheat_intolerancecb = (CheckBox)parent.findViewById(R.id.cadendoheat_intolerancecb);
        CheckBox cadendopolyphagiacb= (CheckBox)parent.findViewById(R.id.cadendopolyphagiacb);
        CheckBox cadendopoly_uriacb = (CheckBox)parent.findViewById(R.id.cadendopoly_uriacb);

        // Gynaecology group: five boxes checked against GynaecologyArrayStr.
        CheckBox cadgynnipple_dischargecb = (CheckBox)parent.findViewById(R.id.cadgynnipple_dischargecb);
        CheckBox cadgynbreast_lumpcb= (CheckBox)parent.findViewById(R.id.cadgynbreast_lumpcb);
        CheckBox cadgynpainful_periodscb = (CheckBox)parent.findViewById(R.id.cadgynpainful_periodscb);
        CheckBox cadgynabsent_of_periodscb= (CheckBox)parent.findViewById(R.id.cadgynabsent_of_periodscb);
        CheckBox cadgynvaginal_bleedingcb = (CheckBox)parent.findViewById(R.id.cadgynvaginal_bleedingcb);

        // These testis and urine boxes are declared apart from the first genito-urinary group but
        // are matched against Genito_urinaryArrayStr with the other genito-urinary labels.
        CheckBox cadgutestis_paincb = (CheckBox)parent.findViewById(R.id.cadgutestis_paincb);
        CheckBox cadgutestis_swellingcb = (CheckBox)parent.findViewById(R.id.cadgutestis_swellingcb);
        CheckBox cadgudribbling_of_urinecb = (CheckBox)parent.findViewById(R.id.cadgudribbling_of_urinecb);
        CheckBox cadguurine_retentioncb= (CheckBox)parent.findViewById(R.id.cadguurine_retentioncb);
        CheckBox cadguincontinence_of_urinecb = (CheckBox)parent.findViewById(R.id.cadguincontinence_of_urinecb);

        // Tick each box whose symptom text occurs in the matching stored list
        if(GeneralArrayStr.contains("Fever")) {cadgenFevercb.setChecked(true);}
        // Nothing unticks a box here, so a box whose label is absent keeps the state the layout
        // starts with.
        if(GeneralArrayStr.contains("Chills")) {cadgenChillscb.setChecked(true);}
        if(GeneralArrayStr.contains("Lots Of Appetite")) {cadgenlotofappecb.setChecked(true);}
        if(GeneralArrayStr.contains("Weight Loss")) {cadgenweightlosscb.setChecked(true);}
        if(GeneralArrayStr.contains("Night Sweats")) {cadgennightsweatcb.setChecked(true);}
        // Substring match: a GeneralArrayStr holding only "Fever With Rash" ticks this box and
        // also the plain Fever box above, because "Fever" occurs inside it.
        if(GeneralArrayStr.contains("Fever With Rash")) {cadgenfeverRashcb.setChecked(true);}

        // Seizures is also an emergency label, but here it is searched only in HeadArrayStr.
        if(HeadArrayStr.contains("Headache")) {cadheadHeadachecb.setChecked(true);}
        if(HeadArrayStr.contains("Dizziness")) {cadheadDizzcb.setChecked(true);}
        if(HeadArrayStr.contains("Head Swelling")) {cadheadHeadswellingcb.setChecked(true);}
        if(HeadArrayStr.contains("Seizures")) {cadheadseizurescb.setChecked(true);}

        // Eye labels are matched only against the acute eyes list, never against the chronic
        // EyesArraycStr.
        if(EyesArrayStr.contains("Eye Pain")) {cadeyesEyepaincb.setChecked(true);}
        if(EyesArrayStr.contains("Eye Discharge")) {cadeyedischargecb.setChecked(true);}
        if(EyesArrayStr.contains("Blurring Of Vision")) {cadeyeblurrvisioncb.setChecked(true);}
        if(EyesArrayStr.contains("Double Vision")) {cadeyedoublvisioncb.setChecked(true);}


        if(EntArrayStr.contains("Ear Pain")) {cadentearpaincb.setChecked(true);}
        if(EntArrayStr.contains("Ear Discharge")) {cadentdischargecb.setChecked(true);}
        // Watering Of Eyes is searched in the ENT list, not the eyes list.
        if(EntArrayStr.contains("Watering Of Eyes")) {cadentwatereyescb.setChecked(true);}
        if(EntArrayStr.contains("Vertigo")) {cadentvertogocb.setChecked(true);}
        if(EntArrayStr.contains("Tinnitus")) {cadenttinnituscb.setChecked(true);}
        if(EntArrayStr.contains("Nose Bleeding")) {cadentnosebleedcb.setChecked(true);}
        if(EntArrayStr.contains("Nose Discharge")) {cadentnosedischargecb.setChecked(true);}
        if(EntArrayStr.contains("Horness Of Voice")) {cadenthorrvoicecb.setChecked(true);}
        if(EntArrayStr.contains("Throat Pain")) {cadentthratpaincb.setChecked(true);}
        if(EntArrayStr.contains("Bad Smell")) {cadentbadsmellcb.setChecked(true);}
        if(EntArrayStr.contains("Neck Swelling")) {cadentneckswellcb.setChecked(true);}
        // Labels with parentheses must match the stored text character for character, brackets
        // included.
        if(EntArrayStr.contains("Pain On Swallowing(Dysphagia)")) {cadentDysphagiacb.setChecked(true);}
        if(EntArrayStr.contains("Difficulty In Swallowing(Odynophagia)")) {cadentOdynophagiacb.setChecked(true);}
        if(EntArrayStr.contains("Cracked Angles Of Mouth")) {cadentcrackangmouthcb.setChecked(true);}
        if(EntArrayStr.contains("Ulcerated Lip")) {cadentulcerlipcb.setChecked(true);}
        if(EntArrayStr.contains("Bleeding Gums")) {cadentbleedgumscb.setChecked(true);}
        if(EntArrayStr.contains("Swollen Gums")) {cadentswollgumscb.setChecked(true);}

        // "Spectrum From Mouth" must match that exact wording in the stored list.
        if(Respiratory_systemArrayStr.contains("Cough")) {cadrscoughcb.setChecked(true);}
        if(Respiratory_systemArrayStr.contains("Shortness Of Breath")) {cadrsshortbreathcb.setChecked(true);}
        if(Respiratory_systemArrayStr.contains("Spectrum From Mouth")) {cadrsspemouthcb.setChecked(true);}
        if(Respiratory_systemArrayStr.contains("Blood From Mouth")) {cadrsbloodmouthcb.setChecked(true);}
        if(Respiratory_systemArrayStr.contains("Wheezing")) {cadrswheezingcb.setChecked(true);}

        if(Cardio_vascular_systemArrayStr.contains("Chest Pain")) {cadcvschestPaincb.setChecked(true);}
        if(Cardio_vascular_systemArrayStr.contains("Edoma Of Feet")) {cadcvsEdomafeelcb.setChecked(true);}
        if(Cardio_vascular_systemArrayStr.contains("Cyanosis")) {cadcvscyanosiscb.setChecked(true);}


        // The parenthesised labels in this group need the brackets and spacing exactly as written.
        if(Gastro_intestinalArrayStr.contains("Dyspharia(Difficulty In Eating)")) {cadgidysphariacb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Nausea")) {cadginauseacb.setChecked(true);}
        // The label is searched as "Vomtings", so only stored text with that exact spelling ticks
        // the box; "Vomitings" would not match.
        if(Gastro_intestinalArrayStr.contains("Vomtings")) {cadgivomtingscb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Blood In Vomiting(Haematemesis)")) {cadgiblood_in_vomtingscb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Diarrhoea")) {cadgidiarrhoeacb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Constipation")) {cadgiconstipationcb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Melena(Block Stools)")) {cadgimelenacb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Blood Per Rectum")) {cadgiblood_per_rectumcb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Perianel Pain")) {cadgiperianel_paincb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Incontinence Of Stools")) {cadgiincontinence_of_stoolscb.setChecked(true);}

        // Micturation is searched with this spelling in three labels; each must match the stored
        // text exactly.
        if(Genito_urinaryArrayStr.contains("Pain On Micturation")) {cadgupain_on_micturationcb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Increase Micturation")) {cadguincrease_micturationcb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Burning Micturation")) {cadguburning_micturationcb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Unable To Pass Urine")) {cadguunable_to_pass_urinecb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Bed Wetting")) {cadgubed_wettingcb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Blood In Urine")) {cadgublood_in_urinecb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Flank Pain")) {cadguflank_paincb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Suprapuvic Pain")) {cadgusuprapuvic_paincb.setChecked(true);}
        // Incontinence Of Urine and Incontinence Of Stools share a prefix but are searched in
        // different lists, so neither ticks the other's box.
        if(Genito_urinaryArrayStr.contains("Incontinence Of Urine")) {cadguincontinence_of_urinecb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Urine Retention")) {cadguurine_retentioncb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Dribbling Of Urine")) {cadgudribbling_of_urinecb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Testis Swelling")) {cadgutestis_swellingcb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Testis Pain")) {cadgutestis_paincb.setChecked(true);}

        // Gynaecology labels are tested against their own list only.
        if(GynaecologyArrayStr.contains("Vaginal Bleeding")) {cadgynvaginal_bleedingcb.setChecked(true);}
        if(GynaecologyArrayStr.contains("Absent Of Periods")) {cadgynabsent_of_periodscb.setChecked(true);}
        if(GynaecologyArrayStr.contains("Painful Periods")) {cadgynpainful_periodscb.setChecked(true);}
        if(GynaecologyArrayStr.contains("Breast Lump")) {cadgynbreast_lumpcb.setChecked(true);}
        if(GynaecologyArrayStr.contains("Nipple Discharge")) {cadgynnipple_dischargecb.setChecked(true);}

        // "Poly Uria" is searched with the space, so "Polyuria" would not match.
        if(Endo_crinologyArrayStr.contains("Poly Uria")) {cadendopoly_uriacb.setChecked(true);}
        if(Endo_crinologyArrayStr.contains("Polyphagia")) {cadendopolyphagiacb.setChecked(true);}
        if(Endo_crinologyArrayStr.contains("Heat Intolerance")) {cadendoheat_intolerancecb.setChecked(true);}
        // Cold Intolerence is searched with this spelling while the heat label uses Intolerance;
        // each must match the stored text exactly.
        if(Endo_crinologyArrayStr.contains("Cold Intolerence")) {cadendocold_intolerancecb.setChecked(true);}
        if(Endo_crinologyArrayStr.contains("Fatique")) {cadendofatiquecb.setChecked(true);}

        // Neck Pain is a separate label from the ENT Neck Swelling, and the two lists are searched
        // independently.
        if(Musculo_skeletal_syatemArrayStr.contains("Neck Pain")) {cadmskneck_paincb.setChecked(true);}
        // Back Pain also occurs inside "Lower Back Pain", so a list holding only the latter ticks
        // both boxes.
        if(Musculo_skeletal_syatemArrayStr.contains("Back Pain")) {cadmskback_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Shoulder Pain")) {cadmskshoulder_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Elbow Pain")) {cadmskelbow_paincb.setChecked(true);}

        if(Musculo_skeletal_syatemArrayStr.contains("Wrist Pain")) {cadmskwrist_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Hip Pain")) {cadmskhip_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Ancle Pain")) {cadmskancle_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Finger Pain")) {cadmskfinger_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Knee Pain")) {cadmskknee_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Toe Pain")) {cadmsktoe_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Muscle Pain")) {cadmskmuscle_paincb.setChecked(true);}
        // Lower Back Pain ticks its own box here in addition to the Back Pain box above.
        if(Musculo_skeletal_syatemArrayStr.contains("Lower Back Pain")) {cadmsklower_back_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Body Pain")) {cadmskbody_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Numbness")) {cadmsknumbnesscb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Tingling")) {cadmsktinglingcb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Morning Stiffness")) {cadmskmorning_stiffnesscb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Night Pain")) {cadmsknight_paincb.setChecked(true);}

        // Nervous-system labels come only from the acute nervous-system list; the psychiatric box
        // is handled separately below.
        if(Central_nervous_systemArrayStr.contains("Loss Of Consciousness")) {cadcnsloss_of_consciousnesscb.setChecked(true);}
        if(Central_nervous_systemArrayStr.contains("Abnormal Gait")) {cadcnsabnorman_gaitcb.setChecked(true);}
        if(Central_nervous_systemArrayStr.contains("Aphasia")) {cadcnsaphasiacb.setChecked(true);}
        if(Central_nervous_systemArrayStr.contains("Insufficient Sleep")) {cadcnsinsufficient_sleepcb.setChecked(true);}
        if(Central_nervous_systemArrayStr.contains("Abnormal Sleep")) {cadcnsabnormal_sleepcb.setChecked(true);}

        // Only the upper-case label PSYCHIARTIC ticks this box, since contains is case-sensitive.
        if(PsychiarticArrayStr.contains("PSYCHIARTIC")) {cadcnspsychiariccb.setChecked(true);}

        // The panel is returned detached; selectAcuateLayout attaches it and binds its sections.
        return parent;
    }




    /**
     * Builds the chronic diseases view and ticks the checkboxes matching the
     * stored selections of each body system.
     */
    View placeChronicView(){

        // Uses the generic findViewById, which infers CheckBox from each assignment, so no casts
        // are needed; every box belongs to this fresh chronic panel.
        View chronicView =
                 this.getLayoutInflater().inflate(R.layout.doctor_chronic_diseases, null);
        // Eyes group: nine boxes checked against EyesArraycStr.
        CheckBox cdEyesglacoumaBox = chronicView.findViewById(R.id.cdEyesglacoumaCb);
        CheckBox cdEyesproptosisBox = chronicView.findViewById(R.id.cdEyesproptosisCb);
        CheckBox cdEyesptosisBox = chronicView.findViewById(R.id.cdEyesptosisCb);
        CheckBox cdEyesnightBlindnessBox = chronicView.findViewById(R.id.cdEyesnight_blindnessCb);
        CheckBox cdEyesrefractiveErrorsBox = chronicView.findViewById(R.id.cdEyesrefractive_errorsCb);
        CheckBox cdEyesretinalPathologyBox = chronicView.findViewById(R.id.cdEyesretinal_pathologyCb);
        CheckBox cdEyessquintsBox = chronicView.findViewById(R.id.cdEyessquintsCb);
        CheckBox cdEyesothersBox = chronicView.findViewById(R.id.cdEyesothersCb);
        CheckBox cdEyescataractBox = chronicView.findViewById(R.id.cdEyescataractCb);

        // Ear, nose and throat group: seven boxes checked against EntArraycStr.
        CheckBox cdEarcsomBox = chronicView.findViewById(R.id.cdEarcsomCb);
        CheckBox cdEarhearingLossBox = chronicView.findViewById(R.id.cdEarhearing_lossCb);
        CheckBox cdEarsinusitisBox = chronicView.findViewById(R.id.cdEarsinusitisCb);
        CheckBox cdEarrhinitisBox = chronicView.findViewById(R.id.cdEarrhinitisCb);
        CheckBox cdEardentalCariesBox = chronicView.findViewById(R.id.cdEardental_cariesCb);
        CheckBox cdEarpenidontalDiseaseBox = chronicView.findViewById(R.id.cdEarpenidontal_diseaseCb);
        CheckBox cdEaracateOtitisMediaBox = chronicView.findViewById(R.id.cdEaracate_otitis_mediaCb);

        // Nervous-system group: thirteen boxes checked against Central_nervous_systemArraycStr.
        CheckBox cdCNSepilepyBox = chronicView.findViewById(R.id.cdCNSepilepyCb);
        CheckBox cdCNSmystheniaGravisBox = chronicView.findViewById(R.id.cdCNSmysthenia_gravisCb);
        CheckBox cdCNSdementiaBox = chronicView.findViewById(R.id.cdCNSdementiaCb);
        CheckBox cdCNSmigraneBox = chronicView.findViewById(R.id.cdCNSmigraneCb);
        CheckBox cdCNSocdBox = chronicView.findViewById(R.id.cdCNSocdCb);
        CheckBox cdCNSpersonalityDisordersBox = chronicView.findViewById(R.id.cdCNSpersonality_disordersCb);
        CheckBox cdCNSanxiestyBox = chronicView.findViewById(R.id.cdCNSanxiestyCb);
        CheckBox cdCNSdepressionDisordersBox = chronicView.findViewById(R.id.cdCNSdepression_disordersCb);
        CheckBox cdCNSbipolarDisordersBox = chronicView.findViewById(R.id.cdCNSbipolar_disordersCb);
        CheckBox cdCNSschizophreniaBox = chronicView.findViewById(R.id.cdCNSschizophreniaCb);
        CheckBox cdCNSneuroDevelopmentalDisordersBox = chronicView.findViewById(R.id.cdCNSneuro_developmental_disordersCb);
        CheckBox cdCNSphobicDisordersBox = chronicView.findViewById(R.id.cdCNSphobic_disordersCb);
        CheckBox cdCNSothersBox = chronicView.findViewById(R.id.cdCNSothersCb);

        // Cardiovascular group: five boxes checked against Cardio_vascular_systemArraycStr.
        CheckBox cdCVSvsdBox = chronicView.findViewById(R.id.cdCVSvsdCb);
        CheckBox cdCVSrhdBox = chronicView.findViewById(R.id.cdCVSrhdCb);
        CheckBox cdCVSmrBox = chronicView.findViewById(R.id.cdCVSmrCb);
        CheckBox cdCVSasdBox = chronicView.findViewById(R.id.cdCVSasdCb);
        CheckBox cdCVSothersBox = chronicView.findViewById(R.id.cdCVSothersCb);

        // Respiratory group: six boxes checked against Respiratory_systemArraycStr.
        CheckBox cdRSasthmaBox = chronicView.findViewById(R.id.cdRSasthmaCb);
        CheckBox cdRSPneumoniaBox = chronicView.findViewById(R.id.cdRSPneumoniaCb);
        CheckBox cdRSemphysemaBox = chronicView.findViewById(R.id.cdRSemphysemaCb);
        CheckBox cdRSchronicBronchitisBox = chronicView.findViewById(R.id.cdRSchronic_bronchitisCb);
        CheckBox cdRSbronchiectasisBox = chronicView.findViewById(R.id.cdRSbronchiectasisCb);
        CheckBox cdRSothersBox = chronicView.findViewById(R.id.cdRSothersCb);

        // Gastro-intestinal group: five boxes checked against Gastro_intestinalArraycStr.
        CheckBox cdGIacidPepticDiseaseBox = chronicView.findViewById(R.id.cdGIacid_peptic_diseaseCb);
        CheckBox cdGIappendicitisBox = chronicView.findViewById(R.id.cdGIappendicitisCb);
        CheckBox cdGIjaundieBox = chronicView.findViewById(R.id.cdGIjaundieCb);
        CheckBox cdGIascitesBox = chronicView.findViewById(R.id.cdGIascitesCb);
        CheckBox cdGIothersBox = chronicView.findViewById(R.id.cdGIothersCb);

        // Blood group: twenty-one boxes checked against BloodArrayStr.
        CheckBox cdBloodanaemiaBox = chronicView.findViewById(R.id.cdBloodanaemiaCb);
        CheckBox cdBloodmildBox = chronicView.findViewById(R.id.cdBloodmildCb);
        CheckBox cdBloodmoderateBox = chronicView.findViewById(R.id.cdBloodmoderateCb);
        CheckBox cdBloodseveareBox = chronicView.findViewById(R.id.cdBloodseveareCb);
        CheckBox cdBloodironDeficencyBox = chronicView.findViewById(R.id.cdBloodiron_deficencyCb);
        CheckBox cdBloodb12DeficienyBox = chronicView.findViewById(R.id.cdBloodb_12_deficienyCb);
        CheckBox cdBloodaPlasticAnemiaBox = chronicView.findViewById(R.id.cdBlooda_plastic_anemiaCb);
        CheckBox cdBloodsickleCellAnemiaBox = chronicView.findViewById(R.id.cdBloodsickle_cell_anemiaCb);
        CheckBox cdBloodanaemiaOfChronicDiseaseBox = chronicView.findViewById(R.id.cdBloodanaemia_of_chronic_diseaseCb);
        CheckBox cdBloodplateletDisorderBox = chronicView.findViewById(R.id.cdBloodplatelet_disorderCb);
        CheckBox cdBloodvwbDisorderBox = chronicView.findViewById(R.id.cdBloodvwb_disorderCb);
        CheckBox cdBloodhemophibiaBox = chronicView.findViewById(R.id.cdBloodhemophibiaCb);
        CheckBox cdBloodbloodCancerBox = chronicView.findViewById(R.id.cdBloodblood_cancerCb);
        CheckBox cdBloodlymphomaBox = chronicView.findViewById(R.id.cdBloodlymphomaCb);
        CheckBox cdBloodpolycythemiaVeraBox = chronicView.findViewById(R.id.cdBloodpolycythemia_veraCb);
        CheckBox cdBloodleukaemiaBox = chronicView.findViewById(R.id.cdBloodleukaemiaCb);
        CheckBox cdBloodcllBox = chronicView.findViewById(R.id.cdBloodcllCb);
        CheckBox cdBloodallBox = chronicView.findViewById(R.id.cdBloodallCb);
        CheckBox cdBloodamlBox = chronicView.findViewById(R.id.cdBloodamlCb);
        CheckBox cdBloodcmlBox = chronicView.findViewById(R.id.cdBloodcmlCb);
        CheckBox cdBloodothersBox = chronicView.findViewById(R.id.cdBloodothersCb);

        // Kidney group: seven boxes checked against KidneyArrayStr.
        CheckBox cdKidneyckdBox = chronicView.findViewById(R.id.cdKidneyckdCb);
        CheckBox cdKidneyarfBox = chronicView.findViewById(R.id.cdKidneyarfCb);
        CheckBox cdKidneyrenalStonesBox = chronicView.findViewById(R.id.cdKidneyrenal_stonesCb);
        CheckBox cdKidneynephroticSyndromeBox = chronicView.findViewById(R.id.cdKidneynephrotic_syndromeCb);
        CheckBox cdKidneypolycysticKidneyDiseaseBox = chronicView.findViewById(R.id.cdKidneypolycystic_kidney_diseaseCb);
        CheckBox cdKidneyurinaryTractInfectionsBox = chronicView.findViewById(R.id.cdKidneyurinary_tract_infectionsCb);
        CheckBox cdKidneyothersBox = chronicView.findViewById(R.id.cdKidneyothersCb);

        // Vitamin group: five boxes checked against VandMArrayStr.
        CheckBox cdVmdvitaminsDBox = chronicView.findViewById(R.id.cdVmdvitamins_DCb);
        CheckBox cdVmdvitaminsB2Box = chronicView.findViewById(R.id.cdVmdvitamins_B2Cb);
        CheckBox cdVmdvitaminABox = chronicView.findViewById(R.id.cdVmdvitamin_aCb);
        CheckBox cdVmdvitaminCBox = chronicView.findViewById(R.id.cdVmdvitamin_cCb);
        CheckBox cdVmdvitaminBComplexBox = chronicView.findViewById(R.id.cdVmdvitamin_b_complexCb);

        // Bone group: four boxes checked against BonesArrayStr.
        CheckBox cdBoneRelosteoporosisBox = chronicView.findViewById(R.id.cdBoneRelosteoporosisCb);
        CheckBox cdBoneRelfracturedBox = chronicView.findViewById(R.id.cdBoneRelfracturedCb);
        CheckBox cdBoneRelgoutBox = chronicView.findViewById(R.id.cdBoneRelgoutCb);
        CheckBox cdBoneRelboneTumoursBox = chronicView.findViewById(R.id.cdBoneRelbone_tumoursCb);

        // Skin group: ten boxes checked against SkinArrayStr.
        CheckBox cdSkinacneBox = chronicView.findViewById(R.id.cdSkinacneCb);
        CheckBox cdSkineczemaBox = chronicView.findViewById(R.id.cdSkineczemaCb);
        CheckBox cdSkinpsoriasisBox = chronicView.findViewById(R.id.cdSkinpsoriasisCb);
        CheckBox cdSkinvitiligoBox = chronicView.findViewById(R.id.cdSkinvitiligoCb);
        CheckBox cdSkinmeaslesBox = chronicView.findViewById(R.id.cdSkinmeaslesCb);
        CheckBox cdSkinscabiesBox = chronicView.findViewById(R.id.cdSkinscabiesCb);
        CheckBox cdSkinchickenPoxBox = chronicView.findViewById(R.id.cdSkinchicken_poxCb);
        CheckBox cdSkinwartsBox = chronicView.findViewById(R.id.cdSkinwartsCb);
        CheckBox cdSkincancerBox = chronicView.findViewById(R.id.cdSkincancerCb);
        CheckBox cdSkinothersBox = chronicView.findViewById(R.id.cdSkinothersCb);

        // Endocrine group: three boxes checked against EndoArrayStr.
        CheckBox cdEndodiabetesMilletusType1Box = chronicView.findViewById(R.id.cdEndodiabetes_milletus_type_1Cb);
        CheckBox cdEndohypothyroidismBox = chronicView.findViewById(R.id.cdEndohypothyroidismCb);
        CheckBox cdEndothersBox = chronicView.findViewById(R.id.cdEndoothersCb);

        // Remaining infections and conditions: eleven boxes checked against OthersArrayStr.
        CheckBox cdOthershivBox = chronicView.findViewById(R.id.cdOthershivCb);
        CheckBox cdOtherstbBox = chronicView.findViewById(R.id.cdOtherstbCb);
        CheckBox cdOthersxdrBox = chronicView.findViewById(R.id.cdOthersxdrCb);
        CheckBox cdOthersmdrBox = chronicView.findViewById(R.id.cdOthersmdrCb);
        CheckBox cdOthersleprosyBox = chronicView.findViewById(R.id.cdOthersleprosyCb);
        CheckBox cdOtherspolioBox = chronicView.findViewById(R.id.cdOtherspolioCb);
        CheckBox cdOthersdysentryBox = chronicView.findViewById(R.id.cdOthersdysentryCb);
        CheckBox cdOthersmalariaBox = chronicView.findViewById(R.id.cdOthersmalariaCb);
        CheckBox cdOtherstyphiodBox = chronicView.findViewById(R.id.cdOtherstyphiodCb);
        CheckBox cdOtherscholeraBox = chronicView.findViewById(R.id.cdOtherscholeraCb);
        CheckBox cdOthersanyAbscessBox = chronicView.findViewById(R.id.cdOthersany_abscessCb);

        // As in the acute panel, a box is only ever ticked here; an absent label leaves the box in
        // the state the layout starts with.
        if (EyesArraycStr.contains("Glacouma"))
            cdEyesglacoumaBox.setChecked(true);
        if (EyesArraycStr.contains("Proptosis"))
            cdEyesproptosisBox.setChecked(true);
        // Case matters: "Proptosis" contains "ptosis" only in lower case, so a list holding only
        // Proptosis ticks the Proptosis box but not Ptosis.
        if (EyesArraycStr.contains("Ptosis"))
            cdEyesptosisBox.setChecked(true);
        if (EyesArraycStr.contains("Night Blindness"))
            cdEyesnightBlindnessBox.setChecked(true);
        if (EyesArraycStr.contains("Refractive Errors"))
            cdEyesrefractiveErrorsBox.setChecked(true);
        if (EyesArraycStr.contains("Retinal Pathology"))
            cdEyesretinalPathologyBox.setChecked(true);
        if (EyesArraycStr.contains("Squints"))
            cdEyessquintsBox.setChecked(true);
        // Others is searched in each chronic list; any entry containing the word ticks that list's
        // Others box.
        if (EyesArraycStr.contains("Others"))
            cdEyesothersBox.setChecked(true);
        if (EyesArraycStr.contains("Cataract"))
            cdEyescataractBox.setChecked(true);


        // Csom and the other labels here use title case, so upper-case stored text such as CSOM
        // would not match.
        if (EntArraycStr.contains("Csom"))
            cdEarcsomBox.setChecked(true);
        if (EntArraycStr.contains("Hearing Loss"))
            cdEarhearingLossBox.setChecked(true);
        if (EntArraycStr.contains("Sinusitis"))
            cdEarsinusitisBox.setChecked(true);
        if (EntArraycStr.contains("Rhinitis"))
            cdEarrhinitisBox.setChecked(true);
        // "Penidontal Disease" must match this exact spelling in the stored list.
        if (EntArraycStr.contains("Dental Caries"))
            cdEardentalCariesBox.setChecked(true);
        if (EntArraycStr.contains("Penidontal Disease"))
            cdEarpenidontalDiseaseBox.setChecked(true);
        if (EntArraycStr.contains("Acate Otitis Media"))
            cdEaracateOtitisMediaBox.setChecked(true);


        // Epilepy is searched with this spelling.
        if (Central_nervous_systemArraycStr.contains("Epilepy"))
            cdCNSepilepyBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Mysthenia Gravis"))
            cdCNSmystheniaGravisBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Dementia"))
            cdCNSdementiaBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Migrane"))
            cdCNSmigraneBox.setChecked(true);
        // Ocd is searched in title case, so the upper-case OCD would not match.
        if (Central_nervous_systemArraycStr.contains("Ocd"))
            cdCNSocdBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Personality Disorders"))
            cdCNSpersonalityDisordersBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Anxiesty"))
            cdCNSanxiestyBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Depression Disorders"))
            cdCNSdepressionDisordersBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Bipolar Disorders"))
            cdCNSbipolarDisordersBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Schizophrenia"))
            cdCNSschizophreniaBox.setChecked(true);
        // The hyphen in Neuro-Developmental is part of the searched text.
        if (Central_nervous_systemArraycStr.contains("Neuro-Developmental Disorders"))
            cdCNSneuroDevelopmentalDisordersBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Phobic Disorders"))
            cdCNSphobicDisordersBox.setChecked(true);
        // Any nervous-system entry containing Others ticks this box.
        if (Central_nervous_systemArraycStr.contains("Others"))
            cdCNSothersBox.setChecked(true);

        // Vsd, Rhd and Asd are searched in title case and match only with that exact case.
        if (Cardio_vascular_systemArraycStr.contains("Vsd"))
            cdCVSvsdBox.setChecked(true);
        if (Cardio_vascular_systemArraycStr.contains("Rhd"))
            cdCVSrhdBox.setChecked(true);
        // The two-letter label Mr matches wherever that pair of letters appears with that case
        // anywhere in the cardiovascular list.
        if (Cardio_vascular_systemArraycStr.contains("Mr"))
            cdCVSmrBox.setChecked(true);
        if (Cardio_vascular_systemArraycStr.contains("Asd"))
            cdCVSasdBox.setChecked(true);
        if (Cardio_vascular_systemArraycStr.contains("Others"))
            cdCVSothersBox.setChecked(true);


        // Respiratory labels are matched only against the chronic respiratory list.
        if (Respiratory_systemArraycStr.contains("Asthma"))
            cdRSasthmaBox.setChecked(true);
        if (Respiratory_systemArraycStr.contains("Pneumonia"))
            cdRSPneumoniaBox.setChecked(true);
        if (Respiratory_systemArraycStr.contains("Emphysema"))
            cdRSemphysemaBox.setChecked(true);
        if (Respiratory_systemArraycStr.contains("Chronic Bronchitis"))
            cdRSchronicBronchitisBox.setChecked(true);
        if (Respiratory_systemArraycStr.contains("Bronchiectasis"))
            cdRSbronchiectasisBox.setChecked(true);
        if (Respiratory_systemArraycStr.contains("Others"))
            cdRSothersBox.setChecked(true);

        // Gastro-intestinal labels are matched only against the chronic list.
        if (Gastro_intestinalArraycStr.contains("Acid Peptic Disease"))
            cdGIacidPepticDiseaseBox.setChecked(true);
        if (Gastro_intestinalArraycStr.contains("Appendicitis"))
            cdGIappendicitisBox.setChecked(true);
        // Jaundie is searched with this spelling.
        if (Gastro_intestinalArraycStr.contains("Jaundie"))
            cdGIjaundieBox.setChecked(true);
        if (Gastro_intestinalArraycStr.contains("Ascites"))
            cdGIascitesBox.setChecked(true);
        if (Gastro_intestinalArraycStr.contains("Others"))
            cdGIothersBox.setChecked(true);

        // Anaemia also occurs inside "Anaemia Of Chronic Disease", so that entry alone ticks both
        // boxes.
        if (BloodArrayStr.contains("Anaemia"))
            cdBloodanaemiaBox.setChecked(true);
        // Mild, Moderate and Seveare are single words, so any blood entry containing one of them
        // ticks its box.
        if (BloodArrayStr.contains("Mild"))
            cdBloodmildBox.setChecked(true);
        if (BloodArrayStr.contains("Moderate"))
            cdBloodmoderateBox.setChecked(true);
        if (BloodArrayStr.contains("Seveare"))
            cdBloodseveareBox.setChecked(true);
        if (BloodArrayStr.contains("Iron Deficency"))
            cdBloodironDeficencyBox.setChecked(true);
        // The B 12 label keeps the space between B and 12.
        if (BloodArrayStr.contains("B 12 Deficieny"))
            cdBloodb12DeficienyBox.setChecked(true);
        // "A Plastic Anemia" is searched with the space after A.
        if (BloodArrayStr.contains("A Plastic Anemia"))
            cdBloodaPlasticAnemiaBox.setChecked(true);
        if (BloodArrayStr.contains("Sickle Cell Anemia"))
            cdBloodsickleCellAnemiaBox.setChecked(true);
        if (BloodArrayStr.contains("Anaemia Of Chronic Disease"))
            cdBloodanaemiaOfChronicDiseaseBox.setChecked(true);
        if (BloodArrayStr.contains("Platelet Disorder"))
            cdBloodplateletDisorderBox.setChecked(true);
        if (BloodArrayStr.contains("Vwb Disorder"))
            cdBloodvwbDisorderBox.setChecked(true);
        if (BloodArrayStr.contains("Hemophibia"))
            cdBloodhemophibiaBox.setChecked(true);
        if (BloodArrayStr.contains("Blood Cancer"))
            cdBloodbloodCancerBox.setChecked(true);
        if (BloodArrayStr.contains("Lymphoma"))
            cdBloodlymphomaBox.setChecked(true);
        if (BloodArrayStr.contains("Polycythemia Vera"))
            cdBloodpolycythemiaVeraBox.setChecked(true);
        if (BloodArrayStr.contains("Leukaemia"))
            cdBloodleukaemiaBox.setChecked(true);
        // CLL, ALL, AML and CML are upper-case and none of the four is a substring of another.
        if (BloodArrayStr.contains("CLL"))
            cdBloodcllBox.setChecked(true);
        if (BloodArrayStr.contains("ALL"))
            cdBloodallBox.setChecked(true);
        if (BloodArrayStr.contains("AML"))
            cdBloodamlBox.setChecked(true);
        if (BloodArrayStr.contains("CML"))
            cdBloodcmlBox.setChecked(true);
        if (BloodArrayStr.contains("Others"))
            cdBloodothersBox.setChecked(true);

        // The CKD label has two spaces before Disease, so the stored entry needs the same spacing
        // to match.
        if (KidneyArrayStr.contains("CKD(Chronic Kidney  Disease)"))
            cdKidneyckdBox.setChecked(true);
        // The parenthesised expansion is part of the searched text.
        if (KidneyArrayStr.contains("ARF(Acute Renal Failure)"))
            cdKidneyarfBox.setChecked(true);
        if (KidneyArrayStr.contains("Renal Stones"))
            cdKidneyrenalStonesBox.setChecked(true);
        if (KidneyArrayStr.contains("Nephrotic Syndrome"))
            cdKidneynephroticSyndromeBox.setChecked(true);
        if (KidneyArrayStr.contains("Polycystic Kidney Disease"))
            cdKidneypolycysticKidneyDiseaseBox.setChecked(true);
        if (KidneyArrayStr.contains("Urinary Tract Infections"))
            cdKidneyurinaryTractInfectionsBox.setChecked(true);
        if (KidneyArrayStr.contains("Others"))
            cdKidneyothersBox.setChecked(true);


        // The first two vitamin labels use Vitamins and the rest Vitamin; each must match the
        // stored text exactly.
        if (VandMArrayStr.contains("Vitamins D"))
            cdVmdvitaminsDBox.setChecked(true);
        if (VandMArrayStr.contains("Vitamins B2"))
            cdVmdvitaminsB2Box.setChecked(true);
        if (VandMArrayStr.contains("Vitamin A"))
            cdVmdvitaminABox.setChecked(true);
        if (VandMArrayStr.contains("Vitamin C"))
            cdVmdvitaminCBox.setChecked(true);
        // Vitamin B Complex does not contain "Vitamins B2", so the two boxes are ticked
        // independently.
        if (VandMArrayStr.contains("Vitamin B Complex"))
            cdVmdvitaminBComplexBox.setChecked(true);

        // Bone labels are searched only in BonesArrayStr.
        if (BonesArrayStr.contains("Osteoporosis"))
            cdBoneRelosteoporosisBox.setChecked(true);
        if (BonesArrayStr.contains("Fractured"))
            cdBoneRelfracturedBox.setChecked(true);
        if (BonesArrayStr.contains("Gout"))
            cdBoneRelgoutBox.setChecked(true);
        // "Bone Tumours" uses this spelling.
        if (BonesArrayStr.contains("Bone Tumours"))
            cdBoneRelboneTumoursBox.setChecked(true);

        // Skin labels are searched only in SkinArrayStr.
        if (SkinArrayStr.contains("Acne"))
            cdSkinacneBox.setChecked(true);
        if (SkinArrayStr.contains("Eczema"))
            cdSkineczemaBox.setChecked(true);
        if (SkinArrayStr.contains("Psoriasis"))
            cdSkinpsoriasisBox.setChecked(true);
        if (SkinArrayStr.contains("Vitiligo"))
            cdSkinvitiligoBox.setChecked(true);
        if (SkinArrayStr.contains("Measles"))
            cdSkinmeaslesBox.setChecked(true);
        if (SkinArrayStr.contains("Scabies"))
            cdSkinscabiesBox.setChecked(true);
        if (SkinArrayStr.contains("Chicken Pox"))
            cdSkinchickenPoxBox.setChecked(true);
        if (SkinArrayStr.contains("Warts"))
            cdSkinwartsBox.setChecked(true);
        // The skin cancer box is ticked by the plural Cancers.
        if (SkinArrayStr.contains("Cancers"))
            cdSkincancerBox.setChecked(true);
        if (SkinArrayStr.contains("Others"))
            cdSkinothersBox.setChecked(true);

        // The type 1 diabetes label keeps this spelling and spacing.
        if (EndoArrayStr.contains("Diabetes Milletus Type 1"))
            cdEndodiabetesMilletusType1Box.setChecked(true);
        if (EndoArrayStr.contains("Hypothyroidism"))
            cdEndohypothyroidismBox.setChecked(true);
        if (EndoArrayStr.contains("Others"))
            cdEndothersBox.setChecked(true);

        // Upper-case labels such as HIV and TB match any stored entry containing those letters in
        // that case.
        if (OthersArrayStr.contains("HIV"))
            cdOthershivBox.setChecked(true);
        // XDR and MDR are separate labels and neither contains TB.
        if (OthersArrayStr.contains("TB"))
            cdOtherstbBox.setChecked(true);
        if (OthersArrayStr.contains("XDR"))
            cdOthersxdrBox.setChecked(true);
        if (OthersArrayStr.contains("MDR"))
            cdOthersmdrBox.setChecked(true);
        if (OthersArrayStr.contains("Leprosy"))
            cdOthersleprosyBox.setChecked(true);
        if (OthersArrayStr.contains("Polio"))
            cdOtherspolioBox.setChecked(true);
        if (OthersArrayStr.contains("Dysentry"))
            cdOthersdysentryBox.setChecked(true);
        if (OthersArrayStr.contains("Malaria"))
            cdOthersmalariaBox.setChecked(true);
        if (OthersArrayStr.contains("Typhiod"))
            cdOtherstyphiodBox.setChecked(true);
        if (OthersArrayStr.contains("Cholera"))
            cdOtherscholeraBox.setChecked(true);
        if (OthersArrayStr.contains("Any Abscess"))
            cdOthersanyAbscessBox.setChecked(true);


        // The panel is returned detached; selectChronicLayout attaches it and binds its sections.
        return chronicView;
    }


    /*
   This function sets the Doctors Review information view
 */
    View placeReviewView() {
        // Inflates the status panel, shows description and requestType as text, and builds the
        // status spinner.
        View v = getLayoutInflater().inflate(R.layout.doctor_review_info, null);
        EditText reviewDescr = (EditText) v.findViewById(R.id.reviewDescrip_doc);
        // The stored description prefills an editable box; edits stay in the cached panel.
        reviewDescr.setText(description);

        // The request type is displayed as fixed text, not chosen from requestTypeArray.
        requestTypesp = (TextView) v.findViewById(R.id.HSFspRequestType_doc);
        requestTypesp.setText(requestType);

        // statussp is bound to the _doc spinner here; initReviewView later reassigns the field.
        statussp = (Spinner) v.findViewById(R.id.HSFspStatus_doc);
        // The listener goes on before the adapter and selection, so the initially selected entry
        // can also be delivered to onItemSelected, setting reviewStatus without user input.
        statussp.setOnItemSelectedListener(this);
        // A raw ArrayAdapter over statusArray, so spinner positions equal array indices.
        ArrayAdapter statusAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, statusArray);
        // The drop-down layout applies only while the list is open; the closed spinner uses the
        // simple item layout.
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statussp.setAdapter(statusAdapter);

        // Exact, case-sensitive comparisons: status "Cured" selects index 3; a value matching
        // none, such as an empty string, leaves the placeholder at index 0; a null status throws
        // on equals.
        if (status.equals("Initiated"))
            statussp.setSelection(1);
        if (status.equals("Prescribed"))
            statussp.setSelection(2);
        if (status.equals("Cured"))
            statussp.setSelection(3);
        if (status.equals("Follow-Up"))
            statussp.setSelection(4);
        if (status.equals("Under Medication"))
            statussp.setSelection(5);
        // At most one of these comparisons can match, since the labels differ.
        if (status.equals("Hospitalized"))
            statussp.setSelection(6);

        // The panel is returned detached; selectReviewLayout attaches it.
        return v;

    }

/*
    This function sets the Diagnosis information view
 */
    View placeDiagnosisView() {
        // Inflates the diagnosis panel, shows the stored summary and advice, and sets up the
        // prescription-type spinner and the response click.
        View view = getLayoutInflater().inflate(R.layout.doctor_diagnosis_info, null);

        // Declared final so the click listener below can read them.
        final EditText docDiagSummery = (EditText) view.findViewById(R.id.docdiagDocSummery);
        docDiagSummery.setText(docSummery);

        // Advice text prefilled from docAdvice; a null value shows as empty.
        final EditText docDiagAdvice = (EditText) view.findViewById(R.id.docdiagDocAdvice);
        docDiagAdvice.setText(docAdvice);

        // Final for the same reason: the response click reads its selected item.
        final Spinner docDiagPrescription = (Spinner) view.findViewById(R.id.docdiagDocPrescription);
        // Shares the activity's onItemSelected, which stores the chosen label in prescription.
        docDiagPrescription.setOnItemSelectedListener(this);
        // The prescription adapter uses the drop-down item layout for both the closed and the open
        // spinner.
        ArrayAdapter prescriptionAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, doctor_prescribe_type_array);
        prescriptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        docDiagPrescription.setAdapter(prescriptionAdapter);

        // prescriptio "Refer 2 Hospital" selects index 2; an unmatched value keeps the adapter's
        // first entry, Prescription, since this spinner has no placeholder.
        if (prescriptio.equals("Prescription"))
            docDiagPrescription.setSelection(0);
        if (prescriptio.equals("Advice"))
            docDiagPrescription.setSelection(1);
        if (prescriptio.equals("Refer 2 Hospital"))
            docDiagPrescription.setSelection(2);

        // The response area is a plain layout with a click listener, not a button.
        LinearLayout hsResponce = (LinearLayout) view.findViewById(R.id.doc_responce_to_hs);
        hsResponce.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Copies the current texts and selected label into the str* fields and snapshots
                // the spinner-driven values into the last* fields.
                strdocSummary = docDiagSummery.getText().toString();
                strdocAdvice = docDiagAdvice.getText().toString();
                // getSelectedItem returns the label at the current position, which equals
                // prescription once onItemSelected has run for that position.
                strdocPrescription = docDiagPrescription.getSelectedItem().toString();
                // These snapshots are null if the matching spinner has never reported a selection.
                lastreviewStatus = reviewStatus;
                lastreviewType = reviewType;
                lastprescription = prescription;
            }
        });
        // The panel is returned detached; selectDiagnoisisLayout attaches it.
        return view;
    }

/*
    This function sets the Attachments information view
 */
    @SuppressLint("RestrictedApi")
    View placeExAttachmentsView() {
        // Inflates one layout holding six galleries, general attachments plus five typed groups,
        // each a horizontal RecyclerView fed from one JSON string. RestrictedApi lint is
        // suppressed for the calls in this method.
        View view = getLayoutInflater().inflate(R.layout.activity_gallery_view, null);

        // The containers are stored in fields; the galleries below are found directly from the
        // panel.
        imagelayout = (LinearLayout) view.findViewById(R.id.update_img);
        // Shows the number of general attachments in brackets once parsing succeeds.
        TextView countView = (TextView) view.findViewById(R.id.otherCount);
        FloatingActionButton fab1 = (FloatingActionButton) view.findViewById(R.id.sendAttendance);
        // Each group's floating button is set to GONE, so the groups are display-only.
        fab1.setVisibility(View.GONE);

        // A new list per build; since the panel is built once, the gallery holds only what the
        // JSON below yields.
        attachItemsPojos = new ArrayList<AttachItemsPojo>();
        // This first adapter shows an empty row until parsing replaces it.
        GalleryAdapter mAdapter = new GalleryAdapter(getApplicationContext(), attachItemsPojos);

        RecyclerView recyclerView1 = (RecyclerView) view.findViewById(R.id.recycler_view1);
        // Horizontal, non-reversed layout gives a single scrolling row of thumbnails.
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1.setLayoutManager(mLayoutManager1);
        // Default add, remove and move animations for the row.
        recyclerView1.setItemAnimator(new DefaultItemAnimator());
        recyclerView1.setAdapter(mAdapter);

        // A tap opens the slideshow at the tapped index; a long press does nothing.
        recyclerView1.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                // The whole list and the position go as fragment arguments, so the slideshow can
                // page through every item of this group starting at the tapped one.
                bundle.putSerializable("images", attachItemsPojos);
                bundle.putInt("position", position);

                // A new transaction per tap; show commits it with the tag slideshow.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            // Long presses are deliberately empty in all six galleries.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Any failure while parsing, from malformed JSON to a value without file_path, is caught
        // and printed, and the rest of the method still builds the other groups, since each has
        // its own try block.
        try {
            // Logs the raw general attachment JSON to standard output.
            System.out.println("attachments external_attachments full data : " + external_attachments);
            // This group alone checks for null first; a null value skips parsing and the refresh
            // below.
            if(external_attachments != null) {
                // An empty string skips parsing but still reaches the refresh.
                if (external_attachments.length() > 0) {
                    // The text must be a JSON object, not an array; an array throws JSONException,
                    // which the catch below absorbs.
                    JSONObject json = new JSONObject(external_attachments);

                    // The loop counts up to json.length(), so i equals the number of top-level
                    // keys; three keys give the label (3), and an empty object {} gives (0).
                    int i = 0;
                    while (i < json.length()) {
                        i++;
                    }
                    System.out.println("others img count i : " + i);
                    // The count is set before the entries are parsed, so it shows the key count
                    // even if a later entry fails.
                    countView.setText("(" + i + ")");

                    System.out.println("attachments external_attachments full obj : " + json);
                    // Every key maps to an object whose file_path is appended to one fixed base
                    // location to form the image address; a file_path of a/b.jpg becomes that base
                    // followed by a/b.jpg.
                    Iterator<String> iterator = json.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // getJSONObject throws if a value is not an object, ending the loop and
                        // jumping to the catch.
                        JSONObject jsonObject = json.getJSONObject(key);
                        // file_path must be present; getString throws for an absent key.
                        String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                        AttachItemsPojo imgObj = new AttachItemsPojo(path);
                        attachItemsPojos.add(imgObj);
                    }
                    // A new adapter over the filled list replaces the first one, so the
                    // RecyclerView rebinds with all items.
                    mAdapter = new GalleryAdapter(getApplicationContext(), attachItemsPojos);
                    recyclerView1.setAdapter(mAdapter);
                    // Logs the item and key counts, which match when every entry parsed.
                    System.out.println("others count : " + attachItemsPojos.size());
                    System.out.println("others img count : " + json.length());
                }
                // Runs for both empty and filled strings; for an empty string it refreshes the
                // first, empty adapter.
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Parse errors are only printed; the count label keeps whatever was set before the
            // failure.
            e.printStackTrace();
        }

        /*------------------------------- Digital Images -------------------------*/
        imagelayout_XmriDigi = (LinearLayout) view.findViewById(R.id.update_img_XmriDigi);
        // Count label for the digital images group.
        TextView countView_XmriDigi = (TextView) view.findViewById(R.id.xrayDigiCount);
        FloatingActionButton fab1_XmriDigi = (FloatingActionButton) view.findViewById(R.id.sendAttendance_XmriDigi);
        // The digital images button is hidden like the others.
        fab1_XmriDigi.setVisibility(View.GONE);

        // Filled from Digital_Images; the slideshow opened from this row receives this list.
        attachItemsPojosDigital_Images = new ArrayList<AttachItemsPojo>();
        GalleryAdapter mAdapter1 = new GalleryAdapter(getApplicationContext(), attachItemsPojosDigital_Images);

        RecyclerView recyclerView1_XmriDigi = (RecyclerView) view.findViewById(R.id.recycler_view1_XmriDigi);
        RecyclerView.LayoutManager mLayoutManager1_XmriDigi = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1_XmriDigi.setLayoutManager(mLayoutManager1_XmriDigi);
        recyclerView1_XmriDigi.setItemAnimator(new DefaultItemAnimator());
        recyclerView1_XmriDigi.setAdapter(mAdapter1);

        // Same tap behaviour as the general gallery, but over the digital images list.
        recyclerView1_XmriDigi.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1_XmriDigi, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                // This handler passes attachItemsPojosDigital_Images, so taps here page through
                // digital images only.
                bundle.putSerializable("images", attachItemsPojosDigital_Images);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            // Long press does nothing.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Each group parses inside its own try, so one bad string leaves the other groups
        // unaffected.
        try {
            // No null check here: a null Digital_Images throws NullPointerException on length(),
            // which the catch absorbs, leaving this gallery empty and its count label untouched.
            if (Digital_Images.length()>0) {
                // Parsed as an object of objects, like the general group.
                JSONObject json = new JSONObject(Digital_Images);
                System.out.println("external Digital_Images full view obj : " + json);

                // Counts keys the same way as the general group: n keys show "(n)".
                int i = 0;
                while (i < json.length()) {
                    i++;
                }
                System.out.println("others img count i : " + i);
                countView_XmriDigi.setText("(" + i + ")");
                // Keys are visited in the iterator's order, and items are appended in that order.
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jsonObject = json.getJSONObject(key);
                    // Same path rule as the general gallery; each entry's file_path is appended to
                    // the common base.
                    String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                    AttachItemsPojo imgObj = new AttachItemsPojo(path);
                    attachItemsPojosDigital_Images.add(imgObj);
                }
                // The filled list gets a fresh adapter, replacing the empty one.
                mAdapter1 = new GalleryAdapter(getApplicationContext(), attachItemsPojosDigital_Images);
                recyclerView1_XmriDigi.setAdapter(mAdapter1);
            }
            // With an empty string this runs on the first adapter; it sits outside the if but
            // inside the try.
            mAdapter1.notifyDataSetChanged();
        } catch (Exception e) {
            // Failures are printed and the method goes on to the prescriptions group.
            e.printStackTrace();
        }

        /*--------------- Prescriptions ------------------*/
        imagelayout_pres = (LinearLayout) view.findViewById(R.id.update_img_Pres);
        // Count label for the prescriptions group.
        TextView countView_pres = (TextView) view.findViewById(R.id.prescriptionCount);
        FloatingActionButton fab1_pres = (FloatingActionButton) view.findViewById(R.id.sendAttendance_Pres);
        fab1_pres.setVisibility(View.GONE);

        // Filled from Prescriptions; the slideshow opened from this row receives this list.
        attachItemsPojosPrescriptions = new ArrayList<AttachItemsPojo>();
        GalleryAdapter mAdapter2 = new GalleryAdapter(getApplicationContext(), attachItemsPojosPrescriptions);

        RecyclerView recyclerView1_pres = (RecyclerView) view.findViewById(R.id.recycler_view1_Pres);
        RecyclerView.LayoutManager mLayoutManager1_pres = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1_pres.setLayoutManager(mLayoutManager1_pres);
        recyclerView1_pres.setItemAnimator(new DefaultItemAnimator());
        recyclerView1_pres.setAdapter(mAdapter2);

        // Taps open the slideshow over the prescriptions list at the tapped position.
        recyclerView1_pres.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1_pres, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                // The prescriptions list reference goes into the bundle.
                bundle.putSerializable("images", attachItemsPojosPrescriptions);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The prescriptions group has its own try block.
        try {
            // Same parse as the other groups; a null Prescriptions value ends in a caught
            // NullPointerException, and an empty one leaves the row empty.
            if (Prescriptions.length()>0) {
                JSONObject json = new JSONObject(Prescriptions);
                System.out.println("external Prescriptions full view obj : " + json);

                int i = 0;
                while (i < json.length()) {
                    i++;
                }
                System.out.println("others img count i : " + i);
                // Shows the key count, such as (2) for two entries.
                countView_pres.setText("(" + i + ")");
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jsonObject = json.getJSONObject(key);
                    // Same base-path rule for prescription files.
                    String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                    AttachItemsPojo imgObj = new AttachItemsPojo(path);
                    attachItemsPojosPrescriptions.add(imgObj);
                }
                // The new adapter wraps the filled prescriptions list.
                mAdapter2 = new GalleryAdapter(getApplicationContext(), attachItemsPojosPrescriptions);
                recyclerView1_pres.setAdapter(mAdapter2);
            }
            // Refreshes whichever adapter is current at this point.
            mAdapter2.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*----------------------- Lab Reports --------------------------*/
        imagelayout_LabReports = (LinearLayout) view.findViewById(R.id.update_img_LabReports);
        // Count label for lab reports.
        TextView countView_LabReports = (TextView) view.findViewById(R.id.labReportCount);
        FloatingActionButton fab1_LabReports = (FloatingActionButton) view.findViewById(R.id.sendAttendance_LabReports);
        fab1_LabReports.setVisibility(View.GONE);


        // Filled from Lab_Reports; the slideshow for this row pages through this list.
        attachItemsPojosLab_Reports = new ArrayList<AttachItemsPojo>();
        GalleryAdapter mAdapter3 = new GalleryAdapter(getApplicationContext(), attachItemsPojosLab_Reports);

        RecyclerView recyclerView1_LabReports = (RecyclerView) view.findViewById(R.id.recycler_view1_LabReports);
        RecyclerView.LayoutManager mLayoutManager1_LabReports = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1_LabReports.setLayoutManager(mLayoutManager1_LabReports);
        recyclerView1_LabReports.setItemAnimator(new DefaultItemAnimator());
        recyclerView1_LabReports.setAdapter(mAdapter3);

        // Taps open the slideshow over the lab reports list.
        recyclerView1_LabReports.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1_LabReports, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                // The lab reports list reference goes into the bundle.
                bundle.putSerializable("images", attachItemsPojosLab_Reports);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The lab reports group has its own try block.
        try {
            // A null Lab_Reports throws on length() and is caught; an empty string leaves the row
            // empty.
            if (Lab_Reports.length()>0) {
                JSONObject json = new JSONObject(Lab_Reports);
                System.out.println("external Lab_Reports full view obj : " + json);

                int i = 0;
                while (i < json.length()) {
                    i++;
                }
                System.out.println("others img count i : " + i);
                // n top-level keys show as "(n)".
                countView_LabReports.setText("(" + i + ")");
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jsonObject = json.getJSONObject(key);
                    // Each lab report's file_path is appended to the same base.
                    String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                    AttachItemsPojo imgObj = new AttachItemsPojo(path);
                    attachItemsPojosLab_Reports.add(imgObj);
                }
                mAdapter3 = new GalleryAdapter(getApplicationContext(), attachItemsPojosLab_Reports);
                recyclerView1_LabReports.setAdapter(mAdapter3);
            }
            // Refreshes the adapter current at this point.
            mAdapter3.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*--------------------- Discharge Summary -------------------------*/
        imagelayout_DischargSumm = (LinearLayout) view.findViewById(R.id.update_img_DischargSumm);
        // Count label for discharge summaries.
        TextView countView_DischargSumm = (TextView) view.findViewById(R.id.dischargCount);
        FloatingActionButton fab1_DischargSumm = (FloatingActionButton) view.findViewById(R.id.sendAttendance_DischargSumm);
        fab1_DischargSumm.setVisibility(View.GONE);

        // Filled from Discharge_Summary; the slideshow for this row receives this list.
        attachItemsPojosDischarge_Summary = new ArrayList<AttachItemsPojo>();
        GalleryAdapter mAdapter4 = new GalleryAdapter(getApplicationContext(), attachItemsPojosDischarge_Summary);

        RecyclerView recyclerView1_DischargSumm = (RecyclerView) view.findViewById(R.id.recycler_view1_DischargSumm);
        RecyclerView.LayoutManager mLayoutManager1_DischargSumm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1_DischargSumm.setLayoutManager(mLayoutManager1_DischargSumm);
        recyclerView1_DischargSumm.setItemAnimator(new DefaultItemAnimator());
        recyclerView1_DischargSumm.setAdapter(mAdapter4);

        // Taps open the slideshow over the discharge summaries.
        recyclerView1_DischargSumm.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1_DischargSumm, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                // The discharge summary list reference goes into the bundle.
                bundle.putSerializable("images", attachItemsPojosDischarge_Summary);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The discharge summary group has its own try block.
        try {
            // A null Discharge_Summary is caught as NullPointerException; an empty string skips
            // parsing.
            if (Discharge_Summary.length()>0) {
                JSONObject json = new JSONObject(Discharge_Summary);
                System.out.println("external Discharge_Summary full view obj : " + json);

                int i = 0;
                while (i < json.length()) {
                    i++;
                }
                System.out.println("others img count i : " + i);
                // The label shows the number of top-level keys.
                countView_DischargSumm.setText("(" + i + ")");
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jsonObject = json.getJSONObject(key);
                    // The same base location is prefixed to each file_path.
                    String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                    AttachItemsPojo imgObj = new AttachItemsPojo(path);
                    attachItemsPojosDischarge_Summary.add(imgObj);
                }
                mAdapter4 = new GalleryAdapter(getApplicationContext(), attachItemsPojosDischarge_Summary);
                recyclerView1_DischargSumm.setAdapter(mAdapter4);
            }
            // Refreshes the adapter current at this point.
            mAdapter4.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*----------------- Payment Bills -----------------------*/
        imagelayout_Payment_bills = (LinearLayout) view.findViewById(R.id.update_img_Payment_bills);
        // Count label for payment bills.
        TextView countView_Payment_bills = (TextView) view.findViewById(R.id.paymentBillCount);
        FloatingActionButton fab1_payment_bills = (FloatingActionButton) view.findViewById(R.id.sendAttendance_Payment_bills);
        fab1_payment_bills.setVisibility(View.GONE);

        // Filled from Payments_Bills; the slideshow for this row receives this list.
        attachItemsPojosPayments_Bills = new ArrayList<AttachItemsPojo>();
        GalleryAdapter mAdapter5 = new GalleryAdapter(getApplicationContext(), attachItemsPojosPayments_Bills);

        RecyclerView recyclerView1_payment_bills = (RecyclerView) view.findViewById(R.id.recycler_view1_Payment_bills);
        RecyclerView.LayoutManager mLayoutManager1_payment_bills = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1_payment_bills.setLayoutManager(mLayoutManager1_payment_bills);
        recyclerView1_payment_bills.setItemAnimator(new DefaultItemAnimator());
        recyclerView1_payment_bills.setAdapter(mAdapter5);

        // Taps open the slideshow over the payment bills.
        recyclerView1_payment_bills.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1_payment_bills, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                // The payment bills list reference goes into the bundle.
                bundle.putSerializable("images", attachItemsPojosPayments_Bills);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            // Long press does nothing here either.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The payment bills group has its own try block, the last of the six.
        try {
            // A null Payments_Bills is caught as NullPointerException; an empty string skips
            // parsing.
            if (Payments_Bills.length()>0) {
                JSONObject json = new JSONObject(Payments_Bills);
                System.out.println("external Payments_Bills full view obj : " + json);

                int i = 0;
                while (i < json.length()) {
                    i++;
                }
                System.out.println("others img count i : " + i);
                // n top-level keys give the label "(n)".
                countView_Payment_bills.setText("(" + i + ")");
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jsonObject = json.getJSONObject(key);
                    // The base location is prefixed to each file_path here as well.
                    String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                    AttachItemsPojo imgObj = new AttachItemsPojo(path);
                    attachItemsPojosPayments_Bills.add(imgObj);
                }
                mAdapter5 = new GalleryAdapter(getApplicationContext(), attachItemsPojosPayments_Bills);
                recyclerView1_payment_bills.setAdapter(mAdapter5);
            }
            // Refreshes the adapter current at this point.
            mAdapter5.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The returned panel carries all six galleries; the list fields stay referenced by the
        // activity, so later taps read the same lists.
        return view;
    }

    /*
    This function sets the Emergency flag views
 */
    void initEmergencyView(View view) {
        // Binds the abdomen and bites section fields from the given panel; CheckSelectedLayout and
        // initEmergencyLsiteners need these non-null.
        edAbdomenll = view.findViewById(R.id.HSFllEdAbdomen);
        edBitesll = view.findViewById(R.id.HSFllEdBites);
        // The two cards are the tap targets that toggle those sections.
        edAbdomencv = view.findViewById(R.id.HSFcvEdAbdomen);
        edBitescv = view.findViewById(R.id.HSFcvEdBites);
    }



    /**
     * Looks up the twelve section bodies and their twelve cards inside the acute panel;
     * findViewById returns null for an id the layout lacks, and the later setVisibility calls
     * would then throw.
     */
    void initAccuteView(View v) {
        // Section bodies first; the listeners test and change their visibility.
        cadGeneralll = (LinearLayout) v.findViewById(R.id.HSFllCadGeneral);
        cadHeadll = (LinearLayout) v.findViewById(R.id.HSFllCadHead);
        cadEyesll = (LinearLayout) v.findViewById(R.id.HSFllCadEyes);
        cadEntll = (LinearLayout) v.findViewById(R.id.HSFllCadENT);
        cadRsll = (LinearLayout) v.findViewById(R.id.HSFllCadRs);
        cadCvsll = (LinearLayout) v.findViewById(R.id.HSFllCadCVS);
        cadGill = (LinearLayout) v.findViewById(R.id.HSFllCadGi);
        cadGull = (LinearLayout) v.findViewById(R.id.HSFllCadGu);
        cadGynll = (LinearLayout) v.findViewById(R.id.HSFllCadGyn);
        cadEndoCrinologyll = (LinearLayout) v.findViewById(R.id.HSFllCadEndoCrinology);
        cadMskll = (LinearLayout) v.findViewById(R.id.HSFllCadMsk);
        cadCnsll = (LinearLayout) v.findViewById(R.id.HSFllCadCns);

        // Cards next; these receive the click listeners.
        cadGeneralcv = (CardView) v.findViewById(R.id.HSFcvCadGeneral);
        cadHeadcv = (CardView) v.findViewById(R.id.HSFcvCadHead);
        cadEyescv = (CardView) v.findViewById(R.id.HSFcvCadEyes);
        cadEntcv = (CardView) v.findViewById(R.id.HSFcvCadENT);
        cadRscv = (CardView) v.findViewById(R.id.HSFcvCadRs);
        cadCvscv = (CardView) v.findViewById(R.id.HSFcvCadCVS);
        cadGicv = (CardView) v.findViewById(R.id.HSFcvCadGi);
        cadGucv = (CardView) v.findViewById(R.id.HSFcvCadGu);
        cadGyncv = (CardView) v.findViewById(R.id.HSFcvCadGyn);
        cadEndoCrinologycv = (CardView) v.findViewById(R.id.HSFcvCadEndoCrinology);
        cadMskcv = (CardView) v.findViewById(R.id.HSFcvCadMsk);
        cadCnscv = (CardView) v.findViewById(R.id.HSFcvCadCns);

    }


    /**
     * Wires each of the twelve acute cards as a toggle for its own section.
     */
    void initAccuteLsiteners() {

        // Rule for every acute card: if its section is GONE it becomes VISIBLE, is passed to
        // UtilsHS.expand and the other eleven sections are hidden; otherwise, visible or
        // invisible, it is hidden.
        cadCnscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as closed; an INVISIBLE section is treated as open and gets
                // hidden.
                if (cadCnsll.getVisibility() == View.GONE) {
                    cadCnsll.setVisibility(View.VISIBLE);
                    // VISIBLE is set before UtilsHS.expand is called with the section.
                    UtilsHS.expand(cadCnsll);
                    // Hides every other acute section so that, after this tap, this is the only
                    // visible one.
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);
                    cadMskll.setVisibility(View.GONE);

                } else {
                    // Closing hides only this section; the others stay as they were.
                    cadCnsll.setVisibility(View.GONE);
                }

            }
        });


        // The musculoskeletal card follows the same rule.
        cadMskcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadMskll.getVisibility() == View.GONE) {
                    cadMskll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadMskll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);
                    // The eleven hidden sections are all acute sections except the musculoskeletal
                    // one itself.
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadMskll.setVisibility(View.GONE);
                }

            }
        });


        // The endocrinology card follows the same rule.
        cadEndoCrinologycv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadEndoCrinologyll.getVisibility() == View.GONE) {
                    cadEndoCrinologyll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadEndoCrinologyll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadEndoCrinologyll.setVisibility(View.GONE);
                }

            }
        });


        // The gynaecology card follows the same rule.
        cadGyncv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadGynll.getVisibility() == View.GONE) {
                    cadGynll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadGynll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadGynll.setVisibility(View.GONE);
                }

            }
        });


        // The genito-urinary card follows the same rule.
        cadGucv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadGull.getVisibility() == View.GONE) {
                    cadGull.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadGull);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);

                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadGull.setVisibility(View.GONE);
                }

            }
        });


        // The gastro-intestinal card follows the same rule.
        cadGicv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadGill.getVisibility() == View.GONE) {
                    cadGill.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadGill);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);

                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadGill.setVisibility(View.GONE);
                }

            }
        });


        // The cardiovascular card follows the same rule.
        cadCvscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadCvsll.getVisibility() == View.GONE) {
                    cadCvsll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadCvsll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);

                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadCvsll.setVisibility(View.GONE);
                }

            }
        });


        // The respiratory card follows the same rule.
        cadRscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadRsll.getVisibility() == View.GONE) {
                    cadRsll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadRsll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);

                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadRsll.setVisibility(View.GONE);
                }

            }
        });


        // The ENT card follows the same rule.
        cadEntcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadEntll.getVisibility() == View.GONE) {
                    cadEntll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadEntll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);

                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadEntll.setVisibility(View.GONE);
                }

            }
        });


        // The eyes card follows the same rule.
        cadEyescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadEyesll.getVisibility() == View.GONE) {
                    cadEyesll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadEyesll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);

                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadEyesll.setVisibility(View.GONE);
                }

            }
        });


        // The head card follows the same rule.
        cadHeadcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadHeadll.getVisibility() == View.GONE) {
                    cadHeadll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadHeadll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);

                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadHeadll.setVisibility(View.GONE);
                }

            }
        });


        // The general card follows the same rule; after any tap that opens a section, it is the
        // only visible acute section, even if CheckSelectedLayout had opened several.
        cadGeneralcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadGeneralll.getVisibility() == View.GONE) {
                    cadGeneralll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadGeneralll);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);

                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    // Tapping an open section only closes it.
                    cadGeneralll.setVisibility(View.GONE);
                }

            }
        });



    }



    /**
     * Wires the two emergency cards as toggles for their sections.
     */
    void initEmergencyLsiteners() {

        // Opening the abdomen section passes it to UtilsHS.expand and hides bites; tapping again
        // only hides it.
        edAbdomencv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edAbdomenll.getVisibility() == View.GONE) {
                    edAbdomenll.setVisibility(View.VISIBLE);
                    // VISIBLE is set before UtilsHS.expand is called.
                    UtilsHS.expand(edAbdomenll);
                    edBitesll.setVisibility(View.GONE);

                } else {
                    // Closing leaves the bites section unchanged.
                    edAbdomenll.setVisibility(View.GONE);
                }

            }
        });


        // Opening bites does not hide the abdomen section, so both can be open at once this way.
        edBitescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edBitesll.getVisibility() == View.GONE) {
                    edBitesll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(edBitesll);

                } else {
                    // Any state other than GONE counts as open and is hidden.
                    edBitesll.setVisibility(View.GONE);
                }

            }
        });



    }


    /**
     * Binds the thirteen chronic cards and thirteen sections from the panel.
     */
    void initChronicView(View view) {
        // Cards receive the listeners set in initChronicView's companion, initChronicLsiteners.
        cdEyescv = view.findViewById(R.id.HSFcvCdEyes);
        cdPsychiarticcv = view.findViewById(R.id.HSFcvCdPsychiartic);
        cdCnscv = view.findViewById(R.id.HSFcvCdCns);
        cdCvscv = view.findViewById(R.id.HSFcvCdCvs);
        cdRscv = view.findViewById(R.id.HSFcvCdRs);
        cdGicv = view.findViewById(R.id.HSFcvCdGi);
        cdBloodcv = view.findViewById(R.id.HSFcvCdBlood);
        cdKidneycv = view.findViewById(R.id.HSFcvCdKidney);
        cdVandMDcv = view.findViewById(R.id.HSFcvCdVandMD);
        cdBonesRelatedcv = view.findViewById(R.id.HSFcvCdBonesRelated);
        cdSkincv = view.findViewById(R.id.HSFcvCdSkin);
        cdEndocv = view.findViewById(R.id.HSFcvCdEndo);
        cdOtherscv = view.findViewById(R.id.HSFcvCdOthers);

        // Sections are the views the listeners and CheckSelectedLayout show and hide.
        cdEyesll = view.findViewById(R.id.HSFllCdEyes);
        // cdEARll takes the section with the psychiatric id; CheckSelectedLayout sets it from the
        // chronic ENT list.
        cdEARll = view.findViewById(R.id.HSFllCdPsychiartic);
        cdCnsll = view.findViewById(R.id.HSFllCdCns);
        cdCvsll = view.findViewById(R.id.HSFllCdCvs);
        cdRsll = view.findViewById(R.id.HSFllCdRs);
        cdGill = view.findViewById(R.id.HSFllCdGi);
        cdBloodll = view.findViewById(R.id.HSFllCdBlood);
        cdKidneyll = view.findViewById(R.id.HSFllCdKidney);
        cdVandMDll = view.findViewById(R.id.HSFllCdVandMD);
        cdBonesRelatedll = view.findViewById(R.id.HSFllCdBonesRelated);
        cdSkinll = view.findViewById(R.id.HSFllCdSkin);
        cdEndoll = view.findViewById(R.id.HSFllCdEndo);
        cdOthersll = view.findViewById(R.id.HSFllCdOthers);
    }


    /**
     * Wires each chronic card as a toggle for its own section.
     */
    void initChronicLsiteners() {
        // Chronic rule: opening a section hides the other twelve, but unlike the acute cards it
        // only sets visibility, with no UtilsHS.expand call.
        cdOtherscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only GONE counts as closed here too.
                if (cdOthersll.getVisibility() == View.GONE) {
                    cdOthersll.setVisibility(View.VISIBLE);
                    // Twelve other chronic sections are hidden so this one is the only visible
                    // chronic section after opening.
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                } else {
                    // Tapping an open section only closes it.
                    cdOthersll.setVisibility(View.GONE);
                }

            }
        });
        // The endocrine card follows the same chronic rule.
        cdEndocv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdEndoll.getVisibility() == View.GONE) {
                    cdEndoll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdEndoll.setVisibility(View.GONE);
                }
            }
        });
        // The skin card follows the same chronic rule.
        cdSkincv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdSkinll.getVisibility() == View.GONE) {
                    cdSkinll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdSkinll.setVisibility(View.GONE);
                }
            }
        });
        // The bones card follows the same chronic rule.
        cdBonesRelatedcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdBonesRelatedll.getVisibility() == View.GONE) {
                    cdBonesRelatedll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdBonesRelatedll.setVisibility(View.GONE);
                }

            }
        });
        // The vitamin card follows the same chronic rule.
        cdVandMDcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdVandMDll.getVisibility() == View.GONE) {
                    cdVandMDll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdVandMDll.setVisibility(View.GONE);
                }

            }
        });
        // The kidney card follows the same chronic rule.
        cdKidneycv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdKidneyll.getVisibility() == View.GONE) {
                    cdKidneyll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdKidneyll.setVisibility(View.GONE);
                }

            }
        });
        // The blood card follows the same chronic rule.
        cdBloodcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdBloodll.getVisibility() == View.GONE) {
                    cdBloodll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdBloodll.setVisibility(View.GONE);
                }

            }
        });
        // The gastro-intestinal card follows the same chronic rule.
        cdGicv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdGill.getVisibility() == View.GONE) {
                    cdGill.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdGill.setVisibility(View.GONE);
                }

            }
        });
        // The respiratory card follows the same chronic rule.
        cdRscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdRsll.getVisibility() == View.GONE) {
                    cdRsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdRsll.setVisibility(View.GONE);
                }

            }
        });
        // The cardiovascular card follows the same chronic rule.
        cdCvscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdCvsll.getVisibility() == View.GONE) {
                    cdCvsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdCvsll.setVisibility(View.GONE);
                }

            }
        });
        // The nervous-system card follows the same chronic rule.
        cdCnscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdCnsll.getVisibility() == View.GONE) {
                    cdCnsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdCnsll.setVisibility(View.GONE);
                }

            }
        });
        // The psychiatric card toggles cdEARll, the section bound to the psychiatric id.
        cdPsychiarticcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening it hides the other twelve chronic sections, as for every chronic card.
                if (cdEARll.getVisibility() == View.GONE) {
                    cdEARll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdEARll.setVisibility(View.GONE);
                }

            }
        });
        // The eyes card follows the same chronic rule.
        cdEyescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdEyesll.getVisibility() == View.GONE) {
                    cdEyesll.setVisibility(View.VISIBLE);
                    cdEARll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);
                } else {
                    cdEyesll.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * Reassigns requestTypesp and statussp from the given panel by HSFspRequestType and
     * HSFspStatus, replacing the references set in placeReviewView.
     */
    void initReviewView(View view){
        // The spinner object that carries the listener is unaffected by this reassignment.
        requestTypesp = view.findViewById(R.id.HSFspRequestType);
        statussp = view.findViewById(R.id.HSFspStatus);
    }


    /**
     * One handler for every spinner that registered this activity: the spinner's id picks which
     * array the position indexes and which field receives the label.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        Spinner spinner = (Spinner) parent;
        // Matched against the id used for the request-type view in placeReviewView.
        if(spinner.getId() == R.id.HSFspRequestType_doc) {
            Toast.makeText(this, "Your choose :" + requestTypeArray[position], Toast.LENGTH_SHORT).show();
            // position indexes requestTypeArray; 0 stores the placeholder.
            reviewType = requestTypeArray[position].toString();
        }
        // The status branch toasts the chosen label before storing it.
        if(spinner.getId() == R.id.HSFspStatus_doc) {
            Toast.makeText(this, "Your choose :" + statusArray[position], Toast.LENGTH_SHORT).show();
            // Position 0 stores the placeholder "Choose an Option" in reviewStatus; the initial
            // selection made in placeReviewView can also land here.
            reviewStatus = statusArray[position].toString();
        }
        // The prescription branch stores the label without a toast.
        if(spinner.getId() == R.id.docdiagDocPrescription) {

            // Indexes doctor_prescribe_type_array, whose three entries match this spinner's
            // adapter one to one; choosing Advice stores "Advice".
            prescription = doctor_prescribe_type_array[position].toString();
        }

    }


    /**
     * Required by the interface; the previous values stay in the fields.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    // Toggles each symptom and diagnosis section whose text mentions one of its known entries.
    private void CheckSelectedLayout() {

        // If any bite label occurs in bitesStr, the bites section is toggled: GONE becomes
        // VISIBLE, is passed to UtilsHS.expand and hides the abdomen section, otherwise it is
        // hidden. The abdomen section is never opened here.
        if(bitesStr.contains("Scorpion")||bitesStr.contains("Snake")||bitesStr.contains("Honey Bee")||bitesStr.contains("Monkey")||bitesStr.contains("Dog")){
            // This runs once from onCreate, after initEmergencyView bound both section fields.
            if(edBitesll.getVisibility()==View.GONE) {
                edBitesll.setVisibility(View.VISIBLE);
                UtilsHS.expand(edBitesll);
                // Opening bites here hides the abdomen section, unlike tapping the bites card.
                edAbdomenll.setVisibility(View.GONE);
            } else
                edBitesll.setVisibility(View.GONE);

        }

        // Each acute block tests the same labels placeAccuteView ticks, so a section is toggled
        // only when at least one of its boxes was ticked; a GeneralArrayStr containing Chills
        // toggles General.
        if(GeneralArrayStr.contains("Fever")||GeneralArrayStr.contains("Chills")||GeneralArrayStr.contains("Lots Of Appetite")||GeneralArrayStr.contains("Weight Loss")||GeneralArrayStr.contains("Night Sweats")||GeneralArrayStr.contains("Fever With Rash")){

            // It toggles rather than sets, so a section that starts out visible in the layout
            // would be hidden instead.
            if (cadGeneralll.getVisibility() == View.GONE) {
                cadGeneralll.setVisibility(View.VISIBLE);
                // Several acute sections can be opened here at once, unlike through the card taps.
                UtilsHS.expand( cadGeneralll);
            } else

                cadGeneralll.setVisibility(View.GONE);

        }


        // The head section reacts to the same four labels as its boxes.
        if(HeadArrayStr.contains("Headache")||HeadArrayStr.contains("Dizziness") || HeadArrayStr.contains("Head Swelling") || HeadArrayStr.contains("Seizures")){

            if (cadHeadll.getVisibility() == View.GONE) {
                cadHeadll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadHeadll);
            } else

                cadHeadll.setVisibility(View.GONE);

        }

        // The eyes section reacts to the four eye labels.
        if( EyesArrayStr.contains("Eye Pain") ||EyesArrayStr.contains("Eye Discharge") ||EyesArrayStr.contains("Blurring Of Vision") ||EyesArrayStr.contains("Double Vision")){

            if ( cadEyesll.getVisibility() == View.GONE) {
                cadEyesll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadEyesll);
            } else
                cadEyesll.setVisibility(View.GONE);

        }

        // All seventeen ENT labels are tested; any one is enough.
        if( EntArrayStr.contains("Ear Pain") ||EntArrayStr.contains("Ear Discharge") ||EntArrayStr.contains("Watering Of Eyes") ||EntArrayStr.contains("Vertigo")  ||EntArrayStr.contains("Tinnitus") ||EntArrayStr.contains("Nose Bleeding") ||EntArrayStr.contains("Nose Discharge") ||EntArrayStr.contains("Horness Of Voice") ||EntArrayStr.contains("Throat Pain") ||EntArrayStr.contains("Bad Smell") ||EntArrayStr.contains("Neck Swelling") ||EntArrayStr.contains("Pain On Swallowing(Dysphagia)") ||EntArrayStr.contains("Difficulty In Swallowing(Odynophagia)") ||EntArrayStr.contains("Cracked Angles Of Mouth") ||EntArrayStr.contains("Ulcerated Lip") ||EntArrayStr.contains("Bleeding Gums") ||EntArrayStr.contains("Swollen Gums")){

            if ( cadEntll.getVisibility() == View.GONE) {
                cadEntll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadEntll);
            } else
                cadEntll.setVisibility(View.GONE);

        }

        // The respiratory section reacts to its five labels.
        if( Respiratory_systemArrayStr.contains("Cough") ||Respiratory_systemArrayStr.contains("Shortness Of Breath") ||Respiratory_systemArrayStr.contains("Spectrum From Mouth") ||Respiratory_systemArrayStr.contains("Blood From Mouth") ||Respiratory_systemArrayStr.contains("Wheezing")){

            if ( cadRsll.getVisibility() == View.GONE) {
                cadRsll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadRsll);
            } else
                cadRsll.setVisibility(View.GONE);

        }

        // The cardiovascular section reacts to its three labels.
        if( Cardio_vascular_systemArrayStr.contains("Chest Pain") ||Cardio_vascular_systemArrayStr.contains("Edoma Of Feet") ||Cardio_vascular_systemArrayStr.contains("Cyanosis")){

            if ( cadCvsll.getVisibility() == View.GONE) {
                cadCvsll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadCvsll);
            } else
                cadCvsll.setVisibility(View.GONE);

        }

        // The gastro-intestinal section reacts to all ten labels, Vomtings included with that
        // spelling.
        if( Gastro_intestinalArrayStr.contains("Dyspharia(Difficulty In Eating)") ||Gastro_intestinalArrayStr.contains("Nausea") ||Gastro_intestinalArrayStr.contains("Blood In Vomiting(Haematemesis)") ||Gastro_intestinalArrayStr.contains("Diarrhoea") ||Gastro_intestinalArrayStr.contains("Constipation") ||Gastro_intestinalArrayStr.contains("Melena(Block Stools)") ||Gastro_intestinalArrayStr.contains("Blood Per Rectum") ||Gastro_intestinalArrayStr.contains("Perianel Pain") ||Gastro_intestinalArrayStr.contains("Incontinence Of Stools") ||Gastro_intestinalArrayStr.contains("Vomtings")){

            if ( cadGill.getVisibility() == View.GONE) {
                cadGill.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadGill);
            } else
                cadGill.setVisibility(View.GONE);

        }

        // The genito-urinary section reacts to all thirteen labels, including the testis and urine
        // ones declared separately in placeAccuteView.
        if( Genito_urinaryArrayStr.contains("Pain On Micturation") ||Genito_urinaryArrayStr.contains("Increase Micturation") ||Genito_urinaryArrayStr.contains("Burning Micturation") ||Genito_urinaryArrayStr.contains("Unable To Pass Urine") ||Genito_urinaryArrayStr.contains("Bed Wetting") ||Genito_urinaryArrayStr.contains("Blood In Urine") ||Genito_urinaryArrayStr.contains("Flank Pain") ||Genito_urinaryArrayStr.contains("Suprapuvic Pain") ||Genito_urinaryArrayStr.contains("Incontinence Of Urine") ||Genito_urinaryArrayStr.contains("Urine Retention") ||Genito_urinaryArrayStr.contains("Dribbling Of Urine") ||Genito_urinaryArrayStr.contains("Testis Swelling") ||Genito_urinaryArrayStr.contains("Testis Pain")){

            if ( cadGull.getVisibility() == View.GONE) {
                cadGull.setVisibility(View.VISIBLE);
                UtilsHS.expand(cadGull);
            } else
                cadGull.setVisibility(View.GONE);
        }

        // The gynaecology section reacts to its five labels.
        if( GynaecologyArrayStr.contains("Vaginal Bleeding") ||GynaecologyArrayStr.contains("Absent Of Periods") ||GynaecologyArrayStr.contains("Painful Periods") ||GynaecologyArrayStr.contains("Breast Lump") ||GynaecologyArrayStr.contains("Nipple Discharge")){

            if ( cadGynll.getVisibility() == View.GONE) {
                cadGynll.setVisibility(View.VISIBLE);
                UtilsHS.expand(cadGynll);
            } else
                cadGynll.setVisibility(View.GONE);

        }

        // The endocrinology section reacts to its five labels, spelled as in placeAccuteView.
        if( Endo_crinologyArrayStr.contains("Poly Uria") ||Endo_crinologyArrayStr.contains("Polyphagia") ||Endo_crinologyArrayStr.contains("Heat Intolerance") ||Endo_crinologyArrayStr.contains("Cold Intolerence")  ||Endo_crinologyArrayStr.contains("Fatique")){

            if ( cadEndoCrinologyll.getVisibility() == View.GONE) {
                cadEndoCrinologyll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadEndoCrinologyll);
            } else
                cadEndoCrinologyll.setVisibility(View.GONE);

        }

        // The musculoskeletal section reacts to all seventeen labels.
        if( Musculo_skeletal_syatemArrayStr.contains("Neck Pain") ||Musculo_skeletal_syatemArrayStr.contains("Back Pain") ||Musculo_skeletal_syatemArrayStr.contains("Shoulder Pain") ||Musculo_skeletal_syatemArrayStr.contains("Elbow Pain") ||Musculo_skeletal_syatemArrayStr.contains("Wrist Pain") ||Musculo_skeletal_syatemArrayStr.contains("Hip Pain") ||Musculo_skeletal_syatemArrayStr.contains("Ancle Pain") ||Musculo_skeletal_syatemArrayStr.contains("Finger Pain") ||Musculo_skeletal_syatemArrayStr.contains("Knee Pain") ||Musculo_skeletal_syatemArrayStr.contains("Toe Pain") ||Musculo_skeletal_syatemArrayStr.contains("Muscle Pain") ||Musculo_skeletal_syatemArrayStr.contains("Lower Back Pain") ||Musculo_skeletal_syatemArrayStr.contains("Body Pain") ||Musculo_skeletal_syatemArrayStr.contains("Numbness") ||Musculo_skeletal_syatemArrayStr.contains("Tingling") ||Musculo_skeletal_syatemArrayStr.contains("Morning Stiffness") ||Musculo_skeletal_syatemArrayStr.contains("Night Pain")){

            if ( cadMskll.getVisibility() == View.GONE) {
                cadMskll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadMskll);
            } else
                cadMskll.setVisibility(View.GONE);

        }

        // The nervous-system section also opens for PSYCHIARTIC in PsychiarticArrayStr, matching
        // where placeAccuteView puts that box.
        if( Central_nervous_systemArrayStr.contains("Loss Of Consciousness") ||Central_nervous_systemArrayStr.contains("Abnormal Gait") ||Central_nervous_systemArrayStr.contains("Aphasia") ||Central_nervous_systemArrayStr.contains("Insufficient Sleep") ||Central_nervous_systemArrayStr.contains("Abnormal Sleep") ||PsychiarticArrayStr.contains("PSYCHIARTIC")){

            if ( cadCnsll.getVisibility() == View.GONE) {
                cadCnsll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadCnsll);
            } else
                cadCnsll.setVisibility(View.GONE);

        }

        // Chronic blocks toggle visibility without UtilsHS.expand, like the chronic card
        // listeners.
        if(EyesArraycStr.contains("Glacouma")||EyesArraycStr.contains("Proptosis")||EyesArraycStr.contains("Ptosis")||EyesArraycStr.contains("Night Blindness")||EyesArraycStr.contains("Refractive Errors")||EyesArraycStr.contains("Retinal Pathology")||EyesArraycStr.contains("Squints")||EyesArraycStr.contains("Cataract")||EyesArraycStr.contains("Others")){

            // GONE becomes VISIBLE; any other state becomes GONE.
            if ( cdEyesll.getVisibility() == View.GONE) {
                cdEyesll.setVisibility(View.VISIBLE);
            } else
                cdEyesll.setVisibility(View.GONE);


        }


        // The chronic ENT list decides cdEARll, the section bound to the psychiatric id.
        if(EntArraycStr.contains("Csom")||EntArraycStr.contains("Hearing Loss")||EntArraycStr.contains("Sinusitis")||EntArraycStr.contains("Rhinitis")||EntArraycStr.contains("Dental Caries")||EntArraycStr.contains("Penidontal Disease")||EntArraycStr.contains("Acate Otitis Media")){

            if ( cdEARll.getVisibility() == View.GONE) {
                cdEARll.setVisibility(View.VISIBLE);
            } else
                cdEARll.setVisibility(View.GONE);


        }

        // The nervous-system section reacts to all thirteen chronic labels, Others included.
        if(Central_nervous_systemArraycStr.contains("Epilepy")||Central_nervous_systemArraycStr.contains("Mysthenia Gravis")||Central_nervous_systemArraycStr.contains("Dementia")||Central_nervous_systemArraycStr.contains("Migrane")||Central_nervous_systemArraycStr.contains("Ocd")||Central_nervous_systemArraycStr.contains("Personality Disorders")||Central_nervous_systemArraycStr.contains("Anxiesty")||Central_nervous_systemArraycStr.contains("Depression Disorders")||Central_nervous_systemArraycStr.contains("Bipolar Disorders")||Central_nervous_systemArraycStr.contains("Schizophrenia")||Central_nervous_systemArraycStr.contains("Neuro-Developmental Disorders")||Central_nervous_systemArraycStr.contains("Phobic Disorders")||Central_nervous_systemArraycStr.contains("Others")){

            if ( cdCnsll.getVisibility() == View.GONE) {
                cdCnsll.setVisibility(View.VISIBLE);
            } else
                cdCnsll.setVisibility(View.GONE);


        }

        // Short labels such as Mr make this block react to any cardiovascular text containing
        // those letters.
        if(Cardio_vascular_systemArraycStr.contains("Vsd")||Cardio_vascular_systemArraycStr.contains("Rhd")||Cardio_vascular_systemArraycStr.contains("Mr")||Cardio_vascular_systemArraycStr.contains("Asd")||Cardio_vascular_systemArraycStr.contains("Others")){

            if ( cdCvsll.getVisibility() == View.GONE) {
                cdCvsll.setVisibility(View.VISIBLE);
            } else
                cdCvsll.setVisibility(View.GONE);


        }

        // The respiratory section reacts to its six chronic labels.
        if(Respiratory_systemArraycStr.contains("Asthma")||Respiratory_systemArraycStr.contains("Pneumonia")||Respiratory_systemArraycStr.contains("Emphysema")||Respiratory_systemArraycStr.contains("Chronic Bronchitis")||Respiratory_systemArraycStr.contains("Bronchiectasis")||Respiratory_systemArraycStr.contains("Others")){

            if ( cdRsll.getVisibility() == View.GONE) {
                cdRsll.setVisibility(View.VISIBLE);
            } else
                cdRsll.setVisibility(View.GONE);


        }

        // The gastro-intestinal section reacts to its five chronic labels.
        if(Gastro_intestinalArraycStr.contains("Acid Peptic Disease")||Gastro_intestinalArraycStr.contains("Appendicitis")||Gastro_intestinalArraycStr.contains("Jaundie")||Gastro_intestinalArraycStr.contains("Ascites")||Gastro_intestinalArraycStr.contains("Others")){

            if ( cdGill.getVisibility() == View.GONE) {
                cdGill.setVisibility(View.VISIBLE);
            } else
                cdGill.setVisibility(View.GONE);


        }

        // All twenty-one blood labels are tested; Others alone is enough to toggle it.
        if(BloodArrayStr.contains("Anaemia")||BloodArrayStr.contains("Mild")||BloodArrayStr.contains("Moderate")||BloodArrayStr.contains("Seveare")||BloodArrayStr.contains("Iron Deficency")||BloodArrayStr.contains("B 12 Deficieny")||BloodArrayStr.contains("A Plastic Anemia")||BloodArrayStr.contains("Sickle Cell Anemia")||BloodArrayStr.contains("Anaemia Of Chronic Disease")||BloodArrayStr.contains("Platelet Disorder")||BloodArrayStr.contains("Vwb Disorder")||BloodArrayStr.contains("Hemophibia")||BloodArrayStr.contains("Blood Cancer")||BloodArrayStr.contains("Lymphoma")||BloodArrayStr.contains("Polycythemia Vera")||BloodArrayStr.contains("Leukaemia")||BloodArrayStr.contains("CLL")||BloodArrayStr.contains("ALL")||BloodArrayStr.contains("AML")||BloodArrayStr.contains("CML")||BloodArrayStr.contains("Others")){

            if ( cdBloodll.getVisibility() == View.GONE) {
                cdBloodll.setVisibility(View.VISIBLE);
            } else
                cdBloodll.setVisibility(View.GONE);


        }


        // The kidney labels, including the double-spaced CKD one, must match exactly.
        if(KidneyArrayStr.contains("CKD(Chronic Kidney  Disease)")||KidneyArrayStr.contains("ARF(Acute Renal Failure)")||KidneyArrayStr.contains("Renal Stones")||KidneyArrayStr.contains("Nephrotic Syndrome")||KidneyArrayStr.contains("Polycystic Kidney Disease")||KidneyArrayStr.contains("Urinary Tract Infections")||KidneyArrayStr.contains("Others")){

            if ( cdKidneyll.getVisibility() == View.GONE) {
                cdKidneyll.setVisibility(View.VISIBLE);
            } else
                cdKidneyll.setVisibility(View.GONE);


        }

        // The vitamin section reacts to its five labels.
        if(VandMArrayStr.contains("Vitamins D")||VandMArrayStr.contains("Vitamins B2")||VandMArrayStr.contains("Vitamin A")||VandMArrayStr.contains("Vitamin C")||VandMArrayStr.contains("Vitamin B Complex")){

            if ( cdVandMDll.getVisibility() == View.GONE) {
                cdVandMDll.setVisibility(View.VISIBLE);
            } else
                cdVandMDll.setVisibility(View.GONE);


        }

        // The bones section reacts to its four labels.
        if(BonesArrayStr.contains("Osteoporosis")||BonesArrayStr.contains("Fractured")||BonesArrayStr.contains("Gout")||BonesArrayStr.contains("Bone Tumours")){

            if ( cdBonesRelatedll.getVisibility() == View.GONE) {
                cdBonesRelatedll.setVisibility(View.VISIBLE);
            } else
                cdBonesRelatedll.setVisibility(View.GONE);


        }

        // The skin section reacts to its ten labels, including the plural Cancers.
        if(SkinArrayStr.contains("Acne")||SkinArrayStr.contains("Eczema")||SkinArrayStr.contains("Psoriasis")||SkinArrayStr.contains("Vitiligo")||SkinArrayStr.contains("Measles")||SkinArrayStr.contains("Scabies")||SkinArrayStr.contains("Chicken Pox")||SkinArrayStr.contains("Warts")||SkinArrayStr.contains("Cancers")||SkinArrayStr.contains("Others")){

            if ( cdSkinll.getVisibility() == View.GONE) {
                cdSkinll.setVisibility(View.VISIBLE);
            } else
                cdSkinll.setVisibility(View.GONE);


        }
        // The endocrine section reacts to its three labels.
        if(EndoArrayStr.contains("Diabetes Milletus Type 1")||EndoArrayStr.contains("Hypothyroidism")||EndoArrayStr.contains("Others")){

            if ( cdEndoll.getVisibility() == View.GONE) {
                cdEndoll.setVisibility(View.VISIBLE);
            } else
                cdEndoll.setVisibility(View.GONE);


        }

        // The last block toggles the section for the remaining infections and conditions.
        if(OthersArrayStr.contains("HIV")||OthersArrayStr.contains("TB")||OthersArrayStr.contains("XDR")||OthersArrayStr.contains("MDR")||OthersArrayStr.contains("Leprosy")||OthersArrayStr.contains("Polio")||OthersArrayStr.contains("Dysentry")||OthersArrayStr.contains("Malaria")||OthersArrayStr.contains("Typhiod")||OthersArrayStr.contains("Cholera")||OthersArrayStr.contains("Any Abscess")){

            if ( cdOthersll.getVisibility() == View.GONE) {
                cdOthersll.setVisibility(View.VISIBLE);
            } else
                cdOthersll.setVisibility(View.GONE);


        }


    }


    /**
     * Empty; selectDiagnoisisLayout calls it after attaching the panel.
     */
    void initDiagnosisView(View doc_view) {

    }


    /**
     * Empty; the diagnosis response click is wired in placeDiagnosisView.
     */
    void initDiagnosisLsiteners(){

    }


    /**
     * Empty; called on each attachments tab visit.
     */
    void initExAttachmentssView(View v) {

    }




    /**
     * Empty; the gallery taps are wired in placeExAttachmentsView.
     */
    void initExAttachmentssLsiteners() {


    }


    /**
     * Empty; called first in onCreate, before any lookup.
     */
    private void initIds() {
    }
}
