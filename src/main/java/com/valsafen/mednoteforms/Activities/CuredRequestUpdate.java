package com.valsafen.mednoteforms.Activities;

/**
 * The health supervisor's update of a cured request (see RequestFullDetails).
 */
public class CuredRequestUpdate extends RequestFullDetails {

    public CuredRequestUpdate() {
        super(HealthRequeststActivity_Viewpager.class, false);
    }
}
