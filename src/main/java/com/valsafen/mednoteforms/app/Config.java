/*
 * Collects shared constants in one place: a topic name, broadcast and preference key strings, two
 * distinct notification ids (100 and 101), and two push-type codes, 1 and 2.
 */
package com.valsafen.mednoteforms.app;

public class Config {

    public static final String TOPIC_GLOBAL = "global";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF = "ah_firebase";


    public static final int PUSH_TYPE_USER = 2;
    public static final int PUSH_TYPE_CHATROOM = 1;


    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
