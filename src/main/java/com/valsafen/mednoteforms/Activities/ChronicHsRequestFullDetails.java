package com.valsafen.mednoteforms.Activities;

/**
 * A chronic request on the doctor's request tab (see RequestFullDetails).
 */
public class ChronicHsRequestFullDetails extends RequestFullDetails {

    public ChronicHsRequestFullDetails() {
        super(ChronicActivity.class, true);
    }
}
