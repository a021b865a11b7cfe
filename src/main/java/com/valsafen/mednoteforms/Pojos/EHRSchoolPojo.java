/*
 * Stores a school's name and id as passed in. Only the name has a getter, so the id cannot be read
 * outside this class.
 */
package com.valsafen.mednoteforms.Pojos;

/**
 * One school: its name and id.
 */
public class EHRSchoolPojo {
    private String school_name;
    private String schoolId;

    public EHRSchoolPojo(String school_name, String schoolId) {
        this.school_name = school_name;
        this.schoolId = schoolId;
    }

    public String getSchool_name() {
        return school_name;
    }
}
