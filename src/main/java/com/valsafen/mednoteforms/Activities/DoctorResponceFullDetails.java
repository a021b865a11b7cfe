package com.valsafen.mednoteforms.Activities;

/**
 * An emergency request on the doctor's response tab (see RequestFullDetails).
 */
public class DoctorResponceFullDetails extends RequestFullDetails {

    public DoctorResponceFullDetails() {
        super(EmergencyActivity.class, true);
    }
}
