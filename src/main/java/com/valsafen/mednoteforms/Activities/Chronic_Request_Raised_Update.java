package com.valsafen.mednoteforms.Activities;

/**
 * The health supervisor's update of a chronic request (see RequestFullDetails).
 */
public class Chronic_Request_Raised_Update extends RequestFullDetails {

    public Chronic_Request_Raised_Update() {
        super(HealthRequeststActivity_Viewpager.class, false);
    }
}
