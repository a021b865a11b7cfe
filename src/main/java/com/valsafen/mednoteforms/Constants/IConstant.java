/*
 * Collects shared string and number constants as implicitly public static final interface fields.
 * Any class can read them by name or inherit them by implementing the interface. They are HTTP
 * request and header names, key strings and user-facing messages.
 */
package com.valsafen.mednoteforms.Constants;

public interface IConstant {
    String EMPTY_STRING = "";
    String REQUEST_TYPE_GET = "GET";
    String REQUEST_TYPE_POST = "POST";
    /**
     * Header names pair with values defined beside them: KEY_AUTHENTICATION with KEY_AUTH_VALUE,
     * and KEY_CONTENT_TYPE with VALUE_CONTENT_TYPE.
     */
    String KEY_AUTHENTICATION = "Authorization";
    String KEY_AUTH_VALUE = "Basic Og==";
    String KEY_CONTENT_TYPE = "Content-Type";
    String VALUE_CONTENT_TYPE = "application/json";
    String KEY_ACCEPT = "Accept";
    String KEY_ERROR = "error";
    /**
     * Each of these five keys has a value identical to its constant name, so a caller reads and
     * writes the value, not the identifier.
     */
    String username = "username";
    String email = "email";
    String password = "password";
    String rememberpassword = "rememberpassword";
    String rememberusername = "rememberusername";
    int SPLASH_LENGTH_TIME = 5000;

    String district="district";
    String schoolName="schoolName";
    String user="user";
    /**
     * Form-encoded alternative to VALUE_CONTENT_TYPE, for requests that send parameters rather
     * than a JSON body.
     */
    String VALUE_URLENCODE="application/x-www-form-urlencoded";
    String user_type="user_type";

    String sickstr="sickstr";
    String sickIdsstr="sickIdsstr";
    String absentstr="absentstr";
    String absentIdsstr="absentIdsstr";
    String absentDist="absectDist";
    String absentReport="absentReport";
    String user_id = "user_id";
    String jsonArray = "jsonArray";
    String loggedInUserType="loggedInUserType";
    String symptoms_report = "symptoms_report";

    String firebaseAuthUid="firebaseAuthUid";
    String hsReview = "hsReview";

    /**
     * User-facing message text, unlike the key strings around it.
     */
    String NO_CONNECTION="Please connect to the network";

    String compname = "compname";
    String ssl = "ssl";

    String attendedstr = "attendedstr";

    String listSize = "listSize";

    String SELECT_USER="Please select user";
    String hsRequestDoctorSide="hsRequestDoctorSide";
    String r2hstr="r2hstr";
    String r2hIdsstr="r2hIdsstr";
    String restRoomstr="restRoomstr";
    String restRoomIdsstr="restRoomIdsstr";
    String docDiagSummery="docDiagSummery";
    String docDiagAdvice="docDiagAdvice";
    String baseip="baseip";


    String attachuid = "attachuid";
    String attachdocid = "attachdocid";



}
