/*
 * Exercises the login flow through Robolectric against the backend that AppTests.backend()
 * prepares before every test. The login helper fills the form and clicks it, then waits until the
 * screen starts another activity or any toast appears. stored reads one key back from
 * SharedPreferenceManager, and startedBy reports the class of the activity a screen leads to. The
 * tests cover a successful login and what it stores, the field checks and a refused password, the
 * landing screen chosen for each account type, and logout from each landing screen, which must
 * empty the stored email and password.
 */
package com.valsafen.mednoteforms.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Activities.AdminDashBoard;
import com.valsafen.mednoteforms.Activities.DashBoardActivity;
import com.valsafen.mednoteforms.Activities.FieldOfficerAll;
import com.valsafen.mednoteforms.Activities.LoginActivity;
import com.valsafen.mednoteforms.Activities.SplashScreen2;
import com.valsafen.mednoteforms.GroupChating.MainActivity;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.PieGraphs.ReportView;
import com.valsafen.mednoteforms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** The login: checks the fields, asks the server, stores the login and opens the role's landing screen; log out undoes it. */
@RunWith(AppTestRunner.class)
public class LoginTest {
    /**
     * Each test below logs in, or stores a login, against the backend set up here.
     */
    @Before
    public void setUp() throws Exception { AppTests.backend(); }

    /**
     * A new LoginActivity is built on each call, so field errors from an earlier call cannot leak
     * into the next. Returns null when nothing was started before the wait ended, which is how a
     * refused login shows up.
     */
    private static Intent login(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginEmail)).setText(email);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        // A one-element array lets the lambda hand back the intent it found, because a lambda may
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // The wait ends either on a started intent or on a toast. shownToastCount counts every
        // toast shown so far in the test, so an earlier toast would end a later wait at once.
        AppTests.settle(() -> (next[0] = AppTests.nextStarted(login)) != null || ShadowToast.shownToastCount() > 0, 10000);
        return next[0];
    }

    /**
     * Each read opens and closes the store itself, and connectDB must come before getString.
     */
    private static String stored(String key) {
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        prefs.connectDB();
        String value = prefs.getString(key);
        prefs.closeDB();
        return value;
    }

    /**
     * Returns null rather than throwing when follow finds no next activity.
     */
    private static Class<?> startedBy(Activity from) throws Exception {
        Activity next = AppTests.follow(from, 10000);
        return next == null ? null : next.getClass();
    }

    @Test
    public void loginOpensTheLandingScreenAndTheNextStartGoesStraightThere() throws Exception {
        Intent next = login("hyd.61602.hs@school.example", "hs1234");
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // The dashboard is built from the exact intent the login started, so any extras that
        // intent carries are present, as in the real flow.
        assertTrue(Robolectric.buildActivity(DashBoardActivity.class, next).setup().get().findViewById(R.id.toolbar_layout).isShown());
        assertEquals("TSWREIS_HS", stored("user_type"));
        assertEquals("TSWRS BOYS SCHOOL,HYDERABAD", stored("schoolName"));
        assertEquals("101", stored("user_id"));
        // This only proves the typed password is not stored verbatim; it says nothing about what
        // is stored in its place.
        assertFalse(stored("password").contains("hs1234"));
        // A fresh splash screen sees the login stored above and goes straight to the dashboard,
        // skipping the login screen.
        assertEquals(DashBoardActivity.class, startedBy(Robolectric.buildActivity(SplashScreen2.class).setup().get()));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefusedWithAMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.loginEmail), password = login.findViewById(R.id.loginPassword);
        // With both fields empty, only the email error is checked; the password error is checked
        // once an email has been filled in, so email is validated first.
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals("Please enter email", email.getError().toString());
        email.setText("hyd.61602.hs@school.example");
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals("Please enter password", password.getError().toString());

        // A wrong password starts nothing, so login returns null. The stored email stays empty,
        // showing that a refused login writes nothing to preferences.
        assertNull(login("hyd.61602.hs@school.example", "wrong"));
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", stored("email"));
    }

    @Test
    public void eachRoleIsRoutedAsTheStartRoutesAStoredLogin() {
        // Each call builds its own LoginActivity, so the four logins are independent. Only the
        // account type decides which screen is opened.
        assertEquals(MainActivity.class.getName(), login("havik.technical@school.example", "chat1234").getComponent().getClassName());
        assertEquals(AdminDashBoard.class.getName(), login("tswreis.dr@school.example", "dr1234").getComponent().getClassName());
        assertEquals(FieldOfficerAll.class.getName(), login("bcwelfare.fo@school.example", "fo1234").getComponent().getClassName());
        Intent report = login("hyd.rhso@school.example", "rhso1234");
        assertEquals(ReportView.class.getName(), report.getComponent().getClassName());
        // ReportView gets the user type and the email as intent extras, not only from stored
        // preferences.
        assertEquals("TSWREIS_RHSO", report.getStringExtra("user_type"));
        assertEquals("hyd.rhso@school.example", report.getStringExtra("schoolemail"));
    }

    /**
     * A menuItem of 0 means the screen offers a plain logout view; any other value is fired as an
     * item of the toolbar with id action_bar.
     */
    private static void logOut(Activity landing, int menuItem) throws Exception {
        if (menuItem != 0) ((Toolbar) landing.findViewById(R.id.action_bar)).getMenu().performIdentifierAction(menuItem, 0);
        else landing.findViewById(R.id.logout).performClick();
        // Logout only happens after the confirmation dialog's positive button, button1, is
        // pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();
        assertEquals(LoginActivity.class, startedBy(landing));
        assertEquals("", stored("email"));
        assertEquals("", stored("password"));
    }

    @Test
    public void logOutFromTheLandingScreensClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        // storeLogin puts a login in place without the login screen, so each landing screen can be
        // built directly.
        AppTests.storeLogin("hyd.61602.hs@school.example", "hs1234", "TSWREIS_HS");
        logOut(Robolectric.buildActivity(DashBoardActivity.class).setup().get(), R.id.action_logout);
        AppTests.storeLogin("tswreis.supervisor@school.example", "sup1234", "TSWREIS_SUPERVISOR");
        // ReportView needs its user type and email as extras, and its logout sits under
        // action_settings.
        logOut(Robolectric.buildActivity(ReportView.class, new Intent().putExtra("user_type", "TSWREIS_SUPERVISOR")
                .putExtra("schoolemail", "tswreis.supervisor@school.example")).setup().get(), R.id.action_settings);
        AppTests.storeLogin("tswreis.dr@school.example", "dr1234", "TSWREIS_DOCTOR");
        // For the same AdminDashBoard, a TSWREIS_DOCTOR logs out through the logout view (0),
        // while the BCWELFARE_DOCTOR below uses a toolbar item.
        logOut(Robolectric.buildActivity(AdminDashBoard.class).setup().get(), 0);
        AppTests.storeLogin("tswreis.dr@school.example", "dr1234", "BCWELFARE_DOCTOR");
        logOut(Robolectric.buildActivity(AdminDashBoard.class).setup().get(), R.id.action_logout);
        // After the last logout the start screen opens the login screen, so no login is left
        // stored.
        assertEquals(LoginActivity.class, startedBy(Robolectric.buildActivity(SplashScreen2.class).setup().get()));
    }
}
