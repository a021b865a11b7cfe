/*
 * Holds five String values for one entry, set by the constructor in the same order the fields are
 * declared.
 */
package com.valsafen.mednoteforms.Pojos;

public class HBValuesShowPojo {
    /**
     * The fields are public, so callers can also change them directly; since the setters do
     * nothing else, a direct write has the same effect as a setter call.
     */
    public String hospitaUID;
    public String studentNameStr;
    public String bloodGroup;
    public String hbValue;
    public String fullValues;

    /**
     * Values are stored without checks or conversion, so hbValue stays text that must be parsed
     * before any numeric comparison, and a null argument is kept as null.
     */
    public HBValuesShowPojo(String hospitaUID, String studentNameStr, String bloodGroup, String hbValue, String fullValues) {
        this.hospitaUID = hospitaUID;
        this.studentNameStr = studentNameStr;
        this.bloodGroup = bloodGroup;
        this.hbValue = hbValue;
        this.fullValues = fullValues;
    }

    public String getHospitaUID() {
        return hospitaUID;
    }

    public void setHospitaUID(String hospitaUID) {
        this.hospitaUID = hospitaUID;
    }

    public String getStudentNameStr() {
        return studentNameStr;
    }

    public void setStudentNameStr(String studentNameStr) {
        this.studentNameStr = studentNameStr;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getHbValue() {
        return hbValue;
    }

    public void setHbValue(String hbValue) {
        this.hbValue = hbValue;
    }

    public String getFullValues() {
        return fullValues;
    }

    public void setFullValues(String fullValues) {
        this.fullValues = fullValues;
    }
}
