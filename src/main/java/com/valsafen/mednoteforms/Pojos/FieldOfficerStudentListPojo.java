package com.valsafen.mednoteforms.Pojos;

/**
 * One student row of the field officer's list; data is the student's whole JSON entry.
 */
public class FieldOfficerStudentListPojo {
    private String unique;
    private String studentName;
    private String data;

    public FieldOfficerStudentListPojo(String unique, String studentName, String data) {
        this.unique = unique;
        this.studentName = studentName;
        this.data = data;
    }

    public String getUnique() {
        return unique;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getData() {
        return data;
    }
}
