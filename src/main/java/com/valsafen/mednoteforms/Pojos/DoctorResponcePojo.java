/*
 * Holds one record of twenty-seven String values. The constructor sets them all at once, and
 * getter and setter pairs then read or replace them one at a time. Nothing here parses, checks or
 * converts a value, so fields whose names end in JSONArray hold plain text. The fields are
 * package-private and mutable, and with no equals or hashCode, two instances with equal values
 * still compare unequal.
 */
package com.valsafen.mednoteforms.Pojos;

/**
 * The only constructor takes all twenty-seven values, so no instance can be made without supplying
 * each one, even if only as null.
 */
public class DoctorResponcePojo {

    /**
     * Declaration order is not the constructor's order: Digital_Images to Prescriptions are
     * declared last but are taken at parameter positions 19 to 23, ahead of mobilehs, namehs,
     * mobileprince and nameprince at 24 to 27.
     */
    String uniId,namestr,time,dist,schname,sec,stclass,reviewstatus,requestType,
            probDescription,docAdvice,docPrescription,docSummary,
            doc_id,app_id, diseaseJSONArray,bitesJSONArray,external_attachments, mobilehs, namehs, mobileprince, nameprince,
            Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,Prescriptions;

    /**
     * Arguments bind purely by position and all are String, so the compiler cannot catch two
     * swapped values. For example, a name passed at position 24 compiles and is simply stored in
     * mobilehs, so callers must follow this parameter list, not the field list.
     */
    public DoctorResponcePojo(String uniId, String namestr, String time, String dist, String schname, String sec, String stclass, String reviewstatus, String requestType, String probDescription, String docAdvice, String docPrescription, String docSummary, String doc_id, String app_id, String diseaseJSONArray, String bitesJSONArray, String external_attachments, String digital_Images, String discharge_Summary, String lab_Reports, String payments_Bills, String prescriptions,String mobilehs, String namehs, String mobileprince, String nameprince) {
        // Each argument is stored as given with no null or empty check, so a null argument comes
        // back later from the matching getter.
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
        this.doc_id = doc_id;
        this.app_id = app_id;
        this.diseaseJSONArray = diseaseJSONArray;
        this.bitesJSONArray = bitesJSONArray;
        this.external_attachments = external_attachments;
        this.mobilehs = mobilehs;
        this.namehs = namehs;
        this.mobileprince = mobileprince;
        this.nameprince = nameprince;
        // These fields differ from their parameters only in the case of the first letter; Java is
        // case-sensitive, so the bare name refers to the field and no this prefix is needed.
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
     * Returns the text exactly as stored, so a caller that needs structured data must parse it and
     * handle null or malformed text itself.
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

    public String getExternal_attachments() {
        return external_attachments;
    }

    public void setExternal_attachments(String external_attachments) {
        this.external_attachments = external_attachments;
    }

    /**
     * mobilehs pairs with namehs and mobileprince with nameprince only by name; nothing keeps a
     * mobile value and its name in step, and each setter changes only its own field.
     */
    public String getMobilehs() {
        return mobilehs;
    }

    public void setMobilehs(String mobilehs) {
        this.mobilehs = mobilehs;
    }

    public String getNamehs() {
        return namehs;
    }

    public void setNamehs(String namehs) {
        this.namehs = namehs;
    }

    public String getMobileprince() {
        return mobileprince;
    }

    public void setMobileprince(String mobileprince) {
        this.mobileprince = mobileprince;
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

    public void setPrescriptions(String prescriptions) {
        Prescriptions = prescriptions;
    }
}
