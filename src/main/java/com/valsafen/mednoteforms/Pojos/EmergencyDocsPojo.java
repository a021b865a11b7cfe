/*
 * Holds one record of sixty-six String values. A single constructor sets them together, and
 * matching getter and setter pairs then read or replace them one at a time. Nothing here parses,
 * checks or converts a value: fields named as arrays or JSON arrays hold plain text, and every
 * getter returns the reference last stored. Many field names repeat those of DoctorResponcePojo,
 * but the constructor orders the shared trailing values differently, so one argument order cannot
 * serve both classes. Fields are package-private and mutable, and equality is the default identity
 * test.
 */
package com.valsafen.mednoteforms.Pojos;

/**
 * The only constructor takes all sixty-six values, so an instance cannot be made without supplying
 * each one, even if only as null.
 */
public class EmergencyDocsPojo {

    /**
     * Six field names exist twice and differ only by a c before Str, such as EntArrayStr and
     * EntArraycStr. Each of the two has its own constructor slot and accessors, so using the wrong
     * spelling reads or writes the other field without any error.
     */
    String uniId, namestr, time, dist, schname, sec, stclass, reviewstatus,
            requestType, GeneralArrayStr, HeadArrayStr, EntArrayStr,
            EyesArrayStr, Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr,
            Genito_urinaryArrayStr, Gastro_intestinalArrayStr,GynaecologyArrayStr,
            Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr,
            Central_nervous_systemArrayStr, PsychiarticArrayStr,
            probDescription, docAdvice, docPrescription, docSummary,
            Others, Suicides, Swelling, Breathing_problem,Chest_pain,
            Giddiness, Seizures, Epi_staxsis,Falls_and_trauma,
            Scorpion, Snake, Honey_bee, Monkey, diseaseJSONArray,
            bitesJSONArray, BloodArrayStr, BonesArrayStr,Cardio_vascular_systemArraycStr,
            Central_nervous_systemArraycStr, EndoArrayStr, EntArraycStr, EyesArraycStr,
            Gastro_intestinalArraycStr, KidneyArrayStr, OthersArrayStr,
            Respiratory_systemArraycStr, SkinArrayStr, VandMArrayStr,
            external_attachments, doc_id, app_id, mobilehs, mobileprince,
            namehs, nameprince, Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions;


    /**
     * Arguments bind by position and all are String, so the compiler cannot detect swapped values.
     * From position 55 the order leaves the field list: external_attachments comes first, then
     * Digital_Images to Prescriptions at 56 to 60, then doc_id, app_id, mobilehs, mobileprince,
     * namehs and nameprince at 61 to 66. DoctorResponcePojo takes doc_id and app_id at 14 and 15
     * and orders its last four as mobilehs, namehs, mobileprince, nameprince, so a call copied
     * between the two classes shifts values into the wrong fields.
     */
    public EmergencyDocsPojo(String uniId, String namestr, String time,
                             String dist, String schname, String sec, String stclass,
                             String reviewstatus, String requestType,
                             String generalArrayStr, String headArrayStr,
                             String entArrayStr, String eyesArrayStr,
                             String respiratory_systemArrayStr,
                             String cardio_vascular_systemArrayStr,
                             String genito_urinaryArrayStr,
                             String gastro_intestinalArrayStr,
                             String gynaecologyArrayStr,
                             String endo_crinologyArrayStr,
                             String musculo_skeletal_syatemArrayStr,
                             String central_nervous_systemArrayStr,
                             String psychiarticArrayStr,
                             String probDescription,
                             String docAdvice, String docPrescription,
                             String docSummary, String others, String suicides,
                             String swelling, String breathing_problem, String chest_pain,
                             String giddiness, String seizures, String epi_staxsis,
                             String falls_and_trauma, String scorpion, String snake,
                             String honey_bee, String monkey, String diseaseJSONArray,
                             String bitesJSONArray, String bloodArrayStr,
                             String bonesArrayStr,
                             String cardio_vascular_systemArraycStr,
                             String central_nervous_systemArraycStr,
                             String endoArrayStr, String entArraycStr,
                             String eyesArraycStr,
                             String gastro_intestinalArraycStr,
                             String kidneyArrayStr, String othersArrayStr,
                             String respiratory_systemArraycStr, String skinArrayStr,
                             String vandMArrayStr, String external_attachments,
                             String digital_Images,String discharge_Summary,String lab_Reports,String payments_Bills,String prescriptions,
                             String doc_id, String app_id, String mobilehs,
                             String mobileprince, String namehs, String nameprince) {
        // Each argument is stored as given, so a null is kept and later returned by the matching
        // getter, which callers must expect for any value not supplied.
        this.uniId = uniId;
        this.namestr = namestr;
        this.time = time;
        this.dist = dist;
        this.schname = schname;
        this.sec = sec;
        this.stclass = stclass;
        this.reviewstatus = reviewstatus;
        this.requestType = requestType;
        // Fields with a leading capital differ in case from their parameters, so the bare name
        // targets the field. Lower-case fields share their parameter's exact name and need the
        // this prefix; without it the parameter would be assigned to itself.
        GeneralArrayStr = generalArrayStr;
        HeadArrayStr = headArrayStr;
        EntArrayStr = entArrayStr;
        EyesArrayStr = eyesArrayStr;
        Respiratory_systemArrayStr = respiratory_systemArrayStr;
        Cardio_vascular_systemArrayStr = cardio_vascular_systemArrayStr;
        Genito_urinaryArrayStr = genito_urinaryArrayStr;
        Gastro_intestinalArrayStr = gastro_intestinalArrayStr;
        GynaecologyArrayStr = gynaecologyArrayStr;
        Endo_crinologyArrayStr = endo_crinologyArrayStr;
        Musculo_skeletal_syatemArrayStr = musculo_skeletal_syatemArrayStr;
        Central_nervous_systemArrayStr = central_nervous_systemArrayStr;
        PsychiarticArrayStr = psychiarticArrayStr;
        this.probDescription = probDescription;
        this.docAdvice = docAdvice;
        this.docPrescription = docPrescription;
        this.docSummary = docSummary;
        // Others here and OthersArrayStr further down are distinct fields filled from distinct
        // parameters; nothing copies one into the other.
        Others = others;
        Suicides = suicides;
        Swelling = swelling;
        Breathing_problem = breathing_problem;
        Chest_pain = chest_pain;
        Giddiness = giddiness;
        Seizures = seizures;
        Epi_staxsis = epi_staxsis;
        Falls_and_trauma = falls_and_trauma;
        Scorpion = scorpion;
        Snake = snake;
        Honey_bee = honey_bee;
        Monkey = monkey;
        // The JSON-array values are kept as raw text, so malformed text is stored and returned
        // unchanged because no parsing happens in this class.
        this.diseaseJSONArray = diseaseJSONArray;
        this.bitesJSONArray = bitesJSONArray;
        BloodArrayStr = bloodArrayStr;
        BonesArrayStr = bonesArrayStr;
        // These six ArraycStr values come from their own parameters, separate from the same-named
        // ArrayStr ones assigned earlier; for example, entArraycStr lands in EntArraycStr while
        // entArrayStr went to EntArrayStr.
        Cardio_vascular_systemArraycStr = cardio_vascular_systemArraycStr;
        Central_nervous_systemArraycStr = central_nervous_systemArraycStr;
        EndoArrayStr = endoArrayStr;
        EntArraycStr = entArraycStr;
        EyesArraycStr = eyesArraycStr;
        Gastro_intestinalArraycStr = gastro_intestinalArraycStr;
        KidneyArrayStr = kidneyArrayStr;
        OthersArrayStr = othersArrayStr;
        Respiratory_systemArraycStr = respiratory_systemArraycStr;
        SkinArrayStr = skinArrayStr;
        VandMArrayStr = vandMArrayStr;
        // These assignments follow the field list rather than the parameter list; each line sets a
        // different field from its own parameter, so their order has no effect on the result.
        this.external_attachments = external_attachments;
        this.doc_id = doc_id;
        this.app_id = app_id;
        this.mobilehs = mobilehs;
        this.mobileprince = mobileprince;
        this.namehs = namehs;
        this.nameprince = nameprince;
        Digital_Images = digital_Images;
        Discharge_Summary = discharge_Summary;
        Lab_Reports = lab_Reports;
        Payments_Bills = payments_Bills;
        Prescriptions = prescriptions;
    }

    /**
     * Every getter returns the stored reference and every setter replaces it with no checks or
     * side effects, so a change made through one holder of this instance is seen by all others
     * that share it.
     */
    public String getUniId() {
        return uniId;
    }

    public void setUniId(String uniId) {
        this.uniId = uniId;
    }

    public String getNamestr() {
        return namestr;
    }

    public void setNamestr(String namestr) {
        this.namestr = namestr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getSchname() {
        return schname;
    }

    public void setSchname(String schname) {
        this.schname = schname;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getStclass() {
        return stclass;
    }

    public void setStclass(String stclass) {
        this.stclass = stclass;
    }

    public String getReviewstatus() {
        return reviewstatus;
    }

    public void setReviewstatus(String reviewstatus) {
        this.reviewstatus = reviewstatus;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * The ArrayStr accessors start here; each pair reads and writes only its own field, so
     * updating one of these values leaves the rest untouched.
     */
    public String getGeneralArrayStr() {
        return GeneralArrayStr;
    }

    public void setGeneralArrayStr(String generalArrayStr) {
        GeneralArrayStr = generalArrayStr;
    }

    public String getHeadArrayStr() {
        return HeadArrayStr;
    }

    public void setHeadArrayStr(String headArrayStr) {
        HeadArrayStr = headArrayStr;
    }

    public String getEntArrayStr() {
        return EntArrayStr;
    }

    public void setEntArrayStr(String entArrayStr) {
        EntArrayStr = entArrayStr;
    }

    public String getEyesArrayStr() {
        return EyesArrayStr;
    }

    public void setEyesArrayStr(String eyesArrayStr) {
        EyesArrayStr = eyesArrayStr;
    }

    public String getRespiratory_systemArrayStr() {
        return Respiratory_systemArrayStr;
    }

    public void setRespiratory_systemArrayStr(String respiratory_systemArrayStr) {
        Respiratory_systemArrayStr = respiratory_systemArrayStr;
    }

    public String getCardio_vascular_systemArrayStr() {
        return Cardio_vascular_systemArrayStr;
    }

    public void setCardio_vascular_systemArrayStr(String cardio_vascular_systemArrayStr) {
        Cardio_vascular_systemArrayStr = cardio_vascular_systemArrayStr;
    }

    public String getGenito_urinaryArrayStr() {
        return Genito_urinaryArrayStr;
    }

    public void setGenito_urinaryArrayStr(String genito_urinaryArrayStr) {
        Genito_urinaryArrayStr = genito_urinaryArrayStr;
    }

    public String getGastro_intestinalArrayStr() {
        return Gastro_intestinalArrayStr;
    }

    public void setGastro_intestinalArrayStr(String gastro_intestinalArrayStr) {
        Gastro_intestinalArrayStr = gastro_intestinalArrayStr;
    }

    public String getGynaecologyArrayStr() {
        return GynaecologyArrayStr;
    }

    public void setGynaecologyArrayStr(String gynaecologyArrayStr) {
        GynaecologyArrayStr = gynaecologyArrayStr;
    }

    public String getEndo_crinologyArrayStr() {
        return Endo_crinologyArrayStr;
    }

    public void setEndo_crinologyArrayStr(String endo_crinologyArrayStr) {
        Endo_crinologyArrayStr = endo_crinologyArrayStr;
    }

    public String getMusculo_skeletal_syatemArrayStr() {
        return Musculo_skeletal_syatemArrayStr;
    }

    public void setMusculo_skeletal_syatemArrayStr(String musculo_skeletal_syatemArrayStr) {
        Musculo_skeletal_syatemArrayStr = musculo_skeletal_syatemArrayStr;
    }

    public String getCentral_nervous_systemArrayStr() {
        return Central_nervous_systemArrayStr;
    }

    public void setCentral_nervous_systemArrayStr(String central_nervous_systemArrayStr) {
        Central_nervous_systemArrayStr = central_nervous_systemArrayStr;
    }

    public String getPsychiarticArrayStr() {
        return PsychiarticArrayStr;
    }

    public void setPsychiarticArrayStr(String psychiarticArrayStr) {
        PsychiarticArrayStr = psychiarticArrayStr;
    }

    public String getProbDescription() {
        return probDescription;
    }

    public void setProbDescription(String probDescription) {
        this.probDescription = probDescription;
    }

    public String getDocAdvice() {
        return docAdvice;
    }

    public void setDocAdvice(String docAdvice) {
        this.docAdvice = docAdvice;
    }

    public String getDocPrescription() {
        return docPrescription;
    }

    public void setDocPrescription(String docPrescription) {
        this.docPrescription = docPrescription;
    }

    public String getDocSummary() {
        return docSummary;
    }

    public void setDocSummary(String docSummary) {
        this.docSummary = docSummary;
    }

    /**
     * Returns Others, not OthersArrayStr; the two getters differ only by that suffix, so the
     * caller must pick the one for the field it set.
     */
    public String getOthers() {
        return Others;
    }

    public void setOthers(String others) {
        Others = others;
    }

    public String getSuicides() {
        return Suicides;
    }

    public void setSuicides(String suicides) {
        Suicides = suicides;
    }

    public String getSwelling() {
        return Swelling;
    }

    public void setSwelling(String swelling) {
        Swelling = swelling;
    }

    public String getBreathing_problem() {
        return Breathing_problem;
    }

    public void setBreathing_problem(String breathing_problem) {
        Breathing_problem = breathing_problem;
    }

    public String getChest_pain() {
        return Chest_pain;
    }

    public void setChest_pain(String chest_pain) {
        Chest_pain = chest_pain;
    }

    public String getGiddiness() {
        return Giddiness;
    }

    public void setGiddiness(String giddiness) {
        Giddiness = giddiness;
    }

    public String getSeizures() {
        return Seizures;
    }

    public void setSeizures(String seizures) {
        Seizures = seizures;
    }

    public String getEpi_staxsis() {
        return Epi_staxsis;
    }

    public void setEpi_staxsis(String epi_staxsis) {
        Epi_staxsis = epi_staxsis;
    }

    public String getFalls_and_trauma() {
        return Falls_and_trauma;
    }

    public void setFalls_and_trauma(String falls_and_trauma) {
        Falls_and_trauma = falls_and_trauma;
    }

    public String getScorpion() {
        return Scorpion;
    }

    public void setScorpion(String scorpion) {
        Scorpion = scorpion;
    }

    public String getSnake() {
        return Snake;
    }

    public void setSnake(String snake) {
        Snake = snake;
    }

    public String getHoney_bee() {
        return Honey_bee;
    }

    public void setHoney_bee(String honey_bee) {
        Honey_bee = honey_bee;
    }

    public String getMonkey() {
        return Monkey;
    }

    public void setMonkey(String monkey) {
        Monkey = monkey;
    }

    /**
     * Returns the text exactly as stored; a caller that needs structured data must parse it and
     * handle null or malformed input, since this getter fails on neither.
     */
    public String getDiseaseJSONArray() {
        return diseaseJSONArray;
    }

    public void setDiseaseJSONArray(String diseaseJSONArray) {
        this.diseaseJSONArray = diseaseJSONArray;
    }

    public String getBitesJSONArray() {
        return bitesJSONArray;
    }

    public void setBitesJSONArray(String bitesJSONArray) {
        this.bitesJSONArray = bitesJSONArray;
    }

    public String getBloodArrayStr() {
        return BloodArrayStr;
    }

    public void setBloodArrayStr(String bloodArrayStr) {
        BloodArrayStr = bloodArrayStr;
    }

    public String getBonesArrayStr() {
        return BonesArrayStr;
    }

    public void setBonesArrayStr(String bonesArrayStr) {
        BonesArrayStr = bonesArrayStr;
    }

    /**
     * Reads the ArraycStr twin of Cardio_vascular_systemArrayStr; the two come from separate
     * constructor slots and can hold different values.
     */
    public String getCardio_vascular_systemArraycStr() {
        return Cardio_vascular_systemArraycStr;
    }

    public void setCardio_vascular_systemArraycStr(String cardio_vascular_systemArraycStr) {
        Cardio_vascular_systemArraycStr = cardio_vascular_systemArraycStr;
    }

    public String getCentral_nervous_systemArraycStr() {
        return Central_nervous_systemArraycStr;
    }

    public void setCentral_nervous_systemArraycStr(String central_nervous_systemArraycStr) {
        Central_nervous_systemArraycStr = central_nervous_systemArraycStr;
    }

    /**
     * EndoArrayStr is a separate field from Endo_crinologyArrayStr, which has its own accessors
     * above; this one takes its value from constructor position 46.
     */
    public String getEndoArrayStr() {
        return EndoArrayStr;
    }

    public void setEndoArrayStr(String endoArrayStr) {
        EndoArrayStr = endoArrayStr;
    }

    public String getEntArraycStr() {
        return EntArraycStr;
    }

    public void setEntArraycStr(String entArraycStr) {
        EntArraycStr = entArraycStr;
    }

    public String getEyesArraycStr() {
        return EyesArraycStr;
    }

    public void setEyesArraycStr(String eyesArraycStr) {
        EyesArraycStr = eyesArraycStr;
    }

    public String getGastro_intestinalArraycStr() {
        return Gastro_intestinalArraycStr;
    }

    public void setGastro_intestinalArraycStr(String gastro_intestinalArraycStr) {
        Gastro_intestinalArraycStr = gastro_intestinalArraycStr;
    }

    public String getKidneyArrayStr() {
        return KidneyArrayStr;
    }

    public void setKidneyArrayStr(String kidneyArrayStr) {
        KidneyArrayStr = kidneyArrayStr;
    }

    public String getOthersArrayStr() {
        return OthersArrayStr;
    }

    public void setOthersArrayStr(String othersArrayStr) {
        OthersArrayStr = othersArrayStr;
    }

    /**
     * Reads the twin of Respiratory_systemArrayStr; only the extra c in the accessor name tells
     * the two apart.
     */
    public String getRespiratory_systemArraycStr() {
        return Respiratory_systemArraycStr;
    }

    public void setRespiratory_systemArraycStr(String respiratory_systemArraycStr) {
        Respiratory_systemArraycStr = respiratory_systemArraycStr;
    }

    public String getSkinArrayStr() {
        return SkinArrayStr;
    }

    public void setSkinArrayStr(String skinArrayStr) {
        SkinArrayStr = skinArrayStr;
    }

    public String getVandMArrayStr() {
        return VandMArrayStr;
    }

    public void setVandMArrayStr(String vandMArrayStr) {
        VandMArrayStr = vandMArrayStr;
    }

    /**
     * external_attachments is independent of the five category fields such as Lab_Reports; setting
     * it changes none of them, and each must be set on its own.
     */
    public String getExternal_attachments() {
        return external_attachments;
    }

    public void setExternal_attachments(String external_attachments) {
        this.external_attachments = external_attachments;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    /**
     * mobilehs pairs with namehs and mobileprince with nameprince only by name; nothing here keeps
     * a mobile value and its name in step, and each setter changes one field alone.
     */
    public String getMobilehs() {
        return mobilehs;
    }

    public void setMobilehs(String mobilehs) {
        this.mobilehs = mobilehs;
    }

    public String getMobileprince() {
        return mobileprince;
    }

    public void setMobileprince(String mobileprince) {
        this.mobileprince = mobileprince;
    }

    public String getNamehs() {
        return namehs;
    }

    public void setNamehs(String namehs) {
        this.namehs = namehs;
    }

    public String getNameprince() {
        return nameprince;
    }

    public void setNameprince(String nameprince) {
        this.nameprince = nameprince;
    }

    /**
     * The category fields Digital_Images to Prescriptions are declared last but sit at constructor
     * positions 56 to 60, before doc_id; their accessors do not depend on that order.
     */
    public String getDigital_Images() {
        return Digital_Images;
    }

    public void setDigital_Images(String digital_Images) {
        Digital_Images = digital_Images;
    }

    public String getDischarge_Summary() {
        return Discharge_Summary;
    }

    public void setDischarge_Summary(String discharge_Summary) {
        Discharge_Summary = discharge_Summary;
    }

    public String getLab_Reports() {
        return Lab_Reports;
    }

    public void setLab_Reports(String lab_Reports) {
        Lab_Reports = lab_Reports;
    }

    public String getPayments_Bills() {
        return Payments_Bills;
    }

    public void setPayments_Bills(String payments_Bills) {
        Payments_Bills = payments_Bills;
    }

    public String getPrescriptions() {
        return Prescriptions;
    }

    /**
     * Like every setter here, this one overwrites the field without checks, so passing null clears
     * the value that getPrescriptions returns.
     */
    public void setPrescriptions(String prescriptions) {
        Prescriptions = prescriptions;
    }
}
