/*
 * Runs a tabbed health-supervisor form for one student. A row of five header views swaps one panel
 * at a time into a container: student details, emergency, acute and chronic checkboxes, or a
 * review panel with two spinners, a description and a submit view. The checkbox and text fields
 * always point at the most recently inflated panel. onCreate inflates the emergency, acute and
 * chronic panels once up front so those fields are set before any tab is opened. On submit, the
 * ticked boxes of each body-system group are joined into comma-separated label strings, and
 * SubmitForm posts them, with the student text, spinner choices and description, as form
 * parameters through a Volley queue whose JSON reply or error is shown as a toast.
 */
package com.valsafen.mednoteforms.Activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.util.UtilsHS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps widgets and collected strings in instance fields rather than locals, because listeners
 * built in one method read widgets bound in another. The review panel's submit listener reads
 * checkboxes bound by the three panel builders, and the request's getParams reads the student
 * inputs bound by placeStudentInfoView. Every such field is replaced whenever its panel is
 * inflated again.
 */
public class HealthSuperVisor extends AppCompatActivity {
    /**
     * Clickable text view on the review panel. Its listener, set in placeReviewView, is the only
     * path that builds the section strings and calls SubmitForm.
     */
    TextView st_submit;
    //CheckBoxes Declaration
    CheckBox ch_fall_traumee, ch_dog, ch_monkey, ch_honey_bee, ch_snake,
            ch_scorpion, ch_swelling, ch_epi_staxsise, ch_seizures, ch_giddiness,
            ch_chest_pain, ch_breathing_problm, ch_suicides, ch_burns, ch_others,
            ch_abdomen_pain;

    /**
     * Acute-panel boxes, reassigned each time placeAccuteView inflates
     * common_accuate_diseases_new. The submit handler splits them into thirteen strings by body
     * system, and the psychiaric box forms a group of its own.
     */
    CheckBox absent_of_periods, vaginal_bleeding, painful_periods, breast_lump,
            nipple_discharge, polyphagia, heat_intolerance, cold_intolerance,
            fatique, neck_pain, back_pain, shoulder_pain,
            elbow_pain, wrist_pain, hip_pain, ancle_pain,
            finger_pain, knee_pain, toe_pain, muscle_pain,
            lower_back_pain, body_pain, numbness, tingling,
            morning_stiffness, night_pain, loss_of_consciousness, abnorman_gait,
            aphasia, insufficient_sleep, abnormal_sleep, testis_swelling,
            testis_pain, dribbling_of_urine, urine_retention, incontinence_of_urine,
            suprapuvic_pain, flank_pain, blood_in_urine, bed_wetting, unable_to_pass_urine,
            burning_micturation, increase_micturation, pain_on_micturation, psychiaric,
            incontinence_of_stools, perianel_pain, blood_per_rectum, melena,
            constipation, diarrhoea, blood_in_vomtings, vomtings,
            nausea, dyspharia, cyanosis, edoma_of_feet,
            chest_pain, wheezing, blood_from_mouth, spectrum_from_mouth,
            shortness_of_breath, cough, swollen_gums, bleeding_gums,
            ulcerated_lip, cracked_angles_of_mouth, difficulty_in_swallowing, pain_on_swallowing,
            neck_swelling, bad_smell, throat_pain, horness_of_voice,
            nose_discharge, nose_bleeding, tinnitus, vertigo,
            watering_of_eyes, ear_discharge, ear_pain, double_vision,
            blurring_in_vision, eye_discharge, eye_pain, seizures,
            head_swelling, dizziness, headache, fever_with_rash,
            night_sweats, weight_loss, lots_of_appetite, chills,
            fever, poly_uria;


    /**
     * Host container for the panel being shown. Every tab handler empties it with removeAllViews
     * before adding exactly one inflated panel, so after any tab switch it holds a single child.
     */
    LinearLayout childHSFLayout;

    /**
     * Tab header views. The one for the panel on screen gets the border_hsf background and the
     * other four get border_hsf_normal; the handlers restyle all five on each switch, so only one
     * header is highlighted at a time.
     */
    View
            studentLayout,
            acuteLayout,
            emergencyLayout,
            chronicLayout,
            reviewInfo;

    //Spinner Decaration

    String requesttypeString, statusspstring, requesttypeString1, statusspstring1;

    //Edittext Declaration

    EditText description;


    /**
     * Back control. Its click finishes the activity without collecting or sending anything.
     */
    ImageView backView;

    //Collected selections per section, with and without the trailing separator
    String emergency_identifiersfinal, emergency_identifiersfinal1,
            emergency_bitefinal, emergency_bitefinal1;

    /**
     * Acute-panel results, set only inside the submit click handler. Only the names ending in 1
     * are passed to getParams. They start null and are assigned on every submit press before
     * SubmitForm is called, so a request never sees them unset.
     */
    String commongynfinal, commongynfinal1, commonendofinal, commonendofinal1,
            commonmskfinal, commonmskfinal1, commonGufinal, commonGufinal1,
            commonGifinal, commonGifinal1, commooncvsfinal, commooncvsfinal1,
            commonRssfinal, commonRssfinal1, commonentfinal, commonentfinal1,
            commoneyesfinal, commoneyesfinal1, commonheaddfinal, commonheaddfinal1,
            commongeneralfinal, commongeneralfinal1, commoncnsfinal, commoncnsfinal1,
            psychiaricString, psychiaricString1;

    /**
     * Chronic-panel results, one pair per group of the chronic layout. chronicearfinal1 carries
     * the ENT group and is sent under chronic_ent_identifier, so its name does not match its key.
     */
    String chroniceyesfinal, chroniceyesfinal1, chronicearfinal, chronicearfinal1,
            chroniccnsfinal, chroniccnsfinal1, chroniccvsfinal, chroniccvsfinal1,
            chronicrsfinal, chronicrsfinal1, chronicgifinal, chronicgifinal1,
            chronicbloodfinal, chronicbloodfinal1, chronickidneyfinal, chronickidneyfinal1,
            chronicvitaminnfinal, chronicvitaminnfinal1, chronicbonesrfinal, chronicbonesrfinal1,
            chronicskinfinal, chronicskinfinal1, chronicendofinal, chronicendofinal1,
            chronicotherssfinal, chronicotherssfinal1;

    /**
     * Binds the shell views, then inflates the emergency, acute and chronic panels without
     * attaching them, which leaves their checkbox fields non-null even if the user goes straight
     * to Review and submits. The review panel is not pre-inflated, so its spinners, description
     * and submit view exist only after its header is clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_super_visor);
        childHSFLayout = (LinearLayout) findViewById(R.id.child_view_hsf);
        studentLayout = findViewById(R.id.student_info);
        acuteLayout = findViewById(R.id.acute_disease);
        emergencyLayout = findViewById(R.id.emergency_disease);
        chronicLayout = findViewById(R.id.chronic_diseases);
        reviewInfo = findViewById(R.id.reviewInfo);
        backView = (ImageView) findViewById(R.id.back);
        // The returned views are discarded here; only the field assignments made inside each place
        // method are needed.
        placeEmergencyView();
        placeAccuteView();
        placeChronicView();
        // Listeners are bound before any panel is visible. selectStudentLayout then puts the
        // student panel into the container as the starting tab and highlights its header.
        initListeners();
        selectStudentLayout();
    }

    /**
     * Shows the student panel. It clears the container, inflates a fresh student layout (which
     * repoints the six student EditText fields), restyles the five headers and adds the panel
     * last. Because the fields are repointed, getParams reads the inputs of this newest layout,
     * not text typed into one inflated before a tab switch.
     */
    void selectStudentLayout() {
        childHSFLayout.removeAllViews();
        View v = placeStudentInfoView();
        // setBackground exists only from API 16 (JELLY_BEAN). Older devices take the deprecated
        // setBackgroundDrawable, which applies the same drawable, so both branches leave the
        // headers looking the same.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf));
            emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
            acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
            chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
            reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
        } else {
            studentLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf));
            emergencyLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
            acuteLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
            chronicLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
            reviewInfo.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
        }
        // The panel is inflated with a null parent, so its root's own layout width and height
        // attributes are dropped. The container's default layout params apply when it is added
        // here.
        childHSFLayout.addView(v);
    }


    /**
     * Wires the back control and the five tab headers. Each tab handler clears the container,
     * inflates its panel (repointing that panel's fields), restyles the headers and adds the
     * panel. The emergency, acute and chronic handlers then bind their section cards, which must
     * come after inflation because the card fields are looked up in the newly added view.
     */
    private void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() leads to onDestroy, which stops the request queue if a submit has
                // created one.
                HealthSuperVisor.this.finish();
            }
        });

        // Reuses selectStudentLayout, so the start-up path and a later return to this tab behave
        // the same.
        studentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStudentLayout();
            }
        });


        emergencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first keeps the container to one child. placeEmergencyView then points
                // all sixteen ch_ fields at the boxes of the new panel, which are the ones the
                // submit handler will read.
                childHSFLayout.removeAllViews();
                View v = placeEmergencyView();
                // Same API 16 split as in selectStudentLayout; here the emergency header is the
                // highlighted one and the other four get the normal border.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf));
                    studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                } else {
                    emergencyLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf));
                    studentLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    acuteLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    chronicLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    reviewInfo.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                }
                childHSFLayout.addView(v);
                // Looks up the abdomen and bites cards and sections in v, the panel just added.
                // initEmergencyLsiteners must follow, because it registers click listeners on
                // those card fields and would dereference null if called before this lookup.
                initEmergencyView(v);
                initEmergencyLsiteners();
            }
        });
        acuteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inflating the acute panel repoints every acute checkbox field, including
                // psychiaric, at the new panel's boxes.
                childHSFLayout.removeAllViews();
                View v = placeAccuteView();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf));
                    emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                } else {
                    chronicLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    acuteLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf));
                    emergencyLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    studentLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));

                }
                 childHSFLayout.addView(v);
                // Binds the twelve acute card and section fields from v. The listener setup right
                // after it relies on all of them being found in common_accuate_diseases_new.
                initAccuteView(v);
                initAccuteLsiteners();
            }

        });


        // Inflating the chronic panel repoints all chronic checkbox fields at the new panel before
        // the headers are restyled.
        chronicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                childHSFLayout.removeAllViews();
                View v = placeChronicView();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf));
                    acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                } else {
                    chronicLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf));
                    acuteLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    emergencyLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    studentLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                }
                childHSFLayout.addView(v);
                // The chronic card and section lookups must precede initChronicLsiteners, since
                // each listener there hides thirteen section fields by reference.
                initChronicView(v);
                initChronicLsiteners();
            }
        });
        // Each click inflates a new review panel, so the spinners and description are new widgets.
        // The stored spinner strings keep whatever the previous spinners reported until the new
        // spinners call onItemSelected.
        reviewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                childHSFLayout.removeAllViews();
                View v = placeReviewView();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    chronicLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    acuteLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    emergencyLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    studentLayout.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf));
                } else {
                    chronicLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    acuteLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    emergencyLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    studentLayout.setBackground(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf_normal));
                    reviewInfo.setBackgroundDrawable(ContextCompat.getDrawable(HealthSuperVisor.this, R.drawable.border_hsf));
                }
                childHSFLayout.addView(v);
                initReviewView(v);
            }
        });

    }

    //<editor-fold desc="COLLECTING DATA FROM STUDENT INFO VIEW">
    View placeStudentInfoView() {
        // Inflated with a null parent; the caller attaches it. The search control's listener is
        // registered on this instance only.
        View v = getLayoutInflater().inflate(R.layout.student_info_layout, null);

        // The six student fields are replaced on every call. getParams reads them when the request
        // body is built, so it sees the inputs of whichever instance this method created last.
        uniqeidd = (EditText) v.findViewById(R.id.uniqeidd);
        st_name = (EditText) v.findViewById(R.id.st_name);
        st_class = (EditText) v.findViewById(R.id.st_class);
        st_section = (EditText) v.findViewById(R.id.st_section);
        st_district = (EditText) v.findViewById(R.id.st_district);
        school_name = (EditText) v.findViewById(R.id.school_name);
        search_student = (android.widget.ImageView) v.findViewById(R.id.search_student);


        search_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        return v;
    }

    //</editor-fold>

    //EMERGENCY VIEW
    View placeEmergencyView() {
        // Inflated without a parent. onCreate calls this only for its field assignments and never
        // attaches the result, while the emergency tab handler attaches it.
        View v = getLayoutInflater().inflate(R.layout.emergency_diseases, null);

        // Each lookup depends on the id being present in emergency_diseases. An absent id leaves
        // the field null, and the submit handler's isChecked call on it would throw a
        // NullPointerException.
        ch_fall_traumee = (CheckBox)v.findViewById(R.id.st_ch_fall_traume);
        ch_dog = (CheckBox)v.findViewById(R.id.ch_dog);
        ch_monkey = (CheckBox)v.findViewById(R.id.ch_monkey);
        ch_honey_bee = (CheckBox)v.findViewById(R.id.ch_honey_bee);
        ch_snake = (CheckBox)v.findViewById(R.id.ch_snake);
        ch_scorpion = (CheckBox)v.findViewById(R.id.ch_scorpion);
        ch_swelling = (CheckBox)v.findViewById(R.id.ch_swelling);
        ch_epi_staxsise = (CheckBox)v.findViewById(R.id.ch_epi_staxsis);
        ch_seizures = (CheckBox)v.findViewById(R.id.ch_seizures);
        ch_giddiness = (CheckBox)v.findViewById(R.id.ch_giddiness);
        ch_chest_pain = (CheckBox)v.findViewById(R.id.ch_chest_pain);
        ch_breathing_problm = (CheckBox)v.findViewById(R.id.ch_breathing_problm);
        ch_suicides = (CheckBox)v.findViewById(R.id.ch_suicides);
        ch_burns = (CheckBox)v.findViewById(R.id.ch_burns);
        ch_others = (CheckBox)v.findViewById(R.id.ch_others);
        ch_abdomen_pain = (CheckBox)v.findViewById(R.id.ch_abdomen_pain);





        // Returns the detached panel; callers that only need the fields ignore it.
        return v;
    }
    //ACCUTE VIEW
    View placeAccuteView() {
        // Besides the acute symptom boxes, this layout holds the single psychiaric box, which the
        // submit handler reports under its own parameter.
        View v = getLayoutInflater().inflate(R.layout.common_accuate_diseases_new, null);

        // The lookup order here does not match the submit order. The submit handler alone decides
        // the grouping: poly_uria goes with the endocrine (CRI) group, and the joint pains go with
        // the MSK group together with numbness and tingling.
        absent_of_periods = (CheckBox)  v.findViewById(R.id.st_absent_of_periods);
        vaginal_bleeding = (CheckBox)  v.findViewById(R.id.st_vaginal_bleeding);
        painful_periods = (CheckBox)  v.findViewById(R.id.st_painful_periods);
        breast_lump = (CheckBox)  v.findViewById(R.id.st_breast_lump);
        poly_uria = (CheckBox)  v.findViewById(R.id.st_poly_uria);
        nipple_discharge = (CheckBox)  v.findViewById(R.id.st_nipple_discharge);
        polyphagia = (CheckBox)  v.findViewById(R.id.st_polyphagia);
       heat_intolerance = (CheckBox)  v.findViewById(R.id.st_heat_intolerance);
       cold_intolerance = (CheckBox)  v.findViewById(R.id.st_cold_intolerance);
       fatique = (CheckBox)  v.findViewById(R.id.st_fatique);
       finger_pain = (CheckBox)  v.findViewById(R.id.st_finger_pain);
       knee_pain = (CheckBox)  v.findViewById(R.id.st_knee_pain);
       ancle_pain = (CheckBox)  v.findViewById(R.id.st_ancle_pain);
       hip_pain = (CheckBox)  v.findViewById(R.id.st_hip_pain);
       wrist_pain = (CheckBox)  v.findViewById(R.id.st_wrist_pain);
       elbow_pain = (CheckBox)  v.findViewById(R.id.st_elbow_pain);
       shoulder_pain = (CheckBox)  v.findViewById(R.id.st_shoulder_pain);
       back_pain = (CheckBox)  v.findViewById(R.id.st_back_pain);
       neck_pain = (CheckBox)  v.findViewById(R.id.st_neck_pain);
       toe_pain = (CheckBox)  v.findViewById(R.id.st_toe_pain);
       muscle_pain = (CheckBox)  v.findViewById(R.id.st_muscle_pain);
       lower_back_pain = (CheckBox)  v.findViewById(R.id.st_lower_back_pain);
       body_pain = (CheckBox)  v.findViewById(R.id.st_body_pain);
       numbness = (CheckBox)  v.findViewById(R.id.st_numbness);
       tingling = (CheckBox)  v.findViewById(R.id.st_tingling);
       morning_stiffness = (CheckBox)  v.findViewById(R.id.st_morning_stiffness);
       night_pain = (CheckBox)  v.findViewById(R.id.st_night_pain);
       loss_of_consciousness = (CheckBox)  v.findViewById(R.id.st_loss_of_consciousness);
       abnorman_gait = (CheckBox)  v.findViewById(R.id.st_abnorman_gait);
       aphasia = (CheckBox)  v.findViewById(R.id.st_aphasia);
       insufficient_sleep = (CheckBox)  v.findViewById(R.id.st_insufficient_sleep);
       abnormal_sleep = (CheckBox)  v.findViewById(R.id.st_abnormal_sleep);
       // Reported on its own as normal_psychiartic_identifier rather than inside the acute CNS
       // group.
       psychiaric = (CheckBox)  v.findViewById(R.id.st_psychiaric);
       testis_pain = (CheckBox)  v.findViewById(R.id.st_testis_pain);
       testis_swelling = (CheckBox)  v.findViewById(R.id.st_testis_swelling);
       dribbling_of_urine = (CheckBox)  v.findViewById(R.id.st_dribbling_of_urine);
       urine_retention = (CheckBox)  v.findViewById(R.id.st_urine_retention);
       incontinence_of_urine = (CheckBox)  v.findViewById(R.id.st_incontinence_of_urine);
       suprapuvic_pain = (CheckBox)  v.findViewById(R.id.st_suprapuvic_pain);
       flank_pain = (CheckBox)  v.findViewById(R.id.st_flank_pain);
       blood_in_urine = (CheckBox)  v.findViewById(R.id.st_blood_in_urine);
       bed_wetting = (CheckBox)  v.findViewById(R.id.st_bed_wetting);
       bed_wetting = (CheckBox)  v.findViewById(R.id.st_bed_wetting);
        unable_to_pass_urine = (CheckBox) v.findViewById(R.id.st_unable_to_pass_urine);
       burning_micturation = (CheckBox)  v.findViewById(R.id.st_burning_micturation);
       increase_micturation = (CheckBox)  v.findViewById(R.id.st_increase_micturation);
       pain_on_micturation = (CheckBox)  v.findViewById(R.id.st_pain_on_micturation);
       incontinence_of_stools = (CheckBox)  v.findViewById(R.id.st_incontinence_of_stools);
       perianel_pain = (CheckBox)  v.findViewById(R.id.st_perianel_pain);
       blood_per_rectum = (CheckBox)  v.findViewById(R.id.st_blood_per_rectum);
       melena = (CheckBox)  v.findViewById(R.id.st_melena);
       constipation = (CheckBox)  v.findViewById(R.id.st_constipation);
       diarrhoea = (CheckBox)  v.findViewById(R.id.st_diarrhoea);
       blood_in_vomtings = (CheckBox)  v.findViewById(R.id.st_blood_in_vomtings);
       vomtings = (CheckBox)  v.findViewById(R.id.st_vomtings);
       nausea = (CheckBox)  v.findViewById(R.id.st_nausea);
       dyspharia = (CheckBox)  v.findViewById(R.id.st_dyspharia);
       cyanosis = (CheckBox)  v.findViewById(R.id.st_cyanosis);
       edoma_of_feet = (CheckBox)  v.findViewById(R.id.st_edoma_of_feet);
       // Separate from the emergency panel's ch_chest_pain. This box feeds the acute CVS group,
       // while the emergency one feeds emergency_identifier.
       chest_pain = (CheckBox)  v.findViewById(R.id.st_chest_pain);
        wheezing = (CheckBox) v.findViewById(R.id.st_wheezing);
       blood_from_mouth = (CheckBox)  v.findViewById(R.id.st_blood_from_mouth);
       spectrum_from_mouth = (CheckBox)  v.findViewById(R.id.st_spectrum_from_mouth);
        shortness_of_breath = (CheckBox) v.findViewById(R.id.st_shortness_of_breath);
       cough = (CheckBox)  v.findViewById(R.id.st_cough);

        // Every box from here through ear_pain ends up in the acute ENT group, mouth and gum
        // findings included.
        swollen_gums = (CheckBox) v.findViewById(R.id.st_swollen_gums);
        bleeding_gums = (CheckBox) v.findViewById(R.id.st_bleeding_gums);
        ulcerated_lip = (CheckBox) v.findViewById(R.id.st_ulcerated_lip);
        cracked_angles_of_mouth = (CheckBox) v.findViewById(R.id.st_cracked_angles_of_mouth);
        difficulty_in_swallowing = (CheckBox) v.findViewById(R.id.st_difficulty_in_swallowing);
        pain_on_swallowing = (CheckBox) v.findViewById(R.id.st_pain_on_swallowing);
        neck_swelling = (CheckBox) v.findViewById(R.id.st_neck_swelling);

        bad_smell = (CheckBox) v.findViewById(R.id.st_bad_smell);
        throat_pain = (CheckBox) v.findViewById(R.id.st_throat_pain);
        horness_of_voice = (CheckBox) v.findViewById(R.id.st_horness_of_voice);
        nose_discharge = (CheckBox) v.findViewById(R.id.st_nose_discharge);
        nose_bleeding = (CheckBox) v.findViewById(R.id.st_nose_bleeding);
        tinnitus = (CheckBox) v.findViewById(R.id.st_tinnitus);
        vertigo = (CheckBox) v.findViewById(R.id.st_vertigo);
        // Collected with the ENT group, not with the four-box eye group.
        watering_of_eyes = (CheckBox) v.findViewById(R.id.st_watering_of_eyes);
        ear_discharge = (CheckBox) v.findViewById(R.id.st_ear_discharge);
        ear_pain = (CheckBox) v.findViewById(R.id.st_ear_pain);


       double_vision = (CheckBox)  v.findViewById(R.id.st_double_vision);
       blurring_in_vision = (CheckBox)  v.findViewById(R.id.st_blurring_in_vision);
       eye_discharge = (CheckBox)  v.findViewById(R.id.st_eye_discharge);
       eye_pain = (CheckBox)  v.findViewById(R.id.st_eye_pain);
       // Acute seizures go to the head group. The emergency panel's ch_seizures is a different box
       // that feeds emergency_identifier.
       seizures = (CheckBox)  v.findViewById(R.id.st_seizures);
       head_swelling = (CheckBox)  v.findViewById(R.id.st_head_swelling);
       dizziness = (CheckBox)  v.findViewById(R.id.st_dizziness);
       headache = (CheckBox)  v.findViewById(R.id.st_headache);
        fever_with_rash = (CheckBox) v.findViewById(R.id.st_fever_with_rash);
       night_sweats = (CheckBox)  v.findViewById(R.id.st_night_sweats);
       weight_loss = (CheckBox)  v.findViewById(R.id.st_weight_loss);
       lots_of_appetite = (CheckBox)  v.findViewById(R.id.st_lots_of_appetite);
       chills = (CheckBox)  v.findViewById(R.id.st_chills);
       fever = (CheckBox)  v.findViewById(R.id.st_fever);





        // The acute panel is returned detached, as in the other place methods; only the tab
        // handler adds it to the container.
        return v;
    }

    //CHRONICVIEW
    CheckBox
            //Eyes
            glacouma, proptosis, ptosis, night_blindness, refractive_errors, retinal_pathology,
            squints, othersEyes, cataract,
            //Ear
            csom, hearing_loss, sinusitis, rhinitis, dental_caries, penidontal_disease, acate_otitis_media,
            //CNS
            epilepy, mysthenia_gravis, dementia, migrane, ocd,
            personality_disorders, anxiesty, depression_disorders, bipolar_disorders, schizophrenia,
            neuro_developmental_disorders, phobic_disorders, othersCNS,
            //CVS
            vsd, rhd, mr, asd, othersCvS,
            //Rs
            asthma, Pneumonia, emphysema, chronic_bronchitis, bronchiectasis, othersRS,
            //GI
            acid_peptic_disease, appendicitis, jaundie, ascites, othersGI,
            //BLOOD
            anaemia, mild, moderate, seveare, iron_deficency, b_12_deficieny,
            a_plastic_anemia, sickle_cell_anemia, anaemia_of_chronic_disease, platelet_disorder,
            vwb_disorder, hemophibia, blood_cancer, lymphoma, polycythemia_vera, leukaemia, cll,
            all, aml, cml, othersBlood,
            //KIDNEY
            ckd, arf, renal_stones, nephrotic_syndrome, polycystic_kidney_disease,
            urinary_tract_infections, othersKidney,
            //VitDns
            vitamins_D, vitamins_B2, vitamin_a, vitamin_c, vitamin_b_complex,
            //Bones
            osteoporosis, fractured, gout, bone_tumours,
            //SKIN
            acne, eczema, psoriasis, vitiligo, measles, scabies, chicken_pox,
            warts, cancer, othersSkin,
            //ENDO
            diabetes_milletus_type_1, hypothyroidism, othersEndo,
            //OTHERS
            hiv, tb, xdr, mdr, leprosy, polio, dysentry, malaria, typhiod, cholera, any_abscess;

    /**
     * Inflates chronic_diseases_new and binds its boxes. The id prefixes cdEyes, cdEar, cdCNS and
     * so on match the thirteen strings the submit handler builds, with the cdEar ids forming the
     * group sent as chronic ENT.
     */
    View placeChronicView() {
        View v = getLayoutInflater().inflate(R.layout.chronic_diseases_new, null);
        // Eye-group boxes. The submit handler reads cataract before othersEyes, although here
        // othersEyes is looked up first.
        glacouma = (CheckBox) v.findViewById(R.id.cdEyesglacoumaCb);
        proptosis = (CheckBox) v.findViewById(R.id.cdEyesproptosisCb);
        ptosis = (CheckBox) v.findViewById(R.id.cdEyesptosisCb);
        night_blindness = (CheckBox) v.findViewById(R.id.cdEyesnight_blindnessCb);
        refractive_errors = (CheckBox) v.findViewById(R.id.cdEyesrefractive_errorsCb);
        retinal_pathology = (CheckBox) v.findViewById(R.id.cdEyesretinal_pathologyCb);
        squints = (CheckBox) v.findViewById(R.id.cdEyessquintsCb);
        othersEyes = (CheckBox) v.findViewById(R.id.cdEyesothersCb);
        cataract = (CheckBox) v.findViewById(R.id.cdEyescataractCb);
        //<editor-fold desc="ENT">
        csom = (CheckBox) v.findViewById(R.id.cdEarcsomCb);
        hearing_loss = (CheckBox) v.findViewById(R.id.cdEarhearing_lossCb);
        sinusitis = (CheckBox) v.findViewById(R.id.cdEarsinusitisCb);
        rhinitis = (CheckBox) v.findViewById(R.id.cdEarrhinitisCb);
        dental_caries = (CheckBox) v.findViewById(R.id.cdEardental_cariesCb);
        penidontal_disease = (CheckBox) v.findViewById(R.id.cdEarpenidontal_diseaseCb);
        acate_otitis_media = (CheckBox) v.findViewById(R.id.cdEaracate_otitis_mediaCb);
        //</editor-fold>
        //<editor-fold desc="CNS">
        epilepy = (CheckBox) v.findViewById(R.id.cdCNSepilepyCb);
        mysthenia_gravis = (CheckBox) v.findViewById(R.id.cdCNSmysthenia_gravisCb);
        dementia = (CheckBox) v.findViewById(R.id.cdCNSdementiaCb);
        migrane = (CheckBox) v.findViewById(R.id.cdCNSmigraneCb);
        ocd = (CheckBox) v.findViewById(R.id.cdCNSocdCb);
        personality_disorders = (CheckBox) v.findViewById(R.id.cdCNSpersonality_disordersCb);
        anxiesty = (CheckBox) v.findViewById(R.id.cdCNSanxiestyCb);
        depression_disorders = (CheckBox) v.findViewById(R.id.cdCNSdepression_disordersCb);
        bipolar_disorders = (CheckBox) v.findViewById(R.id.cdCNSbipolar_disordersCb);
        schizophrenia = (CheckBox) v.findViewById(R.id.cdCNSschizophreniaCb);
        neuro_developmental_disorders = (CheckBox) v.findViewById(R.id.cdCNSneuro_developmental_disordersCb);
        phobic_disorders = (CheckBox) v.findViewById(R.id.cdCNSphobic_disordersCb);
        othersCNS = (CheckBox) v.findViewById(R.id.cdCNSothersCb);
        //</editor-fold>
        //<editor-fold desc="CVS">
        vsd = (CheckBox) v.findViewById(R.id.cdCVSvsdCb);
        rhd = (CheckBox) v.findViewById(R.id.cdCVSrhdCb);
        mr = (CheckBox) v.findViewById(R.id.cdCVSmrCb);
        asd = (CheckBox) v.findViewById(R.id.cdCVSasdCb);
        othersCvS = (CheckBox) v.findViewById(R.id.cdCVSothersCb);
        //</editor-fold>
        //<editor-fold desc="RS">
        asthma = (CheckBox) v.findViewById(R.id.cdRSasthmaCb);
        Pneumonia = (CheckBox) v.findViewById(R.id.cdRSPneumoniaCb);
        emphysema = (CheckBox) v.findViewById(R.id.cdRSemphysemaCb);
        chronic_bronchitis = (CheckBox) v.findViewById(R.id.cdRSchronic_bronchitisCb);
        bronchiectasis = (CheckBox) v.findViewById(R.id.cdRSbronchiectasisCb);
        othersRS = (CheckBox) v.findViewById(R.id.cdRSothersCb);
        //</editor-fold>
        //<editor-fold desc="GI">
        acid_peptic_disease = (CheckBox) v.findViewById(R.id.cdGIacid_peptic_diseaseCb);
        appendicitis = (CheckBox) v.findViewById(R.id.cdGIappendicitisCb);
        jaundie = (CheckBox) v.findViewById(R.id.cdGIjaundieCb);
        ascites = (CheckBox) v.findViewById(R.id.cdGIascitesCb);
        othersGI = (CheckBox) v.findViewById(R.id.cdGIothersCb);
        //</editor-fold>
        //<editor-fold desc="BLOOD">
        anaemia = (CheckBox) v.findViewById(R.id.cdBloodanaemiaCb);
        // mild, moderate and seveare are ordinary members of the blood group. Nothing links them
        // to the anaemia box, so each is appended on its own when ticked.
        mild = (CheckBox) v.findViewById(R.id.cdBloodmildCb);
        moderate = (CheckBox) v.findViewById(R.id.cdBloodmoderateCb);
        seveare = (CheckBox) v.findViewById(R.id.cdBloodseveareCb);
        iron_deficency = (CheckBox) v.findViewById(R.id.cdBloodiron_deficencyCb);
        b_12_deficieny = (CheckBox) v.findViewById(R.id.cdBloodb_12_deficienyCb);
        a_plastic_anemia = (CheckBox) v.findViewById(R.id.cdBlooda_plastic_anemiaCb);
        sickle_cell_anemia = (CheckBox) v.findViewById(R.id.cdBloodsickle_cell_anemiaCb);
        anaemia_of_chronic_disease = (CheckBox) v.findViewById(R.id.cdBloodanaemia_of_chronic_diseaseCb);
        platelet_disorder = (CheckBox) v.findViewById(R.id.cdBloodplatelet_disorderCb);
        vwb_disorder = (CheckBox) v.findViewById(R.id.cdBloodvwb_disorderCb);
        hemophibia = (CheckBox) v.findViewById(R.id.cdBloodhemophibiaCb);
        blood_cancer = (CheckBox) v.findViewById(R.id.cdBloodblood_cancerCb);
        lymphoma = (CheckBox) v.findViewById(R.id.cdBloodlymphomaCb);
        polycythemia_vera = (CheckBox) v.findViewById(R.id.cdBloodpolycythemia_veraCb);
        leukaemia = (CheckBox) v.findViewById(R.id.cdBloodleukaemiaCb);
        cll = (CheckBox) v.findViewById(R.id.cdBloodcllCb);
        all = (CheckBox) v.findViewById(R.id.cdBloodallCb);
        aml = (CheckBox) v.findViewById(R.id.cdBloodamlCb);
        cml = (CheckBox) v.findViewById(R.id.cdBloodcmlCb);
        othersBlood = (CheckBox) v.findViewById(R.id.cdBloodothersCb);
        //</editor-fold>
        //<editor-fold desc="KIDNEY">
        ckd = (CheckBox) v.findViewById(R.id.cdKidneyckdCb);
        arf = (CheckBox) v.findViewById(R.id.cdKidneyarfCb);
        renal_stones = (CheckBox) v.findViewById(R.id.cdKidneyrenal_stonesCb);
        nephrotic_syndrome = (CheckBox) v.findViewById(R.id.cdKidneynephrotic_syndromeCb);
        polycystic_kidney_disease = (CheckBox) v.findViewById(R.id.cdKidneypolycystic_kidney_diseaseCb);
        urinary_tract_infections = (CheckBox) v.findViewById(R.id.cdKidneyurinary_tract_infectionsCb);
        othersKidney = (CheckBox) v.findViewById(R.id.cdKidneyothersCb);
        //</editor-fold>
        //<editor-fold desc="VITAMIN &MD">
        vitamins_D = (CheckBox) v.findViewById(R.id.cdVmdvitamins_DCb);
        vitamins_B2 = (CheckBox) v.findViewById(R.id.cdVmdvitamins_B2Cb);
        vitamin_a = (CheckBox) v.findViewById(R.id.cdVmdvitamin_aCb);
        vitamin_c = (CheckBox) v.findViewById(R.id.cdVmdvitamin_cCb);
        vitamin_b_complex = (CheckBox) v.findViewById(R.id.cdVmdvitamin_b_complexCb);
        //</editor-fold>
        //<editor-fold desc="BONES">
        osteoporosis = (CheckBox) v.findViewById(R.id.cdBoneRelosteoporosisCb);
        fractured = (CheckBox) v.findViewById(R.id.cdBoneRelfracturedCb);
        gout = (CheckBox) v.findViewById(R.id.cdBoneRelgoutCb);
        bone_tumours = (CheckBox) v.findViewById(R.id.cdBoneRelbone_tumoursCb);
        //</editor-fold>
        //<editor-fold desc="SKIN">
        acne = (CheckBox) v.findViewById(R.id.cdSkinacneCb);
        eczema = (CheckBox) v.findViewById(R.id.cdSkineczemaCb);
        psoriasis = (CheckBox) v.findViewById(R.id.cdSkinpsoriasisCb);
        vitiligo = (CheckBox) v.findViewById(R.id.cdSkinvitiligoCb);
        measles = (CheckBox) v.findViewById(R.id.cdSkinmeaslesCb);
        scabies = (CheckBox) v.findViewById(R.id.cdSkinscabiesCb);
        chicken_pox = (CheckBox) v.findViewById(R.id.cdSkinchicken_poxCb);
        warts = (CheckBox) v.findViewById(R.id.cdSkinwartsCb);
        cancer = (CheckBox) v.findViewById(R.id.cdSkincancerCb);
        othersSkin = (CheckBox) v.findViewById(R.id.cdSkinothersCb);
        //</editor-fold>
        //<editor-fold desc="ENDO">
        diabetes_milletus_type_1 = (CheckBox) v.findViewById(R.id.cdEndodiabetes_milletus_type_1Cb);
        hypothyroidism = (CheckBox) v.findViewById(R.id.cdEndohypothyroidismCb);
        othersEndo = (CheckBox) v.findViewById(R.id.cdEndoothersCb);
        //</editor-fold>
        //<editor-fold desc="OTHERS">
        hiv = (CheckBox) v.findViewById(R.id.cdOthershivCb);
        tb = (CheckBox) v.findViewById(R.id.cdOtherstbCb);
        xdr = (CheckBox) v.findViewById(R.id.cdOthersxdrCb);
        mdr = (CheckBox) v.findViewById(R.id.cdOthersmdrCb);
        leprosy = (CheckBox) v.findViewById(R.id.cdOthersleprosyCb);
        polio = (CheckBox) v.findViewById(R.id.cdOtherspolioCb);
        dysentry = (CheckBox) v.findViewById(R.id.cdOthersdysentryCb);
        malaria = (CheckBox) v.findViewById(R.id.cdOthersmalariaCb);
        typhiod = (CheckBox) v.findViewById(R.id.cdOtherstyphiodCb);
        cholera = (CheckBox) v.findViewById(R.id.cdOtherscholeraCb);
        any_abscess = (CheckBox) v.findViewById(R.id.cdOthersany_abscessCb);
        //</editor-fold>
        return v;
    }


    /**
     * Builds the review panel, and is the only place the submit listener is set, so a submit can
     * happen only while this panel is shown. onCreate does not call it, so description, both
     * spinners and st_submit stay null until the Review header is first clicked.
     */
    View placeReviewView() {

        View v = getLayoutInflater().inflate(R.layout.review_info, null);

        //Spinner

        requestTypesp = (Spinner) v.findViewById(R.id.HSFspRequestType);
        // The adapters for both spinners are not set in this class; the listeners below only
        // record the text of the chosen item.
        statussp = (Spinner) v.findViewById(R.id.HSFspStatus);


        // Stores the chosen item's toString rather than its position, so the value sent is the
        // item's text. Until this fires, requesttypeString stays null or keeps a value from an
        // earlier review panel.
        requestTypesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                requesttypeString = adapterView.getItemAtPosition(pos).toString();
            }

            // Leaves the last stored request type in place when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }

        });
        statussp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Records the status text the same way; it is sent as page2_ReviewInfo_Status.
                statusspstring = adapterView.getItemAtPosition(i).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Edittext
        description = (EditText) v.findViewById(R.id.st_description);
         // A TextView serves as the submit button; only its click listener matters.
         st_submit = (TextView) v.findViewById(R.id.st_submit);


        // Every checkbox field read below is assigned only when its panel is inflated; onCreate
        // inflates each panel once, so the fields are set even if a tab was never opened in this
        // activity. Boxes from panels that are no longer on screen are
        // still read: removeAllViews detaches them, but the fields keep the same objects, so their
        // ticks are kept until that tab is opened again and inflates a new set.
        st_submit.setOnClickListener(new View.OnClickListener() {
            // Rebuilds all twenty-eight section strings from scratch on every press, so a box
            // unticked before a second press drops out of the second request. Entries follow the
            // order of the checks below, whatever order the layout shows them in, and SubmitForm
            // runs only after the last string is set.
            @Override
            public void onClick(View view) {
                //<editor-fold desc="EMERGENCY">
                StringBuilder emergency_identifiers = new StringBuilder();
                // Each ticked box contributes its displayed label from the layout, not its field
                // name, followed by a comma and a space.
                if (ch_fall_traumee.isChecked()) {
                    emergency_identifiers.append(ch_fall_traumee.getText().toString() + ", ");
                }
                if (ch_epi_staxsise.isChecked()) {
                    emergency_identifiers.append(ch_epi_staxsise.getText().toString() + ", ");
                }
                if (ch_seizures.isChecked()) {
                    emergency_identifiers.append(ch_seizures.getText().toString() + ", ");
                }
                if (ch_giddiness.isChecked()) {
                    emergency_identifiers.append(ch_giddiness.getText().toString() + ", ");
                }
                if (ch_chest_pain.isChecked()) {
                    emergency_identifiers.append(ch_chest_pain.getText().toString() + ", ");
                }
                if (ch_breathing_problm.isChecked()) {
                    emergency_identifiers.append(ch_breathing_problm.getText().toString() + ", ");
                }
                if (ch_suicides.isChecked()) {
                    emergency_identifiers.append(ch_suicides.getText().toString() + ", ");
                }

                if (ch_burns.isChecked()) {
                    emergency_identifiers.append(ch_burns.getText().toString() + ", ");
                }
                if (ch_others.isChecked()) {
                    emergency_identifiers.append(ch_others.getText().toString() + ", ");
                }
                if (ch_abdomen_pain.isChecked()) {
                    emergency_identifiers.append(ch_abdomen_pain.getText().toString() + ", ");
                }
                // ch_swelling is checked last, after abdomen pain, so when ticked it is always the
                // final entry of this list.
                if (ch_swelling.isChecked()) {
                    emergency_identifiers.append(ch_swelling.getText().toString() + ", ");
                }
                // The untrimmed text is kept in emergency_identifiersfinal, but getParams sends
                // only the trimmed copy.
                emergency_identifiersfinal = emergency_identifiers.toString();
                // Guards the trim. On an empty string, substring(0, -2) would throw
                // StringIndexOutOfBoundsException, so when nothing is ticked an empty string is
                // sent instead.
                if (emergency_identifiersfinal.length() == 0) {

                    emergency_identifiersfinal1 = "";

                } else {
                    // Cuts the trailing comma and space. With fall trauma and burns ticked and
                    // labelled Fall and Burns, the builder holds "Fall, Burns, " (13 chars), and
                    // substring(0, 11) gives "Fall, Burns".
                    emergency_identifiersfinal1 = emergency_identifiersfinal.substring(0, emergency_identifiersfinal.length() - 2);
                }
                StringBuilder emergency_bite = new StringBuilder();
                // The five contact boxes form a separate list, sent as emergency_bites_identifier,
                // in the order scorpion, snake, honey bee, monkey, dog.
                if (ch_scorpion.isChecked()) {
                    emergency_bite.append(ch_scorpion.getText().toString() + ", ");
                }
                if (ch_snake.isChecked()) {
                    emergency_bite.append(ch_snake.getText().toString() + ", ");
                }
                if (ch_honey_bee.isChecked()) {
                    emergency_bite.append(ch_honey_bee.getText().toString() + ", ");
                }
                if (ch_monkey.isChecked()) {
                    emergency_bite.append(ch_monkey.getText().toString() + ", ");
                }
                if (ch_dog.isChecked()) {
                    emergency_bite.append(ch_dog.getText().toString() + ", ");
                }
                emergency_bitefinal = emergency_bite.toString();
                if (emergency_bitefinal.length() == 0) {

                    emergency_bitefinal1 = "";

                } else {
                    // With snake and dog ticked and labelled Snake and Dog, the builder holds
                    // "Snake, Dog, " (12 chars), and the trim keeps the first 10: "Snake, Dog".
                    emergency_bitefinal1 = emergency_bitefinal.substring(0, emergency_bitefinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="GYN">
                StringBuilder commongyn = new StringBuilder();
                // Five gynaecology boxes, read from the acute panel's fields; the result is sent
                // as normal_gyn_identifier.
                if (absent_of_periods.isChecked()) {
                    commongyn.append(absent_of_periods.getText().toString() + ", ");
                }
                if (vaginal_bleeding.isChecked()) {
                    commongyn.append(vaginal_bleeding.getText().toString() + ", ");
                }
                if (painful_periods.isChecked()) {
                    commongyn.append(painful_periods.getText().toString() + ", ");
                }
                if (breast_lump.isChecked()) {
                    commongyn.append(breast_lump.getText().toString() + ", ");
                }

                if (nipple_discharge.isChecked()) {
                    commongyn.append(nipple_discharge.getText().toString() + ", ");
                }
                commongynfinal = commongyn.toString();
                if (commongynfinal.length() == 0) {

                    commongynfinal1 = "";

                } else {
                    // Example: with painful periods and nipple discharge ticked and labelled that
                    // way, the text is 35 chars long and substring(0, 33) yields "Painful periods,
                    // Nipple discharge".
                    commongynfinal1 = commongynfinal.substring(0, commongynfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="CRI">
                StringBuilder commonendo = new StringBuilder();
                // Endocrine symptoms, grouped under the CRI fold and sent as
                // normal_cri_identifier. poly_uria is read first, so it leads the list when
                // ticked.
                if (poly_uria.isChecked()) {
                    commonendo.append(poly_uria.getText().toString() + ", ");
                }
                if (polyphagia.isChecked()) {
                    commonendo.append(polyphagia.getText().toString() + ", ");
                }
                if (heat_intolerance.isChecked()) {
                    commonendo.append(heat_intolerance.getText().toString() + ", ");
                }
                if (cold_intolerance.isChecked()) {
                    commonendo.append(cold_intolerance.getText().toString() + ", ");
                }

                if (fatique.isChecked()) {
                    commonendo.append(fatique.getText().toString() + ", ");
                }
                commonendofinal = commonendo.toString();
                if (commonendofinal.length() == 0) {

                    commonendofinal1 = "";

                } else {
                    // A single tick such as a box labelled Fatigue gives "Fatigue, " (9 chars),
                    // trimmed to its first 7: "Fatigue".
                    commonendofinal1 = commonendofinal.substring(0, commonendofinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="MSK">
                StringBuilder commonmsk = new StringBuilder();
                // The largest acute group, with seventeen boxes. It also gathers numbness,
                // tingling, morning stiffness and night pain along with the joint and body pains,
                // in the order checked below.
                if (neck_pain.isChecked()) {
                    commonmsk.append(neck_pain.getText().toString() + ", ");
                }
                if (back_pain.isChecked()) {
                    commonmsk.append(back_pain.getText().toString() + ", ");
                }
                if (shoulder_pain.isChecked()) {
                    commonmsk.append(shoulder_pain.getText().toString() + ", ");
                }
                if (elbow_pain.isChecked()) {
                    commonmsk.append(elbow_pain.getText().toString() + ", ");
                }
                if (wrist_pain.isChecked()) {
                    commonmsk.append(wrist_pain.getText().toString() + ", ");
                }
                if (hip_pain.isChecked()) {
                    commonmsk.append(hip_pain.getText().toString() + ", ");
                }
                if (ancle_pain.isChecked()) {
                    commonmsk.append(ancle_pain.getText().toString() + ", ");
                }
                if (finger_pain.isChecked()) {
                    commonmsk.append(finger_pain.getText().toString() + ", ");
                }
                if (knee_pain.isChecked()) {
                    commonmsk.append(knee_pain.getText().toString() + ", ");
                }
                if (toe_pain.isChecked()) {
                    commonmsk.append(toe_pain.getText().toString() + ", ");
                }
                if (muscle_pain.isChecked()) {
                    commonmsk.append(muscle_pain.getText().toString() + ", ");
                }
                if (lower_back_pain.isChecked()) {
                    commonmsk.append(lower_back_pain.getText().toString() + ", ");
                }
                if (body_pain.isChecked()) {
                    commonmsk.append(body_pain.getText().toString() + ", ");
                }
                if (numbness.isChecked()) {
                    commonmsk.append(numbness.getText().toString() + ", ");
                }
                if (tingling.isChecked()) {
                    commonmsk.append(tingling.getText().toString() + ", ");
                }
                if (morning_stiffness.isChecked()) {
                    commonmsk.append(morning_stiffness.getText().toString() + ", ");
                }
                if (night_pain.isChecked()) {
                    commonmsk.append(night_pain.getText().toString() + ", ");
                }
                commonmskfinal = commonmsk.toString();
                if (commonmskfinal.length() == 0) {

                    commonmskfinal1 = "";

                } else {
                    // With neck pain and knee pain ticked, the builder holds "Neck pain, Knee
                    // pain, " (22 chars), and the trim keeps 20: "Neck pain, Knee pain".
                    commonmskfinal1 = commonmskfinal.substring(0, commonmskfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc=" GU">
                StringBuilder commonGu = new StringBuilder();
                // Thirteen urinary and genital boxes, read in this order: micturition complaints
                // first, then retention and continence, and the two testis boxes last.
                if (pain_on_micturation.isChecked()) {
                    commonGu.append(pain_on_micturation.getText().toString() + ", ");
                }
                if (increase_micturation.isChecked()) {
                    commonGu.append(increase_micturation.getText().toString() + ", ");
                }
                if (burning_micturation.isChecked()) {
                    commonGu.append(burning_micturation.getText().toString() + ", ");
                }
                if (unable_to_pass_urine.isChecked()) {
                    commonGu.append(unable_to_pass_urine.getText().toString() + ", ");
                }
                if (bed_wetting.isChecked()) {
                    commonGu.append(bed_wetting.getText().toString() + ", ");
                }
                if (blood_in_urine.isChecked()) {
                    commonGu.append(blood_in_urine.getText().toString() + ", ");
                }
                if (flank_pain.isChecked()) {
                    commonGu.append(flank_pain.getText().toString() + ", ");
                }
                if (suprapuvic_pain.isChecked()) {
                    commonGu.append(suprapuvic_pain.getText().toString() + ", ");
                }
                if (incontinence_of_urine.isChecked()) {
                    commonGu.append(incontinence_of_urine.getText().toString() + ", ");
                }
                if (urine_retention.isChecked()) {
                    commonGu.append(urine_retention.getText().toString() + ", ");
                }
                if (dribbling_of_urine.isChecked()) {
                    commonGu.append(dribbling_of_urine.getText().toString() + ", ");
                }
                if (testis_swelling.isChecked()) {
                    commonGu.append(testis_swelling.getText().toString() + ", ");

                }
                if (testis_pain.isChecked()) {
                    commonGu.append(testis_pain.getText().toString() + ", ");
                }
                commonGufinal = commonGu.toString();
                if (commonGufinal.length() == 0) {
                    commonGufinal1 = "";

                } else {

                    // With bed wetting and testis pain ticked, the 26-char text is trimmed to its
                    // first 24: "Bed wetting, Testis pain".
                    commonGufinal1 = commonGufinal.substring(0, commonGufinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="GI">
                StringBuilder commonGi = new StringBuilder();
                // Ten digestive boxes, from dyspharia through incontinence of stools; sent as
                // normal_gi_identifier.
                if (dyspharia.isChecked()) {
                    commonGi.append(dyspharia.getText().toString() + ", ");
                }
                if (nausea.isChecked()) {
                    commonGi.append(nausea.getText().toString() + ", ");
                }
                if (vomtings.isChecked()) {
                    commonGi.append(vomtings.getText().toString() + ", ");
                }
                if (blood_in_vomtings.isChecked()) {
                    commonGi.append(blood_in_vomtings.getText().toString() + ", ");
                }
                if (diarrhoea.isChecked()) {
                    commonGi.append(diarrhoea.getText().toString() + ", ");
                }
                if (constipation.isChecked()) {
                    commonGi.append(constipation.getText().toString() + ", ");
                }
                if (melena.isChecked()) {
                    commonGi.append(melena.getText().toString() + ", ");
                }
                if (blood_per_rectum.isChecked()) {
                    commonGi.append(blood_per_rectum.getText().toString() + ", ");
                }
                if (perianel_pain.isChecked()) {
                    commonGi.append(perianel_pain.getText().toString() + ", ");
                }
                if (incontinence_of_stools.isChecked()) {
                    commonGi.append(incontinence_of_stools.getText().toString() + ", ");
                }

                commonGifinal = commonGi.toString();
                if (commonGifinal.length() == 0) {
                    commonGifinal1 = "";

                } else {
                    // With nausea and diarrhoea ticked, "Nausea, Diarrhoea, " (19 chars) becomes
                    // "Nausea, Diarrhoea" (17 chars).
                    commonGifinal1 = commonGifinal.substring(0, commonGifinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="CVS">
                StringBuilder commoncvs = new StringBuilder();
                // Only three boxes feed the acute CVS group, and the acute chest_pain box is one
                // of them.
                if (chest_pain.isChecked()) {
                    commoncvs.append(chest_pain.getText().toString() + ", ");
                }
                if (edoma_of_feet.isChecked()) {
                    commoncvs.append(edoma_of_feet.getText().toString() + ", ");
                }
                if (cyanosis.isChecked()) {
                    commoncvs.append(cyanosis.getText().toString() + ", ");
                }


                commooncvsfinal = commoncvs.toString();
                if (commooncvsfinal.length() == 0) {
                    commooncvsfinal1 = "";

                } else {
                    // With only cyanosis ticked, "Cyanosis, " (10 chars) is cut to "Cyanosis" (8
                    // chars).
                    commooncvsfinal1 = commooncvsfinal.substring(0, commooncvsfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="RS">
                StringBuilder commonrs = new StringBuilder();
                // Respiratory group of five boxes, read in the order cough, shortness of breath,
                // spectrum from mouth, blood from mouth, wheezing.
                if (cough.isChecked()) {
                    commonrs.append(cough.getText().toString() + ", ");
                }
                if (shortness_of_breath.isChecked()) {
                    commonrs.append(shortness_of_breath.getText().toString() + ", ");
                }
                if (spectrum_from_mouth.isChecked()) {
                    commonrs.append(spectrum_from_mouth.getText().toString() + ", ");
                }
                if (blood_from_mouth.isChecked()) {
                    commonrs.append(blood_from_mouth.getText().toString() + ", ");
                }
                if (wheezing.isChecked()) {
                    commonrs.append(wheezing.getText().toString() + ", ");
                }

                commonRssfinal = commonrs.toString();
                if (commonRssfinal.length() == 0) {
                    commonRssfinal1 = "";

                } else {
                    // With cough and wheezing ticked, "Cough, Wheezing, " (17 chars) is trimmed to
                    // the first 15: "Cough, Wheezing".
                    commonRssfinal1 = commonRssfinal.substring(0, commonRssfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="ENT">
                StringBuilder commonent = new StringBuilder();
                // Seventeen boxes covering ear, nose, throat, mouth and gums; watering of eyes is
                // also counted here.
                if (ear_pain.isChecked()) {
                    commonent.append(ear_pain.getText().toString() + ", ");
                }
                if (ear_discharge.isChecked()) {
                    commonent.append(ear_discharge.getText().toString() + ", ");


                }
                if (watering_of_eyes.isChecked()) {
                    commonent.append(watering_of_eyes.getText().toString() + ", ");
                }
                if (vertigo.isChecked()) {
                    commonent.append(vertigo.getText().toString() + ", ");
                }
                if (tinnitus.isChecked()) {
                    commonent.append(tinnitus.getText().toString() + ", ");
                }
                if (nose_bleeding.isChecked()) {
                    commonent.append(nose_bleeding.getText().toString() + ", ");
                }
                if (nose_discharge.isChecked()) {
                    commonent.append(nose_discharge.getText().toString() + ", ");
                }
                if (horness_of_voice.isChecked()) {
                    commonent.append(horness_of_voice.getText().toString() + ", ");
                }
                if (throat_pain.isChecked()) {
                    commonent.append(throat_pain.getText().toString() + ", ");
                }
                if (bad_smell.isChecked()) {
                    commonent.append(bad_smell.getText().toString() + ", ");
                }
                if (neck_swelling.isChecked()) {
                    commonent.append(neck_swelling.getText().toString() + ", ");
                }
                if (pain_on_swallowing.isChecked()) {
                    commonent.append(pain_on_swallowing.getText().toString() + ", ");
                }
                if (difficulty_in_swallowing.isChecked()) {
                    commonent.append(difficulty_in_swallowing.getText().toString() + ", ");
                }
                if (cracked_angles_of_mouth.isChecked()) {
                    commonent.append(cracked_angles_of_mouth.getText().toString() + ", ");
                }
                if (ulcerated_lip.isChecked()) {
                    commonent.append(ulcerated_lip.getText().toString() + ", ");
                }
                if (bleeding_gums.isChecked()) {
                    commonent.append(bleeding_gums.getText().toString() + ", ");
                }
                if (swollen_gums.isChecked()) {
                    commonent.append(swollen_gums.getText().toString() + ", ");
                }

                commonentfinal = commonent.toString();
                if (commonentfinal.length() == 0) {
                    commonentfinal1 = "";

                } else {
                    // With ear pain and swollen gums, the first and last boxes read, the 24-char
                    // text becomes "Ear pain, Swollen gums".
                    commonentfinal1 = commonentfinal.substring(0, commonentfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="EYES">
                StringBuilder commoneyes = new StringBuilder();
                // The acute eye group has just four boxes, read in the order eye pain, eye
                // discharge, blurring, double vision.
                if (eye_pain.isChecked()) {
                    commoneyes.append(eye_pain.getText().toString() + ", ");
                }
                if (eye_discharge.isChecked()) {
                    commoneyes.append(eye_discharge.getText().toString() + ", ");
                }
                if (blurring_in_vision.isChecked()) {
                    commoneyes.append(blurring_in_vision.getText().toString() + ", ");
                }
                if (double_vision.isChecked()) {
                    commoneyes.append(double_vision.getText().toString() + ", ");
                }

                commoneyesfinal = commoneyes.toString();
                if (commoneyesfinal.length() == 0) {
                    commoneyesfinal1 = "";

                } else {
                    // With eye pain and double vision ticked, the builder holds 25 chars and the
                    // trim keeps 23: "Eye pain, Double vision".
                    commoneyesfinal1 = commoneyesfinal.substring(0, commoneyesfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="HEAD">
                StringBuilder commonheadd = new StringBuilder();
                // Head group: headache, dizziness, head swelling, and the acute seizures box.
                if (headache.isChecked()) {
                    commonheadd.append(headache.getText().toString() + ", ");
                }
                if (dizziness.isChecked()) {
                    commonheadd.append(dizziness.getText().toString() + ", ");
                }
                if (head_swelling.isChecked()) {
                    commonheadd.append(head_swelling.getText().toString() + ", ");
                }
                if (seizures.isChecked()) {
                    commonheadd.append(seizures.getText().toString() + ", ");
                }


                commonheaddfinal = commonheadd.toString();
                if (commonheaddfinal.length() == 0) {
                    commonheaddfinal1 = "";

                } else {
                    // With headache and seizures ticked, "Headache, Seizures, " (20 chars) becomes
                    // "Headache, Seizures" (18 chars).
                    commonheaddfinal1 = commonheaddfinal.substring(0, commonheaddfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="GENERAL">
                StringBuilder commongeneral = new StringBuilder();
                // General group of six boxes, fever first and fever with rash last, sent as
                // normal_general_identifier.
                if (fever.isChecked()) {
                    commongeneral.append(fever.getText().toString() + ", ");
                }
                if (chills.isChecked()) {
                    commongeneral.append(chills.getText().toString() + ", ");
                }
                if (lots_of_appetite.isChecked()) {
                    commongeneral.append(lots_of_appetite.getText().toString() + ", ");
                }
                if (weight_loss.isChecked()) {
                    commongeneral.append(weight_loss.getText().toString() + ", ");
                }
                if (night_sweats.isChecked()) {
                    commongeneral.append(night_sweats.getText().toString() + ", ");
                }
                if (fever_with_rash.isChecked()) {
                    commongeneral.append(fever_with_rash.getText().toString() + ", ");
                }


                commongeneralfinal = commongeneral.toString();
                if (commongeneralfinal.length() == 0) {
                    commongeneralfinal1 = "";

                } else {
                    // With fever and chills ticked, "Fever, Chills, " (15 chars) is cut to "Fever,
                    // Chills" (13 chars).
                    commongeneralfinal1 = commongeneralfinal.substring(0, commongeneralfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="CNS">
                StringBuilder commoncns = new StringBuilder();
                // Acute CNS group of five boxes, the two sleep boxes included; psychiaric is kept
                // out of it.
                if (loss_of_consciousness.isChecked()) {
                    commoncns.append(loss_of_consciousness.getText().toString() + ", ");
                }
                if (abnorman_gait.isChecked()) {
                    commoncns.append(abnorman_gait.getText().toString() + ", ");
                }
                if (aphasia.isChecked()) {
                    commoncns.append(aphasia.getText().toString() + ", ");
                }
                if (insufficient_sleep.isChecked()) {
                    commoncns.append(insufficient_sleep.getText().toString() + ", ");
                }
                if (abnormal_sleep.isChecked()) {
                    commoncns.append(abnormal_sleep.getText().toString() + ", ");
                }


                commoncnsfinal = commoncns.toString();
                if (commoncnsfinal.length() == 0) {
                    commoncnsfinal1 = "";

                } else {
                    // With only aphasia ticked, "Aphasia, " (9 chars) trims to "Aphasia".
                    commoncnsfinal1 = commoncnsfinal.substring(0, commoncnsfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="Psychiartic">

                StringBuilder psychiaricStr = new StringBuilder();

                // One box, so the result is either its label or empty. The trim still applies: a
                // label Psychiatric gives "Psychiatric, " (13 chars), cut to 11.
                if (psychiaric.isChecked()) {
                    psychiaricStr.append(psychiaric.getText().toString() + ", ");
                }


                psychiaricString = psychiaricStr.toString();
                if (psychiaricString.length() == 0) {
                    psychiaricString1 = "";

                } else {
                    // Sent as normal_psychiartic_identifier, the last of the acute parameters.
                    psychiaricString1 = psychiaricString.substring(0, psychiaricString.length() - 2);
                }
                //</editor-fold>
                //CHRONIC DISEASES
                //<editor-fold desc="EYES">
                StringBuilder chroniceyes = new StringBuilder();
                // Chronic groups start here and read the chronic panel's boxes; the nine eye boxes
                // go out as chronic_eyes_identifier.
                if (glacouma.isChecked()) {
                    chroniceyes.append(glacouma.getText().toString() + ", ");
                }
                if (proptosis.isChecked()) {
                    chroniceyes.append(proptosis.getText().toString() + ", ");
                }
                if (ptosis.isChecked()) {
                    chroniceyes.append(ptosis.getText().toString() + ", ");
                }
                if (night_blindness.isChecked()) {
                    chroniceyes.append(night_blindness.getText().toString() + ", ");
                }
                if (refractive_errors.isChecked()) {
                    chroniceyes.append(refractive_errors.getText().toString() + ", ");
                }
                if (retinal_pathology.isChecked()) {
                    chroniceyes.append(retinal_pathology.getText().toString() + ", ");
                }
                if (squints.isChecked()) {
                    chroniceyes.append(squints.getText().toString() + ", ");
                }
                if (cataract.isChecked()) {
                    chroniceyes.append(cataract.getText().toString() + ", ");
                }
                if (othersEyes.isChecked()) {
                    chroniceyes.append(othersEyes.getText().toString() + ", ");
                }

                chroniceyesfinal = chroniceyes.toString();
                if (chroniceyesfinal.length() == 0) {
                    chroniceyesfinal1 = "";

                } else {
                    // With cataract and the eye group's others box ticked and labelled Cataract
                    // and Others, "Cataract, Others, " (18 chars) becomes "Cataract, Others".
                    chroniceyesfinal1 = chroniceyesfinal.substring(0, chroniceyesfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="ENT">
                StringBuilder chronicent = new StringBuilder();
                // Seven cdEar boxes, from csom to acate_otitis_media, including dental and
                // periodontal entries.
                if (csom.isChecked()) {
                    chronicent.append(csom.getText().toString() + ", ");
                }
                if (hearing_loss.isChecked()) {
                    chronicent.append(hearing_loss.getText().toString() + ", ");


                }
                if (sinusitis.isChecked()) {
                    chronicent.append(sinusitis.getText().toString() + ", ");
                }
                if (rhinitis.isChecked()) {
                    chronicent.append(rhinitis.getText().toString() + ", ");
                }
                if (dental_caries.isChecked()) {
                    chronicent.append(dental_caries.getText().toString() + ", ");
                }
                if (penidontal_disease.isChecked()) {
                    chronicent.append(penidontal_disease.getText().toString() + ", ");
                }
                if (acate_otitis_media.isChecked()) {
                    chronicent.append(acate_otitis_media.getText().toString() + ", ");
                }


                // Stored under the ear name but sent as chronic_ent_identifier.
                chronicearfinal = chronicent.toString();
                if (chronicearfinal.length() == 0) {
                    chronicearfinal1 = "";

                } else {
                    chronicearfinal1 = chronicearfinal.substring(0, chronicearfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="CNS">
                StringBuilder chroniccns = new StringBuilder();
                // Thirteen chronic CNS boxes, mental-health disorders included, read from epilepy
                // through othersCNS.
                if (epilepy.isChecked()) {
                    chroniccns.append(epilepy.getText().toString() + ", ");
                }
                if (mysthenia_gravis.isChecked()) {
                    chroniccns.append(mysthenia_gravis.getText().toString() + ", ");
                }
                if (dementia.isChecked()) {
                    chroniccns.append(dementia.getText().toString() + ", ");
                }
                if (migrane.isChecked()) {
                    chroniccns.append(migrane.getText().toString() + ", ");
                }
                if (ocd.isChecked()) {
                    chroniccns.append(ocd.getText().toString() + ", ");
                }
                if (personality_disorders.isChecked()) {
                    chroniccns.append(personality_disorders.getText().toString() + ", ");
                }
                if (anxiesty.isChecked()) {
                    chroniccns.append(anxiesty.getText().toString() + ", ");
                }
                if (depression_disorders.isChecked()) {
                    chroniccns.append(depression_disorders.getText().toString() + ", ");
                }
                if (bipolar_disorders.isChecked()) {
                    chroniccns.append(bipolar_disorders.getText().toString() + ", ");
                }
                if (schizophrenia.isChecked()) {
                    chroniccns.append(schizophrenia.getText().toString() + ", ");
                }
                if (neuro_developmental_disorders.isChecked()) {
                    chroniccns.append(neuro_developmental_disorders.getText().toString() + ", ");
                }
                if (phobic_disorders.isChecked()) {
                    chroniccns.append(phobic_disorders.getText().toString() + ", ");
                }
                if (othersCNS.isChecked()) {
                    chroniccns.append(othersCNS.getText().toString() + ", ");
                }


                chroniccnsfinal = chroniccns.toString();
                if (chroniccnsfinal.length() == 0) {
                    chroniccnsfinal1 = "";

                } else {
                    chroniccnsfinal1 = chroniccnsfinal.substring(0, chroniccnsfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="CVS">
                StringBuilder chroniccvs = new StringBuilder();
                // Five cardiovascular boxes; the group's others box is read last.
                if (vsd.isChecked()) {
                    chroniccvs.append(vsd.getText().toString() + ", ");
                }
                if (rhd.isChecked()) {
                    chroniccvs.append(rhd.getText().toString() + ", ");
                }
                if (mr.isChecked()) {
                    chroniccvs.append(mr.getText().toString() + ", ");
                }
                if (asd.isChecked()) {
                    chroniccvs.append(asd.getText().toString() + ", ");
                }

                if (othersCvS.isChecked()) {
                    chroniccvs.append(othersCvS.getText().toString() + ", ");
                }


                chroniccvsfinal = chroniccvs.toString();
                if (chroniccvsfinal.length() == 0) {
                    chroniccvsfinal1 = "";

                } else {
                    chroniccvsfinal1 = chroniccvsfinal.substring(0, chroniccvsfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="RS">
                StringBuilder chronicrs = new StringBuilder();
                // Six respiratory boxes; the field Pneumonia is capitalised but is read like the
                // rest.
                if (asthma.isChecked()) {
                    chronicrs.append(asthma.getText().toString() + ", ");
                }
                if (Pneumonia.isChecked()) {
                    chronicrs.append(Pneumonia.getText().toString() + ", ");


                }
                if (emphysema.isChecked()) {
                    chronicrs.append(emphysema.getText().toString() + ", ");
                }
                if (chronic_bronchitis.isChecked()) {
                    chronicrs.append(chronic_bronchitis.getText().toString() + ", ");
                }
                if (bronchiectasis.isChecked()) {
                    chronicrs.append(bronchiectasis.getText().toString() + ", ");
                }
                if (othersRS.isChecked()) {
                    chronicrs.append(othersRS.getText().toString() + ", ");
                }

                chronicrsfinal = chronicrs.toString();
                if (chronicrsfinal.length() == 0) {
                    chronicrsfinal1 = "";

                } else {
                    chronicrsfinal1 = chronicrsfinal.substring(0, chronicrsfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="GI">
                StringBuilder chronicgi = new StringBuilder();
                // Five digestive boxes, with the group's others box last; sent as
                // chronic_gi_identifier.
                if (acid_peptic_disease.isChecked()) {
                    chronicgi.append(acid_peptic_disease.getText().toString() + ", ");
                }
                if (appendicitis.isChecked()) {
                    chronicgi.append(appendicitis.getText().toString() + ", ");
                }

                if (jaundie.isChecked()) {
                    chronicgi.append(jaundie.getText().toString() + ", ");
                }
                if (ascites.isChecked()) {
                    chronicgi.append(ascites.getText().toString() + ", ");
                }
                if (othersGI.isChecked()) {
                    chronicgi.append(othersGI.getText().toString() + ", ");
                }

                chronicgifinal = chronicgi.toString();
                if (chronicgifinal.length() == 0) {
                    chronicgifinal1 = "";

                } else {
                    chronicgifinal1 = chronicgifinal.substring(0, chronicgifinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="Blood">
                StringBuilder chronicblood = new StringBuilder();
                // The largest chronic group, twenty-one boxes, with the severity boxes right after
                // anaemia and the group's others box last.
                if (anaemia.isChecked()) {
                    chronicblood.append(anaemia.getText().toString() + ", ");
                }
                if (mild.isChecked()) {
                    chronicblood.append(mild.getText().toString() + ", ");


                }
                if (moderate.isChecked()) {
                    chronicblood.append(moderate.getText().toString() + ", ");
                }
                if (seveare.isChecked()) {
                    chronicblood.append(seveare.getText().toString() + ", ");
                }
                if (iron_deficency.isChecked()) {
                    chronicblood.append(iron_deficency.getText().toString() + ", ");
                }
                if (b_12_deficieny.isChecked()) {
                    chronicblood.append(b_12_deficieny.getText().toString() + ", ");
                }
                if (a_plastic_anemia.isChecked()) {
                    chronicblood.append(a_plastic_anemia.getText().toString() + ", ");
                }
                if (sickle_cell_anemia.isChecked()) {
                    chronicblood.append(sickle_cell_anemia.getText().toString() + ", ");
                }
                if (anaemia_of_chronic_disease.isChecked()) {
                    chronicblood.append(anaemia_of_chronic_disease.getText().toString() + ", ");
                }
                if (platelet_disorder.isChecked()) {
                    chronicblood.append(platelet_disorder.getText().toString() + ", ");
                }
                if (vwb_disorder.isChecked()) {
                    chronicblood.append(vwb_disorder.getText().toString() + ", ");
                }

                if (hemophibia.isChecked()) {
                    chronicblood.append(hemophibia.getText().toString() + ", ");
                }
                if (blood_cancer.isChecked()) {
                    chronicblood.append(blood_cancer.getText().toString() + ", ");
                }
                if (lymphoma.isChecked()) {
                    chronicblood.append(lymphoma.getText().toString() + ", ");
                }
                if (polycythemia_vera.isChecked()) {
                    chronicblood.append(polycythemia_vera.getText().toString() + ", ");
                }
                if (leukaemia.isChecked()) {
                    chronicblood.append(leukaemia.getText().toString() + ", ");
                }
                if (cll.isChecked()) {
                    chronicblood.append(cll.getText().toString() + ", ");
                }
                if (all.isChecked()) {
                    chronicblood.append(all.getText().toString() + ", ");
                }
                if (aml.isChecked()) {
                    chronicblood.append(aml.getText().toString() + ", ");
                }
                if (cml.isChecked()) {
                    chronicblood.append(cml.getText().toString() + ", ");
                }
                if (othersBlood.isChecked()) {
                    chronicblood.append(othersBlood.getText().toString() + ", ");
                }

                chronicbloodfinal = chronicblood.toString();
                if (chronicbloodfinal.length() == 0) {
                    chronicbloodfinal1 = "";

                } else {
                    // With anaemia, moderate and iron deficiency ticked and labelled that way, the
                    // builder holds 36 chars, and substring(0, 34) gives "Anaemia, Moderate, Iron
                    // deficiency".
                    chronicbloodfinal1 = chronicbloodfinal.substring(0, chronicbloodfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="Kidney">
                StringBuilder chronickidney = new StringBuilder();
                // Seven kidney boxes, urinary tract infections included; sent as
                // chronic_kidney_identifier.
                if (ckd.isChecked()) {
                    chronickidney.append(ckd.getText().toString() + ", ");
                }
                if (arf.isChecked()) {
                    chronickidney.append(arf.getText().toString() + ", ");


                }
                if (renal_stones.isChecked()) {
                    chronickidney.append(renal_stones.getText().toString() + ", ");
                }
                if (nephrotic_syndrome.isChecked()) {
                    chronickidney.append(nephrotic_syndrome.getText().toString() + ", ");
                }
                if (polycystic_kidney_disease.isChecked()) {
                    chronickidney.append(polycystic_kidney_disease.getText().toString() + ", ");
                }
                if (urinary_tract_infections.isChecked()) {
                    chronickidney.append(urinary_tract_infections.getText().toString() + ", ");
                }

                if (othersKidney.isChecked()) {
                    chronickidney.append(othersKidney.getText().toString() + ", ");
                }

                chronickidneyfinal = chronickidney.toString();
                if (chronickidneyfinal.length() == 0) {
                    chronickidneyfinal1 = "";

                } else {
                    chronickidneyfinal1 = chronickidneyfinal.substring(0, chronickidneyfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="Vitamin And MD">
                StringBuilder chronicVandmd = new StringBuilder();
                // Five vitamin boxes. The result is stored in chronicvitaminnfinal and sent as
                // chronic_vandm_identifier.
                if (vitamins_D.isChecked()) {
                    chronicVandmd.append(vitamins_D.getText().toString() + ", ");
                }
                if (vitamins_B2.isChecked()) {
                    chronicVandmd.append(vitamins_B2.getText().toString() + ", ");


                }
                if (vitamin_a.isChecked()) {
                    chronicVandmd.append(vitamin_a.getText().toString() + ", ");
                }
                if (vitamin_c.isChecked()) {
                    chronicVandmd.append(vitamin_c.getText().toString() + ", ");
                }
                if (vitamin_b_complex.isChecked()) {
                    chronicVandmd.append(vitamin_b_complex.getText().toString() + ", ");
                }

                chronicvitaminnfinal = chronicVandmd.toString();
                if (chronicvitaminnfinal.length() == 0) {
                    chronicvitaminnfinal1 = "";

                } else {
                    chronicvitaminnfinal1 = chronicvitaminnfinal.substring(0, chronicvitaminnfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="BONESRS">
                StringBuilder chronicBoneR = new StringBuilder();
                // Four bone boxes: osteoporosis, fractured, gout, bone tumours.
                if (osteoporosis.isChecked()) {
                    chronicBoneR.append(osteoporosis.getText().toString() + ", ");
                }
                if (fractured.isChecked()) {
                    chronicBoneR.append(fractured.getText().toString() + ", ");


                }
                if (gout.isChecked()) {
                    chronicBoneR.append(gout.getText().toString() + ", ");
                }
                if (bone_tumours.isChecked()) {
                    chronicBoneR.append(bone_tumours.getText().toString() + ", ");
                }

                chronicbonesrfinal = chronicBoneR.toString();
                if (chronicbonesrfinal.length() == 0) {
                    chronicbonesrfinal1 = "";

                } else {
                    chronicbonesrfinal1 = chronicbonesrfinal.substring(0, chronicbonesrfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="Skin">
                StringBuilder chronicskin = new StringBuilder();
                // Ten skin boxes, infections such as measles and chicken pox included, with the
                // group's others box last.
                if (acne.isChecked()) {
                    chronicskin.append(acne.getText().toString() + ", ");
                }
                if (eczema.isChecked()) {
                    chronicskin.append(eczema.getText().toString() + ", ");


                }
                if (psoriasis.isChecked()) {
                    chronicskin.append(psoriasis.getText().toString() + ", ");
                }
                if (vitiligo.isChecked()) {
                    chronicskin.append(vitiligo.getText().toString() + ", ");
                }
                if (measles.isChecked()) {
                    chronicskin.append(measles.getText().toString() + ", ");
                }
                if (scabies.isChecked()) {
                    chronicskin.append(scabies.getText().toString() + ", ");
                }
                if (chicken_pox.isChecked()) {
                    chronicskin.append(chicken_pox.getText().toString() + ", ");
                }
                if (warts.isChecked()) {
                    chronicskin.append(warts.getText().toString() + ", ");
                }

                if (cancer.isChecked()) {
                    chronicskin.append(cancer.getText().toString() + ", ");
                }
                if (othersSkin.isChecked()) {
                    chronicskin.append(othersSkin.getText().toString() + ", ");
                }

                chronicskinfinal = chronicskin.toString();
                if (chronicskinfinal.length() == 0) {
                    chronicskinfinal1 = "";

                } else {
                    chronicskinfinal1 = chronicskinfinal.substring(0, chronicskinfinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="Endo">
                StringBuilder chronicendo = new StringBuilder();
                // Three endocrine boxes, sent as chronic_endo_identifier and separate from the
                // acute CRI group.
                if (diabetes_milletus_type_1.isChecked()) {
                    chronicendo.append(diabetes_milletus_type_1.getText().toString() + ", ");
                }
                if (hypothyroidism.isChecked()) {
                    chronicendo.append(hypothyroidism.getText().toString() + ", ");


                }
                if (othersEndo.isChecked()) {
                    chronicendo.append(othersEndo.getText().toString() + ", ");
                }


                chronicendofinal = chronicendo.toString();
                if (chronicendofinal.length() == 0) {
                    chronicendofinal1 = "";

                } else {
                    chronicendofinal1 = chronicendofinal.substring(0, chronicendofinal.length() - 2);
                }
                //</editor-fold>
                //<editor-fold desc="Others">
                StringBuilder chronicother = new StringBuilder();
                // Eleven remaining conditions, read in the order they are declared in the chronic
                // panel.
                if (hiv.isChecked()) {
                    chronicother.append(hiv.getText().toString() + ", ");
                }
                if (tb.isChecked()) {
                    chronicother.append(tb.getText().toString() + ", ");


                }
                if (xdr.isChecked()) {
                    chronicother.append(xdr.getText().toString() + ", ");
                }
                if (mdr.isChecked()) {
                    chronicother.append(mdr.getText().toString() + ", ");
                }
                if (leprosy.isChecked()) {
                    chronicother.append(leprosy.getText().toString() + ", ");
                }
                if (polio.isChecked()) {
                    chronicother.append(polio.getText().toString() + ", ");
                }
                if (dysentry.isChecked()) {
                    chronicother.append(dysentry.getText().toString() + ", ");
                }

                if (malaria.isChecked()) {
                    chronicother.append(malaria.getText().toString() + ", ");
                }
                if (typhiod.isChecked()) {
                    chronicother.append(typhiod.getText().toString() + ", ");
                }
                if (cholera.isChecked()) {
                    chronicother.append(cholera.getText().toString() + ", ");
                }
                if (any_abscess.isChecked()) {
                    chronicother.append(any_abscess.getText().toString() + ", ");
                }

                chronicotherssfinal = chronicother.toString();
                if (chronicotherssfinal.length() == 0) {
                    chronicotherssfinal1 = "";

                } else {
                    // With malaria and typhoid ticked and labelled Malaria and Typhoid, "Malaria,
                    // Typhoid, " (18 chars) trims to "Malaria, Typhoid". This is the last string
                    // set before SubmitForm runs.
                    chronicotherssfinal1 = chronicotherssfinal.substring(0, chronicotherssfinal.length() - 2);
                }
                //</editor-fold>
                SubmitForm();
            }
        });
        return v;
    }


    /**
     * Creates a new POST request on every call and queues it. The body is form-encoded from
     * getParams; the reply body reaches onResponse as a String, and failures reach
     * onErrorResponse.
     */
    private void SubmitForm() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/initiate_request_from_device",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not JSON, or that lacks status or message, throws
                            // JSONException. The catch only prints the stack trace, so the user
                            // sees no toast in that case.
                            JSONObject jsonObject = new JSONObject(response);

                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");


                            // status is compared as the text "true". Both branches show the
                            // server's message, so the toast is the same whichever value comes
                            // back.
                            if (status.equals("true")) {
                                Toast.makeText(HealthSuperVisor.this, "" + message, Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(HealthSuperVisor.this, "" + message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley routes network failures, timeouts and non-2xx replies here. The
                        // toast shows the VolleyError's toString and stays up longer than the
                        // success toast.
                        Toast.makeText(HealthSuperVisor.this, error.toString(), Toast.LENGTH_LONG).show();

                    }
                }) {


            // Volley calls this while writing the request body, after the submit handler has set
            // every trimmed section string. A value still null when this runs, such as a spinner
            // string that was never recorded, is put into the map as null.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                //Student

                params.put("unique_id", uniqeidd.getText().toString());
                // Read from the student EditTexts of the latest inflated student panel, at the
                // moment the body is built.
                params.put("page1_StudentInfo_Name", st_name.getText().toString());
                params.put("page1_StudentInfo_District", st_district.getText().toString());
                params.put("page1_StudentInfo_SchoolName", school_name.getText().toString());
                params.put("page1_StudentInfo_Class", st_class.getText().toString());
                params.put("page1_StudentInfo_Section", st_section.getText().toString());

                // EMERGENCY
                params.put("emergency_identifier", emergency_identifiersfinal1);
                // Both emergency lists are sent even when empty, as empty strings.
                params.put("emergency_bites_identifier", emergency_bitefinal1);
                //Problem Info Description
                params.put("page2_ProblemInfo_Description", description.getText().toString());

                //Requst Type
                params.put("page2_ReviewInfo_RequestType", requesttypeString);
                //Status
                params.put("page2_ReviewInfo_Status", statusspstring);

                //ACUTE COMMON
                params.put("normal_general_identifier", commongeneralfinal1);
                // Acute groups go under normal_ keys, and each key gets the trimmed copy of the
                // matching string.
                params.put("normal_head_identifier", commonheaddfinal1);
                params.put("normal_eye_identifier", commoneyesfinal1);
                params.put("normal_ent_identifier", commonentfinal1);
                params.put("normal_rs_identifier", commonRssfinal1);
                params.put("normal_cvs_identifier", commooncvsfinal1);
                params.put("normal_gi_identifier", commonGifinal1);
                params.put("normal_gu_identifier", commonGufinal1);
                params.put("normal_gyn_identifier", commongynfinal1);
                // The endocrine group is sent under the cri key, matching its fold label in the
                // submit handler.
                params.put("normal_cri_identifier", commonendofinal1);
                params.put("normal_msk_identifier", commonmskfinal1);
                params.put("normal_cns_identifier", commoncnsfinal1);
                params.put("normal_psychiartic_identifier", psychiaricString1);

                //CHRONIC
                params.put("chronic_eyes_identifier", chroniceyesfinal1);
                // The chronic ENT key takes chronicearfinal1; the other chronic keys match their
                // string names.
                params.put("chronic_ent_identifier", chronicearfinal1);
                params.put("chronic_cns_identifier", chroniccnsfinal1);
                params.put("chronic_rs_identifier", chronicrsfinal1);
                params.put("chronic_cvs_identifier", chroniccvsfinal1);
                params.put("chronic_gi_identifier", chronicgifinal1);
                params.put("chronic_blood_identifier", chronicbloodfinal1);
                params.put("chronic_kidney_identifier", chronickidneyfinal1);
                params.put("chronic_vandm_identifier", chronicvitaminnfinal1);
                params.put("chronic_bones_identifier", chronicbonesrfinal1);
                params.put("chronic_skin_identifier", chronicskinfinal1);
                params.put("chronic_endo_identifier", chronicendofinal1);
                params.put("chronic_others_identifier", chronicotherssfinal1);

                // The map holds thirty-five entries: six student values, two emergency lists, the
                // description, two spinner values, thirteen acute and eleven chronic groups—no,
                // thirteen chronic groups, so the count is thirty-seven.
                return params;
            }
        };
        // The first submit builds a queue with the application context and later submits reuse it.
        // Volley delivers both callbacks on the main thread, so the Toast calls in them run on the
        // UI thread.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Created when SubmitForm first runs and cleared in onDestroy. While null, the next SubmitForm
     * call builds a new queue from the application context.
     */
    private RequestQueue requestQueue;

    /**
     * stop() halts the queue's cache and network dispatcher threads. Setting the field to null
     * afterwards keeps the null check in SubmitForm meaningful.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Student-panel inputs. placeStudentInfoView reassigns all six on every call.
     */
    EditText
            uniqeidd,
            st_name,
            st_class,
            st_section,
            st_district,
            school_name;


    //Spinner Declaration
    Spinner statussp, requestTypesp;


    //ImageView Declaration
    ImageView search_student;

    View exAttachmentsInfo;
    CardView problemInfocv, studentInfocv;
    LinearLayout studentInfoll;

    //Emergency sections
    CardView edAbdomencv, edBitescv, emergencyDiseasescv;
    /**
     * Set by initEmergencyView each time the emergency tab is opened. Until then they are null,
     * which only matters to the listeners bound right after that lookup.
     */
    LinearLayout edAbdomenll, edBitesll, edPainll, emergencyDiseasesll;

    //Acute sections
    CardView commonAcuteDiseasescv, cadGeneralcv, cadHeadcv, cadEyescv, cadEntcv, cadRscv, cadCvscv,
            cadGicv, cadGucv, cadGyncv, cadEndoCrinologycv, cadMskcv, cadCnscv;
    /**
     * Twelve acute card and section pairs, rebound by initAccuteView on each acute tab switch.
     */
    LinearLayout commonAcuteDiseasesll, cadGeneralll, cadHeadll, cadEyesll, cadEntll, cadRsll, cadCvsll,
            cadGill, cadGull, cadGynll, cadEndoCrinologyll, cadMskll, cadCnsll;

    //Chronic sections
    CardView chronicDiseasescv, cdEyescv, cdPsychiarticcv, cdCnscv, cdCvscv, cdRscv, cdGicv, cdBloodcv,
            cdKidneycv, cdVandMDcv, cdBonesRelatedcv, cdSkincv, cdEndocv, cdOtherscv;
    /**
     * Thirteen chronic card and section pairs, rebound by initChronicView on each chronic tab
     * switch; the psychiatric pair is among them.
     */
    LinearLayout chronicDiseasesll, cdEyesll, cdPsychiarticll, cdCnsll, cdCvsll, cdRsll, cdGill, cdBloodll,
            cdKidneyll, cdVandMDll, cdBonesRelatedll, cdSkinll, cdEndoll, cdOthersll;

    /**
     * Binds the abdomen and bites cards and their sections from the emergency panel just attached.
     * These four fields are what initEmergencyLsiteners needs.
     */
    void initEmergencyView(View v) {
        edAbdomenll = (LinearLayout) v.findViewById(R.id.HSFllEdAbdomen);
        edBitesll = (LinearLayout) v.findViewById(R.id.HSFllEdBites);
        edAbdomencv = (CardView) v.findViewById(R.id.HSFcvEdAbdomen);
        edBitescv = (CardView) v.findViewById(R.id.HSFcvEdBites);
    }

    //Each card toggles its own section and collapses the other one
    void initEmergencyLsiteners() {
        edAbdomencv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only GONE counts as closed. A section that is INVISIBLE is treated as open, and
                // the click sets it to GONE.
                if (edAbdomenll.getVisibility() == View.GONE) {
                    edAbdomenll.setVisibility(View.VISIBLE);
                    // UtilsHS.expand is handed the section only after it has been made VISIBLE.
                    // The bites section is then hidden, so after an opening click only abdomen
                    // remains shown.
                    UtilsHS.expand(edAbdomenll);
                    edBitesll.setVisibility(View.GONE);
                } else {
                    edAbdomenll.setVisibility(View.GONE);
                }
            }
        });
        edBitescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the abdomen toggle. Closing bites leaves the abdomen section in
                // whatever state it already had.
                if (edBitesll.getVisibility() == View.GONE) {
                    edBitesll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(edBitesll);
                    edAbdomenll.setVisibility(View.GONE);
                } else {
                    edBitesll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Looks up twelve cards and twelve sections by id in the acute panel just attached.
     */
    void initAccuteView(View v) {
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

    //Each card toggles its own section and collapses all the others
    void initAccuteLsiteners() {
        cadCnscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with MSK open, tapping the CNS card shows CNS, passes it to
                // UtilsHS.expand and hides MSK and the ten others. Tapping CNS again only hides
                // CNS, leaving all twelve closed.
                if (cadCnsll.getVisibility() == View.GONE) {
                    cadCnsll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadCnsll);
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
                    cadCnsll.setVisibility(View.GONE);
                }
            }
        });
        cadMskcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every acute toggle repeats the same pattern, each with its own section left out
                // of the hide list. A newly added section must be added to all twelve hide lists.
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
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadMskll.setVisibility(View.GONE);
                }
            }
        });
        cadEndoCrinologycv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        cadGyncv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        cadGucv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        cadGicv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        cadCvscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        cadRscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        cadEntcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        cadEyescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        cadHeadcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        cadGeneralcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadGeneralll.getVisibility() == View.GONE) {
                    cadGeneralll.setVisibility(View.VISIBLE);
                    // General is bound last, but binding order has no effect; each listener reads
                    // the fields only when clicked.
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
                    cadGeneralll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Looks up thirteen chronic cards and sections, the psychiatric one included, from the chronic
     * panel just attached.
     */
    void initChronicView(View v) {
        cdEyescv = (CardView) v.findViewById(R.id.HSFcvCdEyes);
        cdPsychiarticcv = (CardView) v.findViewById(R.id.HSFcvCdPsychiartic);
        cdCnscv = (CardView) v.findViewById(R.id.HSFcvCdCns);
        cdCvscv = (CardView) v.findViewById(R.id.HSFcvCdCvs);
        cdRscv = (CardView) v.findViewById(R.id.HSFcvCdRs);
        cdGicv = (CardView) v.findViewById(R.id.HSFcvCdGi);
        cdBloodcv = (CardView) v.findViewById(R.id.HSFcvCdBlood);
        cdKidneycv = (CardView) v.findViewById(R.id.HSFcvCdKidney);
        cdVandMDcv = (CardView) v.findViewById(R.id.HSFcvCdVandMD);
        cdBonesRelatedcv = (CardView) v.findViewById(R.id.HSFcvCdBonesRelated);
        cdSkincv = (CardView) v.findViewById(R.id.HSFcvCdSkin);
        cdEndocv = (CardView) v.findViewById(R.id.HSFcvCdEndo);
        cdOtherscv = (CardView) v.findViewById(R.id.HSFcvCdOthers);
        cdEyesll = (LinearLayout) v.findViewById(R.id.HSFllCdEyes);
        cdPsychiarticll = (LinearLayout) v.findViewById(R.id.HSFllCdPsychiartic);
        cdCnsll = (LinearLayout) v.findViewById(R.id.HSFllCdCns);
        cdCvsll = (LinearLayout) v.findViewById(R.id.HSFllCdCvs);
        cdRsll = (LinearLayout) v.findViewById(R.id.HSFllCdRs);
        cdGill = (LinearLayout) v.findViewById(R.id.HSFllCdGi);
        cdBloodll = (LinearLayout) v.findViewById(R.id.HSFllCdBlood);
        cdKidneyll = (LinearLayout) v.findViewById(R.id.HSFllCdKidney);
        cdVandMDll = (LinearLayout) v.findViewById(R.id.HSFllCdVandMD);
        cdBonesRelatedll = (LinearLayout) v.findViewById(R.id.HSFllCdBonesRelated);
        cdSkinll = (LinearLayout) v.findViewById(R.id.HSFllCdSkin);
        cdEndoll = (LinearLayout) v.findViewById(R.id.HSFllCdEndo);
        cdOthersll = (LinearLayout) v.findViewById(R.id.HSFllCdOthers);
    }

    //Each card toggles its own section and collapses all the others
    void initChronicLsiteners() {
        cdOtherscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the emergency and acute toggles, the chronic ones make the section
                // visible without calling UtilsHS.expand.
                if (cdOthersll.getVisibility() == View.GONE) {
                    cdOthersll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
                    cdOthersll.setVisibility(View.GONE);
                }
            }
        });
        cdEndocv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the others: opening endo hides the other twelve chronic
                // sections, and closing it touches only endo.
                if (cdEndoll.getVisibility() == View.GONE) {
                    cdEndoll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
        cdSkincv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdSkinll.getVisibility() == View.GONE) {
                    cdSkinll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
        cdBonesRelatedcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdBonesRelatedll.getVisibility() == View.GONE) {
                    cdBonesRelatedll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
        cdVandMDcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdVandMDll.getVisibility() == View.GONE) {
                    cdVandMDll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
        cdKidneycv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdKidneyll.getVisibility() == View.GONE) {
                    cdKidneyll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
        cdBloodcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdBloodll.getVisibility() == View.GONE) {
                    cdBloodll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
        cdGicv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdGill.getVisibility() == View.GONE) {
                    cdGill.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
        cdRscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdRsll.getVisibility() == View.GONE) {
                    cdRsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
        cdCvscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdCvsll.getVisibility() == View.GONE) {
                    cdCvsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
        cdCnscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdCnsll.getVisibility() == View.GONE) {
                    cdCnsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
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
        cdPsychiarticcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The psychiatric card toggles its section like the others; its boxes are not
                // among the fields the submit handler reads.
                if (cdPsychiarticll.getVisibility() == View.GONE) {
                    cdPsychiarticll.setVisibility(View.VISIBLE);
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
                    cdPsychiarticll.setVisibility(View.GONE);
                }
            }
        });
        cdEyescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The eyes toggle is bound last. After an opening click, eyes is the only visible
                // chronic section.
                if (cdEyesll.getVisibility() == View.GONE) {
                    cdEyesll.setVisibility(View.VISIBLE);
                    cdPsychiarticll.setVisibility(View.GONE);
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

    private void Chronoicdiesease() {
    }

    void initReviewView(View v) {
    }
}
