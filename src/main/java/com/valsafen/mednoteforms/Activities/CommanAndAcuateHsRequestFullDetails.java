package com.valsafen.mednoteforms.Activities;

/**
 * A common/acute request on the doctor's request tab (see RequestFullDetails).
 */
public class CommanAndAcuateHsRequestFullDetails extends RequestFullDetails {

    public CommanAndAcuateHsRequestFullDetails() {
        super(CommanAndAcuateActivity.class, true);
    }
}
