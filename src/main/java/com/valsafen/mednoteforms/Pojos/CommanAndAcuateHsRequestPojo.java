/*
 * Holds one request record as 51 String fields: descriptive values, one examination string per
 * body system, free-text doctor notes, risk and emergency values, two identifiers, attachment
 * strings and four contact values. The all-argument constructor is the only way to create one, and
 * it copies each argument into its field with no parsing, trimming or null check. Whatever a
 * caller passes, including null or empty text, comes back unchanged from the matching getter.
 * Every field also has a setter that overwrites it, so an instance can be built in one call and
 * then edited field by field by any code holding a reference. Equality, hashing and text form are
 * the ones inherited from Object, so two instances with identical values are still unequal under
 * equals.
 */
package com.valsafen.mednoteforms.Pojos;

/**
 * Fields carry no access modifier, so code in this same package can read and write them directly
 * and bypass the setters; from other packages the getters and setters are the only route. There is
 * no no-argument constructor, so creating an instance always means supplying all 51 values.
 */
public class CommanAndAcuateHsRequestPojo {
    String uniId;
    String namestr;
    /**
     * Time is kept as text and is never parsed or compared here, so its format is whatever the
     * code that builds the object supplies.
     */
    String time;
    String dist;
    String schname;
    String sec;
    String stclass;
    String reviewstatus;
    String requestType;

    //clinical examination
    String GeneralArrayStr;
    String HeadArrayStr;
    String EntArrayStr;
    String EyesArrayStr;
    String Respiratory_systemArrayStr;
    String Cardio_vascular_systemArrayStr;
    String Genito_urinaryArrayStr;
    String Gastro_intestinalArrayStr;
    String GynaecologyArrayStr;
    String Endo_crinologyArrayStr;
    String Musculo_skeletal_syatemArrayStr;
    String Central_nervous_systemArrayStr;
    String PsychiarticArrayStr;

    String probDescription;
    String docAdvice;
    String docPrescription;
    String docSummary;
    String Others;
    String Suicides;
    //risk stratification
    String Swelling;
    String Breathing_problem;
    String Chest_pain;
    String Giddiness;
    String Seizures;
    String Epi_staxsis;
    String Falls_and_trauma;
    //emergency conditions
    String Scorpion;
    String Snake;
    String Honey_bee;
    String Monkey;
    /**
     * Both identifiers are stored as given, as the 40th and 41st constructor arguments. Nothing
     * here checks that they are present or ties them to any other field.
     */
    String doc_id;
    String app_id;
    //External Attachments
    String external_attachments;
    /**
     * These four fields are declared before the attachment group, but the constructor takes them
     * last, as arguments 48 to 51, after prescriptions. Callers must follow the constructor's
     * parameter order, not this declaration order.
     */
    String mobilehs;
    String mobileprince;
    String namehs;
    String nameprince;
    //Attachments
    String Digital_Images;
    String Discharge_Summary;
    String Lab_Reports;
    String Payments_Bills;
    String Prescriptions;

    /**
     * All 51 parameters are positional Strings, so the compiler cannot catch two values passed in
     * swapped places. For example, swapping chest_pain (31st) and giddiness (32nd) compiles and
     * silently stores each value in the other's field. Adding or removing a field here shifts the
     * position of every later argument at every call site.
     */
    public CommanAndAcuateHsRequestPojo(String uniId, String namestr, String time, String dist, String schname, String sec, String stclass, String reviewstatus, String requestType, String generalArrayStr, String headArrayStr, String entArrayStr, String eyesArrayStr, String respiratory_systemArrayStr, String cardio_vascular_systemArrayStr, String genito_urinaryArrayStr, String gastro_intestinalArrayStr, String gynaecologyArrayStr, String endo_crinologyArrayStr, String musculo_skeletal_syatemArrayStr, String central_nervous_systemArrayStr, String psychiarticArrayStr, String probDescription, String docAdvice, String docPrescription, String docSummary, String others, String suicides, String swelling, String breathing_problem, String chest_pain, String giddiness, String seizures, String epi_staxsis, String falls_and_trauma, String scorpion, String snake, String honey_bee, String monkey, String doc_id, String app_id, String external_attachments, String digital_Images, String discharge_Summary, String lab_Reports, String payments_Bills, String prescriptions,String mobilehs,String mobileprince,String namehs,String nameprince) {
        this.uniId = uniId;
        this.namestr = namestr;
        this.time = time;
        this.dist = dist;
        this.schname = schname;
        this.sec = sec;
        this.stclass = stclass;
        this.reviewstatus = reviewstatus;
        this.requestType = requestType;
        this.GeneralArrayStr = generalArrayStr;
        this.HeadArrayStr = headArrayStr;
        this.EntArrayStr = entArrayStr;
        this.EyesArrayStr = eyesArrayStr;
        this.Respiratory_systemArrayStr = respiratory_systemArrayStr;
        this.Cardio_vascular_systemArrayStr = cardio_vascular_systemArrayStr;
        this.Genito_urinaryArrayStr = genito_urinaryArrayStr;
        this.Gastro_intestinalArrayStr = gastro_intestinalArrayStr;
        this.GynaecologyArrayStr = gynaecologyArrayStr;
        this.Endo_crinologyArrayStr = endo_crinologyArrayStr;
        this.Musculo_skeletal_syatemArrayStr = musculo_skeletal_syatemArrayStr;
        this.Central_nervous_systemArrayStr = central_nervous_systemArrayStr;
        this.PsychiarticArrayStr = psychiarticArrayStr;
        this.probDescription = probDescription;
        this.docAdvice = docAdvice;
        this.docPrescription = docPrescription;
        this.docSummary = docSummary;
        this.Others = others;
        this.Suicides = suicides;
        this.Swelling = swelling;
        this.Breathing_problem = breathing_problem;
        this.Chest_pain = chest_pain;
        this.Giddiness = giddiness;
        this.Seizures = seizures;
        this.Epi_staxsis = epi_staxsis;
        this.Falls_and_trauma = falls_and_trauma;
        this.Scorpion = scorpion;
        this.Snake = snake;
        this.Honey_bee = honey_bee;
        this.Monkey = monkey;
        this.doc_id = doc_id;
        this.app_id = app_id;
        this.external_attachments = external_attachments;
        // These four assignments sit before the attachment assignments even though their
        // parameters come last. The order of these lines has no effect, because each one writes a
        // different field.
        this.mobilehs = mobilehs;
        this.mobileprince = mobileprince;
        this.namehs = namehs;
        this.nameprince = nameprince;
        this.Digital_Images = digital_Images;
        this.Discharge_Summary = discharge_Summary;
        this.Lab_Reports = lab_Reports;
        this.Payments_Bills = payments_Bills;
        this.Prescriptions = prescriptions;
    }

    public String getUniId() {
        // Getters return the stored reference as it is, so a value passed as null to the
        // constructor, or set to null later, comes back as null.
        return uniId;
    }

    public void setUniId(String uniId) {
        // Setters replace the value with no check, so an instance can lose or change its
        // identifier after construction without anything in this class noticing.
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
        // This assignment omits this and works only because the parameter's lower-case name
        // differs from the capitalised field name. If the parameter were renamed to
        // GeneralArrayStr, it would shadow the field, the line would assign the parameter to
        // itself, and the field would stay unchanged. The same holds for every setter here that
        // assigns without this.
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

    public String getExternal_attachments() {
        return external_attachments;
    }

    public void setExternal_attachments(String external_attachments) {
        this.external_attachments = external_attachments;
    }

    /**
     * The mobilehs value is the 48th constructor argument, after all five attachment values.
     * mobileprince, namehs and nameprince follow as the 49th, 50th and 51st.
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
     * Capitalised, underscored field names carry straight into the accessor names, as in
     * getDigital_Images and setDigital_Images. Renaming a field means changing its declaration,
     * constructor parameter, assignment, getter and setter together.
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
     * This getter is separate from getDocPrescription. It returns the attachment-group value taken
     * from the 47th constructor argument, while getDocPrescription returns the 25th.
     */
    public String getPrescriptions() {
        return Prescriptions;
    }

    public void setPrescriptions(String prescriptions) {
        Prescriptions = prescriptions;
    }
}
