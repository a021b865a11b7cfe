package com.valsafen.mednoteforms.Activities;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import com.valsafen.mednoteforms.R;

/**
 * Activity that shows the full details of a day-to-day issue. placeAccuteView rebuilds the
 * acute-disease checklist from the thirteen stored symptom strings, one string per body system.
 */
public class Day2DayIssuesFullDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Each string holds the symptom text recorded for one body system, and placeAccuteView
     * searches it with String.contains. All thirteen must be non-null before that method runs, or
     * it throws a NullPointerException. An empty string is allowed and leaves that system's boxes
     * unticked.
     */
    String GeneralArrayStr, HeadArrayStr, EyesArraycStr, EntArrayStr, Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr, Gastro_intestinalArrayStr, Genito_urinaryArrayStr, GynaecologyArrayStr, Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr, Central_nervous_systemArrayStr, PsychiarticArrayStr;


    /**
     * Builds the acute-disease symptom view and ticks the check boxes whose symptoms
     * appear in the stored symptom lists.
     */
    View placeAccuteView() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflating with a null root means the layout_ attributes on the layout's root element are
        // not applied. The returned view is the layout's own root, not yet attached to any parent.
        View parent = inflater.inflate(R.layout.doctor_common_acc_diseases, null);
        // Each lookup assumes the id exists in doctor_common_acc_diseases and belongs to a
        // CheckBox. A missing id gives null and then a NullPointerException at setChecked. A view
        // of another type gives a ClassCastException here.
        CheckBox cadgenFevercb =(CheckBox) parent.findViewById(R.id.cadgenFevercb);
        CheckBox cadgenChillscb =(CheckBox) parent.findViewById(R.id.cadgenChillscb);
        CheckBox cadgenlotofappecb =(CheckBox) parent.findViewById(R.id.cadgenlotofappecb);
        CheckBox cadgenweightlosscb =(CheckBox) parent.findViewById(R.id.cadgenweightlosscb);
        CheckBox cadgennightsweatcb =(CheckBox) parent.findViewById(R.id.cadgennightsweatcb);
        CheckBox cadgenfeverRashcb =(CheckBox) parent.findViewById(R.id.cadgenfeverRashcb);

        // The layout id is cadheadHeadacecb, which is spelled differently from the variable name.
        // A rename in the layout must change this reference.
        CheckBox cadheadHeadachecb =(CheckBox) parent.findViewById(R.id.cadheadHeadacecb);
        CheckBox cadheadDizzcb =(CheckBox) parent.findViewById(R.id.cadheadDizzcb);
        CheckBox cadheadHeadswellingcb =(CheckBox) parent.findViewById(R.id.cadheadHeadswellingcb);
        CheckBox cadheadseizurescb =(CheckBox) parent.findViewById(R.id.cadheadseizurescb);

        CheckBox cadeyesEyepaincb = (CheckBox)parent.findViewById(R.id.cadeyesEyepaincb);
        CheckBox cadeyedischargecb = (CheckBox) parent.findViewById(R.id.cadeyedischargecb);
        CheckBox cadeyeblurrvisioncb = (CheckBox)parent.findViewById(R.id.cadeyeblurrvisioncb);
        CheckBox cadeyedoublvisioncb = (CheckBox)parent.findViewById(R.id.cadeyedoublvisioncb);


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

        CheckBox cadrscoughcb = (CheckBox)parent.findViewById(R.id.cadrscoughcb);
        CheckBox cadrsshortbreathcb = (CheckBox)parent.findViewById(R.id.cadrsshortbreathcb);
        CheckBox cadrsspemouthcb = (CheckBox)parent.findViewById(R.id.cadrsspemouthcb);
        CheckBox cadrsbloodmouthcb = (CheckBox)parent.findViewById(R.id.cadrsbloodmouthcb);
        CheckBox cadrswheezingcb = (CheckBox)parent.findViewById(R.id.cadrswheezingcb);

        CheckBox cadcvschestPaincb = (CheckBox)parent.findViewById(R.id.cadcvschestPaincb);
        CheckBox cadcvsEdomafeelcb = (CheckBox)parent.findViewById(R.id.cadcvsEdomafeelcb);
        CheckBox cadcvscyanosiscb = (CheckBox)parent.findViewById(R.id.cadcvscyanosiscb);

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

        CheckBox cadgupain_on_micturationcb = (CheckBox)parent.findViewById(R.id.cadgupain_on_micturationcb);
        CheckBox cadguincrease_micturationcb = (CheckBox)parent.findViewById(R.id.cadguincrease_micturationcb);
        CheckBox cadguburning_micturationcb = (CheckBox)parent.findViewById(R.id.cadguburning_micturationcb);
        CheckBox cadguunable_to_pass_urinecb = (CheckBox)parent.findViewById(R.id.cadguunable_to_pass_urinecb);
        CheckBox cadgubed_wettingcb = (CheckBox)parent.findViewById(R.id.cadgubed_wettingcb);
        CheckBox cadgublood_in_urinecb = (CheckBox)parent.findViewById(R.id.cadgublood_in_urinecb);
        CheckBox cadguflank_paincb = (CheckBox)parent.findViewById(R.id.cadguflank_paincb);
        CheckBox cadgusuprapuvic_paincb = (CheckBox)parent.findViewById(R.id.cadgusuprapuvic_paincb);


        // This box's id has the cadcns prefix, but it is driven by PsychiarticArrayStr, not by the
        // central nervous system string.
        CheckBox cadcnspsychiariccb = (CheckBox)parent.findViewById(R.id.cadcnspsychiariccb);
        CheckBox cadcnsabnormal_sleepcb = (CheckBox)parent.findViewById(R.id.cadcnsabnormal_sleepcb);
        CheckBox cadcnsinsufficient_sleepcb = (CheckBox)parent.findViewById(R.id.cadcnsinsufficient_sleepcb);
        CheckBox cadcnsaphasiacb = (CheckBox)parent.findViewById(R.id.cadcnsaphasiacb);
        CheckBox cadcnsabnorman_gaitcb = (CheckBox)parent.findViewById(R.id.cadcnsabnorman_gaitcb);
        CheckBox cadcnsloss_of_consciousnesscb = (CheckBox)parent.findViewById(R.id.cadcnsloss_of_consciousnesscb);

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

        CheckBox cadendofatiquecb= (CheckBox)parent.findViewById(R.id.cadendofatiquecb);
        CheckBox cadendocold_intolerancecb = (CheckBox)parent.findViewById(R.id.cadendocold_intolerancecb);
        CheckBox cadendoheat_intolerancecb = (CheckBox)parent.findViewById(R.id.cadendoheat_intolerancecb);
        CheckBox cadendopolyphagiacb= (CheckBox)parent.findViewById(R.id.cadendopolyphagiacb);
        CheckBox cadendopoly_uriacb = (CheckBox)parent.findViewById(R.id.cadendopoly_uriacb);

        CheckBox cadgynnipple_dischargecb = (CheckBox)parent.findViewById(R.id.cadgynnipple_dischargecb);
        CheckBox cadgynbreast_lumpcb= (CheckBox)parent.findViewById(R.id.cadgynbreast_lumpcb);
        CheckBox cadgynpainful_periodscb = (CheckBox)parent.findViewById(R.id.cadgynpainful_periodscb);
        CheckBox cadgynabsent_of_periodscb= (CheckBox)parent.findViewById(R.id.cadgynabsent_of_periodscb);
        CheckBox cadgynvaginal_bleedingcb = (CheckBox)parent.findViewById(R.id.cadgynvaginal_bleedingcb);

        // These five boxes sit after the gynaecology group, but they are ticked from
        // Genito_urinaryArrayStr, not GynaecologyArrayStr.
        CheckBox cadgutestis_paincb = (CheckBox)parent.findViewById(R.id.cadgutestis_paincb);
        CheckBox cadgutestis_swellingcb = (CheckBox)parent.findViewById(R.id.cadgutestis_swellingcb);
        CheckBox cadgudribbling_of_urinecb = (CheckBox)parent.findViewById(R.id.cadgudribbling_of_urinecb);
        CheckBox cadguurine_retentioncb= (CheckBox)parent.findViewById(R.id.cadguurine_retentioncb);
        CheckBox cadguincontinence_of_urinecb = (CheckBox)parent.findViewById(R.id.cadguincontinence_of_urinecb);

        // Tick each box whose symptom text occurs in the matching stored list
        if(GeneralArrayStr.contains("Fever")) {cadgenFevercb.setChecked(true);}
        if(GeneralArrayStr.contains("Chills")) {cadgenChillscb.setChecked(true);}
        if(GeneralArrayStr.contains("Lots Of Appetite")) {cadgenlotofappecb.setChecked(true);}
        if(GeneralArrayStr.contains("Weight Loss")) {cadgenweightlosscb.setChecked(true);}
        if(GeneralArrayStr.contains("Night Sweats")) {cadgennightsweatcb.setChecked(true);}
        // The match is a substring test. A stored "Fever With Rash" therefore ticks both this box
        // and the plain Fever box above.
        if(GeneralArrayStr.contains("Fever With Rash")) {cadgenfeverRashcb.setChecked(true);}

        if(HeadArrayStr.contains("Headache")) {cadheadHeadachecb.setChecked(true);}
        if(HeadArrayStr.contains("Dizziness")) {cadheadDizzcb.setChecked(true);}
        if(HeadArrayStr.contains("Head Swelling")) {cadheadHeadswellingcb.setChecked(true);}
        if(HeadArrayStr.contains("Seizures")) {cadheadseizurescb.setChecked(true);}

        // The checks only ever set boxes to true and never clear one. The correct result depends
        // on the view being freshly inflated in each call, so every box starts in its layout
        // default state.
        if(EyesArraycStr.contains("Eye Pain")) {cadeyesEyepaincb.setChecked(true);}
        if(EyesArraycStr.contains("Eye Discharge")) {cadeyedischargecb.setChecked(true);}
        if(EyesArraycStr.contains("Blurring Of Vision")) {cadeyeblurrvisioncb.setChecked(true);}
        if(EyesArraycStr.contains("Double Vision")) {cadeyedoublvisioncb.setChecked(true);}


        // Every literal must equal the stored text character for character, with the same case and
        // spacing. A literal that differs even in one letter never ticks its box, and no error is
        // raised.
        if(EntArrayStr.contains("Ear Pain")) {cadentearpaincb.setChecked(true);}
        if(EntArrayStr.contains("Ear Discharge")) {cadentdischargecb.setChecked(true);}
        if(EntArrayStr.contains("Watering Of Eyes")) {cadentwatereyescb.setChecked(true);}
        if(EntArrayStr.contains("Vertigo")) {cadentvertogocb.setChecked(true);}
        if(EntArrayStr.contains("Tinnitus")) {cadenttinnituscb.setChecked(true);}
        if(EntArrayStr.contains("Nose Bleeding")) {cadentnosebleedcb.setChecked(true);}
        if(EntArrayStr.contains("Nose Discharge")) {cadentnosedischargecb.setChecked(true);}
        if(EntArrayStr.contains("Horness Of Voice")) {cadenthorrvoicecb.setChecked(true);}
        if(EntArrayStr.contains("Throat Pain")) {cadentthratpaincb.setChecked(true);}
        if(EntArrayStr.contains("Bad Smell")) {cadentbadsmellcb.setChecked(true);}
        if(EntArrayStr.contains("Neck Swelling")) {cadentneckswellcb.setChecked(true);}
        // The parenthesised term is part of the literal. Stored text without the brackets, or with
        // a space before them, will not match.
        if(EntArrayStr.contains("Pain On Swallowing(Dysphagia)")) {cadentDysphagiacb.setChecked(true);}
        if(EntArrayStr.contains("Difficulty In Swallowing(Odynophagia)")) {cadentOdynophagiacb.setChecked(true);}
        if(EntArrayStr.contains("Cracked Angles Of Mouth")) {cadentcrackangmouthcb.setChecked(true);}
        if(EntArrayStr.contains("Ulcerated Lip")) {cadentulcerlipcb.setChecked(true);}
        if(EntArrayStr.contains("Bleeding Gums")) {cadentbleedgumscb.setChecked(true);}
        if(EntArrayStr.contains("Swollen Gums")) {cadentswollgumscb.setChecked(true);}

        if(Respiratory_systemArrayStr.contains("Cough")) {cadrscoughcb.setChecked(true);}
        if(Respiratory_systemArrayStr.contains("Shortness Of Breath")) {cadrsshortbreathcb.setChecked(true);}
        if(Respiratory_systemArrayStr.contains("Spectrum From Mouth")) {cadrsspemouthcb.setChecked(true);}
        if(Respiratory_systemArrayStr.contains("Blood From Mouth")) {cadrsbloodmouthcb.setChecked(true);}
        if(Respiratory_systemArrayStr.contains("Wheezing")) {cadrswheezingcb.setChecked(true);}

        if(Cardio_vascular_systemArrayStr.contains("Chest Pain")) {cadcvschestPaincb.setChecked(true);}
        if(Cardio_vascular_systemArrayStr.contains("Edoma Of Feet")) {cadcvsEdomafeelcb.setChecked(true);}
        if(Cardio_vascular_systemArrayStr.contains("Cyanosis")) {cadcvscyanosiscb.setChecked(true);}


        // This literal, like the others with brackets, is matched exactly as written, including
        // the parentheses and the capitalisation inside them.
        if(Gastro_intestinalArrayStr.contains("Dyspharia(Difficulty In Eating)")) {cadgidysphariacb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Nausea")) {cadginauseacb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Vomtings")) {cadgivomtingscb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Blood In Vomiting(Haematemesis)")) {cadgiblood_in_vomtingscb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Diarrhoea")) {cadgidiarrhoeacb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Constipation")) {cadgiconstipationcb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Melena(Block Stools)")) {cadgimelenacb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Blood Per Rectum")) {cadgiblood_per_rectumcb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Perianel Pain")) {cadgiperianel_paincb.setChecked(true);}
        if(Gastro_intestinalArrayStr.contains("Incontinence Of Stools")) {cadgiincontinence_of_stoolscb.setChecked(true);}

        if(Genito_urinaryArrayStr.contains("Pain On Micturation")) {cadgupain_on_micturationcb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Increase Micturation")) {cadguincrease_micturationcb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Burning Micturation")) {cadguburning_micturationcb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Unable To Pass Urine")) {cadguunable_to_pass_urinecb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Bed Wetting")) {cadgubed_wettingcb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Blood In Urine")) {cadgublood_in_urinecb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Flank Pain")) {cadguflank_paincb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Suprapuvic Pain")) {cadgusuprapuvic_paincb.setChecked(true);}
        // The testis, dribbling, retention and incontinence boxes are checked from the same
        // genito-urinary string as the micturition symptoms. The order of these checks does not
        // matter, because each one is independent.
        if(Genito_urinaryArrayStr.contains("Incontinence Of Urine")) {cadguincontinence_of_urinecb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Urine Retention")) {cadguurine_retentioncb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Dribbling Of Urine")) {cadgudribbling_of_urinecb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Testis Swelling")) {cadgutestis_swellingcb.setChecked(true);}
        if(Genito_urinaryArrayStr.contains("Testis Pain")) {cadgutestis_paincb.setChecked(true);}

        if(GynaecologyArrayStr.contains("Vaginal Bleeding")) {cadgynvaginal_bleedingcb.setChecked(true);}
        if(GynaecologyArrayStr.contains("Absent Of Periods")) {cadgynabsent_of_periodscb.setChecked(true);}
        if(GynaecologyArrayStr.contains("Painful Periods")) {cadgynpainful_periodscb.setChecked(true);}
        if(GynaecologyArrayStr.contains("Breast Lump")) {cadgynbreast_lumpcb.setChecked(true);}
        if(GynaecologyArrayStr.contains("Nipple Discharge")) {cadgynnipple_dischargecb.setChecked(true);}

        // The spellings in these literals are the stored keys. Changing one here without changing
        // the text that gets stored stops that box from ever being ticked.
        if(Endo_crinologyArrayStr.contains("Poly Uria")) {cadendopoly_uriacb.setChecked(true);}
        if(Endo_crinologyArrayStr.contains("Polyphagia")) {cadendopolyphagiacb.setChecked(true);}
        if(Endo_crinologyArrayStr.contains("Heat Intolerance")) {cadendoheat_intolerancecb.setChecked(true);}
        if(Endo_crinologyArrayStr.contains("Cold Intolerence")) {cadendocold_intolerancecb.setChecked(true);}
        if(Endo_crinologyArrayStr.contains("Fatique")) {cadendofatiquecb.setChecked(true);}

        if(Musculo_skeletal_syatemArrayStr.contains("Neck Pain")) {cadmskneck_paincb.setChecked(true);}
        // Because the test is a substring match, a stored "Lower Back Pain" also satisfies "Back
        // Pain". That text therefore ticks both this box and the lower back pain box.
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
        // This box is the only one in the group that is reached only through "Lower Back Pain".
        // Plain "Back Pain" alone does not tick it.
        if(Musculo_skeletal_syatemArrayStr.contains("Lower Back Pain")) {cadmsklower_back_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Body Pain")) {cadmskbody_paincb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Numbness")) {cadmsknumbnesscb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Tingling")) {cadmsktinglingcb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Morning Stiffness")) {cadmskmorning_stiffnesscb.setChecked(true);}
        if(Musculo_skeletal_syatemArrayStr.contains("Night Pain")) {cadmsknight_paincb.setChecked(true);}

        if(Central_nervous_systemArrayStr.contains("Loss Of Consciousness")) {cadcnsloss_of_consciousnesscb.setChecked(true);}
        if(Central_nervous_systemArrayStr.contains("Abnormal Gait")) {cadcnsabnorman_gaitcb.setChecked(true);}
        if(Central_nervous_systemArrayStr.contains("Aphasia")) {cadcnsaphasiacb.setChecked(true);}
        if(Central_nervous_systemArrayStr.contains("Insufficient Sleep")) {cadcnsinsufficient_sleepcb.setChecked(true);}
        if(Central_nervous_systemArrayStr.contains("Abnormal Sleep")) {cadcnsabnormal_sleepcb.setChecked(true);}

        // This is a case-sensitive match on the upper-case word. Stored text in any other case
        // leaves the psychiatric box unticked.
        if(PsychiarticArrayStr.contains("PSYCHIARTIC")) {cadcnspsychiariccb.setChecked(true);}

        // The caller receives a detached view with the boxes already ticked. It must attach the
        // view to a container itself before anything is displayed.
        return parent;
    }

}
