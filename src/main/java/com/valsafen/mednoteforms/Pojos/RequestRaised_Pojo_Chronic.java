/*
 * Holds one request record of a wider shape than RequestRaisedPojo, adding a per-system String
 * field for each of several body systems plus endo, kidney, blood, VAndM, skin, others and bones.
 * It has no disArray, bitesArray or bitess fields. A single positional constructor fills 32 of the
 * 38 fields, after which each field is read or replaced through its own getter and setter with no
 * validation. requesttype, statuss, doctorsummery, dradvice, drprescription and app_id have no
 * constructor argument and stay null until set.
 */
package com.valsafen.mednoteforms.Pojos;

public class RequestRaised_Pojo_Chronic
{
    /**
     * Capitalised field written by bare name from a lowercase unique parameter in the constructor
     * and setUnique; giving the parameter the field's exact name would make that a
     * self-assignment.
     */
    private String Unique;
    private String field_ref;
    private String district;
    private String schoolName;
    private String classs;
    private String section;
    private String time;
    private String submitted_by_name;
    /**
     * Requesttime is separate from time; both are stored as given and never compared or formatted
     * here.
     */
    private String Requesttime;
    private String disease;
    private String description;
    /**
     * requesttype and statuss are not constructor arguments, so code reading them on a freshly
     * built object gets null until setRequesttype or setStatuss has run.
     */
    private String requesttype;
    private String statuss;
    private String diseasetype;
    private String doc_id;
    /**
     * Each field ending in Array1 is one String, not an array, and nothing here splits it. Their
     * accessors keep the 1 suffix (getEyesArray1), unlike getEyesArray in Request_Pojo_Normal, so
     * code handling both classes must call each by its own name.
     */
    private String EyesArray1;
    private String EntArray1;
    private String Respiratory_systemArray1;
    private String Cardio_vascular_systemArray1;
    private String Gastro_intestinalArray1;
    private String Central_nervous_systemArray1;
    /**
     * endo through bones are constructor arguments 20 to 26 in this declared order, directly after
     * the six Array1 arguments 14 to 19.
     */
    private String endo;
    private String kidney;
    private String blood;
    private String VAndM;
    private String skin;
    private String others;
    private String bones;
    /**
     * doctorsummery, dradvice, drprescription and app_id receive nothing from the constructor and
     * are filled only by their setters.
     */
    private String doctorsummery;
    private String dradvice;
    private String drprescription;
    private String app_id;
    /**
     * external_attachments is constructor argument 27, and the five attachment fields after it are
     * arguments 28 to 32 in declared order.
     */
    private String external_attachments;
    private String Digital_Images;
    private String Discharge_Summary;
    private String Lab_Reports;
    private String Payments_Bills;
    private String Prescriptions;


    /**
     * Stores each of the 32 String arguments unchanged. Since every parameter has the same type, a
     * misplaced argument compiles without complaint: swapping the eyes and ENT values at positions
     * 14 and 15 stores each in the other's field. The positions run through the location fields,
     * time, submitted_by_name, requesttime, disease, description, diseasetype and doc_id, then the
     * six Array1 values, then endo to bones, then the attachments.
     */
    public RequestRaised_Pojo_Chronic(String unique, String field_ref, String district, String schoolName, String classs, String section, String time, String submitted_by_name, String requesttime, String disease, String description, String diseasetype, String doc_id, String eyesArray1, String entArray1, String respiratory_systemArray1, String cardio_vascular_systemArray1, String gastro_intestinalArray1, String central_nervous_systemArray1, String endo, String kidney, String blood, String VAndM, String skin, String others, String bones, String external_attachments, String digital_Images, String discharge_Summary, String lab_Reports, String payments_Bills, String prescriptions) {
        Unique = unique;
        this.field_ref = field_ref;
        this.district = district;
        this.schoolName = schoolName;
        this.classs = classs;
        this.section = section;
        this.time = time;
        this.submitted_by_name = submitted_by_name;
        Requesttime = requesttime;
        this.disease = disease;
        this.description = description;
        this.requesttype = requesttype;
        this.statuss = statuss;
        this.diseasetype = diseasetype;
        this.doc_id = doc_id;
        // The Array1 fields and the attachment fields are assigned by bare name because their
        // parameters start lowercase; matching a parameter name exactly to its field would leave
        // that field null.
        EyesArray1 = eyesArray1;
        EntArray1 = entArray1;
        Respiratory_systemArray1 = respiratory_systemArray1;
        Cardio_vascular_systemArray1 = cardio_vascular_systemArray1;
        Gastro_intestinalArray1 = gastro_intestinalArray1;
        Central_nervous_systemArray1 = central_nervous_systemArray1;
        this.endo = endo;
        this.kidney = kidney;
        this.blood = blood;
        this.VAndM = VAndM;
        this.skin = skin;
        this.others = others;
        this.bones = bones;
        this.doctorsummery = doctorsummery;
        this.dradvice = dradvice;
        this.drprescription = drprescription;
        this.app_id = app_id;
        this.external_attachments = external_attachments;
        Digital_Images = digital_Images;
        Discharge_Summary = discharge_Summary;
        Lab_Reports = lab_Reports;
        Payments_Bills = payments_Bills;
        Prescriptions = prescriptions;
    }

    /**
     * Accessors below read and write single fields with no side effects. equals and hashCode come
     * from Object, so two records with the same values are distinct as map keys or set members.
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
        return Requesttime;
    }

    public void setRequesttime(String requesttime) {
        Requesttime = requesttime;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequesttype() {
        return requesttype;
    }

    public void setRequesttype(String requesttype) {
        this.requesttype = requesttype;
    }

    public String getStatuss() {
        return statuss;
    }

    public void setStatuss(String statuss) {
        this.statuss = statuss;
    }

    public String getDiseasetype() {
        return diseasetype;
    }

    public void setDiseasetype(String diseasetype) {
        this.diseasetype = diseasetype;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    /**
     * Returns the stored text as is, null if the constructor got null and no setter has run since.
     */
    public String getEyesArray1() {
        return EyesArray1;
    }

    public void setEyesArray1(String eyesArray1) {
        EyesArray1 = eyesArray1;
    }

    public String getEntArray1() {
        return EntArray1;
    }

    public void setEntArray1(String entArray1) {
        EntArray1 = entArray1;
    }

    public String getRespiratory_systemArray1() {
        return Respiratory_systemArray1;
    }

    public void setRespiratory_systemArray1(String respiratory_systemArray1) {
        Respiratory_systemArray1 = respiratory_systemArray1;
    }

    public String getCardio_vascular_systemArray1() {
        return Cardio_vascular_systemArray1;
    }

    public void setCardio_vascular_systemArray1(String cardio_vascular_systemArray1) {
        Cardio_vascular_systemArray1 = cardio_vascular_systemArray1;
    }

    public String getGastro_intestinalArray1() {
        return Gastro_intestinalArray1;
    }

    public void setGastro_intestinalArray1(String gastro_intestinalArray1) {
        Gastro_intestinalArray1 = gastro_intestinalArray1;
    }

    public String getCentral_nervous_systemArray1() {
        return Central_nervous_systemArray1;
    }

    public void setCentral_nervous_systemArray1(String central_nervous_systemArray1) {
        Central_nervous_systemArray1 = central_nervous_systemArray1;
    }

    public String getEndo() {
        return endo;
    }

    public void setEndo(String endo) {
        this.endo = endo;
    }

    public String getKidney() {
        return kidney;
    }

    public void setKidney(String kidney) {
        this.kidney = kidney;
    }

    public String getBlood() {
        return blood;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public String getVAndM() {
        return VAndM;
    }

    /**
     * Unlike the Array1 setters, this parameter is spelled exactly like the field, which is why
     * the assignment needs this.VAndM to reach the field.
     */
    public void setVAndM(String VAndM) {
        this.VAndM = VAndM;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getBones() {
        return bones;
    }

    public void setBones(String bones) {
        this.bones = bones;
    }

    public String getDoctorsummery() {
        return doctorsummery;
    }

    public void setDoctorsummery(String doctorsummery) {
        this.doctorsummery = doctorsummery;
    }

    public String getDradvice() {
        return dradvice;
    }

    public void setDradvice(String dradvice) {
        this.dradvice = dradvice;
    }

    public String getDrprescription() {
        return drprescription;
    }

    public void setDrprescription(String drprescription) {
        this.drprescription = drprescription;
    }

    /**
     * This class and Request_Pojo_Normal expose app_id, while RequestRaisedPojo has
     * getApp_properties instead, so code reading all three cannot use one accessor name.
     */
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

    public String getPrescriptions() {
        return Prescriptions;
    }

    /**
     * Prescriptions is filled from the constructor's last argument and can be replaced here at any
     * time.
     */
    public void setPrescriptions(String prescriptions) {
        Prescriptions = prescriptions;
    }
}
