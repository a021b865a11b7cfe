package com.valsafen.mednoteforms.Activities;

/**
 * The health supervisor's update of an emergency request (see RequestFullDetails).
 */
public class Eemergencyst_updateform extends RequestFullDetails {

    public Eemergencyst_updateform() {
        super(HealthRequeststActivity_Viewpager.class, false);
    }
}
