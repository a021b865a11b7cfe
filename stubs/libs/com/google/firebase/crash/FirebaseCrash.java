// Stand-in for Firebase's FirebaseCrash (not served by any registry here; needs Play services): prints log lines and reports locally.
package com.google.firebase.crash;

public class FirebaseCrash {
    public static void log(String message) {
        System.out.println("FirebaseCrash log: " + message);
    }

    public static void report(Throwable throwable) {
        System.err.println("FirebaseCrash report: " + throwable);
    }
}
