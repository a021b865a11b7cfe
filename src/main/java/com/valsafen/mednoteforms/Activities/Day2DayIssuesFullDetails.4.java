package com.valsafen.mednoteforms.Activities;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import com.valsafen.mednoteforms.R;

/**
 * Activity that shows a patient's chronic diseases as a read-only set of ticked checkboxes,
 * grouped by body system.
 */
public class Day2DayIssuesFullDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    /**
     * Each *Str field holds the selections for one body system as text, and placeChronicView
     * searches it for each disease label. All thirteen must be non-null before that method runs,
     * because String.contains on a null field throws NullPointerException. An empty string is
     * allowed and simply ticks nothing in that group.
     */
    String Central_nervous_systemArraycStr,Cardio_vascular_systemArraycStr,OthersArrayStr;
    String EyesArraycStr,EndoArrayStr, EntArraycStr,Gastro_intestinalArraycStr,
            Respiratory_systemArraycStr,BloodArrayStr,KidneyArrayStr,VandMArrayStr,BonesArrayStr,SkinArrayStr;



    /**
     * Builds the chronic diseases view and ticks the checkboxes matching the
     * stored selections of each body system.
     */
    View placeChronicView(){

        // A fresh view is inflated on every call, so checkbox state never carries over between
        // calls. With a null parent, the root's layout_* attributes from the XML are not applied,
        // and the caller must attach the view itself.
        View chronicView =
                 this.getLayoutInflater().inflate(R.layout.doctor_chronic_diseases, null);
        // Every id below must exist in doctor_chronic_diseases. findViewById returns null for an
        // id missing from the inflated tree, and the matching setChecked call further down would
        // then throw.
        CheckBox cdEyesglacoumaBox = chronicView.findViewById(R.id.cdEyesglacoumaCb);
        CheckBox cdEyesproptosisBox = chronicView.findViewById(R.id.cdEyesproptosisCb);
        CheckBox cdEyesptosisBox = chronicView.findViewById(R.id.cdEyesptosisCb);
        CheckBox cdEyesnightBlindnessBox = chronicView.findViewById(R.id.cdEyesnight_blindnessCb);
        CheckBox cdEyesrefractiveErrorsBox = chronicView.findViewById(R.id.cdEyesrefractive_errorsCb);
        CheckBox cdEyesretinalPathologyBox = chronicView.findViewById(R.id.cdEyesretinal_pathologyCb);
        CheckBox cdEyessquintsBox = chronicView.findViewById(R.id.cdEyessquintsCb);
        CheckBox cdEyesothersBox = chronicView.findViewById(R.id.cdEyesothersCb);
        CheckBox cdEyescataractBox = chronicView.findViewById(R.id.cdEyescataractCb);

        CheckBox cdEarcsomBox = chronicView.findViewById(R.id.cdEarcsomCb);
        CheckBox cdEarhearingLossBox = chronicView.findViewById(R.id.cdEarhearing_lossCb);
        CheckBox cdEarsinusitisBox = chronicView.findViewById(R.id.cdEarsinusitisCb);
        CheckBox cdEarrhinitisBox = chronicView.findViewById(R.id.cdEarrhinitisCb);
        CheckBox cdEardentalCariesBox = chronicView.findViewById(R.id.cdEardental_cariesCb);
        CheckBox cdEarpenidontalDiseaseBox = chronicView.findViewById(R.id.cdEarpenidontal_diseaseCb);
        CheckBox cdEaracateOtitisMediaBox = chronicView.findViewById(R.id.cdEaracate_otitis_mediaCb);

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

        CheckBox cdCVSvsdBox = chronicView.findViewById(R.id.cdCVSvsdCb);
        CheckBox cdCVSrhdBox = chronicView.findViewById(R.id.cdCVSrhdCb);
        CheckBox cdCVSmrBox = chronicView.findViewById(R.id.cdCVSmrCb);
        CheckBox cdCVSasdBox = chronicView.findViewById(R.id.cdCVSasdCb);
        CheckBox cdCVSothersBox = chronicView.findViewById(R.id.cdCVSothersCb);

        CheckBox cdRSasthmaBox = chronicView.findViewById(R.id.cdRSasthmaCb);
        CheckBox cdRSPneumoniaBox = chronicView.findViewById(R.id.cdRSPneumoniaCb);
        CheckBox cdRSemphysemaBox = chronicView.findViewById(R.id.cdRSemphysemaCb);
        CheckBox cdRSchronicBronchitisBox = chronicView.findViewById(R.id.cdRSchronic_bronchitisCb);
        CheckBox cdRSbronchiectasisBox = chronicView.findViewById(R.id.cdRSbronchiectasisCb);
        CheckBox cdRSothersBox = chronicView.findViewById(R.id.cdRSothersCb);

        CheckBox cdGIacidPepticDiseaseBox = chronicView.findViewById(R.id.cdGIacid_peptic_diseaseCb);
        CheckBox cdGIappendicitisBox = chronicView.findViewById(R.id.cdGIappendicitisCb);
        CheckBox cdGIjaundieBox = chronicView.findViewById(R.id.cdGIjaundieCb);
        CheckBox cdGIascitesBox = chronicView.findViewById(R.id.cdGIascitesCb);
        CheckBox cdGIothersBox = chronicView.findViewById(R.id.cdGIothersCb);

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

        CheckBox cdKidneyckdBox = chronicView.findViewById(R.id.cdKidneyckdCb);
        CheckBox cdKidneyarfBox = chronicView.findViewById(R.id.cdKidneyarfCb);
        CheckBox cdKidneyrenalStonesBox = chronicView.findViewById(R.id.cdKidneyrenal_stonesCb);
        CheckBox cdKidneynephroticSyndromeBox = chronicView.findViewById(R.id.cdKidneynephrotic_syndromeCb);
        CheckBox cdKidneypolycysticKidneyDiseaseBox = chronicView.findViewById(R.id.cdKidneypolycystic_kidney_diseaseCb);
        CheckBox cdKidneyurinaryTractInfectionsBox = chronicView.findViewById(R.id.cdKidneyurinary_tract_infectionsCb);
        CheckBox cdKidneyothersBox = chronicView.findViewById(R.id.cdKidneyothersCb);

        CheckBox cdVmdvitaminsDBox = chronicView.findViewById(R.id.cdVmdvitamins_DCb);
        CheckBox cdVmdvitaminsB2Box = chronicView.findViewById(R.id.cdVmdvitamins_B2Cb);
        CheckBox cdVmdvitaminABox = chronicView.findViewById(R.id.cdVmdvitamin_aCb);
        CheckBox cdVmdvitaminCBox = chronicView.findViewById(R.id.cdVmdvitamin_cCb);
        CheckBox cdVmdvitaminBComplexBox = chronicView.findViewById(R.id.cdVmdvitamin_b_complexCb);

        CheckBox cdBoneRelosteoporosisBox = chronicView.findViewById(R.id.cdBoneRelosteoporosisCb);
        CheckBox cdBoneRelfracturedBox = chronicView.findViewById(R.id.cdBoneRelfracturedCb);
        CheckBox cdBoneRelgoutBox = chronicView.findViewById(R.id.cdBoneRelgoutCb);
        CheckBox cdBoneRelboneTumoursBox = chronicView.findViewById(R.id.cdBoneRelbone_tumoursCb);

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

        CheckBox cdEndodiabetesMilletusType1Box = chronicView.findViewById(R.id.cdEndodiabetes_milletus_type_1Cb);
        CheckBox cdEndohypothyroidismBox = chronicView.findViewById(R.id.cdEndohypothyroidismCb);
        CheckBox cdEndothersBox = chronicView.findViewById(R.id.cdEndoothersCb);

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

        // Matching is a case-sensitive substring search, not a comparison against a list of items.
        // Each label must appear in the stored text exactly as written here, spelling included.
        // Boxes are only ever set to checked, never cleared, so anything absent keeps the layout's
        // default state. Each check is independent of the others, so their order does not matter.
        if (EyesArraycStr.contains("Glacouma"))
            cdEyesglacoumaBox.setChecked(true);
        if (EyesArraycStr.contains("Proptosis"))
            cdEyesproptosisBox.setChecked(true);
        // Case keeps this check apart from "Proptosis". "Proptosis" contains "ptosis" in lower
        // case but not "Ptosis", so a stored "Proptosis" alone leaves this box unticked.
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
        // "Others" is searched separately in each system's string. A stored "Others" under Eyes
        // ticks only the Eyes "Others" box, not the ones in other groups.
        if (EyesArraycStr.contains("Others"))
            cdEyesothersBox.setChecked(true);
        if (EyesArraycStr.contains("Cataract"))
            cdEyescataractBox.setChecked(true);


        // The Ent string drives the cdEar* boxes. The label text has to match what was stored for
        // this group, not the checkbox ids.
        if (EntArraycStr.contains("Csom"))
            cdEarcsomBox.setChecked(true);
        if (EntArraycStr.contains("Hearing Loss"))
            cdEarhearingLossBox.setChecked(true);
        if (EntArraycStr.contains("Sinusitis"))
            cdEarsinusitisBox.setChecked(true);
        if (EntArraycStr.contains("Rhinitis"))
            cdEarrhinitisBox.setChecked(true);
        if (EntArraycStr.contains("Dental Caries"))
            cdEardentalCariesBox.setChecked(true);
        if (EntArraycStr.contains("Penidontal Disease"))
            cdEarpenidontalDiseaseBox.setChecked(true);
        if (EntArraycStr.contains("Acate Otitis Media"))
            cdEaracateOtitisMediaBox.setChecked(true);


        if (Central_nervous_systemArraycStr.contains("Epilepy"))
            cdCNSepilepyBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Mysthenia Gravis"))
            cdCNSmystheniaGravisBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Dementia"))
            cdCNSdementiaBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Migrane"))
            cdCNSmigraneBox.setChecked(true);
        // Case-sensitive: a stored "OCD" or "ocd" would not tick this box.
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
        if (Central_nervous_systemArraycStr.contains("Neuro-Developmental Disorders"))
            cdCNSneuroDevelopmentalDisordersBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Phobic Disorders"))
            cdCNSphobicDisordersBox.setChecked(true);
        if (Central_nervous_systemArraycStr.contains("Others"))
            cdCNSothersBox.setChecked(true);

        // Short labels such as "Mr" match anywhere in the string. Any other text in
        // Cardio_vascular_systemArraycStr that contains "Mr" ticks this box as well.
        if (Cardio_vascular_systemArraycStr.contains("Vsd"))
            cdCVSvsdBox.setChecked(true);
        if (Cardio_vascular_systemArraycStr.contains("Rhd"))
            cdCVSrhdBox.setChecked(true);
        if (Cardio_vascular_systemArraycStr.contains("Mr"))
            cdCVSmrBox.setChecked(true);
        if (Cardio_vascular_systemArraycStr.contains("Asd"))
            cdCVSasdBox.setChecked(true);
        if (Cardio_vascular_systemArraycStr.contains("Others"))
            cdCVSothersBox.setChecked(true);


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

        if (Gastro_intestinalArraycStr.contains("Acid Peptic Disease"))
            cdGIacidPepticDiseaseBox.setChecked(true);
        if (Gastro_intestinalArraycStr.contains("Appendicitis"))
            cdGIappendicitisBox.setChecked(true);
        if (Gastro_intestinalArraycStr.contains("Jaundie"))
            cdGIjaundieBox.setChecked(true);
        if (Gastro_intestinalArraycStr.contains("Ascites"))
            cdGIascitesBox.setChecked(true);
        if (Gastro_intestinalArraycStr.contains("Others"))
            cdGIothersBox.setChecked(true);

        // "Anaemia" is also a substring of "Anaemia Of Chronic Disease". A stored "Anaemia Of
        // Chronic Disease" therefore ticks both this box and the one further down.
        if (BloodArrayStr.contains("Anaemia"))
            cdBloodanaemiaBox.setChecked(true);
        // Mild, Moderate and Seveare are separate boxes with separate checks, so any combination
        // of them can end up ticked.
        if (BloodArrayStr.contains("Mild"))
            cdBloodmildBox.setChecked(true);
        if (BloodArrayStr.contains("Moderate"))
            cdBloodmoderateBox.setChecked(true);
        if (BloodArrayStr.contains("Seveare"))
            cdBloodseveareBox.setChecked(true);
        if (BloodArrayStr.contains("Iron Deficency"))
            cdBloodironDeficencyBox.setChecked(true);
        if (BloodArrayStr.contains("B 12 Deficieny"))
            cdBloodb12DeficienyBox.setChecked(true);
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
        // The leukaemia subtypes are matched in upper case. "CLL" does not contain "ALL", so each
        // subtype ticks only its own box unless the other label is also present.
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

        // The full label, including the text in parentheses and both spaces before "Disease", must
        // occur in the stored string. A shorter "CKD" on its own does not match.
        if (KidneyArrayStr.contains("CKD(Chronic Kidney  Disease)"))
            cdKidneyckdBox.setChecked(true);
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


        // "Vitamins D" and "Vitamins B2" use the plural, while the next three labels use
        // "Vitamin". Each must match the stored wording in that form.
        if (VandMArrayStr.contains("Vitamins D"))
            cdVmdvitaminsDBox.setChecked(true);
        if (VandMArrayStr.contains("Vitamins B2"))
            cdVmdvitaminsB2Box.setChecked(true);
        if (VandMArrayStr.contains("Vitamin A"))
            cdVmdvitaminABox.setChecked(true);
        if (VandMArrayStr.contains("Vitamin C"))
            cdVmdvitaminCBox.setChecked(true);
        if (VandMArrayStr.contains("Vitamin B Complex"))
            cdVmdvitaminBComplexBox.setChecked(true);

        if (BonesArrayStr.contains("Osteoporosis"))
            cdBoneRelosteoporosisBox.setChecked(true);
        if (BonesArrayStr.contains("Fractured"))
            cdBoneRelfracturedBox.setChecked(true);
        if (BonesArrayStr.contains("Gout"))
            cdBoneRelgoutBox.setChecked(true);
        if (BonesArrayStr.contains("Bone Tumours"))
            cdBoneRelboneTumoursBox.setChecked(true);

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
        // The search text is "Cancers", plural, even though the box is named cdSkincancer. A
        // stored "Cancer" without the "s" leaves it unticked.
        if (SkinArrayStr.contains("Cancers"))
            cdSkincancerBox.setChecked(true);
        if (SkinArrayStr.contains("Others"))
            cdSkinothersBox.setChecked(true);

        if (EndoArrayStr.contains("Diabetes Milletus Type 1"))
            cdEndodiabetesMilletusType1Box.setChecked(true);
        if (EndoArrayStr.contains("Hypothyroidism"))
            cdEndohypothyroidismBox.setChecked(true);
        if (EndoArrayStr.contains("Others"))
            cdEndothersBox.setChecked(true);

        // Labels here are mostly upper-case abbreviations. "TB", "XDR" and "MDR" are searched
        // independently, so a string holding several of them ticks each one found.
        if (OthersArrayStr.contains("HIV"))
            cdOthershivBox.setChecked(true);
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


        // Returned detached, with all matching boxes ticked.
        return chronicView;
    }

}
