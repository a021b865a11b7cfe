/*
 * Exercises SplashScreen2, the start screen, against the backend that AppTests.backend() prepares.
 * With the network up and no stored login, it ends on LoginActivity. With no active network, it
 * shows a retry dialog and a toast, and the dialog's OK starts the splash screen again. When the
 * backend reports a different app version, it shows an update dialog that cannot be cancelled,
 * starts nothing else, and its button opens the app's store listing. The version test sets a
 * system property and clears it in finally, so later tests see the default.
 */
package com.valsafen.mednoteforms.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Activities.LoginActivity;
import com.valsafen.mednoteforms.Activities.SplashScreen2;
import com.valsafen.mednoteforms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start: SplashScreen2 checks the network and the server's version, then routes; with no login it opens the login. */
@RunWith(AppTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception { AppTests.backend(); }

    @Test
    public void withNoLoginTheStartOpensTheLoginScreen() throws Exception {
        // The screen that follows the splash must be the login screen with its email field and
        // button visible.
        Activity login = AppTests.follow(Robolectric.buildActivity(SplashScreen2.class).setup().get(), 10000);
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.loginEmail).isShown());
        assertTrue(login.findViewById(R.id.loginBtn).isShown());
    }

    @Test
    public void offlineShowsTheRetryDialogWhoseOkStartsAgain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection. It must be set before the
        // activity is built, because the dialog is read straight after setup().
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreen2 splash = Robolectric.buildActivity(SplashScreen2.class).setup().get();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals("Please Internet check your connection and try again", ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        assertEquals("You are not connected to Internet", ShadowToast.getTextOfLatestToast());
        // button1 is the dialog's positive (OK) button.
        retry.findViewById(android.R.id.button1).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppTests.settle(() -> (next[0] = AppTests.nextStarted(splash)) != null, 5000));
        // OK starts a new SplashScreen2 instead of retrying inside the current one.
        assertEquals(SplashScreen2.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void anotherServerVersionShowsTheUpdateDialogAndStopsThere() {
        // The backend reads this property as the version it reports, so 2.8 differs from the app's
        // own version.
        System.setProperty("stubs.backend.app.version", "2.8");
        try {
            SplashScreen2 splash = Robolectric.buildActivity(SplashScreen2.class).setup().get();
            assertTrue(AppTests.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("You are using older version \nplease update from Google play store.", shadowOf(update).getMessage().toString());
            assertFalse(shadowOf(update).isCancelable());
            // The condition is always false, so this waits the full 3500 to show that nothing is
            // started even after that delay.
            AppTests.settle(() -> false, 3500);
            assertNull(AppTests.nextStarted(splash));
            update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent[] store = new Intent[1];
            assertTrue(AppTests.settle(() -> (store[0] = AppTests.nextStarted(splash)) != null, 5000));
            // The button opens a market: URI for the app's own package.
            assertEquals("market://details?id=com.valsafen.mednoteforms", store[0].getDataString());
        } finally {
            // Cleared in finally so a failed assertion cannot leave the other version in place for
            // later tests.
            System.clearProperty("stubs.backend.app.version");
        }
    }
}
