/*
 * Holds one request record with thirteen per-system String fields (from GeneralArray to
 * PsychiarticArray) alongside the location, timing and attachment fields the other request classes
 * also carry. The positional constructor fills 33 of the 39 fields and stores each argument
 * unchanged. requestrtype, drstatus, doctorsummery, app_id, Doctoradvice and Prescription get
 * values only through their setters. Some accessor names differ from the other request classes
 * (getRequestrtype, getDrstatus, getDiseaseefinal, getRequesttime on a lowercase field), so code
 * moving data between these classes must map each field by hand.
 */
package com.valsafen.mednoteforms.Pojos;

public class Request_Pojo_Normal {


    /**
     * Capitalised field assigned by bare name from the lowercase unique parameter; renaming the
     * parameter to match would make the assignment a no-op.
     */
    private String Unique;
    private String field_ref;
    private String district;
    private String schoolName;
    private String classs;
    private String section;
    /**
     * disArray and bitesArray are single Strings held as given; nothing here splits or interprets
     * them.
     */
    private String disArray;
    private String bitesArray;
    private String time;
    private String submitted_by_name;
    /**
     * Here the field is lowercase requesttime, so the constructor and setter need this. to reach
     * it, unlike the capitalised Requesttime of the other two request classes.
     */
    private String requesttime;
    private String description;
    /**
     * requestrtype and drstatus have no constructor argument and stay null until setRequestrtype
     * or setDrstatus runs; their accessor names do not match getRequesttype or getStatuss
     * elsewhere.
     */
    private String requestrtype;
    private String drstatus;
    /**
     * This class has no disease field; diseaseefinal is constructor argument 13, taken right after
     * description and before doc_id.
     */
    private String diseaseefinal;
    private String doc_id;
    /**
     * These thirteen fields are constructor arguments 15 to 27 in declared order, from
     * GeneralArray to PsychiarticArray, each one String.
     */
    private String GeneralArray;
    private String HeadArray;
    private String EyesArray;
    private String EntArray;
    private String Respiratory_systemArray;
    private String Cardio_vascular_systemArray;
    private String Gastro_intestinalArray;
    private String Genito_urinaryArray;
    private String GynaecologyArray;
    private String Endo_crinologyArray;
    private String Musculo_skeletal_syatemArray;
    private String Central_nervous_systemArray;
    private String PsychiarticArray;
    /**
     * Doctoradvice and Prescription are not assigned by the constructor, so they hold null until
     * setDoctoradvice or setPrescription is called.
     */
    private String Doctoradvice;
    private String Prescription;
    /**
     * doctorsummery and app_id also receive nothing from the constructor and are filled only by
     * their setters.
     */
    private String doctorsummery;
    private String app_id;
    private String external_attachments;




    /**
     * Constructor arguments 29 to 33 fill these five in declared order. Prescriptions here is a
     * separate field from the singular Prescription above, and setting one leaves the other
     * untouched.
     */
    private String Digital_Images;
    private String Discharge_Summary;
    private String Lab_Reports;
    private String Payments_Bills;
    private String Prescriptions;


    /**
     * Copies all 33 String arguments into their fields without checks, so a misplaced argument
     * still compiles: swapping arguments 17 and 18 puts the eyes value into EntArray and the ENT
     * value into EyesArray. After construction the six fields without a parameter are still null
     * and need their setters.
     */
    public Request_Pojo_Normal(String unique, String field_ref, String district, String schoolName, String classs, String section, String disArray, String bitesArray, String time, String submitted_by_name, String requesttime, String description, String diseaseefinal, String doc_id, String generalArray, String headArray, String eyesArray, String entArray, String respiratory_systemArray, String cardio_vascular_systemArray, String gastro_intestinalArray, String genito_urinaryArray, String gynaecologyArray, String endo_crinologyArray, String musculo_skeletal_syatemArray, String central_nervous_systemArray, String psychiarticArray, String external_attachments, String digital_Images, String discharge_Summary, String lab_Reports, String payments_Bills, String prescriptions) {
        Unique = unique;
        this.field_ref = field_ref;
        this.district = district;
        this.schoolName = schoolName;
        this.classs = classs;
        this.section = section;
        this.disArray = disArray;
        this.bitesArray = bitesArray;
        this.time = time;
        this.submitted_by_name = submitted_by_name;
        this.requesttime = requesttime;
        this.description = description;
        this.requestrtype = requestrtype;
        this.drstatus = drstatus;
        this.diseaseefinal = diseaseefinal;
        this.doc_id = doc_id;
        // The per-system and attachment fields are written by bare name because their parameters
        // start lowercase; matching a parameter name exactly to its field would leave the field
        // null.
        GeneralArray = generalArray;
        HeadArray = headArray;
        EyesArray = eyesArray;
        EntArray = entArray;
        Respiratory_systemArray = respiratory_systemArray;
        Cardio_vascular_systemArray = cardio_vascular_systemArray;
        Gastro_intestinalArray = gastro_intestinalArray;
        Genito_urinaryArray = genito_urinaryArray;
        GynaecologyArray = gynaecologyArray;
        Endo_crinologyArray = endo_crinologyArray;
        Musculo_skeletal_syatemArray = musculo_skeletal_syatemArray;
        Central_nervous_systemArray = central_nervous_systemArray;
        PsychiarticArray = psychiarticArray;
        this.doctorsummery = doctorsummery;
        this.app_id = app_id;
        this.external_attachments = external_attachments;
        Digital_Images = digital_Images;
        Discharge_Summary = discharge_Summary;
        Lab_Reports = lab_Reports;
        Payments_Bills = payments_Bills;
        Prescriptions = prescriptions;
    }

    /**
     * Plain accessors follow, with no validation or copying. equals and hashCode are Object's, so
     * records with equal values compare unequal.
     */
    public String getUnique() {
        return Unique;
    }

    public void setUnique(String unique) {
        Unique = unique;
    }

    public String getField_ref() {
        return field_ref;
    }

    public void setField_ref(String field_ref) {
        this.field_ref = field_ref;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClasss() {
        return classs;
    }

    public void setClasss(String classs) {
        this.classs = classs;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getDisArray() {
        return disArray;
    }

    public void setDisArray(String disArray) {
        this.disArray = disArray;
    }

    public String getBitesArray() {
        return bitesArray;
    }

    public void setBitesArray(String bitesArray) {
        this.bitesArray = bitesArray;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSubmitted_by_name() {
        return submitted_by_name;
    }

    public void setSubmitted_by_name(String submitted_by_name) {
        this.submitted_by_name = submitted_by_name;
    }

    public String getRequesttime() {
        return requesttime;
    }

    public void setRequesttime(String requesttime) {
        this.requesttime = requesttime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequestrtype() {
        return requestrtype;
    }

    public void setRequestrtype(String requestrtype) {
        this.requestrtype = requestrtype;
    }

    public String getDrstatus() {
        return drstatus;
    }

    public void setDrstatus(String drstatus) {
        this.drstatus = drstatus;
    }

    public String getDiseaseefinal() {
        return diseaseefinal;
    }

    public void setDiseaseefinal(String diseaseefinal) {
        this.diseaseefinal = diseaseefinal;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getGeneralArray() {
        return GeneralArray;
    }

    public void setGeneralArray(String generalArray) {
        GeneralArray = generalArray;
    }

    public String getHeadArray() {
        return HeadArray;
    }

    public void setHeadArray(String headArray) {
        HeadArray = headArray;
    }

    public String getEyesArray() {
        return EyesArray;
    }

    public void setEyesArray(String eyesArray) {
        EyesArray = eyesArray;
    }

    public String getEntArray() {
        return EntArray;
    }

    public void setEntArray(String entArray) {
        EntArray = entArray;
    }

    public String getRespiratory_systemArray() {
        return Respiratory_systemArray;
    }

    public void setRespiratory_systemArray(String respiratory_systemArray) {
        Respiratory_systemArray = respiratory_systemArray;
    }

    public String getCardio_vascular_systemArray() {
        return Cardio_vascular_systemArray;
    }

    public void setCardio_vascular_systemArray(String cardio_vascular_systemArray) {
        Cardio_vascular_systemArray = cardio_vascular_systemArray;
    }

    public String getGastro_intestinalArray() {
        return Gastro_intestinalArray;
    }

    public void setGastro_intestinalArray(String gastro_intestinalArray) {
        Gastro_intestinalArray = gastro_intestinalArray;
    }

    public String getGenito_urinaryArray() {
        return Genito_urinaryArray;
    }

    public void setGenito_urinaryArray(String genito_urinaryArray) {
        Genito_urinaryArray = genito_urinaryArray;
    }

    public String getGynaecologyArray() {
        return GynaecologyArray;
    }

    public void setGynaecologyArray(String gynaecologyArray) {
        GynaecologyArray = gynaecologyArray;
    }

    public String getEndo_crinologyArray() {
        return Endo_crinologyArray;
    }

    public void setEndo_crinologyArray(String endo_crinologyArray) {
        Endo_crinologyArray = endo_crinologyArray;
    }

    public String getMusculo_skeletal_syatemArray() {
        return Musculo_skeletal_syatemArray;
    }

    public void setMusculo_skeletal_syatemArray(String musculo_skeletal_syatemArray) {
        Musculo_skeletal_syatemArray = musculo_skeletal_syatemArray;
    }

    public String getCentral_nervous_systemArray() {
        return Central_nervous_systemArray;
    }

    public void setCentral_nervous_systemArray(String central_nervous_systemArray) {
        Central_nervous_systemArray = central_nervous_systemArray;
    }

    public String getPsychiarticArray() {
        return PsychiarticArray;
    }

    public void setPsychiarticArray(String psychiarticArray) {
        PsychiarticArray = psychiarticArray;
    }

    public String getDoctorsummery() {
        return doctorsummery;
    }

    public void setDoctorsummery(String doctorsummery) {
        this.doctorsummery = doctorsummery;
    }

    /**
     * Returns null unless setDoctoradvice has been called, since the constructor does not set this
     * field.
     */
    public String getDoctoradvice() {
        return Doctoradvice;
    }

    public void setDoctoradvice(String doctoradvice) {
        Doctoradvice = doctoradvice;
    }

    /**
     * Reads the singular Prescription field, which only setPrescription fills; getPrescriptions
     * below reads a different field.
     */
    public String getPrescription() {
        return Prescription;
    }

    public void setPrescription(String prescription) {
        Prescription = prescription;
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
     * Returns the value from the constructor's last argument or the latest setPrescriptions call,
     * independent of getPrescription.
     */
    public String getPrescriptions() {
        return Prescriptions;
    }

    public void setPrescriptions(String prescriptions) {
        Prescriptions = prescriptions;
    }
}
