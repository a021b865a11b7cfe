package com.valsafen.mednoteforms.Activities;

/**
 * An emergency request on the doctor's request tab (see RequestFullDetails).
 */
public class EmergencyDocsFullDetails extends RequestFullDetails {

    public EmergencyDocsFullDetails() {
        super(EmergencyActivity.class, true);
    }
}
