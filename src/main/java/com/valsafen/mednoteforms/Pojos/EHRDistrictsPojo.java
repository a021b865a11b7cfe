/*
 * Holds one district's four string values as given to the constructor. Only the id and the display
 * name can be read back.
 */
package com.valsafen.mednoteforms.Pojos;

/**
 * One district as the server lists it.
 */
public class EHRDistrictsPojo {
    private String disId;
    private String disStname;
    private String discode;
    private String disName;

    /**
     * All four parameters are Strings in the order id, state name, code, name, so a swapped pair
     * compiles without complaint.
     */
    public EHRDistrictsPojo(String disId, String disStname, String discode, String disName) {
        this.disId = disId;
        this.disStname = disStname;
        this.discode = discode;
        this.disName = disName;
    }

    public String getDisId() {
        return disId;
    }

    public String getDisName() {
        return disName;
    }
}
