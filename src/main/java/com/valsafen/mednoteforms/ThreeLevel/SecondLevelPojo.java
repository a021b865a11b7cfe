/*
 * Holds one mutable string value, given at construction and read or replaced afterwards through
 * the getter and setter.
 */
package com.valsafen.mednoteforms.ThreeLevel;

public class SecondLevelPojo {

    String doctorValue;


    public SecondLevelPojo(String doctorValue) {
        this.doctorValue = doctorValue;
    }

    public String getDoctorValue() {
        return doctorValue;
    }

    public void setDoctorValue(String doctorValue) {
        this.doctorValue = doctorValue;
    }
}
