package com.valsafen.mednoteforms.Activities;

/**
 * The health supervisor's update of a normal request (see RequestFullDetails).
 */
public class Normal_Request_Raised_Update extends RequestFullDetails {

    public Normal_Request_Raised_Update() {
        super(HealthRequeststActivity_Viewpager.class, false);
    }
}
