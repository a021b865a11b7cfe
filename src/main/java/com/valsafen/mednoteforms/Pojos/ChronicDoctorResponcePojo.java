/*
 * Carries one record as 51 String fields and has no logic of its own. The single constructor takes
 * all 51 values at once and copies each one into its field. Each field then has a plain getter and
 * setter that read or overwrite it without checks, conversion or defaults, so a null passed in
 * comes back as null. Fields whose names end in ArrayStr or ArraycStr, and external_attachments,
 * are held as raw strings that nothing here parses. The constructor's parameter order differs from
 * the field declaration order in one place.
 */
package com.valsafen.mednoteforms.Pojos;

/**
 * Defines no equals, hashCode or toString, so two instances with identical values are unequal
 * under equals and print in the default Object form; unlike AttachItemsPojo it does not implement
 * Serializable.
 */
public class ChronicDoctorResponcePojo {
    /**
     * The constructor's first thirteen parameters fill these fields in this same order, from uniId
     * to docSummary.
     */
    String  uniId,namestr, time, dist, schname, sec, stclass, reviewstatus, requestType, probDescription, docAdvice, docPrescription, docSummary;

    /**
     * Declared second but taken last by the constructor, after prescriptions, and in the order
     * mobilehs, mobileprince, namehs, nameprince.
     */
    String mobilehs,namehs, mobileprince,nameprince;


    /**
     * The constructor's second block of thirteen parameters, in this order; Others here is
     * separate from OthersArrayStr below, and each has its own parameter.
     */
    String  Others , Suicides ,
            Swelling ,    Breathing_problem ,    Chest_pain ,    Giddiness ,    Seizures ,    Epi_staxsis ,    Falls_and_trauma ,    Scorpion ,    Snake ,    Honey_bee ,   Monkey ;
    /**
     * Taken right after the monkey parameter.
     */
    String doc_id, app_id;

    /**
     * Held as unparsed strings and taken right after app_id, in this order, ending with
     * external_attachments.
     */
    String BloodArrayStr,BonesArrayStr,Cardio_vascular_systemArraycStr,
            Central_nervous_systemArraycStr,EndoArrayStr,EntArraycStr,EyesArraycStr,Gastro_intestinalArraycStr,KidneyArrayStr,
            OthersArrayStr,Respiratory_systemArraycStr,SkinArrayStr,VandMArrayStr,
            external_attachments;
    /**
     * Taken directly after external_attachments, before the four values declared on the mobilehs
     * line.
     */
    String  Digital_Images, Discharge_Summary, Lab_Reports, Payments_Bills, Prescriptions;

    /**
     * All parameters are String, so the compiler cannot catch a misplaced argument: passing the
     * last four in field-declaration order stores the namehs value in mobileprince and the
     * mobileprince value in namehs. Pass values in the order of this signature; a null or empty
     * argument is stored as is.
     */
    public ChronicDoctorResponcePojo(String uniId,  String namestr, String time, String dist, String schname, String sec, String stclass, String reviewstatus, String requestType, String probDescription, String docAdvice, String docPrescription, String docSummary,
                                     String others, String suicides, String swelling, String breathing_problem, String chest_pain, String giddiness, String seizures, String epi_staxsis, String falls_and_trauma, String scorpion, String snake, String honey_bee, String monkey,
                                     String doc_id, String app_id, String bloodArrayStr, String bonesArrayStr, String cardio_vascular_systemArraycStr, String central_nervous_systemArraycStr, String endoArrayStr, String entArraycStr,
                                     String eyesArraycStr, String gastro_intestinalArraycStr, String kidneyArrayStr, String othersArrayStr, String respiratory_systemArraycStr, String skinArrayStr, String vandMArrayStr, String external_attachments, String digital_Images,
                                     String discharge_Summary, String lab_Reports, String payments_Bills, String prescriptions, String mobilehs, String mobileprince, String namehs, String nameprince
                                    ) {
        // Lowercase fields share their parameter's exact name, so this. is needed to reach the
        // field instead of reassigning the parameter.
        this.uniId = uniId;
        this.namestr = namestr;
        this.time = time;
        this.dist = dist;
        this.schname = schname;
        this.sec = sec;
        this.stclass = stclass;
        this.reviewstatus = reviewstatus;
        this.requestType = requestType;
        this.probDescription = probDescription;
        this.docAdvice = docAdvice;
        this.docPrescription = docPrescription;
        this.docSummary = docSummary;
        // Capitalized fields differ from their parameters only in case, e.g. others and Others, so
        // a plain assignment already targets the field.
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
        this.doc_id = doc_id;
        this.app_id = app_id;
        BloodArrayStr = bloodArrayStr;
        BonesArrayStr = bonesArrayStr;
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
        this.external_attachments = external_attachments;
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
     * Each getter returns the stored reference unchanged, giving exactly what the constructor or
     * the latest setter stored, null included.
     */
    public String getUniId() {
        return uniId;
    }

    /**
     * Each setter overwrites its field without validation; empty strings and null are accepted and
     * later returned as given.
     */
    public void setUniId(String uniId) {
        this.uniId = uniId;
    }

    public String getNamestr() {
        return namestr;
    }

    public void setNamestr(String namestr) {
        this.namestr = namestr;
    }

    /**
     * Returns time as the string given; no date parsing or formatting is applied here.
     */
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
     * Returns the single Others value; the separate OthersArrayStr string is read through
     * getOthersArrayStr.
     */
    public String getOthers() {
        return Others;
    }

    /**
     * Setters for capitalized fields rely on the same case difference as the constructor, so
     * renaming a parameter to match its field would turn the assignment into a self-assignment of
     * the parameter.
     */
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

    /**
     * Accessor names copy field names exactly, underscores and case included, as with
     * getEpi_staxsis, getFalls_and_trauma and getDoc_id.
     */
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
     * Returns the raw string as stored; nothing in this class splits or decodes it, and the same
     * holds for every ArrayStr and ArraycStr getter below.
     */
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

    /**
     * Distinct from getOthers: this reads OthersArrayStr, the raw string passed as othersArrayStr.
     */
    public String getOthersArrayStr() {
        return OthersArrayStr;
    }

    public void setOthersArrayStr(String othersArrayStr) {
        OthersArrayStr = othersArrayStr;
    }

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
     * Returns the raw external_attachments string; like the ArrayStr fields, it is never parsed
     * here.
     */
    public String getExternal_attachments() {
        return external_attachments;
    }

    public void setExternal_attachments(String external_attachments) {
        this.external_attachments = external_attachments;
    }

    /**
     * These four accessor pairs follow the constructor's parameter order rather than the field
     * declaration order.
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
     * Digital_Images through Prescriptions are passed before the four mobilehs-line values but
     * assigned after them inside the constructor; the assignment order has no effect, since each
     * value goes to its own field.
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

    /**
     * Last of the 51 getter and setter pairs; every field has exactly one of each, and none of the
     * fields is final.
     */
    public String getPrescriptions() {
        return Prescriptions;
    }

    public void setPrescriptions(String prescriptions) {
        Prescriptions = prescriptions;
    }
}
