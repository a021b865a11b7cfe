/*
 * Holds one request record as plain String fields, filled positionally by a single constructor and
 * then read or replaced one field at a time through getters and setters. Nothing here checks,
 * converts or parses a value, so each getter returns exactly what the constructor or the matching
 * setter last stored, null and empty strings included. The constructor takes 22 String arguments
 * for the 28 fields. The other six (requesttype, statuss, doctorsummery, dradvice, drprescription
 * and app_properties) get a value only through their setters.
 */
package com.valsafen.mednoteforms.Pojos;

public class RequestRaisedPojo {

    /**
     * The field name is capitalised, while the constructor and setUnique take a lowercase unique
     * parameter and assign it by bare name; renaming that parameter to Unique would turn those
     * assignments into self-assignments and leave the field null.
     */
    private String Unique;
    private String field_ref;
    private String district;
    private String schoolName;
    private String classs;
    private String section;
    /**
     * disArray and bitesArray are each a single String, not an array or list; nothing in this
     * class splits or parses them, so any list format is produced and read by the caller.
     */
    private String disArray;
    private String bitesArray;
    private String time;
    private String submitted_by_name;
    /**
     * Requesttime is kept apart from time, and both are plain text that nothing here compares,
     * orders or formats.
     */
    private String Requesttime;
    private String disease;
    private String bitess;
    private String description;
    /**
     * requesttype and statuss have no constructor argument, so on a new object they stay null
     * until setRequesttype or setStatuss is called.
     */
    private String requesttype;
    private String statuss;
    private String diseasetype;
    private String doc_id;
    /**
     * doctorsummery, dradvice, drprescription and app_properties likewise have no constructor
     * argument and hold null until their setters run.
     */
    private String doctorsummery;
    private String dradvice;
    private String drprescription;
    private String app_properties;
    private String external_attachments;


    /**
     * These five fields are filled from the last five constructor arguments, in the same order as
     * they are declared here.
     */
    private String Digital_Images;
    private String Discharge_Summary;
    private String Lab_Reports;
    private String Payments_Bills;
    private String Prescriptions;



    /**
     * Copies each argument straight into its field with no check. Because all 22 parameters are
     * Strings, a value in the wrong slot still compiles: passing the school name third and the
     * district fourth silently swaps them. The order is the location fields, disArray, bitesArray,
     * time, submitted_by_name, requesttime, disease, bitess, description, diseasetype, doc_id,
     * external_attachments, then the five attachment fields.
     */
    public RequestRaisedPojo(String unique, String field_ref, String district, String schoolName, String classs, String section, String disArray, String bitesArray, String time, String submitted_by_name, String requesttime, String disease, String bitess, String description, String diseasetype, String doc_id, String external_attachments, String digital_Images, String discharge_Summary, String lab_Reports, String payments_Bills, String prescriptions) {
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
        Requesttime = requesttime;
        this.disease = disease;
        this.bitess = bitess;
        this.description = description;
        this.requesttype = requesttype;
        this.statuss = statuss;
        this.diseasetype = diseasetype;
        this.doc_id = doc_id;
        this.doctorsummery = doctorsummery;
        this.dradvice = dradvice;
        this.drprescription = drprescription;
        this.app_properties = app_properties;
        this.external_attachments = external_attachments;

        Digital_Images = digital_Images;
        Discharge_Summary = discharge_Summary;
        Lab_Reports = lab_Reports;
        Payments_Bills = payments_Bills;
        Prescriptions = prescriptions;
    }



    /**
     * The accessors below map one to one onto fields. equals and hashCode are not overridden, so
     * two objects holding identical values still compare unequal and hash apart.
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
        return Requesttime;
    }

    /**
     * Works for the same reason as setUnique: the lowercase parameter differs from the capitalised
     * field, so the bare name on the left resolves to the field.
     */
    public void setRequesttime(String requesttime) {
        Requesttime = requesttime;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getBitess() {
        return bitess;
    }

    public void setBitess(String bitess) {
        this.bitess = bitess;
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

    /**
     * This setter is the only way to give requesttype a value, since the constructor takes none
     * for it.
     */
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

    public String getApp_properties() {
        return app_properties;
    }

    public void setApp_properties(String app_properties) {
        this.app_properties = app_properties;
    }

    public String getExternal_attachments() {
        return external_attachments;
    }

    public void setExternal_attachments(String external_attachments) {
        this.external_attachments = external_attachments;
    }

    /**
     * Digital_Images and the four setters after it follow the bare-name pattern, so the lowercase
     * parameter names must stay different from the field names.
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

    public void setPrescriptions(String prescriptions) {
        Prescriptions = prescriptions;
    }
}
