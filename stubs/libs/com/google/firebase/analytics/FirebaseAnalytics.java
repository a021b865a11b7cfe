// Stand-in for Firebase's FirebaseAnalytics (not served by any registry here; needs Play services): the code only declares a field of this type.
package com.google.firebase.analytics;

public class FirebaseAnalytics {
}
