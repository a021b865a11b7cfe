/*
 * Pairs two Strings, SchoolHealthCritetiastr and criJson, set together by the constructor and
 * replaceable one at a time; nothing here parses criJson.
 */
package com.valsafen.mednoteforms.Pojos;

public class SchoolHealthCritetiaPojo
{
    /**
     * These fields have no access modifier, so code in the same package can read or write them
     * directly without going through the setters.
     */
    String SchoolHealthCritetiastr;
    String criJson;

    public SchoolHealthCritetiaPojo(String schoolHealthCritetiastr, String criJson) {
        SchoolHealthCritetiastr = schoolHealthCritetiastr;
        this.criJson = criJson;
    }

    public String getSchoolHealthCritetiastr() {
        return SchoolHealthCritetiastr;
    }

    public void setSchoolHealthCritetiastr(String schoolHealthCritetiastr) {
        SchoolHealthCritetiastr = schoolHealthCritetiastr;
    }

    public String getCriJson() {
        return criJson;
    }

    public void setCriJson(String criJson) {
        this.criJson = criJson;
    }
}
