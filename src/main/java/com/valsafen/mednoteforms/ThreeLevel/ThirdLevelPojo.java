/*
 * Holds one mutable string of final values, given at construction and read or replaced through the
 * getter and setter.
 */
package com.valsafen.mednoteforms.ThreeLevel;

public class ThirdLevelPojo {

    String finalvalues;

    public ThirdLevelPojo(String finalvalues) {
        this.finalvalues = finalvalues;
    }

    public String getFinalvalues() {
        return finalvalues;
    }

    public void setFinalvalues(String finalvalues) {
        this.finalvalues = finalvalues;
    }
}
