package com.valsafen.mednoteforms.Activities;

/**
 * A common/acute request on the doctor's response tab (see RequestFullDetails).
 */
public class CommanAndAcuateDoctorFullDetails extends RequestFullDetails {

    public CommanAndAcuateDoctorFullDetails() {
        super(CommanAndAcuateActivity.class, true);
    }
}
