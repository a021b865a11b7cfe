/*
 * Holds one mutable date string, given at construction and read or replaced afterwards through the
 * getter and setter.
 */
package com.valsafen.mednoteforms.ThreeLevel;

public class FirstLevelPojo {

    String dateandyear;

    public FirstLevelPojo(String dateandyear) {
        this.dateandyear = dateandyear;
    }

    public String getDateandyear() {
        return dateandyear;
    }

    public void setDateandyear(String dateandyear) {
        this.dateandyear = dateandyear;
    }
}
