/*
 * Holds one doctor visit as eight strings, set once by the constructor and read back through plain
 * getters. There are no setters and no checks, so null or empty values pass through unchanged.
 */
package com.valsafen.mednoteforms.Pojos;

/**
 * One doctor visit of a student. attachments is the JSON text of the visit's files.
 */
public class DoctorVisitPojo {
    private String uid;
    private String name;
    private String clas;
    private String sec;
    private String docVisDate;
    private String visDocName;
    private String remark;
    /**
     * Kept as raw text; nothing here parses it, so reading the files is left to whoever consumes
     * the getter.
     */
    private String attachments;

    /**
     * Every parameter is a String, so swapping two arguments still compiles. Callers must keep
     * this exact order: id, name, class, section, visit date, doctor name, remark, attachments.
     */
    public DoctorVisitPojo(String uid, String name, String clas, String sec, String docVisDate, String visDocName, String remark, String attachments) {
        this.uid = uid;
        this.name = name;
        this.clas = clas;
        this.sec = sec;
        this.docVisDate = docVisDate;
        this.visDocName = visDocName;
        this.remark = remark;
        this.attachments = attachments;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getClas() {
        return clas;
    }

    public String getSec() {
        return sec;
    }

    public String getDocVisDate() {
        return docVisDate;
    }

    public String getVisDocName() {
        return visDocName;
    }

    public String getRemark() {
        return remark;
    }

    public String getAttachments() {
        return attachments;
    }
}
