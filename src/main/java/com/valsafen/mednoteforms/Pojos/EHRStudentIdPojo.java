/*
 * Wraps a single student id string, stored and returned unchanged, with null accepted.
 */
package com.valsafen.mednoteforms.Pojos;

/**
 * One student id.
 */
public class EHRStudentIdPojo {
    private String studentId;

    public EHRStudentIdPojo(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentId() {
        return studentId;
    }
}
