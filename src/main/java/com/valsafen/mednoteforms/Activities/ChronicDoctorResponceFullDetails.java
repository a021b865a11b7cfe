package com.valsafen.mednoteforms.Activities;

/**
 * A chronic request on the doctor's response tab (see RequestFullDetails).
 */
public class ChronicDoctorResponceFullDetails extends RequestFullDetails {

    public ChronicDoctorResponceFullDetails() {
        super(ChronicActivity.class, true);
    }
}
