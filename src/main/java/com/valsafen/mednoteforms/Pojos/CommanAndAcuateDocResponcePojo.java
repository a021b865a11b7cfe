/*
 * Carries a flat record of 51 String values, assigned all at once by the constructor and
 * afterwards read or replaced one field at a time through paired getters and setters. No method
 * looks at more than one field, validates input or derives anything. Each getter therefore returns
 * exactly what the constructor or the latest setter stored, null and empty text included. There is
 * no static or shared state, and any sequence of getter and setter calls gives the same result as
 * applying the setters in that order.
 */
package com.valsafen.mednoteforms.Pojos;

/**
 * All 51 fields are private, unlike the package-access fields of ChronicHsRequestPojo, so values
 * reach an instance only through the constructor or a setter and leave it only through a getter.
 */
public class CommanAndAcuateDocResponcePojo {

    private String uniId;
    private String namestr;
    private String time;
    private String dist;
    private String schname;
    private String sec;
    private String stclass;
    private String reviewstatus;
    private String requestType;
    /**
     * The thirteen fields from GeneralArrayStr to PsychiarticArrayStr each hold one String, which
     * nothing in this class splits or checks. Six share a base name with fields of
     * ChronicHsRequestPojo: Ent, Eyes, Respiratory_system, Cardio_vascular_system,
     * Gastro_intestinal and Central_nervous_system. The other seven have no counterpart there, and
     * that class's Blood, Bones, Endo, Kidney, Others, Skin and VandM groups have none here.
     */
    private String GeneralArrayStr;
    private String HeadArrayStr;
    private String EntArrayStr;
    private String EyesArrayStr;
    private String Respiratory_systemArrayStr;
    private String Cardio_vascular_systemArrayStr;
    private String Genito_urinaryArrayStr;
    private String Gastro_intestinalArrayStr;
    private String GynaecologyArrayStr;
    private String Endo_crinologyArrayStr;
    private String Musculo_skeletal_syatemArrayStr;
    private String Central_nervous_systemArrayStr;
    private String PsychiarticArrayStr;
    /**
     * probDescription through app_id carry the same names, getters and relative order as in
     * ChronicHsRequestPojo, 19 fields in all.
     */
    private String probDescription;
    private String docAdvice;
    private String docPrescription;
    private String docSummary;
    /**
     * This class has no OthersArrayStr, so Others is the only field with that base name here.
     */
    private String Others;
    private String Suicides;
    private String Swelling;
    private String Breathing_problem;
    private String Chest_pain;
    private String Giddiness;
    private String Seizures;
    private String Epi_staxsis;
    private String Falls_and_trauma;
    private String Scorpion;
    private String Snake;
    private String Honey_bee;
    private String Monkey;
    private String doc_id;
    private String app_id;
    private String external_attachments;
    /**
     * mobilehs, mobileprince, namehs and nameprince are declared before the attachment fields but
     * are the last four constructor parameters.
     */
    private String mobilehs;
    private String mobileprince;
    private String namehs;
    private String nameprince;
    private String Digital_Images;
    private String Discharge_Summary;
    private String Lab_Reports;
    private String Payments_Bills;
    private String Prescriptions;

    /**
     * The 51 String parameters can be swapped without a compile error, so the order here must be
     * followed exactly. The thirteen ArrayStr values come right after requestType, whereas
     * ChronicHsRequestPojo takes its thirteen after app_id, and the five attachment values precede
     * mobilehs through nameprince. With this constructor declared, Java adds no no-argument
     * constructor, so null must be passed for each value not yet known.
     */
    public CommanAndAcuateDocResponcePojo(String uniId, String namestr, String time, String dist, String schname, String sec, String stclass, String reviewstatus, String requestType, String generalArrayStr, String headArrayStr, String entArrayStr, String eyesArrayStr, String respiratory_systemArrayStr, String cardio_vascular_systemArrayStr, String genito_urinaryArrayStr, String gastro_intestinalArrayStr, String gynaecologyArrayStr, String endo_crinologyArrayStr, String musculo_skeletal_syatemArrayStr, String central_nervous_systemArrayStr, String psychiarticArrayStr, String probDescription, String docAdvice, String docPrescription, String docSummary, String others, String suicides, String swelling, String breathing_problem, String chest_pain, String giddiness, String seizures, String epi_staxsis, String falls_and_trauma, String scorpion, String snake, String honey_bee, String monkey, String doc_id, String app_id, String external_attachments, String digital_Images, String discharge_Summary, String lab_Reports, String payments_Bills, String prescriptions,String mobilehs, String mobileprince, String namehs, String nameprince) {
        // Every field is assigned exactly once, so after construction no field is left at its null
        // default unless null was passed for it.
        this.uniId = uniId;
        this.namestr = namestr;
        this.time = time;
        this.dist = dist;
        this.schname = schname;
        this.sec = sec;
        this.stclass = stclass;
        this.reviewstatus = reviewstatus;
        this.requestType = requestType;
        // The capitalised field and its lowercase parameter are different names, so the field is
        // reached without this.; if a parameter were renamed to match its field, this. would
        // become necessary.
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
        // Assignment order differs from parameter order: the next four fields take the
        // constructor's last four arguments, and the five after them take the five arguments
        // before those, starting with digital_Images.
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
     * With private fields, the getters are the only read path; each returns the stored reference
     * unchanged, which may be null, and String immutability keeps callers from altering the stored
     * text.
     */
    public String getUniId() {
        return uniId;
    }

    /**
     * Setters are the only write path after construction; each overwrites one field without
     * checks, so the latest call wins over the constructor's value and leaves other fields
     * untouched.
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

    /**
     * The name ends in ArrayStr, while ChronicHsRequestPojo spells its Ent getter getEntArraycStr,
     * so code moving values between the two classes must map each name by hand.
     */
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

    /**
     * Endo_crinologyArrayStr differs in name from ChronicHsRequestPojo's EndoArrayStr, so the two
     * are not paired by name.
     */
    public String getEndo_crinologyArrayStr() {
        return Endo_crinologyArrayStr;
    }

    public void setEndo_crinologyArrayStr(String endo_crinologyArrayStr) {
        Endo_crinologyArrayStr = endo_crinologyArrayStr;
    }

    /**
     * Method names copy the field spelling exactly, syatem included, so a call written with system
     * instead would not compile.
     */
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

    /**
     * Underscored fields keep their underscores in accessor names, as in getBreathing_problem, so
     * a camel-case form such as getBreathingProblem does not exist here.
     */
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
     * doc_id and app_id are text, so an identifier like "007" keeps its leading zeros; compare
     * them with equals, because == tests reference identity.
     */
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
     * external_attachments is separate from Digital_Images through Prescriptions; changing it
     * leaves those five fields as they were.
     */
    public String getExternal_attachments() {
        return external_attachments;
    }

    public void setExternal_attachments(String external_attachments) {
        this.external_attachments = external_attachments;
    }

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
     * No equals, hashCode or toString is overridden, so two instances holding equal values still
     * compare unequal under equals. The class also shares no supertype with ChronicHsRequestPojo
     * other than Object, so an instance of one cannot stand in for the other, even for the fields
     * they have in common.
     */
    public void setPrescriptions(String prescriptions) {
        Prescriptions = prescriptions;
    }
}
