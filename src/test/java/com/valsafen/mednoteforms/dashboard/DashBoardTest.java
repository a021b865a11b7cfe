/*
 * Robolectric tests of the HS dashboard (DashBoardActivity) and of the doctor's AdminDashBoard,
 * run against the stub backend that is set up before each test. open stores a login of a given
 * user type, school and district and builds the screen. started then waits for the next launched
 * screen and checks its class. Offline cases clear the active network through the
 * ConnectivityManager shadow before the screens act. The tests cover the news banner, the school
 * health lamp, the ids cache, the EHR dialog, every card's target, the panel and fragment chosen
 * by login type, logout, and offline behaviour.
 */
package com.valsafen.mednoteforms.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Activities.*;
import com.valsafen.mednoteforms.Fragments.BCWelfareDashBoard;
import com.valsafen.mednoteforms.Fragments.MinorityDashBoard;
import com.valsafen.mednoteforms.Fragments.SocialWelfareDashBoard;
import com.valsafen.mednoteforms.Fragments.TribleWelfareDashBoard;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.PieGraphs.ReportView;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The HS dashboard (DashBoardActivity) and the doctor's (AdminDashBoard with a welfare dashboard fragment). */
@RunWith(AppTestRunner.class)
public class DashBoardTest {
    static final String HS = "hyd.61602.hs@school.example", SCHOOL = "TSWRS BOYS SCHOOL,HYDERABAD";

    /**
     * Only the backend is prepared here; each test stores its own login through open or
     * storeLogin, because the user type decides what the dashboards show.
     */
    @Before
    public void backend() throws Exception { AppTests.backend(); }

    /** Stores a login as LoginActivity does and opens the screen it opens (no extras). */
    static Activity open(Class<? extends Activity> screen, String email, String userType, String school) {
        AppTests.storeLogin(email, "pw", userType);
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        prefs.connectDB();
        prefs.setString("schoolName", school);
        prefs.setString("district", "Hyderabad");
        prefs.closeDB();
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Waits up to 2000 ms for a started screen, failing with the expected class name if none
     * starts, and then requires an exact class match.
     */
    static Intent started(Activity from, Class<?> screen) {
        Intent[] i = new Intent[1];
        assertTrue("nothing started, expected " + screen.getSimpleName(), AppTests.settle(() -> (i[0] = AppTests.nextStarted(from)) != null, 2000));
        assertEquals(screen.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    @Test
    public void newsBannerShowsTheStoredNewsScrollsAndDownloadsATappedImage() {
        Activity dash = open(DashBoardActivity.class, HS, "TSWREIS_HS", SCHOOL);
        ViewPager banner = dash.findViewById(R.id.simpleViewFlipper);
        // The banner adapter is set only after the news has loaded, so the test waits up to 10 s
        // for it.
        assertTrue(AppTests.settle(() -> banner.getAdapter() != null, 10000));
        PagerAdapter pages = banner.getAdapter();
        View deworming = null, textOnly = null;
        // Each page is built with instantiateItem so its views can be read. The page whose text
        // starts with "Deworming day" is kept, and textOnly ends up as the last of the other
        // pages.
        for (int i = 0; i < pages.getCount(); i++) {
            View page = (View) pages.instantiateItem(banner, i);
            if (((TextView) page.findViewById(R.id.news)).getText().toString().startsWith("Deworming day")) deworming = page;
            else textOnly = page;
        }
        assertNotNull(deworming);
        assertNotNull("a text-only news shows the logo", ((android.widget.ImageView) textOnly.findViewById(R.id.newsimg)).getDrawable());
        assertEquals("tswreis.admin@school.example", ((TextView) deworming.findViewById(R.id.newsemail)).getText().toString());
        // One dot is added per news page.
        assertEquals(pages.getCount(), ((android.widget.LinearLayout) dash.findViewById(R.id.SliderDots)).getChildCount());

        deworming.findViewById(R.id.newsimg).performClick();
        // The toast text is "Downloaded to " followed by a file path; the next line strips the
        // prefix and requires that file to be non-empty.
        assertTrue(AppTests.settle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Downloaded to "), 5000));
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring("Downloaded to ".length())).length() > 0);

        // No swipe is made, so reaching page 1 within 7 s shows the banner advances on a timer.
        assertTrue("the banner moves on by itself", AppTests.settle(() -> banner.getCurrentItem() == 1, 7000));
    }

    @Test
    public void schoolLampShowsTheStoredStatusAndOpensItsCriteria() {
        Activity dash = open(DashBoardActivity.class, HS, "TSWREIS_HS", SCHOOL);
        // Only the lamp that matches the school's stored status gets a click listener; the wait
        // covers loading that status.
        assertTrue(AppTests.settle(() -> dash.findViewById(R.id.redRtv).hasOnClickListeners(), 10000));
        assertFalse(dash.findViewById(R.id.oragneOtv).hasOnClickListeners());
        assertFalse(dash.findViewById(R.id.greenGtv).hasOnClickListeners());

        dash.findViewById(R.id.redRtv).performClick();
        Intent i = started(dash, SchoolHealth.class);
        Activity health = Robolectric.buildActivity(SchoolHealth.class, i).setup().get();
        ListView rows = health.findViewById(R.id.schoolHealthListView);
        boolean listed = false;
        for (int r = 0; r < rows.getAdapter().getCount(); r++)
            listed |= ((TextView) rows.getAdapter().getView(r, null, rows).findViewById(R.id.SchoolHealthCritetiatv)).getText().toString().equals("Anaemia above 20% of students");
        assertTrue(listed);

        // A different school with a different stored status lights the orange lamp and leaves the
        // red one without a listener.
        Activity other = open(DashBoardActivity.class, "hyd.61605.hs@school.example", "TSWREIS_HS", "SAMPLE SCHOOL,SAMPLE CITY");
        assertTrue(AppTests.settle(() -> other.findViewById(R.id.oragneOtv).hasOnClickListeners(), 10000));
        assertFalse(other.findViewById(R.id.redRtv).hasOnClickListeners());
    }

    @Test
    public void schoolStudentIdsAreCachedAtOpenAndThePickerShowsThemOffline() {
        Activity dash = open(DashBoardActivity.class, HS, "TSWREIS_HS", SCHOOL);
        DatabaseHelper cache = new DatabaseHelper(dash);
        // The cache holds JSON text, so the entry is searched for together with its quotes.
        assertTrue(AppTests.settle(() -> cache.getAllAttIds().contains("\"Arjun K, HYD_61602_1\""), 10000));

        // With no active network the picker must still list at least three classes, which it can
        // only get from the cache filled above.
        shadowOf((ConnectivityManager) dash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity picker = Robolectric.buildActivity(AttendanceIdsActivity.class,
                new Intent(dash, AttendanceIdsActivity.class).putExtra("givenId", "1")).setup().get();
        RecyclerView classes = picker.findViewById(R.id.attendance_class);
        assertTrue(classes.getAdapter().getItemCount() >= 3);
        AppTests.tap(classes, 0);
        AppTests.settle(() -> false, 200);
        ListView students = picker.findViewById(R.id.attendance_student_id);
        assertEquals("Arjun K, HYD_61602_1", ((com.valsafen.mednoteforms.Pojos.AttachItemsPojo) students.getAdapter().getItem(0)).getAttachedImg());
    }

    @Test
    public void ehrDialogOpensTheRecordByIdOrTheSchoolSearch() {
        Activity admin = open(AdminDashBoard.class, "tswreis.dr@school.example", "TSWREIS_DOCTOR", "");
        admin.findViewById(R.id.ehr).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.stEhrIdrb)).setChecked(true);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.stEhrbyIdLout).getVisibility());
        ((EditText) dialog.findViewById(R.id.ehrStudentIdsch)).setText("HYD");
        ((EditText) dialog.findViewById(R.id.ehrStudentIdcode)).setText("61602");
        ((EditText) dialog.findViewById(R.id.ehrStudentId)).setText("3");
        AppTests.settle(() -> false, 200);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent byId = started(admin, EHRnewExpand.class);
        // The three parts are joined with underscores: "HYD", "61602" and "3" give "HYD_61602_3".
        assertEquals("HYD_61602_3", byId.getStringExtra("studentId"));
        assertEquals("tswreis", byId.getStringExtra("schoolType"));
        // A login of type TSWREIS_DOCTOR leads to the extras "tswreis" and "PANACEA_DOCTOR".
        assertEquals("PANACEA_DOCTOR", byId.getStringExtra("user_type"));

        admin.findViewById(R.id.ehr).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.stEhrSchrb)).setChecked(true);
        Intent bySchool = started(admin, EHRSearchBySchool.class);
        assertEquals("panacea.dr@school.com", bySchool.getStringExtra("schoolemail"));
    }

    @Test
    public void everyCardOpensItsScreen() {
        Activity dash = open(DashBoardActivity.class, HS, "TSWREIS_HS", SCHOOL);
        // Each pair maps a card's view id to the screen it must start; the cards are clicked one
        // after another on the same dashboard.
        Object[][] cards = {{R.id.health_supervisor, HealthRequeststActivity_Viewpager.class}, {R.id.attendance_form, AttendanceShow.class},
            {R.id.sanitary_layout, SanitaryForm.class}, {R.id.sanitary_camera, SanitationCamera.class}, {R.id.doctorVist, DoctorVistView.class},
            {R.id.hb_layout, HBValuesActivity.class}, {R.id.bmi_layout, BMIValuesActicity.class}, {R.id.st_profile_update_layout, StudentProfileUpdate.class},
            {R.id.create_st_layout, CreateNewStudent.class}, {R.id.ehr_layout, HsEHRActivity.class}};
        for (Object[] card : cards) {
            dash.findViewById((Integer) card[0]).performClick();
            started(dash, (Class<?>) card[1]);
        }

        Activity admin = open(AdminDashBoard.class, "tswreis.dr@school.example", "TSWREIS_DOCTOR", "");
        // The doctor's cards must also pass the user type and the school email as extras.
        for (Object[] card : new Object[][]{{R.id.normal, CommanAndAcuateActivity.class}, {R.id.cronic, ChronicActivity.class}, {R.id.reportView, ReportView.class}}) {
            admin.findViewById((Integer) card[0]).performClick();
            Intent i = started(admin, (Class<?>) card[1]);
            assertEquals("PANACEA_DOCTOR", i.getStringExtra("user_type"));
            assertEquals("panacea.dr@school.com", i.getStringExtra("schoolemail"));
        }
        // The emergency card first asks for confirmation and starts EmergencyActivity only after
        // the positive button.
        admin.findViewById(R.id.emergency).performClick();
        assertNull(AppTests.nextStarted(admin));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("PANACEA_DOCTOR", started(admin, EmergencyActivity.class).getStringExtra("user_type"));
    }

    @Test
    public void panelsFollowTheLoginAndAdminDashBoardHostsTheSocietysDashboard() {
        Activity dash = open(DashBoardActivity.class, HS, "TSWREIS_HS", SCHOOL);
        assertEquals(View.GONE, dash.findViewById(R.id.doctor_login_layout).getVisibility());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.hs_login_layout).getVisibility());
        assertFalse(dash.findViewById(R.id.reportView).isShown());
        assertFalse(dash.findViewById(R.id.logout).isShown());

        // Each doctor login type must put its own dashboard fragment into the container; only
        // BCWELFARE_DOCTOR hides the school health status.
        Object[][] hosts = {{"TSWREIS_DOCTOR", SocialWelfareDashBoard.class}, {"BCWELFARE_DOCTOR", BCWelfareDashBoard.class},
            {"TMREIS_DOCTOR", MinorityDashBoard.class}, {"TTWREIS_DOCTOR", TribleWelfareDashBoard.class}};
        for (Object[] host : hosts) {
            Activity admin = open(AdminDashBoard.class, "tswreis.dr@school.example", (String) host[0], "");
            assertEquals(host[1], ((FragmentActivity) admin).getSupportFragmentManager().findFragmentById(R.id.adminDashContainer).getClass());
            assertEquals(View.GONE, admin.findViewById(R.id.hs_login_layout).getVisibility());
            assertEquals(View.VISIBLE, admin.findViewById(R.id.doctor_login_layout).getVisibility());
            assertEquals(host[0].equals("BCWELFARE_DOCTOR") ? View.GONE : View.VISIBLE, admin.findViewById(R.id.schoolHealthStatus).getVisibility());
        }
    }

    @Test
    public void logoutFromTheReportScreenLeavesNoDashboardBehindTheLoginScreen() {
        // The doctor login is stored directly here, and the admin screen is built with no school
        // or district preferences.
        AppTests.storeLogin("tswreis.dr@school.example", "dr1234", "BCWELFARE_DOCTOR");
        Activity admin = Robolectric.buildActivity(AdminDashBoard.class).setup().get();
        admin.findViewById(R.id.reportView).performClick();
        Activity report = Robolectric.buildActivity(ReportView.class, started(admin, ReportView.class)).setup().get();
        ((Toolbar) report.findViewById(R.id.action_bar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        // button1 is the positive button of the logout dialog opened by the settings menu item.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The login screen must be started with FLAG_ACTIVITY_CLEAR_TASK, so no dashboard is left
        // behind it.
        assertTrue((started(report, LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void offlineCardsOnlySaySoAndTheCacheIsKept() {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before the dashboard opens, so its ids fetch runs offline too.
        shadowOf(net).setActiveNetworkInfo(null);
        Activity dash = open(DashBoardActivity.class, HS, "TSWREIS_HS", SCHOOL);
        for (int card : new int[]{R.id.attendance_form, R.id.hb_layout, R.id.st_profile_update_layout}) {
            dash.findViewById(card).performClick();
            assertEquals("You are not connected to Internet", ShadowToast.getTextOfLatestToast());
            // Each card only shows a toast and starts nothing.
            assertNull(AppTests.nextStarted(dash));
        }
        // The one-second wait gives any background ids fetch time to finish before the cache,
        // still an empty string, is checked.
        AppTests.settle(() -> false, 1000);
        assertEquals("", new DatabaseHelper(dash).getAllAttIds());
    }
}
