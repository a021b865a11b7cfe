package com.valsafen.mednoteforms.Pojos;

/**
 * A class group and the JSON array text of its student ids.
 */
public class EHRClassPojo {
    private String className;
    private String studentId;

    public EHRClassPojo(String className, String studentId) {
        this.className = className;
        this.studentId = studentId;
    }

    public String getClassName() {
        return className;
    }

    public String getStudentId() {
        return studentId;
    }
}
