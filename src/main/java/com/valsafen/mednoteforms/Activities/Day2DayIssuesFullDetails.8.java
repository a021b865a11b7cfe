package com.valsafen.mednoteforms.Activities;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.util.UtilsHS;

/**
 * Activity that listens to its own spinners and shows or hides the symptom and diagnosis sections
 * that match the stored selection texts.
 */
public class Day2DayIssuesFullDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
/**
 * Symptom sections, opened with an expand animation when CheckSelectedLayout shows them.
 */
LinearLayout cadGeneralll,cadHeadll,cadEyesll,cadGull,cadEndoCrinologyll,cadGill,cadEntll,cadRsll,cadCvsll,cadMskll,cadCnsll;
/**
 * Diagnosis sections. CheckSelectedLayout only switches their visibility and does not animate
 * them. edAbdomenll is also hidden whenever the bites section opens.
 */
LinearLayout edBitesll,cdEyesll,cdEARll,cdCnsll,cdCvsll,cdRsll,cdGill,cdBloodll,cdKidneyll,cdVandMDll,cdBonesRelatedll,cdSkinll,cdEndoll,edAbdomenll,cdOthersll,cadGynll;
String reviewType;
String reviewStatus;
TextView requestTypesp;
Spinner statussp;
    /**
     * One text per section, searched by substring in CheckSelectedLayout. All of these must be
     * non-null before it runs, or the first contains call throws a NullPointerException.
     */
    String GeneralArrayStr,HeadArrayStr,EyesArrayStr,EntArrayStr,Respiratory_systemArrayStr,Cardio_vascular_systemArrayStr,Gastro_intestinalArrayStr;
    String Genito_urinaryArrayStr,GynaecologyArrayStr,Endo_crinologyArrayStr,Musculo_skeletal_syatemArrayStr,Central_nervous_systemArrayStr,bitesStr,PsychiarticArrayStr;
    /**
     * Diagnosis-side texts. The names ending in "cStr" pair with the symptom texts of the same
     * system above.
     */
    String EyesArraycStr,EntArraycStr,Central_nervous_systemArraycStr,Cardio_vascular_systemArraycStr,Respiratory_systemArraycStr,Gastro_intestinalArraycStr,BloodArrayStr,KidneyArrayStr,VandMArrayStr,BonesArrayStr,SkinArrayStr,EndoArrayStr,OthersArrayStr;
    // Spinner Drop down elements
    String[] statusArray = new String[]{"Choose an Option","Initiated","Prescribed", "Cured","Follow-Up","Under Medication","Hospitalized"};
    /**
     * Position 0 is a placeholder, and onItemSelected stores it as the value like any other entry.
     * These arrays must keep the same order and length as the spinner items, because the selected
     * position indexes them directly.
     */
    String[] requestTypeArray = new String[]{"Choose an Option","Emergency","Normal","Chronic","Deficiency","Defects"};
    /**
     * This array has no placeholder, so position 0 means "Prescription".
     */
    String[] doctor_prescribe_type_array = new String[]{"Prescription","Advice","Refer 2 Hospital"};
    String prescription;

    /**
     * The given view must contain both ids. Otherwise findViewById returns null and the fields
     * stay null.
     */
    void initReviewView(View view){
        requestTypesp = view.findViewById(R.id.HSFspRequestType);
        statussp = view.findViewById(R.id.HSFspStatus);
    }

    /**
     * A single listener serves several spinners, so the spinner's id picks which array the
     * position indexes and which field receives the text.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        Spinner spinner = (Spinner) parent;
        // Selecting "Choose an Option" (position 0) still overwrites reviewType with that
        // placeholder text.
        if(spinner.getId() == R.id.HSFspRequestType_doc) {
            Toast.makeText(this, "Your choose :" + requestTypeArray[position], Toast.LENGTH_SHORT).show();
            reviewType = requestTypeArray[position].toString();
        }
        if(spinner.getId() == R.id.HSFspStatus_doc) {
            Toast.makeText(this, "Your choose :" + statusArray[position], Toast.LENGTH_SHORT).show();
            reviewStatus = statusArray[position].toString();
        }
        // No toast is shown here, only the prescription type is stored.
        if(spinner.getId() == R.id.docdiagDocPrescription) {

            prescription = doctor_prescribe_type_array[position].toString();
        }

    }

    /**
     * Nothing changes here, so the fields keep the last value that was selected.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // Toggles each symptom and diagnosis section whose text mentions one of its known entries.
    private void CheckSelectedLayout() {

        // Every block follows the same rule. A match flips the section: GONE becomes VISIBLE, and
        // any other state, including INVISIBLE, becomes GONE. Calling the method twice with the
        // same texts therefore closes what the first call opened. Sections whose text matches
        // nothing are left as they are.
        if(bitesStr.contains("Scorpion")||bitesStr.contains("Snake")||bitesStr.contains("Honey Bee")||bitesStr.contains("Monkey")||bitesStr.contains("Dog")){
            if(edBitesll.getVisibility()==View.GONE) {
                edBitesll.setVisibility(View.VISIBLE);
                UtilsHS.expand(edBitesll);
                // Opening the bites section also hides edAbdomenll, and closing it does not bring
                // that section back.
                edAbdomenll.setVisibility(View.GONE);
            } else
                edBitesll.setVisibility(View.GONE);

        }

        // The matching is case-sensitive substring matching. "Fever" is found in "Fever With Rash"
        // as well, but not in "fever".
        if(GeneralArrayStr.contains("Fever")||GeneralArrayStr.contains("Chills")||GeneralArrayStr.contains("Lots Of Appetite")||GeneralArrayStr.contains("Weight Loss")||GeneralArrayStr.contains("Night Sweats")||GeneralArrayStr.contains("Fever With Rash")){

            if (cadGeneralll.getVisibility() == View.GONE) {
                // The section is made VISIBLE before UtilsHS.expand is called, and expand runs
                // only when the section opens, never when it closes.
                cadGeneralll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadGeneralll);
            } else

                cadGeneralll.setVisibility(View.GONE);

        }


        if(HeadArrayStr.contains("Headache")||HeadArrayStr.contains("Dizziness") || HeadArrayStr.contains("Head Swelling") || HeadArrayStr.contains("Seizures")){

            if (cadHeadll.getVisibility() == View.GONE) {
                cadHeadll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadHeadll);
            } else

                cadHeadll.setVisibility(View.GONE);

        }

        if( EyesArrayStr.contains("Eye Pain") ||EyesArrayStr.contains("Eye Discharge") ||EyesArrayStr.contains("Blurring Of Vision") ||EyesArrayStr.contains("Double Vision")){

            if ( cadEyesll.getVisibility() == View.GONE) {
                cadEyesll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadEyesll);
            } else
                cadEyesll.setVisibility(View.GONE);

        }

        // Any single key is enough to open the section. Adding a key to this list widens the match
        // and never narrows it.
        if( EntArrayStr.contains("Ear Pain") ||EntArrayStr.contains("Ear Discharge") ||EntArrayStr.contains("Watering Of Eyes") ||EntArrayStr.contains("Vertigo")  ||EntArrayStr.contains("Tinnitus") ||EntArrayStr.contains("Nose Bleeding") ||EntArrayStr.contains("Nose Discharge") ||EntArrayStr.contains("Horness Of Voice") ||EntArrayStr.contains("Throat Pain") ||EntArrayStr.contains("Bad Smell") ||EntArrayStr.contains("Neck Swelling") ||EntArrayStr.contains("Pain On Swallowing(Dysphagia)") ||EntArrayStr.contains("Difficulty In Swallowing(Odynophagia)") ||EntArrayStr.contains("Cracked Angles Of Mouth") ||EntArrayStr.contains("Ulcerated Lip") ||EntArrayStr.contains("Bleeding Gums") ||EntArrayStr.contains("Swollen Gums")){

            if ( cadEntll.getVisibility() == View.GONE) {
                cadEntll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadEntll);
            } else
                cadEntll.setVisibility(View.GONE);

        }

        if( Respiratory_systemArrayStr.contains("Cough") ||Respiratory_systemArrayStr.contains("Shortness Of Breath") ||Respiratory_systemArrayStr.contains("Spectrum From Mouth") ||Respiratory_systemArrayStr.contains("Blood From Mouth") ||Respiratory_systemArrayStr.contains("Wheezing")){

            if ( cadRsll.getVisibility() == View.GONE) {
                cadRsll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadRsll);
            } else
                cadRsll.setVisibility(View.GONE);

        }

        if( Cardio_vascular_systemArrayStr.contains("Chest Pain") ||Cardio_vascular_systemArrayStr.contains("Edoma Of Feet") ||Cardio_vascular_systemArrayStr.contains("Cyanosis")){

            if ( cadCvsll.getVisibility() == View.GONE) {
                cadCvsll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadCvsll);
            } else
                cadCvsll.setVisibility(View.GONE);

        }

        if( Gastro_intestinalArrayStr.contains("Dyspharia(Difficulty In Eating)") ||Gastro_intestinalArrayStr.contains("Nausea") ||Gastro_intestinalArrayStr.contains("Blood In Vomiting(Haematemesis)") ||Gastro_intestinalArrayStr.contains("Diarrhoea") ||Gastro_intestinalArrayStr.contains("Constipation") ||Gastro_intestinalArrayStr.contains("Melena(Block Stools)") ||Gastro_intestinalArrayStr.contains("Blood Per Rectum") ||Gastro_intestinalArrayStr.contains("Perianel Pain") ||Gastro_intestinalArrayStr.contains("Incontinence Of Stools") ||Gastro_intestinalArrayStr.contains("Vomtings")){

            if ( cadGill.getVisibility() == View.GONE) {
                cadGill.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadGill);
            } else
                cadGill.setVisibility(View.GONE);

        }

        if( Genito_urinaryArrayStr.contains("Pain On Micturation") ||Genito_urinaryArrayStr.contains("Increase Micturation") ||Genito_urinaryArrayStr.contains("Burning Micturation") ||Genito_urinaryArrayStr.contains("Unable To Pass Urine") ||Genito_urinaryArrayStr.contains("Bed Wetting") ||Genito_urinaryArrayStr.contains("Blood In Urine") ||Genito_urinaryArrayStr.contains("Flank Pain") ||Genito_urinaryArrayStr.contains("Suprapuvic Pain") ||Genito_urinaryArrayStr.contains("Incontinence Of Urine") ||Genito_urinaryArrayStr.contains("Urine Retention") ||Genito_urinaryArrayStr.contains("Dribbling Of Urine") ||Genito_urinaryArrayStr.contains("Testis Swelling") ||Genito_urinaryArrayStr.contains("Testis Pain")){

            if ( cadGull.getVisibility() == View.GONE) {
                cadGull.setVisibility(View.VISIBLE);
                UtilsHS.expand(cadGull);
            } else
                cadGull.setVisibility(View.GONE);
        }

        if( GynaecologyArrayStr.contains("Vaginal Bleeding") ||GynaecologyArrayStr.contains("Absent Of Periods") ||GynaecologyArrayStr.contains("Painful Periods") ||GynaecologyArrayStr.contains("Breast Lump") ||GynaecologyArrayStr.contains("Nipple Discharge")){

            if ( cadGynll.getVisibility() == View.GONE) {
                cadGynll.setVisibility(View.VISIBLE);
                UtilsHS.expand(cadGynll);
            } else
                cadGynll.setVisibility(View.GONE);

        }

        if( Endo_crinologyArrayStr.contains("Poly Uria") ||Endo_crinologyArrayStr.contains("Polyphagia") ||Endo_crinologyArrayStr.contains("Heat Intolerance") ||Endo_crinologyArrayStr.contains("Cold Intolerence")  ||Endo_crinologyArrayStr.contains("Fatique")){

            if ( cadEndoCrinologyll.getVisibility() == View.GONE) {
                cadEndoCrinologyll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadEndoCrinologyll);
            } else
                cadEndoCrinologyll.setVisibility(View.GONE);

        }

        if( Musculo_skeletal_syatemArrayStr.contains("Neck Pain") ||Musculo_skeletal_syatemArrayStr.contains("Back Pain") ||Musculo_skeletal_syatemArrayStr.contains("Shoulder Pain") ||Musculo_skeletal_syatemArrayStr.contains("Elbow Pain") ||Musculo_skeletal_syatemArrayStr.contains("Wrist Pain") ||Musculo_skeletal_syatemArrayStr.contains("Hip Pain") ||Musculo_skeletal_syatemArrayStr.contains("Ancle Pain") ||Musculo_skeletal_syatemArrayStr.contains("Finger Pain") ||Musculo_skeletal_syatemArrayStr.contains("Knee Pain") ||Musculo_skeletal_syatemArrayStr.contains("Toe Pain") ||Musculo_skeletal_syatemArrayStr.contains("Muscle Pain") ||Musculo_skeletal_syatemArrayStr.contains("Lower Back Pain") ||Musculo_skeletal_syatemArrayStr.contains("Body Pain") ||Musculo_skeletal_syatemArrayStr.contains("Numbness") ||Musculo_skeletal_syatemArrayStr.contains("Tingling") ||Musculo_skeletal_syatemArrayStr.contains("Morning Stiffness") ||Musculo_skeletal_syatemArrayStr.contains("Night Pain")){

            if ( cadMskll.getVisibility() == View.GONE) {
                cadMskll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadMskll);
            } else
                cadMskll.setVisibility(View.GONE);

        }

        // This section also opens when PsychiarticArrayStr contains the uppercase "PSYCHIARTIC",
        // so either text alone can flip it.
        if( Central_nervous_systemArrayStr.contains("Loss Of Consciousness") ||Central_nervous_systemArrayStr.contains("Abnormal Gait") ||Central_nervous_systemArrayStr.contains("Aphasia") ||Central_nervous_systemArrayStr.contains("Insufficient Sleep") ||Central_nervous_systemArrayStr.contains("Abnormal Sleep") ||PsychiarticArrayStr.contains("PSYCHIARTIC")){

            if ( cadCnsll.getVisibility() == View.GONE) {
                cadCnsll.setVisibility(View.VISIBLE);
                UtilsHS.expand( cadCnsll);
            } else
                cadCnsll.setVisibility(View.GONE);

        }

        // From here on the blocks toggle diagnosis sections without calling UtilsHS.expand. The
        // keys must be spelled exactly as they appear in the stored texts, because contains does
        // no spelling or case folding.
        if(EyesArraycStr.contains("Glacouma")||EyesArraycStr.contains("Proptosis")||EyesArraycStr.contains("Ptosis")||EyesArraycStr.contains("Night Blindness")||EyesArraycStr.contains("Refractive Errors")||EyesArraycStr.contains("Retinal Pathology")||EyesArraycStr.contains("Squints")||EyesArraycStr.contains("Cataract")||EyesArraycStr.contains("Others")){

            if ( cdEyesll.getVisibility() == View.GONE) {
                cdEyesll.setVisibility(View.VISIBLE);
            } else
                cdEyesll.setVisibility(View.GONE);


        }


        // "Csom" is checked with this exact case, so "CSOM" does not match.
        if(EntArraycStr.contains("Csom")||EntArraycStr.contains("Hearing Loss")||EntArraycStr.contains("Sinusitis")||EntArraycStr.contains("Rhinitis")||EntArraycStr.contains("Dental Caries")||EntArraycStr.contains("Penidontal Disease")||EntArraycStr.contains("Acate Otitis Media")){

            if ( cdEARll.getVisibility() == View.GONE) {
                cdEARll.setVisibility(View.VISIBLE);
            } else
                cdEARll.setVisibility(View.GONE);


        }

        if(Central_nervous_systemArraycStr.contains("Epilepy")||Central_nervous_systemArraycStr.contains("Mysthenia Gravis")||Central_nervous_systemArraycStr.contains("Dementia")||Central_nervous_systemArraycStr.contains("Migrane")||Central_nervous_systemArraycStr.contains("Ocd")||Central_nervous_systemArraycStr.contains("Personality Disorders")||Central_nervous_systemArraycStr.contains("Anxiesty")||Central_nervous_systemArraycStr.contains("Depression Disorders")||Central_nervous_systemArraycStr.contains("Bipolar Disorders")||Central_nervous_systemArraycStr.contains("Schizophrenia")||Central_nervous_systemArraycStr.contains("Neuro-Developmental Disorders")||Central_nervous_systemArraycStr.contains("Phobic Disorders")||Central_nervous_systemArraycStr.contains("Others")){

            if ( cdCnsll.getVisibility() == View.GONE) {
                cdCnsll.setVisibility(View.VISIBLE);
            } else
                cdCnsll.setVisibility(View.GONE);


        }

        // Short keys such as "Mr" and "Asd" match anywhere inside the text. For example, any text
        // containing "Mrs" matches "Mr".
        if(Cardio_vascular_systemArraycStr.contains("Vsd")||Cardio_vascular_systemArraycStr.contains("Rhd")||Cardio_vascular_systemArraycStr.contains("Mr")||Cardio_vascular_systemArraycStr.contains("Asd")||Cardio_vascular_systemArraycStr.contains("Others")){

            if ( cdCvsll.getVisibility() == View.GONE) {
                cdCvsll.setVisibility(View.VISIBLE);
            } else
                cdCvsll.setVisibility(View.GONE);


        }

        if(Respiratory_systemArraycStr.contains("Asthma")||Respiratory_systemArraycStr.contains("Pneumonia")||Respiratory_systemArraycStr.contains("Emphysema")||Respiratory_systemArraycStr.contains("Chronic Bronchitis")||Respiratory_systemArraycStr.contains("Bronchiectasis")||Respiratory_systemArraycStr.contains("Others")){

            if ( cdRsll.getVisibility() == View.GONE) {
                cdRsll.setVisibility(View.VISIBLE);
            } else
                cdRsll.setVisibility(View.GONE);


        }

        if(Gastro_intestinalArraycStr.contains("Acid Peptic Disease")||Gastro_intestinalArraycStr.contains("Appendicitis")||Gastro_intestinalArraycStr.contains("Jaundie")||Gastro_intestinalArraycStr.contains("Ascites")||Gastro_intestinalArraycStr.contains("Others")){

            if ( cdGill.getVisibility() == View.GONE) {
                cdGill.setVisibility(View.VISIBLE);
            } else
                cdGill.setVisibility(View.GONE);


        }

        // "ALL" also matches inside any longer text containing those three capitals. For example,
        // "SMALL" matches, while "All" does not.
        if(BloodArrayStr.contains("Anaemia")||BloodArrayStr.contains("Mild")||BloodArrayStr.contains("Moderate")||BloodArrayStr.contains("Seveare")||BloodArrayStr.contains("Iron Deficency")||BloodArrayStr.contains("B 12 Deficieny")||BloodArrayStr.contains("A Plastic Anemia")||BloodArrayStr.contains("Sickle Cell Anemia")||BloodArrayStr.contains("Anaemia Of Chronic Disease")||BloodArrayStr.contains("Platelet Disorder")||BloodArrayStr.contains("Vwb Disorder")||BloodArrayStr.contains("Hemophibia")||BloodArrayStr.contains("Blood Cancer")||BloodArrayStr.contains("Lymphoma")||BloodArrayStr.contains("Polycythemia Vera")||BloodArrayStr.contains("Leukaemia")||BloodArrayStr.contains("CLL")||BloodArrayStr.contains("ALL")||BloodArrayStr.contains("AML")||BloodArrayStr.contains("CML")||BloodArrayStr.contains("Others")){

            if ( cdBloodll.getVisibility() == View.GONE) {
                cdBloodll.setVisibility(View.VISIBLE);
            } else
                cdBloodll.setVisibility(View.GONE);


        }


        // This key contains two spaces between "Kidney" and "Disease", so a text with a single
        // space there does not match it.
        if(KidneyArrayStr.contains("CKD(Chronic Kidney  Disease)")||KidneyArrayStr.contains("ARF(Acute Renal Failure)")||KidneyArrayStr.contains("Renal Stones")||KidneyArrayStr.contains("Nephrotic Syndrome")||KidneyArrayStr.contains("Polycystic Kidney Disease")||KidneyArrayStr.contains("Urinary Tract Infections")||KidneyArrayStr.contains("Others")){

            if ( cdKidneyll.getVisibility() == View.GONE) {
                cdKidneyll.setVisibility(View.VISIBLE);
            } else
                cdKidneyll.setVisibility(View.GONE);


        }

        // "Vitamins D" and "Vitamins B2" are plural, while the other three keys are singular. Each
        // one must appear exactly as written to match.
        if(VandMArrayStr.contains("Vitamins D")||VandMArrayStr.contains("Vitamins B2")||VandMArrayStr.contains("Vitamin A")||VandMArrayStr.contains("Vitamin C")||VandMArrayStr.contains("Vitamin B Complex")){

            if ( cdVandMDll.getVisibility() == View.GONE) {
                cdVandMDll.setVisibility(View.VISIBLE);
            } else
                cdVandMDll.setVisibility(View.GONE);


        }

        if(BonesArrayStr.contains("Osteoporosis")||BonesArrayStr.contains("Fractured")||BonesArrayStr.contains("Gout")||BonesArrayStr.contains("Bone Tumours")){

            if ( cdBonesRelatedll.getVisibility() == View.GONE) {
                cdBonesRelatedll.setVisibility(View.VISIBLE);
            } else
                cdBonesRelatedll.setVisibility(View.GONE);


        }

        if(SkinArrayStr.contains("Acne")||SkinArrayStr.contains("Eczema")||SkinArrayStr.contains("Psoriasis")||SkinArrayStr.contains("Vitiligo")||SkinArrayStr.contains("Measles")||SkinArrayStr.contains("Scabies")||SkinArrayStr.contains("Chicken Pox")||SkinArrayStr.contains("Warts")||SkinArrayStr.contains("Cancers")||SkinArrayStr.contains("Others")){

            if ( cdSkinll.getVisibility() == View.GONE) {
                cdSkinll.setVisibility(View.VISIBLE);
            } else
                cdSkinll.setVisibility(View.GONE);


        }
        if(EndoArrayStr.contains("Diabetes Milletus Type 1")||EndoArrayStr.contains("Hypothyroidism")||EndoArrayStr.contains("Others")){

            if ( cdEndoll.getVisibility() == View.GONE) {
                cdEndoll.setVisibility(View.VISIBLE);
            } else
                cdEndoll.setVisibility(View.GONE);


        }

        // "TB" is checked on its own, so any text containing those two capitals opens the section,
        // even without "XDR" or "MDR".
        if(OthersArrayStr.contains("HIV")||OthersArrayStr.contains("TB")||OthersArrayStr.contains("XDR")||OthersArrayStr.contains("MDR")||OthersArrayStr.contains("Leprosy")||OthersArrayStr.contains("Polio")||OthersArrayStr.contains("Dysentry")||OthersArrayStr.contains("Malaria")||OthersArrayStr.contains("Typhiod")||OthersArrayStr.contains("Cholera")||OthersArrayStr.contains("Any Abscess")){

            if ( cdOthersll.getVisibility() == View.GONE) {
                cdOthersll.setVisibility(View.VISIBLE);
            } else
                cdOthersll.setVisibility(View.GONE);


        }


    }

    void initDiagnosisView(View doc_view) {

    }

    void initDiagnosisLsiteners(){

    }

    void initExAttachmentssView(View v) {

    }



    void initExAttachmentssLsiteners() {


    }

    private void initIds() {
    }

}
